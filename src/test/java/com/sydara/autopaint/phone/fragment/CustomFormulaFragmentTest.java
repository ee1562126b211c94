/*
 * Tests the My formula tab. The test picks a customer and searches, then filters the result list
 * by audit state and opens the one formula that remains. The form steps use the shared helpers in
 * QueryOemActivityTest. myFormulas is public so that other tests can open the same tab.
 */
package com.sydara.autopaint.phone.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.activity.ColorFormulaCustomActivity;
import com.sydara.autopaint.phone.activity.MainActivity;
import com.sydara.autopaint.phone.activity.QueryOemActivityTest;
import com.sydara.autopaint.phone.activity.QueryResultListActivity;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomFormulaFragmentTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** My formula tab; a customer's formulas, then the auditor's audit-state switch in the list. */
    @Test
    public void searchesMyFormulasByCustomerAndAuditState() {
        MainActivity main = run.logIn("demo", "demo123");
        View form = myFormulas(main);
        QueryOemActivityTest.pick(form, R.id.fl_query_customer_click, "North", "Northside Garage");
        QueryOemActivityTest.tap(form.findViewById(R.id.tv_query_search));
        // The search starts the result list as a new activity, built here from the intent the main
        // screen started.
        QueryResultListActivity list = AppRun.start(QueryResultListActivity.class, AppRun.nextStarted(main));
        assertEquals(List.of("C-0016"), QueryOemActivityTest.results(list));

        ListView rows = list.findViewById(R.id.listview_result);
        auditState(list, 1);
        // The uncommitted state leaves nothing, so the list's empty view becomes visible.
        AppRun.waitFor("no uncommitted formula", () -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        auditState(list, 3);
        // The audited state brings C-0016 back, so that formula is the audited one.
        AppRun.waitFor("the audited formula", () -> AppRun.codes(rows).equals(List.of("C-0016")));

        shadowOf(rows).performItemClick(1);
        Intent detail = AppRun.nextStarted(list);
        assertEquals(ColorFormulaCustomActivity.class.getName(), detail.getComponent().getClassName());
        // The extra carries the formula's id, "16", as a string, not its code C-0016.
        assertEquals("16", detail.getStringExtra("CustomColorId"));
    }

    /** Shows the main screen's My formula tab and returns its search form once filled in. */
    public static View myFormulas(MainActivity main) {
        AppRun.click(main.findViewById(R.id.tv_formula_custom));
        // The tab's fragment is found by its tag once the click has added it.
        View form = main.getSupportFragmentManager().findFragmentByTag("CustomFormulaFragment").getView();
        // Waits for the form's data to load, since picking before then would find empty lists.
        QueryOemActivityTest.waitForInit(form);
        return form;
    }

    /** Picks an audit state: 0 all, 1 uncommitted, 2 in audit, 3 audited, 4 rejected. */
    private static void auditState(QueryResultListActivity list, int position) {
        // Opens the audit-state picker and waits for its list before tapping.
        Dialog dialog = QueryOemActivityTest.open(list.findViewById(R.id.tv_check_choice), R.id.lv_text_list);
        QueryOemActivityTest.tapItem(dialog.findViewById(R.id.lv_text_list), position);
    }
}
