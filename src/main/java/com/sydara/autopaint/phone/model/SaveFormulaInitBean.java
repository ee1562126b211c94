/*
 * Groups, in one object graph, a success flag with an error code and message, a few scalar
 * settings, one StandardCodeModelBean, one DataBean holding a formula record, and ten lists of
 * lookup entries (units, layers, brands, products, color groups, color types, two auto lists,
 * colorants, customers). Every class here only stores values: each getter returns its field as is
 * and each setter overwrites it, with no validation, conversion or cross-field logic. Nested
 * objects and lists are kept by reference, so the holder and whoever passed or fetched them share
 * one instance. No call order is required; a field never set reads as Java's default, which is
 * null, 0, 0.0 or false.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * Top-level holder. Its nested classes are static, so each can be built on its own as
 * SaveFormulaInitBean.DataBean and so on, with no outer instance. Equality between instances is
 * plain identity, because no class here overrides equals or hashCode.
 */
public class SaveFormulaInitBean
{
    /**
     * Single nested record rather than a list; it stays null until setStandardCodeModel is called,
     * so callers must null-check before reading its fields.
     */
    private StandardCodeModelBean StandardCodeModel;
    /**
     * The one DataBean of this holder. It carries its own LayerList of LayerListBean, which is a
     * separate field from the outer LayerList of LayerListBeanX; setting either list leaves the
     * other unchanged.
     */
    private DataBean Data;
    /**
     * Defaults to false, so a freshly built instance reads as not successful until
     * setIsSucess(true) is called. Nothing ties this flag to ErrorCode or ErrorMsg.
     */
    private boolean IsSucess;
    /**
     * Free text with no check against IsSucess: a holder can carry an ErrorCode while IsSucess is
     * true, or none while it is false.
     */
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Stored as a plain string; nothing here looks it up in UnitList or checks that it matches any
     * UnitName there.
     */
    private String SelectUnit;
    /**
     * Defaults to false; the accessor pair is isIsShowLayDesc and setIsShowLayDesc.
     */
    private boolean IsShowLayDesc;
    /**
     * Both SaveType and FormulaType default to 0, so a caller cannot tell an explicit 0 from a
     * value that was never set.
     */
    private int SaveType;
    private int FormulaType;
    /**
     * Plain string with no format check; it is not compared with DataBean.ColorCode anywhere in
     * these classes.
     */
    private String ParentColorCode;
    /**
     * Null until set; an empty list and a missing list are different states here, and getters
     * return whichever was stored.
     */
    private List<UnitListBean> UnitList;
    /**
     * Element type is LayerListBeanX, whose Layer is Object and UniqueID is String. This is the
     * reverse of DataBean.LayerListBean, so entries cannot be moved between the two lists without
     * copying field by field.
     */
    private List<LayerListBeanX> LayerList;
    private List<BrandSetBean> BrandSet;
    private List<ProductSetBean> ProductSet;
    private List<ColorGroupSetBean> ColorGroupSet;
    private List<ColorTypeSetBean> ColorTypeSet;
    /**
     * AutoFacSet and AutoSet hold two distinct nested types with identical fields. A
     * List<AutoFacSetBean> cannot be assigned to AutoSet, and the reverse fails too.
     */
    private List<AutoFacSetBean> AutoFacSet;
    private List<AutoSetBean> AutoSet;
    /**
     * Flat list of ColorantListBean. It is separate from DataBean.Colorants, which nests
     * ColorantsBean entries in a list of lists, and nothing here keeps the two in step.
     */
    private List<ColorantListBean> ColorantList;
    /**
     * Entries are CustomerListBean; DataBean.CustomerId and CustomerName are stored on their own
     * and are not resolved against this list.
     */
    private List<CustomerListBean> CustomerList;

    /**
     * The bean accessor name is "is" plus the field name, which gives isIsSucess rather than
     * isSucess; code that finds properties by accessor name sees a property IsSucess.
     */
    public boolean isIsSucess() {
        return IsSucess;
    }

