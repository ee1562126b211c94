/*
 * Gathers what one submission of a custom formula carries: flat string fields for session,
 * account, vehicle, colour, customer, maker, year range, image and platform, plus nested colorant
 * amounts. Callers fill it through the setters in any order; none of them validates or converts,
 * so every scalar stays a String or null exactly as given. The colorants are kept as a list of
 * lists of ColorantsSubmit.FormulaColorants, so one submission can carry several groups of
 * colorant entries.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class CustomFormulaAddSubmitModel {

    /**
     * Every scalar field is a String, ids included, so numeric-looking values such as
     * ManufacturerId or OwnColorId are kept as text and any parsing is left to the code that reads
     * them.
     */
    private String Source;
    private String SID;
    private String Mode;
    private String UserName;
    private String Password;
    private String AutoName;
    private String BrandName;
    private String ColorCode;
    private String ColorDescription;
    private String ColorGroupName;
    private String ColorTypeName;
    private String Manufacturer;
    private String ProductName;
    private String RGB;
    private String CustomerName;
    private String CustomerId;
    private String FormulaMakerId;
    private String FormulaMakerName;
    /**
     * YearFirst and YearLast are independent text values; nothing here checks that either parses
     * as a number or that YearFirst comes before YearLast.
     */
    private String YearFirst;
    private String YearLast;
    private String OriginalAutoName;
    private String OriginalManufacturer;
    private String ManufacturerId;
    private String Img;
    private String Platform;
    private String OwnColorId;
    private String ModeUniqueId;
    /**
     * The outer list holds groups and each inner list holds the FormulaColorants of one group; the
     * field nests the FormulaColorants type directly rather than ColorantsSubmit objects, so a
     * ColorantsSubmit must be unwrapped with its getColorants before its list can be added here.
     * An empty outer list and a null field are different states.
     */
    private List<List<ColorantsSubmit.FormulaColorants>> Colorants;

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String Mode) {
        this.Mode = Mode;
    }

    public String getModeUniqueId() {
        return ModeUniqueId;
    }

    public void setModeUniqueId(String ModeUniqueId) {
        this.ModeUniqueId = ModeUniqueId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getAutoName() {
        return AutoName;
    }

    public void setAutoName(String AutoName) {
        this.AutoName = AutoName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    public String getColorDescription() {
        return ColorDescription;
    }

    public void setColorDescription(String ColorDescription) {
        this.ColorDescription = ColorDescription;
    }

    public String getColorGroupName() {
        return ColorGroupName;
    }

    public void setColorGroupName(String ColorGroupName) {
        this.ColorGroupName = ColorGroupName;
    }

    public String getColorTypeName() {
        return ColorTypeName;
    }

    public void setColorTypeName(String ColorTypeName) {
        this.ColorTypeName = ColorTypeName;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String Manufacturer) {
        this.Manufacturer = Manufacturer;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getRGB() {
        return RGB;
    }

    public void setRGB(String RGB) {
        this.RGB = RGB;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getFormulaMakerId() {
        return FormulaMakerId;
    }

    public void setFormulaMakerId(String FormulaMakerId) {
        this.FormulaMakerId = FormulaMakerId;
    }

    public String getFormulaMakerName() {
        return FormulaMakerName;
    }

    public void setFormulaMakerName(String FormulaMakerName) {
        this.FormulaMakerName = FormulaMakerName;
    }

    public String getYearFirst() {
        return YearFirst;
    }

    public void setYearFirst(String YearFirst) {
        this.YearFirst = YearFirst;
    }

    public String getYearLast() {
        return YearLast;
    }

    public void setYearLast(String YearLast) {
        this.YearLast = YearLast;
    }

    public String getOriginalAutoName() {
        return OriginalAutoName;
    }

    public void setOriginalAutoName(String OriginalAutoName) {
        this.OriginalAutoName = OriginalAutoName;
    }

    public String getOriginalManufacturer() {
        return OriginalManufacturer;
    }

    public void setOriginalManufacturer(String OriginalManufacturer) {
        this.OriginalManufacturer = OriginalManufacturer;
    }

    public String getManufacturerId() {
        return ManufacturerId;
    }

    public void setManufacturerId(String ManufacturerId) {
        this.ManufacturerId = ManufacturerId;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String Platform) {
        this.Platform = Platform;
    }

    public String getOwnColorId() {
        return OwnColorId;
    }

    public void setOwnColorId(String OwnColorId) {
        this.OwnColorId = OwnColorId;
    }

    /**
     * Returns the stored reference itself, so adding a group to the returned list changes this
     * bean's colorants directly.
     */
    public List<List<ColorantsSubmit.FormulaColorants>> getColorants() {
        return Colorants;
    }

    public void setColorants(List<List<ColorantsSubmit.FormulaColorants>> Colorants) {
        this.Colorants = Colorants;
    }

    /**
     * Wraps a single flat list of FormulaColorants, one nesting level below the list of lists held
     * by the outer Colorants field.
     */
    public static class ColorantsSubmit {
        private List<FormulaColorants> Colorants;

        public List<FormulaColorants> getColorants() {
            return Colorants;
        }

        /**
         * The parameter is lowercase, so the bare assignment reaches the field only because Java
         * names are case-sensitive; renaming the parameter to Colorants would turn this into a
         * self-assignment unless this. is added.
         */
        public void setColorants(List<FormulaColorants> colorants) {
            Colorants = colorants;
        }

        public static class FormulaColorants {
            /**
             * Amount is a boxed Double, unlike the String fields beside it, so it may be null;
             * unboxing a null Amount into a double throws NullPointerException.
             */
            private Double Amount;
            private String ColorantCode;
            /**
             * PasteCount is a String, not a number, so a count arrives as text and must be parsed
             * by whoever needs its numeric value.
             */
            private String PasteCount;
            private String ColorantName;


            public Double getAmount() {
                return Amount;
            }

            public void setAmount(Double amount) {
                Amount = amount;
            }

            public String getColorantCode() {
                return ColorantCode;
            }

            public void setColorantCode(String colorantCode) {
                ColorantCode = colorantCode;
            }

            public String getPasteCount() {
                return PasteCount;
            }

            public void setPasteCount(String pasteCount) {
                PasteCount = pasteCount;
            }

            public String getColorantName() {
                return ColorantName;
            }

            public void setColorantName(String colorantName) {
                ColorantName = colorantName;
            }
        }
    }
}
