/*
 * Holds a detail response for one custom formula: a success flag, error code and message, a
 * DataBean with the formula's product, vehicle, colour, layer, year, VOC, image, price and
 * colorant details, plus a default unit name and a list of UnitsListBean entries. The nested beans
 * form a tree: DataBean owns a VOCBean, lists of ColorantsSetBean and ProductSetBean, and string
 * lists of versions and layers. Every accessor only stores or returns its field, so a caller
 * reading a deep path such as getData().getVOC().getVOCActual() must check each level for null.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class CustomFormulaDetialBean {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    private DataBean Data;
    /**
     * DefaultUnit sits beside Data at the top level rather than inside it, and is a String while
     * each UnitsListBean carries an int UNITID and a String UNITNAME; nothing in this class links
     * the two.
     */
    private String DefaultUnit;
    private List<UnitsListBean> UnitsList;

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

    public String getDefaultUnit() {
        return DefaultUnit;
    }

    public void setDefaultUnit(String DefaultUnit) {
        this.DefaultUnit = DefaultUnit;
    }

    public List<UnitsListBean> getUnitsList() {
        return UnitsList;
    }

    public void setUnitsList(List<UnitsListBean> UnitsList) {
        this.UnitsList = UnitsList;
    }

    /**
     * One unit entry; its numeric fields are primitives that read 0 or 0.0 when no value was set,
     * so an unset ratio and a ratio of 0.0 look the same.
     */
    public static class UnitsListBean {

        private int UNITID;
        private String UNITNAME;
        /**
         * UNITPRECISION is an int and UNITRATIO a double; this bean only holds them and applies
         * neither to any amount.
         */
        private int UNITPRECISION;
        private double UNITRATIO;
        /**
         * UNITTYPE is a plain int, and no set of allowed values is enforced here.
         */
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

    /**
     * The formula detail itself; it shares no state with the unit list, so each can be read or
     * replaced independently.
     */
    public static class DataBean {

        private String Manufacture;
        private String ProductName;
        private String Auto;
        private String StandardCode;
        private String FormulaVersion;
        private String ColorDescribe;
        private String Layer;
        private String Rgb;
        /**
         * Year is a String while YearFirstUsed and YearLastUsed are typed Object, so the two range
         * fields can hold values of any kind and need a runtime type check before casting.
         */
        private String Year;
        private Object YearFirstUsed;
        private Object YearLastUsed;
        /**
         * Null until set; it owns the two VOC string lists, so reading them takes two null checks,
         * one for VOC and one for the list.
         */
        private VOCBean VOC;
        private String Img;
        /**
         * Primitive double that reads 0.0 when never set, so an absent price cannot be told apart
         * from a zero price.
         */
        private double ColorantPrice;
        private List<ColorantsSetBean> ColorantsSet;
        private List<ProductSetBean> ProductSet;
        /**
         * VerisonSet and LayerSet are string lists kept beside the single FormulaVersion and Layer
         * values; nothing here checks that the single value appears in its list.
         */
        private List<String> VerisonSet;
        private List<String> LayerSet;
        private String Particle;
        private String InnerColorCode;
        /**
         * FlagState and OwnColorId are primitive ints that read 0 when never set; OwnColorId is an
         * int here but a String in CustomFormulaAddSubmitModel, so moving the value between the
         * two needs an explicit conversion.
         */
        private int FlagState;
        private int OwnColorId;

        public String getParticle() {
            return Particle;
        }

        /**
         * This setter and the three below it take lowercase parameters and assign without this.,
         * which works only because Java names are case-sensitive; a parameter renamed to match its
         * field would need this. to avoid a self-assignment.
         */
        public void setParticle(String particle) {
            Particle = particle;
        }

        public String getInnerColorCode() {
            return InnerColorCode;
        }

        public void setInnerColorCode(String innerColorCode) {
            InnerColorCode = innerColorCode;
        }

        public int getFlagState() {
            return FlagState;
        }

        public void setFlagState(int flagState) {
            FlagState = flagState;
        }

        public int getOwnColorId() {
            return OwnColorId;
        }

        public void setOwnColorId(int ownColorId) {
            OwnColorId = ownColorId;
        }

        public String getManufacture() {
            return Manufacture;
        }

        public void setManufacture(String Manufacture) {
            this.Manufacture = Manufacture;
        }

        public String getAuto() {
            return Auto;
        }

        public void setAuto(String Auto) {
            this.Auto = Auto;
        }

        public String getStandardCode() {
            return StandardCode;
        }

        public void setStandardCode(String StandardCode) {
            this.StandardCode = StandardCode;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getFormulaVersion() {
            return FormulaVersion;
        }

        public void setFormulaVersion(String FormulaVersion) {
            this.FormulaVersion = FormulaVersion;
        }

        public String getColorDescribe() {
            return ColorDescribe;
        }

        public void setColorDescribe(String ColorDescribe) {
            this.ColorDescribe = ColorDescribe;
        }

        public String getLayer() {
            return Layer;
        }

        public void setLayer(String Layer) {
            this.Layer = Layer;
        }

        public String getRgb() {
            return Rgb;
        }

        public void setRgb(String Rgb) {
            this.Rgb = Rgb;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public Object getYearFirstUsed() {
            return YearFirstUsed;
        }

        public void setYearFirstUsed(Object YearFirstUsed) {
            this.YearFirstUsed = YearFirstUsed;
        }

        public Object getYearLastUsed() {
            return YearLastUsed;
        }

        public void setYearLastUsed(Object YearLastUsed) {
            this.YearLastUsed = YearLastUsed;
        }

        public VOCBean getVOC() {
            return VOC;
        }

        public void setVOC(VOCBean VOC) {
            this.VOC = VOC;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public double getColorantPrice() {
            return ColorantPrice;
        }

        public void setColorantPrice(double ColorantPrice) {
            this.ColorantPrice = ColorantPrice;
        }

        public List<ColorantsSetBean> getColorantsSet() {
            return ColorantsSet;
        }

        public void setColorantsSet(List<ColorantsSetBean> ColorantsSet) {
            this.ColorantsSet = ColorantsSet;
        }

        public List<ProductSetBean> getProductSet() {
            return ProductSet;
        }

        public void setProductSet(List<ProductSetBean> ProductSet) {
            this.ProductSet = ProductSet;
        }

        public List<String> getVerisonSet() {
            return VerisonSet;
        }

        public void setVerisonSet(List<String> VerisonSet) {
            this.VerisonSet = VerisonSet;
        }

        public List<String> getLayerSet() {
            return LayerSet;
        }

        public void setLayerSet(List<String> LayerSet) {
            this.LayerSet = LayerSet;
        }

        /**
         * Holds the regulatory and actual VOC values as string lists, so any numeric use means
         * parsing each entry.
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
         * One colorant line of the formula; percent, amount, sum and density are primitive doubles
         * reading 0.0 when unset, while WeightPercent and ColorantSequence are typed Object and
         * may hold any kind of value.
         */
        public static class ColorantsSetBean {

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
             * RGB here belongs to one colorant and is separate from the formula-level Rgb in
             * DataBean.
             */
            private String RGB;

            public void setRGB(String RGB) {
                this.RGB = RGB;
            }

            public String getRGB() {
                return RGB;
            }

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

        /**
         * One product entry; ProductCode, CreateDate and SystemDate are typed Object, so each
         * needs a runtime type check before it is cast or compared.
         */
        public static class ProductSetBean {

            private int ProductId;
            private Object ProductCode;
            private String ProductName;
            private Object CreateDate;
            private Object SystemDate;
            private String OriginalProductName;
            /**
             * List<?> lets elements be read only as Object, and nothing but null can be added
             * through these references; the setters accept a list of any element type.
             */
            private List<?> BrandProduct;
            private List<?> Formula;

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public Object getProductCode() {
                return ProductCode;
            }

            public void setProductCode(Object ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public Object getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(Object CreateDate) {
                this.CreateDate = CreateDate;
            }

            public Object getSystemDate() {
                return SystemDate;
            }

            public void setSystemDate(Object SystemDate) {
                this.SystemDate = SystemDate;
            }

            public String getOriginalProductName() {
                return OriginalProductName;
            }

            public void setOriginalProductName(String OriginalProductName) {
                this.OriginalProductName = OriginalProductName;
            }

            public List<?> getBrandProduct() {
                return BrandProduct;
            }

            public void setBrandProduct(List<?> BrandProduct) {
                this.BrandProduct = BrandProduct;
            }

            public List<?> getFormula() {
                return Formula;
            }

            public void setFormula(List<?> Formula) {
                this.Formula = Formula;
            }
        }
    }
}
