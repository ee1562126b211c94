/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.formula.FormulaServer.fail;
import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;
import static standin.formula.FormulaServer.refused;
import static standin.formula.FormulaServer.round;

/**
 * Customers, colorant prices and formula makers (DataManager/*), the formula application
 * (FormulaSearch/ApplyFormulaInit, ApplyFormula) and the personalisation of the home menu and the
 * search form (Home/SetDefaultMenu, FormulaSearch/SetDefaultSearch). Customers,
 * makers, prices and applications are kept per shop; the menu and the search form per user, where
 * Home/GetDefaultMenu reads the menu back.
 * <p>
 * The add, update and delete screens read a refusal from ErrorCode while IsSucess is true, and
 * show it translated (LanguageTranslateInfo); IsSucess false is only "Submit failed" to them.
 */
class DataManagerApi {

    /** The screens' own keys: "Customer already exists", "Name cannot be empty", "no data has been found". */
    static final String CUSTOMER_EXISTS = "VP000014";
    static final String NAME_EMPTY = "VP000016";
    static final String NOT_FOUND = "VP000013";
    /** The stand-in's key for a customer its shop's formulas name; the screen's fallback text says so. */
    static final String CUSTOMER_IN_USE = "NV0000014";
    /** The screens' own keys: "Data already exists", "Delete failed, the formulaMaker is using". */
    static final String MAKER_EXISTS = "NI0000060";
    static final String MAKER_IN_USE = "NV0000015";
    /** The price screen's own keys: "Rate must be greater than 0", "Sale price must be greater than 0". */
    static final String RATE_NOT_POSITIVE = "VP000085";
    static final String PRICE_NOT_POSITIVE = "VP000086";
    /** The personalise screen's own key: "Please keep at least one search condition". */
    static final String KEEP_ONE = "VP000017";

    /** The apply screen's fields, each with the key the screen shows when it is empty. */
    private static final String[][] APPLY_FIELDS = {
            {"BrandName", "V2207002"}, {"ProductName", "V2212003"}, {"ColorName", "V2209001"},
            {"StandardColorCode", "V2214001"}, {"Manufacturer", "V2208001"}, {"AutoName", "V2208003"},
            {"RGB", "V3300007"}};

    private static final Gson GSON = new Gson();

