/*
 * Static helpers for an Android app: a lazily built table of entity names to ordered field-name
 * arrays, string joining, hex and MD5 hashing, serialization-based copying and device-identifier
 * derivation. GetAppUniqueId first sets the static Logger fields. It then tries the telephony
 * device ID, then the Wi-Fi MAC address (read from WifiInfo below API 23, from the wlan0 interface
 * from API 23 on), and hashes whichever it finds with ToMd5(value, true). It falls back to
 * UniqueUtil.getUniqueId when that path throws or yields an empty value. The remaining methods are
 * independent small utilities for joins, null checks, padding, rounding, powers and appending
 * dom4j elements.
 */
package com.sydara.autopaint.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sydara.autopaint.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

import org.dom4j.Element;

public class CommonUtility {

	
	/// <summary>
	/// 数据库实体字典
	/// </summary>
	private static Dictionary<String,String[]> _entityconvertdic;

	/// <summary>
	/// 数据库实体字典
	/// </summary>
	public static Dictionary<String,String[]> getEntityConvertDic()
	{
		// The table is built on the first call, and the same Hashtable instance is returned on
		// every later call.
		if (_entityconvertdic == null)
		{
			_entityconvertdic = GetEntityConvertDic();
		}

		return _entityconvertdic;
	}
	/// <summary>
	/// 初始化实体转换字典
	/// </summary>
	private static Dictionary<String,String[]> GetEntityConvertDic()
	{
		// Keys are entity names and values list their field names in a fixed order. The trailing
		// commas in several array initializers add no element, so "BrandProduct" maps to exactly
		// three names.
		Dictionary<String,String[]> dic = new Hashtable<String,String[]>();

		dic.put("FormulaSystem", new String[] { 
				"FormulaSystemId"
				, "FormulaSystemName"
				, "FormulaSystemVersion"
				, "CreateTime" });

		dic.put("Unit", new String[] { 
			"UnitId"
			, "UnitName"
			, "UnitPrecision"
			, "UnitRatio", "UnitType" });

		dic.put("Customer", new String[] { 
				"CustomerId"
				,"CustomerName"
				,"Address", "City"
				,"Discount"
				,"Email"
				,"Phone"
				,"ZipCode", "Remark"
				,"CreateTime"
				,"ModifyTime"
				,"ChangedHash" });

		dic.put("ColorantPrice", new String[] { 
				"ColorantPriceId"
				, "ColorantCode"
				, "ColorantName"
				, "BrandName"
				, "ShopId"
				, "ColorantFeatures"
				, "ColorantDensity"
				, "CanSize"
				, "UnitName"
				, "ColorantPrice"
				, "ColorantPriceRate"
				, "ColorantSellingPrice"
				, "CreatedDate"
				, "SystemDate"
				, "ChangedHash", });

		dic.put("FormulaMaker", new String[] { 
				"FormulaMakerId"
				, "FormulaMakerName"
				, "FormulaMakerSex"
				, "FormulaMakerPhone"
				, "ChangedHash"
				, "ShopId"
				, "CreateTime"
				, "ModifyTime"
				, "Address"
				, "Email"
				, "CareerStartTime"
				, "SocialAccount"
				, "Remark", });

		dic.put("Brand", new String[] { 
				"BrandId"
				, "BrandName"
				, "CreateDate"
				, "SystemDate", });

		dic.put("Product", new String[] { 
				"ProductId"
				, "ProductName"
				, "ProductCode"
				, "CreateDate"
				, "SystemDate", });

		dic.put("BrandProduct", new String[] { 
				"BrandProductId"
				, "ProductId"
				, "BrandId", });

		dic.put("Auto", new String[] { 
				"AutoId"
				, "MasterId"
				, "AutoName"
				, "RelationId"
				, "CreatedDate"
				, "SystemDate"
				, "YearFirstUsed"
				, "YearLastUsed", });

		dic.put("ColorGroup", new String[] { 
				"ColorGroupId"
				, "ColorGroupName"
				, "CreatedDate"
				, "SystemDate", });

		dic.put("ColorType", new String[] { 
				"ColorTypeId"
				, "ColorTypeName"
				, "CreatedDate"
				, "SystemDate", });


		dic.put("OwnStandardColor", new String[] { 
				"StandardColorId"
				, "StandardColorCode"
				, "CreateDate"
				, "SystemDate", });


		dic.put("OwnColor", new String[] { 
				"OwnColorId"
				, "OwnColorCode"
				, "AutoId"
				, "ColorTypeId"
				, "ColorGroupId"
				, "RGB"
				, "OwnerGUID"
				, "IsDeleted"
				, "ColorDescription"
				, "CreateTime"
				, "SystemTime"
				, "ShopId"
				, "CustomerId"
				, "StandardColorId"
				, "FormulaMakerId"
				, "ChangedHash"
				, "YearFirstUsed"
				, "YearLastUsed"
				, "Img"
				, "Platform"
				, "FlagState"
				, "Source", });

		dic.put("OwnFormula", new String[] { 
				"FormulaId"
				, "ProductId"
				, "Version"
				, "Layer"
				, "Source"
				, "IsDeleted"
				, "OwnColorId"
				, "CreateDate"
				, "SystemDate"
				, "ChangedHash"
				, "Particle", });

		dic.put("Colorants", new String[] { 
				"ColorantId"
				, "ColorGroupId"
				, "ColorantCode"
				, "ColorantName"
				, "ColorantFeatures"
				, "ColorantDensity"
				, "CreatedDate"
				, "SystemDate"
				, "BrandName"
				, "RGB"
				, "Particle", });

		dic.put("ColorFormulaColorants", new String[] { 
				"ColorFormulaColorantsId"
				, "ColorFormulaId"
				, "ColorantsId"
				, "ColorantSequence"
				, "WeightPercent"
				, "CreatedDate"
				, "SystemDate", });

		dic.put("DeleteData", new String[] { 
				"TableName"
				, "DataId", });

		dic.put("HistoryFormula", new String[] { 
				"HistoryFormulaId"
				, "FormulaType"
				, "Brand"
				, "Product"
				, "Auto"
				, "Manufacture"
				, "ColorCode"
				, "ColorDescription"
				, "FormulaLayer"
				, "FormulaVersion"
				, "DispensingAmount"
				, "UnitName"
				, "DispensingTime"
				, "InnerCode"
				, "SaveSource" });
		return dic;
	}
	
	
	/**
	 * 如果该实例的类型和指定类型一致就返回
	 * @param type 类型
	 * @param elementItem 实例
	 * @return 类型一致返回实例，否则返回null
	 */
	public static <T> T as(Class<T> type,Object elementItem)
	{
		// isInstance is false for null, so a null input returns null, and as(String.class, 5)
		// returns null instead of throwing ClassCastException.
		if(type.isInstance(elementItem))
			return type.cast(elementItem);
		return null;
	}
	
