/*
 * Holds one reply whose body is a single record: a success flag, an error code and message, and a
 * nested Data record with id, title, summary, content, url, type and creation date. Every member
 * is a plain field with a getter and setter, and nothing validates, converts or derives a value.
 * No constructor is declared, so a new instance has IsSucess false, ints 0 and references null
 * until a setter runs.
 */
package com.sydara.autopaint.phone.model;

public class MessageDetialBean {

    private boolean IsSucess;
    /**
     * ErrorCode and ErrorMsg are typed Object, so they accept a value of any type; callers must
     * test the runtime type before casting it to use it.
     */
    private Object ErrorCode;
    private Object ErrorMsg;

    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so a DataBean can be built without an outer instance; the outer Data field
     * stays null until setData is called with one.
     */
    public static class DataBean {
        private int Id;
        private String Title;
        private String Summary;
        private String Content;
        private Object Url;
        private int InfoType;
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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public Object getUrl() {
            return Url;
        }

        public void setUrl(Object Url) {
            this.Url = Url;
        }

        public int getInfoType() {
            return InfoType;
        }

        public void setInfoType(int InfoType) {
            this.InfoType = InfoType;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }
    }
}
