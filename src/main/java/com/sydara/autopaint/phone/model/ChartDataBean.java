/*
 * Holds an int Angle, two RGB strings and two Float lists with plain accessors.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ChartDataBean {
    private int Angle;
    private String FormulaRGB;
    private String TargetRGB;
    /**
     * No code keeps this list and Formulvaluey the same length, so pairing x with y by index is
     * left to callers.
     */
    private List<Float> Formulvaluex;
    /**
     * Elements are boxed Floats and may be null; unboxing a null element to float throws
     * NullPointerException.
     */
    private List<Float> Formulvaluey;

    public int getAngle() {
        return Angle;
    }

    /**
     * The parameter starts lowercase while the field is capitalized, so the assignment needs no
     * this qualifier.
     */
    public void setAngle(int angle) {
        Angle = angle;
    }

    public String getFormulaRGB() {
        return FormulaRGB;
    }

    public void setFormulaRGB(String formulaRGB) {
        FormulaRGB = formulaRGB;
    }

    public String getTargetRGB() {
        return TargetRGB;
    }

    public void setTargetRGB(String targetRGB) {
        TargetRGB = targetRGB;
    }

    public List<Float> getFormulvaluex() {
        return Formulvaluex;
    }

    public void setFormulvaluex(List<Float> formulvaluex) {
        Formulvaluex = formulvaluex;
    }

    public List<Float> getFormulvaluey() {
        return Formulvaluey;
    }

    public void setFormulvaluey(List<Float> formulvaluey) {
        Formulvaluey = formulvaluey;
    }
}
