/*
 * Receives discovery events for a DeviceDiscovery. Services whose names contain "Topaz" are
 * resolved for adding when found and removed when lost. Stop events and start failures are passed
 * on to the callback.
 */
package com.fendador.topaz.protocol.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.fendador.topaz.TopazErrorCode;
import com.fendador.topaz.protocol.TopazErrorImpl;

class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    final DeviceDiscovery discovery;

    NsdDiscoveryListener(DeviceDiscovery discovery) {
        this.discovery = discovery;
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        // Cancels tasks queued on the discovery's handler, such as the delayed stopper, before the
        // stop notification is posted.
        discovery.handler.removeCallbacksAndMessages(null);

        discovery.postToMain(new DiscoveryStoppedNotifier(this));
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public void onServiceFound(NsdServiceInfo info) {
        if (info.getServiceName().contains("Topaz")) {
            discovery.nsdManager.resolveService(info, discovery.createResolveListener(true));
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo info) {
        if (info.getServiceName().contains("Topaz")) {
            discovery.handleLost(info);
        }
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        if (discovery.callback != null) {
            discovery.callback.onError(new TopazErrorImpl(TopazErrorCode.START_DEVICE_DISCOVERY_FAILED, "Start devices discovery failed with error code " + errorCode));
            // With the callback cleared, stop() skips its own stopServiceDiscovery call, and the
            // error is reported only once.
            discovery.callback = null;
        }
        discovery.nsdManager.stopServiceDiscovery(this);

    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        // The stop is retried with the same listener.
        discovery.nsdManager.stopServiceDiscovery(this);
    }
}
