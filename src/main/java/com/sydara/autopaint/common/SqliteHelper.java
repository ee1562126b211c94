/*
 * Reads configuration data from SQLite database files kept under the data folder of external
 * storage. The constructor opens the standard database only when its file already exists, and
 * leaves the connection null otherwise. getFormulaSystem and CheckTableisExit both close that
 * connection in their finally blocks, so each instance serves one query and the next query needs a
 * new helper. getSydaraMainDatabase works on its own: it opens the main database read-write and
 * hands the open connection to the caller to close.
 */
package com.sydara.autopaint.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.sydara.autopaint.model.FormulaSystem;

import java.io.File;

public class SqliteHelper {

    /**
     * Resolved once when the class loads, from the external storage root.
     */
    private static final String mDataBasePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath()+"/data/SANTINTSTANDARD.DB";
    private SQLiteDatabase mSQLiteDatabaseCon = null;


    public SqliteHelper(){
        File file = new File(mDataBasePath);
        if(file.exists()){
            mSQLiteDatabaseCon = SQLiteDatabase.openOrCreateDatabase(mDataBasePath, null);
        }
    }

    public static SQLiteDatabase getSydaraMainDatabase(Context context)
    {
        String mDataBasePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()+"/data/SANTINTMAIN.DB";
        return SQLiteDatabase.openDatabase(mDataBasePath, null,SQLiteDatabase.OPEN_READWRITE);
    }

    /*
     * 查询配方系统信息
     */
    public FormulaSystem getFormulaSystem(){
    	FormulaSystem formulaSystem = null;
    	if(mSQLiteDatabaseCon != null){
    		Cursor cursor = null;
    		try{
    			String sql = "select FORMULASYSTEMNAME,FORMULASYSTEMVERSION from FORMULASYSTEM";
    			cursor = mSQLiteDatabaseCon.rawQuery(sql,null);
    			// Only the first row is read; any further rows are ignored.
    			if (cursor.moveToNext()) {
    				formulaSystem = new FormulaSystem();
					formulaSystem.setFormulaSystemName(cursor.getString(0));
					formulaSystem.setFormulaSystemVersion(cursor.getString(1));
				}
    		}catch(Exception e){}
    		finally{
    			if(cursor != null)
    				cursor.close();
    			// Closing here ends this instance's use; a later call on the same instance fails
    			// inside the try and returns null.
    			mSQLiteDatabaseCon.close();
    		}
    	}
    	return formulaSystem;
    }
    
	public int CheckTableisExit(String inputTableName)
	{
		int exitcount = 0;
		Cursor cursor = null;
		String sql = "select count(*)  from sqlite_master where type='table' and name = ?";
		try
		{
			// When the constructor found no file the connection is null; the resulting exception
			// is swallowed and 0 is returned.
			cursor = mSQLiteDatabaseCon.rawQuery(sql, new String[]{inputTableName});
			if (cursor.moveToNext())
				exitcount = Integer.parseInt(cursor.getString(0));
			return exitcount;
		} catch (Exception e) {
		} finally {
			if(cursor != null) cursor.close();
			if(mSQLiteDatabaseCon != null) mSQLiteDatabaseCon.close();
		}
		return exitcount;
	}
}
