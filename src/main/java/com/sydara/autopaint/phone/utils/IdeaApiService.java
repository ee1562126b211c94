/*
 * Holds the server address that the app's HTTP calls are built on, plus a long set of relative
 * endpoint paths in "Controller/Action" form. The three address fields are read from preferences
 * when the class loads. The static initializers run in textual order, so hostPath and hostPort are
 * filled before baseUrl and baseUrlShort use them as fallbacks. setNetConfig is the one method. It
 * changes the address at runtime, rebuilds every derived URL from the new host and port, and saves
 * them so the next class load starts from the same values. The endpoint strings carry no host and
 * no "/Api/" prefix. Appending LoginUrl to a baseUrl that ends in "/Api/" gives
 * ".../Api/Login/Login".
 */
package com.sydara.autopaint.phone.utils;

import com.sydara.autopaint.phone.common.MyApplication;

/**
 * Every field except TestUrl is a public, non-final static, so any code can reassign an address or
 * path for the whole process. Only setNetConfig also writes the change to preferences. TestUrl is
 * an instance field and copies baseUrl when an instance is constructed, so it does not follow
 * later setNetConfig calls.
 */
public class IdeaApiService {
    /**
     * Read once at class load from the "hostPath" preference and empty when nothing has been
     * saved. It must stay declared above baseUrl and baseUrlShort, because their fallbacks read it
     * during static initialization.
     */
    public static String hostPath = PrefUtils.getString(MyApplication.getAppContext(), "hostPath", "");
    /**
     * Same as hostPath but for the "hostPort" preference. It is also used by the fallbacks on the
     * next two address lines, so it must be declared before them.
     */
    public static String hostPort = PrefUtils.getString(MyApplication.getAppContext(), "hostPort", "");

    public static String originUrl = "http://" + "203.0.113.10:5092" + "/Api/";
    /**
     * Prefers the saved "baseUrl" preference. Only when that key is absent is the value rebuilt
     * from hostPath and hostPort. The saved value is whatever setNetConfig last stored, which is
     * its originUrl.
     */
    public static String baseUrl = PrefUtils.getString(MyApplication.getAppContext(), "baseUrl", hostPath + ":" + hostPort + "/Api/");
    public static String baseUrlShort = PrefUtils.getString(MyApplication.getAppContext(), "baseUrlShort", hostPath + ":" + hostPort);

    public static void setNetConfig(String hostPath, String hostPort, String retryTimes) {
        //存储设置IP端口地址
        IdeaApiService.hostPath = hostPath;
        // The static fields are assigned through the class name because the parameters shadow
        // them. A bare "hostPath = hostPath" would only reassign the parameter.
        IdeaApiService.hostPort = hostPort;
        // The derived URLs are built from the parameters here, not re-read from preferences. The
        // in-memory values change immediately, before anything is saved.
        baseUrl = hostPath + ":" + hostPort + "/Api/";
        // originUrl gets exactly the same string as baseUrl. From here on the two stay equal until
        // something reassigns one of them.
        originUrl = hostPath + ":" + hostPort + "/Api/";
        // Same host and port as baseUrl but without the "/Api/" path.
        baseUrlShort = hostPath + ":" + hostPort;
        // Stored under the "baseUrl" key even though the value comes from originUrl. The two were
        // just set equal, so the saved value matches baseUrl, and the baseUrl initializer reads it
        // back on the next load.
        PrefUtils.setString(MyApplication.getAppContext(), "baseUrl", originUrl);
        // Saved so that the baseUrlShort initializer finds this key on the next load and skips its
        // own fallback.
        PrefUtils.setString(MyApplication.getAppContext(), "baseUrlShort", baseUrlShort);
        // Persisted after the fields were assigned, so preferences and memory hold the same host.
        // Without this write the hostPath initializer would go back to its old saved value on the
        // next start.
        PrefUtils.setString(MyApplication.getAppContext(), "hostPath", IdeaApiService.hostPath);
        // Same as the line above, for the port.
        PrefUtils.setString(MyApplication.getAppContext(), "hostPort", IdeaApiService.hostPort);
    }


