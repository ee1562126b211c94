/*
 * Holds backup file-name constants and a logging method whose body is empty.
 */
package com.sydara.autopaint.databackupandrestore;

class Utility {
    public static final String backupFileVersionConfig = "Version.ini";
    public static final String fileNameExtension = ".crs";

    public static void WriteLog(String className, String methodName, Exception ex) {
    }
}
