/*
 * Holds a nested record built only from plain holders. The top level carries strings, two booleans
 * and error fields. Data holds a user record with brand lists. UserConfig nests general settings
 * (Regoins, Apps) and formula unit text (Formulas). Every class keeps private fields behind
 * getters and setters with no checks. Nested objects and lists therefore stay null, ints stay 0
 * and booleans stay false until something sets them. Callers walking a path such as
 * getUserConfig().getGeneralZ().getApps() must check each step for null.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class LoginBean {

    private String CarUploadConfig;
    /**
     * Two accessor pairs read and write this field: isSucess/setSucess and isIsSucess/setIsSucess.
     * Both pairs touch the same storage, so whichever setter runs last decides what both getters
     * return.
     */
    private boolean IsSucess;
    private String AppUpgradeAddress;
    private String UnlockKey;
    /**
     * CorrectSize, OpenComment and UnlockKey are kept as raw text with no parsing here. Any
     * numeric or on/off reading of them has to be done, and null handled, by the caller.
     */
    private String CorrectSize;
    private String OpenComment;
    private boolean IsFirstLogin;
    private String ErrorCode;
    /**
     * Typed Object, so any value can be stored here, including null. Readers must check the
     * runtime type before casting.
     */
    private Object ErrorMsg;
    private DataBean Data;
    private UserConfigBean UserConfig;

    public String getCarUploadConfig() {
        return CarUploadConfig;
    }

    public void setCarUploadConfig(String CarUploadConfig) {
        this.CarUploadConfig = CarUploadConfig;
    }

    public boolean isSucess() {
        return IsSucess;
    }

    /**
     * Assigning without this. works because the parameter sucess differs in case from the field
     * IsSucess. This setter and setIsSucess are interchangeable.
     */
    public void setSucess(boolean sucess) {
        IsSucess = sucess;
    }

    public String getAppUpgradeAddress() {
        return AppUpgradeAddress;
    }

    public void setAppUpgradeAddress(String AppUpgradeAddress) {
        this.AppUpgradeAddress = AppUpgradeAddress;
    }

    public String getUnlockKey() {
        return UnlockKey;
    }

    public void setUnlockKey(String UnlockKey) {
        this.UnlockKey = UnlockKey;
    }

    public String getCorrectSize() {
        return CorrectSize;
    }

    public void setCorrectSize(String CorrectSize) {
        this.CorrectSize = CorrectSize;
    }

    public String getOpenComment() {
        return OpenComment;
    }

    public void setOpenComment(String OpenComment) {
        this.OpenComment = OpenComment;
    }

    /**
     * Returns the same field as isSucess, so the two getters can never disagree.
     */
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

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public UserConfigBean getUserConfig() {
        return UserConfig;
    }

    public void setUserConfig(UserConfigBean UserConfig) {
        this.UserConfig = UserConfig;
    }

    /**
     * Reads false until setIsFirstLogin is called, so an unset value cannot be told apart from an
     * explicit false.
     */
    public boolean isIsFirstLogin() {
        return IsFirstLogin;
    }

    public void setIsFirstLogin(boolean IsFirstLogin) {
        this.IsFirstLogin = IsFirstLogin;
    }

    /**
     * A static nested class, so instances can be created without a LoginBean. One is only attached
     * to a LoginBean through setData.
     */
    public static class DataBean {

        private int UserId;
        private String UserName;
        private String PassWord;
        private int UserStatus;
        private boolean DisableDelete;
        /**
         * Remark and Shop are typed Object, so they accept any value or null. Callers must check
         * the type before using either.
         */
        private Object Remark;
        private int SID;
        private boolean IsWechat;
        private int UserType;
        private int AuditRole;
        private int UserLevel;
        private String SecondPassword;
        private String BindMobile;
        private String BindEmail;
        private int ShopLogoType;
        private String IpAddress;
        private Object Shop;
        /**
         * Nothing here links BrandSet to the brand codes inside AndroidBrandSourceSet. The two
         * lists can hold different or duplicate entries.
         */
        private List<String> BrandSet;
        private List<AndroidBrandSourceSetBean> AndroidBrandSourceSet;

        public String getBindEmail() {
            return BindEmail;
        }

        /**
         * Like the other lowercase-parameter setters, this assigns without this. because the
         * parameter name differs in case from the field.
         */
        public void setBindEmail(String bindEmail) {
            BindEmail = bindEmail;
        }

        public int getShopLogoType() {
            return ShopLogoType;
        }

        public void setShopLogoType(int shopLogoType) {
            ShopLogoType = shopLogoType;
        }

        public String getBindMobile() {
            return BindMobile;
        }

        public void setBindMobile(String bindMobile) {
            BindMobile = bindMobile;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public int getUserStatus() {
            return UserStatus;
        }

        public void setUserStatus(int UserStatus) {
            this.UserStatus = UserStatus;
        }

        public boolean isDisableDelete() {
            return DisableDelete;
        }

        public void setDisableDelete(boolean DisableDelete) {
            this.DisableDelete = DisableDelete;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public int getSID() {
            return SID;
        }

        public void setSID(int SID) {
            this.SID = SID;
        }

        public boolean isIsWechat() {
            return IsWechat;
        }

        public void setIsWechat(boolean IsWechat) {
            this.IsWechat = IsWechat;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public int getAuditRole() {
            return AuditRole;
        }

        public void setAuditRole(int AuditRole) {
            this.AuditRole = AuditRole;
        }

        public int getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(int UserLevel) {
            this.UserLevel = UserLevel;
        }

        public String getSecondPassword() {
            return SecondPassword;
        }

        public void setSecondPassword(String SecondPassword) {
            this.SecondPassword = SecondPassword;
        }

        public String getIpAddress() {
            return IpAddress;
        }

        public void setIpAddress(String IpAddress) {
            this.IpAddress = IpAddress;
        }


        public Object getShop() {
            return Shop;
        }

        public void setShop(Object Shop) {
            this.Shop = Shop;
        }

        public List<String> getBrandSet() {
            return BrandSet;
        }

        public void setBrandSet(List<String> BrandSet) {
            this.BrandSet = BrandSet;
        }

        public List<AndroidBrandSourceSetBean> getAndroidBrandSourceSet() {
            return AndroidBrandSourceSet;
        }

        /**
         * The list reference is stored as given, not copied. Mutating it afterwards changes what
         * getAndroidBrandSourceSet returns.
         */
        public void setAndroidBrandSourceSet(List<AndroidBrandSourceSetBean> AndroidBrandSourceSet) {
            this.AndroidBrandSourceSet = AndroidBrandSourceSet;
        }

        /**
         * Pairs one BrandCode with its own list of SourceCodes. Nothing checks that codes are
         * unique across entries or that SourceCodes is non-null.
         */
        public static class AndroidBrandSourceSetBean {
            private String BrandCode;
            private List<String> SourceCodes;

            public String getBrandCode() {
                return BrandCode;
            }

            public void setBrandCode(String value) {
                this.BrandCode = value;
            }

            public List<String> getSourceCodes() {
                return SourceCodes;
            }

            public void setSourceCodes(List<String> value) {
                this.SourceCodes = value;
            }
        }
    }

    /**
     * Groups two independent settings blocks, GeneralZ and TintZ. Either one can be null while the
     * other is set.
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

        public static class GeneralZBean {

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
             * DotCount is a String, not a number, so code needing a count must parse it and cope
             * with null or non-numeric text itself. Dot and CurrencySymbol are likewise raw text.
             */
            public static class RegoinsBean {

                private String DotCount;
                private String Dot;
                private String CurrencySymbol;

                public String getDotCount() {
                    return DotCount;
                }

                public void setDotCount(String DotCount) {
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
            }

            /**
             * The ints here (PageSize, DefaultCss, LngId, LanguageId) default to 0, and the
             * strings default to null. LngId and LanguageId are separate fields with separate
             * accessors, so setting one leaves the other unchanged.
             */
            public static class AppsBean {

                private int PageSize;
                /**
                 * Typed Object, unlike the String DefaultBrand and DefaultProduct beside it.
                 * Readers must check its type before casting.
                 */
                private Object DefaultSource;
                private String DefaultBrand;
                private int DefaultCss;
                private String Language;
                private int LngId;
                private int LanguageId;
                private String DefaultProduct;
                private String ShowLanguage;

                public String getShowLanguage() {
                    return ShowLanguage;
                }

                public void setShowLanguage(String showLanguage) {
                    ShowLanguage = showLanguage;
                }

                public int getLanguageId() {
                    return LanguageId;
                }

                public void setLanguageId(int languageId) {
                    LanguageId = languageId;
                }

                public String getDefaultBrand() {
                    return DefaultBrand;
                }

                public void setDefaultBrand(String defaultBrand) {
                    DefaultBrand = defaultBrand;
                }

                public String getDefaultProduct() {
                    return DefaultProduct;
                }

                public void setDefaultProduct(String defaultProduct) {
                    DefaultProduct = defaultProduct;
                }

                public String getLanguage() {
                    return Language;
                }

                public void setLanguage(String language) {
                    Language = language;
                }

                public int getLngId() {
                    return LngId;
                }

                public void setLngId(int lngId) {
                    LngId = lngId;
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

                /**
                 * Returns 0 when never set, so any caller that pages or divides by this value must
                 * handle 0.
                 */
                public int getPageSize() {
                    return PageSize;
                }

                public void setPageSize(int PageSize) {
                    this.PageSize = PageSize;
                }

            }
        }

        public static class TintZBean {

            private FormulasBean Formulas;

            public FormulasBean getFormulas() {
                return Formulas;
            }

            public void setFormulas(FormulasBean Formulas) {
                this.Formulas = Formulas;
            }

            /**
             * Both units are kept as free text, with no fixed set of allowed values enforced here.
             */
            public static class FormulasBean {

                private String ColorantUnit;
                private String CanUnit;

                public String getCanUnit() {
                    return CanUnit;
                }

                /**
                 * Takes a parameter named value, as setColorantUnit does. Both assign through
                 * this. and have no side effects.
                 */
                public void setCanUnit(String value) {
                    this.CanUnit = value;
                }

                public String getColorantUnit() {
                    return ColorantUnit;
                }

                public void setColorantUnit(String value) {
                    this.ColorantUnit = value;
                }
            }
        }
    }
}
