/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static standin.formula.FormulaServer.fail;
import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;
import static standin.formula.FormulaServer.round;

/**
 * Custom formulas: the add and save-as-custom screens (Custom/*, CustomFormula/GetStandardCode)
 * and the comment on a formula (Detail/AddComment).
 * <p>
 * The three screens start from an init in the shape of AddNewCustomFormulaInitBean: an empty
 * formula in the user's default brand (AddCustomInit), an OEM formula (OemSaveCustomInit) or the
 * formula a measurement corrected (MeasureSaveCustomInit). Their pickers list the user's brands,
 * the brand's products and colorants, and the makers, models, coats and colour groups of the seed
 * with those the shop added (AddAutoFac, AddAuto, AddColorType, AddColorGroup). AddFormula names
 * brand, product, maker, model, coat and group by name and adds the formula to the shop's custom
 * formulas, where the my-formula search finds it; a name the shop has not got yet is added.
 * <p>
 * The amount rule is the detail screen's (DetailApi): OemSaveCustomInit gives each colorant for
 * the paint quantity the detail screen showed (Input in SelectUnit), and keeps that quantity per
 * layer, so that AddFormula stores grams for one litre again; the other inits hand out, and the
 * corrected amounts are, grams for one litre.
 */
class CustomApi {

    /** The app's own keys: "Data already exists", brand, product, maker and colorant missing. */
    static final String EXISTS = "NI0000060";
    static final String NO_BRAND = "VP000029";
    static final String NO_PRODUCT = "VP000039";
    static final String NO_MAKER = "VP000030";
    static final String NO_COLORANT = "VP000088";

    /** The user's state entry holding the litres per layer of the last OemSaveCustomInit. */
    private static final String LITRES = "CustomSaveLitres";

