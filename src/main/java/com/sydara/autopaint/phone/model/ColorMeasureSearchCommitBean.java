/*
 * Holds the request for a colour search: login strings, String ids for brand, product, colour type
 * and manufacturer, further filter strings, and a list of target measurements. The class declares
 * its own nested Measurement type, which carries an int Angle, a DiffuseCoarseness string, five
 * float readings and a list of raw strings. All fields are public, and each accessor only reads or
 * assigns its field, with no checks.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ColorMeasureSearchCommitBean {

    public String SID;
    public String Mode;
    public String ModeUniqueId;
    public String UserName;
    public String Password;
    /**
     * The ids are Strings here, whereas ColorMeasureSearchInitBean holds BrandId and ProductId as
     * int. A value moved across must be converted, for example 12 becomes "12" through
     * String.valueOf.
     */
    public String BrandId;
    public String ProductID;
    public String ColorTypeID;
    public String ManufactID;
    public String MeasureType;
    public String StandColorCode;

    public String PettyCoatId;
    public String IsSold;
    public String Particle;
    /**
     * Inside this class, Measurement names the nested class declared below, which shadows the
     * package's top-level Measurement. As a result, this list cannot be used in place of
     * ColorMeasureReportBean's TargetData list.
     */
    public List<Measurement> TargetData;

    public String getIsSold() {
        return IsSold;
    }

    public void setIsSold(String isSold) {
        IsSold = isSold;
    }
    public String getPettyCoatId() {
        return PettyCoatId;
    }

    public void setPettyCoatId(String pettyCoatId) {
        PettyCoatId = pettyCoatId;
    }

    public String getParticle() {
        return Particle;
    }

    public void setParticle(String particle) {
        Particle = particle;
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

    public String getStandColorCode() {
        return StandColorCode;
    }

    public void setStandColorCode(String StandColorCode) {
        this.StandColorCode = StandColorCode;
    }

    public String getManufactID() {
        return ManufactID;
    }

    public void setManufactID(String ManufactID) {
        this.ManufactID = ManufactID;
    }

    public String getColorTypeID() {
        return ColorTypeID;
    }

    public void setColorTypeID(String ColorTypeID) {
        this.ColorTypeID = ColorTypeID;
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

    /**
     * Static, so it can be created without an outer instance, as new
     * ColorMeasureSearchCommitBean.Measurement().
     */
    public static class Measurement{

        /**
         * The Angle accessors come before the field they use; Java allows a method to refer to a
         * field declared later in the class body.
         */
        public int getAngle() {
            return Angle;
        }

        public void setAngle(int angle) {
            Angle = angle;
        }


        /**
         * Raw entries kept as strings; nothing here parses them or ties them to the float fields.
         */
        public List<String> MeasureData;

        /**
         * Primitive, so an entry built without setAngle reports angle 0, and its five floats
         * likewise read 0.0 until set.
         */
        public int Angle;
        public String DiffuseCoarseness;
        public float L;
        public float A;
        public float B;
        public float C;
        public float H;

        public String getDiffuseCoarseness() {
            return DiffuseCoarseness;
        }

        public void setDiffuseCoarseness(String diffuseCoarseness) {
            DiffuseCoarseness = diffuseCoarseness;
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

        public void setC(float c) {
            C = c;
        }

        public float getH() {
            return H;
        }

        public void setH(float h) {
            H = h;
        }

        public List<String> getMeasureData() {
            return MeasureData;
        }

        public void setMeasureData(List<String> measureData) {
            MeasureData = measureData;
        }

}
}
