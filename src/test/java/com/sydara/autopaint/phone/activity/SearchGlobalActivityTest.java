/*
 * Opens the global search from the drawer's settings and checks its hot words against the server's
 * click counts. The first hot word must be the standard code of the non-custom formula with the
 * most Clicks, and tapping it must copy that code into the search box.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.Comparator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.formula.Store;

/** The settings search, from the drawer's settings: hot search words, a tap fills the search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchGlobalActivityTest {
    /**
     * A new AppRun, and so a new server and store, for each test.
     */
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void showsTheMostLookedUpColourCodes() {
        MainActivity main = run.logIn("demo", "demo123");
        SettingActivity settings = AppRun.start(SettingActivity.class, AppRun.fromDrawer(main, R.id.slide_system_setting));
        AppRun.click(settings.findViewById(R.id.tv_setting_search));
        SearchGlobalActivity search = AppRun.start(SearchGlobalActivity.class, AppRun.nextStarted(settings));
        ViewGroup hot = search.findViewById(R.id.list_hot);
        // The hot words arrive after the screen opens, so the test waits for at least one.
        AppRun.waitFor("the hot search words", () -> hot.getChildCount() > 0);

        // Custom formulas are left out; get() throws if the store holds no other formula.
        Store.Formula mostClicked = run.server.store().formulas.stream()
                .filter(f -> !"custom".equals(f.FormulaType)).max(Comparator.comparingInt(f -> f.Clicks)).get();
        TextView top = (TextView) hot.getChildAt(0);
        assertEquals(mostClicked.StandardCode, top.getText().toString());
        // Tapping the word must fill et_search with exactly that code.
        AppRun.click(top);
        assertEquals(mostClicked.StandardCode, ((EditText) search.findViewById(R.id.et_search)).getText().toString());
    }
}
