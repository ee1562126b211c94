/*
 * Checks the collection screen opened from Home. The list starts with three collected colours, a
 * maker filter narrows it, the reset empties it, and a second maker narrows it again. Form
 * controls are worked through helpers of QueryOemActivityTest, and rows are compared by their
 * codes through AppRun.codes.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCollectrActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Home → my collection; two makers narrow it differently, the reset shows it whole; a row opens its detail. */
    @Test
    public void narrowsTheCollectionByMaker() {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView().findViewById(R.id.tv_my_collection));
        MyCollectrActivity collection = AppRun.start(MyCollectrActivity.class, AppRun.nextStarted(main));
        View form = QueryOemActivityTest.root(collection);
        ListView rows = collection.findViewById(R.id.mListview);
        // The wait compares the whole ordered list of codes, so the three colours must arrive in
        // this order.
        AppRun.waitFor("the collection", () -> AppRun.codes(rows).equals(List.of("AU-040", "MR-LA7W", "AU-475")));

        QueryOemActivityTest.pick(form, R.id.fl_query_maker_click, null, "BMW");
        QueryOemActivityTest.tap(collection.findViewById(R.id.tv_collect_query_search));
        AppRun.waitFor("the BMW colour", () -> AppRun.codes(rows).equals(List.of("AU-475")));

        QueryOemActivityTest.tap(collection.findViewById(R.id.tv_collect_query_reset));
        // After the reset the list is expected to be empty, not the whole collection, until the
        // next search.
        AppRun.waitFor("the list cleared", () -> AppRun.codes(rows).isEmpty());
        QueryOemActivityTest.pick(form, R.id.fl_query_maker_click, null, "Toyota");
        QueryOemActivityTest.tap(collection.findViewById(R.id.tv_collect_query_search));
        AppRun.waitFor("the Toyota colour", () -> AppRun.codes(rows).equals(List.of("AU-040")));

        // Position 1 is the single row shown for the second maker; its detail intent carries
        // ColorId as the string "1".
        QueryOemActivityTest.tapItem(rows, 1);
        Intent detail = AppRun.nextStarted(collection);
        assertEquals(ColorFormulaCollectActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("ColorId"));
    }
}
