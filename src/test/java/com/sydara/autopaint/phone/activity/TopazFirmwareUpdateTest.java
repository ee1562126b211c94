package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.topaz.manage.FendadorTopaz;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.topaz.TopazDevice;

/** J29: the device's firmware is older than the server's; it is downloaded and uploaded to the device. */
@RunWith(RobolectricTestRunner.class)
public class TopazFirmwareUpdateTest {
    private final AppRun run = new AppRun();
    private final TopazDevice device;

    public TopazFirmwareUpdateTest() throws IOException {
        device = TopazDevice.startOnFreeLoopbackAddress();
    }

    @After
    public void stop() {
        FendadorTopaz.getInstance().disconnect();
        device.stop();
        run.stop();
    }

    @Test
    public void uploadsTheLatestFirmwareWithProgress() {
        run.logIn("demo", "demo123");
        assertTrue(FendadorTopaz.getInstance().connect(device.getHost()).isSuccess());
        Intent intent = new Intent(run.app, TopazWorkListActivity.class).putExtra("TopazIp", device.getHost());
        TopazWorkListActivity screen = AppRun.start(TopazWorkListActivity.class, intent);
        ListView list = screen.findViewById(R.id.lv_topaz_work_list);
        AppRun.waitFor("the device's jobs", () -> list.getAdapter().getCount() == 4);

        AppRun.click(screen.findViewById(R.id.iv_right01));
        AppRun.waitFor("the offer to update 2.1.0 to 2.2.0", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        AppRun.click(offer.findViewById(R.id.tv_commit));
        AlertDialog upload = ShadowAlertDialog.getLatestAlertDialog();
        AppRun.waitFor("the upload's end", () -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog() != upload);
        assertEquals(100, ((ProgressBar) upload.findViewById(R.id.pb)).getProgress());
        AppRun.waitFor("the device's check of the image", () -> "2.2.0".equals(device.firmwareVersion()));
    }
}
