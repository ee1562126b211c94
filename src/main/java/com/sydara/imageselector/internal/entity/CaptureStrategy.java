package com.sydara.imageselector.internal.entity;

/**
 * Where a photo taken from the picker is stored: isPublic puts it in the shared pictures folder,
 * authority is the app's FileProvider authority and directory a sub-folder.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
