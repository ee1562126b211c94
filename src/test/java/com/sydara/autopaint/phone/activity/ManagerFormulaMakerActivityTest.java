/*
 * Drives the shop's formula-maker screen under Robolectric and checks both the list on screen and
 * the store of the local server that AppRun runs. Each test logs in, opens the screen from the
 * main drawer through open, and waits for the expected row count. It then works the add, edit and
 * delete dialogs, reached through AppRun.inDialog. When a test needs extra makers, it adds them to
 * the store before open, so that the first load of the list already includes them.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.formula.Store;

/** The shop's formula makers, opened from the main screen's drawer after the login. */
@RunWith(RobolectricTestRunner.class)
public class ManagerFormulaMakerActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own AppRun, and the stop
     * after it shuts that run down; the assertions read the store of its server.
     */
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void addsAMakerAndRefusesATakenName() {
        ManagerFormulaMakerActivity screen = open(1);
        ListView list = screen.findViewById(R.id.listview_customer);
        AppRun.click(screen.findViewById(R.id.iv_right01));
        EditText name = AppRun.inDialog(R.id.et_edit_single_customer_name);

        // The first name is expected to be refused with the translated message for key NI0000060.
        // The store keeps its single maker and the dialog stays shown, so the same field is reused
        // for the second try.
        name.setText("SAM CARTER");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        String taken = UICommUtility.LanguageTranslateInfo("NI0000060", "");
        // The answer arrives off the main thread, so the toast is polled for rather than read at
        // once.
        AppRun.waitFor("the name refused", () -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, run.server.store().formulaMakers.size());
        assertTrue(name.isShown());

        name.setText("Robin Hale");
        ((EditText) AppRun.inDialog(R.id.et_edit_single_tel)).setText("13700137000");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        // Two rows means the one seeded maker plus the new one; the store lookup then confirms the
        // phone number was saved with it.
        AppRun.waitFor("the new maker listed", () -> AppRun.rows(list) == 2);
        Store.FormulaMaker added = Store.first(run.server.store().formulaMakers, m -> "Robin Hale".equals(m.FormulaMakerName));
        assertNotNull(added);
        assertEquals("13700137000", added.FormulaMakerPhone);
    }

    @Test
    public void editsAMakerAndDeletesOneNoFormulaNames() {
        // A second maker with nothing else attached, for the delete that should go through; it is
        // added before open so the first load lists two rows.
        Store.FormulaMaker spare = new Store.FormulaMaker();
        spare.FormulaMakerId = 900;
        spare.ShopId = 1;
        spare.FormulaMakerName = "Spare Tinter";
        run.server.store().formulaMakers.add(spare);
        ListView list = open(2).findViewById(R.id.listview_customer);

        // Row 0 is the seeded maker; only its e-mail field is changed in the edit dialog.
        ManagerCustomerActivityTest.rowMenu(list, 0, R.id.ll_maker_edit);
        ((EditText) AppRun.inDialog(R.id.et_edit_single_email)).setText("sam@shop.example.com");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        AppRun.waitFor("the e-mail saved", () -> "sam@shop.example.com".equals(run.server.store().formulaMakers.get(0).Email));
        // The first maker's row is read at child 1 of the list, and the wait lasts until the
        // reload shows the saved e-mail there.
        AppRun.waitFor("the list reloaded", () -> "sam@shop.example.com".equals(
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_customer_email)).getText().toString()));

        // Deleting the seeded maker is expected to be refused with the in-use message, so the
        // store still holds both makers.
        ManagerCustomerActivityTest.rowMenu(list, 0, R.id.ll_maker_delete);
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        String inUse = UICommUtility.LanguageTranslateInfo("NV0000015", "Delete failed，the formulaMaker is using");
        AppRun.waitFor("the delete refused", () -> inUse.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, run.server.store().formulaMakers.size());

        // Row 1 is the spare maker; its delete goes through, one row is left, and id 900 is gone
        // from the store.
        ManagerCustomerActivityTest.rowMenu(list, 1, R.id.ll_maker_delete);
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        AppRun.waitFor("the spare maker gone", () -> AppRun.rows(list) == 1);
        assertNull(Store.first(run.server.store().formulaMakers, m -> m.FormulaMakerId == 900));
    }

    @Test
    public void editAfterLoadMoreReloadsPageOne() {
        // Ids 901 to 921 add 21 makers to the seeded one, 22 in all, while open(20) waits for the
        // first 20 only.
        for (int id = 901; id <= 921; id++) {
            Store.FormulaMaker extra = new Store.FormulaMaker();
            extra.FormulaMakerId = id;
            extra.ShopId = 1;
            extra.FormulaMakerName = "Tinter " + id;
            run.server.store().formulaMakers.add(extra);
        }
        ManagerFormulaMakerActivity screen = open(20);
        ListView list = screen.findViewById(R.id.listview_customer);
        // The load-more callback is called directly instead of scrolling; the two remaining makers
        // arrive and the list holds 22 rows.
        screen.onLoadMore();
        AppRun.waitFor("page 2 added", () -> AppRun.rows(list) == 22);

        ManagerCustomerActivityTest.rowMenu(list, 0, R.id.ll_maker_edit);
        ((EditText) AppRun.inDialog(R.id.et_edit_single_email)).setText("sam@shop.example.com");
        AppRun.click(AppRun.inDialog(R.id.tv_commit_click));
        // After an edit the screen is expected to drop the second page and reload page one: 20
        // rows, with the new e-mail in the first.
        AppRun.waitFor("page 1 reloaded with the edit", () -> AppRun.rows(list) == 20 && "sam@shop.example.com".equals(
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_customer_email)).getText().toString()));
    }

    /**
     * Logs in as the demo user each time, opens the screen from the drawer item and waits for
     * exactly makers rows; a count that never arrives fails the wait.
     */
    private ManagerFormulaMakerActivity open(int makers) {
        MainActivity main = run.logIn("demo", "demo123");
        ManagerFormulaMakerActivity screen = AppRun.start(ManagerFormulaMakerActivity.class, AppRun.fromDrawer(main, R.id.slide_formula_maker_manage));
        ListView list = screen.findViewById(R.id.listview_customer);
        AppRun.waitFor("the makers listed", () -> AppRun.rows(list) == makers);
        return screen;
    }
}
