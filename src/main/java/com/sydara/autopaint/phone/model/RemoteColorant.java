/*
 * Holds one colorant's code, name and amount, all as Strings, so an amount such as "0.25" is kept
 * as text and must be parsed by whoever needs a number.
 */
package com.sydara.autopaint.phone.model;

public class RemoteColorant {
    private String ColorantCode;
    private String ColorantName;
    // 色母的剂量
    private String ColorantAmount;

    public String getColorantCode() {
        return ColorantCode;
    }

    public void setColorantCode(String colorantCode) {
        ColorantCode = colorantCode;
    }

    public String getColorantName() {
        return ColorantName;
    }

    public void setColorantName(String colorantName) {
        ColorantName = colorantName;
    }

    public String getColorantAmount() {
        return ColorantAmount;
    }

    public void setColorantAmount(String colorantAmount) {
        ColorantAmount = colorantAmount;
    }
}
