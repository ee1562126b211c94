/*
 * Public-field record of a formula's identifying strings plus plate, shop id and data source
 * integers; unset strings are null and unset ints are 0.
 */
package com.sydara.autopaint.model;

/**
 * 描述:配方点击次数
 */
public class FormulaClickCount {

    public String Auto;
    public String Brand;
    public String Product;
    public String InnerColorCode;
    public String FormulaVersion;
    public String StandardCode;
    public String AutoFac;
    public String ParentInnerCode;
    public int Plate;
    public int ShopId;
    public int DataSource;
}
