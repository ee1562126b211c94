/*
 * Reports the final device list once discovery has stopped, then clears the callback. The report
 * then happens once, and later notifications that check the callback are skipped.
 */
package com.fendador.topaz.protocol.discovery;

import java.util.Collections;

class DiscoveryStoppedNotifier implements Runnable {
    final NsdDiscoveryListener listener;

    DiscoveryStoppedNotifier(NsdDiscoveryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.discovery.callback != null) {
            listener.discovery.callback.onDiscoveryStopped(Collections.unmodifiableList(listener.discovery.devices));
            listener.discovery.callback = null;
        }
    }
}
