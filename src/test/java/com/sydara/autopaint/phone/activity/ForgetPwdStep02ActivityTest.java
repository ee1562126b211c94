/*
 * Runs the forgotten-password flow by mobile number, from the login screen through step one to
 * step two, against the server held by the test's AppRun. Each test gets its own AppRun, which is
 * stopped after it. The static helpers sendCode, submit and confirmSuccess are shared with the
 * e-mail test and must run in that order. submit reads a code that exists only once sendCode has
 * made the server send one, and the success dialog appears only after submit.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.Code;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdStep02ActivityTest {
    /**
     * Typed in step one, and also the key under which the server store keeps the code it sent.
     */
    private static final String MOBILE = "13800138000";

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** The user bound to the number gets a code by SMS, sets a new password with it and logs in. */
    @Test
    public void resetsPasswordWithTheSmsCode() {
        ForgetPwdStep02Activity step2 = openStep2();
        // Checks that step two shows the shop bound to MOBILE before any code is sent.
        assertEquals("SHOP001", ((TextView) step2.findViewById(R.id.tv_bind_shop_value)).getText().toString());
        sendCode(step2);

        // The code is read back from the server store, so this only works after sendCode.
        submit(step2, run.server.store().verificationCode(MOBILE), "fresh99");
        confirmSuccess();
        // Logging in with "fresh99" on the login screen that success leads to shows that the
        // server kept the new password.
        LoginActivity login = AppRun.start(LoginActivity.class, AppRun.nextStarted(step2));
        AppRun.submitLogin(login, "demo", "fresh99");
        assertTrue(login.isFinishing());
    }

    /** A code that was not sent is refused with the server's error translated. */
    @Test
    public void wrongCodeIsRefused() {
        ForgetPwdStep02Activity step2 = openStep2();
        sendCode(step2);

        submit(step2, "wrong", "fresh99");
        // The refusal is a toast that arrives once the server answers, so the test waits for its
        // text instead of asserting at once.
        AppRun.waitFor("the refusal", () -> "Incorrect verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The demo user's original password is unchanged, so a refused code alters nothing.
        assertEquals("demo123", run.server.store().findUser("demo").Password);
    }

    /**
     * Each screen is started from the intent the previous one fired when its button was tapped.
     */
    private ForgetPwdStep02Activity openStep2() {
        LoginActivity login = run.launch();
        AppRun.click(login.findViewById(R.id.tv_fy_forget_psw));
        ForgetPwdStep01Activity step1 = AppRun.start(ForgetPwdStep01Activity.class, AppRun.nextStarted(login));
        ((EditText) step1.findViewById(R.id.et_input_phone)).setText(MOBILE);
        AppRun.click(step1.findViewById(R.id.tv_forget_pwd_step01_click));
        return AppRun.start(ForgetPwdStep02Activity.class, AppRun.nextStarted(step1));
    }

    /** Types the image code, taps Send and waits for the 60 s resend countdown to run. */
    static void sendCode(Activity step2) {
        ((EditText) step2.findViewById(R.id.et_verifycode)).setText(Code.getInstance().getCode());
        TextView send = step2.findViewById(R.id.tv_bind_sendcode);
        AppRun.click(send);
        // The Send label turns into a count such as "59s". The regex accepts only digits followed
        // by "s", so the original label never matches.
        AppRun.waitFor("the resend countdown", () -> send.getText().toString().matches("\\d+s"));
        // A counting button cannot be tapped, which blocks a second request during the countdown.
        assertFalse(send.isClickable());
    }

    /** Waits for the screen's success dialog and taps its button. */
    static void confirmSuccess() {
        AppRun.waitFor("the success dialog", () -> AppRun.shownDialog(R.id.tv_bind_success_click) != null);
        AppRun.click(AppRun.inDialog(R.id.tv_bind_success_click));
    }

    /**
     * Types the same password in both fields so they match, then taps the button without waiting;
     * callers wait for the outcome.
     */
    static void submit(Activity step2, String code, String password) {
        ((EditText) step2.findViewById(R.id.et_yanzheng_code)).setText(code);
        ((EditText) step2.findViewById(R.id.et_modify_pwd)).setText(password);
        ((EditText) step2.findViewById(R.id.et_modify_pwd_again)).setText(password);
        AppRun.click(step2.findViewById(R.id.tv_modify_pwd_click));
    }
}
