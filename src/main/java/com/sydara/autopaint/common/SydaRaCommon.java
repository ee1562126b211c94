/*
 * Shared static helpers for joining values into strings, MD5 hex digests, decimal rounding, and
 * conversion of full-width characters. They also build a per-device identifier from the telephony
 * device ID or a MAC address, guard against clicks within one second, and convert between dip and
 * pixels. The dip and pixel methods read the static UIContext, which must be set before they are
 * called. isFastClick keeps its state in a static timestamp shared by all callers.
 */
package com.sydara.autopaint.common;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

public class SydaRaCommon {
    /**
     * Puts the separator only between elements; for example, Join("-", "a", 1, null) gives
     * "a-1-null". No elements or a null array give an empty string.
     */
    public static String Join(String separator,Object... objects)
    {
    	StringBuilder sb = new StringBuilder();
    	if(objects != null && objects.length != 0)
    	{
    		int index = objects.length - 1;
    		for (int i = 0; i < index; i++) {
    			sb.append(objects[i]);
    			sb.append(separator);
			}
    		sb.append(objects[index]);
    	}
    	return sb.toString();
    	
    }
	public static String GUID(){
		// A random UUID without its hyphens, which leaves 32 hex characters.
		return UUID.randomUUID().toString().replaceAll("-", "");
	}
	
	public static String GetInnerColorCode() {
		Date date = new Date();
		// SSSS pads milliseconds to four digits, giving an 18-digit code. Two calls within the
		// same millisecond return the same code.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
		String colorCode = format.format(date);
		return colorCode;
	}
	
	public static String stringJoin(String separator,String... objects)
    {
   	 StringBuilder sb = new StringBuilder();
   	 if(objects != null && objects.length != 0)
   	 {
   		 int index = objects.length - 1;
   		 for (int i = 0; i < index; i++) {
   			 sb.append(objects[i]);
   			 sb.append(separator);
			}
   		 sb.append(objects[index]);
   	 }
   	 return sb.toString();
   	
   }
	
	public static String intJoin(String separator,int... objects)
    {
   	 StringBuilder sb = new StringBuilder();
   	 if(objects != null && objects.length != 0)
   	 {
   		 int index = objects.length - 1;
   		 for (int i = 0; i < index; i++) {
   			 sb.append(objects[i]);
   			 sb.append(separator);
			}
   		 sb.append(objects[index]);
   	 }
   	 return sb.toString();
   	
   }
	
	/**
	 * Rounds to scale + 2 places first, then to scale. For example, 2.675 (stored as 2.67499999…)
	 * becomes 2.6750 and then 2.68 at scale 2, where rounding directly would give 2.67.
	 */
	public static double ScaleFormat(double db,int scale){
		BigDecimal b = new BigDecimal(db);
		db = b.setScale(scale + 2, BigDecimal.ROUND_HALF_UP).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
		return db;
	}
	
	public static boolean IsNullOrEmpty(String value){
		return value == null || value.equals("");
	}
	public static <T> boolean IsNullOrEmpty(List<T> value){
		return value == null || value.size() == 0;
	}
	/**
	 * Maps char 12288 to a space (32) and moves each char from 65281 to 65374 down by 65248, into
	 * 33 to 126; for example, 65313 becomes 65 ('A'). Other chars stay as they are.
	 */
	public static String ToDBC(String input) { 
		char[] c = input.toCharArray(); 
		for (int i = 0; i < c.length; i++) { 
			if (c[i] == 12288) { 
				c[i] = (char) 32; 
				continue; 
			} 

			if (c[i]> 65280&& c[i]< 65375) {
				c[i] = (char) (c[i] - 65248); 
			}
		} 
		return new String(c); 
	} 

