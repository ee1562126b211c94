/*
 * Gathers the values sent when a formula is submitted: inner color, login and mode values, brand,
 * product and measure type, formula type, flag, version date, layer count, and a list of
 * Measurement targets. Every scalar is a String, including values that other classes in this
 * package hold as int or double, so callers turn numbers into text before setting them. The fields
 * are public, so direct writes and setters reach the same storage, and neither path checks
 * anything.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * 配方提交前提交的数据
 */
public class ColorMeasureXiuZhengCommitBean {

    /**
     * Public, like every field here, so code may bypass the setters. The accessors add no checks.
     */
    public String IsSold;
    public String InnerColorCode;
    public String InnerColorId;
    public String SID;
    public String Mode;
    public String ModeUniqueId;
    public String UserName;
    public String Password;
    public String BrandId;
    public String ProductID;
    public String MeasureType;

    /**
     * A String here, while the search result DataBean holds FormulaType as an int. Passing 2
     * across therefore means storing "2".
     */
    public String FormulaType;
    /**
     * A String, while the search result keeps this flag as a double. String.valueOf(1.0) gives
     * "1.0" rather than "1", so how the double is formatted decides the text that gets stored.
     */
    public String OldColorFlag;
    public String VersionDate;

    /**
     * Text as well. No numeric range is checked.
     */
    public String LayNumber;
    /**
     * Stored by reference and null until set. setTargetData keeps the caller's list object rather
     * than a copy.
     */
    public List<Measurement> TargetData;

    public String getIsSold() {
        return IsSold;
    }

    /**
     * The parameter is lower-case, so the bare assignment writes the field. The same applies to
     * the other setters that omit "this."
     */
    public void setIsSold(String isSold) {
        IsSold = isSold;
    }
    public String getFormulaType() {
        return FormulaType;
    }

    public void setFormulaType(String formulaType) {
        FormulaType = formulaType;
    }

    public String getOldColorFlag() {
        return OldColorFlag;
    }

    public void setOldColorFlag(String oldColorFlag) {
        OldColorFlag = oldColorFlag;
    }

    public String getLayNumber() {
        return LayNumber;
    }

    public void setLayNumber(String layNumber) {
        LayNumber = layNumber;
    }

    public String getVersionDate() {
        return VersionDate;
    }

    public void setVersionDate(String versionDate) {
        VersionDate = versionDate;
    }
    public String getInnerColorCode() {
        return InnerColorCode;
    }

    public void setInnerColorCode(String InnerColorCode) {
        this.InnerColorCode = InnerColorCode;
    }

    public String getInnerColorId() {
        return InnerColorId;
    }

    public void setInnerColorId(String InnerColorId) {
        this.InnerColorId = InnerColorId;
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

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public String getMeasureType() {
        return MeasureType;
    }

    public void setMeasureType(String MeasureType) {
        this.MeasureType = MeasureType;
    }

    public List<Measurement> getTargetData() {
        return TargetData;
    }

    public void setTargetData(List<Measurement> TargetData) {
        this.TargetData = TargetData;
    }
}
