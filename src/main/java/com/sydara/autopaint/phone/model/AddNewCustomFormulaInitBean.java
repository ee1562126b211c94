/*
 * Holds one result as plain mutable data: a success flag, an error code and message, one brand id,
 * a single DataBean record and seven lookup lists (color types, products, color groups, colorants,
 * MfrList, CarList and brands). No method computes anything. Each getter returns its field as
 * stored, and each setter overwrites it with no check or copy. The object therefore holds only
 * what was written into its fields, and the calls can come in any order. Fields that were never
 * set keep Java defaults: false, 0, 0.0 or null.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * No accessor here validates its input, so a null list, a negative id or an empty string is stored
 * as given and reaches whoever reads it next.
 */
public class AddNewCustomFormulaInitBean {


    /**
     * Starts false and stays false until setIsSucess(true) runs, so an object that was never
     * filled reports false through isIsSucess().
     */
    private boolean IsSucess;
    /**
     * Null until setErrorCode runs; the message below is stored separately, and setting one never
     * changes the other.
     */
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * As an int this reads 0 when never set, so an unset id cannot be told apart from an explicit
     * 0. No code here ties it to any entry of BrandSet, so finding the matching BrandSetBean, if
     * any, is left to callers.
     */
    private int BrandId;
    /**
     * A single record, not a list, unlike the fields below; it stays null until setData is called.
     */
    private DataBean Data;
    /**
     * Each list field is null, not empty, until its setter runs, so code that iterates one needs a
     * null check first.
     */
    private List<ColorTypeSetBean> ColorTypeSet;
    private List<ProductSetBean> ProductSet;
    private List<ColorGroupSetBean> ColorGroupSet;
    /**
     * Its element type, ColorantsSetBean, is unrelated to DataBean.ColorantsBean, the type used
     * inside Data. One carries percent and amount fields and the other carries Qantity, so any
     * conversion between them is up to callers.
     */
    private List<ColorantsSetBean> ColorantsSet;
    /**
     * MfrListBean and CarListBean have the same field names but share no supertype. Their year
     * fields differ (String in one, Object in the other), so a List<CarListBean> can never be
     * assigned here.
     */
    private List<MfrListBean> MfrList;
    private List<CarListBean> CarList;
    private List<BrandSetBean> BrandSet;

    /**
     * The accessor carries a doubled Is prefix because the field name already starts with Is.
     * Renaming either one changes the name that callers and any bean-introspection tool see.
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

    /**
     * Hands back the stored list itself, so removing an element from the returned list also
     * removes it from this bean.
     */
    public List<ColorTypeSetBean> getColorTypeSet() {
        return ColorTypeSet;
    }

