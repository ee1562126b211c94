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
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.model.FormulaColorantBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.topaz.manage.FendadorTopaz;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import standin.formula.Store;
import standin.topaz.TopazDevice;

/** A tall screen, so that the colour search's result rows are drawn under its form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class SaveCorrectFormulaToCustomActivityTest {
    private final AppRun run = new AppRun();
    private final TopazDevice device;

    public SaveCorrectFormulaToCustomActivityTest() throws IOException {
        device = TopazDevice.startOnFreeLoopbackAddress();
    }

    @After
    public void stop() {
        FendadorTopaz.getInstance().disconnect();
        device.stop();
        run.stop();
    }

    /**
     * J40: a device job's nearest formula, corrected, saved as custom with a picked colour and a
     * colour group added on the way; it keeps the corrected amounts (as the screen shows them, to two
     * decimals) and the my-formula search lists it.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void savesTheCorrectedFormulaAsCustom() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        ColorMeasurementDetialChanged corrected = AppRun.start(ColorMeasurementDetialChanged.class, openNearestCorrected());
        AppRun.click(corrected.findViewById(R.id.tv_detial_action));
        Intent toSave = AppRun.nextStarted(corrected);
        List<FormulaColorantBean> amounts = (List<FormulaColorantBean>) toSave.getSerializableExtra("correctColorantListJson");
        SaveCorrectFormulaToCustomActivity save = AppRun.start(SaveCorrectFormulaToCustomActivity.class, toSave);
        AppRun.waitFor("the formula to save", () -> save.findViewById(R.id.ll_save_content).isShown());

        AppRun.click(save.findViewById(R.id.fl_save_rgb_click));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(picker.getWindow().getDecorView()).setText("3366CC");
        AppRun.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("#3366CC", ((TextView) save.findViewById(R.id.tv_save_rgb)).getText().toString());

        AppRun.click(save.findViewById(R.id.iv_add_colorgroup));
        ((EditText) AppRun.inDialog(R.id.et_manager_maker)).setText("Sky Blue");
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        String added = UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save successfully");
        AppRun.waitFor("the colour group added", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        QueryOemActivityTest.pickName(AddCustomFormulaActivityTest.root(save), R.id.fl_save_color_group_click, "Sky Blue");

        AppRun.click(save.findViewById(R.id.tv_formula_add));
        AppRun.waitFor("the formula saved", save::isFinishing);
        Store.Formula formula = Store.first(run.server.store().formulas, f -> "custom".equals(f.FormulaType) && "#3366CC".equals(f.Rgb));
        assertEquals("Sky Blue", run.server.store().colorGroup(formula.ColorGroupId).ColorGroupName);
        assertArrayEquals(amounts.stream().mapToDouble(FormulaColorantBean::getPasteCount).toArray(),
                formula.Layers.get(0).Colorants.stream().mapToDouble(c -> c.Amount).toArray(), 0.005);

        AppRun.click(main.findViewById(R.id.tv_formula_custom));
        View myFormulas = main.getSupportFragmentManager().findFragmentByTag("CustomFormulaFragment").getView();
        QueryOemActivityTest.waitForInit(myFormulas);
        QueryOemActivityTest.tap(myFormulas.findViewById(R.id.tv_query_search));
        QueryResultListActivity list = AppRun.start(QueryResultListActivity.class, AppRun.nextStarted(main));
        assertTrue(QueryOemActivityTest.results(list).contains(formula.InnerColorCode));
    }

    /** From behind the unlock: the device's white job searched; its nearest formula opens corrected. */
    private Intent openNearestCorrected() throws Exception {
        assertTrue(FendadorTopaz.getInstance().connect(device.getHost()).isSuccess());
        TopazWorkListActivity jobs = AppRun.start(TopazWorkListActivity.class,
                new Intent(run.app, TopazWorkListActivity.class).putExtra("TopazIp", device.getHost()));
        ListView jobList = jobs.findViewById(R.id.lv_topaz_work_list);
        AppRun.waitFor("the device's jobs", () -> jobList.getAdapter().getCount() == 4);
        Thread.sleep(1000);
        jobList.performItemClick(jobList.getChildAt(3), 3, 3);
        ColorMeasurementAutoSearch search = AppRun.start(ColorMeasurementAutoSearch.class, AppRun.nextStarted(jobs));
        AppRun.waitFor("the search form", () -> search.findViewById(R.id.tv_query_search) != null);
        AppRun.click(search.findViewById(R.id.tv_query_search));
        ListView results = search.findViewById(R.id.listview_result);
        AppRun.waitFor("the three nearest formulas corrected", () -> {
            ListAdapter rows = ((HeaderViewListAdapter) results.getAdapter()).getWrappedAdapter();
            int corrected = 0;
            for (int i = 0; i < rows.getCount(); i++) {
                corrected += ((ColorMeasureSearchResultBean.DataBean) rows.getItem(i)).getColorFlag() == null ? 0 : 1;
            }
            return corrected == 3;
        });
        Thread.sleep(1100);
        int position = results.getHeaderViewsCount();
        results.performItemClick(results.getChildAt(position - results.getFirstVisiblePosition()), position, 0);
        return AppRun.nextStarted(search);
    }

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
