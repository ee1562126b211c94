/*
 * Holds a shop initialisation result as a plain data holder: a success flag, an error code and
 * message, and a nested DataBean with the shop's identifiers, contact details, server address,
 * brand and key. All fields are private and reached only through their getters and setters, which
 * store and return values as given, with no checks or copies. A fresh instance reports false from
 * isIsSucess and null from getData, so a caller must check for a null Data before reading shop
 * fields.
 */
package com.sydara.autopaint.phone.model;

public class SettingShopInitBean {

    /**
     * Starts false, the Java default, so an object whose flag was never set reads as a failure.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    /**
     * The parameter is named data with a lower-case d, unlike the field Data, so the plain
     * assignment reaches the field without this; the other setters need this because their
     * parameters share the field's name.
     */
    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Shop details nested under Data; its int fields start at 0 and String fields at null, so an
     * unset SID or ShopLevel reads as 0 and cannot be told apart from a real 0.
     */
    public static class DataBean {

        /**
         * An int, while ShopId and ShopCode are Strings; the class keeps each as given and does
         * not relate them to one another.
         */
        private int SID;
        private String ShopId;
        private int ShopLevel;
        private String ShopCode;
        private int ShopType;
        /**
         * Stored as a plain String with no URL or host validation.
         */
        private String MainServerAddress;
        private String ShopName;
        private String ShopPhone;
        private String ShopAddress;
        private String FormulaSystemId;
        private String AfterSaleServiceContact;
        private String TaskName;
        private String AfterSaleServicePhone;
        private String Brand;
        private String CCMPhone;
        private String CompanyStructure;
        private int CompanyStructureID;
        /**
         * Held as an ordinary String and returned as is by its getter; this class does not hide,
         * encode or check it.
         */
        private String AuthenticationKey;
        private String CCMContact;
        private String Email;
        /**
         * Kept as an int rather than a boolean, so any value, not just 0 or 1, is stored
         * unchanged.
         */
        private int Deleted;
        /**
         * Kept as text; no date parsing or format check is done here, so callers that need a time
         * must parse it themselves.
         */
        private String CreateTime;

        public int getSID() {
            return SID;
        }

        public void setSID(int SID) {
            this.SID = SID;
        }

        public String getShopId() {
            return ShopId;
        }

        public void setShopId(String ShopId) {
            this.ShopId = ShopId;
        }

        public int getShopLevel() {
            return ShopLevel;
        }

        public void setShopLevel(int ShopLevel) {
            this.ShopLevel = ShopLevel;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public int getShopType() {
            return ShopType;
        }

        public void setShopType(int ShopType) {
            this.ShopType = ShopType;
        }

        public String getMainServerAddress() {
            return MainServerAddress;
        }

        public void setMainServerAddress(String MainServerAddress) {
            this.MainServerAddress = MainServerAddress;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShopPhone() {
            return ShopPhone;
        }

        public void setShopPhone(String ShopPhone) {
            this.ShopPhone = ShopPhone;
        }

        public String getShopAddress() {
            return ShopAddress;
        }

        public void setShopAddress(String ShopAddress) {
            this.ShopAddress = ShopAddress;
        }

        public String getFormulaSystemId() {
            return FormulaSystemId;
        }

        public void setFormulaSystemId(String FormulaSystemId) {
            this.FormulaSystemId = FormulaSystemId;
        }

        public String getAfterSaleServiceContact() {
            return AfterSaleServiceContact;
        }

        public void setAfterSaleServiceContact(String AfterSaleServiceContact) {
            this.AfterSaleServiceContact = AfterSaleServiceContact;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getAfterSaleServicePhone() {
            return AfterSaleServicePhone;
        }

        public void setAfterSaleServicePhone(String AfterSaleServicePhone) {
            this.AfterSaleServicePhone = AfterSaleServicePhone;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getCCMPhone() {
            return CCMPhone;
        }

        public void setCCMPhone(String CCMPhone) {
            this.CCMPhone = CCMPhone;
        }

        public String getCompanyStructure() {
            return CompanyStructure;
        }

        public void setCompanyStructure(String CompanyStructure) {
            this.CompanyStructure = CompanyStructure;
        }

        public int getCompanyStructureID() {
            return CompanyStructureID;
        }

        public void setCompanyStructureID(int CompanyStructureID) {
            this.CompanyStructureID = CompanyStructureID;
        }

        public String getAuthenticationKey() {
            return AuthenticationKey;
        }

        public void setAuthenticationKey(String AuthenticationKey) {
            this.AuthenticationKey = AuthenticationKey;
        }

        public String getCCMContact() {
            return CCMContact;
        }

        public void setCCMContact(String CCMContact) {
            this.CCMContact = CCMContact;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public int getDeleted() {
            return Deleted;
        }

        public void setDeleted(int Deleted) {
            this.Deleted = Deleted;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

    }
}
