/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import static standin.formula.FormulaServer.fail;
import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;
import static standin.formula.FormulaServer.refused;

/**
 * Launch, login, registration, verification codes, password reset and change, binding a mobile
 * number or an e-mail address. The app has no log-out call: it only returns to
 * the login screen.
 * <p>
 * Error codes are keys the app looks up in its translations (LanguageTranslateInfo), taken from
 * the app's own key lists (languagekeys/ValidKeys) and the keys its screens use for the same
 * message.
 */
class SessionApi {

    /** ValidKeys.Network_Auth_ClientUserInfoError: user name or password wrong. */
    static final String WRONG_PASSWORD = "V8801103";
    /** ValidKeys.Network_Auth_ClientNotExist: no such user. */
    static final String UNKNOWN_USER = "V8801104";
    /** The register screen's "user exists" code. */
    static final String USER_EXISTS = "V8801412";
    /** ValidKeys.Network_Auth_ShopNotExist: the register screen's "shop code unknown" code. */
    static final String SHOP_NOT_EXIST = "V8801107";
    /** ValidDictionary: "User Name Shall Not Be Void!", "User Password Shall Not Be Void!". */
    static final String USER_NAME_EMPTY = "V0103613";
    static final String PASSWORD_EMPTY = "V0103614";
    /** ValidDictionary: "Incorrect Original Password!". */
    static final String WRONG_OLD_PASSWORD = "V0103610";
    /** The screens' own keys: "Incorrect verification code", "Please enter a new password". */
    static final String WRONG_CODE = "VP000137";
    static final String NEW_PASSWORD_EMPTY = "VP000076";
    /** The screens' own keys for an empty, unbound or already bound mobile number. */
    static final String MOBILE_EMPTY = "I0101925";
    static final String MOBILE_NOT_BOUND = "VP000120";
    static final String MOBILE_EXISTS = "V8801210";
    /** The screens' own keys for an empty, unbound or already bound e-mail address. */
    static final String EMAIL_EMPTY = "I0101940";
    static final String EMAIL_NOT_BOUND = "VP000151";
    static final String EMAIL_EXISTS = "I0101943";

