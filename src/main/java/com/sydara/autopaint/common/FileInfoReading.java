package com.sydara.autopaint.common;

import java.io.File;

public class FileInfoReading {

    /**
     * True when a file or directory stands at the path.
     */
    public static boolean FileDirectoryExist(String path) {
        return new File(path).exists();
    }
}
