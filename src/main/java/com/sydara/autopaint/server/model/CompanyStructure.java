/*
 * Plain data holder for one node of a company hierarchy: an id, a code, a name, a level and the id
 * of its parent node, each read and written through a getter/setter pair with no validation.
 */
package com.sydara.autopaint.server.model;

public class CompanyStructure {
	// CompanyStructureID
	private int CompanyStructureId;
	//StructureCode
	private String StructureCode;
	//StructureName 名称
	private String StructureName;
	// StructureLevel 级别
	private int StructureLevel;
	//ParentStructureID 父级ID
	private int ParentStructureId;
	
	/**
	 * Accessors pass values straight through; an int field that was never set reads as 0, and a
	 * String field that was never set reads as null.
	 */
	public int getCompanyStructureId() {
		return CompanyStructureId;
	}
	
	public void setCompanyStructureId(int companyStructureId) {
		CompanyStructureId = companyStructureId;
	}
	public String getStructureCode() {
		return StructureCode;
	}
	public void setStructureCode(String structureCode) {
		StructureCode = structureCode;
	}
	public String getStructureName() {
		return StructureName;
	}
	public void setStructureName(String structureName) {
		StructureName = structureName;
	}
	public int getStructureLevel() {
		return StructureLevel;
	}
	public void setStructureLevel(int structureLevel) {
		StructureLevel = structureLevel;
	}
	public int getParentStructureId() {
		return ParentStructureId;
	}
	public void setParentStructureId(int parentStructureId) {
		ParentStructureId = parentStructureId;
	}
	
}
