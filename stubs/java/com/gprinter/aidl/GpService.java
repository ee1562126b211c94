/*
 * Stand-in for the Gprinter SDK subset this app calls (the printer service's AIDL interface);
 * written for this app from its callers, not the original library.
 */
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The label printer service as the app binds it (action "com.gprinter.aidl.GpPrintService").
 * Printers are addressed by an index; status and command results are codes whose meaning
 * com.gprinter.command.GpCom.ERROR_CODE gives by ordinal (0 = success).
 */
public interface GpService extends IInterface {

    /**
     * Opens printer index on a port: portType says how it is reached (4: Bluetooth, the one the
     * app uses), address is the device address (a MAC for Bluetooth) and port the port number
     * where one applies.
     */
    int openPort(int printerIndex, int portType, String address, int port) throws RemoteException;

    void closePort(int printerIndex) throws RemoteException;

    /**
     * Asks the printer for its state, waiting at most timeoutMillis; 0 means ready.
     */
    int queryPrinterStatus(int printerIndex, int timeoutMillis) throws RemoteException;

    /**
     * Sends a TSC command, given as the Base64 text of its bytes; returns an ERROR_CODE ordinal.
     */
    int sendTscCommand(int printerIndex, String base64Command) throws RemoteException;

    /**
     * The command language of the printer: 0 for ESC/POS (receipts), 1 for TSC (labels).
     */
    int getPrinterCommandType(int printerIndex) throws RemoteException;

    /**
     * Base of the service's binder. The service runs in the app's own process, so asInterface
     * hands back the service object itself.
     */
    abstract class Stub extends Binder implements GpService {
        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GpService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GpService) {
                return (GpService) local;
            }
            throw new IllegalArgumentException("GpService binder from another process is not supported");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
