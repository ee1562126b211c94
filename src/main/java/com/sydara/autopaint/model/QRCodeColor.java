/*
 * Pairs a QR code with a linked colour code under an int primary key, with a creation time kept as
 * text and exposed as Date through DataTypeConvert. Without BaseDaoEnabled, persistence needs a
 * DAO built separately.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class QRCodeColor {

	/**
	 * 主键
	 */
	@DatabaseField(id = true)
	private int QRCodeColorId;
	/**
	 * 二维码
	 */
	@DatabaseField
	private String QRCode;
	/**
	 * 关联色号
	 */
	@DatabaseField
	private String ColorCode;
	/**
	 * 创建时间
	 */
	@DatabaseField
	private String CreateDate;

	public int getQRCodeColorId() {
		return QRCodeColorId;
	}

	public void setQRCodeColorId(int qRCodeColorId) {
		QRCodeColorId = qRCodeColorId;
	}

	public String getQRCode() {
		return QRCode;
	}

	public void setQRCode(String qRCode) {
		QRCode = qRCode;
	}

	public String getColorCode() {
		return ColorCode;
	}

	public void setColorCode(String colorCode) {
		ColorCode = colorCode;
	}

	/**
	 * Parses the CreateDate text on each call.
	 */
	public Date getCreatedDate() {
		return DataTypeConvert.stringToDate(CreateDate);
	}

	public void setCreatedDate(Date createtime) {
		CreateDate = DataTypeConvert.dateToString(createtime);
	}

}
