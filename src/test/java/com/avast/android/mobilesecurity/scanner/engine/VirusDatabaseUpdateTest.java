package com.avast.android.mobilesecurity.scanner.engine;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.sdk.engine.stub.VpsUpdateServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * "Update now": the engine asks the (stand-in) update server the config points at, installs the
 * newer definitions through the update manager and scans with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VirusDatabaseUpdateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private VpsUpdateServerStub server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new VpsUpdateServerStub(0, "/ams/android");
        server.start();
        context = RuntimeEnvironment.getApplication();
        EngineFacade.setConfig(context, EngineConfig.builder().setGuid("guid")
                .setCustomVpsServer(Uri.parse(server.getBaseUrl())).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateInstallsTheNewerDefinitionsAndASecondUpdateFindsThemCurrent() throws Exception {
        AntiVirusEngine engine = new AntiVirusEngine(context);
        File sample = tmp.newFile("sample.bin");
        Files.write(sample.toPath(), VpsUpdateServerStub.NEW_SIGNATURE_TEXT.getBytes(StandardCharsets.US_ASCII));

        assertEquals(ScanSession.UpdateResult.RESULT_UPDATED, engine.updateVirusDatabase());

        assertEquals(VpsUpdateServerStub.NEWER_VERSION, engine.getEngineStatus().getVpsVersion());
        assertEquals(FileScanResult.ScanResult.RESULT_INFECTED, engine.scanFile(sample).get(0).getResult());
        assertEquals(ScanSession.UpdateResult.RESULT_UP_TO_DATE, engine.updateVirusDatabase());
    }

    @Test
    public void anUnreachableServerIsAConnectionProblemAndTheShippedDefinitionsStay() throws Exception {
        server.stop();

        assertEquals(ScanSession.UpdateResult.RESULT_CONNECTION_PROBLEMS, new AntiVirusEngine(context).updateVirusDatabase());
        assertEquals("181210-00", EngineFacade.getStatus(context, null).getVpsVersion());
    }
}
