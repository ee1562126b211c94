/*
 * Checks that a new port in the network settings moves the app to a second FormulaServer. A second
 * server is started, the port field is set to its port and saved. The test expects a restart
 * through SplashActivity and the stored proxy port to be the new one. A login through the
 * restarted screens must then reach the second server, seen by its LastLoginTime being set.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.sydara.autopaint.config.NetworkSetting;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.formula.FormulaServer;

/** The network settings, from the drawer's settings: the app starts again at the new address. */
@RunWith(RobolectricTestRunner.class)
public class SetttingNetActivityTest {
    private final AppRun run = new AppRun();
    /**
     * The second server, started inside the test and stopped with the run.
     */
    private FormulaServer other;

    @After
    public void stop() {
        run.stop();
        // other is still null if the test failed before starting it.
        if (other != null) {
            other.stop();
        }
    }

    @Test
    public void theNextLoginGoesToTheNewAddress() throws Exception {
        other = FormulaServer.start(0);
        // Cleared so the last check only passes if the login reaches this server.
        other.store().findUser("demo").LastLoginTime = null;
        MainActivity main = run.logIn("demo", "demo123");
        SettingActivity settings = AppRun.start(SettingActivity.class, AppRun.fromDrawer(main, R.id.slide_system_setting));
        AppRun.click(settings.findViewById(R.id.tv_setting_net));
        SetttingNetActivity net = AppRun.start(SetttingNetActivity.class, AppRun.nextStarted(settings));
        EditText port = net.findViewById(R.id.et_host_port);
        assertEquals("http://127.0.0.1", ((EditText) net.findViewById(R.id.et_host_path)).getText().toString());
        // Before the change the port field shows run.server's port.
        assertEquals(String.valueOf(run.server.getPort()), port.getText().toString());

        port.setText(String.valueOf(other.getPort()));
        AppRun.click(net.findViewById(R.id.iv_right01));
        Intent restart = AppRun.nextStarted(net);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Dropping the cached instance makes the check read the port through a new one.
        NetworkSetting.releaseInstance();
        assertEquals(String.valueOf(other.getPort()), NetworkSetting.Instance(run.app).getProxy_ProxyPort());

        SplashActivity splash = AppRun.start(SplashActivity.class, restart);
        LoginActivity login = AppRun.start(LoginActivity.class, AppRun.nextStarted(splash));
        AppRun.submitLogin(login, "demo", "demo123");
        // A login at this server sets its user's LastLoginTime.
        assertNotNull("logged in at the new address", other.store().findUser("demo").LastLoginTime);
    }
}
