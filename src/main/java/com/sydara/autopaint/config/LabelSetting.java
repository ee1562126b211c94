/*
 * Keeps an in-memory table that maps each variety to its ordered label list, read from the
 * LabelLink.xml settings document when the shared instance is built. GetLabels, getLabels and
 * GetDefaultLabels answer from that table. A write first needs the read-only flag cleared.
 * SaveLabels then swaps in the new list, bumps the update counter and writes the whole table to
 * the app's private userdata directory, restoring the old state if writing fails. delLabel drives
 * one label's removal across several varieties, reloads, and deletes that label's folders and .lbl
 * files on disk.
 */
package com.sydara.autopaint.config;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

public class LabelSetting {
    /**
     * Single shared instance, created lazily in Instance while instanceLock is held.
     */
    private static volatile LabelSetting settingLabel;
    private static Lock instanceLock = new ReentrantLock();
    private static String labelComparisonRootName = "LabelComparison";
    private static String versionAttribute = "Version";
    private static String updateAttribute = "Update";
    private static String ModuleName = "Module";
    private static String nameAttribute = "Name";
    private static String LabelName = "Label";

    /**
     * Keyed by the Module Name attribute, with each value holding labels in document order.
     * ReadSetting rebuilds it, and SaveLabels replaces one variety's entry.
     */
    private Hashtable<String, List<LabelSettingModel>> labelDict = null;
    /**
     * Write gate: SaveLabels writes only when this is false, and sets it back to true after each
     * attempted write.
     */
    private boolean isReadOnly = true;
    private String version = "1.0.0.0";
    /**
     * Stored in the Update attribute. Incremented for each save attempt and decremented again if
     * the write fails.
     */
    private int update = 0;
    private Context context = null;
    private String configPathAndName = null;
    /**
     * Scratch list that delLabelFile fills with .lbl files before deleting them; it is emptied at
     * the end of each call.
     */
    List<File> labelFiles = new ArrayList<>();

    /**
     * One label entry. mIsSelected is true for entries read from the file and false for entries
     * built from a caller's name list; it is never written to XML.
     */
    public class LabelSettingModel {
        public String mLabelName;
        public boolean mIsDefault;
        public boolean mIsSelected;
    }

    private LabelSetting(Context context) {
        this.context = context;
        configPathAndName = "config/LabelLink.xml";
        Load();
    }