    static void register(FormulaServer server) {
        Store store = server.store();

        // ------------------------------------------------------------------ apply for a formula

        // Top-level fields, no Data: the user's brands, and the products of the first one.
        server.onUser("FormulaSearch/ApplyFormulaInit", (req, user) -> {
            List<Store.Brand> brands = store.brandsOf(user);
            List<Map<String, Object>> brandList = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> productList = new ArrayList<Map<String, Object>>();
            for (Store.Brand brand : brands) {
                brandList.add(map("BrandId", brand.BrandId, "BrandName", brand.BrandName, "UniqueID", String.valueOf(brand.BrandId),
                        "BrandCode", brand.BrandCode, "OriginalBrandName", brand.BrandName, "ProductList", null));
            }
            int brandId = brands.isEmpty() ? 0 : brands.get(0).BrandId;
            for (Store.Product product : Store.all(store.products, p -> p.BrandId == brandId)) {
                productList.add(map("ProductId", product.ProductId, "UniqueID", String.valueOf(product.ProductId),
                        "ProductCode", product.ProductCode, "ProductName", product.ProductName, "OriginalProductName", product.ProductName));
            }
            Map<String, Object> answer = ok();
            answer.put("BrandId", brandId);
            answer.put("ProductId", productList.isEmpty() ? 0 : productList.get(0).get("ProductId"));
            answer.put("State", 1);
            answer.put("BrandList", brandList);
            answer.put("ProductList", productList);
            return answer;
        });

        server.onUser("FormulaSearch/ApplyFormula", (req, user) -> {
            for (String[] field : APPLY_FIELDS) {
                if (req.param(field[0]).isEmpty()) {
                    return fail(field[1]);
                }
            }
            Store.Brand brand = Store.first(store.brands, b -> b.BrandName.equalsIgnoreCase(req.param("BrandName")));
            if (brand == null || Store.first(store.products, p -> p.BrandId == brand.BrandId
                    && p.ProductName.equalsIgnoreCase(req.param("ProductName"))) == null) {
                return fail(NOT_FOUND);
            }
            Store.FormulaApplication application = new Store.FormulaApplication();
            application.Id = store.newId();
            application.ShopId = user.ShopId;
            application.UserId = user.UserId;
            application.Year = req.param("Year");
            application.ColorName = req.param("ColorName");
            application.BrandName = brand.BrandName;
            application.ProductName = req.param("ProductName");
            application.Manufacturer = req.param("Manufacturer");
            application.AutoName = req.param("AutoName");
            application.StandardColorCode = req.param("StandardColorCode");
            application.RGB = req.param("RGB");
            application.CreateTime = Store.now();
            store.applications.add(application);
            return ok(application.Id);
        });

        // ------------------------------------------------------------------ customers

        server.onUser("DataManager/CustomerQuery", (req, user) -> {
            List<Store.Customer> customers = Store.all(store.customers, c -> c.ShopId == user.ShopId);
            customers.sort(Comparator.comparingInt(c -> c.CustomerId));
            Map<String, Object> answer = ok(FormulaServer.page(customers, FormulaServer.pageNumber(req), FormulaServer.pageSize(req, 20)));
            answer.put("State", 1);
            answer.put("TotalCount", customers.size());
            return answer;
        });

        server.onUser("DataManager/AddCustomer", (req, user) -> saveCustomer(store, req, user, true));
        server.onUser("DataManager/UpdateCustomer", (req, user) -> saveCustomer(store, req, user, false));

        server.onUser("DataManager/DeleteCustomer", (req, user) -> {
            int customerId = req.intParam("CustomerId", 0);
            synchronized (store) {
                Store.Customer customer = Store.first(store.customers, c -> c.CustomerId == customerId && c.ShopId == user.ShopId);
                if (customer == null) {
                    return refused(NOT_FOUND, -1);
                }
                if (Store.first(store.formulas, f -> f.CustomerId == customerId) != null) {
                    return refused(CUSTOMER_IN_USE, -1);
                }
                store.customers.remove(customer);
            }
            return ok(customerId);
        });

        // ------------------------------------------------------------------ formula makers

        server.onUser("DataManager/MakerQuery", (req, user) -> {
            List<Store.FormulaMaker> makers = Store.all(store.formulaMakers, m -> m.ShopId == user.ShopId);
            makers.sort(Comparator.comparingInt(m -> m.FormulaMakerId));
            return FormulaServer.pageOf(makers, req, 20, maker -> maker);
        });

        server.onUser("DataManager/AddMaker", (req, user) -> saveMaker(store, req, user, true));
        server.onUser("DataManager/UpdateMaker", (req, user) -> saveMaker(store, req, user, false));

        server.onUser("DataManager/DeleteMaker", (req, user) -> {
            int makerId = req.intParam("FormulaMakerId", 0);
            synchronized (store) {
                Store.FormulaMaker maker = Store.first(store.formulaMakers, m -> m.FormulaMakerId == makerId && m.ShopId == user.ShopId);
                if (maker == null) {
                    return refused(NOT_FOUND, -1);
                }
                if (Store.first(store.formulas, f -> f.FormulaMakerId == makerId) != null) {
                    return refused(MAKER_IN_USE, -1);
                }
                store.formulaMakers.remove(maker);
            }
            return ok(makerId);
        });

        // ------------------------------------------------------------------ colorant prices

        // BrandId is the user's default brand, else the first of the user's brands.
        server.onUser("DataManager/PriceInit", (req, user) -> {
            List<Store.Brand> brands = store.brandsOf(user);
            List<Map<String, Object>> brandSet = new ArrayList<Map<String, Object>>();
            for (Store.Brand brand : brands) {
                brandSet.add(map("BrandId", brand.BrandId, "BrandName", brand.BrandName, "OriginalBrandName", brand.BrandName,
                        "CreateDate", brand.CreateDate, "SystemDate", brand.CreateDate));
            }
            Store.Brand brand = Store.defaultBrand(brands, user);
            Map<String, Object> answer = ok();
            answer.put("BrandId", brand == null ? 0 : brand.BrandId);
            answer.put("BrandSet", brandSet);
            answer.put("UnitSet", store.units);
            return answer;
        });

        // The prices the shop sees for one brand (BrandName), by colorant code and can size.
        server.onUser("DataManager/PriceQuery", (req, user) -> {
            List<Store.Brand> brands = store.brandsOf(user);
            if (!req.param("BrandName").isEmpty()) {
                brands = Store.all(brands, b -> b.BrandName.equalsIgnoreCase(req.param("BrandName")));
            }
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Store.Price price : pricesOf(store, user.ShopId)) {
                Store.Colorant colorant = store.colorant(price.ColorantId);
                Store.Brand brand = colorant == null ? null : Store.first(brands, b -> b.BrandId == colorant.BrandId);
                if (brand != null) {
                    rows.add(map("BrandName", brand.BrandName, "ColorantPriceId", price.ColorantPriceId, "ColorantId", colorant.ColorantId,
                            "ColorGroupId", colorant.ColorGroupId, "ColorantCode", colorant.ColorantCode, "ColorantName", colorant.ColorantName,
                            "ColorantFeatures", colorant.ColorantFeatures, "ColorantDensity", colorant.ColorantDensity,
                            "ColorantPrice1", price.ColorantPrice1, "ColorantMarketingPrice", price.ColorantMarketingPrice,
                            "ColorantPriceRate", price.ColorantPriceRate, "CanSize", price.CanSize, "UnitName", price.UnitName,
                            "CreatedDate", price.SystemDate, "SystemDate", price.SystemDate, "ShopId", price.ShopId,
                            "OriginalColorantCode", colorant.ColorantCode));
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("ColorantCode"))
                    .thenComparingDouble(row -> (Double) row.get("CanSize")));
            return FormulaServer.pageOf(rows, req, 20, row -> row);
        });

