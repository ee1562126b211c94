/*
 * Models a result that pairs a success flag and error details with lists of colorants, layers and
 * units, each row type declared here as a static nested bean. Nothing ties the flag to the lists:
 * a failed result may still carry lists, and a successful one may hold null lists. Every list
 * field starts as null, not empty, until its setter runs. The nested beans only hold values, so
 * any use of a unit's ratio or precision happens in the code that reads them.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ColorMeasureChangeConditionResultBean {

    /**
     * The flag is primitive, so it reads false until set. The accessor is named isIsSucess because
     * the is prefix is added to the field name as it stands.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    private List<ColorantsBean> Colorants;
    private List<LayersBean> Layers;
    private List<UnitsBean> Units;
    /**
     * Because of the wildcard element type, elements come back as Object and must be cast or
     * inspected by the reader. The setter accepts a list of any element type.
     */
    private List<?> ColorAutoImgs;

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
     * One row of the colorants list. Its numeric fields are primitives that read 0 or 0.0 when
     * never set. WeightPercent, ColorantSequence and GroupName are typed Object, so whatever was
     * stored is returned without conversion and readers must check its runtime type.
     */
    public static class ColorantsBean {

        private int ColorantId;
        private String ColorantCode;
        private String ColorantName;
        private double ColorantPercent;
        private double ColorantAmount;
        private double ColorantSumAmount;
        private double ColorantDensity;
        private Object WeightPercent;
        private Object ColorantSequence;
        /**
         * DiffColorantAmount is stored independently of ColorantAmount and ColorantSumAmount, and
         * no method here computes one from the others.
         */
        private double DiffColorantAmount;
        /**
         * The color is kept as text, as in the other beans of this package.
         */
        private String RGB;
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
     * This unit row is a distinct type from DataBean.UnitsBean in
     * ColorMeasureFormulaDetailOriginBean, even though the fields match. A list of one cannot be
     * assigned to a list of the other without copying each element.
     */
    public static class UnitsBean {

        private int UNITID;
        private String UNITNAME;
        /**
         * Ratio and precision are only stored, with no rounding or scaling applied. A ratio left
         * unset passes through as 0.0.
         */
        private double UNITRATIO;
        private int UNITPRECISION;
        private int UNITTYPE;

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

        public double getUNITRATIO() {
            return UNITRATIO;
        }

        public void setUNITRATIO(double UNITRATIO) {
            this.UNITRATIO = UNITRATIO;
        }

        public int getUNITPRECISION() {
            return UNITPRECISION;
        }

        public void setUNITPRECISION(int UNITPRECISION) {
            this.UNITPRECISION = UNITPRECISION;
        }

        public int getUNITTYPE() {
            return UNITTYPE;
        }

        public void setUNITTYPE(int UNITTYPE) {
            this.UNITTYPE = UNITTYPE;
        }
    }
    /**
     * A layer row holding a code and its description as two independent strings.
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
}
