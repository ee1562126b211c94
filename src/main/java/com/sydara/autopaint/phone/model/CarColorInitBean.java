/*
 * Holds a success flag, an error code and message, and one list of brand entries, exposed through
 * plain accessors with no checks. The list is null until setBrandSet runs, and the getter returns
 * that same reference.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class CarColorInitBean {


    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    private List<BrandSetBean> BrandSet;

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

    public List<BrandSetBean> getBrandSet() {
        return BrandSet;
    }

    public void setBrandSet(List<BrandSetBean> BrandSet) {
        this.BrandSet = BrandSet;
    }

    /**
     * Same five fields as AddNewCustomFormulaInitBean.BrandSetBean, but it is a separate type, so
     * instances of one cannot be stored in a list of the other.
     */
    public static class BrandSetBean {

        private int BrandId;
        private String BrandName;
        private String CreateDate;
        private String SystemDate;
        /**
         * The original name is stored independently of BrandName; setting one leaves the other
         * unchanged.
         */
        private String OriginalBrandName;

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }

        public String getOriginalBrandName() {
            return OriginalBrandName;
        }

        public void setOriginalBrandName(String OriginalBrandName) {
            this.OriginalBrandName = OriginalBrandName;
        }
    }
}
