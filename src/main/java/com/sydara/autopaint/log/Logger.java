/*
 * Appends plain-text log entries to a file under logPath, one file per day and software name. Each
 * public Write overload takes the shared lock, checks whether today's file exists, prepends a
 * device header only when it does not, then adds timestamp, level and a context block built from
 * the static ModelName and ClassName fields plus a caller stack frame, and hands the text to
 * writeLogtoFile. The static fields are shared process-wide and must be set before logging. Any
 * exception inside a Write, including one caused by a null logPath, ModelName or ClassName, is
 * swallowed and the entry is dropped.
 */
package com.sydara.autopaint.log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.model.DataTypeConvert;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All state is static; instanceLock serializes every Write so the exists-check, BOM check and
 * append of one entry finish before another thread starts, keeping entries from interleaving.
 */
public class Logger {

    //操作锁
    private static Lock instanceLock = new ReentrantLock();
    //区分log条之间空行
    private static String spliteStr = "\n";
    //写入文件目录
    public static String logPath;
    //当前软件
    public static String SoftWareName;
    //当前功能页面
    public static String ModelName;
    //当前错误出现的类
    public static String ClassName;
    //当前错误出现的方法
    public static String FunctionName;
    //Context
    public static Context mContext;



    /**
     * 写入错误日志文件
     * @param message 错误消息
     */
    public static void Write(String message){
        // Locked before the try so the finally only unlocks a lock that was actually taken.
        instanceLock.lock();
        try{
            String createDateTime = LanguageLocal.ConvertDateTimeToShortStringWithEn(new Date());
            String Timestamp = "Timestamp:" + createDateTime;

            File fileLog;
            StringBuilder sb = new StringBuilder();
            // The name depends on today's date, so the first write after midnight starts a new
            // file and gets the device header again.
            String tmpName=getLogName();
            if(isExistLog(tmpName)){
                fileLog=getLogFile(tmpName);
            }
            else{
                // Only a File object is made here; the file itself is created when writeLogtoFile
                // opens it for appending.
                fileLog = new File(logPath + "/" + tmpName);
                String devicesInfo= getDevicesInfo();
                sb.append(devicesInfo+spliteStr);
            }
            // This overload starts each entry with an empty line and always labels it Error; the
            // level overloads use a line holding one space.
            sb.append(""+spliteStr);
            sb.append(Timestamp+spliteStr);
            sb.append("LogLevel:"+ "Error" +spliteStr);

            // GetSoftWareBaseInfo runs before any file is opened, so if it throws on a null
            // ModelName or ClassName nothing is written.
            sb.append(GetSoftWareBaseInfo(message));
            writeLogtoFile(fileLog,sb.toString());
        }catch (Exception ex){
        }finally {
            instanceLock.unlock();
        }
    }

    /**
     * Builds the Model, Class, Function and Message lines. The FunctionName line comes from stack
     * frame index 5, a fixed depth counted from the getStackTrace call through this method and the
     * calling Write, so adding or removing a method on that path changes which frame is logged;
     * with five or fewer frames it is empty.
     */
    private static String GetSoftWareBaseInfo(String ErrorMessage){
        StringBuilder sb=new StringBuilder();
        String ClassNameInfo=ClassName.toString();
        String callerFrame=Thread.currentThread().getStackTrace().length>5 ? Thread.currentThread().getStackTrace()[5].toString() : "";
        sb.append("ModelName:"+ModelName.toString()+spliteStr);
        sb.append("ClassName:"+ClassNameInfo+spliteStr);
        sb.append("FunctionName:"+callerFrame+spliteStr);
        sb.append("Message:"+ErrorMessage+spliteStr);
        return sb.toString();
    }
    /**
     * Same block as the one-argument version with an ErrorCode line appended last; a null code is
     * written as the text null.
     */
    private static String GetSoftWareBaseInfo(String ErrorMessage,String ErrorCode){
        StringBuilder sb=new StringBuilder();
        String ClassNameInfo=ClassName.toString();
        String callerFrame=Thread.currentThread().getStackTrace().length>5 ? Thread.currentThread().getStackTrace()[5].toString() : "";
        sb.append("ModelName:"+ModelName.toString()+spliteStr);
        sb.append("ClassName:"+ClassNameInfo+spliteStr);
        sb.append("FunctionName:"+callerFrame+spliteStr);
        sb.append("Message:"+ErrorMessage+spliteStr);
        sb.append("ErrorCode:"+ErrorCode+spliteStr);
        return sb.toString();
    }
    /**
     * 获取手机信息
     * @return
     */
    private static String getDevicesInfo(){
        //获取手机设备信息
        String Log="";
        // Any exception, such as the package lookup failing, skips the assignment to Log, so the
        // whole header, Build lines included, comes back empty.
        try {
            StringBuilder sb=new StringBuilder();
            sb.append("Brand:"+ Build.BRAND);
            sb.append("\nModel:"+ Build.MODEL);
            sb.append("\nManufacturer:"+ Build.MANUFACTURER);
            sb.append("\nAndroidOS:"+ Build.VERSION.RELEASE);
            //获取手机内存信息
            if(mContext!=null){
                sb.append("\nMemoryInfo:"+ getMemoryInfo(mContext));
                // Looks up a fixed package name rather than mContext's own; getPackageInfo throws
                // when no package with that name is installed.
                PackageInfo pi = mContext.getPackageManager().getPackageInfo("com.sydara.colorexpert3.activity", 0);
                sb.append("\nSoftVersion:"+  pi.versionName+spliteStr);
            }
            Log=sb.toString();
        }catch (Exception ex){
        }
        return Log;
    }

