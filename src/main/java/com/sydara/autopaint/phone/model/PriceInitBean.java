/*
 * Holds one price-initialization result: a success flag with error code and message, a selected
 * brand id, and two lists, one of brand entries and one of unit entries. The two static nested
 * classes describe the list elements. Nothing here links a BrandSetBean to the top-level BrandId,
 * so any matching between them is left to callers. Every accessor is a plain read or write with no
 * checks. Lists are kept by reference, so a caller that changes a returned list changes this
 * object's contents.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class PriceInitBean {

    /**
     * Starts at 0 until set, so an unset id cannot be told apart from an explicit id of 0.
     */
    private int BrandId;
    /**
     * Defaults to false, so an object that was never filled in reads as a failure.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Null until set, so readers must handle null as well as an empty list; the same holds for
     * UnitSet.
     */
    private List<BrandSetBean> BrandSet;
    private List<UnitSetBean> UnitSet;

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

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

    public List<UnitSetBean> getUnitSet() {
        return UnitSet;
    }

    public void setUnitSet(List<UnitSetBean> UnitSet) {
        this.UnitSet = UnitSet;
    }

    /**
     * One brand entry. Its two dates are kept as raw strings and never parsed here, so any format
     * check belongs to whoever reads them.
     */
    public static class BrandSetBean {

        private String CreateDate;
        private String SystemDate;
        private String OriginalBrandName;
        private String BrandName;
        private int BrandId;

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

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }
    }

    /**
     * One unit entry with an int id, a name, an int precision, a double ratio and an int type. No
     * method here applies the ratio or the precision; they are only carried.
     */
    public static class UnitSetBean {

        private int UNITID;
        private String UNITNAME;
        private int UNITPRECISION;
        /**
         * Stored as a double, so a ratio read back may carry binary rounding; for example, 0.1 is
         * not stored exactly.
         */
        private double UNITRATIO;
        private int UNITTYPE;

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public String getUNITNAME() {
            return UNITNAME;
        }

        public void setUNITNAME(String UNITNAME) {
            this.UNITNAME = UNITNAME;
        }

        public int getUNITPRECISION() {
            return UNITPRECISION;
        }

        public void setUNITPRECISION(int UNITPRECISION) {
            this.UNITPRECISION = UNITPRECISION;
        }

        public double getUNITRATIO() {
            return UNITRATIO;
        }

        public void setUNITRATIO(double UNITRATIO) {
            this.UNITRATIO = UNITRATIO;
        }

        public int getUNITTYPE() {
            return UNITTYPE;
        }

        public void setUNITTYPE(int UNITTYPE) {
            this.UNITTYPE = UNITTYPE;
        }
    }
}
