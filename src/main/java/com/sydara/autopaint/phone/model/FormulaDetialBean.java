/*
 * Holds a response-shaped record: a success flag, an error code and message, a brand id, one
 * DataBean carrying the formula contents, and a top-level list of BrandSetBeanX. DataBean repeats
 * the shapes of FormulaDetail's nested types as its own nested classes and adds BrandSet,
 * DerivateColors, Products, Versions, Remarks and several QR-related strings and lists. Every
 * method is a plain accessor: setters store the reference or primitive given, and getters return
 * it unchanged, with no copying, defaulting or validation. Reading nested data therefore needs
 * null checks at each level, because every reference field starts out null.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

public class FormulaDetialBean {


    /**
     * A primitive boolean, so an instance whose flag was never set reads as false, the same as an
     * explicit failure. The getter keeps the field's name after the boolean is-prefix, giving
     * isIsSucess.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Zero until set. Nothing here relates it to the ids stored in either BrandSet list.
     */
    private int BrandId;
    /**
     * Null until set. Chaining a call such as getData().getColorants() on an instance without Data
     * throws NullPointerException, so callers check it first.
     */
    private DataBean Data;
    /**
     * This top-level BrandSet holds BrandSetBeanX elements, while Data.BrandSet holds
     * DataBean.BrandSetBean elements. They are two separate lists whose element types declare the
     * same five fields, so an element cannot be moved from one list to the other without copying
     * each field.
     */
    private List<BrandSetBeanX> BrandSet;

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

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public List<BrandSetBeanX> getBrandSet() {
        return BrandSet;
    }

    public void setBrandSet(List<BrandSetBeanX> BrandSet) {
        this.BrandSet = BrandSet;
    }

    public static class DataBean {
        /**
         * The field has the same name as its type. In type positions, such as the getter's return
         * type, Java reads the name as the type, and in expressions it reads it as the field, so
         * both uses compile without qualification.
         */
        private PettyCoat PettyCoat;
        /**
         * QRCodeAndQRCodeTypeNames, QRCodeTypeNames and QRCodeAndQRCodeTypeNameList are
         * independent fields. No method builds one from another, so setting one leaves the others
         * unchanged, and a caller wanting them consistent must set each of them.
         */
        private String QRCodeAndQRCodeTypeNames;

        private String DefaultUnit;
        private VOCBean VOC;
        /**
         * Object-typed, so the getter returns whatever runtime type was stored and readers check
         * it before casting.
         */
        private Object Grade;
        private String Particle;
        /**
         * Defaults to 0.0 and is not computed from Colorants. It holds only what setColorantPrice
         * last stored.
         */
        private double ColorantPrice;

        /**
         * These accessors use QRCodeTypeNames, whose declaration appears further down. This
         * compiles because a field's scope covers the whole class body, so the position of the
         * declaration does not affect what they read or write.
         */
        public String getQRCodeTypeNames() {
            return QRCodeTypeNames;
        }

        public void setQRCodeTypeNames(String QRCodeTypeNames) {
            this.QRCodeTypeNames = QRCodeTypeNames;
        }

        private String QRCodeTypeNames;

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

        public List<String> getQRCodeAndQRCodeTypeNameList() {
            return QRCodeAndQRCodeTypeNameList;
        }

        public void setQRCodeAndQRCodeTypeNameList(List<String> QRCodeAndQRCodeTypeNameList) {
            this.QRCodeAndQRCodeTypeNameList = QRCodeAndQRCodeTypeNameList;
        }

        /**
         * Null until set; the getter returns the stored list itself, so edits to it through any
         * reference are shared.
         */
        private List<QRCodeTypeAndQRCodeBean> QRTypeAndCodeModelList;

        private List<String> QRCodeAndQRCodeTypeNameList;

        /**
         * Each of these lists is null until its setter runs and is returned by reference without
         * copying. A caller iterating one must handle null separately from an empty list.
         */
        private List<BrandSetBean> BrandSet;
        private List<DerivateColorsBean> DerivateColors;
        private List<ColorAutoImgsBean> ColorAutoImgs;
        private List<ProductsBean> Products;
        private List<ColorantsBean> Colorants;
        private List<LayersBean> Layers;
        private List<String> Versions;
        private List<UnitsBean> Units;


        /**
         * Null until set; like the other lists, the getter returns the same instance the setter
         * received.
         */
        private List<String> Remarks;

        public List<String> getRemarks() {
            return Remarks;
        }

        /**
         * The lower-case parameter lets the bare field name on the left resolve to the field
         * without this.
         */
        public void setRemarks(List<String> remarks) {
            Remarks = remarks;
        }

        public PettyCoat getPettyCoat() {
            return PettyCoat;
        }

        public void setPettyCoat(PettyCoat PettyCoat) {
            this.PettyCoat = PettyCoat;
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

        public Object getGrade() {
            return Grade;
        }

        public void setGrade(Object Grade) {
            this.Grade = Grade;
        }

        public String getParticle() {
            return Particle;
        }

        public void setParticle(String Particle) {
            this.Particle = Particle;
        }

        public double getColorantPrice() {
            return ColorantPrice;
        }

        public void setColorantPrice(double ColorantPrice) {
            this.ColorantPrice = ColorantPrice;
        }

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

        public List<ColorAutoImgsBean> getColorAutoImgs() {
            return ColorAutoImgs;
        }

        public void setColorAutoImgs(List<ColorAutoImgsBean> ColorAutoImgs) {
            this.ColorAutoImgs = ColorAutoImgs;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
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


        /**
         * Same two string lists as FormulaDetail.VOCBean, but a distinct nested type, so values of
         * one cannot be assigned where the other is expected.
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
         * Declares the same fields as BrandSetBeanX in a different order. Access goes through
         * named getters and setters, so the field order does not change what is read or written.
         */
        public static class BrandSetBean {
            private String describes;
            private int id;
            private String describes2;
            private int sum;
            private int InnerColorId;

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDescribes2() {
                return describes2;
            }

            public void setDescribes2(String describes2) {
                this.describes2 = describes2;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }

            public int getInnerColorId() {
                return InnerColorId;
            }

            public void setInnerColorId(int InnerColorId) {
                this.InnerColorId = InnerColorId;
            }
        }

        /**
         * The two booleans default to false and the ints to 0 when unset. InnerParentColorId is a
         * plain int, and nothing here checks it against any other object's id.
         */
        public static class DerivateColorsBean {
            private int DerivateColorId;
            private int InnerParentColorId;
            private String DerivateColorCode;
            private String Rgb;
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
         * Same four fields as FormulaDetail.ColorAutoImgsBean, but a separate type, so lists of
         * one cannot hold instances of the other.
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
         * Three strings and an int, with no relation enforced between them. The accessors keep the
         * spelling OrigionalProductName, so callers must use that exact name.
         */
        public static class ProductsBean {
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
         * Implements Serializable with a fixed serialVersionUID of 1L. A stream written by this
         * class reads back as long as that value stays 1L and the fields remain compatible;
         * changing the value makes older streams fail with InvalidClassException.
         */
        public static class ColorantsBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private int ColorantId;
            private String ColorantCode;
            private String ColorantName;
            private String RGB;
            private double ColorantPercent;
            private double ColorantAmount;
            private double ColorantSumAmount;
            private double ColorantDensity;
            private double DiffColorantAmount;
            /**
             * Because WeightPercent and ColorantSequence are Object-typed, serializing an instance
             * succeeds only when each holds null or a serializable value. Otherwise
             * ObjectOutputStream throws NotSerializableException.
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

            public void setColorantSequence(Object ColorantSequence) {
                this.ColorantSequence = ColorantSequence;
            }
        }

        /**
         * Mirrors FormulaDetail.LayersBean as a separate type: two strings, null until set,
         * accessed under the field's own spelling.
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
         * Mirrors FormulaDetail.UnitsBean. All numeric fields read 0 until set, and none is
         * range-checked, so a UNITRATIO of 0.0 is stored and returned unchanged.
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

    /**
     * Element type of the top-level BrandSet list. The int fields default to 0 and the strings to
     * null, and no method links sum or InnerColorId to any other field of this record.
     */
    public static class BrandSetBeanX {
        private int id;
        private int sum;
        private String describes;
        private String describes2;
        private int InnerColorId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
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
