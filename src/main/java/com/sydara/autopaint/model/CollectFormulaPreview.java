package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

public class CollectFormulaPreview implements Serializable{
	private static final long serialVersionUID = 1L;
	public int  FormulaType;    //配方类型
	public String  FormulaVersionDate;		//配方日期
	/**
	 * May differ from BrandName, which names the brand actually produced.
	 */
	public String OrigBrandName;   //原品牌名称
	public String BrandName;   //实际生产的品牌名称
	public String Auto;		//车型(车系)
	public String ProductName;//产品名称
	public String ColorName;//颜色名称
	public String ColorCode;//颜色编码
	public String ColorType;//颜色类型
	public String Year;  //年份
	public String Source; //来源
	public String AutoParts; //汽材
	public String OrigProductName; //原配方产品名称
	public String Manufacture; //生产日期
	public String StandCode;  //执行标准
	public String Rgb;       //RGB色彩
	public String QrCode;      //样板编码
	public String QrCodeTypeGroup;//样板编码类型组合
	/**
	 * List form of the pairs that QrCodeTypeGroup gives as one combined string.
	 */
	public List<QRCodeTypeAndQRCodeBean> QrCodeTypeGroupSet;
	public int ProductId;   //产品id：
	
	public int ColorCodeId;  //颜色版本ID
}
