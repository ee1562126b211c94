/*
 * Holds one structured response as a tree of plain data beans: a status header, one DataBean
 * record, and several lists of brand, color type, product, color group, manufacturer and car
 * entries, plus nested colorant lists. No method computes, validates or copies anything. Each
 * getter returns exactly what its setter last stored, or the Java default (null, 0, 0.0 or false)
 * if the setter was never called. Every class here implements Serializable, so the whole tree can
 * go through Java serialization, provided that the List implementations and any values held in
 * Object or List<?> fields are serializable too. No order of calls is required.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field therefore makes previously serialized instances unreadable. The
 * same applies to each nested class.
 */
public class SaveOemCustomInitBean implements Serializable {

    /**
     * IsSucess : true
     * ErrorCode : string
     * ErrorMsg : string
     * BrandId : 0
     * BrandSet : [{"BrandId":0,"BrandName":"string","CreateDate":"string","SystemDate":"string","OriginalBrandName":"string"}]
     * ColorTypeSet : [{"ColorTypeId":0,"ColorTypeName":"string","CreatedDate":"string","SystemDate":"string","OriginalColorTypeName":"string"}]
     * ProductSet : [{"ProductId":0,"ProductCode":"string","ProductName":"string","CreateDate":"string","SystemDate":"string","OriginalProductName":"string","BrandName":"string"}]
     * ColorGroupSet : [{"ColorGroupId":0,"ColorGroupName":"string","CreatedDate":"string","SystemDate":"string","OriginalColorGroupName":"string"}]
     * MfrList : [{"AutoId":0,"MasterId":0,"AutoName":"string","RelationId":0,"YearFirstUsed":"string","YearLastUsed":"string","CreatedDate":"string","SystemDate":"string","OriginalAuto":"string","ManufacturerName":"string"}]
     * CarList : [{"AutoId":0,"MasterId":0,"AutoName":"string","RelationId":0,"YearFirstUsed":"string","YearLastUsed":"string","CreatedDate":"string","SystemDate":"string","OriginalAuto":"string","ManufacturerName":"string"}]
     * ColorantsSet : [[{"ColorantId":0,"ColorantCode":"string","ColorantName":"string","ColorantPercent":0,"ColorantAmount":0,"ColorantSumAmount":0,"ColorantDensity":0,"WeightPercent":"string","ColorantSequence":"string","DiffColorantAmount":0,"RGB":"string","GroupName":"string","GroupID":0}]]
     */

    private boolean IsSucess;
    /**
     * ErrorCode and ErrorMsg are free strings that are stored as given. Nothing here links them to
     * IsSucess, so a caller must check each field on its own.
     */
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * This top-level BrandId is separate from the BrandId inside each BrandSetBean, and nothing
     * here keeps the two in step. Being an int, it reads as 0 when it was never set.
     */
    private int BrandId;
    /**
     * Data is not part of the sample above. It holds a single DataBean and stays null until
     * setData is called.
     */
    private DataBean Data;
    /**
     * Each list field stays null until its setter runs, which is distinct from an empty list.
     * Callers iterating these lists must handle null first.
     */
    private List<BrandSetBean> BrandSet;
    private List<ColorTypeSetBean> ColorTypeSet;
    private List<ProductSetBean> ProductSet;
    private List<ColorGroupSetBean> ColorGroupSet;
    private List<MfrListBean> MfrList;
    private List<CarListBean> CarList;
    /**
     * ColorantsSet is a list of lists. Each outer entry is itself a list of ColorantsSetBean, as
     * in the sample's [[{...}]]. For that sample, getColorantsSet().get(0).get(0) is the single
     * colorant of the first and only group.
     */
    private List<List<ColorantsSetBean>> ColorantsSet;

    /**
     * Returns false when setIsSucess was never called, because that is the default for a primitive
     * boolean.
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

    /**
     * A never-set BrandId and an explicit 0 both return 0 and cannot be told apart here.
     */
    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    /**
     * Returns null until setData is called, so dereferencing the result needs a null check.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this bean's contents directly.
     */
    public List<BrandSetBean> getBrandSet() {
        return BrandSet;
    }

