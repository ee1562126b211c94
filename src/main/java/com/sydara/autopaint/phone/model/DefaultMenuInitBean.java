/*
 * Wraps a response holding a success flag, an error code and message, a list of messages and a
 * list of menu settings as DataBean entries. The class only stores and returns these values, and
 * its getters hand back the very lists set on it. Nothing here checks IsSucess, ErrorCode and
 * ErrorMsg against each other; the caller decides which of them to trust.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class DefaultMenuInitBean {

    /**
     * IsSucess is a primitive boolean, so an unset flag reads false. Its getter is named
     * isIsSucess.
     */
    private boolean IsSucess;
    private int ErrorCode;
    private String ErrorMsg;
    private List<MessageListBean> MessageList;
    /**
     * Data and MessageList stay null until they are set, so callers must handle null before
     * looping over them.
     */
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

    public List<MessageListBean> getMessageList() {
        return MessageList;
    }

    public void setMessageList(List<MessageListBean> MessageList) {
        this.MessageList = MessageList;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class MessageListBean {

        private int Id;
        private String Title;
        private String Summary;
        /**
         * Url is typed Object, so its value is kept exactly as assigned, and callers must check
         * its type before use.
         */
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

    /**
     * Has the same three fields as DefaultMenuBean but is a separate nested type, so a DataBean
     * cannot be passed where a DefaultMenuBean is expected.
     */
    public static class DataBean {

        private String Code;
        private int IsShow;
        private int Sequence;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }
    }
}