        // One price: can size, unit, list and selling price; the rate is selling over list price.
        server.onUser("DataManager/UpdateColorantPrice", (req, user) -> {
            double canSize = number(req.param("CanSize"));
            double listPrice = number(req.param("ColorantPrice1"));
            double sellingPrice = number(req.param("ColorantMarketingPrice"));
            if (!(canSize > 0) || !(listPrice > 0) || !(sellingPrice > 0) || req.param("UnitName").isEmpty()) {
                return refused(PRICE_NOT_POSITIVE, -1);
            }
            synchronized (store) {
                Store.Price price = ownPrices(store, user.ShopId).get(req.intParam("ColorantPriceId", 0));
                if (price == null) {
                    return refused(NOT_FOUND, -1);
                }
                price.CanSize = canSize;
                price.UnitName = req.param("UnitName");
                price.ColorantPrice1 = listPrice;
                price.ColorantMarketingPrice = sellingPrice;
                price.ColorantPriceRate = round(sellingPrice / listPrice, 4);
                price.SystemDate = LocalDate.now().toString();
            }
            return ok();
        });

        // Several prices at once: ColorantPriceRate (e.g. "0.1", "-0.1") is added to each one's
        // rate, and the selling price follows: list price times the new rate, to the cent.
        server.onUser("DataManager/UpdateColorantsPriceByIds", (req, user) -> {
            double change = number(req.param("ColorantPriceRate").replace(",", "."));
            JsonElement ids = req.json == null ? null : req.json.get("Ids");
            if (Double.isNaN(change) || change == 0 || ids == null || !ids.isJsonArray()) {
                return fail(RATE_NOT_POSITIVE);
            }
            synchronized (store) {
                Map<Integer, Store.Price> own = ownPrices(store, user.ShopId);
                List<Store.Price> chosen = new ArrayList<Store.Price>();
                for (JsonElement id : ids.getAsJsonArray()) {
                    Store.Price price = own.get(id.getAsInt());
                    if (price == null) {
                        return fail(NOT_FOUND);
                    }
                    if (!(round(price.ColorantPriceRate + change, 4) > 0)) {
                        return fail(RATE_NOT_POSITIVE);
                    }
                    chosen.add(price);
                }
                for (Store.Price price : chosen) {
                    price.ColorantPriceRate = round(price.ColorantPriceRate + change, 4);
                    price.ColorantMarketingPrice = round(price.ColorantPrice1 * price.ColorantPriceRate, 2);
                    price.SystemDate = LocalDate.now().toString();
                }
            }
            return ok();
        });

        // ------------------------------------------------------------------ personalise

        // SearchConfigurationJson: the grid as a JSON array of {Code, IsShow, Sequence}.
        server.onUser("Home/SetDefaultMenu", (req, user) -> {
            Store.MenuItem[] items;
            try {
                items = GSON.fromJson(req.param("SearchConfigurationJson"), Store.MenuItem[].class);
            } catch (JsonParseException e) {
                items = null;
            }
            if (items == null || Arrays.stream(items).noneMatch(item -> item != null && item.Code != null && item.IsShow == 1)) {
                return fail(KEEP_ONE);
            }
            List<Store.MenuItem> menu = new ArrayList<Store.MenuItem>();
            for (Store.MenuItem item : items) {
                if (item != null && item.Code != null) {
                    menu.add(item);
                }
            }
            menu.sort(Comparator.comparingInt(item -> item.Sequence));
            user.DefaultMenu = menu;
            return ok();
        });

