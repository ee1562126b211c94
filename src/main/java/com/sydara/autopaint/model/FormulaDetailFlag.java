/*
 * Four-string key made of brand, product, inner color code and formula version.
 */
package com.sydara.autopaint.model;

public class FormulaDetailFlag {

    public String Brand;
    public String Product;
    public String InnerColorCode;
    public String FormulaVersion;
}
