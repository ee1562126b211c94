/*
 * Holds the parsed result of a remote color-match query as plain mutable fields, with no logic
 * beyond getters and setters. The outer object carries a success flag, an error code and message,
 * a total count and a list of DataBean records. Each DataBean describes one formula job with shop,
 * brand, product and can details, plus its own list of QueueColorantSetBean entries, one per
 * colorant. Nothing is validated or computed here, so keeping TotalCount in line with Data, or
 * parent and child queue ids in line, is up to whoever fills the object.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class RemoteColorMatchBean {
    /**
     * Defaults to false, so a bean whose flag was never filled reads as unsuccessful.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Not tied to the list below: nothing here keeps it equal to Data.size(), and it stays 0 if
     * never set.
     */
    private int TotalCount;
    /**
     * Stays null until setData is called, and the getter returns this same list reference, so
     * changes a caller makes to the returned list are seen by the bean.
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
     * One formula job record. Text fields such as CreateTime, JobCompletTime, JobRunTime and
     * CanAmount are held as raw strings and never parsed here, so any date or number handling
     * belongs to the caller.
     */
    public static class DataBean {
        private String CreateTime;
        private String JobId;
        private String ShopCode;
        private String ShopName;
        private String OriginalBrandName;
        private String InnerColorCode;
        private String BrandAndProduct;
        private String BrandName;
        private String OriginalProductName;
        private String ProductName;
        /**
         * Platform, LayNumber, FormulaQueueId and QueueStatus are primitives, so an unset value
         * cannot be told apart from an explicit 0.
         */
        private int Platform;
        private int LayNumber;
        private String JobCompletTime;
        private String JobRunTime;
        private int FormulaQueueId;
        private String FormulaVersion;
        private int QueueStatus;
        /**
         * Kept as a String here, while RemoteColorModel has a same-named Double, so copying across
         * needs a parse: "1.5" becomes 1.5, and blank or non-numeric text makes Double.parseDouble
         * throw.
         */
        private String CanAmount;
        private String CanUnit;
        /**
         * Other, UserName, Password, Mode and ModeUniqueId are typed Object, so any value or null
         * is accepted. Readers must check the runtime type before casting, because a wrong cast
         * throws ClassCastException.
         */
        private Object Other;
        private Object UserName;
        private Object Password;
        /**
         * An int here but a String in RemoteColorModel, so moving a value across needs a
         * conversion: 12 becomes "12".
         */
        private int SID;
        private Object Mode;
        private Object ModeUniqueId;
        /**
         * Null until set, like Data on the outer bean, and the getter returns the stored reference
         * rather than a copy.
         */
        private List<QueueColorantSetBean> QueueColorantSet;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getJobId() {
            return JobId;
        }

        public void setJobId(String JobId) {
            this.JobId = JobId;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getOriginalBrandName() {
            return OriginalBrandName;
        }

        public void setOriginalBrandName(String OriginalBrandName) {
            this.OriginalBrandName = OriginalBrandName;
        }

        public String getInnerColorCode() {
            return InnerColorCode;
        }

        public void setInnerColorCode(String InnerColorCode) {
            this.InnerColorCode = InnerColorCode;
        }

        public String getBrandAndProduct() {
            return BrandAndProduct;
        }

        public void setBrandAndProduct(String BrandAndProduct) {
            this.BrandAndProduct = BrandAndProduct;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getOriginalProductName() {
            return OriginalProductName;
        }

        public void setOriginalProductName(String OriginalProductName) {
            this.OriginalProductName = OriginalProductName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getPlatform() {
            return Platform;
        }

        public void setPlatform(int Platform) {
            this.Platform = Platform;
        }

        public int getLayNumber() {
            return LayNumber;
        }

        public void setLayNumber(int LayNumber) {
            this.LayNumber = LayNumber;
        }

        public String getJobCompletTime() {
            return JobCompletTime;
        }

        public void setJobCompletTime(String JobCompletTime) {
            this.JobCompletTime = JobCompletTime;
        }

        public String getJobRunTime() {
            return JobRunTime;
        }

        public void setJobRunTime(String JobRunTime) {
            this.JobRunTime = JobRunTime;
        }

        public int getFormulaQueueId() {
            return FormulaQueueId;
        }

        public void setFormulaQueueId(int FormulaQueueId) {
            this.FormulaQueueId = FormulaQueueId;
        }

        public String getFormulaVersion() {
            return FormulaVersion;
        }

        public void setFormulaVersion(String FormulaVersion) {
            this.FormulaVersion = FormulaVersion;
        }

        public int getQueueStatus() {
            return QueueStatus;
        }

        public void setQueueStatus(int QueueStatus) {
            this.QueueStatus = QueueStatus;
        }

        public String getCanAmount() {
            return CanAmount;
        }

        public void setCanAmount(String CanAmount) {
            this.CanAmount = CanAmount;
        }

        public String getCanUnit() {
            return CanUnit;
        }

        public void setCanUnit(String CanUnit) {
            this.CanUnit = CanUnit;
        }

        public Object getOther() {
            return Other;
        }

        public void setOther(Object Other) {
            this.Other = Other;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public Object getPassword() {
            return Password;
        }

        public void setPassword(Object Password) {
            this.Password = Password;
        }

        public int getSID() {
            return SID;
        }

        public void setSID(int SID) {
            this.SID = SID;
        }

        public Object getMode() {
            return Mode;
        }

        public void setMode(Object Mode) {
            this.Mode = Mode;
        }

        public Object getModeUniqueId() {
            return ModeUniqueId;
        }

        public void setModeUniqueId(Object ModeUniqueId) {
            this.ModeUniqueId = ModeUniqueId;
        }

        public List<QueueColorantSetBean> getQueueColorantSet() {
            return QueueColorantSet;
        }

        public void setQueueColorantSet(List<QueueColorantSetBean> QueueColorantSet) {
            this.QueueColorantSet = QueueColorantSet;
        }

        /**
         * One colorant line of a job. Its FormulaQueueId is a separate field from the one on the
         * enclosing DataBean, and nothing here checks that the two match.
         */
        public static class QueueColorantSetBean {
            private int QueueColorantId;
            private int FormulaQueueId;
            /**
             * Typed Object, so its shape depends on whatever value was stored; check the type
             * before casting.
             */
            private Object RGB;
            private String ColorantCode;
            private String ColorantName;
            /**
             * A double here, while RemoteColorant stores a same-named amount as a String: 0.25
             * here versus "0.25" there.
             */
            private double ColorantAmount;

            public int getQueueColorantId() {
                return QueueColorantId;
            }

            public void setQueueColorantId(int QueueColorantId) {
                this.QueueColorantId = QueueColorantId;
            }

            public int getFormulaQueueId() {
                return FormulaQueueId;
            }

            public void setFormulaQueueId(int FormulaQueueId) {
                this.FormulaQueueId = FormulaQueueId;
            }

            public Object getRGB() {
                return RGB;
            }

            public void setRGB(Object RGB) {
                this.RGB = RGB;
            }

            public String getColorantCode() {
                return ColorantCode;
            }

            public void setColorantCode(String ColorantCode) {
                this.ColorantCode = ColorantCode;
            }

            public String getColorantName() {
                return ColorantName;
            }

            public void setColorantName(String ColorantName) {
                this.ColorantName = ColorantName;
            }

            public double getColorantAmount() {
                return ColorantAmount;
            }

            public void setColorantAmount(double ColorantAmount) {
                this.ColorantAmount = ColorantAmount;
            }
        }
    }
}
