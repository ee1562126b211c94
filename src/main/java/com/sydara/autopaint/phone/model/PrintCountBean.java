/*
 * Holds a success flag, an error code and message, and one nested Data object with three counters
 * kept as strings. Unlike the other beans, its flag getter is named getIsSucess rather than
 * isIsSucess.
 */
package com.sydara.autopaint.phone.model;

public class PrintCountBean {

	private boolean IsSucess;

	private String ErrorCode;

	private String ErrorMsg;

	/**
	 * The field and its type are both named Data; in declaration position, Data resolves to the
	 * inner class.
	 */
	private Data Data;

	/**
	 * This is an inner class, not a static one. Creating one outside an instance method therefore
	 * needs an enclosing bean, as in bean.new Data().
	 */
	public class Data {

		/**
		 * The counts are strings, so arithmetic needs parsing first. For example,
		 * Integer.parseInt("12") works, but parsing throws on null or non-numeric text.
		 */
		private String ClickNum;

		private String ScanNum;

		private String PrintNum;

		public void setClickNum(String ClickNum) {
			this.ClickNum = ClickNum;
		}

		public String getClickNum() {
			return this.ClickNum;
		}

		public void setScanNum(String ScanNum) {
			this.ScanNum = ScanNum;
		}

		public String getScanNum() {
			return this.ScanNum;
		}

		public void setPrintNum(String PrintNum) {
			this.PrintNum = PrintNum;
		}

		public String getPrintNum() {
			return this.PrintNum;
		}

	}

	public void setIsSucess(boolean IsSucess) {
		this.IsSucess = IsSucess;
	}

	public boolean getIsSucess() {
		return this.IsSucess;
	}

	public void setErrorCode(String ErrorCode) {
		this.ErrorCode = ErrorCode;
	}

	public String getErrorCode() {
		return this.ErrorCode;
	}

	public void setErrorMsg(String ErrorMsg) {
		this.ErrorMsg = ErrorMsg;
	}

	public String getErrorMsg() {
		return this.ErrorMsg;
	}

	public void setData(Data Data) {
		this.Data = Data;
	}

	public Data getData() {
		return this.Data;
	}

}
