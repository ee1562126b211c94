/*
 * Holds one QR-code initialization result: a success flag, an error code and message, three
 * selected ids for brand, product and source, and three lists of brand, source and product
 * entries. The selected ids are plain ints defaulting to 0, and nothing here looks them up in the
 * lists. Finding the matching entry, such as the BrandSetBean whose BrandId equals getBrandId(),
 * is up to the caller. All accessors pass values through unchanged, and the lists are kept by
 * reference.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class QrCodeInitBean {

    /**
     * Defaults to false, so an object that was never filled in reads as a failure.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Stays 0 until set, which is also what an unset id reads as; the same holds for ProductId and
     * SourceId.
     */
    private int BrandId;
    private int ProductId;
    private int SourceId;
    /**
     * Each list is null until set and keeps whatever order it was given.
     */
    private List<BrandSetBean> BrandSet;
    private List<SourceSetBean> SourceSet;
    private List<ProductSetBean> ProductSet;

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

    public List<ProductSetBean> getProductSet() {
        return ProductSet;
    }

    public void setProductSet(List<ProductSetBean> ProductSet) {
        this.ProductSet = ProductSet;
    }

    /**
     * Has the same fields as PriceInitBean.BrandSetBean but is a distinct type, so lists of the
     * two are not interchangeable.
     */
    public static class BrandSetBean {

        private int BrandId;
        private String BrandName;
        private String OriginalBrandName;
        private String CreateDate;
        private String SystemDate;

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

        public String getOriginalBrandName() {
            return OriginalBrandName;
        }

        public void setOriginalBrandName(String OriginalBrandName) {
            this.OriginalBrandName = OriginalBrandName;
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
    }

    /**
     * Elements of SourceSet. This class has no SourceId field, only RegionId, RegionCode and
     * Description, plus two string dates.
     */
    public static class SourceSetBean {

        private int RegionId;
        private String RegionCode;
        private String Description;
        /**
         * Spelled CreatedDate here but CreateDate in the brand and product entries; each accessor
         * pair follows its own class's spelling.
         */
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
     * One product entry. The accessor order differs from the field order, but each getter and
     * setter touches only its own field.
     */
    public static class ProductSetBean {

        private int ProductId;
        private String ProductCode;
        private String ProductName;
        private String OriginalProductName;
        /**
         * Typed Object, unlike the String BrandName in BrandSetBean, so readers must check for
         * null and the runtime type before treating it as text.
         */
        private Object BrandName;
        private String CreateDate;
        private String SystemDate;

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
}