    static void register(FormulaServer server) {
        Store store = server.store();

        // Data null makes the splash keep the address the app was set to (this server).
        server.on("Login/GetWebSiteAddress", (req) -> ok(null));
        server.on("TestAPI/test", (req) -> ok(null));

        server.on("Login/Login", (req) -> {
            Store.User user = store.findUser(req.param("UserName"));
            if (user == null) {
                return fail(UNKNOWN_USER);
            }
            synchronized (store) {
                if (!user.Password.equals(req.param("Password"))) {
                    return fail(WRONG_PASSWORD);
                }
            }
            return loginAnswer(store, req, user, store.openSession(user));
        });

        // The hidden password-less login: only the session a password login opened for this user.
        server.on("Login/NoPwdLogin", (req) -> {
            int sid = req.intParam("SID", 0);
            Store.User user = store.userBySession(sid);
            if (user == null || user.UserId != req.intParam("UserId", -1)) {
                return fail(FormulaServer.AUTH_FAILED);
            }
            return loginAnswer(store, req, user, sid);
        });

        // The register screen reads its refusal codes only when IsSucess is true.
        server.on("Login/RegisterUser", (req) -> {
            String userName = req.param("UserName");
            String password = req.param("Password");
            String shopCode = req.param("ShopCode");
            if (userName.isEmpty()) {
                return refused(USER_NAME_EMPTY, null);
            }
            if (password.isEmpty()) {
                return refused(PASSWORD_EMPTY, null);
            }
            synchronized (store) {
                if (store.findUser(userName) != null) {
                    return refused(USER_EXISTS, null);
                }
                Store.Shop shop;
                if (!shopCode.isEmpty()) {
                    shop = store.shopByCode(shopCode);
                    if (shop == null) {
                        return refused(SHOP_NOT_EXIST, null);
                    }
                } else {
                    shop = newShop(store, req.param("OrganizationName").isEmpty() ? userName : req.param("OrganizationName"));
                    store.shops.add(shop);
                }
                Store.User user = new Store.User();
                user.UserId = store.newId();
                user.UserName = userName;
                user.Password = password;
                user.SecondPassword = "";
                user.BindMobile = "";
                user.BindEmail = "";
                user.UserLevel = 1;
                user.UserType = 1;
                user.UserStatus = 1;
                user.ShopId = shop.ShopId;
                for (Store.Brand brand : store.brands) {
                    user.BrandIds.add(brand.BrandId);
                }
                store.users.add(user);
            }
            return ok(null);
        });

        server.on("Settings/GetShopCodeByMobile", (req) -> ok(shopCodeOf(store, store.userByMobile(req.param("Mobile")))));
        server.on("Settings/GetShopCodeByEmail", (req) -> ok(shopCodeOf(store, store.userByEmail(req.param("Email")))));

        server.on("Settings/SendSms", (req) -> {
            String mobile = req.param("Mobile");
            return sendCode(store, store.userByMobile(mobile), mobile, req, MOBILE_EMPTY, MOBILE_NOT_BOUND, MOBILE_EXISTS);
        });

        server.on("Settings/SendEmailSms", (req) -> {
            String email = req.param("Email");
            return sendCode(store, store.userByEmail(email), email, req, EMAIL_EMPTY, EMAIL_NOT_BOUND, EMAIL_EXISTS);
        });

        server.on("Settings/ResetPwd", (req) -> {
            String mobile = req.param("Mobile");
            return resetPassword(store, store.userByMobile(mobile), mobile, req, MOBILE_NOT_BOUND);
        });

        server.on("Settings/ResetPwdByEmail", (req) -> {
            String email = req.param("Email");
            return resetPassword(store, store.userByEmail(email), email, req, EMAIL_NOT_BOUND);
        });

        server.on("Settings/BindMobile", (req) -> bind(store, server.authenticate(req), req.param("Mobile"), req,
                store::userByMobile, MOBILE_EMPTY, MOBILE_EXISTS, (user, mobile) -> user.BindMobile = mobile));

        server.on("Settings/BindEmail", (req) -> bind(store, server.authenticate(req), req.param("Email"), req,
                store::userByEmail, EMAIL_EMPTY, EMAIL_EXISTS, (user, email) -> user.BindEmail = email));

        server.on("Settings/SetShopPwd", (req) -> {
            Store.User user = server.authenticate(req);
            if (user == null) {
                return fail(WRONG_PASSWORD);
            }
            String newPassword = req.param("NewPassword");
            if (newPassword.isEmpty()) {
                return fail(NEW_PASSWORD_EMPTY);
            }
            synchronized (store) {
                if (!user.Password.equals(req.param("OldPassword"))) {
                    return fail(WRONG_OLD_PASSWORD);
                }
                user.Password = newPassword;
            }
            return ok(null);
        });

        // ModifyPwdActivity sends NewPassword with UserName and Password; ModifySecondPwdActivity
        // sends NewPwd with UserId and SID.
        server.on("Settings/SetShopSecondPwd", (req) -> {
            Store.User user = server.authenticate(req);
            if (user == null) {
                return fail(WRONG_PASSWORD);
            }
            String newPassword = req.has("NewPassword") ? req.param("NewPassword") : req.param("NewPwd");
            if (newPassword.isEmpty()) {
                return fail(NEW_PASSWORD_EMPTY);
            }
            synchronized (store) {
                user.SecondPassword = newPassword;
            }
            return ok(null);
        });
    }

    private static Store.Shop newShop(Store store, String name) {
        Store.Shop shop = new Store.Shop();
        shop.ShopId = store.newId();
        shop.ShopCode = "SHOP" + shop.ShopId;
        shop.ShopName = name;
        shop.ShopPhone = "";
        shop.ShopAddress = "";
        shop.Email = "";
        shop.AfterSaleServiceContact = "";
        shop.AfterSaleServicePhone = "";
        shop.ShopLevel = 1;
        shop.ShopType = 1;
        shop.ShopLogoType = 1;
        shop.OpenComment = "0";
        shop.CorrectSize = "3";
        shop.CarUploadConfig = "";
        shop.CreateTime = Store.now();
        return shop;
    }

    private static String shopCodeOf(Store store, Store.User user) {
        if (user == null) {
            return null;
        }
        Store.Shop shop = store.shop(user.ShopId);
        return shop == null ? null : shop.ShopCode;
    }

    /** Type 1: a code to bind a free number or address; Type 2: a code to reset the password of the user bound to it. */
    private static Map<String, Object> sendCode(Store store, Store.User bound, String mobileOrEmail, FormulaServer.Request req,
                                                String empty, String notBound, String exists) {
        if (mobileOrEmail.isEmpty()) {
            return fail(empty);
        }
        if ("2".equals(req.param("Type")) && bound == null) {
            return fail(notBound);
        }
        if (!"2".equals(req.param("Type")) && bound != null) {
            return fail(exists);
        }
        store.sendCode(mobileOrEmail);
        return ok(null);
    }

