/*
 * Holds a push message and its update time, both kept as plain strings with no parsing or format
 * check.
 */
package com.sydara.autopaint.server.model;

public class PushDataInfo {
    private String PushDataMessage;
    private String updateTime;

	public String getPushDataMessage() {
		return PushDataMessage;
	}

	public void setPushDataMessage(String pushDataMessage) {
		PushDataMessage = pushDataMessage;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
    


}