    //----------------------------------------------调色系统api--------------------------------------------------------
    //简单编号匹配页面初始化
    public static String oemQueryInitUrl = "OemSearch/OemSearchInit";
    //简单编号匹配中点击查询
    public static String oemQueryUrl = "OemSearch/QueryFormulaPreview";
    //高级编号匹配
    public static String CustomQueryFormulaPreview = "OemSearch/CustomQueryFormulaPreview";
    /**
     * Same OemSearch action name as CustomQueryFormulaPreview with a "ByPage" suffix. It is a
     * separate server action, not a query option on that path.
     */
    public static String CustomQueryFormulaPreviewByPage = "OemSearch/CustomQueryFormulaPreviewByPage";
    //组合编号匹配
    public static String CombinationQueryFormulaPreview = "OemSearch/CombinationQueryFormulaPreview";
    //简单编号匹配中，改变厂家/车型/颜色描述/颜色编号后获取对应的条目
    public static String oemItemQueryUrl = "OemSearch/GetMatchItem";
    //简单编号匹配中，点击了选择条目，列表中有2个条目，选择某一个作为检索条件
    public static String oemSelectSingle = "OemSearch/SetSearchItem";
    //简单编号 点击了一汽大众 上海大众 ，（暗坑）
    public static String oemQueryReast = "OemSearch/ClearCache";

    //简单编号匹配-点击默认编号
    public static String oemSetDefaultSearch = "FormulaSearch/SetDefaultSearch";
    //简单编号匹配-NTC ICA
    public static String oemGetAuto = "OemSearch/GetAuto";
    //高级编号匹配-原厂 比较 厂家
    public static String GetCustomSearchProduct = "OemSearch/GetCustomSearchProduct";
    //简单编号匹配 原厂 比较 厂家
    public static String oemGetProductSource  = "OemSearch/GetProduct";

    //智能配方 点击切换 原厂 比较，根据原厂获取 比较配方，查找该厂家 是否有中有 当前源车型的配方
    public static String oemGetSourceByProduct = "FormulaSearch/GetSourceByProduct";
    //智能配方 点击切换 原厂 比较，根据比较获取 原厂配方，查找该厂家 是否有中有 当前源车型的配方
    public static String oemGetProductBySource = "FormulaSearch/GetProductBySource";

    /**
     * Targets the FormulaSearch controller. It is a different endpoint from oemQueryReast, which
     * calls ClearCache on OemSearch.
     */
    public static String oemClearItemCache = "FormulaSearch/ClearItemCache";

    //链接配方系统
    public static String qrCodeSearch = "FormulaSearch/SetQRCodeColor";

    //颜色匹配-页面初始化
    public static String ColorMapSearchInit = "OemSearch/ColorMapSearchInit";

    //获取配方详情初始化
    public static String getFormulaDetial = "Detail/DetailInit";
    //获取 展开包装类型 切换数据
    public static String getDerivateChangeData = "Detail/DerivateColorChangeResult";
    //获取 调色用量 切换数据
    public static String getPaintChangeData = "Detail/PaintQuantityChangeResult";
    //获取 单位 切换数据
    public static String getUnitChangeData = "Detail/UnitChangeResult";
    //获取 露水版等配方版本 切换信息
    public static String getVersionChangeData = "Detail/VersionChangeResult";
    //获取 分层调色类型 切换信息
    public static String getLayorChangeData = "Detail/LayChangeResult";
    //获取 产品名称 切换信息
    public static String getProductChangeData = "Detail/ProductChangeResult";
    //获取 品牌 切换信息
    public static String getBrandChangeData = "Detail/BrandChangeResult";

