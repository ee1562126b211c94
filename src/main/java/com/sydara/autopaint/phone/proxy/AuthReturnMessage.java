package com.sydara.autopaint.phone.proxy;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

/**
 * Holds the fields of an authentication reply: client id and name, a ticket, shop and limit text,
 * formula system id and name, raw auth bytes, a success flag and a failure code. The values are
 * reached only through the getters and setters. The ksoap2 property methods at the end report no
 * properties, so they add nothing to SOAP property serialization.
 */
public class AuthReturnMessage extends ParamBaseObject {

	private String clientId;
	/**
	 * The one field kept as raw bytes; every other field is text or a flag.
	 */
	private byte[] clientAuthInfo;
	private String failCode;
	private String clientName;
	private String clientTicket;
	private String shopBaseInfo;
	private String clientLimitStr;
	private String clientFormulaSystemId;
	private String clientFormulaSystemName;
	/**
	 * Read through isSuccess() and written through setSuccess().
	 */
	private boolean isSuccess;
	private String shopId;

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientTicket() {
		return clientTicket;
	}

	public void setClientTicket(String clientTicket) {
		this.clientTicket = clientTicket;
	}

	public String getShopBaseInfo() {
		return shopBaseInfo;
	}

	public void setShopBaseInfo(String shopBaseInfo) {
		this.shopBaseInfo = shopBaseInfo;
	}

	public String getClientLimitStr() {
		return clientLimitStr;
	}

	public void setClientLimitStr(String clientLimitStr) {
		this.clientLimitStr = clientLimitStr;
	}

	public String getClientFormulaSystemId() {
		return clientFormulaSystemId;
	}

	public void setClientFormulaSystemId(String clientFormulaSystemId) {
		this.clientFormulaSystemId = clientFormulaSystemId;
	}

	public String getClientFormulaSystemName() {
		return clientFormulaSystemName;
	}

	public void setClientFormulaSystemName(String clientFormulaSystemName) {
		this.clientFormulaSystemName = clientFormulaSystemName;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public byte[] getClientAuthInfo() {
		return clientAuthInfo;
	}

	public void setClientAuthInfo(byte[] clientAuthInfo) {
		this.clientAuthInfo = clientAuthInfo;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getFailCode() {
		return failCode;
	}

	public void setFailCode(String failCode) {
		this.failCode = failCode;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	@Override
	public Object getProperty(int index) {
		// Returns null for any index, in line with a property count of zero.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

	}

	/**
	 * The empty body ignores incoming values, so filling this type through the property interface
	 * leaves every field unset.
	 */
	@Override
	public void setProperty(int index, Object value) {

	}

}