    static void register(FormulaServer server) {
        Store store = server.store();

        server.onUser("Custom/AddCustomInit", (req, user) -> {
            store.stateOf(user).remove(LITRES);
            Store.Brand brand = Store.defaultBrand(store.brandsOf(user), user);
            return init(store, user, null, brand == null ? 0 : brand.BrandId, null);
        });
        server.onUser("Custom/OemSaveCustomInit", (req, user) -> {
            Store.Formula f = store.visibleFormula(user, req.intParam("InnerColorId", 0));
            if (f == null) {
                return fail(DetailApi.NO_FORMULA);
            }
            List<Double> litres = litres(store, f, req.param("Input"), req.param("SelectUnit"));
            store.stateOf(user).put(LITRES, litres);
            return init(store, user, f, req.intParam("BrandId", f.BrandId), litres);
        });
        server.onUser("Custom/MeasureSaveCustomInit", (req, user) -> {
            Store.Formula f = store.visibleFormula(user, req.intParam("InnerColorId", 0));
            if (f == null) {
                return fail(DetailApi.NO_FORMULA);
            }
            store.stateOf(user).remove(LITRES);
            return init(store, user, f, req.intParam("BrandId", f.BrandId), null);
        });

        // Look-ups by the typed text (QueryResultBean): the shop's customers and colourists, the colour codes.
        server.onUser("Custom/GetCustomer", (req, user) -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Store.Customer c : Store.all(store.customers, c -> c.ShopId == user.ShopId && contains(c.CustomerName, req.param("CustomerName")))) {
                rows.add(item(c.CustomerId, c.CustomerName, Store.all(store.formulas, f -> f.CustomerId == c.CustomerId).size()));
            }
            return ok(rows);
        });
        server.onUser("Custom/GetMaker", (req, user) -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Store.FormulaMaker m : Store.all(store.formulaMakers, m -> m.ShopId == user.ShopId && contains(m.FormulaMakerName, req.param("FormulaMakerName")))) {
                rows.add(item(m.FormulaMakerId, m.FormulaMakerName, Store.all(store.formulas, f -> f.FormulaMakerId == m.FormulaMakerId).size()));
            }
            return ok(rows);
        });
        server.onUser("CustomFormula/GetStandardCode", (req, user) -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            List<String> codes = new ArrayList<String>();
            for (Store.Formula f : store.formulas) {
                if (Store.visible(f, user) && contains(f.StandardCode, req.param("MatchValue"))
                        && !codes.contains(f.StandardCode.toUpperCase(Locale.ROOT))) {
                    codes.add(f.StandardCode.toUpperCase(Locale.ROOT));
                    rows.add(item(f.InnerColorId, f.StandardCode, 1));
                }
            }
            return ok(rows);
        });

        // A brand's products (ProductByBrandCustomBean) and colorants ({Data: [ColorantsSetBean]}).
        server.onUser("Custom/GetAddProduct", (req, user) -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Store.Product p : Store.all(store.products, p -> p.BrandId == req.intParam("BrandId", 0))) {
                rows.add(item(p.ProductId, p.ProductName, 0));
            }
            return ok(rows);
        });
        server.onUser("Custom/GetColorantsByBrand", (req, user) -> {
            Store.Brand brand = Store.first(store.brands, b -> b.BrandName.equalsIgnoreCase(req.param("BrandName")));
            return brand == null ? fail(NO_BRAND) : ok(colorantSet(store, brand.BrandId));
        });
        // The models of a maker named by its name (AutoByMakerBean).
        server.onUser("Custom/GetMergeAddAuto", (req, user) -> {
            Store.Maker maker = maker(store, user, req.param("OriginalManufacture"));
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Store.Auto a : maker == null ? new ArrayList<Store.Auto>() : autos(store, user, maker.MakerId)) {
                rows.add(item(a.AutoId, a.AutoName, 0));
            }
            return ok(rows);
        });

        // The inline adds: the shop's new entry, answered with the list it joins (the model add with nothing).
        server.onUser("Custom/AddAutoFac", (req, user) -> {
            String name = req.param("AutoFacName");
            synchronized (store) {
                if (maker(store, user, name) != null) {
                    return fail(EXISTS);
                }
                Store.Maker maker = new Store.Maker();
                maker.MakerId = store.newId();
                maker.MakerName = name;
                maker.ShopId = user.ShopId;
                store.makers.add(maker);
            }
            return ok(mfrList(store, user));
        });
        server.onUser("Custom/AddAuto", (req, user) -> {
            Store.Maker maker = maker(store, user, req.param("AutoFacName"));
            if (maker == null) {
                return fail(NO_MAKER);
            }
            String name = req.param("AutoName");
            synchronized (store) {
                if (Store.first(autos(store, user, maker.MakerId), a -> a.AutoName.equalsIgnoreCase(name)) != null) {
                    return fail(EXISTS);
                }
                Store.Auto auto = new Store.Auto();
                auto.AutoId = store.newId();
                auto.MakerId = maker.MakerId;
                auto.AutoName = name;
                auto.ShopId = user.ShopId;
                store.autos.add(auto);
            }
            return ok(null);
        });
        server.onUser("Custom/AddColorType", (req, user) -> {
            synchronized (store) {
                if (colorType(store, user, req.param("ColorTypeName")) != null) {
                    return fail(EXISTS);
                }
                addColorType(store, user, req.param("ColorTypeName"));
            }
            return ok(colorTypeSet(store, user));
        });
        server.onUser("Custom/AddColorGroup", (req, user) -> {
            synchronized (store) {
                if (colorGroup(store, user, req.param("ColorGroupName")) != null) {
                    return fail(EXISTS);
                }
                addColorGroup(store, user, req.param("ColorGroupName"));
            }
            return ok(colorGroupSet(store, user));
        });

        // JSON CustomFormulaAddSubmitModel; Data is the new formula's InnerColorId.
        server.onUser("Custom/AddFormula", (req, user) -> addFormula(server, user, req));

        // A comment on a formula (named by brand, product and its colour code); its pictures
        // (Base64, "^" between them) are kept and served under /files/. Data is the count of the
        // user's comments, above 0 as the screen expects.
        server.onUser("Detail/AddComment", (req, user) -> {
            Store.Comment comment = new Store.Comment();
            comment.Id = "C" + store.newId();
            comment.UserId = user.UserId;
            comment.ShopId = user.ShopId;
            Store.Brand brand = Store.first(store.brands, b -> b.BrandName.equalsIgnoreCase(req.param("BrandName")));
            Store.Formula formula = Store.first(store.formulas, f -> f.InnerColorCode.equalsIgnoreCase(req.param("ColorCode"))
                    && (brand == null || f.BrandId == brand.BrandId) && Store.visible(f, user));
            comment.InnerColorId = formula == null ? 0 : formula.InnerColorId;
            comment.Brand = req.param("BrandName");
            comment.Product = req.param("ProductName");
            comment.ColorCode = req.param("ColorCode");
            comment.FormulaVersionDate = req.param("FormulaVersionDate");
            comment.FormulaResult = req.intParam("FormulaResult", 0);
            comment.Content = req.param("Content");
            comment.Contract = req.param("Contract");
            comment.CarNumber = req.param("CarNumber");
            comment.Model = req.param("Model");
            String extension = req.param("ImageExtensionName").replace(".", "");
            List<String> images = keepImages(server, "comments/" + comment.Id, extension.isEmpty() ? "jpg" : extension, req.param("ImageContent"));
            comment.ImageURL = images.isEmpty() ? null : images.get(0);
            // The web page's GetCheckAutoParts() result, as the WebView hands it on: a JSON string.
            String parts = req.param("AutoParts");
            comment.AutoParts = parts.length() > 1 && parts.startsWith("\"") && parts.endsWith("\"")
                    ? JsonParser.parseString(parts).getAsString() : parts;
            comment.Time = Store.now();
            store.comments.add(comment);
            return ok(Store.all(store.comments, c -> c.UserId == user.UserId).size());
        });
    }

    private static boolean contains(String text, String typed) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(typed.toLowerCase(Locale.ROOT));
    }

    /** A row of QueryResultBean, ProductByBrandCustomBean and AutoByMakerBean. */
    private static Map<String, Object> item(int id, String name, int sum) {
        return map("id", id, "InnerColorId", 0, "describes", name, "sum", sum, "describes2", name);
    }

    // ------------------------------------------------------------------ the seed's and the shop's names

    private static boolean ofShop(int shopId, Store.User user) {
        return shopId == 0 || shopId == user.ShopId;
    }

    private static Store.Maker maker(Store store, Store.User user, String name) {
        return Store.first(store.makers, m -> ofShop(m.ShopId, user) && m.MakerName.equalsIgnoreCase(name.trim()));
    }

    private static List<Store.Auto> autos(Store store, Store.User user, int makerId) {
        return Store.all(store.autos, a -> a.MakerId == makerId && ofShop(a.ShopId, user));
    }

    private static Store.ColorType colorType(Store store, Store.User user, String name) {
        return Store.first(store.colorTypes, t -> ofShop(t.ShopId, user) && t.ColorTypeName.equalsIgnoreCase(name.trim()));
    }

    private static Store.ColorGroup colorGroup(Store store, Store.User user, String name) {
        return Store.first(store.colorGroups, g -> ofShop(g.ShopId, user) && g.ColorGroupName.equalsIgnoreCase(name.trim()));
    }

    private static Store.ColorType addColorType(Store store, Store.User user, String name) {
        Store.ColorType type = new Store.ColorType();
        type.ColorTypeId = store.newId();
        type.ColorTypeName = name.trim();
        type.ShopId = user.ShopId;
        store.colorTypes.add(type);
        return type;
    }

    private static Store.ColorGroup addColorGroup(Store store, Store.User user, String name) {
        Store.ColorGroup group = new Store.ColorGroup();
        group.ColorGroupId = store.newId();
        group.ColorGroupName = name.trim();
        group.ShopId = user.ShopId;
        store.colorGroups.add(group);
        return group;
    }

    // ------------------------------------------------------------------ the init

    /** Litres of paint per layer for Input in the unit named (one litre without a known unit), by DetailApi's rule. */
    private static List<Double> litres(Store store, Store.Formula f, String input, String unitName) {
        Store.Unit unit = store.unit(unitName);
        double quantity = DetailApi.quantity(input);
        List<Double> litres = new ArrayList<Double>();
        for (Store.Layer layer : f.Layers) {
            litres.add(DetailApi.litres(layer, quantity, unit));
        }
        return litres;
    }

    /** AddNewCustomFormulaInitBean of the formula (null: an empty one) in the brand; amounts for the litres (null: one litre). */
    private static Map<String, Object> init(Store store, Store.User user, Store.Formula f, int brandId, List<Double> litres) {
        Store.Brand brand = store.brand(brandId);
        Store.Product product = f == null ? null : store.product(f.ProductId);
        Store.Maker maker = f == null ? null : store.maker(f.MakerId);
        Store.Auto auto = f == null ? null : store.auto(f.AutoId);
        Store.ColorType type = f == null ? null : store.colorType(f.ColorTypeId);
        Store.ColorGroup group = f == null ? null : store.colorGroup(f.ColorGroupId);
        Store.Customer customer = f == null ? null : Store.first(store.customers, c -> c.CustomerId == f.CustomerId && c.ShopId == user.ShopId);
        Store.FormulaMaker colourist = f == null ? null : Store.first(store.formulaMakers, m -> m.FormulaMakerId == f.FormulaMakerId && m.ShopId == user.ShopId);

        List<List<Map<String, Object>>> layers = new ArrayList<List<Map<String, Object>>>();
        for (int i = 0; f != null && i < f.Layers.size(); i++) {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Store.FormulaColorant c : f.Layers.get(i).Colorants) {
                Store.Colorant colorant = store.colorant(c.ColorantId);
                if (colorant != null) {
                    double amount = c.Amount * (litres == null ? 1 : litres.get(i));
                    rows.add(map("ColorantId", colorant.ColorantId, "ColorGroupId", colorant.ColorGroupId,
                            "ColorantCode", colorant.ColorantCode, "ColorantName", colorant.ColorantName,
                            "ColorantFeatures", colorant.ColorantFeatures, "ColorantDensity", colorant.ColorantDensity,
                            "Qantity", round(amount, 3)));
                }
            }
            layers.add(rows);
        }
        String makerName = maker == null ? "" : maker.MakerName;
        String autoName = auto == null ? "" : auto.AutoName;
        Map<String, Object> data = map("ShopId", user.ShopId, "WechatUserId", 0,
                "BrandName", brand == null ? "" : brand.BrandName, "ProductName", product == null ? "" : product.ProductName,
                "ColorTypeName", type == null ? "" : type.ColorTypeName, "ColorGroupName", group == null ? "" : group.ColorGroupName,
                "ColorDescription", f == null ? "" : f.ColorDescribe, "ColorCode", f == null ? "" : f.StandardCode,
                "RGB", f == null ? "#FFFFFF" : f.Rgb,
                "Manufacturer", makerName, "OriginalManufacturer", makerName, "ManufacturerId", maker == null ? 0 : maker.MakerId,
                "AutoName", autoName, "OriginalAutoName", autoName,
                "YearFirstUsed", f == null ? null : f.YearFirst, "YearLastUsed", f == null ? null : f.YearLast,
                "CustomerId", customer == null ? 0 : customer.CustomerId, "CustomerName", customer == null ? "" : customer.CustomerName,
                "FormulaMakerId", colourist == null ? 0 : colourist.FormulaMakerId,
                "FormulaMakerName", colourist == null ? "" : colourist.FormulaMakerName,
                "OwnColorId", f == null ? 0 : f.InnerColorId, "Img", "", "Platform", null, "Colorants", layers);

        List<Map<String, Object>> brandSet = new ArrayList<Map<String, Object>>();
        for (Store.Brand b : store.brandsOf(user)) {
            brandSet.add(SearchApi.brandRow(b));
        }
        List<Map<String, Object>> productSet = new ArrayList<Map<String, Object>>();
        for (Store.Product p : Store.all(store.products, p -> p.BrandId == brandId)) {
            productSet.add(SettingsApi.productRow(p, brand));
        }
        List<Map<String, Object>> carList = new ArrayList<Map<String, Object>>();
        for (Store.Auto a : maker == null ? new ArrayList<Store.Auto>() : autos(store, user, maker.MakerId)) {
            carList.add(mfrOrCar(a.AutoId, maker.MakerId, a.AutoName, a.YearFirstUsed, a.YearLastUsed, maker.MakerName));
        }
        Map<String, Object> answer = ok(data);
        answer.put("BrandId", brandId);
        answer.put("ColorTypeSet", colorTypeSet(store, user));
        answer.put("ProductSet", productSet);
        answer.put("ColorGroupSet", colorGroupSet(store, user));
        answer.put("ColorantsSet", colorantSet(store, brandId));
        answer.put("MfrList", mfrList(store, user));
        answer.put("CarList", carList);
        answer.put("BrandSet", brandSet);
        return answer;
    }

    /** MfrListBean and CarListBean: a maker (a model's MasterId is its maker) under the names of a model. */
    private static Map<String, Object> mfrOrCar(int id, int masterId, String name, String yearFirst, String yearLast, String makerName) {
        return map("AutoId", id, "MasterId", masterId, "AutoName", name, "RelationId", 0, "YearFirstUsed", yearFirst,
                "YearLastUsed", yearLast, "CreatedDate", null, "SystemDate", null, "OriginalAuto", name, "ManufacturerName", makerName);
    }

    private static List<Map<String, Object>> mfrList(Store store, Store.User user) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Store.Maker m : Store.all(store.makers, m -> ofShop(m.ShopId, user))) {
            rows.add(mfrOrCar(m.MakerId, 0, m.MakerName, null, null, m.MakerName));
        }
        return rows;
    }

    private static List<Map<String, Object>> colorTypeSet(Store store, Store.User user) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Store.ColorType t : Store.all(store.colorTypes, t -> ofShop(t.ShopId, user))) {
            rows.add(map("ColorTypeId", t.ColorTypeId, "ColorTypeName", t.ColorTypeName, "CreatedDate", null,
                    "SystemDate", null, "OriginalColorTypeName", t.ColorTypeName));
        }
        return rows;
    }

    private static List<Map<String, Object>> colorGroupSet(Store store, Store.User user) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Store.ColorGroup g : Store.all(store.colorGroups, g -> ofShop(g.ShopId, user))) {
            rows.add(map("ColorGroupId", g.ColorGroupId, "ColorGroupName", g.ColorGroupName, "CreatedDate", null,
                    "SystemDate", null, "OriginalColorGroupName", g.ColorGroupName));
        }
        return rows;
    }

    private static List<Map<String, Object>> colorantSet(Store store, int brandId) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        int sequence = 0;
        for (Store.Colorant c : Store.all(store.colorants, c -> c.BrandId == brandId)) {
            rows.add(map("ColorantId", c.ColorantId, "ColorantCode", c.ColorantCode, "ColorantName", c.ColorantName,
                    "ColorantPercent", 0, "ColorantAmount", 0, "ColorantSumAmount", 0, "ColorantDensity", c.ColorantDensity,
                    "WeightPercent", null, "ColorantSequence", ++sequence));
        }
        return rows;
    }

    // ------------------------------------------------------------------ the submit

    private static Object addFormula(FormulaServer server, Store.User user, FormulaServer.Request req) {
        Store store = server.store();
        Store.Brand brand = Store.first(store.brands, b -> b.BrandName.equalsIgnoreCase(req.param("BrandName")));
        if (brand == null) {
            return fail(NO_BRAND);
        }
        Store.Product product = Store.first(store.products, p -> p.BrandId == brand.BrandId && p.ProductName.equalsIgnoreCase(req.param("ProductName")));
        if (product == null) {
            return fail(NO_PRODUCT);
        }
        JsonArray layers = req.json == null || !req.json.has("Colorants") || !req.json.get("Colorants").isJsonArray()
                ? new JsonArray() : req.json.getAsJsonArray("Colorants");
        @SuppressWarnings("unchecked")
        List<Double> litres = (List<Double>) store.stateOf(user).get(LITRES);
        Store.Formula own = store.visibleFormula(user, req.intParam("OwnColorId", 0));
        Store.Formula f = new Store.Formula();
        for (int i = 0; i < layers.size(); i++) {
            Store.Layer layer = new Store.Layer();
            layer.Layer = String.valueOf(i + 1);
            layer.LayerDesctiption = own != null && i < own.Layers.size() ? own.Layers.get(i).LayerDesctiption : "";
            for (JsonElement element : layers.get(i).getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                String code = row.has("ColorantCode") ? row.get("ColorantCode").getAsString() : "";
                Store.Colorant colorant = Store.first(store.colorants, c -> c.BrandId == brand.BrandId && c.ColorantCode.equalsIgnoreCase(code));
                if (colorant == null) {
                    return fail(NO_COLORANT);
                }
                Store.FormulaColorant amount = new Store.FormulaColorant();
                amount.ColorantId = colorant.ColorantId;
                amount.Amount = Double.parseDouble(row.get("PasteCount").getAsString().replace(',', '.'))
                        / (litres != null && i < litres.size() ? litres.get(i) : 1);
                layer.Colorants.add(amount);
            }
            f.Layers.add(layer);
        }
        if (f.Layers.isEmpty() || f.Layers.get(0).Colorants.isEmpty()) {
            return fail(NO_COLORANT);
        }
        String rgb = req.param("RGB").replace("#", "").toUpperCase(Locale.ROOT);
        rgb = rgb.matches("[0-9A-F]{6}") ? "#" + rgb : "#FFFFFF";
        synchronized (store) {
            String makerName = req.param(req.param("OriginalManufacturer").isEmpty() ? "Manufacturer" : "OriginalManufacturer");
            Store.Maker maker = Store.first(store.makers, m -> m.MakerId == req.intParam("ManufacturerId", 0) && ofShop(m.ShopId, user)
                    && m.MakerName.equalsIgnoreCase(makerName));
            if (maker == null) {
                maker = maker(store, user, makerName);
            }
            if (maker == null) {
                maker = new Store.Maker();
                maker.MakerId = store.newId();
                maker.MakerName = makerName;
                maker.ShopId = user.ShopId;
                store.makers.add(maker);
            }
            int makerId = maker.MakerId;
            String autoName = req.param(req.param("OriginalAutoName").isEmpty() ? "AutoName" : "OriginalAutoName");
            Store.Auto auto = Store.first(autos(store, user, makerId), a -> a.AutoName.equalsIgnoreCase(autoName));
            if (auto == null) {
                auto = new Store.Auto();
                auto.AutoId = store.newId();
                auto.MakerId = makerId;
                auto.AutoName = autoName;
                auto.ShopId = user.ShopId;
                store.autos.add(auto);
            }
            Store.ColorType type = colorType(store, user, req.param("ColorTypeName"));
            Store.ColorGroup group = colorGroup(store, user, req.param("ColorGroupName"));
            Predicate<Store.Customer> customer = c -> c.ShopId == user.ShopId
                    && (c.CustomerId == req.intParam("CustomerId", 0) || c.CustomerName.equalsIgnoreCase(req.param("CustomerName")));
            Predicate<Store.FormulaMaker> colourist = m -> m.ShopId == user.ShopId
                    && (m.FormulaMakerId == req.intParam("FormulaMakerId", 0) || m.FormulaMakerName.equalsIgnoreCase(req.param("FormulaMakerName")));

            f.InnerColorId = store.newId();
            f.ColorFormulaId = store.newId();
            f.FormulaType = "custom";
            f.StandardCode = req.param("ColorCode");
            f.InnerColorCode = "C-" + f.InnerColorId;
            f.ColorDescribe = req.param("ColorDescription");
            f.ColorMap = "";
            f.MakerId = makerId;
            f.AutoId = auto.AutoId;
            f.YearFirst = req.param("YearFirst");
            f.YearLast = req.param("YearLast").isEmpty() ? f.YearFirst : req.param("YearLast");
            f.ColorTypeId = (type == null ? addColorType(store, user, req.param("ColorTypeName")) : type).ColorTypeId;
            f.ColorGroupId = (group == null ? addColorGroup(store, user, req.param("ColorGroupName")) : group).ColorGroupId;
            f.PettyCoatId = own == null ? 0 : own.PettyCoatId;
            f.AutoPartsId = own == null ? 0 : own.AutoPartsId;
            f.BrandId = brand.BrandId;
            f.ProductId = product.ProductId;
            f.RegionId = own != null ? own.RegionId : brand.RegionIds.isEmpty() ? 0 : brand.RegionIds.get(0);
            f.FormulaSourceId = 2;
            f.Rgb = rgb;
            double[] lab = MeasureColor.labOf(rgb);
            f.Lab = new Store.Lab();
            f.Lab.L = round(lab[0], 2);
            f.Lab.A = round(lab[1], 2);
            f.Lab.B = round(lab[2], 2);
            f.Particle = own == null ? "" : own.Particle;
            f.FormulaVersionDate = LocalDate.now().toString();
            f.ShopId = user.ShopId;
            f.UserId = user.UserId;
            Store.Customer named = Store.first(store.customers, customer);
            f.CustomerId = named == null ? 0 : named.CustomerId;
            Store.FormulaMaker colouristNamed = Store.first(store.formulaMakers, colourist);
            f.FormulaMakerId = colouristNamed == null ? 0 : colouristNamed.FormulaMakerId;
            f.AuditState = 0;
            f.Images = keepImages(server, "formulas/" + f.InnerColorId, "jpg", req.param("Img"));
            store.formulas.add(f);
        }
        store.stateOf(user).remove(LITRES);
        return ok(f.InnerColorId);
    }

    /** Keeps the Base64 pictures ("^" between them) as uploads/&lt;name&gt;-&lt;n&gt;.&lt;extension&gt;; their addresses. */
    private static List<String> keepImages(FormulaServer server, String name, String extension, String images) {
        List<String> addresses = new ArrayList<String>();
        int n = 0;
        for (String image : images.split("\\^")) {
            if (!image.trim().isEmpty()) {
                addresses.add(server.keepFile("uploads/" + name + "-" + (++n) + "." + extension,
                        Base64.getMimeDecoder().decode(image.trim())));
            }
        }
        return addresses;
    }
}
