/*
 * Gathers independent static helpers with no shared state: a dotted version comparison, CSV
 * export, numbered file naming, access to the settings singletons, unit conversions to pixels or
 * print units, and lookup of a log folder on external storage. The one chain between them is
 * createCSVFile, which asks getAutoFileName for a name that clashes with no existing file in the
 * output folder before it writes.
 */
package com.sydara.autopaint.phone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.config.NetworkSetting;
import com.sydara.autopaint.config.RegisterSetting;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UtilityClass {

    /**
     * 判斷小數點後的數值是否為0
     */
    public static boolean isWholeNumber(double d) {//123456.00
        // Checks whether the fraction part is zero: 3.0 gives true, 2.5 gives false.
        return d % 1 == 0;
    }

    /**
     * Returns true only when newVersion is higher, comparing at most the first four dot-separated
     * parts as integers and stopping at the first difference, so "1.2.3" against "1.10" gives true
     * because 2 < 10. Parts past the shorter string are ignored, so "1.2" against "1.2.1" gives
     * false, and a null or non-numeric part ends in false through the catch.
     */
    public static boolean CompareVersion(String oldVersion, String newVersion) {
        try {
            if (oldVersion.equals(newVersion))
                return false;

            String[] array = oldVersion.split("\\.");
            String[] array2 = newVersion.split("\\.");

            for (int ai = 0; ai < 4; ai++) {
                if (array != null
                        && array.length > ai
                        && array2 != null
                        && array2.length > ai) {
                    if (Integer.parseInt(array[ai]) < Integer.parseInt(array2[ai]))
                        return true;
                    if (Integer.parseInt(array[ai]) > Integer.parseInt(array2[ai]))
                        return false;
                }
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Writes a header row from the values of map and one row per element of exportData, each
     * element cast to LinkedHashMap, and returns the created file's name including ".csv".
     * outPutPath is joined to the name without a separator, so it must end with one.
     */
    public static String createCSVFile(List<?> exportData, LinkedHashMap<?, ?> map, String outPutPath, String fileName) throws Exception {
        BufferedWriter csvFileOutputStream = null;
        try {
            // When external storage is not mounted getAutoFileName returns an empty string,
            // leaving a file named just ".csv".
            fileName = getAutoFileName(fileName, outPutPath);
            File file = new File(outPutPath + fileName + ".csv");
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
            //utf-8格式
            csvFileOutputStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF_8"), 1024);
            // byte order mark
            csvFileOutputStream.write(0xfeff);

            //put the first row
            Iterator propertyIterator = map.entrySet().iterator();
            while (propertyIterator.hasNext()) {
                // Each value is wrapped in double quotes with inner quotes doubled, so a"b becomes
                // "a""b"; commas go only between values.
                csvFileOutputStream.write("\"" + ((Map.Entry) propertyIterator.next()).getValue().toString().replace("\"", "\"\"") + "\"");
                if (propertyIterator.hasNext()) {
                    csvFileOutputStream.write(",");
                }
            }

            csvFileOutputStream.newLine();

            //put the following rows
            Iterator entryIterator = exportData.iterator();
            while (entryIterator.hasNext()) {
                LinkedHashMap<?, ?> entry = (LinkedHashMap<?, ?>) entryIterator.next();
                Iterator ele = entry.entrySet().iterator();
                while (ele.hasNext()) {
                    // Data cells also get a tab right after the opening quote, inside the quoted
                    // field.
                    csvFileOutputStream.write("\"\t" + ((Map.Entry) ele.next()).getValue().toString().replace("\"", "\"\"") + "\"");
                    if (ele.hasNext()) {
                        csvFileOutputStream.write(",");
                    }
                }
                // A line break goes only between rows, so the file does not end with a newline.
                if (entryIterator.hasNext()) {
                    csvFileOutputStream.newLine();
                }
            }

            csvFileOutputStream.flush();
            return file.getName();
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (csvFileOutputStream != null) {
                    csvFileOutputStream.close();
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Appends (n) until no file name in dir starts with the result: with report.csv present,
     * "report" becomes "report(1)", the scan restarts, and if report(1).csv also exists it becomes
     * "report(2)". Matching is by prefix, so report_old.csv also forces a number. Subfolders are
     * skipped, and an empty, missing or unreadable dir returns the name unchanged.
     */
    public static String getAutoFileName(String fileName, String dir) {
        int fileIndex = 0;
        File file = new File(dir);
        // Returns an empty name when external storage is not mounted, whatever dir points to.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return "";
        }
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return fileName;
        }
        String originalName = fileName;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                continue;
            }
            String tempName = files[i].getName();
            if (tempName.startsWith(fileName)) {
                // Appending "(" makes the split work on any current name: "report(" yields only
                // "report", so the counter just increments, while "report(1)(" yields "1)" and the
                // next index is 1 + 1 = 2.
                String[] split = (fileName + "(").split("\\(");
                if (split.length > 1) {
                    String[] split2 = split[1].split("\\)");
                    fileIndex = Integer.parseInt(split2[0]) + 1;//索引值加1
                } else {
                    fileIndex++;
                }
                fileName = originalName + "(" + String.valueOf(fileIndex) + ")";// test(1).pdf
                // rescan from the first file with the new name
                i = -1;
            }
        }
        // Rebuilds the result from the base and the last index; with no match the split gives one
        // part and the name comes back unchanged.
        String[] split = (fileName + "(").split("\\(");
        if (split.length > 1) {
            fileName = split[0] + "(" + String.valueOf(fileIndex) + ")";
        } else {
            fileName = split[0];
        }
        return fileName;
    }

    public static RegisterSetting GetRegSetting(Context context) {
        return RegisterSetting.Instance(context);
    }

    public static NetworkSetting getNetNetworkSetting(Context context) {
        return NetworkSetting.Instance(context);
    }

    @SuppressWarnings("deprecation")
    public static Display getDisplayResolution(Context context) {
        // The cast means context must be an Activity; any other Context throws ClassCastException.
        Activity activity = (Activity) context;
        return activity.getWindowManager().getDefaultDisplay();
    }

    public static ApplicationSetting GetAppSetting(Context context) {

        return ApplicationSetting.Instance(context);
    }

    /**
     * Returns an empty string both when the version name is missing and when the lookup throws,
     * since versionName starts out empty.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Converts a distance to print units at 8 per millimetre, truncating: 10 millimetres give 80,
     * 96 pixels at 96 per inch give 203 (one inch, 25.4 mm), and 1 inch gives 203. Any other unit
     * string returns 0, and a null unitType throws.
     */
    public static int getPrintDistanceTransformation(double distance, String unitType) {
        int fTSizeValue = 0;
        if (unitType.equals("Millimeter")) {
            fTSizeValue = (int)(distance * 8);
        } else if (unitType.equals("Pixel")) {
            fTSizeValue = (int) (distance * 8 * 25.4 / 96);
        } else if (unitType.equals("Inch")) {
            fTSizeValue = (int) (distance * 8 * 25.4);
        }
        return fTSizeValue;
    }

    /**
     * 將其他單位的數字值轉換為畫面點數值的公用函式
     *
     * @param unit    指定單位
     * @param size    要轉換之值
     * @param metrics 用來描述一般資訊的客戶，例如現在的螢幕密度
     * @return 轉換為px的值
     */
    public static int applyDimension(int unit, double size, DisplayMetrics metrics) {
        // The double passes through its string form to become a float, rounding it to the nearest
        // float.
        float value = Float.parseFloat(size + "");
        switch (unit) {
            //將96dpi下的像素轉換為px
            case 0:
                // 25.4 / 96 turns a 96-per-inch pixel count into millimetres and 0.03937008 turns
                // millimetres into inches, so 96 becomes one inch and then xdpi pixels.
                value = Float.parseFloat((0.26458333333333334 * value) + "")
                        * metrics.xdpi
                        * 0.03937008f;
                break;
            //DIP
            case 1:
                value = value * metrics.density;
                break;
            //SP
            case 2:
                value = value * metrics.scaledDensity;
                break;
            //點(Point)，被定義為1/72英寸
            case 3:
                value = value * metrics.xdpi * (1.0f / 72);
                break;
            case 4:
                value = value / 12f * metrics.xdpi;
                break;
            //將mm轉換為px
            case 5:
                value = value * metrics.xdpi * 0.03937008f;
                break;
            default:
                value = 0;
                break;
        }
        // The cast truncates toward zero, so 2.9 px becomes 2.
        return (int) value;
    }

    /**
     * 將其他單位的數字值轉換為畫面點數值的公用函式
     *
     * @param unit    指定單位
     * @param size    要轉換之值
     * @param metrics 用來描述一般資訊的客戶，例如現在的螢幕密度
     * @return 轉換為px的值
     */
    public static int applyDimension(int unit, double size, DisplayMetrics metrics, double DPMM) {
        float value = Float.parseFloat(size + "");
        switch (unit) {
            //不做轉換
            case 0:
                break;
            //DIP
            case 1:
                value = value * metrics.density;
                break;
            //SP
            case 2:
                value = value * metrics.scaledDensity;
                break;
            //點(Point)，被定義為1/72英寸
            case 3:
                value = value * metrics.xdpi * (1.0f / 72);
                break;
            case 4:
                // densityDpi / DENSITY_DEFAULT is integer division, so a 480 dpi screen multiplies
                // by 3 while a 420 dpi screen multiplies by 2.
                value = value * 151f * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
                break;
            case 5:
                value = value * 151f * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT) * 0.03937008f;
                break;
            default:
                value = 0;
                break;
        }
        return (int) value;
    }

    // 回傳SD card路徑字串
    public static String GetSDcardLogPath() {
        // Returns an empty string when external storage is not mounted; otherwise it returns the
        // Log folder under external storage, created if missing, with no trailing separator.
        String SD_PATH = "";
        String SDstatus = Environment.getExternalStorageState();

        if (SDstatus.equals(Environment.MEDIA_MOUNTED)) {//如果SD卡已裝入
            SD_PATH = Environment.getExternalStorageDirectory().getPath() + "/Log";
            File FileFolder = new File(SD_PATH);
            if (!FileFolder.exists()) {
                FileFolder.mkdirs();//建立檔案夾
                SD_PATH = FileFolder.getPath();
            }
        }
        return SD_PATH;
    }
}