    /**
     * Stores the reference as passed, with no null check and no copy. Later changes the caller
     * makes to that list are visible through getBrandSet.
     */
    public void setBrandSet(List<BrandSetBean> BrandSet) {
        this.BrandSet = BrandSet;
    }

    public List<ColorTypeSetBean> getColorTypeSet() {
        return ColorTypeSet;
    }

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

    /**
     * Both levels can be null or empty: the outer list if never set, and any inner list as
     * supplied. Guard each level before calling get.
     */
    public List<List<ColorantsSetBean>> getColorantsSet() {
        return ColorantsSet;
    }

    /**
     * Keeps the caller's nested list reference unchanged. Mutating either level afterwards also
     * mutates this bean.
     */
    public void setColorantsSet(List<List<ColorantsSetBean>> ColorantsSet) {
        this.ColorantsSet = ColorantsSet;
    }

    /**
     * Carries one record's descriptive fields plus its own nested colorant lists. Those lists use
     * ColorantsBean, a different type from the top-level ColorantsSetBean, so entries from one
     * cannot be placed in the other.
     */
    public static class DataBean implements Serializable {
        /**
         * ShopId : 0
         * WechatUserId : 0
         * BrandName : string
         * ColorTypeName : string
         * ProductName : string
         * ColorDescription : string
         * Manufacturer : string
         * ColorGroupName : string
         * AutoName : string
         * CustomerId : 0
         * ColorCode : string
         * FormulaMakerId : 0
         * RGB : string
         * OwnColorId : 0
         * CustomerName : string
         * FormulaMakerName : string
         * YearFirstUsed : string
         * YearLastUsed : string
         * OriginalManufacturer : string
         * OriginalAutoName : string
         * ManufacturerId : 0
         * Img : string
         * Platform : string
         * InnerColorCode : string
         * Version : string
         * Source : string
         */

        private int ShopId;
        private int WechatUserId;
        private String BrandName;
        private String ColorTypeName;
        private String ProductName;
        private String ColorDescription;
        private String Manufacturer;
        private String ColorGroupName;
        private String AutoName;
        /**
         * CustomerId, FormulaMakerId, OwnColorId and ManufacturerId are ints, so any of them left
         * unset reads as 0 rather than null.
         */
        private int CustomerId;
        private String ColorCode;
        private int FormulaMakerId;
        private String RGB;
        private int OwnColorId;
        private String CustomerName;
        private String FormulaMakerName;
        /**
         * The year bounds are kept as strings and never parsed or compared here. Any numeric range
         * check, such as first year not after last year, is up to the caller.
         */
        private String YearFirstUsed;
        private String YearLastUsed;
        private String OriginalManufacturer;
        private String OriginalAutoName;
        private int ManufacturerId;
        private String Img;
        private String Platform;
        private String InnerColorCode;
        private String Version;
        private String Source;
        /**
         * Colorants is not described in the sample above. Like ColorantsSet, it is a list whose
         * entries are themselves lists, here of ColorantsBean.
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

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getColorTypeName() {
            return ColorTypeName;
        }

        public void setColorTypeName(String ColorTypeName) {
            this.ColorTypeName = ColorTypeName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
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

        public void setPlatform(String Platform) {
            this.Platform = Platform;
        }

        public String getInnerColorCode() {
            return InnerColorCode;
        }

        public void setInnerColorCode(String InnerColorCode) {
            this.InnerColorCode = InnerColorCode;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        /**
         * Returns the stored nested list as is, which is null if never set. Changes made through
         * it affect this DataBean.
         */
        public List<List<ColorantsBean>> getColorants() {
            return Colorants;
        }

        public void setColorants(List<List<ColorantsBean>> Colorants) {
            this.Colorants = Colorants;
        }

