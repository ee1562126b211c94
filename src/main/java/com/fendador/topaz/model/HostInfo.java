package com.fendador.topaz.model;

/**
 * A device found by discovery: its host name and IP address, stored as given.
 */
public class HostInfo {
    private final String name;
    private final String ipAddress;

    public HostInfo(String name, String ipAddress) {
        this.name = name;
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
