/*
 * Holds a paged list response as plain data: a status part made of a success flag, an error code
 * and message, a more-results flag and a total count, plus a list of DataBean records. Getters
 * hand back the stored field itself and setters overwrite it, with no checks, conversion or
 * copying. TotalCount and Data are public, so code can also read and write them without the
 * accessors. This class and DataBean both implement Serializable, so a whole response can go
 * through Java serialization when the list and every Object-typed value it holds are serializable
 * too.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so a new instance starts with TotalCount 0, both flags false, and
 * every String and the Data list null until a setter or a direct field write fills them.
 */
public class FinalResultListBean implements Serializable{

    /**
     * TotalCount : 1
     * IsSucess : true
     * ErrorCode : string
     * ErrorMsg : string
     * IsMore : true
     * Data : [{"ColorDescribe":"string","ColorType":"string","Manufacture":"string","Auto":"string","StandardCode":"string","Year":"string","ColorMap":"string","ColorGroup":"string","InnerCode":"string","AutoParts":"string","FormulaManufacture":"string","FormulaDate":"2016-11-17T03:5","Layer":0,"LayerDesctiption":"string","ForumlaSource":"string","SourceId":0,"OriginalManufacture":"string","OriginalAuto":"string","OriginalColorDescribe":"string","HasCombinationColor":true,"FormulaType":0,"InnerColorId":0,"ColorFormulaId":0,"FormulaVersionDate":"string","BrandId":0,"ProductSeriesId":0,"ProductSeriesCode":"string","Rgb":"string","IsExistDerivateColor":true,"IsExistFormula":true,"FlagState":"a","ShopNames":"string","PettyCoatId":0,"PettyCoatName":"string","SourceName":"string"}]
     */

    public int TotalCount;
    /**
     * False by default, so through isIsSucess a bean whose flag was never set reads the same as
     * one that reports failure.
     */
    private boolean IsSucess;
    /**
     * ErrorCode and ErrorMsg are stored as given, null included; nothing here ties them to
     * IsSucess, so a true flag can sit beside a non-null message.
     */
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Also false by default; setIsMore is the only writer in this class, as the field is private.
     */
    private boolean IsMore;
    /**
     * ColorDescribe : string
     * ColorType : string
     * Manufacture : string
     * Auto : string
     * StandardCode : string
     * Year : string
     * ColorMap : string
     * ColorGroup : string
     * InnerCode : string
     * AutoParts : string
     * FormulaManufacture : string
     * FormulaDate : 2016-11-17T03:5
     * Layer : 0
     * LayerDesctiption : string
     * ForumlaSource : string
     * SourceId : 0
     * OriginalManufacture : string
     * OriginalAuto : string
     * OriginalColorDescribe : string
     * HasCombinationColor : true
     * FormulaType : 0
     * InnerColorId : 0
     * ColorFormulaId : 0
     * FormulaVersionDate : string
     * BrandId : 0
     * ProductSeriesId : 0
     * ProductSeriesCode : string
     * Rgb : string
     * IsExistDerivateColor : true
     * IsExistFormula : true
     * FlagState : a
     * ShopNames : string
     * PettyCoatId : 0
     * PettyCoatName : string
     * SourceName : string
     */

    public List<DataBean> Data;

