/*
 * Plain data holder for a shop: a numeric SID, a string ShopId, the id of its company structure
 * node, and a name, code and address, each exposed through a getter/setter with no validation.
 */
package com.sydara.autopaint.server.model;

public class Shop {
    private int SID;
    private String ShopId;
    private int CompanyStructureID;
    private String ShopName;
    private String ShopCode;
    private String ShopAddress;
	
    /**
     * SID and ShopId are separate fields of different types; nothing here keeps them consistent.
     */
    public int getSID() {
		return SID;
	}
	public void setSID(int sID) {
		SID = sID;
	}
	public String getShopId() {
		return ShopId;
	}
	public void setShopId(String shopId) {
		ShopId = shopId;
	}
	/**
	 * @return the companyStructureID
	 */
	public int GetCompanyStructureID() {
		// This pair uses capitalized Get and Set names, unlike every other accessor in the class.
		return CompanyStructureID;
	}
	/**
	 * @param companyStructureID the companyStructureID to set
	 */
	public void SetCompanyStructureID(int companyStructureID) {
		CompanyStructureID = companyStructureID;
	}
	public String getShopName() {
		return ShopName;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}
	public String getShopCode() {
		return ShopCode;
	}
	public void setShopCode(String shopCode) {
		ShopCode = shopCode;
	}
	public String getShopAddress() {
		return ShopAddress;
	}
	public void setShopAddress(String shopAddress) {
		ShopAddress = shopAddress;
	}

}
