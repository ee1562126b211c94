/*
 * Holds the string keys the app uses to look up localized validation, prompt and error texts; the
 * class has only public static final String constants and no behavior. Each is a compile-time
 * constant, so Java copies its value into every class that reads it, and a changed value takes
 * effect there only after those classes are recompiled.
 */
package com.sydara.autopaint.languagekeys;

//验证key
public class ValidKeys {
    /**
     * Connection-check prompts for the two device links; the value is the lookup key, so renaming
     * the constant is harmless but changing its string changes which entry is looked up.
     */
    public static final String BlueTooth_Valid_Connect_Failed = "V0103706";//蓝牙连接检测提示key
    public static final String WiFi_Valid_Connect_Failed= "V0103707";//WiFi连接检测提示key


    /**
     * User-account field checks: required id, name and password, plus the already-taken name case.
     */
    public static final String User_Valid_Required_UserId = "V0103612";//userid 不能为空
    public static final String User_Valid_Required_UserName = "V0103613";//userName字段不能为空
    public static final String User_Valid_Exists_UserName = "V0103611";//userName字段已经存在
    public static final String User_Valid_Required_Password = "V0103614";//password字段不能为空


    public static final String LocalPassword_Valid_Wrong = "V0103615";//本地用户输入的密码错误

    /**
     * Keys for the change-password form; the third covers the new and confirmation values not
     * matching.
     */
    public static final String LocalPasswordModel_Valid_Required_OldPassword = "V0103610";//原密码字段为空
    public static final String LocalPasswordModel_Valid_Required_NewPassword = "V0103601";//新密码字段为空
    public static final String LocalPasswordModel_Valid_Required_NewPasswordConfirmPassword = "V0103602";//新密码确认密码不一致

    /**
     * Role checks, including the case where a role would be saved with an empty permission set.
     */
    public static final String User_Valid_Required_RoleId = "V0103616";//RoleID字段为空
    public static final String User_Valid_Required_RoleName = "V0103617";//RoleName字段为空
    public static final String User_Valid_Exists_RoleName = "V0103618";//RoleName已经存在
    public static final String User_Valid_RoleOrPower_Null = "V0103619";//角色不能添加权限为空

    /**
     * Customer-name checks for required, duplicate and in-use names; the last key here has no note
     * and is known only by its constant name.
     */
    public static final String Customer_Valid_Required_CustomerName = "V0103000";//客户名称不能为空
    public static final String Customer_Valid_Exists_CustomerName = "V0103010";//客户名称已经存在
    public static final String Customer_Valid_Using_CustomerName = "V0103011";//客户名称在使用中
    public static final String Customer_Valid_Using_FormulaMakerName = "V0106002";

    /**
     * Required and already-exists checks for the formula-maker name, parallel to the customer pair
     * above.
     */
    public static final String FormulaMaker_Valid_Required_FormulaMakerName = "V0106000";
    public static final String FormulaMaker_Valid_Exists_FormulaMakerName = "V0106001";



    /**
     * General info and prompt keys; the text behind Formula_Search_Number carries a %s
     * placeholder, so whatever formats it must pass the count as an argument.
     */
    public static final String DataIsExists = "I0000060";//数据已存在
    public static final String OperationSuccess = "I0000061";//  操作成功
    public static final String OperationFail = "I0000062";//  操作失败
    public static final String InputColorGroup = "I0000059"; // 色组不能为空
    public static final String InputColorType = "I0000063"; // 色系不能为空
    public static final String InputManufacture = "I0000064"; // 厂家不能为空
    public static final String ManufacturerNotExist= "I0000066"; // 当前厂家不存在,请新建该厂家
    public static final String SaveSuccessfully= "I0000067"; // 保存成功
    public static final String InputCarModel= "I0000065"; // 车型不能为空
    public static final String Formula_Search_Number= "I0000034"; // 找到了%s条配方!
    /**
     * Keys for brand editing, VOC export and import, price-table import, date-range checks and
     * colorant-add failures.
     */
    public static final String Brand_NotExist= "V0108001"; //品牌不存在
    public static final String ExportVOC_NoVOC= "V0108002"; //无VOC记录
    public static final String ImportPrice_CodeNotNull= "V0108003"; //导入的价格表中id不能为空
    public static final String StartDateMoreEndDate= "V0108004"; //起始日期不能大于结束日期
    public static final String ExportVOC_DateNotNull= "V0108005"; //转移VOC时时间不能为空
    public static final String AddColorantsFail= "V0108006"; //色精添加失败！
    public static final String CodeIsNullAtBrand= "V0108007"; //所需要编辑的品牌不存在
    public static final String CusotmNotEdit= "I0000069"; //正在使用中的客户不可以编辑
    public static final String ImportVOC_CodeNotExist= "V0108000"; //导入的Voc中id不能为空

