/*
 * Holds an amount and its unit, both kept as strings.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class CarAmountResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public String  Unit;
	public String  Amount;
}
