/*
 * Maps one row of the HistoryFormula table through ORMLite. Each annotated private field becomes a
 * column named after the field, except InnerCode, which is stored in column InnerColor. Every
 * accessor reads or writes one field with no checks or conversion, so null strings and zero
 * numbers pass through as given. The three public ints at the end are outside the mapping and only
 * carry extra values alongside a loaded row.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "HistoryFormula")
public class HistoryFormula {
	@DatabaseField
	private int HistoryFormulaId;
	@DatabaseField
	private int FormulaType;
	@DatabaseField
	private String Brand;
	@DatabaseField
	private String Product;
	@DatabaseField
	private String Auto;
	@DatabaseField
	private String Manufacture;
	@DatabaseField
	private String ColorCode;
	/**
	 * The column name differs from the field name, so queries written against the table must use
	 * InnerColor, not InnerCode.
	 */
	@DatabaseField(columnName="InnerColor")
	private String InnerCode;
	@DatabaseField
	private String ColorDescription;
	@DatabaseField
	private double DispensingAmount;
	/**
	 * The time is kept as raw text with no Date conversion, so its format is whatever the writer
	 * supplied.
	 */
	@DatabaseField
	private String DispensingTime;
	@DatabaseField
	private String FormulaVersion;
	@DatabaseField
	private String FormulaLayer;
	@DatabaseField
	private String UnitName;//单位：克、公斤、立升
	@DatabaseField
	private int SaveSource;//保存来源：0正常保存，1比色后
	
	//查询使用字段
	public int isHaveFormula;
	public int InnerColorId;
	public int ProductId;
	
	/**
	 * The accessor names follow the column name InnerColor, while the backing field is InnerCode.
	 */
	public String getInnerColor() {
		return InnerCode;
	}
	public void setInnerColor(String innerColor) {
		this.InnerCode = innerColor;
	}
	public int getSaveSource() {
		return SaveSource;
	}
	public void setSaveSource(int saveSource) {
		this.SaveSource = saveSource;
	}
	public int getHistoryFormulaId() {
		return HistoryFormulaId;
	}
	public void setHistoryFormulaId(int historyFormulaId) {
		this.HistoryFormulaId = historyFormulaId;
	}
	public int getFormulaType() {
		return FormulaType;
	}
	public void setFormulaType(int formulaType) {
		this.FormulaType = formulaType;
	}
	public String getBrand() {
		return Brand;
	}
	public void setBrand(String brand) {
		this.Brand = brand;
	}
	public String getProduct() {
		return Product;
	}
	public void setProduct(String product) {
		this.Product = product;
	}
	public String getAuto() {
		return Auto;
	}
	public void setAuto(String auto) {
		this.Auto = auto;
	}
	public String getManufacture() {
		return Manufacture;
	}
	public void setManufacture(String manufacture) {
		this.Manufacture = manufacture;
	}
	public String getColorCode() {
		return ColorCode;
	}
	public void setColorCode(String colorCode) {
		this.ColorCode = colorCode;
	}
	public String getColorDescription() {
		return ColorDescription;
	}
	public void setColorDescription(String colorDescription) {
		this.ColorDescription = colorDescription;
	}
	public double getDispensingAmount() {
		return DispensingAmount;
	}
	public void setDispensingAmount(double dispensingAmount) {
		this.DispensingAmount = dispensingAmount;
	}
	public String getDispensingTime() {
		return DispensingTime;
	}
	public void setDispensingTime(String dispensingTime) {
		this.DispensingTime = dispensingTime;
	}
	public String getFormulaVersion() {
		return FormulaVersion;
	}
	public void setFormulaVersion(String formulaVersion) {
		this.FormulaVersion = formulaVersion;
	}
	public String getFormulaLayer() {
		return FormulaLayer;
	}
	public void setFormulaLayer(String formulaLayer) {
		this.FormulaLayer = formulaLayer;
	}

	public String getUnitName() {
		return UnitName;
	}

	public void setUnitName(String unitName) {
		this.UnitName = unitName;
	}

}
