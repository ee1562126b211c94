/*
 * Handles the result of resolving one service, passing it to the discovery to add or remove the
 * device as the add flag says.
 */
package com.fendador.topaz.protocol.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

class ServiceResolveListener implements NsdManager.ResolveListener {
    final DeviceDiscovery discovery;
    final boolean add;

    ServiceResolveListener(DeviceDiscovery discovery, boolean add) {
        this.discovery = discovery;
        this.add = add;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo info, int errorCode) {
        // A resolve already in progress is retried at once with a new listener of the same kind,
        // and any other failure is dropped.
        if (errorCode == NsdManager.FAILURE_ALREADY_ACTIVE) {
            discovery.nsdManager.resolveService(info, discovery.createResolveListener(add));
        }
    }

    @Override
    public void onServiceResolved(NsdServiceInfo info) {
        discovery.handleResolved(info, add);
    }
}
