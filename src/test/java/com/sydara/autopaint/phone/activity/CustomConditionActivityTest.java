/*
 * Walks the home-menu personalisation through to the server. The last grid entry opens the editor,
 * the first row is moved one place down and then hidden, and saving sends the menu to the server.
 * The server's stored menu is then checked for order and visibility, and a fresh main screen must
 * show one grid entry fewer.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.formula.Store;

/**
 * Personalising the home menu grid from its last entry. The grid holds the seven entries of
 * the server's menu and the "Personalise" entry the Home screen adds.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomConditionActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void hidesAMenuEntryThatTheHomeGridThenLeavesOut() {
        MainActivity main = run.logIn("demo", "demo123");
        GridView grid = main.findViewById(R.id.gview);
        AppRun.waitFor("the home menu", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8);
        // Child 7 is the eighth entry, the Personalise one that Home adds.
        AppRun.click(grid.getChildAt(7));
        CustomConditionActivity screen = AppRun.start(CustomConditionActivity.class, AppRun.nextStarted(main));

        ListView shown = screen.findViewById(R.id.lv_custom_change);
        // The editor lists only the seven entries from the server, without Personalise.
        assertEquals(7, shown.getAdapter().getCount());
        // OEM query moves below Standard query, then goes hidden.
        AppRun.waitFor("the rows", () -> shown.getChildCount() > 1);
        AppRun.click(shown.getChildAt(0));
        // Tapping a row selects it and shows its arrows; the down arrow is clicked only once it is
        // visible.
        AppRun.waitFor("the chosen row's arrows", () -> shown.getChildAt(0).findViewById(R.id.iv_item_down).isShown());
        AppRun.click(shown.getChildAt(0).findViewById(R.id.iv_item_down));
        // After the move the row sits at child 1, where its up arrow shows.
        AppRun.waitFor("the row moved down", () -> shown.getChildAt(1).findViewById(R.id.iv_item_up).isShown());
        AppRun.click(shown.getChildAt(1).findViewById(R.id.iv_eye));
        // Hiding the row takes it out of the editor's list, 7 → 6.
        assertEquals(6, shown.getAdapter().getCount());
        AppRun.click(screen.findViewById(R.id.title_rightTv));
        AppRun.waitFor("the menu saved", screen::isFinishing);

        List<Store.MenuItem> menu = run.server.store().findUser("demo").DefaultMenu;
        assertEquals("StandardSearch", menu.get(0).Code);
        // The hidden entry is stored last, at index 6, with IsShow 0.
        assertEquals("OemSearch", menu.get(6).Code);
        assertEquals(0, menu.get(6).IsShow);
        MainActivity next = AppRun.start(MainActivity.class, new Intent(main, MainActivity.class));
        GridView nextGrid = next.findViewById(R.id.gview);
        // The saved menu leaves six visible entries, plus Personalise, which makes 7.
        AppRun.waitFor("the personalised home menu", () -> nextGrid.getAdapter() != null && nextGrid.getAdapter().getCount() == 7);
    }
}
