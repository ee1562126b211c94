/*
 * Holds a custom product-by-brand result: a success flag, a string error code and message, and a
 * list of DataBean entries. Each entry has an id, two description strings, an int sum and an
 * InnerColorId. The class implements Serializable but declares no serialVersionUID, so Java
 * derives one from the class structure.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

public class ProductByBrandCustomBean implements Serializable {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Null until set and stored by reference.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One entry; its ints start at 0 and its strings at null. The sum is only stored here and is
     * never computed from other entries.
     */
    public static class DataBean {

        private int id;
        private String describes;
        private int sum;
        private String describes2;
        /**
         * This is the only capitalized field in DataBean; its accessors are getInnerColorId and
         * setInnerColorId.
         */
        private int InnerColorId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getDescribes2() {
            return describes2;
        }

        public void setDescribes2(String describes2) {
            this.describes2 = describes2;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }
    }
}
