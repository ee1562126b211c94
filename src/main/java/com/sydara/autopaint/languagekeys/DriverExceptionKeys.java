/*
 * Defines named string constants for driver error keys, as public static fields with no methods.
 * Every value is the letter E followed by seven digits, in two groups, E0209 and E0200, and
 * declaration order does not follow numeric order. Checked field by field, only one value repeats:
 * NoBluetooth and InitScaleFailed both hold E0200217, so any map keyed on the value sees a single
 * entry for them. DispenserBusy holds the same code as the DispenserBusy field in
 * DriverMessageKeys.
 */
package com.sydara.autopaint.languagekeys;

/**
 * Only static, non-final fields. Values are read at run time rather than inlined, and reassigning
 * one changes it for every later reader.
 */
public class DriverExceptionKeys {
	/**
	 * This and the next field hold E0209001 and E0209002, the two lowest codes of the E0209 group,
	 * whose highest code here is E0209071.
	 */
	public static String UnknowError="E0209001";
	public static String ChuMonthError="E0209002";
	//提示电脑无权限
	public static String ComputerNoPermissions="E0209004";
	//提示口端检测错误
	public static String MouthSensorError="E0209003";
	//提示电机错误
	public static String MotorSensorError="E0209032";
    //未找到钢桶
    public static String CanisterNotFind="E0209005";
    //驱动扫描失败
	public static String DriverScanFailure="E0209006";
	//钢桶不在位
	public static String CanisterNotInPosition="E0209007";
	//门未关闭
	public static String DispenserDoorOpen="E0209012";
	//停止按钮被按下
	public static String StopButtonDown="E0209011";
	//温度过低，提示升高
	public static String TemperatureLow="E0209016";
	//桶传感器错误
	public static String CanSensorError="E0209018";
	// 门传感器错误
	public static String DoorSensorError = "E0209019";
	//调试配色机错误
	public static String DebugDispenserError = "E0200204";
	//驱动器缓存区满
	public static String BufferOverflowrError = "E0200211";

	// 桶过高
	public static String CanTooHight = "E0209047";
	// 冲针未闭合
	public static String PunchNotClosed = "E0209046";
	// 升降平台错误
	public static String LiftingPlatformError = "E0209045";
	// 提示步进马达原点传感器错误
	public static String OriginSensorError = "E0209033";
	// 提示动盘电机编码错误
	public static String EncoderSensorError = "E0209035";
	// 钢桶位置错误
	public static String CanisterPostionError = "E0209037";
	// 钢桶传感器错误
	public static String CanisterSensorError = "E0209034";
	// 步进马达提取颜料时脉冲损失
	public static String PumpUpError = "E0209038";
	// 动盘电机编码编码器错误
	public static String EncoderNumverError = "E0209036";
	// 阀门传感器错误
	public static String ValveSensorError = "E0209031";
	// 电磁阀无动作
	public static String ElectromagnetismNoAction = "E0209040";
	// 阀门马达无动作
	public static String ValveMotorError = "E0209041";
	// 水槽无水或水量不足
	public static String WaterBoxError = "E0209043";
	// 冲针未到位
	public static String PunchNotPos = "E0209044";
	// 转动马达支架未复位
	public static String NoRepositionError = "E0209039";
	// 卧式通道通信错误
	public static String ChannelCommuError = "E0209051";
	// 冲针未分离
	public static String PunchNotSeparated = "E0209048";
	// 卧式通道回吸电磁阀阀芯阻塞
	public static String ChannelBackFlowValveError = "E0209061";
	// 卧式通道针头电磁阀错误
	public static String ChannelRodHeadElectromagnetError = "E0209063";
	// 卧式通道回吸马达阻塞
	public static String ChannelBackFlowMotorError = "E0209064";
	// 卧式通道未使能
	public static String ChannelDisabledError = "E0209065";
	// 色浆箱错误
	public static String ColorantBoxError = "E0209071";

	// 卧式清洗海绵转动电机阻塞
	public static String SpongeRotatingMotorError = "E0209049";
	// 卧式清洗海绵摇摆电机阻塞
	public static String SpongeCleaningMotorError = "E0209050";
	// 卧式清洗刷子升降电机前后位电机阻塞
	public static String BrushBeforeAfterMotorError = "E0209052";
	// 卧式清洗刷子升降电机上下位电机阻塞
	public static String BrushUpperLowerMotorError = "E0209053";
	
	
	/**
	 * Starts a run of nine fields holding consecutive codes E0200100 to E0200108, declared in
	 * numeric order one per line. DispenserInitError below holds E0200120, outside this run, so
	 * within this class the next free code after the run is E0200109.
	 */
	public static String DispenseingError="E0200100";
	public static String PurgeError="E0200101";
	public static String PurgeAllError="E0200102";
	public static String PurgeSmartError="E0200103";
	public static String BackFlowError="E0200104";
    public static String StartAgitationError="E0200105";	
    public static String StopAgitationError="E0200106";
    public static String MoveToCleaningPosError="E0200107";
    public static String MoveToFillPosError="E0200108";
    
    //配色机繁忙，请稍候
    public static String DispenserBusy="E0200201";
    //配色机初始化失败
    public static String DispenserInitError="E0200120";
    //排气失败
    public static String ExhaustError="E0200202";
    //配色机参数配置失败
    public static String DispenserParamError="E0200203";
    //预吐料失败
    public static String PreOutpourError="E0200207";
    //读取端口失败
    public static String ReadPortError="E0200208";
    //写入端口失败
    public static String WritePortError="E0200209";
    //命令校验错误
    public static String CmdCheckError="E0200210";
    //系统各配色机关联普通计量口编码相同
    public static String SameKeyInDispensersConfigError="E0200212";
    //串口通信失败
    public static String PortCommunicationError="E0200200";
    //配色机关机失败请重试
    public static String ShutDownError="E0200213";
    //打开保湿器失败
    public static String OpenHumidorError="E0200214";
    //关闭保湿器失败
    public static String CloseHumidorError="E0200215";
    //阀门方向错误
    public static String ValveDirectionError="E0200216";
    //无蓝牙（与InitScaleFailed同码）
    public static String NoBluetooth="E0200217";
    /**
     * Shares E0200217 with NoBluetooth above, so text or handling attached to that code applies to
     * both. A received value compared against either field matches both.
     */
    public static String InitScaleFailed="E0200217";
    //获取蓝牙数据失败
    public static String FailedToGetBluetoothData="E0200218";
    //发送数据到蓝牙失败
    public static String FailedToSendDataToBluetooth="E0200219";
    //超出允许误差
    public static String BeyondTolerance="E0200220";
    
    //校准错误
    public static String CalibrationError="E0200205";
    //校准验证失败
    public static String VerifyError="E0200206";
}
