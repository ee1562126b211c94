/*
 * Holds registration data read from two files in the app's "roamingstate/auth" directory. One is
 * an authentication XML with shop, client and formula system ids and Base64 auth info. The other
 * is a limitation XML whose NetWorkingMode number selects the networking mode. The single shared
 * instance loads both when created, and each loader logs and swallows errors, so values keep their
 * defaults (offline, zero ids, null text, not succeeded) when a file is missing or unreadable.
 * When the app's limitation file is missing or empty, a copy on the card path is copied in and
 * read instead.
 */
package com.sydara.autopaint.config;

import android.content.Context;
import android.util.Log;

import com.sydara.autopaint.common.EventHandler;
import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.enums.NetworkingMode;
import com.sydara.autopaint.eventargs.EventArgs;
import com.sydara.autopaint.model.FormulaSystem;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import propel.core.utils.Base64;

public class RegisterSetting
{
	// 类实例
	private static Lock instanceLock = new ReentrantLock();
	private static volatile RegisterSetting settingRegister;

	/**
	 * Card location of Limitation.data, used as the fallback source and also deleted by
	 * delLimitInfoFile.
	 */
	static final String mSdCard_Path = new String("/sdcard/sydara");

	/**
	 * Kept as Offline unless the limitation file gives 0 or 1.
	 */
	private NetworkingMode _networkingmode = NetworkingMode.Offline;		// 网络状态
	private int _clientuniquecode = 0;									// 客户唯一码
	private int _useruniquecode = 0;									// 用户唯一码
	private int _formulasystemId = 0;									// 根据Authentication获取当前激活调色系统Id
	private String _formulasystemName = null;							// 根据Authentication获取当前激活调色系统Name
	private String _authinfo = null;									// 授权码
	private String _limitinfo = null;									// 限制信息
	/**
	 * Set only after every auth field parsed without error.
	 */
	private boolean _issucceed = false;									// 注册成功
    
	private String authPathAndName;
	private String limitPathAndName;
	
	// 注册设置保存事件
	public EventHandler<EventArgs> RegisterSettingSaved;
	
	public boolean getIsSucceed() { return _issucceed; }				// 注册成功
	
	/**
	 * Stored as Base64 text and decoded on each call; returns null when no auth file was loaded.
	 */
	public byte[] getAuthInfo() throws IOException
	{
		if(_authinfo == null)
			return null;
		return Base64.decode(_authinfo);
	}													
	public String getLimitInfo() { return _limitinfo; }
	public NetworkingMode getNetMode() { return _networkingmode; }
	public int getUserUniqueCode() { return _useruniquecode; }			// 用户唯一码
	public int getClientUniqueCode() { return _clientuniquecode; }		// 客户唯一码
	public FormulaSystem getFormulaSystemInfo()
	{	return GetFormulaSystem(); }
	
	public static RegisterSetting Instance(Context context)
	{
		// The tryLock/unlock pair only probes and logs whether the lock was free; the lock/unlock
		// pair below is what guards creation.
		boolean locked = instanceLock.tryLock();
		Log.i("RegisterSetting", "" + locked);
		if (locked)
		{
			instanceLock.unlock();
		}
		instanceLock.lock();
		// Only the first caller's Context is used; later calls return the same object.
		if (null == settingRegister)
		{
			settingRegister = new RegisterSetting(context);
		}
		instanceLock.unlock();
		return settingRegister;
	}

	private RegisterSetting(Context context)
	{
		// Both files live in the same auth subfolder of the app's "roamingstate" directory.
		String protectedPath = context.getDir("roamingstate", 0).getAbsolutePath() + "/auth/";
		authPathAndName = protectedPath + "Authentication.data";
		limitPathAndName = protectedPath + "Limitation.data";
		LoadAuthInfo();
		LosdLimitInfo();
	}
	
	/**
	 * The next Instance call builds a new object and rereads both files.
	 */
	static public void Release()
	{
		settingRegister = null;
	}
	
