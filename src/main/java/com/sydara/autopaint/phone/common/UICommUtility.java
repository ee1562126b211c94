/*
 * Static helpers shared by the phone UI: text translation, click throttling, unit conversion,
 * logging and a few small conversions. Translation goes through one shared LanguageTranslate held
 * in mLanguageTrans. The LanguageTranslateControls overloads need InitLanguage to have been called
 * first. LanguageTranslateInfo and getTranslateControlValue create that object themselves from the
 * stored "default_language" preference when it is null. The click checks compare
 * System.currentTimeMillis() against static timestamps, so all callers share one history per
 * method. The WriteLog overloads set Logger's static context, module and class fields just before
 * each Logger.Write call.
 */
package com.sydara.autopaint.phone.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.common.SydaRaCommon;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.config.LogSetting;
import com.sydara.autopaint.enums.LanguageModle;
import com.sydara.autopaint.language.LanguageModel;
import com.sydara.autopaint.language.LanguageTranslate;
import com.sydara.autopaint.log.Logger;
import com.sydara.autopaint.phone.utils.LogUtils;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UICommUtility {
	
	/**
	 * Shared translator. It stays null until InitLanguage succeeds, and every translation method
	 * reads it.
	 */
	private static LanguageTranslate mLanguageTrans;

	/**检查初始化语言资源
	 * @param context
	 * @param languageName
	 */
	public static void InitLanguage(Context context, String languageName) {
		try {
			// An empty language name still gets an instance, but setLanguageName is skipped. A
			// null name throws here, and the exception is only logged.
			mLanguageTrans = LanguageTranslate.Instance(context, languageName);
			if(!languageName.equals(""))
				mLanguageTrans.setLanguageName(languageName);
		} catch (Exception e) {
			LogUtils.d(e.toString());
		}
	}
	
	/**
	 * Maps a caller key (source file name plus line number) to the time of its last click. It is
	 * cleared wholesale once it holds more than 1000 keys.
	 */
	private static Map<String, Long> records = new HashMap<String, Long>();

    /**
     * 防止连续点击
     * @return
     */
    public static boolean isFastDoubleClick() {

        // 限制数量防止泄露
        if (records.size() > 1000) records.clear();

        /* 获取调用该方法的行，加入map中 */
        StackTraceElement e = (new Throwable()).getStackTrace()[1];
        String key = e.getFileName() + e.getLineNumber();
        Long lastClick = records.get(key);

        /* 记录本次点击时间 */
        long thisClick = System.currentTimeMillis();
        records.put(key, thisClick);

        /* 同一行两次触发的时间差在0到500毫秒之间视为连续点击 */
        long timeD = thisClick - (lastClick == null ? 0 : lastClick);
        return 0 < timeD && timeD < 500;
    }

    private static long lastClickTime;
    private static long lastMenuClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // lastClickTime is updated on every call, so a rejected tap restarts the window. Taps at
        // 0, 600 and 1400 ms return false, true, true, because each gap is under 1000 ms.
        if (0 < timeD && timeD < 1000) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
    
    public static boolean isMenuFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastMenuClickTime;
        // Unlike isFastClick, a rejected tap does not move lastMenuClickTime, so the 900 ms window
        // is measured from the last accepted tap. Taps at 0, 600 and 1000 ms return false, true,
        // false.
        if (0 < timeD && timeD < 900) {
        	return true;
        }
        lastMenuClickTime = time;
        return false;
    }

    /**
     * 调出本地文件列表
     * @param context
     * @param localUrl
     * @return
     */
    public static List<File> getFileList(Context context, String localUrl) {
    	List<File> files=new ArrayList<File>();
    	try {
    		// getDir resolves an app-private directory under the given name, creating it if
    		// absent. The result lists only its direct entries, not subfolders.
    		File file=context.getDir(localUrl, Context.MODE_PRIVATE);
        	if (file!=null) {
            	if (file.isDirectory()) {
					File[] listFile=file.listFiles();
					if (listFile!=null&&listFile.length!=0) {
						for (int i = 0; i < listFile.length; i++) {
							files.add(listFile[i]);
						}
					}
				}
			}
		} catch (Exception e) {
		}
    	
    	// An empty list is returned when the directory has no entries or any step throws.
    	return files;
    	
    }
    
    public static ApplicationSetting GetAppSetting(Context context){
		return ApplicationSetting.Instance(context);
	}
    
	/**
	 * 获取客户端唯一标识
	 */
	public static String getClientUnique(Context context) {
		String clientUnique = "";
		
		int i = 0;
		try {
			// Calls GetAppUniqueId up to 3000 times, stopping at the first non-null, non-empty
			// value. If none is found the result stays "", or whatever the last call returned.
			while (i < 3000) {
				clientUnique =SydaRaCommon.GetAppUniqueId(context);
				
				if (clientUnique != null && !clientUnique.equals("")){
					break;
				}
				i++;
			}
		} catch (Exception e) {
		}
		return clientUnique;
	}
	
	/**
	 * 设置输入框特殊符号过滤
	 * @param edit
	 */
	public static void setEditTextInhibitInputSpeChat(EditText edit){
		
		InputFilter filter = new InputFilter(){
		     public CharSequence filter(CharSequence source, int start,int end, Spanned dest,int dstart, int dend){
		        // Lists ASCII and full-width punctuation. Both the Chinese and English forms of
		        // symbols are blocked.
		        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
		        Matcher matcher = pattern.matcher(source.toString());
		        // Returning "" drops the whole inserted chunk if it contains any listed character,
		        // so pasting "ab#c" inserts nothing. Returning null keeps the input unchanged.
		        if (matcher.find()) return "";
		        else return null;
		     }
		  };
		// setFilters replaces the EditText's whole filter array, so any filter set earlier, such
		// as a length limit, no longer applies.
		edit.setFilters(new InputFilter[]{filter});
	}
	
	public static int applyDimension(int type, double value, DisplayMetrics metrics) {
        float result = 0;
    	// Converts the double to float through its string form before scaling.
    	result = Float.parseFloat(value+"");
		switch (type) {
		  case TypedValue.COMPLEX_UNIT_PX:
		    break;
		  case TypedValue.COMPLEX_UNIT_SP:
		    result *= metrics.scaledDensity;
		    break;
		  case TypedValue.COMPLEX_UNIT_DIP:
		  	// For example, 10 dp at density 3.0 gives 30 px.
		  	result *= metrics.density;
		    break;
		  case TypedValue.COMPLEX_UNIT_PT:
		    result *= metrics.xdpi;
		    // Points are 1/72 inch, so the value is scaled by the horizontal dpi divided by 72.
		    result *= (1.0f/72);
		    break;
		  case TypedValue.COMPLEX_UNIT_IN:
		    result *= 151;
		    // densityDpi / 160 is the density: 480 gives 3 and 240 gives 1.5. So 1 inch at 480
		    // dpi is 151 * 3 = 453.
		    result *= metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
		    break;
		  case TypedValue.COMPLEX_UNIT_MM:
			  result = result * 151 * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
			  // 0.03937008 is inches per millimetre: 10 mm at 480 dpi gives 10 * 151 * 3 *
			  // 0.03937008 ≈ 178.3, truncated to 178.
			  result = result*(0.03937008f);
			  break; 
		  default:
			  // An unrecognised unit type yields 0 px.
			  result = 0;
			  break;
		}
		// The cast truncates toward zero, so fractional pixels are dropped rather than rounded.
		return (int)result;		
	}
	
	public static int applyDimensionList(int type, double value,DisplayMetrics metrics) {
        float result = 0;
    	result = Float.parseFloat(value+"");
		switch (type) {
		  case TypedValue.COMPLEX_UNIT_PX:
		    break;
		  case TypedValue.COMPLEX_UNIT_SP:
		    result *= metrics.scaledDensity;
		    break;
		  case TypedValue.COMPLEX_UNIT_DIP:
		  	result *= metrics.density;
		    break;
		  case TypedValue.COMPLEX_UNIT_PT:
		    result *= metrics.xdpi;
		    result *= (1.0f/72);
		    break;
		  case TypedValue.COMPLEX_UNIT_IN:
		    result *= 151;
		    result *= metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
		    break;
		  case TypedValue.COMPLEX_UNIT_MM:
			  // Same as applyDimension except for millimetres, which use a fixed factor of 2
			  // instead of densityDpi / 160: 10 mm gives 10 * 151 * 2 * 0.03937008 ≈ 118.9, so
			  // 118.
			  result = result * 151 * 2;
			  result *=(0.03937008f);
			  break; 
		  default:
			  result = 0;
			  break;
		}
		return (int)result;	
	}
		
	/**
	 * 通（过用TextView的ID转换其文本信息） 
	 * @param layout
	 * @param languageName
	 * @param controlList
	 */
	public static void LanguageTranslateControls(View layout, String languageName,Map<Integer, String> controlList){
		
		// Needs InitLanguage to have set mLanguageTrans beforehand; if it is null, the outer catch
		// swallows the error and no control is changed.
		try{		
			//取得匹配的语言对象列表
			Hashtable<String, LanguageModel> langList = mLanguageTrans.LanguageTranslateControls(
						LanguageModle.Tint.toString(), languageName);
			
			Iterator<Entry<Integer, String>> it = controlList.entrySet().iterator();
			while (it.hasNext()) {
				// The inner try lets one bad entry, such as a missing id, be skipped while the
				// remaining controls are still translated.
				try{
					Map.Entry<Integer,String>  pairs = it.next();
					String translationKey = pairs.getValue();
					
					// Keys without a translation leave the control's current text untouched.
					if(langList.containsKey(translationKey)){ 
						String translatedText = langList.get(translationKey).TextValue;
						
						Object control = layout.findViewById(pairs.getKey());
						
						// Button, CheckBox and RadioButton all extend TextView, so this first
						// branch sets their text too.
						if (control instanceof TextView) {
							((TextView)control).setText(translatedText);
						} else if (control instanceof Button) {
							((Button)control).setText(translatedText);
						} else if (control instanceof CheckBox) {
							((CheckBox)control).setText(translatedText);
						} else if (control instanceof RadioButton) {
							((RadioButton)control).setText(translatedText);
						}				
					}
				}catch (Exception e){
				}
			}

		}catch (Exception e){
		}
	}

	/**
	 * 获取指定标签的内容
	 * @param key
	 * @param text
	 * @return
	 */
	public static String LanguageTranslateInfo(String key, String text) {

		try {
			if (mLanguageTrans == null) {
				// With no translator yet, one is created from the saved "default_language"
				// preference, defaulting to "en-US".
				String languageTranslate = PrefUtils.getString(MyApplication.getAppContext(), "default_language", "en-US");
				InitLanguage(MyApplication.getAppContext(), languageTranslate);
			}

			// Always looks the key up in the "Tint" module. The three-argument overload below lets
			// the caller choose the module.
			String textValue = mLanguageTrans.LanguageTranslateInfo("Tint", key, text);

			if (textValue == null) {
				// The caller's text is the fallback both when no translation exists and when any
				// exception occurs.
				return text;
			}
			return textValue;
		} catch (Exception e) {
			return text;
		}
	}

	/**
	 * 获取指定标签的内容
	 * @param module
	 * @param key
	 * @param text
	 * @return
	 */
	public static String LanguageTranslateInfo(String module, String key, String text) {

		try {

			if (mLanguageTrans == null) {
				String languageTranslate = PrefUtils.getString(MyApplication.getAppContext(), "default_language", "en-US");
				InitLanguage(MyApplication.getAppContext(), languageTranslate);
			}

			String textValue = mLanguageTrans.LanguageTranslateInfo(module, key, text);

			if (textValue == null) {
				return text;
			}
			return textValue;
		} catch (Exception e) {
			return text;
		}
	}

	public static void LanguageTranslateControls(Dialog dialog, String languageName, Map<Integer, String> controlList) {
		
		try{		
			//取得匹配的语言对象列表
			Hashtable<String, LanguageModel> langList = mLanguageTrans.LanguageTranslateControls(
						LanguageModle.Tint.toString(), languageName);
			
			Iterator<Entry<Integer, String>> it = controlList.entrySet().iterator();
			while (it.hasNext()) {
				try{
					Map.Entry<Integer,String>  pairs = it.next();
					String translationKey = pairs.getValue();
					
					if(langList.containsKey(translationKey)){ 
						String translatedText = langList.get(translationKey).TextValue;
						
						// Same as the View overload, but the ids are looked up in the dialog's
						// view tree.
						Object control = dialog.findViewById(pairs.getKey());
						
						if (control instanceof TextView) {
							((TextView)control).setText(translatedText);
						} else if (control instanceof Button) {
							((Button)control).setText(translatedText);
						} else if (control instanceof CheckBox) {
							((CheckBox)control).setText(translatedText);
						} else if (control instanceof RadioButton) {
							((RadioButton)control).setText(translatedText);
						}				
					}
				}catch (Exception e){
				}
			}

		}catch (Exception e){
		}
	
		
	}

	/**
	 * 通（过用TextView的ID转换其文本信息）
	 * @param act
	 * @param languageName
	 * @param controlList
	 */
	public static void LanguageTranslateControls(Activity act, String languageName,Map<Integer, String> controlList){
		
		try{		
			//取得匹配的语言对象列表
			Hashtable<String, LanguageModel> langList = mLanguageTrans.LanguageTranslateControls(
						LanguageModle.Tint.toString(), languageName);
			
			Iterator<Entry<Integer, String>> it = controlList.entrySet().iterator();
			while (it.hasNext()) {
				try{
					Map.Entry<Integer,String>  pairs = it.next();
					String translationKey = pairs.getValue();
					
					if(langList.containsKey(translationKey)){ 
						String translatedText = langList.get(translationKey).TextValue;
						
						// Same as the View overload, but the ids are looked up in the activity's
						// content view.
						Object control = act.findViewById(pairs.getKey());
						
						if (control instanceof TextView) {
							((TextView)control).setText(translatedText);
						} else if (control instanceof Button) {
							((Button)control).setText(translatedText);
						} else if (control instanceof CheckBox) {
							((CheckBox)control).setText(translatedText);
						} else if (control instanceof RadioButton) {
							((RadioButton)control).setText(translatedText);
						}				
					}
				}catch (Exception e){
				}
			}

		}catch (Exception e){
		}
	
	}

	public static String getTranslateControlValue(String languageName, String key, String text) {
		// The key is trimmed before lookup, so " title " matches "title". The module overload
		// below does not trim. A null key throws here, outside the try.
		key = key.trim();

		try{
			if (mLanguageTrans == null) {
				String languageTranslate = PrefUtils.getString(MyApplication.getAppContext(), "default_language", "en-US");
				InitLanguage(MyApplication.getAppContext(), languageTranslate);
			}
			//取得匹配的语言对象列表
			Hashtable<String, LanguageModel> langList = mLanguageTrans.LanguageTranslateControls(
					LanguageModle.Tint.toString(), languageName);
			if (langList.containsKey(key)) {
				text = langList.get(key).TextValue;
			}
		}catch (Exception e) {
		}
		// Returns the translated value if the key exists, otherwise the text that was passed in.
		return text;
	}

	public static String getTranslateControlValue(String languageName, String key, String text, LanguageModle module) {

		try{
			if (mLanguageTrans == null) {
				String languageTranslate = PrefUtils.getString(MyApplication.getAppContext(), "default_language", "en-US");
				InitLanguage(MyApplication.getAppContext(), languageTranslate);
			}
			//取得匹配的语言对象列表
			Hashtable<String, LanguageModel> langList = mLanguageTrans.LanguageTranslateControls(
					module.toString(), languageName);
			// Looks up the key in the module given by the enum rather than always in "Tint".
			if (langList.containsKey(key)) {
				text = langList.get(key).TextValue;
			}
		}catch (Exception e) {
		}
		return text;
	}

	public static void LanguageTranslateControls(Activity act, String languageName, int componentId, String translationKey){
		
		try{		
			//取得匹配的语言对象列表
			Hashtable<String, LanguageModel> langList = mLanguageTrans.LanguageTranslateControls(
						LanguageModle.Tint.toString(), languageName);

					// Single-control version: one id, one translation key, with the same "Tint"
					// lookup and fallback as the map versions.
					if(langList.containsKey(translationKey)){
						String translatedText = langList.get(translationKey).TextValue;
						
						Object control = act.findViewById(componentId);

                      if (control instanceof TextView) {
                          ((TextView)control).setText(translatedText);
                      } else if (control instanceof Button) {
                          ((Button)control).setText(translatedText);
                      } else if (control instanceof CheckBox) {
                          ((CheckBox)control).setText(translatedText);
                      } else if (control instanceof RadioButton) {
                          ((RadioButton)control).setText(translatedText);
                      }
                  }
		}catch (Exception e){
		}
	
	}
	/**
	 * 转换成整数
	 * @param str，需要转换的字符
	 * @param parametersError，有异常的情况下设定默认值
	 */
	public static final int convertToInt(String str, int parametersError) {
		try {
			if (str == null || "".equals(str.trim())) {
				return parametersError;
			}

			// Integer.valueOf rejects surrounding spaces and decimals, so those inputs fall
			// through to the Double parse below.
			return Integer.valueOf(str);
		} catch (Exception e) {
			try {
				// Double.valueOf accepts surrounding whitespace and decimals, and intValue
				// truncates: "12.7" gives 12 and " 5 " gives 5. Text such as "abc" returns
				// parametersError.
				return Double.valueOf(str).intValue();
			} catch (Exception e2) {
				return parametersError;
			}
		}

	}
	
	/**
	 * 输出log
	 * @param mContext
	 * @param ModelName
	 * @param log
	 * @param Level
	 */
	public static  void WriteLog(Context mContext,String ModelName,String log,CategoryLog Level 
			) {
		List<CategoryLog> categoryLogs=LogSetting.Instance(mContext).getLogLevels();
		// Writes only when the level is among those enabled in LogSetting, or when the context is
		// null.
		if (categoryLogs.contains(Level)||mContext==null) {
			// Logger's fields are static and shared by all callers, so they are set just before
			// each Write to label the entry with this module and class.
			Logger.mContext=mContext;
			Logger. ModelName=ModelName;
			// The class name is the context's class, for example the calling Activity, or ""
			// without a context.
			Logger. ClassName=mContext==null?"":mContext.getClass().getName().toString();
			Logger.Write(log, Level);
		}
	}
	
	/**
	 * 输出log
	 * @param mContext
	 * @param ModelName
	 * @param ex
	 * @param Level
	 */
	public static  void WriteLog(Context mContext,String ModelName,Exception ex,CategoryLog Level 
			) {
		List<CategoryLog> categoryLogs=LogSetting.Instance(mContext).getLogLevels();
		// Same level check and static Logger setup as the message overload, but logs the
		// exception.
		if (categoryLogs.contains(Level)||mContext==null) {
			Logger.mContext=mContext;
			Logger. ModelName=ModelName;
			Logger. ClassName=mContext==null?"":mContext.getClass().getName().toString();
			Logger.Write(ex, Level);
		}
	}
	
	/**
	 * 输出log
	 * @param mContext
	 * @param ModelName
	 * @param ex
	 * @param log
	 * @param Level
	 */
	public static  void WriteLog(Context mContext,String ModelName,Exception ex,String log,CategoryLog Level 
			) {
		List<CategoryLog> categoryLogs=LogSetting.Instance(mContext).getLogLevels();
		// Combines both: the exception and an extra message are passed to one Logger.Write call.
		if (categoryLogs.contains(Level)||mContext==null) {
			Logger.mContext=mContext;
			Logger. ModelName=ModelName;
			Logger. ClassName=mContext==null?"":mContext.getClass().getName().toString();
			Logger.Write(ex, Level,log);
		}
	}
	
	/**
	 * 获取SDcard文件夹路径
	 * @return
	 */
	public static String GetSDcardDirPath() {
		String path = "";
		String sdCardPath ="";
		// Only a mounted external storage yields a path; otherwise "" is returned.
		boolean sdCardMounted = (android.os.Environment.getExternalStorageState()).equals(android.os.Environment.MEDIA_MOUNTED)? true : false;// SDカードのチェック
		if (sdCardMounted == true) {
			sdCardPath = android.os.Environment.getExternalStorageDirectory().getPath();
			path = sdCardPath + "/log/";
			File logDir = new File(path);
			// Creates the "log" folder under the external storage root if it does not exist yet.
			if (logDir.exists()==false) {
				logDir.mkdirs();
				path = logDir.getPath();
			}
		}
		return path;
	}
	

	/**
	 * Byte [] ——> byte []
	 * @param array
	 * @return
	 */
	public static byte[] toPrimitive(Byte[] array) {
		// A null array returns null and an empty one returns a new empty array. Otherwise each
		// Byte is unboxed into the same index.
		if (array == null) {
			return null;
		}
		if (array.length == 0) {
			return new byte[0];
		}
		byte[] result = new byte[array.length];
		for (int i = 0; i < array.length; i++)
			result[i] = array[i];
		return result;
	}
}
