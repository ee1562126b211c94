/*
 * Holds one reply that lists records in Data along with a TotalCount, a success flag and a String
 * error code and message. Each DataBean has the same fields as OriginCarDetailBean.DataBean,
 * except that MeasurementList is an untyped Object here. Setters store values and getters return
 * them as is, with no checks, copies or conversion.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class OriginCarListBean {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * TotalCount is stored separately from Data, so it need not equal Data.size(); for example,
     * TotalCount 57 with 10 entries in Data is accepted as is.
     */
    private int TotalCount;

    /**
     * Null until setData runs, so callers iterating it must handle null as well as an empty list.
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
     * No member here converts a DataBean into OriginCarDetailBean.DataBean, so moving a record
     * between the two means copying field by field, with a cast for MeasurementList because its
     * type differs.
     */
    public static class DataBean {
        private int OriginalCarColorId;
        private String Manufacturer;
        private String Auto;
        private String StandardCode;
        private String CarNumber;
        private String Contact;
        private String Remark;
        private String RGB;
        private double L;
        private double A;
        private double B;
        private double C;
        private double H;
        private int ShopId;
        private int DataSource;
        private String CreatedTime;
        /**
         * Typed Object, so the getter gives no element type; code that expects a list must check
         * with instanceof before casting, and a null here is stored and returned unchanged.
         */
        private Object MeasurementList;

        public int getOriginalCarColorId() {
            return OriginalCarColorId;
        }

        public void setOriginalCarColorId(int OriginalCarColorId) {
            this.OriginalCarColorId = OriginalCarColorId;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public void setManufacturer(String Manufacturer) {
            this.Manufacturer = Manufacturer;
        }

        public String getAuto() {
            return Auto;
        }

        public void setAuto(String Auto) {
            this.Auto = Auto;
        }

        public String getStandardCode() {
            return StandardCode;
        }

        public void setStandardCode(String StandardCode) {
            this.StandardCode = StandardCode;
        }

        public String getCarNumber() {
            return CarNumber;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRGB() {
            return RGB;
        }

        public void setRGB(String RGB) {
            this.RGB = RGB;
        }

        /**
         * The L, A, B, C and H getters return doubles that default to 0.0, so an unset value
         * cannot be told apart from a stored zero.
         */
        public double getL() {
            return L;
        }

        public void setL(double L) {
            this.L = L;
        }

        public double getA() {
            return A;
        }

        public void setA(double A) {
            this.A = A;
        }

        public double getB() {
            return B;
        }

        public void setB(double B) {
            this.B = B;
        }

        public double getC() {
            return C;
        }

        public void setC(double C) {
            this.C = C;
        }

        public double getH() {
            return H;
        }

        public void setH(double H) {
            this.H = H;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public int getDataSource() {
            return DataSource;
        }

        public void setDataSource(int DataSource) {
            this.DataSource = DataSource;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        /**
         * Returns the same Object reference last passed to setMeasurementList, or null if it was
         * never called.
         */
        public Object getMeasurementList() {
            return MeasurementList;
        }

        public void setMeasurementList(Object MeasurementList) {
            this.MeasurementList = MeasurementList;
        }
    }
}
