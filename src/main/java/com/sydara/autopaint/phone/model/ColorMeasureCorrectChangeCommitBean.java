/*
 * Groups session, mode, credential, unit, layer and amount values, all as strings, together with a
 * list of colorant entries. Every field is public and also has a getter and a setter, so direct
 * field writes and setter calls reach the same storage.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ColorMeasureCorrectChangeCommitBean {
    /**
     * Because the fields are public, code may skip the accessors. The accessors do nothing beyond
     * a plain read or write.
     */
    public String SID;
    public String Mode;
    public String ModeUniqueId;
    public String UserName;
    public String Password;
    public String UnitName;
    /**
     * LayNumber and Amount are strings, so any numeric formatting or parsing belongs to the code
     * that fills or reads them.
     */
    public String LayNumber;
    public String Amount;
    public List<FormulaColorantBean> ColorantLst;

    public String getSID() {
        return SID;
    }

    public void setSID(String value) {
        this.SID = value;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String value) {
        this.Mode = value;
    }

    public String getModeUniqueId() {
        return ModeUniqueId;
    }

    public void setModeUniqueId(String value) {
        this.ModeUniqueId = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String value) {
        this.Password = value;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String value) {
        this.UnitName = value;
    }

    public String getLayNumber() {
        return LayNumber;
    }

    public void setLayNumber(String value) {
        this.LayNumber = value;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String value) {
        this.Amount = value;
    }

    public List<FormulaColorantBean> getColorantLst() {
        return ColorantLst;
    }

    public void setColorantLst(List<FormulaColorantBean> value) {
        this.ColorantLst = value;
    }
}
