/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.formula.FormulaServer.fail;
import static standin.formula.FormulaServer.map;
import static standin.formula.FormulaServer.ok;
import static standin.formula.FormulaServer.round;

/**
 * Search and correction by measured colour (MeasureFormulaAPI/*), the colour meter's firmware
 * (Settings/GetColorMeterLatestVersion) and the original car colours measured with it
 * (Custom/CarColor*).
 * <p>
 * A measurement is the TargetData the app sends: per angle its L, a, b, C, h and 31 reflectance
 * values from 400 to 700 nm. A formula's colour is its Lab at 45 degrees; at another angle a solid
 * colour keeps it and a metallic or pearl one moves as the measured colour moves from its 45
 * degree value. The search lists the formulas within the criteria nearest the measured colour at
 * 45 degrees (OldColorFlag, dE*ab); the correction changes the amounts of the formula's first
 * layer by the colorants' colours (MeasureColor) towards the measured colour: ColorFlag is the
 * dE left at 45 degrees, Spectral its mean over the angles and Shape its spread between them.
 */
class MeasureApi {

    /** The firmware the server offers and the file it serves it from (seed files folder). */
    static final String FIRMWARE_VERSION = "2.2.0";
    private static final String FIRMWARE_FILE = "topaz/topaz-firmware-" + FIRMWARE_VERSION + ".bin";
    /** The app's own key for a measurement that is missing. */
    private static final String NO_MEASUREMENT = "VP000147";
    private static final int RESULT_ROWS = 10;

