/*
 * ORMLite entity for the SOURCE table, keyed by the caller-supplied SOURCEID, with a name and a
 * sort flag. The two date columns are private strings exposed only as Date values through
 * DataTypeConvert.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 *
 * nx3100 4100 修色仪色卡 SOURCE
 *
 */
@DatabaseTable(tableName = "SOURCE")
public class SOURCE extends BaseDaoEnabled<SOURCE, Integer> implements Serializable {
	/**
	 * 主键
	 */
	@DatabaseField(id = true)

	public int SOURCEID;
	/**
	 * 名称
	 */
	@DatabaseField
	public String SOURCENAME;

	/**
	 * Stored as a String, so any ordering on this column is textual, e.g. "10" sorts before "9".
	 */
	@DatabaseField
	public String SORTFLAG;// 排序


	/**
	 * 创建时间
	 */
	@DatabaseField
	private String CREATEDDATE;

	public Date getCreateDate() {
		return DataTypeConvert.stringToDate(CREATEDDATE);
	}

	public void setCreateDate(Date createdDate) {
		this.CREATEDDATE = DataTypeConvert.dateToString(createdDate);
	}

	/**
	 * 系统时间
	 */
	@DatabaseField
	private String SYSTEMDATE;

	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(this.SYSTEMDATE);
	}

	public void setSystemDate(Date systemDate) {
		this.SYSTEMDATE = DataTypeConvert.dateToString(systemDate);
	}

}
