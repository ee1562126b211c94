/*
 * Checks the colour task screen reached from the Home entry. Its tabs list tasks by queue state,
 * and cancelling a task moves it from the waiting tab to the cancelled one. A second page loads
 * from the list footer and is dropped when another tab is chosen. The entry is hidden for a shop
 * whose ShopLogoType is not 2. Task rows are counted with AppRun.rows, and the first task row is
 * read as child 1 of the list.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.formula.Store;

@RunWith(RobolectricTestRunner.class)
public class ColorTaskActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Home "My colour task" → the waiting tasks → one cancelled → it is listed under cancelled. */
    @Test
    public void listsByStateAndCancels() {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.tv_color_task));
        ColorTaskActivity tasks = AppRun.start(ColorTaskActivity.class, AppRun.nextStarted(main));
        ListView rows = tasks.findViewById(R.id.listview_color_task);
        AppRun.waitFor("the waiting task", () -> AppRun.rows(rows) == 1);

        // Task rows start at child 1, so this taps the cancel icon of the only waiting task.
        AppRun.click(rows.getChildAt(1).findViewById(R.id.iv_delete_icon));
        // The cancel is confirmed through the commit button of the dialog it opens.
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        // With no waiting task left, the empty-state view shows.
        AppRun.waitFor("no waiting task", () -> tasks.findViewById(R.id.ll_data_empty).isShown());

        AppRun.click(tasks.findViewById(R.id.tv_state_color_cancel));
        AppRun.waitFor("the cancelled task", () -> AppRun.rows(rows) == 1);
        assertEquals("AU-475", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_remote_match_ytcode)).getText().toString());
    }

    /** Two pages of waiting tasks, the second loaded from the list's footer → the matched tab shows its first page. */
    @Test
    public void aTabAfterLoadingMoreShowsItsFirstPage() {
        // QueueStatus 0 is the state listed by the tab that opens first.
        Store.ColorTask waiting = Store.first(run.server.store().tasks, t -> t.QueueStatus == 0);
        Gson gson = new Gson();
        for (int i = 0; i < 20; i++) {
            // A Gson round trip makes an independent copy for each JobId. The 1 + 20 waiting tasks
            // are one more than the first page of 20.
            Store.ColorTask copy = gson.fromJson(gson.toJson(waiting), Store.ColorTask.class);
            copy.JobId = "JOB-1" + i;
            run.server.store().tasks.add(copy);
        }
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.tv_color_task));
        ColorTaskActivity tasks = AppRun.start(ColorTaskActivity.class, AppRun.nextStarted(main));
        ListView rows = tasks.findViewById(R.id.listview_color_task);
        AppRun.waitFor("the first page", () -> AppRun.rows(rows) == 20);
        // Scrolling near the end brings the footer into view; its first child is the load-more
        // control tapped below.
        rows.setSelection(rows.getCount() - 2);
        AppRun.waitFor("the list's footer in sight", () -> rows.getLastVisiblePosition() == rows.getCount() - 1);
        AppRun.click(((ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0));
        AppRun.waitFor("the second page", () -> AppRun.rows(rows) == 21);

        AppRun.click(tasks.findViewById(R.id.tv_state_had_color));
        // The matched tab must show one row even though 21 waiting rows were loaded, which shows
        // that paging started again from its first page.
        AppRun.waitFor("the matched task", () -> AppRun.rows(rows) == 1 && rows.isShown());
        assertEquals("AU-1G3", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_remote_match_ytcode)).getText().toString());
    }

    /** The entry shows only for shops whose ShopLogoType is 2. */
    @Test
    public void entryHiddenWithoutRemoteMatching() {
        // It is set before login so the main screen reads 1, not 2, when it builds the Home
        // entries.
        run.server.store().shop(1).ShopLogoType = 1;
        MainActivity main = run.logIn("demo", "demo123");
        assertFalse(main.findViewById(R.id.tv_color_task).isShown());
    }
}
