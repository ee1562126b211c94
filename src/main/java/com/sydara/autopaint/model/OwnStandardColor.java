/*
 * Maps a standard colour in table StandardColor: an int key, its code, and creation and system
 * timestamps kept as text behind Date accessors. Value equality and hashing both cover all four
 * persisted fields.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "StandardColor")
public class OwnStandardColor extends BaseDaoEnabled<OwnStandardColor, Integer> {
	/**
	 * 标准色号
	 */
	@DatabaseField(id = true)
	private int StandardColorId;
	/**
	 * 标准色号Code
	 */
	@DatabaseField
	private String StandardColorCode;

	/**
	 * 创建时间
	 */
	@DatabaseField
	private String CreateDate;

	/**
	 * 系统时间
	 */
	@DatabaseField
	private String SystemDate;

	public int getStandardColorId() {
		return StandardColorId;
	}

	public void setStandardColorId(int standardColorId) {
		StandardColorId = standardColorId;
	}

	public String getStandardColorCode() {
		return StandardColorCode;
	}

	public void setStandardColorCode(String standardColorCode) {
		StandardColorCode = standardColorCode;
	}

	public Date getCreatedDate() {
		return DataTypeConvert.stringToDate(CreateDate);
	}

	public void setCreatedDate(Date inputTime) {
		CreateDate = DataTypeConvert.dateToString(inputTime);
	}

	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(SystemDate);
	}

	public void setSystemDate(Date systemDateTime) {
		SystemDate = DataTypeConvert.dateToString(systemDateTime);
	}

	/**
	 * Two objects are equal only with the same class, id, code and both timestamp strings; as
	 * dates are compared as text, the same instant written in two text forms does not match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so a subclass instance never equals an
		// OwnStandardColor.
		if (getClass() != obj.getClass())
			return false;
		OwnStandardColor other = (OwnStandardColor) obj;
		if (CreateDate == null) {
			if (other.CreateDate != null)
				return false;
		} else if (!CreateDate.equals(other.CreateDate))
			return false;
		if (StandardColorCode == null) {
			if (other.StandardColorCode != null)
				return false;
		} else if (!StandardColorCode.equals(other.StandardColorCode))
			return false;
		if (StandardColorId != other.StandardColorId)
			return false;
		if (SystemDate == null) {
			if (other.SystemDate != null)
				return false;
		} else if (!SystemDate.equals(other.SystemDate))
			return false;
		return true;
	}

	/**
	 * Built from the same four fields as equals, so equal objects hash alike; for id 5 and all
	 * three strings null it runs 1, 31, 961, 29796, then 923676.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((CreateDate == null) ? 0 : CreateDate.hashCode());
		result = prime * result + ((StandardColorCode == null) ? 0 : StandardColorCode.hashCode());
		result = prime * result + StandardColorId;
		result = prime * result + ((SystemDate == null) ? 0 : SystemDate.hashCode());
		return result;
	}

}
