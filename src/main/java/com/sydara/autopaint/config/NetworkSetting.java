/*
 * Keeps the network settings as one shared object backed by an XML document: service addresses,
 * timeout, retry count, port, proxy fields and history sync days. Load gets the document through
 * SettingUtility, or builds a bare root with Version and Update attributes, and ReadSetting then
 * copies each item into a field. Setters change nothing until a caller switches to write mode with
 * setReadOnly(false), which reloads from the file first. Save then bumps update, copies the fields
 * back with WriteSeting and writes the file under the app's "userdata" directory. It fires
 * NetworkSettingSaved on success and returns to read-only mode.
 */
package com.sydara.autopaint.config;

import android.content.Context;

import com.sydara.autopaint.common.EventHandler;
import com.sydara.autopaint.eventargs.EventArgs;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

public class NetworkSetting
{
	// 访问元素的名字
	private static String _Network = "Network";
	/**
	 * Version and Update are attributes on the root Network element, not child elements; the other
	 * paths below name child elements.
	 */
	private static String _VersionAttribute = "Version";
	private static String _UpdateAttribute = "Update";
	/**
	 * Item paths are slash-joined from the root name, so _Services_Port becomes
	 * "Network/Services/AndroidPort", and they are passed as-is to SettingUtility.GetItemValue and
	 * SetItemValue.
	 */
	private static String _Services = _Network + "/Services";
	private static String _Services_MasterAddress = _Services + "/MasterAddress";
	private static String _Services_SoftwareAddress = _Services + "/SoftwareAddress";
	/**
	 * The element name here is WebSiteAddress, which differs from the field name.
	 */
	private static String _Services_CarAumountAddress = _Services + "/WebSiteAddress";
	private static String _Services_WcfTimeOut = _Services + "/WcfTimeOut";
	private static String _Services_RepeatTimes = _Services + "/RepeatTimes";
	private static String _Services_Port = _Services + "/AndroidPort";
	private static String _Proxy = _Network + "/Proxy";
	private static String _Proxy_IsEnableProxy = _Proxy + "/IsEnableProxy";
	private static String _Proxy_IsPublicNet = _Proxy + "/IsPublicNet";
	private static String _Proxy_ProxyAddress = _Proxy + "/ProxyAddress";
	private static String _Proxy_ProxyPort = _Proxy + "/ProxyPort";
	private static String _Proxy_CallbackPort = _Proxy + "/CallbackPort";
	private static String _Proxy_UserName = _Proxy + "/UserName";
	private static String _Proxy_UserPwd = _Proxy + "/UserPwd";
	private static String _HistoryFormula = _Network + "/HistoryFormula";
	private static String _HistoryFormula_SyncDays = _HistoryFormula + "/SyncDays";

	// 类实例
	private static Lock instanceLock = new ReentrantLock();
	/**
	 * Created at most once inside Instance while holding instanceLock; releaseInstance clears it
	 * so the next Instance call builds and loads a new one.
	 */
	private static volatile NetworkSetting settingNetwork;
	/**
	 * Filled by Load, updated field by field by WriteSeting, and serialized by Save.
	 */
	private Document xDocument = null;
	
	// 配置文件信息
	private String configPathAndName;
	private Context context;
	
	// 指示当前对象的值是否被修改过
	private boolean isModify = false;
	
	// 指示当前对象是否只读，只有在为false的时候，各属性才会修改其值
	private boolean isReadOnly = true;

	// 配置项
	private String version = "1.0.0.0";
	private int update = 0;
	private String services_MasterAddress = "net.tcp://local/MasterService";
	private String services_SoftwareAddress = "net.tcp://local/SoftwareAddress";
	private String services_CarAumountAddress = "";
	private int services_WcfTimeOut = 3;
	private int services_RepeatTimes = 3;
	private int services_Port = 80;
	private boolean proxy_IsEnableProxy = false;
	private boolean proxy_IsPublicNet = true;
	private String proxy_ProxyAddress = "";
	private String proxy_ProxyPort = "";
	private String proxy_CallbackPort = "";
	private String proxy_UserName = "";
	private String proxy_UserPwd = "";
	private int historyFormula_SyncDays = 30;

