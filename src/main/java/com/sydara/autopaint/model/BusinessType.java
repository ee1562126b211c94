/*
 * Maps rows of the BusinessType table through ORMLite; BaseDaoEnabled lets an instance save or
 * refresh itself once it has a DAO.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 商户业务类型
 * */
@DatabaseTable(tableName="BusinessType")
public class BusinessType extends BaseDaoEnabled<BusinessType,Integer> {
	/**
	 * ORMLite needs a no-argument constructor to build the rows it reads.
	 */
	public BusinessType() {
		super();
	}
	@DatabaseField
	private int    Id; // 编号
	/**
	 * A category number, kept apart from the row number Id.
	 */
	@DatabaseField
	private int    TypeId;  // 业务分类编号
	@DatabaseField
	private String Describe;//描述
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getTypeId() {
		return TypeId;
	}
	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	public String getDescribe() {
		return Describe;
	}
	public void setDescribe(String describe) {
		Describe = describe;
	}
}
