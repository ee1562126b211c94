/*
 * Paged result holder for UserComment items; TotalCount is set independently of the list, and
 * Datas stays null until setDatas is called.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

public class ReceiveResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private int TotalCount;
	private List<UserComment> Datas;

	public ReceiveResult() {
	}

	public void setTotalCount(int totalCount) {
		this.TotalCount = totalCount;
	}

	public int getTotalCount() {
		return this.TotalCount;
	}

	public void setDatas(List<UserComment> datas) {
		this.Datas = datas;
	}

	public List<UserComment> getDatas() {
		return this.Datas;
	}

}
