/*
 * Pairs a scanned code string with its type string; both are public and start as null.
 */
package com.sydara.autopaint.phone.model;

public class QRCodeTypeAndQRCodeBean {
    /**
     * QRCode:扫码结果
     * QRCodeType:二维码类型
     */
    public String QRCode;
    public String QRCodeType;
}
