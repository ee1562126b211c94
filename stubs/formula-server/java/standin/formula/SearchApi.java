/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Formula searches, result lists, update history and collections (OemSearch/*, FormulaSearch/*).
 * <p>
 * Each user keeps chosen criteria per search screen (its FormulaType, and whether it is the global
 * search): SetSearchItem stores the criteria it is sent, ClearCache and the screen's init drop
 * them, and the match-item lists narrow by them. A search filters by the criteria it sends and
 * takes those it does not send from the kept ones; "", "-1" and "0" mean "any". Collections keep
 * their own criteria the same way (SetCollectionSearchItem, ClearCollectionCache).
 * <p>
 * OEM searches ("advance", "onsite", "qrcode") see the seed's "oem" formulas, "fleet" its fleet
 * formulas, "custom" the custom formulas of the user's shop; derivative colours (a parent colour)
 * are left to the detail screen. The seed file search-colours.json adds colours that have no
 * formula of their own: a search lists them without a formula, and one made of other formulas
 * lists those as its combination colours.
 */
class SearchApi {

    /** Criterion name, then the request parameters that carry it. */
    private static final String[][] CRITERIA = {
            {"Brand", "BrandId"}, {"Product", "ProductId"}, {"Source", "SourceId"},
            {"FormulaSource", "FormulaSourceId"}, {"MakerId", "MakerId", "ManufacturerId"},
            {"Maker", "Maker", "Manufacturer"}, {"AutoId", "AutoId"}, {"Auto", "Auto"}, {"Year", "Year"},
            {"StandardCode", "StandardColorCode", "StandardCode"}, {"ColorDesc", "ColorDesc"},
            {"InnerColorCode", "InnerColorCode"}, {"ColorGroup", "ColorGroupId"}, {"PettyCoat", "PettyCoatId"},
            {"ColorType", "ColorTypeId"}, {"AutoParts", "AutoPartsId"}, {"Particle", "Particle"},
            {"ColorMap", "ColorMap", "qrcode"}, {"Customer", "CustomerId"}, {"FormulaMaker", "FormulaMakerId"},
            {"AuditState", "AuditState"}, {"SearchValue", "SearchValue"}};

    /** A colour of the seed without a formula; CombinationIds are the formulas it is combined from. */
    static class Colour extends Store.Formula {
        List<Integer> CombinationIds = new ArrayList<Integer>();
    }

    private static class ColoursFile {
        List<Colour> Colours = new ArrayList<Colour>();
    }

    /** Entries of a match-item list: the id and name of a criterion value, and how many formulas have it. */
    private static class Item {
        final int id;
        final String name;
        final int count;

        Item(int id, String name, int count) {
            this.id = id;
            this.name = name;
            this.count = count;
        }

        Item(int id, String name) {
            this(id, name, 1);
        }
    }

    private final Store store;
    private final List<Colour> colours;

    private SearchApi(Store store, List<Colour> colours) {
        this.store = store;
        this.colours = colours;
    }

    static void register(FormulaServer server) {
        List<Colour> colours;
        try {
            colours = Store.readSeed("search-colours.json", ColoursFile.class).Colours;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SearchApi api = new SearchApi(server.store(), colours);

        server.onUser("OemSearch/AdvanceSearchInit", (req, user) -> api.init(req, user, false));
        server.onUser("OemSearch/FleetSearchInit", (req, user) -> api.init(req, user, false));
        server.onUser("OemSearch/CustomSearchInit", (req, user) -> api.init(req, user, false));
        server.onUser("OemSearch/ColorMapSearchInit", (req, user) -> api.init(req, user, false));
        server.onUser("OemSearch/GlobalSearchInit", (req, user) -> api.init(req, user, true));

        server.onUser("OemSearch/GetMatchItem", (req, user) -> {
            // The typed text comes under the item's own criterion name, so only brand and source count here.
            Map<String, String> criteria = new LinkedHashMap<String, String>(api.kept(user, scope(req)));
            if (req.has("BrandId")) {
                criteria.put("Brand", req.param("BrandId"));
            }
            if (req.has("SourceId")) {
                criteria.put("Source", req.param("SourceId"));
            }
            return ok(api.matchItems(user, api.pool(user, kind(req.param("FormulaType"))), criteria, req));
        });
        server.onUser("OemSearch/SetSearchItem", (req, user) -> {
            api.kept(user, scope(req)).putAll(criteria(req));
            return ok(null);
        });
        server.onUser("OemSearch/ClearCache", (req, user) -> {
            api.kept(user, scope(req)).clear();
            return ok(null);
        });
        server.onUser("OemSearch/GetAuto", (req, user) -> {
            String maker = req.has("MakerId") ? req.param("MakerId") : req.param("ManufacturerId");
            Map<String, String> criteria = new LinkedHashMap<String, String>();
            criteria.put("MakerId", maker);
            return ok(api.autos(api.filter(api.pool(user, kind(req.param("FormulaType"))), criteria, null)));
        });
        server.onUser("OemSearch/GetProduct", (req, user) -> api.products(req.intParam("BrandId", 0)));
        server.onUser("OemSearch/GetCustomSearchProduct", (req, user) -> api.products(req.intParam("BrandId", 0)));

        server.onUser("OemSearch/QueryFormulaPreview", (req, user) -> api.search(user, req, null));
        server.onUser("OemSearch/CustomQueryFormulaPreviewByPage", (req, user) -> api.search(user, req, null));
        server.onUser("OemSearch/GlobalQueryFormulaPreview", (req, user) -> {
            Map<String, String> brand = new LinkedHashMap<String, String>();
            if (!isSet("Brand", req.param("BrandId"))) {
                Store.Brand named = Store.first(api.store.brands, b -> b.BrandName.equalsIgnoreCase(req.param("BrandName")));
                brand.put("Brand", named == null ? "" : String.valueOf(named.BrandId));
            }
            return api.search(user, req, brand);
        });
        server.onUser("OemSearch/CombinationQueryFormulaPreview", (req, user) -> {
            Store.Formula colour = Store.first(api.colours, c -> c.InnerColorId == req.intParam("InnerColorId", 0));
            List<Store.Formula> parts = new ArrayList<Store.Formula>();
            if (colour != null) {
                for (int id : ((Colour) colour).CombinationIds) {
                    Store.Formula part = api.store.formula(id);
                    if (part != null && (!isSet("Brand", req.param("BrandId")) || part.BrandId == req.intParam("BrandId", 0))) {
                        parts.add(part);
                    }
                }
            }
            return api.answerPage(user, parts, req);
        });
        // The "no formula" report of a result row; kept in the user's state under "NoFormulaReports".
        server.onUser("OemSearch/NoFormulaClick", (req, user) -> {
            Map<String, String> report = new LinkedHashMap<String, String>();
            for (String name : new String[] {"BrandName", "ProductName", "InnerColorCode", "StandardCode", "Manufacture", "Auto", "PlatForm"}) {
                report.put(name, req.param(name));
            }
            api.reports(user).add(report);
            return ok(null);
        });

        // The formulas whose version date lies in [StartTime, EndTime] (yyyy-MM-dd), newest first.
        server.onUser("OemSearch/UpdateRecordQuery", (req, user) -> {
            String start = req.param("StartTime");
            String end = req.param("EndTime");
            List<Store.Formula> updated = new ArrayList<Store.Formula>();
            for (String kind : new String[] {"oem", "fleet"}) {
                for (Store.Formula formula : api.pool(user, kind)) {
                    String date = formula.FormulaVersionDate;
                    if (!formula.Layers.isEmpty() && date.compareTo(start) >= 0 && date.substring(0, Math.min(10, date.length())).compareTo(end) <= 0) {
                        updated.add(formula);
                    }
                }
            }
            updated.sort(Comparator.comparing((Store.Formula f) -> f.FormulaVersionDate).reversed());
            return api.answerPage(user, updated, req);
        });

        server.onUser("OemSearch/CollectionInit", (req, user) -> {
            api.kept(user, collectScope(req)).clear();
            List<Item> makers = new ArrayList<Item>();
            for (Store.Formula formula : api.collection(user, req)) {
                makers.add(new Item(formula.MakerId, api.makerName(formula)));
            }
            return ok(items(makers, ""));
        });
        server.onUser("OemSearch/GetFormulaCollectionPageList", (req, user) -> {
            List<Store.Formula> found = api.filter(api.collection(user, req), api.kept(user, collectScope(req)), null);
            return FormulaServer.pageOf(found, req, Integer.MAX_VALUE, formula -> api.collectRow(user, formula));
        });
        server.onUser("OemSearch/GetCollectionMatchItem", (req, user) ->
                ok(api.matchItems(user, api.collection(user, req), api.kept(user, collectScope(req)), req)));
        server.onUser("OemSearch/SetCollectionSearchItem", (req, user) -> {
            api.kept(user, collectScope(req)).putAll(criteria(req));
            return ok(null);
        });
        server.onUser("OemSearch/ClearCollectionCache", (req, user) -> {
            api.kept(user, collectScope(req)).clear();
            return ok(null);
        });
        server.onUser("OemSearch/GetCollectionAuto", (req, user) -> {
            Map<String, String> criteria = new LinkedHashMap<String, String>();
            criteria.put("MakerId", req.param("MakerId"));
            return ok(api.autos(api.filter(api.collection(user, req), criteria, null)));
        });
    }

    // ------------------------------------------------------------------ criteria

    /** The criteria a request carries, by criterion name; a parameter sent empty clears its criterion. */
    private static Map<String, String> criteria(FormulaServer.Request req) {
        Map<String, String> found = new LinkedHashMap<String, String>();
        for (String[] criterion : CRITERIA) {
            for (int i = 1; i < criterion.length; i++) {
                if (req.has(criterion[i])) {
                    found.put(criterion[0], req.param(criterion[i]));
                    break;
                }
            }
        }
        return found;
    }

    /** A value that names something; "", "-1" and "0" (except for an audit state) mean "any". */
    private static boolean isSet(String criterion, String value) {
        return value != null && !value.isEmpty() && !"-1".equals(value) && !"null".equals(value)
                && ("AuditState".equals(criterion) || !"0".equals(value));
    }

    /** The search screen a request belongs to: its FormulaType, and the global search apart. */
    private static String scope(FormulaServer.Request req) {
        return scope(req, "1".equals(req.param("GlobalSearchType")));
    }

    private static String scope(FormulaServer.Request req, boolean global) {
        return "search:" + req.param("FormulaType").toLowerCase(Locale.ROOT) + (global ? ":global" : "");
    }

    private static String collectScope(FormulaServer.Request req) {
        return "collect:" + collectKind(req.param("FormulaType"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> kept(Store.User user, String scope) {
        return (Map<String, String>) store.stateOf(user).computeIfAbsent(scope, key -> new ConcurrentHashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> reports(Store.User user) {
        return (List<Map<String, String>>) store.stateOf(user).computeIfAbsent("NoFormulaReports",
                key -> Collections.synchronizedList(new ArrayList<Map<String, String>>()));
    }

    // ------------------------------------------------------------------ formulas

    /** "oem", "fleet" or "custom" for a search screen's FormulaType. */
    private static String kind(String formulaType) {
        String type = formulaType.toLowerCase(Locale.ROOT);
        return "fleet".equals(type) || "custom".equals(type) ? type : "oem";
    }

    /** The collection screen numbers its formula types 1 (OEM), 2 (fleet) and 3 (custom). */
    private static String collectKind(String formulaType) {
        String type = formulaType.toLowerCase(Locale.ROOT);
        return "2".equals(type) || "fleet".equals(type) ? "fleet" : "3".equals(type) || "custom".equals(type) ? "custom" : "oem";
    }

    /** The colours of one kind the user may see: its brands' formulas, or its shop's custom ones. */
    private List<Store.Formula> pool(Store.User user, String kind) {
        List<Store.Formula> all = new ArrayList<Store.Formula>(store.formulas);
        all.addAll(colours);
        List<Store.Formula> pool = new ArrayList<Store.Formula>();
        for (Store.Formula formula : all) {
            if (formula.ParentInnerColorId == 0 && kind.equals(formula.FormulaType)
                    && ("custom".equals(kind) ? formula.ShopId == user.ShopId : user.BrandIds.contains(formula.BrandId))) {
                pool.add(formula);
            }
        }
        return pool;
    }

    private List<Store.Formula> collection(Store.User user, FormulaServer.Request req) {
        String kind = collectKind(req.param("FormulaType"));
        List<Store.Formula> collected = new ArrayList<Store.Formula>();
        for (int id : new ArrayList<Integer>(user.Collections)) {
            Store.Formula formula = store.formula(id);
            if (formula != null && kind.equals(formula.FormulaType)) {
                collected.add(formula);
            }
        }
        return collected;
    }

    /** The formulas that meet every set criterion but those named in except. */
    private List<Store.Formula> filter(List<Store.Formula> formulas, Map<String, String> criteria, List<String> except) {
        List<Store.Formula> found = new ArrayList<Store.Formula>();
        for (Store.Formula formula : formulas) {
            boolean meets = true;
            for (Map.Entry<String, String> criterion : criteria.entrySet()) {
                String name = criterion.getKey();
                if (isSet(name, criterion.getValue()) && (except == null || !except.contains(name))
                        && !meets(formula, name, criterion.getValue().trim(), criteria)) {
                    meets = false;
                    break;
                }
            }
            if (meets) {
                found.add(formula);
            }
        }
        return found;
    }

    private boolean meets(Store.Formula f, String name, String value, Map<String, String> criteria) {
        switch (name) {
            case "Brand": return equalsId(f.BrandId, value);
            case "Product": return equalsId(f.ProductId, value);
            case "Source": return equalsId(f.RegionId, value);
            case "FormulaSource": return equalsId(f.FormulaSourceId, value);
            case "MakerId": return equalsId(f.MakerId, value);
            case "Maker": return isSet("MakerId", criteria.get("MakerId")) || makerName(f).equalsIgnoreCase(value);
            case "AutoId": return equalsId(f.AutoId, value);
            case "Auto": return isSet("AutoId", criteria.get("AutoId")) || autoName(f).equalsIgnoreCase(value);
            case "Year": return years(f).contains(value);
            case "StandardCode": return value.equalsIgnoreCase(f.StandardCode);
            case "ColorDesc": return value.equalsIgnoreCase(f.ColorDescribe);
            case "InnerColorCode": return value.equalsIgnoreCase(f.InnerColorCode);
            case "ColorGroup": return equalsId(f.ColorGroupId, value);
            case "PettyCoat": return equalsId(f.PettyCoatId, value);
            case "ColorType": return equalsId(f.ColorTypeId, value);
            case "AutoParts": return equalsId(f.AutoPartsId, value);
            case "Particle": return value.equals(f.Particle);
            case "ColorMap": return value.equalsIgnoreCase(f.ColorMap);
            case "Customer": return equalsId(f.CustomerId, value);
            case "FormulaMaker": return equalsId(f.FormulaMakerId, value);
            case "AuditState": return equalsId(f.AuditState, value);
            case "SearchValue":
                String text = value.toLowerCase(Locale.ROOT);
                for (String field : new String[] {f.StandardCode, f.InnerColorCode, f.ColorDescribe, makerName(f), autoName(f)}) {
                    if (field != null && field.toLowerCase(Locale.ROOT).contains(text)) {
                        return true;
                    }
                }
                return false;
            default: return true;
        }
    }

    private static boolean equalsId(int id, String value) {
        return String.valueOf(id).equals(value);
    }

    private static List<String> years(Store.Formula f) {
        List<String> years = new ArrayList<String>();
        try {
            for (int year = Integer.parseInt(f.YearFirst); year <= Integer.parseInt(f.YearLast); year++) {
                years.add(String.valueOf(year));
            }
        } catch (NumberFormatException e) {
            years.add(f.YearFirst);
        }
        return years;
    }

    private String makerName(Store.Formula f) {
        Store.Maker maker = store.maker(f.MakerId);
        return maker == null ? "" : maker.MakerName;
    }

    private String autoName(Store.Formula f) {
        Store.Auto auto = store.auto(f.AutoId);
        return auto == null ? "" : auto.AutoName;
    }

    // ------------------------------------------------------------------ answers

    /** QueryInitBean (QrCodeInitBean is its subset): the user's brands and defaults and the look-up lists. */
    private Object init(FormulaServer.Request req, Store.User user, boolean global) {
        kept(user, scope(req, global)).clear();
        Store.Settings settings = user.Settings;
        List<Store.Brand> brands = store.brandsOf(user);
        List<Map<String, Object>> brandSet = new ArrayList<Map<String, Object>>();
        for (Store.Brand each : brands) {
            brandSet.add(brandRow(each));
        }
        Store.Brand brand = Store.defaultBrand(brands, user);
        List<Map<String, Object>> productSet = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> sourceSet = new ArrayList<Map<String, Object>>();
        int productId = 0;
        int sourceId = -1;
        if (brand != null) {
            for (Store.Product product : Store.all(store.products, p -> p.BrandId == brand.BrandId)) {
                productSet.add(map("BrandName", brand.BrandName, "ProductId", product.ProductId, "ProductCode", product.ProductCode,
                        "ProductName", product.ProductName, "CreateDate", null, "SystemDate", null, "OriginalProductName", product.ProductName));
            }
            Store.Product product = store.defaultProduct(user, brand.BrandId);
            productId = product == null ? 0 : product.ProductId;
            for (Store.Region region : store.regionsOf(brand)) {
                sourceSet.add(regionRow(region));
                if (region.Description.equals(settings.DefaultSource)) {
                    sourceId = region.RegionId;
                }
            }
        }
        List<Map<String, Object>> makers = new ArrayList<Map<String, Object>>();
        List<Store.Formula> pool = pool(user, kind(req.param("FormulaType")));
        for (Store.Maker maker : store.makers) {
            if (Store.first(pool, f -> f.MakerId == maker.MakerId) != null) {
                makers.add(map("AutoId", maker.MakerId, "MasterId", maker.MakerId, "AutoName", maker.MakerName, "RelationId", 1,
                        "YearFirstUsed", null, "YearLastUsed", null, "CreatedDate", null, "SystemDate", null,
                        "OriginalAuto", maker.MakerName, "ManufacturerName", maker.MakerName));
            }
        }
        List<Map<String, Object>> colorTypes = new ArrayList<Map<String, Object>>();
        for (Store.ColorType type : Store.all(store.colorTypes, t -> t.ShopId == 0 || t.ShopId == user.ShopId)) {
            colorTypes.add(map("ColorTypeId", type.ColorTypeId, "ColorTypeName", type.ColorTypeName, "OriginalColorTypeName", type.ColorTypeName));
        }
        List<Map<String, Object>> colorGroups = new ArrayList<Map<String, Object>>();
        for (Store.ColorGroup group : Store.all(store.colorGroups, g -> g.ShopId == 0 || g.ShopId == user.ShopId)) {
            colorGroups.add(map("ColorGroupId", group.ColorGroupId, "ColorGroupName", group.ColorGroupName, "OriginalColorGroupName", group.ColorGroupName));
        }
        List<Map<String, Object>> parts = new ArrayList<Map<String, Object>>();
        for (Store.AutoPart part : store.autoParts) {
            parts.add(map("AutoPartsId", part.AutoPartsId, "AutoPartsName", part.AutoPartsName, "OriginalAutoPartsName", part.AutoPartsName));
        }
        List<Map<String, Object>> pettyCoats = new ArrayList<Map<String, Object>>();
        for (Store.PettyCoat coat : store.pettyCoats) {
            pettyCoats.add(map("PettyCoatId", coat.PettyCoatId, "PettyCoatName", coat.PettyCoatName, "OriginalPettyCoatName", coat.PettyCoatName));
        }
        List<Map<String, Object>> formulaSources = new ArrayList<Map<String, Object>>();
        for (Store.FormulaSource source : store.formulaSources) {
            formulaSources.add(map("SourceId", source.SourceId, "SourceName", source.SourceName, "SortFlag", source.SortFlag,
                    "OriginalSourceName", source.SourceName));
        }
        Map<String, Object> answer = ok();
        answer.put("PageSize", settings.PageSize);
        answer.put("BrandId", brand == null ? 0 : brand.BrandId);
        answer.put("ProductId", productId);
        answer.put("SourceId", sourceId);
        answer.put("FormulaSourceSet", formulaSources);
        answer.put("BrandSet", brandSet);
        answer.put("SourceSet", sourceSet);
        answer.put("ColorTypeSet", colorTypes);
        answer.put("ColorGroupSet", colorGroups);
        answer.put("ProductSet", productSet);
        answer.put("MfrList", makers);
        answer.put("AutoPartsSet", parts);
        answer.put("PettyCoatSet", pettyCoats);
        return answer;
    }

    /** An entry of the init answers' BrandSet (QueryInitBean and the others that share its brands). */
    static Map<String, Object> brandRow(Store.Brand brand) {
        return map("BrandId", brand.BrandId, "BrandName", brand.BrandName, "CreateDate", brand.CreateDate,
                "SystemDate", brand.CreateDate, "OriginalBrandName", brand.BrandName);
    }

    /** An entry of the init answers' SourceSet: a region of the brand. */
    static Map<String, Object> regionRow(Store.Region region) {
        return map("RegionId", region.RegionId, "RegionCode", region.RegionCode, "Description", region.Description,
                "CreatedDate", null, "SystemDate", null);
    }

    /**
     * ProductByBrandOemBean (ProductSet, SourceSet) and ProductByBrandBean (Data, SourceList) of one
     * brand: its products and the regions it has formulas for.
     */
    private Object products(int brandId) {
        Store.Brand brand = store.brand(brandId);
        List<Map<String, Object>> productSet = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (Store.Product product : Store.all(store.products, p -> p.BrandId == brandId)) {
            productSet.add(map("id", product.ProductId, "describes", product.ProductName, "describes2", product.ProductName));
            data.add(map("ProductId", product.ProductId, "UniqueID", product.ProductCode, "ProductCode", product.ProductCode,
                    "ProductName", product.ProductName, "OriginalProductName", product.ProductName));
        }
        List<Map<String, Object>> sourceSet = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> sourceList = new ArrayList<Map<String, Object>>();
        for (Store.Region region : brand == null ? new ArrayList<Store.Region>() : store.regionsOf(brand)) {
            sourceSet.add(map("id", region.RegionId, "describes", region.Description));
            sourceList.add(map("SourceId", region.RegionId, "UniqueID", region.RegionCode, "SourceCode", region.RegionCode,
                    "SourceName", region.Description, "OriginalSourceName", region.Description));
        }
        Map<String, Object> answer = ok(data);
        answer.put("SourceList", sourceList);
        answer.put("ProductSet", productSet);
        answer.put("SourceSet", sourceSet);
        return answer;
    }

    /** A result list: the kept criteria, overlaid with those the request sends (and extra ones), filtered, sorted and paged. */
    private Object search(Store.User user, FormulaServer.Request req, Map<String, String> extra) {
        Map<String, String> criteria = new LinkedHashMap<String, String>(kept(user, scope(req)));
        criteria.putAll(criteria(req));
        if (extra != null) {
            criteria.putAll(extra);
        }
        List<Store.Formula> found = filter(pool(user, kind(req.param("FormulaType"))), criteria, null);
        String sort = req.param("SortFlag");
        Comparator<Store.Formula> order;
        if ("1".equals(sort)) {
            order = Comparator.comparingInt((Store.Formula f) -> f.Clicks).reversed();
        } else if ("2".equals(sort)) {
            order = Comparator.comparing((Store.Formula f) -> f.FormulaVersionDate).reversed();
        } else {
            order = Comparator.comparing((Store.Formula f) -> f.Layers.isEmpty()).thenComparing(f -> f.StandardCode)
                    .thenComparing(f -> f.InnerColorCode);
        }
        found.sort(order.thenComparingInt(f -> f.InnerColorId));
        return answerPage(user, found, req);
    }

    /** FinalResultListBean: one page of rows (all rows when the request names no page size). */
    private Map<String, Object> answerPage(Store.User user, List<Store.Formula> found, FormulaServer.Request req) {
        Map<String, Object> answer = FormulaServer.pageOf(found, req, Integer.MAX_VALUE, formula -> row(user, formula));
        answer.put("IsMore", (long) FormulaServer.pageNumber(req) * FormulaServer.pageSize(req, Integer.MAX_VALUE) < found.size());
        return answer;
    }

    private Map<String, Object> row(Store.User user, Store.Formula f) {
        Store.ColorType type = store.colorType(f.ColorTypeId);
        Store.ColorGroup group = store.colorGroup(f.ColorGroupId);
        Store.AutoPart part = store.autoPart(f.AutoPartsId);
        Store.PettyCoat coat = store.pettyCoat(f.PettyCoatId);
        Store.Region region = store.region(f.RegionId);
        Store.FormulaSource source = store.formulaSource(f.FormulaSourceId);
        Store.Product product = store.product(f.ProductId);
        boolean custom = "custom".equals(f.FormulaType);
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("ColorDescribe", f.ColorDescribe);
        row.put("ColorType", type == null ? "" : type.ColorTypeName);
        row.put("Manufacture", makerName(f));
        row.put("Auto", autoName(f));
        row.put("StandardCode", f.StandardCode);
        row.put("Year", f.YearFirst + "-" + f.YearLast);
        row.put("ColorMap", f.ColorMap);
        row.put("ColorGroup", group == null ? "" : group.ColorGroupName);
        row.put("InnerCode", f.InnerColorCode);
        row.put("AutoParts", part == null ? "" : part.AutoPartsName);
        row.put("FormulaManufacture", null);
        row.put("FormulaDate", f.FormulaVersionDate);
        row.put("Layer", f.Layers.size());
        row.put("LayerDesctiption", f.Layers.isEmpty() ? null : f.Layers.get(0).LayerDesctiption);
        row.put("ForumlaSource", source == null ? "" : source.SourceName);
        row.put("SourceId", f.RegionId);
        row.put("OriginalManufacture", makerName(f));
        row.put("OriginalAuto", autoName(f));
        row.put("OriginalColorDescribe", f.ColorDescribe);
        row.put("HasCombinationColor", f instanceof Colour && !((Colour) f).CombinationIds.isEmpty());
        row.put("FormulaType", f.FormulaType);
        row.put("SystemDate", f.FormulaVersionDate);
        row.put("InnerColorId", f.InnerColorId);
        row.put("ColorFormulaId", f.ColorFormulaId);
        row.put("FormulaVersionDate", f.FormulaVersionDate);
        row.put("BrandId", f.BrandId);
        row.put("ProductSeriesId", f.ProductId);
        row.put("ProductSeriesCode", product == null ? null : product.ProductCode);
        row.put("Rgb", f.Rgb);
        row.put("IsExistDerivateColor", Store.first(store.formulas, d -> d.ParentInnerColorId == f.InnerColorId) != null);
        row.put("IsExistFormula", !f.Layers.isEmpty());
        row.put("FlagState", custom ? String.valueOf(f.AuditState) : null);
        row.put("ShopNames", null);
        row.put("PettyCoatId", f.PettyCoatId);
        row.put("PettyCoatName", coat == null ? "" : coat.PettyCoatName);
        row.put("SourceName", region == null ? "" : region.Description);
        row.put("Particle", f.Particle);
        row.put("InnerColorCode", f.InnerColorCode);
        row.put("OwnColorId", String.valueOf(f.InnerColorId));
        row.put("OriginalPettyCoatName", coat == null ? "" : coat.PettyCoatName);
        row.put("OriginalSourceName", region == null ? "" : region.Description);
        row.put("IsFavorite", user.Collections.contains(f.InnerColorId) ? 1 : 0);
        return row;
    }

    /** CollectResultDataBean: a result row with every value as text, and the brand and product named. */
    private Map<String, Object> collectRow(Store.User user, Store.Formula f) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> value : row(user, f).entrySet()) {
            row.put(value.getKey(), value.getValue() instanceof Boolean || value.getValue() == null ? value.getValue() : String.valueOf(value.getValue()));
        }
        Store.Brand brand = store.brand(f.BrandId);
        Store.Product product = store.product(f.ProductId);
        row.put("QRcode", f.ColorMap);
        row.put("IsDerivateColor", f.ParentInnerColorId != 0);
        row.put("BrandName", brand == null ? "" : brand.BrandName);
        row.put("OriginalBrandName", brand == null ? "" : brand.BrandName);
        row.put("ProductName", product == null ? "" : product.ProductName);
        row.put("OriginalProductName", product == null ? "" : product.ProductName);
        row.put("InnerParentColorId", String.valueOf(f.ParentInnerColorId));
        row.put("IsCustomFormula", String.valueOf("custom".equals(f.FormulaType)));
        return row;
    }

    /**
     * QueryResultBean data for a match-item list (ItemKey): the values of the formulas that meet the
     * kept criteria but the item's own, containing the typed text, with their counts.
     */
    private List<Map<String, Object>> matchItems(Store.User user, List<Store.Formula> pool, Map<String, String> criteria,
                                                 FormulaServer.Request req) {
        String key = req.param("ItemKey").toLowerCase(Locale.ROOT);
        List<Item> items = new ArrayList<Item>();
        String like;
        List<String> own;
        switch (key) {
            case "standardcode":
                like = firstOf(req, "StandardColorCode", "StandardCode");
                own = List.of("StandardCode");
                break;
            case "colordescribe":
                like = firstOf(req, "ColorDesc");
                own = List.of("ColorDesc");
                break;
            case "maker":
                like = firstOf(req, "Maker", "Manufacturer");
                own = List.of("MakerId", "Maker", "AutoId", "Auto");
                break;
            case "auto":
                like = firstOf(req, "Auto");
                own = List.of("AutoId", "Auto");
                break;
            case "year":
                like = firstOf(req, "Year");
                own = List.of("Year");
                break;
            case "innercolor":
                like = firstOf(req, "InnerColorCode");
                own = List.of("InnerColorCode");
                break;
            case "customer":
                like = firstOf(req, "CustomerName");
                own = List.of("Customer");
                break;
            case "formulamaker":
                like = firstOf(req, "FormulaMaker");
                own = List.of("FormulaMaker");
                break;
            default:
                return new ArrayList<Map<String, Object>>();
        }
        List<Store.Formula> found = filter(pool, criteria, own);
        if ("customer".equals(key)) {
            for (Store.Customer customer : Store.all(store.customers, c -> c.ShopId == user.ShopId)) {
                items.add(new Item(customer.CustomerId, customer.CustomerName,
                        Store.all(found, f -> f.CustomerId == customer.CustomerId).size()));
            }
        } else if ("formulamaker".equals(key)) {
            for (Store.FormulaMaker maker : Store.all(store.formulaMakers, m -> m.ShopId == user.ShopId)) {
                items.add(new Item(maker.FormulaMakerId, maker.FormulaMakerName,
                        Store.all(found, f -> f.FormulaMakerId == maker.FormulaMakerId).size()));
            }
        }
        for (Store.Formula f : found) {
            switch (key) {
                case "standardcode": items.add(new Item(f.InnerColorId, f.StandardCode)); break;
                case "colordescribe": items.add(new Item(f.InnerColorId, f.ColorDescribe)); break;
                case "maker": items.add(new Item(f.MakerId, makerName(f))); break;
                case "auto": items.add(new Item(f.AutoId, autoName(f))); break;
                case "innercolor": items.add(new Item(f.InnerColorId, f.InnerColorCode)); break;
                case "year":
                    for (String year : years(f)) {
                        items.add(new Item(Integer.parseInt(year), year));
                    }
                    break;
                default: break;
            }
        }
        return items(items, like);
    }

    private static String firstOf(FormulaServer.Request req, String... names) {
        for (String name : names) {
            if (req.has(name)) {
                return req.param(name);
            }
        }
        return "";
    }

    /** The distinct items whose name contains the typed text, by name, with how often each occurs. */
    private static List<Map<String, Object>> items(List<Item> items, String like) {
        Map<String, Item> byName = new TreeMap<String, Item>(String.CASE_INSENSITIVE_ORDER);
        Map<String, Integer> counts = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
        for (Item item : items) {
            if (item.name.toLowerCase(Locale.ROOT).contains(like.toLowerCase(Locale.ROOT))) {
                byName.putIfAbsent(item.name, item);
                counts.merge(item.name, item.count, Integer::sum);
            }
        }
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (Item item : byName.values()) {
            data.add(map("id", item.id, "InnerColorId", item.id, "describes", item.name,
                    "sum", counts.get(item.name), "describes2", item.name));
        }
        return data;
    }

    /** AutoByMakerBean data: the models of the formulas, with their counts. */
    private List<Map<String, Object>> autos(List<Store.Formula> formulas) {
        List<Item> items = new ArrayList<Item>();
        for (Store.Formula formula : formulas) {
            items.add(new Item(formula.AutoId, autoName(formula)));
        }
        return items(items, "");
    }
}
