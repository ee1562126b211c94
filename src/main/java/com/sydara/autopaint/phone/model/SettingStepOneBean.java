/*
 * Carries a success flag with untyped error fields, a nested configuration tree, a saved selection
 * stored as code strings, and lists of languages, brands with their products, sources, and default
 * brands and products. Every type here is a plain mutable holder with paired getters and setters
 * and no logic. Values arrive only through the setters or by reflective field access. Nothing
 * checks that the lists agree with one another or with the saved codes. Unset references stay
 * null, ints stay 0 and booleans false, so callers must treat those as absent data rather than
 * real values.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class SettingStepOneBean {

    /**
     * The field is spelled IsSucess and its getter is isIsSucess; renaming either changes the
     * property name that any reflective mapper sees.
     */
    private boolean IsSucess;
    /**
     * ErrorCode and ErrorMsg are typed Object, so whatever value is stored (a string, a number or
     * a nested structure) is kept as it is, and callers must check its type before casting.
     */
    private Object ErrorCode;
    private Object ErrorMsg;
    /**
     * Config and SetModel are single nested objects, while the five lists below are independent
     * collections; each one is null until it is set.
     */
    private ConfigBean Config;
    private SetModelBean SetModel;
    private List<LngListBean> LngList;
    private List<BrandSetBean> BrandSet;
    private List<SourceSetBean> SourceSet;
    /**
     * The default brand and product lists use their own element types, separate from BrandSet's
     * types, so a default entry and a selectable entry with the same codes are different objects
     * with no link between them.
     */
    private List<DefaultBrandListBean> DefaultBrandList;
    private List<DefaultProductListBean> DefaultProductList;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ConfigBean getConfig() {
        return Config;
    }

    public void setConfig(ConfigBean Config) {
        this.Config = Config;
    }

    public SetModelBean getSetModel() {
        return SetModel;
    }

    public void setSetModel(SetModelBean SetModel) {
        this.SetModel = SetModel;
    }

    /**
     * Like every list getter here, this returns the stored list itself rather than a copy, so any
     * change a caller makes to it is seen by every other holder of this bean.
     */
    public List<LngListBean> getLngList() {
        return LngList;
    }

    public void setLngList(List<LngListBean> LngList) {
        this.LngList = LngList;
    }

    public List<BrandSetBean> getBrandSet() {
        return BrandSet;
    }

    public void setBrandSet(List<BrandSetBean> BrandSet) {
        this.BrandSet = BrandSet;
    }

    public List<SourceSetBean> getSourceSet() {
        return SourceSet;
    }

    public void setSourceSet(List<SourceSetBean> SourceSet) {
        this.SourceSet = SourceSet;
    }

    public List<DefaultBrandListBean> getDefaultBrandList() {
        return DefaultBrandList;
    }

    public void setDefaultBrandList(List<DefaultBrandListBean> DefaultBrandList) {
        this.DefaultBrandList = DefaultBrandList;
    }

    public List<DefaultProductListBean> getDefaultProductList() {
        return DefaultProductList;
    }

    public void setDefaultProductList(List<DefaultProductListBean> DefaultProductList) {
        this.DefaultProductList = DefaultProductList;
    }

    /**
     * Groups settings into two branches, GeneralZ and TintZ. Either branch may be null, so a chain
     * such as getConfig().getGeneralZ().getApps() needs a null check at each step.
     */
    public static class ConfigBean {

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

        public static class GeneralZBean {

            /**
             * Regoins keeps that spelling in both the field and the accessor names, so any code
             * that reaches it must use the same spelling.
             */
            private RegoinsBean Regoins;
            private AppsBean Apps;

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
             * Holds the currency symbol and the Dot string as plain text; nothing in this class
             * formats numbers with them.
             */
            public static class RegoinsBean {

                private String CurrencySymbol;
                private String Dot;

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
            }

            /**
             * DefaultBrand, DefaultProduct and DefaultSource are typed Object, so their stored
             * form is whatever was put there. LngId, DefaultCss and PageSize are ints that read 0
             * when never set.
             */
            public static class AppsBean {

                private Object DefaultBrand;
                private Object DefaultProduct;
                private String Language;
                /**
                 * LngId is an int both here and in LngListBean, so an Apps entry can be matched to
                 * a LngList entry by id; nothing in this class performs that lookup.
                 */
                private int LngId;
                private Object DefaultSource;
                private int DefaultCss;
                /**
                 * A PageSize of 0 is also the unset value, so a caller that divides by it or pages
                 * with it must guard against 0.
                 */
                private int PageSize;

                public Object getDefaultBrand() {
                    return DefaultBrand;
                }

                public void setDefaultBrand(Object DefaultBrand) {
                    this.DefaultBrand = DefaultBrand;
                }

                public Object getDefaultProduct() {
                    return DefaultProduct;
                }

                public void setDefaultProduct(Object DefaultProduct) {
                    this.DefaultProduct = DefaultProduct;
                }

                public String getLanguage() {
                    return Language;
                }

                public void setLanguage(String Language) {
                    this.Language = Language;
                }

                public int getLngId() {
                    return LngId;
                }

                public void setLngId(int LngId) {
                    this.LngId = LngId;
                }

                public Object getDefaultSource() {
                    return DefaultSource;
                }

                public void setDefaultSource(Object DefaultSource) {
                    this.DefaultSource = DefaultSource;
                }

                public int getDefaultCss() {
                    return DefaultCss;
                }

                public void setDefaultCss(int DefaultCss) {
                    this.DefaultCss = DefaultCss;
                }

                public int getPageSize() {
                    return PageSize;
                }

                public void setPageSize(int PageSize) {
                    this.PageSize = PageSize;
                }
            }
        }

        /**
         * Wraps only the Formulas settings, which may be null until set.
         */
        public static class TintZBean {

            private FormulasBean Formulas;

            public FormulasBean getFormulas() {
                return Formulas;
            }

            public void setFormulas(FormulasBean Formulas) {
                this.Formulas = Formulas;
            }

            public static class FormulasBean {

                /**
                 * Unit names are kept as strings, and no conversion between can and colorant units
                 * is done here.
                 */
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
     * Stores the saved selection as codes: all source codes in one string and, for each brand,
     * that brand's product codes in one string.
     */
    public static class SetModelBean {

        /**
         * SourceCodeIds is a single String, not a list, and this class does no splitting of it
         * into separate codes.
         */
        private String SourceCodeIds;
        private List<BrandProductCodeIdsBean> BrandProductCodeIds;

        public String getSourceCodeIds() {
            return SourceCodeIds;
        }

        public void setSourceCodeIds(String SourceCodeIds) {
            this.SourceCodeIds = SourceCodeIds;
        }

        public List<BrandProductCodeIdsBean> getBrandProductCodeIds() {
            return BrandProductCodeIds;
        }

        public void setBrandProductCodeIds(List<BrandProductCodeIdsBean> BrandProductCodeIds) {
            this.BrandProductCodeIds = BrandProductCodeIds;
        }

        /**
         * Pairs one BrandCode with the ProductCodeIds string for that brand. Matching a pair back
         * to a BrandSetBean by its BrandCode is left to callers.
         */
        public static class BrandProductCodeIdsBean {

            private String BrandCode;
            private String ProductCodeIds;

            public String getBrandCode() {
                return BrandCode;
            }

            public void setBrandCode(String BrandCode) {
                this.BrandCode = BrandCode;
            }

            public String getProductCodeIds() {
                return ProductCodeIds;
            }

            public void setProductCodeIds(String ProductCodeIds) {
                this.ProductCodeIds = ProductCodeIds;
            }
        }
    }

    /**
     * One language entry. Besides the id and the names it carries Culture, ShortName and two date
     * strings.
     */
    public static class LngListBean {

        private int LngId;
        private String LngName;
        private String Culture;
        /**
         * State is typed Object, so this class does not fix its stored form.
         */
        private Object State;
        /**
         * CreatedDate and SystemDate are raw strings; no date parsing is done here.
         */
        private String CreatedDate;
        private String SystemDate;
        private String ShortName;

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

        public Object getState() {
            return State;
        }

        public void setState(Object State) {
            this.State = State;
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
     * A brand with its nested products plus a selection flag. The products use ProductListBean,
     * which carries a flag of its own.
     */
    public static class BrandSetBean {

        private int BrandId;
        private String UniqueID;
        private String BrandCode;
        private String BrandName;
        /**
         * OriginalBrandName sits beside BrandName as a second name string; the class does not
         * derive one from the other.
         */
        private String OriginalBrandName;
        private List<ProductListBean> ProductList;
        /**
         * Unlike the other fields, isChecked starts with a lowercase letter. It reads false until
         * setIsChecked(true) is called, and it is read back through isChecked().
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getBrandCode() {
            return BrandCode;
        }

        public void setBrandCode(String BrandCode) {
            this.BrandCode = BrandCode;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getOriginalBrandName() {
            return OriginalBrandName;
        }

        public void setOriginalBrandName(String OriginalBrandName) {
            this.OriginalBrandName = OriginalBrandName;
        }

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        /**
         * Adds its own isChecked flag to a product entry, so a product can be marked independently
         * of its brand. Nothing here keeps the brand flag and the product flags in step.
         */
        public static class ProductListBean {

            private int ProductId;
            private String UniqueID;
            private String ProductCode;
            private String ProductName;
            private String OriginalProductName;
            private boolean isChecked;

            public boolean isChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(String UniqueID) {
                this.UniqueID = UniqueID;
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

            public String getOriginalProductName() {
                return OriginalProductName;
            }

            public void setOriginalProductName(String OriginalProductName) {
                this.OriginalProductName = OriginalProductName;
            }
        }
    }

    /**
     * A source entry laid out like brands and products, with id, unique id, code, name and
     * original name, plus its own isChecked flag.
     */
    public static class SourceSetBean {

        private int SourceId;
        private String UniqueID;
        private String SourceCode;
        private String SourceName;
        private String OriginalSourceName;
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getSourceCode() {
            return SourceCode;
        }

        public void setSourceCode(String SourceCode) {
            this.SourceCode = SourceCode;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public String getOriginalSourceName() {
            return OriginalSourceName;
        }

        public void setOriginalSourceName(String OriginalSourceName) {
            this.OriginalSourceName = OriginalSourceName;
        }
    }

    /**
     * Has the same fields as BrandSetBean except the isChecked flag, and its products use
     * ProductListBeanX, which likewise has no flag.
     */
    public static class DefaultBrandListBean {

        private int BrandId;
        private String UniqueID;
        private String BrandCode;
        private String BrandName;
        private String OriginalBrandName;
        private List<ProductListBeanX> ProductList;

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getBrandCode() {
            return BrandCode;
        }

        public void setBrandCode(String BrandCode) {
            this.BrandCode = BrandCode;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getOriginalBrandName() {
            return OriginalBrandName;
        }

        public void setOriginalBrandName(String OriginalBrandName) {
            this.OriginalBrandName = OriginalBrandName;
        }

        public List<ProductListBeanX> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBeanX> ProductList) {
            this.ProductList = ProductList;
        }

        /**
         * Has the same fields as ProductListBean minus isChecked. Because it is a separate type, a
         * list of one cannot be assigned where a list of the other is expected.
         */
        public static class ProductListBeanX {

            private int ProductId;
            private String UniqueID;
            private String ProductCode;
            private String ProductName;
            private String OriginalProductName;

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(String UniqueID) {
                this.UniqueID = UniqueID;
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

            public String getOriginalProductName() {
                return OriginalProductName;
            }

            public void setOriginalProductName(String OriginalProductName) {
                this.OriginalProductName = OriginalProductName;
            }
        }
    }

    /**
     * Has the same five fields as ProductListBeanX, but DefaultProductList holds these entries
     * directly instead of nesting them under a brand.
     */
    public static class DefaultProductListBean {

        private int ProductId;
        private String UniqueID;
        private String ProductCode;
        private String ProductName;
        private String OriginalProductName;

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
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

        public String getOriginalProductName() {
            return OriginalProductName;
        }

        public void setOriginalProductName(String OriginalProductName) {
            this.OriginalProductName = OriginalProductName;
        }
    }
}
