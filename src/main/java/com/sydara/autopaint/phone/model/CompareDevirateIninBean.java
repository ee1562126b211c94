/*
 * Holds one response envelope: a success flag, an error code and message, and a list of DataBean
 * rows, each giving one derivative colour's ids, code, RGB string, formula flag and version list.
 * Every accessor only reads or writes its field, so values pass through unchanged and nothing is
 * checked or defaulted beyond Java's own field defaults.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class CompareDevirateIninBean {

    /**
     * A primitive boolean, so it reads false until setIsSucess is called; an envelope never filled
     * in looks the same as one reporting failure.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Null until set; the getter returns this same list object, so a caller that changes it also
     * changes the list the bean holds.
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
     * One row of Data; each instance keeps its own fields and shares no state with the outer bean.
     */
    public static class DataBean {

        /**
         * Both ids are primitive ints that read 0 when never set, so an absent id cannot be told
         * apart from an id of 0.
         */
        private int DerivateColorId;
        private int InnerParentColorId;
        private String DerivateColorCode;
        /**
         * Typed Object, so it can hold a value of any kind; callers must check its runtime type
         * before casting, or a ClassCastException follows.
         */
        private Object RelationsName;
        private String Rgb;
        private boolean IsExistsFormula;
        /**
         * Null until set and may also be empty, so code that iterates it needs a null check first.
         */
        private List<String> VersionList;

        public int getDerivateColorId() {
            return DerivateColorId;
        }

        public void setDerivateColorId(int DerivateColorId) {
            this.DerivateColorId = DerivateColorId;
        }

        public int getInnerParentColorId() {
            return InnerParentColorId;
        }

        public void setInnerParentColorId(int InnerParentColorId) {
            this.InnerParentColorId = InnerParentColorId;
        }

        public String getDerivateColorCode() {
            return DerivateColorCode;
        }

        public void setDerivateColorCode(String DerivateColorCode) {
            this.DerivateColorCode = DerivateColorCode;
        }

        public Object getRelationsName() {
            return RelationsName;
        }

        public void setRelationsName(Object RelationsName) {
            this.RelationsName = RelationsName;
        }

        public String getRgb() {
            return Rgb;
        }

        public void setRgb(String Rgb) {
            this.Rgb = Rgb;
        }

        public boolean isIsExistsFormula() {
            return IsExistsFormula;
        }

        public void setIsExistsFormula(boolean IsExistsFormula) {
            this.IsExistsFormula = IsExistsFormula;
        }

        public List<String> getVersionList() {
            return VersionList;
        }

        public void setVersionList(List<String> VersionList) {
            this.VersionList = VersionList;
        }
    }
}