    /**
     * 错误日志
     * @param message 错误消息
     * @param level 日志等级
     */
    public static void Write(String message, CategoryLog level){
        instanceLock.lock();
        try{
            String createDateTime = LanguageLocal.ConvertDateTimeToShortStringWithEn(new Date());
            String Timestamp = "Timestamp:" + createDateTime;
            // A null level throws here and, like any other failure, drops the entry.
            String logLevel = level.name();
            File fileLog;
            StringBuilder sb = new StringBuilder();
            String tmpName=getLogName();
            if(isExistLog(tmpName)){
                fileLog=getLogFile(tmpName);
            }
            else{
                fileLog = new File(logPath + "/" + tmpName);
                String devicesInfo= getDevicesInfo();
                sb.append(devicesInfo+spliteStr);
            }
            sb.append(" "+spliteStr);
            sb.append(Timestamp+spliteStr);
            sb.append("LogLevel:"+ logLevel +spliteStr);

            sb.append(GetSoftWareBaseInfo(message));
            writeLogtoFile(fileLog,sb.toString());
        }catch (Exception ex){
        }finally {
            instanceLock.unlock();
        }

    }
    /**
     * 错误日志
     * @param ex 错误信息
     * @param level 日志等级
     */
    public static void Write(Exception ex, CategoryLog level){
        instanceLock.lock();
        try{
            String createDateTime = LanguageLocal.ConvertDateTimeToShortStringWithEn(new Date());
            String Timestamp = "Timestamp:" + createDateTime;
            String logLevel = level.name();
            File fileLog;
            StringBuilder sb = new StringBuilder();
            String tmpName=getLogName();
            if(isExistLog(tmpName)){
                fileLog=getLogFile(tmpName);
            }
            else{
                fileLog = new File(logPath + "/" + tmpName);
                String devicesInfo= getDevicesInfo();
                sb.append(devicesInfo+spliteStr);
            }
            sb.append(" "+spliteStr);
            sb.append(Timestamp+spliteStr);
            sb.append("LogLevel:"+ logLevel +spliteStr);

            // Throwable.printStackTrace already prints the Caused by chain.
            if(ex!=null){
                // printStackTrace writes the exception class, message and frames, and the whole
                // trace becomes the Message field.
                Writer writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                // Closing flushes the PrintWriter into the StringWriter before toString reads it.
                printWriter.close();
                String errorMessage = writer.toString();
                sb.append(GetSoftWareBaseInfo(errorMessage));
            }else{
                // A null exception still produces an entry, with a placeholder message.
                sb.append(GetSoftWareBaseInfo("ex is null"));
            }

            writeLogtoFile(fileLog,sb.toString());
        }catch (Exception exce){
        }finally {
            instanceLock.unlock();
        }

    }
    /**
     * 错误日志
     * @param ex 错误信息
     * @param level 日志等级
     * @param ErrorCode 错误编码 key
     */
    public static void Write(Exception ex, CategoryLog level, String ErrorCode){
        instanceLock.lock();
        try{
            String createDateTime = LanguageLocal.ConvertDateTimeToShortStringWithEn(new Date());
            String Timestamp = "Timestamp:" + createDateTime;
            String logLevel = level.name();
            File fileLog;
            StringBuilder sb = new StringBuilder();
            String tmpName=getLogName();
            if(isExistLog(tmpName)){
                fileLog=getLogFile(tmpName);
            }
            else{
                fileLog = new File(logPath + "/" + tmpName);
                String devicesInfo= getDevicesInfo();
                sb.append(devicesInfo+spliteStr);
            }
            sb.append(" "+spliteStr);
            sb.append(Timestamp+spliteStr);
            sb.append("LogLevel:"+ logLevel +spliteStr);

            if(ex!=null){
                Writer writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                printWriter.close();
                String errorMessage = writer.toString();
                // The error code goes into the same context block, after the stack trace message.
                sb.append(GetSoftWareBaseInfo(errorMessage,ErrorCode));
            }else{
                sb.append(GetSoftWareBaseInfo("ex is null",ErrorCode));
            }

            writeLogtoFile(fileLog,sb.toString());
        }catch (Exception exce){
        }finally {
            instanceLock.unlock();
        }

    }
    /**
     * Opens in append mode and writes a BOM only when the file is still empty, so it appears once
     * at the start. An IOException propagates to the caller's catch.
     */
    private static void writeLogtoFile(File logFile, String logLine) throws IOException {
        // mode = 追加
        BufferedWriter output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF_8"), 1024);
        try {
            char bom = '\ufeff';
            // length() is read after the stream is open; append mode creates a missing file with
            // length 0, so a new day's file gets the BOM and a non-empty one does not.
            if (logFile.length() == 0) {
                output.write(bom);
            }
            output.write(logLine);
        } finally {
            // Closing flushes the 1024-char buffer; the finally makes sure that happens even if a
            // write throws.
            output.close();
        }
    }

