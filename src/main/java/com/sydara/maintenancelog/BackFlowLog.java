/*
 * Holds one back-flow record; the constructor sets zeros, empty strings and stamps InputDate with
 * the construction time.
 */
package com.sydara.maintenancelog;

import java.util.Date;

public class BackFlowLog {
	  public BackFlowLog(){
		  Id=0;
		  DispenserCode="";
		  CanisterId=0;
		  BFTimes=0;
		  InputDate=new Date();
		  Remarks="";
	  }
	  
	  public int Id;
	  public String DispenserCode;
	  public int CanisterId;
	  public int BFTimes;
	  public Date InputDate;
	  public String Remarks;

}