    /**
     * These four keys are readable words rather than the letter-and-digit codes used elsewhere in
     * the class.
     */
    public static final String No_Formula= "NoFormula"; //无此配方
    public static final String ColorCode_Price_Code= "ColorCode_Price_NoCode"; //色号编号为空
    public static final String ColorCode_Price_Name= "ColorCode_Price_NoName"; //色号名称为空
    public static final String ColorCode_Price_Density= "ColorCode_Price_NoDensity"; //色号密度为空

    /**
     * Prompt shown when registration information has to be entered.
     */
    public static final String Software_Input_RegisterCode= "V9901001"; //软件请输入信息
    //软件使用权限 强制授权错误码
    public static final String Network_Auth_CancelAuth = "V8880001"; //用户取消授权
    /**
     * Authorization result keys; the ones without a note are known here only by their constant
     * names.
     */
    public static final String Network_Auth_IsNullNumber = "V8800101"; //序列号为空
    public static final String Network_Auth_AuthSuccess = "V8800000";
    public static final String Network_Auth_AuthFail = "V8801000";
    public static final String Network_Auth_DelDataBase = "V8800400";
    public static final String Network_Auth_DisabledSoftware = "V8800401";
    public static final String Network_Auth_OverDate = "V8800402";
    public static final String Network_Auth_NoNetDays = "V8800403";
    public static final String Network_Auth_NoInternet = "V8880801";//没网络
    public static final String Network_Auth_ClientNotExist = "V8801104";//客户端不存在
    public static final String Network_Auth_ClientUserInfoError = "V8801103";//用户名密码错误
    public static final String Network_Auth_ClientRepeatAuthenticaion = "V8801106";//重复授权
    public static final String Network_Auth_ShopNotExist = "V8801107";//商店未绑定
    public static final String Network_Auth_ShopShutDown = "V8801202";//商店被锁定
    public static final String Network_Auth_ShopRegeditMax = "V8801008";//商店重复注册


    //server
    public static final String Network_Server_ManagerLoginSuccess = "V8802000";
    /**
     * Server-side manager login results, alongside the success key above.
     */
    public static final String Network_Server_ManagerNotExist = "V8802001";
    public static final String Network_Server_ManagerPasswordError = "V8802002";

    //添加配方 addformula
    public static final String AddFormula_ColorTypeIsEmpty = "V0104001";
    /**
     * Add-formula checks, one key per required form field; the brand key is listed last in source
     * order.
     */
    public static final String AddFormula_ColorGroupIsEmpty = "V0104002";
    public static final String AddFormula_ProductIsEmpty = "V0104003";
    public static final String AddFormula_ManuFactureIsEmpty = "V0104004";
    public static final String AddFormula_ColorDesIsEmpty = "V0104005";
    public static final String AddFormula_CarModelIsEmpty = "V0104006";
    public static final String AddFormula_CustomIsEmpty = "V0104007";
    public static final String AddFormula_COlorNumberIsEmpty = "V0104008";
    public static final String AddFormula_ProcuerIsEmpty = "V0104009";
    public static final String AddFormula_RGBIsEmpty = "V0104010";
    public static final String AddFormula_ColorantIsEmpty = "V0104011";
    public static final String AddFormula_ColorantAmountIsEmpty = "V0104012";
    public static final String AddFormula_BandIsEmpty = "V0104000";

    //应用配方 applyFormula
    public static final String ApplyFormula_SeriesIsEmpty = "V0104014";
    /**
     * Required-field checks for applying a formula.
     */
    public static final String ApplyFormula_ManuFactureIsEmpty = "V0104015";
    public static final String ApplyFormula_CarModeIsEmpty = "V0104016";
    public static final String ApplyFormula_ClorNumberIsEmpty = "V0104017";
    public static final String ApplyFormula_ColorEmpty = "V0104018";
    //配方分享
    public static final String Share_Formula_Required = "V0105000";//配方不能为空！

    /**
     * Sharing needs both a formula and a shop name.
     */
    public static final String Share_Shop_Required = "V0105001";//商家店名不能为空！

    //颜色价格设置
    public static final String ColorantPrice_Select = "V0107000";//请选择
    /**
     * Selection prompts for the colorant price settings.
     */
    public static final String Data_SelectOne = "V0107001";//数据请选择一条

    //接口数据校验
    public static final String Interface_NoExist_Unit = "V1107001";//单位不存在，请先添加单位

    /**
     * Interface data checks: the referenced unit or colorant must already exist before data that
     * uses it is accepted.
     */
    public static final String Interface_NoExist_Colorants = "V1107002";//：声明的色精品号不存在，请先添加色精品号

    //标签打印
    public static final String Label_NoSelected = "V1300003";//请选择一条标签

    /**
     * Label printing needs one label and a language chosen.
     */
    public static final String Label_Language_NoSelected = "V1300004";//请选择语言
}