    static void register(FormulaServer server) {
        Store store = server.store();
        List<Map<String, Object>> carColors = new CopyOnWriteArrayList<Map<String, Object>>();

        server.onUser("Settings/GetColorMeterLatestVersion", (req, user) -> {
            return ok(map("isSuccess", true, "Url", req.hostUrl() + "/files/" + FIRMWARE_FILE,
                    "VersionNo", FIRMWARE_VERSION, "faileCode", null, "msg", null));
        });

        // The user's brands with the default brand and product, the pickers' lists and the
        // colour-difference bands the result list colours its values by.
        server.onUser("MeasureFormulaAPI/LoadQueryBaseData", (req, user) -> {
            store.stateOf(user).keySet().removeIf(key -> key.startsWith("measure."));
            List<Store.Brand> brands = store.brandsOf(user);
            List<Map<String, Object>> brandSet = new ArrayList<Map<String, Object>>();
            for (Store.Brand each : brands) {
                brandSet.add(item(each.BrandId, each.BrandName, each.BrandName));
            }
            Store.Brand brand = Store.defaultBrand(brands, user);
            int brandId = brand == null ? 0 : brand.BrandId;
            Store.Product product = store.defaultProduct(user, brandId);
            List<Map<String, Object>> colorTypes = new ArrayList<Map<String, Object>>();
            for (Store.ColorType type : store.colorTypes) {
                colorTypes.add(item(type.ColorTypeId, type.ColorTypeName, type.ColorTypeName));
            }
            List<Map<String, Object>> pettyCoats = new ArrayList<Map<String, Object>>();
            for (Store.PettyCoat coat : store.pettyCoats) {
                pettyCoats.add(map("id", coat.PettyCoatId, "describes", coat.PettyCoatName));
            }
            Map<String, Object> answer = ok();
            answer.put("BrandId", brandId);
            answer.put("ProductId", product == null ? 0 : product.ProductId);
            answer.put("AfterMeritValue", 1.0);
            answer.put("DiffValueGreen", 2.0);
            answer.put("DiffValueYellow", 5.0);
            answer.put("AfterDiffValueGreen", 1.0);
            answer.put("AfterDiffValueYellow", 3.0);
            answer.put("BrandSet", brandSet);
            answer.put("ProductSet", products(store, brandId));
            answer.put("ColorTypeSet", colorTypes);
            answer.put("MfrList", makers(store, user, ""));
            answer.put("PettyCoatSet", pettyCoats);
            return answer;
        });

        server.onUser("MeasureFormulaAPI/GetAPIProductList", (req, user) -> {
            return ok(products(store, req.intParam("BrandId", 0)));
        });

        // ItemKey maker: the makers; standardcode: the formulas' colour codes (of the chosen maker);
        // each narrowed to the text typed (Maker or StandardColorCode).
        server.onUser("MeasureFormulaAPI/GetAPIDropItemList", (req, user) -> {
            if ("maker".equals(req.param("ItemKey"))) {
                return ok(makers(store, user, req.param("Maker")));
            }
            String like = req.param("StandardColorCode").toLowerCase(Locale.ROOT);
            Object makerId = store.stateOf(user).get("measure.MakerId");
            List<String> codes = new ArrayList<String>();
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (Store.Formula f : store.formulas) {
                if (Store.visible(f, user) && (makerId == null || makerId.equals(f.MakerId))
                        && f.StandardCode.toLowerCase(Locale.ROOT).contains(like)
                        && !codes.contains(f.StandardCode)) {
                    codes.add(f.StandardCode);
                    items.add(item(codes.size(), f.StandardCode, f.StandardCode));
                }
            }
            return ok(items);
        });

        server.onUser("MeasureFormulaAPI/SelectAPIDropItem", (req, user) -> {
            Map<String, Object> state = store.stateOf(user);
            if ("maker".equals(req.param("ItemKey")) && req.intParam("MakerId", 0) > 0) {
                state.put("measure.MakerId", req.intParam("MakerId", 0));
            } else if ("maker".equals(req.param("ItemKey"))) {
                state.remove("measure.MakerId");
            }
            return ok();
        });

        server.onUser("MeasureFormulaAPI/ClearCacheColorLst", (req, user) -> {
            store.stateOf(user).keySet().removeIf(key -> key.startsWith("measure."));
            return ok();
        });

        server.onUser("MeasureFormulaAPI/GetAPITargetColor", (req, user) -> {
            List<Angle> target = target(req);
            List<Map<String, Object>> labData = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> chartData = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < target.size(); i++) {
                Angle angle = target.get(i);
                labData.add(map("LabID", i + 1, "RGB", MeasureColor.rgbOf(angle.lab), "L", angle.lab[0], "A", angle.lab[1],
                        "B", angle.lab[2], "C", MeasureColor.chroma(angle.lab), "H", MeasureColor.hue(angle.lab),
                        "Angle", angle.angle, "datalist", angle.spectrum));
                chartData.add(map("Angle", angle.angle, "TargetRGB", MeasureColor.rgbOf(angle.lab),
                        "Targetvaluex", wavelengths(angle), "Targetvaluey", percents(angle)));
            }
            Map<String, Object> answer = ok();
            answer.put("LabData", labData);
            answer.put("ChartData", chartData);
            return answer;
        });

