/*
 * Tests the on-site colour search screen through QueryOemActivityTest's helpers. These open the
 * screen from a Home entry and wait for the form, pick entries from lists, and run Search to read
 * the colour codes of the result list. Each test logs in on its own AppRun, which is stopped after
 * it.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QueryOnSiteActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Home → on-site colour; two colour groups find different colours. */
    @Test
    public void searchesByColourGroup() {
        MainActivity main = run.logIn("demo", "demo123");
        QueryOnSiteActivity query = QueryOemActivityTest.open(main, R.id.tv_color_onSite, QueryOnSiteActivity.class);
        View form = QueryOemActivityTest.root(query);
        // The colour group list is a plain name list, so pickName is used; Black alone matches one
        // colour.
        QueryOemActivityTest.pickName(form, R.id.fl_query_colorgroup_click, "Black");
        assertEquals(List.of("AU-218"), QueryOemActivityTest.search(query));

        // Picking White replaces Black without a reset, and the new search finds the two white
        // codes.
        QueryOemActivityTest.pickName(form, R.id.fl_query_colorgroup_click, "White");
        assertEquals(List.of("AU-040", "AU-2TW"), QueryOemActivityTest.search(query));
    }

    /** A maker picked again from the typed maker list clears the model chosen before. */
    @Test
    public void newMakerClearsModel() {
        MainActivity main = run.logIn("demo", "demo123");
        QueryOnSiteActivity query = QueryOemActivityTest.open(main, R.id.tv_color_onSite, QueryOnSiteActivity.class);
        View form = QueryOemActivityTest.root(query);
        QueryOemActivityTest.pickMaker(form, "Toyota");
        QueryOemActivityTest.pick(form, R.id.fl_query_auto_click, null, "Corolla");
        // Typing "Toy" narrows the maker list before Toyota is picked again; the model field is
        // then empty, and the search gives the three codes of the maker alone.
        QueryOemActivityTest.pickMaker(form, "Toy", "Toyota");
        assertEquals("", ((TextView) form.findViewById(R.id.tv_query_auto)).getText().toString());
        assertEquals(List.of("AU-040", "AU-218", "AU-2TW"), QueryOemActivityTest.search(query));
    }
}
