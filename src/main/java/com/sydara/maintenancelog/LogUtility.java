/*
 * Holds the preference file and key names for the database path, and passes errors to Logger.
 */
package com.sydara.maintenancelog;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.log.Logger;

class LogUtility {
   public static final String ConfigName = "MaintenanceLog";
   public static final String DBPathName = "DatabasePath";
   
   public static void WriteLog(String message, Exception e, String classname, String methodname){
	   // Logger's name fields are static and read by Write, so they are set first; any failure
	   // while logging is swallowed.
	   try{
		   Logger.ModelName = "Tint";
		   Logger.ClassName = classname;
		   Logger.FunctionName = methodname;
		   Logger.Write(e, CategoryLog.Error, message);
	   }catch(Exception ex){
		   
	   }
   }
}
