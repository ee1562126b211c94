/*
 * Rebuilds app data from the first restore point listed under sydara/backup, or from the factory
 * USERDATA.CRS package when that point is absent. RepairFile, RepairDatabase and RepairAllFile
 * share one pattern: pick the package, then extract some or all of it into the private userdata
 * folder. RepairDatabase and RepairAllFile then move the extracted databases into the app's
 * database folder through RestoreDatabase. DeleteFormulaData skips the restore point and always
 * uses the factory package. Each public method reports failure by logging and returning false.
 */
package com.sydara.autopaint.databackupandrestore;

import android.content.Context;
import android.os.Environment;

import com.sydara.autopaint.common.CompressDecompressHelper;
import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.model.RestorePoint;

import java.io.File;

public class DataRepair {

    private Context context;

    public DataRepair(Context context) {
        this.context = context;
    }

    // 数据修复（通过当前版本数据回滚修复）

    public boolean RepairFile(String RepairPath) {

        // The fallback rules are the same in all three repair methods. An empty list makes get(0)
        // throw and a missing package file throws on purpose, so both switch to the factory
        // package. A point whose version fails VersionRule.CompareVersion returns false at once,
        // with no fallback.
        File restorePointFile = null;
        try {

            RestorePoint restorePoint = RestorePointConfig.GetAllRestorePoint("sydara/backup").get(0);
            if (!VersionRule.CompareVersion(restorePoint.Version)) {
                return false;
            }

            restorePointFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/sydara/backup/" + restorePoint.RestorePointName);

            if (!restorePointFile.exists()) {
                throw new Exception();
            }

        } catch (Exception ce) {

            Utility.WriteLog("DataRepair", "RepairFile", ce);
            // 若无还原点则直接用出厂默认配置
            try {
                restorePointFile = new File(context.getDir("temp", Context.MODE_PRIVATE), "USERDATA.CRS");
                // 把代码里的USERDATA包copy到USERDATA包内
                FileIO.copyfile(context, restorePointFile);
            } catch (Exception ex) {
                Utility.WriteLog("DataRepair", "RepairFile", ex);
                return false;
            }
        }
        // DeCompressZipFile压缩包的解压
        try {
            // Only entries under RepairPath are extracted, and no database is moved.
            CompressDecompressHelper.DeCompressZipFile(restorePointFile,
                    context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath(), RepairPath);
        } catch (Exception e) {
            Utility.WriteLog("DataRepair", "RepairFile", e);
            return false;
        }
        return true;
    }

    // <summary>
    // 数据库修复功能
    // </summary>
    public boolean RepairDatabase() {

        File restorePointFile = null;
        try {

            RestorePoint restorePoint = RestorePointConfig.GetAllRestorePoint("sydara/backup").get(0);
            if (!VersionRule.CompareVersion(restorePoint.Version)) {
                return false;
            }

            restorePointFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/sydara/backup/" + restorePoint.RestorePointName);

            if (!restorePointFile.exists()) {
                throw new Exception();
            }

        } catch (Exception ce) {

            Utility.WriteLog("DataRepair", "RepairDatabase()", ce);
            // 若无还原点则直接用出厂默认配置
            try {
                restorePointFile = new File(context.getDir("temp", Context.MODE_PRIVATE), "USERDATA.CRS");
                // 把代码里的USERDATA包copy到USERDATA包内
                FileIO.copyfile(context, restorePointFile);
            } catch (Exception ex) {
                Utility.WriteLog("DataRepair", "RepairDatabase()", ex);
                return false;
            }
        }

        // DeCompressZipFile压缩包的解压
        try {
            // Only the data/ entries are extracted, and they are staged in userdata/data for
            // RestoreDatabase to copy into place.
            CompressDecompressHelper.DeCompressZipFile(restorePointFile,
                    context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath(), "data/");
            RestoreDatabase(context.getDir("userdata", Context.MODE_PRIVATE));
        } catch (Exception e) {
            Utility.WriteLog("DataRepair", "RepairDatabase()", e);
            return false;
        }

        return true;
    }

