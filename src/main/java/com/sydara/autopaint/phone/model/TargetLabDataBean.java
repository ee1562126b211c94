/*
 * Stores one measured color as L, A and B values together with C, H, an angle label and an RGB
 * string. The values can be read either through the public fields or through the accessors.
 */
package com.sydara.autopaint.phone.model;

/**
 * 用于存放LAB测量的数据的结果
 * 参数  ---L A B
 */
public class TargetLabDataBean {
    /**
     * These are boxed Double values that start out null, so unboxing an unset one into a double
     * throws a NullPointerException.
     */
    public Double L;
    public Double A;
    public Double B;
    public String Angle;
    public String RGB;
    /**
     * C and H are set separately, and nothing here computes them from A and B, so they can
     * disagree with A and B if only some of the values are updated.
     */
    public Double C;
    public Double H;

    public String getAngle() {
        return Angle;
    }

    public void setAngle(String angle) {
        Angle = angle;
    }

    public String getRGB() {
        return RGB;
    }

    public void setRGB(String RGB) {
        this.RGB = RGB;
    }

    public Double getL() {
        return L;
    }

    public void setL(Double l) {
        L = l;
    }

    public Double getA() {
        return A;
    }

    public void setA(Double a) {
        A = a;
    }

    public Double getB() {
        return B;
    }

    public void setB(Double b) {
        B = b;
    }

    public Double getC() {
        return C;
    }

    public void setC(Double c) {
        C = c;
    }

    public Double getH() {
        return H;
    }

    public void setH(Double h) {
        H = h;
    }
}
