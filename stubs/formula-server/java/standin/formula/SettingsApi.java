/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import static standin.formula.FormulaServer.fail;
import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Standard and shop settings, the first-use brand guide and the hot search words of the settings
 * search: Settings/* but the password and bind calls (SessionApi),
 * Setting/*. The help page (Detail/GetHelpUrl) is HomeApi's.
 * <p>
 * A user's choices are kept in its {@link Store.Settings} (brand, product and source by name, as
 * the settings screen sends them back), so the login answer and the other areas see them; the
 * guide's chosen products and sources are kept in the user's state.
 */
class SettingsApi {

    /** ValidKeys.DataIsExists, ValidKeys.OperationFail, ValidKeys.Brand_NotExist. */
    static final String DATA_EXISTS = "I0000060";
    static final String OPERATION_FAIL = "I0000062";
    static final String BRAND_NOT_EXIST = "V0108001";
    /** The screens' own keys: "The input content cannot be empty", "Select at least one brand". */
    static final String INPUT_EMPTY = "VP000116";
    static final String NO_BRAND = "VP000018";

    /** The guide's chosen product codes per brand code, and its chosen source codes, in the user's state. */
    private static final String GUIDE_PRODUCTS = "Settings.GuideProducts";
    private static final String GUIDE_SOURCES = "Settings.GuideSources";

