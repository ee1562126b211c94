/*
 * Carries a formula inquiry: serial number, status filters, paging, SID and CID, and the jobs
 * involved.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 询配方 请求
 * */
public class ColorCenterAskModel implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String SerialNumber;
	public List<Integer> Status;
	/**
	 * Paging values are kept as strings, not ints.
	 */
	public String pageIndex;
	public String pageSize;
	public int SID;
	public int CID;
	public Map<String, Integer> JobOnlyIdentiySet;
	public List<ColorCenterDispensedJob> Jobs;
}