	public boolean IsModify() { return isModify; }
	public boolean IsReadOnly() { return isReadOnly; }
	/**
	 * Only a real change of mode calls ReadOnlyStatusChanged, so calling setReadOnly(false) twice
	 * does not reload and wipe edits already made.
	 */
	public void setReadOnly(boolean isReadonly)
	{
		if (isReadOnly != isReadonly)
		{
			isReadOnly = isReadonly;
			ReadOnlyStatusChanged();
		}
	}	
	public String getVersion() { return version; }
	public int getUpdate() { return update; }	
	public String getServices_MasterAddress() { return services_MasterAddress; }
	/**
	 * Like every setter below, this is ignored while read-only; otherwise it stores the new value
	 * and sets isModify so Save will write it.
	 */
	public void setServices_MasterAddress(String value)
	{
		if (!isReadOnly && services_MasterAddress != value)
		{ services_MasterAddress = value; isModify = true; }
	}
	public String getServices_SoftwareAddress() { return services_SoftwareAddress; }
	public void setServices_SoftwareAddress(String value)
	{
		if (!isReadOnly && services_SoftwareAddress != value)
		{ services_SoftwareAddress = value; isModify = true; }
	}
    
    public String getServices_CarAumountAddress() { return services_CarAumountAddress; }
	public void setServices_CarAumountAddress(String value)
	{
		if (!isReadOnly && services_CarAumountAddress != value)
		{ services_CarAumountAddress = value; isModify = true; }
	}
	public int getServices_WcfTimeOut() { return services_WcfTimeOut; }
	public void setServices_WcfTimeOut(int value)
	{
		if (!isReadOnly && services_WcfTimeOut != value)
		{ services_WcfTimeOut = value; isModify = true; }
	}
	public int getServices_RepeatTimes() { return services_RepeatTimes; }
	public void setServices_RepeatTimes(int value)
	{
		if (!isReadOnly && services_RepeatTimes != value)
		{ services_RepeatTimes = value; isModify = true; }
	}
	public int getServices_Port() { return services_Port; }
	public void setServices_Port(int value)
	{
		if (!isReadOnly && services_Port != value)
		{ services_Port = value; isModify = true; }
	}
	public boolean getProxy_IsEnableProxy() { return proxy_IsEnableProxy; }
	public void setProxy_IsEnableProxy(boolean value)
	{
		if (!isReadOnly && proxy_IsEnableProxy != value)
		{ proxy_IsEnableProxy = value; isModify = true; }
	}
	public boolean getProxy_IsPublicNet() { return proxy_IsPublicNet; }
	public void setProxy_IsPublicNet(boolean value)
	{
		if (!isReadOnly && proxy_IsPublicNet != value)
		{ proxy_IsPublicNet = value; isModify = true; }
	}
	public String getProxy_ProxyAddress() { return proxy_ProxyAddress; }
	public void setProxy_ProxyAddress(String value)
	{
		if (!isReadOnly && proxy_ProxyAddress != value)
		{ proxy_ProxyAddress = value; isModify = true; }
	}
	public String getProxy_CallbackPort() { return proxy_CallbackPort; }
	public void setProxy_CallbackPort(String value)
	{
		if (!isReadOnly && proxy_CallbackPort != value)
		{ proxy_CallbackPort = value; isModify = true; }
	}	
	public String getProxy_ProxyPort() { return proxy_ProxyPort; }
	public void setProxy_ProxyPort(String value)
	{
		if (!isReadOnly && proxy_ProxyPort != value)
		{ proxy_ProxyPort = value; isModify = true; }
	}
	public String getProxy_UserName() { return proxy_UserName; }
	public void setProxy_UserName(String value)
	{
		if (!isReadOnly && proxy_UserName != value)
		{ proxy_UserName = value; isModify = true; }
	}
	public String getProxy_UserPwd() { return proxy_UserPwd; }
	public void setProxy_UserPwd(String value)
	{
		if (!isReadOnly && proxy_UserPwd != value)
		{ proxy_UserPwd = value; isModify = true; }
	}
	public int getHistoryFormula_SyncDays() { return historyFormula_SyncDays; }
	public void setHistoryFormula_SyncDays(int value)
	{
		if (!isReadOnly && historyFormula_SyncDays != value)
		{ historyFormula_SyncDays = value; isModify = true; }
	}
	
