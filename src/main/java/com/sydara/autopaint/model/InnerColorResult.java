/*
 * Serializable result bean for one inner colour entry, holding identifiers, brand and product
 * names, colour attributes, measured scores and flags about formula availability and correction.
 * The core data sits in private fields reached through plain get/set pairs, while the public
 * fields after them hold per-use state with explicit starting values. No accessor validates or
 * converts its input, so nulls and any numeric value are stored as passed.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class InnerColorResult implements Serializable {
    /**
     * Fixed at 1L so Java serialization keeps accepting previously written instances after
     * compatible field changes; changing it makes those older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int InnerColorId;
    private String InnerColorCode;
    private int BrandId;
    private String BrandName;
    private int ProductSeriesId;
    private String ProductName;
    private String Manufacture;
    private String Auto;
    private String ColorType;
    private String ColorGroup;
    private String FormulaVersionDate;
    private String ColorDescribe;
    private String ColorCardNO;
    private String Diffusecoarseness;
    /**
     * Shape, Spectral, Particle and the two colour flags are doubles while Merit is an int, and
     * each setter takes the same type with no rounding.
     */
    private double Shape;
    private double Spectral;
    private double Particle;
    private double NewColorFlag;
    private double OldColorFlag;
    private String StandardCode;
    /**
     * RGB and DiffRGB are kept as strings, and nothing here checks their format.
     */
    private String RGB;
    private String DiffRGB;
    private int Merit;
    /**
     * These three booleans default to false and are read through getIs-prefixed methods rather
     * than is-prefixed ones.
     */
    private boolean IsExistFormula;
    private boolean IsCanCorrected;
    private boolean IsAllowMultiLayCorrected;
    /**
     * These starting values match the Java defaults for int and boolean, so a freshly built
     * instance reads 0 or false for all four.
     */
    public int FormulaType = 0;
    public boolean isCorrent = false;
    public boolean CorrentSuccess = false;
    /**
     * These strings have no initializer, so they stay null until assigned.
     */
    public String PettyCoatName;
    public String OriginalPettyCoatName;
    public String formulaSource;
    public double SourtMerit;// 对比结果原始色母分数
    // 是否是衍色配方
    public int isDeriverColor = 0;

    public double getSpectral() {
        return Spectral;
    }

    /**
     * The parameter differs from the field only in case, which is what lets the bare assignment
     * reach the field. Renaming the parameter to Spectral would make it assign to itself, and the
     * same holds for every setter below.
     */
    public void setSpectral(double spectral) {
        Spectral = spectral;
    }

    public double getParticle() {
        return Particle;
    }

    public void setParticle(double particle) {
        Particle = particle;
    }

    public double getNewColorFlag() {
        return NewColorFlag;
    }

    public void setNewColorFlag(double newColorFlag) {
        NewColorFlag = newColorFlag;
    }

    public boolean getIsCanCorrected() {
        return IsCanCorrected;
    }

    public void setIsCanCorrected(boolean isCanCorrected) {
        IsCanCorrected = isCanCorrected;
    }

    public void setInnerColorCode(String innerColorCode) {
        InnerColorCode = innerColorCode;
    }

    public String getInnerColorCode() {
        return InnerColorCode;
    }

    public void setInnerColorId(int innerColorId) {
        InnerColorId = innerColorId;
    }

    public int getInnerColorId() {
        return InnerColorId;
    }

    public void setProductSeriesId(int productSeriesId) {
        ProductSeriesId = productSeriesId;
    }

    public int getProductSeriesId() {
        return ProductSeriesId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setFormulaVersionDate(String formulaVersionDate) {
        FormulaVersionDate = formulaVersionDate;
    }

    public String getFormulaVersionDate() {
        return FormulaVersionDate;
    }

    public void setManufacture(String manufacture) {
        Manufacture = manufacture;
    }

    public String getManufacture() {
        return Manufacture;
    }

    public void setDiffusecoarseness(String diffusecoarseness) {
        Diffusecoarseness = diffusecoarseness;
    }

    public String getDiffusecoarseness() {
        return Diffusecoarseness;
    }

    public void setOldColorFlag(double oldColorFlag) {
        OldColorFlag = oldColorFlag;
    }

    public double getOldColorFlag() {
        return OldColorFlag;
    }

    public void setColorDescribe(String colorDescribe) {
        ColorDescribe = colorDescribe;
    }

    public String getColorDescribe() {
        return ColorDescribe;
    }

    public void setAuto(String auto) {
        Auto = auto;
    }

    public String getAuto() {
        return Auto;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setColorType(String colorType) {
        ColorType = colorType;
    }

    public String getColorType() {
        return ColorType;
    }

    public void setColorGroup(String colorGroup) {
        ColorGroup = colorGroup;
    }

    public String getColorGroup() {
        return ColorGroup;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setRGB(String rgb) {
        RGB = rgb;
    }

    public String getRGB() {
        return RGB;
    }

    public void setDiffRGB(String diffRGB) {
        DiffRGB = diffRGB;
    }

    public String getDiffRGB() {
        return DiffRGB;
    }

    /**
     * Merit is an int, so a fractional score must be cast or rounded by the caller before it is
     * stored.
     */
    public void setMerit(int merit) {
        Merit = merit;
    }

    public int getMerit() {
        return Merit;
    }

    public void setShape(double shape) {
        Shape = shape;
    }

    public double getShape() {
        return Shape;
    }

    public void setColorCardNO(String colorCardNO) {
        ColorCardNO = colorCardNO;
    }

    public String getColorCardNO() {
        return ColorCardNO;
    }

    public void setIsExistFormula(boolean isExistFormula) {
        IsExistFormula = isExistFormula;
    }

    public boolean getIsExistFormula() {
        return IsExistFormula;
    }

    public boolean getIsAllowMultiLayCorrected() {
        return IsAllowMultiLayCorrected;
    }

    public void setIsAllowMultiLayCorrected(boolean isAllowMultiLayCorrected) {
        IsAllowMultiLayCorrected = isAllowMultiLayCorrected;
    }
}
