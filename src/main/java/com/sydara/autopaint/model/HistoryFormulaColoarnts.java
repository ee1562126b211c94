/*
 * ORMLite row for the HistoryFormulaColoarnts table whose public fields map to same-named columns.
 * The two date columns are stored as text and exposed as Date only through DataTypeConvert, in
 * both directions.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "HistoryFormulaColoarnts")
public class HistoryFormulaColoarnts {
	@DatabaseField
	public int HistoryFormulaColoarntsId;
	/**
	 * Holds an int with the same name and type as HistoryFormula's id field.
	 */
	@DatabaseField
	public int HistoryFormulaId;
	@DatabaseField
	public String ColorantCode;
	@DatabaseField
	public String WeightPercent;
	@DatabaseField
	public String CreateDate;
	@DatabaseField
	public String SystemDate;
	
	public Date getCreateDate() {
		return  DataTypeConvert.stringToDate(this.CreateDate);
	} 
	public void setCreateDate(Date createDate) {
		this.CreateDate = DataTypeConvert.dateToString(createDate);
	}
	public Date getSystemDate() {
		return  DataTypeConvert.stringToDate(this.SystemDate);
	} 
	public void setSystemDate(Date systemDate) {
		this.SystemDate = DataTypeConvert.dateToString(systemDate);
	}
}
