/*
 * Holds a brand, product and colour code together with a list of formula version dates as plain
 * bean properties, each null until its setter runs.
 */
package com.sydara.autopaint.model;

import java.util.List;

public class UnCheckedFormula {

    /**
     * Brand : string
     * Product : string
     * ColorCode : string
     * FormulaVersionDate : ["Values","Values"]
     */

    private String Brand;
    private String Product;
    private String ColorCode;
    private List<String> FormulaVersionDate;

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String Product) {
        this.Product = Product;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    /**
     * Returns the stored list itself, so changes made through it by a caller also change this
     * object.
     */
    public List<String> getFormulaVersionDate() {
        return FormulaVersionDate;
    }

    /**
     * Keeps the reference as passed rather than a copy; null is stored as is.
     */
    public void setFormulaVersionDate(List<String> FormulaVersionDate) {
        this.FormulaVersionDate = FormulaVersionDate;
    }
}
