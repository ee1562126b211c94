/*
 * Paged result holder: TotalCount is set separately from the CollectFormula list, so it need not
 * equal Datas size, and Datas stays null until set.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

public class ReceiveCollectResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private int TotalCount;
	private List<CollectFormula> Datas;

	public void setTotalCount(int totalCount) {
		this.TotalCount = totalCount;
	}

	public int getTotalCount() {
		return this.TotalCount;
	}

	public void setDatas(List<CollectFormula> datas) {
		this.Datas = datas;
	}

	public List<CollectFormula> getDatas() {
		return this.Datas;
	}


}