    //获取自定义配方保存页面 省市区 初始化信息
    public static String getCustomFormulaSave = "CustomFormula/FormulaSave";
    //确认保存自定义配方
    public static String commitCustomFormulaSave = "CustomFormula/SaveFormula";
    //在自定义配方保存页面 切换省市区信息后 获取厂家 车型 信息
    public static String getAutoByChangeAutoFacSave = "Custom/GetAddAuto";
    //在自定义配方保存页面 切换品牌 获取产品 信息
    public static String getProductByChangeBrandSave = "CustomFormula/GetProduct";
    //在自定义配方保存页面 切换品牌 获取原材料
    public static String getColorRantsByChangeBrandSave = "CustomFormula/GetColorants";
    //获取 高级配方编号匹配 需要的信息
    public static String CustomSearchInit = "OemSearch/CustomSearchInit";


    //获取 高级配方编号匹配 需要的信息
    public static String AdvanceSearchInit = "OemSearch/AdvanceSearchInit";
    //获取 车队端检索初始化
    public static String FleetSearchInit = "OemSearch/FleetSearchInit";
    //根据车型信息获取标准代码
    public static String GetStandardCode = "CustomFormula/GetStandardCode";

    //自定义资料修改页面初始化
    public static String customEditInit = "Custom/EditCustomInit";
    //OEM 保存配方 资料初始化
    public static String OemSaveCustomInit = "Custom/OemSaveCustomInit";
    //提交优化配方
    public static String commitCustomEdit = "Custom/EditFormula";
    //自定义添加资料初始化
    public static String AddCustomFormulaInit = "Custom/AddCustomInit";
    //删除自定义配方
    public static String DeleteCustomerFormula = "Detail/DeleteCustomerFormula";
    //应用当前配方
    public static String applyFormula = "FormulaSearch/ApplyFormulaInit";
    //提交应用配方
    public static String commitFormulaApply = "FormulaSearch/ApplyFormula";
    //原材料价格初始化
    public static String priceDataInit = "DataManager/PriceInit";
    //原材料价格列表
    public static String priceDataList = "DataManager/PriceQuery";
    //修改原材料价格
    public static String updatePrice = "DataManager/UpdateColorantPrice";
    //用ids 修改原材料价格
    public static String updateColorantsPriceByIds = "DataManager/UpdateColorantsPriceByIds";

    //客户资料管理 获取客户资料列表
    public static String GetCustomerPreviewList = "DataManager/CustomerQuery";
    //客户资料管理 新增客户资料
    public static String AddCustomer = "DataManager/AddCustomer";
    //客户资料管理 修改客户资料
    public static String UpdateCustomer = "DataManager/UpdateCustomer";
    //客户资料管理 删除客户资料
    public static String DeleteCustomer = "DataManager/DeleteCustomer";
    //客户资料管理 获取厂商列表
    public static String MakerQuery = "DataManager/MakerQuery";
    //客户资料管理 新增厂商
    public static String AddMaker = "DataManager/AddMaker";
    //客户资料管理 修改厂商
    public static String UpdateMaker = "DataManager/UpdateMaker";
    //客户资料管理 删除厂商
    public static String DeleteMaker = "DataManager/DeleteMaker";
    //店铺信息配置 获取店铺信息
    public static String initSettingShop = "Settings/ShopInit";
    //更新店铺信息
    public static String SetShop = "Settings/UpdateShopInfo";
    //登录用户 基本配置信息
    public static String GeneralInit = "Settings/GeneralInit";
    //提交用户 基本配置信息
    public static String SetGeneral = "Settings/SetCommonSetting";
    //用户配置界面 获取产品 原厂等信息
    public static String GetProductAndSource = "Settings/GetProductAndSource";
    //登录
    public static String LoginUrl = "Login/Login";
    //无密码登录
    public static String NoPwdLogin = "Login/NoPwdLogin";
    //修改密码
    public static String UpdatePwd = "Settings/SetShopPwd";
    //修改二级密码
    public static String UpdateSecondPwd = "Settings/SetShopSecondPwd";
    //注册新用户
    public static String RegisterUser = "Login/RegisterUser";
    //获取系统信息列表
    public static String GetMessagePreviewList =  "Message/GetInfomationList";
    //获取系统信息详情
    public static String GetMessageDetail = "Message/GetInfoDetail";
    //删除系统信息数
    public static String DeleteMessageBatch = "Message/DeleteMessageBatch";
    //获取未读信息数
    public static String GetMessageCount = "Message/GetUnreadCount";
    //获取品牌设置信息
    public static String SetBrandInit = "Setting/SetBrandInit";
    //提交品牌设置
    public static String SetBrand = "Setting/SetBrand";
    //未找到配方点击搜索 打卡
    public static String NoFormulaClick = "OemSearch/NoFormulaClick";
    //获取首页广告信息
    public static String GetAdver = "OemSearch/GetAdver";
    //获取首页菜单栏信息
    public static String GetDefaultMenu = "Home/GetDefaultMenu";
    //设置首页菜单栏信息
    public static String SetDefaultMenu = "Home/SetDefaultMenu";
    //获取首页搜索 提示信息
    public static String GlobalSearchInit = "OemSearch/GlobalSearchInit";
    //获取热门搜索关键字
    public static String GetHotSearchItem = "FormulaSearch/GetHotSearchItem";
    //获取软件
    public static String SoftInit = "FormulaSearch/SoftInit";
    //获取检测工具版本
    public static String GetColorMeterLatestVersion = "Settings/GetColorMeterLatestVersion";
    //测试链接
    public static String TestAPI = "TestAPI/test";