    // <summary>
    // 公式数据清除功能（永久清楚读取公式数据）
    // </summary>
    public boolean DeleteFormulaData() {
        boolean flag = false;
        try {
            // The factory package is used whatever restore points exist, so the databases go back
            // to their factory contents.
            File restorePointFile = new File(context.getDir("temp", Context.MODE_PRIVATE), "USERDATA.CRS");
            // 把代码里的USERDATA包copy到USERDATA包内
            FileIO.copyfile(context, restorePointFile);

            // 把包里的数据解压出来
            CompressDecompressHelper.DeCompressZipFile(restorePointFile,
                    context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath(), "data/");
            RestoreDatabase(context.getDir("userdata", Context.MODE_PRIVATE));
            flag = true;
        } catch (Exception e) {
            Utility.WriteLog("DataRepair", "DeleteFormulaData", e);
        }
        return flag;
    }

    // <summary>
    // 修复所有包含（数据、数据库、系统配置）
    // </summary>
    public boolean RepairAllFile() {

        File restorePointFile = null;

        try {

            RestorePoint restorePoint = RestorePointConfig.GetAllRestorePoint("sydara/backup").get(0);
            if (!VersionRule.CompareVersion(restorePoint.Version)) {
                return false;
            }

            restorePointFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/sydara/backup/" + restorePoint.RestorePointName);

            if (!restorePointFile.exists()) {
                throw new Exception();
            }

        } catch (Exception ce) {
            Utility.WriteLog("DataRepair", "RepairAllFile", ce);

            // 若无还原点则直接用出厂默认配置
            try {
                restorePointFile = new File(context.getDir("temp", Context.MODE_PRIVATE), "USERDATA.CRS");
                // 把代码里的USERDATA包copy到USERDATA包内
                FileIO.copyfile(context, restorePointFile);

            } catch (Exception ex) {
                Utility.WriteLog("DataRepair", "RepairAllFile", ex);
                return false;
            }
        }

        //解压文件
        try {
            // There is no path filter here: the whole package is extracted over userdata before
            // the databases are moved.
            CompressDecompressHelper.DeCompressZipFile(restorePointFile,
                    context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath());
            RestoreDatabase(context.getDir("userdata", Context.MODE_PRIVATE));

        } catch (Exception e) {
            Utility.WriteLog("DataRepair", "RepairAllFile", e);
            return false;
        }

        return true;
    }

    // 恢复数据库
    private void RestoreDatabase(File userdata) {
        // Reads the staged files from userdata/data, where each caller extracted the data/
        // entries.
        File dbfile = new File(userdata, "data");

        // 当SANTINTSTANDARD.DB已经存在需要先删除先删除再复制

        // 创建数据库目录
        File file = context.getDatabasePath("SANTINTSTANDARD.DB").getParentFile();
        // Every file in the app's database folder is deleted, not only the ones replaced here. The
        // folder is then removed and recreated, so the copies land in an empty folder.
        if (file.exists() && file.isDirectory()) {
            File[] fileLists = file.listFiles();
            if (fileLists == null || fileLists.length == 0) {
                file.delete();
            } else {
                for (File f : fileLists) {
                    f.delete();
                }

                file.delete();
            }
        }

        if (!file.exists()) {
            file.mkdir();
        }

        // 恢复数据库
        FileIO.copyfile(new File(dbfile, "SANTINTSTANDARD.DB"),
                context.getDatabasePath("SANTINTSTANDARD.DB"));
        FileIO.copyfile(new File(dbfile, "SANTINTCUSTOMER.DB"),
                context.getDatabasePath("SANTINTCUSTOMER.DB"));
        FileIO.copyfile(new File(dbfile, "SANTINTDISPENSED.DB"),
                context.getDatabasePath("SANTINTDISPENSED.DB"));

        // The staging folder is deleted after copying, so a later call needs the package extracted
        // again.
        FileIO.deletefiles(dbfile);
    }
}
