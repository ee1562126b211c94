/*
 * Holds one unit definition as an id, a name, an int type, a double ratio and an int precision,
 * with paired accessors and no conversion logic.
 */
package com.sydara.autopaint.phone.model;

public class UnitsBean {
    private int UNITID;

    private String UNITNAME;

    private int UNITTYPE;

    /**
     * UNITRATIO and UNITPRECISION are only stored; applying the ratio or rounding to the precision
     * is not done here, and both read 0 when never set.
     */
    private double UNITRATIO;

    private int UNITPRECISION;


    public int getUNITID() {
        return UNITID;
    }

    public void setUNITID(int UNITID) {
        this.UNITID = UNITID;
    }

    public String getUNITNAME() {
        return UNITNAME;
    }

    public void setUNITNAME(String UNITNAME) {
        this.UNITNAME = UNITNAME;
    }

    public int getUNITPRECISION() {
        return UNITPRECISION;
    }

    public void setUNITPRECISION(int UNITPRECISION) {
        this.UNITPRECISION = UNITPRECISION;
    }

    public double getUNITRATIO() {
        return UNITRATIO;
    }

    public void setUNITRATIO(double UNITRATIO) {
        this.UNITRATIO = UNITRATIO;
    }

    public int getUNITTYPE() {
        return UNITTYPE;
    }

    public void setUNITTYPE(int UNITTYPE) {
        this.UNITTYPE = UNITTYPE;
    }
}
