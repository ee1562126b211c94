/*
 * Reads the enabled log level names from the LogConfig.xml settings document once, when the shared
 * instance is first created, and turns them into CategoryLog values on request. Instance builds
 * the single object under a lock. The constructor calls Load, which falls back to an empty root
 * when no document is available, and ReadSetting fills logLevelsList. getLogLevels then maps each
 * stored name to its enum constant.
 */
package com.sydara.autopaint.config;

import android.content.Context;

import com.sydara.autopaint.common.CategoryLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class LogSetting {
    private static volatile LogSetting logSetting;
    private static Lock instanceLock = new ReentrantLock();
    private static String rootName = "LogConfig";
    private static String LogLevelsName = "LogLevels";
    private static String LevelName = "Level";

    /**
     * Level names in document order. ReadSetting replaces the list as a whole and sets it to a new
     * list first, so it is non-null once construction finishes.
     */
    private List<LogSettingModel> logLevelsList = null;
    private boolean isReadOnly = true;
    private Context context = null;
    private String configPathAndName = null;

    public class LogSettingModel {
        public String mLogLevel;
    }

    private LogSetting(Context context) {
        this.context = context;
        configPathAndName = "config/LogConfig.xml";
        Load();
    }

    public boolean IsReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        if (isReadOnly != readOnly) isReadOnly = readOnly;
    }

    /**
     * Returns the same object on every call. The context from the first call is the one kept.
     */
    public static LogSetting Instance(Context context) {
        instanceLock.lock();
        if (logSetting == null)
            logSetting = new LogSetting(context);
        instanceLock.unlock();
        return logSetting;
    }

    private void Load() {
        Document doc = SettingUtility.LoadXDocument(context, configPathAndName);
        if (doc == null) {
            Element rt = DocumentHelper.createElement(rootName);
            doc = DocumentHelper.createDocument(rt);
        }
        ReadSetting(doc);
    }

    /**
     * Matching is exact and case sensitive. Names other than Error, Debug, Warn, System and Info
     * are skipped, and a repeated name yields a repeated entry. Example: stored [Info, Trace,
     * Error] gives [Info, Error].
     */
    public List<CategoryLog> getLogLevels() {
        List<CategoryLog> categoryList = new ArrayList<>();
        for (int i = 0; i < logLevelsList.size(); i++) {
            //Log Level
            if (logLevelsList.get(i).mLogLevel.equals("Error")) {
                categoryList.add(CategoryLog.Error);

            }
            if (logLevelsList.get(i).mLogLevel.equals("Debug")) {
                categoryList.add(CategoryLog.Debug);
            }
            if (logLevelsList.get(i).mLogLevel.equals("Warn")) {
                categoryList.add(CategoryLog.Warn);
            }
            if (logLevelsList.get(i).mLogLevel.equals("System")) {
                categoryList.add(CategoryLog.System);
            }
            if (logLevelsList.get(i).mLogLevel.equals("Info")) {
                categoryList.add(CategoryLog.Info);
            }
        }
        return categoryList;
    }


    /**
     * Each LogLevels element replaces logLevelsList with its own Level entries, so only the last
     * such element counts. With no LogLevels element, the list stays empty.
     */
    private void ReadSetting(Document doc) {
        logLevelsList = new ArrayList<LogSettingModel>();
        Element rt = doc.getRootElement();
        for (Element m : rt.elements(LogLevelsName)) {
            List<LogSettingModel> vals = new ArrayList<LogSettingModel>();
            for (Element l : m.elements(LevelName)) {
                LogSettingModel model = new LogSettingModel();
                model.mLogLevel = l.getTextTrim();
                vals.add(model);
            }
            logLevelsList = vals;
        }
    }

}
