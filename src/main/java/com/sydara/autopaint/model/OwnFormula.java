/*
 * Maps a formula row in table Formula to the mixing-code colour it belongs to through OwnColorId,
 * with product id, source, version, layer, a particle value, deletion flag and change hash.
 * Creation and system times are stored as text and converted through DataTypeConvert in their
 * accessors.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * No uniqueness is declared on OwnColorId, so several formula rows can share one colour, for
 * example one per layer or version.
 */
@DatabaseTable(tableName = "Formula")
public class OwnFormula extends BaseDaoEnabled<OwnFormula, Integer> {
	/**
	 * 配方编号
	 */
	@DatabaseField
	private int FormulaId;
	/**
	 * 调色码编号
	 */
	@DatabaseField
	private int OwnColorId;
	/**
	 * 是否删除
	 */
	@DatabaseField
	private int IsDeleted;
	/*
	 * 产品编号
	 */
	@DatabaseField
	private int ProductId;
	/**
	 * 数据来源
	 */
	@DatabaseField
	private int Source;
	/**
	 * 版本号
	 */
	@DatabaseField
	private String Version;
	/**
	 * 系统时间
	 */
	@DatabaseField
	private String SystemDate;
	/**
	 * 创建时间
	 */
	@DatabaseField
	private String CreateDate;
	
	/**
	 * Stored as a double, unlike the other numeric fields here, which are all int.
	 */
	@DatabaseField
	private double Particle;
	
	/**
	 * 层
	 */
	@DatabaseField
	private String Layer;
	/**
	 * 配方改变hash码
	 */
	@DatabaseField
	private String ChangedHash;

	public double getParticle() {
		return Particle;
	}

	public void setParticle(double particle) {
		Particle = particle;
	}

	public int getFormulaId() {
		return FormulaId;
	}

	public void setFormulaId(int formulaId) {
		this.FormulaId = formulaId;
	}

	public int getOwnColorId() {
		return OwnColorId;
	}

	public void setOwnColorId(int ownColorId) {
		this.OwnColorId = ownColorId;
	}

	/**
	 * IsDeleted is an int flag, not a removal; filtering flagged formulas out is left to the query
	 * code.
	 */
	public int getIsDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		IsDeleted = isDeleted;
	}

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		this.ProductId = productId;
	}

	public int getSource() {
		return Source;
	}

	public void setSource(int source) {
		this.Source = source;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		this.Version = version;
	}

	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(SystemDate);
	}

	public void setSystemDate(Date systemDate) {
		this.SystemDate = DataTypeConvert.dateToString(systemDate);
	}

	/**
	 * The accessor pair is named CreatedDate while the field and its column are CreateDate, so
	 * queries by column name must use CreateDate.
	 */
	public Date getCreatedDate() {
		return DataTypeConvert.stringToDate(CreateDate);
	}

	public void setCreatedDate(Date createdDate) {
		CreateDate = DataTypeConvert.dateToString(createdDate);
	}

	public String getLayer() {
		return Layer;
	}

	public void setLayer(String layer) {
		Layer = layer;
	}

	public String getChangedHash() {
		return ChangedHash;
	}

	public void setChangedHash(String changedHash) {
		ChangedHash = changedHash;
	}
}
