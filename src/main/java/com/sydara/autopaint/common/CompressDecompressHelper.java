package com.sydara.autopaint.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip packages (.crs backups, restore points, update packages). Entry names are relative to the
 * folder the packed files stand in and use "/", e.g. "Version.ini" and "data/SANTINTSTANDARD.DB".
 */
public class CompressDecompressHelper {

    /**
     * Packs the files, and folders with everything below them, into targetFile, replacing it.
     */
    public static void CompressZipFile(File targetFile, File[] files) throws IOException {
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(targetFile));
        try {
            for (File file : files) {
                AddZipEntry(zipOut, file, file.getName());
            }
        } finally {
            zipOut.close();
        }
    }

    /**
     * Unpacks every entry below targetPath, overwriting files that are there.
     */
    public static void DeCompressZipFile(File zipFile, String targetPath) throws IOException {
        DeCompressZipFile(zipFile, targetPath, "");
    }

    /**
     * Unpacks only the entries whose name starts with entryPath: a folder in the package such as
     * "data/", or one file's entry name.
     */
    public static void DeCompressZipFile(File zipFile, String targetPath, String entryPath) throws IOException {
        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFile));
        try {
            String basePath = new File(targetPath).getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
                if (!entry.getName().startsWith(entryPath)) {
                    continue;
                }
                File target = new File(targetPath, entry.getName());
                if (!target.getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        Copy(zipIn, out);
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            zipIn.close();
        }
    }

    private static void AddZipEntry(ZipOutputStream zipOut, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            zipOut.putNextEntry(new ZipEntry(entryName + "/"));
            zipOut.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    AddZipEntry(zipOut, child, entryName + "/" + child.getName());
                }
            }
            return;
        }
        zipOut.putNextEntry(new ZipEntry(entryName));
        InputStream in = new FileInputStream(file);
        try {
            Copy(in, zipOut);
        } finally {
            in.close();
        }
        zipOut.closeEntry();
    }

    private static void Copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
