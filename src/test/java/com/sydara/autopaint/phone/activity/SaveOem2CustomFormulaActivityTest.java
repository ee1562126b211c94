/*
 * Robolectric tests of the screen that saves an OEM formula as a custom one, each checking what
 * the local formula server stored after the screen is submitted. Each test logs in, reaches the
 * screen through openSaveScreen, edits fields, layers or pictures, taps the add button and then
 * reads run.server's store. The NATIVE graphics mode makes Bitmap drawing and compression in
 * pickPicture produce real image bytes. pickPicture is public and static and takes any Activity
 * and GridView.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.fragment.CustomFormulaFragmentTest;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import standin.formula.Store;

/** AU-040 (Super White: 880 g white, 2.4 g yellow, 0.6 g black for one litre) saved as a custom formula from its detail screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveOem2CustomFormulaActivityTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own AppRun and with
     * it its own server and store.
     */
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Saved with a customer looked up and a picture; the my-formula search lists it and its picture is served. */
    @Test
    public void savesTheOemFormulaAsCustom() throws IOException {
        MainActivity main = run.logIn("demo", "demo123");
        SaveOem2CustomFormulaActivity save = openSaveScreen(main);
        // The customer is chosen with the OEM query tests' lookup helper, searching "North" and
        // choosing "Northside Garage"; the CustomerId check of 1 below expects that customer.
        QueryOemActivityTest.pick(QueryOemActivityTest.root(save), R.id.fl_save_customer_click, "North", "Northside Garage");
        pickPicture(save, save.findViewById(R.id.gv_add_pic));
        AppRun.click(save.findViewById(R.id.tv_formula_add));
        // The screen finishing is taken as the sign that the server answered the save.
        AppRun.waitFor("the formula saved", save::isFinishing);

        // The stored formula is found by type "custom" and standard code "040", so the save must
        // keep the OEM formula's code.
        Store.Formula formula = Store.first(run.server.store().formulas, f -> "custom".equals(f.FormulaType) && "040".equals(f.StandardCode));
        assertEquals(1, formula.CustomerId);
        // The first layer's colorants must keep the detail's order and amounts, compared within
        // 0.001.
        assertArrayEquals(new double[] {880.0, 2.4, 0.6},
                formula.Layers.get(0).Colorants.stream().mapToDouble(c -> c.Amount).toArray(), 0.001);
        try (InputStream picture = new URL("http://127.0.0.1:" + run.server.getPort() + formula.Images.get(0)).openStream()) {
            byte[] jpeg = picture.readAllBytes();
            // The mask turns each signed byte into 0 to 255, and FF D8 is the JPEG start marker;
            // the picture was handed over as a PNG, so the served file shows it was stored as
            // JPEG.
            assertTrue(jpeg.length > 2 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8);
        }
        // The new formula's inner colour code must appear among the my-formula search results.
        assertTrue(QueryOemActivityTest.search(main, CustomFormulaFragmentTest.myFormulas(main)).contains(formula.InnerColorCode));
    }

    /** An amount typed while the phone has no network is the amount saved once it is back. */
    @Test
    public void savesAnAmountTypedWhileOffline() {
        SaveOem2CustomFormulaActivity save = openSaveScreen(run.logIn("demo", "demo123"));
        ConnectivityManager network = (ConnectivityManager) save.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back before the submit.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network info the app sees no connection while the amount is typed.
        shadowOf(network).setActiveNetworkInfo(null);
        // Row 1 of the first layer is the second colorant, so its 2.4 becomes 3.1 and the other
        // two amounts stay.
        ListView layer = save.findViewById(R.id.lv_save_layor01);
        ((EditText) layer.getAdapter().getView(1, null, layer).findViewById(R.id.et_layor_colorrants_amount_value)).setText("3.1");
        // The network comes back before the tap, so only the typing happens offline.
        shadowOf(network).setActiveNetworkInfo(online);
        AppRun.click(save.findViewById(R.id.tv_formula_add));
        AppRun.waitFor("the formula saved", save::isFinishing);

        Store.Formula formula = Store.first(run.server.store().formulas, f -> "custom".equals(f.FormulaType) && "040".equals(f.StandardCode));
        assertArrayEquals(new double[] {880.0, 3.1, 0.6},
                formula.Layers.get(0).Colorants.stream().mapToDouble(c -> c.Amount).toArray(), 0.001);
    }

    /** The checks the save-as-custom screens share: colour code, name, an amount, the first layer. */
    @Test
    public void refusesAFormulaWithoutItsRequiredFields() {
        SaveOem2CustomFormulaActivity save = openSaveScreen(run.logIn("demo", "demo123"));
        // The count taken first lets the last check show that none of the refused submits stored a
        // formula.
        int formulas = run.server.store().formulas.size();
        EditText code = save.findViewById(R.id.tv_save_standard_color);
        // Each field is emptied, refused with its message code and text, then put back, so only
        // one rule fails at a time.
        code.setText("");
        AddCustomFormulaActivityTest.refused(save, "VP000042", "Color code cannot be empty");
        code.setText("040");
        EditText name = save.findViewById(R.id.et_save_colordes);
        // The prefilled name is kept so it can be restored after its check.
        String colourName = name.getText().toString();
        name.setText("");
        AddCustomFormulaActivityTest.refused(save, "VP000033", "Color description cannot be empty");
        name.setText(colourName);
        ListView layer = save.findViewById(R.id.lv_save_layor01);
        EditText amount = layer.getAdapter().getView(1, null, layer).findViewById(R.id.et_layor_colorrants_amount_value);
        amount.setText("");
        AddCustomFormulaActivityTest.refused(save, "VP000005", "The amount of colorant cannot be empty or less than 0");
        // 2.4 is the prefilled amount of row 1, so the layer is valid again before it is deleted.
        amount.setText("2.4");
        // Deleting the first layer leaves it without colorants, which is what VP000002 refuses.
        AppRun.click(save.findViewById(R.id.iv_delete_layor01));
        AddCustomFormulaActivityTest.refused(save, "VP000002", "Please add colorant in the first layer first");
        assertEquals(formulas, run.server.store().formulas.size());
    }

    /** Three layers with no amount in the second: refused as an empty first-layer amount is, and nothing is stored. */
    @Test
    public void refusesAnEmptySecondLayerAmountWithThreeLayers() {
        SaveOem2CustomFormulaActivity save = openSaveScreen(run.logIn("demo", "demo123"));
        int formulas = run.server.store().formulas.size();
        // Two passes add layers 2 and 3, each with the first colorant of the chooser, so three
        // layers exist.
        for (int layer = 2; layer <= 3; layer++) {
            AppRun.click(save.findViewById(R.id.tv_add_layor));
            // Opens the colorant chooser and waits for its list.
            Dialog colorants = QueryOemActivityTest.open(save.findViewById(R.id.fl_save_colorrants_click), R.id.lv_text_list);
            QueryOemActivityTest.tapItem(colorants.findViewById(R.id.lv_text_list), 0);
            // Adds the chosen colorant to the layer just added.
            AppRun.click(save.findViewById(R.id.tv_add_colorrants));
        }
        // Row 0 of layer two is its only colorant; clearing it must bring the same VP000005
        // refusal as the first layer.
        ListView second = save.findViewById(R.id.lv_save_layor02);
        ((EditText) second.getAdapter().getView(0, null, second).findViewById(R.id.et_layor_colorrants_amount_value)).setText("");
        AddCustomFormulaActivityTest.refused(save, "VP000005", "The amount of colorant cannot be empty or less than 0");
        assertEquals(formulas, run.server.store().formulas.size());
    }

    /** Home search AU-040 → its detail → Save as custom: the save screen with the formula filled in. */
    private static SaveOem2CustomFormulaActivity openSaveScreen(MainActivity main) {
        ColorFormulaActivity detail = AppRun.openFormula(main, "AU-040");
        ListView colorants = detail.findViewById(R.id.lv_formula_colorants);
        // The detail loads its colorants after it opens, so the test waits until all three rows of
        // AU-040 are there.
        AppRun.waitFor("the detail", () -> colorants.getAdapter() != null && colorants.getAdapter().getCount() == 3);
        AppRun.click(detail.findViewById(R.id.tv_formula_save_custom));
        // The Intent the detail started is used to start the save screen.
        SaveOem2CustomFormulaActivity save = AppRun.start(SaveOem2CustomFormulaActivity.class, AppRun.nextStarted(detail));
        // Waiting for the content and the code "040" makes sure the formula is filled in before a
        // test edits it.
        AppRun.waitFor("the formula to save", () -> save.findViewById(R.id.ll_save_content).isShown()
                && "040".equals(((EditText) save.findViewById(R.id.tv_save_standard_color)).getText().toString()));
        return save;
    }

    /**
     * Taps the picture grid's "add" cell and answers the picker the screen starts with a picture
     * file, as the system picker does.
     */
    public static void pickPicture(Activity screen, GridView pictures) throws IOException {
        // The last grid cell is the "add" cell, so its position, count minus one, is also the
        // number of pictures already shown; an empty grid has count 1 and position 0.
        int pictureCount = pictures.getAdapter().getCount() - 1;
        pictures.performItemClick(null, pictureCount, pictureCount);
        // The picker was started for a result; its intent is needed to send the answer back to the
        // screen.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // A small 32 by 24 bitmap of one colour is enough for a valid picture file.
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 160));
        // The nanoTime in the name keeps files from repeated calls apart in the cache directory.
        File file = new File(screen.getCacheDir(), "picture-" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with the file's Uri as data is the answer the screen reads.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // pictureCount + 2 is the old count plus one, so from an empty grid the count goes from 1
        // to 2.
        AppRun.waitFor("the picture shown", () -> pictures.getAdapter().getCount() == pictureCount + 2);
    }
}
