/*
 * Restores app data from a backup package, from a restore point the caller picks, or from the
 * factory package. Packages are extracted into the private userdata folder. RestoreDatabase then
 * copies the staged databases from userdata/data to the external data folder and deletes the
 * staging folder. For a restore point, the rule that VersionRule builds from the RestoreConfig.xml
 * asset decides which parts return. RestoreDatabaseCompleted listeners are notified only when a
 * call is flagged as a factory or completed restore.
 */
package com.sydara.autopaint.databackupandrestore;

import android.content.Context;
import android.os.Environment;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.common.CommonException;
import com.sydara.autopaint.common.CompressDecompressHelper;
import com.sydara.autopaint.common.EventHandler;
import com.sydara.autopaint.common.ExceptionLevel;
import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.eventargs.EventArgs;
import com.sydara.autopaint.model.RestorePoint;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class DataRestore {
    private Context context;

    /**
     * Optional listener; null means no notification. It fires from RestoreDatabase when
     * isFactorySetting is true and from RestoreStantDatabase when isCompleted is true, in both
     * cases before the staging folder is deleted.
     */
    public EventHandler<EventArgs> RestoreDatabaseCompleted;

    public DataRestore(Context context) {
        this.context = context;
    }

    // <summary>
    // 恢复包中的数据
    // </summary>
    // <param name="restorePointFile"></param>
    public boolean RestoreDataBackup(File restorePointFile) throws CommonException {
        // The whole package is extracted, then the databases are copied and the completion event
        // fires. Any error becomes E0102023.
        try {
            File dir = context.getDir("userdata", Context.MODE_PRIVATE);
            CompressDecompressHelper.DeCompressZipFile(restorePointFile, dir.getAbsolutePath());
            // 把包中的数据库数据恢复出来
            RestoreDatabase(dir, true);
            return true;
        } catch (Exception ce) {
            throw new CommonException(ExceptionLevel.Error, "E0102023", CategoryLog.Error, ce);
        }

    }

    // <summary>
    // 根据还原点文件恢复数据
    // </summary>
    // <param name="restorePoint"></param>
    public boolean RestoreRestorePoint(RestorePoint restorePoint) throws CommonException {
        try {

            boolean flag = false;
            File userdata = context.getDir("userdata", Context.MODE_PRIVATE);

            // If the asset cannot be read, null is handed to VersionRule. If the rule that comes
            // back is null, reading its mode throws, and the failure surfaces as E0102024.
            BackRuleModel backRuleModel = VersionRule.GetDataBackRuleModel(getVersionRuleXe(), restorePoint.Version);
            // 根据版本回滚规则恢复数据
            File restorePointFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/sydara/backup/" + restorePoint.RestorePointName);

            switch (backRuleModel.RestoreMode) {

                // Everything is extracted and the databases are copied, without firing the
                // completion event.
                case RestoreAll: {
                    CompressDecompressHelper.DeCompressZipFile(restorePointFile, userdata.getAbsolutePath());
                    RestoreDatabase(userdata, false);
                    flag = true;
                }
                break;
                // Each listed path is extracted separately. data/ and the databases follow only
                // when the rule's DatabaseRestore flag is set.
                case RestorePart: {

                    for (String item : backRuleModel.RestoreDataPaths) {
                        CompressDecompressHelper.DeCompressZipFile(restorePointFile, userdata.getAbsolutePath(), item);
                    }

                    if (backRuleModel.DatabaseRestore) {
                        CompressDecompressHelper.DeCompressZipFile(restorePointFile, userdata.getAbsolutePath(),
                                "data/");
                        RestoreDatabase(userdata, false);
                    }

                    flag = true;
                }
                break;
                // RestoreNull, or any other mode, leaves files alone, so the method returns false.
                default: {
                    // no restore
                }
                break;
            }

            return flag;

        } catch (Exception ce) {
            throw new CommonException(ExceptionLevel.Error, "E0102024", CategoryLog.Error, ce);
        }
    }

    // <summary>
    // 获取所有的还原点列表
    // </summary>
    // <returns></returns>
    public List<RestorePoint> GetAllRestorePoints() {
        return RestorePointConfig.GetAllRestorePoint("sydara/backup");
    }

    /**
     * Returns the root of the bundled RestoreConfig.xml, or null after logging when the asset
     * cannot be opened or parsed.
     */
    private Element getVersionRuleXe() {
        SAXReader reader = new SAXReader();
        Element xeVersionRuleModel = null;
        try {
            InputStream inputStream = context.getResources().getAssets().open("RestoreConfig.xml");

            Document document = reader.read(inputStream);

            xeVersionRuleModel = document.getRootElement();
            inputStream.close();

        } catch (Exception ex) {
            Utility.WriteLog("DataRestore", "getVersionRuleXe()", ex);
        }

        return xeVersionRuleModel;
    }

    private void RestoreDatabase(File userdata, boolean isFactorySetting) {
        // The target is the data folder on external storage, the same folder DataBackup copies the
        // databases from.
        File dbfile = new File(userdata, "data");

        // 当SANTINTSTANDARD.DB已经存在需要先删除先删除再复制

        // 创建数据库目录
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/data/SANTINTSTANDARD.DB").getParentFile();
        if (!file.exists()) {
            file.mkdir();
        }

        File destFile = null;
        File sourceFile = null;

        // 恢复数据库
        destFile = new File(file, "SANTINTSTANDARD.DB");
        sourceFile = new File(dbfile, "SANTINTSTANDARD.DB");
        // The current standard database is deleted only when the package staged a replacement for
        // it.
        if (destFile.exists() && sourceFile.exists()) {
            FileIO.deletefiles(destFile);
        }
        FileIO.copyfile(sourceFile, destFile);

        destFile = new File(file, "SANTINTMAIN.DB");
        sourceFile = new File(dbfile, "SANTINTMAIN.DB");
        FileIO.copyfile(sourceFile, destFile);
        // 恢复用户数据库
        destFile = new File(file, "SANTINTCUSTOMER.DB");
        sourceFile = new File(dbfile, "SANTINTCUSTOMER.DB");
        FileIO.copyfile(sourceFile, destFile);

        destFile = new File(file, "SANTINTCUSTOMER.DB");
        sourceFile = new File(dbfile, "SANTINTCUSTOMER.DB");
        FileIO.copyfile(sourceFile, destFile);

        if (isFactorySetting) {
            if (RestoreDatabaseCompleted != null) {
                RestoreDatabaseCompleted.Deal(new EventArgs());
            }
        }

        FileIO.deletefiles(dbfile);

    }

    // <summary>
    // 用出厂包中的SANTINTSTANDARD.DB恢复数据库
    // </summary>
    // <param name="userdatadir"></param>
    public void RestoreStantDatabase(File userdatadir, boolean isCompleted) throws IOException {
        // Extracts the whole factory package into userdata, not just the database, then replaces
        // only SANTINTSTANDARD.DB in the external data folder.
        File factoryPackageFile = new File(context.getDir("temp", Context.MODE_PRIVATE), "USERDATA.CRS");
        FileIO.copyfile(context, factoryPackageFile);

        File userdata = context.getDir("userdata", Context.MODE_PRIVATE);
        CompressDecompressHelper.DeCompressZipFile(factoryPackageFile, userdata.getAbsolutePath());
        File dbfile = new File(userdata, "data");

        // 创建数据库目录
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/data/SANTINTSTANDARD.DB").getParentFile();
        if (!file.exists()) {
            file.mkdir();
        }

        File destFile = null;
        File sourceFile = null;

        // 恢复数据库
        destFile = new File(file, "SANTINTSTANDARD.DB");
        sourceFile = new File(dbfile, "SANTINTSTANDARD.DB");
        if (destFile.exists() && sourceFile.exists()) {
            FileIO.deletefiles(destFile);
        }
        FileIO.copyfile(sourceFile, destFile);

        if (isCompleted) {
            if (RestoreDatabaseCompleted != null) {
                RestoreDatabaseCompleted.Deal(new EventArgs());
            }
        }

        FileIO.deletefiles(dbfile);
    }
}
