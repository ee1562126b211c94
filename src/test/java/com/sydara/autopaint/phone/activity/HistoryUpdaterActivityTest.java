/*
 * Logs in as the demo user, opens the update history from the home fragment and searches two date
 * ranges. After each search it waits until the list shows exactly the expected colour codes in
 * order. The search helper sets both dates through their dialogs before tapping search, so each
 * search replaces the earlier range. Tapping a row must start the colour formula screen with that
 * row's code as "InnerColorCode".
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Native graphics, as the start command runs: the date dialog's spinners then stand month, day, year (en-US). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HistoryUpdaterActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Home → update history; two date ranges list different updates, newest first; a row opens its detail. */
    @Test
    public void listsUpdatesOfADateRange() {
        MainActivity main = run.logIn("demo", "demo123");
        // The home tab is reached through its fragment tag, so it must already be attached to the
        // main screen.
        AppRun.click(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView().findViewById(R.id.tv_update_history_click));
        HistoryUpdaterActivity history = AppRun.start(HistoryUpdaterActivity.class, AppRun.nextStarted(main));
        ListView rows = history.findViewById(R.id.listview_history);
        search(history, "2021-01-01", "2021-12-31");
        // Comparing whole ordered lists checks both which updates are in the range and their
        // newest-first order.
        AppRun.waitFor("the 2021 updates", () -> AppRun.codes(rows).equals(List.of("MR-3R3", "MR-PQ")));
        search(history, "2023-06-01", "2023-12-31");
        AppRun.waitFor("the late 2023 updates",
                () -> AppRun.codes(rows).equals(List.of("SV-FLTB02", "AU-LC9X", "AU-475", "AU-070")));

        // Position 3 gives "AU-475", the third code, because the list's position 0 is a header row
        // ahead of the codes.
        shadowOf(rows).performItemClick(3);
        Intent detail = AppRun.nextStarted(history);
        assertEquals(ColorFormulaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("AU-475", detail.getStringExtra("InnerColorCode"));
    }

    private static void search(HistoryUpdaterActivity history, String start, String end) {
        AppRun.pickDate(history.findViewById(R.id.tv_history_start_time), start);
        AppRun.pickDate(history.findViewById(R.id.tv_history_end_time), end);
        AppRun.click(history.findViewById(R.id.tv_history_search));
    }
}