	/**
	 * A null or empty array yields "". Join(",", 1, "a", null) gives "1,a,null", because
	 * StringBuilder.append(Object) writes "null".
	 */
	public static String Join(String joinStr,Object ... elements){
		StringBuilder sb = new StringBuilder();
		if(elements==null||elements.length==0) return sb.toString();
		// len is the last index: the loop appends every earlier element followed by the separator,
		// and the last element is appended alone, so there is no trailing separator.
		int len = elements.length-1;
		for (int i = 0; i < len; i++) {
		    sb.append(elements[i]).append(joinStr);
		}
		sb.append(elements[len]);
		return sb.toString();
	}
	
	/**
	 * Same scheme as Join, restricted to strings.
	 */
	public static String stringJoin(String joinStr,String... elements){
		StringBuilder sb = new StringBuilder();
		if(elements==null||elements.length==0) return sb.toString();
		int len = elements.length-1;
		for (int i = 0; i < len; i++) {
		    sb.append(elements[i]).append(joinStr);
		}
		sb.append(elements[len]);
		return sb.toString();
	}
	
	/**
	 * Same scheme for primitive ints, so intJoin("-", 1, 2, 3) gives "1-2-3".
	 */
	public static String intJoin(String joinStr,int... elements){
		StringBuilder sb = new StringBuilder();
		if(elements==null||elements.length==0) return sb.toString();
		int len = elements.length-1;
		for (int i = 0; i < len; i++) {
		    sb.append(elements[i]).append(joinStr);
		}
		sb.append(elements[len]);
		return sb.toString();
	}
	
