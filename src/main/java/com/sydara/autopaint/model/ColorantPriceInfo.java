package com.sydara.autopaint.model;

public class ColorantPriceInfo {
    /**
     * Primitive, so an unset price reads as 0, while the boxed density below may be null.
     */
    public double ColorantPrice; // 颜料的价格量

    public double ColorantPriceRate; // 颜料的价格率

    public int ColorantPriceId; // 颜料价格Id

    public String ColorantCode; // 颜料编码

    public String ColorantName; // 颜料名称

    public int ColorantId; // 颜料Id

    public Double ColorantDensity; // 颜料密度

    public double CanSize; // 桶罐规格

    public String UnitName;
}
