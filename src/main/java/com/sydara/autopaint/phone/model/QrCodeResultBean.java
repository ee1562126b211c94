/*
 * Holds a QR-code result: an int State, the chosen brand and product ids, and a list of brands
 * that each carry their own product list. The hierarchy is two levels deep, so visiting every
 * product needs a loop over the brands and then over each brand's ProductList. Either of those
 * lists may be null. All three classes implement Serializable, so the whole tree can go through
 * Java serialization as long as the list implementations used are serializable too.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

public class QrCodeResultBean implements Serializable {

    /**
     * An int that defaults to 0; no constants for its values are defined in this class.
     */
    private int State;
    private int BrandId;
    private int ProductId;
    private List<BrandProductSetBean> BrandProductList;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getBrandId() {
        return BrandId;
    }

    /**
     * The parameter is lower-case, so the bare field name on the left refers to the field without
     * needing this.
     */
    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public List<BrandProductSetBean> getBrandProductList() {
        return BrandProductList;
    }

    public void setBrandProductList(List<BrandProductSetBean> BrandProductList) {
        this.BrandProductList = BrandProductList;
    }

    /**
     * One brand together with its products. No serialVersionUID is declared, so Java computes one
     * from the class structure and any member change alters it.
     */
    public static class BrandProductSetBean implements Serializable {

        private int BrandId;
        private String BrandName;
        private String OriginalBrandName;
        private String UniqueID;
        private String BrandCode;
        /**
         * Null until set; the products are kept by reference.
         */
        private List<ProductSetBean> ProductList;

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

        public List<ProductSetBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductSetBean> ProductList) {
            this.ProductList = ProductList;
        }

        /**
         * Static and nested inside BrandProductSetBean, so it is written as
         * QrCodeResultBean.BrandProductSetBean.ProductSetBean and needs no enclosing instance.
         */
        public static class ProductSetBean implements Serializable {

            private String ProductCode;
            private String ProductName;
            private String OriginalProductName;
            private String UniqueID;
            private int ProductId;

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int productId) {
                ProductId = productId;
            }

            public String getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(String uniqueID) {
                UniqueID = uniqueID;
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
}
