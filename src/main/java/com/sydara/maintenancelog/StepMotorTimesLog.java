/*
 * Holds a step-motor run count that LogEntry adds to the stored total.
 */
package com.sydara.maintenancelog;

 public class StepMotorTimesLog {
	 public StepMotorTimesLog(){
		 Id=0;
		 DispenserCode="";
	 	 StepMotorId=0;
		 RunTimes=0;
	 }
	 public int  Id; 
	 public String DispenserCode;
	 public int StepMotorId;
	 public int RunTimes;
}