    static void register(FormulaServer server) {
        Store store = server.store();

        server.onUser("Settings/GeneralInit", (req, user) -> {
            synchronized (store) {
                Store.Settings settings = user.Settings;
                List<Store.Brand> userBrands = brandsOf(store, user);
                Store.Brand brand = Store.defaultBrand(userBrands, user);
                StringBuilder currencies = new StringBuilder();
                for (String currency : settings.Currencies) {
                    currencies.append(currency).append('|');
                }
                List<Map<String, Object>> brands = new ArrayList<Map<String, Object>>();
                for (Store.Brand each : userBrands) {
                    brands.add(SearchApi.brandRow(each));
                }
                List<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
                List<Map<String, Object>> sources = new ArrayList<Map<String, Object>>();
                if (brand != null) {
                    for (Store.Product product : Store.all(store.products, p -> p.BrandId == brand.BrandId)) {
                        products.add(productRow(product, brand));
                    }
                    for (Store.Region region : store.regionsOf(brand)) {
                        sources.add(SearchApi.regionRow(region));
                    }
                }
                List<Map<String, Object>> languages = new ArrayList<Map<String, Object>>();
                for (Store.Language language : store.languages) {
                    languages.add(map("Key", language.ShortName, "Value", language.Culture, "Description", language.LngName));
                }
                Map<String, Object> answer = ok();
                answer.put("Currency", currencies.toString());
                answer.put("BrandId", brand == null ? 0 : brand.BrandId);
                answer.put("UserConfig", map(
                        "GeneralZ", map(
                                "Apps", map(
                                        "DefaultBrand", settings.DefaultBrand,
                                        "DefaultProduct", settings.DefaultProduct,
                                        "Language", settings.Language,
                                        "LanguageId", settings.LanguageId,
                                        "DefaultSource", settings.DefaultSource,
                                        "DefaultCss", 0),
                                "Regoins", map(
                                        "CurrencySymbol", settings.Currency,
                                        "Dot", settings.Dot,
                                        "DotCount", settings.DotCount,
                                        "CurrencySymbolList", currencies.toString())),
                        "TintZ", map(
                                "Formulas", map(
                                        "CanUnit", settings.CanUnit,
                                        "ColorantUnit", settings.ColorantUnit))));
                answer.put("Languages", languages);
                answer.put("Points", store.points);
                answer.put("BrandSet", brands);
                answer.put("ProductSet", products);
                answer.put("UnitSet", store.units);
                answer.put("LanguagesList", store.languages);
                answer.put("SourceSet", sources);
                return answer;
            }
        });

        // ProductByBrandOemBean: ProductSet {id, describes, describes2 = the name kept as DefaultProduct}, SourceSet {id, describes}.
        server.onUser("Settings/GetProductAndSource", (req, user) -> {
            Store.Brand brand = store.brand(req.intParam("BrandId", 0));
            if (brand == null) {
                return fail(BRAND_NOT_EXIST);
            }
            List<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
            for (Store.Product product : Store.all(store.products, p -> p.BrandId == brand.BrandId)) {
                products.add(map("id", product.ProductId, "describes", product.ProductName, "describes2", product.ProductName));
            }
            List<Map<String, Object>> sources = new ArrayList<Map<String, Object>>();
            for (Store.Region region : store.regionsOf(brand)) {
                sources.add(map("id", region.RegionId, "describes", region.Description));
            }
            Map<String, Object> answer = ok();
            answer.put("ProductSet", products);
            answer.put("SourceSet", sources);
            return answer;
        });

        server.onUser("Settings/AddCurrency", (req, user) -> {
            String currency = req.param("Currency");
            if (currency.isEmpty()) {
                return fail(INPUT_EMPTY);
            }
            synchronized (store) {
                if (user.Settings.Currencies.contains(currency)) {
                    return fail(DATA_EXISTS);
                }
                user.Settings.Currencies.add(currency);
            }
            return ok(null);
        });

        // The currency in use stays.
        server.onUser("Settings/DeleteCurrency", (req, user) -> {
            String currency = req.param("Currency");
            synchronized (store) {
                if (currency.equals(user.Settings.Currency) || !user.Settings.Currencies.remove(currency)) {
                    return fail(OPERATION_FAIL);
                }
            }
            return ok(null);
        });

        // Language is a language code or "System" (follow the phone), kept as ShowLanguage; PaintUnit is the can unit.
        server.onUser("Settings/SetCommonSetting", (req, user) -> {
            synchronized (store) {
                Store.Settings settings = user.Settings;
                settings.Currency = req.param("Currency");
                settings.Dot = req.param("Point");
                settings.DotCount = req.param("DotCount");
                settings.ShowLanguage = req.param("Language");
                if (!"System".equals(settings.ShowLanguage)) {
                    settings.Language = settings.ShowLanguage;
                }
                settings.LanguageId = req.intParam("LanguageId", settings.LanguageId);
                settings.DefaultBrand = req.param("Brand");
                settings.DefaultProduct = req.param("DefaultProduct");
                settings.DefaultSource = req.param("DefaultSource");
                settings.CanUnit = req.param("PaintUnit");
            }
            return ok(null);
        });

        server.onUser("Settings/ShopInit", (req, user) -> {
            Store.Shop shop = store.shop(user.ShopId);
            if (shop == null) {
                return fail(FormulaServer.AUTH_FAILED);
            }
            List<String> brandNames = new ArrayList<String>();
            for (Store.Brand brand : brandsOf(store, user)) {
                brandNames.add(brand.BrandName);
            }
            synchronized (store) {
                return ok(map("SID", req.intParam("SID", 0), "ShopId", String.valueOf(shop.ShopId),
                        "ShopLevel", shop.ShopLevel, "ShopCode", shop.ShopCode, "ShopType", shop.ShopType,
                        "MainServerAddress", req.hostUrl(), "ShopName", shop.ShopName, "ShopPhone", shop.ShopPhone,
                        "ShopAddress", shop.ShopAddress, "FormulaSystemId", null,
                        "AfterSaleServiceContact", shop.AfterSaleServiceContact, "TaskName", null,
                        "AfterSaleServicePhone", shop.AfterSaleServicePhone, "Brand", String.join(",", brandNames),
                        "CCMPhone", null, "CompanyStructure", null, "CompanyStructureID", 0,
                        "AuthenticationKey", null, "CCMContact", null, "Email", shop.Email, "Deleted", 0,
                        "CreateTime", shop.CreateTime));
            }
        });

        server.onUser("Settings/UpdateShopInfo", (req, user) -> {
            Store.Shop shop = store.shop(user.ShopId);
            if (shop == null) {
                return fail(FormulaServer.AUTH_FAILED);
            }
            if (req.param("ShopName").isEmpty()) {
                return fail(INPUT_EMPTY);
            }
            synchronized (store) {
                shop.ShopName = req.param("ShopName");
                shop.ShopAddress = req.param("ShopAddress");
                shop.AfterSaleServiceContact = req.param("AfterSaleServiceContact");
                shop.AfterSaleServicePhone = req.param("AfterSaleServicePhone");
                shop.ShopPhone = req.param("ShopPhone");
                shop.Email = req.param("Email");
            }
            return ok(null);
        });

        // SettingStepOneBean: every brand with its products and every source to choose from, and the user's choice (SetModel).
        server.onUser("Setting/SetBrandInit", (req, user) -> {
            synchronized (store) {
                Store.Settings settings = user.Settings;
                Map<String, String> chosenProducts = guideProducts(store, user);
                List<Map<String, Object>> brands = new ArrayList<Map<String, Object>>();
                List<Map<String, Object>> userBrands = new ArrayList<Map<String, Object>>();
                List<Map<String, Object>> chosen = new ArrayList<Map<String, Object>>();
                for (Store.Brand brand : store.brands) {
                    Map<String, Object> entry = map("BrandId", brand.BrandId, "UniqueID", brand.BrandCode,
                            "BrandCode", brand.BrandCode, "BrandName", brand.BrandName, "OriginalBrandName", brand.BrandName,
                            "ProductList", productsOf(store, brand));
                    brands.add(entry);
                    if (user.BrandIds.contains(brand.BrandId)) {
                        userBrands.add(entry);
                        chosen.add(map("BrandCode", brand.BrandCode, "ProductCodeIds", chosenProducts.get(brand.BrandCode)));
                    }
                }
                List<Map<String, Object>> sources = new ArrayList<Map<String, Object>>();
                for (Store.Region region : store.regions) {
                    sources.add(map("SourceId", region.RegionId, "UniqueID", region.RegionCode, "SourceCode", region.RegionCode,
                            "SourceName", region.Description, "OriginalSourceName", region.Description));
                }
                List<Map<String, Object>> languages = new ArrayList<Map<String, Object>>();
                for (Store.Language language : store.languages) {
                    languages.add(map("LngId", language.LngId, "LngName", language.LngName, "Culture", language.Culture,
                            "State", null, "CreatedDate", null, "SystemDate", null, "ShortName", language.ShortName));
                }
                Store.Brand brand = Store.defaultBrand(brandsOf(store, user), user);
                Map<String, Object> answer = ok();
                answer.put("Config", map(
                        "GeneralZ", map(
                                "Regoins", map("CurrencySymbol", settings.Currency, "Dot", settings.Dot),
                                "Apps", map("DefaultBrand", settings.DefaultBrand, "DefaultProduct", settings.DefaultProduct,
                                        "Language", settings.Language, "LngId", settings.LanguageId,
                                        "DefaultSource", settings.DefaultSource, "DefaultCss", 0, "PageSize", settings.PageSize)),
                        "TintZ", map("Formulas", map("CanUnit", settings.CanUnit, "ColorantUnit", settings.ColorantUnit))));
                answer.put("SetModel", map("SourceCodeIds", guideSources(store, user), "BrandProductCodeIds", chosen));
                answer.put("LngList", languages);
                answer.put("BrandSet", brands);
                answer.put("SourceSet", sources);
                answer.put("DefaultBrandList", userBrands);
                answer.put("DefaultProductList", brand == null ? new ArrayList<Object>() : productsOf(store, brand));
                return answer;
            }
        });

        // SettingBrandSubmit (JSON): the chosen brands with their product codes, the source codes, the default brand and product codes.
        server.onUser("Setting/SetBrand", (req, user) -> {
            JsonObject model = req.json == null || !req.json.has("SettingBrandModel") || !req.json.get("SettingBrandModel").isJsonObject()
                    ? null : req.json.getAsJsonObject("SettingBrandModel");
            if (model == null || !model.has("BrandProductCodeIds") || !model.get("BrandProductCodeIds").isJsonArray()) {
                return fail(NO_BRAND);
            }
            List<Integer> brandIds = new ArrayList<Integer>();
            Map<String, String> products = new LinkedHashMap<String, String>();
            for (JsonElement element : model.getAsJsonArray("BrandProductCodeIds")) {
                JsonObject entry = element.getAsJsonObject();
                String code = text(entry, "BrandCode");
                Store.Brand brand = Store.first(store.brands, b -> b.BrandCode.equals(code));
                if (brand == null) {
                    return fail(BRAND_NOT_EXIST);
                }
                brandIds.add(brand.BrandId);
                products.put(code, text(entry, "ProductCodeIds"));
            }
            if (brandIds.isEmpty()) {
                return fail(NO_BRAND);
            }
            String brandCode = req.param("DefaultBrandCode");
            String productCode = req.param("DefaultProductCode");
            Store.Brand defaultBrand = Store.first(store.brands, b -> b.BrandCode.equals(brandCode));
            Store.Product defaultProduct = defaultBrand == null ? null : Store.first(store.products,
                    p -> p.BrandId == defaultBrand.BrandId && p.ProductCode.equals(productCode));
            synchronized (store) {
                user.BrandIds.clear();
                user.BrandIds.addAll(brandIds);
                store.stateOf(user).put(GUIDE_PRODUCTS, products);
                store.stateOf(user).put(GUIDE_SOURCES, text(model, "SourceCodeIds"));
                if (defaultBrand != null) {
                    user.Settings.DefaultBrand = defaultBrand.BrandName;
                    user.Settings.DefaultProduct = defaultProduct == null ? "" : defaultProduct.ProductName;
                }
            }
            return ok(null);
        });

        // HotSearchBean: the colour codes of the most looked-up formulas, most clicks first.
        server.on("FormulaSearch/GetHotSearchItem", (req) -> {
            List<Store.Formula> formulas = new ArrayList<Store.Formula>(
                    Store.all(store.formulas, f -> !"custom".equals(f.FormulaType) && f.StandardCode != null && !f.StandardCode.isEmpty()));
            formulas.sort(Comparator.comparingInt((Store.Formula f) -> f.Clicks).reversed());
            List<String> codes = new ArrayList<String>();
            for (Store.Formula formula : formulas) {
                if (codes.size() < 10 && !codes.contains(formula.StandardCode)) {
                    codes.add(formula.StandardCode);
                }
            }
            return ok(codes);
        });
    }

