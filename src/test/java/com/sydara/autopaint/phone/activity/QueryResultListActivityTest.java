/*
 * Tests the result list screen that searches open. The tests cover product tabs and sorting,
 * brand, source and formula source on the global list, paging with a small page size, and empty
 * results, colours without a formula and combined colours. Lists are checked through the codes
 * AppRun reads from their rows, waiting after each change because each one fetches anew.
 * toyotaResults and toyotaResultsFrom build the Toyota list that three of the four tests start
 * from.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.widget.HorizontalListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.formula.Store;

@RunWith(RobolectricTestRunner.class)
public class QueryResultListActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Another product, then by clicks and by version date; a row with a formula opens its detail. */
    @Test
    public void switchesProductSortsAndOpensDetail() {
        QueryResultListActivity list = toyotaResults();
        ListView rows = list.findViewById(R.id.listview_result);
        ((TabLayout) list.findViewById(R.id.tab_layout_product)).getTabAt(1).select();
        AppRun.waitFor("the waterborne colours", () -> AppRun.codes(rows).equals(List.of("AU-070", "AU-1G3")));
        // The click sort puts AU-1G3 first, and the version sort puts AU-070 first again.
        AppRun.click(list.findViewById(R.id.rl_click_rank));
        AppRun.waitFor("most clicked first", () -> AppRun.codes(rows).equals(List.of("AU-1G3", "AU-070")));
        AppRun.click(list.findViewById(R.id.rl_version_rank));
        AppRun.waitFor("newest first", () -> AppRun.codes(rows).equals(List.of("AU-070", "AU-1G3")));

        // The extras checked below tie position 2 to the AU-1G3 row, colour id 4, so this click
        // opens that colour's formula detail.
        shadowOf(rows).performItemClick(2);
        Intent detail = AppRun.nextStarted(list);
        assertEquals(ColorFormulaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("ColorId"));
        assertEquals("AU-1G3", detail.getStringExtra("InnerColorCode"));
    }

    /** The global list: another brand, another source and a formula source each change the result. */
    @Test
    public void switchesBrandSourceAndFormulaSource() {
        // The Home search for "white" gives the global list, which starts with two codes.
        QueryResultListActivity list = AppRun.searchHome(run.logIn("demo", "demo123"), "white");
        ListView rows = list.findViewById(R.id.listview_result);
        AppRun.waitFor("the white colours", () -> AppRun.codes(rows).equals(List.of("AU-040", "AU-2TW")));

        // Each pick reloads the list: Meridian Coatings gives MR-300 under the current source, and
        // North America then gives MR-040.
        QueryOemActivityTest.pickName(QueryOemActivityTest.root(list), R.id.tv_global_query_result_brand, "Meridian Coatings");
        AppRun.waitFor("Meridian's white in Europe", () -> AppRun.codes(rows).equals(List.of("MR-300")));
        QueryOemActivityTest.pickName(QueryOemActivityTest.root(list), R.id.tv_global_search_source, "North America");
        AppRun.waitFor("Meridian's white in North America", () -> AppRun.codes(rows).equals(List.of("MR-040")));
        HorizontalListView formulaSources = list.findViewById(R.id.lv_formulaSource);
        // Child 1 of the horizontal list is the second formula source; it has no formula for this
        // search, so the empty view shows.
        AppRun.click(formulaSources.getChildAt(1));
        AppRun.waitFor("no field formula", () -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    /** Load-more fetches the next page until the last one, then stops; a sort then starts again at the first page. */
    @Test
    public void pagesUntilTheLastPage() {
        // The page size is set on the server's user before login, so the app receives 2.
        run.server.store().findUser("demo").Settings.PageSize = 2;
        MainActivity main = run.logIn("demo", "demo123");
        // the page size comes with the My formula tab's init
        AppRun.click(main.findViewById(R.id.tv_formula_custom));
        // The search is run only once the stored "2" is in preferences, so the list uses it.
        AppRun.waitFor("the page size", () -> "2".equals(PrefUtils.getString(run.app, "PageSize", "")));
        QueryResultListActivity list = toyotaResultsFrom(AppRun.start(QueryOemActivity.class, new Intent()));
        ListView rows = list.findViewById(R.id.listview_result);
        // Three Toyota codes at two per page make a first page of two and a second page of one.
        assertEquals(List.of("AU-040", "AU-218"), AppRun.codes(rows));
        // The first load-more adds AU-2TW for three rows in all; the second finds no page left and
        // shows "No more", leaving the rows as they were.
        list.onLoadMore();
        AppRun.waitFor("the second page", () -> AppRun.codes(rows).size() == 3);
        list.onLoadMore();
        String noMore = UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_no_more", "No more");
        AppRun.waitFor("no more pages", () -> noMore.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("AU-040", "AU-218", "AU-2TW"), AppRun.codes(rows));
        // A new sort starts again from page one, so two rows remain.
        AppRun.click(list.findViewById(R.id.rl_click_rank));
        AppRun.waitFor("the first page by clicks", () -> AppRun.codes(rows).equals(List.of("AU-040", "AU-218")));
    }

    /** An empty result shows the no-result row; a colour without formula is reported, a combined one lists its parts. */
    @Test
    @SuppressWarnings("unchecked")
    public void reportsColoursWithoutFormula() {
        run.logIn("demo", "demo123");
        QueryOemActivity query = AppRun.start(QueryOemActivity.class, new Intent());
        QueryOemActivityTest.waitForInit(QueryOemActivityTest.root(query));
        // Volkswagen has no colours here, so the result list is empty.
        QueryOemActivityTest.pickMaker(QueryOemActivityTest.root(query), "Volkswagen");
        assertEquals(List.of(), QueryOemActivityTest.search(query));

        // The reset clears Volkswagen, so Toyota is picked on a clean form.
        QueryOemActivityTest.reset(QueryOemActivityTest.root(query));
        QueryResultListActivity list = toyotaResultsFrom(query);
        ListView rows = list.findViewById(R.id.listview_result);
        // The row at position 2 has no formula; clicking it sends a report, which the test reads
        // from the server's per-user state under NoFormulaReports, with AU-218 as the first
        // report's code.
        shadowOf(rows).performItemClick(2);
        Store.User demo = run.server.store().findUser("demo");
        AppRun.waitFor("the report", () -> run.server.store().stateOf(demo).get("NoFormulaReports") != null);
        assertEquals("AU-218", ((List<Map<String, String>>) run.server.store().stateOf(demo).get("NoFormulaReports")).get(0).get("InnerColorCode"));

        // Position 3 is a combined colour; it opens the combination list, which shows its parts
        // AU-040 and AU-LB9A.
        shadowOf(rows).performItemClick(3);
        QueryResultCombinationListActivity parts = AppRun.start(QueryResultCombinationListActivity.class, AppRun.nextStarted(list));
        ListView partRows = parts.findViewById(R.id.listview_result);
        AppRun.waitFor("the combined colours", () -> AppRun.codes(partRows).equals(List.of("AU-040", "AU-LB9A")));
    }

    private QueryResultListActivity toyotaResults() {
        MainActivity main = run.logIn("demo", "demo123");
        return toyotaResultsFrom(QueryOemActivityTest.open(main, R.id.tv_advance_query_click, QueryOemActivity.class));
    }

    /**
     * Waits for the form, picks Toyota, taps Search at a user's pace and starts the result list
     * from the sent intent, returning once codes show. It is static and takes any open search
     * screen, including one started without Home.
     */
    private static QueryResultListActivity toyotaResultsFrom(QueryOemActivity query) {
        QueryOemActivityTest.waitForInit(QueryOemActivityTest.root(query));
        QueryOemActivityTest.pickMaker(QueryOemActivityTest.root(query), "Toyota");
        QueryOemActivityTest.tap(query.findViewById(R.id.tv_query_search));
        QueryResultListActivity list = AppRun.start(QueryResultListActivity.class, AppRun.nextStarted(query));
        ListView rows = list.findViewById(R.id.listview_result);
        AppRun.waitFor("the Toyota colours", () -> !AppRun.codes(rows).isEmpty());
        return list;
    }
}
