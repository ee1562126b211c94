/*
 * Keeps one process-wide map from module name to an ordered list of label entries, read through
 * SettingUtility from the "LabelComparison" XML at config/LabelLink.xml. Instance creates the
 * single object under a lock and loads it at once; the lookup methods then work on the in-memory
 * map. SaveLabels acts only after setReadOnly(false). It replaces one module's list, raises the
 * update counter and writes the whole document under the app's "userdata" directory. If the write
 * fails it rolls the map back. delLabel removes a label name from the given modules, reloads the
 * settings and deletes the matching .lbl files under userdata/label.
 */
package com.sydara.autopaint.phone.print;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

public class LabelSetting {
    /**
     * Set once by Instance and then shared by every caller.
     */
    private static volatile LabelSetting settingLabel = null;
    private static Lock instanceLock = new ReentrantLock();

    private static String labelComparisonRootName = "LabelComparison";
    private static String versionAttribute = "Version";
    private static String updateAttribute = "Update";
    private static String ModuleName = "Module";
    private static String nameAttribute = "Name";
    private static String LabelName = "Label";

    /**
     * Keyed by each Module element's Name attribute, with labels kept in document order. Hashtable
     * rejects null keys, so a lookup or load with a null module name throws.
     */
    private Hashtable<String, List<LabelSettingModel>> labelDict = null;
    /**
     * While true, SaveLabels changes nothing and returns false.
     */
    private boolean isReadOnly = true;
    private String version = "1.0.0.0";
    /**
     * Written as the root "Update" attribute. It goes up by one for each successful save and is
     * restored if the write fails.
     */
    private int update = 0;
    private Context context;
    private String configPathAndName;

    /**
     * mIsSelected is true for entries loaded from XML and false for entries built from a name
     * list. It is never written back to the file.
     */
    public class LabelSettingModel {
        public String mLabelName;
        public boolean mIsDefault;
        public boolean mIsSelected;
    }

    /**
     * Loads at once, so the first Instance call does the file read. The context kept is the one
     * from that first call.
     */
    private LabelSetting(Context mcontext) {
        context = mcontext;
        configPathAndName = "config/" + "LabelLink.xml";
        Load();
    }

