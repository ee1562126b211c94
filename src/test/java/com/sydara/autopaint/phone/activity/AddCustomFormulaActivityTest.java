/*
 * Walks the add-formula screen reached from the my-formula tab. Save is tapped after each field is
 * filled, in the order the app checks the fields. Each tap must show that field's message while
 * the server stores no new formula. Once every field and a colorant amount of 612.5 are set, the
 * saved server record is checked, and the my-formula search must list its inner colour code.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.fragment.CustomFormulaFragmentTest;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.formula.Store;

@RunWith(RobolectricTestRunner.class)
public class AddCustomFormulaActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /**
     * From the my-formula tab's "+": the empty formula is refused while a required field or the
     * colorant is missing, each with its own message; filled (a new coat added on the way) it is
     * saved, and the my-formula search lists it.
     */
    @Test
    public void refusesMissingFieldsThenSavesTheNewFormula() {
        MainActivity main = run.logIn("demo", "demo123");
        View myFormulas = CustomFormulaFragmentTest.myFormulas(main);
        QueryOemActivityTest.tap(myFormulas.findViewById(R.id.iv_add_formula));
        AddCustomFormulaActivity add = AppRun.start(AddCustomFormulaActivity.class, AppRun.nextStarted(main));
        AppRun.waitFor("the empty formula", () -> add.findViewById(R.id.ll_save_content).isShown());
        // The brand comes filled in, yet it is still picked again below before the first Save.
        assertEquals("Aurora Refinish", text(add, R.id.tv_save_brand));
        // The number of stored formulas before any Save; all the refusals together must leave it
        // unchanged, which is checked once they are done.
        int formulas = run.server.store().formulas.size();

        QueryOemActivityTest.pickName(QueryOemActivityTest.root(add), R.id.fl_save_brand_click, "Aurora Refinish");
        refused(add, "VP000039", "Product name cannot be empty");
        QueryOemActivityTest.pickName(QueryOemActivityTest.root(add), R.id.fl_save_product_click, "Aurora 2K Topcoat");
        refused(add, "VP000042", "Color code cannot be empty");
        ((EditText) add.findViewById(R.id.tv_save_standard_color)).setText("NEW-77");
        refused(add, "VP000030", "Manufacturer cannot be empty");
        QueryOemActivityTest.pick(QueryOemActivityTest.root(add), R.id.fl_save_maker_click, null, "Volkswagen");
        refused(add, "VP000032", "The car cannot be empty");
        QueryOemActivityTest.pick(QueryOemActivityTest.root(add), R.id.fl_save_auto_click, null, "Passat");
        refused(add, "VP000033", "Color description cannot be empty");
        ((EditText) add.findViewById(R.id.et_save_colordes)).setText("Harbour Blue");
        refused(add, "VP000027", "Coat cannot be empty");
        // No coat named Matt exists yet, so one is added through the coat dialog, and the server's
        // store must hold it before the test goes on.
        AppRun.click(add.findViewById(R.id.iv_add_tuceng));
        ((EditText) AppRun.inDialog(R.id.et_manager_maker)).setText("Matt");
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        AppRun.waitFor("the coat added", () -> Store.first(run.server.store().colorTypes, t -> "Matt".equals(t.ColorTypeName)) != null);
        String saved = UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save successfully");
        // The wait ends on the app's translated success message, with the English text as its
        // fallback.
        AppRun.waitFor("the coats listed again", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
        QueryOemActivityTest.pickName(QueryOemActivityTest.root(add), R.id.fl_save_color_type_click, "Matt");
        refused(add, "VP000034", "Color group cannot be empty");
        QueryOemActivityTest.pickName(QueryOemActivityTest.root(add), R.id.fl_save_color_group_click, "Blue");
        refused(add, "VP000002", "Please add colorant in the first layer first");
        Dialog colorants = QueryOemActivityTest.open(add.findViewById(R.id.fl_save_colorrants_click), R.id.lv_text_list);
        QueryOemActivityTest.tapItem(colorants.findViewById(R.id.lv_text_list), 0);
        AppRun.click(add.findViewById(R.id.tv_add_colorrants));
        ListView layer = add.findViewById(R.id.lv_save_layor01);
        ((EditText) layer.getAdapter().getView(0, null, layer).findViewById(R.id.et_layor_colorrants_amount_value)).setText("0");
        refused(add, "VP000005", "The amount of colorant cannot be empty or less than 0");
        assertEquals(formulas, run.server.store().formulas.size());

        ((EditText) layer.getAdapter().getView(0, null, layer).findViewById(R.id.et_layor_colorrants_amount_value)).setText("612.5");
        AppRun.click(add.findViewById(R.id.tv_formula_add));
        AppRun.waitFor("the formula saved", add::isFinishing);
        // The record is found by the standard code typed earlier, and its car and coat ids are
        // looked up in the store to check the names that were picked.
        Store.Formula formula = Store.first(run.server.store().formulas, f -> "NEW-77".equals(f.StandardCode));
        assertEquals("custom", formula.FormulaType);
        assertEquals("Passat", run.server.store().auto(formula.AutoId).AutoName);
        assertEquals("Matt", run.server.store().colorType(formula.ColorTypeId).ColorTypeName);
        assertEquals(612.5, formula.Layers.get(0).Colorants.get(0).Amount, 0.001);

        // The search runs on the my-formula tab and must return the inner code the server gave the
        // new formula.
        assertTrue(QueryOemActivityTest.search(main, myFormulas).contains(formula.InnerColorCode));
    }

    /** Taps Save and expects the message of the app's key; nothing is sent. */
    static void refused(android.app.Activity screen, String key, String text) {
        AppRun.click(screen.findViewById(R.id.tv_formula_add));
        // LanguageTranslateInfo gives the app's wording for the key, with the English text as
        // fallback, so the expected toast matches what the app itself shows.
        assertEquals(UICommUtility.LanguageTranslateInfo(key, text), ShadowToast.getTextOfLatestToast());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
