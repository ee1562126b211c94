/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.formula.FormulaServer.fail;
import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;
import static standin.formula.FormulaServer.round;

/**
 * Formula detail and its changes, comments (Detail/* but GetHelpUrl), the collection add, and the
 * car paint-amount page.
 * <p>
 * Every detail answer has the shape of the app's FormulaDetialBean: the formula's colorants of one
 * layer with their amounts for the paint quantity asked for, its layers, versions and units, the
 * brands and products the colour is made in, and the colour's derivative colours in the brand.
 * <p>
 * The amount rule: a formula holds grams of each colorant for one litre of paint. The paint
 * quantity is Input in the unit SelectUnit; a volume unit gives Input * UNITRATIO millilitres, a
 * weight unit Input * UNITRATIO grams, which are as many litres as the layer's grams per litre go
 * into. Each colorant amount (grams) is its grams per litre times those litres; ColorantSumAmount
 * adds the amounts up row by row. Without Input the quantity is one litre.
 */
class DetailApi {

    /** ValidKeys.No_Formula: the formula asked for is not there (or not the user's). */
    static final String NO_FORMULA = "NoFormula";

    private static final String CAR_AMOUNTS = "car-amounts.json";

    static void register(FormulaServer server) {
        Store store = server.store();

        // The formula of a result or history row (MainInnerColorId), of my formulas or my collection
        // (InnerColorId); the detail screens' controls and the derivative colour screen (ColorId: the
        // formula shown; MainColorId is the one the screens were opened for).
        String[][] routes = {{"DetailInit", "MainInnerColorId"}, {"CustomDetailInit", "InnerColorId"},
                {"CollectionDetailInit", "InnerColorId"}, {"PaintQuantityChangeResult", "ColorId"},
                {"UnitChangeResult", "ColorId"}, {"LayChangeResult", "ColorId"}, {"DerivateColorChangeResult", "ColorId"}};
        for (String[] route : routes) {
            server.onUser("Detail/" + route[0], (req, user) -> detail(store, user, req, req.intParam(route[1], 0)));
        }
        // Another brand or product: the same colour (maker and standard code) in it.
        for (String action : new String[] {"BrandChangeResult", "ProductChangeResult"}) {
            server.onUser("Detail/" + action, (req, user) -> {
                Store.Formula main = store.visibleFormula(user, req.intParam("MainColorId", req.intParam("ColorId", 0)));
                if (main == null) {
                    return fail(NO_FORMULA);
                }
                int brandId = req.intParam("BrandId", main.BrandId);
                int productId = req.intParam("ProductId", 0);
                List<Store.Formula> inBrand = family(store, user, main, brandId);
                if (inBrand.isEmpty()) {
                    return fail(NO_FORMULA);
                }
                Store.Formula shown = Store.first(inBrand, f -> f.ProductId == productId);
                if (shown == null && action.startsWith("Brand")) {
                    shown = inBrand.get(0);
                    return answer(store, user, req, shown, brandId, shown.ProductId);
                }
                return answer(store, user, req, shown == null ? inBrand.get(0) : shown, brandId, productId);
            });
        }

        // Adds the formula to the user's collection; collecting it again changes nothing.
        server.onUser("OemSearch/AddFormulaCollection", (req, user) -> {
            Store.Formula formula = store.visibleFormula(user, req.intParam("InnerColorId", 0));
            if (formula == null) {
                return fail(NO_FORMULA);
            }
            synchronized (store) {
                if (!user.Collections.contains(formula.InnerColorId)) {
                    user.Collections.add(formula.InnerColorId);
                }
            }
            return ok(formula.InnerColorId);
        });

        // The car paint-amount page (and the car parts of a comment, newFlag=1): the parts with the
        // paint each takes; GetUnitAndAmount() gives the checked parts' paint in the chosen unit,
        // GetCheckAutoParts() the checked parts (a comment's repair sites by number).
        CarAmountsFile carAmounts;
        try {
            carAmounts = Store.readSeed(CAR_AMOUNTS, CarAmountsFile.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.onPath("Mobile/Detail/AutoAmount", (req) -> FormulaServer.Reply.text(200, "text/html; charset=utf-8",
                carAmountPage(store, carAmounts, req.param("dot"), "1".equals(req.param("newFlag")))));
    }

    /** The detail answer of one formula in its own brand and product. */
    private static Map<String, Object> detail(Store store, Store.User user, FormulaServer.Request req, int innerColorId) {
        Store.Formula formula = store.visibleFormula(user, innerColorId);
        if (formula == null) {
            return fail(NO_FORMULA);
        }
        return answer(store, user, req, formula, formula.BrandId, formula.ProductId);
    }

    /** The user's formulas of the same colour (maker and standard code) in the brand; parents first. */
    private static List<Store.Formula> family(Store store, Store.User user, Store.Formula main, int brandId) {
        List<Store.Formula> found = new ArrayList<Store.Formula>();
        for (int parents = 1; parents >= 0; parents--) {
            for (Store.Formula f : store.formulas) {
                if (f.BrandId == brandId && f.MakerId == main.MakerId && (f.ParentInnerColorId == 0) == (parents == 1)
                        && f.StandardCode != null && f.StandardCode.equalsIgnoreCase(main.StandardCode)
                        && Store.visible(f, user)) {
                    found.add(f);
                }
            }
        }
        return found;
    }

    private static Map<String, Object> answer(Store store, Store.User user, FormulaServer.Request req,
                                              Store.Formula formula, int brandId, int productId) {
        Store.Layer layer = layer(formula, req.param("Layer"));
        if (layer == null) {
            layer = new Store.Layer();
        }
        String unitName = req.param("SelectUnit").isEmpty() ? user.Settings.CanUnit : req.param("SelectUnit");
        Store.Unit unit = store.unit(unitName);
        double input = quantity(req.param("Input"));

        // The colour's formulas per brand: the brand shown first, then every other brand that has the colour.
        Map<Integer, List<Store.Formula>> families = new LinkedHashMap<Integer, List<Store.Formula>>();
        families.put(brandId, family(store, user, formula, brandId));
        for (Store.Brand brand : store.brands) {
            if (!families.containsKey(brand.BrandId)) {
                List<Store.Formula> inBrand = family(store, user, formula, brand.BrandId);
                if (!inBrand.isEmpty()) {
                    families.put(brand.BrandId, inBrand);
                }
            }
        }
        List<Map<String, Object>> brandSet = new ArrayList<Map<String, Object>>();
        for (Map.Entry<Integer, List<Store.Formula>> entry : families.entrySet()) {
            Store.Brand brand = store.brand(entry.getKey());
            List<Store.Formula> inBrand = entry.getValue();
            brandSet.add(map("describes", brand.BrandName, "id", brand.BrandId, "describes2", brand.BrandName,
                    "sum", inBrand.size(), "InnerColorId", inBrand.isEmpty() ? 0 : inBrand.get(0).InnerColorId));
        }
        List<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
        for (Store.Product product : store.products) {
            if (product.BrandId == brandId) {
                Map<String, Object> row = map("ProductId", product.ProductId, "ProductCode", product.ProductCode,
                        "ProductName", product.ProductName, "OrigionalProductName", product.ProductName);
                products.add(product.ProductId == formula.ProductId ? 0 : products.size(), row);
            }
        }
        List<Map<String, Object>> derivates = new ArrayList<Map<String, Object>>();
        for (Store.Formula f : families.get(brandId)) {
            derivates.add(map("DerivateColorId", f.ColorFormulaId, "InnerParentColorId", f.InnerColorId,
                    "DerivateColorCode", f.InnerColorCode, "Rgb", f.Rgb,
                    "IsExistsFormula", productId <= 0 || f.ProductId == productId,
                    "IsCustomer", "custom".equals(f.FormulaType)));
        }
        Store.PettyCoat pettyCoat = store.pettyCoat(formula.PettyCoatId);
        List<String> versions = new ArrayList<String>();
        versions.add(formula.FormulaVersionDate);

        Map<String, Object> data = map(
                "PettyCoat", pettyCoat == null ? null : map("PettyCoatId", pettyCoat.PettyCoatId,
                        "PettyCoatName", pettyCoat.PettyCoatName, "OriginalPettyCoatName", pettyCoat.PettyCoatName),
                "DefaultUnit", user.Settings.CanUnit,
                "Particle", formula.Particle,
                "BrandSet", brandSet,
                "DerivateColors", derivates,
                "ColorAutoImgs", new ArrayList<Object>(),
                "Products", products,
                "Colorants", colorants(store, layer, input, unit),
                "Layers", layers(formula),
                "Versions", versions,
                "Units", store.units);
        Map<String, Object> answer = ok(data);
        answer.put("BrandId", brandId);
        answer.put("BrandSet", brandSet);
        return answer;
    }

    /** The formula's layer of that name ("1" the first), else its first layer; null when it has none. */
    static Store.Layer layer(Store.Formula formula, String name) {
        Store.Layer layer = Store.first(formula.Layers, l -> l.Layer.equals(name));
        return layer != null || formula.Layers.isEmpty() ? layer : formula.Layers.get(0);
    }

    /** The detail screens' layer list: each layer's name and description. */
    static List<Map<String, Object>> layers(Store.Formula formula) {
        List<Map<String, Object>> layers = new ArrayList<Map<String, Object>>();
        for (Store.Layer l : formula.Layers) {
            layers.add(map("Layer", l.Layer, "LayerDesctiption", l.LayerDesctiption));
        }
        return layers;
    }

    /** The paint quantity of an Input text (a decimal comma or point); 1 when it is empty or no number. */
    static double quantity(String input) {
        try {
            return Double.parseDouble(input.replace(',', '.'));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The grams of one litre of the layer's paint: its colorant amounts added up. */
    private static double gramsPerLitre(Store.Layer layer) {
        double grams = 0;
        for (Store.FormulaColorant c : layer.Colorants) {
            grams += c.Amount;
        }
        return grams;
    }

    /** The litres of the layer's paint that Input of the unit is, by the amount rule above; one litre without a unit. */
    static double litres(Store.Layer layer, double input, Store.Unit unit) {
        if (unit == null) {
            return 1;
        }
        return unit.UNITTYPE == 2 ? input * unit.UNITRATIO / 1000 : input * unit.UNITRATIO / gramsPerLitre(layer);
    }

    /** The layer's colorant rows for Input of the unit (one litre without a unit), by the amount rule above. */
    static List<Map<String, Object>> colorants(Store store, Store.Layer layer, double input, Store.Unit unit) {
        double gramsPerLitre = gramsPerLitre(layer);
        double litres = litres(layer, input, unit);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        double sum = 0;
        for (int i = 0; i < layer.Colorants.size(); i++) {
            Store.FormulaColorant c = layer.Colorants.get(i);
            Store.Colorant colorant = store.colorant(c.ColorantId);
            double amount = round(c.Amount * litres, 3);
            sum = round(sum + amount, 3);
            rows.add(map("ColorantId", c.ColorantId,
                    "ColorantCode", colorant == null ? "" : colorant.ColorantCode,
                    "ColorantName", colorant == null ? "" : colorant.ColorantName,
                    "RGB", colorant == null ? "" : colorant.RGB,
                    "ColorantPercent", round(c.Amount * 100 / gramsPerLitre, 2),
                    "ColorantAmount", amount,
                    "ColorantSumAmount", sum,
                    "ColorantDensity", colorant == null ? 0 : colorant.ColorantDensity,
                    "DiffColorantAmount", 0,
                    "WeightPercent", null,
                    "ColorantSequence", i + 1));
        }
        return rows;
    }

    private static String carAmountPage(Store store, CarAmountsFile carAmounts, String dot, boolean partsOnly) {
        StringBuilder parts = new StringBuilder();
        if (partsOnly) {
            // A comment's repair sites, numbered as the app's comment lists name them.
            for (int i = 0; i < REPAIR_SITES.length; i++) {
                parts.append(String.format(Locale.ROOT,
                        "<label><input type=\"checkbox\" name=\"part\" value=\"%d\" data-litres=\"0\"> %s</label><br>\n",
                        i + 1, REPAIR_SITES[i]));
            }
        }
        for (PartAmount part : partsOnly ? new ArrayList<PartAmount>() : carAmounts.PartAmounts) {
            Store.AutoPart autoPart = store.autoPart(part.AutoPartsId);
            if (autoPart == null) {
                continue;
            }
            parts.append(String.format(Locale.ROOT,
                    "<label><input type=\"checkbox\" name=\"part\" value=\"%s\" data-litres=\"%s\" onchange=\"show()\"> %s (%s L)</label><br>\n",
                    autoPart.AutoPartsName, part.Litres, autoPart.AutoPartsName, String.valueOf(part.Litres).replace(".", dot.isEmpty() ? "." : dot)));
        }
        StringBuilder units = new StringBuilder();
        for (Store.Unit unit : store.units) {
            if (unit.UNITTYPE == 2) {
                units.append(String.format(Locale.ROOT, "<option value=\"%s\" data-ratio=\"%s\">%s</option>",
                        unit.UNITNAME, unit.UNITRATIO, unit.UNITNAME));
            }
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Car paint amount</title></head><body>\n"
                + parts
                + "<div" + (partsOnly ? " style=\"display:none\"" : "") + "><select id=\"unit\" onchange=\"show()\">" + units
                + "</select> <span id=\"amount\"></span></div>\n"
                + "<script>\n"
                + "var dot = '" + (dot.isEmpty() ? "." : dot.replace("'", "")) + "';\n"
                + "function checked() { return Array.prototype.slice.call(document.getElementsByName('part')).filter(function (p) { return p.checked; }); }\n"
                + "function GetUnitAndAmount() {\n"
                + "  var litres = checked().reduce(function (s, p) { return s + parseFloat(p.getAttribute('data-litres')); }, 0);\n"
                + "  var unit = document.getElementById('unit');\n"
                + "  var ratio = parseFloat(unit.options[unit.selectedIndex].getAttribute('data-ratio'));\n"
                + "  return {Unit: unit.value, Amount: Math.round(litres * 1000 / ratio * 1000) / 1000};\n"
                + "}\n"
                + "function GetCheckAutoParts() { return checked().map(function (p) { return p.value; }).join(','); }\n"
                + "function show() { var a = GetUnitAndAmount(); document.getElementById('amount').textContent = String(a.Amount).replace('.', dot); }\n"
                + "show();\n"
                + "</script></body></html>\n";
    }

    private static final String[] REPAIR_SITES = {"Left front fender", "Left front door", "Left rear door",
            "Left rear fender", "Front bumper", "Hood", "Roof cover", "Rear bumper", "Right front fender",
            "Right front door", "Right rear door", "Right rear fender"};

    /** car-amounts.json: the paint each car part takes. */
    private static class CarAmountsFile {
        List<PartAmount> PartAmounts = new ArrayList<PartAmount>();
    }

    private static class PartAmount {
        int AutoPartsId;
        double Litres;
    }
}
