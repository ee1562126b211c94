/*
 * Checks what a user with UserLevel 2 is not shown: the drawer hides the formula-maker entry, and
 * the settings screen hides the data-management, shop and password rows while the
 * standard-settings row stays visible.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer and its settings: what a restricted user (UserLevel 2) is not shown. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * A new AppRun, and so a new server and store, for each test.
     */
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void restrictedUserSeesNoDataShopOrPasswordRows() {
        // The level is set on the server before login so the app receives it with the login.
        run.server.store().findUser("demo").UserLevel = 2;
        MainActivity main = run.logIn("demo", "demo123");
        assertFalse(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.slide_formula_maker_manage).isVisible());
        SettingActivity settings = AppRun.start(SettingActivity.class, AppRun.fromDrawer(main, R.id.slide_system_setting));
        assertEquals(View.GONE, settings.findViewById(R.id.tv_setting_datamanage).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_setting_shop).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_setting_modify_psw).getVisibility());
        // The standard row staying visible shows that rows are hidden one by one, not the whole
        // screen.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_setting_standard).getVisibility());
    }
}