        /**
         * Describes a single colorant inside DataBean.Colorants. It has no sample comment; the
         * field types alone define what it accepts.
         */
        public static class ColorantsBean implements Serializable {
            private int ColorantId;
            private int ColorGroupId;
            private String ColorantCode;
            private String ColorantName;
            private String ColorantFeatures;
            /**
             * ColorantDensity is a double, so fractional values are kept exactly as set, and an
             * unset value reads as 0.0.
             */
            private double ColorantDensity;
            private String CreatedDate;
            private String SystemDate;
            private String BrandName;
            private String RGB;
            private String Particle;
            private String ColorGroup;
            /**
             * Qantity and DesQuantity are doubles defaulting to 0.0. Nothing here relates one to
             * the other or to ColorantDensity.
             */
            private double Qantity;
            private double DesQuantity;
            private String OriginalColorantCode;
            /**
             * The element type is left open as List<?>. Readers get elements as Object and must
             * check or cast them, and serialization succeeds only if every element is
             * serializable.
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

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public String getRGB() {
                return RGB;
            }

            public void setRGB(String RGB) {
                this.RGB = RGB;
            }

            public String getParticle() {
                return Particle;
            }

            public void setParticle(String Particle) {
                this.Particle = Particle;
            }

            public String getColorGroup() {
                return ColorGroup;
            }

            public void setColorGroup(String ColorGroup) {
                this.ColorGroup = ColorGroup;
            }

            public double getQantity() {
                return Qantity;
            }

            public void setQantity(double Qantity) {
                this.Qantity = Qantity;
            }

            public double getDesQuantity() {
                return DesQuantity;
            }

            public void setDesQuantity(double DesQuantity) {
                this.DesQuantity = DesQuantity;
            }

            public String getOriginalColorantCode() {
                return OriginalColorantCode;
            }

            public void setOriginalColorantCode(String OriginalColorantCode) {
                this.OriginalColorantCode = OriginalColorantCode;
            }

            /**
             * Because the result is typed List<?>, a caller cannot add any element except null
             * through it without an unchecked cast. Reading elements yields Object.
             */
            public List<?> getColorFormulaColorants() {
                return ColorFormulaColorants;
            }

            public void setColorFormulaColorants(List<?> ColorFormulaColorants) {
                this.ColorFormulaColorants = ColorFormulaColorants;
            }
        }
    }

    /**
     * One element of the BrandSet list. Its field names follow the sample, including the
     * CreateDate spelling, which differs from CreatedDate used in ColorTypeSetBean and
     * ColorGroupSetBean.
     */
    public static class BrandSetBean implements Serializable {
        /**
         * BrandId : 0
         * BrandName : string
         * CreateDate : string
         * SystemDate : string
         * OriginalBrandName : string
         */

        private int BrandId;
        private String BrandName;
        /**
         * CreateDate and SystemDate are plain strings and are never parsed. Their format is
         * whatever the supplier provides, and comparing them as strings is not date ordering in
         * general.
         */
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

    /**
     * One element of the ColorTypeSet list. It follows the same pattern as BrandSetBean, but its
     * date field is named CreatedDate.
     */
    public static class ColorTypeSetBean implements Serializable {
        /**
         * ColorTypeId : 0
         * ColorTypeName : string
         * CreatedDate : string
         * SystemDate : string
         * OriginalColorTypeName : string
         */

        private int ColorTypeId;
        private String ColorTypeName;
        /**
         * CreatedDate is spelled differently from BrandSetBean's CreateDate. Any code mapping both
         * must use each class's own name.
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
     * One element of the ProductSet list. ProductCode and ProductName are separate strings, and
     * neither is checked for uniqueness here.
     */
    public static class ProductSetBean implements Serializable {
        /**
         * ProductId : 0
         * ProductCode : string
         * ProductName : string
         * CreateDate : string
         * SystemDate : string
         * OriginalProductName : string
         * BrandName : string
         */

        private int ProductId;
        private String ProductCode;
        private String ProductName;
        private String CreateDate;
        private String SystemDate;
        private String OriginalProductName;
        /**
         * BrandName is declared as Object although the sample shows a string. Whatever value is
         * set is kept as that runtime type, so callers need an instanceof check or cast before
         * using it as text.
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

        /**
         * Returns Object. For example, to display it, a caller would check instanceof String or
         * use String.valueOf, which turns null into the text "null".
         */
        public Object getBrandName() {
            return BrandName;
        }

        public void setBrandName(Object BrandName) {
            this.BrandName = BrandName;
        }
    }