    /** The user's brands in the store's order. */
    private static List<Store.Brand> brandsOf(Store store, Store.User user) {
        return Store.all(store.brands, b -> user.BrandIds.contains(b.BrandId));
    }

    /** An entry of the init answers' ProductSet: a product of the brand (GeneralInit, the custom formula inits). */
    static Map<String, Object> productRow(Store.Product product, Store.Brand brand) {
        return map("ProductId", product.ProductId, "ProductCode", product.ProductCode, "ProductName", product.ProductName,
                "CreateDate", null, "SystemDate", null, "OriginalProductName", product.ProductName,
                "BrandName", brand == null ? null : brand.BrandName);
    }

    private static List<Map<String, Object>> productsOf(Store store, Store.Brand brand) {
        List<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
        for (Store.Product product : Store.all(store.products, p -> p.BrandId == brand.BrandId)) {
            products.add(map("ProductId", product.ProductId, "UniqueID", product.ProductCode, "ProductCode", product.ProductCode,
                    "ProductName", product.ProductName, "OriginalProductName", product.ProductName));
        }
        return products;
    }

    /** The guide's product codes per brand code; until the user chose, every product of its brands. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> guideProducts(Store store, Store.User user) {
        Object chosen = store.stateOf(user).get(GUIDE_PRODUCTS);
        if (chosen != null) {
            return (Map<String, String>) chosen;
        }
        Map<String, String> products = new LinkedHashMap<String, String>();
        for (Store.Brand brand : brandsOf(store, user)) {
            List<String> codes = new ArrayList<String>();
            for (Store.Product product : Store.all(store.products, p -> p.BrandId == brand.BrandId)) {
                codes.add(product.ProductCode);
            }
            products.put(brand.BrandCode, String.join(",", codes));
        }
        return products;
    }

    /** The guide's source codes, comma-separated; until the user chose, the regions of its brands. */
    private static String guideSources(Store store, Store.User user) {
        Object chosen = store.stateOf(user).get(GUIDE_SOURCES);
        if (chosen != null) {
            return (String) chosen;
        }
        List<Store.Brand> brands = brandsOf(store, user);
        List<String> codes = new ArrayList<String>();
        for (Store.Region region : store.regions) {
            if (Store.first(brands, b -> b.RegionIds.contains(region.RegionId)) != null) {
                codes.add(region.RegionCode);
            }
        }
        return String.join(",", codes);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
