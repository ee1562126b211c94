/*
 * Keeps the list passed to the constructor and returns that same list object from
 * getSyncDataFiles, so later changes to the list show through.
 */
package com.sydara.autopaint.eventargs;

import java.io.File;
import java.util.List;

public class SyncAllDataCompleteEventArgs {
    private List<File> SyncDataFiles;

    public List<File> getSyncDataFiles() {
        return this.SyncDataFiles;
    }

    public SyncAllDataCompleteEventArgs(final List<File> files) {
        this.SyncDataFiles = files;
    }
}
