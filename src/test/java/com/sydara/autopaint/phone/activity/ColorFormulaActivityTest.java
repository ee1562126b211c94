/*
 * Exercises the formula detail screens through real navigation: each test logs in, opens AU-040
 * through the Home search, and then follows one action from there. Colorant amounts are checked by
 * polling the colorant list until its adapter holds exactly the expected values, because loading
 * and recomputing happen asynchronously. Intents that a screen starts are caught with
 * AppRun.nextStarted. They are then either inspected for their extras or started as the next
 * screen, so a chain of screens can be walked. The pickers are driven through helpers of
 * QueryOemActivityTest.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.fragment.CustomFormulaFragmentTest;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The formula detail from the start: log in, search AU-040 (Super White, 880 g white, 2.4 g
 * yellow, 0.6 g black for one litre) on Home, tap the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorFormulaActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** The result opens its detail; each action opens its screen with this formula. */
    @Test
    public void resultOpensFormulaAndItsScreens() {
        // The detail first shows the one-litre amounts listed in the class comment.
        ColorFormulaActivity detail = AppRun.openFormula(run.logIn("demo", "demo123"), "AU-040");
        assertEquals("AU-040", text(detail, R.id.tv_formula_color_code));
        assertAmounts(detail, 880.0, 2.4, 0.6);

        AppRun.click(detail.findViewById(R.id.tv_formula_print));
        Intent print = AppRun.nextStarted(detail);
        assertEquals(LandscapeActivity.class.getName(), print.getComponent().getClassName());
        LabelAttributes label = new Gson().fromJson(print.getStringExtra("print_data_json"), LabelAttributes.class);
        assertEquals("AU-040", label.ColorName);
        // Only the first colorant of the label is checked; it matches the detail's first row, 880
        // g.
        assertEquals(880.0, label.ColorantList.get(0).ColorantAmount, 0.001);

        AppRun.click(detail.findViewById(R.id.tv_formula_save_custom));
        Intent save = AppRun.nextStarted(detail);
        assertEquals(SaveOem2CustomFormulaActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("1", save.getStringExtra("ColorId"));
        // Here ColorCode is "040", without the "AU-" that the detail shows, while the comment
        // screen below gets the full "AU-040".
        assertEquals("040", save.getStringExtra("ColorCode"));

        AppRun.click(detail.findViewById(R.id.tv_formula_comment));
        Intent comment = AppRun.nextStarted(detail);
        assertEquals(AddCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("AU-040", comment.getStringExtra("ColorCode"));

        // Formula 1 is taken out of the user's collections first, so the wait below can pass only
        // if the tap adds it; with the seed data it would pass at once.
        run.server.store().findUser("demo").Collections.remove(Integer.valueOf(1));
        AppRun.click(detail.findViewById(R.id.tv_formula_collect));
        // The wait polls the server's store, not the screen, so it proves the request reached the
        // server.
        AppRun.waitFor("the collection add", () -> run.server.store().findUser("demo").Collections.contains(1));
    }

    /** The derivative colours of AU-040 open the yellower variant's formula, and the colour in another brand. */
    @Test
    public void derivativeColoursOpenTheirFormula() {
        ColorFormulaActivity detail = AppRun.openFormula(run.logIn("demo", "demo123"), "AU-040");
        AppRun.click(detail.findViewById(R.id.tv_formula_derivate));
        DerivateColorsActivity derivates = AppRun.start(DerivateColorsActivity.class, AppRun.nextStarted(detail));
        ListView rows = derivates.findViewById(R.id.lv_derivatecolor);
        // AU-040 has two derivative colours; row 1 is formula 18, with white 880 → 875 g and
        // yellow 2.4 → 4.8 g.
        assertEquals(2, rows.getAdapter().getCount());

        // No row view is needed here; position 1 and id 1 select the second entry.
        rows.performItemClick(null, 1, 1);
        Intent variant = AppRun.nextStarted(derivates);
        assertEquals("18", variant.getStringExtra("ColorId"));
        assertAmounts(AppRun.start(ColorFormulaActivity.class, variant), 875.0, 4.8, 0.6);

        QueryOemActivityTest.pickName(QueryOemActivityTest.root(derivates), R.id.tv_query_brand, "Meridian Coatings");
        // Picking the brand reloads the list, and the wait keys on the first row's code, MR-040,
        // because that is what changes when the new brand's data arrives.
        AppRun.waitFor("the brand's colours", () -> "MR-040".equals(((FormulaDetialBean.DataBean.DerivateColorsBean)
                rows.getAdapter().getItem(0)).getDerivateColorCode()));
        rows.performItemClick(null, 0, 0);
        // In Meridian Coatings the same colour is formula 2.
        assertEquals("2", AppRun.nextStarted(derivates).getStringExtra("ColorId"));
    }

    /** A brand change answered with a page that is not JSON leaves the derivative colours as they were. */
    @Test
    public void brandChangeNotJsonKeepsTheColours() {
        ColorFormulaActivity detail = AppRun.openFormula(run.logIn("demo", "demo123"), "AU-040");
        AppRun.click(detail.findViewById(R.id.tv_formula_derivate));
        DerivateColorsActivity derivates = AppRun.start(DerivateColorsActivity.class, AppRun.nextStarted(detail));
        ListAdapter rows = ((ListView) derivates.findViewById(R.id.lv_derivatecolor)).getAdapter();
        Object first = rows.getItem(0);
        // Makes the server answer the brand-change call with a page that is not JSON.
        run.answerNotJson("Detail/BrandChangeResult");
        QueryOemActivityTest.pickName(QueryOemActivityTest.root(derivates), R.id.tv_query_brand, "Meridian Coatings");
        // isBrandChange is private and is read by reflection; once it turns false the request has
        // ended, so the comparison below runs after the bad reply has been handled.
        AppRun.waitFor("the brand change given up", () -> !(Boolean) ReflectionHelpers.getField(derivates, "isBrandChange"));
        // The same object at row 0 shows that the adapter's data was not replaced.
        assertEquals(first, rows.getItem(0));
    }

    /**
     * The car amount and the amount rule: the car-amount page's quantity (0.5 L) halves the one-litre amounts;
     * in a weight unit the quantity goes by the formula's grams per litre (441.5 G of 883 g/L).
     */
    @Test
    public void carPaintAmountAndUnitRecomputeTheAmounts() throws Exception {
        ColorFormulaActivity detail = AppRun.openFormula(run.logIn("demo", "demo123"), "AU-040");
        AppRun.click(detail.findViewById(R.id.tv_formula_car_amount));
        Intent carAmount = AppRun.nextStarted(detail);
        assertEquals(CarAmountActivity.class.getName(), carAmount.getComponent().getClassName());
        // The car-amount screen is given a URL; the test fetches that page itself and checks for
        // its script function and for a "Bumper" entry.
        try (InputStream page = new URL(carAmount.getStringExtra("url")).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function GetUnitAndAmount()") && html.contains("Bumper"));
        }
        // Feeds back the result that CarAmountActivity would return for request 101; 0.5 L halves
        // 880, 2.4 and 0.6 to 440, 1.2 and 0.3.
        shadowOf(detail).receiveResult(carAmount, 101, new Intent().putExtra("car_amount_unit", "{\"Unit\":\"L\",\"Amount\":0.5}"));
        assertAmounts(detail, 440.0, 1.2, 0.3);

        // In grams the quantity goes by the formula's weight per litre, 880 + 2.4 + 0.6 = 883 g.
        // So 441.5 G is 441.5 / 883 = 0.5 L, and the amounts stay at 440, 1.2 and 0.3.
        QueryOemActivityTest.pickName(QueryOemActivityTest.root(detail), R.id.tv_formula_unit, "G");
        AppRun.waitFor("the unit G", () -> "G".equals(text(detail, R.id.tv_formula_unit)));
        EditText amount = detail.findViewById(R.id.et_formula_amount);
        amount.setText("441.5");
        // The typed amount is submitted through the Done editor action, as the keyboard would do
        // it.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertAmounts(detail, 440.0, 1.2, 0.3);
    }

    /** From the other lists: a collected formula and a custom formula open their own detail screens. */
    @Test
    public void collectedAndCustomFormulasOpenTheirScreens() {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.tv_my_collection));
        MyCollectrActivity collection = AppRun.start(MyCollectrActivity.class, AppRun.nextStarted(main));
        // Taps the first row of the collection and returns the intent that the tap starts.
        Intent collected = AppRun.tapFirstRow(collection, collection.findViewById(R.id.mListview));
        assertEquals(ColorFormulaCollectActivity.class.getName(), collected.getComponent().getClassName());
        ColorFormulaCollectActivity collectedDetail = AppRun.start(ColorFormulaCollectActivity.class, collected);
        // The expected amounts are read from the server's store for the id the intent carries, so
        // the check holds whichever formula is listed first.
        assertAmounts(collectedDetail, amounts(Integer.parseInt(collected.getStringExtra("ColorId"))));
        // The collected-formula screen hides the collect action; the custom screen below hides
        // save-as-custom.
        assertFalse(collectedDetail.findViewById(R.id.tv_formula_collect).isShown());

        // The search on the My formulas fragment opens the result list of custom formulas.
        QueryOemActivityTest.tap(CustomFormulaFragmentTest.myFormulas(main).findViewById(R.id.tv_query_search));
        QueryResultListActivity list = AppRun.start(QueryResultListActivity.class, AppRun.nextStarted(main));
        Intent custom = AppRun.tapFirstRow(list, list.findViewById(R.id.listview_result));
        assertEquals(ColorFormulaCustomActivity.class.getName(), custom.getComponent().getClassName());
        ColorFormulaCustomActivity customDetail = AppRun.start(ColorFormulaCustomActivity.class, custom);
        assertAmounts(customDetail, amounts(Integer.parseInt(custom.getStringExtra("ColorId"))));
        assertFalse(customDetail.findViewById(R.id.tv_formula_save_custom).isShown());
    }

    /** The first layer's grams for one litre of a formula of the stand-in. */
    private double[] amounts(int innerColorId) {
        // The colorants are kept in stored order, and assertAmounts compares them with the
        // screen's rows index by index.
        return run.server.store().formula(innerColorId).Layers.get(0).Colorants.stream().mapToDouble(c -> c.Amount).toArray();
    }

    /** Waits until the colorant rows show these amounts. */
    private static void assertAmounts(ColorFormulaActivity detail, double... amounts) {
        ListView rows = detail.findViewById(R.id.lv_formula_colorants);
        AppRun.waitFor("the amounts", () -> {
            ListAdapter adapter = rows.getAdapter();
            // A null adapter or one of the wrong size means the data has not arrived or is still
            // the old list, so the helper keeps waiting rather than failing.
            if (adapter == null || adapter.getCount() != amounts.length) {
                return false;
            }
            for (int i = 0; i < amounts.length; i++) {
                // The 0.001 tolerance absorbs rounding in recomputed amounts, such as 0.6 × 0.5.
                if (Math.abs(((FormulaDetialBean.DataBean.ColorantsBean) adapter.getItem(i)).getColorantAmount() - amounts[i]) > 0.001) {
                    return false;
                }
            }
            return true;
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
