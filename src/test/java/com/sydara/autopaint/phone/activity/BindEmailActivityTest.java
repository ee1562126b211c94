/*
 * Binding an e-mail address reuses the mobile-binding helpers, because both screens share the ids
 * of the input fields and buttons. The seed user's address is cleared, the screen is opened from
 * the settings tab, and a code is sent. The code the server stored for that address is then
 * entered. Success must show both in the server's user record and in the app's preferences.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindEmailActivityTest {
    private static final String EMAIL = "owner@example.com";

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** From the settings tab the user binds a new e-mail address with the code sent to it. */
    @Test
    public void bindsAddressWithTheSentCode() {
        // The bound address is emptied before login, so the app starts with no address bound.
        run.server.store().findUser("demo").BindEmail = "";
        MainActivity main = run.logIn("demo", "demo123");
        BindEmailActivity bind = AppRun.start(BindEmailActivity.class, AppRun.fromSettingsTab(main, R.id.fl_setting_bind_email));
        BindMobileActivityTest.sendCode(bind, EMAIL);

        BindMobileActivityTest.bindWith(bind, run.server.store().verificationCode(EMAIL));
        ForgetPwdStep02ActivityTest.confirmSuccess();
        assertEquals(EMAIL, run.server.store().findUser("demo").BindEmail);
        assertEquals(EMAIL, PrefUtils.getString(run.app, "BindEmail", ""));
    }
}
