/*
 * ORMLite entity for the SharedFormula table, linking an own color id to a shop id with a source
 * number and two dates. Unlike the string-backed models, its Date fields are persisted through
 * ORMLite's own Date mapping with no DataTypeConvert step. It is not BaseDaoEnabled, so it is
 * saved only through a separate DAO.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "SharedFormula")
public class ShareFormula {
	/**
	 * id = true makes this the primary key, which the caller must supply.
	 */
	@DatabaseField(id = true)
	private int SharedFormulaId; // int 主键

	public int getShareFormulaId() {
		return this.SharedFormulaId;
	}

	public void setShareFormulaId(int sharedFormulaId) {
		this.SharedFormulaId = sharedFormulaId;
	}

	@DatabaseField
	private int OwnColorId; // int

	public int getOwnColorId() {
		return this.OwnColorId;
	}

	public void setOwnColorId(int ownColorId) {
		this.OwnColorId = ownColorId;
	}

	@DatabaseField
	private int ShopId; // int

	public int getShopId() {
		return this.ShopId;
	}

	public void setShopId(int shopId) {
		this.ShopId = shopId;
	}

	@DatabaseField
	private Date CreateDate; // date

	public Date getCreateDate() {
		return this.CreateDate;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object also change this
	 * entity.
	 */
	public void setCreateDate(Date date) {
		this.CreateDate = date;
	}

	@DatabaseField
	private Date SystemDate; // date

	public Date getSystemDate() {
		return this.SystemDate;
	}

	public void setSystemDate(Date systemDate) {
		SystemDate = systemDate;
	}


	@DatabaseField
	private int Source; // int

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        this.Source = source;
    }
}
