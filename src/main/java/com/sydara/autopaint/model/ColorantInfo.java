/*
 * Serializable record of one colorant used by a color, with public mutable fields and no behavior.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

/**
 * 颜色对应的颜料的信息
 */
public class ColorantInfo implements Serializable {

    private static final long serialVersionUID = -6942102644230318206L;

    public int ColorantId; // 颜料Id

    public String ColorantCode; // 颜料编码

    public String ColorantName; // 颜料名称

    public int ColorantSequence; // 颜料顺序

    /**
     * Boxed amounts and density start as null, unlike the primitive Particle, which starts at 0.
     */
    public Double ColorantAmount; // 颜料的量

    public Double ColorantSumAmount; // 颜料总的用量

    public Double ColorantPercent; // 颜料的百分比

    public String RGB; // 颜色的RGB字符串

    public Double ColorantDensity; // 颜色的密度

    public Double DifferenceAmount; // 颜色补差量

    public String ChangeFlag;

    public double Particle;

}
