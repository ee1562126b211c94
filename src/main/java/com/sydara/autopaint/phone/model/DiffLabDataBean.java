/*
 * Stores one Angle and RGB string together with L, A, B, C and H values as public fields. Each
 * field is also reachable through a getter and setter that act on that same field.
 */
package com.sydara.autopaint.phone.model;

public class DiffLabDataBean {
    public String Angle;
    public String RGB;
    /**
     * The five numbers are boxed Doubles that start out null, and unboxing an unset one into a
     * double throws NullPointerException. Nothing here derives C or H from A and B; each value is
     * stored as given.
     */
    public Double L;
    public Double A;
    public Double B;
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
