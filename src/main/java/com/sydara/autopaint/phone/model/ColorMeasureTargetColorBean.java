/*
 * Holds the reply returned after an inner color is chosen: a success flag, an error code and
 * message, a list of LabDataBean readings and a list of ChartDataBean series. Every list,
 * including those nested inside the entries, is stored and returned by reference and is null until
 * set. Nothing checks list lengths or how entries of the two lists relate.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * 配方检索2 选择一个内部色后返回的目标色
 */
public class ColorMeasureTargetColorBean {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * LabData and ChartData are filled independently, so one can be non-null while the other stays
     * null.
     */
    private List<LabDataBean> LabData;
    private List<ChartDataBean> ChartData;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<LabDataBean> getLabData() {
        return LabData;
    }

    public void setLabData(List<LabDataBean> LabData) {
        this.LabData = LabData;
    }

    public List<ChartDataBean> getChartData() {
        return ChartData;
    }

    public void setChartData(List<ChartDataBean> ChartData) {
        this.ChartData = ChartData;
    }

    public static class LabDataBean {

        /**
         * Defaults to 0 if never set.
         */
        private int LabID;
        private String RGB;
        /**
         * L, A, B, C and H are plain doubles defaulting to 0.0, and none is computed from another
         * here.
         */
        private double L;
        private double A;
        private double B;
        private double C;
        private double H;
        /**
         * Angle appears in both LabDataBean and ChartDataBean, but nothing links entries across
         * the two lists. Code that matches them by Angle must do the lookup itself.
         */
        private int Angle;
        /**
         * Holds boxed Double values, so elements may be null. Auto-unboxing a null element to
         * double throws a NullPointerException.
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

    public static class ChartDataBean {

        private int Angle;
        private String TargetRGB;
        /**
         * Targetvaluex and Targetvaluey are separate lists with no size check. Pairing them by
         * index must guard both sizes: with 31 x values and 30 y values, the last x has no
         * partner.
         */
        private List<Float> Targetvaluex;
        private List<Float> Targetvaluey;

        public int getAngle() {
            return Angle;
        }

        public void setAngle(int Angle) {
            this.Angle = Angle;
        }

        public String getTargetRGB() {
            return TargetRGB;
        }

        public void setTargetRGB(String TargetRGB) {
            this.TargetRGB = TargetRGB;
        }

        public List<Float> getTargetvaluex() {
            return Targetvaluex;
        }

        /**
         * The lower-case parameter lets the bare assignment reach the field. Matching its case
         * exactly would make it a self-assignment.
         */
        public void setTargetvaluex(List<Float> targetvaluex) {
            Targetvaluex = targetvaluex;
        }

        public List<Float> getTargetvaluey() {
            return Targetvaluey;
        }

        public void setTargetvaluey(List<Float> targetvaluey) {
            Targetvaluey = targetvaluey;
        }
    }
}
