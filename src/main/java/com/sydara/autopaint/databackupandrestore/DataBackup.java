/*
 * Packs the app's private userdata folder, together with copies of four databases from the
 * external data folder, into a zip file. Both creators stage the databases in userdata/data,
 * compress every top-level entry of userdata, then delete the staging folder. CreateRestorePoint
 * also records the package through RestorePointConfig under sydara/backup on external storage.
 * Failures are rethrown as CommonException, each method with its own code.
 */
package com.sydara.autopaint.databackupandrestore;

import android.content.Context;
import android.os.Environment;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.common.CommonException;
import com.sydara.autopaint.common.CompressDecompressHelper;
import com.sydara.autopaint.common.ExceptionLevel;
import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.model.DataTypeConvert;
import com.sydara.autopaint.model.RestorePoint;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class DataBackup {
    private Context context;

    public DataBackup(Context context) {
        this.context = context;
    }

    // <summary>
    // 创建备份文件包
    // </summary>
    // <param name="targetFile"></param>
    public boolean CreateDataBackup(File targetFile) throws Exception {
        // Returns true or throws. Every failure is wrapped as E0102021, and the staging folder is
        // then left in place.
        try {
            File userdatadir = context.getDir("userdata", Context.MODE_PRIVATE);
            File userdata = new File(userdatadir, "data");
            if (!userdata.exists()) {
                userdata.mkdir();
            }

            copyDatabases(userdata);

            // Version.ini is deleted and rewritten with the fixed version string, so the package
            // carries the current version.
            File version = new File(userdatadir, "Version.ini");
            if (version.exists()) {
                version.delete();
            }
            FileIO.WriteAllText(version, "3.0.12.75322");

            // listFiles runs after the database copy and the version write, so both the data
            // folder and Version.ini go into the archive.
            CompressDecompressHelper.CompressZipFile(targetFile, userdatadir.listFiles());
            FileIO.deletefiles(userdata);
        } catch (Exception ex) {
            throw new CommonException(ExceptionLevel.Error, "E0102021", CategoryLog.Error, ex);
        }

        return true;
    }

    // 把外置的数据库数据copy到本地（还原时写回同一目录）
    private void copyDatabases(File userdata) {
        // FileIO.copyfile is given the staging folder as its target, not a target file name, so
        // each database keeps its own name there.
        File dbdir = new File(Environment.getExternalStorageDirectory(), "data");
        FileIO.copyfile(new File(dbdir, "SANTINTSTANDARD.DB"), userdata);
        FileIO.copyfile(new File(dbdir, "SANTINTCUSTOMER.DB"), userdata);
        FileIO.copyfile(new File(dbdir, "SANTINTDISPENSED.DB"), userdata);
        FileIO.copyfile(new File(dbdir, "SANTINTMAIN.DB"), userdata);
    }

    // <summary>
    // 创建还原点
    // </summary>
    // <param name="description">还原点描述</param>
    // <param name="maxCount">最大保留文件数量</param>
    public boolean CreateRestorePoint(String description, int maxCount) throws CommonException {

        // Returns true or throws E0102022. The staging folder is deleted only when every step
        // succeeds.
        try {
            // 根据当前时间生成文件名称
            String restorePointName = DataTypeConvert.dateToString(new java.util.Date(), "yyyyMMddHHmmss") + ".crs";

            File userdata = new File(context.getDir("userdata", Context.MODE_PRIVATE), "data");
            if (!userdata.exists()) {
                userdata.mkdir();
            }
            copyDatabases(userdata);

            File sourcePath = context.getDir("userdata", Context.MODE_PRIVATE);
            File[] files = sourcePath.listFiles();

            // The pattern yyyyMMddHHmmss gives a 14-digit name plus .crs, so two points made
            // within the same second share one name. The package goes under sydara/backup on
            // external storage, and its folders are created when absent.
            File targetFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/sydara/backup/" + restorePointName);

            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            targetFile.createNewFile();
            // 将源文件夹内容压缩到目标文件
            CompressDecompressHelper.CompressZipFile(targetFile, files);

            // The record keeps the package name, the fixed version string and the creation time.
            // DataRepair and DataRestore later check that version against VersionRule.
            RestorePoint restorePoint = new RestorePoint();
            restorePoint.RestorePointName = restorePointName;
            restorePoint.Version = "3.0.12.75322";
            restorePoint.Description = description;
            restorePoint.CreateDateTime = new java.util.Date();

            // maxCount is passed on unchanged for RestorePointConfig to apply.
            RestorePointConfig.AddRestorePoint(restorePoint, "sydara/backup", maxCount);
            FileIO.deletefiles(userdata);
        } catch (Exception ex) {
            throw new CommonException(ExceptionLevel.Error, "E0102022", CategoryLog.Error, ex);
        }

        return true;
    }

    // <summary>
    // 删除还原点
    // </summary>
    // <param name="restorePointName"></param>
    public void DeleteRestorePoint(String restorePointName) throws IOException {
        // Removal is handed to RestorePointConfig with the same backup folder used when points are
        // created.
        RestorePointConfig.DeleteRestorePoint(restorePointName, "sydara/backup");
    }

}
