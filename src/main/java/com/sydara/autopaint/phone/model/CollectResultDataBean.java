/*
 * Holds one collected color-formula record as a plain mutable bean with no validation, defaults or
 * derived values. Every field is private and has exactly one getter and one setter. Identifiers,
 * codes, dates and the RGB value are all kept as String, and four flags are primitive booleans
 * that read false until set. Paired fields such as Manufacture and OriginalManufacture, or
 * BrandName and OriginalBrandName, are stored independently, so setting one never changes the
 * other. Implementing Serializable lets an instance be written out and read back whole through
 * Java object serialization.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;

public class CollectResultDataBean implements Serializable {
    /**
     * Fixing the serial version keeps serialized data readable after fields here are added or
     * removed. Java fills fields missing from the stream with their defaults (null or false) and
     * skips unknown ones, instead of throwing InvalidClassException because a computed version no
     * longer matches.
     */
    private static final long serialVersionUID = 1L;

    private String QRcode;
    private String ColorFormulaId;
    private String InnerColorId;
    private String Particle;
    /**
     * Dates are plain strings, the same as FormulaDate and SystemDate below, so any format check
     * or parsing falls to the code that reads them.
     */
    private String FormulaVersionDate;
    private String BrandId;
    private String ProductSeriesId;
    private String ProductSeriesCode;
    /**
     * The color value is kept as text, not as a number or color object, so its format is whatever
     * the caller stored.
     */
    private String Rgb;
    /**
     * Primitive boolean flags start as false. An instance whose flag was never set cannot be told
     * apart from one set to false explicitly, and the same holds for the other boolean fields
     * below.
     */
    private boolean IsExistDerivateColor;
    private boolean IsDerivateColor;
    private boolean IsExistFormula;
    private String ColorDescribe;
    private String ColorType;
    private String Manufacture;
    private String Auto;
    private String StandardCode;
    private String Year;
    private String ColorMap;
    private String ColorGroup;
    private String InnerCode;
    private String AutoParts;
    private String FormulaManufacture;
    private String FormulaDate;
    /**
     * Layer and its description are two independent strings, and nothing here keeps them
     * consistent with each other.
     */
    private String Layer;
    private String LayerDesctiption;
    private String ForumlaSource;
    private String SourceId;
    /**
     * The Original fields sit beside their unprefixed counterparts, such as Manufacture, Auto,
     * ColorDescribe and later PettyCoatName, BrandName and ProductName, as separate values. No
     * method copies one into the other or compares them.
     */
    private String OriginalManufacture;
    private String OriginalAuto;
    private String OriginalColorDescribe;
    private boolean HasCombinationColor;
    private String FormulaType;
    private String SystemDate;
    private String PettyCoatId;
    private String PettyCoatName;
    private String OriginalPettyCoatName;
    private String BrandName;
    private String OriginalBrandName;
    private String ProductName;
    private String OriginalProductName;
    private String InnerParentColorId;
    /**
     * Unlike the boolean flags above, IsCustomFormula is a String. It starts as null, and callers
     * must compare its text rather than test it as a flag.
     */
    private String IsCustomFormula;

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment reaches the field without this. Renaming the parameter to InnerColorId would make
     * this line assign the parameter to itself and leave the field unset.
     */
    public void setInnerColorId(String innerColorId) {
        InnerColorId = innerColorId;
    }

    public String getInnerColorId() {
        return InnerColorId;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is what directs the value into the
     * field. The remaining setters follow the same pattern.
     */
    public void setQRcode(String QRcode) {
        this.QRcode = QRcode;
    }

    public String getQRcode() {
        return QRcode;
    }

    public void setColorFormulaId(String ColorFormulaId) {
        this.ColorFormulaId = ColorFormulaId;
    }

    public String getColorFormulaId() {
        return ColorFormulaId;
    }

    public void setParticle(String Particle) {
        this.Particle = Particle;
    }

    public String getParticle() {
        return Particle;
    }

    public void setFormulaVersionDate(String FormulaVersionDate) {
        this.FormulaVersionDate = FormulaVersionDate;
    }

    public String getFormulaVersionDate() {
        return FormulaVersionDate;
    }

    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setProductSeriesId(String ProductSeriesId) {
        this.ProductSeriesId = ProductSeriesId;
    }

    public String getProductSeriesId() {
        return ProductSeriesId;
    }

    public void setProductSeriesCode(String ProductSeriesCode) {
        this.ProductSeriesCode = ProductSeriesCode;
    }

    public String getProductSeriesCode() {
        return ProductSeriesCode;
    }

    public void setRgb(String Rgb) {
        this.Rgb = Rgb;
    }

    public String getRgb() {
        return Rgb;
    }

    /**
     * Boolean accessors use a get prefix rather than is, so reflection-based bean introspection
     * sees a property named isExistDerivateColor. Renaming either accessor changes that property
     * name for any tool that reads it.
     */
    public void setIsExistDerivateColor(boolean IsExistDerivateColor) {
        this.IsExistDerivateColor = IsExistDerivateColor;
    }

    public boolean getIsExistDerivateColor() {
        return IsExistDerivateColor;
    }

    public void setIsDerivateColor(boolean IsDerivateColor) {
        this.IsDerivateColor = IsDerivateColor;
    }

    public boolean getIsDerivateColor() {
        return IsDerivateColor;
    }

    public void setIsExistFormula(boolean IsExistFormula) {
        this.IsExistFormula = IsExistFormula;
    }

    public boolean getIsExistFormula() {
        return IsExistFormula;
    }

    public void setColorDescribe(String ColorDescribe) {
        this.ColorDescribe = ColorDescribe;
    }

    public String getColorDescribe() {
        return ColorDescribe;
    }

    public void setColorType(String ColorType) {
        this.ColorType = ColorType;
    }

    public String getColorType() {
        return ColorType;
    }

    public void setManufacture(String Manufacture) {
        this.Manufacture = Manufacture;
    }

    public String getManufacture() {
        return Manufacture;
    }

    public void setAuto(String Auto) {
        this.Auto = Auto;
    }

    public String getAuto() {
        return Auto;
    }

    public void setStandardCode(String StandardCode) {
        this.StandardCode = StandardCode;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public String getYear() {
        return Year;
    }

    public void setColorMap(String ColorMap) {
        this.ColorMap = ColorMap;
    }

    public String getColorMap() {
        return ColorMap;
    }

    public void setColorGroup(String ColorGroup) {
        this.ColorGroup = ColorGroup;
    }

    public String getColorGroup() {
        return ColorGroup;
    }

    public void setInnerCode(String InnerCode) {
        this.InnerCode = InnerCode;
    }

    public String getInnerCode() {
        return InnerCode;
    }

    public void setAutoParts(String AutoParts) {
        this.AutoParts = AutoParts;
    }

    public String getAutoParts() {
        return AutoParts;
    }

    public void setFormulaManufacture(String FormulaManufacture) {
        this.FormulaManufacture = FormulaManufacture;
    }

    public String getFormulaManufacture() {
        return FormulaManufacture;
    }

    public void setFormulaDate(String FormulaDate) {
        this.FormulaDate = FormulaDate;
    }

    public String getFormulaDate() {
        return FormulaDate;
    }

    public void setLayer(String Layer) {
        this.Layer = Layer;
    }

    public String getLayer() {
        return Layer;
    }

    /**
     * The accessor names carry the field's spelling as written, so renaming the field consistently
     * also means changing every caller of these two methods.
     */
    public void setLayerDesctiption(String LayerDesctiption) {
        this.LayerDesctiption = LayerDesctiption;
    }

    public String getLayerDesctiption() {
        return LayerDesctiption;
    }

    public void setForumlaSource(String ForumlaSource) {
        this.ForumlaSource = ForumlaSource;
    }

    public String getForumlaSource() {
        return ForumlaSource;
    }

    public void setSourceId(String SourceId) {
        this.SourceId = SourceId;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setOriginalManufacture(String OriginalManufacture) {
        this.OriginalManufacture = OriginalManufacture;
    }

    public String getOriginalManufacture() {
        return OriginalManufacture;
    }

    public void setOriginalAuto(String OriginalAuto) {
        this.OriginalAuto = OriginalAuto;
    }

    public String getOriginalAuto() {
        return OriginalAuto;
    }

    public void setOriginalColorDescribe(String OriginalColorDescribe) {
        this.OriginalColorDescribe = OriginalColorDescribe;
    }

    public String getOriginalColorDescribe() {
        return OriginalColorDescribe;
    }

    /**
     * With the get prefix this pair forms a property named hasCombinationColor. A flag that was
     * never set reads false.
     */
    public void setHasCombinationColor(boolean HasCombinationColor) {
        this.HasCombinationColor = HasCombinationColor;
    }

    public boolean getHasCombinationColor() {
        return HasCombinationColor;
    }

    public void setFormulaType(String FormulaType) {
        this.FormulaType = FormulaType;
    }

    public String getFormulaType() {
        return FormulaType;
    }

    public void setSystemDate(String SystemDate) {
        this.SystemDate = SystemDate;
    }

    public String getSystemDate() {
        return SystemDate;
    }

    public void setPettyCoatId(String PettyCoatId) {
        this.PettyCoatId = PettyCoatId;
    }

    public String getPettyCoatId() {
        return PettyCoatId;
    }

    public void setPettyCoatName(String PettyCoatName) {
        this.PettyCoatName = PettyCoatName;
    }

    public String getPettyCoatName() {
        return PettyCoatName;
    }

    public void setOriginalPettyCoatName(String OriginalPettyCoatName) {
        this.OriginalPettyCoatName = OriginalPettyCoatName;
    }

    public String getOriginalPettyCoatName() {
        return OriginalPettyCoatName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setOriginalBrandName(String OriginalBrandName) {
        this.OriginalBrandName = OriginalBrandName;
    }

    public String getOriginalBrandName() {
        return OriginalBrandName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setOriginalProductName(String OriginalProductName) {
        this.OriginalProductName = OriginalProductName;
    }

    public String getOriginalProductName() {
        return OriginalProductName;
    }

    public void setInnerParentColorId(String InnerParentColorId) {
        this.InnerParentColorId = InnerParentColorId;
    }

    public String getInnerParentColorId() {
        return InnerParentColorId;
    }

    /**
     * Stores the text as given with no conversion to or from boolean, so values such as "true",
     * "1" or null all pass through unchanged.
     */
    public void setIsCustomFormula(String IsCustomFormula) {
        this.IsCustomFormula = IsCustomFormula;
    }

    public String getIsCustomFormula() {
        return IsCustomFormula;
    }
}
