/*
 * Holds a product-by-brand lookup result: a success flag, an error code and message typed as
 * Object, a list of product entries and a list of source entries. DataBean and SourceListBean
 * share one layout: an int id, a UniqueID string, a code, a name and an original name. Nothing
 * here links a product to a source. The outer class implements Serializable with a fixed
 * serialVersionUID, and its accessors store and return values unchanged.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

public class ProductByBrandBean implements Serializable {


    /**
     * Fixed at 1L so that Java serialization does not derive an id from the class structure, which
     * would shift with any member change.
     */
    private static final long serialVersionUID=1L;

    /**
     * Defaults to false until set.
     */
    private boolean IsSucess;
    /**
     * Typed Object rather than String, so a number, text or null comes back exactly as stored.
     * Guard for null and check the type before calling toString() or casting; the same applies to
     * ErrorMsg.
     */
    private Object ErrorCode;
    private Object ErrorMsg;
    /**
     * Both lists are null until set and are kept by reference.
     */
    private List<DataBean> Data;
    private List<SourceListBean> SourceList;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public List<SourceListBean> getSourceList() {
        return SourceList;
    }

    public void setSourceList(List<SourceListBean> SourceList) {
        this.SourceList = SourceList;
    }

    /**
     * One product entry; ProductId defaults to 0 and the strings default to null.
     */
    public static class DataBean {

        private int ProductId;
        /**
         * This string key is separate from ProductId, and nothing here checks that UniqueID values
         * are distinct across entries.
         */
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

    /**
     * One source entry, with the same layout as DataBean but with "Source" in place of "Product"
     * in the names.
     */
    public static class SourceListBean {

        private int SourceId;
        private String UniqueID;
        private String SourceCode;
        private String SourceName;
        private String OriginalSourceName;

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getSourceCode() {
            return SourceCode;
        }

        public void setSourceCode(String SourceCode) {
            this.SourceCode = SourceCode;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public String getOriginalSourceName() {
            return OriginalSourceName;
        }

        public void setOriginalSourceName(String OriginalSourceName) {
            this.OriginalSourceName = OriginalSourceName;
        }
    }
}
