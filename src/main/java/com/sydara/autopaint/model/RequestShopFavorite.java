package com.sydara.autopaint.model;

import java.io.Serializable;

//收藏夹查询请求参数实体
//根据配方类型，分页查看维修门店收藏配方列表
public class RequestShopFavorite implements Serializable {
	private static final long serialVersionUID = 1L;
	// 配方类型 0表示自配 1表示原厂 2表示NX3100 3表示NX4100 4表示205E光谱仪
	public int FormulaType;
	public String ColorCodes;
	public int PageSize;
	/**
	 * PageNumber is a String while PageSize is an int.
	 */
	public String PageNumber;
	public int ShopId;
}
