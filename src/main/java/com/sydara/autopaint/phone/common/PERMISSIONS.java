/*
 * Groups Android permission names into arrays, one per feature, each meant to be requested as a
 * set.
 */
package com.sydara.autopaint.phone.common;

import android.Manifest;

/**
 * 申请权限相关
 */
public class PERMISSIONS {
    /**
     * Recording asks for external storage read together with audio, as the camera set below does.
     */
    public static final String[] RECORD = {
            Manifest.permission.RECORD_AUDIO,//录音
            Manifest.permission.READ_EXTERNAL_STORAGE//相册
    };
    /*
     * 相机
     */
    public static final String[] CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /*
     * 相册
     */
    public static final String[] PHOTOS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /*
     * 相册写入
     */
    public static final String[] PHOTOS_SAVE_TO_LOCAL = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /*
     * 拨号
     */
    public static final String[] DIAL = {
            Manifest.permission.CALL_PHONE,
    };
    /*
     * 读取手机状态
     */
    public static final String[] PHONE_STATE = {
            Manifest.permission.READ_PHONE_STATE,
    };
}
