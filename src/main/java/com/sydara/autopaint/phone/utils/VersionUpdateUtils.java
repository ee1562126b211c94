package com.sydara.autopaint.phone.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version names of the form "3.0.15.2401191".
 */
public class VersionUpdateUtils {

    /**
     * Compares two dotted versions number by number and returns -1, 0 or 1 as version1 is older
     * than, the same as or newer than version2. A missing part counts as 0, so "3.0" equals
     * "3.0.0", and "3.0.9" is older than "3.0.10".
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long number1 = i < parts1.length ? Long.parseLong(parts1[i].trim()) : 0;
            long number2 = i < parts2.length ? Long.parseLong(parts2[i].trim()) : 0;
            if (number1 < number2) {
                return -1;
            }
            if (number1 > number2) {
                return 1;
            }
        }
        return 0;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
