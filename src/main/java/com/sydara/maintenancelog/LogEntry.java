/*
 * Records maintenance events into the SQLite log. The constructor stores the database folder in
 * shared preferences, points SqlliteHelper at it (which creates or upgrades the schema) and loads
 * the known dispenser codes into driverset. Each Input method first makes sure its dispenser code
 * has a Dispenser row, then runs a parameterised insert or update. Every failure is logged and
 * swallowed, so callers get no error signal.
 */
package com.sydara.maintenancelog;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydara.autopaint.common.SydaRaCommon;
import com.sydara.autopaint.model.DataTypeConvert;

import java.util.ArrayList;
import java.util.List;

public class LogEntry {
	/**
	 * Placeholder order in these statements matches the argument order each Input method passes to
	 * ExecSql; dates are bound as text from DataTypeConvert.
	 */
	private static final String sql_AddingColor = "INSERT INTO AddingColor (DispenserCode,CanisterId,ColorantsCode,AddingAmount,LotCode,InputDate,Remarks) VALUES (?,?,?,?,?,?,?)";
	private static final String sql_PumpPurge = "INSERT INTO PumpPurge (DispenserCode,CanisterId,ColorantsCode,PumpId,PurgeAmount,InputDate,Remarks) VALUES (?,?,?,?,?,?,?)";
	private static final String sql_BackFlow = "INSERT INTO BackFlow (DispenserCode,CanisterId,BFTimes,InputDate,Remarks) VALUES (?,?,?,?,?)";
	private static final String sql_select_Dispenser = "SELECT DispenserCode FROM Dispenser";
	private static final String sql_Dispenser = "INSERT INTO Dispenser (DispenserCode) VALUES (?)";
	/**
	 * Adds the bound amount to the stored count, so RunTimes in a log is an increment, not a
	 * total.
	 */
	private static final String sql_update_StepMotorTimes ="UPDATE StepMotorTimes SET RunTimes=RunTimes+? WHERE DispenserCode=? AND StepMotorId=?";
	/**
	 * Inserts a zero-count row only when none exists for the pair; dispenser code and motor id are
	 * bound twice, once for the values and once for the NOT EXISTS check.
	 */
	private static final String sql_StepMotorTimes ="INSERT INTO StepMotorTimes (DispenserCode,StepMotorId,RunTimes) SELECT ?,?,0 where not exists(SELECT * from StepMotorTimes where DispenserCode=? and StepMotorId=?)";

	public LogEntry(String databasepath) {
		try {
			//Save DatabasePath To SharedPreferences
			SharedPreferences preferences = SydaRaCommon.UIContext.getSharedPreferences(LogUtility.ConfigName, Context.MODE_PRIVATE);
			String path = preferences.getString(LogUtility.DBPathName, "");
			// Writes back only when the path changed; commit is synchronous, so the value is
			// stored before the database is opened.
			if(!databasepath.equals(path)){
				preferences.edit().putString(LogUtility.DBPathName, databasepath).commit();
			}
			
			// Must precede GetDrivers, which reads from the path set here; that path is static, so
			// it applies to every LogEntry.
			SqlliteHelper.SqlPath(databasepath);
			driverset = GetDrivers();
		} catch (Exception e) {
			LogUtility.WriteLog("Init LogEntry Class Failed!", e,  "LogEntry", "LogEntry(String databasepath)");
		}
	}

	 public void InputAddingColor(AddingColorLog log) {
		 try {
			 // driverset caches codes already in the Dispenser table; a code is added only after
			 // its insert succeeds, so a failed insert is tried again on the next log.
			 if(!driverset.contains(log.DispenserCode)){
					boolean ok =  SqlliteHelper.ExecSql(sql_Dispenser, log.DispenserCode);
					if(ok){
						driverset.add(log.DispenserCode);
					}
				}
				SqlliteHelper.ExecSql(sql_AddingColor, 
						log.DispenserCode,
						log.CanisterId,
						log.ColorantsCode,
						log.AddingAmount,
						log.LotCode,
						DataTypeConvert.dateToString(log.InputDate),
						log.Remarks);
		} catch (Exception e) {
			LogUtility.WriteLog("Input AddingColor Log Failed!", e,  "LogEntry", "InputAddingColor(AddingColorLog log)");
		}
	}
	 
	 public void InputPumpPurge(PumpPurgeLog log) {
		 try {
			 if(!driverset.contains(log.DispenserCode)){
					boolean ok =  SqlliteHelper.ExecSql(sql_Dispenser, log.DispenserCode);
					if(ok){
						driverset.add(log.DispenserCode);
					}
				}
				SqlliteHelper.ExecSql(sql_PumpPurge, 
						log.DispenserCode,
						log.CanisterId,
						log.ColorantsCode,
						log.PumpId,
						log.PurgeAmount,
						DataTypeConvert.dateToString(log.InputDate),
						log.Remarks);
		} catch (Exception e) {
			LogUtility.WriteLog("Input PumpPurge Log Failed!", e,  "LogEntry", "InputPumpPurge(PumpPurgeLog log)");
		}
	}
	 
	 public void InputBackFlow(BackFlowLog log) {
		 try {
			 if(!driverset.contains(log.DispenserCode)){
					boolean ok =  SqlliteHelper.ExecSql(sql_Dispenser, log.DispenserCode);
					if(ok){
						driverset.add(log.DispenserCode);
					}
				}
				SqlliteHelper.ExecSql(sql_BackFlow, 
						log.DispenserCode,
						log.CanisterId,
						log.BFTimes,
						DataTypeConvert.dateToString(log.InputDate),
						log.Remarks);
		} catch (Exception e) {
			LogUtility.WriteLog("Input BackFlow Log Failed!", e,  "LogEntry", "InputBackFlow(BackFlowLog log)");
		}
	}
	 
	public void InputStepMotorTimes(StepMotorTimesLog log) {
			try {
				if(!driverset.contains(log.DispenserCode)){
					boolean ok =  SqlliteHelper.ExecSql(sql_Dispenser, log.DispenserCode);
					if(ok){
						driverset.add(log.DispenserCode);
					}
				}

				// Example: the first log for motor 2 with RunTimes 5 inserts a row with 0 and
				// updates it to 5; a later log with 3 makes it 8.
				SqlliteHelper.ExecSql(sql_StepMotorTimes,log.DispenserCode,log.StepMotorId,log.DispenserCode,log.StepMotorId);
				SqlliteHelper.ExecSql(sql_update_StepMotorTimes, log.RunTimes,log.DispenserCode,log.StepMotorId);
			
			} catch (Exception e) {
				LogUtility.WriteLog("Input Step Motor Times Log Failed!", e,  "LogEntry", "InputStepMotorTimes(StepMotorTimesLog log)");
			}
	}
	 	 	
	/**
	 * Returns an empty list if the query fails, so the Input methods then try to insert every code
	 * they see.
	 */
	private List<String> GetDrivers() {
		List<String> dispensers = new ArrayList<String>();
		try {
			dispensers = SqlliteHelper.ExecDataSet(sql_select_Dispenser, "DispenserCode");
		} catch (Exception e) {
			LogUtility.WriteLog("Get Drivers Failed!", e,  "LogEntry", "GetDrivers()");
		}
		return dispensers;
	}
	
	private List<String> driverset;
}
