/*
 * Maps one mixing-code colour to the OwnColor table with ORMLite: its code, int links to an
 * AutoId, a colour type, group, formula maker, shop, customer and standard colour, plus RGB, owner
 * GUID, state, deletion and source flags, a change hash and an image string. Every field is
 * private and reached through plain accessors; the four text columns CreateTime, SystemTime,
 * YearFirstUsed and YearLastUsed are exposed as Date and converted by DataTypeConvert on each get
 * and set. OwnColorId is the primary key, so the inherited update, delete and refresh act on the
 * row with that id.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Formulas point back here by holding the same OwnColorId as a plain int, and StandardColorId
 * holds the same value as the key of OwnStandardColor.
 */
@DatabaseTable(tableName = "OwnColor")
public class OwnColor extends BaseDaoEnabled<OwnColor, Integer> {

	/**
	 * 调色码自有id
	 */
	@DatabaseField(id = true)
	private int OwnColorId;
	/**
	 * 调色码编码
	 */
	@DatabaseField
	private String OwnColorCode;
	/**
	 * 色母编号
	 */
	@DatabaseField
	private int AutoId;
	/**
	 * 颜色类型ID
	 */
	@DatabaseField
	private int ColorTypeId;
	/**
	 * 颜色分组ID
	 */
	@DatabaseField
	private int ColorGroupId;
	/**
	 * 配方师ID
	 */
	@DatabaseField
	private int FormulaMakerId;
	/**
	 * 企业代码
	 */
	@DatabaseField
	private int ShopId;
	/**
	 * 顾客代码
	 */
	@DatabaseField
	private int CustomerId;
	/**
	 * 标准色卡色号id
	 */
	@DatabaseField
	private int StandardColorId;
	/**
	 * RGB
	 */
	@DatabaseField
	private String RGB;
	/**
	 * OWNER_GUID
	 */
	@DatabaseField
	private String OwnerGUID;
	/**
	 * 状态
	 */
	@DatabaseField
	private int FlagState;
	/**
	 * 是否删除
	 */
	@DatabaseField
	private int IsDeleted;
	/**
	 * 颜色描述
	 */
	@DatabaseField
	private String ColorDescription;
	/**
	 * 数据来源
	 */
	@DatabaseField
	private int Source;
	/**
	 * 创建时间
	 */
	@DatabaseField
	private String CreateTime;
	/**
	 * 系统时间
	 */
	@DatabaseField
	private String SystemTime;

	/**
	 * 改变hash
	 */
	@DatabaseField
	private String ChangedHash;

	/**
	 * 首次使用年份
	 */
	@DatabaseField
	private String YearFirstUsed;
	/**
	 * 上次使用年份
	 */
	@DatabaseField
	private String YearLastUsed;
	
	/**
	 * Persisted as stored text with no conversion, unlike the date and year fields, which pass
	 * through DataTypeConvert.
	 */
	@DatabaseField
	private String Img;
	
	/**
	 * Carries no DatabaseField annotation, so ORMLite neither writes nor reads it; it is zero
	 * after a query until code sets it.
	 */
	private int Platform;

	public int getSource() {
		return Source;
	}

	public void setSource(int source) {
		Source = source;
	}

	public int getFlagState() {
		return FlagState;
	}

	public void setFlagState(int flagState) {
		FlagState = flagState;
	}

	public int getPlatform() {
		return Platform;
	}

	public void setPlatform(int platform) {
		Platform = platform;
	}

	public int getOwnColorId() {
		return OwnColorId;
	}

	public void setOwnColorId(int ownColorId) {
		this.OwnColorId = ownColorId;
	}

	public String getOwnColorCode() {
		return OwnColorCode;
	}

	public void setOwnColorCode(String ownColorCode) {
		this.OwnColorCode = ownColorCode;
	}

	public int getAutoId() {
		return AutoId;
	}

	public void setAutoId(int autoId) {
		this.AutoId = autoId;
	}

	public int getColorTypeId() {
		return ColorTypeId;
	}

	public void setColorTypeId(int colorTypeId) {
		this.ColorTypeId = colorTypeId;
	}

	public int getColorGroupId() {
		return ColorGroupId;
	}

	public void setColorGroupId(int colorGroupId) {
		this.ColorGroupId = colorGroupId;
	}

	public String getRGB() {
		return RGB;
	}

	public void setRGB(String rGB) {
		RGB = rGB;
	}

	public String getOwmerGUID() {
		return OwnerGUID;
	}

	public void setOwmerGUID(String owmerGUID) {
		OwnerGUID = owmerGUID;
	}

	/**
	 * IsDeleted is an int flag rather than a removal, so a flagged row stays in the table and any
	 * query that should hide it has to filter on this column.
	 */
	public int getIsDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		IsDeleted = isDeleted;
	}

	public String getColorDescription() {
		return ColorDescription;
	}

	public void setColorDescription(String colorDescription) {
		ColorDescription = colorDescription;
	}

	public int getFormulaMakerId() {
		return FormulaMakerId;
	}

	public void setFormulaMakerId(int formulaMakerId) {
		FormulaMakerId = formulaMakerId;
	}

	/**
	 * Pairs with setCreatedDate below; both work on the CreateTime column, so queries by column
	 * name must use CreateTime.
	 */
	public Date getCreateTime() {
		return DataTypeConvert.stringToDate(CreateTime);
	}

	public void setCreatedDate(Date time) {
		CreateTime = DataTypeConvert.dateToString(time);
	}

	/**
	 * Parses SystemTime, the column behind both getSystemDate and setSystemDate.
	 */
	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(SystemTime);
	}

	public void setSystemDate(Date time) {
		SystemTime = DataTypeConvert.dateToString(time);
	}

	public int getShopId() {
		return ShopId;
	}

	public void setShopId(int shopId) {
		ShopId = shopId;
	}

	public int getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	public int getStandardColorId() {
		return StandardColorId;
	}

	public void setStandardColorId(int standardColorId) {
		StandardColorId = standardColorId;
	}

	/**
	 * Returned exactly as stored; nothing in this class computes or refreshes the hash when other
	 * fields change.
	 */
	public String getChangedHash() {
		return ChangedHash;
	}

	public void setChangedHash(String changedHash) {
		ChangedHash = changedHash;
	}

	/**
	 * Though named for a year, the column holds whatever text DataTypeConvert.dateToString
	 * produces for the full Date, and is read back as a Date.
	 */
	public Date getYearFirstUsed() {
		return DataTypeConvert.stringToDate(YearFirstUsed);
	}

	public void setYearFirstUsed(Date yearFirstUsed) {
		YearFirstUsed = DataTypeConvert.dateToString(yearFirstUsed);
	}

	public Date getYearLastUsed() {
		return DataTypeConvert.stringToDate(YearLastUsed);
	}

	/**
	 * Same text conversion as setYearFirstUsed, applied to YearLastUsed; the two are independent
	 * and neither is checked against the other.
	 */
	public void setYearLastUsed(Date yearLastUsed) {
		YearLastUsed = DataTypeConvert.dateToString(yearLastUsed);
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

}
