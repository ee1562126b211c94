/*
 * Holds standard settings initialisation data as a tree of plain data holders: a success flag,
 * error code and message, a currency string and brand id, one UserConfigBean, and seven lists of
 * lookup rows for languages, points, brands, products, units, language names and sources.
 * UserConfigBean branches into GeneralZBean, which carries AppsBean defaults and RegoinsBean
 * number-format strings, and TintZBean, which carries FormulasBean unit names. Every getter
 * returns the stored reference and every setter stores its argument as given, so lists and nested
 * objects are shared, not copied. Nothing is checked: unset references are null, ints start at 0
 * and the flag at false.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class SettingStandardInitBean {

    /**
     * False until set, so an object built without it reads as a failed result even if its lists
     * were filled.
     */
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    private String Currency;
    /**
     * A single int id for the result as a whole; nothing here ties it to the BrandId values inside
     * BrandSet, so matching them is up to the caller.
     */
    private int BrandId;
    private UserConfigBean UserConfig;
    /**
     * Each list starts null rather than empty, so code iterating it must check for null first; an
     * empty list passed to the setter is stored as empty.
     */
    private List<LanguagesBean> Languages;
    private List<PointsBean> Points;
    /**
     * BrandSet and ProductSet are separate lists, and a product row carries no BrandId, so this
     * class gives no direct link from products to brands.
     */
    private List<BrandSetBean> BrandSet;
    private List<ProductSetBean> ProductSet;
    /**
     * Unit rows whose UNITTYPE int is stored without any check against a fixed set of values.
     */
    private List<UnitSetBean> UnitSet;
    /**
     * Languages holds Key/Value text entries while LanguagesList holds full language rows; the two
     * lists have different element types.
     */
    private List<LanguagesListBean> LanguagesList;
    private List<SourceSetBean> SourceSet;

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

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    public UserConfigBean getUserConfig() {
        return UserConfig;
    }

    public void setUserConfig(UserConfigBean UserConfig) {
        this.UserConfig = UserConfig;
    }

    public List<LanguagesBean> getLanguages() {
        return Languages;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen
     * here too.
     */
    public void setLanguages(List<LanguagesBean> Languages) {
        this.Languages = Languages;
    }

    public List<PointsBean> getPoints() {
        return Points;
    }

    public void setPoints(List<PointsBean> Points) {
        this.Points = Points;
    }

    public List<BrandSetBean> getBrandSet() {
        return BrandSet;
    }

    public void setBrandSet(List<BrandSetBean> BrandSet) {
        this.BrandSet = BrandSet;
    }

    public List<ProductSetBean> getProductSet() {
        return ProductSet;
    }

    public void setProductSet(List<ProductSetBean> ProductSet) {
        this.ProductSet = ProductSet;
    }

    public List<UnitSetBean> getUnitSet() {
        return UnitSet;
    }

    public void setUnitSet(List<UnitSetBean> UnitSet) {
        this.UnitSet = UnitSet;
    }

    public List<LanguagesListBean> getLanguagesList() {
        return LanguagesList;
    }

    public void setLanguagesList(List<LanguagesListBean> LanguagesList) {
        this.LanguagesList = LanguagesList;
    }

    public List<SourceSetBean> getSourceSet() {
        return SourceSet;
    }

    public void setSourceSet(List<SourceSetBean> SourceSet) {
        this.SourceSet = SourceSet;
    }

    /**
     * Top of the configuration tree; reaching a leaf such as CanUnit takes
     * getUserConfig().getTintZ().getFormulas().getCanUnit(), and any link in that chain may be
     * null.
     */
    public static class UserConfigBean {

        private GeneralZBean GeneralZ;
        private TintZBean TintZ;

        public GeneralZBean getGeneralZ() {
            return GeneralZ;
        }

        public void setGeneralZ(GeneralZBean GeneralZ) {
            this.GeneralZ = GeneralZ;
        }

        public TintZBean getTintZ() {
            return TintZ;
        }

        public void setTintZ(TintZBean TintZ) {
            this.TintZ = TintZ;
        }

        /**
         * Holds two independent parts, Apps and Regoins; setting one leaves the other untouched.
         */
        public static class GeneralZBean {

            private AppsBean Apps;
            private RegoinsBean Regoins;

            public RegoinsBean getRegoins() {
                return Regoins;
            }

            public void setRegoins(RegoinsBean Regoins) {
                this.Regoins = Regoins;
            }

            public AppsBean getApps() {
                return Apps;
            }

            public void setApps(AppsBean Apps) {
                this.Apps = Apps;
            }

            /**
             * Default choices kept as given: brand, product and source as Strings, and language
             * both as a String and as an int LanguageId, which this class does not keep in step
             * with each other.
             */
            public static class AppsBean {

                private String DefaultBrand;
                private String DefaultProduct;
                private String Language;
                private int LanguageId;
                private String DefaultSource;
                /**
                 * Stored as an int, unlike the String defaults above, so an unset value reads 0.
                 */
                private int DefaultCss;

                public String getDefaultBrand() {
                    return DefaultBrand;
                }

                public void setDefaultBrand(String DefaultBrand) {
                    this.DefaultBrand = DefaultBrand;
                }

                public String getDefaultProduct() {
                    return DefaultProduct;
                }

                public void setDefaultProduct(String DefaultProduct) {
                    this.DefaultProduct = DefaultProduct;
                }

                public String getLanguage() {
                    return Language;
                }

                public void setLanguage(String Language) {
                    this.Language = Language;
                }

                public int getLanguageId() {
                    return LanguageId;
                }

                public void setLanguageId(int LanguageId) {
                    this.LanguageId = LanguageId;
                }

                public String getDefaultSource() {
                    return DefaultSource;
                }

                public void setDefaultSource(String DefaultSource) {
                    this.DefaultSource = DefaultSource;
                }

                public int getDefaultCss() {
                    return DefaultCss;
                }

                public void setDefaultCss(int DefaultCss) {
                    this.DefaultCss = DefaultCss;
                }
            }

            /**
             * Number-format settings kept entirely as Strings, including DotCount, so any numeric
             * use needs the caller to parse it; this class does no parsing.
             */
            public static class RegoinsBean {

                private String CurrencySymbol;
                /**
                 * Dot and DotCount are separate fields; the class does not check that they agree.
                 */
                private String Dot;
                private String DotCount;
                /**
                 * A single String even though it holds a list of symbols; no splitting is done
                 * here.
                 */
                private String CurrencySymbolList;

                public String getDotCount(){
                    return DotCount;
                }

                public void setDotCount(String DotCount){
                    this.DotCount = DotCount;
                }


                public String getCurrencySymbol() {
                    return CurrencySymbol;
                }

                public void setCurrencySymbol(String CurrencySymbol) {
                    this.CurrencySymbol = CurrencySymbol;
                }

                public String getDot() {
                    return Dot;
                }

                public void setDot(String Dot) {
                    this.Dot = Dot;
                }

                public String getCurrencySymbolList() {
                    return CurrencySymbolList;
                }

                public void setCurrencySymbolList(String CurrencySymbolList) {
                    this.CurrencySymbolList = CurrencySymbolList;
                }
            }
        }

        /**
         * Wraps only FormulasBean, so a null Formulas leaves nothing else to read here.
         */
        public static class TintZBean {

            private FormulasBean Formulas;

            public FormulasBean getFormulas() {
                return Formulas;
            }

            public void setFormulas(FormulasBean Formulas) {
                this.Formulas = Formulas;
            }

            /**
             * Unit names for cans and colorants, both Strings; nothing here links them to the
             * UnitSetBean entries in UnitSet.
             */
            public static class FormulasBean {

                private String CanUnit;
                private String ColorantUnit;

                public String getCanUnit() {
                    return CanUnit;
                }

                public void setCanUnit(String CanUnit) {
                    this.CanUnit = CanUnit;
                }

                public String getColorantUnit() {
                    return ColorantUnit;
                }

                public void setColorantUnit(String ColorantUnit) {
                    this.ColorantUnit = ColorantUnit;
                }
            }
        }
    }

    /**
     * Key, Value and Description entries; PointsBean has the same three String fields but is a
     * separate type, so one cannot be passed where the other is expected.
     */
    public static class LanguagesBean {

        private String Key;
        private String Value;
        private String Description;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }

    /**
     * Same shape as LanguagesBean; the two are kept in separate lists so their entries do not mix.
     */
    public static class PointsBean {

        private String Key;
        private String Value;
        private String Description;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }

    /**
     * One brand row with an int id and its name; its dates are Strings and are not parsed.
     */
    public static class BrandSetBean {

        private int BrandId;
        private String BrandName;
        private String CreateDate;
        private String SystemDate;
        /**
         * Kept beside BrandName so both names can be read; the class sets neither from the other.
         */
        private String OriginalBrandName;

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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }

        public String getOriginalBrandName() {
            return OriginalBrandName;
        }

        public void setOriginalBrandName(String OriginalBrandName) {
            this.OriginalBrandName = OriginalBrandName;
        }
    }

    public static class ProductSetBean {

        /**
         * ProductId is an int and ProductCode a String; both are kept as given and not checked for
         * uniqueness across the list.
         */
        private int ProductId;
        private String ProductCode;
        private String ProductName;
        private String CreateDate;
        private String SystemDate;
        private String OriginalProductName;
        /**
         * Typed Object, unlike the String BrandName in BrandSetBean, so any value set is stored
         * and returned as is; a caller must check its type before casting, or a ClassCastException
         * follows.
         */
        private Object BrandName;

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }

        public String getOriginalProductName() {
            return OriginalProductName;
        }

        public void setOriginalProductName(String OriginalProductName) {
            this.OriginalProductName = OriginalProductName;
        }

        public Object getBrandName() {
            return BrandName;
        }

        public void setBrandName(Object BrandName) {
            this.BrandName = BrandName;
        }
    }

    /**
     * One unit row; its fields start at 0 or null, and UNITPRECISION and UNITTYPE are ints stored
     * without range checks.
     */
    public static class UnitSetBean {

        private int UNITID;
        private String UNITNAME;
        private int UNITPRECISION;
        /**
         * Stored as a double, so a value such as 0.5 keeps its fraction, unlike the int fields
         * beside it.
         */
        private double UNITRATIO;
        private int UNITTYPE;

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public String getUNITNAME() {
            return UNITNAME;
        }

        public void setUNITNAME(String UNITNAME) {
            this.UNITNAME = UNITNAME;
        }

        public int getUNITPRECISION() {
            return UNITPRECISION;
        }

        public void setUNITPRECISION(int UNITPRECISION) {
            this.UNITPRECISION = UNITPRECISION;
        }

        public double getUNITRATIO() {
            return UNITRATIO;
        }

        public void setUNITRATIO(double UNITRATIO) {
            this.UNITRATIO = UNITRATIO;
        }

        public int getUNITTYPE() {
            return UNITTYPE;
        }

        public void setUNITTYPE(int UNITTYPE) {
            this.UNITTYPE = UNITTYPE;
        }
    }

    /**
     * One language row; LngId is an int while ShortName, LngName and Culture are Strings, and
     * nothing here relates them to AppsBean's Language or LanguageId.
     */
    public static class LanguagesListBean {

        private int LngId;
        private String ShortName;
        private String LngName;
        private String Culture;
        private String CreatedDate;
        private String SystemDate;

        public int getLngId() {
            return LngId;
        }

        public void setLngId(int LngId) {
            this.LngId = LngId;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getLngName() {
            return LngName;
        }

        public void setLngName(String LngName) {
            this.LngName = LngName;
        }

        public String getCulture() {
            return Culture;
        }

        public void setCulture(String Culture) {
            this.Culture = Culture;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }
    }

    /**
     * One source row keyed by an int RegionId and a String RegionCode, with text dates that are
     * stored, not parsed.
     */
    public static class SourceSetBean {

        private int RegionId;
        private String RegionCode;
        private String Description;
        private String CreatedDate;
        private String SystemDate;

        public int getRegionId() {
            return RegionId;
        }

        public void setRegionId(int RegionId) {
            this.RegionId = RegionId;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public void setRegionCode(String RegionCode) {
            this.RegionCode = RegionCode;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }
    }
}
