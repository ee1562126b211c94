/*
 * Covers the firmware update offered from the jobs screen of a device that AppRun serves. The
 * first test accepts the offer and waits until neither the offer nor the upload dialog is the
 * latest. It then checks that the bar reached 100 and that the device reports the new version. The
 * second test installs the update the same way and dismisses the restart tip, then checks that a
 * second tap only shows a spinner that closes without an offer.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.topaz.TopazDevice;

/** The device's firmware is older than the server's; it is downloaded and uploaded to the device. */
@RunWith(RobolectricTestRunner.class)
public class TopazFirmwareUpdateTest {
    private final AppRun run = new AppRun();
    private final TopazDevice device = run.startTopazDevice();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void uploadsTheLatestFirmwareWithProgress() {
        run.logIn("demo", "demo123");
        TopazWorkListActivity screen = TopazWorkListActivityTest.openJobs(run, device);

        AppRun.click(screen.findViewById(R.id.iv_right01));
        // The version numbers appear only in the description. The wait matches any showing dialog
        // that has a commit button.
        AppRun.waitFor("the offer to update 2.1.0 to 2.2.0", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        AppRun.click(offer.findViewById(R.id.tv_commit));
        // The upload's dialog is the latest AlertDialog right after the tap. It is kept so its bar
        // can be read after it closes.
        AlertDialog upload = ShadowAlertDialog.getLatestAlertDialog();
        // These are identity comparisons: the upload has ended once some other dialog has become
        // the latest.
        AppRun.waitFor("the upload's end", () -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog() != upload);
        // The bar keeps its last value after the dialog is dismissed.
        assertEquals(100, ((ProgressBar) upload.findViewById(R.id.pb)).getProgress());
        AppRun.waitFor("the device's check of the image", () -> "2.2.0".equals(device.firmwareVersion()));
    }

    @Test
    public void closesTheSpinnerWhenTheFirmwareIsAlreadyTheLatest() {
        run.logIn("demo", "demo123");
        TopazWorkListActivity screen = TopazWorkListActivityTest.openJobs(run, device);
        AppRun.click(screen.findViewById(R.id.iv_right01));
        AppRun.waitFor("the offer to update", () -> AppRun.shownDialog(R.id.tv_commit) != null);
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        AppRun.waitFor("the device's check of the image", () -> "2.2.0".equals(device.firmwareVersion()));
        // After the install, the device's restart tip is another dialog with a commit button, and
        // it must be dismissed before tapping again.
        AppRun.waitFor("the restart tip", () -> AppRun.shownDialog(R.id.tv_commit) != null);
        AppRun.click(AppRun.inDialog(R.id.tv_commit));

        AppRun.click(screen.findViewById(R.id.iv_right01));
        // The spinner is captured right after the tap, before the version check answers.
        Dialog spinner = ShadowDialog.getLatestDialog();
        AppRun.waitFor("the spinner closes, 2.2.0 being the latest", () -> !spinner.isShowing());
        assertNull("no offer to update", AppRun.shownDialog(R.id.tv_commit));
    }
}
