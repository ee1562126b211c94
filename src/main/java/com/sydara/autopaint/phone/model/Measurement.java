/*
 * Holds one set of readings. These are five float values L, A, B, C and H, an int Angle, a
 * DiffuseCoarseness string, a list of MeasureData strings, and 31 double fields from BMAR400 to
 * BMAR700 in steps of 10. The first eight fields are public, so they can be read or written
 * directly as well as through their accessors. The BMAR fields are private and reachable only
 * through their getters and setters. No method validates, converts or relates one field to
 * another.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

// A measurement typically includes an L*, a* and b* value
public class Measurement {
    /**
     * These are float here, while MeasurementLst and LabDataBean keep L through H as double.
     * Assigning from either needs a cast and can drop precision.
     */
    public float L;
    public float A;
    public float B;
    public float C;
    public float H;
    /**
     * A String here, whereas MeasurementLst holds DiffuseCoarseness as an int and keeps a separate
     * String DiffuseCoarseness2.
     */
    public String DiffuseCoarseness;
    /**
     * A list of strings, whereas MeasurementLst stores MeasureData as one String. setMeasureData
     * keeps the given reference without copying it.
     */
    public List<String> MeasureData;
    public int Angle;

    public int getAngle() {
        return Angle;
    }

    /**
     * Angle is public, so code can also write it directly. This setter is not the only way in and
     * does nothing beyond the assignment.
     */
    public void setAngle(int angle) {
        Angle = angle;
    }

    public String getDiffuseCoarseness() {
        return DiffuseCoarseness;
    }
    public void setDiffuseCoarseness(String diffuseCoarseness) {
        DiffuseCoarseness = diffuseCoarseness;
    }

    public float getL() {
        return L;
    }

    public void setL(float l) {
        L = l;
    }

    public float getA() {
        return A;
    }

    public void setA(float a) {
        A = a;
    }

    public float getB() {
        return B;
    }

    public void setB(float b) {
        B = b;
    }

    public float getC() {
        return C;
    }

    public void setC(float c) {
        C = c;
    }

    public float getH() {
        return H;
    }

    public void setH(float h) {
        H = h;
    }



    public List<String> getMeasureData() {
        return MeasureData;
    }

    public void setMeasureData(List<String> measureData) {
        MeasureData = measureData;
    }


    /**
     * The 31 BMAR fields run from 400 to 700 in steps of 10, each with its own getter and setter.
     * There is no array or indexed access, so code needing them in order must call each accessor
     * by name. An unset entry reads as 0.0, which cannot be told apart from a stored zero.
     */
    private double BMAR400;
            private double BMAR410;
            private double BMAR420;
            private double BMAR430;
            private double BMAR440;
            private double BMAR450;
            private double BMAR460;
            private double BMAR470;
            private double BMAR480;
            private double BMAR490;
            private double BMAR500;
            private double BMAR510;
            private double BMAR520;
            private double BMAR530;
            private double BMAR540;
            private double BMAR550;
            private double BMAR560;
            private double BMAR570;
            private double BMAR580;
            private double BMAR590;
            private double BMAR600;
            private double BMAR610;
            private double BMAR620;
            private double BMAR630;
            private double BMAR640;
            private double BMAR650;
            private double BMAR660;
            private double BMAR670;
            private double BMAR680;
            private double BMAR690;
            private double BMAR700;

    /**
     * Returns 0.0 until setBMAR400 is called.
     */
    public double getBMAR400() {
        return BMAR400;
    }

    public void setBMAR400(double BMAR400) {
        this.BMAR400 = BMAR400;
    }

    public double getBMAR410() {
        return BMAR410;
    }

    public void setBMAR410(double BMAR410) {
        this.BMAR410 = BMAR410;
    }

    public double getBMAR420() {
        return BMAR420;
    }

    public void setBMAR420(double BMAR420) {
        this.BMAR420 = BMAR420;
    }

    public double getBMAR430() {
        return BMAR430;
    }

    public void setBMAR430(double BMAR430) {
        this.BMAR430 = BMAR430;
    }

    public double getBMAR440() {
        return BMAR440;
    }

    public void setBMAR440(double BMAR440) {
        this.BMAR440 = BMAR440;
    }

    public double getBMAR450() {
        return BMAR450;
    }

    public void setBMAR450(double BMAR450) {
        this.BMAR450 = BMAR450;
    }

    public double getBMAR460() {
        return BMAR460;
    }

    public void setBMAR460(double BMAR460) {
        this.BMAR460 = BMAR460;
    }

    public double getBMAR470() {
        return BMAR470;
    }

    public void setBMAR470(double BMAR470) {
        this.BMAR470 = BMAR470;
    }

    public double getBMAR480() {
        return BMAR480;
    }

    public void setBMAR480(double BMAR480) {
        this.BMAR480 = BMAR480;
    }

    public double getBMAR490() {
        return BMAR490;
    }

    public void setBMAR490(double BMAR490) {
        this.BMAR490 = BMAR490;
    }

    public double getBMAR500() {
        return BMAR500;
    }

    public void setBMAR500(double BMAR500) {
        this.BMAR500 = BMAR500;
    }

    public double getBMAR510() {
        return BMAR510;
    }

    public void setBMAR510(double BMAR510) {
        this.BMAR510 = BMAR510;
    }

    public double getBMAR520() {
        return BMAR520;
    }

    public void setBMAR520(double BMAR520) {
        this.BMAR520 = BMAR520;
    }

    public double getBMAR530() {
        return BMAR530;
    }

    public void setBMAR530(double BMAR530) {
        this.BMAR530 = BMAR530;
    }

    public double getBMAR540() {
        return BMAR540;
    }

    public void setBMAR540(double BMAR540) {
        this.BMAR540 = BMAR540;
    }

    public double getBMAR550() {
        return BMAR550;
    }

    public void setBMAR550(double BMAR550) {
        this.BMAR550 = BMAR550;
    }

    public double getBMAR560() {
        return BMAR560;
    }

    public void setBMAR560(double BMAR560) {
        this.BMAR560 = BMAR560;
    }

    public double getBMAR570() {
        return BMAR570;
    }

    public void setBMAR570(double BMAR570) {
        this.BMAR570 = BMAR570;
    }

    public double getBMAR580() {
        return BMAR580;
    }

    public void setBMAR580(double BMAR580) {
        this.BMAR580 = BMAR580;
    }

    public double getBMAR590() {
        return BMAR590;
    }

    public void setBMAR590(double BMAR590) {
        this.BMAR590 = BMAR590;
    }

    /**
     * The accessors keep the same naming pattern, so the step from 590 to 600 works the same as
     * every other step of 10.
     */
    public double getBMAR600() {
        return BMAR600;
    }

    public void setBMAR600(double BMAR600) {
        this.BMAR600 = BMAR600;
    }

    public double getBMAR610() {
        return BMAR610;
    }

    public void setBMAR610(double BMAR610) {
        this.BMAR610 = BMAR610;
    }

    public double getBMAR620() {
        return BMAR620;
    }

    public void setBMAR620(double BMAR620) {
        this.BMAR620 = BMAR620;
    }

    public double getBMAR630() {
        return BMAR630;
    }

    public void setBMAR630(double BMAR630) {
        this.BMAR630 = BMAR630;
    }

    public double getBMAR640() {
        return BMAR640;
    }

    public void setBMAR640(double BMAR640) {
        this.BMAR640 = BMAR640;
    }

    public double getBMAR650() {
        return BMAR650;
    }

    public void setBMAR650(double BMAR650) {
        this.BMAR650 = BMAR650;
    }

    public double getBMAR660() {
        return BMAR660;
    }

    public void setBMAR660(double BMAR660) {
        this.BMAR660 = BMAR660;
    }

    public double getBMAR670() {
        return BMAR670;
    }

    public void setBMAR670(double BMAR670) {
        this.BMAR670 = BMAR670;
    }

    public double getBMAR680() {
        return BMAR680;
    }

    public void setBMAR680(double BMAR680) {
        this.BMAR680 = BMAR680;
    }

    public double getBMAR690() {
        return BMAR690;
    }

    public void setBMAR690(double BMAR690) {
        this.BMAR690 = BMAR690;
    }

    public double getBMAR700() {
        return BMAR700;
    }

    /**
     * Setting this last entry has no effect on the others. Nothing here checks that all 31 values
     * were filled in.
     */
    public void setBMAR700(double BMAR700) {
        this.BMAR700 = BMAR700;
    }
}
