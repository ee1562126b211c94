package com.sydara.autopaint.model;

import java.io.Serializable;

/**
 * 添加配方评论
 * */
public class AddFormulaComment implements Serializable{
	/**
	 * Fixed UID keeps serialized comments readable as long as later field changes stay compatible
	 * with the old form.
	 */
	private static final long serialVersionUID = 1L;
	public String  Contract;//联系人
	public String  Brand;//生产商
	public String  CarNumber;//车牌号
	public String  Client;//来源
	public String  ColorCode;//颜色编码
	public String  Content;//评论内容
	public String  Model;//车型
	public String  Product;//产品名称
	public String  FormulaVersionDate;//配方日期
	public int     FormulaResult;//装色结果
	public int     ShopId;//商户
	public String  AutoParts;//汽材
	public String  ImageContent;//图片内容
	public String  ImageExtensionName;//图片扩展
}
