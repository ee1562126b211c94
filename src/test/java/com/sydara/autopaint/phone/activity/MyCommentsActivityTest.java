/*
 * Checks "My comments", opened from Home, where the seed holds one comment for the demo user.
 * Period searches show or hide that comment, its picture loads small and large, and it can be
 * deleted. Another test adds a comment with no formula result, to check that a reused row view
 * shows no stale result. A third test checks that the entry is hidden when the shop's OpenComment
 * is "0".
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.formula.Store;

@RunWith(RobolectricTestRunner.class)
public class MyCommentsActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Home "My comments" → a period lists only its comments → the list with its picture → the picture large → the comment deleted. */
    @Test
    public void listsViewsAndDeletesComments() {
        MyCommentsActivity comments = openWithTheComment();
        ListView rows = comments.findViewById(R.id.listview_comment);
        search(comments, "2024-03-01", "2024-03-31");
        // tv_empty being shown is what tells an empty result apart from a list that has not loaded
        // yet.
        AppRun.waitFor("none in March", () -> comments.findViewById(R.id.tv_empty).isShown());
        search(comments, "2024-02-01", "2024-02-29");
        AppRun.waitFor("February's comment", () -> rows.isShown() && AppRun.rows(rows) == 1);
        View row = rows.getChildAt(1);
        ImageView picture = row.findViewById(R.id.iv_comment_pic);
        // The picture loads asynchronously, so the wait is on a drawable being set rather than on
        // the row.
        AppRun.waitFor("its picture", () -> picture.getDrawable() != null);

        AppRun.click(picture);
        ImageView large = AppRun.inDialog(R.id.iv_big_image);
        AppRun.waitFor("the large picture", () -> large.getDrawable() != null);
        // The large picture is closed before the same row is used again.
        AppRun.click(AppRun.inDialog(R.id.iv_bg_back));

        AppRun.click(row.findViewById(R.id.iv_share_comment_delete));
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        // Deleting the only comment empties both the screen and the store.
        AppRun.waitFor("the list empty", () -> comments.findViewById(R.id.tv_empty).isShown());
        assertTrue(run.server.store().comments.isEmpty());
    }

    /** A comment stored with no formula result (0) shows none, not the result its reused row showed. */
    @Test
    public void showsNoResultForACommentWithoutOne() {
        MyCommentsActivity comments = openWithTheComment();
        ListView rows = comments.findViewById(R.id.listview_comment);
        // No formula result is set, so the field keeps its default of 0; the later time puts this
        // comment first in the list.
        Store.Comment unset = new Store.Comment();
        unset.Id = "C0002";
        unset.UserId = 1;
        unset.ShopId = 1;
        unset.Content = "Matched.";
        unset.Time = "2024-02-20 10:00:00";
        // It is added after the screen opened, so only the next search shows it.
        run.server.store().comments.add(unset);
        search(comments, "2024-02-01", "2024-02-29");
        AppRun.waitFor("both, the new one first", () -> AppRun.rows(rows) == 2
                && "Matched.".contentEquals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_comment_content)).getText()));
        // The result label of the new first row must be empty, not text left over from the seed
        // comment whose view it may reuse.
        assertEquals("", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_formula_result_state)).getText().toString());
    }

    /** Logs in and opens "My comments" from Home, with the seed's comment listed. */
    private MyCommentsActivity openWithTheComment() {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.tv_pinglun_click));
        MyCommentsActivity comments = AppRun.start(MyCommentsActivity.class, AppRun.nextStarted(main));
        ListView rows = comments.findViewById(R.id.listview_comment);
        AppRun.waitFor("the comment", () -> AppRun.rows(rows) == 1);
        return comments;
    }

    private static void search(MyCommentsActivity comments, String start, String end) {
        AppRun.pickDate(comments.findViewById(R.id.tv_start_time), start);
        AppRun.pickDate(comments.findViewById(R.id.tv_end_time), end);
        AppRun.click(comments.findViewById(R.id.tv_query_search));
    }

    /** The entry shows only when the login answer opens comments. */
    @Test
    public void entryHiddenWhenCommentsClosed() {
        // Set before login, because the entry's visibility follows the login answer.
        run.server.store().shop(1).OpenComment = "0";
        MainActivity main = run.logIn("demo", "demo123");
        assertFalse(main.findViewById(R.id.tv_pinglun_click).isShown());
    }
}
