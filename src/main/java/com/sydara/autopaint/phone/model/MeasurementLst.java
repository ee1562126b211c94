/*
 * Holds one measurement row as private fields with getter and setter pairs. There are seven int
 * fields (BMAId, Angle, BMMeasurementId, DataFlag, ColorID, FormulaType, DiffuseCoarseness) and
 * six String fields (InnercolorCode, VersionDate, MeasurementType, PaintTypeCode, MeasureData,
 * DiffuseCoarseness2). There are also 31 doubles from BMAR400 to BMAR700 in steps of 10, plus five
 * doubles L, A, B, C and H. Unlike Measurement, every field here is private. DiffuseCoarseness is
 * an int with a separate String twin, and MeasureData is one String rather than a list. No
 * accessor validates or derives anything.
 */
package com.sydara.autopaint.phone.model;

public class MeasurementLst {


    /**
     * The int IDs and flags default to 0. A row that never had them set cannot be told apart from
     * one whose ID really is 0.
     */
    private int BMAId;
    private int Angle;
    private int BMMeasurementId;
    private int DataFlag;
    private int ColorID;
    private String InnercolorCode;
    /**
     * Kept as text with no date parsing. Comparing or sorting rows by this value needs the caller
     * to parse it first.
     */
    private String VersionDate;
    private String MeasurementType;
    private String PaintTypeCode;
    /**
     * A single String here, whereas Measurement holds a list of strings. Splitting it into
     * separate values is left to the caller.
     */
    private String MeasureData;
    private int FormulaType;
    /**
     * The int DiffuseCoarseness and the String DiffuseCoarseness2 are independent. Setting one
     * never updates the other, so they can disagree.
     */
    private int DiffuseCoarseness;
    private String DiffuseCoarseness2;
    private double L;
    private double A;
    private double B;
    private double C;
    private double H;

    /**
     * In this class each setter comes before its getter. The order has no effect on behaviour.
     */
    public void setBMAId(int BMAId){
        this.BMAId = BMAId;
    }
    public int getBMAId(){
        return BMAId;
    }

    public void setAngle(int Angle){
        this.Angle = Angle;
    }
    public int getAngle(){
        return Angle;
    }

    public void setBMMeasurementId(int BMMeasurementId){
        this.BMMeasurementId = BMMeasurementId;
    }
    public int getBMMeasurementId(){
        return BMMeasurementId;
    }

    public void setDataFlag(int DataFlag){
        this.DataFlag = DataFlag;
    }
    public int getDataFlag(){
        return DataFlag;
    }

    public void setColorID(int ColorID){
        this.ColorID = ColorID;
    }
    public int getColorID(){
        return ColorID;
    }

    public void setInnercolorCode(String InnercolorCode){
        this.InnercolorCode = InnercolorCode;
    }
    public String getInnercolorCode(){
        return InnercolorCode;
    }

    public void setVersionDate(String VersionDate){
        this.VersionDate = VersionDate;
    }
    public String getVersionDate(){
        return VersionDate;
    }

    public void setMeasurementType(String MeasurementType){
        this.MeasurementType = MeasurementType;
    }
    public String getMeasurementType(){
        return MeasurementType;
    }

    public void setPaintTypeCode(String PaintTypeCode){
        this.PaintTypeCode = PaintTypeCode;
    }
    public String getPaintTypeCode(){
        return PaintTypeCode;
    }

    public void setMeasureData(String MeasureData){
        this.MeasureData = MeasureData;
    }
    public String getMeasureData(){
        return MeasureData;
    }

    public void setFormulaType(int FormulaType){
        this.FormulaType = FormulaType;
    }
    public int getFormulaType(){
        return FormulaType;
    }

    /**
     * Changes only the int field. A caller who also relies on DiffuseCoarseness2 must set it
     * separately through setDiffuseCoarseness2.
     */
    public void setDiffuseCoarseness(int DiffuseCoarseness){
        this.DiffuseCoarseness = DiffuseCoarseness;
    }
    public int getDiffuseCoarseness(){
        return DiffuseCoarseness;
    }

    /**
     * May be null or hold any text. Nothing ties its content to the int DiffuseCoarseness.
     */
    public void setDiffuseCoarseness2(String DiffuseCoarseness2){
        this.DiffuseCoarseness2 = DiffuseCoarseness2;
    }
    public String getDiffuseCoarseness2(){
        return DiffuseCoarseness2;
    }

    /**
     * The same 31 names from 400 to 700 as in Measurement, with the same 0.0 default for an unset
     * entry. They are not grouped in an array, so each entry is reached only through its own
     * accessor.
     */
    private double BMAR400;
    private double BMAR410;
    private double BMAR420;
    private double BMAR430;
    private double BMAR440;
    private double BMAR450;
    private double BMAR460;
    private double BMAR470;
    private double BMAR480;
    private double BMAR490;
    private double BMAR500;
    private double BMAR510;
    private double BMAR520;
    private double BMAR530;
    private double BMAR540;
    private double BMAR550;
    private double BMAR560;
    private double BMAR570;
    private double BMAR580;
    private double BMAR590;
    private double BMAR600;
    private double BMAR610;
    private double BMAR620;
    private double BMAR630;
    private double BMAR640;
    private double BMAR650;
    private double BMAR660;
    private double BMAR670;
    private double BMAR680;
    private double BMAR690;
    private double BMAR700;


    /**
     * Stores the value as given, with no range check, so negative or very large doubles are kept
     * unchanged.
     */
    public void setBMAR400(double BMAR400){
        this.BMAR400 = BMAR400;
    }
    public double getBMAR400(){
        return BMAR400;
    }