	/**
	 * Invoked by Save only after the file was written; when null, Save skips notification.
	 */
	public EventHandler<EventArgs> NetworkSettingSaved;
	
	/**
	 * 返回唯一实例，该实例在读取模式下为线程安全的
	 * @return 网络设置类的唯一实例
	 */
	public static NetworkSetting Instance(Context context)
	{
		// The lock makes concurrent first calls create only one instance; the Context from the
		// first call is kept and later ones are ignored.
		instanceLock.lock();
		try
		{
			if (null == settingNetwork)
			{
				settingNetwork = new NetworkSetting(context);
			}
		}
		finally
		{
			instanceLock.unlock();
		}
		return settingNetwork;
	}
	
	/**
	 * Private, so instances come only from Instance; loading happens here, so the first Instance
	 * call does file I/O.
	 */
	private NetworkSetting(Context context)
	{
		this.context = context;
		configPathAndName = "config/Network.xml";
		this.Load();
	}
	
	/**
	 * 非只读模式下，保存所有当前属性的值至配置文件
	 * @return 是否保存成功
	 * @throws Exception
	 */
	public boolean Save() throws Exception
	{
		try
		{
			boolean result = false;
			// In read-only mode or with no pending change, nothing is written and false is
			// returned without touching the flags.
			if (!isReadOnly && isModify)
			{
				// 读写模式，保存所有更改过的配置项到XDocument，并将该XDocument写入到文件中去
				update++;
				// update was just incremented so WriteSeting stores the new count, e.g. Update="4"
				// becomes "5"; if the write then fails, Load restores the old value from the file.
				WriteSeting();
				try
				{
					// Builds <userdata dir>/config/Network.xml; FileWriter truncates an existing
					// file and throws if the config folder does not exist, which the catch below
					// turns into result false.
					XMLWriter xmlWriter = new XMLWriter(new FileWriter(new File(context.getDir("userdata", 0).getAbsolutePath() + "/"  + configPathAndName)));
					// Closing in finally releases the writer even when write throws.
					try { xmlWriter.write(xDocument); }
					finally { xmlWriter.close(); }
					result = true;
				}
				catch (Exception ex)
				{
					// Write failures are logged, not thrown, leaving result false.
					SettingUtility.WriteLog("NetworkSetting", "Save", ex);
				}
				// On failure, reloading drops all in-memory edits and the incremented update, so
				// the fields match the file again.
				if (!result)
				{ Load(); }
				else if (null != NetworkSettingSaved)
				{
					EventArgs empty = new EventArgs();
					NetworkSettingSaved.Deal(empty);
				}
				// Both outcomes end read-only and unmodified; assigning the flag directly instead
				// of through setReadOnly avoids a second reload.
				isReadOnly = true;
				isModify = false;
			}
			return result;
		}
		catch (Exception ex)
		{
			// Other exceptions, e.g. from WriteSeting or a listener, also reset both flags before
			// being rethrown.
			isReadOnly = true;
			isModify = false;
			throw ex;
		}
	}
	
	/**
	 * 加载配置文件
	 */
	private void Load()
	{
		xDocument = SettingUtility.LoadXDocument(context, configPathAndName);
		if (null == xDocument)
		{
			// A new document holds only the root with the current version and update, so
			// ReadSetting keeps every field's current value.
			xDocument = DocumentHelper.createDocument();
			Element network = DocumentHelper.createElement(_Network);
			network.addAttribute(_VersionAttribute, version);
			network.addAttribute(_UpdateAttribute, String.valueOf(update));
			xDocument.add(network);
		}
		ReadSetting();
	}
	
