/*
 * Tests the customer screen opened from the main screen's drawer against the server's customer
 * store: adding with validation, editing, deleting and paging. open logs in and waits until the
 * list shows a given number of rows. That number is two demo customers plus any the test put in
 * the store first. rowMenu, also used by the formula makers' test, opens a row's pop-up menu and
 * taps one of its entries. After each action the tests wait on a toast, on the store or on the row
 * count, since server answers arrive later.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.formula.Store;

/** The shop's customers, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCustomerActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void addsACustomerAndRefusesAnEmptyOrTakenName() {
        // The demo shop starts with two customers.
        ManagerCustomerActivity screen = open(2);
        ListView list = screen.findViewById(R.id.listview_customer);
        AppRun.click(screen.findViewById(R.id.iv_right01));
        EditText name = AppRun.inDialog(R.id.et_edit_single_customer_name);

        // Checked with no waiting: the empty-name toast shows at once.
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        assertEquals(UICommUtility.LanguageTranslateInfo("VP000016", "Name cannot be empty"), ShadowToast.getTextOfLatestToast());

        // A name the server refuses as taken.
        name.setText("lee bodywork");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        String taken = UICommUtility.LanguageTranslateInfo("VP000014", "Submit failed");
        AppRun.waitFor("the name refused", () -> taken.equals(ShadowToast.getTextOfLatestToast()));
        // Still two customers, so the refused name added nothing.
        assertEquals(2, run.server.store().customers.size());

        name.setText("Harbour Motors");
        ((EditText) AppRun.inDialog(R.id.et_edit_single_customer_rate)).setText("90");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        AppRun.waitFor("the new customer listed", () -> AppRun.rows(list) == 3);
        Store.Customer added = Store.first(run.server.store().customers, c -> "Harbour Motors".equals(c.CustomerName));
        assertNotNull(added);
        assertEquals(0.9, added.Discount, 1e-9);
    }

    @Test
    public void editsACustomerAndDeletesOneNoFormulaNames() {
        // With ShopId 1 the spare customer is listed with the demo shop's two, giving three rows.
        // It is the one whose delete is expected to succeed below.
        Store.Customer spare = new Store.Customer();
        spare.CustomerId = 900;
        spare.ShopId = 1;
        spare.CustomerName = "Spare Garage";
        run.server.store().customers.add(spare);
        ListView list = open(3).findViewById(R.id.listview_customer);

        rowMenu(list, 0, R.id.ll_maker_edit);
        ((EditText) AppRun.inDialog(R.id.et_edit_single_city)).setText("Lakeside");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        AppRun.waitFor("the city saved", () -> "Lakeside".equals(run.server.store().customers.get(0).City));
        // List child 1 is row 0, because child 0 is the header.
        AppRun.waitFor("the list reloaded", () -> "Lakeside".equals(
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_customer_city)).getText().toString()));

        // Deleting row 0 is refused as the customer is in use, so the store still holds all three.
        rowMenu(list, 0, R.id.ll_maker_delete);
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        String inUse = UICommUtility.LanguageTranslateInfo("NV0000014", "Delete failed，the customer is using");
        AppRun.waitFor("the delete refused", () -> inUse.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, run.server.store().customers.size());

        // Row 2 is the spare customer, so this delete goes through and the list drops to two rows.
        rowMenu(list, 2, R.id.ll_maker_delete);
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        AppRun.waitFor("the spare customer gone", () -> AppRun.rows(list) == 2);
        assertNull(Store.first(run.server.store().customers, c -> c.CustomerId == 900));
    }

    @Test
    public void editAfterLoadMoreReloadsPageOne() {
        // 21 extra customers (901 to 921) plus the two demo ones make 23. The first page shows 20
        // of them, hence open(20).
        for (int id = 901; id <= 921; id++) {
            Store.Customer extra = new Store.Customer();
            extra.CustomerId = id;
            extra.ShopId = 1;
            extra.CustomerName = "Garage " + id;
            run.server.store().customers.add(extra);
        }
        ManagerCustomerActivity screen = open(20);
        ListView list = screen.findViewById(R.id.listview_customer);
        // Calling onLoadMore directly fetches page two, the remaining three, for 23 rows.
        screen.onLoadMore();
        AppRun.waitFor("page 2 added", () -> AppRun.rows(list) == 23);

        rowMenu(list, 0, R.id.ll_maker_edit);
        ((EditText) AppRun.inDialog(R.id.et_edit_single_city)).setText("Lakeside");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        // After an edit the list reloads only page one: 20 rows, not 23, with the new city on row
        // 0.
        AppRun.waitFor("page 1 reloaded with the edit", () -> AppRun.rows(list) == 20 && "Lakeside".equals(
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_customer_city)).getText().toString()));
    }

    private ManagerCustomerActivity open(int customers) {
        MainActivity main = run.logIn("demo", "demo123");
        ManagerCustomerActivity screen = AppRun.start(ManagerCustomerActivity.class, AppRun.fromDrawer(main, R.id.slide_custom_manage));
        ListView list = screen.findViewById(R.id.listview_customer);
        AppRun.waitFor("the customers listed", () -> AppRun.rows(list) == customers);
        return screen;
    }

    /** Taps the row's "more" button, then the entry of the menu it pops up (the formula makers' list too). */
    static void rowMenu(ListView list, int row, int entry) {
        // Row r is list child r + 1 because of the header. Subtracting the first visible position
        // keeps the lookup right when the list is scrolled.
        AppRun.waitFor("row " + row + " laid out", () -> list.getChildCount() > row + 1);
        AppRun.click(list.getChildAt(row + 1 - list.getFirstVisiblePosition()).findViewById(R.id.ll_showmore_button));
        // The menu is found as the latest pop-up window the application's shadow recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.click(menu.getContentView().findViewById(entry));
    }
}
