/*
 * Defines named string constants for error keys, one public static field per failure, with no
 * methods or state beyond the fields. Every value is the letter E followed by seven digits. The
 * fields fall into groups whose values share leading digits: E0300, E0303, E0304, E0302 and E0301.
 * Declaration order does not follow numeric order, since the E0302 and E0301 groups come after
 * E0304. Checked field by field, no two fields here share a value, so a given code maps back to a
 * single field name.
 */
package com.sydara.autopaint.languagekeys;

/**
 * Holds only static fields and no instance state. The fields are not final, so their values are
 * not compile-time constants. Callers read the current field at run time, and any class can
 * reassign one, after which every later reader sees the new code.
 */
public class DACCExceptionKeys {
	//连接配色机错误
	public static String ConnectDispenserFail="E0300001";
	//页面不存在
	public static String PageError="E0300002";
	//保存配置文件失败
	public static String SaveCfgError="E0300003";
	//关闭程序失败
	public static String ExitCfgError="E0300004";
	
	//开启电子称串口失败
	public static String OpenScaleError="E0303001";
	//关闭电子称串口失败
	public static String CloseScaleError="E0303002";
	//获取电子称读数失败
	public static String GetWeightError="E0303003";
	//电子称置零失败
	public static String ScaleZeroError="E0303004";
	
	//添加校准点失败
	public static String AddCalibratPointError="E0303005";
	//删除校准点失败
	public static String DelCalibratPointError="E0303006";
	//修改校准点失败
	public static String ModifyCalibratPointError="E0303007";
		
	//增加配色机失败
	public static String AddDispenserError="E0303008";
	//修改配色机失败
	public static String ModifyDispenserError="E0303009";
	//删除配色机失败
	public static String DelDispenserError="E0303010";
	//启用多机模式失败
	public static String EnableMultiDispenserError="E0303011";
	//启用逻辑机失败
	public static String EnableLogicDispenserError="E0303012";
	
	//添加配色方案失败
	public static String AddSchemeError="E0303013";
	//编辑配色方案失败
	public static String EditSchemeError="E0303014";
	//删除配色方案失败
	public static String DelSchemeError="E0303015";
	
	//增加泵失败
	public static String AddPumpTypeError="E0303016";
	//编辑泵失败
	public static String EditPumpTypeError="E0303017";
	//删除泵失败
	public static String DelPumpTypeError="E0303018";
	
	//新建步进马达速度失败
	public static String AddStepSpeedError="E0303019";
	//删除步进马达速度失败
	public static String DelStepSpeedError="E0303020";
	//复制dal数据失败
	public static String CopyDalDataError="E0303021";
	
	//驱动器无法读取配置参数
	public static String ReadDispenserParamError="E0304001";
	//驱动器无法写配置参数
	public static String WriteDispenserParamError="E0304002";
	//连接串口失败
	public static String OpenPortError="E0304003";
	//关闭串口失败
	public static String ClosePortError="E0304004";
	//无法写入混色命令
	public static String WriteMixerCodeError="E0304005";
	//无法读取混色命状态信息
	public static String ReadMixerCodeError="E0304006";
	
	//开始校准后无法暂停
    public static String SuspendCalibratError="E0302003";
    //复校后无法暂停
    public static String SuspendVerifyError="E0302004";
    //结束校准失败
    public static String AbortCalibratError="E0302005";
    //结束复校失败
    public static String AbortVerifyError="E0302006";
    //无法保存校准数据
    public static String SaveCalibratError="E0302007";
    //加载专家数据失败
    public static String ExpertDataError="E0302008";
    //无法进行微调
    public static String FineTuningError="E0302009";
    //无法删除校准数据
    public static String DelCalibratDataError="E0302010";
    //分配颜色码失败
	public static String AssignColorForwardError="E0301001";
	//取消颜色码失败
	public static String AssignColorReverseError="E0301002";
	//新建校准任务失败
	public static String AddCalibratJobError="E0302001";
	//新建复校任务失败
	public static String AddVerifyJobError="E0302002";
}
