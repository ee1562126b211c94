/*
 * Holds the values for one colour-measurement upload as a single flat object: identity and login
 * strings, colour and vehicle description strings, five float readings, an RGB string and a list
 * of Measurement entries. Every field is public and also has a getter and setter that only read or
 * assign it, so direct access and the accessors always see the same value. Nothing here validates,
 * converts or copies data, so what a caller sets is exactly what is held.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ColorMeasureOriginUploadBean {

    /**
     * String fields start as null and stay null until set, and the setters accept null, so a
     * consumer must treat any of them as possibly absent.
     */
    public String SID;
    public String Mode;
    public String ModeUniqueId;
    public String UserName;
    public String Password;
    public String ColorCode;
    public String Manufacturer;
    public String Auto;
    public String StandardCode;
    public String CarNumber;
    public String Contact;
    public String Remark;
    public String DataSource;
    public String Platform;
    public String WorkName;
    /**
     * These five are primitive floats that start at 0, so an unset reading and a reading of
     * exactly 0.0 look the same; a caller that must tell them apart has to track that itself.
     */
    public float L;
    public float A;
    public float B;
    public float C;
    public float H;
    public String RGB;



    /**
     * Measurement here is the top-level type of this package, not the nested
     * ColorMeasureSearchCommitBean.Measurement, so entries of that nested class cannot be put in
     * this list.
     */
    public List<Measurement> MeasurementLst;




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
    public String getWorkName() {
        return WorkName;
    }

    public void setWorkName(String WorkName) {
        this.WorkName = WorkName;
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

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String CarNumber) {
        this.CarNumber = CarNumber;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String DataSource) {
        this.DataSource = DataSource;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String Platform) {
        this.Platform = Platform;
    }

    public float getL() {
        return L;
    }

    public void setL(float L) {
        this.L = L;
    }

    public float getA() {
        return A;
    }

    public void setA(float A) {
        this.A = A;
    }

    public float getB() {
        return B;
    }

    public void setB(float B) {
        this.B = B;
    }

    public float getC() {
        return C;
    }

    public void setC(float C) {
        this.C = C;
    }

    public float getH() {
        return H;
    }

    public void setH(float H) {
        this.H = H;
    }


    public List<Measurement> getMeasurementLst() {
        return MeasurementLst;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list, whether made
     * through the caller's reference or through getMeasurementLst, show up in this bean.
     */
    public void setMeasurementLst(List<Measurement> MeasurementLst) {
        this.MeasurementLst = MeasurementLst;
    }


}
