package com.sydara.autopaint.phone.model;

/**
 * One coat choice of the colour search set-up (ColorMeasureSearchInitBean.PettyCoatSet), with the
 * same keys as the other choice lists there.
 */
public class MeasurePettyCoatSet {

    private int id;
    private String describes;
    private String describes2;

    public int getId() {
        return id;
    }

    public String getDescribes() {
        return describes;
    }

    public String getDescribes2() {
        return describes2;
    }
}
