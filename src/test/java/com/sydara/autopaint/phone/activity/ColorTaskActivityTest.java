package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        AppRun.click(rows.getChildAt(1).findViewById(R.id.iv_delete_icon));
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        AppRun.waitFor("no waiting task", () -> tasks.findViewById(R.id.ll_data_empty).isShown());

        AppRun.click(tasks.findViewById(R.id.tv_state_color_cancel));
        AppRun.waitFor("the cancelled task", () -> AppRun.rows(rows) == 1);
        assertEquals("AU-475", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_remote_match_ytcode)).getText().toString());
    }

    /** The entry shows only for shops whose ShopLogoType is 2. */
    @Test
    public void entryHiddenWithoutRemoteMatching() {
        run.server.store().shop(1).ShopLogoType = 1;
        MainActivity main = run.logIn("demo", "demo123");
        assertFalse(main.findViewById(R.id.tv_color_task).isShown());
    }
}
