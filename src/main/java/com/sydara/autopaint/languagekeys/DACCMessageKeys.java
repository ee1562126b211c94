package com.sydara.autopaint.languagekeys;

/**
 * Only static fields, none of them final. The values are read at run time rather than inlined into
 * callers as constants, and reassigning a field changes the key for every later read.
 */
public class DACCMessageKeys {
    /**
     * Declared first although its code ends in 20; the fields that follow restart at I0300003 and
     * I0300001. The I0300 series here covers 001 to 026 with no repeats but in no particular
     * declaration order, so find the next free number by scanning the whole class.
     */
    public static String DACCInitFinish="I0300020";
	//初始化端口
	public static String InitPort="I0300003";
	//显示保存成功
	public static String SaveSuccess="I0300001";
	//显示保存失败
	public static String SaveFail="I0300002";
	//显示删除数据
	public static String DeleteData="I0300004";
	
	//拷贝提示
	public static String Remind="I0300005";
	//拷贝Loading
	public static String LoadingPage="I0300006";
	//未选择数据
	public static String SelectDataFirst="I0300007";
	//选择选择校准时样本
	public static String SelectSampleData="I0302004";
	//添加成功
	public static String AddSuccess="I0300008";
	//添加失败
	public static String AddFail="I0300009";
	//修改成功
	public static String ModifySuccess="I0300010";
	//修改失败 
	public static String ModifyFail="I0300011";
	//删除成功
	public static String DelSuccess="I0300012";
	//删除失败
	public static String DelFail="I0300013";
	//无法删除默认配色机
	public static String CanNotDelDefaultDispenser="I0303004";
	//连接电子称失败
	public static String ConnectScaleFail="I0302003";
	//DACC初始化dispensers失败
	public static String DACCInitDispenser="I0300014";
	//DACC加载dispensers列表失败
	public static String DACCLoadDispenserList="I0300015";
	//DACC加载dispenser失败
	public static String DACCLoadDispensers="I0300016";
    //DACC Canister加载失败
	public static String DACCLoadCanisters="I0300017";
	//DACC Channel加载失败
	public static String DACCLoadChannels="I0300018";
	//DACC Calibrator加载失败
	public static String DACCLoadCalibrator="I0300019";
	//DACC Colorant加载失败
	public static String DACCLoadColorant="I0300025";
	//底盘Canister启用提示
	public static String CanisterEnabled="CanisterEnabled";
	//底盘Canister禁用提示
	public static String CanisterDisabled="CanisterDisabled";
	//校准完成
	public static String CalibratFinish="I0302008";
	//复校完成
	public static String VerifyFinish="I0302009";
	//校准暂停
	public static String CalibratSuspend="CalibratSuspend";
	//校准继续
	public static String CalibratContinue="CalibratContinue";
	//添加校准点后未分配颜色码进入下一步
	public static String CanNotNextStep="I0303007";
	//未选中校准桶
	public static String CalibratSelectCanister="I0302001";
	//未选择校准配色方案
	public static String CalibratSelectScheme="I0302002";
	// 不能保存校准数据
		public static String CannotSaveCalibratData = "I0302005";
	//分配颜色码失败
	public static String CanNotAssignColor="I0301001";
	//校准界面名称
	public static String CalibratPageName="CalibratPageName";
	//校准参数修改界面名称
	public static String CalibratParamPageName="CalibratParamPageName";
	//配色精度校准数据保存失败
	public static String SaveCalibratDataFail="I0302007";
	//配色精度校准数据保存成功
	public static String SaveCalibratDataSuccess="I0302006";
	//设置电子称参数
	public static String SetScaleParams="I0302026";
	//配色机管理界面名称
	public static String DispenserManagePageName="DispenserManagePageName";
	//泵类型配置页面
	public static String PumpTypeCfgPageName="PumpTypeCfgPageName";
	//阀参数配置页面
	public static String ChannelCfgPageName="ChannelCfgPageName";
	//系统维护页面
	public static String MainPageName="MainPageName";
	//模拟测试页面
	public static String DebugPageName="DebugPageName";
	//配色机参数设置界面
	public static String DispenserCfgPageName="DispenserCfgPageName";
	//混色机参数配置界面
	public static String MixerCfgPageName="MixerCfgPageName";
	//钢桶参数配置界面
	public static String CanisterCfgPageName="CanisterCfgPageName";
	//颜色分配页面
     public static String ColorAssignPageName="ColorAssignPageName";
     //配色机参数管理页面
 	public static String DispenserParamsPageName="DispenserParamsPageName";
 	//配色机新建界面
 	public static String NewDispenserPageName="NewDispenserPageName";
 	//新建配色机成功
 	public static String NewDispenserSuccess="I0303005";
 	//新建配色机失败
 	public static String NewDispenserFail="I0303006";
 	//配色机安装向导页面
 	public static String InstallWizardPageName="InstallWizardPageName";
 	//配色机退出安装
 	public static String ExitInstallWizard="I0303010";
 	//保存默认钢桶失败
 	public static String SaveDefaultCaniterFail="I0303001";
 	//保存默认阀失败
 	public static String SaveDefaultChannelFail="I0303002";
    //配色机安装向导退出新建配色机提示
 	public static String ExitNewDispenserWizard="I0303008";
 	//保存修改的配置
 	public static String SaveModifyConfig="I0303009";
 	//新建配色机页面
 	public static String NewDispenserWizardPageName="NewDispenserWizardPageName";
 	//重新开机
 	public static String ReStartDispenserMachine="I0304026";
 	//连接配色机成功
 	public static String ConnectDispenserSuccess="I0300022";
 	// 无法连接配色机
	public static String CanNotConnectDispenser = "I0300021";
	// 微调完成并满足条件
	public static String FineTuningSuccess = "I0302014";
	//微调失败
	public static String FineTuningFail="I0302015";
	//微调结果不满足要求
	public static String FineTuningNotMeet="I0302016";
	//关闭读取电子称进度条
	public static String CloseReadScaleDlg = "I0302023";
	//清除电子称皮重
	public static String ClearTareManually = "I0302024";
	//无需清除电子称皮重
	public static String NoNeedClearTare = "I0302025";
	//手动称重
	public static String ManualDispensing = "I0304015";
	//打开串口失败
	public static String OpenPortFail = "I0304016";
	//写入混色命令成功
	public static String WriteMixerCodeSuccess = "I0304017";
	//写入混色命令失败
	public static String WriteMixerCodeFail = "I0304018";
	//读取配色机参数
	public static String ReadDispenserParam = "I0304019";
	//写入配色机参数
	public static String WriteDispenserParam = "I0304020";
	//打开串口失败并进入模拟模式
	public static String ConnectFailToNextStep = "I0300023";
	//手动配色
	public static String ManualDispensePageName = "ManualDispensePageName";
	// 读取参数提示
	public static String ReadParamToolTip = "ReadParamToolTip";
	// 写入参数提示
	public static String WriteParamToolTip = "WriteParamToolTip";
	//输出结果
	public static String OutputSuccess="OutputSuccess";
	/**
	 * Shares the comment above with OutputSuccess and, like it, uses its own field name as the
	 * value. Because the value is a separate string literal, renaming the field with a refactoring
	 * tool leaves the value as OutputFail, so the name and the key can drift apart.
	 */
	public static String OutputFail="OutputFail";
	//双泵配色
	public static String DoublePumpDispenser="DoublePumpDispense";
	//选择电子称需要先选择配色机
	public static String SelectDispenserFirst="I0303003";
	//配色机步进马达初始化
	public static String DispenserInitStepMoto="I0304005";
	//配色机反洗
	public static String DispenserBackflow="I0304002";
	//配色机全部排空
	public static String DispenserPurgeAll="I0304003";
	//配色机排空
	public static String DispenserPruge="I0304004";
	//请先选择钢桶
	public static String SelectCanisterFirst="I0304001";
	//配色机退出软件
	public static String ExitDACC="I0300024";
	//选择校准数据进行微调
	public static String SelectFineTuningData="I0302010";
	//大桶不能微调
	public static String BigCanNotFineTuning="I0302013";
	//不能再次微调
	public static String CanNotFineTuningAgain="I0302011";
	//小桶不能微调
	public static String SmallCanNotFineTuning="I0302012";
	//配色机钢桶到位
	public static String DispenserCanisterToPosition="I0304012";
	//配色机运行圆盘
	public static String DispenserGrailCircumrotate="I0304013";
	//配色机初始化
	public static String DispenserInit="I0304014";
	//配色机清洗
	public static String DispenserClean="I0304021";
	//配色机回吸
	public static String DispenserExhaustAir="I0304022";
	//配色机加糊
	public static String DispenserAddingColorPulp="I0304023";
    //配色机吐料
	public static String DispenserOutpour="I0304024";
	//开始多机校准
	public static String DACCMultiCalibrate="I0300026";
	//配色机上升马达
	public static String DispenserStepMotoAscend="I0304006";
	//配色机下降马达
	public static String DispenserStepMotoDescend="I0304007";
	//配色机阀门初始化
	public static String DispenserInitValve="I0304008";
	//配色机阀门关闭
	public static String DispenserCloseValve="I0304010";
	//配色机阀门打开
	public static String DispenserOpenValve="I0304009";
	//配色机圆盘初始化
	public static String DispenserInitGrail="I0304011";
	
	// 步数
	public static String DGHT_Step="Steps";
	// 请求量
	public static String DGHT_RequestAmount="RequestAmount";
	// 回归值
	public static String DGHT_Value="Value";
	// 偏移
	public static String DGHT_Offset="Offset";
	// 标准偏移
	public static String DGHT_StandardOffset="StandardOffset";
	// 变异
	public static String DGHT_Variability="Variability";
	// 标准变异
	public static String DGHT_StandardVariability="StandardVariability";
	/**
	 * Unlike the DGHT_ fields just above, whose values drop the prefix, this value repeats the
	 * field name exactly, in the same case. Java string comparison is case-sensitive, so a
	 * differently cased word would not match it.
	 */
	public static String YesState="YesState";
	/**
	 * Counterpart of YesState, holding a distinct word so the two states never resolve to the same
	 * key.
	 */
	public static String NoState="NoState";

	//提示信息
	public static String Main_Show_Information="Main_Show_Information";
	//警告信息
	public static String Main_Show_Warning="Main_Show_Warning";
	//询问信息
	public static String Main_Show_Question="Main_Show_Question";
	//错误信息
	public static String Main_Show_Error="Main_Show_Error";
}
