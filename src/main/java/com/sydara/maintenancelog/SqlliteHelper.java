/*
 * Wraps an on-disk SQLite database for the maintenance log. SqlPath must be called first: it sets
 * the static folder and file path and runs CheckDatabase, which creates the folder, builds the
 * full schema for a new file, or adds missing tables to an existing one. ExecSql and both
 * ExecDataSet methods then open the file, run one statement and close it on each call, so no
 * connection is held between calls. Errors are written through LogUtility and turned into false or
 * an empty list instead of being thrown.
 */
package com.sydara.maintenancelog;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.sydara.autopaint.model.DataTypeConvert;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class SqlliteHelper {

	public static void SqlPath(String path) {
		// The check uses reference comparison: a path string that is a different object from the
		// stored one reruns CheckDatabase even when the text matches.
		if (_sqlpath != path) {
			_sqlpath = path;
			// The file name is fixed; only the folder comes from the caller.
			dbpath = _sqlpath + "/MaintenanceLog.db";
			CheckDatabase();
		}
	}

	/**
	 * Returns false only for SQLException; any other exception thrown here reaches the caller.
	 */
	public static boolean ExecSql(String sql, Object... bindArgs) {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
			db.execSQL(sql, bindArgs);
			return true;
		} catch (SQLException e) {
			LogUtility.WriteLog("Exec Sql Failed!", e,  "SqlliteHelper", "ExecSql(String sql, Object... args)");
			return false;
		} finally {
			if (db != null && db.isOpen())
				db.close();
		}
	}

	/**
	 * Builds one new T per row through its no-argument constructor and copies columns into
	 * same-named fields; an exception ends the loop and returns the rows read so far.
	 */
	public static <T> List<T> ExecDataSet(Class<T> type, String sql,
			String... args) {
		List<T> list = new ArrayList<T>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
			cursor = db.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				T object = type.newInstance();
				SetObjiect(object, type, cursor);
				list.add(object);
			}
		} catch (Exception e) {
			LogUtility.WriteLog("Exec DataSet Failed!", e,  "SqlliteHelper", "ExecDataSet(Class<T> type, String sql, String... args)");
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			if (db != null && db.isOpen())
				db.close();
		}

		return list;
	}

	/**
	 * Collects the text of column key from each row in order; any failure ends the loop and
	 * returns what was collected up to then.
	 */
	public static List<String> ExecDataSet(String sql, String key,
			String... args) {
		List<String> list = new ArrayList<String>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
			cursor = db.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				String value = cursor
						.getString(cursor.getColumnIndex(key));
				list.add(value);
			}
		} catch (Exception e) {
			LogUtility.WriteLog("Exec DataSet Failed!", e,  "SqlliteHelper", "ExecDataSet(String sql, String... args)");
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			if (db != null && db.isOpen())
				db.close();
		}

		return list;
	}

	/* Private Members */

	private static void CheckDatabase() {
		// Holding instanceLock keeps two SqlPath calls from checking or creating the schema at
		// once. Example: a new install has no folder, so mkdirs runs, exist stays false,
		// CheckDataBase finds 0 tables and CreateDatabase builds the schema; an existing file goes
		// straight to CheckUpdateTables.
		instanceLock.lock();
		try {
			File f = new File(_sqlpath);
			boolean exist = f.exists();
			if (!exist) {
				f.mkdirs();
			} else {
				File _f = new File(dbpath);
				exist = _f.exists();
			}
			// Because && short-circuits, CheckDataBase runs only when the file was absent, and its
			// open call creates the empty file.
			if (!exist && !CheckDataBase())
				CreateDatabase();
			else
				CheckUpdateTables();
		} catch (Exception e) {
			LogUtility.WriteLog("Check Database Failed!", e,  "SqlliteHelper", "CheckDatabase()");
		} finally {
			instanceLock.unlock();
		}
	}

	/**
	 * Counts user tables, leaving out sqlite_sequence; 3 or more counts as a usable schema, while
	 * 1 or 2 leads to DeleteDatabase so CreateDatabase can start over. Any exception leaves the
	 * result false.
	 */
	private static boolean CheckDataBase() {
		Cursor cursor = null;
		boolean _ok = false;
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
		try {
			db.beginTransaction();

			String sql = "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name<>'sqlite_sequence'";
			cursor = db.rawQuery(sql, null);
			int count = 0;
			if (cursor.moveToNext())
				count = cursor.getInt(0);
			_ok = count >= 3;
			if (!_ok && count > 0)
				DeleteDatabase(db);
		} catch (Exception ex) {
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			if (db != null && db.isOpen()) {
				db.endTransaction();
				db.close();
			}
		}
		return _ok;
	}

	/**
	 * Each drop sits in its own try so a missing table does not stop the rest.
	 */
	private static void DeleteDatabase(SQLiteDatabase db) {
		try {
			String sql = "DROP TABLE [PushTimeStap];";
			db.execSQL(sql);
		} catch (Exception ex) {
		}

		try {
			String sql = "DROP TABLE [PumpPurge];";
			db.execSQL(sql);
		} catch (Exception ex) {
		}

		try {
			String sql = "DROP TABLE [AddingColor];";
			db.execSQL(sql);
		} catch (Exception ex) {
		}

		try {
			String sql = "DROP TABLE [BackFlow];";
			db.execSQL(sql);
		} catch (Exception ex) {
		}

		try {
			String sql = "DROP TABLE [StepMotorTimes];";
			db.execSQL(sql);
		} catch (Exception ex) {
		}

		try {
			String sql = "DROP TABLE [Dispenser];";
			db.execSQL(sql);
		} catch (Exception ex) {
		}
	}

	/**
	 * All tables and seed rows are created in one transaction, committed only when
	 * setTransactionSuccessful is reached; any failure rolls everything back so no half-built
	 * schema remains.
	 */
	private static void CreateDatabase() {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
			db.beginTransaction();
			String sql = "CREATE TABLE [Dispenser] (" + "[DispenserCode] "
					+ "VARCHAR(32) NOT NULL PRIMARY KEY" + ");";
			db.execSQL(sql);

			sql = "CREATE TABLE [AddingColor] (" + "[Id] "
					+ "INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "[DispenserCode] "
					+ "VARCHAR(32) NOT NULL," + "[CanisterId] "
					+ "INTEGER NOT NULL," + "[ColorantsCode] "
					+ "VARCHAR(32) NOT NULL," + "[AddingAmount] "
					+ "NUMBER(18, 6) NOT NULL," + "[LotCode] " + "VARCHAR(64),"
					+ "[InputDate] " + "DATETIME NOT NULL," + "[Remarks] "
					+ "VARCHAR(128)" + ");";
			db.execSQL(sql);

			sql = "CREATE TABLE [PumpPurge] (" + "[Id] "
					+ "INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "[DispenserCode] "
					+ "VARCHAR(32) NOT NULL," + "[CanisterId] "
					+ "INTEGER NOT NULL," + "[ColorantsCode] "
					+ "VARCHAR(32) NOT NULL," + "[PumpId] " + "INTEGER NOT NULL,"
					+ "[PurgeAmount] " + "NUMBER(18, 6)," + "[InputDate] "
					+ "DATETIME NOT NULL," + "[Remarks] " + "VARCHAR(128)"
					+ ");";
			db.execSQL(sql);

			sql = "CREATE TABLE [BackFlow] (" + "[Id] "
					+ "INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "[DispenserCode] "
					+ "VARCHAR(32) NOT NULL," + "[CanisterId] "
					+ "INTEGER NOT NULL," + "[BFTimes] " + "INTEGER NOT NULL,"
					+ "[InputDate] " + "DATETIME NOT NULL," + "[Remarks] "
					+ "VARCHAR(128)" + ");";
			db.execSQL(sql);

			sql = "CREATE TABLE [StepMotorTimes] (" + "[Id] "
					+ "INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "[DispenserCode] "
					+ "VARCHAR(32) NOT NULL," + "[StepMotorId] "
					+ "INTEGER NOT NULL," + "[RunTimes] "
					+ "INTEGER NOT NULL" + ");";
			db.execSQL(sql);

			sql = "CREATE TABLE [PushTimeStap] (" + "[TableName] "
					+ "VARCHAR(32) NOT NULL PRIMARY KEY," + "[MaxId] "
					+ "INTEGER NOT NULL," + "[PushDate] " + "DATETIME NOT NULL"
					+ ");";
			db.execSQL(sql);

			// Seeds PushTimeStap with a zero MaxId for the three event tables; StepMotorTimes and
			// Dispenser get no row.
			sql = "INSERT INTO [PushTimeStap] VALUES (?,?,?);";
			db.execSQL(sql, new Object[] { "AddingColor", 0,
					"2012-01-01 00:00:00.000" });
			db.execSQL(sql, new Object[] { "PumpPurge", 0,
					"2012-01-01 00:00:00.000" });
			db.execSQL(sql, new Object[] { "BackFlow", 0,
					"2012-01-01 00:00:00.000" });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtility.WriteLog("Create Database Failed!", e,  "SqlliteHelper", "CreateDatabase()");
		} finally {
			if (db != null && db.isOpen()) {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Upgrades an existing file by adding BackFlow, with its PushTimeStap row, and StepMotorTimes
	 * when sqlite_master lacks them. Each check has its own try, so a failure on one still lets
	 * the other run.
	 */
	private synchronized static void CheckUpdateTables() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
		try {
			String sql = "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name='BackFlow'";
			cursor = db.rawQuery(sql, null);
			if (cursor.moveToNext()) {
				int count =  cursor.getInt(0);;
				if(count<=0){
					sql = "CREATE TABLE [BackFlow] (" + "[Id] "
							+ "INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "[DispenserCode] "
							+ "VARCHAR(32) NOT NULL," + "[CanisterId] "
							+ "INTEGER NOT NULL," + "[BFTimes] " + "INTEGER NOT NULL,"
							+ "[InputDate] " + "DATETIME NOT NULL," + "[Remarks] "
							+ "VARCHAR(128)" + ");";
					db.execSQL(sql);
					
					sql = "INSERT INTO [PushTimeStap] VALUES (?,?,?);";
					db.execSQL(sql, new Object[] { "BackFlow", 0,
					"2012-01-01 00:00:00.000" });
				}
			}
		} catch (Exception e) {
			LogUtility.WriteLog("Check Update[BackFlow] Failed!", e,  "SqlliteHelper", "CheckUpdateTables");
		}finally { 
	         if(cursor != null && !cursor.isClosed())
	        	 cursor.close();  
    	}
		
		try { 
		    // cursor is reused here; the first block's finally has already closed the earlier one.
		    String sql ="SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name='StepMotorTimes'";
			 cursor = db.rawQuery(sql, null);
			 if (cursor.moveToNext()) {
				int count =  cursor.getInt(0);
				if(count<=0){
					sql = "CREATE TABLE [StepMotorTimes] (" + "[Id] "
							+ "INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "[DispenserCode] "
							+ "VARCHAR(32) NOT NULL," + "[StepMotorId] "
							+ "INTEGER NOT NULL," + "[RunTimes] "
							+ "INTEGER NOT NULL" + ");";
					db.execSQL(sql);
				}
			 }	
		}catch(Exception ex){
			LogUtility.WriteLog("Check Update[StepMotorTimes] Failed!", ex,  "SqlliteHelper", "CheckUpdateTables");
		}finally{
			 if(cursor != null && !cursor.isClosed())
				 cursor.close();
		}
		
		if (db != null && db.isOpen())
		     db.close();
	}

	/**
	 * Matches each result column to a field declared on type itself by exact name and sets it
	 * through reflection. Only int, double, String and Date fields are filled, Date via
	 * DataTypeConvert.stringToDate; other types keep their constructed value. A column with no
	 * matching field is logged and the loop moves on.
	 */
	private static <T> void SetObjiect(T t, Class<T> type, Cursor cursor) {
		String[] names = cursor.getColumnNames();
		for (String name : names) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				String typename = field.getType().getName();
				int index = cursor.getColumnIndex(name);
				if (typename.equals(int.class.getName())) {
					field.set(t, cursor.getInt(index));
				} else if (typename.equals(double.class.getName())) {
					field.set(t, cursor.getDouble(index));
				} else if (typename.equals(String.class.getName())) {
					field.set(t, cursor.getString(index));
				} else if (typename.equals(Date.class.getName())) {
					field.set(t, DataTypeConvert.stringToDate(cursor.getString(index)));
				}
			} catch (Exception e) {
				LogUtility.WriteLog("Set Objiect Failed!", e,  "SqlliteHelper", "SetObjiect(T t, Class<T> type, Cursor cursor)");
			}

		}
	}
	
	/* Private Members */
	private static String _sqlpath;
	/**
	 * Set by SqlPath and read by every method here; null until SqlPath has run.
	 */
	private static String dbpath;
	/**
	 * Guards CheckDatabase; CheckUpdateTables is also synchronized on the class.
	 */
	private static Lock instanceLock = new ReentrantLock();
}
