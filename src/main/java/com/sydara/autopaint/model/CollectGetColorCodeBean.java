/*
 * Pairs a formula type with a shop ID in one object.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class CollectGetColorCodeBean implements Serializable {

	public int  FormulaType;  //配方类型
	public int  ShopId; 	  //商户ID
}
