/*
 * Tests the data manager's backup, restore and repair of the app's userdata files. The test
 * records Network.xml and a printer, makes a restore point, changes both, restores, and expects
 * the file text and printer back plus a restart through SplashActivity. It then deletes the file
 * and expects repair to write the same text. choosePrinter writes through the shared
 * ApplicationSetting instance, and read turns a missing or unreadable file into an empty string so
 * the waits can poll it.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Backing up, restoring and repairing the app's data files, from the settings tab; after a
 * restore the app starts again and Standard settings show the restored printer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingDataManagerActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aRestorePointBringsBackTheFilesItHolds() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        // The home tab saves the shop into the same settings from a network thread; a save then ends their edit.
        ApplicationSetting settings = ApplicationSetting.Instance(run.app);
        AppRun.waitFor("the home tab's shop save", () -> !settings.getGeneral_Shop_Infomation_Name().isEmpty() && settings.IsReadOnly());
        // The printer saved before the backup is the one expected after the restore.
        choosePrinter(settings, "00:11:22:33:44:55");
        SettingDataManagerActivity manager = AppRun.start(SettingDataManagerActivity.class,
                AppRun.fromSettingsTab(main, R.id.tv_setting_datamanage));
        ListView points = manager.findViewById(R.id.lv_restore_point);
        // The text of config/Network.xml before the backup is the reference for both the restore
        // and the repair.
        File network = new File(run.app.getDir("userdata", Context.MODE_PRIVATE), "config/Network.xml");
        String saved = FileIO.ReadAllText(network);

        AppRun.click(manager.findViewById(R.id.tv_data_backup));
        AppRun.waitFor("the restore point listed", () -> points.getAdapter().getCount() == 1);
        // After the backup both the printer and the file are changed, so the restore has something
        // to undo.
        choosePrinter(settings, "66:77:88:99:AA:BB");
        FileIO.WriteAllText(network, "changed");
        // Row 0 is the only restore point; idling the main looper runs the work the tap posted.
        points.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        AppRun.waitFor("the restore", () -> saved.equals(read(network)));
        // A restore restarts the app at SplashActivity.
        assertEquals(SplashActivity.class.getName(), AppRun.nextStarted(manager).getComponent().getClassName());
        // A fresh standard-settings screen must show the printer from the restore point, not the
        // one chosen after it.
        SetttingStandardActivity standard = AppRun.start(SetttingStandardActivity.class, new Intent());
        assertEquals("00:11:22:33:44:55", ((TextView) standard.findViewById(R.id.tv_setting_print)).getText().toString());

        // With the file gone, repair must write it again with the saved text.
        network.delete();
        AppRun.click(manager.findViewById(R.id.tv_data_repair));
        AppRun.waitFor("the repair", () -> saved.equals(read(network)));
    }

    /** Saves the printer as Standard settings does. */
    private static void choosePrinter(ApplicationSetting settings, String printer) throws Exception {
        // The settings are made writable before the change, and the save afterwards leaves them
        // read-only, as the wait above shows.
        settings.setReadOnly(false);
        settings.setGeneral_App_Printer(printer);
        settings.Save();
    }

    private static String read(File file) {
        try {
            // A missing file reads as "" so the waits keep polling instead of failing.
            return file.exists() ? FileIO.ReadAllText(file) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
