/*
 * Holds a product-by-resource result: a success flag, an error code and message typed as Object,
 * and a list of product entries. Its DataBean has the same fields as ProductByBrandBean.DataBean
 * but is a separate type. A list of one therefore cannot be assigned to the other without copying
 * each entry. Accessors just store and return values.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

public class ProductByResourceBean implements Serializable {

    /**
     * Fixed at 1L so that Java serialization does not fall back to an id derived from the class
     * structure.
     */
    private static final long serialVersionUID=1L;
    private boolean IsSucess;
    /**
     * Typed Object, so guard for null and check the runtime type before casting or printing it;
     * the same applies to ErrorMsg.
     */
    private Object ErrorCode;
    private Object ErrorMsg;
    private List<DataBean> Data;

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

    /**
     * One product entry; ProductId defaults to 0 and the strings default to null.
     */
    public static class DataBean {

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
