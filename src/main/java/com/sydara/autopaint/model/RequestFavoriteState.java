package com.sydara.autopaint.model;

import java.io.Serializable;

//收藏状态判断请求参数实体
//判断指定搜索配方类型是否已被维修厂收藏
public class RequestFavoriteState implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Same key fields as RequestChangeFormulaFavorite without ActionFlag; FormulaType uses the
	 * same 0–4 codes.
	 */
	public String Client;
	public String Product;
	public String ColorCode;
	public String Brand;
	public String FormulaVersionDate;
	/// <summary>
	/// 配方类型 0表示自配 1表示原厂 2表示NX3100 3表示NX4100
	/// 4表示205E光谱仪
	/// </summary>
	public int FormulaType;
	//门店编号
	public int ShopId;
}
