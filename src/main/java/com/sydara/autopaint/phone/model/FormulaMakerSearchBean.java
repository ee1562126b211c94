/*
 * Holds a success flag, an error code and message, a TotalCount and a list of DataBean records,
 * each describing one formula maker with ids, contact text, timestamps and remarks. All fields are
 * plain mutable values with accessors; unset strings and lists are null, and unset numbers are 0.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class FormulaMakerSearchBean {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * TotalCount is stored separately from Data, so it need not equal Data.size(); if only setData
     * was called, TotalCount still reads 0 while Data holds entries.
     */
    private int TotalCount;

    /**
     * Null until set; getData() returns the stored list itself, not a copy.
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
     * One formula maker record in which every field, the ids included, is settable.
     */
    public static class DataBean {
        private int FormulaMakerId;
        private String FormulaMakerName;
        /**
         * FormulaMakerSex is a bare int code that reads 0 when unset; this class assigns no
         * meaning to its values.
         */
        private int FormulaMakerSex;
        private String FormulaMakerPhone;
        private int ShopId;
        /**
         * ChangedHash is stored as given; nothing here computes it or checks it against the other
         * fields.
         */
        private String ChangedHash;
        /**
         * CreateTime and ModifyTime are strings, not date types, so comparing them is textual and
         * depends on their format.
         */
        private String CreateTime;
        private String ModifyTime;
        private String Address;
        private String Email;
        /**
         * CareerStartTime is an untyped Object, unlike the two string timestamps above, so callers
         * must check its runtime type before use.
         */
        private Object CareerStartTime;
        private String SocialAccount;
        private String Remark;

        public int getFormulaMakerId() {
            return FormulaMakerId;
        }

        public void setFormulaMakerId(int FormulaMakerId) {
            this.FormulaMakerId = FormulaMakerId;
        }

        public String getFormulaMakerName() {
            return FormulaMakerName;
        }

        public void setFormulaMakerName(String FormulaMakerName) {
            this.FormulaMakerName = FormulaMakerName;
        }

        public int getFormulaMakerSex() {
            return FormulaMakerSex;
        }

        public void setFormulaMakerSex(int FormulaMakerSex) {
            this.FormulaMakerSex = FormulaMakerSex;
        }

        public String getFormulaMakerPhone() {
            return FormulaMakerPhone;
        }

        public void setFormulaMakerPhone(String FormulaMakerPhone) {
            this.FormulaMakerPhone = FormulaMakerPhone;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public String getChangedHash() {
            return ChangedHash;
        }

        public void setChangedHash(String ChangedHash) {
            this.ChangedHash = ChangedHash;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getModifyTime() {
            return ModifyTime;
        }

        public void setModifyTime(String ModifyTime) {
            this.ModifyTime = ModifyTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public Object getCareerStartTime() {
            return CareerStartTime;
        }

        public void setCareerStartTime(Object CareerStartTime) {
            this.CareerStartTime = CareerStartTime;
        }

        public String getSocialAccount() {
            return SocialAccount;
        }

        public void setSocialAccount(String SocialAccount) {
            this.SocialAccount = SocialAccount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
