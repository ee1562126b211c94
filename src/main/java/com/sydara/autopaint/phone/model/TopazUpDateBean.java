/*
 * Carries an outer success flag with a String error code and message, plus a DataBean holding a
 * link, a version number, and its own success flag, failure code and message. The outer and inner
 * flags are independent fields, so reading one tells a caller nothing about the other. Data is
 * null until it is set.
 */
package com.sydara.autopaint.phone.model;

public class TopazUpDateBean {

    private DataBean Data;
    private String ErrorCode;
    private String ErrorMsg;
    private boolean IsSucess;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * DataBean is an inner class, not a static one, so an instance can only be created through an
     * enclosing TopazUpDateBean, as in outer.new DataBean().
     */
    public class DataBean {
        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getVersionNo() {
            return VersionNo;
        }

        public void setVersionNo(String versionNo) {
            VersionNo = versionNo;
        }

        public String getFaileCode() {
            return faileCode;
        }

        public void setFaileCode(String faileCode) {
            this.faileCode = faileCode;
        }

        /**
         * Unlike the outer isIsSucess, this getter is named getIsSuccess and reads the field
         * isSuccess, which is spelled differently from the outer IsSucess.
         */
        public boolean getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean success) {
            isSuccess = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        private String Url;
        private String VersionNo;
        private String faileCode;
        private boolean isSuccess;
        private String msg;
    }
}