    public boolean IsReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        if (isReadOnly != readOnly) {
            isReadOnly = readOnly;
        }
    }

    public String getVersion() {
        return version;
    }

    public int getUpdate() {
        return update;
    }

    /**
     * Takes the lock on every call. A context passed after the first call is ignored.
     */
    public static LabelSetting Instance(Context mcontext) {
        instanceLock.lock();
        try {
            if (settingLabel == null) {
                settingLabel = new LabelSetting(mcontext);
            }
        } finally {
            instanceLock.unlock();
        }
        return settingLabel;
    }

    /**
     * Returns a new list of names, so callers such as delLabel can edit it without touching the
     * map. An unknown module gives an empty list.
     */
    public List<String> GetLabels(String module) {
        List<String> ls = new ArrayList<String>();
        if (labelDict.containsKey(module)) {
            List<LabelSettingModel> labelSettingModels = labelDict.get(module);
            for (LabelSettingModel labelSettingModel : labelSettingModels) {
                ls.add(labelSettingModel.mLabelName);
            }
        }
        return ls;
    }

    /**
     * The list is new but the entries are the same objects held in the map, so changing their
     * flags changes the settings in memory.
     */
    public List<LabelSettingModel> getLabels(String module) {
        List<LabelSettingModel> ls = new ArrayList<LabelSettingModel>();
        if (labelDict.containsKey(module)) {
            List<LabelSettingModel> labelSettingModels = labelDict.get(module);
            ls.addAll(labelSettingModels);
        }
        return ls;
    }

    /**
     * A single entry is returned whatever its flag. Otherwise the last entry marked default wins:
     * for A(N), B(Y), C(Y) the result is "C". An unknown module, an empty list or no flagged entry
     * gives null.
     */
    public String GetDefaultLabels(String module) {
        String str = null;
        if (labelDict.containsKey(module)) {
            List<LabelSettingModel> labelSettingModels = labelDict.get(module);
            if (labelSettingModels != null && labelSettingModels.size() == 1) {
                return labelDict.get(module).get(0).mLabelName;
            } else {
                List<LabelSettingModel> labelSettingModels1 = labelDict.get(module);
                for (LabelSettingModel labelSettingModel : labelSettingModels1) {
                    if (labelSettingModel.mIsDefault) {
                        str = labelSettingModel.mLabelName;
                    }
                }
            }
        }
        return str;
    }

    /**
     * Returns true on failure, not on success. The default passed to the save is read from the map
     * before the save. If the deleted label was the default, no remaining entry is flagged until a
     * reload promotes a sole survivor.
     */
    public boolean delLabel(List<String> modules, List<String> labelModels, String labelName) {
        boolean failed = false;
        try {
            for (String moduleName : modules) {
            final List<String> strLabel = GetLabels(moduleName);
            if (strLabel.contains(labelName)) {
                // List.remove(Object) drops only the first match, so a duplicate name stays in the
                // saved list.
                strLabel.remove(labelName);
                    // 删除动作都普通用户权限操作，关闭只读属性，操作完毕之后在打开
                    updateLabelConfig(moduleName, strLabel, GetDefaultLabels(moduleName));
                }
            }
            // Rereads the settings so the map matches what was just written.
            Load();
            String path1 = context.getDir("userdata", 0).getAbsolutePath() + "/label";
            File labelDirectory = new File(path1);

            delLabelFile(labelDirectory, labelName);
        } catch (Exception ex) {
            failed = true;
        }
        return failed;
    }

    private void updateLabelConfig(String moduleName, final List<String> strLabel, String labelModels) throws Exception {
        setReadOnly(false);
        SaveLabels(moduleName, strLabel, labelModels);
    }

    /**
     * Scratch list shared across the recursion. A nested call deletes and clears the files its
     * caller had gathered so far, yet each match is still deleted once.
     */
    List<File> labelFiles = new ArrayList<>();

    /**
     * Walks the directory tree and deletes every file named name + ".lbl" at any depth. Each
     * subdirectory of a folder whose own name equals name is deleted whole. For label "X", every
     * folder inside a directory called X goes, but other plain files in X stay.
     */
    private void delLabelFile(File paramFile, String name) {
        // 遍历该目录下的文件对象
        File[] files = paramFile.listFiles();
        // listFiles gives null for a missing path or a plain file, so such a path deletes nothing.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // 判断子目录是否存在子目录,如果是文件则删除
            if (f.isDirectory()) {
                if (paramFile.getName().equals(name)) {
                    deleteAllFile(f);
                } else {
                    delLabelFile(f, name);
                }
            } else {
                if (f.getName().equals(name + ".lbl")) {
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
     * Deletes depth-first, children before their folder, because File.delete removes only empty
     * directories. Failed deletions are ignored.
     */
    public void deleteAllFile(File file) {
        if (!file.exists()) {
            return;
        } else {
            if (file.isFile()) {
                // 判断为file文件，直接删除
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                // 取得文件夹中的内容
                File[] fileArray = file.listFiles();
                // 遍历循环删除文件夹中的内容
                for (int i = 0; i < fileArray.length; i++) {
                    // 调用自方法中进行递归删除文件夹内容
                    deleteAllFile(fileArray[i]);
                }
            }
            // 文件夹为空会删除文件夹
            file.delete();
        }
    }

    /**
     * Returns true only when a changed list was written. It returns false when read-only, when
     * nothing changed or when the write fails. Null and empty names are dropped, and entries equal
     * to defaultLabel are flagged default.
     */
    public boolean SaveLabels(String module, List<String> labels, String defaultLabel) throws Exception {
        try {
            List<LabelSettingModel> labelSettingModels = GetLabels(labels, defaultLabel);

            boolean result = false;
            if (!isReadOnly) {
                if (HasModify(module, labelSettingModels)) {
                    List<LabelSettingModel> tempModels = null;
                    if (labelDict.containsKey(module)) {
                        tempModels = labelDict.get(module);
                    }
                    // The previous list is held in tempModels so a failed write can restore it.
                    labelDict.remove(module);
                    List<LabelSettingModel> items = new ArrayList<LabelSettingModel>();
                    for (LabelSettingModel item : labelSettingModels) {
                        items.add(item);
                    }
                    labelDict.put(module, items);

                    // Raised before WriteSeting so the written document already carries the new
                    // count.
                    update++;

                    Document doc = WriteSeting();
                    try {
                        // Writes to userdata/config/LabelLink.xml. An error such as a missing
                        // config folder is logged here and leads to the rollback below.
                        FileWriter fileWriter = new FileWriter(new File(context.getDir("userdata", 0).getAbsolutePath() + "/" + configPathAndName));
                        XMLWriter writer = new XMLWriter(fileWriter);
                        try {
                            writer.write(doc);
                        } finally {
                            writer.close();
                        }
                        result = true;
                    } catch (Exception ex) {
                        SettingUtility.WriteLog("LableSetting", "SaveLables", ex);
                    }
                    // The rollback puts back the old list, or removes a module that did not exist
                    // before, and undoes the counter change.
                    if (!result) {
                        labelDict.remove(module);
                        if (tempModels != null) {
                            labelDict.put(module, tempModels);
                        }
                        update--;
                    }

                    // Read-only is restored only on this path, after a changed list. A call that
                    // finds no change leaves writing enabled.
                    isReadOnly = true;
                }
            }


            return result;
        } catch (Exception ex) {
            // Any other exception also restores read-only and is rethrown to the caller.
            isReadOnly = true;
            throw ex;
        }
    }

    /**
     * When no document is available, an empty root built from the current version and counter is
     * used instead, so the map starts empty. Nothing is written back here.
     */
    private void Load() {
        Document doc = SettingUtility.LoadXDocument(context, configPathAndName);
        if (doc == null) {
            Element newEle = DocumentHelper.createElement(labelComparisonRootName);
            newEle.addAttribute(versionAttribute, version);
            newEle.addAttribute(updateAttribute, String.valueOf(update));
            doc = DocumentHelper.createDocument(newEle);
        }

        ReadSetting(doc);
    }

    private void ReadSetting(Document doc) {
        if (labelDict != null) {
            labelDict.clear();
        }
        labelDict = new Hashtable<String, List<LabelSettingModel>>();

        Element root = doc.getRootElement();
        version = root.attributeValue(versionAttribute);
        // Throws if the Update attribute is missing or not an integer. A missing Version leaves
        // version null.
        update = Integer.parseInt(root.attributeValue(updateAttribute));
        List<Element> items = root.elements(ModuleName);
        for (Element item : items) {
            List<LabelSettingModel> labels = new ArrayList<LabelSettingModel>();
            List<Element> labelNodes = item.elements(LabelName);
            for (Element item1 : labelNodes) {
                LabelSettingModel label = new LabelSettingModel();
                label.mIsDefault = false;
                label.mIsSelected = true;
                if (item1.attributeValue("IsDefault") != null) {
                    // Only an exact "Y" marks a default; "y" or "Yes" count as false.
                    label.mIsDefault = item1.attributeValue("IsDefault").equals("Y");
                }

                label.mLabelName = item1.getTextTrim();
                labels.add(label);
            }
            // A module with a single label always treats it as the default, whatever its attribute
            // says.
            if (labels.size() == 1) {
                labels.get(0).mIsDefault = true;
            }
            // A repeated module Name replaces the earlier module's list.
            labelDict.put(item.attributeValue(nameAttribute), labels);
        }
    }

    /**
     * Modules are written in Hashtable iteration order, not their original order. Labels keep
     * their list order with IsDefault as "Y" or "N".
     */
    private Document WriteSeting() {
        Element newEle = DocumentHelper.createElement(labelComparisonRootName);
        newEle.addAttribute(versionAttribute, version);
        newEle.addAttribute(updateAttribute, String.valueOf(update));

        Iterator<String> result = labelDict.keySet().iterator();
        while (result.hasNext()) {
            String key = result.next();
            Element module = DocumentHelper.createElement(ModuleName);
            module.addAttribute(nameAttribute, key);
            List<LabelSettingModel> labels = labelDict.get(key);
            for (LabelSettingModel label : labels) {
                Element lab = DocumentHelper.createElement(LabelName);
                lab.addAttribute("IsDefault", label.mIsDefault ? "Y" : "N");
                lab.setText(label.mLabelName);
                module.add(lab);
            }
            newEle.add(module);
        }

        return DocumentHelper.createDocument(newEle);
    }


    /**
     * Every entry equal to defaultLabel is flagged, so duplicates are all flagged. A null default
     * flags none.
     */
    private List<LabelSettingModel> GetLabels(List<String> labels, final String defaultLabel) {
        List<LabelSettingModel> labelSettingModels = new ArrayList<LabelSettingModel>();
        for (String label : labels) {
            if (label == null || label.equals("")) {
                continue;
            }
            LabelSettingModel labelSettingModel = new LabelSettingModel();
            labelSettingModel.mIsDefault = false;
            labelSettingModel.mIsSelected = false;
            labelSettingModel.mLabelName = label;
            if (defaultLabel != null) {
                if (label.equals(defaultLabel)) {
                    labelSettingModel.mIsDefault = true;
                }
            }
            labelSettingModels.add(labelSettingModel);
        }
        return labelSettingModels;
    }


    /**
     * A module not yet in the map always counts as changed. Because entries are compared position
     * by position, reordering [A, B] to [B, A] also counts as a change.
     */
    private boolean HasModify(String module, List<LabelSettingModel> labelSettingModels) {
        if (!labelDict.containsKey(module)) {
            return true;
        } else {
            List<LabelSettingModel> labelSettingModels1 = labelDict.get(module);
            if (labelSettingModels.size() != labelSettingModels1.size()) {
                return true;
            }
            for (int i = 0; i < labelSettingModels1.size(); i++) {
                // Items are compared in order by label name and default flag.
                LabelSettingModel item = labelSettingModels1.get(i);
                LabelSettingModel other = labelSettingModels.get(i);
                if (other.mIsDefault != item.mIsDefault || !other.mLabelName.equals(item.mLabelName)) {
                    return true;
                }
            }

        }
        return false;
    }
}