    /**
     * Only overwrites the flag; ErrorCode and ErrorMsg keep whatever they held before.
     */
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

    /**
     * Returns the stored string, which is null until setSelectUnit runs.
     */
    public String getSelectUnit() {
        return SelectUnit;
    }

    public void setSelectUnit(String selectUnit) {
        SelectUnit = selectUnit;
    }

    /**
     * Same naming pattern as isIsSucess, so the accessor is isIsShowLayDesc.
     */
    public boolean isIsShowLayDesc() {
        return IsShowLayDesc;
    }

    public void setIsShowLayDesc(boolean isShowLayDesc) {
        IsShowLayDesc = isShowLayDesc;
    }

    /**
     * Returns the raw int; with nothing set it returns 0.
     */
    public int getSaveType() {
        return SaveType;
    }

    public void setSaveType(int saveType) {
        SaveType = saveType;
    }

    public int getFormulaType() {
        return FormulaType;
    }

    public void setFormulaType(int formulaType) {
        FormulaType = formulaType;
    }

    public String getParentColorCode() {
        return ParentColorCode;
    }

    public void setParentColorCode(String parentColorCode) {
        ParentColorCode = parentColorCode;
    }

    /**
     * Returns the stored reference itself, so setting fields on the result changes this holder's
     * model too.
     */
    public StandardCodeModelBean getStandardCodeModel() {
        return StandardCodeModel;
    }

    /**
     * Stores the reference passed in, null included; the old model object is simply dropped from
     * this holder.
     */
    public void setStandardCodeModel(StandardCodeModelBean StandardCodeModel) {
        this.StandardCodeModel = StandardCodeModel;
    }

    /**
     * Returns the live DataBean; changes through it, such as adding to its Colorants, are seen by
     * every holder of the same reference.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Returns the stored list itself, not a copy, so add or remove calls on it change what later
     * calls to getUnitList return.
     */
    public List<UnitListBean> getUnitList() {
        return UnitList;
    }

    /**
     * Keeps the caller's list reference; if the caller changes that list afterwards, this holder
     * sees the change.
     */
    public void setUnitList(List<UnitListBean> UnitList) {
        this.UnitList = UnitList;
    }

    /**
     * Returns the outer LayerListBeanX list, not DataBean's LayerListBean list.
     */
    public List<LayerListBeanX> getLayerList() {
        return LayerList;
    }

    public void setLayerList(List<LayerListBeanX> LayerList) {
        this.LayerList = LayerList;
    }

    /**
     * The stored list reference, or null if setBrandSet was never called.
     */
    public List<BrandSetBean> getBrandSet() {
        return BrandSet;
    }

    public void setBrandSet(List<BrandSetBean> BrandSet) {
        this.BrandSet = BrandSet;
    }

    public List<ProductSetBean> getProductSet() {
        return ProductSet;
    }

    public void setProductSet(List<ProductSetBean> ProductSet) {
        this.ProductSet = ProductSet;
    }

    public List<ColorGroupSetBean> getColorGroupSet() {
        return ColorGroupSet;
    }

    public void setColorGroupSet(List<ColorGroupSetBean> ColorGroupSet) {
        this.ColorGroupSet = ColorGroupSet;
    }

    public List<ColorTypeSetBean> getColorTypeSet() {
        return ColorTypeSet;
    }

    public void setColorTypeSet(List<ColorTypeSetBean> ColorTypeSet) {
        this.ColorTypeSet = ColorTypeSet;
    }

    /**
     * Returns the AutoFacSetBean list, which is independent of the AutoSet list from getAutoSet.
     */
    public List<AutoFacSetBean> getAutoFacSet() {
        return AutoFacSet;
    }

    public void setAutoFacSet(List<AutoFacSetBean> AutoFacSet) {
        this.AutoFacSet = AutoFacSet;
    }

    public List<AutoSetBean> getAutoSet() {
        return AutoSet;
    }

    public void setAutoSet(List<AutoSetBean> AutoSet) {
        this.AutoSet = AutoSet;
    }

