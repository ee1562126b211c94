/*
 * Static helpers for the app: MD5-based token and signature strings, random digit strings, local
 * IP lookup, a device identifier, foreground checks, and the splash start-up path. On that path,
 * copyFilesFromAssets loads network settings, copies missing language files from assets into a
 * directory, and then calls setLanguageInit. setLanguageInit picks and applies a language and, two
 * seconds later, starts LoginActivity and finishes the calling Activity. Static fields hold the
 * network settings and the chosen language, so they are shared across the process.
 */
package com.sydara.autopaint.phone.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.sydara.autopaint.common.CommonUtility;
import com.sydara.autopaint.config.NetworkSetting;
import com.sydara.autopaint.phone.activity.LoginActivity;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

public class CommonUtils {
    private static NetworkSetting mNetworkSetting;
    private static String mNetAddress;
    private static String mNetport;
    private static String mNetRetryTimes;
    private static String InitLanguage;

    /**
     * 生成令牌 token
     */
    public static String getToken(String ticket, String soapAction) {
        // Hashes the concatenation in a fixed order: ticket, then SOAP action, then the sign
        // string. The server-side check must use the same order.
        return CommonUtility.ToMd5(ticket + soapAction + "YOUR_SIGN_STRING");
    }

    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv6 or
     * link-local, unlike the private getIpAddress below. Returns null when no address is found or
     * on SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("test", ex.toString());
        }
        return null;
    }

    public static String getFixLenthString(int strLength) {

        Random rm = new Random();

        // 将获得的随机数转化为字符串
        StringBuilder sb = new StringBuilder("0");
        for (int i = 0; i < strLength; i++) {
            sb.append(rm.nextInt(10));
        }
        String fixLenthString = sb.toString();

        // 返回固定的长度的随机数
        return fixLenthString.substring(1, strLength + 1);
    }

    /**
     * Holds the last value produced by getRandomNum; every call resets it before building a new
     * value.
     */
    public static String strRand = "";

    public static String getRandomNum(int count) {
        strRand = "";
        for (int i = 0; i < count; i++) {
            // Math.random() lies in [0, 1), so (int) (x * 10) is always a single digit from 0 to
            // 9.
            strRand += String.valueOf((int) (Math.random() * 10));
        }
        return strRand;
    }

    /**
     * @param context 通过Wifi方式来获取
     */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // When Wi-Fi is enabled, the Wi-Fi connection's address is used; otherwise the interface
        // scan below is used.
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return intToIp(wifiInfo.getIpAddress());
        } else {
            return getIpAddress();
        }
    }

    /**
     * 将Int类型IP转换成128.168.0.1的样式
     *
     * @param ipInt 转换IP的整形表达
     * @return 形如128.169.0.1点号分隔的IP地址
     */
    private static String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        // The lowest byte becomes the first octet; for example, 0x0100A8C0 gives 192.168.0.1.
        // Shift binds tighter than &, and the 0xFF mask removes the sign bits that >> copies in.
        sb.append(ipInt & 0xFF).append(".");
        sb.append(ipInt >> 8 & 0xFF).append(".");
        sb.append(ipInt >> 16 & 0xFF).append(".");
        sb.append(ipInt >> 24 & 0xFF);
        return sb.toString();
    }

    /**
     * 获取非回环、非链路本地的IP地址
     */
    private static String getIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // 如果不是回环地址
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        // 直接返回本地IP地址
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * encode reads this mutable public field, while getToken uses its own literal, so reassigning
     * this field changes only encode.
     */
    public static String signString = "YOUR_SIGN_STRING";

    /**
     * MD5 of userName + res + signString, taken over default-charset bytes and returned as 32
     * lowercase hex characters. Returns "" if MD5 is unavailable.
     */
    public static String encode(String userName, String res) {
        String s = userName + res + signString;

        MessageDigest md;
        String code = "";
        try {
            md = MessageDigest.getInstance("md5");
            byte[] bytes = md.digest(s.getBytes());
            StringBuilder stringBuffer = new StringBuilder();
            for (byte value : bytes) {
                // Masking turns negative bytes into 0–255 before formatting, and a single hex
                // digit gets a leading zero; for example, byte 0x0A becomes "0a".
                int temp = value & 0xff;
                String hexString = Integer.toHexString(temp);
                if (hexString.length() == 1) {
                    stringBuffer.append("0" + hexString);
                } else {
                    stringBuffer.append(hexString);
                }
            }
            code = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取设备唯一标识
     */
    public static String getUniqueId(Context context) {
        // ANDROID_ID and Build.SERIAL are concatenated and hashed. If MD5 is unavailable, the
        // unhashed concatenation is returned instead.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = android.os.Build.SERIAL;
        String uniqueId = androidId + serial;
        String deviceMd5;
        try {
            deviceMd5 = toMD5(uniqueId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return uniqueId;
        }
        return deviceMd5;
    }

    /**
     * Formats the digest the same way as encode, but it throws instead of returning "" when MD5 is
     * missing.
     */
    private static String toMD5(String text) throws NoSuchAlgorithmException {
        //获取摘要器 MessageDigest
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digest = messageDigest.digest(text.getBytes());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            int number = digest[i] & 0xff;
            String hex = Integer.toHexString(number);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }

        //标准的md5加密后的结果
        return sb.toString();
    }

    /**
     * 检查所有activity是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        // Only a process whose name equals the package name counts, so app processes with other
        // names are ignored. A null process list is treated as not in the foreground.
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查指定activity是否在前台
     *
     * @param context
     * @param classNames
     * @return
     */
    public static boolean isTargetRunningForeground(Context context, List<String> classNames) {
        // The context must be an Activity, or the cast throws. Matching uses the simple class
        // name, so classes with the same name in different packages also match.
        String className = ((Activity) context).getClass().getSimpleName();
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        return classNames.contains(className);
    }

    /**
     * Settings are passed to IdeaApiService only when a proxy address is configured. The service
     * timeout is stored in mNetRetryTimes and passed as a string along with the port.
     */
    public static void initNetData(Context contexts) {
        mNetworkSetting = NetworkSetting.Instance(contexts);
        mNetAddress = mNetworkSetting.getProxy_ProxyAddress();
        mNetport = mNetworkSetting.getProxy_ProxyPort();
        mNetRetryTimes = mNetworkSetting.getServices_WcfTimeOut() + "";
        if (!"".equals(mNetAddress) && mNetAddress != null) {
            IdeaApiService.setNetConfig(mNetAddress, mNetport, mNetRetryTimes);
        }
    }

    public static void copyFilesFromAssets(Context context, String sourceFilePath, List<String> Language) {
        String filePath = sourceFilePath;
        initNetData(context);
        // result counts the files still to handle. Each file decrements it, whether it was
        // present, copied or failed, and setLanguageInit runs when the count reaches zero. With an
        // empty list it never reaches zero, so no language is set and no navigation happens.
        int result = Language.size();

        for (int i = 0; i < Language.size(); i++) {
            // Paths are built by plain concatenation, so sourceFilePath must end with a separator.
            File Myfile = new File(filePath + Language.get(i));
            if (Myfile.exists()) {
                result = result - 1;
                if (result == 0) {
                    setLanguageInit(context);
                    return;
                }
            } else {
                File Path = new File(filePath);
                Log.e("test", "pathStr=" + Path);
                try (InputStream is = context.getAssets().open(Language.get(i));
                     FileOutputStream fos = new FileOutputStream(Myfile)) {
                    Log.e("test", "" + is);
                    Log.e("test", "fos=" + fos);
                    Log.e("test", "jhPath=" + Myfile);
                    byte buf[] = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buf)) > 0) {
                        Log.e("test", "得到");
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    result = result - 1;
                    if (result == 0) {
                        setLanguageInit(context);
                        return;
                    }
                } catch (IOException e) {
                    Log.e("test", e.toString());
                    // Deleting the partial file means a later run copies it again instead of
                    // treating it as already present.
                    Myfile.delete();
                    result = result - 1;
                    if (result == 0) {
                        setLanguageInit(context);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Single-file variant for en-US. It reaches setLanguageInit in every case: the file already
     * exists, the copy succeeds, or the copy fails.
     */
    public static void copyFilesFromAssets(Context context, String sourceFilePath) {
        String filePath = sourceFilePath;

        //**复制en-US
        File Myfile = new File(filePath + "en-US");
        if (Myfile.exists()) {

            setLanguageInit(context);

        } else {
            File Path = new File(filePath);
            Log.e("test", "pathStr=" + Path);
            //复制en-US
            try (InputStream is = context.getAssets().open("en-US");
                 FileOutputStream fos = new FileOutputStream(Myfile)) {
                Log.e("test", "" + is);
                Log.e("test", "fos=" + fos);
                Log.e("test", "jhPath=" + Myfile);
                byte buf[] = new byte[1024];
                int len = 0;
                while ((len = is.read(buf)) > 0) {
                    Log.e("test", "得到");
                    fos.write(buf, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();
                setLanguageInit(context);
            } catch (IOException e) {
                Log.e("test", e.toString());
                Myfile.delete();
                setLanguageInit(context);
            }
        }
    }

    /**
     * 获取language list
     */
    public static void setLanguageInit(final Context context) {
        //获取语言环境
        InitLanguage = PrefUtils.getString(context, "default_language", "");
        // A saved preference takes priority; the system language is used only when none is saved.
        if ("".equals(InitLanguage) || InitLanguage == null) {
            InitLanguage = SystemPhoneUtils.getSystemLanguage(context);
        }
        if (SystemPhoneUtils.isLocalLanguageExist(context, InitLanguage)) {
            PrefUtils.setString(context, "default_language", InitLanguage);
            UICommUtility.InitLanguage(context, InitLanguage);
        } else {
            // When the chosen language is not available locally, SystemPhoneUtils copies the asset
            // files into the private userdata language directory. en-US is saved and applied only
            // if that copy reports success; otherwise no language is applied here.
            String languagePath = context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath() + "/language/";
            boolean ret = SystemPhoneUtils.copyFilesFromAssets(context, languagePath);
            if (ret) {
                PrefUtils.setString(context, "default_language", "en-US");
                UICommUtility.InitLanguage(context, "en-US");
            }
        }

        //延迟，要不splash都没看见就关闭了
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("isSplashCome", "true");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_stay);
                ((Activity) context).finish();
            }
        }, 2000);
    }

    /**
     * 根据url 获得二进制数据
     */
    public static byte[] loadRawDataFromURL(String urlStr) throws Exception {
        URL url = new URL(urlStr);
        // Reads the whole response body into memory. try-with-resources closes the streams, and
        // then finally disconnects the connection even if reading throws.
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        try (InputStream inStream = urlConn.getInputStream();
             BufferedInputStream bis = new BufferedInputStream(inStream)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            byte[] data = bos.toByteArray();
            bos.flush();
            return data;
        } finally {
            urlConn.disconnect();
        }
    }
}
