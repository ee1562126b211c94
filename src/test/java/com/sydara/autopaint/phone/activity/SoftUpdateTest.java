/*
 * Drives the main screen's update check under Robolectric. Each test sets the version the update
 * service reports through a system property and logs in. It then runs the JudgeAsyncService the
 * main screen started by hand, because Robolectric only records started services and does not run
 * them. With a newer version the test taps the offer and checks the installer intent and the
 * unzipped file. With the same version it waits for the check's broadcast and checks that no offer
 * appears.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.proxy.JudgeAsyncService;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import standin.formula.UpdateService;

/**
 * The main screen's update check asks the stand-in's SOAP update service for its version; a
 * newer one is offered, downloaded in pieces, unzipped and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftUpdateTest {
    private AppRun run;

    @After
    public void stop() {
        // The property is JVM-wide, so it is cleared here to keep the version from carrying into
        // later tests in the same JVM.
        System.clearProperty(UpdateService.VERSION_PROPERTY);
        run.stop();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        MainActivity main = startChecked("3.0.16.0");
        // The offer is told apart by its update button, not by being the latest dialog, since
        // another dialog may be the latest.
        AppRun.waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null);

        AppRun.click(AppRun.inDialog(R.id.tv_update));
        // A one-element array lets the lambda keep the found intent across polls, because a lambda
        // can only capture effectively final locals.
        Intent[] install = new Intent[1];
        AppRun.waitFor("the installer", () -> {
            // getNextStartedActivity takes intents off the queue one at a time, so non-install
            // intents are dropped while waiting. A found install intent stays in install[0] even
            // when a later poll returns null.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) {
                install[0] = started;
            }
            return install[0] != null;
        });
        Uri uri = install[0].getData();
        // The APK is handed over as a FileProvider content URI, with read permission granted to
        // the installer.
        assertEquals("com.sydara.autopaint.phone.ui.yatu.fileprovider", uri.getAuthority());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // In the app's own storage, where no other app can swap it before the install.
        File apk = new File(main.getFilesDir(), uri.getLastPathSegment());
        // The length must equal the .apk's size inside the served package, so a partial download
        // or unzip fails here.
        assertEquals("the .apk unzipped from the package", 120000, apk.length());
        assertFalse("the package is deleted", new File(main.getFilesDir(), UpdateService.PACKAGE_NAME).exists());
    }

    @Test
    public void equalVersionOffersNothing() {
        startChecked(UpdateService.DEFAULT_VERSION);
        AppRun.waitFor("the check's result", () -> shadowOf(run.app).getBroadcastIntents().stream()
                .anyMatch(sent -> MainActivity.ACTION_CHECK_NET_RECEIVER.equals(sent.getAction())));
        // Idling the main looper lets the broadcast's receiver run before the dialogs are checked.
        ShadowLooper.idleMainLooper();

        // The check stores the reported version in a static field that the test reads back.
        assertEquals(UpdateService.DEFAULT_VERSION, JudgeAsyncService.mVersionInfo.getSoftWareVersion());
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) == null);
    }

    /** Logs in with the update service offering that version, and runs the check the main screen starts. */
    private MainActivity startChecked(String version) {
        System.setProperty(UpdateService.VERSION_PROPERTY, version);
        run = new AppRun();
        MainActivity main = run.logIn("demo", "demo123");
        Intent check;
        // This loop skips the other services the login started until it reaches
        // JudgeAsyncService's intent. If the queue empties first, check becomes null and the test
        // fails with a NullPointerException.
        do {
            check = shadowOf(run.app).getNextStartedService();
        } while (!JudgeAsyncService.class.getName().equals(check.getComponent().getClassName()));
        // Creates the service from the recorded intent and delivers one start with flags 0 and
        // start id 1.
        Robolectric.buildService(JudgeAsyncService.class, check).create().startCommand(0, 1);
        return main;
    }
}
