/*
 * Models a colour-measurement result: a success flag with an error code and message, one DataBean
 * of formula details, and several lists of per-item result data. The outer fields are private
 * apart from DiffLab, and each getter or setter only returns or assigns its field. Nothing here
 * fills in any part, so on a fresh instance every object and list field is null and IsSucess is
 * false. DataBean groups the formula-level values, mixing boxed Double fields that can be null
 * with primitive double and int fields that default to 0.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ColorMeasureResultBean {

    /**
     * Defaults to false, so a result that was never filled in reads as unsuccessful.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    private DataBean Data;
    private List<LabDataBean> LabData;
    private List<TargetLabDataBean> TargetLabData;
    /**
     * The element type is nested in ColorMeasureFormulaDetailOriginBean, so a change to that
     * nested class changes what this list holds.
     */
    private List<ColorMeasureFormulaDetailOriginBean.TargetChartDataBean> TargetChartData;
    /**
     * Public, unlike the fields around it, so it can be read or replaced directly as well as
     * through getDiffLabData.
     */
    public List<DiffLabDataBean> DiffLab;
    private List<DeDataBean> DeData;
    private List<ChartDataBean> ChartData;


    /**
     * The accessor pair is named DiffLabData while the field is DiffLab, so tools that go by bean
     * property name see DiffLabData and tools that go by field name see DiffLab.
     */
    public List<DiffLabDataBean> getDiffLabData() {
        return DiffLab;
    }

    public void setDiffLabData(List<DiffLabDataBean> DiffLabData) {
        this.DiffLab = DiffLabData;
    }
    /**
     * Named isIsSucess because the boolean accessor prefix is added to the field name as it
     * stands.
     */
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public List<LabDataBean> getLabData() {
        return LabData;
    }

    public void setLabData(List<LabDataBean> LabData) {
        this.LabData = LabData;
    }

    public List<TargetLabDataBean> getTargetLabData() {
        return TargetLabData;
    }

    public void setTargetLabData(List<TargetLabDataBean> TargetLabData) {
        this.TargetLabData = TargetLabData;
    }

    public List<ColorMeasureFormulaDetailOriginBean.TargetChartDataBean> getTargetChartData() {
        return TargetChartData;
    }

    public void setTargetChartData(List<ColorMeasureFormulaDetailOriginBean.TargetChartDataBean> TargetChartData) {
        this.TargetChartData = TargetChartData;
    }

    public List<DeDataBean> getDeData() {
        return DeData;
    }

    public void setDeData(List<DeDataBean> DeData) {
        this.DeData = DeData;
    }

    public List<ChartDataBean> getChartData() {
        return ChartData;
    }

    public void setChartData(List<ChartDataBean> ChartData) {
        this.ChartData = ChartData;
    }

    /**
     * Static nested, so it can be created on its own. It holds one formula's details, and none of
     * its methods derives one field from another.
     */
    public static class DataBean {

        /**
         * Price and AfterMeritValue are boxed and can be null: unboxing one, as in double p =
         * getPrice(), throws NullPointerException when it was never set, whereas unset Amount,
         * Shape, Spectral and OldColorFlag simply read 0.0.
         */
        private Double Price;
        private Double AfterMeritValue;
        private String DefaultUnit;
        private double Amount;
        private List<String> VOCRegulatory;
        private List<String> VOCActual;
        private String InnerColorCode;
        /**
         * Primitive ints, so InnerColorId and Lay read 0 when the result does not set them.
         */
        private int InnerColorId;
        private int Lay;
        /**
         * Typed as Object, so its runtime type depends on whoever sets it; a caller must check it
         * with instanceof before casting.
         */
        private Object Diffusecoarseness;
        /**
         * OldColorFlag is a double and ColorFlag a String; they are separate fields and nothing
         * here converts one into the other.
         */
        private double OldColorFlag;
        private String ColorFlag;
        private String DiffRGB;
        private String ColorCardNO;
        private String Year;
        private String ColorName;

        private  String ShapeOrSpecItemShow;
        private  double Shape;
        private  double Spectral;
        private List<UnitsBean> Units;
        /**
         * FormulaColorant is a flat list and FormulaColorantLst holds entries of its own type;
         * each is set on its own and nothing here keeps them consistent.
         */
        private List<FormulaColorantBean> FormulaColorant;
        private List<FormulaColorantLst> FormulaColorantLst;
        private   String FormulaVersionDate;



        public List<FormulaColorantLst> getFormulaColorantLst() {
            return FormulaColorantLst;
        }

        public void setFormulaColorantLst(List<FormulaColorantLst> formulaColorantLst) {
            FormulaColorantLst = formulaColorantLst;
        }


        public Double getAfterMeritValue() {
            return AfterMeritValue;
        }

        public void setAfterMeritValue(Double afterMeritValue) {
            AfterMeritValue = afterMeritValue;
        }

        public String getShapeOrSpecItemShow() {
            return ShapeOrSpecItemShow;
        }

        public void setShapeOrSpecItemShow(String shapeOrSpecItemShow) {
            ShapeOrSpecItemShow = shapeOrSpecItemShow;
        }
        public double getShape() {
            return Shape;
        }

        public void setShape(double shape) {
            Shape = shape;
        }
        public double getSpectral() {
            return Spectral;
        }

        public void setSpectral(double spectral) {
            Spectral = spectral;
        }
        public Double getPrice() {
            return Price;
        }

        public void setPrice(Double price) {
            Price = price;
        }

        public List<String> getVOCRegulatory() {
            return VOCRegulatory;
        }

        public void setVOCRegulatory(List<String> VOCRegulatory) {
            this.VOCRegulatory = VOCRegulatory;
        }

        public List<String> getVOCActual() {
            return VOCActual;
        }

        public void setVOCActual(List<String> VOCActual) {
            this.VOCActual = VOCActual;
        }

        public String getInnerColorCode() {
            return InnerColorCode;
        }

        public void setInnerColorCode(String InnerColorCode) {
            this.InnerColorCode = InnerColorCode;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }

        public int getLay() {
            return Lay;
        }

        public void setLay(int Lay) {
            this.Lay = Lay;
        }


        public String getDefaultUnit() {
            return DefaultUnit;
        }

        public void setDefaultUnit(String DefaultUnit) {
            this.DefaultUnit = DefaultUnit;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getFormulaVersionDate() {
            return FormulaVersionDate;
        }

        public void setFormulaVersionDate(String formulaVersionDate) {
            FormulaVersionDate = formulaVersionDate;
        }
        public Object getDiffusecoarseness() {
            return Diffusecoarseness;
        }

        public void setDiffusecoarseness(Object Diffusecoarseness) {
            this.Diffusecoarseness = Diffusecoarseness;
        }

        public double getOldColorFlag() {
            return OldColorFlag;
        }

        public void setOldColorFlag(double OldColorFlag) {
            this.OldColorFlag = OldColorFlag;
        }

        public String getColorFlag() {
            return ColorFlag;
        }

        public void setColorFlag(String ColorFlag) {
            this.ColorFlag = ColorFlag;
        }

        public String getDiffRGB() {
            return DiffRGB;
        }

        public void setDiffRGB(String DiffRGB) {
            this.DiffRGB = DiffRGB;
        }

        public String getColorCardNO() {
            return ColorCardNO;
        }

        public void setColorCardNO(String ColorCardNO) {
            this.ColorCardNO = ColorCardNO;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public String getColorName() {
            return ColorName;
        }

        public void setColorName(String ColorName) {
            this.ColorName = ColorName;
        }

        public List<UnitsBean> getUnits() {
            return Units;
        }

        public void setUnits(List<UnitsBean> Units) {
            this.Units = Units;
        }

        public List<FormulaColorantBean> getFormulaColorant() {
            return FormulaColorant;
        }

        public void setFormulaColorant(List<FormulaColorantBean> FormulaColorant) {
            this.FormulaColorant = FormulaColorant;
        }

    }


}
