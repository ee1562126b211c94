/*
 * Resets the password by e-mail. From the login screen it opens the mobile step one, switches it
 * to e-mail, enters EMAIL, and then reuses the send, submit and confirm helpers of
 * ForgetPwdStep02ActivityTest on the e-mail step two. Instead of logging in again, it checks that
 * the login screen is started and that the server store holds the new password.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdStep02EmailActivityTest {
    private static final String EMAIL = "demo@example.com";

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** The same by e-mail, reached by switching the first step to e-mail. */
    @Test
    public void resetsPasswordWithTheEmailCode() {
        LoginActivity login = run.launch();
        AppRun.click(login.findViewById(R.id.tv_fy_forget_psw));
        ForgetPwdStep01Activity byMobile = AppRun.start(ForgetPwdStep01Activity.class, AppRun.nextStarted(login));
        // The switch on the mobile step one is the route this flow takes to the e-mail step one.
        AppRun.click(byMobile.findViewById(R.id.ll_switch_bind));
        ForgetPwdStep01EmailActivity step1 = AppRun.start(ForgetPwdStep01EmailActivity.class, AppRun.nextStarted(byMobile));
        ((EditText) step1.findViewById(R.id.et_input_phone)).setText(EMAIL);
        AppRun.click(step1.findViewById(R.id.tv_forget_pwd_step01_click));
        ForgetPwdStep02EmailActivity step2 = AppRun.start(ForgetPwdStep02EmailActivity.class, AppRun.nextStarted(step1));
        ForgetPwdStep02ActivityTest.sendCode(step2);

        // The code is looked up by EMAIL, the key it was stored under when sendCode ran.
        ForgetPwdStep02ActivityTest.submit(step2, run.server.store().verificationCode(EMAIL), "fresh99");
        ForgetPwdStep02ActivityTest.confirmSuccess();
        // After the success dialog is confirmed, the next screen started is the login screen.
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(step2).getComponent().getClassName());
        assertEquals("fresh99", run.server.store().findUser("demo").Password);
    }
}
