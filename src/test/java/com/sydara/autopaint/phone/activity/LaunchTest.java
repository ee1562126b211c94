package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sydara.autopaint.config.NetworkSetting;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.RestartUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** The first start restores the bundled data, sets up the language and ends on the login screen. */
    @Test
    public void firstStartRestoresBundledDataAndShowsLogin() {
        LoginActivity login = run.launch();

        File userdata = run.app.getDir("userdata", Context.MODE_PRIVATE);
        assertTrue(new File(userdata, "config/Application.xml").isFile());
        assertTrue(new File(userdata, "language/en-US.cel").isFile());
        assertEquals("en-US", PrefUtils.getString(run.app, "default_language", ""));
        // A text that only the restored language pack holds.
        assertEquals("Log out", UICommUtility.getTranslateControlValue("SettingsPage", "Lbl_settings_loginout", ""));
        assertTrue(login.findViewById(R.id.tv_login_click).isShown());
        assertTrue(login.findViewById(R.id.et_login_name).isShown());
    }

    /** A mass unit the user has set is kept by the next start, not reset to the default "G". */
    @Test
    public void nextStartKeepsUsersMassUnit() {
        run.launch();
        PrefUtils.setString(run.app, "default_unit", "L");
        run.launch();
        assertEquals("L", PrefUtils.getString(run.app, "default_unit", ""));
    }

    /** After an upgrade the bundled data is restored once: a server address set after that start stays. */
    @Test
    public void upgradeRestoresBundledDataOnlyOnce() {
        run.launch();
        PrefUtils.setString(run.app, "history_versionname", "3.0.14.0");
        run.launch(); // the upgraded start restores the bundled data, then the address is set again
        AppRun.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        NetworkSetting.releaseInstance();
        assertEquals(String.valueOf(run.server.getPort()), NetworkSetting.Instance(run.app).getProxy_ProxyPort());
    }

    /** A screen the system brings back in a new process goes back through the splash screen and closes. */
    @Test
    public void screenRecreatedInANewProcessClosesForTheSplash() {
        run.logIn("demo", "demo123");
        RestartUtils.getInstance().setAppStatus(-1);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), AppRun.nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
