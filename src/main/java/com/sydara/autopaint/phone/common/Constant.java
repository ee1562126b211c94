/*
 * Holds the software update service address and the string constant used for update-progress
 * messages.
 */
package com.sydara.autopaint.phone.common;

public class Constant {
    /**
     * SoftUpdateService 地址
     */
    public static String softwarePath = "http://update.vendor.example:88/ServerUpdate/SoftUpdateService.svc";
    /*
     * 更改进度条
     */
    public static final String UpdateProgressBar = "Data_Update";



}
