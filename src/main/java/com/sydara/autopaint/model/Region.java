/*
 * ORMLite entity for the Region table, keyed by RegionId, with code and description columns. Both
 * date columns are stored as text; the Date getters and setters convert through DataTypeConvert,
 * so the database only sees the string form. As a BaseDaoEnabled, an instance needs its DAO set
 * before its own create or update helpers are used.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 *
 * region 区域
 *
 */
@DatabaseTable(tableName = "Region")
public class Region extends BaseDaoEnabled<Region, Integer> {
	/**
	 * id = true makes RegionId the primary key, supplied by the caller rather than generated, so
	 * it must be set before the row is created.
	 */
	@DatabaseField(id = true)
	private int RegionId; // int 主键

	@DatabaseField
	private String RegionCode;

	@DatabaseField
	private String Description;

	@DatabaseField
	private String CreatedDate;

	@DatabaseField
	private String SystemDate;

	/**
	 * ORMLite needs this no-argument constructor to build Region objects from query rows.
	 */
	public Region() {
		super();
	}

	public int getRegionId() {
		return this.RegionId;
	}

	public void setRegionId(int regionId) {
		this.RegionId = regionId;
	}

	public String getRegionCode() {
		return this.RegionCode;
	}

	public void setRegionCode(String regionCode) {
		this.RegionCode = regionCode;
	}

	public String getDescription() {
		return this.Description;
	}

	public void setDescription(String description) {
		this.Description = description;
	}

	public Date getCreatedDate() {
		return DataTypeConvert.stringToDate(this.CreatedDate);
	}

	public void setCreatedDate(Date createdDate) {
		this.CreatedDate = DataTypeConvert.dateToString(createdDate);
	}

	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(this.SystemDate);
	}

	public void setSystemDate(Date systemDate) {
		this.SystemDate = DataTypeConvert.dateToString(systemDate);
	}

}
