/*
 * ORMLite entity for the FormulaMaker table, holding a maker's name, phone, sex, shop, contact
 * details, remark, change hash and timestamps. Each @DatabaseField becomes a column named after
 * its field; DisableDelete and UserUniqueCode have no annotation, so they exist only in memory and
 * come back at their defaults after a load. Extending BaseDaoEnabled lets an instance create,
 * update, refresh or delete itself once a DAO has been set on it. Create and modify times are
 * stored as strings and converted to and from Date by DataTypeConvert in their accessors.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "FormulaMaker")
public class FormulaMaker extends BaseDaoEnabled<FormulaMaker, Integer> {


    public int getFormulaMakerId() {
        return FormulaMakerId;
    }

    public void setFormulaMakerId(int formulaMakerId) {
        FormulaMakerId = formulaMakerId;
    }

    public String getFormulaMakerName() {
        return FormulaMakerName;
    }

    public void setFormulaMakerName(String formulaMakerName) {
        FormulaMakerName = formulaMakerName;
    }

    public int getFormulaMakerSex() {
        return FormulaMakerSex;
    }

    public void setFormulaMakerSex(int formulaMakerSex) {
        FormulaMakerSex = formulaMakerSex;
    }

    public String getFormulaMakerPhone() {
        return FormulaMakerPhone;
    }

    public void setFormulaMakerPhone(String formulaMakerPhone) {
        FormulaMakerPhone = formulaMakerPhone;
    }


    public String getChangedHash() {
        return ChangedHash;
    }

    public void setChangedHash(String changedHash) {
        ChangedHash = changedHash;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    @DatabaseField
    private String ChangedHash;

    /**
     * Kept as a String so the column holds the text that DataTypeConvert produces; it has no
     * String accessors, only the Date ones further down.
     */
    @DatabaseField
    private String CreateTime;

    @DatabaseField
    private String ModifyTime;

    @DatabaseField
    private String Address;

    @DatabaseField
    private String Email;

    @DatabaseField
    private String CareerStartTime;

    @DatabaseField
    private String SocialAccount;

    @DatabaseField
    private String Remark;

    /**
     * Stored as a plain int, and no set of allowed codes is checked here.
     */
    @DatabaseField
    private int FormulaMakerSex;

    public boolean getDisableDelete() {
        return DisableDelete;
    }

    public void setDisableDelete(boolean disableDelete) {
        DisableDelete = disableDelete;
    }

    /**
     * Not a column: it is set only in memory and starts as false on every newly built instance,
     * including ones loaded from the table.
     */
    private boolean DisableDelete = false;

    @DatabaseField
    private String FormulaMakerName;
    @DatabaseField
    private String FormulaMakerPhone;
    @DatabaseField
    private int ShopId;

    public int getUserUniqueCode() {
        return UserUniqueCode;
    }

    public void setUserUniqueCode(int userUniqueCode) {
        UserUniqueCode = userUniqueCode;
    }

    /**
     * Not a column either, so it reads 0 on any instance loaded from the table.
     */
    private int UserUniqueCode;

    /**
     * Primary key supplied by the caller rather than generated, so it must be set before create,
     * and creating a second row with the same id conflicts with the existing one.
     */
    @DatabaseField(id = true)
    private int FormulaMakerId;

    /**
     * Converts on every call; the result, including for a null column value, depends wholly on
     * DataTypeConvert.stringToDate.
     */
    public Date getCreateTime() {
        return DataTypeConvert.stringToDate(CreateTime);
    }

    /**
     * The Date is turned into text when it is set, so the column keeps only what dateToString
     * writes.
     */
    public void setCreateTime(Date createTime) {
        CreateTime = DataTypeConvert.dateToString(createTime);
    }

    public Date getModifyTime() {
        return DataTypeConvert.stringToDate(ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        ModifyTime = DataTypeConvert.dateToString(modifyTime);
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCareerStartTime() {
        return CareerStartTime;
    }

    public void setCareerStartTime(String careerStartTime) {
        CareerStartTime = careerStartTime;
    }

    public String getSocialAccount() {
        return SocialAccount;
    }

    public void setSocialAccount(String socialAccount) {
        SocialAccount = socialAccount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Compares every field, persisted or not, so a loaded copy differs from an in-memory one whose
     * DisableDelete or UserUniqueCode was changed. Times compare as their stored text, so two
     * times match only when their strings are identical, and a null string matches only null. The
     * runtime class must match exactly, so a subclass instance never equals a FormulaMaker.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        FormulaMaker other = (FormulaMaker) o;
        if (Address == null) {
            if (other.Address != null)
                return false;
        } else if (!Address.equals(other.Address))
            return false;
        if (CareerStartTime == null) {
            if (other.CareerStartTime != null)
                return false;
        } else if (!CareerStartTime.equals(other.CareerStartTime))
            return false;
        if (ChangedHash == null) {
            if (other.ChangedHash != null)
                return false;
        } else if (!ChangedHash.equals(other.ChangedHash))
            return false;
        if (CreateTime == null) {
            if (other.CreateTime != null)
                return false;
        } else if (!CreateTime.equals(other.CreateTime))
            return false;
        if (DisableDelete != other.DisableDelete)
            return false;
        if (Email == null) {
            if (other.Email != null)
                return false;
        } else if (!Email.equals(other.Email))
            return false;
        if (FormulaMakerId != other.FormulaMakerId)
            return false;
        if (FormulaMakerName == null) {
            if (other.FormulaMakerName != null)
                return false;
        } else if (!FormulaMakerName.equals(other.FormulaMakerName))
            return false;
        if (FormulaMakerPhone == null) {
            if (other.FormulaMakerPhone != null)
                return false;
        } else if (!FormulaMakerPhone.equals(other.FormulaMakerPhone))
            return false;
        if (FormulaMakerSex != other.FormulaMakerSex)
            return false;
        if (ModifyTime == null) {
            if (other.ModifyTime != null)
                return false;
        } else if (!ModifyTime.equals(other.ModifyTime))
            return false;
        if (Remark == null) {
            if (other.Remark != null)
                return false;
        } else if (!Remark.equals(other.Remark))
            return false;
        if (ShopId != other.ShopId)
            return false;
        if (SocialAccount == null) {
            if (other.SocialAccount != null)
                return false;
        } else if (!SocialAccount.equals(other.SocialAccount))
            return false;
        // The last comparison is returned directly instead of being tested and then falling
        // through to true.
        return UserUniqueCode == other.UserUniqueCode;
    }
}
