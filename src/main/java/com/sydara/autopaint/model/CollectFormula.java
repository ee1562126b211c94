package com.sydara.autopaint.model;

import java.io.Serializable;

public class CollectFormula implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public int  FormulaType;	    //配方类型
	public String Brand;			//品牌名称
	public String  Product;  		//配方名
	public String  ColorCode;		//颜色编码
	public String  Time;			//时间
	public int  ShopId; 		    //商户ID
	public String  FormulaVersionDate;		//配方日期
	public String ShopName;     //商户名称
	/**
	 * ColorCode names the colour, while ColorCodeId picks one version of it.
	 */
	public int    ColorCodeId;  //颜色版本ID
	public String ShopCode;     //汽材汇
}
