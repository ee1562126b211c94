/*
 * Gathers the values for a price rate change: user name, password, user id, SID, two mode fields,
 * two rate strings and a list of integer ids. Every field is null until its setter runs, and
 * nothing here checks that any field is filled. The caller must set every value a receiver needs
 * before passing the object on.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * 修改上传体数据model
 */

public class UpdatePriceRateModel {

    private String UserName;
    /**
     * Password is held as a plain String, the same as the other fields.
     */
    private String Password;
    /**
     * ColorantPriceRate and StrPriceRate are kept as text; nothing here parses them or checks them
     * as numbers.
     */
    private String ColorantPriceRate;
    private String UserId;
    private String Mode;
    private String SID;
    private String ModeUniqueId;
    private String StrPriceRate;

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

    public String getColorantPriceRate() {
        return ColorantPriceRate;
    }

    public void setColorantPriceRate(String ColorantPriceRate) {
        this.ColorantPriceRate = ColorantPriceRate;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String Mode) {
        this.Mode = Mode;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getModeUniqueId() {
        return ModeUniqueId;
    }

    public void setModeUniqueId(String ModeUniqueId) {
        this.ModeUniqueId = ModeUniqueId;
    }

    public String getStrPriceRate() {
        return StrPriceRate;
    }

    public void setStrPriceRate(String StrPriceRate) {
        this.StrPriceRate = StrPriceRate;
    }

    /**
     * The getter returns the same list object that was set, so later changes to that list show
     * through this model.
     */
    private List<Integer> Ids;

    public List<Integer> getIds() {
        return Ids;
    }

    public void setIds(List<Integer> Ids) {
        this.Ids = Ids;
    }
}