    /**
     * Keeps the caller's list reference rather than a copy. If the caller later clears that list,
     * getColorTypeSet() returns the cleared list.
     */
    public void setColorTypeSet(List<ColorTypeSetBean> ColorTypeSet) {
        this.ColorTypeSet = ColorTypeSet;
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

    public List<ColorantsSetBean> getColorantsSet() {
        return ColorantsSet;
    }

    public void setColorantsSet(List<ColorantsSetBean> ColorantsSet) {
        this.ColorantsSet = ColorantsSet;
    }

    public List<MfrListBean> getMfrList() {
        return MfrList;
    }

    public void setMfrList(List<MfrListBean> MfrList) {
        this.MfrList = MfrList;
    }

    public List<CarListBean> getCarList() {
        return CarList;
    }

    public void setCarList(List<CarListBean> CarList) {
        this.CarList = CarList;
    }

    public List<BrandSetBean> getBrandSet() {
        return BrandSet;
    }

    public void setBrandSet(List<BrandSetBean> BrandSet) {
        this.BrandSet = BrandSet;
    }

    /**
     * One record of shop, customer, maker, color and vehicle fields plus a nested grid of
     * colorants. Being static, it can be created as new AddNewCustomFormulaInitBean.DataBean()
     * without any outer instance.
     */
    public static class DataBean {

        /**
         * Like every int field in this class, this reads 0 until set.
         */
        private int ShopId;
        private int WechatUserId;
        /**
         * Declared Object, while ColorTypeName is a String, so callers must test the value with
         * instanceof before casting. A (String) cast on a value of another type throws
         * ClassCastException. The same holds for ProductName and Platform.
         */
        private Object BrandName;
        private String ColorTypeName;
        private Object ProductName;
        private String ColorDescription;
        private String Manufacturer;
        private String ColorGroupName;
        private String AutoName;
        private int CustomerId;
        private String ColorCode;
        private int FormulaMakerId;
        /**
         * Kept as free text with no format check, so whatever string was stored is returned
         * unchanged.
         */
        private String RGB;
        private int OwnColorId;
        private String CustomerName;
        private String FormulaMakerName;
        /**
         * Years are Strings here and are never parsed. Comparing them as strings is lexical, so
         * "999" sorts after "2001" because '9' is greater than '2'.
         */
        private String YearFirstUsed;
        private String YearLastUsed;
        /**
         * Stored independently of Manufacturer; setting one leaves the other as it was. The same
         * holds for OriginalAutoName and AutoName.
         */
        private String OriginalManufacturer;
        private String OriginalAutoName;
        /**
         * Nothing links this id to the Manufacturer text, so setManufacturer does not update it
         * and it stays 0 unless set directly.
         */
        private int ManufacturerId;
        private String Img;
        private Object Platform;
        /**
         * A list of lists, read as getColorants().get(i).get(j). For example, get(0).get(1) is the
         * second colorant of the first inner list. Inner lists may differ in length, and the outer
         * list or any inner list may be null.
         */
        private List<List<ColorantsBean>> Colorants;

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public int getWechatUserId() {
            return WechatUserId;
        }

        public void setWechatUserId(int WechatUserId) {
            this.WechatUserId = WechatUserId;
        }

        public Object getBrandName() {
            return BrandName;
        }

        public void setBrandName(Object BrandName) {
            this.BrandName = BrandName;
        }

        public String getColorTypeName() {
            return ColorTypeName;
        }

        public void setColorTypeName(String ColorTypeName) {
            this.ColorTypeName = ColorTypeName;
        }

        public Object getProductName() {
            return ProductName;
        }

        public void setProductName(Object ProductName) {
            this.ProductName = ProductName;
        }

        public String getColorDescription() {
            return ColorDescription;
        }

        public void setColorDescription(String ColorDescription) {
            this.ColorDescription = ColorDescription;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public void setManufacturer(String Manufacturer) {
            this.Manufacturer = Manufacturer;
        }

        public String getColorGroupName() {
            return ColorGroupName;
        }

        public void setColorGroupName(String ColorGroupName) {
            this.ColorGroupName = ColorGroupName;
        }

        public String getAutoName() {
            return AutoName;
        }

        public void setAutoName(String AutoName) {
            this.AutoName = AutoName;
        }

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int CustomerId) {
            this.CustomerId = CustomerId;
        }

        public String getColorCode() {
            return ColorCode;
        }

        public void setColorCode(String ColorCode) {
            this.ColorCode = ColorCode;
        }

        public int getFormulaMakerId() {
            return FormulaMakerId;
        }

        public void setFormulaMakerId(int FormulaMakerId) {
            this.FormulaMakerId = FormulaMakerId;
        }

        public String getRGB() {
            return RGB;
        }

        public void setRGB(String RGB) {
            this.RGB = RGB;
        }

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

        public String getFormulaMakerName() {
            return FormulaMakerName;
        }

        public void setFormulaMakerName(String FormulaMakerName) {
            this.FormulaMakerName = FormulaMakerName;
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

        public String getOriginalManufacturer() {
            return OriginalManufacturer;
        }

        public void setOriginalManufacturer(String OriginalManufacturer) {
            this.OriginalManufacturer = OriginalManufacturer;
        }

        public String getOriginalAutoName() {
            return OriginalAutoName;
        }

        public void setOriginalAutoName(String OriginalAutoName) {
            this.OriginalAutoName = OriginalAutoName;
        }

        public int getManufacturerId() {
            return ManufacturerId;
        }

        public void setManufacturerId(int ManufacturerId) {
            this.ManufacturerId = ManufacturerId;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public Object getPlatform() {
            return Platform;
        }

        public void setPlatform(Object Platform) {
            this.Platform = Platform;
        }

        /**
         * Returns the outer list reference, so changes made through it also reach the inner lists
         * held here.
         */
        public List<List<ColorantsBean>> getColorants() {
            return Colorants;
        }

        public void setColorants(List<List<ColorantsBean>> Colorants) {
            this.Colorants = Colorants;
        }

        /**
         * Nested two levels deep and static, so it is built as new
         * AddNewCustomFormulaInitBean.DataBean.ColorantsBean() with no enclosing objects.
         */
        public static class ColorantsBean {

            private int ColorantId;
            private int ColorGroupId;
            private String ColorantCode;
            private String ColorantName;
            private String ColorantFeatures;
            /**
             * Reads 0.0 when unset. Under Java double arithmetic, dividing a positive amount by it
             * then gives Infinity, and 0.0 divided by it gives NaN.
             */
            private double ColorantDensity;
            private String CreatedDate;
            private String SystemDate;
            private Object BrandName;
            private Object ColorGroup;
            /**
             * A double defaulting to 0.0, while DesQuantity below is an Object. The two are held
             * separately, and setting one never fills the other.
             */
            private double Qantity;
            private Object DesQuantity;
            private Object OriginalColorantCode;
            /**
             * With the wildcard type, elements can only be read as Object, and nothing but null
             * can be added through this reference.
             */
            private List<?> ColorFormulaColorants;

            public int getColorantId() {
                return ColorantId;
            }

            public void setColorantId(int ColorantId) {
                this.ColorantId = ColorantId;
            }

            public int getColorGroupId() {
                return ColorGroupId;
            }

            public void setColorGroupId(int ColorGroupId) {
                this.ColorGroupId = ColorGroupId;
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

            public Object getBrandName() {
                return BrandName;
            }

            public void setBrandName(Object BrandName) {
                this.BrandName = BrandName;
            }

            public Object getColorGroup() {
                return ColorGroup;
            }

            public void setColorGroup(Object ColorGroup) {
                this.ColorGroup = ColorGroup;
            }

            public double getQantity() {
                return Qantity;
            }

            public void setQantity(double Qantity) {
                this.Qantity = Qantity;
            }

            public Object getDesQuantity() {
                return DesQuantity;
            }

            public void setDesQuantity(Object DesQuantity) {
                this.DesQuantity = DesQuantity;
            }

            public Object getOriginalColorantCode() {
                return OriginalColorantCode;
            }

            public void setOriginalColorantCode(Object OriginalColorantCode) {
                this.OriginalColorantCode = OriginalColorantCode;
            }

            public List<?> getColorFormulaColorants() {
                return ColorFormulaColorants;
            }

            /**
             * Because the parameter is List<?>, this accepts any list, such as a List<String> or a
             * List<Integer>. The element type is lost once stored.
             */
            public void setColorFormulaColorants(List<?> ColorFormulaColorants) {
                this.ColorFormulaColorants = ColorFormulaColorants;
            }
        }
    }

    /**
     * A color type lookup entry: an id, a name, two dates and a second name, all plain values.
     */
    public static class ColorTypeSetBean {

        private int ColorTypeId;
        private String ColorTypeName;
        /**
         * Dates are held as Strings and never parsed, so an unparseable or empty date is stored
         * without error.
         */
        private String CreatedDate;
        private String SystemDate;
        private String OriginalColorTypeName;

        public int getColorTypeId() {
            return ColorTypeId;
        }

        public void setColorTypeId(int ColorTypeId) {
            this.ColorTypeId = ColorTypeId;
        }

        public String getColorTypeName() {
            return ColorTypeName;
        }

        public void setColorTypeName(String ColorTypeName) {
            this.ColorTypeName = ColorTypeName;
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

        public String getOriginalColorTypeName() {
            return OriginalColorTypeName;
        }

        public void setOriginalColorTypeName(String OriginalColorTypeName) {
            this.OriginalColorTypeName = OriginalColorTypeName;
        }
    }

    /**
     * Uses CreateDate where ColorTypeSetBean uses CreatedDate, so its accessors are getCreateDate
     * and setCreateDate.
     */
    public static class ProductSetBean {

        private int ProductId;
        private String ProductCode;
        private String ProductName;
        private String CreateDate;
        private String SystemDate;
        private String OriginalProductName;
        /**
         * Object-typed, unlike ProductName, so a type check is needed before casting.
         */
        private Object BrandName;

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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }

        public String getOriginalProductName() {
            return OriginalProductName;
        }

        public void setOriginalProductName(String OriginalProductName) {
            this.OriginalProductName = OriginalProductName;
        }

        public Object getBrandName() {
            return BrandName;
        }

        public void setBrandName(Object BrandName) {
            this.BrandName = BrandName;
        }
    }

    /**
     * No code here joins a ColorGroupSetBean to colorants that share its ColorGroupId; that lookup
     * is left to callers.
     */
    public static class ColorGroupSetBean {

        private int ColorGroupId;
        private String ColorGroupName;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalColorGroupName;

        public int getColorGroupId() {
            return ColorGroupId;
        }

        public void setColorGroupId(int ColorGroupId) {
            this.ColorGroupId = ColorGroupId;
        }

        public String getColorGroupName() {
            return ColorGroupName;
        }

        public void setColorGroupName(String ColorGroupName) {
            this.ColorGroupName = ColorGroupName;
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

        public String getOriginalColorGroupName() {
            return OriginalColorGroupName;
        }

        public void setOriginalColorGroupName(String OriginalColorGroupName) {
            this.OriginalColorGroupName = OriginalColorGroupName;
        }
    }

    /**
     * A colorant entry carrying numeric percent, amount, sum and density values alongside its id,
     * code and name.
     */
    public static class ColorantsSetBean {

        private int ColorantId;
        private String ColorantCode;
        private String ColorantName;
        /**
         * Percent, amount and sum amount are three independent doubles. No code keeps
         * ColorantSumAmount equal to any total, so calling setColorantAmount(5.0) leaves
         * ColorantSumAmount as it was.
         */
        private double ColorantPercent;
        private double ColorantAmount;
        private double ColorantSumAmount;
        private double ColorantDensity;
        /**
         * WeightPercent and ColorantSequence are Object, not double or int, so they may hold any
         * type or null and need a type check before numeric use.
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

    /**
     * A vehicle entry with AutoId, MasterId and RelationId. Nothing in this class checks or links
     * those ids.
     */
    public static class MfrListBean {

        private int AutoId;
        private int MasterId;
        private String AutoName;
        private int RelationId;
        /**
         * Years are Strings here but Object in CarListBean, so code that handles both beans cannot
         * share a single typed read of these values.
         */
        private String YearFirstUsed;
        private String YearLastUsed;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalAuto;
        /**
         * Object-typed, unlike AutoName, so it must be type-checked before use as text.
         */
        private Object ManufacturerName;

        public int getAutoId() {
            return AutoId;
        }

        public void setAutoId(int AutoId) {
            this.AutoId = AutoId;
        }

        public int getMasterId() {
            return MasterId;
        }

        public void setMasterId(int MasterId) {
            this.MasterId = MasterId;
        }

        public String getAutoName() {
            return AutoName;
        }

        public void setAutoName(String AutoName) {
            this.AutoName = AutoName;
        }

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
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

        public String getOriginalAuto() {
            return OriginalAuto;
        }

        public void setOriginalAuto(String OriginalAuto) {
            this.OriginalAuto = OriginalAuto;
        }

        public Object getManufacturerName() {
            return ManufacturerName;
        }

        public void setManufacturerName(Object ManufacturerName) {
            this.ManufacturerName = ManufacturerName;
        }
    }

    /**
     * Same field names as MfrListBean, but a separate type with no shared supertype, so one cannot
     * be passed where the other is expected.
     */
    public static class CarListBean {

        private int AutoId;
        private int MasterId;
        private String AutoName;
        private int RelationId;
        /**
         * Declared Object, so the stored value may be a String, a number or null. Writing (String)
         * getYearFirstUsed() throws ClassCastException if anything other than a String or null was
         * stored.
         */
        private Object YearFirstUsed;
        private Object YearLastUsed;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalAuto;
        private Object ManufacturerName;

        public int getAutoId() {
            return AutoId;
        }

        public void setAutoId(int AutoId) {
            this.AutoId = AutoId;
        }

        public int getMasterId() {
            return MasterId;
        }

        public void setMasterId(int MasterId) {
            this.MasterId = MasterId;
        }

        public String getAutoName() {
            return AutoName;
        }

        public void setAutoName(String AutoName) {
            this.AutoName = AutoName;
        }

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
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

        public String getOriginalAuto() {
            return OriginalAuto;
        }

        public void setOriginalAuto(String OriginalAuto) {
            this.OriginalAuto = OriginalAuto;
        }

        public Object getManufacturerName() {
            return ManufacturerName;
        }

        public void setManufacturerName(Object ManufacturerName) {
            this.ManufacturerName = ManufacturerName;
        }
    }

    /**
     * Has the same fields as CarColorInitBean.BrandSetBean, but the two are distinct nested types
     * and cannot be assigned to each other.
     */
    public static class BrandSetBean {

        private int BrandId;
        private String BrandName;
        private String CreateDate;
        private String SystemDate;
        private String OriginalBrandName;

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }

        public String getOriginalBrandName() {
            return OriginalBrandName;
        }

        public void setOriginalBrandName(String OriginalBrandName) {
            this.OriginalBrandName = OriginalBrandName;
        }
    }
}
