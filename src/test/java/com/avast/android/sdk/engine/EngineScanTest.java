package com.avast.android.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The engine scans files against the VPS that ships with the program (res/raw/vps_definitions). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineScanTest {

    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        EngineFacade.setConfig(context, EngineConfig.builder().setGuid("guid").build());
    }

    @Test
    public void fileWithTheTestSignatureIsInfectedAndACleanOneIsNot() throws Exception {
        File eicar = write("eicar.com", EICAR.getBytes(StandardCharsets.US_ASCII));
        File clean = write("notes.txt", "shopping list: milk, bread".getBytes(StandardCharsets.US_ASCII));

        List<FileScanResult> infected = EngineFacade.scanFile(context, null, eicar, null, 0);
        List<FileScanResult> ok = EngineFacade.scanFile(context, null, clean, null, 0);

        assertEquals(1, infected.size());
        assertEquals(FileScanResult.ScanResult.RESULT_INFECTED, infected.get(0).getResult());
        assertEquals("EICAR-Test-File [Tst]", infected.get(0).getVirusName());
        assertEquals(1, ok.size());
        assertEquals(FileScanResult.ScanResult.RESULT_OK, ok.get(0).getResult());
        assertNull(ok.get(0).getVirusName());
    }

    @Test
    public void signatureInsideACompressedApkEntryIsFoundAndOnlyTheWorstResultIsKept() throws Exception {
        File apk = tmp.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(("dex\n" + "com.airpush.android.PushAds" + "\n").getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry("assets/payload.bin"));
            zip.write(("padding " + EICAR + " padding").getBytes(StandardCharsets.US_ASCII));
        }

        List<FileScanResult> results = EngineFacade.scanFile(context, null, apk, null, 0);

        // the add-on (suspicious) finding is dropped next to the infection
        assertEquals(1, results.size());
        assertEquals(FileScanResult.ScanResult.RESULT_INFECTED, results.get(0).getResult());
        assertEquals("EICAR-Test-File [Tst]", results.get(0).getVirusName());
    }

    @Test
    public void missingFileIsAnErrorNotAClean() {
        List<FileScanResult> results = EngineFacade.scanFile(context, null, new File(tmp.getRoot(), "gone.apk"), null, 0);

        assertEquals(FileScanResult.ScanResult.RESULT_ERROR_FILE_NOT_ACCESSIBLE, results.get(0).getResult());
    }

    @Test
    public void statusReportsTheShippedVps() {
        EngineStatus status = EngineFacade.getStatus(context, null);

        assertEquals("181210-00", status.getVpsVersion());
        assertEquals(3, status.getAlgoVersion());
    }

    private File write(String name, byte[] data) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), data);
        return file;
    }
}
