/*
 * Keeps the program's settings in one shared object whose fields mirror nodes of an XML document,
 * which Save writes to config/Application.xml inside the app-private userdata directory. Instance
 * creates the object under a lock, and the constructor loads the document at once. ReadSetting
 * copies each node into its typed field by path, and WriteSeting copies the fields back. The
 * object starts read-only, so callers first call setReadOnly(false), which reloads, and then use
 * setters that raise isModify only on a real change. Save increments the Update counter, writes
 * the file, then either notifies ApplicationSettingSaved or reloads after a failure, and ends
 * read-only.
 */
package com.sydara.autopaint.config;

import android.content.Context;
import android.os.Environment;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.common.CommonException;
import com.sydara.autopaint.common.EventHandler;
import com.sydara.autopaint.common.ExceptionLevel;
import com.sydara.autopaint.common.Version;
import com.sydara.autopaint.eventargs.EventArgs;
import com.sydara.autopaint.model.ListModel;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

/**
 * A mutable settings holder rather than a value. Callers get it from Instance, make it writable,
 * call setters, then call Save. Getters can be read at any time; they show either the last loaded
 * values or the unsaved edits.
 */
public class ApplicationSetting 
{
	/**
	 * Taken only in Instance, around the null check and the construction, so two threads arriving
	 * on first use still produce a single object. Nothing else in the class acquires it.
	 */
	private static Lock instanceLock = new ReentrantLock();//线程锁
	/**
	 * Set in Instance and reset to null by releaseSettingsInstance. Being volatile, a reference
	 * stored by one thread is seen by the next thread that reads it.
	 */
	private static volatile ApplicationSetting settingApplication;//单例
	
	/**
	 * Every node path below starts with this root name. Renaming it would make every path stop
	 * matching the nodes already present in existing files.
	 */
	private final static String _Application = "Application";//节点:根节点,程序设置节点
	/**
	 * The Version attribute is set only when Load builds a brand-new document. After that it is
	 * read, never updated, because WriteSeting refreshes only the Update attribute.
	 */
	private final static String _VersionAttribute = "Version";//属性:版本号，格式为 Main.Branch.Revision.Generated
	/**
	 * The save counter lives in this attribute. ReadSetting parses it back with Integer.parseInt,
	 * so the attribute must always hold a decimal integer.
	 */
	private final static String _UpdateAttribute = "Update";//属性:修改次数
	
	/**
	 * Node paths are slash-joined strings built by concatenating a parent constant and a child
	 * name. This group resolves to Application/General, and each finished path is handed whole to
	 * SettingUtility.
	 */
	private final static String _General = _Application + "/General";//节点:常用设置
	
	/**
	 * Region nodes hold number-formatting settings. The dot-count child is spelled DotCout, so its
	 * full path is Application/General/Region/DotCout; a different spelling would no longer match
	 * nodes already written.
	 */
	private final static String _General_Region = _General + "/Region";//节点:数据设置
	private final static String _General_Region_Dot = _General_Region + "/Dot";//节点:常用设置-数据设置-小数点
	private final static String _General_Region_DotCount = _General_Region + "/DotCout";//节点:常用设置-数据设置-小数点位数
	private final static String _General_Region_CurrencySymbol = _General_Region + "/CurrencySymbol";//节点:区域-货币符号
	
	/**
	 * Backup settings: DataBackup and FullBackup are directory strings and MaxCount is an int,
	 * resolving for example to Application/General/Path/MaxCount.
	 */
	private final static String _General_Path = _General + "/Path";//节点:系统目录设置
	private final static String _General_Path_DataBackup = _General_Path + "/DataBackup";//节点:系统目录-备份目录
	private final static String _General_Path_FullBackup = _General_Path + "/FullBackup";//节点:备份目录
	private final static String _General_Path_MaxCount = _General_Path + "/MaxCount";//节点:最大备份个数
	
	/**
	 * App nodes resolve to Application/General/App followed by the child name. The Language child
	 * holds either a locale tag such as en-US or the word System, which getGeneral_App_Language
	 * expands from the device locale.
	 */
	private final static String _General_App = _General + "/App";//节点:常用设置-程序
	private final static String _General_App_SoftVersion = _General_App + "/SoftVersion";//节点:程序-版本
	private final static String _General_App_CompiledDate = _General_App + "/CompiledDate";//节点:程序-编译日期
	private final static String _General_App_IsCompiledDate = _General_App + "/IsCompiledDate";//节点:程序-显示编译日期
	private final static String _General_App_AutoRun = _General_App + "/AutoRun";//节点:程序-自动启动
	private final static String _General_App_Language = _General_App + "/Language";//节点:程序-语言
	private final static String _General_App_DataLanguage = _General_App + "/DataLanguage";//节点:程序-数据语言
	private final static String _General_App_DefaultBrand = _General_App + "/DefaultBrand";//节点:程序-默认品牌
	private final static String _General_App_DefaultProduct = _General_App + "/DefaultProduct";//节点:程序-默认产品
	private final static String _General_App_DefaultRegion = _General_App + "/DefaultRegion";//节点:程序-默认区域
	private final static String _General_App_Module = _General_App + "/Module";//节点:程序-模块
	private final static String _General_App_Printer = _General_App + "/Printer";//节点:程序-默认打印机
	/**
	 * Despite the constant names, the printer type and model nodes are siblings of Printer rather
	 * than its children. They resolve to Application/General/App/PrinterType and
	 * Application/General/App/PrinterModel.
	 */
	private final static String _General_App_Printer_Type = _General_App + "/PrinterType";//节点:程序-打印机类型
	private final static String _General_App_Printer_Model = _General_App + "/PrinterModel";//节点:程序-打印机型号
	/**
	 * The element name differs from the constant name: the print view flag is stored at
	 * Application/General/App/IsPrintView.
	 */
	private final static String _General_App_Printer_View = _General_App + "/IsPrintView";//节点:程序-配方单打印显示
	private final static String _General_App_InfoPage = _General_App + "/InfoPage";//节点:程序-详细页面
	private final static String _General_App_Stheme = _General_App + "/Stheme";//节点:程序-系统主题
	/**
	 * The field for this node is general_App_TextSizeRate, a double, while the element itself is
	 * named TextSize.
	 */
	private final static String _General_App_TextSize = _General_App + "/TextSize";//节点:程序-字体大小
	private final static String _General_App_IsBackUp = _General_App + "/IsBackUp";//节点:程序-是否备份
	private final static String _General_App_IsAllowSubmit = _General_App + "/IsAllowSubmit";//节点:程序-配方提交审核
	private final static String _General_App_EnableComment = _General_App + "/EnableComment";//节点:程序-启用评论
	private final static String _General_App_IsColorimeter = _General_App + "/IsColorimeter";//节点-是否使用仪器
	private final static String _General_App_ColorimeterType = _General_App + "/ColorimeterType";//节点-仪器类型
	private final static String _General_App_ColorimeterAdress = _General_App + "/ColorimeterAdress";//节点-仪器地址
	private final static String _General_App_AutoCorrectionSize = _General_App + "/AutoCorrectionSize";//节点-自动校准尺寸
	private final static String _General_App_IsDelectColorimeterWork = _General_App + "/IsDelectColorimeterWork";//节点-检测仪器是否连接正常
	private final static String _General_App_MeasurementReport = _General_App + "/MeasurementReport";//节点-量测页面
	
	/**
	 * Five free-form ParticleConf nodes. Their fields are strings whether they hold a comma list
	 * of codes or a single number, and this class never parses them.
	 */
	private final static String _General_App_ParticleConf1 = _General_App + "/ParticleConf1";//节点
	private final static String _General_App_ParticleConf2 = _General_App + "/ParticleConf2";//节点
	private final static String _General_App_ParticleConf3 = _General_App + "/ParticleConf3";//节点
	private final static String _General_App_ParticleConf4 = _General_App + "/ParticleConf4";//节点
	private final static String _General_App_ParticleConf5 = _General_App + "/ParticleConf5";//节点

	private final static String _General_App_QrCodeType = _General_App + "/QrCodeType";//节点:程序-二维码类型
	
	/**
	 * Shop nodes split into a User branch, holding Name and Password, and an Infomation branch
	 * holding the shop's identity and contact strings. All of these default to empty.
	 */
	private final static String _General_Shop = _General + "/Shop";//节点:商店信息
	private final static String _General_Shop_User = _General_Shop + "/User";//节点:商店信息-用户
	private final static String _General_Shop_User_Name = _General_Shop_User + "/Name";//节点:商店信息-用户-用户名
	private final static String _General_Shop_User_Password = _General_Shop_User + "/Password";//节点:商店信息-用户-密码
	
	private final static String _General_Shop_Infomation = _General_Shop + "/Infomation";//节点:商店信息-信息
	private final static String _General_Shop_Infomation_Id = _General_Shop_Infomation + "/Id";//节点:商店信息-信息-标识
	private final static String _General_Shop_Infomation_Number = _General_Shop_Infomation + "/Number";//节点:商店信息-信息-编号
	private final static String _General_Shop_Infomation_Name = _General_Shop_Infomation + "/Name";//节点:商店信息-信息-名称
	private final static String _General_Shop_Infomation_Address = _General_Shop_Infomation + "/Address";//节点:商店信息-信息-地址
	private final static String _General_Shop_Infomation_Contact = _General_Shop_Infomation + "/Contact";//节点:商店信息-信息-联系人
	private final static String _General_Shop_Infomation_Phone = _General_Shop_Infomation + "/Phone";//节点:商店信息-信息-电话
	private final static String _General_Shop_Infomation_Person = _General_Shop_Infomation + "/Person";//节点:商店信息-信息-负责人
	private final static String _General_Shop_Infomation_PersonMobile = _General_Shop_Infomation + "/PersonMobile";//节点:商店信息-信息-负责人电话
	private final static String _General_Shop_Infomation_AuthKey = _General_Shop_Infomation + "/AuthKey";//节点:商店信息-信息-授权码
	private final static String _General_Shop_Infomation_AreaCodes = _General_Shop_Infomation + "/AreaCodes";//节点:商店信息-信息-区域码
	private final static String _General_Shop_Infomation_Email = _General_Shop_Infomation + "/Email";//节点:商店信息-信息-Email
	private final static String _General_Shop_Infomation_Tel = _General_Shop_Infomation + "/Tel";//节点:商店信息-信息-固定电话
	
	//设备链接与服务
	private final static String _General_Model = _General + "/Model";//节点:系统
	/**
	 * Type and IsHost sit directly under Application/General/Model. Link, Interface, Client and
	 * Manual are nested groups with their own children.
	 */
	private final static String _General_Model_Type = _General_Model + "/Type";//节点:客户端或服务器
	private final static String _General_Model_IsHost = _General_Model + "/IsHost";//节点:是否使用服务器地址 
	private final static String _General_Model_Link = _General_Model + "/Link";//节点:系统-链接
	private final static String _General_Model_Link_Company = _General_Model_Link + "/Company";//节点:系统-链接-公司
	private final static String _General_Model_Link_File = _General_Model_Link + "/File";//节点:系统-链接-文件
	private final static String _General_Model_Link_Soft = _General_Model_Link + "/Soft";//节点:系统-链接-程序名字
	private final static String _General_Model_Link_IsAutoRun = _General_Model_Link + "/IsAutoRun";//节点:系统-链接-自动开机启动
	
	private final static String _General_Model_Interface = _General_Model + "/Interface";//节点:系统-机构
	private final static String _General_Model_Interface_Protrol = _General_Model_Interface + "/Protrol";//节点
	private final static String _General_Model_Interface_Watch = _General_Model_Interface + "/Watch";//节点
	private final static String _General_Model_Interface_IsModify = _General_Model_Interface + "/IsModify";//节点
	
	private final static String _General_Model_Client = _General_Model + "/Client";//节点:系统-客户端
	private final static String _General_Model_Client_HostServer = _General_Model_Client + "/HostServer";//节点:系统-客户端-服务器地址
	
	/**
	 * Manual service nodes mix types: IsColorantInfo is a boolean, while WaitTime and TimePurge
	 * are ints.
	 */
	private final static String _General_Model_Manual = _General_Model + "/Manual";//节点:系统-手动服务
	private final static String _General_Model_Manual_IsColorantInfo = _General_Model_Manual + "/IsColorantInfo";//节点:系统-手动服务-是否获取色精容量
	private final static String _General_Model_Manual_WaitTime = _General_Model_Manual + "/WaitTime";//节点:系统-手动服务-振荡等待时间
	private final static String _General_Model_Manual_TimePurge = _General_Model_Manual + "/TimePurge";//节点:系统-手动服务-定时清洗时间
	
	/**
	 * Root of the tint settings, at Application/Tint. Only Formula and Dispenser hang directly off
	 * it; every other tint node sits beneath Formula.
	 */
	private final static String _Tint = _Application + "/Tint";//节点:调色
	private final static String _Tint_Formula = _Tint + "/Formula";//节点:调色-配方
	private final static String _Tint_Formula_IsTranslate = _Tint_Formula + "/IsTranslate";//节点:调色-配方-是否显示代码
	private final static String _Tint_Formula_IsShowVOC = _Tint_Formula + "/IsShowVOC";//节点:调色-配方-是否显示VOC
	private final static String _Tint_Formula_IsBasePaint = _Tint_Formula + "/IsBasePaint";//节点:调色-配方-调整基材
	private final static String _Tint_Formula_IsDetail = _Tint_Formula + "/IsDetail";//节点:调色-配方-是否显示详细
	private final static String _Tint_Formula_CanAmount = _Tint_Formula + "/CanAmount";//节点:调色-配方-罐容量
	private final static String _Tint_Formula_FormulaSourceId = _Tint_Formula + "/FormulaSourceId";//节点:调色-配方-新配方来源
	private final static String _Tint_Formula_CanUnit = _Tint_Formula + "/CanUnit";//节点:调色-配方-单位
	private final static String _Tint_Formula_ColorantUnit = _Tint_Formula + "/ColorantUnit";//节点:调色-配方-色精显示单位
	private final static String _Tint_Formula_IsAutoSelect = _Tint_Formula + "/IsAutoSelect";//节点:调色-配方-是否自动选择颜色
	private final static String _Tint_Formula_FormulaSource = _Tint_Formula + "/FormulaSource";//节点:调色-配方-配方来源
	private final static String _Tint_Formula_IsClick = _Tint_Formula + "/IsClick";//节点:调色-配方-显示修改
	private final static String _Tint_Formula_IsShowFormulaName = _Tint_Formula + "//IsShowFormulaName";//节点:调色-配方-显示配方名
	private final static String _Tint_Formula_IsProductRate = _Tint_Formula + "//IsProductRate";//节点:调色-配方-产品色板
	private final static String _Tint_Formula_MaintenanceUnit = _Tint_Formula + "/MaintenanceUnit";//节点:调色-配方-控制容量
	private final static String _Tint_Formula_IsScanService = _Tint_Formula + "/IsScanService";//节点:颜色-是否使用扫描枪
	/**
	 * The print preview flag is stored in an element named IsShowPreview, so its full path is
	 * Application/Tint/Formula/IsShowPreview.
	 */
	private final static String _Tint_Formula_IsPrintPreview = _Tint_Formula + "/IsShowPreview";//节点:颜色-是否打印预览
	private final static String _Tint_Formula_ScanAddress = _Tint_Formula + "/ScanAddress";//节点:调色-配方-扫枪地址
	/**
	 * These two flags are static, unlike every other setting field. They live on the class, so
	 * they keep their values across releaseSettingsInstance, and a new instance sees them until
	 * its own ReadSetting replaces them.
	 */
	private static boolean tint_formula_IsScanService = false;
	private static boolean tint_formula_IsPrintPreview = false;
	
	/**
	 * Although named Tint_, these paths are built from the Formula constant. IsAutoBack therefore
	 * resolves to Application/Tint/Formula/IsAutoBack, and the same holds for each constant in
	 * this block through IsShowSource.
	 */
	private final static String _Tint_IsAutoBack = _Tint_Formula + "/IsAutoBack";//节点:配色-返回
	private final static String _Tint_IsJumpJob = _Tint_Formula + "/IsJumpJob";//节点:配色-跳转
	private final static String _Tint_IsShowSeriesProduct = _Tint_Formula + "/IsShowSeriesProduct";//节点:配色-产品系列
	private final static String _Tint_HideUnallocatedColorant = _Tint_Formula + "/HideUnallocatedColorant";//节点:调色-隐藏未分配色精
	private final static String _Tint_HideNoFormulaColor = _Tint_Formula + "/HideNoFormulaColor";//节点:调色-隐藏没有配方颜色
	private final static String _Tint_IsAutoMatching = _Tint_Formula + "/IsAutoMatching";//节点:颜色-自动匹配此颜色
	private final static String _Tint_IsLimitAmount = _Tint_Formula + "/IsLimitAmount";//节点:颜色-限制容量
	private final static String _Tint_IsPrintShopInfo = _Tint_Formula + "/IsPrintShopInfo";//节点:配色-打印商店信息
	private final static String _Tint_IsDoublePrice = _Tint_Formula + "/IsDoublePrice";//节点:配色-双击价格
	private final static String _Tint_IsBitmapMode = _Tint_Formula + "/IsBitmapMode";//节点:配色-使用图像模式
	private final static String _Tint_IsShowRGB = _Tint_Formula + "/IsShowRGB";//节点:颜色-显示颜色
	private final static String _Tint_IsShowSource = _Tint_Formula + "/IsShowSource";//节点:颜色-显示配方来源
	
	/**
	 * Paths for the two formula-name strings. ReadSetting reads them, but WriteSeting has no
	 * matching call, and their fields have getters only.
	 */
	private final static String _Tint_OnSiteFormula = _Tint_Formula + "/OnSiteFormula";//节点:配色
	private final static String _Tint_LaboratoryFormula = _Tint_Formula + "/LaboratoryFormula";//节点:配色
	
	/**
	 * Dispenser nodes sit beside Formula rather than under it, at
	 * Application/Tint/Dispenser/IsPrint and Application/Tint/Dispenser/ShowFillFullBtn.
	 */
	private final static String _Tint_Dispenser = _Tint + "/Dispenser";//节点:调色-配方-电子泵
	private final static String _Tint_Dispenser_IsPrint = _Tint_Dispenser + "/IsPrint";//节点:调色-配方-电子泵-显示配方-提示框-打印
	private final static String _Tint_Dispenser_ShowFillFullBtn = _Tint_Dispenser + "/ShowFillFullBtn";//节点:调色-配方-按钮是否显示
	
	/**
	 * Limit resolves to Application/Tint/Formula/Limit. MaxCan is held as a double and MaxBarrel
	 * as an int, so the two children go through different value types.
	 */
	private final static String _Tint_Formula_Limit = _Tint_Formula + "/Limit";//节点:调色-配方-限制
	private final static String _Tint_Formula_Limit_MaxCan = _Tint_Formula_Limit + "/MaxCan";//节点:调色-配方-限制-最大罐数
	private final static String _Tint_Formula_Limit_MaxBarrel = _Tint_Formula_Limit + "/MaxBarrel";//节点:调色-配方-限制-最大桶数
	