    //获取配方详情界面 全调详情和应用详情接口链接地址
    public static String GetWebHostAddress  = "Login/GetWebSiteAddress";

    //获取高斯配方比较 窗口数据
    public static String GetDerivateColorsFormulaDiff = "Detail/GetDerivateColorsFormulaDiff";
    //获取对比配方详情 在对比详情中 图片下方切换配方数据
    public static String GetDiffFormulaDetail = "Detail/GetDiffFormulaDetail";
    //获取评分信息
    public static String GetGrade = "Detail/GetGrade";
    //提交评分信息
    public static String GradePost = "Detail/GradePost";
    //自定义资料——根据客户名关键字查询
    public static String GetCustomer = "Custom/GetCustomer";
    //自定义资料——获取厂商列表
    public static String GetMaker = "Custom/GetMaker";
    //自定义资料——获取产品信息
    public static String GetAddProduct = "Custom/GetAddProduct";
    //自定义资料——获取原材料信息
    public static String GetColorantsByBrand = "Custom/GetColorantsByBrand";
    //自定义资料——获取自定义配方详情
    public static String CustomDetailInit = "Detail/CustomDetailInit";
    //自定义配方——提交新增配方资料
    public static String AddFormula = "Custom/AddFormula";
    //在自定义详情中切换数据 产品名称 客户信息 原色资料
    public static String GetCustomerDetailByConditionChanged  = "Detail/GetCustomerDetailByConditionChanged";
    //全调色查询
    public static String GlobalQueryFormulaPreview = "OemSearch/GlobalQueryFormulaPreview";
    //全调色查询保存检索条件
    public static String UpdateRecordQuery = "OemSearch/UpdateRecordQuery";
    //获取检测打样图片
    public static String GetCustomDetailImg = "Detail/GetCustomDetailImg";

    //详情中获取轿车 商用车 分析数据
    public static String DiffColorantChangeResult  = "Detail/DiffColorantChangeResult";
    //修改配方
    public static String AuditFormulla = "Custom/AuditFormulla";

    //----------------------------------------------开放平台--------------------------------------------------------
    //新增颜色
    public static String AddColorGroup = "Custom/AddColorGroup";
    //新增颜色类型
    public static String AddColorType = "Custom/AddColorType";
    //新增厂家车型
    public static String AddAutoFac = "Custom/AddAutoFac";
    //合并车型
    public static String GetMergeAddAuto = "Custom/GetMergeAddAuto";
    //新增车型
    public static String AddAuto = "Custom/AddAuto";
    //我的评论列表
    public static String GetMyComments = "Detail/GetMyComments";
    //根据配方id 获取评论
    public static String GetComment = "Detail/GetComment";
    //删除评论
    public static String DeleteComment = "Detail/DeleteComment";
    //新增评论
    public static String AddComment = "Detail/AddComment";
    //同步自定义币种
    public static String AddCurrency = "Settings/AddCurrency";
    //删除自定义币种
    public static String DeleteCurrency = "Settings/DeleteCurrency";
    //获取帮助链接
    public static String GetHelpUrl = "Detail/GetHelpUrl";

