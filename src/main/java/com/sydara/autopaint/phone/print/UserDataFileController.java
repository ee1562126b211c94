/*
 * Forwards user data backup, restore, restore point and repair requests to DataBackup, DataRestore
 * and DataRepair, creating a new helper for each call. Most methods take their Context from the
 * static ControllerUtility.mContext, which must be set before use. RestoreDataBackup and
 * RepairFile use the Context passed in instead. Results and checked exceptions from the helpers
 * are returned or rethrown unchanged.
 */
package com.sydara.autopaint.phone.print;

import android.content.Context;

import com.sydara.autopaint.common.CommonException;
import com.sydara.autopaint.common.EventHandler;
import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.databackupandrestore.DataBackup;
import com.sydara.autopaint.databackupandrestore.DataRepair;
import com.sydara.autopaint.databackupandrestore.DataRestore;
import com.sydara.autopaint.eventargs.EventArgs;
import com.sydara.autopaint.model.AuthModel;
import com.sydara.autopaint.model.DatabaseInformation;
import com.sydara.autopaint.model.RestorePoint;
import com.sydara.autopaint.phone.common.ControllerUtility;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class UserDataFileController {
	// / <summary>
	// / Get Database information
	// / </summary>
	public DatabaseInformation GetDatabaseInfo() throws Exception {
		// Returns a newly constructed object; nothing is read from the database here.
		return new DatabaseInformation();
	}

	// / <summary>
	// / Get all restore points
	// / </summary>
	public List<RestorePoint> GetAllRestorePoints() {
		return new DataRestore(ControllerUtility.mContext).GetAllRestorePoints();
	}

	// / <summary>
	// / Create data backup
	// / </summary>
	public boolean CreateDataBackup(File file) throws Exception {
		return new DataBackup(ControllerUtility.mContext).CreateDataBackup(file);
	}

	// / <summary>
	// / Create restore point
	// / </summary>
	public boolean CreateRestorePoint(String restorePointName)
			throws CommonException {
		// The second argument is ApplicationSetting's General_Path_MaxCount, read afresh on each
		// call.
		return new DataBackup(ControllerUtility.mContext).CreateRestorePoint(restorePointName,
				ApplicationSetting.Instance(ControllerUtility.mContext).getGeneral_Path_MaxCount());
	}

	// / <summary>
	// / Delete restore point
	// / </summary>
	public void DeleteRestorePoint(String restorePointDirectory)
			throws IOException {
		new DataBackup(ControllerUtility.mContext).DeleteRestorePoint(restorePointDirectory);
	}

	// / <summary>
	// / Restore data; falls back to the bundled USERDATA.CRS when the file is missing
	// / </summary>
	public boolean RestoreDataBackup(File file, final Context context) throws CommonException {
		DataRestore dataRestore = new DataRestore(context);
		// The handler is attached before the restore starts, so InitializationUserData runs with
		// the same Context once DataRestore raises RestoreDatabaseCompleted.
		dataRestore.RestoreDatabaseCompleted = new EventHandler<EventArgs>() {

			@Override
			public void Deal(EventArgs obj) {
				InitializationUserData(context);
			}

		};

		// A null path, a missing file or a directory each switch to a file in the app-private temp
		// directory, which FileIO.copyfile fills before the restore reads it.
		if (file == null || !file.exists() || !file.isFile()) {
			file = new File(context.getDir("temp", 0), "USERDATA.CRS");
			FileIO.copyfile(context, file);
		}
		return dataRestore.RestoreDataBackup(file);
	}

	// / <summary>
	// / Restore restore point
	// / </summary>
	public boolean RestoreRestorePoint(RestorePoint restorePoint)
			throws CommonException {
		return new DataRestore(ControllerUtility.mContext).RestoreRestorePoint(restorePoint);
	}

	// / <summary>
	// / Repair all files
	// / </summary>
	public boolean RepairAllFile() {
		return new DataRepair(ControllerUtility.mContext).RepairAllFile();
	}

	// / <summary>
	// / Repair file
	// / </summary>
	public boolean RepairFile(String fileName, Context context) {
		return new DataRepair(context).RepairFile(fileName);
	}

	// / <summary>
	// / Repair database
	// / </summary>
	public boolean RepairDatabase() {
		return new DataRepair(ControllerUtility.mContext).RepairDatabase();
	}

	// / <summary>
	// / Delete formula data
	// / </summary>
	public boolean DeleteFormulaData() {
		return new DataRepair(ControllerUtility.mContext).DeleteFormulaData();
	}
	
	private void InitializationUserData(Context context) {
		try {
			// Sets the context and the local data access assembly on a new AuthModel; any
			// exception is caught, so it does not leave the completion callback.
			AuthModel authModel = new AuthModel();
			authModel.DbContext = context;
			authModel.DataAccessAssembly = ControllerUtility.getLocalDataAccessAssembly();
		} catch (Exception e) {
		}
	}

}