	/**
	 * Format group: IsEnabled, Name and IsInput map to a boolean, a string and a boolean field
	 * respectively.
	 */
	private final static String _Tint_Formula_Format = _Tint_Formula + "/Format";//节点:调色-配方-格式
	private final static String _Tint_Formula_Format_IsEnabled = _Tint_Formula_Format + "/IsEnabled";//节点:调色-配方-格式
	private final static String _Tint_Formula_Format_Name = _Tint_Formula_Format + "/Name";//节点:调色-配方-格式-名称
	private final static String _Tint_Formula_Format_IsInput = _Tint_Formula_Format + "/IsInput";//节点:调色-配方-格式-是否输入模式
	
	/**
	 * Price group at Application/Tint/Formula/Price. Its fourteen children cover the unit, display
	 * switches, strategy, type, password, tax and currency, and each is paired with a field of
	 * matching type.
	 */
	private final static String _Tint_Formula_Price = _Tint_Formula + "/Price";//节点:调色-配方-价格
	private final static String _Tint_Formula_Price_Unit = _Tint_Formula_Price + "/Unit";//节点:调色-配方-价格-单位
	private final static String _Tint_Formula_Price_IsButton = _Tint_Formula_Price + "/IsButton";//节点:调色-配方-价格-按钮
	private final static String _Tint_Formula_Price_IsShortcut = _Tint_Formula_Price + "/IsShortcut";//节点:价格-查看快捷方式
	private final static String _Tint_Formula_Price_IsDisplay = _Tint_Formula_Price + "/IsDisplay";//节点:调色-配方-价格-默认显示
	private final static String _Tint_Formula_Price_IsTrade = _Tint_Formula_Price + "/IsTrade";//节点:调色-配方-批发价格
	private final static String _Tint_Formula_Price_IsSelling = _Tint_Formula_Price + "/IsSelling";//节点:调色-配方-零售价格
	private final static String _Tint_Formula_Price_IsDiscount = _Tint_Formula_Price + "/IsDiscount";//节点:调色-配方-是否打折
	private final static String _Tint_Formula_Price_PricingStrategy = _Tint_Formula_Price + "/PricingStrategy";//节点:调色-配方-计价策略
	private final static String _Tint_Formula_Price_Type = _Tint_Formula_Price + "/Type";//节点:调色-配方-价格设置
	private final static String _Tint_Formula_Price_Password = _Tint_Formula_Price + "/Password";//节点:调色-配方-价格设置密码
	private final static String _Tint_Formula_Price_IsTax = _Tint_Formula_Price + "/IsTax";//节点:调色-配方-价格税率
	private final static String _Tint_Formula_Price_Tax = _Tint_Formula_Price + "/Tax";//节点:调色-配方-价格税率值
	private final static String _Tint_Formula_Price_IsCurrency = _Tint_Formula_Price + "/IsCurrency";//节点:调色-配方-币种符号
	private final static String _Tint_Formula_Price_IsCostPrice = _Tint_Formula_Price + "/IsCostPrice";//节点:价格-成本价
	
	/**
	 * Import group under Application/Tint/Formula/Import. It stores an email switch plus POP3
	 * host, user name and password strings.
	 */
	private final static String _Tint_Formula_Import = _Tint_Formula + "/Import";//节点:调色-配方-导入
	private final static String _Tint_Formula_Import_IsEmail = _Tint_Formula_Import + "/IsEmail";//节点:调色-配方-导入-邮箱
	private final static String _Tint_Formula_Import_Pop3Host = _Tint_Formula_Import + "/Pop3Host";//节点:调色-配方-导入POP3地址
	private final static String _Tint_Formula_Import_UserName = _Tint_Formula_Import + "/UserName";//节点:调色-配方-导入邮箱用户名
	private final static String _Tint_Formula_Import_PassWord = _Tint_Formula_Import + "/PassWord";//节点:调色-配方-导入邮箱密码
	
	/**
	 * Export group: Type is a string, Number is an int, and the five Is children are booleans.
	 */
	private final static String _Tint_Formula_Export = _Tint_Formula + "/Export";//节点:调色-配方-导出
	private final static String _Tint_Formula_Export_Type = _Tint_Formula_Export + "/Type";//节点:调色-配方-导出-格式
	private final static String _Tint_Formula_Export_Number = _Tint_Formula_Export + "/Number";//节点:调色-配方-导出-可导出数量
	private final static String _Tint_Formula_Export_IsHistory = _Tint_Formula_Export + "/IsHistory";//节点:调色-配方-历史
	private final static String _Tint_Formula_Export_IsCustomer = _Tint_Formula_Export + "/IsCustomer";//节点:调色-配方-客户
	private final static String _Tint_Formula_Export_IsPrice = _Tint_Formula_Export + "/IsPrice";//节点:调色-配方-价格是否导出
	private final static String _Tint_Formula_Export_IsCommonlyColor = _Tint_Formula_Export + "/IsCommonlyColor";//节点:调色-配方-常用颜色
	private final static String _Tint_Formula_Export_IsAutoHistory = _Tint_Formula_Export + "/IsAutoHistory";//节点:调色-配方-色号添加到历史

	/**
	 * Top splits into Fashion and Commonly lists. Both use a child named Style for the display
	 * style, so Application/Tint/Formula/Top/Fashion/Style and
	 * Application/Tint/Formula/Top/Commonly/Style are distinct nodes despite sharing a leaf name.
	 */
	private final static String _Tint_Formula_Top = _Tint_Formula + "/Top";//节点:调色-配方-流行
	private final static String _Tint_Formula_Top_Default = _Tint_Formula_Top + "/Default";//节点:调色-配方-流行-默认
	private final static String _Tint_Formula_Top_Fashion = _Tint_Formula_Top + "/Fashion";//节点:调色-配方-流行
	private final static String _Tint_Formula_Top_Fashion_DisplayNumber = _Tint_Formula_Top_Fashion + "/DisplayNumber";//节点:调色-配方-流行-显示个数
	private final static String _Tint_Formula_Top_Fashion_DisplayStyle = _Tint_Formula_Top_Fashion + "/Style";//节点:调色-配方-流行-显示样式
	private final static String _Tint_Formula_Top_Commonly = _Tint_Formula_Top + "/Commonly";//节点:调色-配方-常用
	private final static String _Tint_Formula_Top_Commonly_DisplayNumber = _Tint_Formula_Top_Commonly + "/DisplayNumber";//节点:调色-配方-常用-显示个数
	private final static String _Tint_Formula_Top_Commonly_HistoryCommonlyColorDays = _Tint_Formula_Top_Commonly + "//HistoryCommonlyColorDays";//节点:调色-配方-历史
	private final static String _Tint_Formula_Top_Commonly_DisplayStyle = _Tint_Formula_Top_Commonly + "/Style";//节点:调色-配方-常用-显示样式

	/**
	 * General formula-browsing options. The FormulaCode and PatintType subgroups nest one level
	 * deeper, for example Application/Tint/Formula/General/FormulaCode/CacheNumber.
	 */
	private final static String _Tint_Formula_General = _Tint_Formula + "/General";//节点:调色-配方-通用
	private final static String _Tint_Formula_General_Default = _Tint_Formula_General + "/Default";//节点:调色-配方-默认
	private final static String _Tint_Formula_General_PageNumber = _Tint_Formula_General + "/PageNumber";//节点:调色-配方-分页-个数
	private final static String _Tint_Formula_General_IsPage = _Tint_Formula_General + "/IsPage";//节点:调色-配方-是否分页
	private final static String _Tint_Formula_General_FindType = _Tint_Formula_General + "/FindType";//节点:调色-配方-查询方式
	private final static String _Tint_Formula_General_ClassModel = _Tint_Formula_General + "/ClassModel";//节点:调色-配方-搜每种颜色
	private final static String _Tint_Formula_General_HistoryDays = _Tint_Formula_General + "/HistoryDays";//节点:调色-配方-历史
	private final static String _Tint_Formula_General_FormulaCode = _Tint_Formula_General + "/FormulaCode";//节点:调色-配方
	private final static String _Tint_Formula_General_FormulaCode_CacheNumber = _Tint_Formula_General_FormulaCode + "/CacheNumber";//节点:调色-配方-内存缓存量
	private final static String _Tint_Formula_General_FormulaCode_DisplayNumber = _Tint_Formula_General_FormulaCode + "/DisplayNumber";//节点:调色-配方-显示个数
	/**
	 * PatintType is used as spelled. Its four children hold a default-name string, two booleans
	 * and a filter string.
	 */
	private final static String _Tint_Formula_General_PatintType = _Tint_Formula_General + "/PatintType";//节点:调色-配方-过滤-基材
	private final static String _Tint_Formula_General_PatintType_Default = _Tint_Formula_General_PatintType + "/Default";//节点:调色-配方-过滤-基材-默认值
	private final static String _Tint_Formula_General_PatintType_IsSelect = _Tint_Formula_General_PatintType + "/IsSelect";//节点:调色-配方-过滤-基材-是否选中
	private final static String _Tint_Formula_General_PatintType_IsFilter = _Tint_Formula_General_PatintType + "/IsFilter";//节点:调色-配方-过滤-基材-是否过滤
	private final static String _Tint_Formula_General_PatintType_Filter = _Tint_Formula_General_PatintType + "/Filter";//节点:调色-配方-过滤-基材-过滤基材
	
	/**
	 * Raised from Save only after the XML file was written without error. It is a public field, so
	 * assigning a handler replaces any earlier one, and null simply means no notification.
	 */
	public EventHandler<EventArgs> ApplicationSettingSaved;
	
	/**
	 * The parsed configuration tree. Load replaces it wholesale, ReadSetting copies from it,
	 * WriteSeting copies into it and Save serializes it; because Load always assigns a document,
	 * it is not null after construction.
	 */
	private Document xDocument = null;//XML文档
	/**
	 * Raised by any setter that actually changes a value. Save clears it, and so does switching
	 * back to read-only, which also throws the edits away by reloading.
	 */
	private boolean isModify = false;//是否改变
	/**
	 * Starts true, so every setter returns without effect until setReadOnly(false) is called. Save
	 * puts it back to true once a write has been attempted.
	 */
	private boolean isReadOnly = true;//只读属性
	
	/**
	 * Default used only when Load has to create a new document; after that it holds whatever the
	 * root's Version attribute says.
	 */
	private String version = "1.0.0.0";//版本号
	/**
	 * Save counter mirrored from the root's Update attribute. Save adds one before writing, so a
	 * file saved three times starting from a freshly created document carries Update=3.
	 */
	private int update = 0;//修改次数
	
	//常用-数据设置
	private String general_Region_Dot = ".";//小数点
	/**
	 * Getters return the in-memory field without touching the file. After a setter call they
	 * already show the new value, even if Save is never called.
	 */
	public String getGeneral_Region_Dot(){ return general_Region_Dot; }//获取:小数点
	/**
	 * Each setter follows the same shape. It does nothing while read-only or when the value is
	 * unchanged; otherwise it stores the value and raises isModify so that Save will write it. A
	 * call on a read-only object is silently ignored, with no error reported.
	 */
	public void setGeneral_Region_Dot(String dot){
		if (isReadOnly || general_Region_Dot.equals(dot)){ return; }
		general_Region_Dot = dot;
		isModify = true;
	}//设置:小数点
	
	/**
	 * Kept as an int but exposed as a string by both accessors; a stored 3 comes back as the text
	 * 3.
	 */
	private int general_Region_DotCount = 2;//默认小数点位数
	public String getGeneral_Region_DotCout(){ return String.valueOf(general_Region_DotCount); }//获取:默认小数点位数
	public void setGeneral_Region_DotCount(String dotCount){
		// The read-only test runs first, so a read-only object never parses the argument. On a
		// writable one, a non-numeric string such as two makes Integer.parseInt throw
		// NumberFormatException before anything changes.
		if (isReadOnly || general_Region_DotCount == Integer.parseInt(dotCount)){ return; }
		general_Region_DotCount = Integer.parseInt(dotCount);
		isModify = true;
	}//设置:默认小数点位数
	
	private String general_Region_CurrencySymbol = "$";//货币符号
	public String getGeneral_Region_CurrencySymbol(){ return general_Region_CurrencySymbol; }//获取:货币符号
	public void setGeneral_Region_CurrencySymbol(String currencySymbol){
		if (isReadOnly || general_Region_CurrencySymbol.equals(currencySymbol)){ return; }
		general_Region_CurrencySymbol = currencySymbol;
		isModify = true;
	}//设置:货币符号
	
	/**
	 * Backup directory string, empty by default. It is stored and reloaded verbatim with no path
	 * checks.
	 */
	private String general_Path_DataBackup = "";//备份目录
	public String getGeneral_Path_DataBackup(){ return general_Path_DataBackup; }//获取:备份目录
	public void setGeneral_Path_DataBackup(String dataBackup){
		if (isReadOnly || general_Path_DataBackup.equals(dataBackup)){ return; }
		general_Path_DataBackup = dataBackup;
		isModify = true;
	}//设置:备份目录
	
	/**
	 * The log directory is neither read from nor written to the XML file. ReadSetting recomputes
	 * it on every load from external storage; otherwise it keeps its previous value, which starts
	 * empty.
	 */
	private String general_Path_Log = "";//Log目录
	public String getGeneral_Path_Log(){ return general_Path_Log; }//获取:Log目录
	/**
	 * The parameter shadows the field, which is why the field side of both the comparison and the
	 * assignment uses the this. prefix.
	 */
	public void setGeneral_Path_Log(String general_Path_Log){
		if (isReadOnly || this.general_Path_Log.equals(general_Path_Log)){ return; }
		this.general_Path_Log = general_Path_Log;
		isModify = true;
	}//设置:Log目录
	
	private String general_Path_FullBackup = "sydara\\backup";//全部备份目录
	public String getGeneral_Path_FullBackup(){ return general_Path_FullBackup; }//获取:全部备份目录
	public void setGeneral_Path_FullBackup(String fullBackup){
		if (isReadOnly || general_Path_FullBackup.equals(fullBackup)){ return; }
		general_Path_FullBackup = fullBackup;
		isModify = true;
	}//设置:全部备份目录

	/**
	 * Defaults to 5 and is reloaded from Application/General/Path/MaxCount. Any int is accepted,
	 * including zero or a negative number.
	 */
	private int general_Path_MaxCount = 5;//最大备份个数
	public int getGeneral_Path_MaxCount(){ return general_Path_MaxCount; }//获取:最大备份个数
	public void setGeneral_Path_MaxCount(int maxCount){
		if (isReadOnly || general_Path_MaxCount == maxCount){ return; }
		general_Path_MaxCount = maxCount;
		isModify = true;
	}//设置:最大备份个数
	
	private String general_App_QrCodeType = "";//二维码
	public String getGeneral_App_QrCodeType(){ return general_App_QrCodeType; }//获取:二维码
	public void setGeneral_App_QrCodeType(String general_App_QrCodeType){
		if (isReadOnly || this.general_App_QrCodeType == general_App_QrCodeType){ return; }
		this.general_App_QrCodeType = general_App_QrCodeType;
		isModify = true;
	}//设置:二维码

	/**
	 * Several App switches are ints rather than booleans and start at 0. Their setters compare
	 * with ==, which is exact for int values, and no range is enforced.
	 */
	private int general_App_IsAllowSubmit = 0;//是否允许提交审核
	public int getGeneral_App_IsAllowSubmit(){ return general_App_IsAllowSubmit; }//获取:是否允许提交审核
	public void setGeneral_App_IsAllowSubmit(int isAllowSubmit){
		if (isReadOnly || general_App_IsAllowSubmit == isAllowSubmit){ return; }
		general_App_IsAllowSubmit = isAllowSubmit;
		isModify = true;
	}//设置:是否允许提交审核

	private int general_App_EnableComment = 0;//是否启用评论
	public int getGeneral_App_EnableComment(){ return general_App_EnableComment; }//获取:是否启用评论
	public void setGeneral_App_EnableComment(int enableComment){
		if (isReadOnly || general_App_EnableComment == enableComment){ return; }
		general_App_EnableComment = enableComment;
		isModify = true;
	}//设置:是否启用评论

	private int general_App_IsColorimeter = 0;//是否使用仪器
	public int getGeneral_App_IsColorimete(){ return general_App_IsColorimeter; }//获取:是否使用仪器
	public void setGeneral_App_IsColorimete(int isColorimeter){
		if (isReadOnly || general_App_IsColorimeter == isColorimeter){ return; }
		general_App_IsColorimeter = isColorimeter;
		isModify = true;
	}//设置:是否使用仪器

	private int general_App_ColorimeterType = 0;//仪器类型
	public int getGeneral_App_ColorimeterType(){ return general_App_ColorimeterType; }//获取:仪器类型
	public void setGeneral_App_ColorimeterType(int colorimeterType){
		if (isReadOnly || general_App_ColorimeterType == colorimeterType){ return; }
		general_App_ColorimeterType = colorimeterType;
		isModify = true;
	}//设置:仪器类型

	private int general_App_AutoCorrectionSize = 0;//自动校准尺寸
	public int getGeneral_App_AutoCorrectionSize(){ return general_App_AutoCorrectionSize; }//获取:自动校准尺寸
	public void setGeneral_App_AutoCorrectionSize(int autoCorrectionSize){
		if (isReadOnly || general_App_AutoCorrectionSize == autoCorrectionSize){ return; }
		general_App_AutoCorrectionSize = autoCorrectionSize;
		isModify = true;
	}//设置:自动校准尺寸

	/**
	 * One of the few App switches kept as a boolean; it defaults to false and lives at
	 * Application/General/App/IsDelectColorimeterWork.
	 */
	private boolean general_App_IsDelectColorimeterWork = false;//检测仪器是否连接正常
	public boolean getGeneral_App_IsDelectColorimeterWork(){ return general_App_IsDelectColorimeterWork; }//获取:检测仪器是否连接正常
	public void setGeneral_App_IsDelectColorimeterWork(boolean isDelectColorimeterWork){
		if (isReadOnly || general_App_IsDelectColorimeterWork == isDelectColorimeterWork){ return; }
		general_App_IsDelectColorimeterWork = isDelectColorimeterWork;
		isModify = true;
	}//设置:检测仪器是否连接正常

	private String general_App_ColorimeterAdress = "";//仪器地址
	public String getGeneral_App_ColorimeterAdress(){ return general_App_ColorimeterAdress; }//获取:仪器地址
	public void setGeneral_App_ColorimeterAdress(String colorimeterAdress){
		if (isReadOnly || general_App_ColorimeterAdress == colorimeterAdress){ return; }
		general_App_ColorimeterAdress = colorimeterAdress;
		isModify = true;
	}//设置:仪器地址