    /**
     * The flat colorant list, which may be null even when DataBean.Colorants is filled.
     */
    public List<ColorantListBean> getColorantList() {
        return ColorantList;
    }

    public void setColorantList(List<ColorantListBean> ColorantList) {
        this.ColorantList = ColorantList;
    }

    /**
     * The stored customer list reference, or null if it was never set.
     */
    public List<CustomerListBean> getCustomerList() {
        return CustomerList;
    }

    public void setCustomerList(List<CustomerListBean> CustomerList) {
        this.CustomerList = CustomerList;
    }

    /**
     * Holds one standard-code record. Its two date fields are typed Object, so any value can be
     * stored and a reader must test the runtime type with instanceof before casting.
     */
    public static class StandardCodeModelBean {
        private int StandardCodeId;
        private String UniqueID;
        private String StandardCode;
        /**
         * Typed Object, unlike the String dates in UnitListBean and the other list types; a cast
         * such as (String) getCreateDate() throws ClassCastException if something else was stored.
         */
        private Object CreateDate;
        private Object SystemDate;
        /**
         * Defaults to false; the accessor pair is isIsOem and setIsOem, as in the other nested
         * types with this field.
         */
        private boolean IsOem;

        public int getStandardCodeId() {
            return StandardCodeId;
        }

        public void setStandardCodeId(int StandardCodeId) {
            this.StandardCodeId = StandardCodeId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getStandardCode() {
            return StandardCode;
        }

        public void setStandardCode(String StandardCode) {
            this.StandardCode = StandardCode;
        }

        /**
         * Returns whatever object was stored, untouched; no parsing or formatting happens here.
         */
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

        public boolean isIsOem() {
            return IsOem;
        }

        public void setIsOem(boolean IsOem) {
            this.IsOem = IsOem;
        }
    }

    /**
     * Formula record. Names are held as strings next to ids, so BrandName or AutoName are not
     * looked up from the outer BrandSet or AutoSet lists, and the two can disagree.
     */
    public static class DataBean {
        /**
         * OwnColorId, ShopId and UserId are ints that default to 0, so 0 also reads as never set.
         */
        private int OwnColorId;
        private int ShopId;
        private int UserId;
        private String BrandName;
        private String ColorTypeName;
        private String ProductName;
        private String ColorDescription;
        private String Manufacturer;
        private String ColorGroupName;
        private String AutoName;
        /**
         * Kept as a plain int; CustomerName is a separate field and is not derived from this id.
         */
        private int CustomerId;
        private String ColorCode;
        /**
         * Stored as an unparsed string; nothing here splits it into channels or checks its format.
         */
        private String RGB;
        private String CustomerName;
        /**
         * Both year fields are strings, so nothing checks that YearFirstUsed comes before
         * YearLastUsed or that either is numeric.
         */
        private String YearFirstUsed;
        private String YearLastUsed;
        /**
         * List of lists: the outer list groups entries, and each inner list holds ColorantsBean
         * items. For example getColorants().get(0).get(1) is the second entry of the first group.
         * Each ColorantsBean also has its own LayerNumber, and nothing ties that number to the
         * outer index.
         */
        private List<List<ColorantsBean>> Colorants;
        /**
         * Holds LayerListBean entries, with Layer as String and UniqueID as Object, unlike the
         * outer LayerListBeanX list.
         */
        private List<LayerListBean> LayerList;

