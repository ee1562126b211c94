/*
 * A stand-in for the vendor's printer service (the Gprinter print service that the app binds with
 * the action "com.gprinter.aidl.GpPrintService" in its own package); written for this app from its
 * callers, not the original library.
 */
package com.gprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A label printer reached over Bluetooth: openPort opens printer index on the address of a paired
 * (bonded) device and tells the app so by the broadcast ACTION_CONNECT_STATUS; the printer is
 * ready while its port is open, Bluetooth is on and the device is still paired. The TSC commands
 * sent to a ready printer are what it prints: they are appended, as sent, to the file
 * printedFile(context) under the app's files folder, where a run reads them.
 */
public class GpPrintService extends Service {

    /** The broadcast of a port's connection state (extras CONNECT_STATUS and PRINTER_ID). */
    public static final String ACTION_CONNECT_STATUS = "action.connect.status";
    public static final String CONNECT_STATUS = "connect.status";
    public static final String PRINTER_ID = "printer.id";
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 3;

    /** The port type of a Bluetooth printer, the one the app opens. */
    public static final int PORT_BLUETOOTH = 4;

    /** Printer index to the address of its open port. */
    private final Map<Integer, String> openPorts = new ConcurrentHashMap<Integer, String>();

    /** What the printers of this app printed: every TSC command they were sent, in order. */
    public static File printedFile(Context context) {
        return new File(context.getFilesDir(), "gprinter/printed.tsc");
    }

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int printerIndex, int portType, String address, int port) {
            if (portType != PORT_BLUETOOTH || !BluetoothAdapter.checkBluetoothAddress(address)) {
                return GpCom.ERROR_CODE.INVALID_PARAMETER.ordinal();
            }
            if (!reachable(address)) {
                connectStatus(printerIndex, STATE_NONE);
                return GpCom.ERROR_CODE.FAILED.ordinal();
            }
            openPorts.put(printerIndex, address);
            connectStatus(printerIndex, STATE_CONNECTED);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerIndex) {
            if (openPorts.remove(printerIndex) != null) {
                connectStatus(printerIndex, STATE_NONE);
            }
        }

        @Override
        public int queryPrinterStatus(int printerIndex, int timeoutMillis) {
            String address = openPorts.get(printerIndex);
            if (address == null) {
                return GpCom.ERROR_CODE.PORT_NOT_OPEN.ordinal();
            }
            return reachable(address) ? GpCom.ERROR_CODE.SUCCESS.ordinal() : GpCom.ERROR_CODE.TIMEOUT.ordinal();
        }

        @Override
        public int sendTscCommand(int printerIndex, String base64Command) {
            int status = queryPrinterStatus(printerIndex, 0);
            if (status != GpCom.ERROR_CODE.SUCCESS.ordinal()) {
                return status;
            }
            byte[] command;
            try {
                command = Base64.decode(base64Command, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return GpCom.ERROR_CODE.INVALID_PARAMETER.ordinal();
            }
            File printed = printedFile(GpPrintService.this);
            synchronized (GpPrintService.class) {
                printed.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(printed, true)) {
                    out.write(command);
                } catch (IOException e) {
                    return GpCom.ERROR_CODE.FAILED.ordinal();
                }
            }
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public int getPrinterCommandType(int printerIndex) {
            // a label printer: it speaks TSC
            return 1;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Bluetooth is on and the device of that address is paired. */
    private static boolean reachable(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter == null || !adapter.isEnabled()) {
                return false;
            }
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (device.getAddress().equalsIgnoreCase(address)) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            // no Bluetooth permission: the printer can't be reached
        }
        return false;
    }

    private void connectStatus(int printerIndex, int status) {
        Intent intent = new Intent(ACTION_CONNECT_STATUS);
        intent.setPackage(getPackageName());
        intent.putExtra(CONNECT_STATUS, status);
        intent.putExtra(PRINTER_ID, printerIndex);
        sendBroadcast(intent);
    }
}
