/*
 * Drives the apply-for-formula screen against the server that AppRun runs. After login, the screen
 * is opened from the drawer and waits for its brand and product labels to load, and then the
 * commit button is tapped twice. The first tap, with the car field empty, must be refused with a
 * toast and must leave the screen open. The second tap must finish the screen and leave exactly
 * one application in the server's store, and that application's fields are checked against what
 * was typed.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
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

/** Applying for a formula the data set lacks, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ApplyFormulaActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void refusesAnEmptyFieldThenSendsTheApplication() {
        MainActivity main = run.logIn("demo", "demo123");
        ApplyFormulaActivity apply = AppRun.start(ApplyFormulaActivity.class, AppRun.fromDrawer(main, R.id.slide_add_formula));
        TextView product = apply.findViewById(R.id.tv_apply_product);
        // The product label fills in only after the brands and products arrive from the server, so
        // the fields are typed only after this wait.
        AppRun.waitFor("the brands and products", () -> product.getText().length() > 0);
        ((EditText) apply.findViewById(R.id.et_apply_color_des)).setText("Harbour Blue");
        ((EditText) apply.findViewById(R.id.et_innercolor)).setText("HB-77");
        ((EditText) apply.findViewById(R.id.et_apply_maker)).setText("Nordia");

        AppRun.click(apply.findViewById(R.id.tv_commit_click));
        // The expected text goes through the same translation lookup the screen uses, so the
        // assertion holds in whichever language the lookup returns.
        assertEquals(UICommUtility.LanguageTranslateInfo("V2208003", "The car cannot be empty"), ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());

        ((EditText) apply.findViewById(R.id.et_auto)).setText("Coupe");
        AppRun.click(apply.findViewById(R.id.tv_commit_click));
        // Only after the screen finishes is the server's store read; before that, the application
        // may not have been recorded yet.
        AppRun.waitFor("the application sent", apply::isFinishing);
        assertEquals(1, run.server.store().applications.size());
        Store.FormulaApplication sent = run.server.store().applications.get(0);
        assertEquals("Aurora Refinish", sent.BrandName);
        assertEquals(product.getText().toString(), sent.ProductName);
        assertEquals("HB-77", sent.StandardColorCode);
        assertEquals("Coupe", sent.AutoName);
        // No colour is picked in this test, and the application carries "000000" as its RGB.
        assertEquals("000000", sent.RGB);
        assertEquals(1, sent.UserId);
    }
}
