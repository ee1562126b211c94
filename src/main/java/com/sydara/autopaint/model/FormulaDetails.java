/*
 * Public-field record of one formula's color details; it has no logic, and wrapper types let
 * absent numbers stay null.
 */
package com.sydara.autopaint.model;

import java.util.List;

/**
 * 描述:对应实体数据
 */
public class FormulaDetails {

    public String InnerColorCode;
    public int ColorId;
    public int FormulaId;
    public String Layer;
    public String QRCode;
    public String Rgb;
    public String ColorMap;
    public String Source;
    public String Auto;
    public String ColorDate;
    public String ColorType;
    public String ColorDescription;
    /**
     * Price and Particle are Double, not double, so unboxing a null one into a primitive throws
     * NullPointerException.
     */
    public Double Price;
    public Double Particle;
    public String StandardColorCode;
    public String Manufacture;
    public String ColorGroup;
    public String ColorNotes;
    public String QrCodeTypeGroup;
    public String QrCodeType;
    /**
     * Null until assigned; the list is held by reference.
     */
    public List<QRCodeTypeAndQRCodeBean> QrCodeTypeGroupSet;

}