    /** Binds the mobile number or e-mail address to the user with the code last sent to it, unless another user has it. */
    private static Map<String, Object> bind(Store store, Store.User user, String mobileOrEmail, FormulaServer.Request req,
                                            Function<String, Store.User> boundTo, String empty, String exists,
                                            BiConsumer<Store.User, String> keep) {
        if (user == null) {
            return fail(WRONG_PASSWORD);
        }
        if (mobileOrEmail.isEmpty()) {
            return fail(empty);
        }
        synchronized (store) {
            Store.User bound = boundTo.apply(mobileOrEmail);
            if (bound != null && bound != user) {
                return fail(exists);
            }
            if (!store.useCode(mobileOrEmail, req.param("Vcode"))) {
                return fail(WRONG_CODE);
            }
            keep.accept(user, mobileOrEmail);
        }
        return ok(null);
    }

    private static Map<String, Object> resetPassword(Store store, Store.User user, String mobileOrEmail,
                                                     FormulaServer.Request req, String notBound) {
        if (user == null) {
            return fail(notBound);
        }
        String newPassword = req.param("NewPassword");
        if (newPassword.isEmpty()) {
            return fail(NEW_PASSWORD_EMPTY);
        }
        synchronized (store) {
            if (!store.useCode(mobileOrEmail, req.param("Vcode"))) {
                return fail(WRONG_CODE);
            }
            user.Password = newPassword;
        }
        return ok(null);
    }

    /** The LoginBean the app stores on success: the user, its shop's entitlements and its settings. */
    private static Map<String, Object> loginAnswer(Store store, FormulaServer.Request req, Store.User user, int sid) {
        synchronized (store) {
            return loginAnswerLocked(store, req, user, sid);
        }
    }

    private static Map<String, Object> loginAnswerLocked(Store store, FormulaServer.Request req, Store.User user, int sid) {
        Store.Shop shop = store.shop(user.ShopId);
        Store.Settings settings = user.Settings;
        boolean firstLogin = user.LastLoginTime == null;
        user.LastLoginTime = Store.now();
        List<String> brandNames = new ArrayList<String>();
        List<Map<String, Object>> brandSources = new ArrayList<Map<String, Object>>();
        for (Store.Brand brand : store.brandsOf(user)) {
            brandNames.add(brand.BrandName);
            List<String> sourceCodes = new ArrayList<String>();
            for (Store.Region region : store.regionsOf(brand)) {
                sourceCodes.add(region.RegionCode);
            }
            brandSources.add(map("BrandCode", brand.BrandCode, "SourceCodes", sourceCodes));
        }
        Map<String, Object> data = map(
                "UserId", user.UserId,
                "UserName", user.UserName,
                "PassWord", user.Password,
                "UserStatus", user.UserStatus,
                "DisableDelete", false,
                "Remark", null,
                "SID", sid,
                "IsWechat", false,
                "UserType", user.UserType,
                "AuditRole", user.AuditRole,
                "UserLevel", user.UserLevel,
                "SecondPassword", user.SecondPassword,
                "BindMobile", user.BindMobile,
                "BindEmail", user.BindEmail,
                "ShopLogoType", shop == null ? 0 : shop.ShopLogoType,
                "IpAddress", req.param("IPAddress"),
                "Shop", shop == null ? null : map("ShopId", shop.ShopId, "ShopCode", shop.ShopCode, "ShopName", shop.ShopName),
                "BrandSet", brandNames,
                "AndroidBrandSourceSet", brandSources);
        Map<String, Object> userConfig = map(
                "GeneralZ", map(
                        "Regoins", map(
                                "DotCount", settings.DotCount,
                                "Dot", settings.Dot,
                                "CurrencySymbol", settings.Currency),
                        "Apps", map(
                                "PageSize", settings.PageSize,
                                "DefaultSource", settings.DefaultSource,
                                "DefaultBrand", settings.DefaultBrand,
                                "DefaultCss", 0,
                                "Language", settings.Language,
                                "LngId", settings.LanguageId,
                                "LanguageId", settings.LanguageId,
                                "DefaultProduct", settings.DefaultProduct,
                                "ShowLanguage", settings.ShowLanguage)),
                "TintZ", map(
                        "Formulas", map(
                                "ColorantUnit", settings.ColorantUnit,
                                "CanUnit", settings.CanUnit)));
        Map<String, Object> answer = ok(data);
        answer.put("IsFirstLogin", firstLogin);
        answer.put("CarUploadConfig", shop == null ? "" : shop.CarUploadConfig);
        answer.put("AppUpgradeAddress", req.hostUrl() + UpdateService.PATH);
        answer.put("CorrectSize", shop == null ? "0" : shop.CorrectSize);
        answer.put("OpenComment", shop == null ? "0" : shop.OpenComment);
        answer.put("UserConfig", userConfig);
        return answer;
    }
}
