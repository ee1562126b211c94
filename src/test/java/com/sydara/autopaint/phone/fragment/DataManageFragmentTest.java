/*
 * Checks logging out from the settings tab. The exit item's intent is started as the login screen,
 * which must show its login button, fill in the name used at login and hide the password-less
 * login.
 */
package com.sydara.autopaint.phone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.activity.LoginActivity;
import com.sydara.autopaint.phone.activity.MainActivity;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataManageFragmentTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Log out from the settings tab: back on the login screen, the remembered name filled in. */
    @Test
    public void logOutReturnsToLogin() {
        MainActivity main = run.logIn("demo", "demo123");
        // Taps the exit item on the settings tab and returns the intent the main screen started.
        Intent toLogin = AppRun.fromSettingsTab(main, R.id.tv_setting_exit);

        LoginActivity login = AppRun.start(LoginActivity.class, toLogin);
        assertTrue(login.findViewById(R.id.tv_login_click).isShown());
        // "demo" is the name this test logged in with, so the login screen must have remembered
        // it.
        assertEquals("demo", ((EditText) login.findViewById(R.id.et_login_name)).getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.tv_nopwd_login).getVisibility());
    }
}
