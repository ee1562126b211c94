/*
 * Holds one colorant-addition record as public fields; the constructor fills in zeros, empty
 * strings and the current time as InputDate.
 */
package com.sydara.maintenancelog;

import java.util.Date;

public class AddingColorLog {
	public AddingColorLog() {
		Id = 0;
		DispenserCode = "";
		CanisterId = 0;;
		ColorantsCode = "";
		AddingAmount =0;
		LotCode = "";
		InputDate = new Date();
		Remarks = "";
	}
	public int Id;
	public String DispenserCode;
	public int CanisterId;
	public String ColorantsCode;
	public double AddingAmount;
	public String LotCode;
	public Date InputDate;
	public String Remarks;
	
}
