/*
 * Tests registration from the login screen against AppRun's server. A new name registers, is sent
 * back to the login screen and logs in; a taken name is refused and leaves that user unchanged.
 * openRegister launches the app, taps the register link and starts the register screen from the
 * intent it sends, and fill types the name and the same password twice.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** A new user registers from the login screen, is sent back to log in, and can. */
    @Test
    public void newUserRegistersAndLogsIn() {
        RegisterActivity register = openRegister();
        fill(register, "newshop", "secret1");
        AppRun.click(register.findViewById(R.id.tv_register_click));

        // After a successful registration the screen starts the login screen, started here from
        // its intent, with "Registered" as the latest toast.
        LoginActivity login = AppRun.start(LoginActivity.class, AppRun.nextStarted(register));
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        AppRun.submitLogin(login, "newshop", "secret1");
        // The login screen finishing and the stored login_user show that the new account has
        // logged in.
        assertTrue(login.isFinishing());
        assertEquals("newshop", PrefUtils.getString(run.app, "login_user", ""));
    }

    /** A name that is taken is refused with the screen's own message. */
    @Test
    public void existingUserIsRefused() {
        RegisterActivity register = openRegister();
        fill(register, "demo", "other1");
        AppRun.click(register.findViewById(R.id.tv_register_click));

        AppRun.waitFor("the refusal", () -> "The user already exists.".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password of demo is still demo123, so the refused attempt with other1 changed
        // nothing on the server.
        assertEquals("demo123", run.server.store().findUser("demo").Password);
    }

    private RegisterActivity openRegister() {
        LoginActivity login = run.launch();
        AppRun.click(login.findViewById(R.id.tv_toRegister_click));
        return AppRun.start(RegisterActivity.class, AppRun.nextStarted(login));
    }

    /**
     * The same password goes into both password fields, so the confirmation matches and only the
     * name decides the outcome.
     */
    private static void fill(Activity register, String name, String password) {
        ((EditText) register.findViewById(R.id.et_register_name)).setText(name);
        ((EditText) register.findViewById(R.id.et_register_pwd)).setText(password);
        ((EditText) register.findViewById(R.id.et_register_pwd_again)).setText(password);
    }
}
