/*
 * Maps one row of the Translation table through ORMLite, holding a language id, a type id, a data
 * code, three text columns and two timestamps. Extending BaseDaoEnabled lets a row save or refresh
 * itself once a DAO is attached to it. Both timestamps are kept as strings in their columns and
 * converted through DataTypeConvert in the getters and setters, so callers work with Date while
 * the table stores text.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "Translation")
public class Translation extends BaseDaoEnabled<Translation,Integer> {

	@DatabaseField
	private int TranslationId;

	@DatabaseField
	private int LngId;
	
	@DatabaseField
	private int TypeId;
	
	@DatabaseField
	private String DataCode;
	
	@DatabaseField
	private String TextDes0;
	
	@DatabaseField
	private String TextDes1;
	
	@DatabaseField
	private String TextDes2;
	
	@DatabaseField
	private String CreatedDate;
	
	@DatabaseField
	private String SystemDate;
	

	public int getTranslationId() {
		return TranslationId;
	}

	public void setTranslationId(int translationId) {
		TranslationId = translationId;
	}

	public int getLngId() {
		return LngId;
	}

	public void setLngId(int lngId) {
		LngId = lngId;
	}

	public int getTypeId() {
		return TypeId;
	}

	public void setTypeId(int typeId) {
		TypeId = typeId;
	}

	public String getDataCode() {
		return DataCode;
	}

	public void setDataCode(String dataCode) {
		//不作null转换
		DataCode = dataCode;
	}

	public String getTextDes0() {
		return TextDes0;
	}

	public void setTextDes0(String textDes0) {
		//不作null转换
		TextDes0 = textDes0;
	}

	public String getTextDes1() {
		return TextDes1;
	}

	public void setTextDes1(String textDes1) {
		//不作null转换
		TextDes1 = textDes1;
	}

	public String getTextDes2() {
		return TextDes2;
	}

	public void setTextDes2(String textDes2) {
		//不作null转换
		TextDes2 = textDes2;
	}

	/**
	 * Parses the stored text on every call, so editing the returned Date leaves the column
	 * unchanged until setCreatedDate writes it back.
	 */
	public Date getCreatedDate() {
		return DataTypeConvert.stringToDate(CreatedDate);
	}

	public void setCreatedDate(Date createdDate) {
		CreatedDate = DataTypeConvert.dateToString(createdDate);
	}

	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(SystemDate);
	}

	/**
	 * Uses the same converter as getSystemDate, so a value set here reads back through the
	 * matching parse.
	 */
	public void setSystemDate(Date systemDate) {
		SystemDate = DataTypeConvert.dateToString(systemDate);
	}
	
}
