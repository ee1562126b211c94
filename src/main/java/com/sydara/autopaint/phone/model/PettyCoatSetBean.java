/*
 * Has the same five fields and accessors as PettyCoat, but neither class extends or converts to
 * the other, so moving a record between them means copying each field by hand. Values pass through
 * unchanged; unset Strings are null and the id is 0.
 */
package com.sydara.autopaint.phone.model;

public class PettyCoatSetBean {

	// id
	private int PettyCoatId;

	// 名称
	private String PettyCoatName;

	// 创建时间
	private String CreatedDate;

	private String SystemDate;

	// 原始名称
	private String OriginalPettyCoatName;

	public void setPettyCoatId(int id) {
		this.PettyCoatId = id;
	}

	public int getPettyCoatId() {
		return this.PettyCoatId;
	}

	public void setPettyCoatName(String name) {
		this.PettyCoatName = name;
	}

	public String getPettyCoatName() {
		return this.PettyCoatName;
	}

	public void setCreatedDate(String date) {
		this.CreatedDate = date;
	}

	public String getCreatedDate() {
		return this.CreatedDate;
	}

	public void setSystemDate(String date) {
		this.SystemDate = date;
	}

	public String getSystemDate() {
		return this.SystemDate;
	}

	public void setOriginalPettyCoatName(String name) {
		this.OriginalPettyCoatName = name;
	}

	public String getOriginalPettyCoatName() {
		return this.OriginalPettyCoatName;
	}

}
