/*
 * Checks how VersionRule turns a backup's version and an optional restore config into a
 * BackRuleModel. A backup of the app's own version restores everything even without a config. A
 * backup named by a rule follows that rule's isAll, dbRestore and data paths. A backup with no
 * rule, or a config whose curVersion is not the app's, restores nothing.
 */
package com.sydara.autopaint.databackupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class VersionRuleTest {

    /**
     * The tests expect this exact four-part string to count as the running app's version:
     * CompareVersion accepts it but not its three-part prefix 3.0.12.
     */
    private static final String APP_VERSION = "3.0.12.75322";

    private static Element config(String curVersion) throws Exception {
        return DocumentHelper.parseText("<RestoreConfig curVersion=\"" + curVersion + "\">"
                + "<rule version=\"3.0.11\" isAll=\"0\" dbRestore=\"1\">"
                + "<paths type=\"system\"><path name=\"config/\"/></paths>"
                + "<paths type=\"data\"><path name=\"label/\"/><path name=\"language/\"/></paths>"
                + "</rule>"
                + "<rule version=\"3.0.10\" isAll=\"1\" dbRestore=\"0\"/>"
                + "</RestoreConfig>").getRootElement();
    }

    @Test
    public void backupOfThisVersionRestoresAll() {
        assertEquals(RestoreMode.RestoreAll, VersionRule.GetDataBackRuleModel(null, APP_VERSION).RestoreMode);
        assertEquals(RestoreMode.RestoreNull, VersionRule.GetDataBackRuleModel(null, "").RestoreMode);
        assertTrue(VersionRule.CompareVersion(APP_VERSION));
        assertFalse(VersionRule.CompareVersion("3.0.12"));
    }

    @Test
    public void olderBackupFollowsItsRule() throws Exception {
        BackRuleModel part = VersionRule.GetDataBackRuleModel(config(APP_VERSION), "3.0.11.0");
        assertEquals(RestoreMode.RestorePart, part.RestoreMode);
        assertTrue(part.DatabaseRestore);
        assertEquals(Arrays.asList("label/", "language/"), part.RestoreDataPaths);

        BackRuleModel all = VersionRule.GetDataBackRuleModel(config(APP_VERSION), "3.0.10");
        assertEquals(RestoreMode.RestoreAll, all.RestoreMode);
        assertFalse(all.DatabaseRestore);
    }

    @Test
    public void backupWithoutRuleOrForeignConfigRestoresNothing() throws Exception {
        assertEquals(RestoreMode.RestoreNull, VersionRule.GetDataBackRuleModel(config(APP_VERSION), "3.0.9").RestoreMode);
        // The rules are the same, but curVersion 3.0.13 is not APP_VERSION, so the 3.0.11 backup
        // that matched a rule before now gets RestoreNull.
        assertEquals(RestoreMode.RestoreNull, VersionRule.GetDataBackRuleModel(config("3.0.13"), "3.0.11").RestoreMode);
    }
}