	/**
	 * The measurement report layout has no setter, so it changes only through the file. Its
	 * default is a comma-separated list of six field names, and WriteSeting writes the current
	 * value back on every save.
	 */
	private String general_App_MeasurementReport = "Manufacturer,Auto,StandardCode,CarNumber,Contact,Remark";//量测页面设置
	public String getGeneral_App_MeasurementReport(){ return general_App_MeasurementReport; }//获取:量测表
	
	/**
	 * The first particle setting defaults to a long comma-separated code string. This class stores
	 * and returns it whole, without splitting it.
	 */
	private String general_App_ParticleConf1 = "EC-B650,GD-164,KYD-1K165,MAX-3B615,PC-1605,LV-1605,P-S455,EC-B67,GD-167,KYD-1K167,MAX-3B607,PC-1607,LV-1607,P-S454,EC-B69,GD-169,KYD-1K169,MAX-3B609,PC-1609,LV-1609,P-S436,EC-B530,GD-1513,KYD-1K153,MAX-3B513,PC-1503,LV-1503,P-S224,EC-B570,GD-1507,KYD-1K157,MAX-3B517,PC-1513,LV-1513,P-S227";
	public String getGeneral_App_ParticleConf1(){ return general_App_ParticleConf1; }//获取
	public void setGeneral_App_ParticleConf1(String particleConf1){
		if (isReadOnly || general_App_ParticleConf1 == particleConf1){ return; }
		general_App_ParticleConf1 = particleConf1;
		isModify = true;
	}//设置
	
	/**
	 * The remaining particle settings default to short strings such as 0.5 or the range text
	 * 0.25-0.5. Holding them as strings lets a range be stored exactly as typed.
	 */
	private String general_App_ParticleConf2 = "0.5";
	public String getGeneral_App_ParticleConf2(){ return general_App_ParticleConf2; }//获取
	public void setGeneral_App_ParticleConf2(String particleConf2){
		if (isReadOnly || general_App_ParticleConf2 == particleConf2){ return; }
		general_App_ParticleConf2 = particleConf2;
		isModify = true;
	}//设置
	
	private String general_App_ParticleConf3 = "EC-B10,GD-110,KYD-1K00,MAX-3B100,PC-1100,LV-1100,P-S110,EC-B60,GD-162,KYD-1K116,MAX-3B600,PC-1600,LV-1600,P-S430,EC-B520,GD-1502,KYD-1K152,MAX-3B512,PC-1512,LV-1512,P-S326";
	public String getGeneral_App_ParticleConf3(){ return general_App_ParticleConf3; }//获取
	public void setGeneral_App_ParticleConf3(String particleConf3){
		if (isReadOnly || general_App_ParticleConf3 == particleConf3){ return; }
		general_App_ParticleConf3 = particleConf3;
		isModify = true;
	}//设置
	
	private String general_App_ParticleConf4 = "0.25-0.5";
	public String getGeneral_App_ParticleConf4(){ return general_App_ParticleConf4; }//获取
	public void setGeneral_App_ParticleConf4(String particleConf4){
		if (isReadOnly || general_App_ParticleConf4 == particleConf4){ return; }
		general_App_ParticleConf4 = particleConf4;
		isModify = true;
	}//设置
	
	private String general_App_ParticleConf5 = "0.5";
	public String getGeneral_App_ParticleConf5(){ return general_App_ParticleConf5; }//获取
	public void setGeneral_App_ParticleConf5(String particleConf5){
		if (isReadOnly || general_App_ParticleConf5 == particleConf5){ return; }
		general_App_ParticleConf5 = particleConf5;
		isModify = true;
	}//设置
	
	//常用-商店信息
	private String general_Shop_User_Name = "";//用户名
	/**
	 * Shop credentials and identity strings are compared with equals, so setting the same text
	 * twice leaves isModify untouched and causes no write.
	 */
	public String getGeneral_Shop_User_Name(){ return general_Shop_User_Name; }//获取:用户名
	public void setGeneral_Shop_User_Name(String userName){
		if (isReadOnly || general_Shop_User_Name.equals(userName)){ return; }
		general_Shop_User_Name = userName;
		isModify = true;
	}//设置:用户名
	
	/**
	 * Stored and returned exactly as passed in; ReadSetting and WriteSeting move it to and from
	 * Application/General/Shop/User/Password.
	 */
	private String general_Shop_User_Password = "";//密码
	public String getGeneral_Shop_User_Password(){ return general_Shop_User_Password; }//获取:密码
	public void setGeneral_Shop_User_Password(String password){
		if (isReadOnly || general_Shop_User_Password.equals(password)){ return; }
		general_Shop_User_Password = password;
		isModify = true;
	}//设置:密码
	
	private String general_Shop_Infomation_Id = "";//商店标识
	/**
	 * Shop information fields each map to one child of Application/General/Shop/Infomation; for
	 * example, this identifier is stored at Application/General/Shop/Infomation/Id.
	 */
	public String getGeneral_Shop_Infomation_Id(){ return general_Shop_Infomation_Id; }//获取:商店标识
	public void setGeneral_Shop_Infomation_Id(String id){
		if (isReadOnly || general_Shop_Infomation_Id.equals(id)){ return; }
		general_Shop_Infomation_Id = id;
		isModify = true;
	}//设置:商店标识
	
	private String general_Shop_Infomation_Number = "";//商店编号
	public String getGeneral_Shop_Infomation_Number(){ return general_Shop_Infomation_Number; }//获取:商店编号
	public void setGeneral_Shop_Infomation_Number(String number){
		if (isReadOnly || general_Shop_Infomation_Number.equals(number)){ return; }
		general_Shop_Infomation_Number = number;
		isModify = true;
	}//设置:商店编号
	
	private String general_Shop_Infomation_Name = "";//商店名称
	public String getGeneral_Shop_Infomation_Name(){ return general_Shop_Infomation_Name; }//获取:商店名称
	public void setGeneral_Shop_Infomation_Name(String shopName){
		if (isReadOnly || general_Shop_Infomation_Name.equals(shopName)){ return; }
		general_Shop_Infomation_Name = shopName;
		isModify = true;
	}//设置:商店名称
	
	private String general_Shop_Infomation_Address = "";//商店地址
	public String getGeneral_Shop_Infomation_Address(){ return general_Shop_Infomation_Address; }//获取:商店地址
	public void setGeneral_Shop_Infomation_Address(String shopAddress){
		if (isReadOnly || general_Shop_Infomation_Address.equals(shopAddress)){ return; }
		general_Shop_Infomation_Address = shopAddress;
		isModify = true;
	}//设置:商店地址
	
	private String general_Shop_Infomation_Contact = "";//联系人
	public String getGeneral_Shop_Infomation_Contact(){ return general_Shop_Infomation_Contact; }//获取:联系人
	public void setGeneral_Shop_Infomation_Contact(String contact){
		if (isReadOnly || general_Shop_Infomation_Contact.equals(contact)){ return; }
		general_Shop_Infomation_Contact = contact;
		isModify = true;
	}//设置:联系人
	
	private String general_Shop_Infomation_Phone = "";//商店电话
	public String getGeneral_Shop_Infomation_Phone(){ return general_Shop_Infomation_Phone; }//获取:商店电话
	public void setGeneral_Shop_Infomation_Phone(String shopPhone){
		if (isReadOnly || general_Shop_Infomation_Phone.equals(shopPhone)){ return; }
		general_Shop_Infomation_Phone = shopPhone;
		isModify = true;
	}//设置:商店电话
	
	private String general_Shop_Infomation_Person = "";//负责人
	public String getGeneral_Shop_Infomation_Person(){ return general_Shop_Infomation_Person; }//获取:负责人
	public void setGeneral_Shop_Infomation_Person(String person){
		if (isReadOnly || general_Shop_Infomation_Person.equals(person)){ return; }
		general_Shop_Infomation_Person = person;
		isModify = true;
	}//设置:负责人
	
	private String general_Shop_Infomation_PersonMobile = "";//负责人电话
	public String getGeneral_Shop_Infomation_PersonMobile(){ return general_Shop_Infomation_PersonMobile; }//获取:负责人电话
	public void setGeneral_Shop_Infomation_PersonMobile(String personMobile){
		if (isReadOnly || general_Shop_Infomation_PersonMobile.equals(personMobile)){ return; }
		general_Shop_Infomation_PersonMobile = personMobile;
		isModify = true;
	}//设置:负责人电话
	
	private String general_Shop_Infomation_AuthKey = "";//商店授权码
	public String getGeneral_Shop_Infomation_AuthKey(){ return general_Shop_Infomation_AuthKey; }//获取:商店授权码
	public void setGeneral_Shop_Infomation_AuthKey(String authKey){
		if (isReadOnly || general_Shop_Infomation_AuthKey.equals(authKey)){ return; }
		general_Shop_Infomation_AuthKey = authKey;
		isModify = true;
	}//设置:商店授权码
	
	/**
	 * The area codes are held as one string; any list structure inside it is not interpreted by
	 * this class.
	 */
	private String general_Shop_Infomation_AreaCodes = "";//SAP区域码
	public String getGeneral_Shop_Infomation_AreaCodes(){ return general_Shop_Infomation_AreaCodes; }//获取:SAP区域码
	public void setGeneral_Shop_Infomation_AreaCodes(String areaCodes){
		if (isReadOnly || general_Shop_Infomation_AreaCodes.equals(areaCodes)){ return; }
		general_Shop_Infomation_AreaCodes = areaCodes;
		isModify = true;
	}//设置:SAP区域码

	private String general_Shop_Infomation_Email = "";//Email
	public String getGeneral_Shop_Infomation_Email(){ return general_Shop_Infomation_Email; }//获取:Email
	public void setGeneral_Shop_Infomation_Email(String email){
		if (isReadOnly || general_Shop_Infomation_Email.equals(email)){ return; }
		general_Shop_Infomation_Email = email;
		isModify = true;
	}//设置:Email

	private String general_Shop_Infomation_Tel = "";//固定电话
	public String getGeneral_Shop_Infomation_Tel(){ return general_Shop_Infomation_Tel; }//获取:固定电话
	public void setGeneral_Shop_Infomation_Tel(String tel){
		if (isReadOnly || general_Shop_Infomation_Tel.equals(tel)){ return; }
		general_Shop_Infomation_Tel = tel;
		isModify = true;
	}//设置:固定电话

	/**
	 * Device type is an int defaulting to 0. This class defines no mapping from numbers to roles,
	 * so any int is stored.
	 */
	private int general_Model_Type = 0;//设备类型
	public int getGeneral_Model_Type(){ return general_Model_Type; }//获取:服务器或客户端
	public void setGeneral_Model_Type(int type){
		if (isReadOnly || general_Model_Type == type){ return; }
		general_Model_Type = type;
		isModify = true;
	}//设置:服务器或客户端

	/**
	 * Boolean companion to the host server address below. The two are saved independently, so
	 * turning this off keeps the stored address.
	 */
	private boolean general_Model_IsHost = false;//是否使用服务器地址
	public boolean getGeneral_Model_IsHost(){ return general_Model_IsHost; }//获取:是否使用服务器地址
	public void setGeneral_Model_IsHost(boolean isHost){
		if (isReadOnly || general_Model_IsHost == isHost){ return; }
		general_Model_IsHost = isHost;
		isModify = true;
	}//设置:是否使用服务器地址

	private String general_Model_Link_Company = "Sydara";//机构-公司
	/**
	 * Link settings are stored at Application/General/Model/Link/Company, File, Soft and
	 * IsAutoRun; the first three are strings and the last is a boolean.
	 */
	public String getGeneral_Model_Link_Company(){ return general_Model_Link_Company; }//获取:机构-公司
	public void setGeneral_Model_Link_Company(String company){
		if (isReadOnly || general_Model_Link_Company.equals(company)){ return; }
		general_Model_Link_Company = company;
		isModify = true;
	}//设置:机构-公司

	private String general_Model_Link_File = "";//机构
	public String getGeneral_Model_Link_File(){ return general_Model_Link_File; }//获取:机构
	public void setGeneral_Model_Link_File(String file){
		if (isReadOnly || general_Model_Link_File.equals(file)){ return; }
		general_Model_Link_File = file;
		isModify = true;
	}//设置:机构

	private String general_Model_Link_Soft = "";//软件
	public String getGeneral_Model_Link_Soft(){ return general_Model_Link_Soft; }//获取:软件
	public void setGeneral_Model_Link_Soft(String soft){
		if (isReadOnly || general_Model_Link_Soft.equals(soft)){ return; }
		general_Model_Link_Soft = soft;
		isModify = true;
	}//设置:软件

	private boolean general_Model_Link_IsAutoRun = false;//是否启动上次开机服务
	public boolean getGeneral_Model_Link_IsAutoRun(){ return general_Model_Link_IsAutoRun; }//获取:isAutoRun
	public void setGeneral_Model_Link_IsAutoRun(boolean isAutoRun){
		if (isReadOnly || general_Model_Link_IsAutoRun == isAutoRun){ return; }
		general_Model_Link_IsAutoRun = isAutoRun;
		isModify = true;
	}//设置:isAutoRun

	private String general_Model_Interface_Protrol = "Flink";//插件类型
	/**
	 * Interface settings are stored under Application/General/Model/Interface: Protrol and Watch
	 * as strings, IsModify as a boolean.
	 */
	public String getGeneral_Model_Interface_Protrol(){ return general_Model_Interface_Protrol; }//获取:插件类型
	public void setGeneral_Model_Interface_Protrol(String protrol){
		if (isReadOnly || general_Model_Interface_Protrol.equals(protrol)){ return; }
		general_Model_Interface_Protrol = protrol;
		isModify = true;
	}//设置:插件类型

	private String general_Model_Interface_Watch = "";//数据安全监控
	public String getGeneral_Model_Interface_Watch(){ return general_Model_Interface_Watch; }//获取:数据安全监控
	public void setGeneral_Model_Interface_Watch(String watch){
		if (isReadOnly || (general_Model_Interface_Watch.equals(watch))){ return; }
		general_Model_Interface_Watch = watch;
		isModify = true;
	}//设置:数据安全监控

	private boolean general_Model_Interface_IsModify = false;//是否需要启动修改拦截
	public boolean getGeneral_Model_Interface_IsModify(){ return general_Model_Interface_IsModify; }//获取:是否需要修改拦截
	/**
	 * The parameter is named isModify and hides the dirty flag, which is why the flag is set
	 * through this.isModify. Without the prefix, the assignment would go to the parameter and the
	 * change would never be saved.
	 */
	public void setGeneral_Model_Interface_IsModify(boolean isModify){
		if (isReadOnly || general_Model_Interface_IsModify == isModify){ return; }
		general_Model_Interface_IsModify = isModify;
		this.isModify = true;
	}//设置:是否需要修改拦截

	/**
	 * Default server address string, used until the file or a setter supplies another. Like the
	 * other string settings it is compared with equals.
	 */
	private String general_Model_Client_HostServer = "http://local/LinkTintServer";//客户端-主机服务器地址
	public String getGeneral_Model_Client_HostServer(){ return general_Model_Client_HostServer; }//获取:主机服务器地址
	public void setGeneral_Model_Client_HostServer(String hostServer){
		if (isReadOnly || (general_Model_Client_HostServer.equals(hostServer))){ return; }
		general_Model_Client_HostServer = hostServer;
		isModify = true;
	}//设置:主机服务器地址

	/**
	 * Defaults to true; it is one of the few Model switches that start enabled.
	 */
	private boolean general_Model_Manual_IsColorantInfo = true;//服务-手动-是否获取色精容量
	public boolean getGeneral_Model_Manual_IsColorantInfo(){ return general_Model_Manual_IsColorantInfo; }//获取:服务-手动-是否获取色精容量
	public void setGeneral_Model_Manual_IsColorantInfo(boolean isColorantInfo){
		if (isReadOnly || general_Model_Manual_IsColorantInfo == isColorantInfo){ return; }
		general_Model_Manual_IsColorantInfo = isColorantInfo;
		isModify = true;
	}//设置:服务-手动-是否获取色精容量

	/**
	 * The wait and purge times default to 15 and 72. No units are defined in this class, and any
	 * int is accepted.
	 */
	private int general_Model_Manual_WaitTime = 15;//服务-手动-振荡等待时间
	public int getGeneral_Model_Manual_WaitTime(){ return general_Model_Manual_WaitTime; }//获取:服务-手动-振荡等待时间
	public void setGeneral_Model_Manual_WaitTime(int waitTime){
		if (isReadOnly || general_Model_Manual_WaitTime == waitTime){ return; }
		general_Model_Manual_WaitTime = waitTime;
		isModify = true;
	}//设置:服务-手动-振荡等待时间

	private int general_Model_Manual_TimePurge = 72;//服务-手动-定时冲洗时间
	public int getGeneral_Model_Manual_TimePurge(){ return general_Model_Manual_TimePurge; }//获取:服务-手动-定时冲洗时间
	public void setGeneral_Model_Manual_TimePurge(int timePurge){
		if (isReadOnly || general_Model_Manual_TimePurge == timePurge){ return; }
		general_Model_Manual_TimePurge = timePurge;
		isModify = true;
	}//设置:服务-手动-定时冲洗时间

	//常用-程序
	private String general_App_SoftVersion = "3.0.5.66972";//软件版本
	public String getGeneral_App_SoftVersion(){ return general_App_SoftVersion; }//获取:软件版本
	public void setGeneral_App_SoftVersion(String softVersion){
		if(isReadOnly || general_App_SoftVersion.equals(softVersion)){ return; }
		general_App_SoftVersion = softVersion;
		isModify = true;
	}//设置:软件版本
	
	private String general_App_CompiledDate = "2015-01-01 00:00:00";//编译日期
	public String getGeneral_App_CompiledDate(){ return general_App_CompiledDate; }//获取:编译日期
	public void setGeneral_App_CompiledDate(String compiledDate){
		if(isReadOnly || general_App_CompiledDate.equals(compiledDate)){ return; }
		general_App_CompiledDate = compiledDate;
		isModify = true;
	}//设置:编译日期
	
	private boolean general_App_IsCompiledDate = false;//是否显示编译日期
	public boolean getGeneral_App_IsCompiledDate(){ return general_App_IsCompiledDate; }//获取:是否显示编译日期
	public void setGeneral_App_IsCompiledDate(boolean isCompiledDate){
		if(isReadOnly || general_App_IsCompiledDate == isCompiledDate){ return; }
		general_App_IsCompiledDate = isCompiledDate;
		isModify = true;
	}//设置:是否显示编译日期
	
	private boolean general_App_AutoRun = true;//开机启动
	public boolean getGeneral_App_AutoRun(){ return general_App_AutoRun; }//获取:开机启动
	public void setGeneral_App_AutoRun(boolean autoRun){
		if (isReadOnly || general_App_AutoRun == autoRun){ return; }
		general_App_AutoRun = autoRun;
		isModify = true;
	}//设置:开机启动
	
