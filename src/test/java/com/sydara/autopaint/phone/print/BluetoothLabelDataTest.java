package com.sydara.autopaint.phone.print;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.model.LabelAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothLabelDataTest {

    /** The label printer's side of the service: ready, speaks TSC, keeps each program sent. */
    private static class Printer extends GpService.Stub {
        final List<String> programs = new ArrayList<String>();

        @Override
        public int openPort(int printerIndex, int portType, String address, int port) {
            return 0;
        }

        @Override
        public void closePort(int printerIndex) {
        }

        @Override
        public int queryPrinterStatus(int printerIndex, int timeoutMillis) {
            return 0;
        }

        @Override
        public int sendTscCommand(int printerIndex, String base64Command) {
            programs.add(new String(Base64.decode(base64Command, Base64.DEFAULT), Charset.forName("GBK")));
            return 0;
        }

        @Override
        public int getPrinterCommandType(int printerIndex) {
            return 1;
        }
    }

    /** A 50 mm label with a frame, the colour code and the colour name (in the Chinese font). */
    @Test
    public void labelIsSentAsOneTscProgram() {
        LabelTemplate template = new LabelTemplate();
        template.Unit = "Millimeter";
        template.Height = 50;
        template.Gap = 2;
        template.LabelDicts.add(item("Data", "ColorCode", "2", "3"));
        template.LabelDicts.add(item("Data", "ColorDescription", "2", "10"));
        Hashtable<String, String> frame = item("Rectangle", "", "1", "1");
        frame.put("Width", "90");
        frame.put("Height", "40");
        frame.put("StrokeWidth", "2");
        template.LabelDicts.add(frame);
        LabelAttributes attributes = new LabelAttributes();
        attributes.ColorCode = "AU-040";
        attributes.ColorDescription = "珍珠白";
        Printer printer = new Printer();

        BluetoothLabelData.sendLabelData(true, template, false, attributes, "FormulaDetail", "", printer,
                RuntimeEnvironment.getApplication());

        assertEquals(1, printer.programs.size());
        assertEquals("SIZE 97 mm,50 mm\r\n"
                + "GAP 2 mm,0 mm\r\n"
                + "DIRECTION 1,0\r\n"
                + "REFERENCE 1,1\r\n"
                + "SET TEAR ON\r\n"
                + "CLS\r\n"
                + "TEXT 16,24,\"TSS24.BF2\",0,1,1,\"AU-040\"\r\n"
                + "TEXT 16,80,\"TSS24.BF2\",0,1,1,\"珍珠白\"\r\n"
                + "BOX 8,8,728,328,2\r\n"
                + "PRINT 1,1\r\n"
                + "SOUND 2,100\r\n", printer.programs.get(0));
    }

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
