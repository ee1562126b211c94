/*
 * Carries a result made of a success flag, an error code and message, one nested DataBean payload
 * and a top-level list of BrandSetBeanX entries. All of these sit in plain mutable fields with
 * paired accessors and no validation. DataBean in turn groups one FormulaDetailBean, several lists
 * of nested static classes and a few scalar values, so a caller reaches formula data by walking
 * getData() and then the nested getters. No constructor is declared, so every object and list
 * field starts as null and every number and boolean starts at zero or false until a setter runs;
 * callers must null-check each level before descending. Every getter returns the stored reference
 * itself, so changing a returned list changes the bean.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class FormulaDetialChangeBean {

    /**
     * Primitive flag, so it defaults to false; a bean whose flag was never set reads as a failure
     * through isIsSucess().
     */
    private boolean IsSucess;
    /**
     * ErrorCode and ErrorMsg are plain strings that stay null until set, and nothing here ties
     * them to IsSucess, so a caller can meet a false flag with a null message.
     */
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Single payload object that is null until setData runs, so getData().getFormulaDetail()
     * throws NullPointerException on a bean whose payload was never set.
     */
    private DataBean Data;
    /**
     * Typed with BrandSetBeanX, a separate class from the BrandSetBean used by DataBean's own
     * BrandSet list even though both declare the same five fields; an element of one list can't be
     * added to the other list without copying it field by field.
     */
    private List<BrandSetBeanX> BrandSet;

    public boolean isIsSucess() {
        return IsSucess;
    }

    /**
     * The parameter shares the field's exact name, so the this. prefix is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay unchanged, and the same holds for every setter written this way below.
     */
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

    /**
     * Returns the stored DataBean reference, not a copy, so setters called on the result update
     * this bean's payload directly.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Returns the live list, or null when none was set; adding or removing through it changes this
     * bean.
     */
    public List<BrandSetBeanX> getBrandSet() {
        return BrandSet;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setBrandSet(List<BrandSetBeanX> BrandSet) {
        this.BrandSet = BrandSet;
    }

    /**
     * Payload grouping formula detail, colorant, VOC, product, layer, DerivateColors, brand set
     * and QR code data; each list field may be null on its own, and an empty list and a null list
     * are two different states a caller has to handle.
     */
    public static class DataBean {

        /**
         * The only field of type FormulaDetailBean; it holds one record rather than a list and is
         * null until setFormulaDetail runs.
         */
        private FormulaDetailBean FormulaDetail;

        /**
         * Colorant lines kept in the order they were stored; nothing in this class sorts or totals
         * them.
         */
        private List<ColorantListBean> ColorantList;

        /**
         * Single VOCBean holding two string lists; null until setVOC runs.
         */
        private VOCBean VOC;

        /**
         * ProductInfoList carries typed ProductInfoListBean entries, while DerivateColors holds
         * DerivateColorsBean entries; both are null until set.
         */
        private List<ProductInfoListBean> ProductInfoList;
        private List<DerivateColorsBean> DerivateColors;

        /**
         * Layer entries, each a layer code with its LayerDesctiption text.
         */
        private List<LayerListBean> LayerList;

        /**
         * Inner brand set list of BrandSetBean, a different type from the outer list of
         * BrandSetBeanX.
         */
        private List<BrandSetBean> BrandSet;
        /**
         * RemarkList and VersionDateList hold raw strings; nothing in the class parses the version
         * dates, so any date handling is up to the caller.
         */
        private List<String> RemarkList;
        private List<String> VersionDateList;
        /**
         * Typed as Object with no element type, so a caller must test its runtime type with
         * instanceof before casting, and a wrong cast throws ClassCastException.
         */
        private Object ProductList;
        /**
         * Primitive double, so it reads 0.0 when never set; a real price of zero and a missing
         * price look the same.
         */
        private double ColorantPrice;
        /**
         * Text here, while FormulaDetailBean.Particle is a double, so moving the value between
         * them needs conversion: Double.parseDouble("0.5") gives 0.5, and a non-numeric string
         * throws NumberFormatException.
         */
        private String Particle;
        /**
         * The field name equals its type name; in expressions the simple name PettyCoat resolves
         * to the field rather than the type, which is why setPettyCoat can assign to it without
         * this.
         */
        private PettyCoat PettyCoat;
        /**
         * QRTypeAndCodeModelList is kept apart from the two name strings below; the class never
         * builds those strings from the list, so the list and the strings can disagree if only one
         * side is updated.
         */
        private List<QRCodeTypeAndQRCodeBean> QRTypeAndCodeModelList;
        private String QRCodeTypeNames;
        private String QRCodeAndQRCodeTypeNames;

        public String getQRCodeTypeNames() {
            return QRCodeTypeNames;
        }

        public void setQRCodeTypeNames(String QRCodeTypeNames) {
            this.QRCodeTypeNames = QRCodeTypeNames;
        }

        public String getQRCodeAndQRCodeTypeNames() {
            return QRCodeAndQRCodeTypeNames;
        }

        public void setQRCodeAndQRCodeTypeNames(String QRCodeAndQRCodeTypeNames) {
            this.QRCodeAndQRCodeTypeNames = QRCodeAndQRCodeTypeNames;
        }

        public List<QRCodeTypeAndQRCodeBean> getQRTypeAndCodeModelList() {
            return QRTypeAndCodeModelList;
        }

        public void setQRTypeAndCodeModelList(List<QRCodeTypeAndQRCodeBean> QRTypeAndCodeModelList) {
            this.QRTypeAndCodeModelList = QRTypeAndCodeModelList;
        }

        public PettyCoat getPettyCoat() {
            return PettyCoat;
        }

        /**
         * The parameter differs from the field only in case, so the bare name on the left of the
         * assignment is the field; the same pattern is used by the lowercase-parameter setters
         * below.
         */
        public void setPettyCoat(PettyCoat pettyCoat) {
            PettyCoat = pettyCoat;
        }

        public String getParticle() {
            return Particle;
        }

        public void setParticle(String particle) {
            Particle = particle;
        }

        public double getColorantPrice() {
            return ColorantPrice;
        }

        public void setColorantPrice(double colorantPrice) {
            ColorantPrice = colorantPrice;
        }

        public FormulaDetailBean getFormulaDetail() {
            return FormulaDetail;
        }

        public void setFormulaDetail(FormulaDetailBean FormulaDetail) {
            this.FormulaDetail = FormulaDetail;
        }

        public Object getProductList() {
            return ProductList;
        }

        public void setProductList(Object ProductList) {
            this.ProductList = ProductList;
        }

        public VOCBean getVOC() {
            return VOC;
        }

        public void setVOC(VOCBean VOC) {
            this.VOC = VOC;
        }

        /**
         * Live list of DerivateColors entries, or null when none was set; each entry carries both
         * its own id and its parent's id.
         */
        public List<DerivateColorsBean> getDerivateColors() {
            return DerivateColors;
        }

        public void setDerivateColors(List<DerivateColorsBean> DerivateColors) {
            this.DerivateColors = DerivateColors;
        }

        public List<LayerListBean> getLayerList() {
            return LayerList;
        }

        public void setLayerList(List<LayerListBean> LayerList) {
            this.LayerList = LayerList;
        }

        /**
         * Returns the live colorant list in the order it was stored; nothing here sorts it by
         * ColorantSequence.
         */
        public List<ColorantListBean> getColorantList() {
            return ColorantList;
        }

        public void setColorantList(List<ColorantListBean> ColorantList) {
            this.ColorantList = ColorantList;
        }

        public List<String> getRemarkList() {
            return RemarkList;
        }

        public void setRemarkList(List<String> RemarkList) {
            this.RemarkList = RemarkList;
        }

        public List<String> getVersionDateList() {
            return VersionDateList;
        }

        public void setVersionDateList(List<String> VersionDateList) {
            this.VersionDateList = VersionDateList;
        }

        public List<ProductInfoListBean> getProductInfoList() {
            return ProductInfoList;
        }

        public void setProductInfoList(List<ProductInfoListBean> ProductInfoList) {
            this.ProductInfoList = ProductInfoList;
        }

        /**
         * Returns the inner BrandSetBean list, which is independent of the outer getBrandSet()
         * list on FormulaDetialChangeBean; updating one leaves the other as it was.
         */
        public List<BrandSetBean> getBrandSet() {
            return BrandSet;
        }

        public void setBrandSet(List<BrandSetBean> BrandSet) {
            this.BrandSet = BrandSet;
        }

        /**
         * Flat record of one formula's codes, descriptions, ids, RGB and color map text, layer,
         * particle and price; string and Object fields stay null and numeric ones zero until set.
         */
        public static class FormulaDetailBean {
            private String InnerColorCode;
            private String ColorDescription;
            /**
             * OrigionalColorDescription sits beside ColorDescription as a separate value; neither
             * setter touches the other, so updating one leaves the other unchanged.
             */
            private String OrigionalColorDescription;
            private String StandardColorCode;
            /**
             * ColorId and FormulaId are ints, so an unset id reads 0 and a caller can't tell a
             * missing id from an id of 0.
             */
            private int ColorId;
            private int FormulaId;
            /**
             * Rgb and ColorMap are held as text and never parsed or checked here; turning them
             * into colors is left to the caller.
             */
            private String Rgb;
            private String ColorMap;
            /**
             * ColorDate is a string, not a date type, so any comparison on it is textual and
             * depends on its format.
             */
            private String ColorDate;
            private String Layer;
            /**
             * Particle is a double here but a String in the enclosing DataBean.
             */
            private double Particle;
            /**
             * Price is a double, so sums of prices pick up binary rounding; for example 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double Price;
            /**
             * Manufacture, Auto and ColorNotes are typed Object, so callers must check the runtime
             * type before casting.
             */
            private Object Manufacture;
            private Object Auto;
            private Object ColorNotes;
            /**
             * ColorType is free text with no fixed set of values enforced here.
             */
            private String ColorType;

            public double getParticle() {
                return Particle;
            }

            public void setParticle(double particle) {
                Particle = particle;
            }

            public int getColorId() {
                return ColorId;
            }

            public void setColorId(int colorId) {
                ColorId = colorId;
            }

            public int getFormulaId() {
                return FormulaId;
            }

            public void setFormulaId(int formulaId) {
                FormulaId = formulaId;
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

            public String getColorType() {
                return ColorType;
            }

            public void setColorType(String ColorType) {
                this.ColorType = ColorType;
            }

            public String getInnerColorCode() {
                return InnerColorCode;
            }

            public void setInnerColorCode(String innerColorCode) {
                InnerColorCode = innerColorCode;
            }

            public String getStandardColorCode() {
                return StandardColorCode;
            }

            public void setStandardColorCode(String standardColorCode) {
                StandardColorCode = standardColorCode;
            }

            public String getRgb() {
                return Rgb;
            }

            public void setRgb(String rgb) {
                Rgb = rgb;
            }

            public Object getColorNotes() {
                return ColorNotes;
            }

            public void setColorNotes(Object colorNotes) {
                ColorNotes = colorNotes;
            }

            public String getColorMap() {
                return ColorMap;
            }

            public void setColorMap(String colorMap) {
                ColorMap = colorMap;
            }

            public String getColorDate() {
                return ColorDate;
            }

            public void setColorDate(String colorDate) {
                ColorDate = colorDate;
            }

            public String getLayer() {
                return Layer;
            }

            public void setLayer(String layer) {
                Layer = layer;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }
        }

        /**
         * One colorant line with id, code, name, percent, amounts, density, sequence and RGB text;
         * the class stores these values as given and computes none of them from the others.
         */
        public static class ColorantListBean {
            private int ColorantId;
            private String ColorantCode;
            private String ColorantName;
            /**
             * ColorantPercent, ColorantAmount, ColorantSumAmount and ColorantDensity are
             * independent doubles that each read 0.0 when unset; nothing here checks that amounts
             * add up to ColorantSumAmount or that percents total 100.
             */
            private double ColorantPercent;
            private double ColorantAmount;
            private double ColorantSumAmount;
            private double ColorantDensity;
            /**
             * DiffColorantAmount is another stored double; it is not derived from ColorantAmount
             * in this class.
             */
            private double DiffColorantAmount;
            /**
             * WeightPercent and ColorantSequence are Object rather than numbers, so ordering by
             * sequence needs a type check and cast first.
             */
            private Object WeightPercent;
            private Object ColorantSequence;
            /**
             * This field is named RGB in upper case, whereas FormulaDetailBean and
             * DerivateColorsBean use Rgb, so the getters are getRGB() here and getRgb() there.
             */
            private String RGB;

            public String getRGB() {
                return RGB;
            }

            public void setRGB(String RGB) {
                this.RGB = RGB;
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

            public void setColorantSequence(Object ColorantSequence) {
                this.ColorantSequence = ColorantSequence;
            }
        }

        /**
         * Two string lists; the class keeps no link between an entry in VOCRegulatory and one in
         * VOCActual, and the lists may differ in length or be null.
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
         * One product with an int id that reads 0 when unset, a code, a name and an
         * OrigionalProductName that no setter keeps in step with ProductName.
         */
        public static class ProductInfoListBean {
            private int ProductId;
            private String ProductCode;
            private String ProductName;
            private String OrigionalProductName;

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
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

            public String getOrigionalProductName() {
                return OrigionalProductName;
            }

            public void setOrigionalProductName(String OrigionalProductName) {
                this.OrigionalProductName = OrigionalProductName;
            }
        }

        /**
         * Pairs a layer code with its LayerDesctiption text; the Layer string matches the type of
         * FormulaDetailBean's Layer field, but nothing here links the two.
         */
        public static class LayerListBean {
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
         * id, sum and InnerColorId are ints that default to 0, and describes and describes2 are
         * separate strings with no relation enforced between them; BrandSetBeanX declares the same
         * field set again.
         */
        public static class BrandSetBean {
            private int id;
            private String describes;
            private int sum;
            private String describes2;
            private int InnerColorId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }

            public String getDescribes2() {
                return describes2;
            }

            public void setDescribes2(String describes2) {
                this.describes2 = describes2;
            }

            public int getInnerColorId() {
                return InnerColorId;
            }

            public void setInnerColorId(int InnerColorId) {
                this.InnerColorId = InnerColorId;
            }
        }

        /**
         * Entry in DataBean's DerivateColors list; both ids are ints that read 0 when unset, so a
         * parent id of 0 can't be told from a missing one.
         */
        public static class DerivateColorsBean {
            /**
             * 子颜色id
             */
            private int DerivateColorId;
            /**
             * 父颜色id
             */
            private int InnerParentColorId;
            /**
             * 内部色号
             */
            private String DerivateColorCode;
            /**
             * 色相关名称
             */
            private String RelationsName;
            private String Rgb;
            /**
             * Primitive boolean read through isIsExistsFormula(); an entry whose flag was never
             * set reads false.
             */
            private boolean IsExistsFormula;
            /**
             * VersionList is typed Object, so callers must check its runtime type, for example
             * against List, before casting.
             */
            private Object VersionList;

            public int getDerivateColorId() {
                return DerivateColorId;
            }

            public void setDerivateColorId(int derivateColorId) {
                DerivateColorId = derivateColorId;
            }

            public int getInnerParentColorId() {
                return InnerParentColorId;
            }

            public void setInnerParentColorId(int innerParentColorId) {
                InnerParentColorId = innerParentColorId;
            }

            public String getDerivateColorCode() {
                return DerivateColorCode;
            }

            public void setDerivateColorCode(String derivateColorCode) {
                DerivateColorCode = derivateColorCode;
            }

            public String getRelationsName() {
                return RelationsName;
            }

            public void setRelationsName(String relationsName) {
                RelationsName = relationsName;
            }

            public String getRgb() {
                return Rgb;
            }

            public void setRgb(String rgb) {
                Rgb = rgb;
            }

            public boolean isIsExistsFormula() {
                return IsExistsFormula;
            }

            public void setIsExistsFormula(boolean isExistsFormula) {
                IsExistsFormula = isExistsFormula;
            }

            public Object getVersionList() {
                return VersionList;
            }

            public void setVersionList(Object versionList) {
                VersionList = versionList;
            }
        }
    }

    /**
     * Same five fields and accessors as DataBean.BrandSetBean but a separate type, used by the
     * outer BrandSet list; changes to one class's fields are not mirrored in the other.
     */
    public static class BrandSetBeanX {
        private int id;
        private String describes;
        private int sum;
        private String describes2;
        private int InnerColorId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getDescribes2() {
            return describes2;
        }

        public void setDescribes2(String describes2) {
            this.describes2 = describes2;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }
    }
}
