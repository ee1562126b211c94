/*
 * Wraps the File given to the constructor; getPushDataFile returns that same reference, unchecked
 * for null.
 */
package com.sydara.autopaint.eventargs;

import java.io.File;

public class PushDataCompleteEventArgs {
    private File PushDataFile;

    public File getPushDataFile() {
        return this.PushDataFile;
    }

    public PushDataCompleteEventArgs(final File file) {
        this.PushDataFile = file;
    }
}
