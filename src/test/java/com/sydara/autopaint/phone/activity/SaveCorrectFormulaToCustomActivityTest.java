/*
 * Tests saving a corrected formula as a custom formula. The test searches the white device job,
 * opens the nearest formula's correction and goes on to the save screen with the corrected
 * amounts. There it sets a colour from hex, adds and picks a new colour group, and saves. It then
 * checks the formula stored on the server and the My formula search; firstEditText finds the hex
 * field of the colour picker dialog.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.fragment.CustomFormulaFragmentTest;
import com.sydara.autopaint.phone.model.FormulaColorantBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.formula.Store;
import standin.topaz.TopazDevice;

/** A tall screen, so that the colour search's result rows are drawn under its form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class SaveCorrectFormulaToCustomActivityTest {
    private final AppRun run = new AppRun();
    /**
     * The device is built per test instance from this test's run and is stopped with it.
     */
    private final TopazDevice device = run.startTopazDevice();

    @After
    public void stop() {
        run.stop();
    }

    /**
     * A device job's nearest formula, corrected, saved as custom with a picked colour and a
     * colour group added on the way; it keeps the corrected amounts (as the screen shows them, to two
     * decimals) and the my-formula search lists it.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void savesTheCorrectedFormulaAsCustom() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        // searchTheWhiteJob runs the device search for the white job; open(search, 0) gives the
        // intent for its first formula, from which the correction screen is started.
        ColorMeasurementAutoSearch search = ColorMeasurementAutoSearchTest.searchTheWhiteJob(run, device);
        ColorMeasurementDetialChanged corrected = AppRun.start(ColorMeasurementDetialChanged.class,
                ColorMeasurementAutoSearchTest.open(search, 0));
        AppRun.click(corrected.findViewById(R.id.tv_detial_action));
        Intent toSave = AppRun.nextStarted(corrected);
        // The corrected amounts are taken from the intent the correction screen sends, to be
        // compared later with what the server stores.
        List<FormulaColorantBean> amounts = (List<FormulaColorantBean>) toSave.getSerializableExtra("correctColorantListJson");
        SaveCorrectFormulaToCustomActivity save = AppRun.start(SaveCorrectFormulaToCustomActivity.class, toSave);
        // The save screen loads asynchronously; its content being shown marks it as ready.
        AppRun.waitFor("the formula to save", () -> save.findViewById(R.id.ll_save_content).isShown());

        AppRun.click(save.findViewById(R.id.fl_save_rgb_click));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's first EditText takes the hex without '#', and the colour field then shows
        // it with one.
        firstEditText(picker.getWindow().getDecorView()).setText("3366CC");
        AppRun.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("#3366CC", ((TextView) save.findViewById(R.id.tv_save_rgb)).getText().toString());

        AppRun.click(save.findViewById(R.id.iv_add_colorgroup));
        ((EditText) AppRun.inDialog(R.id.et_manager_maker)).setText("Sky Blue");
        // The new group is confirmed by the translated save message; only after that is it in the
        // group list that pickName reads.
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        String added = UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save successfully");
        AppRun.waitFor("the colour group added", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        QueryOemActivityTest.pickName(QueryOemActivityTest.root(save), R.id.fl_save_color_group_click, "Sky Blue");

        AppRun.click(save.findViewById(R.id.tv_formula_add));
        // The screen finishes once the formula is saved; the stored custom formula is then found
        // by its RGB.
        AppRun.waitFor("the formula saved", save::isFinishing);
        Store.Formula formula = Store.first(run.server.store().formulas, f -> "custom".equals(f.FormulaType) && "#3366CC".equals(f.Rgb));
        assertEquals("Sky Blue", run.server.store().colorGroup(formula.ColorGroupId).ColorGroupName);
        // The 0.005 tolerance covers the two-decimal rounding of the shown amounts: 12.3456 shown
        // as 12.35 differs by 0.0044.
        assertArrayEquals(amounts.stream().mapToDouble(FormulaColorantBean::getPasteCount).toArray(),
                formula.Layers.get(0).Colorants.stream().mapToDouble(c -> c.Amount).toArray(), 0.005);

        // myFormulas(main) gives the My formula form, and searching there must list the saved
        // formula's inner colour code.
        assertTrue(QueryOemActivityTest.search(main, CustomFormulaFragmentTest.myFormulas(main)).contains(formula.InnerColorCode));
    }

    /**
     * Searches depth first and returns the first EditText in child order, or null when the tree
     * has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
