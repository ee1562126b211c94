/*
 * Builds a device identifier by reading one of several hardware or system IDs and hashing it with
 * MD5 into 32 uppercase hex characters. getUniqueId picks the source by API level. On the older
 * branch it falls through IMEI, Wi-Fi MAC address, Android ID and finally a digit string built
 * from Build fields, and stops at the first non-empty value. The IMEI readers try the system API
 * first and reflection second. Most readers catch their own failures and return an empty string.
 */
package com.sydara.autopaint.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

/**
 * 类描述： 唯一标识生成工具类
 */
public class UniqueUtil {

    /**
     * 获取设备的唯一标识
     */
    public static String getUniqueId(Context context) {
        String id = "";
        try {
            // Level 10 and above read only the Android ID, with no fallback; the chain below runs
            // only on lower levels.
            if (Build.VERSION.SDK_INT >= 10) {
                id = getAndroidId(context);
            } else {
                id = getIMEI(context);
                if (TextUtils.isEmpty(id)) {
                    id = getMacAddress(context);
                    if (TextUtils.isEmpty(id)) {
                        id = getAndroidId(context);
                        if (TextUtils.isEmpty(id)) {
                            id = getDeviceId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Spaces and tabs are stripped and the text uppercased before hashing, so the same ID in a
        // different case gives the same hash.
        return toMd5(id, true);
    }
    @SuppressLint("MissingPermission")
    private static String getIMEI(Context context){
        String imei = "";

        // 方法1,通过系统API获取IMEI
        imei = getIMEIFromSystemApi(context);

        // 方法2,通过反射获取IMEI
        if(TextUtils.isEmpty(imei)){
            // Reached only when the system API gave null or an empty string.
            imei = getIMEIByReflect(context);
        }

        return imei;
    }

    /**
     * 通过系统API获取IMEI
     *
     * @param context
     * @return
     */
    @SuppressLint({"ServiceCast", "MissingPermission"})
    public static String getIMEIFromSystemApi(Context context){
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if(null != telephonyManager){
                imei = telephonyManager.getDeviceId();
            }
        } catch (Throwable e) {
        }
        return imei;
    }

    /**
     * 通过反射获取IMEI
     * @param context
     * @return
     */
    public static String getIMEIByReflect(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Lollipop and later look up the hidden getDefaultSim and getDeviceId(int) methods;
            // older levels go through the internal IPhoneSubInfo object returned by
            // getSubscriberInfo. A missing method or a failing call leaves the empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    Method sim = TelephonyManager.class.getDeclaredMethod("getDefaultSim");
                    Object defaultSim = sim.invoke(tm);
                    Method getDeviceId = TelephonyManager.class.getDeclaredMethod(
                            "getDeviceId", int.class);
                    imei = getDeviceId.invoke(tm, defaultSim).toString();
                } catch (Exception e) {
                }
            } else {
                Class<?> iPhoneSubInfo = Class.forName("com.android.internal.telephony.IPhoneSubInfo");
                Method getSub = null;
                getSub = TelephonyManager.class
                        .getDeclaredMethod("getSubscriberInfo");
                getSub.setAccessible(true);
                Object iPhoneSubInfoProxy = getSub.invoke(tm);
                Method getDeviceIdMethod = iPhoneSubInfo.getDeclaredMethod(
                        "getDeviceId");
                imei = getDeviceIdMethod.invoke(iPhoneSubInfoProxy).toString();
            }
        } catch (Throwable e) {
        }
        return imei;
    }

    @SuppressLint("MissingPermission")
    private static String getSERIAL() {
        String sdkVersionSerial = "";
        // Gingerbread up to below O reads the Build.SERIAL field; O and P call Build.getSerial
        // reflectively; any other level returns an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            sdkVersionSerial = Build.SERIAL;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                Class<?> c = Class.forName("android.os.Build");
                Method get = c.getMethod("getSerial");
                sdkVersionSerial = (String) get.invoke(c);
            } catch (Throwable e) {
            }
        }
        return sdkVersionSerial;
    }

    private static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String getDeviceId() {
        String deviceId ="";
        try {
            // Each of the 13 Build fields adds one digit, its length modulo 10, after a fixed
            // two-digit prefix, giving 15 characters; for example a BRAND of length 6 adds the
            // digit 6 and a HOST of length 12 adds 2.
            deviceId += "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 获取设备的mac
     *
     * @param context
     * @return
     */
    private static String getMacAddress(Context context) {
        try {
            // Below Eclair the MAC comes from WifiInfo, with a retry after switching Wi-Fi on when
            // it is empty; otherwise the wlan0 interface is read directly, and an empty string is
            // returned when there is none.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
                WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                String macAddress = wifiInfo.getMacAddress();
                return TextUtils.isEmpty(macAddress)?getMacAddress(wifiMgr):macAddress;
            } else {
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    if (!nif.getName().equalsIgnoreCase("wlan0")) {
                        continue;
                    }

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, and the
                        // trailing colon is removed below, so bytes 0x0A and 0x1B give 0A:1B.
                        res1.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    Log.e("getMacFromHardware", res1.toString());
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    private static String getMacAddress(WifiManager wifiMgr) throws Exception {
        // Switches Wi-Fi on and blocks the calling thread for 1500 ms before reading, then
        // switches Wi-Fi off again.
        wifiMgr.setWifiEnabled(true);
        Thread.sleep(1500);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        wifiMgr.setWifiEnabled(false);
        return macAddress;
    }

    public static String toMd5(String value) {
        String md5Value = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding; on failure the empty string is returned.
            md.update(value.getBytes());
            md5Value = byte2hex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Value;
    }

    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF stops negative bytes from sign-extending: byte -1 gives ff, and a
            // one-digit result such as a gets a leading zero so that each byte takes two
            // characters.
            stmp = Integer.toHexString(b[n] & 0XFF);
            if (stmp.length() == 1) {
                hs += ("0" + stmp);
            } else {
                hs += stmp;
            }
        }
        return hs.toUpperCase();
    }

    public static String toMd5(String value, boolean nullTrim) {
        if (nullTrim) {
            // For example ab c followed by a tab becomes ABC before hashing.
            value = value.replaceAll(" ", "");
            value = value.replaceAll("\t", "");
            value = value.toUpperCase();
        }
        return toMd5(value);
    }
}
