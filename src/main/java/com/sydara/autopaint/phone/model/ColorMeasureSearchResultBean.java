/*
 * Holds the reply of a formula search: a success flag, an error code and message, and a list of
 * DataBean entries. Each DataBean holds the descriptive, numeric and boolean attributes of one
 * inner color entry. Plain setters store each value and plain getters return it, with no
 * validation, conversion or derived values. A new object has false booleans, zero numbers, and
 * null strings and lists until setters run, so readers must handle those defaults. Nothing is
 * shared between instances, and the setters can be called in any order.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * 配方检索 检索出来的配方
 */
public class ColorMeasureSearchResultBean {

    /**
     * Read through isIsSucess rather than a plain isSucess accessor, so anything that finds
     * properties by getter name sees the doubled prefix; renaming either side changes that name.
     */
    private boolean IsSucess;
    /**
     * Null until setErrorCode runs. Nothing here ties it to IsSucess, so a false flag can arrive
     * with a null code and a null message.
     */
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Null until set, which differs from an empty list. setData keeps the caller's list object
     * itself, so later changes to that list show through getData, and changes made through getData
     * reach the caller's list.
     */
    private List<DataBean> Data;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested record for one entry, with no link back to the outer bean. It has no equals or
     * hashCode, so two entries holding the same values are still different keys in a HashSet or
     * HashMap.
     */
    public static class DataBean {

        private String ProductName;
        /**
         * This id and the one below default to 0 when never set, so a 0 cannot be told apart from
         * a missing value.
         */
        private int ProductSeriesId;
        private int InnerColorId;
        private String InnerColorCode;
        /**
         * Kept as an int beside the String BrandName. Setting one never updates the other, so
         * callers keep the two consistent.
         */
        private int BrandId;
        private String BrandName;
        private String ColorType;
        private String ColorGroup;
        private String Auto;
        /**
         * Stored as text, not a number, so String ordering applies: "10".compareTo("9") is
         * negative, and "10" sorts before "9".
         */
        private String Year;
        private String Manufacture;
        private String ColorCardNO;
        private String ColorDescribe;
        /**
         * ColorFlag is a String, while the two flags below are doubles. Moving a value between
         * them needs explicit parsing or formatting, which this class does not do.
         */
        private String ColorFlag;
        private double OldColorFlag;
        /**
         * Only stored here; no sorting or comparison uses it inside this class.
         */
        private double SortColorFlag;
        private String StandardCode;
        /**
         * Kept as raw text; no date parsing or format check happens here.
         */
        private String FormulaVersionDate;
        private int FormulaType;
        /**
         * RGB and DiffRGB are free-form strings, and nothing here checks their format or length.
         */
        private String RGB;
        private String DiffRGB;
        private String Diffusecoarseness;
        /**
         * These four booleans default to false. An entry built without calling their setters reads
         * as having no formula and not allowing correction.
         */
        private boolean IsExistFormula;
        private boolean IsStartColorMeasure;
        private boolean IsCanCorrected;
        private boolean IsAllowMultiLayCorrected;
        /**
         * A double defaulting to 0.0; a value of 0.0 looks the same whether it was set or not.
         */
        private double Spectral;
        private String PettyCoatName;
        private String OriginalPettyCoatName;
        private String Particle;
        /**
         * The only field here starting with a lower-case letter. Its content is held as an
         * unparsed String.
         */
        private String hasCorrectFormulaJson;
        private String ShapeOrSpecItemShow;
        /**
         * A double, while ShapeOrSpecItemShow above is a String; the two are stored independently.
         */
        private double Shape;
        private boolean IsHasColorMeasure;
        private String FormulaSource;
        private String OrigionalMFR;
        private String OrigionalAuto;
        private String OrigionalColorDescription;

        public String getOrigionalMFR() {
            return OrigionalMFR;
        }

        /**
         * The parameter differs from the field only in letter case, so the bare assignment targets
         * the field. Renaming the parameter to match exactly would turn it into a self-assignment
         * and leave the field null. The same holds for the other setters written without "this."
         */
        public void setOrigionalMFR(String origionalMFR) {
            OrigionalMFR = origionalMFR;
        }

        public String getOrigionalAuto() {
            return OrigionalAuto;
        }

        public void setOrigionalAuto(String origionalAuto) {
            OrigionalAuto = origionalAuto;
        }

        public String getOrigionalColorDescription() {
            return OrigionalColorDescription;
        }

        public void setOrigionalColorDescription(String origionalColorDescription) {
            OrigionalColorDescription = origionalColorDescription;
        }

        public String getFormulaSource() {
            return FormulaSource;
        }

        public void setFormulaSource(String formulaSource) {
            FormulaSource = formulaSource;
        }

        /**
         * Paired with setIsCanCorrected below; like the other boolean accessors, the name keeps
         * the Is prefix after is.
         */
        public boolean isIsCanCorrected() {
            return IsCanCorrected;
        }

        public void setIsCanCorrected(boolean IsCanCorrected) {
            this.IsCanCorrected = IsCanCorrected;
        }

        public String getShapeOrSpecItemShow() {
            return ShapeOrSpecItemShow;
        }

        public void setShapeOrSpecItemShow(String ShapeOrSpecItemShow) {
            this.ShapeOrSpecItemShow = ShapeOrSpecItemShow;
        }

        public double getShape() {
            return Shape;
        }

        public void setShape(double Shape) {
            this.Shape = Shape;
        }

