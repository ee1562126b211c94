package com.sydara.autopaint.phone.proxy;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

/**
 * Holds two flags, isInternet and isRegedit, set and read through plain accessors. The ksoap2
 * property methods expose nothing, so neither flag is carried by SOAP property serialization.
 */
public class ClientState extends ParamBaseObject{

	private boolean isInternet;
	private boolean isRegedit;
	public boolean isInternet() {
		return isInternet;
	}
	public void setInternet(boolean isInternet) {
		this.isInternet = isInternet;
	}
	public boolean isRegedit() {
		return isRegedit;
	}
	public void setRegedit(boolean isRegedit) {
		this.isRegedit = isRegedit;
	}
	@Override
	public Object getProperty(int index) {
		return null;
	}
	@Override
	public int getPropertyCount() {
		return 0;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	
}
