/*
 * Delayed task that ends the discovery by calling its stop method.
 */
package com.fendador.topaz.protocol.discovery;

class DiscoveryStopper implements Runnable {
    final DeviceDiscovery discovery;

    DiscoveryStopper(DeviceDiscovery discovery) {
        this.discovery = discovery;
    }

    @Override
    public void run() {
        discovery.stop();
    }
}
