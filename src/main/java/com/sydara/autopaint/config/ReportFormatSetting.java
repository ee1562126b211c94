package com.sydara.autopaint.config;

import android.content.Context;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.Document;

public class ReportFormatSetting
{
	
	public static final String ColorantsRemak = "Colorants";

	// 访问元素的名字
	private static String _VersionAttributeName = "Version";
	private static String _UpdateAttributeName = "Update";
	private static String _Reports = "reports";
	private static String _Report = "report";
	private static String _ReportAttributeName = "name";
	private static String _Columns = "columns";
	private static String _Column = "column";
	private static String _ColumnAttributeCode = "code";
	private static String _ColumnAttributeName = "name";
	private static String _ColumnAttributeMaxCount = "maxcount";
	
	// 类实例
	private static Lock instanceLock = new ReentrantLock();
	private static volatile ReportFormatSetting settingReportFormat;
	private Document xDocument = null;
	
	// 配置文件信息
	private String configPathAndName;
	private Context context;

	// 配置项
	private String version = "1.0.0.0";
	private int update = 0;
	
	public String getVersion() { return version; }
	public int getUpdate() { return update; }
	
	/**
	 * 返回唯一实例，该实例在读取模式下为线程安全的
	 * @return 打印格式设置类的唯一实例
	 */
	public static ReportFormatSetting Instance(Context context)
	{
		// The lock guards first creation; the first caller's Context is kept.
		instanceLock.lock();
		if (null == settingReportFormat)
		{
			settingReportFormat = new ReportFormatSetting(context);
		}
		instanceLock.unlock();
		return settingReportFormat;
	}

	
	/**
	 * The constructor is public, so callers can also create separate instances, and each one loads
	 * the file itself.
	 */
	public ReportFormatSetting(Context context)
	{
		this.context = context;
		configPathAndName = "config/ReportFormat.xml";
		this.Load();
	}
	
	private void Load()
	{
		xDocument = SettingUtility.LoadXDocument(context, configPathAndName);
		// When no document is returned, ReadSetting is skipped and version and update keep their
		// defaults.
		if (null != xDocument)
		{ ReadSetting(); }		
	}
	
	private void ReadSetting()
	{
		try
		{
			ApplicationSetting apSettingInstance = ApplicationSetting.Instance(context);				
			version = xDocument.getRootElement().attributeValue(_VersionAttributeName);
			update = Integer.parseInt(xDocument.getRootElement().attributeValue(_UpdateAttributeName));			
			// For an export type X the path is reports/report[@name='X']/columns/column, relative
			// to the document.
			String xmlString = _Reports + "/" + _Report + "[@" + _ReportAttributeName + "='" + apSettingInstance.getTint_Formula_Export_Type() + "']/" + _Columns + "/" + _Column;
			xDocument.selectNodes(xmlString);
		}
		catch (Exception ex)
		{
		}
	}

}