	/**
	 * Holds either an explicit tag such as en-US or the marker System. An empty value is treated
	 * as unset, and the getter below rewrites it to System.
	 */
	private String general_App_Language = "en-US";//语言
	/**
	 * Unlike the other getters, this one can write. An empty value switches the singleton to
	 * writable, stores System and saves; a System value is then expanded from the device's current
	 * locale.
	 */
	public String getGeneral_App_Language() {
		if(general_App_Language.equals("")){
			// setReadOnly(false) reloads from file when it flips the flag, so the setter that
			// follows works on freshly read fields. If the object was already writable, no reload
			// happens.
			Instance(context).setReadOnly(false);
			setGeneral_App_Language("System");
			// Any exception from Save is swallowed here. The getter then carries on with whatever
			// general_App_Language holds at that point.
			try {
				Instance(context).Save();
			} catch (Exception e) { }
		}
		// For System, a device locale with language en and country US yields en-US. A locale
		// without a country yields en- with a trailing hyphen.
		if(general_App_Language.equals("System")){
			Locale locale =context.getResources().getConfiguration().locale;
			String language = locale.getLanguage() + "-" + locale.getCountry();
			return language;
		}
		return general_App_Language;
	}//获取:语言
	/**
	 * Returns the raw stored value without expansion, so System or an empty string comes back
	 * unchanged.
	 */
	public String getGeneral_App_SystemLanguage() {
		return general_App_Language;
	}
	public void setGeneral_App_Language(String language) {
		if (isReadOnly || general_App_Language.equals(language)) {
			return;
		}
		general_App_Language = language;
		isModify = true;
	}//设置:语言
	
	private String general_App_DataLanguage = "";//数据语言
	/**
	 * Data language is a separate string from the interface language. It defaults to empty and is
	 * never expanded from the device locale.
	 */
	public String getGeneral_App_DataLanguage(){ return general_App_DataLanguage; }//获取:数据语言
	public void setGeneral_App_DataLanguage(String language){
		if (isReadOnly || general_App_DataLanguage.equals(language)){ return; }
		general_App_DataLanguage = language;
		isModify = true;
	}//设置:数据语言
	
	private String general_App_DefaultBrand = "";//默认品牌
	public String getGeneral_App_DefaultBrand(){ return general_App_DefaultBrand; }//获取:默认品牌
	public void setGeneral_App_DefaultBrand(String defaultBrand){
		if (isReadOnly || general_App_DefaultBrand.equals(defaultBrand)){ return; }
		general_App_DefaultBrand = defaultBrand;
		isModify = true;
	}//设置:默认品牌
	
	private String general_App_DefaultProduct = "";//默认产品
	public String getGeneral_App_DefaultProduct(){ return general_App_DefaultProduct; }//获取:默认产品
	public void setGeneral_App_DefaultProduct(String defaultProduct){
		if (isReadOnly || general_App_DefaultProduct.equals(defaultProduct)){ return; }
		general_App_DefaultProduct = defaultProduct;
		isModify = true;
	}//设置:默认产品
	
	private String general_App_DefaultRegion = "";//默认区域
	public String getGeneral_App_DefaultRegion(){ return general_App_DefaultRegion; }//获取:默认区域
	public void setGeneral_App_DefaultRegion(String region){
		if (isReadOnly || general_App_DefaultRegion.equals(region)){ return; }
		general_App_DefaultRegion = region;
		isModify = true;
	}//设置:默认区域
	
	private String general_App_Stheme = "";//系统主题
	public String getGeneral_App_Stheme(){ return general_App_Stheme; }//获取:系统主题
	public void setGeneral_App_Stheme(String stheme){
		if (isReadOnly || general_App_Stheme.equals(stheme)){ return; }
		general_App_Stheme = stheme;	
		isModify = true;
	}//设置:系统主题
	
	/**
	 * Module and printer type are plain ints defaulting to 0; the class defines no named values
	 * for them.
	 */
	private int general_App_Module = 0;//模块
	public int getGeneral_App_Module(){ return general_App_Module; }//获取:模块
	public void setGeneral_App_Module(int module){
		if (isReadOnly || general_App_Module == module){ return; }
		general_App_Module = module;
		isModify = true;
	}//设置:模块
	
	private String general_App_Printer = "";//默认打印机
	public String getGeneral_App_Printer(){ return general_App_Printer; }//获取:默认打印机
	public void setGeneral_App_Printer(String printer){
		if (isReadOnly || general_App_Printer.equals(printer)){ return; }
		general_App_Printer = printer;
		isModify = true;
	}//设置:默认打印机
	
	private int general_App_Printer_Type = 0;//打印机类型
	public int getGeneral_App_Printer_Type(){ return general_App_Printer_Type; }//获取:打印机类型
	public void setGeneral_App_Printer_Type(int type){
		if (isReadOnly || general_App_Printer_Type == type){ return; }
		general_App_Printer_Type = type;
		isModify = true;
	}//设置:打印机类型
	
	/**
	 * The printer model is a string defaulting to 5801, read from and written to
	 * Application/General/App/PrinterModel.
	 */
	private String general_App_Printer_Model = "5801";//打印机型号
	public String getGeneral_App_Printer_Model(){ return general_App_Printer_Model; }//获取:打印机型号
	public void setGeneral_App_Printer_Model(String model){
		if (isReadOnly || general_App_Printer_Model == model){ return; }
		general_App_Printer_Model = model;
		isModify = true;
	}//设置:打印机型号
	
	/**
	 * Text size is a double multiplier starting at 1. The setter compares with ==, so passing 1.0
	 * when 1 is stored counts as no change.
	 */
	private double general_App_TextSizeRate = 1;//字体大小
	public double getGeneral_App_TextSizeRate(){ return general_App_TextSizeRate; }//获取:字体大小
	public void setGeneral_App_TextSizeRate(double type){
		if (isReadOnly || general_App_TextSizeRate == type){ return; }
		general_App_TextSizeRate = type;
		isModify = true;
	}//设置:字体大小
	
	private boolean general_App_Printer_View = true;//配方单打印显示
	public boolean getGeneral_App_Printer_View(){ return general_App_Printer_View; }//获取:配方单打印显示
	public void setGeneral_App_Printer_View(boolean view){
		if (isReadOnly || general_App_Printer_View == view){ return; }
		general_App_Printer_View = view;
		isModify = true;
	}//设置:配方单打印显示
	
	/**
	 * Defaults to 30 for the detail page setting; it is stored as an int with no bounds.
	 */
	private int general_App_InfoPage = 30;//详细页面
	public int getGeneral_App_InfoPage(){ return general_App_InfoPage; }//获取:详细页面
	public void setGeneral_App_InfoPage(int infoPage){
		if (isReadOnly || general_App_InfoPage == infoPage){ return; }
		general_App_InfoPage = infoPage;
		isModify = true;
	}//设置:详细页面
	
	private boolean general_App_IsBackUp = false;//是否备份
	public boolean getGeneral_App_IsBackUp(){ return general_App_IsBackUp; }//获取:是否备份
	public void setGeneral_App_IsBackUp(boolean isBackUp){
		if (isReadOnly || general_App_IsBackUp == isBackUp){ return; }
		general_App_IsBackUp = isBackUp;
		isModify = true;
	}//设置:是否备份
	
	//调色-配方
	private boolean tint_Formula_IsTranslate = false;//是否显示代码
	/**
	 * The tint formula switches below are booleans, each read from and written to its own element
	 * under Application/Tint/Formula, for example Application/Tint/Formula/IsTranslate.
	 */
	public boolean getTint_Formula_IsTranslate(){ return tint_Formula_IsTranslate; }//获取:是否显示代码
	public void setTint_Formula_IsTranslate(boolean isTranslate){
		if (isReadOnly || tint_Formula_IsTranslate == isTranslate){ return; }
		tint_Formula_IsTranslate = isTranslate;
		isModify = true;
	}//设置:是否显示代码
	
	private boolean tint_Formula_IsShowVOC = false;//是否显示VOC
	public boolean getTint_Formula_IsShowVOC(){ return tint_Formula_IsShowVOC; }//获取:是否显示VOC
	public void setTint_Formula_IsShowVOC(boolean isShowVOC){
		if (isReadOnly || tint_Formula_IsShowVOC == isShowVOC){ return; }
		tint_Formula_IsShowVOC = isShowVOC;
		isModify = true;
	}//设置:是否显示VOC
	
	private boolean tint_Formula_IsBasePaint = false;//是否重置基材
	public boolean getTint_Formula_IsBasePaint(){ return tint_Formula_IsBasePaint; }//获取:是否重置基材
	public void setTint_Formula_IsBasePaint(boolean isBasePaint){
		if (isReadOnly || tint_Formula_IsBasePaint == isBasePaint){ return; }
		tint_Formula_IsBasePaint = isBasePaint;
		isModify = true;
	}//设置:是否重置基材
	
	/**
	 * The setters here change class-level state, so the new value shows through any instance. It
	 * is persisted only when the instance being edited is saved.
	 */
	public boolean getTint_Formula_IsScanService(){ return tint_formula_IsScanService; }//获取:是否使用扫描枪
	public void setTint_Formula_IsScanService(boolean isScanService){
		if (isReadOnly || tint_formula_IsScanService == isScanService){ return; }
		tint_formula_IsScanService = isScanService;
		isModify = true;
	}//设置:是否使用扫描枪
	
	public boolean getTint_Formula_IsPrintPreview(){ return tint_formula_IsPrintPreview; }//获取:是否打印预览
	public void setTint_Formula_IsPrintPreview(boolean isPrintPreview){
		if (isReadOnly || tint_formula_IsPrintPreview == isPrintPreview){ return; }
		tint_formula_IsPrintPreview = isPrintPreview;
		isModify = true;
	}//设置:是否打印预览
	
	private boolean tint_Formula_IsDetail = false;//是否显示详细
	public boolean getTint_Formula_IsDetail(){ return tint_Formula_IsDetail; }//获取:是否显示详细
	public void setTint_Formula_IsDetail(boolean isDetail){
		if (isReadOnly || tint_Formula_IsDetail == isDetail){ return; }
		tint_Formula_IsDetail = isDetail;
		isModify = true;
	}//设置:是否显示详细
	
	/**
	 * Can amount is a double defaulting to 1, paired with the can unit below, which defaults to L.
	 * The two are saved as separate nodes, so changing one does not convert the other.
	 */
	private double tint_Formula_CanAmount = 1;//罐容量
	public double getTint_Formula_CanAmount(){ return tint_Formula_CanAmount; }//获取:罐容量
	public void setTint_Formula_CanAmount(double amount){
		if (isReadOnly || tint_Formula_CanAmount == amount){ return; }
		tint_Formula_CanAmount = amount;
		isModify = true;
	}//设置:罐容量
	
	/**
	 * The new-formula source id defaults to -1. It is held as a double, and the setter compares it
	 * exactly.
	 */
	private double tint_Formula_FormulaSourceId = -1;//新配方来源
	public double getTint_Formula_FormulaSourceId(){ return tint_Formula_FormulaSourceId; }//获取:新配方来源
	public void setTint_Formula_FormulaSourceId(double formulaSourceId){
		if (isReadOnly || tint_Formula_FormulaSourceId == formulaSourceId){ return; }
		tint_Formula_FormulaSourceId = formulaSourceId;
		isModify = true;
	}//设置:新配方来源

	
	private String tint_Formula_ScanAddress = "";//扫枪地址
	public String getTint_Formula_ScanAddress(){ return tint_Formula_ScanAddress; }//获取:扫枪地址
	public void setTint_Formula_ScanAddress(String adress){
		if (isReadOnly || tint_Formula_ScanAddress == adress){ return; }
		tint_Formula_ScanAddress = adress;
		isModify = true;
	}//设置:扫枪地址
	
	private String tint_Formula_CanUnit = "L";//单位
	public String getTint_Formula_CanUnit(){ return tint_Formula_CanUnit; }//获取:单位
	public void setTint_Formula_CanUnit(String unit){
		if (isReadOnly || tint_Formula_CanUnit.equals(unit)){ return; }
		tint_Formula_CanUnit = unit;
		isModify = true;
	}//设置:单位
	
	/**
	 * The colorant display unit defaults to G, independent of the can unit.
	 */
	private String tint_Formula_ColorantUnit = "G";//色精显示单位
	public String getTint_Formula_ColorantUnit(){ return tint_Formula_ColorantUnit; }//获取:色精显示单位
	public void setTint_Formula_ColorantUnit(String unit){
		if (isReadOnly || tint_Formula_ColorantUnit.equals(unit)){ return; }
		tint_Formula_ColorantUnit = unit;
		isModify = true;
	}//设置:色精显示单位
	
	/**
	 * Defaults to true and is stored at Application/Tint/Formula/IsAutoSelect.
	 */
	private boolean tint_Formula_IsAutoSelect = true;//是否自动选择颜色
	public boolean getTint_Formula_IsAutoSelect(){ return tint_Formula_IsAutoSelect; }//获取:是否自动选择颜色
	public void setTint_Formula_IsAutoSelect(boolean isTranslate){
		if (isReadOnly || tint_Formula_IsAutoSelect == isTranslate){ return; }
		tint_Formula_IsAutoSelect = isTranslate;
		isModify = true;
	}//设置:是否自动选择颜色
	
	/**
	 * The only setting getter in the class named with is rather than get.
	 */
	private boolean tint_Formula_FormulaSource = false;//配方来源
	public boolean isTint_Formula_FormulaSource(){ return tint_Formula_FormulaSource; }//获取:配方来源
	public void setTint_Formula_FormulaSource(boolean formulaSource){
		if (isReadOnly || tint_Formula_FormulaSource == formulaSource){ return; }
		tint_Formula_FormulaSource = formulaSource;
		isModify = true;
	}//设置:配方来源
	
	private boolean tint_Formula_IsClick = true;//显示修改
	/**
	 * Defaults to true; stored at Application/Tint/Formula/IsClick.
	 */
	public boolean getTint_Formula_IsClick(){ return tint_Formula_IsClick; }//获取:显示修改
	public void setTint_Formula_IsClick(boolean isClick){
		if (isReadOnly || tint_Formula_IsClick == isClick){ return; }
		tint_Formula_IsClick = isClick;
		isModify = true;
	}//设置:显示修改
	
	private boolean tint_IsJumpJob = true;//是否跳转
	/**
	 * Jump and auto-back both default to true and live at Application/Tint/Formula/IsJumpJob and
	 * Application/Tint/Formula/IsAutoBack.
	 */
	public boolean getTint_IsJumpJob(){ return tint_IsJumpJob; }//获取:是否跳转
	public void setTint_IsJumpJob(boolean isJumpJob){
		if (isReadOnly || tint_IsJumpJob == isJumpJob){ return; }
		tint_IsJumpJob = isJumpJob;
		isModify = true;
	}//设置:是否跳转
	
	private boolean tint_IsAutoBack = true;//是否返回
	public boolean getTint_IsAutoBack(){ return tint_IsAutoBack; }//获取:是否返回
	public void setTint_IsAutoBack(boolean isAutoBack){
		if (isReadOnly || tint_IsAutoBack == isAutoBack){ return; }
		tint_IsAutoBack = isAutoBack;
		isModify = true;
	}//设置:是否返回
	
	private boolean tint_IsShowSeriesProduct = false;//是否显示产品的系列
	public boolean getTint_IsShowSeriesProduct(){ return tint_IsShowSeriesProduct; }//获取:是否显示产品的系列
	public void setTint_IsShowSeriesProduct(boolean isShowSeriesProduct){
		if (isReadOnly || tint_IsShowSeriesProduct == isShowSeriesProduct){ return; }
		tint_IsShowSeriesProduct = isShowSeriesProduct;
		isModify = true;
	}//设置:是否显示产品的系列
	
	private boolean tint_IsLimitAmount = true;//是否限制容量
	/**
	 * Defaults to true and is stored at Application/Tint/Formula/IsLimitAmount, next to the MaxCan
	 * and MaxBarrel limits further down.
	 */
	public boolean getTint_IsLimitAmount(){ return tint_IsLimitAmount; }//获取:是否限制容量
	public void setTint_IsLimitAmount(boolean isLimitAmount){
		if (isReadOnly || tint_IsLimitAmount == isLimitAmount){ return; }
		tint_IsLimitAmount = isLimitAmount;
		isModify = true;
	}//设置:是否限制容量
	
	private boolean tint_IsPrintShopInfo = false;//是否打印商店信息
	public boolean getTint_IsPrintShopInfo(){ return tint_IsPrintShopInfo; }//获取:是否打印商店信息
	public void setTint_IsPrintShopInfo(boolean isPrintShopInfo){
		if (isReadOnly || tint_IsPrintShopInfo == isPrintShopInfo){ return; }
		tint_IsPrintShopInfo = isPrintShopInfo;
		isModify = true;
	}//设置:是否打印商店信息
	
	private boolean tint_IsDoublePrice = false;//双击价格是否打开价格设置
	public boolean getTint_IsDoublePrice(){ return tint_IsDoublePrice; }//获取:双击价格是否打开价格设置
	public void setTint_IsDoublePrice(boolean isDoublePrice){
		if (isReadOnly || tint_IsDoublePrice == isDoublePrice){ return; }
		tint_IsDoublePrice = isDoublePrice;
		isModify = true;
	}//设置:双击价格是否打开价格设置
	
	private boolean tint_IsBitmapMode = true;//打印配方单是否采用图像模式
	/**
	 * Defaults to true; persisted at Application/Tint/Formula/IsBitmapMode.
	 */
	public boolean getTint_IsBitmapMode(){ return tint_IsBitmapMode; }//获取:打印配方单是否采用图像模式
	public void setTint_IsBitmapMode(boolean isBitmapMode){
		if (isReadOnly || tint_IsBitmapMode == isBitmapMode){ return; }
		tint_IsBitmapMode = isBitmapMode;
		isModify = true;
	}//设置:打印配方单是否采用图像模式
	

	private boolean tint_HideUnallocatedColorant = false;//隐藏未分配色精
	public boolean getTint_HideUnallocatedColorant(){ return tint_HideUnallocatedColorant; }//获取:隐藏未分配色精
	public void setTint_HideUnallocatedColorant(boolean hideUnallocatedColorant){
		if (isReadOnly || tint_HideUnallocatedColorant == hideUnallocatedColorant){ return; }
		tint_HideUnallocatedColorant = hideUnallocatedColorant;
		isModify = true;
	}//设置:隐藏未分配色精
	