	/**
	 * 二行制转字符串
	 */
	public static String byte2hex(byte[] b)
	{ 
		// Each byte is masked with 0xFF so a negative byte such as -1 becomes "ff" rather than
		// "ffffffff". A single digit is padded, so 10 becomes "0a". The upper-cased result is two
		// characters per byte.
		String hs="";
		String stmp="";
		for (int n=0;n<b.length;n++) 
		{
			stmp=(java.lang.Integer.toHexString(b[n] & 0XFF));
			if (stmp.length()==1) hs+="0" +stmp;
			else hs+=stmp;
	 
		}
	     return hs.toUpperCase();
	 }
	
	/**
	 * 对字符串进行MD5加密
	 */
	public static String ToMd5(String strSrc){
		// Hashes the string's bytes in the platform default charset, giving 32 uppercase hex
		// characters. If MD5 is unavailable, the exception is swallowed and "" is returned.
		MessageDigest md5;
		String strTo = "";
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.update(strSrc.getBytes());
			byte[] bt = md5.digest();
			strTo = byte2hex(bt);
		} catch (NoSuchAlgorithmException e) {
		}
        
        return strTo;
    }
	
	/**
	 * MD5加密
	 * @param source 源字符串
	 * @param isOldAlgorithm 是否旧算法，若为ture则使用旧算法（删除空格并转大写再加密）,否则不处理直接加密。
	 */
	public static String ToMd5(String source, boolean isOldAlgorithm) {
		// The old algorithm strips spaces and tabs and upper-cases before hashing, so "ab cd" and
		// "ABCD" produce the same hash.
		if (isOldAlgorithm) {
			source = source.replaceAll(" ", "").replaceAll("\t", "")
					.toUpperCase();
		}
		return ToMd5(source);
	}
	
	/// <summary>
	/// 根据源对象复制对象
	/// </summary>
	public static <T> T DeepClone(T source)
	{
		// Serializes and deserializes the object, so the source and everything it references must
		// be Serializable. On any failure the original reference is returned, and the caller
		// cannot tell whether a copy was made.
		try 
		{
			ByteArrayOutputStream byteIn = new ByteArrayOutputStream(); 
			ObjectOutputStream out = new ObjectOutputStream(byteIn); 
			out.writeObject(source);

			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteIn.toByteArray())); 
			return (T) in.readObject();
			
		} 
		catch (Exception ex) 
		{
		}
		return source;	
	}
	/// <summary>
	/// 获取全局唯一标识符
	/// </summary>
	public static String GUID() {
		// Removing the hyphens leaves 32 hex characters.
		return UUID.randomUUID().toString().replaceAll("-", "");		
	}
	
	/**
	 * 获取机器码
	 */
	public static String GetAppUniqueId(Context mContext)
	{		
		// These static Logger settings are overwritten on every call, before any Logger.Write
		// below uses them.
		Logger.mContext = mContext;
		Logger.SoftWareName = "AutoPaint";
		Logger.ModelName = "AutoPaint";
		Logger.ClassName = "";
		Logger.logPath = Environment.getExternalStorageDirectory().getPath()
				+ "/log";
		
		// This initial value survives only when an exception occurs before the MAC branch assigns
		// a result and the fallback in the catch block also throws. In that case "CommonUtility"
		// itself is returned.
		String appUniqueId = "CommonUtility";
		int version = Build.VERSION.SDK_INT;
		// The device ID has priority: when it is non-empty, its old-algorithm MD5 is returned
		// immediately.
		try { 
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); 
			String uniqueId = tm.getDeviceId();			
			if (TextUtils.isEmpty(uniqueId)) {				
				String end = "";
				WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
				if(version<23){				
					WifiInfo wi = wm.getConnectionInfo();
					end = wi.getMacAddress();
				}else{					
					end = Get6MacAddress();
				}				
				// An empty first read toggles Wi-Fi on for two seconds and off again before the
				// second attempt below. A non-empty read is hashed and returned at once.
				if (end == null || end.equals("")) {
					wm.setWifiEnabled(true);
					Thread.sleep(2000);
					wm.setWifiEnabled(false);
				} else {
					return ToMd5(end,true);
				}
				// Reached only after an empty first read. Below API 23, GetMacAddress turns Wi-Fi
				// on again before reading.
				if (((end == null) || end.equals(""))) {
					if(version<23){		
						end = GetMacAddress(wm);
					}else{ 
						end = Get6MacAddress();
					}
				}
				// Setting "" here makes the check after the try block run the fallback.
				if ((end == null || end.equals(""))) {
					appUniqueId = "";
				} else {
					appUniqueId = ToMd5(end,true);
				}
				
				if(!TextUtils.isEmpty(appUniqueId))
					Logger.Write("旧算法提取机器码："+appUniqueId,CategoryLog.System);
			}
			else {
				return ToMd5(uniqueId,true);
			}
		} catch (Exception e) {
			// Any exception from the device-ID or MAC path logs its message and switches to
			// UniqueUtil.getUniqueId.
			try {
				Logger.Write("AutoPaintClientUnique " + e.getMessage(), CategoryLog.System);
				Logger.Write("使用老算法机器码提取异常，尝试使用新算法提取",CategoryLog.System);
				appUniqueId = UniqueUtil.getUniqueId(mContext);
				Logger.Write("新算法提取机器码："+appUniqueId,CategoryLog.System);
			} catch (Exception ex) {
				Logger.Write("AutoPaintClientUnique 新算法提取异常 " + ex.getMessage(), CategoryLog.System);
			}
		}
		// This also catches the "" set in the MAC branch and a null or empty result from the catch
		// fallback, so the fallback may run twice. If it throws here, the current value is
		// returned unchanged.
		if (appUniqueId == null || appUniqueId.equals("") || appUniqueId.length() == 0) {
			try {
				Logger.Write("使用老算法机器码提取为空值，尝试使用新算法提取",CategoryLog.System);
				appUniqueId = UniqueUtil.getUniqueId(mContext);
				Logger.Write("新算法提取机器码："+appUniqueId,CategoryLog.System);
			} catch (Exception ex) {
				Logger.Write("AutoPaintClientUnique 新算法提取异常 " + ex.getMessage(), CategoryLog.System);
			}			
		}
		
		return appUniqueId;
	}

	private static String Get6MacAddress()
			throws Exception {
		// Scans every interface, but only one named "wlan0" (case-insensitive) with a non-empty
		// hardware address is used. When none qualifies, "" is returned.
		Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
		String strMacAddr = "";
		byte[] b = null;
		while (interfaces.hasMoreElements()) {
			NetworkInterface iF = interfaces.nextElement();
			if(iF.getName().equalsIgnoreCase("wlan0")){
				b = iF.getHardwareAddress();
				if(b==null||b.length==0)
					continue;
				StringBuilder buf = new StringBuilder();  
				for (byte mac : b) {  
					// %02X renders each byte as two uppercase hex digits even when the byte is
					// negative. The trailing colon is removed below, giving a form such as
					// "AA:BB:CC:11:22:33".
					buf.append(String.format("%02X:", mac));  
				}
				if (buf.length() > 0) {  
					buf.deleteCharAt(buf.length() - 1);  
				}
				strMacAddr = buf.toString();  
			}			
		}
		return strMacAddr;
	}

	private static String GetMacAddress(WifiManager wm) throws Exception {
		// Turns Wi-Fi on for 1.5 seconds, reads the MAC address once (it may be empty),
		// then turns Wi-Fi off.
		wm.setWifiEnabled(true); // 打开WIFI以获取MAC地址
		Thread.sleep(1500);
		WifiInfo wi = wm.getConnectionInfo();
		String end = wi.getMacAddress();
		wm.setWifiEnabled(false);
		return end;
	}

	/**
	 * A string of only spaces counts as non-empty.
	 */
	public static boolean IsNullOrEmpty(String s){
		if(s == null || s.equals("")){
			return true;
		}
		else {
			return false;
		}
	}

	public static <T> boolean IsNullOrEmpty(List<T> list){
		if(list == null || list.size() == 0){
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Linear scan that stops at the first match. A null array throws NullPointerException.
	 */
	public static boolean Contains(int[] array,int number){
		boolean resultBool = false;
		for(int i =0;i<array.length;i++){
			if(array[i] == number){
				resultBool = true;
				break;
			}
		}
		return resultBool;
	}

	public static boolean Contains(String[] array,String value){
		boolean resultBool = false;
		for(int i =0;i<array.length;i++){
			// The call is made on value, so a null value throws. Null elements in the array simply
			// do not match.
			if(value.equals(array[i])){
				resultBool = true;
				break;
			}
		}
		return resultBool;
	}

	public static String CreateBatchNumber() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssms");
		return sdf.format(new Date());
	}

	/** 将int的rgb转化成0xRGB
	 */
	public static String IntRGBTo0xRGB(int color){
		// The low byte is printed first, in lowercase. For 0x123456, blue is 0x56, green becomes
		// 0x34 and red 0x12, giving "563412".
		int blue = color%256;
		int green = color/256;
		int red = green/256;
		green = green %256;
		return String.format("%02x%02x%02x",blue,green,red);
	}

	public static double ScaleFormat(double number,int scale){
		// new BigDecimal(double) keeps the exact binary value, so ScaleFormat(2.675, 2) returns
		// 2.67, because the stored double is slightly below 2.675.
		BigDecimal bd = new BigDecimal(number);
		BigDecimal bd2 = bd.setScale(scale,BigDecimal.ROUND_HALF_UP);
		return bd2.doubleValue();
	}

	public static int pow2(int power){
		// pow2(3) = 2*2*2*1 = 8. Any power of zero or below returns 1, and pow2(31) overflows to
		// Integer.MIN_VALUE.
		if(power>0) return 2*pow2(power-1);
		return 1;
	}

	public static int powm(int number,int power){
		// powm(3, 4) = 81. Negative powers return 1, and the result wraps on int overflow.
		if(power>0) return number*powm(number,power-1);
		return 1;
	}

	public static String LeftFormat(char prefix,int length,String str){
		StringBuffer sb = new StringBuffer();
		// LeftFormat('0', 5, "42") pads to "00042". When the string is too long, only its
		// rightmost length characters are kept: LeftFormat('0', 3, "12345") gives "345", and an
		// equal length keeps the whole string.
		int padCount = length - str.length();
		if(padCount>0){
			for(int i=0;i<padCount;i++)
				sb.append(prefix);
			sb.append(str);
		}else{
			sb.append(str.substring(-padCount));
		}
		return sb.toString();
	}

	public static void AddElements(Element root, List<Element> elements){
		// Elements are added to root in list order.
		for(Element element : elements){
			root.add(element);
		}
	}

}