    //----------------------------------------------检测工具驱动  调色比对--------------------------------------------------------
    //加载检索分析基础数据，车型 编号 颜色描述列表初始数据
    public static String LoadSearchInitData = "MeasureFormulaAPI/LoadQueryBaseData";
    //根据 厂家获取 型号列表
    public static String GetAPIProductList = "MeasureFormulaAPI/GetAPIProductList";
    //获取 早车颜色物体属性变化列表
    public static String GetAPIDropItemList = "MeasureFormulaAPI/GetAPIDropItemList";
    //获取 选择条目变化 车厂 车型 车年代等
    public static String SelectAPIDropItem = "MeasureFormulaAPI/SelectAPIDropItem";
    //获取 检索颜色列表
    public static String GetAPISearchColorLst = "MeasureFormulaAPI/GetAPISearchColorLst";
    //清空条目，点击“一汽大众” 和“ 上海大众”
    public static String ClearCacheColorLst = "MeasureFormulaAPI/ClearCacheColorLst";
    //获得驱动提交的底板色母配方，获得目标色差数据
    public static String GetAPITargetColor = "MeasureFormulaAPI/GetAPITargetColor";
    //获得框选的源配方 色母配方，获得源配方色差数据
    public static String GetAPISrcFormulaColor = "MeasureFormulaAPI/GetAPISrcFormulaColor";
    //获得色差数据列表
    public static String GetAPICorrectDataLst = "MeasureFormulaAPI/GetAPICorrectDataLst";
    //调节方案变化，中性灰，多金属，变色粉方案切换
    public static String GetAPISrcLayChange = "MeasureFormulaAPI/GetAPISrcLayChange";
    //修正结果单位变化，克--KG
    public static String SetAPISrcUnitChange = "MeasureFormulaAPI/SetAPISrcUnitChange";
    //底板颜色数量变化，更新公式.
    public static String SetAPISrcAmountChange = "MeasureFormulaAPI/SetAPISrcAmountChange";
    //修正结果数据列表
    public static String GetAPICorrectColorantLst = "MeasureFormulaAPI/GetAPICorrectColorantLst";
    //目标配方单位变化
    public static String SetAPIDesUnitChange = "MeasureFormulaAPI/SetAPIDesUnitChange";
    //目标配方数量变化，加减克和公斤
    public static String SetAPIDesAmount = "MeasureFormulaAPI/SetAPIDesAmount";
    //点击保存初始化，判断本地后，根据币种获取原材料价格,获取应用情况
    public static String MeasureSaveCustomInit = "Custom/MeasureSaveCustomInit";


    //----------------------------------------------手机绑定 重置密码--------------------------------------------------------
    //手机，邮箱 重置密码，获取 shopCode
    public static String GetShopCodeByMobile = "Settings/GetShopCodeByMobile";
    //手机，邮箱 重置密码，获取 sendSms
    public static String SendSms = "Settings/SendSms";
    //手机，邮箱 重置密码，获取 bindMobile
    public static String BindMobile = "Settings/BindMobile";

    //手机，邮箱 重置密码，获取 resetPwd
    public static String ResetPwd = "Settings/ResetPwd";

    //----------------------------------------------闲鱼：颜色匹配--------------------------------------------------------
    //闲鱼：颜色匹配，获取初始数据
    public static String ColorMatchQuery = "OemSearch/ColorMatchQuery";
    //更改任务状态
    public static String UpdateJob = "OemSearch/UpdateJob";
    //新增颜色匹配
    public static String AddColorMatch = "OemSearch/AddColorMatch";

