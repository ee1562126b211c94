package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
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

/** J42: the shop's customers, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCustomerActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void addsACustomerAndRefusesAnEmptyOrTakenName() {
        ManagerCustomerActivity screen = open(2);
        AppRun.click(screen.findViewById(R.id.iv_right01));
        EditText name = AppRun.inDialog(R.id.et_edit_single_customer_name);

        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        assertEquals(UICommUtility.LanguageTranslateInfo("VP000016", "Name cannot be empty"), ShadowToast.getTextOfLatestToast());

        name.setText("lee bodywork");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        String taken = UICommUtility.LanguageTranslateInfo("VP000014", "Submit failed");
        AppRun.waitFor("the name refused", () -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, run.server.store().customers.size());

        name.setText("Harbour Motors");
        ((EditText) AppRun.inDialog(R.id.et_edit_single_customer_rate)).setText("90");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        AppRun.waitFor("the new customer listed", () -> rows(screen) == 3);
        Store.Customer added = Store.first(run.server.store().customers, c -> "Harbour Motors".equals(c.CustomerName));
        assertNotNull(added);
        assertEquals(0.9, added.Discount, 1e-9);
    }

    @Test
    public void editsACustomerAndDeletesOneNoFormulaNames() {
        Store.Customer spare = new Store.Customer();
        spare.CustomerId = 900;
        spare.ShopId = 1;
        spare.CustomerName = "Spare Garage";
        run.server.store().customers.add(spare);
        ManagerCustomerActivity screen = open(3);

        rowMenu(screen, 0, R.id.ll_maker_edit);
        ((EditText) AppRun.inDialog(R.id.et_edit_single_city)).setText("Lakeside");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        AppRun.waitFor("the city saved", () -> "Lakeside".equals(run.server.store().customers.get(0).City));
        ListView list = screen.findViewById(R.id.listview_customer);
        AppRun.waitFor("the list reloaded", () -> "Lakeside".equals(
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_customer_city)).getText().toString()));

        rowMenu(screen, 0, R.id.ll_maker_delete);
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        String inUse = UICommUtility.LanguageTranslateInfo("NV0000014", "Delete failed，the customer is using");
        AppRun.waitFor("the delete refused", () -> inUse.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, run.server.store().customers.size());

        rowMenu(screen, 2, R.id.ll_maker_delete);
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        AppRun.waitFor("the spare customer gone", () -> rows(screen) == 2);
        assertNull(Store.first(run.server.store().customers, c -> c.CustomerId == 900));
    }

    private ManagerCustomerActivity open(int customers) {
        MainActivity main = run.logIn("demo", "demo123");
        ManagerCustomerActivity screen = AppRun.start(ManagerCustomerActivity.class, AppRun.fromDrawer(main, R.id.slide_custom_manage));
        AppRun.waitFor("the customers listed", () -> rows(screen) == customers);
        return screen;
    }

    private static int rows(ManagerCustomerActivity screen) {
        ListView list = screen.findViewById(R.id.listview_customer);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Taps the row's "more" button, then the entry of the menu it pops up. */
    private static void rowMenu(ManagerCustomerActivity screen, int row, int entry) {
        ListView list = screen.findViewById(R.id.listview_customer);
        AppRun.waitFor("row " + row + " laid out", () -> list.getChildCount() > row + 1);
        AppRun.click(list.getChildAt(row + 1 - list.getFirstVisiblePosition()).findViewById(R.id.ll_showmore_button));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View button = menu.getContentView().findViewById(entry);
        AppRun.click(button);
    }
}
