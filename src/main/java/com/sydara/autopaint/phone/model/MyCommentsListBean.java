/*
 * Holds a reply in three levels: the outer bean with its success flag, error code and message; a
 * Data record with TotalCount and a Datas list; and DatasBean entries with shop, brand, product,
 * color code, formula, content, contact, car, image, time, original brand and product, and part
 * fields. Values go in only through setters and come out through getters; nothing here computes or
 * checks them. No constructor is declared, so unset Strings are null and ints are 0. To reach an
 * entry, a caller goes through getData() and then getDatas(), and either may return null.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class MyCommentsListBean {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;

    /**
     * Data is a single object rather than a list; the list sits one level down in Data.Datas, so
     * the count and the entries travel together in one object.
     */
    private DataBean Data;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public Object getErrorCode() {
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * TotalCount is not tied to Datas.size(): a bean may report 40 while Datas holds 20 entries,
     * or may hold a nonzero count with Datas still null.
     */
    public static class DataBean {
        private int TotalCount;

        /**
         * Set and returned as the same reference with no copy, so edits to the list returned by
         * getDatas change this bean.
         */
        private List<DatasBean> Datas;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DatasBean> getDatas() {
            return Datas;
        }

        public void setDatas(List<DatasBean> Datas) {
            this.Datas = Datas;
        }

        /**
         * Id is a String while ShopId and FormulaResult are ints, so an entry with no Id reads as
         * null, but one with no ShopId or FormulaResult reads as 0 and cannot be told apart from a
         * stored zero.
         */
        public static class DatasBean {
            private String Id;
            private int ShopId;
            private String ShopCode;
            private String ShopName;
            private String Brand;
            private String Product;
            private String ColorCode;
            private String FormulaVersionDate;
            /**
             * Stored as a bare int with no constants or range check in this class, so any int is
             * accepted and callers give the values their meaning.
             */
            private int FormulaResult;
            private String Content;
            private String Contract;
            private String CarNumber;
            private String Model;
            private String ImageURL;
            private String Time;
            private String OriginalBrand;
            private String OriginalProduct;
            private String AutoParts;
            private String PartImageURL;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            /**
             * The AutoParts and PartImageURL accessors come before the others, out of field order;
             * method order has no effect on behaviour.
             */
            public String getAutoParts() {
                return AutoParts;
            }

            public void setAutoParts(String AutoParts) {
                this.AutoParts = AutoParts;
            }

            public String getPartImageURL() {
                return PartImageURL;
            }

            public void setPartImageURL(String PartImageURL) {
                this.PartImageURL = PartImageURL;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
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

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public String getProduct() {
                return Product;
            }

            public void setProduct(String Product) {
                this.Product = Product;
            }

            public String getColorCode() {
                return ColorCode;
            }

            public void setColorCode(String ColorCode) {
                this.ColorCode = ColorCode;
            }

            public String getFormulaVersionDate() {
                return FormulaVersionDate;
            }

            public void setFormulaVersionDate(String FormulaVersionDate) {
                this.FormulaVersionDate = FormulaVersionDate;
            }

            public int getFormulaResult() {
                return FormulaResult;
            }

            public void setFormulaResult(int FormulaResult) {
                this.FormulaResult = FormulaResult;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getContract() {
                return Contract;
            }

            public void setContract(String Contract) {
                this.Contract = Contract;
            }

            public String getCarNumber() {
                return CarNumber;
            }

            public void setCarNumber(String CarNumber) {
                this.CarNumber = CarNumber;
            }

            public String getModel() {
                return Model;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public String getImageURL() {
                return ImageURL;
            }

            public void setImageURL(String ImageURL) {
                this.ImageURL = ImageURL;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getOriginalBrand() {
                return OriginalBrand;
            }

            public void setOriginalBrand(String OriginalBrand) {
                this.OriginalBrand = OriginalBrand;
            }

            public String getOriginalProduct() {
                return OriginalProduct;
            }

            public void setOriginalProduct(String OriginalProduct) {
                this.OriginalProduct = OriginalProduct;
            }
        }
    }
}
