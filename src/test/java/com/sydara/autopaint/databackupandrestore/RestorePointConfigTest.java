/*
 * Writes a restore-point list to restorepointconfig.xml under sydara/backup in external storage,
 * newest point first, then checks that RestorePointConfig reads every field back and that adding a
 * point past the allowed count keeps the newest points and deletes the dropped point's file. The
 * folder is passed to RestorePointConfig relative to external storage.
 */
package com.sydara.autopaint.databackupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.model.RestorePoint;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestorePointConfigTest {

    private File backupDir;

    @Before
    public void writeConfig() throws Exception {
        backupDir = new File(Environment.getExternalStorageDirectory(), "sydara/backup");
        backupDir.mkdirs();
        // CreateDateTime uses yyyy-MM-dd HH:mm:ss and is read in the local time zone, as the
        // GregorianCalendar comparison below requires.
        FileIO.WriteAllText(new File(backupDir, "restorepointconfig.xml"),
                "<RestorePoints>"
                + "<RestorePoint><RestorePointName>20240305070809.crs</RestorePointName><Version>3.0.12.75322</Version>"
                + "<Description>newer</Description><CreateDateTime>2024-03-05 07:08:09</CreateDateTime></RestorePoint>"
                + "<RestorePoint><RestorePointName>20240101000000.crs</RestorePointName><Version>3.0.11.0</Version>"
                + "<Description>older</Description><CreateDateTime>2024-01-01 00:00:00</CreateDateTime></RestorePoint>"
                + "</RestorePoints>");
    }

    @Test
    public void readsEveryPointWithItsVersionAndTime() {
        List<RestorePoint> points = RestorePointConfig.GetAllRestorePoint("sydara/backup");
        assertEquals(2, points.size());
        RestorePoint first = points.get(0);
        assertEquals("20240305070809.crs", first.RestorePointName);
        assertEquals("3.0.12.75322", first.Version);
        assertEquals("newer", first.Description);
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 7, 8, 9).getTime(), first.CreateDateTime);
        assertEquals("3.0.11.0", points.get(1).Version);
    }

    @Test
    public void addingBeyondTheCountDropsTheOldestPointAndItsFile() throws Exception {
        File oldest = new File(backupDir, "20240101000000.crs");
        // The oldest point's archive must exist so that its removal can be seen.
        FileIO.WriteAllText(oldest, "zip");
        RestorePoint point = new RestorePoint();
        point.RestorePointName = "20240401000000.crs";
        point.Version = "3.0.12.75322";
        point.Description = "latest";
        point.CreateDateTime = new Date();

        // With 2 points kept, the added point goes in front: the list becomes the new point and
        // the newer existing one, and the older existing point, last in the list, is dropped along
        // with its file.
        RestorePointConfig.AddRestorePoint(point, "sydara/backup", 2);

        List<RestorePoint> points = RestorePointConfig.GetAllRestorePoint("sydara/backup");
        assertEquals(2, points.size());
        assertEquals("20240401000000.crs", points.get(0).RestorePointName);
        assertEquals("20240305070809.crs", points.get(1).RestorePointName);
        assertFalse(oldest.exists());
    }
}
