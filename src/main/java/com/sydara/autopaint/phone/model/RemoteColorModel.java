/*
 * Holds one color formula record as plain mutable fields: identifiers, login credentials, brand,
 * color code, product, platform, layer number, formula version, can amount and unit, and a list of
 * RemoteColorant entries. It has no logic beyond getters and setters. Many field names match
 * RemoteColorMatchBean.DataBean, but SID, Mode and ModeUniqueId are Strings here and CanAmount is
 * a boxed Double.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class RemoteColorModel {
    // 终端机编号
    private String SID;
    private String Mode;
    /**
     * Mode and ModeUniqueId have no checks, so any string, including empty or null, is stored as
     * given.
     */
    private String ModeUniqueId;
    //  The user id of access system
    private String UserName;
    //  The password of user
    private String Password;
    //  Shop brand name
    private String OriginalBrandName;
    private String InnerColorCode;
    private String OriginalProductName;
    /**
     * Platform and LayNumber are primitives, so they read 0 when never set.
     */
    private int Platform;
    private int LayNumber;
    private String FormulaVersion;
    /**
     * Boxed Double, so it can be null; unboxing a null into a primitive, as in double d =
     * getCanAmount(), throws NullPointerException.
     */
    private Double CanAmount;
    private String CanUnit;

    /**
     * Null until setQueueColorantSet is called, and the getter returns this same list reference.
     */
    private List<RemoteColorant> QueueColorantSet;


    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getModeUniqueId() {
        return ModeUniqueId;
    }

    public void setModeUniqueId(String modeUniqueId) {
        ModeUniqueId = modeUniqueId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getOriginalBrandName() {
        return OriginalBrandName;
    }

    public void setOriginalBrandName(String originalBrandName) {
        OriginalBrandName = originalBrandName;
    }

    public String getInnerColorCode() {
        return InnerColorCode;
    }

    public void setInnerColorCode(String innerColorCode) {
        InnerColorCode = innerColorCode;
    }

    public String getOriginalProductName() {
        return OriginalProductName;
    }

    public void setOriginalProductName(String originalProductName) {
        OriginalProductName = originalProductName;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public int getLayNumber() {
        return LayNumber;
    }

    public void setLayNumber(int layNumber) {
        LayNumber = layNumber;
    }

    public String getFormulaVersion() {
        return FormulaVersion;
    }

    public void setFormulaVersion(String formulaVersion) {
        FormulaVersion = formulaVersion;
    }

    public Double getCanAmount() {
        return CanAmount;
    }

    public void setCanAmount(Double canAmount) {
        CanAmount = canAmount;
    }

    public String getCanUnit() {
        return CanUnit;
    }

    public void setCanUnit(String canUnit) {
        CanUnit = canUnit;
    }

    public List<RemoteColorant> getQueueColorantSet() {
        return QueueColorantSet;
    }

    public void setQueueColorantSet(List<RemoteColorant> queueColorantSet) {
        QueueColorantSet = queueColorantSet;
    }
}
