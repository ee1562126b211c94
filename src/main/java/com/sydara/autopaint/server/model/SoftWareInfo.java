/*
 * Stores a software version and a package name as plain strings through simple getters and
 * setters.
 */
package com.sydara.autopaint.server.model;

public class SoftWareInfo {
    private String softWareVersion;
    private String packageName;

    public String getSoftWareVersion() {
        return softWareVersion;
    }

    public void setSoftWareVersion(String softWareVersion) {
        this.softWareVersion = softWareVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