	public void LoadAuthInfo()
	{
		String xml = null;
		try
		{
			// A read failure is logged and leaves xml null, so the method returns early and
			// nothing changes.
			xml = FileIO.ReadAllText(new File(authPathAndName));
		}
		catch (Exception ex)
		{
			SettingUtility.WriteLog("RegisterSetting", "LoadAuthInfo", ex);
		}
		// 判断文件是否有内容
		if(xml == null || xml.isEmpty())
		{
			return;
		}
		// 解析并保存到内存中
		try
		{
			// Fields are set in order, so a bad ClientId (elementText gives null for a missing
			// child and parseInt throws) leaves the shop and formula system values already set,
			// the client code unchanged and _issucceed false.
			Document xDocument = DocumentHelper.parseText(xml);
			Element authentication = xDocument.getRootElement();			

			// 用户唯一码
			_useruniquecode = Integer.parseInt(authentication.elementText("ShopId"));
			
			// 根据Authentication获取当前激活调色系统Id
			String formulasystemIdStr = authentication.elementText("FormulaSystemId");
			_formulasystemId = Integer.parseInt(formulasystemIdStr);
			// 根据Authentication获取当前激活调色系统Name
			_formulasystemName = authentication.elementText("FormulaSystemName");

			// 客户唯一码
			String clientUniqueCodeStr = authentication.elementText("ClientId");
			_clientuniquecode = Integer.parseInt(clientUniqueCodeStr);

			// 授权码
			_authinfo = authentication.elementText("AuthInfo");

			// 注册成功
			_issucceed = true;
		}
		catch (Exception ex)
		{
			SettingUtility.WriteLog("RegisterSetting", "LoadAuthInfo", ex);
		}
	}
	
	public void LosdLimitInfo()
	{
		try
		{
			File xmlFile = new File(limitPathAndName);
			// On a read failure _limitinfo stays as it was, so the empty check below decides
			// whether the card copy is used.
			_limitinfo = FileIO.ReadAllText(xmlFile);
		}
		catch (Exception ex)
		{
			SettingUtility.WriteLog("RegisterSetting", "LosdLimitInfo", ex);
		}
		// 判断文件是否有内容
		if(_limitinfo == null || _limitinfo.isEmpty())
		{			
			// 读取SdCard上的Limitation.data
			String pathAndName = mSdCard_Path + "/" + "Limitation.data";
			// With no app file and no card copy, the method returns and the mode keeps its current
			// value.
			File file = new File(pathAndName);
			// 文件不存在
			if(!file.exists())
			{
				return;
			}
			//从SD卡复制文件
			FileIO.copyfile(file, new File(limitPathAndName));
			// 重新读取
			LosdLimitInfo();
		}
		// 解析并保存到内存中
		try
		{
			// 限制信息
			Document xDocument = DocumentHelper.parseText(_limitinfo);
			Element authentication = xDocument.getRootElement();	
			
			// A missing or non-numeric NetWorkingMode throws, is logged, and leaves the mode
			// unchanged.
			int networkingmode = Integer.parseInt(authentication.elementText("NetWorkingMode"));
			{
				switch (networkingmode)
				{
					case 0:	// 联网模式
						_networkingmode = NetworkingMode.Online;
						break;
					case 1:	// 半联网模式
						_networkingmode = NetworkingMode.HalfOnline;
						break;
					case 2:	// 非联网模式
						_networkingmode = NetworkingMode.Offline;
						break;
					// Any other number, e.g. 3, keeps the mode that was already set.
					default:
						break;
				}
			}
			
		}
		catch (Exception ex)
		{
			SettingUtility.WriteLog("RegisterSetting", "LosdLimitInfo", ex);
		}

	}
	
	/**
	 * Deletes both the app copy and the card copy of Limitation.data, so a later LosdLimitInfo
	 * finds neither; values already in memory stay as loaded.
	 */
	public void delLimitInfoFile()
	{
		try
		{
			File xmlFile = new File(limitPathAndName);
			if(xmlFile.exists()) {
				xmlFile.delete();
			}
			// 删除SdCard上的Limitation.data			
			String pathAndName = mSdCard_Path + "/" + "Limitation.data";
			File file = new File(pathAndName);
			if(file.exists()) {
				file.delete();
			}
		}
		catch (Exception ex)
		{
			SettingUtility.WriteLog("RegisterSetting", "LoadAuthInfo", ex);
		}
	}

	/**
	 * Returns null unless a positive id was loaded, e.g. no auth file leaves id 0 and null; each
	 * call builds a new object with a fixed version and the current time.
	 */
	private FormulaSystem GetFormulaSystem()
	{
		FormulaSystem formulaSystem = null;
		if (_formulasystemId > 0)
		{
			formulaSystem = new FormulaSystem();
			formulaSystem.setFormulaSystemId(_formulasystemId);
			formulaSystem.setFormulaSystemName(_formulasystemName != null ? _formulasystemName : "");
			formulaSystem.setFormulaSystemVersion("1.0.0.0");
			formulaSystem.setCreateTime(new Date());
		}
		return formulaSystem;
	}
}
