package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.LegacyMode;
import com.fendador.topaz.protocol.TopazClient;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.topaz.manage.FendadorTopaz;
import com.sydara.topaz.manage.Lab2RGB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.topaz.TopazDevice;

/** The jobs of a device connected behind the unlock, with their swatches; delete one. */
@RunWith(RobolectricTestRunner.class)
public class TopazWorkListActivityTest {
    private final AppRun run = new AppRun();
    private final TopazDevice device = run.startTopazDevice();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void listsEachJobWithItsAngleAveragedSwatchAndDeletesOne() throws Exception {
        run.logIn("demo", "demo123");
        ListView list = openJobs(run, device).findViewById(R.id.lv_topaz_work_list);

        // The screen lists the device's jobs last first; a swatch is the colour of the mean Lab of the job's angles.
        TopazClient client = new TopazClient();
        client.connect(device.getHost());
        JobResult gray = client.getJobResult("JOB-0002", LegacyMode.NO_LEGACY).getResponse();
        client.disconnect();
        double[] mean = new double[3];
        for (int angle = 0; angle < 5; angle++) {
            for (int i = 0; i < 3; i++) {
                mean[i] += gray.getResult().getLabCh()[angle][i] / 5.0;
            }
        }
        int[] rgb = Lab2RGB.XYZ2sRGB(Lab2RGB.Lab2XYZ(mean));
        View row = list.getChildAt(list.getHeaderViewsCount() + 2);
        int swatch = ((ColorDrawable) row.findViewById(R.id.view_topaz_color).getBackground()).getColor();
        assertEquals(Lab2RGB.toHex(rgb[0], rgb[1], rgb[2]).toUpperCase(), String.format("#%06X", swatch & 0xFFFFFF));

        AppRun.click(row.findViewById(R.id.rl_topaz_workitem_delete_click));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        AppRun.waitFor("the list without the deleted job", () -> list.getAdapter().getCount() == 3);
        assertEquals(3, device.jobIdentifiers().size());
        assertTrue(!device.jobIdentifiers().contains("JOB-0002"));
    }

    /**
     * From behind the unlock: the app's Topaz client connected to the device, and its job list
     * once the four jobs are read (the rows fill in while they are; the loading spinner closes after).
     */
    static TopazWorkListActivity openJobs(AppRun run, TopazDevice device) {
        assertTrue(FendadorTopaz.getInstance().connect(device.getHost()).isSuccess());
        TopazWorkListActivity jobs = AppRun.start(TopazWorkListActivity.class,
                new Intent(run.app, TopazWorkListActivity.class).putExtra("TopazIp", device.getHost()));
        ListView list = jobs.findViewById(R.id.lv_topaz_work_list);
        AppRun.waitFor("the device's four jobs", () -> list.getAdapter().getCount() == 4
                && !ShadowDialog.getLatestDialog().isShowing());
        return jobs;
    }
}
