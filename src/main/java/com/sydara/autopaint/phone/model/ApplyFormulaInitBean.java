/*
 * Holds a selected BrandId and ProductId, an int State, and two lists of brand and product
 * entries, all as plain fields read and written through accessors with no checks. Unlike the other
 * result holders here, it has no success flag or error fields. Unset ints read 0 and unset lists
 * read null.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * Its nested BrandSetBean and ProductSetBean share simple names with classes nested in
 * AddNewCustomFormulaInitBean but are different types, so code importing both must qualify them.
 */
public class ApplyFormulaInitBean {


    private int BrandId;
    private int ProductId;
    /**
     * An int defaulting to 0. Nothing here limits its range or names its values.
     */
    private int State;
    /**
     * Null until setBrandList runs. The getter returns this same reference, so changes made
     * through it alter this bean.
     */
    private List<BrandSetBean> BrandList;
    private List<ProductSetBean> ProductList;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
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

    public List<BrandSetBean> getBrandList() {
        return BrandList;
    }

    public void setBrandList(List<BrandSetBean> BrandList) {
        this.BrandList = BrandList;
    }

    public List<ProductSetBean> getProductList() {
        return ProductList;
    }

    public void setProductList(List<ProductSetBean> ProductList) {
        this.ProductList = ProductList;
    }

    /**
     * Adds UniqueID and BrandCode, which the brand beans elsewhere in the document do not have.
     */
    public static class BrandSetBean {

        private int BrandId;
        private String BrandName;
        private String UniqueID;
        private String BrandCode;
        private String OriginalBrandName;
        /**
         * Object-typed and held apart from the outer ProductList field; setting one never fills
         * the other, and the value needs a type check before use as a list.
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

        public Object getProductList() {
            return ProductList;
        }

        public void setProductList(Object ProductList) {
            this.ProductList = ProductList;
        }
    }

    /**
     * A product entry keyed by ProductId, with UniqueID, code and name strings. Nothing here
     * compares ProductId against the outer ProductId field.
     */
    public static class ProductSetBean {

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

        public String getOriginalProductName() {
            return OriginalProductName;
        }

        public void setOriginalProductName(String OriginalProductName) {
            this.OriginalProductName = OriginalProductName;
        }
    }
}
