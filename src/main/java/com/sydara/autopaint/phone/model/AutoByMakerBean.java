/*
 * Holds a success flag, an error code and message, and a list of DataBean entries, each with an
 * id, two text fields, an int sum and an InnerColorId. Accessors only read and write fields; unset
 * values are false, 0 or null.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class AutoByMakerBean {


    private boolean IsSucess;
    /**
     * Error fields are Object here, not String as in the other result holders, so callers must
     * check the type before treating them as text.
     */
    private Object ErrorCode;
    private Object ErrorMsg;
    /**
     * A list, unlike the single record in AddNewCustomFormulaInitBean.Data, and null until set.
     */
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

    public static class DataBean {

        private int id;
        private String describes;
        private String describes2;
        /**
         * A plain int with no link to any list size, so nothing keeps it in step with other data.
         */
        private int sum;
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