        /**
         * Accessors in this class appear in a different order from the fields; each accessor still
         * reads and writes only its own field.
         */
        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int shopId) {
            ShopId = shopId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public String getColorTypeName() {
            return ColorTypeName;
        }

        public void setColorTypeName(String colorTypeName) {
            ColorTypeName = colorTypeName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getColorDescription() {
            return ColorDescription;
        }

        public void setColorDescription(String colorDescription) {
            ColorDescription = colorDescription;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            Manufacturer = manufacturer;
        }

        public String getColorGroupName() {
            return ColorGroupName;
        }

        public void setColorGroupName(String colorGroupName) {
            ColorGroupName = colorGroupName;
        }

        public String getAutoName() {
            return AutoName;
        }

        public void setAutoName(String autoName) {
            AutoName = autoName;
        }

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int customerId) {
            CustomerId = customerId;
        }

        public String getColorCode() {
            return ColorCode;
        }

        public void setColorCode(String colorCode) {
            ColorCode = colorCode;
        }

        /**
         * Returns the stored string unchanged, or null if never set.
         */
        public String getRGB() {
            return RGB;
        }

        public void setRGB(String RGB) {
            this.RGB = RGB;
        }

        /**
         * Returns 0 on a fresh instance, like the other int ids here.
         */
        public int getOwnColorId() {
            return OwnColorId;
        }

        public void setOwnColorId(int OwnColorId) {
            this.OwnColorId = OwnColorId;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getYearFirstUsed() {
            return YearFirstUsed;
        }

        public void setYearFirstUsed(String YearFirstUsed) {
            this.YearFirstUsed = YearFirstUsed;
        }

        public String getYearLastUsed() {
            return YearLastUsed;
        }

        public void setYearLastUsed(String YearLastUsed) {
            this.YearLastUsed = YearLastUsed;
        }

        /**
         * Returns the outer list itself; inner lists reached through it are the same objects the
         * setter received.
         */
        public List<List<ColorantsBean>> getColorants() {
            return Colorants;
        }

        /**
         * Stores only the outer reference, so both the outer and the inner lists stay shared with
         * the caller.
         */
        public void setColorants(List<List<ColorantsBean>> Colorants) {
            this.Colorants = Colorants;
        }

        /**
         * DataBean's own layer list, distinct from SaveFormulaInitBean.getLayerList.
         */
        public List<LayerListBean> getLayerList() {
            return LayerList;
        }

        public void setLayerList(List<LayerListBean> LayerList) {
            this.LayerList = LayerList;
        }

        /**
         * One colorant entry inside DataBean.Colorants. Its fields match ColorantListBean except
         * for LayerNumber, which is an int here and Object there, so the two types cannot be used
         * in place of each other.
         */
        public static class ColorantsBean {
            private int ColorantId;
            private String UniqueID;
            private String ColorantCode;
            private Object BrandCode;
            private String ColorantName;
            /**
             * ColorantAmount, ColorantPercent and ColorantSumAmount are three independent doubles:
             * setting the amount does not recompute the percent or the sum, so a caller that
             * changes one must update the others itself.
             */
            private double ColorantAmount;
            private double ColorantPercent;
            private double ColorantSumAmount;
            /**
             * Plain double with default 0.0; nothing here multiplies it with an amount or converts
             * units.
             */
            private double ColorantDensity;
            private String ColorantFeatures;
            /**
             * WeightPercent and ColorantSequence are typed Object, so they may hold any value or
             * null, and a reader must check the runtime type before casting.
             */
            private Object WeightPercent;
            private Object ColorantSequence;
            /**
             * Primitive int, so it can never be null and reads 0 when never set; ColorantListBean
             * uses Object for the same name.
             */
            private int LayerNumber;
            private boolean IsOem;
            /**
             * Kept as an int; nothing here resolves it to an entry of the outer UnitList.
             */
            private int UnitId;
            /**
             * Double defaulting to 0.0, stored apart from ColorantAmount; neither is derived from
             * the other.
             */
            private double Qantity;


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

            public String getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(String UniqueID) {
                this.UniqueID = UniqueID;
            }

            public String getColorantName() {
                return ColorantName;
            }

            public void setColorantName(String ColorantName) {
                this.ColorantName = ColorantName;
            }

            /**
             * Returns the stored percent as is; no normalising to a total happens here.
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

            public double getColorantSumAmount() {
                return ColorantSumAmount;
            }

            public void setColorantSumAmount(double ColorantSumAmount) {
                this.ColorantSumAmount = ColorantSumAmount;
            }

            /**
             * The accessor keeps the field's spelling, getQantity and setQantity, so any code that
             * calls it must use that exact name.
             */
            public double getQantity() {
                return Qantity;
            }

            public void setQantity(double Qantity) {
                this.Qantity = Qantity;
            }

            public String getColorantFeatures() {
                return ColorantFeatures;
            }

            public void setColorantFeatures(String ColorantFeatures) {
                this.ColorantFeatures = ColorantFeatures;
            }

            public double getColorantDensity() {
                return ColorantDensity;
            }

            public void setColorantDensity(double ColorantDensity) {
                this.ColorantDensity = ColorantDensity;
            }

            /**
             * Returns Object; a caller wanting a number must check the type before casting.
             */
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

            /**
             * Returns the primitive value, 0 if never set.
             */
            public int getLayerNumber() {
                return LayerNumber;
            }

            public void setLayerNumber(int LayerNumber) {
                this.LayerNumber = LayerNumber;
            }

            public boolean isIsOem() {
                return IsOem;
            }

            public void setIsOem(boolean IsOem) {
                this.IsOem = IsOem;
            }

            public int getUnitId() {
                return UnitId;
            }

            public void setUnitId(int UnitId) {
                this.UnitId = UnitId;
            }

            /**
             * BrandCode is Object here but String in BrandSetBean, so comparing them needs a type
             * check or conversion first.
             */
            public Object getBrandCode() {
                return BrandCode;
            }

            public void setBrandCode(Object BrandCode) {
                this.BrandCode = BrandCode;
            }
        }

        /**
         * Layer record used in DataBean.LayerList; an original description is kept beside the
         * current one.
         */
        public static class LayerListBean {
            private int LayDescribeId;
            /**
             * String here, whereas LayerListBeanX stores Layer as Object.
             */
            private String Layer;
            private String LayerDesctiption;
            /**
             * Stored apart from LayerDesctiption; changing one leaves the other as it was.
             */
            private String OriginalLayerDesctiption;
            private boolean IsOem;
            /**
             * Typed Object here but String in LayerListBeanX.
             */
            private Object UniqueID;

            public int getLayDescribeId() {
                return LayDescribeId;
            }

            public void setLayDescribeId(int LayDescribeId) {
                this.LayDescribeId = LayDescribeId;
            }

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

            public String getOriginalLayerDesctiption() {
                return OriginalLayerDesctiption;
            }

            public void setOriginalLayerDesctiption(String OriginalLayerDesctiption) {
                this.OriginalLayerDesctiption = OriginalLayerDesctiption;
            }

            public boolean isIsOem() {
                return IsOem;
            }

            public void setIsOem(boolean IsOem) {
                this.IsOem = IsOem;
            }

            /**
             * Returns Object; comparing with a String UniqueID needs a type check or conversion
             * first.
             */
            public Object getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(Object UniqueID) {
                this.UniqueID = UniqueID;
            }
        }
    }

    /**
     * Unit entry. UnitPrecision and UnitRatio are stored values only; no rounding or conversion is
     * done with them here.
     */
    public static class UnitListBean {
        private int UnitId;
        private String UniqueID;
        private String UnitName;
        /**
         * int defaulting to 0; nothing in this class applies it to any number.
         */
        private int UnitPrecision;
        /**
         * double defaulting to 0.0; nothing in this class multiplies by it.
         */
        private double UnitRatio;
        /**
         * UnitType and TransType are plain ints defaulting to 0, and nothing here checks their
         * range.
         */
        private int UnitType;
        private int TransType;
        /**
         * Typed Object, so it may hold any value or null.
         */
        private Object Remark;
        /**
         * Dates here are Strings, unlike the Object-typed dates in StandardCodeModelBean; no
         * parsing is done.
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

        public int getUnitPrecision() {
            return UnitPrecision;
        }

        public void setUnitPrecision(int UnitPrecision) {
            this.UnitPrecision = UnitPrecision;
        }

        /**
         * Returns the stored ratio unchanged.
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

    /**
     * Layer entry for the outer LayerList, with the same field names as DataBean.LayerListBean but
     * Layer and UniqueID typed the other way round.
     */
    public static class LayerListBeanX {
        private int LayDescribeId;
        /**
         * Typed Object, so a reader must check the type before treating it as text.
         */
        private Object Layer;
        private String LayerDesctiption;
        private String OriginalLayerDesctiption;
        private boolean IsOem;
        private String UniqueID;

        public int getLayDescribeId() {
            return LayDescribeId;
        }

        public void setLayDescribeId(int LayDescribeId) {
            this.LayDescribeId = LayDescribeId;
        }

        /**
         * Returns the raw Object that was stored.
         */
        public Object getLayer() {
            return Layer;
        }

        public void setLayer(Object Layer) {
            this.Layer = Layer;
        }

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

        public boolean isIsOem() {
            return IsOem;
        }

        public void setIsOem(boolean IsOem) {
            this.IsOem = IsOem;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }
    }

    /**
     * Brand entry. Its ProductList is typed Object and is stored separately from the outer
     * ProductSet list; nothing here links the two.
     */
    public static class BrandSetBean {
        private int BrandId;
        /**
         * String here, while ColorantsBean and ColorantListBean hold BrandCode as Object.
         */
        private String BrandCode;
        private String UniqueID;
        private String BrandName;
        private String OriginalBrandName;
        /**
         * Typed Object, so whatever was stored comes back as is and must be cast by the reader
         * after a type check.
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

        public String getOriginalBrandName() {
            return OriginalBrandName;
        }

        public void setOriginalBrandName(String OriginalBrandName) {
            this.OriginalBrandName = OriginalBrandName;
        }

        /**
         * Returns the raw Object; it is not converted to a list of ProductSetBean.
         */
        public Object getProductList() {
            return ProductList;
        }

        public void setProductList(Object ProductList) {
            this.ProductList = ProductList;
        }
    }

    /**
     * Product entry that keeps an original name beside the current one; the two are set on their
     * own.
     */
    public static class ProductSetBean {
        private int ProductId;
        private String ProductCode;
        private String UniqueID;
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

        public String getOriginalProductName() {
            return OriginalProductName;
        }

        public void setOriginalProductName(String OriginalProductName) {
            this.OriginalProductName = OriginalProductName;
        }
    }

    /**
     * Color group entry with the same layout as ColorTypeSetBean: id, UniqueID, current and
     * original names, and an IsOem flag.
     */
    public static class ColorGroupSetBean {
        private int ColorGroupId;
        private String UniqueID;
        private String ColorGroupName;
        /**
         * Stored apart from ColorGroupName; neither setter touches the other.
         */
        private String OriginalColorGroupName;
        private boolean IsOem;

        public int getColorGroupId() {
            return ColorGroupId;
        }

        public void setColorGroupId(int ColorGroupId) {
            this.ColorGroupId = ColorGroupId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getColorGroupName() {
            return ColorGroupName;
        }

        public void setColorGroupName(String ColorGroupName) {
            this.ColorGroupName = ColorGroupName;
        }

        public String getOriginalColorGroupName() {
            return OriginalColorGroupName;
        }

        public void setOriginalColorGroupName(String OriginalColorGroupName) {
            this.OriginalColorGroupName = OriginalColorGroupName;
        }

        public boolean isIsOem() {
            return IsOem;
        }

        public void setIsOem(boolean IsOem) {
            this.IsOem = IsOem;
        }
    }

    /**
     * Color type entry; same layout as ColorGroupSetBean but a distinct type, so instances cannot
     * be swapped.
     */
    public static class ColorTypeSetBean {
        private int ColorTypeId;
        private String UniqueID;
        private String ColorTypeName;
        private String OriginalColorTypeName;
        private boolean IsOem;

        public int getColorTypeId() {
            return ColorTypeId;
        }

        public void setColorTypeId(int ColorTypeId) {
            this.ColorTypeId = ColorTypeId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getColorTypeName() {
            return ColorTypeName;
        }

        public void setColorTypeName(String ColorTypeName) {
            this.ColorTypeName = ColorTypeName;
        }

        public String getOriginalColorTypeName() {
            return OriginalColorTypeName;
        }

        public void setOriginalColorTypeName(String OriginalColorTypeName) {
            this.OriginalColorTypeName = OriginalColorTypeName;
        }

        public boolean isIsOem() {
            return IsOem;
        }

        public void setIsOem(boolean IsOem) {
            this.IsOem = IsOem;
        }
    }

    /**
     * Auto entry for the AutoFacSet list. Its fields match AutoSetBean one for one, but the two
     * are separate types.
     */
    public static class AutoFacSetBean {
        private int AutoId;
        private String UniqueID;
        /**
         * MasterId and RelationId are ints defaulting to 0; nothing here looks them up against
         * other entries' AutoId.
         */
        private int MasterId;
        private int RelationId;
        private String AutoName;
        /**
         * Year strings are stored as given; no ordering or numeric check is made.
         */
        private String YearFirstUsed;
        private String YearLastUsed;
        private String CreatedDate;
        private String SystemDate;
        /**
         * Kept beside AutoName; setting one does not change the other.
         */
        private String OriginalAutoName;
        private boolean IsOem;

        public int getAutoId() {
            return AutoId;
        }

        public void setAutoId(int AutoId) {
            this.AutoId = AutoId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public int getMasterId() {
            return MasterId;
        }

        public void setMasterId(int MasterId) {
            this.MasterId = MasterId;
        }

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
        }

        public String getAutoName() {
            return AutoName;
        }

        public void setAutoName(String AutoName) {
            this.AutoName = AutoName;
        }

        public String getYearFirstUsed() {
            return YearFirstUsed;
        }

        public void setYearFirstUsed(String YearFirstUsed) {
            this.YearFirstUsed = YearFirstUsed;
        }

        public String getYearLastUsed() {
            return YearLastUsed;
        }

        public void setYearLastUsed(String YearLastUsed) {
            this.YearLastUsed = YearLastUsed;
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

        public String getOriginalAutoName() {
            return OriginalAutoName;
        }

        public void setOriginalAutoName(String OriginalAutoName) {
            this.OriginalAutoName = OriginalAutoName;
        }

        public boolean isIsOem() {
            return IsOem;
        }

        public void setIsOem(boolean IsOem) {
            this.IsOem = IsOem;
        }
    }

    /**
     * Same fields as AutoFacSetBean. Turning one into the other means copying field by field,
     * since neither type extends the other.
     */
    public static class AutoSetBean {
        private int AutoId;
        private String UniqueID;
        private int MasterId;
        private int RelationId;
        private String AutoName;
        private String YearFirstUsed;
        private String YearLastUsed;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalAutoName;
        private boolean IsOem;

        /**
         * Returns 0 when never set, like the other int ids here.
         */
        public int getAutoId() {
            return AutoId;
        }

        public void setAutoId(int AutoId) {
            this.AutoId = AutoId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public int getMasterId() {
            return MasterId;
        }

        public void setMasterId(int MasterId) {
            this.MasterId = MasterId;
        }

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
        }

        public String getAutoName() {
            return AutoName;
        }

        public void setAutoName(String AutoName) {
            this.AutoName = AutoName;
        }

        public String getYearFirstUsed() {
            return YearFirstUsed;
        }

        public void setYearFirstUsed(String YearFirstUsed) {
            this.YearFirstUsed = YearFirstUsed;
        }

        public String getYearLastUsed() {
            return YearLastUsed;
        }

        public void setYearLastUsed(String YearLastUsed) {
            this.YearLastUsed = YearLastUsed;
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

        public String getOriginalAutoName() {
            return OriginalAutoName;
        }

        public void setOriginalAutoName(String OriginalAutoName) {
            this.OriginalAutoName = OriginalAutoName;
        }

        /**
         * Defaults to false until setIsOem(true) is called.
         */
        public boolean isIsOem() {
            return IsOem;
        }

        public void setIsOem(boolean IsOem) {
            this.IsOem = IsOem;
        }
    }

    /**
     * Flat colorant entry for the outer ColorantList. It matches DataBean.ColorantsBean except
     * that LayerNumber is Object, so it may be null or any type.
     */
    public static class ColorantListBean {
        private int ColorantId;
        private String UniqueID;
        private String ColorantCode;
        private Object BrandCode;
        private String ColorantName;
        /**
         * As in ColorantsBean, the amount, percent and sum are separate doubles, and none is
         * recomputed when another is set.
         */
        private double ColorantAmount;
        private double ColorantPercent;
        private double ColorantSumAmount;
        private double ColorantDensity;
        private String ColorantFeatures;
        private Object WeightPercent;
        private Object ColorantSequence;
        /**
         * Object, unlike the int LayerNumber in ColorantsBean; unboxing a null stored here into an
         * int throws NullPointerException.
         */
        private Object LayerNumber;
        private boolean IsOem;
        private int UnitId;
        private double Qantity;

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

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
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

        /**
         * Same accessor spelling as in ColorantsBean, getQantity and setQantity.
         */
        public double getQantity() {
            return Qantity;
        }

        public void setQantity(double Qantity) {
            this.Qantity = Qantity;
        }

        public String getColorantFeatures() {
            return ColorantFeatures;
        }

        public void setColorantFeatures(String ColorantFeatures) {
            this.ColorantFeatures = ColorantFeatures;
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

        /**
         * Returns Object; a reader needing an int must check for null and for the runtime type
         * before casting.
         */
        public Object getLayerNumber() {
            return LayerNumber;
        }

        public void setLayerNumber(Object LayerNumber) {
            this.LayerNumber = LayerNumber;
        }

        public boolean isIsOem() {
            return IsOem;
        }

        public void setIsOem(boolean IsOem) {
            this.IsOem = IsOem;
        }

        public int getUnitId() {
            return UnitId;
        }

        public void setUnitId(int UnitId) {
            this.UnitId = UnitId;
        }

        public Object getBrandCode() {
            return BrandCode;
        }

        public void setBrandCode(Object BrandCode) {
            this.BrandCode = BrandCode;
        }
    }

    /**
     * Customer entry. Several contact fields are typed Object, so they may hold any value or null,
     * while Phone is a String.
     */
    public static class CustomerListBean {
        private int CustomerId;
        private String UniqueID;
        private String CustomerName;
        /**
         * Address, City and ZipCode are typed Object, so a cast to String throws
         * ClassCastException if something else was stored.
         */
        private Object Address;
        private Object City;
        private Object ZipCode;
        private String Phone;
        /**
         * double defaulting to 0.0; no range is enforced and nothing here applies it to a price.
         */
        private double Discount;
        /**
         * Email and Remark are Object-typed like the address fields.
         */
        private Object Email;
        private Object Remark;
        /**
         * UserId and ShopId default to 0 and are not checked against DataBean's ids.
         */
        private int UserId;
        private int ShopId;
        /**
         * Typed Object; stored and returned without any computation here.
         */
        private Object ChangedHash;
        private String CreatedDate;
        private String SystemDate;

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int CustomerId) {
            this.CustomerId = CustomerId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public Object getCity() {
            return City;
        }

        public void setCity(Object City) {
            this.City = City;
        }

        public Object getZipCode() {
            return ZipCode;
        }

        public void setZipCode(Object ZipCode) {
            this.ZipCode = ZipCode;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        /**
         * Returns the raw stored discount.
         */
        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public Object getEmail() {
            return Email;
        }

        public void setEmail(Object Email) {
            this.Email = Email;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        /**
         * Returns whatever object was stored, unchanged.
         */
        public Object getChangedHash() {
            return ChangedHash;
        }

        public void setChangedHash(Object ChangedHash) {
            this.ChangedHash = ChangedHash;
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

        /**
         * Overwrites the stored string; CreatedDate is left unchanged.
         */
        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }
    }
}
