/*
 * Holds the reply of a formula comparison: a success flag, an error code and message, and a list
 * of DataBean entries. Each DataBean pairs an inner color id and version date with one
 * FormulaDetailBean describing the formula and a list of ColorantListBean colorants. The nested
 * classes are static, so each can be built on its own and attached with setters. Every link is a
 * plain reference that is null until set, and several fields are typed Object, leaving their
 * content type to whoever fills them.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * 配方对比，偏色，当做配方返回
 */
public class CompareDevirateDetialBean {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Null until set. The list object is kept as passed, with no copy.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * An int defaulting to 0. The search result DataBean also holds InnerColorId as an int,
         * while ColorMeasureXiuZhengCommitBean keeps it as a String.
         */
        private int InnerColorId;
        /**
         * Raw text with no date parsing.
         */
        private String VersionDate;
        /**
         * A single object, null until set. Reading fields through getFormulaDetail needs a null
         * check first.
         */
        private FormulaDetailBean FormulaDetail;
        /**
         * Null until set, and kept by reference. Its entries are independent of FormulaDetail, and
         * nothing links the two.
         */
        private List<ColorantListBean> ColorantList;

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }

        public String getVersionDate() {
            return VersionDate;
        }

        public void setVersionDate(String VersionDate) {
            this.VersionDate = VersionDate;
        }

        public FormulaDetailBean getFormulaDetail() {
            return FormulaDetail;
        }

        public void setFormulaDetail(FormulaDetailBean FormulaDetail) {
            this.FormulaDetail = FormulaDetail;
        }

        public List<ColorantListBean> getColorantList() {
            return ColorantList;
        }

        public void setColorantList(List<ColorantListBean> ColorantList) {
            this.ColorantList = ColorantList;
        }

        /**
         * Nested inside DataBean, so outside code names it
         * CompareDevirateDetialBean.DataBean.FormulaDetailBean.
         */
        public static class FormulaDetailBean {

            private int ColorId;
            private int FormulaId;
            /**
             * Manufacture, Auto, ColorType, StandardColorCode, ColorMap and ColorDate are typed
             * Object here, while the search result types several of them as String. Reading them
             * as text needs an instanceof check or String.valueOf, which turns null into "null".
             */
            private Object Manufacture;
            private Object Auto;
            private String ColorDescription;
            /**
             * Stored separately from ColorDescription; setting one never changes the other.
             */
            private String OrigionalColorDescription;
            private Object ColorType;
            private String InnerColorCode;
            private Object StandardColorCode;
            /**
             * Named Rgb with getRgb and setRgb, unlike the RGB fields with getRGB elsewhere in the
             * package. Code that looks up accessors by name must use this spelling.
             */
            private String Rgb;
            private String ColorNotes;
            private Object ColorMap;
            private Object ColorDate;
            /**
             * Text, with no numeric parsing.
             */
            private String Layer;
            /**
             * A binary double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004. Totals
             * shown to users need rounding.
             */
            private double Price;

            public int getColorId() {
                return ColorId;
            }

            public void setColorId(int ColorId) {
                this.ColorId = ColorId;
            }

            public int getFormulaId() {
                return FormulaId;
            }

            public void setFormulaId(int FormulaId) {
                this.FormulaId = FormulaId;
            }

            public Object getManufacture() {
                return Manufacture;
            }

            public void setManufacture(Object Manufacture) {
                this.Manufacture = Manufacture;
            }

            public Object getAuto() {
                return Auto;
            }

            public void setAuto(Object Auto) {
                this.Auto = Auto;
            }

            public String getColorDescription() {
                return ColorDescription;
            }

            public void setColorDescription(String ColorDescription) {
                this.ColorDescription = ColorDescription;
            }

            public String getOrigionalColorDescription() {
                return OrigionalColorDescription;
            }

            public void setOrigionalColorDescription(String OrigionalColorDescription) {
                this.OrigionalColorDescription = OrigionalColorDescription;
            }

            public Object getColorType() {
                return ColorType;
            }

            public void setColorType(Object ColorType) {
                this.ColorType = ColorType;
            }

            public String getInnerColorCode() {
                return InnerColorCode;
            }

            public void setInnerColorCode(String InnerColorCode) {
                this.InnerColorCode = InnerColorCode;
            }

            public Object getStandardColorCode() {
                return StandardColorCode;
            }

            public void setStandardColorCode(Object StandardColorCode) {
                this.StandardColorCode = StandardColorCode;
            }

            public String getRgb() {
                return Rgb;
            }

            public void setRgb(String Rgb) {
                this.Rgb = Rgb;
            }

            public String getColorNotes() {
                return ColorNotes;
            }

            public void setColorNotes(String ColorNotes) {
                this.ColorNotes = ColorNotes;
            }

            public Object getColorMap() {
                return ColorMap;
            }

            public void setColorMap(Object ColorMap) {
                this.ColorMap = ColorMap;
            }

            public Object getColorDate() {
                return ColorDate;
            }

            public void setColorDate(Object ColorDate) {
                this.ColorDate = ColorDate;
            }

            public String getLayer() {
                return Layer;
            }

            public void setLayer(String Layer) {
                this.Layer = Layer;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }
        }

        /**
         * Holds the same colorant fields as ColorantsBean except RGB and DiffColorantAmount, but
         * it is a separate type. Nothing here converts between the two.
         */
        public static class ColorantListBean {

            private int ColorantId;
            private String ColorantCode;
            private String ColorantName;
            private double ColorantPercent;
            private double ColorantAmount;
            /**
             * Stored as given and never recomputed from ColorantAmount.
             */
            private double ColorantSumAmount;
            private double ColorantDensity;
            /**
             * WeightPercent and ColorantSequence are Object, as in ColorantsBean, so their runtime
             * type must be checked before casting.
             */
            private Object WeightPercent;
            private Object ColorantSequence;

            public int getColorantId() {
                return ColorantId;
            }

            public void setColorantId(int ColorantId) {
                this.ColorantId = ColorantId;
            }

            public String getColorantCode() {
                return ColorantCode;
            }

            public void setColorantCode(String ColorantCode) {
                this.ColorantCode = ColorantCode;
            }

            public String getColorantName() {
                return ColorantName;
            }

            public void setColorantName(String ColorantName) {
                this.ColorantName = ColorantName;
            }

            public double getColorantPercent() {
                return ColorantPercent;
            }

            public void setColorantPercent(double ColorantPercent) {
                this.ColorantPercent = ColorantPercent;
            }

            public double getColorantAmount() {
                return ColorantAmount;
            }

            public void setColorantAmount(double ColorantAmount) {
                this.ColorantAmount = ColorantAmount;
            }

            public double getColorantSumAmount() {
                return ColorantSumAmount;
            }

            public void setColorantSumAmount(double ColorantSumAmount) {
                this.ColorantSumAmount = ColorantSumAmount;
            }

            public double getColorantDensity() {
                return ColorantDensity;
            }

            public void setColorantDensity(double ColorantDensity) {
                this.ColorantDensity = ColorantDensity;
            }

            public Object getWeightPercent() {
                return WeightPercent;
            }

            public void setWeightPercent(Object WeightPercent) {
                this.WeightPercent = WeightPercent;
            }

            public Object getColorantSequence() {
                return ColorantSequence;
            }

            public void setColorantSequence(Object ColorantSequence) {
                this.ColorantSequence = ColorantSequence;
            }
        }
    }
}
