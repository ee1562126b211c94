/*
 * Holds a shop's certification details as public fields, serializable so the whole record can
 * travel as one object.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

/**
 * 认证基本信息
 * */
public class AuthInfo  implements Serializable{
	private static final long serialVersionUID = 1L;
	public String        ShopName;       // 商铺名称
	public String        BussinessType;  // 	   商户业务类型
	public String        Phone;          // 	    手机
	public String        Email;          // 	    O 	邮箱
	/**
	 * Holds several chosen brands; it stays null until assigned, as it has no initializer.
	 */
	public List<String>  BrandList;      // 		多选品牌
	public String        OtherBrand;     //		    其它品牌
	public String        AuthCode;       //		认证码码
	public String        ShopContracts;  //		商户联系人
	public String        Telephone;      //		座机
	public String        ShopAddress;    //		商户地址
	public String        FbAccount;      //      FB账号
}
