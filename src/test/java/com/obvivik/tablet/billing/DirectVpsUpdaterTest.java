package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.sdk.engine.ServerEndpoint;
import com.avast.android.sdk.engine.UpdateInfo;
import com.avast.android.sdk.engine.internal.ServerManager;
import com.avast.android.sdk.engine.internal.VpsVerifier;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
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

/** A full VPS update from the (stand-in) update server the engine config points at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DirectVpsUpdaterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private VpsUpdateServerStub server;
    private Context context;
    private DirectVpsUpdater updater;
    private ServerEndpoint endpoint;

    @Before
    public void setUp() throws Exception {
        server = new VpsUpdateServerStub(0, "/ams/android");
        server.start();
        context = RuntimeEnvironment.getApplication();
        EngineFacade.setConfig(context, EngineConfig.builder().setGuid("guid")
                .setCustomVpsServer(Uri.parse(server.getBaseUrl())).build());
        ServerManager serverManager = new ServerManager();
        updater = new DirectVpsUpdater(serverManager, new HttpDownloader());
        endpoint = serverManager.getServers().get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newerVpsIsDownloadedVerifiedInstalledAndThenScannedWith() throws Exception {
        File sample = tmp.newFile("sample.bin");
        Files.write(sample.toPath(), ("xx" + VpsUpdateServerStub.NEW_SIGNATURE_TEXT).getBytes(StandardCharsets.US_ASCII));
        assertEquals(FileScanResult.ScanResult.RESULT_OK, EngineFacade.scanFile(context, null, sample, null, 0).get(0).getResult());

        UpdateInfo info = updater.checkForUpdate(context, endpoint);
        assertEquals(UpdateInfo.Result.RESULT_UPDATE_AVAILABLE, info.result);
        assertEquals("181217-00", info.getVersionInfo());

        ScanSession session = new ScanSession();
        session.file = updater.download(context, info.downloadUrl, null);
        assertTrue(VpsVerifier.verify(context, session.file).isValid());
        assertEquals(ScanSession.UpdateResult.RESULT_UPDATED, updater.install(context, session).result);

        assertEquals("181217-00", EngineFacade.getStatus(context, null).getVpsVersion());
        FileScanResult found = EngineFacade.scanFile(context, null, sample, null, 0).get(0);
        assertEquals(FileScanResult.ScanResult.RESULT_INFECTED, found.getResult());
        assertEquals("Android:StubThreat-A [Trj]", found.getVirusName());
        assertEquals(UpdateInfo.Result.RESULT_UP_TO_DATE, updater.checkForUpdate(context, endpoint).result);
    }

    @Test
    public void damagedDownloadFailsVerificationAndAnUnreachableServerIsAConnectionError() throws Exception {
        byte[] vps = VpsUpdateServerStub.newerVps();
        vps[20] ^= 1;
        File damaged = tmp.newFile("damaged.vps");
        Files.write(damaged.toPath(), vps);
        assertFalse(VpsVerifier.verify(context, damaged).isValid());

        server.stop();
        assertEquals(UpdateInfo.Result.ERROR_CONNECTION, updater.checkForUpdate(context, endpoint).result);
    }

    @Test
    public void definitionsCountAsOutdatedAfterAWeekAndNotOnceCurrentOnesAreInstalled() throws Exception {
        AntiVirusEngine engine = new AntiVirusEngine(context);
        // the shipped definitions are from 2018
        assertTrue(engine.isVpsOutdated());

        String today = new java.text.SimpleDateFormat("yyMMdd", java.util.Locale.US).format(new java.util.Date());
        String body = new String(VpsUpdateServerStub.newerVps(), StandardCharsets.UTF_8)
                .replace(VpsUpdateServerStub.NEWER_VERSION, today + "-00");
        body = body.substring(0, body.indexOf("checksum "));
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(body.getBytes(StandardCharsets.UTF_8));
        File current = tmp.newFile("current.vps");
        Files.write(current.toPath(), (body + "checksum " + Long.toHexString(crc.getValue()) + "\n").getBytes(StandardCharsets.UTF_8));
        ScanSession session = new ScanSession();
        session.file = current;

        assertEquals(ScanSession.UpdateResult.RESULT_UPDATED, updater.install(context, session).result);
        assertFalse(engine.isVpsOutdated());
    }
}