    /**
     * The value is not checked against Data: with TotalCount set to 1 and an empty or null Data
     * list, both are kept and returned as they are.
     */
    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * TotalCount is public, so this setter is not the only way in; a direct write to the field
     * skips it and gives the same result.
     */
    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean isSucess) {
        IsSucess = isSucess;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public boolean isIsMore() {
        return IsMore;
    }

    public void setIsMore(boolean isMore) {
        IsMore = isMore;
    }

    /**
     * Returns the list instance that setData stored or that was written to the public field, or
     * null if neither happened; changes made through it show up in this bean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list by reference without copying; passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One record as flat fields. Besides the keys listed in the class comment it carries
     * SystemDate, Particle, InnerColorCode, OwnColorId, OriginalPettyCoatName, OriginalSourceName
     * and IsFavorite, some of them declared further down beside their accessors.
     */
    public static class DataBean implements Serializable {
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
        /**
         * Typed Object, so whatever is set keeps its own runtime type and readers must cast; Java
         * serialization of the record succeeds only when this value is null or serializable. The
         * same holds for LayerDesctiption and ProductSeriesCode.
         */
        private Object FormulaManufacture;
        /**
         * Kept as text and never parsed here, so a malformed or partial value passes through
         * unchanged.
         */
        private String FormulaDate;
        /**
         * Layer, SourceId and the other int ids read 0 when never set, which cannot be told apart
         * from a stored 0.
         */
        private int Layer;
        private Object LayerDesctiption;
        private String ForumlaSource;
        private int SourceId;
        private String OriginalManufacture;
        private String OriginalAuto;
        private String OriginalColorDescribe;
        private boolean HasCombinationColor;
        private String FormulaType;
        private String SystemDate;
        private int InnerColorId;
        private int ColorFormulaId;
        private String FormulaVersionDate;
        private int BrandId;
        private int ProductSeriesId;
        private Object ProductSeriesCode;
        private String Rgb;
        /**
         * IsExistDerivateColor and IsExistFormula each have two accessor pairs, isExistX/setExistX
         * and isIsExistX/setIsExistX, that read and write the same field, so a value set through
         * one pair is what the other getter returns.
         */
        private boolean IsExistDerivateColor;
        private boolean IsExistFormula;
        private String FlagState;
        private String ShopNames;
        private int PettyCoatId;
        private String PettyCoatName;
        private String SourceName;
        private String Particle;
        private String InnerColorCode;

        /**
         * OwnColorId is declared below these accessors; a method body may use a field declared
         * later in the class, so the order changes nothing.
         */
        public String getOwnColorId() {
            return OwnColorId;
        }

        /**
         * The parameter is lower-case here, so the bare name on the left already means the field
         * and no this. prefix is needed.
         */
        public void setOwnColorId(String ownColorId) {
            OwnColorId = ownColorId;
        }

        private String OwnColorId;

        public String getInnerColorCode() {
            return InnerColorCode;
        }

        public void setInnerColorCode(String innerColorCode) {
            InnerColorCode = innerColorCode;
        }

        public String getParticle() {
            return Particle;
        }

        public void setParticle(String particle) {
            Particle = particle;
        }

        public int getPettyCoatId() {
            return PettyCoatId;
        }

        public void setPettyCoatId(int pettyCoatId) {
            PettyCoatId = pettyCoatId;
        }

        public String getPettyCoatName() {
            return PettyCoatName;
        }

        public void setPettyCoatName(String pettyCoatName) {
            PettyCoatName = pettyCoatName;
        }

        /**
         * Like OwnColorId, OriginalPettyCoatName and OriginalSourceName are declared after their
         * accessors, which Java permits.
         */
        public String getOriginalPettyCoatName() {
            return OriginalPettyCoatName;
        }

        public void setOriginalPettyCoatName(String originalPettyCoatName) {
            OriginalPettyCoatName = originalPettyCoatName;
        }

        private String OriginalPettyCoatName;

        /**
         * First of the two pairs for IsExistDerivateColor; isIsExistDerivateColor further down
         * returns the same field.
         */
        public boolean isExistDerivateColor() {
            return IsExistDerivateColor;
        }

        public void setExistDerivateColor(boolean existDerivateColor) {
            IsExistDerivateColor = existDerivateColor;
        }

        public boolean isExistFormula() {
            return IsExistFormula;
        }

        public void setExistFormula(boolean existFormula) {
            IsExistFormula = existFormula;
        }

        public String getOriginalSourceName() {
            return OriginalSourceName;
        }

        public void setOriginalSourceName(String originalSourceName) {
            OriginalSourceName = originalSourceName;
        }

        private String OriginalSourceName;

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String sourceName) {
            SourceName = sourceName;
        }

        public String getColorDescribe() {
            return ColorDescribe;
        }

        /**
         * From here on most parameters share the field's name, so this. is what makes the
         * assignment reach the field; without it the parameter would be assigned to itself and the
         * field would keep its old value.
         */
        public void setColorDescribe(String ColorDescribe) {
            this.ColorDescribe = ColorDescribe;
        }

        public String getColorType() {
            return ColorType;
        }

        public void setColorType(String ColorType) {
            this.ColorType = ColorType;
        }

        public String getManufacture() {
            return Manufacture;
        }

        public void setManufacture(String Manufacture) {
            this.Manufacture = Manufacture;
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

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public String getColorMap() {
            return ColorMap;
        }

        public void setColorMap(String ColorMap) {
            this.ColorMap = ColorMap;
        }

        public String getColorGroup() {
            return ColorGroup;
        }

        public void setColorGroup(String ColorGroup) {
            this.ColorGroup = ColorGroup;
        }

        public String getInnerCode() {
            return InnerCode;
        }

        public void setInnerCode(String InnerCode) {
            this.InnerCode = InnerCode;
        }

        public String getAutoParts() {
            return AutoParts;
        }

        public void setAutoParts(String AutoParts) {
            this.AutoParts = AutoParts;
        }

        public Object getFormulaManufacture() {
            return FormulaManufacture;
        }

        public void setFormulaManufacture(Object FormulaManufacture) {
            this.FormulaManufacture = FormulaManufacture;
        }

        public String getFormulaDate() {
            return FormulaDate;
        }

        public void setFormulaDate(String FormulaDate) {
            this.FormulaDate = FormulaDate;
        }

        public int getLayer() {
            return Layer;
        }

        public void setLayer(int Layer) {
            this.Layer = Layer;
        }

        public Object getLayerDesctiption() {
            return LayerDesctiption;
        }

        public void setLayerDesctiption(Object LayerDesctiption) {
            this.LayerDesctiption = LayerDesctiption;
        }

        public String getForumlaSource() {
            return ForumlaSource;
        }

        public void setForumlaSource(String ForumlaSource) {
            this.ForumlaSource = ForumlaSource;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public String getOriginalManufacture() {
            return OriginalManufacture;
        }

        public void setOriginalManufacture(String OriginalManufacture) {
            this.OriginalManufacture = OriginalManufacture;
        }

        public String getOriginalAuto() {
            return OriginalAuto;
        }

        public void setOriginalAuto(String OriginalAuto) {
            this.OriginalAuto = OriginalAuto;
        }

        public String getOriginalColorDescribe() {
            return OriginalColorDescribe;
        }

        public void setOriginalColorDescribe(String OriginalColorDescribe) {
            this.OriginalColorDescribe = OriginalColorDescribe;
        }

        public boolean isHasCombinationColor() {
            return HasCombinationColor;
        }

        public void setHasCombinationColor(boolean HasCombinationColor) {
            this.HasCombinationColor = HasCombinationColor;
        }

        public String getFormulaType() {
            return FormulaType;
        }

        public void setFormulaType(String FormulaType) {
            this.FormulaType = FormulaType;
        }

        public int getInnerColorId() {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId) {
            this.InnerColorId = InnerColorId;
        }

        public int getColorFormulaId() {
            return ColorFormulaId;
        }

        public void setColorFormulaId(int ColorFormulaId) {
            this.ColorFormulaId = ColorFormulaId;
        }

        public String getFormulaVersionDate() {
            return FormulaVersionDate;
        }

        public void setFormulaVersionDate(String FormulaVersionDate) {
            this.FormulaVersionDate = FormulaVersionDate;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public int getProductSeriesId() {
            return ProductSeriesId;
        }

        public void setProductSeriesId(int ProductSeriesId) {
            this.ProductSeriesId = ProductSeriesId;
        }

        public Object getProductSeriesCode() {
            return ProductSeriesCode;
        }

        public void setProductSeriesCode(Object ProductSeriesCode) {
            this.ProductSeriesCode = ProductSeriesCode;
        }

        public String getRgb() {
            return Rgb;
        }

        public void setRgb(String Rgb) {
            this.Rgb = Rgb;
        }

        /**
         * Second pair for the same field as isExistDerivateColor; setting it here changes what
         * that getter returns too.
         */
        public boolean isIsExistDerivateColor() {
            return IsExistDerivateColor;
        }

        public void setIsExistDerivateColor(boolean IsExistDerivateColor) {
            this.IsExistDerivateColor = IsExistDerivateColor;
        }

        /**
         * Likewise shares IsExistFormula with isExistFormula and setExistFormula.
         */
        public boolean isIsExistFormula() {
            return IsExistFormula;
        }

        public void setIsExistFormula(boolean IsExistFormula) {
            this.IsExistFormula = IsExistFormula;
        }

        public String getFlagState() {
            return FlagState;
        }

        public void setFlagState(String FlagState) {
            this.FlagState = FlagState;
        }

        public String getShopNames() {
            return ShopNames;
        }

        public void setShopNames(String ShopNames) {
            this.ShopNames = ShopNames;
        }
        /**
         * SystemDate is plain text like FormulaDate, and it is read and written only through this
         * pair.
         */
        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String systemDate) {
            SystemDate = systemDate;
        }
        //        表示是否收藏
        private int IsFavorite;

        /**
         * Stored as an int rather than a boolean, with no range check, so any integer set here
         * comes back unchanged; 0 when never set.
         */
        public int getIsFavorite() {
            return IsFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            IsFavorite = isFavorite;
        }
    }
}