	/**
	 * Unlike the unallocated-colorant switch above, this one starts true.
	 */
	private boolean tint_HideNoFormulaColor = true;//隐藏没有配方颜色
	public boolean getTint_HideNoFormulaColor(){ return tint_HideNoFormulaColor; }//获取:隐藏没有配方颜色
	public void setTint_HideNoFormulaColor(boolean hideNoFormulaColor){
		if (isReadOnly || tint_HideNoFormulaColor == hideNoFormulaColor){ return; }
		tint_HideNoFormulaColor = hideNoFormulaColor;
		isModify = true;
	}//设置:隐藏没有配方颜色
	
	private boolean tint_IsAutoMatching = false;//自动匹配此颜色
	public boolean getTint_IsAutoMatching(){ return tint_IsAutoMatching; }//获取:自动匹配此颜色
	public void setTint_IsAutoMatching(boolean isAutoMatching){
		if (isReadOnly || tint_IsAutoMatching == isAutoMatching){ return; }
		tint_IsAutoMatching = isAutoMatching;
		isModify = true;
	}//设置:自动匹配此颜色
	
	/**
	 * Default text is given as Unicode escapes. There is no setter and WriteSeting never writes
	 * this value, so only the file can change it, and saving leaves its node as it was.
	 */
	private String tint_OnSiteFormula = "\u941c\u677f\u6e80\u95b0\u5d86\u67df";//现场配方
	public String getTint_OnSiteFormula(){ return tint_OnSiteFormula; }//获取:现场配方
	
	/**
	 * Same handling as the on-site string: loaded from the file and never written back by this
	 * class.
	 */
	private String tint_LaboratoryFormula = "\u7039\u70ba\u7359\u7039\u3089\u53a4\u93c2\ufffd";//实验系统配方
	public String getTint_LaboratoryFormula(){ return tint_LaboratoryFormula; }//获取:实验系统配方
	
	private boolean tint_IsShowRGB = true;//是否显示颜色
	/**
	 * The parameter shares the field's name, hence the this. prefix. The value is stored at
	 * Application/Tint/Formula/IsShowRGB.
	 */
	public boolean getTint_IsShowRGB(){ return tint_IsShowRGB; }//获取:是否显示颜色
	public void setTint_IsShowRGB(boolean tint_IsShowRGB){
		if (isReadOnly || this.tint_IsShowRGB == tint_IsShowRGB){ return; }
		this.tint_IsShowRGB = tint_IsShowRGB;
		isModify = true;
	}//设置:是否显示颜色
	
	private boolean tint_IsShowSource = false;//是否来源配方
	public boolean getTint_IsShowSource(){ return tint_IsShowSource; }//获取:是否来源配方
	public void setTint_IsShowSource(boolean tint_IsShowSource){
		if (isReadOnly || this.tint_IsShowSource == tint_IsShowSource){ return; }
		this.tint_IsShowSource = tint_IsShowSource;
		isModify = true;
	}//设置:是否来源配方
	
	private boolean tint_Dispenser_IsPrint = false;//调色-配方-电子泵-显示配方-提示框-打印
	/**
	 * Defaults to false; stored under the Dispenser group rather than Formula, at
	 * Application/Tint/Dispenser/IsPrint.
	 */
	public boolean getTint_Dispenser_IsPrint(){ return tint_Dispenser_IsPrint; }//获取:调色-配方-电子泵-显示配方-提示框-打印
	public void setTint_Dispenser_IsPrint(boolean isPrint){
		if (isReadOnly || tint_Dispenser_IsPrint == isPrint){ return; }
		tint_Dispenser_IsPrint = isPrint;
		isModify = true;
	}//设置:调色-配方-电子泵-显示配方-提示框-打印
	
	/**
	 * Stored as a string defaulting to 0 rather than as a boolean, so callers receive the text as
	 * it appears in the file.
	 */
	private String tint_Dispenser_ShowFillFullBtn = "0";//调色-配方-按钮是否显示
	public String getTint_Dispenser_ShowFillFullBtn(){ return tint_Dispenser_ShowFillFullBtn; }//获取:调色-配方-按钮是否显示
	public void setTint_Dispenser_ShowFillFullBtn(String showFillFullBtn){
		if (isReadOnly || tint_Dispenser_ShowFillFullBtn == showFillFullBtn){ return; }
		tint_Dispenser_ShowFillFullBtn = showFillFullBtn;
		isModify = true;
	}//设置:调色-配方-按钮是否显示
	
	private boolean tint_Formula_IsShowFormulaName = false;//是否显示配方名
	public boolean getTint_Formula_IsShowFormulaName(){ return tint_Formula_IsShowFormulaName; }//获取:是否显示配方名
	public void setTint_Formula_IsShowFormulaName(boolean isShowFormulaName){
		if (isReadOnly || tint_Formula_IsShowFormulaName == isShowFormulaName){ return; }
		tint_Formula_IsShowFormulaName = isShowFormulaName;
		isModify = true;
	}//设置:是否显示配方名
	
	private boolean tint_Formula_IsProductRate = false;//是否显示产品色板
	public boolean getTint_Formula_IsProductRate(){ return tint_Formula_IsProductRate; }//获取:是否显示产品色板
	public void setTint_Formula_IsProductRate(boolean isProductRate){
		if (isReadOnly || tint_Formula_IsProductRate == isProductRate){ return; }
		tint_Formula_IsProductRate = isProductRate;
		isModify = true;
	}//设置:是否显示产品色板
	
	/**
	 * The maintenance unit defaults to L and is kept separately from the can unit.
	 */
	private String tint_Formula_MaintenanceUnit = "L";//控制容量单位
	public String getTint_Formula_MaintenanceUnit(){ return tint_Formula_MaintenanceUnit; }//获取:控制容量单位
	public void setTint_Formula_MaintenanceUnit(String maintenanceUnit){
		if (isReadOnly || tint_Formula_MaintenanceUnit.equals(maintenanceUnit)){ return; }
		tint_Formula_MaintenanceUnit = maintenanceUnit;
		isModify = true;
	}//设置:控制容量单位
	
	/**
	 * Max cans defaults to 100000 and is a double, while max barrels defaults to 100 and is an
	 * int.
	 */
	private double tint_Formula_Limit_MaxCan = 100000;//调色-配方-限制-最大罐数
	public double getTint_Formula_Limit_MaxCan(){ return tint_Formula_Limit_MaxCan; }//获取:调色-配方-限制-最大罐数
	public void setTint_Formula_Limit_MaxCan(double limitMaxCan){
		if (isReadOnly || tint_Formula_Limit_MaxCan == limitMaxCan){ return; }
		tint_Formula_Limit_MaxCan = limitMaxCan;
		isModify = true;
	}//设置:调色-配方-限制-最大罐数
	
	private int tint_Formula_Limit_MaxBarrel = 100;//调色-配方-限制-最大桶数
	public int getTint_Formula_Limit_MaxBarrel(){ return tint_Formula_Limit_MaxBarrel; }//获取:调色-配方-限制-最大桶数
	public void setTint_Formula_Limit_MaxBarrel(int limitMaxBarrel){
		if (isReadOnly || tint_Formula_Limit_MaxBarrel == limitMaxBarrel){ return; }
		tint_Formula_Limit_MaxBarrel = limitMaxBarrel;
		isModify = true;
	}//设置:调色-配方-限制-最大桶数
	
	private boolean tint_Formula_Format_IsEnabled = false;//调色-配方-格式
	public boolean getTint_Formula_Format_IsEnabled(){ return tint_Formula_Format_IsEnabled; }//获取:调色-配方-格式
	public void setTint_Formula_Format_IsEnabled(boolean isEnabled){
		if (isReadOnly || tint_Formula_Format_IsEnabled == isEnabled){ return; }
		tint_Formula_Format_IsEnabled = isEnabled;
		isModify = true;
	}//设置:调色-配方-格式
	
	private String tint_Formula_Format_Name = "";//调色-配方-格式-名称
	public String getTint_Formula_Format_Name(){ return tint_Formula_Format_Name; }//获取:调色-配方-格式-名称
	public void setTint_Formula_Format_Name(String name){
		if (isReadOnly || tint_Formula_Format_Name.equals(name)){ return; }
		tint_Formula_Format_Name = name;
		isModify = true;
	}//设置:调色-配方-格式-名称
	
	private boolean tint_Formula_Format_IsInput = false;//调色-配方-格式-是否输入模式
	public boolean getTint_Formula_Format_IsInput(){ return tint_Formula_Format_IsInput; }//获取:调色-配方-格式-是否输入模式
	public void setTint_Formula_Format_IsInput(boolean isInput){
		if (isReadOnly || tint_Formula_Format_IsInput == isInput){ return; }
		tint_Formula_Format_IsInput = isInput;
		isModify = true;
	}//设置:调色-配方-格式-是否输入模式
	
	/**
	 * The default is a fixed text value. The class only stores it, compares it with equals and
	 * persists it.
	 */
	private String tint_Formula_Price_Unit = "D01FD9B01E9DDE8BD3DC247AFBFB7218";//调色-配方-价格-单位
	public String getTint_Formula_Price_Unit(){ return tint_Formula_Price_Unit; }//获取:调色-配方-价格-单位
	public void setTint_Formula_Price_Unit(String priceUnit){
		if (isReadOnly || tint_Formula_Price_Unit.equals(priceUnit)){ return; }
		tint_Formula_Price_Unit = priceUnit;
		isModify = true;
	}//设置:调色-配方-价格-单位
	
	private boolean tint_Formula_Price_IsButton = true;//调色-配方-价格-按钮
	/**
	 * The price switches default mostly to true: the button, shortcut, display, discount and
	 * cost-price settings start enabled, while trade, selling, tax and currency start disabled.
	 */
	public boolean getTint_Formula_Price_IsButton(){ return tint_Formula_Price_IsButton; }//获取:调色-配方-价格-按钮
	public void setTint_Formula_Price_IsButton(boolean isPriceButton){
		if (isReadOnly || tint_Formula_Price_IsButton == isPriceButton){ return; }
		tint_Formula_Price_IsButton = isPriceButton;
		isModify = true;
	}//设置:调色-配方-价格-按钮
	
	private boolean tint_Formula_Price_IsShortcut = true;//快捷方式
	public boolean getTint_Formula_Price_IsShortcut(){ return tint_Formula_Price_IsShortcut; }//获取:快捷方式
	public void setTint_Formula_Price_IsShortcut(boolean isPriceShortcut){
		if (isReadOnly || tint_Formula_Price_IsShortcut == isPriceShortcut){ return; }
		tint_Formula_Price_IsShortcut = isPriceShortcut;
		isModify = true;
	}//设置:快捷方式
	
	private boolean tint_Formula_Price_IsDisplay = true;//调色-配方-价格-默认显示
	public boolean getTint_Formula_Price_IsDisplay(){ return tint_Formula_Price_IsDisplay; }//获取:调色-配方-价格-默认显示
	public void setTint_Formula_Price_IsDisplay(boolean isDisplay){
		if (isReadOnly || tint_Formula_Price_IsDisplay == isDisplay){ return; }
		tint_Formula_Price_IsDisplay = isDisplay;
		isModify = true;
	}//设置:调色-配方-价格-默认显示
	
	private boolean tint_Formula_Price_IsTrade = false;//调色-配方-批发价格
	public boolean getTint_Formula_Price_IsTrade(){ return tint_Formula_Price_IsTrade; }//获取:调色-配方-批发价格
	public void setTint_Formula_Price_IsTrade(boolean isTrade){
		if (isReadOnly || tint_Formula_Price_IsTrade == isTrade){ return; }
		tint_Formula_Price_IsTrade = isTrade;
		isModify = true;
	}//设置:调色-配方-批发价格
	
	private boolean tint_Formula_Price_IsSelling = false;//调色-配方-零售价格
	public boolean getTint_Formula_Price_IsSelling(){ return tint_Formula_Price_IsSelling; }//获取:调色-配方-零售价格
	public void setTint_Formula_Price_IsSelling(boolean isSelling){
		if (isReadOnly || tint_Formula_Price_IsSelling == isSelling){ return; }
		tint_Formula_Price_IsSelling = isSelling;
		isModify = true;
	}//设置:调色-配方-零售价格
	
	private boolean tint_Formula_Price_IsDiscount = true;//调色-配方-是否打折
	public boolean getTint_Formula_Price_IsDiscount(){ return tint_Formula_Price_IsDiscount; }//获取:调色-配方-是否打折
	public void setTint_Formula_Price_IsDiscount(boolean isDiscount){
		if (isReadOnly || tint_Formula_Price_IsDiscount == isDiscount){ return; }
		tint_Formula_Price_IsDiscount = isDiscount;
		isModify = true;
	}//设置:调色-配方-是否打折
	
	/**
	 * Pricing strategy defaults to 2. The int is stored as given, and its meaning is not defined
	 * in this class.
	 */
	private int tint_Formula_Price_PricingStrategy = 2;//调色-配方-计价策略
	public int getTint_Formula_Price_PricingStrategy(){ return tint_Formula_Price_PricingStrategy; }//获取:调色-配方-计价策略
	public void setTint_Formula_Price_PricingStrategy(int pricingStrategy){
		if (isReadOnly || tint_Formula_Price_PricingStrategy == pricingStrategy){ return; }
		tint_Formula_Price_PricingStrategy = pricingStrategy;
		isModify = true;
	}//设置:调色-配方-计价策略
	
	/**
	 * Price type has a getter but no setter, so its value comes only from
	 * Application/Tint/Formula/Price/Type in the file. WriteSeting still writes the loaded value
	 * back on each save.
	 */
	private int tint_Formula_Price_Type = 0;//调色-配方-价格设置
	public int getTint_Formula_Price_Type(){ return tint_Formula_Price_Type; }//获取:调色-配方-价格设置
	
	private String tint_Formula_Price_Password = "";//调色-配方-价格设置密码
	public String getTint_Formula_Price_Password(){ return tint_Formula_Price_Password; }//获取:调色-配方-价格设置密码
	public void setTint_Formula_Price_Password(String password){
		if (isReadOnly || tint_Formula_Price_Password == password){ return; }
		tint_Formula_Price_Password = password;
		isModify = true;
	}//设置:调色-配方-价格设置密码
	
	private boolean tint_Formula_Price_IsTax = false;//调色-配方-价格税率
	public boolean getTint_Formula_Price_IsTax(){ return tint_Formula_Price_IsTax; }//获取:调色-配方-价格税率
	public void setTint_Formula_Price_IsTax(boolean isTax){
		if (isReadOnly || tint_Formula_Price_IsTax == isTax){ return; }
		tint_Formula_Price_IsTax = isTax;
		isModify = true;
	}//设置:调色-配方-价格税率
	
	/**
	 * The tax value is a double starting at 0, paired with the IsTax switch above. Each is kept
	 * regardless of the other.
	 */
	private double tint_Formula_Price_Tax = 0;//调色-配方-价格税率值
	public double getTint_Formula_Price_Tax(){ return tint_Formula_Price_Tax; }//获取:调色-配方-价格税率值
	public void setTint_Formula_Price_Tax(double tax){
		if (isReadOnly || tint_Formula_Price_Tax == tax){ return; }
		tint_Formula_Price_Tax = tax;
		isModify = true;
	}//设置:调色-配方-价格税率值
	
	private boolean tint_Formula_Price_IsCurrency = false;//调色-配方-币种符号
	public boolean getTint_Formula_Price_IsCurrency(){ return tint_Formula_Price_IsCurrency; }//获取:调色-配方-币种符号
	public void setTint_Formula_Price_IsCurrency(boolean isCurrency){
		if (isReadOnly || tint_Formula_Price_IsCurrency == isCurrency){ return; }
		tint_Formula_Price_IsCurrency = isCurrency;
		isModify = true;
	}//设置:调色-配方-币种符号
	
	private boolean tint_Formula_Price_IsCostPrice = true;//调色-配方-成本价
	public boolean getTint_Formula_Price_IsCostPrice(){ return tint_Formula_Price_IsCostPrice; }//获取:调色-配方-成本价
	public void setTint_Formula_Price_IsCostPrice(boolean isCostPrice){
		if (isReadOnly || tint_Formula_Price_IsCostPrice == isCostPrice){ return; }
		tint_Formula_Price_IsCostPrice = isCostPrice;
		isModify = true;
	}//设置:调色-配方-成本价
	
	private boolean tint_Formula_Import_IsEmail = true;//调色-配方-导入-邮箱
	/**
	 * Defaults to true; the POP3 host, user name and password below are empty strings until set.
	 */
	public boolean getTint_Formula_Import_IsEmail(){ return tint_Formula_Import_IsEmail; }//获取:调色-配方-导入-邮箱
	public void setTint_Formula_Import_IsEmail(boolean isEmail){
		if (isReadOnly || tint_Formula_Import_IsEmail == isEmail){ return; }
		tint_Formula_Import_IsEmail = isEmail;
		isModify = true;
	}//设置:调色-配方-导入-邮箱
	
	private String tint_Formula_Import_Pop3Host = "";//调色-配方-导入POP3地址
	public String getTint_Formula_Import_Pop3Host(){ return tint_Formula_Import_Pop3Host; }//获取:调色-配方-导入POP3地址
	public void setTint_Formula_Import_Pop3Host(String pop3Host){
		if (isReadOnly || tint_Formula_Import_Pop3Host.equals(pop3Host)){ return; }
		tint_Formula_Import_Pop3Host = pop3Host;
		isModify = true;
	}//设置:调色-配方-导入POP3地址
	
	private String tint_Formula_Import_UserName = "";//调色-配方-导入邮箱用户名
	public String getTint_Formula_Import_UserName(){ return tint_Formula_Import_UserName; }//获取:调色-配方-导入邮箱用户名
	public void setTint_Formula_Import_UserName(String username){
		if (isReadOnly || tint_Formula_Import_UserName.equals(username)){ return; }
		tint_Formula_Import_UserName = username;
		isModify = true;
	}//设置:调色-配方-导入邮箱用户名
	
	private String tint_Formula_Import_PassWord = "";//调色-配方-导入邮箱密码
	public String getTint_Formula_Import_PassWord(){ return tint_Formula_Import_PassWord; }//获取:调色-配方-导入邮箱密码
	public void setTint_Formula_Import_PassWord(String password){
		if (isReadOnly || tint_Formula_Import_PassWord.equals(password)){ return; }
		tint_Formula_Import_PassWord = password;
		isModify = true;
	}//设置:调色-配方-导入邮箱密码
	
	/**
	 * The export format is a string compared with equals, stored at
	 * Application/Tint/Formula/Export/Type.
	 */
	private String tint_Formula_Export_Type = "SYDARA";//导出-格式
	public String getTint_Formula_Export_Type(){ return tint_Formula_Export_Type; }//获取:导出-格式
	public void setTint_Formula_Export_Type(String type){
		if (isReadOnly || this.tint_Formula_Export_Type.equals(type)){ return; }
		tint_Formula_Export_Type = type;
		isModify = true;
	}//设置:导出-格式
	