        // SearchConfigurationJson: the search form of one FormulaType, as the XML the app makes of it.
        server.onUser("FormulaSearch/SetDefaultSearch", (req, user) -> {
            String configuration = req.param("SearchConfigurationJson");
            if (req.param("FormulaType").isEmpty() || configuration.isEmpty() || "null".equals(configuration)) {
                return fail(KEEP_ONE);
            }
            user.DefaultSearch.put(req.param("FormulaType"), configuration);
            return ok();
        });
    }

    /** Adds a customer, or updates the one of CustomerId; the name stays unique in the shop. */
    private static Map<String, Object> saveCustomer(Store store, FormulaServer.Request req, Store.User user, boolean add) {
        String name = req.param("CustomerName");
        if (name.isEmpty()) {
            return refused(NAME_EMPTY, -1);
        }
        double discount = req.param("Discount").isEmpty() ? 1 : number(req.param("Discount"));
        if (Double.isNaN(discount)) {
            return fail(NOT_FOUND);
        }
        synchronized (store) {
            int customerId = req.intParam("CustomerId", 0);
            Store.Customer customer = add ? new Store.Customer()
                    : Store.first(store.customers, c -> c.CustomerId == customerId && c.ShopId == user.ShopId);
            if (customer == null) {
                return refused(NOT_FOUND, -1);
            }
            if (Store.first(store.customers, c -> c.ShopId == user.ShopId && c != customer && c.CustomerName.equalsIgnoreCase(name)) != null) {
                return refused(CUSTOMER_EXISTS, -1);
            }
            if (add) {
                customer.CustomerId = store.newId();
                customer.UniqueID = "CUST-" + customer.CustomerId;
                customer.ShopId = user.ShopId;
                customer.UserId = user.UserId;
                customer.CreatedDate = Store.now();
            }
            customer.CustomerName = name;
            customer.Address = req.param("Address");
            customer.City = req.param("City");
            customer.ZipCode = req.param("ZipCode");
            customer.Phone = req.param("Phone");
            customer.Discount = discount;
            customer.Email = req.param("Email");
            customer.Remark = req.param("Remark");
            if (add) {
                store.customers.add(customer);
            }
            return ok(customer.CustomerId);
        }
    }

    /** Adds a formula maker, or updates the one of FormulaMakerId; the name stays unique in the shop. */
    private static Map<String, Object> saveMaker(Store store, FormulaServer.Request req, Store.User user, boolean add) {
        String name = req.param("FormulaMakerName");
        if (name.isEmpty()) {
            return refused(NAME_EMPTY, -1);
        }
        synchronized (store) {
            int makerId = req.intParam("FormulaMakerId", 0);
            Store.FormulaMaker maker = add ? new Store.FormulaMaker()
                    : Store.first(store.formulaMakers, m -> m.FormulaMakerId == makerId && m.ShopId == user.ShopId);
            if (maker == null) {
                return refused(NOT_FOUND, -1);
            }
            if (Store.first(store.formulaMakers, m -> m.ShopId == user.ShopId && m != maker && m.FormulaMakerName.equalsIgnoreCase(name)) != null) {
                return refused(MAKER_EXISTS, -1);
            }
            if (add) {
                maker.FormulaMakerId = store.newId();
                maker.ShopId = user.ShopId;
                maker.CreateTime = Store.now();
            }
            maker.FormulaMakerName = name;
            maker.Address = req.param("Address");
            maker.FormulaMakerPhone = req.param("FormulaMakerPhone");
            maker.Email = req.param("Email");
            maker.SocialAccount = req.param("SocialAccount");
            maker.Remark = req.param("Remark");
            if (add) {
                store.formulaMakers.add(maker);
            }
            return ok(maker.FormulaMakerId);
        }
    }

    /** The prices a shop sees: its own once it has changed any, else the list prices (ShopId 0). */
    private static List<Store.Price> pricesOf(Store store, int shopId) {
        List<Store.Price> own = Store.all(store.prices, p -> p.ShopId == shopId);
        return own.isEmpty() ? Store.all(store.prices, p -> p.ShopId == 0) : own;
    }

    /**
     * The shop's own prices by the ids the shop sees. The first change copies the list prices to
     * the shop, so the copies are found under the list prices' ids as well. Call inside
     * synchronized (store).
     */
    private static Map<Integer, Store.Price> ownPrices(Store store, int shopId) {
        Map<Integer, Store.Price> own = new LinkedHashMap<Integer, Store.Price>();
        for (Store.Price price : pricesOf(store, shopId)) {
            Store.Price mine = price;
            if (price.ShopId != shopId) {
                mine = GSON.fromJson(GSON.toJson(price), Store.Price.class);
                mine.ColorantPriceId = store.newId();
                mine.ShopId = shopId;
                store.prices.add(mine);
            }
            own.put(price.ColorantPriceId, mine);
            own.put(mine.ColorantPriceId, mine);
        }
        return own;
    }

    /** The number in the text, or NaN. */
    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
