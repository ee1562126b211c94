/*
 * Holds one formula record as plain mutable state: a top-level object with scalar fields, a VOC
 * sub-object and four lists, plus static nested classes for the list element types. No method
 * computes, validates or copies anything. Each setter stores the given reference or primitive, and
 * the matching getter returns it unchanged, so callers can fill an instance field by field and
 * read it back in any order. Reference fields stay null until set, and the int and double fields
 * of the nested classes read as 0 or 0.0 until set.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class FormulaDetail {

    /**
     * Null until setVOC is called. Its type is the VOCBean nested in this class, which is distinct
     * from the VOCBean nested in FormulaDetialBean.DataBean, so an instance of one cannot be
     * assigned to a field typed as the other.
     */
    private VOCBean VOC;
    /**
     * Typed as Object, so any value or null can be stored here, and a reader must check the
     * runtime type before casting the result of the getter.
     */
    private Object Diffusecoarseness;
    private String DefaultUnit;
    private String Manufacturer;
    private String Auto;
    private String StandardColorCode;
    private String InnerColorCode;
    private String ColorCardNO;
    /**
     * Also Object-typed: getProduct hands back whatever the setter last received, with no type
     * check or conversion.
     */
    private Object Product;
    private String Year;
    private String VersionDate;
    private String ColorName;
    /**
     * The getters of these four lists return the same list instance that was passed to the setter,
     * not a copy. A change made through any reference to that list is seen by everyone reading
     * this object, and a list that was never set stays null rather than empty.
     */
    private List<ColorAutoImgsBean> ColorAutoImgs;
    private List<ColorantsBean> Colorants;
    private List<LayersBean> Layers;
    private List<UnitsBean> Units;

    public VOCBean getVOC() {
        return VOC;
    }

    public void setVOC(VOCBean VOC) {
        this.VOC = VOC;
    }

    public Object getDiffusecoarseness() {
        return Diffusecoarseness;
    }

    public void setDiffusecoarseness(Object Diffusecoarseness) {
        this.Diffusecoarseness = Diffusecoarseness;
    }

    public String getDefaultUnit() {
        return DefaultUnit;
    }

    public void setDefaultUnit(String DefaultUnit) {
        this.DefaultUnit = DefaultUnit;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String Manufacturer) {
        this.Manufacturer = Manufacturer;
    }

    public String getAuto() {
        return Auto;
    }

    public void setAuto(String Auto) {
        this.Auto = Auto;
    }

    public String getStandardColorCode() {
        return StandardColorCode;
    }

    public void setStandardColorCode(String StandardColorCode) {
        this.StandardColorCode = StandardColorCode;
    }

    public String getInnerColorCode() {
        return InnerColorCode;
    }

    public void setInnerColorCode(String InnerColorCode) {
        this.InnerColorCode = InnerColorCode;
    }

    public String getColorCardNO() {
        return ColorCardNO;
    }

    public void setColorCardNO(String ColorCardNO) {
        this.ColorCardNO = ColorCardNO;
    }

    public Object getProduct() {
        return Product;
    }

    public void setProduct(Object Product) {
        this.Product = Product;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public String getVersionDate() {
        return VersionDate;
    }

    public void setVersionDate(String VersionDate) {
        this.VersionDate = VersionDate;
    }

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String ColorName) {
        this.ColorName = ColorName;
    }

    public List<ColorAutoImgsBean> getColorAutoImgs() {
        return ColorAutoImgs;
    }

    public void setColorAutoImgs(List<ColorAutoImgsBean> ColorAutoImgs) {
        this.ColorAutoImgs = ColorAutoImgs;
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

    /**
     * Groups two string lists that are independent of each other. Both are null until set, and
     * nothing here relates their sizes or contents.
     */
    public static class VOCBean {
        private List<String> VOCRegulatory;
        private List<String> VOCActual;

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
    }

    /**
     * Element type of ColorAutoImgs. Its int fields default to 0 when never set, so this class
     * alone cannot tell a stored 0 apart from a value that was never assigned.
     */
    public static class ColorAutoImgsBean {
        private int ColorAutoImgId;
        private int InnerColorId;
        private int AutoId;
        private String ImgUrl;

        public int getColorAutoImgId() {
            return ColorAutoImgId;
        }

        public void setColorAutoImgId(int ColorAutoImgId) {
            this.ColorAutoImgId = ColorAutoImgId;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }

        public int getAutoId() {
            return AutoId;
        }

        public void setAutoId(int AutoId) {
            this.AutoId = AutoId;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

    }

    /**
     * Element type of Colorants. It declares the same eleven fields as
     * FormulaDetialBean.DataBean.ColorantsBean but does not implement Serializable, so Java object
     * serialization rejects it with NotSerializableException. It is also a separate type, so
     * instances cannot be placed in a list of the other class.
     */
    public static class ColorantsBean {
        private int ColorantId;
        private String ColorantCode;
        private String ColorantName;
        private String RGB;
        /**
         * The five double fields default to 0.0. No method here ties ColorantPercent,
         * ColorantAmount and ColorantSumAmount together; setting one leaves the others as they
         * were, and any consistency between them is up to the caller.
         */
        private double ColorantPercent;
        private double ColorantAmount;
        private double ColorantSumAmount;
        private double ColorantDensity;
        private double DiffColorantAmount;
        /**
         * Object-typed, like ColorantSequence below, so the stored value keeps whatever runtime
         * type the setter was given.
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

        public String getRGB() {
            return RGB;
        }

        public void setRGB(String RGB) {
            this.RGB = RGB;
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

        public double getDiffColorantAmount() {
            return DiffColorantAmount;
        }

        public void setDiffColorantAmount(double DiffColorantAmount) {
            this.DiffColorantAmount = DiffColorantAmount;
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

        /**
         * The parameter is lower-case, so the bare name on the left resolves to the field and no
         * this. is needed.
         */
        public void setColorantSequence(Object colorantSequence) {
            ColorantSequence = colorantSequence;
        }
    }

    /**
     * Element type of Layers: two strings, both null until set. The accessor names repeat the
     * field's spelling, so renaming the field without renaming the accessors leaves callers using
     * the existing names unaffected.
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
     * Element type of Units: three ints and one double, all 0 until set. No range is checked; for
     * example, a UNITRATIO of 0.0 or a negative UNITPRECISION is stored and returned as is.
     */
    public static class UnitsBean {
        private int UNITID;
        private String UNITNAME;
        private int UNITPRECISION;
        private double UNITRATIO;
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
}
