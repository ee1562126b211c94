/*
 * Carries the data for a colour-measurement report: identity and login strings, colour and vehicle
 * descriptions, formula details, target measurements and colorant lists. Colorants can be held two
 * ways: grouped by an int Lay value through the nested FormulaColorantList entries in
 * StrFormulaColorantList, or flat in FormulaColorant. These are separate fields and nothing here
 * keeps them in step. Every field is public, and each accessor only reads or assigns its field.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested FormulaColorantList implements Serializable; this outer class does not, so
 * passing a whole report to Java object serialization throws NotSerializableException.
 */
public class ColorMeasureReportBean {

    public String SID;
    public String Mode;
    public String ModeUniqueId;
    public String UserName;
    public String Password;
    public String ColorCode;
    public String Manufacturer;
    public String Auto;
    public String StandardCode;
    public String Brand;
    public String Product;
    public String SampleName;
    public String RGB;
    public String FormulaVersionDate;
    public String Remark;
    public String ReasonContent;

    /**
     * Each entry pairs one Lay number with its own colorant list; nothing checks for duplicates,
     * so two entries may carry the same Lay value.
     */
    public List<FormulaColorantList> StrFormulaColorantList;

    /**
     * Measurement resolves to this package's top-level type, not the class nested in
     * ColorMeasureSearchCommitBean, so a search request's TargetData list cannot be assigned here
     * without converting each entry.
     */
    public List<Measurement> TargetData;

    public List<FormulaColorantBean> FormulaColorant;

    public String getReasonContent() {
        return ReasonContent;
    }

    public void setReasonContent(String ReasonContent) {
        this.ReasonContent = ReasonContent;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }


    public List<FormulaColorantList> getStrFormulaColorantList() {
        return StrFormulaColorantList;
    }

    public void setStrFormulaColorantList(List<FormulaColorantList> StrFormulaColorantList) {
        this.StrFormulaColorantList = StrFormulaColorantList;
    }

    /**
     * Static, so it can be created without an outer bean. Serializable only lets Java
     * serialization succeed if the FormulaColorant list it holds, and every element in it, can be
     * serialized too.
     */
    public static class FormulaColorantList implements Serializable {
        /**
         * A primitive int, so an entry built without setLay reports Lay 0.
         */
        public int Lay;
        public List<FormulaColorantBean> FormulaColorant;

        public int getLay() {
            return Lay;
        }

        public void setLay(int lay) {
            Lay = lay;
        }

        public List<FormulaColorantBean> getFormulaColorant() {
            return FormulaColorant;
        }

        public void setFormulaColorant(List<FormulaColorantBean> formulaColorant) {
            FormulaColorant = formulaColorant;
        }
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

    public String getFormulaVersionDate() {
        return FormulaVersionDate;
    }

    public void setFormulaVersionDate(String FormulaVersionDate) {
        this.FormulaVersionDate = FormulaVersionDate;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    public String getRGB() {
        return RGB;
    }

    public void setRGB(String RGB) {
        this.RGB = RGB;
    }

    public String getSampleName() {
        return SampleName;
    }

    public void setSampleName(String SampleName) {
        this.SampleName = SampleName;
    }



    public List<Measurement> getTargetData() {
        return TargetData;
    }

    public void setTargetData(List<Measurement> TargetData) {
        this.TargetData = TargetData;
    }

    public List<FormulaColorantBean> getFormulaColorant() {
        return FormulaColorant;
    }

    public void setFormulaColorant(List<FormulaColorantBean> FormulaColorant) {
        this.FormulaColorant = FormulaColorant;
    }
}
