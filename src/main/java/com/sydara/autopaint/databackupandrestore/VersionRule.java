/*
 * Decides how much of a backup may be restored. It compares the backup's version with a version
 * string fixed in this code, and when they differ it looks for a matching rule in a given XML
 * element. GetDataBackRuleModel passes straight to GetBackModel, which settles the simple cases,
 * and GetBackRule reads the matching rule into a BackRuleModel. Each path returns a model, with
 * RestoreNull as the default.
 */
package com.sydara.autopaint.databackupandrestore;

import com.sydara.autopaint.common.CommonUtility;
import com.sydara.autopaint.common.MyLinq;
import com.sydara.autopaint.common.Version;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

import propel.core.functional.Predicates;

class VersionRule {

    public static BackRuleModel GetDataBackRuleModel(final Element curVersion, final String restoreVersion) {
        return GetBackModel(curVersion, restoreVersion);
    }

    /**
     * True only when restoreVersion compares equal to the fixed version string.
     */
    public static boolean CompareVersion(final String restoreVersion) {
        Version appVersion = new Version("3.0.12.75322");
        Version restoreVersionObj = new Version(restoreVersion);
        return appVersion.compareTo(restoreVersionObj) == 0;
    }

    /**
     * Checks run in order: an empty version gives RestoreNull, and an exact match gives RestoreAll
     * without needing root. Otherwise a null root gives RestoreNull, and a root whose curVersion
     * differs from the fixed version also gives RestoreNull.
     */
    private static BackRuleModel GetBackModel(final Element root, final String buVersion) {
        BackRuleModel bm = new BackRuleModel();
        if (CommonUtility.IsNullOrEmpty(buVersion)) {
            bm.RestoreMode = RestoreMode.RestoreNull;
            return bm;
        }
        Version nowVersion = new Version("3.0.12.75322");
        if (nowVersion.compareTo(new Version(buVersion)) == 0) {
            bm.RestoreMode = RestoreMode.RestoreAll;
            return bm;
        }
        if (root == null) {
            bm.RestoreMode = RestoreMode.RestoreNull;
            return bm;
        }
        if (new Version(root.attributeValue("curVersion")).compareTo(nowVersion) != 0) {
            bm.RestoreMode = RestoreMode.RestoreNull;
            return bm;
        }
        return GetBackRule(root, buVersion);
    }

    /**
     * Takes the first rule whose version equals buVersion. Example: version="2.9" isAll="0"
     * dbRestore="1" with a paths type="data" child holding two path names gives RestorePart,
     * DatabaseRestore true and those two names. Any exception is swallowed, so the model keeps
     * whatever was set before the failure.
     */
    private static BackRuleModel GetBackRule(final Element root, final String buVersion) {
        BackRuleModel bm = new BackRuleModel();
        bm.RestoreMode = RestoreMode.RestoreNull;
        try {
            final Version buVersionObj = new Version(buVersion);
            Element rule = MyLinq.First(root.elements("rule"), new Predicates.Predicate1<Element>() {
                @Override
                public boolean evaluate(Element e) {
                    return buVersionObj.compareTo(new Version(e.attributeValue("version"))) == 0;
                }
            });
            if (rule == null) {
                return bm;
            }
            bm.CompatibilityVersion = buVersion;
            bm.RestoreMode = rule.attributeValue("isAll").equals("1") ? RestoreMode.RestoreAll : RestoreMode.RestorePart;
            bm.DatabaseRestore = rule.attributeValue("dbRestore").equals("1") ? true : false;
            // A full restore needs no path list, so RestoreDataPaths is left unset here.
            if (bm.RestoreMode == RestoreMode.RestoreAll) {
                return bm;
            }
            Element ruleElement = MyLinq.First(rule.elements("paths"), new Predicates.Predicate1<Element>() {
                @Override
                public boolean evaluate(Element e) {
                    return e.attributeValue("type").equals("data");
                }
            });
            if (ruleElement != null) {
                bm.RestoreDataPaths = new ArrayList<String>();
                List<Element> dataElements = ruleElement.elements("path");
                for (Element data : dataElements) {
                    bm.RestoreDataPaths.add(data.attributeValue("name"));
                }
            } else {
                bm.RestoreDataPaths = new ArrayList<String>();
            }
        } catch (Exception ex) {

        }
        return bm;
    }
}
