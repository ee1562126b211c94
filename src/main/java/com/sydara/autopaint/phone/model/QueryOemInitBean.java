/*
 * Holds the same kind of plain data as QueryInitBean, minus the page size, the formula source list
 * and the petty coat list: a success flag with error code and message, three selected ids, and
 * lists of reference entries declared as static nested classes. Those nested classes match
 * QueryInitBean's field for field but are separate types, so an entry of one cannot be put in a
 * list of the other, and moving data across needs a field-by-field copy. Each field is private
 * behind a getter and setter that pass values through unchanged. Unset flags read false, ints read
 * 0, and strings and lists read null.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class QueryOemInitBean {

    /**
     * Starts false, so an unfilled instance reads as failed.
     */
    private boolean IsSucess;
    /**
     * The code and message are independent of the flag; the class never sets or clears them
     * together.
     */
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Each of these ids is 0 until set, and no field here records whether a setter was ever
     * called.
     */
    private int BrandId;
    private int ProductId;
    private int SourceId;
    /**
     * Lists start null and are shared, not copied. The object passed to a setter is the one later
     * returned by its getter, so changes made by either holder show in the other.
     */
    private List<BrandSetBean> BrandSet;
    private List<SourceSetBean> SourceSet;
    private List<ColorTypeSetBean> ColorTypeSet;
    private List<ColorGroupSetBean> ColorGroupSet;
    private List<ProductSetBean> ProductSet;
    private List<MfrListBean> MfrList;
    private List<AutoPartsSetBean> AutoPartsSet;

    /**
     * Named is plus the field name, so lookups by name must use isIsSucess.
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

    /**
     * Any string, including null, is kept as given.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getBrandId() {
        return BrandId;
    }

    /**
     * Stores any int without checks; a later call overwrites the earlier id.
     */
    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public int getSourceId() {
        return SourceId;
    }

    public void setSourceId(int SourceId) {
        this.SourceId = SourceId;
    }

    /**
     * May return null; check before iterating.
     */
    public List<BrandSetBean> getBrandSet() {
        return BrandSet;
    }

    public void setBrandSet(List<BrandSetBean> BrandSet) {
        this.BrandSet = BrandSet;
    }

    public List<SourceSetBean> getSourceSet() {
        return SourceSet;
    }

    public void setSourceSet(List<SourceSetBean> SourceSet) {
        this.SourceSet = SourceSet;
    }

    public List<ColorTypeSetBean> getColorTypeSet() {
        return ColorTypeSet;
    }

    public void setColorTypeSet(List<ColorTypeSetBean> ColorTypeSet) {
        this.ColorTypeSet = ColorTypeSet;
    }

    public List<ColorGroupSetBean> getColorGroupSet() {
        return ColorGroupSet;
    }

    public void setColorGroupSet(List<ColorGroupSetBean> ColorGroupSet) {
        this.ColorGroupSet = ColorGroupSet;
    }

    public List<ProductSetBean> getProductSet() {
        return ProductSet;
    }

    /**
     * Keeps the caller's list; passing null removes the product entries.
     */
    public void setProductSet(List<ProductSetBean> ProductSet) {
        this.ProductSet = ProductSet;
    }

    public List<MfrListBean> getMfrList() {
        return MfrList;
    }

    public void setMfrList(List<MfrListBean> MfrList) {
        this.MfrList = MfrList;
    }

    /**
     * The last list accessor, which returns the stored reference or null.
     */
    public List<AutoPartsSetBean> getAutoPartsSet() {
        return AutoPartsSet;
    }

    public void setAutoPartsSet(List<AutoPartsSetBean> AutoPartsSet) {
        this.AutoPartsSet = AutoPartsSet;
    }

    /**
     * A brand entry identical in shape to QueryInitBean.BrandSetBean but a distinct class; its
     * date fields stay unparsed strings.
     */
    public static class BrandSetBean {

        private int BrandId;
        private String BrandName;
        private String CreateDate;
        private String SystemDate;
        /**
         * Not kept in step with BrandName; each is set on its own.
         */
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
     * A source entry with an int RegionId, a RegionCode string, a description and two date
     * strings. Unlike the matching class in QueryInitBean, its setter parameters use the field
     * names with capitals.
     */
    public static class SourceSetBean {

        /**
         * 0 until set, like every int field in these entries.
         */
        private int RegionId;
        private String RegionCode;
        private String Description;
        private String CreatedDate;
        private String SystemDate;

        public int getRegionId() {
            return RegionId;
        }

        public void setRegionId(int RegionId) {
            this.RegionId = RegionId;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public void setRegionCode(String RegionCode) {
            this.RegionCode = RegionCode;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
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
     * A color type entry with an int id, a name, two date strings and a second name string, all
     * passed through unchecked.
     */
    public static class ColorTypeSetBean {

        private int ColorTypeId;
        private String ColorTypeName;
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
     * A color group entry with the same layout as the color type entry; its id reads 0 until set.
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
     * A product entry whose brand name is typed Object, while the other name, code and date fields
     * are strings.
     */
    public static class ProductSetBean {

        /**
         * Accepts any object or null. A reader casting it to String gets a ClassCastException if
         * another type was stored, so check with instanceof first.
         */
        private Object BrandName;
        private int ProductId;
        private String ProductCode;
        private String ProductName;
        private String CreateDate;
        private String SystemDate;
        /**
         * Separate from ProductName; neither is derived from the other.
         */
        private String OriginalProductName;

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
     * An entry of MfrList with three int ids, two year strings, two date strings, two name strings
     * and a manufacturer name typed Object.
     */
    public static class MfrListBean {

        private int AutoId;
        /**
         * AutoId, MasterId and RelationId are three separate ints, and the class keeps no link
         * between them.
         */
        private int MasterId;
        private String AutoName;
        private int RelationId;
        /**
         * The years are text; nothing checks their digits or that the first year is not after the
         * last.
         */
        private String YearFirstUsed;
        private String YearLastUsed;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalAuto;
        /**
         * Typed Object, so its runtime type must be checked before use.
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
         * Returns the stored object unchanged, possibly null.
         */
        public Object getManufacturerName() {
            return ManufacturerName;
        }

        public void setManufacturerName(Object ManufacturerName) {
            this.ManufacturerName = ManufacturerName;
        }
    }

    /**
     * An auto parts entry with an int id, a name, two date strings and a second name string, each
     * stored and returned as is.
     */
    public static class AutoPartsSetBean {

        private int AutoPartsId;
        private String AutoPartsName;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalAutoPartsName;

        public int getAutoPartsId() {
            return AutoPartsId;
        }

        public void setAutoPartsId(int AutoPartsId) {
            this.AutoPartsId = AutoPartsId;
        }

        public String getAutoPartsName() {
            return AutoPartsName;
        }

        public void setAutoPartsName(String AutoPartsName) {
            this.AutoPartsName = AutoPartsName;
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

        public String getOriginalAutoPartsName() {
            return OriginalAutoPartsName;
        }

        public void setOriginalAutoPartsName(String OriginalAutoPartsName) {
            this.OriginalAutoPartsName = OriginalAutoPartsName;
        }
    }
}
