/*
 * Describes one colorant in a mixing task formula: id, code, name, display color, percentage,
 * computed amount, running total, density and accumulated error, plus two loosely typed fields.
 * Every value is stored as given, and no amount is derived from another inside this class.
 */
package com.sydara.autopaint.phone.model;

/**
 * 调色任务中，配方中单个一个颜色信息
 */

public class ColorantsBean {

    private int ColorantId;
    private String ColorantCode;
    private String ColorantName;
    private String RGB;
    /**
     * No check that the percentages of a formula's colorants add up to any total.
     */
    private double ColorantPercent;
    private double ColorantAmount;//该颜色计算的加量数值
    /**
     * Set independently of ColorantAmount, so keeping the running total consistent with individual
     * amounts is left to the code calling the setters.
     */
    private double ColorantSumAmount;
    /**
     * Only stored; no weight or volume conversion uses it here.
     */
    private double ColorantDensity;
    private double DiffColorantAmount;//累计误差
    /**
     * Typed Object, so it can hold a Double, a String or null. Casting without an instanceof check
     * can throw ClassCastException.
     */
    private Object WeightPercent;
    /**
     * Also typed Object, with the same casting caution. No ordering is applied by this class.
     */
    private Object ColorantSequence;

    public int getColorantId() {
        return ColorantId;
    }

    public void setColorantId(int ColorantId) {
        this.ColorantId = ColorantId;
    }

    public String getColorantCode() {
        return ColorantCode;
    }

    public void setColorantCode(String ColorantCode) {
        this.ColorantCode = ColorantCode;
    }

    public String getColorantName() {
        return ColorantName;
    }

    public void setColorantName(String ColorantName) {
        this.ColorantName = ColorantName;
    }

    public String getRGB() {
        return RGB;
    }

    public void setRGB(String RGB) {
        this.RGB = RGB;
    }

    public double getColorantPercent() {
        return ColorantPercent;
    }

    public void setColorantPercent(double ColorantPercent) {
        this.ColorantPercent = ColorantPercent;
    }

    public double getColorantAmount() {
        return ColorantAmount;
    }

    public void setColorantAmount(double ColorantAmount) {
        this.ColorantAmount = ColorantAmount;
    }

    public double getColorantSumAmount() {
        return ColorantSumAmount;
    }

    public void setColorantSumAmount(double ColorantSumAmount) {
        this.ColorantSumAmount = ColorantSumAmount;
    }

    public double getColorantDensity() {
        return ColorantDensity;
    }

    public void setColorantDensity(double ColorantDensity) {
        this.ColorantDensity = ColorantDensity;
    }

    public double getDiffColorantAmount() {
        return DiffColorantAmount;
    }

    public void setDiffColorantAmount(double DiffColorantAmount) {
        this.DiffColorantAmount = DiffColorantAmount;
    }

    public Object getWeightPercent() {
        return WeightPercent;
    }

    public void setWeightPercent(Object WeightPercent) {
        this.WeightPercent = WeightPercent;
    }

    public Object getColorantSequence() {
        return ColorantSequence;
    }

    public void setColorantSequence(Object ColorantSequence) {
        this.ColorantSequence = ColorantSequence;
    }
}
