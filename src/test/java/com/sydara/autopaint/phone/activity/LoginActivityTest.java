package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.Code;
import com.sydara.autopaint.phone.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** A registered user logs in; the answer's settings are stored and the main screen opens. */
    @Test
    public void registeredUserLogsIn() {
        MainActivity main = run.logIn("demo", "demo123");

        assertNotNull(main);
        assertEquals("1", PrefUtils.getString(run.app, "UserId", ""));
        assertEquals("1", PrefUtils.getString(run.app, "UserLevel", ""));
        // The server gives no unlock key: the app keeps its placeholder.
        assertEquals("UNLOCK_KEY_PLACEHOLDER", PrefUtils.getString(run.app, "UnlockKey", ""));
    }

    /** The password-less login stays hidden, whether the screen comes from the splash or not. */
    @Test
    public void passwordLessLoginStaysHidden() {
        LoginActivity fromSplash = run.launch();
        assertEquals(View.GONE, fromSplash.findViewById(R.id.tv_nopwd_login).getVisibility());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class,
                new Intent(run.app, LoginActivity.class).putExtra("isSplashCome", "false")).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.tv_nopwd_login).getVisibility());
    }

    /** A wrong password shows the server's error translated; the next try asks for the image code first. */
    @Test
    public void wrongPasswordShowsErrorThenAsksForImageCode() {
        LoginActivity login = run.launch();
        type(login, R.id.et_login_name, "demo");
        type(login, R.id.et_login_pwd, "wrong");
        AppRun.click(login.findViewById(R.id.tv_login_click));
        AppRun.waitFor("the refusal", () -> "Incorrect user name or password".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_login_pwd, "demo123");
        AppRun.click(login.findViewById(R.id.tv_login_click));
        ((EditText) AppRun.inDialog(R.id.et_verifycode)).setText(Code.getInstance().getCode());
        AppRun.click(AppRun.inDialog(R.id.tv_verify_click));
        AppRun.nextStarted(login);
        assertTrue(login.isFinishing());
        assertEquals("1", PrefUtils.getString(run.app, "UserId", ""));
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }
}
