/*
 * Models a nested response as plain data: an int State and a DataBean that bundles one
 * DetailInfoBean, one VOCBean, a few scalar fields, and lists of brands, derived colors, products,
 * colorants, layers, units, version strings and remarks. Every nested class is a static member
 * with only fields and accessors; getters return the stored objects and lists themselves and
 * setters replace them, so nothing is copied, merged or checked for null. Unlike
 * FinalResultListBean, none of these classes implements Serializable. Several fields are typed
 * Object even where the class comment shows text, so their values keep whatever runtime type was
 * stored and readers must cast them.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class FormulaConditionChangeBean {


    /**
     * State : 0
     * Data : {"DetailInfo":{"ColorId":0,"FormulaId":0,"Manufacture":"string","Auto":"string","ColorDescription":"string","OrigionalColorDescription":"string","Year":"string","ColorType":"string","InnerColorCode":"string","StandardColorCode":"string","Rgb":"string","ColorNotes":"string","ColorMap":"string","ColorDate":"string","Layer":"string","Price":0,"ProductName":"string"},"Sources":"string","ColorantPrice":0,"DefaultUnit":"string","Versions":["string"],"VOC":{"VOCRegulatory":["string"],"VOCActual":["string"]},"BrandSet":[{"BrandId":0,"UniqueID":"string","BrandCode":"string","BrandName":"string","OriginalBrandName":"string","ProductList":"string"}],"DerivateColors":[{"DerivateColorId":0,"InnerParentColorId":0,"DerivateColorCode":"string","Rgb":"string","IsExistsFormula":true,"IsCustomer":true}],"Products":[{"ProductId":0,"UniqueID":"string","ProductCode":"string","ProductName":"string","OriginalProductName":"string"}],"Colorants":[{"ColorantId":0,"ColorantCode":"string","UniqueID":"string","ColorantName":"string","ColorantPercent":0,"ColorantAmount":0,"ColorantSumAmount":0,"ColorantDensity":0,"WeightPercent":"string","ColorantSequence":"string"}],"Layers":[{"Layer":"string","LayerDesctiption":"string","OriginalLayerDesctiption":"string","UniqueID":"string"}],"Units":[{"UnitId":0,"UniqueID":"string","UnitName":"string","UnitPrecision":0,"UnitRatio":0,"UnitType":0,"TransType":0,"Remark":"string","CreatedDate":"2016-10-28T06:16:11.703Z","SystemDate":"2016-10-28T06:15:51.774Z"}],"Remarks":[{}]}
     */

    private int State;
    /**
     * DetailInfo : {"ColorId":0,"FormulaId":0,"Manufacture":"string","Auto":"string","ColorDescription":"string","OrigionalColorDescription":"string","Year":"string","ColorType":"string","InnerColorCode":"string","StandardColorCode":"string","Rgb":"string","ColorNotes":"string","ColorMap":"string","ColorDate":"string","Layer":"string","Price":0,"ProductName":"string"}
     * Sources : string
     * ColorantPrice : 0
     * DefaultUnit : string
     * Versions : ["string"]
     * VOC : {"VOCRegulatory":["string"],"VOCActual":["string"]}
     * BrandSet : [{"BrandId":0,"UniqueID":"string","BrandCode":"string","BrandName":"string","OriginalBrandName":"string","ProductList":"string"}]
     * DerivateColors : [{"DerivateColorId":0,"InnerParentColorId":0,"DerivateColorCode":"string","Rgb":"string","IsExistsFormula":true,"IsCustomer":true}]
     * Products : [{"ProductId":0,"UniqueID":"string","ProductCode":"string","ProductName":"string","OriginalProductName":"string"}]
     * Colorants : [{"ColorantId":0,"ColorantCode":"string","UniqueID":"string","ColorantName":"string","ColorantPercent":0,"ColorantAmount":0,"ColorantSumAmount":0,"ColorantDensity":0,"WeightPercent":"string","ColorantSequence":"string"}]
     * Layers : [{"Layer":"string","LayerDesctiption":"string","OriginalLayerDesctiption":"string","UniqueID":"string"}]
     * Units : [{"UnitId":0,"UniqueID":"string","UnitName":"string","UnitPrecision":0,"UnitRatio":0,"UnitType":0,"TransType":0,"Remark":"string","CreatedDate":"2016-10-28T06:16:11.703Z","SystemDate":"2016-10-28T06:15:51.774Z"}]
     * Remarks : [{}]
     */

    private DataBean Data;

    /**
     * State reads 0 when never set; no code in this class gives its values a meaning, so callers
     * compare the raw int.
     */
    public int getState() {
        return State;
    }

    /**
     * This setter and all those below name the parameter like the field, so the this. prefix is
     * what writes the field; dropping it would leave the field unchanged.
     */
    public void setState(int State) {
        this.State = State;
    }

    /**
     * Null until setData runs; every nested object and list is reached through it, so a null here
     * means none of them is available.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Top-level payload. Its helper classes are static members declared inside it, so code
     * elsewhere names them as FormulaConditionChangeBean.DataBean.ColorantsBean and the like, and
     * creates them without any outer instance.
     */
    public static class DataBean {
        /**
         * ColorId : 0
         * FormulaId : 0
         * Manufacture : string
         * Auto : string
         * ColorDescription : string
         * OrigionalColorDescription : string
         * Year : string
         * ColorType : string
         * InnerColorCode : string
         * StandardColorCode : string
         * Rgb : string
         * ColorNotes : string
         * ColorMap : string
         * ColorDate : string
         * Layer : string
         * Price : 0
         * ProductName : string
         */

        private DetailInfoBean DetailInfo;
        /**
         * Object rather than String, so the stored value keeps its runtime type; getSources
         * returns it uncast.
         */
        private Object Sources;
        /**
         * A double with no unit or currency attached; 0.0 when never set, the same as a stored
         * zero.
         */
        private double ColorantPrice;
        /**
         * Plain text; nothing in this class links it to an entry of Units, so matching it to a
         * UnitsBean is left to the caller.
         */
        private String DefaultUnit;
        /**
         * VOCRegulatory : ["string"]
         * VOCActual : ["string"]
         */

        private VOCBean VOC;
        /**
         * Strings in the order supplied; no parsing, sorting or de-duplication happens here.
         */
        private List<String> Versions;
        /**
         * BrandId : 0
         * UniqueID : string
         * BrandCode : string
         * BrandName : string
         * OriginalBrandName : string
         * ProductList : string
         */

        private List<BrandSetBean> BrandSet;
        /**
         * DerivateColorId : 0
         * InnerParentColorId : 0
         * DerivateColorCode : string
         * Rgb : string
         * IsExistsFormula : true
         * IsCustomer : true
         */

        private List<DerivateColorsBean> DerivateColors;
        /**
         * ProductId : 0
         * UniqueID : string
         * ProductCode : string
         * ProductName : string
         * OriginalProductName : string
         */

        private List<ProductsBean> Products;
        /**
         * ColorantId : 0
         * ColorantCode : string
         * UniqueID : string
         * ColorantName : string
         * ColorantPercent : 0
         * ColorantAmount : 0
         * ColorantSumAmount : 0
         * ColorantDensity : 0
         * WeightPercent : string
         * ColorantSequence : string
         */

        private List<ColorantsBean> Colorants;
        /**
         * Layer : string
         * LayerDesctiption : string
         * OriginalLayerDesctiption : string
         * UniqueID : string
         */

        private List<LayersBean> Layers;
        /**
         * UnitId : 0
         * UniqueID : string
         * UnitName : string
         * UnitPrecision : 0
         * UnitRatio : 0
         * UnitType : 0
         * TransType : 0
         * Remark : string
         * CreatedDate : 2016-10-28T06:16:11.703Z
         * SystemDate : 2016-10-28T06:15:51.774Z
         */

        private List<UnitsBean> Units;
        /**
         * The wildcard lets a list of any element type be stored; read through getRemarks,
         * elements come back only as Object, and nothing but null can be added through that
         * reference without a cast.
         */
        private List<?> Remarks;

        /**
         * Null until setDetailInfo runs; the bean itself is returned, so edits to it change this
         * payload.
         */
        public DetailInfoBean getDetailInfo() {
            return DetailInfo;
        }

        public void setDetailInfo(DetailInfoBean DetailInfo) {
            this.DetailInfo = DetailInfo;
        }

        /**
         * Returns the stored value uncast; code that expects a String must check the type first,
         * as a cast to the wrong type throws ClassCastException.
         */
        public Object getSources() {
            return Sources;
        }

        public void setSources(Object Sources) {
            this.Sources = Sources;
        }

        public double getColorantPrice() {
            return ColorantPrice;
        }

        public void setColorantPrice(double ColorantPrice) {
            this.ColorantPrice = ColorantPrice;
        }

        public String getDefaultUnit() {
            return DefaultUnit;
        }

        public void setDefaultUnit(String DefaultUnit) {
            this.DefaultUnit = DefaultUnit;
        }

        public VOCBean getVOC() {
            return VOC;
        }

        public void setVOC(VOCBean VOC) {
            this.VOC = VOC;
        }

        /**
         * Returns the stored list itself; adding or removing brands through it changes this bean,
         * and it is null until setBrandSet runs. The other list getters below behave the same way.
         */
        public List<BrandSetBean> getBrandSet() {
            return BrandSet;
        }

        public void setBrandSet(List<BrandSetBean> BrandSet) {
            this.BrandSet = BrandSet;
        }

        public List<DerivateColorsBean> getDerivateColors() {
            return DerivateColors;
        }

        public void setDerivateColors(List<DerivateColorsBean> DerivateColors) {
            this.DerivateColors = DerivateColors;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        /**
         * Each element is a ColorantsBean as stored; the list keeps whatever order it was set in
         * and is not sorted here.
         */
        public List<ColorantsBean> getColorants() {
            return Colorants;
        }

        public void setColorants(List<ColorantsBean> Colorants) {
            this.Colorants = Colorants;
        }

        /**
         * Returns LayersBean entries as stored; their Layer values are Strings, unlike
         * DetailInfoBean.Layer.
         */
        public List<LayersBean> getLayers() {
            return Layers;
        }

        public void setLayers(List<LayersBean> Layers) {
            this.Layers = Layers;
        }

        /**
         * The list may be null or empty; this getter does not tell the two apart or supply a
         * default.
         */
        public List<String> getVersions() {
            return Versions;
        }

        public void setVersions(List<String> Versions) {
            this.Versions = Versions;
        }

        public List<UnitsBean> getUnits() {
            return Units;
        }

        public void setUnits(List<UnitsBean> Units) {
            this.Units = Units;
        }

        public List<?> getRemarks() {
            return Remarks;
        }

        public void setRemarks(List<?> Remarks) {
            this.Remarks = Remarks;
        }

        /**
         * Flat description of one color with two int ids, a double price and mixed String and
         * Object fields; OrigionalColorDescription, ColorType, ColorNotes, ColorMap, ColorDate and
         * Layer are Object while the class comment shows them as text, so callers must cast them.
         */
        public static class DetailInfoBean {
            /**
             * ColorId and FormulaId are plain ints, 0 when unset; nothing here checks them against
             * DerivateColorsBean.InnerParentColorId or any other id.
             */
            private int ColorId;
            private int FormulaId;
            private String Manufacture;
            private String Auto;
            private String ColorDescription;
            private Object OrigionalColorDescription;
            private String Year;
            private Object ColorType;
            private String InnerColorCode;
            private String StandardColorCode;
            private String Rgb;
            private Object ColorNotes;
            private Object ColorMap;
            private Object ColorDate;
            /**
             * Typed Object here while LayersBean.Layer is a String, so comparing the two needs a
             * conversion first; for example, a stored Integer 2 never equals the String "2"
             * through equals.
             */
            private Object Layer;
            /**
             * A double, 0.0 when never set, so a zero price cannot be told apart from one that was
             * never filled in.
             */
            private double Price;
            private String ProductName;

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

            public String getColorDescription() {
                return ColorDescription;
            }

            public void setColorDescription(String ColorDescription) {
                this.ColorDescription = ColorDescription;
            }

            /**
             * Object while ColorDescription is a String; the two are independent fields, and
             * nothing here copies one into the other.
             */
            public Object getOrigionalColorDescription() {
                return OrigionalColorDescription;
            }

            public void setOrigionalColorDescription(Object OrigionalColorDescription) {
                this.OrigionalColorDescription = OrigionalColorDescription;
            }

            public String getYear() {
                return Year;
            }

            public void setYear(String Year) {
                this.Year = Year;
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

            public String getStandardColorCode() {
                return StandardColorCode;
            }

            public void setStandardColorCode(String StandardColorCode) {
                this.StandardColorCode = StandardColorCode;
            }

            /**
             * Returns the stored text; no parsing into color components happens here.
             */
            public String getRgb() {
                return Rgb;
            }

            public void setRgb(String Rgb) {
                this.Rgb = Rgb;
            }

            public Object getColorNotes() {
                return ColorNotes;
            }

            public void setColorNotes(Object ColorNotes) {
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

            /**
             * Returns the Object as stored; a caller expecting the text form shown in the class
             * comment must check its type before casting.
             */
            public Object getLayer() {
                return Layer;
            }

            public void setLayer(Object Layer) {
                this.Layer = Layer;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
        }

        /**
         * Two independent string lists; nothing here ties their lengths together or pairs their
         * entries by index, and either may be null.
         */
        public static class VOCBean {
            private List<String> VOCRegulatory;
            private List<String> VOCActual;

            /**
             * Returns the stored list itself, or null when never set.
             */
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
         * One brand entry; UniqueID is a String here, while ColorantsBean and LayersBean type the
         * field of the same name as Object.
         */
        public static class BrandSetBean {
            private int BrandId;
            private String UniqueID;
            private String BrandCode;
            private String BrandName;
            private String OriginalBrandName;
            /**
             * Object where the class comment shows text, so whatever value is stored keeps its
             * runtime type and readers must cast.
             */
            private Object ProductList;

            public int getBrandId() {
                return BrandId;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public String getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(String UniqueID) {
                this.UniqueID = UniqueID;
            }

            public String getBrandCode() {
                return BrandCode;
            }

            public void setBrandCode(String BrandCode) {
                this.BrandCode = BrandCode;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            /**
             * Kept apart from BrandName; nothing here copies one into the other.
             */
            public String getOriginalBrandName() {
                return OriginalBrandName;
            }

            public void setOriginalBrandName(String OriginalBrandName) {
                this.OriginalBrandName = OriginalBrandName;
            }

            /**
             * Returns the value uncast, null when never set.
             */
            public Object getProductList() {
                return ProductList;
            }

            public void setProductList(Object ProductList) {
                this.ProductList = ProductList;
            }
        }

        /**
         * One derived color entry: InnerParentColorId is a plain int that nothing here checks
         * against any other id, and Rgb is text that is never parsed into a color value.
         */
        public static class DerivateColorsBean {
            private int DerivateColorId;
            private int InnerParentColorId;
            private String DerivateColorCode;
            private String Rgb;
            /**
             * Both flags are false when never set; they are read through isIsExistsFormula and
             * isIsCustomer.
             */
            private boolean IsExistsFormula;
            private boolean IsCustomer;

            public int getDerivateColorId() {
                return DerivateColorId;
            }

            public void setDerivateColorId(int DerivateColorId) {
                this.DerivateColorId = DerivateColorId;
            }

            public int getInnerParentColorId() {
                return InnerParentColorId;
            }

            public void setInnerParentColorId(int InnerParentColorId) {
                this.InnerParentColorId = InnerParentColorId;
            }

            public String getDerivateColorCode() {
                return DerivateColorCode;
            }

            public void setDerivateColorCode(String DerivateColorCode) {
                this.DerivateColorCode = DerivateColorCode;
            }

            public String getRgb() {
                return Rgb;
            }

            public void setRgb(String Rgb) {
                this.Rgb = Rgb;
            }

            public boolean isIsExistsFormula() {
                return IsExistsFormula;
            }

            public void setIsExistsFormula(boolean IsExistsFormula) {
                this.IsExistsFormula = IsExistsFormula;
            }

            public boolean isIsCustomer() {
                return IsCustomer;
            }

            public void setIsCustomer(boolean IsCustomer) {
                this.IsCustomer = IsCustomer;
            }
        }

        /**
         * One product entry made only of an int id and four strings, each stored and returned as
         * given.
         */
        public static class ProductsBean {
            private int ProductId;
            private String UniqueID;
            private String ProductCode;
            private String ProductName;
            private String OriginalProductName;

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(String UniqueID) {
                this.UniqueID = UniqueID;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            /**
             * A separate field from ProductName; neither is filled from the other here.
             */
            public String getOriginalProductName() {
                return OriginalProductName;
            }

            public void setOriginalProductName(String OriginalProductName) {
                this.OriginalProductName = OriginalProductName;
            }
        }

        /**
         * One colorant line with four doubles and three Object fields; no relation between the
         * doubles is enforced, so, for example, an amount of 2.5 beside a sum of 1.0 is stored and
         * returned unchanged.
         */
        public static class ColorantsBean {
            private int ColorantId;
            private String ColorantCode;
            /**
             * Object here, while BrandSetBean, ProductsBean and UnitsBean declare UniqueID as
             * String, so code reading ids from both kinds must handle the two types.
             */
            private Object UniqueID;
            private String ColorantName;
            private double ColorantPercent;
            private double ColorantAmount;
            private double ColorantSumAmount;
            private double ColorantDensity;
            /**
             * Object here, whereas FormulaColorantBean keeps WeightPercent as a double; moving a
             * value from one to the other needs an explicit conversion.
             */
            private Object WeightPercent;
            /**
             * Held as given; the order of the Colorants list does not follow from it, since
             * nothing here sorts by it.
             */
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

            /**
             * Returns the value uncast; as with the other Object getters, callers choose the type.
             */
            public Object getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(Object UniqueID) {
                this.UniqueID = UniqueID;
            }

            public String getColorantName() {
                return ColorantName;
            }

            public void setColorantName(String ColorantName) {
                this.ColorantName = ColorantName;
            }

            /**
             * Returns the stored double as is; a value of 50.0 is not scaled to 0.5 or checked to
             * stay within 0 to 100 here.
             */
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

            /**
             * Not computed from the other colorants; it is only what setColorantSumAmount last
             * stored, or 0.0.
             */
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
         * One layer entry: Layer and both descriptions are Strings, while UniqueID is Object and
         * must be cast by readers.
         */
        public static class LayersBean {
            private String Layer;
            private String LayerDesctiption;
            private String OriginalLayerDesctiption;
            private Object UniqueID;

            public String getLayer() {
                return Layer;
            }

            public void setLayer(String Layer) {
                this.Layer = Layer;
            }

            /**
             * Returns the stored description; OriginalLayerDesctiption is a separate field and is
             * never derived from this one.
             */
            public String getLayerDesctiption() {
                return LayerDesctiption;
            }

            public void setLayerDesctiption(String LayerDesctiption) {
                this.LayerDesctiption = LayerDesctiption;
            }

            public String getOriginalLayerDesctiption() {
                return OriginalLayerDesctiption;
            }

            public void setOriginalLayerDesctiption(String OriginalLayerDesctiption) {
                this.OriginalLayerDesctiption = OriginalLayerDesctiption;
            }

            public Object getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(Object UniqueID) {
                this.UniqueID = UniqueID;
            }
        }

        /**
         * One unit entry stored as raw values; no conversion with UnitRatio and no rounding to
         * UnitPrecision happens in this class, so those steps are left to callers.
         */
        public static class UnitsBean {
            private int UnitId;
            private String UniqueID;
            private String UnitName;
            /**
             * UnitPrecision, UnitType and TransType are ints and UnitRatio is a double, all 0 when
             * unset and stored without range checks.
             */
            private int UnitPrecision;
            private double UnitRatio;
            private int UnitType;
            private int TransType;
            /**
             * Object where the sample shows text; readers must cast it.
             */
            private Object Remark;
            /**
             * Both dates are kept as text and never parsed, so any format, or null, passes through
             * unchanged.
             */
            private String CreatedDate;
            private String SystemDate;

            public int getUnitId() {
                return UnitId;
            }

            public void setUnitId(int UnitId) {
                this.UnitId = UnitId;
            }

            public String getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(String UniqueID) {
                this.UniqueID = UniqueID;
            }

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            /**
             * Returns the stored int; nothing here uses it to format or round any amount.
             */
            public int getUnitPrecision() {
                return UnitPrecision;
            }

            public void setUnitPrecision(int UnitPrecision) {
                this.UnitPrecision = UnitPrecision;
            }

            /**
             * Returns the ratio exactly as stored; for example, a stored 1000.0 comes back as
             * 1000.0 with no scaling applied.
             */
            public double getUnitRatio() {
                return UnitRatio;
            }

            public void setUnitRatio(double UnitRatio) {
                this.UnitRatio = UnitRatio;
            }

            public int getUnitType() {
                return UnitType;
            }

            public void setUnitType(int UnitType) {
                this.UnitType = UnitType;
            }

            public int getTransType() {
                return TransType;
            }

            /**
             * Any int is accepted, negative ones included.
             */
            public void setTransType(int TransType) {
                this.TransType = TransType;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public String getSystemDate() {
                return SystemDate;
            }

            public void setSystemDate(String SystemDate) {
                this.SystemDate = SystemDate;
            }
        }
    }
}
