/*
 * Bean combining brand, product, an integer grade, shop id, client, version date and color code,
 * readable through public fields or through accessors.
 */
package com.sydara.autopaint.model;

public class FormulaGrade {

    public String Brand;
    public String Product;
    /**
     * Grade and ShopId default to 0 when unset; no range is enforced on either.
     */
    public int Grade;
    public int ShopId;
    /**
     * Client is the only private field, so only getClient and setClient reach it; the other fields
     * can also be written directly, bypassing their setters.
     */
    private String Client;
    public String FormulaVersionDate;
    public String ColorCode;

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public String getFormulaVersionDate() {
        return FormulaVersionDate;
    }

    public void setFormulaVersionDate(String formulaVersionDate) {
        FormulaVersionDate = formulaVersionDate;
    }

    public String getClient() {
        return Client;
    }

    public void setClient(String client) {
        Client = client;
    }
}
