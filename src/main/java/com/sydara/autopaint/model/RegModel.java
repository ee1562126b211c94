/*
 * Plain public-field holder for registration data, with dates kept as strings.
 */
package com.sydara.autopaint.model;

public class RegModel {
	public String RegCode;
	public String CustomerKey;
	public String Tag;
	public String LimitDate;
	public String CreatedDate;
	public String CurrentDate;
	public int LaveDays;
	public boolean IsRegister;
}
