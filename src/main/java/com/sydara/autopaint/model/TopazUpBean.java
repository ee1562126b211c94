/*
 * Update check result carrying download URL, version number, failure code, success flag and
 * message.
 */
package com.sydara.autopaint.model;

public class TopazUpBean {

	private String Url;//下载路径
	private String VersionNo;//版本编号
	private String faileCode;
	private boolean isSuccess;//是否请求成功
	private String msg;//信息提示

	public void setUrl(String Url) {
		this.Url = Url;
	}

	public String getUrl() {
		return Url;
	}

	public void setVersionNo(String VersionNo) {
		this.VersionNo = VersionNo;
	}

	public String getVersionNo() {
		return VersionNo;
	}

	public void setFaileCode(String faileCode) {
		this.faileCode = faileCode;
	}

	public String getFaileCode() {
		return faileCode;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	/**
	 * isSuccess defaults to false, so a bean never given setIsSuccess(true) reads as a failed
	 * request.
	 */
	public boolean getIsSuccess() {
		return isSuccess;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
