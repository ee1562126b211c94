/*
 * Carries one price-search result: a success flag, an error code and message, a TotalCount, and a
 * list of DataBean rows. TotalCount is a separate int and nothing here ties it to Data.size(), so
 * the two can differ. Each DataBean row holds ids, codes, names, double amounts and string dates
 * for one colorant price entry. Accessors only read and write fields, and lists are stored and
 * returned by reference.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class PriceSearchBean {

    /**
     * Defaults to false until set.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Stays 0 when never set. It is read independently of Data, so a caller that wants the number
     * of rows actually present must use the list's size.
     */
    private int TotalCount;

    /**
     * Null until set, so callers must check for null before iterating.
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
     * One colorant price row. Ids are ints defaulting to 0, text and dates are strings defaulting
     * to null, and numeric amounts are doubles defaulting to 0.0. No method derives one value from
     * another; for example, the marketing price is never computed here from the price and the
     * rate.
     */
    public static class DataBean {
        private String ChangedHash;
        private String BrandName;
        private int ColorantPriceId;
        private int ColorantId;
        private int ColorGroupId;
        private String ColorantCode;
        private String ColorantName;
        private String ColorantFeatures;
        private double ColorantDensity;
        /**
         * The prices, rate and can size are doubles, so sums of them can drift in the last digits.
         * For example, 0.1 + 0.2 gives 0.30000000000000004, so round before display or comparison.
         */
        private double ColorantPrice1;
        private double ColorantMarketingPrice;
        private double ColorantPriceRate;
        private double CanSize;
        private String UnitName;
        /**
         * Kept as text and never parsed here; the same applies to SystemDate.
         */
        private String CreatedDate;
        private String SystemDate;
        private int ShopId;
        /**
         * Typed Object, so whatever value shape was put in comes back unchanged. Readers must
         * check its runtime type, and check for null, before casting.
         */
        private Object OriginalColorantCode;

        public int getColorantPriceId() {
            return ColorantPriceId;
        }

        public void setColorantPriceId(int ColorantPriceId) {
            this.ColorantPriceId = ColorantPriceId;
        }

        public int getColorantId() {
            return ColorantId;
        }

        public void setColorantId(int ColorantId) {
            this.ColorantId = ColorantId;
        }

        public int getColorGroupId() {
            return ColorGroupId;
        }

        public void setColorGroupId(int ColorGroupId) {
            this.ColorGroupId = ColorGroupId;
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

        public String getColorantFeatures() {
            return ColorantFeatures;
        }

        public void setColorantFeatures(String ColorantFeatures) {
            this.ColorantFeatures = ColorantFeatures;
        }

        public double getColorantDensity() {
            return ColorantDensity;
        }

        public void setColorantDensity(double ColorantDensity) {
            this.ColorantDensity = ColorantDensity;
        }

        public double getColorantPrice1() {
            return ColorantPrice1;
        }

        public void setColorantPrice1(double ColorantPrice1) {
            this.ColorantPrice1 = ColorantPrice1;
        }

        public double getColorantMarketingPrice() {
            return ColorantMarketingPrice;
        }

        public void setColorantMarketingPrice(double ColorantMarketingPrice) {
            this.ColorantMarketingPrice = ColorantMarketingPrice;
        }

        public double getColorantPriceRate() {
            return ColorantPriceRate;
        }

        public void setColorantPriceRate(double ColorantPriceRate) {
            this.ColorantPriceRate = ColorantPriceRate;
        }

        public double getCanSize() {
            return CanSize;
        }

        public void setCanSize(double CanSize) {
            this.CanSize = CanSize;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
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

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public Object getOriginalColorantCode() {
            return OriginalColorantCode;
        }

        /**
         * The parameter is lower-case, so the bare field name on the left needs no this qualifier.
         */
        public void setOriginalColorantCode(Object originalColorantCode) {
            OriginalColorantCode = originalColorantCode;
        }
    }
}
