/*
 * ORMLite row for the Languages table that extends BaseDaoEnabled with an Integer id type, so an
 * instance given a DAO can save or refresh itself. Names and culture are plain strings, while each
 * accessor for the two date columns converts between stored text and Date through DataTypeConvert.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "Languages")
public class Languages extends BaseDaoEnabled<Languages, Integer> {
	@DatabaseField
	private int LngId;
	@DatabaseField
	private String ShortName;
	@DatabaseField
	private String LngName;
	@DatabaseField
	private String Culture;
	@DatabaseField
	private String CreatedDate;
	@DatabaseField
	private String SystemDate;

	public int getLngId() {
		return LngId;
	}

	public void setLngId(int lngId) {
		this.LngId = lngId;
	}

	public String getShortName() {
		return ShortName;
	}

	public void setShortName(String shortName) {
		this.ShortName = shortName;
	}

	public String getLngName() {
		return LngName;
	}

	public void setLngName(String lngName) {
		this.LngName = lngName;
	}

	public String getCulture() {
		return Culture;
	}

	public void setCulture(String culture) {
		this.Culture = culture;
	}

	/**
	 * The Date is rebuilt from the stored text on each call rather than cached.
	 */
	public Date getCreatedDate() {
		return DataTypeConvert.stringToDate(CreatedDate);
	}

	public void setCreatedDate(Date createdDate) {
		this.CreatedDate = DataTypeConvert.dateToString(createdDate);
	}

	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(SystemDate);
	}

	public void setSystemDate(Date systemDate) {
		this.SystemDate = DataTypeConvert.dateToString(systemDate);
	}
}