        server.onUser("MeasureFormulaAPI/GetAPISearchColorLst", (req, user) -> {
            List<Angle> target = target(req);
            if (target.isEmpty()) {
                return fail(NO_MEASUREMENT);
            }
            double[] measured = at45(target).lab;
            int brandId = req.intParam("BrandId", 0);
            int productId = req.intParam("ProductID", 0);
            int makerId = req.intParam("ManufactID", 0);
            int pettyCoatId = req.intParam("PettyCoatId", 0);
            String code = req.param("StandColorCode").toLowerCase(Locale.ROOT);
            List<Store.Formula> found = new ArrayList<Store.Formula>();
            for (Store.Formula f : store.formulas) {
                if (Store.visible(f, user) && (brandId <= 0 || f.BrandId == brandId) && (productId <= 0 || f.ProductId == productId)
                        && (makerId <= 0 || f.MakerId == makerId) && (pettyCoatId <= 0 || f.PettyCoatId == pettyCoatId)
                        && f.StandardCode.toLowerCase(Locale.ROOT).contains(code)) {
                    found.add(f);
                }
            }
            found.sort(Comparator.comparingDouble(f -> MeasureColor.deltaE(lab(f), measured)));
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Store.Formula f : found.subList(0, Math.min(RESULT_ROWS, found.size()))) {
                rows.add(resultRow(store, f, MeasureColor.deltaE(lab(f), measured)));
            }
            return ok(rows);
        });

        // The formula as it is, beside the measured colour.
        server.onUser("MeasureFormulaAPI/GetAPISrcFormulaColor", (req, user) -> {
            Store.Formula f = store.visibleFormula(user, req.intParam("InnerColorId", 0));
            if (f == null) {
                return fail(DetailApi.NO_FORMULA);
            }
            List<Angle> target = target(req);
            if (target.isEmpty()) {
                return fail(NO_MEASUREMENT);
            }
            Store.Layer layer = DetailApi.layer(f, req.param("LayNumber"));
            Store.Maker maker = store.maker(f.MakerId);
            Store.Auto auto = store.auto(f.AutoId);
            Store.PettyCoat coat = store.pettyCoat(f.PettyCoatId);
            Store.Product product = store.product(f.ProductId);
            Map<String, Object> answer = ok(map(
                    "QRCodeAndQRCodeTypeNames", "",
                    "PettyCoatName", coat == null ? "" : coat.PettyCoatName,
                    "PettyCoatId", String.valueOf(f.PettyCoatId),
                    "OriginalPettyCoatName", coat == null ? "" : coat.PettyCoatName,
                    "Particle", particle(f),
                    "Price", null,
                    "Diffusecoarseness", null,
                    "DefaultUnit", "g",
                    "Manufacturer", maker == null ? "" : maker.MakerName,
                    "Auto", auto == null ? "" : auto.AutoName,
                    "StandardColorCode", f.StandardCode,
                    "InnerColorCode", f.InnerColorCode,
                    "ColorCardNO", f.ColorMap,
                    "Product", product == null ? "" : product.ProductName,
                    "Year", f.YearFirst + "-" + f.YearLast,
                    "VersionDate", f.FormulaVersionDate,
                    "ColorName", f.ColorDescribe,
                    "RecommdSubstrate", coat == null ? "" : coat.PettyCoatName,
                    "QRTypeAndCodeModelList", new ArrayList<Object>(),
                    "ColorAutoImgs", new ArrayList<Object>(),
                    "Colorants", layer == null ? new ArrayList<Object>() : DetailApi.colorants(store, layer, 1, null),
                    "Layers", DetailApi.layers(f),
                    "Units", units(store)));
            double[][] formula = formulaAngles(f, target, lab(f));
            putComparison(answer, target, formula, formula);
            return answer;
        });

        // The formula's first layer corrected towards the measured colour.
        server.onUser("MeasureFormulaAPI/GetAPICorrectDataLst", (req, user) -> {
            Store.Formula f = store.visibleFormula(user, req.intParam("InnerColorId", 0));
            if (f == null) {
                return fail(DetailApi.NO_FORMULA);
            }
            List<Angle> target = target(req);
            Store.Layer layer = DetailApi.layer(f, req.param("LayNumber"));
            if (target.isEmpty() || layer == null) {
                return fail(NO_MEASUREMENT);
            }
            int n = layer.Colorants.size();
            double[][] colorants = new double[n][];
            double[] amounts = new double[n];
            for (int i = 0; i < n; i++) {
                Store.Colorant colorant = store.colorant(layer.Colorants.get(i).ColorantId);
                colorants[i] = MeasureColor.linearOf(colorant == null ? "#808080" : colorant.RGB);
                amounts[i] = layer.Colorants.get(i).Amount;
            }
            double[] corrected = MeasureColor.correct(colorants, amounts, lab(f), at45(target).lab);
            double[] correctedLab = MeasureColor.predicted(colorants, amounts, corrected, lab(f));
            double[][] before = formulaAngles(f, target, lab(f));
            double[][] after = formulaAngles(f, target, correctedLab);
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            double sum = 0;
            double total = 0;
            for (double amount : corrected) {
                total += amount;
            }
            for (int i = 0; i < n; i++) {
                Store.Colorant colorant = store.colorant(layer.Colorants.get(i).ColorantId);
                Store.ColorGroup group = colorant == null ? null : store.colorGroup(colorant.ColorGroupId);
                sum += round(corrected[i], 3);
                rows.add(map("ColorantCode", colorant == null ? "" : colorant.ColorantCode,
                        "ColorantName", colorant == null ? "" : colorant.ColorantName,
                        "PasteCount", round(corrected[i], 3),
                        "Amount", round(sum, 3),
                        "WeightPercent", round(corrected[i] * 100 / total, 2),
                        "IsFixedRatio", 0, "Loading", 0, "Low", 0, "High", 0,
                        "ColorantDensity", colorant == null ? 0 : colorant.ColorantDensity,
                        "ChangeFlag", Math.abs(corrected[i] - amounts[i]) >= 0.0005 ? "1" : "0",
                        "ColorGroupName", group == null ? "" : group.ColorGroupName));
            }
            int index = target.indexOf(at45(target));
            double left = MeasureColor.deltaE(after[index], target.get(index).lab);
            double mean = 0;
            double least = Double.MAX_VALUE;
            double most = 0;
            for (int i = 0; i < target.size(); i++) {
                double dE = MeasureColor.deltaE(after[i], target.get(i).lab);
                mean += dE / target.size();
                least = Math.min(least, dE);
                most = Math.max(most, dE);
            }
            Map<String, Object> answer = ok(map(
                    "Price", null,
                    "AfterMeritValue", 1.0,
                    "DefaultUnit", "g",
                    "Amount", round(total, 3),
                    "VOCRegulatory", null,
                    "VOCActual", null,
                    "InnerColorCode", f.InnerColorCode,
                    "InnerColorId", f.InnerColorId,
                    "Lay", Integer.parseInt(layer.Layer),
                    "Diffusecoarseness", null,
                    "OldColorFlag", round(MeasureColor.deltaE(before[index], target.get(index).lab), 2),
                    "ColorFlag", String.format(Locale.ROOT, "%.2f", left),
                    "DiffRGB", MeasureColor.rgbOf(correctedLab),
                    "ColorCardNO", f.ColorMap,
                    "Year", f.YearFirst + "-" + f.YearLast,
                    "ColorName", f.ColorDescribe,
                    "ShapeOrSpecItemShow", "-1",
                    "Shape", round(most - least, 4),
                    "Spectral", round(mean, 4),
                    "Units", units(store),
                    "FormulaColorant", rows,
                    "FormulaColorantLst", new ArrayList<Object>(),
                    "FormulaVersionDate", f.FormulaVersionDate));
            putComparison(answer, target, before, after);
            return answer;
        });

        server.onUser("Custom/CarColorInit", (req, user) -> {
            List<Map<String, Object>> brandSet = new ArrayList<Map<String, Object>>();
            for (Store.Brand brand : store.brandsOf(user)) {
                brandSet.add(SearchApi.brandRow(brand));
            }
            Map<String, Object> answer = ok();
            answer.put("BrandSet", brandSet);
            return answer;
        });

        // A measured original car colour: the form's fields, the colour at 45 degrees and every
        // angle's Lab and reflectances (BMAR400 to BMAR700).
        server.onUser("Custom/CarColorUpload", (req, user) -> {
            JsonArray measurements = req.json == null || !req.json.has("MeasurementLst") || !req.json.get("MeasurementLst").isJsonArray()
                    ? new JsonArray() : req.json.getAsJsonArray("MeasurementLst");
            if (req.param("WorkName").isEmpty() || measurements.size() == 0) {
                return fail(NO_MEASUREMENT);
            }
            List<Map<String, Object>> angles = new ArrayList<Map<String, Object>>();
            for (JsonElement element : measurements) {
                JsonObject m = element.getAsJsonObject();
                double[] lab = {number(m, "L"), number(m, "A"), number(m, "B")};
                Map<String, Object> angle = map("MeasurementTempID", angles.size() + 1, "BMAId", 0,
                        "Angle", String.valueOf((int) number(m, "Angle")), "SimpleName", "r45as" + (int) number(m, "Angle"),
                        "RGB", MeasureColor.rgbOf(lab).substring(1), "DiffuseCoarseness", 0,
                        "L", lab[0], "A", lab[1], "B", lab[2], "C", number(m, "C"), "H", number(m, "H"));
                for (int k = 0; k < 31; k++) {
                    String name = "BMAR" + (400 + 10 * k);
                    angle.put(name, number(m, name));
                }
                angles.add(angle);
            }
            Store.Shop shop = store.shop(user.ShopId);
            carColors.add(0, map("OriginalCarColorId", store.newId(), "Manufacturer", req.param("Manufacturer"),
                    "Auto", req.param("Auto"), "StandardCode", req.param("StandardCode"), "CarNumber", req.param("CarNumber"),
                    "Contact", req.param("Contact"), "Remark", req.param("Remark"), "WorkName", req.param("WorkName"),
                    "RGB", req.param("RGB").replace("#", ""), "L", number(req.json, "L"), "A", number(req.json, "A"),
                    "B", number(req.json, "B"), "C", number(req.json, "C"), "H", number(req.json, "H"),
                    "ShopId", shop == null ? 0 : shop.ShopId, "DataSource", req.intParam("DataSource", 1),
                    "CreatedTime", Store.now(), "MeasurementList", angles));
            return ok();
        });

        // The shop's car colours uploaded between StartTime and EndTime (days, both included), newest first.
        server.onUser("Custom/CarColorQuery", (req, user) -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> record : carColors) {
                if (record.get("ShopId").equals(user.ShopId) && FormulaServer.inPeriod(req, (String) record.get("CreatedTime"))) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>(record);
                    row.put("MeasurementList", null);
                    found.add(row);
                }
            }
            return FormulaServer.pageOf(found, req, 20, row -> row);
        });

        server.onUser("Custom/CarColorDetail", (req, user) -> {
            for (Map<String, Object> record : carColors) {
                if (record.get("OriginalCarColorId").equals(req.intParam("Id", 0)) && record.get("ShopId").equals(user.ShopId)) {
                    return ok(record);
                }
            }
            return fail(DetailApi.NO_FORMULA);
        });
    }

    // ------------------------------------------------------------------ measurements

    /** One angle of a measurement. */
    private static final class Angle {
        int angle;
        double[] lab;
        List<Double> spectrum = new ArrayList<Double>();
    }

    private static List<Angle> target(FormulaServer.Request req) {
        List<Angle> angles = new ArrayList<Angle>();
        if (req.json != null && req.json.has("TargetData") && req.json.get("TargetData").isJsonArray()) {
            for (JsonElement element : req.json.getAsJsonArray("TargetData")) {
                JsonObject m = element.getAsJsonObject();
                Angle angle = new Angle();
                angle.angle = (int) number(m, "Angle");
                angle.lab = new double[] {number(m, "L"), number(m, "A"), number(m, "B")};
                if (m.has("MeasureData") && m.get("MeasureData").isJsonArray()) {
                    for (JsonElement value : m.getAsJsonArray("MeasureData")) {
                        angle.spectrum.add(value.getAsDouble());
                    }
                }
                angles.add(angle);
            }
        }
        return angles;
    }

    /** The 45 degree angle of a measurement that is not empty, else its middle one. */
    private static Angle at45(List<Angle> target) {
        for (Angle angle : target) {
            if (angle.angle == 45) {
                return angle;
            }
        }
        return target.get(target.size() / 2);
    }

    /** The formula's colour at each measured angle, from its colour at 45 degrees (see the class comment). */
    private static double[][] formulaAngles(Store.Formula f, List<Angle> target, double[] lab45) {
        double[] measured45 = at45(target).lab;
        double[][] labs = new double[target.size()][];
        for (int i = 0; i < target.size(); i++) {
            double[] shift = f.ColorTypeId == 1 ? new double[3] : new double[] {
                    target.get(i).lab[0] - measured45[0], target.get(i).lab[1] - measured45[1], target.get(i).lab[2] - measured45[2]};
            labs[i] = new double[] {lab45[0] + shift[0], lab45[1] + shift[1], lab45[2] + shift[2]};
        }
        return labs;
    }

    /**
     * The per-angle lists of the detail screens: the measured colour (TargetLabData and its
     * curves), the formula's colour (LabData), its differences to the measured one (DiffLab) and
     * the dE before and after (DeData).
     */
    private static void putComparison(Map<String, Object> answer, List<Angle> target, double[][] before, double[][] after) {
        List<Map<String, Object>> targetLabs = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> targetCharts = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> formulaLabs = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> differences = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> deltas = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < target.size(); i++) {
            Angle angle = target.get(i);
            double[] lab = after[i];
            String name = String.valueOf(angle.angle);
            targetLabs.add(labRow(name, angle.lab));
            List<String> x = new ArrayList<String>();
            List<String> y = new ArrayList<String>();
            for (int k = 0; k < angle.spectrum.size(); k++) {
                x.add(String.valueOf(wavelengths(angle).get(k)));
                y.add(String.valueOf(percents(angle).get(k)));
            }
            targetCharts.add(map("Angle", angle.angle, "TargetRGB", MeasureColor.rgbOf(angle.lab), "Targetvaluex", x, "Targetvaluey", y));
            formulaLabs.add(map("LabID", i + 1, "RGB", MeasureColor.rgbOf(lab), "L", round(lab[0], 2), "A", round(lab[1], 2),
                    "B", round(lab[2], 2), "C", round(MeasureColor.chroma(lab), 2), "H", round(MeasureColor.hue(lab), 2),
                    "Angle", angle.angle, "datalist", null));
            Map<String, Object> difference = labRow(name, new double[] {lab[0] - angle.lab[0], lab[1] - angle.lab[1], lab[2] - angle.lab[2]});
            difference.put("RGB", MeasureColor.rgbOf(lab));
            difference.put("C", round(MeasureColor.chroma(lab) - MeasureColor.chroma(angle.lab), 2));
            difference.put("H", round(MeasureColor.hue(lab) - MeasureColor.hue(angle.lab), 2));
            differences.add(difference);
            deltas.add(map("RGB", MeasureColor.rgbOf(lab), "Angle", name,
                    "InitVale", round(MeasureColor.deltaE(before[i], angle.lab), 2),
                    "CorrectValue", round(MeasureColor.deltaE(lab, angle.lab), 2)));
        }
        answer.put("TargetLabData", targetLabs);
        answer.put("TargetChartData", targetCharts);
        answer.put("LabData", formulaLabs);
        answer.put("DiffLab", differences);
        answer.put("DeData", deltas);
    }

    private static Map<String, Object> labRow(String angle, double[] lab) {
        return map("Angle", angle, "RGB", MeasureColor.rgbOf(lab), "L", round(lab[0], 2), "A", round(lab[1], 2),
                "B", round(lab[2], 2), "C", round(MeasureColor.chroma(lab), 2), "H", round(MeasureColor.hue(lab), 2));
    }

    private static List<Double> wavelengths(Angle angle) {
        List<Double> x = new ArrayList<Double>();
        for (int k = 0; k < angle.spectrum.size(); k++) {
            x.add(400.0 + 10 * k);
        }
        return x;
    }

    private static List<Double> percents(Angle angle) {
        List<Double> y = new ArrayList<Double>();
        for (double value : angle.spectrum) {
            y.add(round(value * 100, 2));
        }
        return y;
    }

    // ------------------------------------------------------------------ formulas and lists

    private static double[] lab(Store.Formula f) {
        return f.Lab == null ? MeasureColor.labOf(f.Rgb) : new double[] {f.Lab.L, f.Lab.A, f.Lab.B};
    }

    /** The seed names the grain as a word; the app shows a number. */
    private static String particle(Store.Formula f) {
        return f.Particle != null && f.Particle.matches("\\d+") ? f.Particle : "0";
    }

    private static Map<String, Object> resultRow(Store store, Store.Formula f, double difference) {
        Store.Maker maker = store.maker(f.MakerId);
        Store.Auto auto = store.auto(f.AutoId);
        Store.Brand brand = store.brand(f.BrandId);
        Store.Product product = store.product(f.ProductId);
        Store.ColorType type = store.colorType(f.ColorTypeId);
        Store.ColorGroup group = store.colorGroup(f.ColorGroupId);
        Store.PettyCoat coat = store.pettyCoat(f.PettyCoatId);
        Store.FormulaSource source = store.formulaSource(f.FormulaSourceId);
        return map("ProductName", product == null ? "" : product.ProductName, "ProductSeriesId", f.ProductId,
                "InnerColorId", f.InnerColorId, "InnerColorCode", f.InnerColorCode, "BrandId", f.BrandId,
                "BrandName", brand == null ? "" : brand.BrandName, "ColorType", type == null ? "" : type.ColorTypeName,
                "ColorGroup", group == null ? "" : group.ColorGroupName, "Auto", auto == null ? "" : auto.AutoName,
                "Year", f.YearFirst + "-" + f.YearLast, "Manufacture", maker == null ? "" : maker.MakerName,
                "ColorCardNO", f.ColorMap, "ColorDescribe", f.ColorDescribe, "ColorFlag", null,
                "OldColorFlag", round(difference, 2), "SortColorFlag", round(difference, 2), "StandardCode", f.StandardCode,
                "FormulaVersionDate", f.FormulaVersionDate, "FormulaType", "custom".equals(f.FormulaType) ? 2 : 1,
                "RGB", f.Rgb, "DiffRGB", null, "Diffusecoarseness", null, "IsExistFormula", true,
                "IsStartColorMeasure", false, "IsCanCorrected", true, "IsAllowMultiLayCorrected", f.Layers.size() > 1,
                "Spectral", 0, "PettyCoatName", coat == null ? "" : coat.PettyCoatName,
                "OriginalPettyCoatName", coat == null ? "" : coat.PettyCoatName, "Particle", particle(f),
                "hasCorrectFormulaJson", null, "ShapeOrSpecItemShow", "-1", "Shape", 0, "IsHasColorMeasure", false,
                "FormulaSource", source == null ? "" : source.SourceName, "OrigionalMFR", maker == null ? "" : maker.MakerName,
                "OrigionalAuto", auto == null ? "" : auto.AutoName, "OrigionalColorDescription", f.ColorDescribe);
    }

    private static List<Map<String, Object>> products(Store store, int brandId) {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Store.Product product : store.products) {
            if (product.BrandId == brandId) {
                items.add(item(product.ProductId, product.ProductName, product.ProductName));
            }
        }
        return items;
    }

    private static List<Map<String, Object>> makers(Store store, Store.User user, String like) {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Store.Maker maker : store.makers) {
            if ((maker.ShopId == 0 || maker.ShopId == user.ShopId)
                    && maker.MakerName.toLowerCase(Locale.ROOT).contains(like.toLowerCase(Locale.ROOT))) {
                items.add(item(maker.MakerId, maker.MakerName, maker.MakerName));
            }
        }
        return items;
    }

    private static List<Map<String, Object>> units(Store store) {
        List<Map<String, Object>> units = new ArrayList<Map<String, Object>>();
        for (Store.Unit unit : store.units) {
            units.add(map("UNITID", unit.UNITID, "UNITNAME", unit.UNITNAME, "UNITRATIO", unit.UNITRATIO,
                    "UNITPRECISION", unit.UNITPRECISION, "UNITTYPE", unit.UNITTYPE));
        }
        return units;
    }

    /** A picker entry: {id, describes, describes2 (the name kept), sum, InnerColorId}. */
    private static Map<String, Object> item(int id, String describes, String describes2) {
        return map("id", id, "describes", describes, "describes2", describes2, "sum", 0, "InnerColorId", 0);
    }

    private static double number(JsonObject object, String name) {
        if (object == null || !object.has(name) || !object.get(name).isJsonPrimitive()) {
            return 0;
        }
        try {
            return object.get(name).getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
