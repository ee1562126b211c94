/*
 * Bean holding one color-matching result: ChartData, DeData and LabData lists, a DiffLab list, an
 * error code and message, a success flag and a recommended substrate. Every member is a plain
 * getter or setter, so nothing is computed or validated, and list setters keep the caller's list
 * reference, so later changes to that list show through the getter. Three nested static beans
 * describe the list elements, and LabDataBean is reused for both LabData and DiffLab.
 */
package com.sydara.autopaint.model;

import java.util.List;

/**
 * 描述:对应调色结果
 */
public class FormulaColorResult {

    /**
     * All four lists stay null until set, so callers must check for null before iterating.
     */
    private List<ChartDataBean> ChartData;
    private List<DeDataBean> DeData;
    private List<LabDataBean> LabData;
    private List<LabDataBean> DiffLab;
    private String ErrorMsg;
    private String ErrorCode;
    /**
     * Defaults to false, so a result that is never filled in reads as not successful.
     */
    private boolean IsSucess;

    public String getRecommandSubStrate() {
        return RecommandSubStrate;
    }

    public void setRecommandSubStrate(String recommandSubStrate) {
        RecommandSubStrate = recommandSubStrate;
    }

    private String RecommandSubStrate;

    /**
     * Under JavaBeans naming this getter exposes a property called isSucess, because the field
     * itself already starts with Is.
     */
    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean isSucess) {
        IsSucess = isSucess;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public List<LabDataBean> getDiffLab() {
        return DiffLab;
    }

    public void setDiffLab(List<LabDataBean> diffLab) {
        DiffLab = diffLab;
    }

    public List<LabDataBean> getLabData() {
        return LabData;
    }

    public void setLabData(List<LabDataBean> labData) {
        LabData = labData;
    }

    public List<DeDataBean> getDeData() {
        return DeData;
    }

    public void setDeData(List<DeDataBean> deData) {
        DeData = deData;
    }

    public List<ChartDataBean> getChartData() {
        return ChartData;
    }

    public void setChartData(List<ChartDataBean> chartData) {
        ChartData = chartData;
    }

    /**
     * One Lab element: L, A, B, C and H doubles, an integer angle and id, an RGB string and an
     * optional list of doubles; the values are stored independently and never checked against one
     * another.
     */
    public static class LabDataBean {


        private double L;
        private double A;
        private double B;
        private double C;

        public int getLabID() {
            return LabID;
        }

        public void setLabID(int labID) {
            LabID = labID;
        }

        private int LabID;

        public String getRGB() {
            return RGB;
        }

        public void setRGB(String rgb) {
            this.RGB = rgb;
        }

        private double H;
        private int Angle;
        /**
         * Null until set, and returned by reference rather than copied.
         */
        private List<Double> datalist;
        private String RGB;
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

    /**
     * One DeData element: an integer angle, an RGB string, and an initial and a corrected value
     * kept as separate doubles.
     */
    public static class DeDataBean {

        private String RGB;
        private int Angle;
        private double InitVale;
        private double CorrectValue;

        public String getRGB() {
            return RGB;
        }

        public void setRGB(String RGB) {
            this.RGB = RGB;
        }

        public int getAngle() {
            return Angle;
        }

        public void setAngle(int Angle) {
            this.Angle = Angle;
        }

        public double getInitVale() {
            return InitVale;
        }

        public void setInitVale(double InitVale) {
            this.InitVale = InitVale;
        }

        public double getCorrectValue() {
            return CorrectValue;
        }

        public void setCorrectValue(double CorrectValue) {
            this.CorrectValue = CorrectValue;
        }
    }

    /**
     * One chart element: an angle, formula and target RGB strings, and x and y value lists held as
     * strings. Nothing ties the two lists' lengths together, so a caller pairing x[i] with y[i]
     * must compare their sizes first.
     */
    public static class ChartDataBean {

        private int Angle;
        private String FormulaRGB;
        private String TargetRGB;
        private List<String> Formulvaluex;
        private List<String> Formulvaluey;

        public int getAngle() {
            return Angle;
        }

        public void setAngle(int Angle) {
            this.Angle = Angle;
        }

        public String getFormulaRGB() {
            return FormulaRGB;
        }

        public void setFormulaRGB(String FormulaRGB) {
            this.FormulaRGB = FormulaRGB;
        }

        public String getTargetRGB() {
            return TargetRGB;
        }

        public void setTargetRGB(String TargetRGB) {
            this.TargetRGB = TargetRGB;
        }

        public List<String> getFormulvaluex() {
            return Formulvaluex;
        }

        public void setFormulvaluex(List<String> Formulvaluex) {
            this.Formulvaluex = Formulvaluex;
        }

        public List<String> getFormulvaluey() {
            return Formulvaluey;
        }

        public void setFormulvaluey(List<String> Formulvaluey) {
            this.Formulvaluey = Formulvaluey;
        }
    }
}
