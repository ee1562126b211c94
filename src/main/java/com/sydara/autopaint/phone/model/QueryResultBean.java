/*
 * Holds a query result as plain data: a success flag, an error code and message, and a list of
 * rows, each row a DataBean with three ints and two strings. Both classes implement Serializable,
 * so an instance can go through Java object serialization only when the list stored in Data is
 * serializable too.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and data serialized before such a change then fails to
 * read back.
 */
public class QueryResultBean implements Serializable{

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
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
     * Static, so a serialized row carries no reference to an enclosing QueryResultBean.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int InnerColorId;
        private String describes;
        private int sum;
        private String describes2;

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
