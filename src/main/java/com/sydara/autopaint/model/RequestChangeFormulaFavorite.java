package com.sydara.autopaint.model;

import java.io.Serializable;

//批量收藏需求请求参数实体（APP）
public class RequestChangeFormulaFavorite implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Client;
	public String Product;
	public String ColorCode;
	public String Brand;
	/**
	 * FormulaVersionDate is free text; no date format is checked here.
	 */
	public String FormulaVersionDate;
	public int FormulaType;// "配方类型 0表示自配 1表示原厂
							// 2表示NX3100
							// 3表示NX4100 4表示205E光谱仪"
	public int ActionFlag;// 操作标识 0表示增加 1表示删除
	public int ShopId;// 门店编号
}
