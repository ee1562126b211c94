/*
 * Groups a name, two ints and two lists as plain data, with one getter and setter per field that
 * store and return values and list references as given. Unlike FormulaColorantBean it does not
 * implement Serializable.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class FormulaColorantLst
{
    private String Name;
    private int RelativeThickness;

    private int Lay;
    /**
     * Each list field carries the name of its element type; Java keeps type and variable names
     * apart, so List<MeasurementLst> still resolves to the type.
     */
    private List<MeasurementLst> MeasurementLst;
    private List<ColorimeterColorantsLst> ColorimeterColorantsLst;

    public void setName(String name) {
        this.Name = name;
    }
    public String getName() {
        return Name;
    }

    public void setRelativeThickness(int relativeThickness) {
        this.RelativeThickness = relativeThickness;
    }
    public int getRelativeThickness() {
        return RelativeThickness;
    }

    public void setMeasurementLst(List<MeasurementLst> measurementLst) {
        this.MeasurementLst = measurementLst;
    }
    public List<MeasurementLst> getMeasurementLst() {
        return MeasurementLst;
    }

    public void setColorimeterColorantsLst(List<ColorimeterColorantsLst> colorimeterColorantsLst) {
        this.ColorimeterColorantsLst = colorimeterColorantsLst;
    }
    public List<ColorimeterColorantsLst> getColorimeterColorantsLst() {
        return ColorimeterColorantsLst;
    }

    public void setLay(int lay) {
        this.Lay = lay;
    }
    public int getLay() {
        return Lay;
    }
}
