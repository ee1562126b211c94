package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gprinter.service.GpPrintService;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.model.ColorantInfo;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.print.PrintServiceApp;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The formula label, laid out from the bundled templates and printed on the paired Bluetooth
 * printer: a Gprinter label printer (TSC, through the app's printer service) or a 58 mm receipt
 * printer (ESC/POS over the Bluetooth socket).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandscapeActivityTest {
    private static final String PRINTER = "00:11:22:33:44:55";
    private final AppRun run = new AppRun();
    private final BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

    @Before
    public void pairPrinter() {
        // the app binds its own printer service, as on a device
        System.setProperty("robolectric.bindRealServices", "true");
        shadowOf(run.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(bluetooth.getRemoteDevice(PRINTER)));
    }

    @After
    public void stop() {
        System.clearProperty("robolectric.bindRealServices");
        run.stop();
    }

    /**
     * From the detail screen of AU-040 (880 g white, 2.4 g yellow, 0.6 g black for one litre): the
     * preview shows the formula; the label printer prints the colorant rows with their running
     * total on the second label and the colour on the first; the print goes to the history.
     */
    @Test
    public void formulaLabelPrintsOnTheLabelPrinter() throws Exception {
        previewFromTheDetail("GP-3120TU");

        ViewGroup label = AppRun.inDialog(R.id.print_preview_containerly);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < label.getChildCount(); i++) {
            if (label.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) label.getChildAt(i)).getText().toString());
            }
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("040", "AU-040", "Super White", "1.00L")));
        assertEquals(3, ((ListView) label.getChildAt(label.getChildCount() - 1)).getCount());
        AppRun.inSight(label.getChildAt(label.getChildCount() - 1));

        Button print = AppRun.inDialog(R.id.print_preview_printBtn);
        AppRun.waitFor("the printer's port", print::isEnabled);
        AppRun.click(print);
        AppRun.waitFor("two labels", () -> AppRun.printedLabels().size() == 2);
        String colorants = AppRun.printedLabels().get(0);
        assertTrue(colorants, colorants.contains("TEXT 32,34,\"TSS24.BF2\",0,1,1,\"AU-100\"\r\n"
                + "TEXT 182,34,\"TSS24.BF2\",0,1,1,\"White\"\r\n"
                + "TEXT 512,34,\"TSS24.BF2\",0,1,1,\"880.00\"\r\n"
                + "TEXT 640,34,\"TSS24.BF2\",0,1,1,\"880.00\"\r\n"));
        assertTrue(colorants, colorants.contains("TEXT 512,110,\"TSS24.BF2\",0,1,1,\"0.60\"\r\n"
                + "TEXT 640,110,\"TSS24.BF2\",0,1,1,\"883.00\"\r\n"));
        String colour = AppRun.printedLabels().get(1);
        assertTrue(colour, colour.contains("TEXT 32,88,\"TSS24.BF2\",0,1,1,\"AU-040\"\r\n"
                + "TEXT 32,136,\"TSS24.BF2\",0,1,1,\"Super White\"\r\n"));
        assertTrue(colour, colour.contains("\"1.0L\"\r\n"));

        AppRun.waitFor("the print history", () -> history().size() == 1);
        assertEquals("AU-040", history().get(0).get("InnerCode").getAsString());
        assertEquals(3, history().get(0).getAsJsonArray("ColorantList").size());
    }

    /** On a 240 dpi screen the 190 mm formula label is previewed as wide as on the others: 151 dp an inch. */
    @Test
    @Config(qualifiers = "+hdpi")
    public void labelPreviewKeepsItsSizeOnAnHdpiScreen() throws Exception {
        openPreview("GP-3120TU");
        ViewGroup label = AppRun.inDialog(R.id.print_preview_containerly);
        assertEquals(1129, (int) (label.getLayoutParams().width / run.app.getResources().getDisplayMetrics().density));
    }

    /** A 58 mm receipt printer gets the receipt template's preview as one ESC/POS raster image, 8 dots a millimetre. */
    @Test
    public void receiptPrinterGetsTheLabelAsARasterImage() throws Exception {
        openPreview("5801");
        chooseTemplate("Receipt");
        AppRun.waitFor("the printer's socket",
                () -> PrintServiceApp.getPrintServiceApp().getBlueToothService().getState() == 3);
        AppRun.click(AppRun.inDialog(R.id.print_preview_printBtn));

        // GS v 0, the width in bytes of 8 dots, the height in rows: 48 mm × 60 mm at 8 dots a millimetre; then the rows
        InputStream sink = shadowOf(socket()).getOutputStreamSink();
        AppRun.waitFor("the image", () -> {
            try {
                return sink.available() > 0;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        DataInputStream image = new DataInputStream(sink);
        byte[] header = new byte[8];
        image.readFully(header);
        assertEquals(Arrays.toString(new byte[] {0x1D, 0x76, 0x30, 0, 48, 0, (byte) 480, 480 >> 8}), Arrays.toString(header));
        byte[] rows = new byte[48 * 480];
        image.readFully(rows);
        int dots = 0;
        for (byte eight : rows) {
            dots += Integer.bitCount(eight & 0xFF);
        }
        assertTrue("the label's text and rows print black", dots > 1000);
        // it takes no template: a template print sends it nothing and fails
        assertFalse(PrintServiceApp.printFormulaInfo(true, new LabelTemplate(), false, new LabelAttributes(), 1,
                "FormulaDetail", ""));
        assertEquals(0, sink.available());
    }

    /** A label printer that is no longer reached (Bluetooth off) prints nothing and says so. */
    @Test
    public void labelPrinterNotReadyShowsTheError() throws Exception {
        openPreview("GP-3120TU");
        Button print = AppRun.inDialog(R.id.print_preview_printBtn);
        AppRun.waitFor("the printer's port", print::isEnabled);
        shadowOf(bluetooth).setEnabled(false);
        AppRun.click(print);
        TextView error = AppRun.inDialog(R.id.common_exception_dialog_contentIv);
        assertEquals("★The printer is not ready, please check the printer and its Bluetooth connection", error.getText().toString());
        assertFalse(GpPrintService.printedFile(run.app).exists());
    }

    /** A print pressed while the label printer is away goes out, and to the history once, when it is back. */
    @Test
    public void labelPrintRetriedAfterTheReconnectGoesOnceToTheHistory() throws Exception {
        previewFromTheDetail("GP-3120TU");
        Button print = AppRun.inDialog(R.id.print_preview_printBtn);
        AppRun.waitFor("the printer's port", print::isEnabled);
        shadowOf(bluetooth).setEnabled(false);
        AppRun.click(print);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS); // the dialog's reconnect fails
        shadowOf(bluetooth).setEnabled(true);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS); // and the next one succeeds
        AppRun.waitFor("two labels", () -> AppRun.printedLabels().size() == 2);
        AppRun.waitFor("the uploads", () -> CommonOkHttpClient.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        assertEquals(1, history().size());
    }

    /** A receipt printer that could not be connected says so when a label is printed. */
    @Test
    public void receiptPrinterNotConnectedShowsTheError() throws Exception {
        socket().close(); // the printer's socket can't be opened
        openPreview("5801");
        chooseTemplate("Receipt");
        AppRun.click(AppRun.inDialog(R.id.print_preview_printBtn));
        AppRun.waitFor("the error", () -> {
            try {
                return ((TextView) AppRun.inDialog(R.id.common_exception_dialog_contentIv)).getText().toString()
                        .equals("★Bluetooth connection failed ");
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** Logs in, chooses the printer and opens the print preview from AU-040's detail screen. */
    private void previewFromTheDetail(String printerModel) throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        choosePrinter(printerModel);
        ColorFormulaActivity detail = AppRun.openFormula(main, "AU-040");
        AppRun.waitFor("the formula", () -> ((ListView) detail.findViewById(R.id.lv_formula_colorants)).getCount() == 3);
        AppRun.click(detail.findViewById(R.id.tv_formula_print));
        AppRun.start(LandscapeActivity.class, AppRun.nextStarted(detail));
    }

    /** Starts the app, chooses the printer and opens the print preview of a formula with three colorants. */
    private void openPreview(String printerModel) throws Exception {
        run.launch();
        choosePrinter(printerModel);
        LabelAttributes formula = new LabelAttributes();
        formula.ColorName = "AU-040";
        formula.ColorDescription = "Super White";
        formula.MixAmount = 1;
        formula.UnitName = "L";
        formula.ColorantList = new ArrayList<ColorantInfo>();
        for (String code : new String[] {"AU-100", "AU-120", "AU-110"}) {
            ColorantInfo colorant = new ColorantInfo();
            colorant.ColorantCode = code;
            colorant.ColorantAmount = 10.0;
            formula.ColorantList.add(colorant);
        }
        AppRun.start(LandscapeActivity.class, new Intent(run.app, LandscapeActivity.class)
                .putExtra("print_data_json", new Gson().toJson(formula)));
    }

    /** The printer choice as the settings' printer dialog saves it, with the printer's model. */
    private void choosePrinter(String model) throws Exception {
        ApplicationSetting setting = ApplicationSetting.Instance(run.app);
        setting.setReadOnly(false);
        setting.setGeneral_App_Printer(PRINTER);
        setting.setGeneral_App_Printer_Type(0);
        setting.setGeneral_App_Printer_Model(model);
        setting.Save();
    }

    private static void chooseTemplate(String name) {
        Spinner templates = AppRun.inDialog(R.id.print_preview_templateSpinner);
        for (int i = 0; i < templates.getCount(); i++) {
            if (name.equals(templates.getItemAtPosition(i))) {
                templates.setSelection(i);
                AppRun.waitFor("the template", () -> true);
                return;
            }
        }
        throw new AssertionError("no template " + name);
    }

    /** The Bluetooth socket of the printer (Robolectric's devices share one). */
    private BluetoothSocket socket() throws IOException {
        return bluetooth.getRemoteDevice(PRINTER).createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> history() {
        Object history = run.server.store().stateOf(run.server.store().findUser("demo")).get("PrintHistory");
        return history == null ? new ArrayList<JsonObject>() : (List<JsonObject>) history;
    }
}
