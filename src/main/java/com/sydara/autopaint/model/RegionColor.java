/*
 * ORMLite entity for the RegionColor table, holding a region id and an inner color id per row,
 * with created and system dates. As in Region, dates are stored as strings and converted through
 * DataTypeConvert in each accessor. The class relies on the implicit no-argument constructor for
 * ORMLite to instantiate rows.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 *
 * Region Color 区域颜色
 *
 */
@DatabaseTable(tableName = "RegionColor")
public class RegionColor extends BaseDaoEnabled<RegionColor, Integer> {
	/**
	 * None of the fields carries id = true, so ORMLite maps this table without a primary key and
	 * DAO calls that work by id have no key to use.
	 */
	@DatabaseField
	private int RegionColorId;
	@DatabaseField
	private int RegionId; // Int 区域Id
	@DatabaseField
	private int InnerColorId; // Int 配方Id
	@DatabaseField
	private String CreatedDate;
	@DatabaseField
	private String SystemDate;

	public int getRegionColorId() {
		return this.RegionColorId;
	}

	public void setRegionColorId(int regionColorId) {
		this.RegionColorId = regionColorId;
	}

	public int getRegionId() {
		return this.RegionId;
	}

	public void setRegionId(int regionId) {
		this.RegionId = regionId;
	}

	public int getInnerColorId() {
		return this.InnerColorId;
	}

	public void setInnerColorId(int innerColorId) {
		this.InnerColorId = innerColorId;
	}

	/**
	 * Parses the stored text on each call rather than caching a Date.
	 */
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
