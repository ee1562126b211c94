package com.sydara.autopaint.phone.ui.yatu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sydara.autopaint.phone.ui.yatu";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2401191;
    public static final String VERSION_NAME = "3.0.15.2401191";
}
