package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older advanced search. No screen of the app starts it (neither the drawer nor the home
 * grid names it), so the test opens it from the main screen after the login.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceFormulaActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void searchesWithTheInitialBrand() {
        MainActivity main = run.logIn("demo", "demo123");
        AdvanceFormulaActivity screen = AppRun.start(AdvanceFormulaActivity.class, new Intent(main, AdvanceFormulaActivity.class));
        TextView brand = screen.findViewById(R.id.tv_query_brand);
        AppRun.waitFor("the search form", () -> brand.getText().length() > 0);
        AppRun.click(screen.findViewById(R.id.tv_query_search));
        Intent results = AppRun.nextStarted(screen);
        assertEquals(QueryResultListActivity.class.getName(), results.getComponent().getClassName());
        ListView rows = AppRun.start(QueryResultListActivity.class, results).findViewById(R.id.listview_result);
        AppRun.waitFor("the colours", () -> !AppRun.codes(rows).isEmpty());
    }
}
