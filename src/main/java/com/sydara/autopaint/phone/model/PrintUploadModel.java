/*
 * Gathers all the values for one upload: a user name and password, colour and product descriptors,
 * formula flags as strings, a double dispensing amount and a list of ColorantInfo entries. Every
 * field is public and has no accessors, so callers fill the object directly and nothing is
 * checked.
 */
package com.sydara.autopaint.phone.model;

import com.sydara.autopaint.model.ColorantInfo;

import java.util.List;

public class PrintUploadModel {
    public String UserName;
    public String Password;
    public String ColorCode;
    public String ColorDescription;
    public String Product;
    public String Brand;
    public String Manufacture;
    public String VocReg;
    public String VocAct;
    public String Mode;
    public String ModeUniqueId;
    public String ColorNotes;
    public String InnerCode;
    public String Auto;
    public String ColorType;
    public String UnitName;
    public String SaveSource;
    public String ColorDate;
    public String SID;
    public String IsCorrectFormula;
    public String FormulaLayer;
    public String FormulaType;
    public String FormulaVersion;
    public double DispensingAmount;
    public List<ColorantInfo> ColorantList;
}
