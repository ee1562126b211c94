/*
 * Holds a status, a few scalar settings and several lists of lookup entries as plain data, with
 * each entry type declared here as a static nested class. Every field is private and has one
 * getter and one setter that return or store the value unchanged, with no checks, copies or
 * derived state, so the class keeps no invariants of its own. Until a setter runs, the flag reads
 * false, numbers read 0, and strings and lists read null. No call order is needed, and a later
 * setter call simply replaces the earlier value.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class QueryInitBean {

    /**
     * False by default, so a bean that was never filled in reads as failed through isIsSucess.
     */
    private boolean IsSucess;
    /**
     * Null until set. Nothing here links the code and message to the flag, so they can hold values
     * even when the flag is true.
     */
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Stored as given with no range check. It is 0 until set, and negative values are kept too.
     */
    private int PageSize;
    /**
     * These three ids read 0 when never set, which callers cannot tell apart from an id that was
     * really set to 0.
     */
    private int BrandId;
    private int ProductId;
    private int SourceId;
    /**
     * The field shares its simple name with its element type. In type positions such as
     * List<FormulaSourceSet> the name means the type, while in an expression like the one in
     * setFormulaSourceSet it means this field.
     */
    private List<FormulaSourceSet> FormulaSourceSet;
    /**
     * Each list below is null until set. Its setter keeps the caller's own list object and its
     * getter hands that same object back, so adding or removing entries through either reference
     * changes what this bean holds.
     */
    private List<BrandSetBean> BrandSet;
    private List<SourceSetBean> SourceSet;
    private List<ColorTypeSetBean> ColorTypeSet;
    private List<ColorGroupSetBean> ColorGroupSet;
    private List<ProductSetBean> ProductSet;
    private List<MfrListBean> MfrList;
    private List<AutoPartsSetBean> AutoPartsSet;
    private List<PettyCoatSetBean> PettyCoatSet;


    /**
     * The accessor name is the is prefix joined to the field name, so code that locates it by name
     * must use isIsSucess exactly.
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
     * Assigns the bare field name because the parameter differs only in case; passing null clears
     * the set.
     */
    public void setFormulaSourceSet(List<FormulaSourceSet> formulaSourceSet) {
        FormulaSourceSet = formulaSourceSet;
    }

    public List<FormulaSourceSet> getFormulaSourceSet() {
        return FormulaSourceSet;
    }

    public int getPageSize() {
        return PageSize;
    }

    /**
     * Takes any int, including 0 or negative values; the class does not interpret the size.
     */
    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getBrandId() {
        return BrandId;
    }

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
     * Returns the stored list itself, or null if setBrandSet was never called, so callers should
     * check for null before iterating.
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

    public void setProductSet(List<ProductSetBean> ProductSet) {
        this.ProductSet = ProductSet;
    }

    public List<MfrListBean> getMfrList() {
        return MfrList;
    }

    public void setMfrList(List<MfrListBean> MfrList) {
        this.MfrList = MfrList;
    }

    public List<AutoPartsSetBean> getAutoPartsSet() {
        return AutoPartsSet;
    }

    public void setAutoPartsSet(List<AutoPartsSetBean> AutoPartsSet) {
        this.AutoPartsSet = AutoPartsSet;
    }

    public List<PettyCoatSetBean> getPettyCoatSet() {
        return PettyCoatSet;
    }

    public void setPettyCoatSet(List<PettyCoatSetBean> PettyCoatSet) {
        this.PettyCoatSet = PettyCoatSet;
    }

    /**
     * One brand entry made of an int id and four strings. The two date fields are kept as raw text
     * and never parsed, so any format check falls to the reader.
     */
    public static class BrandSetBean {

        private int BrandId;
        private String BrandName;
        private String CreateDate;
        private String SystemDate;
        /**
         * Held apart from BrandName. The class never copies one into the other, so either may be
         * null while the other is set.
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
     * One source entry keyed by an int RegionId and a RegionCode string. Its setters take lower
     * camel case parameters and assign through this, which behaves the same as the other entry
     * classes.
     */
    public static class SourceSetBean {
        /**
         * 0 until set, like every int field in these entry classes.
         */
        private int RegionId;
        private String RegionCode;
        private String Description;
        private String CreatedDate;
        private String SystemDate;

        public int getRegionId() {
            return RegionId;
        }

        public void setRegionId(int regionId) {
            this.RegionId = regionId;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public void setRegionCode(String regionCode) {
            this.RegionCode = regionCode;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            this.Description = description;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String systemDate) {
            this.SystemDate = systemDate;
        }
    }

    /**
     * One color type entry with the same layout as the brand entry: an int id, a name, two date
     * strings and a second name string, all stored without checks.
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
     * One color group entry laid out like the color type entry; ColorGroupId reads 0 until set.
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
     * One product entry holding an int id, code and name strings, two date strings and a second
     * name string, plus a brand name of type Object.
     */
    public static class ProductSetBean {

        /**
         * Typed Object, so any value or null can be stored here. A reader that casts it, for
         * example to String, gets a ClassCastException if something of another type was stored.
         */
        private Object BrandName;
        private int ProductId;
        private String ProductCode;
        private String ProductName;
        private String CreateDate;
        private String SystemDate;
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

        /**
         * Returns whatever object was stored, with no conversion; use instanceof before casting.
         */
        public Object getBrandName() {
            return BrandName;
        }

        public void setBrandName(Object BrandName) {
            this.BrandName = BrandName;
        }
    }

    /**
     * One entry of MfrList with three int ids, two name strings, a year range held as strings, two
     * date strings and a manufacturer name of type Object.
     */
    public static class MfrListBean {

        private int AutoId;
        private int MasterId;
        private String AutoName;
        private int RelationId;
        /**
         * Both year fields are plain strings. Nothing checks that they hold digits or that
         * YearFirstUsed comes before YearLastUsed.
         */
        private String YearFirstUsed;
        private String YearLastUsed;
        private String CreatedDate;
        private String SystemDate;
        private String OriginalAuto;
        /**
         * Like BrandName in ProductSetBean, this is typed Object, so readers must check the
         * runtime type before casting.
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
     * One auto parts entry with an int AutoPartsId, a name, two date strings and a second name
     * string, each read and written as is.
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
