/*
 * Holds global mutable debug flags, an auto-correct counter, and a test server address that is
 * built when asked for.
 */
package com.sydara.autopaint.phone.common;

public class DebugSwitch {
    public static Boolean isDebug = false;
    public static Boolean isColorMeasureConnectDebug = true;
    /*
     * 开启真机测试本地服务器接口开关
     */
    public static Boolean isTestServerUrlDebug = true;
    /*
     * 真机测试自定义地址端口号
     */
    public static String TestServerUrl = "";
    public static Boolean isForbidServerCRSDebug = false;
    /*
     * 获取测试Url路径
     */
    public static String getTestServerUrl() {
        // Assigns the built address to TestServerUrl and returns it. The field stays empty until
        // this method is first called.
        return TestServerUrl="http://"+"10.10.12.87"+":"+"7878";
    }
    /*
     * 自动校正次数
     */
    public static int autoCorrectCount = 0;
}