    public boolean IsReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        if (isReadOnly != readOnly) isReadOnly = readOnly;
    }

    public String getVersion() {
        return version;
    }

    public int getUpdate() {
        return update;
    }

    /**
     * The lock makes concurrent first calls build only one instance. The context from the first
     * call is kept and later contexts are ignored.
     */
    public static LabelSetting Instance(Context context) {
        instanceLock.lock();
        try {
            if (settingLabel == null)
                settingLabel = new LabelSetting(context);
        } finally {
            instanceLock.unlock();
        }
        return settingLabel;
    }

    /**
     * Builds a new list of names, so callers may modify it (delLabel does) without touching
     * labelDict. An unknown variety yields an empty list.
     */
    public List<String> GetLabels(String variety) {
        List<String> labels = new ArrayList<String>();
        if (labelDict.containsKey(variety)) {
            for (LabelSettingModel m : labelDict.get(variety)) {
                labels.add(m.mLabelName);
            }
        }
        return labels;
    }

    /**
     * Copies the list but shares the model objects, so changing a returned model's fields changes
     * the stored entry.
     */
    public List<LabelSettingModel> getLabels(String variety) {
        List<LabelSettingModel> labels = new ArrayList<LabelSettingModel>();
        if (labelDict.containsKey(variety)) {
            labels.addAll(labelDict.get(variety));
        }
        return labels;
    }

    /**
     * A variety with exactly one label returns that label whatever its flag. Otherwise the last
     * entry flagged default wins, and null is returned when none is flagged or the variety is
     * unknown. Example: [A, B(default), C(default)] gives C.
     */
    public String GetDefaultLabels(String variety) {
        String defaultLabel = null;
        if (labelDict.containsKey(variety)) {
            List<LabelSettingModel> getLabel = labelDict.get(variety);
            if (getLabel != null && getLabel.size() == 1) {
                defaultLabel = getLabel.get(0).mLabelName;
            } else {
                for (LabelSettingModel m : labelDict.get(variety)) {
                    if (m.mIsDefault) defaultLabel = m.mLabelName;
                }
            }
        }
        return defaultLabel;
    }

    /**
     * Returns true on failure and false on success. Each variety that contains name is saved
     * without it, keeping the current default; if name itself was the default, no remaining entry
     * gets flagged. Settings are then reloaded and name's files under userdata/label are removed.
     */
    public boolean delLabel(List<String> vs, List<String> label, String name) {
        boolean failed = false;
        try {
            for (String s : vs) {
                List<String> list = GetLabels(s);
                if (list!=null && list.contains(name)) {
                    list.remove(name);
                    String defaultLabel = GetDefaultLabels(s);
                    // updateLabelConfig clears the read-only flag, which SaveLabels requires
                    // before it will write.
                    updateLabelConfig(s, list, defaultLabel);
                }
            }
            Load();
            String filePath = context.getDir("userdata", context.MODE_PRIVATE).getAbsolutePath() + "/label";
            File mFile = new File(filePath);
            delLabelFile(mFile, name);
        } catch (Exception e) {
            failed = true;
        }
        return failed;
    }

    private void updateLabelConfig(String variety, List<String> labels, String defaultLabel) throws Exception {
        setReadOnly(false);
        SaveLabels(variety, labels, defaultLabel);
    }

    /**
     * Walks the tree recursively. A directory named exactly labelName is removed with all its
     * contents, and other directories are searched. Files named labelName.lbl are collected into
     * labelFiles and deleted once this level's loop ends. A nested call deletes and clears
     * everything collected so far, including entries its caller added before descending.
     */
    private void delLabelFile(File file, String labelName) {
        File[] mFile = file.listFiles();
        if (mFile == null) return;
        for (File f : mFile) {
            if (f.isDirectory()) {
                if (f.getName().equals(labelName)) {
                    deleteAllFile(f);
                } else {
                    delLabelFile(f, labelName);
                }
            } else {
                if (f.getName().equals(labelName + ".lbl")) {
                    labelFiles.add(f);
                }
            }
        }

        for (File f : labelFiles) {
            f.delete();
        }
        labelFiles.clear();
    }

    /**
     * Depth-first delete: children go first so the directory is empty when its own delete runs.
     */
    public void deleteAllFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteAllFile(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * Returns false without writing when read-only, or when the new list matches the stored one
     * (same size, and every stored name found with the same default flag); in that case the flag
     * is left as it was. Any exception escaping the inner block resets the flag and is rethrown.
     */
    public boolean SaveLabels(String variety, List<String> labelNames, String defaultLabel) throws Exception {
        try {
            boolean result = false;
            // Blank and null names are dropped here, and the entry equal to defaultLabel is
            // flagged default.
            List<LabelSettingModel> models = GetLabels(labelNames, defaultLabel);
            if (!isReadOnly && HasModify(variety, models)) {
                List<LabelSettingModel> oldValue = null;
                if (labelDict.containsKey(variety)) {
                    oldValue = labelDict.get(variety);
                }
                labelDict.remove(variety);
                List<LabelSettingModel> lables = new ArrayList<LabelSettingModel>();
                for (LabelSettingModel model : models) {
                    lables.add(model);
                }
                labelDict.put(variety, lables);
                ++update;
                // The whole table is serialised, not just this variety, so the written file covers
                // every variety in labelDict.
                Document doc = WriteSeting();
                try {
                    XMLWriter writer = null;
                    // An exception while opening or writing the file is logged and triggers the
                    // rollback below.
                    writer = new XMLWriter(new FileWriter(new File(context.getDir("userdata", context.MODE_PRIVATE).getAbsolutePath() + "/" + configPathAndName)));
                    try {
                        writer.write(doc);
                    } finally {
                        writer.close();
                    }
                    result = true;
                } catch (Exception e) {
                    SettingUtility.WriteLog("LableSetting", "SaveLables", e);
                }
                // Rollback restores the previous list, or leaves the variety absent if it had
                // none, and undoes the counter increment.
                if (!result) {
                    labelDict.remove(variety);
                    if (oldValue != null) labelDict.put(variety, oldValue);
                    --update;
                }
                isReadOnly = true;
            }
            return result;
        } catch (Exception e) {
            isReadOnly = true;
            throw e;
        }
    }

    /**
     * When no document is available, a root carrying the current version and update values is
     * built, so ReadSetting finds the attributes it parses and produces an empty table.
     */
    private void Load() {
        Document doc = SettingUtility.LoadXDocument(context, configPathAndName);
        if (doc == null) {
            Element rt = DocumentHelper.createElement(labelComparisonRootName);
            rt.addAttribute(versionAttribute, version);
            rt.addAttribute(updateAttribute, String.valueOf(update));
            doc = DocumentHelper.createDocument(rt);
        }
        ReadSetting(doc);
    }

    /**
     * The root must carry a numeric Update attribute, or parseInt throws. Each Module becomes one
     * entry keyed by its Name, and a repeated Name overwrites the earlier entry. Hashtable rejects
     * a null key, so every Module needs a Name.
     */
    private void ReadSetting(Document doc) {
        if (labelDict != null) labelDict.clear();
        labelDict = new Hashtable<String, List<LabelSettingModel>>();
        Element rt = doc.getRootElement();
        version = rt.attributeValue(versionAttribute);
        update = Integer.parseInt(rt.attributeValue(updateAttribute));
        for (Element m : rt.elements(ModuleName)) {
            List<LabelSettingModel> vals = new ArrayList<LabelSettingModel>();
            for (Element l : m.elements(LabelName)) {
                LabelSettingModel model = new LabelSettingModel();
                model.mIsDefault = false;
                model.mIsSelected = true;
                // Only the exact text Y marks a default; a missing attribute or any other value
                // means not default.
                if (l.attributeValue("IsDefault") != null)
                    model.mIsDefault = l.attributeValue("IsDefault").equals("Y");
                model.mLabelName = l.getTextTrim();
                vals.add(model);
            }
            // A lone label is always the default, in line with GetDefaultLabels' single-entry
            // rule.
            if (vals.size() == 1) vals.get(0).mIsDefault = true;
            labelDict.put(m.attributeValue(nameAttribute), vals);
        }
    }

    /**
     * Hashtable key order is unspecified, so Module order in the output can differ from the order
     * read. IsDefault is always written as Y or N.
     */
    private Document WriteSeting() {
        Element rt = DocumentHelper.createElement(labelComparisonRootName);
        rt.addAttribute(versionAttribute, version);
        rt.addAttribute(updateAttribute, String.valueOf(update));
        for (String key : labelDict.keySet()) {
            Element m = DocumentHelper.createElement(ModuleName);
            m.addAttribute(nameAttribute, key);
            for (LabelSettingModel v : labelDict.get(key)) {
                Element l = DocumentHelper.createElement(LabelName);
                l.addAttribute("IsDefault", v.mIsDefault ? "Y" : "N");
                l.setText(v.mLabelName);
                m.add(l);
            }
            rt.add(m);
        }
        return DocumentHelper.createDocument(rt);
    }

    private List<LabelSettingModel> GetLabels(List<String> vals, String defaultLabel) {
        List<LabelSettingModel> models = new ArrayList<LabelSettingModel>();
        for (String s : vals) {
            if (s == null || s.equals("")) continue;
            LabelSettingModel model = new LabelSettingModel();
            model.mIsDefault = false;
            model.mIsSelected = false;
            model.mLabelName = s;
            if (defaultLabel != null && s.equals(defaultLabel)) {
                model.mIsDefault = true;
            }
            models.add(model);
        }
        return models;
    }

    /**
     * Change test used by SaveLabels; only stored entries are looked up in the new list. Example:
     * stored [A(default), B] and new [A, B(default)] have the same size, but stored A has no entry
     * with the same name and flag, so the result is true.
     */
    private boolean HasModify(String variety, List<LabelSettingModel> models) {
        if (!labelDict.containsKey(variety)) return true;
        if (models.size() != labelDict.get(variety).size()) return true;
        for (LabelSettingModel m : labelDict.get(variety)) {
            if (!containsLabel(models, m)) return true;
        }
        return false;
    }

    private boolean containsLabel(List<LabelSettingModel> models, LabelSettingModel m) {
        for (LabelSettingModel x : models) {
            // A match needs both the same name and the same default flag.
            if (x.mIsDefault == m.mIsDefault && m.mLabelName.equals(x.mLabelName)) return true;
        }
        return false;
    }
}
