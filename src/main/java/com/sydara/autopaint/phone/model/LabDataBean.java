/*
 * Holds one record: an int LabID, an RGB string, five doubles named L, A, B, C and H, an int Angle
 * and a list of doubles. Each value has a plain getter and setter pair that neither checks nor
 * converts it.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class LabDataBean {

    private int LabID;
    private String RGB;
    private double L;
    private double A;
    private double B;
    private double C;
    private double H;
    private int Angle;
    /**
     * setDatalist stores the caller's list reference without copying it, so later changes to that
     * list show through getDatalist. The field stays null until a list is set.
     */
    private List<Double> datalist;

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int LabID) {
        this.LabID = LabID;
    }

    public String getRGB() {
        return RGB;
    }

    public void setRGB(String RGB) {
        this.RGB = RGB;
    }

    public double getL() {
        return L;
    }

    public void setL(double L) {
        this.L = L;
    }

    public double getA() {
        return A;
    }

    public void setA(double A) {
        this.A = A;
    }

    public double getB() {
        return B;
    }

    public void setB(double B) {
        this.B = B;
    }

    public double getC() {
        return C;
    }

    public void setC(double C) {
        this.C = C;
    }

    public double getH() {
        return H;
    }

    public void setH(double H) {
        this.H = H;
    }

    public int getAngle() {
        return Angle;
    }

    public void setAngle(int Angle) {
        this.Angle = Angle;
    }

    public List<Double> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<Double> datalist) {
        this.datalist = datalist;
    }
}