        public double getSpectral() {
            return Spectral;
        }

        public void setSpectral(double Spectral) {
            this.Spectral = Spectral;
        }

        public String getHasCorrectFormulaJson() {
            return hasCorrectFormulaJson;
        }

        /**
         * Stores the string as given; no JSON parsing happens, so malformed content passes through
         * unchanged.
         */
        public void setHasCorrectFormulaJson(String hasCorrectFormulaJson) {
            this.hasCorrectFormulaJson = hasCorrectFormulaJson;
        }

        public String getColorFlag() {
            return ColorFlag;
        }

        public void setColorFlag(String ColorFlag) {
            this.ColorFlag = ColorFlag;
        }

        public double getSortColorFlag() {
            return SortColorFlag;
        }

        public void setSortColorFlag(double SortColorFlag) {
            this.SortColorFlag = SortColorFlag;
        }

        public String getPettyCoatName() {
            return PettyCoatName;
        }

        public void setPettyCoatName(String PettyCoatName) {
            this.PettyCoatName = PettyCoatName;
        }

        public String getOriginalPettyCoatName() {
            return OriginalPettyCoatName;
        }

        public void setOriginalPettyCoatName(String OriginalPettyCoatName) {
            this.OriginalPettyCoatName = OriginalPettyCoatName;
        }

        public int getFormulaType() {
            return FormulaType;
        }

        /**
         * Any int is accepted; no range of formula types is enforced here.
         */
        public void setFormulaType(int FormulaType) {
            this.FormulaType = FormulaType;
        }

        public String getParticle() {
            return Particle;
        }

        public void setParticle(String Particle) {
            this.Particle = Particle;
        }

        public String getColorCardNO() {
            return ColorCardNO;
        }

        public void setColorCardNO(String ColorCardNO) {
            this.ColorCardNO = ColorCardNO;
        }

        public boolean isIsAllowMultiLayCorrected() {
            return IsAllowMultiLayCorrected;
        }

        public void setIsAllowMultiLayCorrected(boolean IsAllowMultiLayCorrected) {
            this.IsAllowMultiLayCorrected = IsAllowMultiLayCorrected;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public boolean isIsStartColorMeasure() {
            return IsStartColorMeasure;
        }

        public void setIsStartColorMeasure(boolean IsStartColorMeasure) {
            this.IsStartColorMeasure = IsStartColorMeasure;
        }

        public String getManufacture() {
            return Manufacture;
        }

        public void setManufacture(String Manufacture) {
            this.Manufacture = Manufacture;
        }

        public String getInnerColorCode() {
            return InnerColorCode;
        }

        public void setInnerColorCode(String InnerColorCode) {
            this.InnerColorCode = InnerColorCode;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        /**
         * Only stores the id; nothing checks it against InnerColorCode, which is set separately.
         */
        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }

        public int getProductSeriesId() {
            return ProductSeriesId;
        }

        public void setProductSeriesId(int ProductSeriesId) {
            this.ProductSeriesId = ProductSeriesId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getFormulaVersionDate() {
            return FormulaVersionDate;
        }

        public void setFormulaVersionDate(String FormulaVersionDate) {
            this.FormulaVersionDate = FormulaVersionDate;
        }

        public String getDiffusecoarseness() {
            return Diffusecoarseness;
        }

        public void setDiffusecoarseness(String Diffusecoarseness) {
            this.Diffusecoarseness = Diffusecoarseness;
        }

        public double getOldColorFlag() {
            return OldColorFlag;
        }

        /**
         * Takes a double, while ColorMeasureXiuZhengCommitBean keeps OldColorFlag as a String, so
         * carrying it over needs a conversion.
         */
        public void setOldColorFlag(double OldColorFlag) {
            this.OldColorFlag = OldColorFlag;
        }

        public String getColorDescribe() {
            return ColorDescribe;
        }

        public void setColorDescribe(String ColorDescribe) {
            this.ColorDescribe = ColorDescribe;
        }

        public String getAuto() {
            return Auto;
        }

        public void setAuto(String Auto) {
            this.Auto = Auto;
        }

        public String getStandardCode() {
            return StandardCode;
        }

        public void setStandardCode(String StandardCode) {
            this.StandardCode = StandardCode;
        }

        public String getColorType() {
            return ColorType;
        }

        public void setColorType(String ColorType) {
            this.ColorType = ColorType;
        }

        public String getColorGroup() {
            return ColorGroup;
        }

        public void setColorGroup(String ColorGroup) {
            this.ColorGroup = ColorGroup;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getRGB() {
            return RGB;
        }

        /**
         * The string is kept unchanged; any parsing into color channels happens outside this
         * class.
         */
        public void setRGB(String RGB) {
            this.RGB = RGB;
        }

        public String getDiffRGB() {
            return DiffRGB;
        }

        public void setDiffRGB(String DiffRGB) {
            this.DiffRGB = DiffRGB;
        }

        public boolean isIsExistFormula() {
            return IsExistFormula;
        }

        public void setIsExistFormula(boolean IsExistFormula) {
            this.IsExistFormula = IsExistFormula;
        }

        /**
         * The last accessor pair of the entry. The flag defaults to false when the setter is never
         * called.
         */
        public boolean isIsHasColorMeasure() {
            return IsHasColorMeasure;
        }

        public void setIsHasColorMeasure(boolean IsHasColorMeasure) {
            this.IsHasColorMeasure = IsHasColorMeasure;
        }
    }
}
