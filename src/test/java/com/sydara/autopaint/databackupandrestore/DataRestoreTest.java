package com.sydara.autopaint.databackupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.model.RestorePoint;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRestoreTest {

    @Test
    public void restorePointOfThisVersionBringsBackTheUserData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File config = new File(context.getDir("userdata", Context.MODE_PRIVATE), "config/Network.xml");
        config.getParentFile().mkdirs();
        FileIO.WriteAllText(config, "before");

        assertTrue(new DataBackup(context).CreateRestorePoint("test", 3));
        FileIO.WriteAllText(config, "after");

        DataRestore dataRestore = new DataRestore(context);
        List<RestorePoint> points = dataRestore.GetAllRestorePoints();
        assertEquals(1, points.size());
        assertEquals("3.0.12.75322", points.get(0).Version);
        assertTrue(dataRestore.RestoreRestorePoint(points.get(0)));
        assertEquals("before", FileIO.ReadAllText(config));
    }
}
