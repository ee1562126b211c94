/*
 * Drives the colour collect screen under Robolectric against a simulated Topaz device started from
 * an AppRun. The first test goes from Home to the collect form and on to the device connect
 * screen, comes back with the device's jobs, picks one, and uploads once the form's checks pass.
 * The other two tests cover the form's reset and a recreate of the screen. Each test instance
 * builds its own AppRun and device in field initialisers, and stop() shuts the run down after
 * every test.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.fragment.TopazCollectFragment;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.VerifyCodeUtils;
import com.sydara.topaz.manage.FendadorTopaz;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import standin.topaz.TopazDevice;

/** A device job taken into the collect form, the shop's required fields and the captcha, the upload. */
@RunWith(RobolectricTestRunner.class)
public class OriginCollectActivityTest {
    private final AppRun run = new AppRun();
    /**
     * The device is started from the run while the instance is built, so it is up before login;
     * JUnit makes a fresh instance per test, so each test gets its own device.
     */
    private final TopazDevice device = run.startTopazDevice();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void uploadsAMeasuredJobWithTheRequiredFields() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.tv_origin_collect_click));
        OriginCollectActivity collect = AppRun.start(OriginCollectActivity.class, AppRun.nextStarted(main));
        // The shop requires the maker, the model and the colour code: only their stars show.
        int[] stars = {R.id.star_mrf, R.id.star_model, R.id.star_colorcard, R.id.star_des, R.id.star_brand, R.id.star_contact};
        // For i from 0 to 2 (maker, model, colour card) the star must be shown, and for 3 to 5 it
        // must be hidden; isShown is also false when a parent is hidden, so this checks what the
        // user actually sees.
        for (int i = 0; i < stars.length; i++) {
            assertEquals(i < 3, collect.findViewById(stars[i]).isShown());
        }
        AppRun.click(collect.findViewById(R.id.tv_get_light));
        // The collect screen only sends an intent; the test starts the connect screen from that
        // intent by hand.
        TopazConnectActivity connect = AppRun.start(TopazConnectActivity.class, AppRun.nextStarted(collect));

        // Behind the unlock: the connect screen's own download of the jobs, over the app's client.
        assertTrue(FendadorTopaz.getInstance().connect(device.getHost()).isSuccess());
        // getDeclaredMethod finds the method on TopazConnectActivity whatever its access, and
        // setAccessible lets the call through; it is invoked on the connect screen's own instance
        // with the device's host.
        Method download = TopazConnectActivity.class.getDeclaredMethod("getConnectJobList", String.class);
        download.setAccessible(true);
        download.invoke(connect, device.getHost());
        // The connect screen finishing marks that it has passed the jobs back, so the collect form
        // is read only after that.
        AppRun.waitFor("the jobs handed to the collect form", connect::isFinishing);

        AppRun.click(collect.findViewById(R.id.fl_click_collect_light));
        // Tapping the light field opens a dialog whose list holds the device's jobs, four of them
        // here.
        ListView jobs = ShadowDialog.getLatestDialog().findViewById(R.id.lv_text_list);
        assertEquals(4, jobs.getAdapter().getCount());
        // Position 2 with id 2 picks the third job; the row view is built from the adapter so that
        // the click has a view to pass.
        jobs.performItemClick(jobs.getAdapter().getView(2, null, jobs), 2, 2);
        TextView lightness = collect.findViewById(R.id.tv_upload_L);
        // The form fills in the job's values asynchronously, so the test waits until the L line
        // starts with "L: 4", a lightness in the forties.
        AppRun.waitFor("the job's 45 degree colour", () -> lightness.getText().toString().startsWith("L: 4"));

        ((EditText) collect.findViewById(R.id.et_collect_value_maker)).setText("Toyota");
        // With only the maker filled, the upload stops at the model and shows that message, looked
        // up through the translation with the fallback given.
        AppRun.click(collect.findViewById(R.id.tv_collect_upload));
        assertEquals(UICommUtility.LanguageTranslateInfo("VP000142", "pls input model"), ShadowToast.getTextOfLatestToast());
        ((EditText) collect.findViewById(R.id.et_collect_value_auto)).setText("Camry");
        ((EditText) collect.findViewById(R.id.et_collect_value_colorcode)).setText("1G3");
        ((EditText) collect.findViewById(R.id.et_verifycode)).setText(VerifyCodeUtils.getInstance().getCode());
        // The captcha field above holds VerifyCodeUtils' current code, so this second tap passes
        // every check the first one failed.
        AppRun.click(collect.findViewById(R.id.tv_collect_upload));
        String uploaded = UICommUtility.LanguageTranslateInfo("CORVAL0", "OK");
        // The upload is asynchronous; success shows as the translated CORVAL0 text in the latest
        // toast.
        AppRun.waitFor("the upload", () -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** After a reset the brand chosen before can be chosen again. */
    @Test
    public void resetFormTakesTheSameBrandAgain() {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.tv_origin_collect_click));
        OriginCollectActivity collect = AppRun.start(OriginCollectActivity.class, AppRun.nextStarted(main));
        // The decor view is the window's root, so every field of the form can be found from this
        // one view.
        View form = QueryOemActivityTest.root(collect);
        // Tapping the brand field opens a dialog with the brand list; the test waits for entries
        // and picks the first, Aurora Refinish.
        ListView brands = QueryOemActivityTest.open(form.findViewById(R.id.et_collect_value_carnum), R.id.lv_text_list)
                .findViewById(R.id.lv_text_list);
        AppRun.waitFor("the brands", () -> brands.getAdapter().getCount() > 0);
        QueryOemActivityTest.tapItem(brands, 0);
        TextView brand = collect.findViewById(R.id.et_collect_value_carnum);
        assertEquals("Aurora Refinish", brand.getText().toString());
        // After the reset, pickName asserts that Aurora Refinish is in the list again and picks
        // it, so the field shows it once more.
        AppRun.click(collect.findViewById(R.id.tv_query_reset));
        QueryOemActivityTest.pickName(form, R.id.et_collect_value_carnum, "Aurora Refinish");
        assertEquals("Aurora Refinish", brand.getText().toString());
    }

    @Test
    public void turningThePhoneKeepsOneCollectForm() {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.tv_origin_collect_click));
        // setup() runs the lifecycle up to resume, and recreate() tears the activity down and
        // builds it again as a rotation does, keeping its saved state.
        OriginCollectActivity collect = Robolectric.buildActivity(OriginCollectActivity.class, AppRun.nextStarted(main))
                .setup().recreate().get();
        // Idling the main looper runs the posted work, such as fragment transactions, before the
        // fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // A fragment restored from saved state plus another added again on create would make this
        // count 2.
        assertEquals(1, collect.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopazCollectFragment).count());
    }
}
