/*
 * Covers the message list: how it is reached from the main screen, reading and deleting messages
 * and the effect on Home's unread count, filtering by period and by type, and paging. The seed
 * holds three messages for the demo user, two of them unread; the paging test adds 110 more before
 * logging in. Rows are counted with AppRun.rows, while clicks and child views count the first data
 * row as 1.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.fragment.HomeFragment;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.formula.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /**
     * The title's message icon and Home's message row open the list → a message read (Home's unread
     * count drops after a refresh) → it is deleted → the next one is still unread and opens → a
     * period lists only its messages.
     */
    @Test
    public void readsAndDeletesMessages() {
        MainActivity main = run.logIn("demo", "demo123");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        TextView unread = home.getView().findViewById(R.id.tv_message_home_count);
        AppRun.waitFor("2 unread", () -> "2".contentEquals(unread.getText()));
        // The title icon is checked only for the intent it starts; the list itself is then built
        // from the intent started by Home's message row.
        AppRun.click(main.findViewById(R.id.iv_right02));
        assertEquals(MessageListActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());

        AppRun.click(home.getView().findViewById(R.id.rl_home_message_click));
        MessageListActivity list = AppRun.start(MessageListActivity.class, AppRun.nextStarted(main));
        ListView rows = list.findViewById(R.id.listview_message);
        AppRun.waitFor("3 messages", () -> AppRun.rows(rows) == 3);

        shadowOf(rows).performItemClick(1);
        MessageDetialActivity detail = AppRun.start(MessageDetialActivity.class, AppRun.nextStarted(list));
        TextView title = detail.findViewById(R.id.tv_message_detial_title);
        AppRun.waitFor("the message", () -> "Remote colour matching".contentEquals(title.getText()));
        // Home's count changes only on its own refresh, which is why onRefresh is called after
        // leaving the detail.
        detail.onBackPressed();
        home.onRefresh();
        AppRun.waitFor("1 unread", () -> "1".contentEquals(unread.getText()));

        // Deletes the message just read; the commit in the confirm dialog sends the delete, which
        // leaves two messages in the store.
        AppRun.click(rows.getChildAt(1).findViewById(R.id.iv_item_message_delete));
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        AppRun.waitFor("2 messages", () -> AppRun.rows(rows) == 2);
        assertEquals(2, run.server.store().messages.size());
        // The row now at child 1 shows its unread mark, and opening it shows the other unread seed
        // message.
        assertTrue(rows.getChildAt(1).findViewById(R.id.tv_message_read_state).isShown());
        shadowOf(rows).performItemClick(1);
        MessageDetialActivity next = AppRun.start(MessageDetialActivity.class, AppRun.nextStarted(list));
        TextView nextTitle = next.findViewById(R.id.tv_message_detial_title);
        AppRun.waitFor("the next message", () -> "New formulas for Toyota whites".contentEquals(nextTitle.getText()));

        // A one-month period that holds one seed message narrows the list to that single row.
        AppRun.pickDate(list.findViewById(R.id.tv_start_time), "2024-01-01");
        AppRun.pickDate(list.findViewById(R.id.tv_end_time), "2024-01-31");
        AppRun.click(list.findViewById(R.id.tv_query_search));
        AppRun.waitFor("January's message", () -> AppRun.rows(rows) == 1);
    }

    /** Pulling loads the next page; a failed page leaves the rows shown and loads on the next pull. */
    @Test
    public void loadsMorePagesAndOpensTheTappedOne() {
        // Each CreateDate falls on the same day at i/60 hours and i%60 minutes, so i = 75 gives
        // 01:15. The 110 times are therefore distinct and increasing, which fixes the sort order;
        // with the 3 seeds there are 113 messages.
        for (int i = 0; i < 110; i++) {
            Store.Message m = new Store.Message();
            m.Id = 100 + i;
            m.UserId = 1;
            m.Title = "Message " + i;
            m.CreateDate = String.format("2023-01-01 %02d:%02d:00", i / 60, i % 60);
            run.server.store().messages.add(m);
        }
        run.logIn("demo", "demo123");
        MessageListActivity list = AppRun.start(MessageListActivity.class, new Intent(run.app, MessageListActivity.class));
        ListView rows = list.findViewById(R.id.listview_message);
        // The first load shows 50 rows, so 50 is the page size the rest of the test relies on.
        AppRun.waitFor("the first page", () -> AppRun.rows(rows) == 50);

        // Pointing BaseUrl at a closed local port makes the next page fail. The test waits until
        // the client has no running call, then checks that the 50 rows are kept and still shown.
        String server = list.BaseUrl;
        list.BaseUrl = "http://127.0.0.1:1/";
        list.onLoadMore();
        AppRun.waitFor("the failed page", () -> list.client.dispatcher().runningCallsCount() == 0);
        AppRun.waitFor("the rows kept", () -> AppRun.rows(rows) == 50 && rows.isShown());
        // With BaseUrl restored, the next pull fetches page two rather than skipping it: 100 rows,
        // then the last 13 for 113.
        list.BaseUrl = server;
        list.onLoadMore();
        AppRun.waitFor("the second page", () -> AppRun.rows(rows) == 100);
        list.onLoadMore();
        AppRun.waitFor("the third page", () -> AppRun.rows(rows) == 113);

        // Newest first: the three seed messages of 2024, then Message 109 down to Message 0.
        rows.performItemClick(rows.getAdapter().getView(101, null, rows), 101, 0);
        MessageDetialActivity detail = AppRun.start(MessageDetialActivity.class, AppRun.nextStarted(list));
        TextView title = detail.findViewById(R.id.tv_message_detial_title);
        AppRun.waitFor("Message 12", () -> "Message 12".contentEquals(title.getText()));

        // Choosing the message type lists from the first page again.
        AppRun.click(list.findViewById(R.id.tv_message_query_type));
        ListView types = AppRun.inDialog(R.id.lv_text_list);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        AppRun.waitFor("the first page again", () -> AppRun.rows(rows) == 50);
    }
}
