/*
 * Builds a printer-picker dialog entirely in code, with a status line, a device list and Scan and
 * Cancel buttons. show fills the list from bonded devices and then starts a discovery. The
 * broadcast receiver passes each found device to addDevice, which appends to the row list and the
 * address list together so that their indexes match. Every way of closing the dialog stops
 * discovery and unregisters the receiver through the dismiss listener.
 */
package com.sydara.autopaint.phone.print;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.phone.common.UICommUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer choice: lists the paired Bluetooth devices at once and adds the ones a discovery finds.
 * Choosing a device saves its address as the app's printer (ApplicationSetting
 * General/App/Printer, type 0, which PrintServiceApp connects to) and sends the address to the
 * handler as msg.obj, where the settings screen shows it.
 */
public class BlueToothDialog extends Dialog {

    /**
     * Used both to register the receiver and to launch the enable-Bluetooth request.
     */
    private final Activity mActivity;
    private final Handler mHandler;
    private final BluetoothAdapter mBluetoothAdapter;
    // 每行显示 "名称\n地址"，地址另存一份
    private final List<String> mDeviceRows = new ArrayList<>();
    /**
     * Parallel to mDeviceRows: index i in both lists is the same device, and the click handler
     * depends on this to turn a row position into an address. Both lists only grow, and addDevice
     * keeps duplicate addresses out.
     */
    private final List<String> mDeviceAddresses = new ArrayList<>();
    private ArrayAdapter<String> mDeviceAdapter;
    private TextView mStateText;
    /**
     * Stops a repeated Scan tap from registering the receiver twice, and keeps stopDiscovery from
     * unregistering a receiver that was never registered, which would throw.
     */
    private boolean mReceiverRegistered = false;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered without a handler, so this runs on the main thread and may update the
            // adapter and the status text directly.
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    addDevice(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // The list is never cleared, so bonded devices added by show also count as found
                // here.
                mStateText.setText(mDeviceRows.isEmpty() ? "No device found" : "Choose the printer");
            }
        }
    };

    public BlueToothDialog(Context context, Activity activity, Handler handler) {
        super(context);
        mActivity = activity;
        mHandler = handler;
        // Null on hardware without Bluetooth; show and startDiscovery both check for this.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, truncated; for example, density 2.0 gives 32 px.
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        mStateText = new TextView(context);
        content.addView(mStateText);

        ListView deviceList = new ListView(context);
        // The adapter wraps mDeviceRows itself, so addDevice only has to change that list and call
        // notifyDataSetChanged.
        mDeviceAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mDeviceRows);
        deviceList.setAdapter(mDeviceAdapter);
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseDevice(mDeviceAddresses.get(position));
            }
        });
        // A fixed 300 dp height keeps the buttons on screen however many devices appear.
        content.addView(deviceList, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * density)));

        LinearLayout buttons = new LinearLayout(context);
        Button scanButton = new Button(context);
        scanButton.setText("Scan");
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDiscovery();
            }
        });
        Button cancelButton = new Button(context);
        cancelButton.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(scanButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);

        // Each dismiss path passes through here, including chooseDevice, which has already stopped
        // discovery. A second stopDiscovery call is harmless because of mReceiverRegistered.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopDiscovery();
            }
        });
    }

    @Override
    public void show() {
        // The window is shown first so that the status messages set below appear even on the early
        // returns.
        super.show();
        if (mBluetoothAdapter == null) {
            mStateText.setText("Bluetooth is not supported");
            return;
        }
        try {
            // isEnabled and getBondedDevices can throw SecurityException without the Bluetooth
            // permission. In that case the dialog stays open with a message and does not scan.
            if (!mBluetoothAdapter.isEnabled()) {
                // 蓝牙未开启时请求用户开启，开启后再点扫描
                mStateText.setText("Turn Bluetooth on, then scan");
                mActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
            for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
                addDevice(device);
            }
        } catch (SecurityException e) {
            mStateText.setText("No Bluetooth permission");
            return;
        }
        // Reached only when Bluetooth is on and the bonded devices have been read, so those
        // devices are listed before any that discovery finds.
        startDiscovery();
    }

    private void startDiscovery() {
        if (mBluetoothAdapter == null) {
            return;
        }
        if (!mReceiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            // Registered on the activity rather than the dialog's context, and removed again in
            // stopDiscovery.
            mActivity.registerReceiver(mReceiver, filter);
            mReceiverRegistered = true;
        }
        try {
            // A discovery that is already running is cancelled and restarted, so each Scan tap
            // begins a fresh scan.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.startDiscovery();
            mStateText.setText("Scanning...");
        } catch (SecurityException e) {
            mStateText.setText("No Bluetooth permission");
        }
    }

    private void stopDiscovery() {
        if (mReceiverRegistered) {
            // The receiver is removed before cancelDiscovery, so the discovery-finished broadcast
            // that the cancel causes is not received and the status text stays as it was.
            mActivity.unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
        try {
            if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
        }
    }

    private void addDevice(BluetoothDevice device) {
        String address = device.getAddress();
        // Bonded devices also turn up during discovery, and this address check keeps each one to a
        // single row.
        if (mDeviceAddresses.contains(address)) {
            return;
        }
        String name;
        try {
            // A null name or a permission error leaves the name empty, so the row becomes a blank
            // line followed by the address.
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        mDeviceAddresses.add(address);
        mDeviceRows.add((name == null ? "" : name) + "\n" + address);
        mDeviceAdapter.notifyDataSetChanged();
    }

    private void chooseDevice(String address) {
        stopDiscovery();
        ApplicationSetting setting = ApplicationSetting.Instance(getContext());
        // Clears the read-only flag on the shared settings object before writing and does not set
        // it back afterwards.
        setting.setReadOnly(false);
        setting.setGeneral_App_Printer(address);
        setting.setGeneral_App_Printer_Type(0);
        try {
            // A failed save is only logged. The handler still receives the address and the dialog
            // still closes, so the screen can show a printer that was not stored.
            setting.Save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // what is 0 and obj is the address String; the handler's looper decides which thread reads
        // the message.
        mHandler.obtainMessage(0, address).sendToTarget();
        dismiss();
    }
}
