/*
 * Drives BluetoothLabelData.sendLabelData and PrintServiceApp.printFormulaInfo against a printer
 * service bound inside Robolectric. The label tests compare the TSC command text recorded by
 * AppRun.printedLabels() with what each label should produce. Each label test builds a millimetre
 * LabelTemplate from item() entries plus LabelAttributes, opens a Bluetooth port through
 * printer(), sends the label and checks the program text. The expected coordinates work out to 8
 * dots per millimetre: a Left of 2 mm prints at x 16. The failure tests put a null or refusing
 * service into PrintServiceApp's static fields through printThrough() and expect false.
 */
package com.sydara.autopaint.phone.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.service.GpPrintService;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.model.ColorantInfo;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothLabelDataTest {

    /**
     * Address of the one paired printer: printer() opens its port on it, and printThrough() stores
     * it as the chosen printer.
     */
    private static final String PRINTER = "00:11:22:33:44:55";

    /** The app's printer service (the stand-in), its port open on a paired printer. */
    private static GpService printer() throws Exception {
        // Robolectric's shadow adapter is switched on and given this single bonded device before
        // the service is built, so the port can be opened on PRINTER.
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(bluetooth.getRemoteDevice(PRINTER)));
        // The service is built, created and bound in-process, and its binder is wrapped as the
        // AIDL interface, so calls reach the service object directly.
        GpService printer = GpService.Stub.asInterface(Robolectric.buildService(GpPrintService.class).create().get().onBind(null));
        // The port open is expected to return 0; any other result fails the test before a label is
        // sent.
        assertEquals(0, printer.openPort(0, GpPrintService.PORT_BLUETOOTH, PRINTER, 0));
        return printer;
    }

    /** A 50 mm label with a frame, the colour code and the colour name (in the Chinese font). */
    @Test
    public void labelIsSentAsOneTscProgram() throws Exception {
        LabelTemplate template = new LabelTemplate();
        template.Unit = "Millimeter";
        template.Height = 50;
        template.Gap = 2;
        // Left 2 mm and Top 3 mm become TEXT 16,24 in the expected program (2×8, 3×8); the
        // description at Top 10 becomes y 80.
        template.LabelDicts.add(item("Data", "ColorCode", "2", "3"));
        template.LabelDicts.add(item("Data", "ColorDescription", "2", "10"));
        // The 90×40 mm rectangle at 1,1 mm becomes BOX 8,8,728,328: the far corner is 8+90×8=728
        // across and 8+40×8=328 down, and StrokeWidth 2 is the last argument.
        Hashtable<String, String> frame = item("Rectangle", "", "1", "1");
        frame.put("Width", "90");
        frame.put("Height", "40");
        frame.put("StrokeWidth", "2");
        template.LabelDicts.add(frame);
        LabelAttributes attributes = new LabelAttributes();
        attributes.ColorCode = "AU-040";
        attributes.ColorDescription = "珍珠白";

        BluetoothLabelData.sendLabelData(true, template, false, attributes, "FormulaDetail", "", printer(),
                RuntimeEnvironment.getApplication());

        // One list entry holds the whole label: header commands, then the items in the order they
        // were added to the template, then PRINT and SOUND.
        assertEquals(Arrays.asList("SIZE 97 mm,50 mm\r\n"
                + "GAP 2 mm,0 mm\r\n"
                + "DIRECTION 1,0\r\n"
                + "REFERENCE 1,1\r\n"
                + "SET TEAR ON\r\n"
                + "CLS\r\n"
                + "TEXT 16,24,\"TSS24.BF2\",0,1,1,\"AU-040\"\r\n"
                + "TEXT 16,80,\"TSS24.BF2\",0,1,1,\"珍珠白\"\r\n"
                + "BOX 8,8,728,328,2\r\n"
                + "PRINT 1,1\r\n"
                + "SOUND 2,100\r\n"), AppRun.printedLabels());
    }

    /**
     * The colorant rows of a label standing on the second label of the template (Left 96 to 192
     * mm): the first nine print there, the tenth on a third label with the total going on.
     */
    @Test
    public void colorantsPastTheNinthGoOnAThirdLabel() throws Exception {
        LabelTemplate template = new LabelTemplate();
        template.Unit = "Millimeter";
        template.Height = 50;
        // A single ColorantList entry at Left 100 mm; its rows are expected at x 32, that is
        // (100−96)×8 on the label whose area starts at 96 mm.
        template.LabelDicts.add(item("ColorantList", "", "100", "3"));
        LabelAttributes attributes = new LabelAttributes();
        attributes.ColorantList = new ArrayList<ColorantInfo>();
        // Ten colorants of 1.0 each, so the last column is a running total from 1.00 up to 10.00.
        for (int i = 1; i <= 10; i++) {
            ColorantInfo colorant = new ColorantInfo();
            colorant.ColorantCode = "C" + i;
            colorant.ColorantName = "N" + i;
            colorant.ColorantAmount = 1.0;
            attributes.ColorantList.add(colorant);
        }

        BluetoothLabelData.sendLabelData(true, template, false, attributes, "FormulaDetail", "", printer(),
                RuntimeEnvironment.getApplication());

        // the third label goes first
        List<String> labels = AppRun.printedLabels();
        // Two programs: the label carrying the tenth row is recorded first, and the label with the
        // nine rows second.
        assertEquals(2, labels.size());
        // On the overflow label the tenth row takes the first row's y of 34, and its total reads
        // 10.00, carried on from the nine before it.
        assertTrue(labels.get(0), labels.get(0).endsWith("CLS\r\n"
                + "TEXT 32,34,\"TSS24.BF2\",0,1,1,\"C10\"\r\n"
                + "TEXT 182,34,\"TSS24.BF2\",0,1,1,\"N10\"\r\n"
                + "TEXT 512,34,\"TSS24.BF2\",0,1,1,\"1.00\"\r\n"
                + "TEXT 640,34,\"TSS24.BF2\",0,1,1,\"10.00\"\r\n"
                + "PRINT 1,1\r\n"
                + "SOUND 2,100\r\n"));
        // Counts TEXT commands by splitting: nine rows of four columns. Length minus one is right
        // because the program ends in SOUND, so split leaves no empty tail.
        assertEquals(9 * 4, labels.get(1).split("TEXT ").length - 1);
        // The ninth row sits at y 338, which is 304 dots below the first row's 34, so the rows are
        // 38 dots apart.
        assertTrue(labels.get(1), labels.get(1).endsWith("TEXT 32,338,\"TSS24.BF2\",0,1,1,\"C9\"\r\n"
                + "TEXT 182,338,\"TSS24.BF2\",0,1,1,\"N9\"\r\n"
                + "TEXT 512,338,\"TSS24.BF2\",0,1,1,\"1.00\"\r\n"
                + "TEXT 640,338,\"TSS24.BF2\",0,1,1,\"9.00\"\r\n"
                + "PRINT 1,1\r\n"
                + "SOUND 2,100\r\n"));
    }

    /** A millimetre label's colour code centred above and below its colorant list: both lines print at the same place across. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as on a device
    public void textAfterTheColorantListKeepsItsAlignment() throws Exception {
        LabelTemplate template = new LabelTemplate();
        template.Unit = "Millimeter";
        template.Height = 50;
        // The same ColorCode above (Top 3) and below (Top 40) an empty colorant list; the loop
        // below centres all three entries.
        template.LabelDicts.add(item("Data", "ColorCode", "100", "3"));
        template.LabelDicts.add(item("ColorantList", "", "100", "10"));
        template.LabelDicts.add(item("Data", "ColorCode", "100", "40"));
        for (Hashtable<String, String> code : template.LabelDicts) {
            code.put("AlignmentHorizontal", "Center");
        }
        LabelAttributes attributes = new LabelAttributes();
        attributes.ColorCode = "AU-040";
        attributes.ColorantList = new ArrayList<ColorantInfo>();

        BluetoothLabelData.sendLabelData(true, template, false, attributes, "FormulaDetail", "", printer(),
                RuntimeEnvironment.getApplication());

        String label = AppRun.printedLabels().get(0);
        // Both codes print at x 149, so the text after the list is centred like the text before
        // it; y 24 and 320 are 3 mm and 40 mm at 8 dots each.
        assertTrue(label, label.contains("TEXT 149,24,\"TSS24.BF2\",0,1,1,\"AU-040\"\r\n"
                + "TEXT 149,320,\"TSS24.BF2\",0,1,1,\"AU-040\"\r\n"));
    }

    /** A label printed before the app's printer service is bound is not reported as printed. */
    @Test
    public void printBeforeThePrinterServiceIsBoundFails() {
        // With mGpService set to null, both printFormulaInfo overloads are expected to return
        // false.
        printThrough(null);

        assertFalse(PrintServiceApp.printFormulaInfo(null, null, 1, false, 97, 50));
        assertFalse(PrintServiceApp.printFormulaInfo(true, new LabelTemplate(), false, new LabelAttributes(), 1,
                "FormulaDetail", ""));
    }

    /** A label image that the printer refuses (out of paper, say) is not reported as printed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageThePrinterRefusesFails() throws Exception {
        GpService ready = printer();
        // The proxy forwards every call to the working service except sendTscCommand, which
        // answers with the FAILED error code's ordinal, as a printer refusing the job would.
        printThrough((GpService) Proxy.newProxyInstance(GpService.class.getClassLoader(),
                new Class<?>[] {GpService.class}, (proxy, method, args) -> method.getName().equals("sendTscCommand")
                        ? GpCom.ERROR_CODE.FAILED.ordinal() : method.invoke(ready, args)));

        // 776×400 is 97×8 by 50×8 dots, matching the 97 and 50 passed as the label size.
        assertFalse(PrintServiceApp.printFormulaInfo(null, Bitmap.createBitmap(776, 400, Bitmap.Config.ARGB_8888),
                1, false, 97, 50));
    }

    /** The label printer chosen in the settings, reached through the given printer service (null: not bound yet). */
    private static void printThrough(GpService service) {
        ApplicationSetting setting = ApplicationSetting.Instance(RuntimeEnvironment.getApplication());
        setting.setReadOnly(false);
        setting.setGeneral_App_Printer(PRINTER);
        // Instance is created first, and only then are its static printer model and service
        // overwritten by reflection, so these values are the ones in place when printFormulaInfo
        // runs.
        assertNotNull(PrintServiceApp.Instance(RuntimeEnvironment.getApplication(), null, 2));
        ReflectionHelpers.setStaticField(PrintServiceApp.class, "mPrinterModel", 1);
        ReflectionHelpers.setStaticField(PrintServiceApp.class, "mGpService", service);
    }

    /**
     * Builds one template entry with shared defaults (40×5 size, font 10, left and top alignment);
     * callers overwrite any key they need, as the frame does with Width and Height.
     */
    private static Hashtable<String, String> item(String type, String dataType, String left, String top) {
        Hashtable<String, String> item = new Hashtable<String, String>();
        item.put("Type", type);
        item.put("DataType", dataType);
        item.put("Left", left);
        item.put("Top", top);
        item.put("Width", "40");
        item.put("Height", "5");
        item.put("FontSize", "10");
        item.put("AlignmentHorizontal", "Left");
        item.put("AlignmentVertical", "Top");
        return item;
    }
}
