package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {
    private static final String MOBILE = "13900139001";

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** From the settings tab the user binds a new number with the code sent to it. */
    @Test
    public void bindsNumberWithTheSentCode() {
        BindMobileActivity bind = open();
        sendCode(bind, MOBILE);

        bindWith(bind, run.server.store().verificationCode(MOBILE));
        ForgetPwdStep02ActivityTest.confirmSuccess();
        assertTrue(bind.isFinishing());
        assertEquals(MOBILE, run.server.store().findUser("demo").BindMobile);
        assertEquals(MOBILE, PrefUtils.getString(run.app, "BindMobile", ""));
    }

    /** A number with a comma in it is refused before any code is asked for. */
    @Test
    public void refusesNumberWithComma() {
        BindMobileActivity bind = open();
        ((EditText) bind.findViewById(R.id.et_input_phone)).setText("15,12345678");
        AppRun.click(bind.findViewById(R.id.tv_bind_sendcode));
        assertEquals(UICommUtility.LanguageTranslateInfo("V880120", "Mobile phone number format error"),
                ShadowToast.getTextOfLatestToast());
    }

    /** The screen takes a number only while none is bound: the seed user's is cleared first. */
    private BindMobileActivity open() {
        run.server.store().findUser("demo").BindMobile = "";
        MainActivity main = run.logIn("demo", "demo123");
        return AppRun.start(BindMobileActivity.class, AppRun.fromSettingsTab(main, R.id.fl_setting_bind_mobile));
    }

    /** Types the number or address, taps Send and waits for the 60 s resend countdown to run. */
    static void sendCode(Activity bind, String to) {
        ((EditText) bind.findViewById(R.id.et_input_phone)).setText(to);
        TextView send = bind.findViewById(R.id.tv_bind_sendcode);
        AppRun.click(send);
        AppRun.waitFor("the resend countdown", () -> send.getText().toString().matches("\\d+s"));
    }

    static void bindWith(Activity bind, String code) {
        ((EditText) bind.findViewById(R.id.et_input_yanzhengma)).setText(code);
        AppRun.click(bind.findViewById(R.id.tv_bind_mobile_click));
    }
}
