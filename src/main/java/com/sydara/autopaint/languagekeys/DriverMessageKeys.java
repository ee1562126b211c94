package com.sydara.autopaint.languagekeys;

/**
 * Only static, non-final fields, read at run time rather than inlined as constants.
 */
public class DriverMessageKeys {

	public static String PleasePutCan="I0200100";

	public static String NextJobIsExcuting="I0202004";
	// 正在执行其他配色任务，是否确定去执行新任务？
	public static String ForwardJobIsExcuting="I0202003";
	//选择配色机
	public static String SelectDispenser="I0202001";
	//选择任务
	public static String SelectJob="I0202000";
	//配色机正在作业请选择...
	public static String JobIsExcuting="I0202002";
	//清洗喷嘴
	public static String CleanNozzle="I0200007";
	//清洗刷子
	public static String CleanBrush="I0200016";
	//移动到桶位
	public static String MoveGoCan="I0200101";
    public static String PleaseCloseDoor="I0200102";
    //是否继续配色
    public static String ContinueDispenseing="I0200003";
    //需要清洗
    public static String NeedSmartPruge="I0200004";
    /**
     * Holds I0200008, a different code from NeedSmartPruge just above, so the two similarly named
     * keys are not interchangeable.
     */
    public static String NeedSmartPurge="I0200008";
    public static String NotAllFree="I0200005";
    public static String NeedMaintenance="I0200006";
    //钢桶色浆
	public static String CanisterColorant="I0201004";
	
    /**
     * Together with CanisterColorant above and the CanisterInfo fields below, these four fill the
     * I0201 series from 001 to 010 with no repeats, though declared out of order.
     */
    public static String CanisterSort="I0201002";
	public static String CanisterAmount="I0201005";
    public static String CanisterPosition="I0201003";
    public static String SelectCanister="I0201001";
    //钢桶
    public static String CanisterInfo="I0201006";
    //序列号
    public static String CanisterInfoCode="I0201007";
    //钢桶名称
    public static String CanisterInfoName="I0201008";
    //当前量
    public static String CanisterInfoCurrentAmount="I0201009";
    //当前量%
    public static String CanisterInfoCurrentAmountPercent="I0201010";
    //钢桶未启用
    public static String CanisterUnEnabled="I0301001";
    /**
     * Continues the I0202 series after the 000 to 004 keys near the top, which are declared out of
     * order. ConnectPortFault and TurnOnPower below take 006 and 007.
     */
    public static String CancelJob="I0202005";
    //配色机端口已被占用，请检查后重试
    public static String ConnectPortFault="I0202006";
    //配色机繁忙
    public static String DispenserBusy="E0200201";
    //是否输出基础漆
    public static String IsOutputBasePaint="I0200015";
    //USB已连接
    public static String UsbConnected="I0200010";
    
    //手动清零电子称
    public static String ManualClearScale="I0200011";
    
    //提醒打开电源
    public static String TurnOnPower="I0202007";
    
    /**
     * This and the next three fields hold I0200009, 017, 018 and 019, completing the I0200 codes
     * below 100 used in this class.
     */
    public static String HumidorCleanNozzle="I0200009";
    public static String PleaseCorrectValve="I0200017";
    public static String PleaseScanBarcode="I0200018";
    public static String ReplaceSolution="I0200019";
    //产品名称
    public static String ProdName="ProdName";
    //颜色名称
    public static String ColorName="ColorName";
    //桶容量
    public static String CanSize="CanSize";
    // 智能排空
    public static String SmartPrugeJob="SmartPrugeJob";
    //增色
    public static String AddColorJob="AddColorJob";
    // 配色
    public static String DispenseJob="DispenseJob";
    // 回吸
    public static String BackflowJob="BackflowJob";
    // 排气
    public static String ExhaustAirJob="ExhaustAirJob";
    // 清洗
    public static String CleanJob="CleanJob";
    // 混色
    public static String MixingJob="MixingJob";
    // 排空
    public static String PurgeJob="PurgeJob";
    // 全部排空
    public static String PurgeAllJob="PurgeAllJob";
    // 打开保湿器
    public static String OpenHumidorJob="OpenHumidorJob";
    // 关闭保湿器
    public static String CloseHumidorJob="CloseHumidorJob";
    // 基础漆名称
    public static String BaseName="BaseName";
    //保存成功
    public static String SaveConfigureSucceed="I0300001";
    //保存失败
    public static String SaveConfigureFailed="I0300002";
    
}
