/*
 * Holds one RGB string and Angle label with an initial and a corrected value. The fields are
 * public, and the accessors read and write those same fields.
 */
package com.sydara.autopaint.phone.model;

public class DeDataBean {

    public String RGB;
    public String Angle;
    /**
     * Both values are boxed Doubles and may be null; assigning a null one to a double variable
     * unboxes it and throws NullPointerException.
     */
    public Double InitVale;
    public Double CorrectValue;

    public String getRGB() {
        return RGB;
    }

    public void setRGB(String RGB) {
        this.RGB = RGB;
    }

    public String getAngle() {
        return Angle;
    }

    public void setAngle(String angle) {
        Angle = angle;
    }

    public Double getInitVale() {
        return InitVale;
    }

    public void setInitVale(Double initVale) {
        InitVale = initVale;
    }

    public Double getCorrectValue() {
        return CorrectValue;
    }

    public void setCorrectValue(Double correctValue) {
        CorrectValue = correctValue;
    }
}
