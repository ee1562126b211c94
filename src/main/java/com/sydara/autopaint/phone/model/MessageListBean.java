/*
 * Holds one reply that carries a list of records and a TotalCount, along with a success flag, an
 * int error code and a String error message. Each field has a plain getter and setter with no
 * checks. The list is stored and returned as the same reference with no copy, so changes made
 * through getData affect this bean.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class MessageListBean {

    private boolean IsSucess;
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * TotalCount is set independently of Data, so nothing keeps it equal to Data.size(); for
     * example, TotalCount 25 with a list of 10 entries is accepted as is.
     */
    private int TotalCount;

    private List<DataBean> Data;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Unlike MessageDetialBean.DataBean, it has no Content field and carries an int Status in
     * place of InfoType; the two nested types share a simple name but are unrelated classes.
     */
    public static class DataBean {
        private int Id;
        private String Title;
        private String Summary;
        private Object Url;
        private int Status;
        private String CreateDate;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public Object getUrl() {
            return Url;
        }

        public void setUrl(Object Url) {
            this.Url = Url;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }
    }
}