    /**
     * Builds a name of the form yyyy.MM.dd(name).log, where name falls back to AutoPain when
     * SoftWareName is null or empty, so setting SoftWareName to Mixer gives yyyy.MM.dd(Mixer).log.
     */
    private static String getLogName(){
        String name="AutoPain";
        if(SoftWareName==null||SoftWareName.equals("")){}
        else{
            name=SoftWareName;
        }
        return DataTypeConvert.dateToString(new Date(),"yyyy.MM.dd")+"("+name+")"+".log";
    }


    /**
     * Returns the file in logPath whose name matches exactly, or null; Write calls it only after
     * isExistLog returned true under the same lock.
     */
    private  static File  getLogFile(String logName){

        File file = new File(logPath);
        // If logPath is a plain file or missing, delete removes any such file and mkdirs creates
        // the folder tree; if mkdirs fails, the isDirectory check below skips the scan.
        if (!file.isDirectory()) {
            file.delete();
            file.mkdirs();
        }
        if(file.isDirectory()){
        File[] childFileList = file.listFiles();
        if (childFileList != null) {

            for (int i = 0; i < childFileList.length; i++) {
                if (childFileList[i].getName().equals(logName)) {
                    return   childFileList[i];
                }
            }
        }
        }
        return  null;
    }
    /**
     * Same directory setup and scan as getLogFile but returns a flag; it runs first in every
     * Write, so it is the one that creates the log folder.
     */
    private static boolean isExistLog(String logName){

        File file = new File(logPath);
        if (!file.isDirectory()) {
            file.delete();
            file.mkdirs();
        }
        if(file.isDirectory()){
            File[] childFileList = file.listFiles();
            if (childFileList != null) {

                for (int i = 0; i < childFileList.length; i++) {
                    if (childFileList[i].getName().equals(logName)) {
                        return true;
                    }
                }
            }
        }
        return  false;
    }

    /**
     * 获取手机内存ram
     * @param context
     * @return
     */
    private static String getMemoryInfo(Context context) {
        // Reports availMem, the memory currently available, not the device total; any failure
        // yields an empty string.
        try{
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return formetFileSize( memoryInfo.availMem);
        }catch (Exception ex){
        }return "";
    }

    /**
     * Scales by powers of 1024 with two decimals: 1536 gives 1.50K and 3221225472 gives 3.00G. The
     * # pattern drops a leading zero, so 0 gives .00B.
     */
    private static String formetFileSize(long DataSize){
        DecimalFormat df = new DecimalFormat("#.00");
        String ResultSize;
        if (DataSize < 1024){
            ResultSize = df.format((double) DataSize) + "B";
        } else if (DataSize < 1048576){
            ResultSize = df.format((double) DataSize / 1024) + "K";
        } else if (DataSize < 1073741824){
            ResultSize = df.format((double) DataSize / 1048576) + "M";
        } else{
            ResultSize = df.format((double) DataSize / 1073741824) + "G";
        }
        return ResultSize;
    }
}