	/**
	 * The export count defaults to 6 and is stored as an int with no bounds.
	 */
	private int tint_Formula_Export_Number = 6;//调色-配方-导出-可导出数量
	public int getTint_Formula_Export_Number(){ return tint_Formula_Export_Number; }//获取:调色-配方-导出-可导出数量
	public void setTint_Formula_Export_Number(int exportNumber){
		if (isReadOnly || tint_Formula_Export_Number == exportNumber){ return; }
		tint_Formula_Export_Number = exportNumber;
		isModify = true;
	}//设置:调色-配方-导出-可导出数量
	
	private boolean tint_Formula_Export_IsHistory = true;//调色-配方-历史
	/**
	 * The export switches for history, customer, price and common colors default to true; the
	 * auto-history switch below starts false.
	 */
	public boolean getTint_Formula_Export_IsHistory(){ return tint_Formula_Export_IsHistory; }//获取:调色-配方-历史
	public void setTint_Formula_Export_IsHistory(boolean isHistory){
		if (isReadOnly || tint_Formula_Export_IsHistory == isHistory){ return; }
		tint_Formula_Export_IsHistory = isHistory;
		isModify = true;
	}//设置:调色-配方-历史
	
	private boolean tint_Formula_Export_IsCustomer = true;//调色-配方-客户
	public boolean getTint_Formula_Export_IsCustomer(){ return tint_Formula_Export_IsCustomer; }//获取:调色-配方-客户
	public void setTint_Formula_Export_IsCustomer(boolean isCustomer){
		if (isReadOnly || tint_Formula_Export_IsCustomer == isCustomer){ return; }
		tint_Formula_Export_IsCustomer = isCustomer;
		isModify = true;
	}//设置:调色-配方-客户
	
	private boolean tint_Formula_Export_IsPrice = true;//调色-配方-价格是否导出
	public boolean getTint_Formula_Export_IsPrice(){ return tint_Formula_Export_IsPrice; }//获取:调色-配方-价格是否导出
	public void setTint_Formula_Export_IsPrice(boolean isPrice){
		if (isReadOnly || tint_Formula_Export_IsPrice == isPrice){ return; }
		tint_Formula_Export_IsPrice = isPrice;
		isModify = true;
	}//设置:调色-配方-价格是否导出
	
	private boolean tint_Formula_Export_IsCommonlyColor = true;//调色-配方-常用颜色
	public boolean getTint_Formula_Export_IsCommonlyColor(){ return tint_Formula_Export_IsCommonlyColor; }//获取:调色-配方-常用颜色
	public void setTint_Formula_Export_IsCommonlyColor(boolean isCommonlyColor){
		if (isReadOnly || tint_Formula_Export_IsCommonlyColor == isCommonlyColor){ return; }
		tint_Formula_Export_IsCommonlyColor = isCommonlyColor;
		isModify = true;
	}//设置:调色-配方-常用颜色
	
	private boolean tint_Formula_Export_IsAutoHistory = false;//调色-配方-色号添加到历史
	public boolean getTint_Formula_Export_IsAutoHistory(){ return tint_Formula_Export_IsAutoHistory; }//获取:调色-配方-色号添加到历史
	public void setTint_Formula_Export_IsAutoHistory(boolean isAutoHistory){
		if (isReadOnly || tint_Formula_Export_IsAutoHistory == isAutoHistory){ return; }
		tint_Formula_Export_IsAutoHistory = isAutoHistory;
		isModify = true;
	}//设置:调色-配方-色号添加到历史

	private int tint_Formula_Top_Default = 0;//调色-配方-流行-默认
	/**
	 * Defaults to 0; stored at Application/Tint/Formula/Top/Default.
	 */
	public int getTint_Formula_Top_Default(){ return tint_Formula_Top_Default; }//获取:调色-配方-流行-默认
	public void setTint_Formula_Top_Default(int top){
		if (isReadOnly || tint_Formula_Top_Default == top){ return; }
		tint_Formula_Top_Default = top;
		isModify = true;
	}//设置:调色-配方-流行-默认
	
	/**
	 * The Fashion and Commonly lists each have a display count, 30 by default, and a display style
	 * int, defaulting to 2 and 1 respectively.
	 */
	private int tint_Formula_Top_Fashion_DisplayNumber = 30;//调色-配方-流行-显示个数
	public int getTint_Formula_Top_Fashion_DisplayNumber(){ return tint_Formula_Top_Fashion_DisplayNumber; }//获取:调色-配方-流行-显示个数
	public void setTint_Formula_Top_Fashion_DisplayNumber(int top){
		if (isReadOnly || tint_Formula_Top_Fashion_DisplayNumber == top){ return; }
		tint_Formula_Top_Fashion_DisplayNumber = top;
		isModify = true;
	}//设置:调色-配方-流行-显示个数
	
	private int tint_Formula_Top_Fashion_DisplayStyle = 2;//调色-配方-流行-显示方式
	public int getTint_Formula_Top_Fashion_DisplayStyle(){ return tint_Formula_Top_Fashion_DisplayStyle; }//获取:调色-配方-流行-显示方式
	public void setTint_Formula_Top_Fashion_DisplayStyle(int top){
		if (isReadOnly || tint_Formula_Top_Fashion_DisplayStyle == top){ return; }
		tint_Formula_Top_Fashion_DisplayStyle = top;
		isModify = true;
	}//设置:调色-配方-流行-显示方式
	
	private int tint_Formula_Top_Commonly_DisplayNumber = 30;//调色-配方-常用-显示个数
	public int getTint_Formula_Top_Commonly_DisplayNumber(){ return tint_Formula_Top_Commonly_DisplayNumber; }//获取:调色-配方-常用-显示个数
	public void setTint_Formula_Top_Commonly_DisplayNumber(int top){
		if (isReadOnly || tint_Formula_Top_Commonly_DisplayNumber == top){ return; }
		tint_Formula_Top_Commonly_DisplayNumber = top;
		isModify = true;
	}//设置:调色-配方-常用-显示个数
	
	/**
	 * Common-color history spans 100 days by default. This is separate from the general history
	 * setting below, which defaults to 7.
	 */
	private int tint_Formula_Top_Commonly_HistoryCommonlyColorDays = 100;//历史配方天数
	public int getTint_Formula_Top_Commonly_HistoryCommonlyColorDays(){ return tint_Formula_Top_Commonly_HistoryCommonlyColorDays; }//获取:历史配方天数
	public void setTint_Formula_Top_Commonly_HistoryCommonlyColorDays(int days){
		if (isReadOnly || tint_Formula_Top_Commonly_HistoryCommonlyColorDays == days){ return; }
		tint_Formula_Top_Commonly_HistoryCommonlyColorDays = days;
		isModify = true;
	}//设置:历史配方天数
	
	private int tint_Formula_Top_Commonly_DisplayStyle = 1;//调色-配方-常用-显示方式
	public int getTint_Formula_Top_Commonly_DisplayStyle(){ return tint_Formula_Top_Commonly_DisplayStyle; }//获取:调色-配方-常用-显示方式
	public void setTint_Formula_Top_Commonly_DisplayStyle(int top){
		if (isReadOnly || tint_Formula_Top_Commonly_DisplayStyle == top){ return; }
		tint_Formula_Top_Commonly_DisplayStyle = top;
		isModify = true;
	}//设置:调色-配方-常用-显示方式

	private int tint_Formula_General_Default = 0;//调色-配方-默认
	/**
	 * The general formula settings below use this. on both reads and writes. The field defaults to
	 * 0 and lives at Application/Tint/Formula/General/Default.
	 */
	public int getTint_Formula_General_Default(){ return this.tint_Formula_General_Default; }//获取:调色-配方-默认
	public void setTint_Formula_General_Default(int defaultType){
		if (isReadOnly || this.tint_Formula_General_Default == defaultType){ return; }
		this.tint_Formula_General_Default = defaultType;
		isModify = true;
	}//设置:调色-配方-默认
	
	private boolean tint_Formula_General_IsPage = true;//调色-配方-是否分页
	public boolean getTint_Formula_General_IsPage(){ return this.tint_Formula_General_IsPage; }//获取:调色-配方-是否分页
	public void setTint_Formula_General_IsPage(boolean isPage){
		if (isReadOnly || this.tint_Formula_General_IsPage == isPage){ return; }
		this.tint_Formula_General_IsPage = isPage;
		isModify = true;
	}//设置:调色-配方-是否分页
	
	/**
	 * The page size of 20 is kept even when IsPage is off, because the two settings are stored
	 * independently.
	 */
	private int tint_Formula_General_PageNumber = 20;//调色-配方-分页-个数
	public int getTint_Formula_General_PageNumber(){ return this.tint_Formula_General_PageNumber; }//获取:调色-配方-分页-个数
	public void setTint_Formula_General_PageNumber(int pageNumber){
		if (isReadOnly || this.tint_Formula_General_PageNumber == pageNumber){ return; }
		this.tint_Formula_General_PageNumber = pageNumber;
		isModify = true;
	}//设置:调色-配方-分页-个数

	private int tint_Formula_General_FindType = 0;//调色-配方-查询方式
	/**
	 * The find type is an int defaulting to 0, with no named values in this class.
	 */
	public int getTint_Formula_General_FindType(){ return this.tint_Formula_General_FindType; }//获取:调色-配方-查询方式
	public void setTint_Formula_General_FindType(int findType){
		if (isReadOnly || this.tint_Formula_General_FindType == findType){ return; }
		this.tint_Formula_General_FindType = findType;
		isModify = true;
	}//设置:调色-配方-查询方式
	
	/**
	 * Defaults to 1; the getter folds any value other than 2 into 1.
	 */
	private int tint_Formula_General_ClassModel = 1;//调色-配方-搜每种颜色
	/**
	 * Normalizes on read: a loaded 0, 3 or -1 becomes 1, is stored back into the field and
	 * returned, while 2 is returned unchanged. The write-back does not raise isModify, so the file
	 * changes only if some other edit is saved.
	 */
	public int getTint_Formula_General_ClassModel(){
		if(this.tint_Formula_General_ClassModel == 2){
			//..Nothing
		}else{
			this.tint_Formula_General_ClassModel = 1;
		}
		return this.tint_Formula_General_ClassModel;
	}//获取:调色-配方-搜每种颜色，非2时归为1
	public void setTint_Formula_General_ClassModel(int classModel){
		if(isReadOnly || this.tint_Formula_General_ClassModel == classModel){ return; }
		this.tint_Formula_General_ClassModel = classModel;
		isModify = true;
	}//设置:调色-配方-搜每种颜色

	private int tint_Formula_General_HistoryDays = 7;//调色-配方-历史
	public int getTint_Formula_General_HistoryDays(){ return this.tint_Formula_General_HistoryDays; }//获取:调色-配方-历史
	public void setTint_Formula_General_HistoryDays(int days){
		if (isReadOnly || this.tint_Formula_General_HistoryDays == days){ return; }
		this.tint_Formula_General_HistoryDays = days;
		isModify = true;
	}//设置:调色-配方-历史
	
	/**
	 * Formula-code cache and display counts default to 1000 and 200. They are independent ints.
	 */
	private int tint_Formula_General_FormulaCode_CacheNumber = 1000;//调色-配方-内存缓存量
	public int getTint_Formula_General_FormulaCode_CacheNumber(){ return this.tint_Formula_General_FormulaCode_CacheNumber; }//获取:调色-配方-内存缓存量
	public void setTint_Formula_General_FormulaCode_CacheNumber(int cacheNumber){
		if (isReadOnly || this.tint_Formula_General_FormulaCode_CacheNumber == cacheNumber){ return; }
		this.tint_Formula_General_FormulaCode_CacheNumber = cacheNumber;
		isModify = true;
	}//设置:调色-配方-内存缓存量
	
	private int tint_Formula_General_FormulaCode_DisplayNumber = 200;//调色-配方-显示个数
	public int getTint_Formula_General_FormulaCode_DisplayNumber(){ return this.tint_Formula_General_FormulaCode_DisplayNumber; }//获取:调色-配方-显示个数
	public void setTint_Formula_General_FormulaCode_DisplayNumber(int displayNumber){
		if (isReadOnly || this.tint_Formula_General_FormulaCode_DisplayNumber == displayNumber){ return; }
		this.tint_Formula_General_FormulaCode_DisplayNumber = displayNumber;
		isModify = true;
	}//设置:调色-配方-显示个数
	
	/**
	 * Paint-type filter defaults: a default-name string, two booleans starting false, and an empty
	 * filter string.
	 */
	private String tint_Formula_General_PatintType_Default = "DefaultPaintType";//调色-配方-过滤-基材-默认值
	public String getTint_Formula_General_PatintType_Default(){ return this.tint_Formula_General_PatintType_Default; }//获取:调色-配方-过滤-基材-默认值
	public void setTint_Formula_General_PatintType_Default(String patintTypeDefault){
		if (isReadOnly || this.tint_Formula_General_PatintType_Default.equals(patintTypeDefault)){ return; }
		this.tint_Formula_General_PatintType_Default = patintTypeDefault;
		isModify = true;
	}//设置:调色-配方-过滤-基材-默认值
	
	private boolean tint_Formula_General_PatintType_IsSelect = false;//调色-配方-过滤-基材-是否选中
	public boolean getTint_Formula_General_PatintType_IsSelect(){ return this.tint_Formula_General_PatintType_IsSelect; }//获取:调色-配方-过滤-基材-是否选中
	public void setTint_Formula_General_PatintType_IsSelect(boolean isSelect){
		if (isReadOnly || this.tint_Formula_General_PatintType_IsSelect == isSelect){ return; }
		this.tint_Formula_General_PatintType_IsSelect = isSelect;
		isModify = true;
	}//设置:调色-配方-过滤-基材-是否选中
	
	private boolean tint_Formula_General_PatintType_IsFilter = false;//调色-配方-过滤-基材-是否过滤
	public boolean getTint_Formula_General_PatintType_IsFilter(){ return this.tint_Formula_General_PatintType_IsFilter; }//获取:调色-配方-过滤-基材-是否过滤
	public void setTint_Formula_General_PatintType_IsFilter(boolean isFilter){
		if (isReadOnly || this.tint_Formula_General_PatintType_IsFilter == isFilter){ return; }
		this.tint_Formula_General_PatintType_IsFilter = isFilter;
		isModify = true;
	}//设置:调色-配方-过滤-基材-是否过滤
	
	private String tint_Formula_General_PatintType_Filter = "";//调色-配方-过滤-基材-过滤基材
	public String getTint_Formula_General_PatintType_Filter(){ return this.tint_Formula_General_PatintType_Filter; }//获取:调色-配方-过滤-基材-过滤基材
	public void setTint_Formula_General_PatintType_Filter(String filter){
		if (isReadOnly || this.tint_Formula_General_PatintType_Filter.equals(filter)){ return; }
		this.tint_Formula_General_PatintType_Filter = filter;
		isModify = true;
	}//设置:调色-配方-过滤-基材-过滤基材

	/**
	 * Context from the first Instance call. It is used to reach the userdata directory, the
	 * language folder and the device locale.
	 */
	private Context context;
	/**
	 * Relative path of the settings file. Save joins it to the app-private userdata directory, and
	 * Load passes the same relative path to SettingUtility.
	 */
	private String configPathAndName;
	
	/**
	 * Private, so objects come only from Instance. Loading inside the constructor means the first
	 * getter call already sees file values.
	 */
	private ApplicationSetting(Context context)
	{
		this.context = context;
		this.configPathAndName = "config/Application.xml";
		Load();//加载配置
	}
	
	/**
	 * Reports unsaved edits: true from the first effective setter call until Save runs or the
	 * object is switched back to read-only.
	 */
	public boolean IsModify(){ return isModify; }//获取:是否改变
	public boolean IsReadOnly(){ return isReadOnly; }//是否只读
	/**
	 * Acts only when the flag actually changes, so setting the same value again skips the reload
	 * in ReadOnlyStatusChanged.
	 */
	public void setReadOnly(boolean isReadOnly){ 
		if (this.isReadOnly != isReadOnly){ 
			this.isReadOnly = isReadOnly;
			ReadOnlyStatusChanged(); 
		}
	}//设置:只读
	
	/**
	 * Version comes from the root attribute and update from the save counter; neither has a public
	 * setter.
	 */
	public String getVersion(){ return version; }//获取:版本
	public int getUpdate(){ return update; }//获取:修改次数
	
	/**
	 * Going writable always reloads, so edits start from the latest file. Going read-only with
	 * pending edits reloads to discard them and then clears isModify; going read-only with no
	 * edits keeps the fields as they are.
	 */
	private void ReadOnlyStatusChanged()
	{
		if (!isReadOnly)  { Load(); }//重新加载配置
		else if (isReadOnly && isModify) { Load(); isModify = false; }//重新加载配置
	}
	
	/**
	 * Returns the one shared object, creating and loading it on the first call. Later calls ignore
	 * their context argument and return the existing object.
	 */
	public static ApplicationSetting Instance(Context context)
	{ 
		instanceLock.lock();
		try
		{
			// Checked while the lock is held so that two first callers cannot both construct.
			// Construction, including Load, also runs under the lock.
			if (settingApplication == null)
			{
				settingApplication = new ApplicationSetting(context);
			}
		}
		finally
		{
			instanceLock.unlock();
		}
		return settingApplication; 
	}//单例
	
	/**
	 * Drops the shared reference so the next Instance call builds and loads a fresh object.
	 * Existing references to the old object remain usable and independent of the new one.
	 */
	public static void releaseSettingsInstance()
	{
		if (settingApplication != null)
		{ 
			settingApplication = null; 
		}
	}//释放单例
	
	/**
	 * Writes only when the object is writable and modified; otherwise it returns false without
	 * touching any flag. Once an attempt starts, it ends read-only and unmodified, whether it
	 * succeeded, failed to write, or threw.
	 */
	public boolean Save() throws CommonException
	{
		try
		{
			boolean isSuccess = false;
			// Example: calling setReadOnly(false) and then Save with no setter calls returns false
			// here, and the object stays writable.
			if (isReadOnly || !isModify) { return isSuccess; }
			// The counter goes up before the write, so the XML built by WriteSeting already
			// carries the new number; Update 4 in the loaded file becomes 5.
			update ++;//记录修改次数
			// Copies every persisted field into xDocument. An exception here skips the file write
			// and goes to the outer catch.
			WriteSeting();//更新XML文档
			try
			{
				// The target is the userdata directory plus the relative config path. FileWriter
				// does not create the config subfolder, so a missing folder throws here and is
				// handled below as a failed save.
				XMLWriter xmlwriter = new XMLWriter(new FileWriter(new File(context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath() + "/" + configPathAndName)));
				// close runs in finally, so the writer is released even when write throws.
				try { xmlwriter.write(xDocument); }
				finally { xmlwriter.close(); }
				isSuccess = true;
			}
			catch (Exception e1)
			{
				// Write failures are logged and turned into a false result rather than an
				// exception.
				SettingUtility.WriteLog("ApplicationSetting", "Save", e1);
				isSuccess = false;
			}
			// On failure, the in-memory edits and the raised counter are replaced by whatever Load
			// now reads.
			if (!isSuccess){ Load(); }//保存失败重新加载配置
			else if (ApplicationSettingSaved != null)
			{
				// Handlers run while the object is still writable and flagged as modified; both
				// flags are reset only after they return. An exception from a handler reaches the
				// outer catch.
				EventArgs eArgs = new EventArgs();
				ApplicationSettingSaved.Deal(eArgs);
			}//保存成功返回事件
			// Reset directly rather than through setReadOnly, so no reload follows a successful
			// save.
			isReadOnly = true;
			isModify = false;
			return isSuccess;
		}
		catch (Exception e)//获取异常
		{
			// Even when an exception escapes, the object is left read-only and unmodified. The
			// fields keep their current values, including the raised counter, because this path
			// does not reload.
			isReadOnly = true;
			isModify = false;
			// Rethrown as CommonException with error level, a fixed code, the error log category
			// and the original exception as the cause.
			throw new CommonException(ExceptionLevel.Error, "E0009902", CategoryLog.Error, e);
		}
	}//保存
	