    /**
     * One element of the ColorGroupSet list. It has the same id, name, date and original-name
     * layout as ColorTypeSetBean, but is a distinct type.
     */
    public static class ColorGroupSetBean implements Serializable {
        /**
         * ColorGroupId : 0
         * ColorGroupName : string
         * CreatedDate : string
         * SystemDate : string
         * OriginalColorGroupName : string
         */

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
     * One element of MfrList. Its fields match CarListBean exactly, yet the two are unrelated
     * types, so a List<MfrListBean> cannot be assigned to setCarList or the reverse.
     */
    public static class MfrListBean implements Serializable {
        /**
         * AutoId : 0
         * MasterId : 0
         * AutoName : string
         * RelationId : 0
         * YearFirstUsed : string
         * YearLastUsed : string
         * CreatedDate : string
         * SystemDate : string
         * OriginalAuto : string
         * ManufacturerName : string
         */

        private int AutoId;
        private int MasterId;
        private String AutoName;
        /**
         * MasterId and RelationId are ints defaulting to 0. Nothing here checks that they refer to
         * any other entry.
         */
        private int RelationId;
        private String YearFirstUsed;
        private String YearLastUsed;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalAuto;
        /**
         * ManufacturerName is typed Object despite the string in the sample. Callers must check
         * its runtime type, and it may be null.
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

        /**
         * Returns whatever object was stored, so callers must not assume a String without
         * checking.
         */
        public Object getManufacturerName() {
            return ManufacturerName;
        }

        public void setManufacturerName(Object ManufacturerName) {
            this.ManufacturerName = ManufacturerName;
        }
    }

    /**
     * One element of CarList. It has the same layout as MfrListBean, but is kept as a separate
     * type.
     */
    public static class CarListBean implements Serializable {
        /**
         * AutoId : 0
         * MasterId : 0
         * AutoName : string
         * RelationId : 0
         * YearFirstUsed : string
         * YearLastUsed : string
         * CreatedDate : string
         * SystemDate : string
         * OriginalAuto : string
         * ManufacturerName : string
         */

        private int AutoId;
        private int MasterId;
        private String AutoName;
        private int RelationId;
        private String YearFirstUsed;
        private String YearLastUsed;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalAuto;
        /**
         * As in MfrListBean, ManufacturerName is an Object field, so string use needs a type check
         * or cast.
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
     * One colorant inside an inner list of ColorantsSet. Its numeric amounts are doubles, while
     * several descriptive fields are typed Object.
     */
    public static class ColorantsSetBean implements Serializable {
        /**
         * ColorantId : 0
         * ColorantCode : string
         * ColorantName : string
         * ColorantPercent : 0
         * ColorantAmount : 0
         * ColorantSumAmount : 0
         * ColorantDensity : 0
         * WeightPercent : string
         * ColorantSequence : string
         * DiffColorantAmount : 0
         * RGB : string
         * GroupName : string
         * GroupID : 0
         */

        private int ColorantId;
        private String ColorantCode;
        private String ColorantName;
        /**
         * ColorantPercent, ColorantAmount, ColorantSumAmount and ColorantDensity show 0 in the
         * sample but are doubles, so values such as 12.5 are kept exactly. No method here sums or
         * cross-checks them.
         */
        private double ColorantPercent;
        private double ColorantAmount;
        private double ColorantSumAmount;
        private double ColorantDensity;
        /**
         * WeightPercent and ColorantSequence are Object even though the sample shows strings.
         * Numeric use requires the caller to check the runtime type and parse or cast it.
         */
        private Object WeightPercent;
        private Object ColorantSequence;
        /**
         * DiffColorantAmount is a double defaulting to 0.0 and is stored independently of
         * ColorantAmount.
         */
        private double DiffColorantAmount;
        /**
         * This RGB is an Object, unlike the String RGB in DataBean and ColorantsBean, so code
         * handling RGB values from both must treat them differently.
         */
        private Object RGB;
        private Object GroupName;
        /**
         * GroupID is an int, while GroupName is an Object. Nothing ties the two together, so an id
         * may be set without a name or the reverse.
         */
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

        /**
         * Returns the stored object, or null if never set, and callers must check its type before
         * treating it as text.
         */
        public Object getRGB() {
            return RGB;
        }

        public void setRGB(Object RGB) {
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
}
