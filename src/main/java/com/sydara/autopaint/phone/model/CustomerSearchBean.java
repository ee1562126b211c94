/*
 * Carries the result of a customer search: a State code, a TotalCount and a list of DataBean
 * records, each describing one customer. The class only stores values, and its getters and setters
 * pass them through unchanged.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class CustomerSearchBean {

    /**
     * State and TotalCount are primitive ints, so when never set they read as 0 and look the same
     * as an explicit 0.
     */
    private int State;
    /**
     * TotalCount is independent of Data: nothing here ties it to Data.size(), so the two can
     * differ.
     */
    private int TotalCount;
    /**
     * Data is held by reference and stays null until setData is called, so code that loops over it
     * must handle null.
     */
    private List<DataBean> Data;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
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
     * One customer record. CustomerId, UserId and ShopId are ints while UniqueID is a string, so
     * the record carries both a numeric id and a text id, and nothing here links the two.
     */
    public static class DataBean {

        private int CustomerId;
        private String UniqueID;
        private String CustomerName;
        private String Address;
        private String City;
        private String ZipCode;
        private String Phone;
        /**
         * Discount is a primitive double and reads as 0.0 when unset.
         */
        private double Discount;
        private String Email;
        private String Remark;
        private int UserId;
        private int ShopId;
        /**
         * ChangedHash is typed Object, so whatever is assigned is kept as is, and callers must
         * check its runtime type before using it.
         */
        private Object ChangedHash;
        /**
         * Both dates are plain strings; no parsing or format check happens here.
         */
        private String CreatedDate;
        private String SystemDate;

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int CustomerId) {
            this.CustomerId = CustomerId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getZipCode() {
            return ZipCode;
        }

        public void setZipCode(String ZipCode) {
            this.ZipCode = ZipCode;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public Object getChangedHash() {
            return ChangedHash;
        }

        public void setChangedHash(Object ChangedHash) {
            this.ChangedHash = ChangedHash;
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
    }
}
