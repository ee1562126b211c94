/*
 * Maps an id, a name and two text timestamps; the class is bound to the table named ColorType, so
 * its rows are read from and written to that table.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "ColorType")
public class PettyCoat extends BaseDaoEnabled<PettyCoat, Integer> {
	/**
	 * 衬色ID
	 */
	@DatabaseField
	public int PettyCoatId;
	/**
	 * 衬色名称
	 */
	@DatabaseField
	public String PettyCoatName;
	/**
	 * 创建时间
	 */
	@DatabaseField
	private String CreatedDate;
	/**
	 * 系统时间
	 */
	@DatabaseField
	private String SystemDate;

	/**
	 * Converts the stored CreatedDate text with DataTypeConvert; setCreatedDate stores the reverse
	 * conversion.
	 */
	public Date getCreatedDate() {
		return DataTypeConvert.stringToDate(CreatedDate);
	}

	public void setCreatedDate(Date mCreatedDate) {
		this.CreatedDate = DataTypeConvert.dateToString(mCreatedDate);
	}

	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(SystemDate);
	}

	public void setSystemDate(Date mSystemDate) {
		this.SystemDate = DataTypeConvert.dateToString(mSystemDate);
	}

}
