/*
 * Maps a QR code to its colour code in table QRCODETYPE_CODE, with a creation time. It does not
 * extend BaseDaoEnabled, so saving goes through a DAO created separately.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "QRCODETYPE_CODE")
public class QRCODETYPECODE {
	/**
	 * 主键
	 */
	@DatabaseField(id = true)
	private int QRCODETYPECODEID;
	/**
	 * 二维码
	 */
	@DatabaseField
	private String QRCODE;
	/**
	 * 二维码对应色号
	 */
	@DatabaseField
	private String QRCODETYPECODE;
	/**
	 * 创建时间
	 */
	@DatabaseField
	private String CREATEDATE;


	public int getQRCODETYPECODEID() {
		return QRCODETYPECODEID;
	}

	public void setQRCODETYPECODEID(int qRCODETYPECODEID) {
		QRCODETYPECODEID = qRCODETYPECODEID;
	}

	public String getQRCODE() {
		return QRCODE;
	}

	public void setQRCODE(String qRCODE) {
		QRCODE = qRCODE;
	}

	public String getQRCODETYPECODE() {
		return QRCODETYPECODE;
	}

	public void setQRCODETYPECODE(String qRCODETYPECODE) {
		QRCODETYPECODE = qRCODETYPECODE;
	}

	/**
	 * Returns the stored text as is rather than a Date, while the setter takes a Date and converts
	 * it, so a get after a set yields a string.
	 */
	public String getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(Date cREATEDATE) {
		CREATEDATE = DataTypeConvert.dateToString(cREATEDATE);
	}
}
