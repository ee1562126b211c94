/*
 * Plain bean for one shop or organisation record, holding ids, name and code, a parent id, address
 * and contact details, two date strings and a shop flag. Each private field has a get/set pair
 * that stores or returns the value unchanged. The class is neither Serializable nor mapped by
 * ORMLite.
 */
package com.sydara.autopaint.model;

public class Organization {
	
	private int ShopId;
	/**
	 * ShopRealId is a separate int from ShopId, and nothing here links or checks the two.
	 */
	private int ShopRealId;
	private String ShopName;
	private String ShopCode;
	private int ParentId;
	private String Address;
	private String ZipCode;
	private String Contact;
	private String Phone;
	/**
	 * Both dates stay as raw strings with no DataTypeConvert step, unlike in Languages.
	 */
	private String CreatedDate;
	private String SystemDate;
	private boolean isShop;
	public int getShopId() {
		return ShopId;
	}
	public void setShopId(int shopId) {
		this.ShopId = shopId;
	}
	public int getShopRealId() {
		return ShopRealId;
	}
	public void setShopRealId(int shopRealId) {
		this.ShopRealId = shopRealId;
	}
	public String getShopName() {
		return ShopName;
	}
	public void setShopName(String shopName) {
		this.ShopName = shopName;
	}
	public String getShopCode() {
		return ShopCode;
	}
	public void setShopCode(String shopCode) {
		this.ShopCode = shopCode;
	}
	public int getParentId() {
		return ParentId;
	}
	public void setParentId(int parentId) {
		this.ParentId = parentId;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		this.Address = address;
	}
	public String getZipCode() {
		return ZipCode;
	}
	public void setZipCode(String zipCode) {
		this.ZipCode = zipCode;
	}
	public String getContact() {
		return Contact;
	}
	public void setContact(String contact) {
		this.Contact = contact;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		this.Phone = phone;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		this.CreatedDate = createdDate;
	}
	public String getSystemDate() {
		return SystemDate;
	}
	public void setSystemDate(String systemDate) {
		this.SystemDate = systemDate;
	}
	/**
	 * The boolean accessor is named getIsShop rather than isShop.
	 */
	public boolean getIsShop() {
		return isShop;
	}
	public void setIsShop(boolean isShop) {
		this.isShop = isShop;
	}
	
}