	/**
	 * 获得设备唯一标识（设备ID或MAC地址的MD5）
	 * @return 唯一标识
	 */
	public static String GetAppUniqueId(Context context){ 
		String androidID = ""; 
		int androidVersion = Build.VERSION.SDK_INT;
		try { 
			String itemID = "";
		    TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		    itemID = tm.getDeviceId();
		    if(itemID != null){
		    	return ToMd5(itemID, true);
		    }
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String macAddress = "";
			if (androidVersion < 23) {
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				macAddress = wifiInfo.getMacAddress();
			} else {
				macAddress = Get6MacAddress();
			}
			
			if (macAddress != null && !macAddress.equals("")) {
				return ToMd5(macAddress, true);
			}
			
		    //先启动wifi，预防获取不到mac
            wifiManager.setWifiEnabled(true);
            Thread.sleep(2000);
            wifiManager.setWifiEnabled(false);
            
            if ((macAddress == null || macAddress.equals("")) && (macAddress == null || macAddress.equals(""))) {
				if (androidVersion < 23) {
					macAddress = GetMacAddress(wifiManager);
				} else {
					macAddress = Get6MacAddress();
				}
			}
            
            if (macAddress != null && !macAddress.equals("")) {
				androidID = ToMd5(macAddress, true);
			}
		} catch (Exception e) { 
			 
		} 
		return androidID;
	} 
	/**
	 * Formats each interface's hardware address as colon-separated uppercase hex; for example, the
	 * bytes 0A and FF give "0A:FF". Interfaces without an address are skipped, and the last one
	 * found is returned.
	 */
	private static String Get6MacAddress() throws Exception {
		String mac = "";
		Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
		while(nis.hasMoreElements()){
			
	        NetworkInterface ni = nis.nextElement();

	        // 得到硬件地址，这就是我们需要的Mac地址
	        byte[] macs = ni.getHardwareAddress();
	        if(macs == null || macs.length == 0)
	        {
	            continue;
	        }
	        StringBuilder builder = new StringBuilder();
	        for (byte b : macs) {
	            builder.append(String.format("%02X:", b));
	        }
	        if (builder.length() > 0) {
	            builder.deleteCharAt(builder.length() - 1);
	        }
	        mac = builder.toString();
	    }
		return mac;
		
	}
	/**
	 * Switches Wi-Fi on, waits 1.5 s before reading the connection info, then switches Wi-Fi off
	 * again.
	 */
	private static String GetMacAddress(WifiManager wifiManager) throws Exception {
		String macAddress = "";
		wifiManager.setWifiEnabled(true);
		Thread.sleep(1500);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		macAddress = wifiInfo.getMacAddress();
		wifiManager.setWifiEnabled(false);
		return macAddress;
	}
    /**生成MD5加密串
     * @param original  原内容
     * @param deleteBlank 是否删除空格
     * */
    public static String ToMd5(String original, boolean deleteBlank)
    {
        String str = original;
        if (deleteBlank)
        {
            // Besides dropping spaces and tabs, this also upper-cases the text, so "a b" and "AB"
            // give the same hash.
            str = original.replaceAll(" ", "").replaceAll("\t", "").toUpperCase();
        }
        return ToMd5(str);
    }
    /**生成MD5加密串
     * @param str  原内容
     * */
    public static String ToMd5(String str)
    {
    	String result = "";
        try
        {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Hashes the bytes in the platform default charset; if MD5 is unavailable, the result
            // stays empty.
            md5.update(str.getBytes());
            result = byte2hex(md5.digest());
        }
        catch (NoSuchAlgorithmException e)
        {
        }
        return result;
    }

    public static String byte2hex(byte[] b) // 二进制转字符串
    {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++)
        {
            // & 0xFF turns the signed byte into 0–255, and one-digit values get a leading zero.
            // For example, byte -1 gives "ff" and byte 10 gives "0a", both upper-cased at the end.
            stmp = (Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) hs = hs + "0" + stmp;
            else hs = hs + stmp;
        }
        return hs.toUpperCase();
    }
    
    public static boolean Contains(String[] value,String item){
    	boolean result = false;
    	for(int i=0; i<value.length; i++){
    		// item must be non-null; null entries in value are fine.
    		if(item.equals(value[i])){
    			result = true;
    			break;
    		}
    	}
    	return result;
    }
    
	private static long lastClickTime;  
    /**
     * Returns true for a call less than 1000 ms after the last call that returned false, and only
     * those false calls update the timestamp. For example, calls at 0, 500 and 1200 ms give false,
     * true, false.
     */
    public static boolean isFastClick() {  
        long time = System.currentTimeMillis();    
        long timeD = time - lastClickTime;  
        if ( 0 < timeD && timeD < 1000) {     
            return true;      
        }      
        lastClickTime = time;      
        return false;     
    }  
    
    public static boolean Contains(int[] value,int item){
    	boolean result = false;
    	for(int i=0; i<value.length; i++){
    		if(value[i] == item){
    			result = true;
    			break;
    		}
    	}
    	return result;
    }
    
    public static Context UIContext;
    
    public static Activity UIActivity;
    public static int DipToPx(float dip){
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 7 dip at density
		// 1.5 gives 11.
		return (int) (dip * UIContext.getResources().getDisplayMetrics().density + 0.5f);  
	}
	
	public static int PxToDip(float px){
		return (int) (px / UIContext.getResources().getDisplayMetrics().density + 0.5f);  
	}
	
}
