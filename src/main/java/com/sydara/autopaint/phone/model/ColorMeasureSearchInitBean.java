/*
 * Models the reply that sets up a colour search: a success flag with an error code and message,
 * brand and product ids as int, five boxed Double values, and five option lists. Four of those
 * lists hold nested beans (BrandSetBean, ProductSetBean, ColorTypeSetBean and MfrListBean) that
 * declare the same five fields and accessors yet are separate types; the fifth list holds
 * MeasurePettyCoatSet. Every accessor only returns or assigns its private field, so unset object
 * fields read null and unset primitives read 0 or false.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ColorMeasureSearchInitBean {

    /**
     * Defaults to false, so a reply with nothing set reads as failed.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Primitive ints, so a missing id reads 0. They are int here but String in
     * ColorMeasureSearchCommitBean.
     */
    private int BrandId;
    private int ProductId;
    /**
     * Boxed Double, so each of these five can be null; comparing or unboxing one, as in
     * getDiffValueGreen() > 1.0, throws NullPointerException when it was never set.
     */
    private Double AfterMeritValue;
    private Double DiffValueGreen;
    private Double DiffValueYellow;
    private Double AfterDiffValueGreen;
    private Double AfterDiffValueYellow;
    /**
     * Each list's element type is its own nested class, so a List<BrandSetBean> cannot be passed
     * where a List<ProductSetBean> is expected, even though the entries hold the same fields.
     */
    private List<BrandSetBean> BrandSet;
    private List<ProductSetBean> ProductSet;
    private List<ColorTypeSetBean> ColorTypeSet;
    private List<MfrListBean> MfrList;
    /**
     * MeasurePettyCoatSet is not nested here, unlike the other four element types; with only
     * java.util.List imported, it resolves to a type in this package.
     */
    private List<MeasurePettyCoatSet> PettyCoatSet;

    public Double getAfterMeritValue() {
        return AfterMeritValue;
    }

    public void setAfterMeritValue(Double afterMeritValue) {
        AfterMeritValue = afterMeritValue;
    }

    public Double getDiffValueGreen() {
        return DiffValueGreen;
    }

    public void setDiffValueGreen(Double diffValueGreen) {
        DiffValueGreen = diffValueGreen;
    }

    public Double getDiffValueYellow() {
        return DiffValueYellow;
    }

    public void setDiffValueYellow(Double diffValueYellow) {
        DiffValueYellow = diffValueYellow;
    }
    public Double getAfterDiffValueGreen() {
        return AfterDiffValueGreen;
    }

    public void setAfterDiffValueGreen(Double afterDiffValueGreen) {
        AfterDiffValueGreen = afterDiffValueGreen;
    }

    public Double getAfterDiffValueYellow() {
        return AfterDiffValueYellow;
    }

    public void setAfterDiffValueYellow(Double afterDiffValueYellow) {
        AfterDiffValueYellow = afterDiffValueYellow;
    }
    public List<MeasurePettyCoatSet> getPettyCoatSet() {
        return PettyCoatSet;
    }

    public void setPettyCoatSet(List<MeasurePettyCoatSet> pettyCoatSet) {
        PettyCoatSet = pettyCoatSet;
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

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public List<BrandSetBean> getBrandSet() {
        return BrandSet;
    }

    public void setBrandSet(List<BrandSetBean> BrandSet) {
        this.BrandSet = BrandSet;
    }

    public List<ProductSetBean> getProductSet() {
        return ProductSet;
    }

    public void setProductSet(List<ProductSetBean> ProductSet) {
        this.ProductSet = ProductSet;
    }

    public List<ColorTypeSetBean> getColorTypeSet() {
        return ColorTypeSet;
    }

    public void setColorTypeSet(List<ColorTypeSetBean> ColorTypeSet) {
        this.ColorTypeSet = ColorTypeSet;
    }

    public List<MfrListBean> getMfrList() {
        return MfrList;
    }

    public void setMfrList(List<MfrListBean> MfrList) {
        this.MfrList = MfrList;
    }

    /**
     * Static nested, so it can be created without an outer instance. It has the same five fields
     * as the other three nested beans, but a field added to or changed in one is not carried over
     * to the others.
     */
    public static class BrandSetBean {

        /**
         * id and sum are primitives, so an entry without them reads 0, while describes and
         * describes2 stay null until set.
         */
        private int id;
        private String describes;
        private String describes2;
        private int sum;
        /**
         * Unlike the other fields in this class, this one starts with a capital letter, and its
         * accessors keep that name as getInnerColorId and setInnerColorId.
         */
        private int InnerColorId;

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getDescribes2() {
            return describes2;
        }

        public void setDescribes2(String describes2) {
            this.describes2 = describes2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }
    }

    /**
     * Same layout as BrandSetBean but a distinct type, so turning one into the other means copying
     * all five values through the accessors.
     */
    public static class ProductSetBean {

        private int id;
        private String describes;
        private String describes2;
        private int sum;
        private int InnerColorId;

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getDescribes2() {
            return describes2;
        }

        public void setDescribes2(String describes2) {
            this.describes2 = describes2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }
    }

    /**
     * Another copy of the same five-field layout, kept as its own type for the ColorTypeSet list;
     * it has no link to the other three.
     */
    public static class ColorTypeSetBean {

        private int id;
        private String describes;
        private String describes2;
        private int sum;
        private int InnerColorId;

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getDescribes2() {
            return describes2;
        }

        public void setDescribes2(String describes2) {
            this.describes2 = describes2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }
    }

    /**
     * The last of the four same-shaped beans, used for the MfrList entries; like the others, its
     * ints default to 0 and its strings to null.
     */
    public static class MfrListBean {

        private int id;
        private String describes;
        private String describes2;
        private int sum;
        private int InnerColorId;

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getDescribes2() {
            return describes2;
        }

        public void setDescribes2(String describes2) {
            this.describes2 = describes2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }
    }
}
