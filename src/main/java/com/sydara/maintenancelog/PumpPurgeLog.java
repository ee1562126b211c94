/*
 * Holds one pump-purge record as public fields; the constructor gives zeros, empty strings and the
 * current time as InputDate.
 */
package com.sydara.maintenancelog;

import java.util.Date;

public class PumpPurgeLog {
	public PumpPurgeLog() {
		Id = 0;;
		DispenserCode = "";
		CanisterId = 0;
		ColorantsCode = "";
		PumpId = 0;
		PurgeAmount = 0;
		InputDate = new Date();
		Remarks = "";
	}
	 public int Id;
	 public String DispenserCode;
	 public int CanisterId; 
	 public String ColorantsCode;
	 public int PumpId;
	 public double PurgeAmount;
	 public Date InputDate;
	 public String Remarks;

}
