/*
 * Runs a job from a connected measuring device through the formula search and its two detail
 * screens. searchTheWhiteJob opens the device's job list, picks the fourth job and searches. It
 * then waits until four result rows are in and three of them carry a colour flag. open taps a
 * result row, allowing for the list's header rows. One test opens a flagged row and saves its
 * colorants as a custom formula; the other opens the unflagged last row and asks for a correction
 * from there.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.model.FormulaColorantBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.topaz.TopazDevice;

/**
 * A device job searched among the formulas; the nearest ones are corrected at once (the shop's
 * CorrectSize, 3) and open corrected, the others open as they are and can be corrected there.
 * A tall screen, so that the result rows are drawn under the search form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class ColorMeasurementAutoSearchTest {
    private final AppRun run = new AppRun();
    /**
     * The device is started as a field, so it is running before any test logs in.
     */
    private final TopazDevice device = run.startTopazDevice();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void opensACorrectedFormulaAndSavesItAsCustom() throws Exception {
        run.logIn("demo", "demo123");
        ColorMeasurementAutoSearch search = searchTheWhiteJob(run, device);
        ListView results = search.findViewById(R.id.listview_result);
        ColorMeasureSearchResultBean.DataBean first = (ColorMeasureSearchResultBean.DataBean) rows(results).getItem(0);
        // On a corrected row the colour flag, a numeric string, must be below the old flag.
        assertTrue(Double.parseDouble(first.getColorFlag()) < first.getOldColorFlag());

        ColorMeasurementDetialChanged corrected = AppRun.start(ColorMeasurementDetialChanged.class, open(search, 0));
        LinearLayout colorants = corrected.findViewById(R.id.ll_detial_colorants);
        assertTrue(colorants.getChildCount() > 0);
        AppRun.click(corrected.findViewById(R.id.tv_detial_action));
        Intent save = AppRun.nextStarted(corrected);
        assertEquals(SaveCorrectFormulaToCustomActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(String.valueOf(first.getInnerColorId()), save.getStringExtra("ColorId"));
        // The amounts sent to the save screen are a serialized list with one entry for each
        // colorant row drawn on the corrected screen.
        List<FormulaColorantBean> amounts = (List<FormulaColorantBean>) save.getSerializableExtra("correctColorantListJson");
        assertEquals(colorants.getChildCount(), amounts.size());
    }

    @Test
    public void correctsAFormulaOpenedAsItIs() throws Exception {
        run.logIn("demo", "demo123");
        ColorMeasurementAutoSearch search = searchTheWhiteJob(run, device);
        ListView results = search.findViewById(R.id.listview_result);
        int last = rows(results).getCount() - 1;
        // The last row is the one without a correction: its colour flag is null.
        assertEquals(null, ((ColorMeasureSearchResultBean.DataBean) rows(results).getItem(last)).getColorFlag());

        ColorMeasurementDetialOrigin origin = AppRun.start(ColorMeasurementDetialOrigin.class, open(search, last));
        assertTrue(((LinearLayout) origin.findViewById(R.id.ll_detial_colorants)).getChildCount() > 0);
        AppRun.click(origin.findViewById(R.id.tv_detial_action));
        Intent corrected = AppRun.nextStarted(origin);
        assertEquals(ColorMeasurementDetialChanged.class.getName(), corrected.getComponent().getClassName());
        // The corrected screen receives the correction as JSON text that contains a
        // FormulaColorant field.
        assertTrue(corrected.getStringExtra("correct_json").contains("\"FormulaColorant\""));
    }

    /** From behind the unlock: the device's jobs, the white one searched, its nearest formulas corrected. */
    static ColorMeasurementAutoSearch searchTheWhiteJob(AppRun run, TopazDevice device) throws InterruptedException {
        TopazWorkListActivity jobs = TopazWorkListActivityTest.openJobs(run, device);
        ListView jobList = jobs.findViewById(R.id.lv_topaz_work_list);
        // Passing child 3 as the view for position 3 assumes that the job list is not scrolled.
        jobList.performItemClick(jobList.getChildAt(3), 3, 3);
        ColorMeasurementAutoSearch search = AppRun.start(ColorMeasurementAutoSearch.class, AppRun.nextStarted(jobs));
        AppRun.waitFor("the search form", () -> search.findViewById(R.id.tv_query_search) != null);
        AppRun.click(search.findViewById(R.id.tv_query_search));
        ListView results = search.findViewById(R.id.listview_result);
        // The rows arrive before their corrections, so a second wait follows for the three flagged
        // rows, the shop's CorrectSize.
        AppRun.waitFor("the nearest formulas", () -> rows(results).getCount() == 4);
        AppRun.waitFor("the three corrections", () -> {
            int corrected = 0;
            for (int i = 0; i < 4; i++) {
                // A row counts as corrected when its colour flag is not null.
                corrected += ((ColorMeasureSearchResultBean.DataBean) rows(results).getItem(i)).getColorFlag() == null ? 0 : 1;
            }
            return corrected == 3;
        });
        // the screen takes a row's tap only a second after the job's (UICommUtility.isFastClick)
        Thread.sleep(1100);
        return search;
    }

    private static ListAdapter rows(ListView results) {
        // Because the result list has header views, its adapter is a HeaderViewListAdapter; the
        // wrapped adapter's index 0 is the first result.
        return ((HeaderViewListAdapter) results.getAdapter()).getWrappedAdapter();
    }

    /** Taps a result row and returns the detail screen it opens. */
    static Intent open(ColorMeasurementAutoSearch search, int row) {
        ListView results = search.findViewById(R.id.listview_result);
        // Item positions include the header rows, while ListView children cover only the drawn
        // rows. With one header and no scrolling, result 3 is position 4 and child 4.
        int position = results.getHeaderViewsCount() + row;
        results.performItemClick(results.getChildAt(position - results.getFirstVisiblePosition()), position, row);
        return AppRun.nextStarted(search);
    }
}