	/**
	 * Public, so callers can force a reload. It replaces xDocument and overwrites every persisted
	 * field, discarding unsaved edits, but it leaves isModify as it was.
	 */
	public void Load()
	{
		xDocument = SettingUtility.LoadXDocument(context, configPathAndName);//从默认配置文件加载配置
		// When SettingUtility returns null, a new in-memory document is built instead; nothing
		// reaches disk until a later Save.
		if (xDocument == null)//读取不成功
		{
			xDocument = DocumentHelper.createDocument();
			// The fresh root gets the current version and update values, so ReadSetting can parse
			// them back; without the Update attribute, parseInt would fail.
			Element xElement = DocumentHelper.createElement(_Application);
			xElement.addAttribute(_VersionAttribute, version);
			xElement.addAttribute(_UpdateAttribute, String.valueOf(update));
			xDocument.add(xElement);
		}//创建新的XML文档
		ReadSetting();//读取设置
	}//加载配置
	
	/**
	 * Copies the document into the fields in a fixed order. Each call receives the node path and
	 * the field's current value, whose type (String, int, double or boolean) matches the field it
	 * is assigned to.
	 */
	private void ReadSetting()
	{
		// dom4j returns null for a missing attribute, so a root without Version leaves version
		// null.
		version = xDocument.getRootElement().attributeValue(_VersionAttribute);
		// A missing or non-numeric Update attribute makes Integer.parseInt throw. That aborts Load
		// and, during construction, the Instance call as well.
		update = Integer.parseInt(xDocument.getRootElement().attributeValue(_UpdateAttribute));
		
		// The log path is absent from this sequence because it is derived at the end of the method
		// instead.
		general_Region_CurrencySymbol =  SettingUtility.GetItemValue(xDocument, _General_Region_CurrencySymbol, general_Region_CurrencySymbol);
		general_Region_Dot =  SettingUtility.GetItemValue(xDocument, _General_Region_Dot, general_Region_Dot);
		general_Region_DotCount =  SettingUtility.GetItemValue(xDocument, _General_Region_DotCount, general_Region_DotCount);

		general_Path_DataBackup =  SettingUtility.GetItemValue(xDocument, _General_Path_DataBackup, general_Path_DataBackup);
		general_Path_FullBackup = SettingUtility.GetItemValue(xDocument, _General_Path_FullBackup, general_Path_FullBackup);
		general_Path_MaxCount = SettingUtility.GetItemValue(xDocument, _General_Path_MaxCount, general_Path_MaxCount);

		general_App_SoftVersion =  SettingUtility.GetItemValue(xDocument, _General_App_SoftVersion, general_App_SoftVersion);
		general_App_CompiledDate =  SettingUtility.GetItemValue(xDocument, _General_App_CompiledDate, general_App_CompiledDate);
		general_App_AutoRun =  SettingUtility.GetItemValue(xDocument, _General_App_AutoRun, general_App_AutoRun);
		general_App_Language =  SettingUtility.GetItemValue(xDocument, _General_App_Language, general_App_Language);
		general_App_DataLanguage =  SettingUtility.GetItemValue(xDocument, _General_App_DataLanguage, general_App_DataLanguage);
		general_App_DefaultBrand =  SettingUtility.GetItemValue(xDocument, _General_App_DefaultBrand, general_App_DefaultBrand);
		general_App_DefaultProduct =  SettingUtility.GetItemValue(xDocument, _General_App_DefaultProduct, general_App_DefaultProduct);
		general_App_DefaultRegion =  SettingUtility.GetItemValue(xDocument, _General_App_DefaultRegion, general_App_DefaultRegion);
		general_App_Module =  SettingUtility.GetItemValue(xDocument, _General_App_Module, general_App_Module);
		general_App_Printer =  SettingUtility.GetItemValue(xDocument, _General_App_Printer, general_App_Printer);
		general_App_IsBackUp = SettingUtility.GetItemValue(xDocument, _General_App_IsBackUp, general_App_IsBackUp);
		general_App_Printer_Type =  SettingUtility.GetItemValue(xDocument, _General_App_Printer_Type, general_App_Printer_Type);
		general_App_TextSizeRate =  SettingUtility.GetItemValue(xDocument, _General_App_TextSize, general_App_TextSizeRate);
		general_App_Printer_Model =  SettingUtility.GetItemValue(xDocument, _General_App_Printer_Model, general_App_Printer_Model);
		general_App_Printer_View =  SettingUtility.GetItemValue(xDocument, _General_App_Printer_View, general_App_Printer_View);
		general_App_IsCompiledDate =  SettingUtility.GetItemValue(xDocument, _General_App_IsCompiledDate, general_App_IsCompiledDate);
		general_App_InfoPage =  SettingUtility.GetItemValue(xDocument, _General_App_InfoPage, general_App_InfoPage);
		general_App_Stheme =  SettingUtility.GetItemValue(xDocument, _General_App_Stheme, general_App_Stheme);
		general_App_IsAllowSubmit = SettingUtility.GetItemValue(xDocument, _General_App_IsAllowSubmit, general_App_IsAllowSubmit);
		general_App_EnableComment = SettingUtility.GetItemValue(xDocument, _General_App_EnableComment, general_App_EnableComment);
		general_App_IsColorimeter =SettingUtility.GetItemValue(xDocument, _General_App_IsColorimeter, general_App_IsColorimeter);
		general_App_ColorimeterType =SettingUtility.GetItemValue(xDocument, _General_App_ColorimeterType, general_App_ColorimeterType);
		general_App_AutoCorrectionSize =SettingUtility.GetItemValue(xDocument, _General_App_AutoCorrectionSize, general_App_AutoCorrectionSize);
		general_App_ColorimeterAdress =SettingUtility.GetItemValue(xDocument, _General_App_ColorimeterAdress, general_App_ColorimeterAdress);
		general_App_IsDelectColorimeterWork =SettingUtility.GetItemValue(xDocument, _General_App_IsDelectColorimeterWork, general_App_IsDelectColorimeterWork);
		general_App_MeasurementReport =SettingUtility.GetItemValue(xDocument, _General_App_MeasurementReport, general_App_MeasurementReport);
		general_App_QrCodeType = SettingUtility.GetItemValue(xDocument, _General_App_QrCodeType, general_App_QrCodeType);
		general_App_ParticleConf1= SettingUtility.GetItemValue(xDocument, _General_App_ParticleConf1, general_App_ParticleConf1);
		general_App_ParticleConf2= SettingUtility.GetItemValue(xDocument, _General_App_ParticleConf2, general_App_ParticleConf2);
		general_App_ParticleConf3= SettingUtility.GetItemValue(xDocument, _General_App_ParticleConf3, general_App_ParticleConf3);
		general_App_ParticleConf4= SettingUtility.GetItemValue(xDocument, _General_App_ParticleConf4, general_App_ParticleConf4);
		general_App_ParticleConf5= SettingUtility.GetItemValue(xDocument, _General_App_ParticleConf5, general_App_ParticleConf5);

		general_Shop_User_Name = SettingUtility.GetItemValue(xDocument, _General_Shop_User_Name, general_Shop_User_Name);
		general_Shop_User_Password = SettingUtility.GetItemValue(xDocument, _General_Shop_User_Password, general_Shop_User_Password);

		general_Shop_Infomation_Address = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Address, general_Shop_Infomation_Address);
		general_Shop_Infomation_Contact = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Contact, general_Shop_Infomation_Contact);
		general_Shop_Infomation_Name = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Name, general_Shop_Infomation_Name);
		general_Shop_Infomation_Id = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Id, general_Shop_Infomation_Id);
		general_Shop_Infomation_Number = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Number, general_Shop_Infomation_Number);
		general_Shop_Infomation_Person = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Person, general_Shop_Infomation_Person);
		general_Shop_Infomation_PersonMobile = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_PersonMobile, general_Shop_Infomation_PersonMobile);
		general_Shop_Infomation_Phone = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Phone, general_Shop_Infomation_Phone);
		general_Shop_Infomation_AuthKey = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_AuthKey, general_Shop_Infomation_AuthKey);
		general_Shop_Infomation_AreaCodes = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_AreaCodes, general_Shop_Infomation_AreaCodes);
		general_Shop_Infomation_Email = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Email, general_Shop_Infomation_Email);
		general_Shop_Infomation_Tel = SettingUtility.GetItemValue(xDocument, _General_Shop_Infomation_Tel, general_Shop_Infomation_Tel);

		general_Model_Type = SettingUtility.GetItemValue(xDocument, _General_Model_Type, general_Model_Type);
		general_Model_IsHost = SettingUtility.GetItemValue(xDocument, _General_Model_IsHost, general_Model_IsHost);

		general_Model_Link_Company = SettingUtility.GetItemValue(xDocument, _General_Model_Link_Company, general_Model_Link_Company);
		general_Model_Link_File = SettingUtility.GetItemValue(xDocument, _General_Model_Link_File, general_Model_Link_File);
		general_Model_Link_Soft = SettingUtility.GetItemValue(xDocument, _General_Model_Link_Soft, general_Model_Link_Soft);
		general_Model_Link_IsAutoRun = SettingUtility.GetItemValue(xDocument, _General_Model_Link_IsAutoRun, general_Model_Link_IsAutoRun);

		general_Model_Interface_Protrol = SettingUtility.GetItemValue(xDocument, _General_Model_Interface_Protrol, general_Model_Interface_Protrol);
		general_Model_Interface_Watch = SettingUtility.GetItemValue(xDocument, _General_Model_Interface_Watch, general_Model_Interface_Watch);
		general_Model_Interface_IsModify = SettingUtility.GetItemValue(xDocument, _General_Model_Interface_IsModify, general_Model_Interface_IsModify);

		general_Model_Client_HostServer = SettingUtility.GetItemValue(xDocument, _General_Model_Client_HostServer, general_Model_Client_HostServer);

		general_Model_Manual_IsColorantInfo = SettingUtility.GetItemValue(xDocument, _General_Model_Manual_IsColorantInfo, general_Model_Manual_IsColorantInfo);
		general_Model_Manual_WaitTime= SettingUtility.GetItemValue(xDocument, _General_Model_Manual_WaitTime, general_Model_Manual_WaitTime);
		general_Model_Manual_TimePurge = SettingUtility.GetItemValue(xDocument, _General_Model_Manual_TimePurge, general_Model_Manual_TimePurge);

		tint_Formula_IsBasePaint = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsBasePaint, tint_Formula_IsBasePaint);
		tint_Formula_IsTranslate = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsTranslate, tint_Formula_IsTranslate);
		tint_Formula_IsShowVOC = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsShowVOC, tint_Formula_IsShowVOC);
		tint_IsShowRGB = SettingUtility.GetItemValue(xDocument, _Tint_IsShowRGB, tint_IsShowRGB);
		tint_IsShowSource = SettingUtility.GetItemValue(xDocument, _Tint_IsShowSource, tint_IsShowSource);
		tint_OnSiteFormula = SettingUtility.GetItemValue(xDocument, _Tint_OnSiteFormula, tint_OnSiteFormula);
		tint_LaboratoryFormula = SettingUtility.GetItemValue(xDocument, _Tint_LaboratoryFormula, tint_LaboratoryFormula);
		tint_Formula_IsAutoSelect = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsAutoSelect, tint_Formula_IsAutoSelect);
		tint_Formula_FormulaSource = SettingUtility.GetItemValue(xDocument, _Tint_Formula_FormulaSource, tint_Formula_FormulaSource);
		tint_Formula_IsClick = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsClick, tint_Formula_IsClick);
		tint_Formula_IsDetail = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsDetail, tint_Formula_IsDetail);
		tint_Formula_CanAmount = SettingUtility.GetItemValue(xDocument, _Tint_Formula_CanAmount, tint_Formula_CanAmount);
		tint_Formula_FormulaSourceId = SettingUtility.GetItemValue(xDocument, _Tint_Formula_FormulaSourceId, tint_Formula_FormulaSourceId);
		tint_Formula_CanUnit= SettingUtility.GetItemValue(xDocument, _Tint_Formula_CanUnit, tint_Formula_CanUnit);
		tint_Formula_ColorantUnit = SettingUtility.GetItemValue(xDocument, _Tint_Formula_ColorantUnit, tint_Formula_ColorantUnit);
		tint_formula_IsScanService = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsScanService, tint_formula_IsScanService);
		tint_formula_IsPrintPreview = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsPrintPreview, tint_formula_IsPrintPreview);
		tint_Formula_ScanAddress = SettingUtility.GetItemValue(xDocument, _Tint_Formula_ScanAddress, tint_Formula_ScanAddress);
		tint_Formula_MaintenanceUnit = SettingUtility.GetItemValue(xDocument, _Tint_Formula_MaintenanceUnit, tint_Formula_MaintenanceUnit);
		tint_Formula_IsShowFormulaName=SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsShowFormulaName, tint_Formula_IsShowFormulaName);
		tint_Formula_IsProductRate = SettingUtility.GetItemValue(xDocument, _Tint_Formula_IsProductRate, tint_Formula_IsProductRate);
		tint_IsAutoBack = SettingUtility.GetItemValue(xDocument, _Tint_IsAutoBack, tint_IsAutoBack);
		tint_IsJumpJob = SettingUtility.GetItemValue(xDocument, _Tint_IsJumpJob, tint_IsJumpJob);
		tint_IsShowSeriesProduct = SettingUtility.GetItemValue(xDocument, _Tint_IsShowSeriesProduct, tint_IsShowSeriesProduct);
		tint_HideUnallocatedColorant = SettingUtility.GetItemValue(xDocument, _Tint_HideUnallocatedColorant, tint_HideUnallocatedColorant);
		tint_HideNoFormulaColor = SettingUtility.GetItemValue(xDocument, _Tint_HideNoFormulaColor, tint_HideNoFormulaColor);
		tint_IsAutoMatching= SettingUtility.GetItemValue(xDocument, _Tint_IsAutoMatching, tint_IsAutoMatching);
		tint_Dispenser_IsPrint = SettingUtility.GetItemValue(xDocument, _Tint_Dispenser_IsPrint, tint_Dispenser_IsPrint);
		tint_Dispenser_ShowFillFullBtn = SettingUtility.GetItemValue(xDocument, _Tint_Dispenser_ShowFillFullBtn,tint_Dispenser_ShowFillFullBtn);
		tint_IsLimitAmount = SettingUtility.GetItemValue(xDocument, _Tint_IsLimitAmount, tint_IsLimitAmount);
		tint_IsPrintShopInfo = SettingUtility.GetItemValue(xDocument, _Tint_IsPrintShopInfo, tint_IsPrintShopInfo);
		tint_IsDoublePrice = SettingUtility.GetItemValue(xDocument, _Tint_IsDoublePrice, tint_IsDoublePrice);
		tint_IsBitmapMode = SettingUtility.GetItemValue(xDocument, _Tint_IsBitmapMode, tint_IsBitmapMode);
		
		tint_Formula_Limit_MaxCan = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Limit_MaxCan, tint_Formula_Limit_MaxCan);
		tint_Formula_Limit_MaxBarrel = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Limit_MaxBarrel, tint_Formula_Limit_MaxBarrel);

		tint_Formula_Format_IsEnabled = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Format_IsEnabled, tint_Formula_Format_IsEnabled);
		tint_Formula_Format_Name = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Format_Name, tint_Formula_Format_Name);
		tint_Formula_Format_IsInput = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Format_IsInput, tint_Formula_Format_IsInput);
		
		tint_Formula_Price_Unit = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_Unit, tint_Formula_Price_Unit);
		tint_Formula_Price_IsButton = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsButton, tint_Formula_Price_IsButton);
		tint_Formula_Price_IsShortcut = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsShortcut, tint_Formula_Price_IsShortcut);
		tint_Formula_Price_IsDisplay = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsDisplay, tint_Formula_Price_IsDisplay);
		tint_Formula_Price_IsTrade = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsTrade, tint_Formula_Price_IsTrade);
		tint_Formula_Price_IsSelling = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsSelling, tint_Formula_Price_IsSelling);
		tint_Formula_Price_IsDiscount = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsDiscount, tint_Formula_Price_IsDiscount);
		tint_Formula_Price_PricingStrategy = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_PricingStrategy, tint_Formula_Price_PricingStrategy);
		tint_Formula_Price_Type = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_Type, tint_Formula_Price_Type);
		tint_Formula_Price_Password = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_Password, tint_Formula_Price_Password);
		tint_Formula_Price_IsTax = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsTax, tint_Formula_Price_IsTax);
		tint_Formula_Price_Tax = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_Tax, tint_Formula_Price_Tax);
		tint_Formula_Price_IsCurrency = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsCurrency, tint_Formula_Price_IsCurrency);
		tint_Formula_Price_IsCostPrice = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Price_IsCostPrice, tint_Formula_Price_IsCostPrice);

		tint_Formula_Import_IsEmail = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Import_IsEmail, tint_Formula_Import_IsEmail);
		tint_Formula_Import_Pop3Host = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Import_Pop3Host, tint_Formula_Import_Pop3Host);
		tint_Formula_Import_UserName = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Import_UserName, tint_Formula_Import_UserName);
		tint_Formula_Import_PassWord = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Import_PassWord, tint_Formula_Import_PassWord);

		tint_Formula_Export_Type = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Export_Type, tint_Formula_Export_Type);
		tint_Formula_Export_Number = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Export_Number, tint_Formula_Export_Number);
		tint_Formula_Export_IsHistory = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Export_IsHistory, tint_Formula_Export_IsHistory);
		tint_Formula_Export_IsCustomer = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Export_IsCustomer, tint_Formula_Export_IsCustomer);
		tint_Formula_Export_IsPrice = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Export_IsPrice, tint_Formula_Export_IsPrice);
		tint_Formula_Export_IsCommonlyColor = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Export_IsCommonlyColor, tint_Formula_Export_IsCommonlyColor);
		tint_Formula_Export_IsAutoHistory = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Export_IsAutoHistory, tint_Formula_Export_IsAutoHistory);

		tint_Formula_Top_Default = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Top_Default, tint_Formula_Top_Default);
		
		tint_Formula_Top_Fashion_DisplayNumber = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Top_Fashion_DisplayNumber, tint_Formula_Top_Fashion_DisplayNumber);
		tint_Formula_Top_Fashion_DisplayStyle = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Top_Fashion_DisplayStyle, tint_Formula_Top_Fashion_DisplayStyle);
		
		tint_Formula_Top_Commonly_DisplayNumber = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Top_Commonly_DisplayNumber, tint_Formula_Top_Commonly_DisplayNumber);
		tint_Formula_Top_Commonly_HistoryCommonlyColorDays = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Top_Commonly_HistoryCommonlyColorDays, tint_Formula_Top_Commonly_HistoryCommonlyColorDays);
		tint_Formula_Top_Commonly_DisplayStyle = SettingUtility.GetItemValue(xDocument, _Tint_Formula_Top_Commonly_DisplayStyle, tint_Formula_Top_Commonly_DisplayStyle);

		tint_Formula_General_Default = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_Default, tint_Formula_General_Default);
		tint_Formula_General_IsPage = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_IsPage, tint_Formula_General_IsPage);
		tint_Formula_General_PageNumber = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_PageNumber, tint_Formula_General_PageNumber);
		tint_Formula_General_FindType = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_FindType, tint_Formula_General_FindType);
		// ClassModel is loaded raw; folding it to 1 or 2 happens only when its getter runs.
		tint_Formula_General_ClassModel = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_ClassModel, tint_Formula_General_ClassModel);
		tint_Formula_General_HistoryDays = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_HistoryDays, tint_Formula_General_HistoryDays);
		
		tint_Formula_General_FormulaCode_CacheNumber = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_FormulaCode_CacheNumber, tint_Formula_General_FormulaCode_CacheNumber);
		tint_Formula_General_FormulaCode_DisplayNumber = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_FormulaCode_DisplayNumber, tint_Formula_General_FormulaCode_DisplayNumber);
		
		tint_Formula_General_PatintType_Default = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_PatintType_Default, tint_Formula_General_PatintType_Default);
		tint_Formula_General_PatintType_IsSelect = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_PatintType_IsSelect, tint_Formula_General_PatintType_IsSelect);
		tint_Formula_General_PatintType_IsFilter = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_PatintType_IsFilter, tint_Formula_General_PatintType_IsFilter);
		tint_Formula_General_PatintType_Filter = SettingUtility.GetItemValue(xDocument, _Tint_Formula_General_PatintType_Filter, tint_Formula_General_PatintType_Filter);

		// When external storage is mounted, the log directory becomes the storage root path.
		// Otherwise the previous log path, empty on the first load, is kept.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// The field is assigned inside the argument, so by the time the setter runs the two
			// values are equal and it returns early. isModify is not raised, and the read-only
			// state makes no difference.
			this.setGeneral_Path_Log(this.general_Path_Log = Environment.getExternalStorageDirectory().getPath());
		}
	}//读取配置
	
	/**
	 * Mirrors ReadSetting in the other direction. It covers every persisted field except the
	 * version, the log path and the on-site and laboratory formula names, updating nodes in
	 * xDocument, which Save then serializes.
	 */
	private void WriteSeting()
	{
		// Only the Update attribute on the root is refreshed here. ReadSetting's parseInt has
		// already required this attribute to exist in any document that was loaded.
		xDocument.getRootElement().attribute(_UpdateAttribute).setValue(String.valueOf(update));
		
		SettingUtility.SetItemValue(xDocument, _General_Region_Dot, general_Region_Dot);
		SettingUtility.SetItemValue(xDocument, _General_Region_DotCount, general_Region_DotCount);
		SettingUtility.SetItemValue(xDocument, _General_Region_CurrencySymbol, general_Region_CurrencySymbol);
		
		SettingUtility.SetItemValue(xDocument, _General_Path_DataBackup, general_Path_DataBackup);
		SettingUtility.SetItemValue(xDocument, _General_Path_FullBackup, general_Path_FullBackup);
		SettingUtility.SetItemValue(xDocument, _General_Path_MaxCount, general_Path_MaxCount);
		SettingUtility.SetItemValue(xDocument, _General_App_SoftVersion, general_App_SoftVersion);
		SettingUtility.SetItemValue(xDocument, _General_App_CompiledDate, general_App_CompiledDate);
		SettingUtility.SetItemValue(xDocument, _General_App_AutoRun, general_App_AutoRun);
		SettingUtility.SetItemValue(xDocument, _General_App_Language, general_App_Language);
		SettingUtility.SetItemValue(xDocument, _General_App_DataLanguage, general_App_DataLanguage);
		SettingUtility.SetItemValue(xDocument, _General_App_DefaultBrand, general_App_DefaultBrand);
		SettingUtility.SetItemValue(xDocument, _General_App_DefaultProduct, general_App_DefaultProduct);
		SettingUtility.SetItemValue(xDocument, _General_App_DefaultRegion, general_App_DefaultRegion);
		SettingUtility.SetItemValue(xDocument, _General_App_Module, general_App_Module);
		SettingUtility.SetItemValue(xDocument, _General_App_Printer, general_App_Printer);
		SettingUtility.SetItemValue(xDocument, _General_App_IsBackUp, general_App_IsBackUp);
		SettingUtility.SetItemValue(xDocument, _General_App_Printer_Type, general_App_Printer_Type);
		SettingUtility.SetItemValue(xDocument, _General_App_TextSize, general_App_TextSizeRate);
		SettingUtility.SetItemValue(xDocument, _General_App_Printer_Model, general_App_Printer_Model);
		SettingUtility.SetItemValue(xDocument, _General_App_Printer_View, general_App_Printer_View);
		SettingUtility.SetItemValue(xDocument, _General_App_IsCompiledDate, general_App_IsCompiledDate);
		SettingUtility.SetItemValue(xDocument, _General_App_InfoPage, general_App_InfoPage);
		SettingUtility.SetItemValue(xDocument, _General_App_Stheme, general_App_Stheme);
		SettingUtility.SetItemValue(xDocument, _General_App_IsAllowSubmit, general_App_IsAllowSubmit);
		SettingUtility.SetItemValue(xDocument, _General_App_EnableComment, general_App_EnableComment);
		SettingUtility.SetItemValue(xDocument, _General_App_IsColorimeter, general_App_IsColorimeter);
		SettingUtility.SetItemValue(xDocument, _General_App_ColorimeterType, general_App_ColorimeterType);
		SettingUtility.SetItemValue(xDocument, _General_App_ColorimeterAdress, general_App_ColorimeterAdress);
		SettingUtility.SetItemValue(xDocument, _General_App_MeasurementReport, general_App_MeasurementReport);
		SettingUtility.SetItemValue(xDocument, _General_App_QrCodeType, general_App_QrCodeType);
		SettingUtility.SetItemValue(xDocument, _General_App_AutoCorrectionSize, general_App_AutoCorrectionSize);
		SettingUtility.SetItemValue(xDocument, _General_App_IsDelectColorimeterWork, general_App_IsDelectColorimeterWork);
		SettingUtility.SetItemValue(xDocument, _General_App_ParticleConf1, general_App_ParticleConf1);
		SettingUtility.SetItemValue(xDocument, _General_App_ParticleConf2, general_App_ParticleConf2);
		SettingUtility.SetItemValue(xDocument, _General_App_ParticleConf3, general_App_ParticleConf3);
		SettingUtility.SetItemValue(xDocument, _General_App_ParticleConf4, general_App_ParticleConf4);
		SettingUtility.SetItemValue(xDocument, _General_App_ParticleConf5, general_App_ParticleConf5);

		SettingUtility.SetItemValue(xDocument, _General_Shop_User_Name, general_Shop_User_Name);
		SettingUtility.SetItemValue(xDocument, _General_Shop_User_Password, general_Shop_User_Password);

		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Id, general_Shop_Infomation_Id);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Number, general_Shop_Infomation_Number);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Name, general_Shop_Infomation_Name);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Address, general_Shop_Infomation_Address);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Contact, general_Shop_Infomation_Contact);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Phone, general_Shop_Infomation_Phone);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Person, general_Shop_Infomation_Person);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_PersonMobile, general_Shop_Infomation_PersonMobile);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_AuthKey, general_Shop_Infomation_AuthKey);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_AreaCodes, general_Shop_Infomation_AreaCodes);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Email, general_Shop_Infomation_Email);
		SettingUtility.SetItemValue(xDocument, _General_Shop_Infomation_Tel, general_Shop_Infomation_Tel);

		SettingUtility.SetItemValue(xDocument, _General_Model_Type, general_Model_Type);
		SettingUtility.SetItemValue(xDocument, _General_Model_IsHost, general_Model_IsHost);

		SettingUtility.SetItemValue(xDocument, _General_Model_Link_Company, general_Model_Link_Company);
		SettingUtility.SetItemValue(xDocument, _General_Model_Link_File, general_Model_Link_File);
		SettingUtility.SetItemValue(xDocument, _General_Model_Link_Soft, general_Model_Link_Soft);
		SettingUtility.SetItemValue(xDocument, _General_Model_Link_IsAutoRun, general_Model_Link_IsAutoRun);

		SettingUtility.SetItemValue(xDocument, _General_Model_Interface_Protrol, general_Model_Interface_Protrol);
		SettingUtility.SetItemValue(xDocument, _General_Model_Interface_Watch, general_Model_Interface_Watch);
		SettingUtility.SetItemValue(xDocument, _General_Model_Interface_IsModify, general_Model_Interface_IsModify);

		SettingUtility.SetItemValue(xDocument, _General_Model_Client_HostServer, general_Model_Client_HostServer);

		SettingUtility.SetItemValue(xDocument, _General_Model_Manual_IsColorantInfo, general_Model_Manual_IsColorantInfo);
		SettingUtility.SetItemValue(xDocument, _General_Model_Manual_WaitTime, general_Model_Manual_WaitTime);
		SettingUtility.SetItemValue(xDocument, _General_Model_Manual_TimePurge, general_Model_Manual_TimePurge);

		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsBasePaint, tint_Formula_IsBasePaint);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsTranslate, tint_Formula_IsTranslate);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsShowVOC, tint_Formula_IsShowVOC);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsAutoSelect, tint_Formula_IsAutoSelect);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_FormulaSource, tint_Formula_FormulaSource);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsClick, tint_Formula_IsClick);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsDetail, tint_Formula_IsDetail);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_CanAmount, tint_Formula_CanAmount);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_FormulaSourceId, tint_Formula_FormulaSourceId);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_CanUnit, tint_Formula_CanUnit);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_ColorantUnit, tint_Formula_ColorantUnit);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsScanService, tint_formula_IsScanService);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsPrintPreview, tint_formula_IsPrintPreview);
		SettingUtility.SetItemValue(xDocument, _Tint_IsShowRGB, tint_IsShowRGB);
		SettingUtility.SetItemValue(xDocument, _Tint_IsShowSource, tint_IsShowSource);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_ScanAddress, tint_Formula_ScanAddress);
		
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_MaintenanceUnit, tint_Formula_MaintenanceUnit);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsShowFormulaName, tint_Formula_IsShowFormulaName);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_IsProductRate,tint_Formula_IsProductRate);
		SettingUtility.SetItemValue(xDocument, _Tint_IsAutoBack, tint_IsAutoBack);
		SettingUtility.SetItemValue(xDocument, _Tint_IsJumpJob, tint_IsJumpJob);
		SettingUtility.SetItemValue(xDocument, _Tint_IsShowSeriesProduct, tint_IsShowSeriesProduct);
		SettingUtility.SetItemValue(xDocument, _Tint_HideUnallocatedColorant, tint_HideUnallocatedColorant);
		SettingUtility.SetItemValue(xDocument, _Tint_HideNoFormulaColor, tint_HideNoFormulaColor);
		SettingUtility.SetItemValue(xDocument, _Tint_IsAutoMatching, tint_IsAutoMatching);
		SettingUtility.SetItemValue(xDocument, _Tint_Dispenser_IsPrint, tint_Dispenser_IsPrint);
		SettingUtility.SetItemValue(xDocument, _Tint_Dispenser_ShowFillFullBtn, tint_Dispenser_ShowFillFullBtn);
		SettingUtility.SetItemValue(xDocument, _Tint_IsLimitAmount, tint_IsLimitAmount);
		SettingUtility.SetItemValue(xDocument, _Tint_IsPrintShopInfo, tint_IsPrintShopInfo);
		SettingUtility.SetItemValue(xDocument, _Tint_IsDoublePrice, tint_IsDoublePrice);
		SettingUtility.SetItemValue(xDocument, _Tint_IsBitmapMode, tint_IsBitmapMode);

		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Limit_MaxCan, tint_Formula_Limit_MaxCan);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Limit_MaxBarrel, tint_Formula_Limit_MaxBarrel);
		
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Format_IsEnabled, tint_Formula_Format_IsEnabled);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Format_Name, tint_Formula_Format_Name);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Format_IsInput, tint_Formula_Format_IsInput);
		
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_Unit, tint_Formula_Price_Unit);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsButton, tint_Formula_Price_IsButton);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsShortcut, tint_Formula_Price_IsShortcut);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsDisplay, tint_Formula_Price_IsDisplay);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsTrade, tint_Formula_Price_IsTrade);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsSelling, tint_Formula_Price_IsSelling);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsDiscount, tint_Formula_Price_IsDiscount);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_PricingStrategy, tint_Formula_Price_PricingStrategy);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_Type, tint_Formula_Price_Type);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_Password, tint_Formula_Price_Password);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsTax, tint_Formula_Price_IsTax);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_Tax, tint_Formula_Price_Tax);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsCurrency, tint_Formula_Price_IsCurrency);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Price_IsCostPrice, tint_Formula_Price_IsCostPrice);

		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Import_IsEmail, tint_Formula_Import_IsEmail);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Import_Pop3Host, tint_Formula_Import_Pop3Host);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Import_UserName, tint_Formula_Import_UserName);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Import_PassWord, tint_Formula_Import_PassWord);
		
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Export_Type, tint_Formula_Export_Type);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Export_Number, tint_Formula_Export_Number);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Export_IsHistory, tint_Formula_Export_IsHistory);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Export_IsCustomer, tint_Formula_Export_IsCustomer);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Export_IsPrice, tint_Formula_Export_IsPrice);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Export_IsCommonlyColor, tint_Formula_Export_IsCommonlyColor);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Export_IsAutoHistory, tint_Formula_Export_IsAutoHistory);

		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Top_Default, tint_Formula_Top_Default);
		
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Top_Fashion_DisplayNumber, tint_Formula_Top_Fashion_DisplayNumber);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Top_Fashion_DisplayStyle, tint_Formula_Top_Fashion_DisplayStyle);
		
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Top_Commonly_DisplayNumber, tint_Formula_Top_Commonly_DisplayNumber);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Top_Commonly_HistoryCommonlyColorDays, tint_Formula_Top_Commonly_HistoryCommonlyColorDays);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_Top_Commonly_DisplayStyle, tint_Formula_Top_Commonly_DisplayStyle);

		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_Default, tint_Formula_General_Default);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_IsPage, tint_Formula_General_IsPage);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_PageNumber, tint_Formula_General_PageNumber);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_FindType, tint_Formula_General_FindType);
		// The raw ClassModel field is written: a value already normalized by its getter is saved
		// as 1 or 2, while one never read through the getter is saved as loaded.
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_ClassModel, tint_Formula_General_ClassModel);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_HistoryDays, tint_Formula_General_HistoryDays);
		
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_FormulaCode_CacheNumber, tint_Formula_General_FormulaCode_CacheNumber);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_FormulaCode_DisplayNumber, tint_Formula_General_FormulaCode_DisplayNumber);
		
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_PatintType_Default, tint_Formula_General_PatintType_Default);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_PatintType_IsSelect, tint_Formula_General_PatintType_IsSelect);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_PatintType_IsFilter, tint_Formula_General_PatintType_IsFilter);
		SettingUtility.SetItemValue(xDocument, _Tint_Formula_General_PatintType_Filter, tint_Formula_General_PatintType_Filter);
	}//写入配置

	/**
	 * Builds the language choices from the file names under userdata/language, using the part
	 * before the first dot as both the value and the label. A missing folder gives an empty list.
	 */
	public List<ListModel> getLanguageList(){//获取:语言列表
		List<ListModel> l = new ArrayList<ListModel>();
		// This is the same private userdata directory that holds the settings file. getDir creates
		// that directory if needed, but not the language subfolder.
		File dirFile = new File(context.getDir("userdata", Context.MODE_PRIVATE),"language");
		if(dirFile.exists()){//文档在Files目录
			File[] files = dirFile.listFiles();
			String name;
			for(File f : files){
				// Example: zh-CN.xml yields zh-CN, and en.v2.xml yields en. Two files sharing a
				// prefix produce duplicate entries, and the order is whatever listFiles returns,
				// which is unspecified.
				name = f.getName().split("\\.")[0];
				l.add(new ListModel(name, name));
			}
		}
		return l;
	}
	
	/** 
	 * 旧版本配置升级：更新软件版本并删除旧节点
	 * */
	public void updateConfig(String version) throws Exception{
		String oldVersion = this.getGeneral_App_SoftVersion();
		Version v1 = new Version(oldVersion);//旧版本配置
		Version v2 = new Version("2.0.0.0");//判断升级的配置版本
		if(v1.compareTo(v2) < 0){
			// This must come first, because setters ignore calls while read-only. The reload
			// triggered by this switch runs before the edits below, so it cannot wipe them.
			this.setReadOnly(false);
			List<String> l = this.getOldNodeList();
			// The argument, not the version field, becomes the stored SoftVersion; the parameter
			// shares the field's name and hides it here.
			this.setGeneral_App_SoftVersion(version);
			// The obsolete General subnodes are removed directly from xDocument. WriteSeting
			// writes none of those paths, so the Save below persists their removal.
			SettingUtility.DelXElementByPath(xDocument, l);
			// Save's boolean result is discarded; its CommonException propagates to the caller
			// through the throws clause.
			this.Save();
		}
	}

	
	/**
	 * Lists the full paths, from the Application root, of the General subnodes that updateConfig
	 * deletes. A new list is built on each call, so callers may modify it.
	 */
	public List<String > getOldNodeList(){
		List<String > nodeList = new ArrayList<String>();
		nodeList.add("Application/General/Screensaver");
		nodeList.add("Application/General/Plug");
		nodeList.add("Application/General/Udcp");
		return nodeList ;
	}
	
}
