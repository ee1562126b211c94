/*
 * Describes one colorant in a colorimeter component list: code, name, paste count, amount, weight
 * percent, fixed-ratio marker, loading, low and high bounds, density, group name and change flag.
 * For each field the setter is written before the getter, and both store and return the value
 * unchanged.
 */
package com.sydara.autopaint.phone.model;

/**
 * 颜料组件列表
 */
public class ColorimeterColorantsLst {

    private String ColorantCode;
    private String ColorantName;
    private double PasteCount;
    private double Amount;
    /**
     * A double here, while ColorantsBean types WeightPercent as Object, so copying between the two
     * needs a cast or conversion.
     */
    private double WeightPercent;
    /**
     * An int, not a boolean; nothing limits it to 0 and 1.
     */
    private int IsFixedRatio;
    private int Loading;
    /**
     * Low and High are plain ints. Nothing checks that Low is at most High, or that Amount falls
     * between them.
     */
    private int Low;
    private int High;
    private double ColorantDensity;
    private String ColorGroupName;
    /**
     * Free-form text with no fixed set of values enforced here.
     */
    private String ChangeFlag;

    public void setColorantCode(String ColorantCode) {
        this.ColorantCode = ColorantCode;
    }

    public String getColorantCode() {
        return ColorantCode;
    }

    public void setColorantName(String ColorantName) {
        this.ColorantName = ColorantName;
    }

    public String getColorantName() {
        return ColorantName;
    }

    public void setPasteCount(double PasteCount) {
        this.PasteCount = PasteCount;
    }

    public double getPasteCount() {
        return PasteCount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public double getAmount() {
        return Amount;
    }

    public void setWeightPercent(double WeightPercent) {
        this.WeightPercent = WeightPercent;
    }

    public double getWeightPercent() {
        return WeightPercent;
    }

    public void setIsFixedRatio(int IsFixedRatio) {
        this.IsFixedRatio = IsFixedRatio;
    }

    public int getIsFixedRatio() {
        return IsFixedRatio;
    }

    public void setLoading(int Loading) {
        this.Loading = Loading;
    }

    public int getLoading() {
        return Loading;
    }

    public void setLow(int Low) {
        this.Low = Low;
    }

    public int getLow() {
        return Low;
    }

    public void setHigh(int High) {
        this.High = High;
    }

    public int getHigh() {
        return High;
    }

    public void setColorantDensity(double ColorantDensity) {
        this.ColorantDensity = ColorantDensity;
    }

    public double getColorantDensity() {
        return ColorantDensity;
    }

    public void setColorGroupName(String ColorGroupName) {
        this.ColorGroupName = ColorGroupName;
    }

    public String getColorGroupName() {
        return ColorGroupName;
    }

    public void setChangeFlag(String ChangeFlag) {
        this.ChangeFlag = ChangeFlag;
    }

    public String getChangeFlag() {
        return ChangeFlag;
    }

}
