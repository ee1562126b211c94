/*
 * Runs NetworkSetting under Robolectric against Network.xml in the app's private userdata/config
 * folder. Saved values must survive a fresh instance that reads the file, and a setting still
 * read-only must ignore setters, refuse to save and write nothing.
 */
package com.sydara.autopaint.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sydara.autopaint.common.FileIO;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkSettingTest {

    private Context context;
    private File configFile;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        File configDir = new File(context.getDir("userdata", Context.MODE_PRIVATE), "config");
        configDir.mkdirs();
        configFile = new File(configDir, "Network.xml");
        // Instance keeps one shared object; releasing it before and after each test makes every
        // Instance call here build a new one from the file.
        NetworkSetting.releaseInstance();
    }

    @After
    public void tearDown() {
        NetworkSetting.releaseInstance();
    }

    @Test
    public void savedValuesAreReadBack() throws Exception {
        NetworkSetting setting = NetworkSetting.Instance(context);
        // A new instance is read-only, as the second test shows, so without this the setters and
        // Save would do nothing.
        setting.setReadOnly(false);
        setting.setServices_MasterAddress("http://127.0.0.1:8080/");
        setting.setServices_Port(8080);
        setting.setProxy_IsEnableProxy(true);
        assertTrue(setting.Save());
        // The proxy flag is stored in the XML as Y.
        assertTrue(FileIO.ReadAllText(configFile).contains("<IsEnableProxy>Y</IsEnableProxy>"));

        NetworkSetting.releaseInstance();
        NetworkSetting read = NetworkSetting.Instance(context);
        assertEquals("http://127.0.0.1:8080/", read.getServices_MasterAddress());
        assertEquals(8080, read.getServices_Port());
        assertTrue(read.getProxy_IsEnableProxy());
        assertEquals(1, read.getUpdate());
    }

    @Test
    public void readOnlySettingIgnoresChanges() throws Exception {
        NetworkSetting setting = NetworkSetting.Instance(context);
        setting.setServices_Port(8080);
        assertFalse(setting.Save());
        // The port keeps the 80 a fresh instance has, because the setter was ignored.
        assertEquals(80, setting.getServices_Port());
        assertFalse(configFile.exists());
    }
}
