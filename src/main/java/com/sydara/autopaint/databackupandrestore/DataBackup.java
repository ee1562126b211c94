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
        try {
            File userdatadir = context.getDir("userdata", Context.MODE_PRIVATE);
            File userdata = new File(userdatadir, "data");
            if (!userdata.exists()) {
                userdata.mkdir();
            }

            File A = new File(context.getDir("temp", Context.MODE_PRIVATE), "USERDATA.CRS");
            // 把代码里的USERDATA包copy到USERDATA包内
            FileIO.copyfile(context, A);
            CompressDecompressHelper.DeCompressZipFile(A, userdatadir.getAbsolutePath(), "data/");

            // 把外置的数据库SANTINTSTANDARD.DB数据copy到本地
            FileIO.copyfile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/data/SANTINTSTANDARD.DB"), userdata);

            File version = new File(userdatadir, "Version.ini");
            if (version.exists()) {
                version.delete();
            }
            FileIO.WriteAllText(version, "3.0.12.75322");

            CompressDecompressHelper.CompressZipFile(targetFile, userdatadir.listFiles());
            FileIO.deletefiles(userdata);
        } catch (Exception ex) {
            throw new CommonException(ExceptionLevel.Error, "E0102021", CategoryLog.Error, ex);
        }

        return true;
    }

    // <summary>
    // 创建还原点
    // </summary>
    // <param name="description">还原点描述</param>
    // <param name="maxCount">最大保留文件数量</param>
    public boolean CreateRestorePoint(String description, int maxCount) throws CommonException {

        try {
            // 根据当前时间生成文件名称
            String restorePointName = DataTypeConvert.dateToString(new java.util.Date(), "yyyyMMddHHmmss") + ".crs";

            File userdata = new File(context.getDir("userdata", Context.MODE_PRIVATE), "data");
            if (!userdata.exists()) {
                userdata.mkdir();
            }
            FileIO.copyfile(context.getDatabasePath("SANTINTSTANDARD.DB"), userdata);
            // 把数据库的数据也copy到本地
            FileIO.copyfile(context.getDatabasePath("SANTINTCUSTOMER.DB"), userdata);
            FileIO.copyfile(context.getDatabasePath("SANTINTDISPENSED.DB"), userdata);
            FileIO.copyfile(context.getDatabasePath("SANTINTCUSTOMER.DB"), userdata);

            File sourcePath = context.getDir("userdata", Context.MODE_PRIVATE);
            File[] files = sourcePath.listFiles();

            File targetFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/sydara/backup/" + restorePointName);

            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            targetFile.createNewFile();
            // 将源文件夹内容压缩到目标文件
            CompressDecompressHelper.CompressZipFile(targetFile, files);

            RestorePoint restorePoint = new RestorePoint();
            restorePoint.RestorePointName = restorePointName;
            restorePoint.Version = "3.0.12.75322";
            restorePoint.Description = description;
            restorePoint.CreateDateTime = new java.util.Date();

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
        RestorePointConfig.DeleteRestorePoint(restorePointName, "sydara/backup");
    }

}