    //----------------------------------------------自动上传测量数据--------------------------------------------------------
    //颜色测量，自动上传，用宿主本地存储的Excel文件的序列号和市场匹配
    public static String UploadMeasureData = "MeasureFormulaAPI/UploadMeasureData";

    //----------------------------------------------全调色收藏记录--------------------------------------------------------
    //全调色收藏
    public static String AddFormulaCollection = "OemSearch/AddFormulaCollection";
    //全调色查收藏数据
    public static String GetFormulaCollection = "OemSearch/GetFormulaCollection";
    //全调色查收藏记录
    public static String GetFormulaCollectionPageList = "OemSearch/GetFormulaCollectionPageList";

    //----------------------------------------------获取收藏夹 编号检索--------------------------------------------------------
    public static String CollectionInit = "OemSearch/CollectionInit";
    //----------------------------------------------根据当前品牌 切换 编号 颜色描述 车型--------------------------------------------------------
    public static String GetCollectionMatchItem = "OemSearch/GetCollectionMatchItem";
    //----------------------------------------------根据条件删选数据--------------------------------------------------------
    public static String SetCollectionSearchItem = "OemSearch/SetCollectionSearchItem";
    //----------------------------------------------查找自动 还原绑定数据--------------------------------------------------------
    public static String ClearCollectionCache = "OemSearch/ClearCollectionCache";
    //----------------------------------------------查找车型改变时 找出自动数据--------------------------------------------------------
    public static String GetCollectionAuto = "OemSearch/GetCollectionAuto";
    //----------------------------------------------用户打开收藏内容 显示产品详情--------------------------------------------------------
    public static String CollectionDetailInit = "Detail/CollectionDetailInit";
    //----------------------------------------------切换不同的产品 获取对应产品的内容--------------------------------------------------------
    public static String CollectionDetailChange = "Detail/CollectionDetailChange";

    //----------------------------------------------颜色库--------------------------------------------------------
    public static String CarColorUpload = "Custom/CarColorUpload";
    /**
     * Together with CarColorUpload, all colour-library paths sit on the Custom controller under a
     * shared "CarColor" action prefix.
     */
    public static String CarColorQuery = "Custom/CarColorQuery";
    /**
     * Another action in the same Custom/CarColor group.
     */
    public static String CarColorDetail = "Custom/CarColorDetail";
    /**
     * Last member of the Custom/CarColor group.
     */
    public static String CarColorInit = "Custom/CarColorInit";


    //----------------------------------------------配方点击 扫码 历史配方上传--------------------------------------------------------
    public static String FormulaClickUpload = "OemSearch/FormulaClickUpload";
    /**
     * Like FormulaClickUpload above, this upload path goes to the OemSearch controller.
     */
    public static String QRCodeScanUpload = "OemSearch/QRCodeScanUpload";
    /**
     * Third upload path in this group, also on OemSearch.
     */
    public static String HistoryFormulaUpload = "OemSearch/HistoryFormulaUpload";



    //----------------------------------------------配方详情标识--------------------------------------------------------
    public static String GetFormulaDetailFlag = "Detail/GetFormulaDetailFlag";

    //----------------------------------------------手机绑定,email 重置密码--------------------------------------------------------
    //手机，邮箱 重置密码，获取 shopCode
    public static String GetShopCodeByEmail = "Settings/GetShopCodeByEmail";
    /**
     * Email counterpart of BindMobile, on the same Settings controller.
     */
    public static String BindEmail = "Settings/BindEmail";
    /**
     * Email counterpart of SendSms. The action name keeps "Sms" even though it is the email path.
     */
    public static String SendEmailSms = "Settings/SendEmailSms";
    /**
     * Email counterpart of ResetPwd. It ends the email group that starts with GetShopCodeByEmail.
     */
    public static String ResetPwdByEmail = "Settings/ResetPwdByEmail";



    //------------------------如果不是用在url上  请去掉 baseurl-----------------------

    public String TestUrl = baseUrl + "test";

}
