/*
 * Checks the change-password screen reached from the settings tab. Setting a second password, and
 * changing the login password, each send the user to the login screen and update the server's user
 * record; a wrong old password is refused instead. open logs in again on every call, because after
 * the first change the app has moved on to the login screen.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** From the settings tab the user sets a second password, then a new password, and is sent to log in again. */
    @Test
    public void changesSecondPasswordAndPassword() {
        ModifyPwdActivity modify = open();
        type(modify, R.id.et_modify_second_pwd, "second1");
        AppRun.click(modify.findViewById(R.id.tv_modify_second_pwd_click));
        // The login screen is the next started activity, and the stored user now carries the new
        // second password.
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(modify).getComponent().getClassName());
        assertEquals("second1", run.server.store().findUser("demo").SecondPassword);

        modify = open();
        // changePassword types the new password into both the new and the repeat field.
        changePassword(modify, "demo123", "fresh99");
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(modify).getComponent().getClassName());
        assertEquals("fresh99", run.server.store().findUser("demo").Password);
    }

    /** A wrong old password is refused with the server's error translated. */
    @Test
    public void wrongOldPasswordIsRefused() {
        ModifyPwdActivity modify = open();
        changePassword(modify, "guess", "fresh99");

        // The toast carries the server's error already translated; the screen stays open and the
        // stored password is unchanged.
        AppRun.waitFor("the refusal", () -> "Incorrect original password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        assertEquals("demo123", run.server.store().findUser("demo").Password);
    }

    private ModifyPwdActivity open() {
        MainActivity main = run.logIn("demo", "demo123");
        return AppRun.start(ModifyPwdActivity.class, AppRun.fromSettingsTab(main, R.id.tv_setting_modify_psw));
    }

    /**
     * Fills the old, new and repeat fields in that order, then taps the submit view.
     */
    private static void changePassword(ModifyPwdActivity modify, String old, String password) {
        type(modify, R.id.et_origin_pwd, old);
        type(modify, R.id.et_modify_pwd, password);
        type(modify, R.id.et_modify_pwd_again, password);
        AppRun.click(modify.findViewById(R.id.tv_modify_pwd_click));
    }

    private static void type(ModifyPwdActivity modify, int id, String text) {
        ((EditText) modify.findViewById(id)).setText(text);
    }
}
