/*
 * Exercises the home tab of the main screen after login. It covers the banners, the menu grid, the
 * unread count and the shop name, then the global search and its history, and then a screen turn
 * on the fleet tab. Each test finds the HomeFragment by tag through home(). The tests poll the
 * adapters, because the server's answers arrive after the views are laid out. Searches go through
 * AppRun.searchHome, which returns the result list screen.
 */
package com.sydara.autopaint.phone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.activity.AdDetialActivity;
import com.sydara.autopaint.phone.activity.MainActivity;
import com.sydara.autopaint.phone.activity.QueryOemActivity;
import com.sydara.autopaint.phone.activity.QueryResultListActivity;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.widget.BannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Banners open their pages, the server's menu grid opens its screens, unread count and shop info. */
    @Test
    public void showsBannersMenuAndShopInfo() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        View home = home(main).getView();
        // The BannerView's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((BannerView) home.findViewById(R.id.BannerView)).getChildAt(0);
        AppRun.waitFor("two banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Pages are created only once the pager lays them out, so clicking earlier would find no
        // child.
        AppRun.waitFor("a banner page", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent advert = AppRun.nextStarted(main);
        assertEquals(AdDetialActivity.class.getName(), advert.getComponent().getClassName());
        // Only the end of the URL is checked, since its start depends on the address the files are
        // served from.
        assertTrue(advert.getStringExtra("url").endsWith("/files/ads/offer1.html"));

        GridView menu = home.findViewById(R.id.gview);
        // seven server entries and the user's own "Personalise"
        AppRun.waitFor("the menu grid", () -> menu.getAdapter() != null && menu.getAdapter().getCount() == 8);
        // The first menu entry opens the OEM colour query.
        shadowOf(menu).performItemClick(0);
        assertEquals(QueryOemActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());

        TextView unread = home.findViewById(R.id.tv_message_home_count);
        // The count badge must be visible and show the server's two unread messages.
        AppRun.waitFor("the unread count", () -> unread.getVisibility() == View.VISIBLE && "2".contentEquals(unread.getText()));
        // The shop name is stored in the app-wide settings, where the test reads it back.
        AppRun.waitFor("the shop kept for labels",
                () -> "Demo Paint Shop".equals(ApplicationSetting.Instance(run.app).getGeneral_Shop_Infomation_Name()));
    }

    /** Two keywords find different colours; both are kept in the search history. */
    @Test
    public void globalSearchFindsByKeyword() {
        MainActivity main = run.logIn("demo", "demo123");
        View home = home(main).getView();
        GridView menu = home.findViewById(R.id.gview);
        // The grid is waited for first, so the final count check compares against a grid that has
        // already loaded.
        AppRun.waitFor("the menu grid", () -> menu.getAdapter() != null);
        QueryResultListActivity list = AppRun.searchHome(main, "white");
        ListView rows = list.findViewById(R.id.listview_result);
        // Both codes must appear, in this order.
        AppRun.waitFor("the white colours", () -> AppRun.codes(rows).equals(List.of("AU-040", "AU-2TW")));

        ((EditText) list.findViewById(R.id.et_search_value)).setText("black");
        AppRun.click(list.findViewById(R.id.tv_query_search));
        AppRun.waitFor("the black colour", () -> AppRun.codes(rows).equals(List.of("AU-218")));
        ListView history = home.findViewById(R.id.lv_search_history);
        AppRun.waitFor("both keywords in Home's history", () -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        // The newest keyword is listed first.
        assertEquals("black", history.getAdapter().getItem(0));
        // the search answer refreshes Home's menu grid, which keeps its eight entries
        assertEquals(8, menu.getAdapter().getCount());
    }

    /** Searching a kept keyword again keeps the longer keywords that begin with it. */
    @Test
    public void searchingAKeywordAgainKeepsTheOthers() {
        MainActivity main = run.logIn("demo", "demo123");
        GridView menu = home(main).getView().findViewById(R.id.gview);
        AppRun.waitFor("the menu grid", () -> menu.getAdapter() != null);
        // Trace: after "white" the history is [white]. After "whi" it is [whi, white]. The
        // repeated "whi" adds nothing. After "black" it is [black, whi, white]: three entries, and
        // "white" survives even though it begins with "whi".
        for (String text : List.of("white", "whi", "whi", "black")) {
            AppRun.searchHome(main, text);
        }
        // The fragment is looked up again by tag after the searches.
        ListView history = home(main).getView().findViewById(R.id.lv_search_history);
        assertEquals(3, history.getAdapter().getCount());
        assertEquals("whi", history.getAdapter().getItem(1));
        assertEquals("white", history.getAdapter().getItem(2));
    }

    /** Turning the phone on the fleet tab: the screen comes back on one Home, and the fleet tab opens again once. */
    @Test
    public void turningThePhoneKeepsOneHome() {
        // Built through a controller so that recreate() can stand in for turning the phone.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                AppRun.submitLogin(run.launch(), "demo", "demo123")).setup();
        // Home's menu answer is let in first: a reply that reaches the Home left behind by the turn
        // finds it without an activity.
        GridView menu = home(screen.get()).getView().findViewById(R.id.gview);
        AppRun.waitFor("the menu grid", () -> menu.getAdapter() != null);
        AppRun.click(screen.get().findViewById(R.id.tv_formula_check));
        // recreate() destroys and rebuilds the activity, and its fragments are restored from the
        // saved state.
        MainActivity main = screen.recreate().get();
        // Idling runs the restored fragment transactions and any pending replies before the counts
        // are taken.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one HomeFragment is expected; a second one would mean the restore and the new
        // activity each added one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        // Home is shown after the turn, even though the fleet tab was open before it.
        assertFalse(home(main).isHidden());
        AppRun.click(main.findViewById(R.id.tv_formula_check));
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on the fleet tab must leave exactly one visible FleetFormulaFragment.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FleetFormulaFragment && !f.isHidden()).count());
    }

    static HomeFragment home(MainActivity main) {
        // Returns null when no fragment has this tag, and the cast then passes null through.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }
}
