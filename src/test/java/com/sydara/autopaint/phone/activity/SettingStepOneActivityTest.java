/*
 * Walks the guide the first login opens. Clearing LastLoginTime on the server makes the login lead
 * to SettingStepOneActivity instead of the main screen. The test unticks the first of three brand
 * groups and moves on. It then checks that the server holds brand ids 2 and 3, that the general
 * settings show the brand, and that committing opens MainActivity and stores isFirstLogin as
 * false.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.formula.Store;

/** The first-use guide the first login opens: brands, then the general settings, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingStepOneActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void firstLoginChoosesTheBrandsThenTheGeneralSettings() {
        // Without a last login time the server treats this login as the first.
        run.server.store().findUser("demo").LastLoginTime = null;
        Intent guide = AppRun.submitLogin(run.launch(), "demo", "demo123");
        assertEquals(SettingStepOneActivity.class.getName(), guide.getComponent().getClassName());

        SettingStepOneActivity stepOne = AppRun.start(SettingStepOneActivity.class, guide);
        // No way back from the first login's guide: the back button shows no image and does nothing.
        AppRun.click(stepOne.findViewById(R.id.title_back));
        assertFalse(stepOne.isFinishing());
        ExpandableListView brands = stepOne.findViewById(R.id.id_elv_listview);
        // The brands load after the screen opens; three groups are expected.
        AppRun.waitFor("the brands", () -> brands.getExpandableListAdapter() != null
                && brands.getExpandableListAdapter().getGroupCount() == 3);
        // The group's checkbox is the first child of group 0's view.
        CompoundButton first = (CompoundButton) ((ViewGroup) brands.getExpandableListAdapter()
                .getGroupView(0, true, null, brands)).getChildAt(0);
        // Every brand starts ticked, so one click unticks the first.
        assertTrue(first.isChecked());
        first.performClick();
        AppRun.click(stepOne.findViewById(R.id.tv_setting_next));

        SetttingStandardActivity standard = AppRun.start(SetttingStandardActivity.class, AppRun.nextStarted(stepOne));
        Store.User user = run.server.store().findUser("demo");
        // The server must now hold exactly 2 and 3, in that order.
        assertEquals(Arrays.asList(2, 3), user.BrandIds);
        TextView brand = standard.findViewById(R.id.tv_setting_brand);
        // The general settings fill in after opening, so the test waits for the brand text.
        AppRun.waitFor("the general settings", () -> brand.getText().length() > 0);
        assertEquals("Meridian Coatings", brand.getText().toString());
        AppRun.click(standard.findViewById(R.id.tv_commit));
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(standard).getComponent().getClassName());
        // The default passed is true, so false can only come from the app having written it.
        assertFalse(PrefUtils.getBoolean(run.app, "isFirstLogin", true));
    }
}
