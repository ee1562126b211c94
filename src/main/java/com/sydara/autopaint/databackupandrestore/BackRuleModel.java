/*
 * Restore rule for one backup version: the mode, which package paths to restore, and whether
 * databases return.
 */
package com.sydara.autopaint.databackupandrestore;

import java.util.List;

class BackRuleModel {
    public String CompatibilityVersion;
    public RestoreMode RestoreMode;
    public List<String> RestoreDataPaths;
    public List<String> RestoreSystemPaths;
    public boolean DatabaseRestore;
}
