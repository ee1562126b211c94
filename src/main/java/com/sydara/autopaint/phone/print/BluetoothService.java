package com.sydara.autopaint.phone.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Connection to a Bluetooth receipt printer (the 58 mm ESC/POS models) over an RFCOMM socket with
 * the Serial Port Profile UUID. connect opens the socket on a thread of its own; write and
 * PrintImage send bytes once getState() is STATE_CONNECTED. A failed connect or write drops the
 * state back to STATE_NONE.
 */
public class BluetoothService {

    // 串口服务 (SPP) 的标准 UUID
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;       // 未连接
    public static final int STATE_CONNECTING = 2; // 正在连接
    public static final int STATE_CONNECTED = 3;  // 已连接

    private final BluetoothAdapter mAdapter;
    private BluetoothSocket mSocket;
    private OutputStream mOutStream;
    private int mState = STATE_NONE;
    private Thread mConnectThread;

    public BluetoothService(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * Opens the socket to device in the background; getState() is STATE_CONNECTING until it
     * succeeds (STATE_CONNECTED) or fails (STATE_NONE).
     */
    public synchronized void connect(final BluetoothDevice device) {
        stop();
        mState = STATE_CONNECTING;
        mConnectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    // Discovery slows a connection down, so it is stopped first.
                    if (mAdapter != null) {
                        mAdapter.cancelDiscovery();
                    }
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    connected(socket, socket.getOutputStream());
                } catch (IOException | SecurityException e) {
                    closeQuietly(socket);
                    connectionFailed();
                }
            }
        }, "BluetoothService-connect");
        mConnectThread.start();
    }

    private synchronized void connected(BluetoothSocket socket, OutputStream outStream) {
        if (mState != STATE_CONNECTING || Thread.currentThread() != mConnectThread) {
            // stop() or a newer connect came while connecting.
            closeQuietly(socket);
            return;
        }
        mConnectThread = null;
        mSocket = socket;
        mOutStream = outStream;
        mState = STATE_CONNECTED;
    }

    private synchronized void connectionFailed() {
        if (Thread.currentThread() != mConnectThread) {
            return;
        }
        mConnectThread = null;
        mState = STATE_NONE;
    }

    /**
     * Closes the connection, or gives up a connect still running.
     */
    public synchronized void stop() {
        closeQuietly(mSocket);
        mConnectThread = null;
        mSocket = null;
        mOutStream = null;
        mState = STATE_NONE;
    }

    /**
     * Sends data to the printer; ignored while not connected.
     */
    public synchronized void write(byte[] data) {
        if (mState != STATE_CONNECTED) {
            return;
        }
        try {
            mOutStream.write(data);
            mOutStream.flush();
        } catch (IOException e) {
            // 连接已断开
            stop();
        }
    }

    /**
     * Prints bitmap as an ESC/POS raster image (GS v 0), one bit per pixel. A pixel prints black
     * when its red + green + blue (0 to 765) is below threshold and it is not mostly transparent;
     * the label code passes 700, so everything but white and the palest greys prints.
     */
    public void PrintImage(Bitmap bitmap, int threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        byte[] command = new byte[8 + widthBytes * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0;
        command[4] = (byte) (widthBytes & 0xFF);
        command[5] = (byte) ((widthBytes >> 8) & 0xFF);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                int sum = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
                if (Color.alpha(pixel) >= 128 && sum < threshold) {
                    command[8 + y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        write(command);
    }

    private static void closeQuietly(BluetoothSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }
}