    public void setBMAR410(double BMAR410){
        this.BMAR410 = BMAR410;
    }
    public double getBMAR410(){
        return BMAR410;
    }

    public void setBMAR420(double BMAR420){
        this.BMAR420 = BMAR420;
    }
    public double getBMAR420(){
        return BMAR420;
    }

    public void setBMAR430(double BMAR430){
        this.BMAR430 = BMAR430;
    }
    public double getBMAR430(){
        return BMAR430;
    }

    public void setBMAR440(double BMAR440){
        this.BMAR440 = BMAR440;
    }
    public double getBMAR440(){
        return BMAR440;
    }

    public void setBMAR450(double BMAR450){
        this.BMAR450 = BMAR450;
    }
    public double getBMAR450(){
        return BMAR450;
    }

    public void setBMAR460(double BMAR460){
        this.BMAR460 = BMAR460;
    }
    public double getBMAR460(){
        return BMAR460;
    }

    public void setBMAR470(double BMAR470){
        this.BMAR470 = BMAR470;
    }
    public double getBMAR470(){
        return BMAR470;
    }

    public void setBMAR480(double BMAR480){
        this.BMAR480 = BMAR480;
    }
    public double getBMAR480(){
        return BMAR480;
    }

    public void setBMAR490(double BMAR490){
        this.BMAR490 = BMAR490;
    }
    public double getBMAR490(){
        return BMAR490;
    }

    public void setBMAR500(double BMAR500){
        this.BMAR500 = BMAR500;
    }
    public double getBMAR500(){
        return BMAR500;
    }

    public void setBMAR510(double BMAR510){
        this.BMAR510 = BMAR510;
    }
    public double getBMAR510(){
        return BMAR510;
    }

    public void setBMAR520(double BMAR520){
        this.BMAR520 = BMAR520;
    }
    public double getBMAR520(){
        return BMAR520;
    }

    public void setBMAR530(double BMAR530){
        this.BMAR530 = BMAR530;
    }
    public double getBMAR530(){
        return BMAR530;
    }

    public void setBMAR540(double BMAR540){
        this.BMAR540 = BMAR540;
    }
    public double getBMAR540(){
        return BMAR540;
    }

    public void setBMAR550(double BMAR550){
        this.BMAR550 = BMAR550;
    }
    public double getBMAR550(){
        return BMAR550;
    }

    public void setBMAR560(double BMAR560){
        this.BMAR560 = BMAR560;
    }
    public double getBMAR560(){
        return BMAR560;
    }

    public void setBMAR570(double BMAR570){
        this.BMAR570 = BMAR570;
    }
    public double getBMAR570(){
        return BMAR570;
    }

    public void setBMAR580(double BMAR580){
        this.BMAR580 = BMAR580;
    }
    public double getBMAR580(){
        return BMAR580;
    }

    public void setBMAR590(double BMAR590){
        this.BMAR590 = BMAR590;
    }
    public double getBMAR590(){
        return BMAR590;
    }

    /**
     * The accessors follow the same pattern all the way through, so a copy loop over these fields
     * must list every name from 400 to 700 explicitly.
     */
    public void setBMAR600(double BMAR600){
        this.BMAR600 = BMAR600;
    }
    public double getBMAR600(){
        return BMAR600;
    }

    public void setBMAR610(double BMAR610){
        this.BMAR610 = BMAR610;
    }
    public double getBMAR610(){
        return BMAR610;
    }

    public void setBMAR620(double BMAR620){
        this.BMAR620 = BMAR620;
    }
    public double getBMAR620(){
        return BMAR620;
    }

    public void setBMAR630(double BMAR630){
        this.BMAR630 = BMAR630;
    }
    public double getBMAR630(){
        return BMAR630;
    }

    public void setBMAR640(double BMAR640){
        this.BMAR640 = BMAR640;
    }
    public double getBMAR640(){
        return BMAR640;
    }

    public void setBMAR650(double BMAR650){
        this.BMAR650 = BMAR650;
    }
    public double getBMAR650(){
        return BMAR650;
    }

    public void setBMAR660(double BMAR660){
        this.BMAR660 = BMAR660;
    }
    public double getBMAR660(){
        return BMAR660;
    }

    public void setBMAR670(double BMAR670){
        this.BMAR670 = BMAR670;
    }
    public double getBMAR670(){
        return BMAR670;
    }

    public void setBMAR680(double BMAR680){
        this.BMAR680 = BMAR680;
    }
    public double getBMAR680(){
        return BMAR680;
    }

    public void setBMAR690(double BMAR690){
        this.BMAR690 = BMAR690;
    }
    public double getBMAR690(){
        return BMAR690;
    }

    public void setBMAR700(double BMAR700){
        this.BMAR700 = BMAR700;
    }
    /**
     * getBMAR700 returns the last entry of the 400 to 700 run. It reads 0.0 if never set.
     */
    public double getBMAR700(){
        return BMAR700;
    }

    /**
     * L through H are double here, so copying them into Measurement's float fields needs a cast
     * and can lose precision.
     */
    public void setL(double L){
        this.L = L;
    }
    public double getL(){
        return L;
    }

    public void setA(double A){
        this.A = A;
    }
    public double getA(){
        return A;
    }

    public void setB(double B){
        this.B = B;
    }
    public double getB(){
        return B;
    }

    public void setC(double C){
        this.C = C;
    }
    public double getC(){
        return C;
    }

    public void setH(double H){
        this.H = H;
    }
    /**
     * Like the other getters, this returns 0.0 when setH was never called.
     */
    public double getH(){
        return H;
    }


}