	/**
	 * 将配置文件中的配置项读至属性
	 */
	private void ReadSetting()
	{
		// Both attributes must be present: Integer.parseInt throws NumberFormatException on a
		// missing or non-numeric Update value.
		version = xDocument.getRootElement().attributeValue(_VersionAttribute);
		update = Integer.parseInt(xDocument.getRootElement().attributeValue(_UpdateAttribute));		
		// Each read passes the field's current value as the default argument, typed to match the
		// field.
		services_MasterAddress = SettingUtility.GetItemValue(xDocument, _Services_MasterAddress, services_MasterAddress);
		services_SoftwareAddress = SettingUtility.GetItemValue(xDocument, _Services_SoftwareAddress, services_SoftwareAddress);
		services_WcfTimeOut = SettingUtility.GetItemValue(xDocument, _Services_WcfTimeOut, services_WcfTimeOut);
		services_RepeatTimes = SettingUtility.GetItemValue(xDocument, _Services_RepeatTimes, services_RepeatTimes);
		services_Port = SettingUtility.GetItemValue(xDocument, _Services_Port, services_Port);
		proxy_IsEnableProxy = SettingUtility.GetItemValue(xDocument, _Proxy_IsEnableProxy, proxy_IsEnableProxy);
		proxy_IsPublicNet = SettingUtility.GetItemValue(xDocument, _Proxy_IsPublicNet, proxy_IsPublicNet);
		proxy_ProxyAddress = SettingUtility.GetItemValue(xDocument, _Proxy_ProxyAddress, proxy_ProxyAddress);
		proxy_ProxyPort = SettingUtility.GetItemValue(xDocument, _Proxy_ProxyPort, proxy_ProxyPort);
		proxy_CallbackPort = SettingUtility.GetItemValue(xDocument, _Proxy_CallbackPort, proxy_CallbackPort);
		proxy_UserName = SettingUtility.GetItemValue(xDocument, _Proxy_UserName, proxy_UserName);
		proxy_UserPwd = SettingUtility.GetItemValue(xDocument, _Proxy_UserPwd, proxy_UserPwd);
		historyFormula_SyncDays = SettingUtility.GetItemValue(xDocument, _HistoryFormula_SyncDays, historyFormula_SyncDays);
	}
	
	/**
	 * 将属性值写至XDocument
	 */
	private void WriteSeting()
	{
		// Only Update is written back; the Version attribute keeps whatever was loaded. This
		// throws if the loaded root has no Update attribute.
		Attribute node = xDocument.getRootElement().attribute(_UpdateAttribute);
		node.setValue(String.valueOf(update));
		// Items are written to the same paths ReadSetting reads, so a saved file reloads into the
		// same field values.
		SettingUtility.SetItemValue(xDocument, _Services_MasterAddress, services_MasterAddress);
		SettingUtility.SetItemValue(xDocument, _Services_SoftwareAddress, services_SoftwareAddress);
		SettingUtility.SetItemValue(xDocument, _Services_WcfTimeOut, services_WcfTimeOut);
		SettingUtility.SetItemValue(xDocument, _Services_RepeatTimes, services_RepeatTimes);
		SettingUtility.SetItemValue(xDocument, _Services_Port, services_Port);
		SettingUtility.SetItemValue(xDocument, _Proxy_IsEnableProxy, proxy_IsEnableProxy);
		SettingUtility.SetItemValue(xDocument, _Proxy_IsPublicNet, proxy_IsPublicNet);
		SettingUtility.SetItemValue(xDocument, _Proxy_ProxyAddress, proxy_ProxyAddress);
		SettingUtility.SetItemValue(xDocument, _Proxy_ProxyPort, proxy_ProxyPort);
		SettingUtility.SetItemValue(xDocument, _Proxy_CallbackPort, proxy_CallbackPort);
		SettingUtility.SetItemValue(xDocument, _Proxy_UserName, proxy_UserName);
		SettingUtility.SetItemValue(xDocument, _Proxy_UserPwd, proxy_UserPwd);
		SettingUtility.SetItemValue(xDocument, _HistoryFormula_SyncDays, historyFormula_SyncDays);		
	}
	
	/**
	 * 由只读模式转为读写模式时加载配置，由读写模式转为只读模式且有修改时重新加载配置以放弃修改
	 */
	private void ReadOnlyStatusChanged()
	{
		// Entering write mode reloads so edits start from the file's values; leaving it with
		// unsaved changes reloads to throw them away.
		if (!isReadOnly) { Load(); }
		else if (isReadOnly && isModify) { Load(); isModify = false; }
	}

	/**
	 * Callers still holding the old object keep using it; only later Instance calls get a fresh,
	 * reloaded one.
	 */
	public static void releaseInstance()
	{
		if(settingNetwork != null)
			settingNetwork = null;
	}
}
