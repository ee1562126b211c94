package com.sydara.autopaint.phone.proxy;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipInputStream;

import standin.formula.FormulaServer;
import standin.formula.UpdateService;

/**
 * The update client against the SOAP update service of the formula server stand-in. The version
 * check and a whole download are the self-update's path (activity/SoftUpdateTest); here a download that stopped
 * after its first piece goes on from where it stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final FormulaServer server;

    public ClientTest() throws IOException {
        server = FormulaServer.start(0);
    }

    @After
    public void stopService() {
        server.stop();
    }

    @Test
    public void stoppedDownloadGoesOnFromItsEnd() throws IOException {
        Client client = new Client("http://127.0.0.1:" + server.getPort() + UpdateService.PATH, 20000);
        client.FileSavePath = folder.getRoot().getAbsolutePath();
        File pack = new File(folder.getRoot(), UpdateService.PACKAGE_NAME);
        Files.write(pack.toPath(), client.GetFileData(UpdateService.PACKAGE_NAME, 0, 50240));

        client.GetSoftwareFile(Collections.singletonList(UpdateService.PACKAGE_NAME));

        // Reading the entry to its end checks its CRC.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(pack))) {
            assertEquals(UpdateService.PACKAGE_NAME + ".apk", zip.getNextEntry().getName());
            assertEquals(120000, zip.readAllBytes().length);
        }
    }
}
