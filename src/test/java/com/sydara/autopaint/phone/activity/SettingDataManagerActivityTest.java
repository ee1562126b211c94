package com.sydara.autopaint.phone.activity;

import android.content.Context;
import android.widget.ListView;

import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J36: backing up, restoring and repairing the app's data files, from the settings tab. */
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
        SettingDataManagerActivity manager = AppRun.start(SettingDataManagerActivity.class,
                AppRun.fromSettingsTab(main, R.id.tv_setting_datamanage));
        ListView points = manager.findViewById(R.id.lv_restore_point);
        File network = new File(run.app.getDir("userdata", Context.MODE_PRIVATE), "config/Network.xml");
        String saved = FileIO.ReadAllText(network);

        AppRun.click(manager.findViewById(R.id.tv_data_backup));
        AppRun.waitFor("the restore point listed", () -> points.getAdapter().getCount() == 1);
        FileIO.WriteAllText(network, "changed");
        points.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        AppRun.waitFor("the restore", () -> saved.equals(read(network)));

        network.delete();
        AppRun.click(manager.findViewById(R.id.tv_data_repair));
        AppRun.waitFor("the repair", () -> saved.equals(read(network)));
    }

    private static String read(File file) {
        try {
            return file.exists() ? FileIO.ReadAllText(file) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
