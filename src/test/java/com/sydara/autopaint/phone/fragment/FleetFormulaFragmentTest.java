/*
 * Tests the Fleet tab. Both tests first choose the brand and its North America source, then search
 * by maker and compare the result codes. The second test picks a fleet group, picks a new maker
 * from the typed list, and checks that the group field is emptied and that only the new maker's
 * colour is found.
 */
package com.sydara.autopaint.phone.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.activity.MainActivity;
import com.sydara.autopaint.phone.activity.QueryOemActivityTest;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FleetFormulaFragmentTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Fleet tab; brand and source of the fleet colours, then two makers find different colours. */
    @Test
    public void searchesFleetColoursByMaker() {
        MainActivity main = run.logIn("demo", "demo123");
        View form = fleetColoursOfNorthAmerica(main);

        QueryOemActivityTest.pickMaker(form, "Ford");
        assertEquals(List.of("SV-FLTY01"), QueryOemActivityTest.search(main, form));
        QueryOemActivityTest.pickMaker(form, "Volkswagen");
        // The same form is searched again, and only the maker has changed.
        assertEquals(List.of("SV-FLTB02"), QueryOemActivityTest.search(main, form));
    }

    /** A fleet group picked from the typed list after a company was chosen clears the company. */
    @Test
    public void newMakerClearsCompany() {
        MainActivity main = run.logIn("demo", "demo123");
        View form = fleetColoursOfNorthAmerica(main);

        QueryOemActivityTest.pickMaker(form, "Ford");
        QueryOemActivityTest.pick(form, R.id.fl_query_auto_click, null, "Transit");
        // Taking the maker from the list filtered by typing is the path that must clear the chosen
        // group.
        QueryOemActivityTest.pickMaker(form, "Vol", "Volkswagen");
        // An empty field shows that the group picked for the previous maker was dropped.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_query_auto)).getText().toString());
        assertEquals(List.of("SV-FLTB02"), QueryOemActivityTest.search(main, form));
    }

    /** The Fleet tab's form, with the fleet colours' brand and its North America source chosen. */
    private static View fleetColoursOfNorthAmerica(MainActivity main) {
        AppRun.click(main.findViewById(R.id.tv_formula_check));
        View form = main.getSupportFragmentManager().findFragmentByTag("FleetFormulaFragment").getView();
        QueryOemActivityTest.waitForInit(form);
        QueryOemActivityTest.pickName(form, R.id.tv_query_brand, "Solvo Paints");
        TextView source = form.findViewById(R.id.tv_query_source);
        // Choosing the brand loads its sources and shows the first one, Asia. Waiting for it
        // ensures the list is ready before North America is picked.
        AppRun.waitFor("the brand's first source", () -> "Asia".contentEquals(source.getText()));
        QueryOemActivityTest.pickName(form, R.id.fl_query_source_click, "North America");
        return form;
    }
}
