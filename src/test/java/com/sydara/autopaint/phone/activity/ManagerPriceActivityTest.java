/*
 * Exercises the shop's colorant price screen: checking rows, changing the rate of every checked
 * row in one step from the top-right button, and editing a single row's size, rate and selling
 * price. Rows are read as beans from the adapter wrapped in the list's HeaderViewListAdapter.
 * Check boxes, however, are clicked on laid-out child views, which are shifted by one, so check
 * bridges the two ways of counting. After each change the test waits for the reloaded list, then
 * compares it with the server's store through ownPrice.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.PriceSearchBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.formula.Store;

/**
 * The shop's colorant prices, from the main screen's drawer. The first rows are AU-100 in
 * 0.5 L (list price 18.5) and 1 L (33.0), both at the rate 1.3.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerPriceActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void raisesTheRateOfTheCheckedPrices() {
        ManagerPriceActivity screen = open();
        // Rows 0 and 1 are checked; row 2 stays unchecked and serves as the control that keeps its
        // rate.
        check(screen, 0);
        check(screen, 1);
        AppRun.click(screen.findViewById(R.id.iv_right01));
        ((EditText) AppRun.inDialog(R.id.et_price_rate)).setText("10");
        AppRun.click(AppRun.inDialog(R.id.tv_commit));

        // A rate above 1.3 in row 0 is the sign that the list was reloaded from the server.
        AppRun.waitFor("the list reloaded", () -> row(screen, 0).getColorantPriceRate() > 1.3);
        assertEquals(1.4, row(screen, 0).getColorantPriceRate(), 1e-9);
        // The marketing price is the list price times the rate: 18.5 × 1.4 = 25.9 and 33.0 × 1.4 =
        // 46.2.
        assertEquals(25.9, row(screen, 0).getColorantMarketingPrice(), 1e-9);
        assertEquals(46.2, row(screen, 1).getColorantMarketingPrice(), 1e-9);
        assertEquals(1.3, row(screen, 2).getColorantPriceRate(), 1e-9);
        // Confirms that the new rate was stored on the shop's own price record, not only shown.
        assertEquals(1.4, ownPrice(row(screen, 0).getColorantPriceId()).ColorantPriceRate, 1e-9);
    }

    /** Lowering the rates of 1.3 by 200 % is refused by the server, and the screen says so. */
    @Test
    public void tellsARefusedRateChange() {
        ManagerPriceActivity screen = open();
        check(screen, 0);
        check(screen, 1);
        AppRun.click(screen.findViewById(R.id.iv_right01));
        // Ticking cb_price_declear makes the change a decrease, so 200 points would take 1.3 to
        // −0.7; the server refuses, and the screen shows the translated commit-failure label.
        AppRun.click(AppRun.inDialog(R.id.cb_price_declear));
        ((EditText) AppRun.inDialog(R.id.et_price_rate)).setText("200");
        // The toast count is taken before the commit, so the wait can tell a new toast from any
        // earlier one.
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(AppRun.inDialog(R.id.tv_commit));

        AppRun.waitFor("the answer told", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsOnePriceFromItsRate() {
        ManagerPriceActivity screen = open();
        check(screen, 0);
        AppRun.click(screen.findViewById(R.id.iv_right01));
        EditText canSize = AppRun.inDialog(R.id.et_edit_single_guige);
        // An empty size is refused with a translated message before anything is sent, and a lone
        // "-" is refused with a fixed, untranslated one.
        canSize.setText("");
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        assertEquals(UICommUtility.LanguageTranslateInfo("VP000080", "Specification cannot be empty"), ShadowToast.getTextOfLatestToast());
        canSize.setText("-");
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        assertEquals("输入类型错误", ShadowToast.getTextOfLatestToast());

        canSize.setText("0.5");
        EditText rate = AppRun.inDialog(R.id.et_edit_single_rate);
        EditText sellingPrice = AppRun.inDialog(R.id.et_edit_single_shijia);
        // Focus goes to the rate field first, so typing there drives the selling-price field: 150
        // % on the 18.5 list price gives 18.5 × 1.5 = 27.75, formatted with two decimals by the
        // locale helper.
        rate.requestFocus();
        rate.setText("150");
        String expected = LanguageLocal.ConvertDoubleToStringWithCurent(27.75, 2);
        AppRun.waitFor("the selling price worked out", () -> expected.equals(sellingPrice.getText().toString()));
        AppRun.click(AppRun.inDialog(R.id.tv_commit));

        AppRun.waitFor("the list reloaded", () -> row(screen, 0).getColorantPriceRate() > 1.3);
        assertEquals(1.5, row(screen, 0).getColorantPriceRate(), 1e-9);
        assertEquals(27.75, ownPrice(row(screen, 0).getColorantPriceId()).ColorantMarketingPrice, 1e-9);
    }

    private ManagerPriceActivity open() {
        MainActivity main = run.logIn("demo", "demo123");
        ManagerPriceActivity screen = AppRun.start(ManagerPriceActivity.class, AppRun.fromDrawer(main, R.id.slide_price_manage));
        // More than two rows are awaited because the tests use rows 0 to 2.
        AppRun.waitFor("the prices listed", () -> adapter(screen).getCount() > 2);
        return screen;
    }

    private static ListAdapter adapter(ManagerPriceActivity screen) {
        ListView list = screen.findViewById(R.id.listview_price);
        // Unwrapping the header adapter makes positions count data rows only.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static PriceSearchBean.DataBean row(ManagerPriceActivity screen, int position) {
        return (PriceSearchBean.DataBean) adapter(screen).getItem(position);
    }

    /**
     * Adds one to step over the header child and subtracts the first visible position, so the
     * click lands on the check box of the given data row; the wait first makes sure that child has
     * been laid out.
     */
    private static void check(ManagerPriceActivity screen, int position) {
        ListView list = screen.findViewById(R.id.listview_price);
        AppRun.waitFor("row " + position + " laid out", () -> list.getChildCount() > position + 1);
        AppRun.click(list.getChildAt(position + 1 - list.getFirstVisiblePosition()).findViewById(R.id.cb_price_single));
    }

    /**
     * Looks up the stored price by id and asserts that it belongs to shop 1. If no price has that
     * id, Store.first gives null and the ShopId read throws.
     */
    private Store.Price ownPrice(int colorantPriceId) {
        Store.Price price = Store.first(run.server.store().prices, p -> p.ColorantPriceId == colorantPriceId);
        assertEquals("the shop's own price", 1, price.ShopId);
        return price;
    }
}
