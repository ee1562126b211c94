/*
 * Holds a success flag, an error code and message, and one DataBean that groups lists of
 * colorants, layers and units plus a wildcard-typed image list. All of it sits in plain mutable
 * fields with accessors and no logic. A caller reads results through getData() and then each list
 * getter; every list is null until set, and each getter returns the stored reference, so edits
 * made through it change the bean. Primitive fields start at zero or false when unset.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class FormulaDetialMeasureChangeBean {

    /**
     * Defaults to false when never set, so a bean with no flag reads as a failure through
     * isIsSucess().
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Null until setData runs; check it before calling the list getters.
     */
    private DataBean Data;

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

    /**
     * Unlike the DataBean in FormulaDetialChangeBean, this one has no formula detail record, only
     * the four lists.
     */
    public static class DataBean {

        private List<ColorantsBean> Colorants;

        private List<LayersBean> Layers;

        private List<UnitsBean> Units;
        /**
         * Wildcard list: elements come out only as Object, and nothing but null can be added
         * through this reference.
         */
        private List<?> ColorAutoImgs;

        public List<ColorantsBean> getColorants() {
            return Colorants;
        }

        public void setColorants(List<ColorantsBean> Colorants) {
            this.Colorants = Colorants;
        }

        public List<LayersBean> getLayers() {
            return Layers;
        }

        public void setLayers(List<LayersBean> Layers) {
            this.Layers = Layers;
        }

        public List<UnitsBean> getUnits() {
            return Units;
        }

        public void setUnits(List<UnitsBean> Units) {
            this.Units = Units;
        }

        public List<?> getColorAutoImgs() {
            return ColorAutoImgs;
        }

        public void setColorAutoImgs(List<?> ColorAutoImgs) {
            this.ColorAutoImgs = ColorAutoImgs;
        }

        /**
         * Carries the same colorant fields as FormulaDetialChangeBean's ColorantListBean plus
         * GroupName and GroupID, but the two are unrelated types, so converting between them needs
         * a field-by-field copy.
         */
        public static class ColorantsBean {
            private int ColorantId;
            private String ColorantCode;
            private String ColorantName;
            /**
             * The percent, amount and density doubles are stored as given and read 0.0 when unset;
             * none is computed from another here.
             */
            private double ColorantPercent;
            private double ColorantAmount;
            private double ColorantSumAmount;
            private double ColorantDensity;
            /**
             * WeightPercent and ColorantSequence are untyped Object values, so a caller must check
             * their runtime type before casting or comparing them.
             */
            private Object WeightPercent;
            private Object ColorantSequence;
            private double DiffColorantAmount;
            private String RGB;
            /**
             * GroupName is an untyped Object while GroupID is an int that reads 0 when unset, so a
             * group id of 0 can't be told apart from a missing one.
             */
            private Object GroupName;
            private int GroupID;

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

            public double getDiffColorantAmount() {
                return DiffColorantAmount;
            }

            public void setDiffColorantAmount(double DiffColorantAmount) {
                this.DiffColorantAmount = DiffColorantAmount;
            }

            public String getRGB() {
                return RGB;
            }

            public void setRGB(String RGB) {
                this.RGB = RGB;
            }

            public Object getGroupName() {
                return GroupName;
            }

            public void setGroupName(Object GroupName) {
                this.GroupName = GroupName;
            }

            public int getGroupID() {
                return GroupID;
            }

            public void setGroupID(int GroupID) {
                this.GroupID = GroupID;
            }
        }

        /**
         * Same two fields as FormulaDetialChangeBean's LayerListBean, but a separate type, so
         * values can't be passed between the two without copying.
         */
        public static class LayersBean {
            private String Layer;
            private String LayerDesctiption;

            public String getLayer() {
                return Layer;
            }

            public void setLayer(String Layer) {
                this.Layer = Layer;
            }

            public String getLayerDesctiption() {
                return LayerDesctiption;
            }

            public void setLayerDesctiption(String LayerDesctiption) {
                this.LayerDesctiption = LayerDesctiption;
            }
        }

        /**
         * Describes one unit by id, name, type code, precision and ratio; the class only stores
         * these and never applies the ratio or rounds to the precision.
         */
        public static class UnitsBean {
            private int UNITID;
            private String UNITNAME;
            /**
             * UNITTYPE is a bare int code; this class gives no meaning to its values.
             */
            private int UNITTYPE;
            private int UNITPRECISION;
            /**
             * UNITRATIO is a double, so a conversion a caller makes with it picks up binary
             * rounding; for example 0.1 * 3 gives 0.30000000000000004 rather than 0.3.
             */
            private double UNITRATIO;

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

            public int getUNITTYPE() {
                return UNITTYPE;
            }

            public void setUNITTYPE(int UNITTYPE) {
                this.UNITTYPE = UNITTYPE;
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
        }
    }
}
