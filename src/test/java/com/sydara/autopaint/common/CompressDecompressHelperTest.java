/*
 * Packs a small user-data tree into a zip and checks that DeCompressZipFile, given an entry path,
 * unpacks only the entries under that prefix, keeping their relative paths under the target
 * folder.
 */
package com.sydara.autopaint.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressDecompressHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File pack() throws IOException {
        File userdata = folder.newFolder("userdata");
        new File(userdata, "data").mkdir();
        FileIO.WriteAllText(new File(userdata, "data/SANTINTSTANDARD.DB"), "db");
        FileIO.WriteAllText(new File(userdata, "Version.ini"), "3.0.12.75322");
        File zip = new File(folder.getRoot(), "point.crs");
        // The zip gets the folder's top-level children, the data directory and Version.ini, not
        // the userdata folder itself, so the test expects entry names starting at data/ rather
        // than userdata/.
        CompressDecompressHelper.CompressZipFile(zip, userdata.listFiles());
        return zip;
    }

    @Test
    public void entryPathUnpacksOnlyThatPart() throws IOException {
        File target = folder.newFolder("part");
        CompressDecompressHelper.DeCompressZipFile(pack(), target.getAbsolutePath(), "data/");
        assertEquals("db", FileIO.ReadAllText(new File(target, "data/SANTINTSTANDARD.DB")));
        assertFalse(new File(target, "Version.ini").exists());
    }
}
