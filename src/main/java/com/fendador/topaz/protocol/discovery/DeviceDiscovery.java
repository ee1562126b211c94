package com.fendador.topaz.protocol.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.fendador.topaz.Topaz;
import com.fendador.topaz.model.HostInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Discovers Topaz devices. It provides a mechanism for finding Topaz devices in the local network.
 * Simply instantiate this class, and call {@link #start()}. Any Topaz devices found in the local
 * network will be reported through the callback. The discovery is stopped by {@link #stop()}
 * or automatically after 60 seconds.
 */
public class DeviceDiscovery {

    /**
     * The callback that will be called when devices update occurred
     */
    Topaz.DeviceDiscoveryCallback callback;

    /**
     * The network service discovery manager.
     */
    NsdManager nsdManager;

    /**
     * Discovery listener.
     */
    private NsdManager.DiscoveryListener discoveryListener;

    /**
     * The discovered devices.
     */
    List<HostInfo> devices = new ArrayList<>();

    /**
     * The resolved services by name: a lost service can no longer be resolved to its address.
     */
    private final Map<String, NsdServiceInfo> resolvedServices = new HashMap<>();

    /**
     * The handler to schedule interaction with the main thread.
     */
    Handler handler;

    /**
     * Constructs the device discovery with the NsdManager and the callback
     *
     * @param context  the application context
     * @param callback the callback to be notified
     */
    public DeviceDiscovery(final Context context, final Topaz.DeviceDiscoveryCallback callback) {
        this.callback = callback;
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void removeDevice(NsdServiceInfo serviceInfo) {
        InetAddress hostInfo = serviceInfo.getHost();
        String name = hostInfo.getHostName();
        String ipAddress = hostInfo.getHostAddress();
        for (HostInfo device : devices) {
            if (device.getIpAddress().equals(ipAddress)) {
                devices.remove(device);
                notifyDevicesChanged();
                break;
            }
        }
    }

    private void createDiscoveryListener() {
        discoveryListener = new NsdDiscoveryListener(this);
    }

    /**
     * Notifies the callback about the changed devices
     */
    private void notifyDevicesChanged() {
        postToMain(new DevicesUpdatedNotifier(this));
    }

    void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }


    /**
     * Starts the device discovery using network service discovery.
     */
    public void start() {
        createDiscoveryListener();
        nsdManager.discoverServices("_zentrios._tcp", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        // Stops the discovery after 60 seconds
        handler.postDelayed(new DiscoveryStopper(this), 60000);
    }

    NsdManager.ResolveListener createResolveListener(boolean add) {
        return new ServiceResolveListener(this, add);
    }


    public synchronized void stop() {
        if (callback != null && discoveryListener != null) {
            nsdManager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
    }

    final synchronized void handleResolved(NsdServiceInfo serviceInfo, boolean add) {
        if(add) {
            resolvedServices.put(serviceInfo.getServiceName(), serviceInfo);
            addDevice(serviceInfo);
        }
        else {
            removeDevice(serviceInfo);
        }
    }

    final synchronized void handleLost(NsdServiceInfo serviceInfo) {
        NsdServiceInfo resolved = resolvedServices.remove(serviceInfo.getServiceName());
        if (resolved != null) {
            removeDevice(resolved);
        }
    }

    private void addDevice(NsdServiceInfo serviceInfo) {
        InetAddress hostInfo = serviceInfo.getHost();
        String name = hostInfo.getHostName();
        String ipAddress = hostInfo.getHostAddress();
        HostInfo deviceInfo = new HostInfo(name, ipAddress);

        boolean found = false;
        for (HostInfo device : devices) {
            if (device.getIpAddress().equals(deviceInfo.getIpAddress())) {
                found = true;
                break;
            }
        }
        if (!found) {
            devices.add(deviceInfo);
            notifyDevicesChanged();
        }
    }

}
