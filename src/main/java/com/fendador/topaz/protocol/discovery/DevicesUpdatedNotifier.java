/*
 * Runs on the main thread to hand the discovery's device list to the callback as a read-only view.
 * It does nothing once the callback is cleared.
 */
package com.fendador.topaz.protocol.discovery;

import java.util.Collections;

class DevicesUpdatedNotifier implements Runnable {

    final DeviceDiscovery discovery;

    DevicesUpdatedNotifier(DeviceDiscovery discovery) {
        this.discovery = discovery;
    }

    @Override
    public void run() {
        if (discovery.callback != null) {
            discovery.callback.onDevicesListUpdated(Collections.unmodifiableList(discovery.devices));
        }
    }
}
