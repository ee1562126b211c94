package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.topaz.manage.FendadorTopaz;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.topaz.TopazDevice;

/** J30: a device job searched among the formulas, the nearest ones corrected, one opened. */
@RunWith(RobolectricTestRunner.class)
public class ColorMeasurementAutoSearchTest {
    private final AppRun run = new AppRun();
    private final TopazDevice device;

    public ColorMeasurementAutoSearchTest() throws IOException {
        device = TopazDevice.startOnFreeLoopbackAddress();
    }

    @After
    public void stop() {
        FendadorTopaz.getInstance().disconnect();
        device.stop();
        run.stop();
    }

    @Test
    public void findsAndCorrectsTheNearestFormulas() throws Exception {
        run.logIn("demo", "demo123");
        assertTrue(FendadorTopaz.getInstance().connect(device.getHost()).isSuccess());
        TopazWorkListActivity jobs = AppRun.start(TopazWorkListActivity.class,
                new Intent(run.app, TopazWorkListActivity.class).putExtra("TopazIp", device.getHost()));
        ListView jobList = jobs.findViewById(R.id.lv_topaz_work_list);
        AppRun.waitFor("the device's jobs", () -> jobList.getAdapter().getCount() == 4);
        Thread.sleep(1000);
        jobList.performItemClick(jobList.getAdapter().getView(3, null, jobList), 3, 3);
        ColorMeasurementAutoSearch search = AppRun.start(ColorMeasurementAutoSearch.class, AppRun.nextStarted(jobs));

        AppRun.waitFor("the search form", () -> search.findViewById(R.id.tv_query_search) != null);
        AppRun.click(search.findViewById(R.id.tv_query_search));
        ListView results = search.findViewById(R.id.listview_result);
        ListAdapter rows = ((HeaderViewListAdapter) results.getAdapter()).getWrappedAdapter();
        AppRun.waitFor("the nearest formulas", () -> rows.getCount() > 0);
        Thread.sleep(500);
        AppRun.waitFor("y", () -> true);
        AppRun.waitFor("y", () -> true);
        AppRun.waitFor("y", () -> true);
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " children " + results.getChildCount() + " h " + results.getHeight() + " shown " + results.isShown());
        AppRun.waitFor("the corrections", () -> {
            for (int i = 0; i < 3; i++) {
                if (((ColorMeasureSearchResultBean.DataBean) rows.getItem(i)).getColorFlag() == null) {
                    return false;
                }
            }
            return true;
        });
        for (int i = 0; i < rows.getCount(); i++) {
            ColorMeasureSearchResultBean.DataBean row = (ColorMeasureSearchResultBean.DataBean) rows.getItem(i);
            System.out.println(row.getInnerColorCode() + " " + row.getOldColorFlag() + " -> " + row.getColorFlag() + " sort " + row.getSortColorFlag() + " shape " + row.getShape());
        }
        Thread.sleep(1100);
        results.performItemClick(rows.getView(0, null, results), results.getHeaderViewsCount(), 0);
        Intent detail = AppRun.nextStarted(search);
        System.out.println(detail.getComponent() + " " + detail.getExtras().keySet());
    }
}
