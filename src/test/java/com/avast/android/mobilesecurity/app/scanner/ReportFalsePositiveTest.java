package com.avast.android.mobilesecurity.app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.scanner.ReportService;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.sdk.engine.FileScanResult.ScanResult;
import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.stub.VpsUpdateServerStub;
import com.obvivik.tablet.billing.PackageNameResolver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A detection the user thinks is wrong: the results row's "report" (ScannerResultsFragment.
 * onReportFalsePositive -> ReportFalsePositiveActivity.startReport) opens the report form; with a
 * description, "submit" hands the report to ReportService, which sends the file to the submit
 * address of the engine's update server (the vps_update_server setting: the stand-in on this
 * machine) and the form closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFalsePositiveTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private VpsUpdateServerStub server;

    @Before
    public void setUp() throws Exception {
        Uri uri = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.vps_update_server));
        server = new VpsUpdateServerStub(0, uri.getPath()); // a free port: the setting's port may be held by another build
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aReportedFileReachesTheSubmitServerAndTheFormCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MobileSecurityApplication.getComponent(app).getAntiVirusEngineInitializer().initialize();
        EngineFacade.updateConfig(app, EngineConfig.builder(EngineFacade.getConfig())
                .setCustomVpsServer(Uri.parse(server.getBaseUrl())).build());
        File detected = tmp.newFile("report.txt");
        Files.write(detected.toPath(), "my own notes, not a virus".getBytes(StandardCharsets.US_ASCII));
        VirusScannerResult row = new VirusScannerResult(detected.getPath(), null, "EICAR-Test-File [Tst]",
                ScanResult.RESULT_INFECTED, null, null, null, null, false);

        ReportFalsePositiveActivity.startReport(app, PackageNameResolver.fromFile(detected), row);
        Intent form = shadowOf(app).getNextStartedActivity();
        ActivityController<ReportFalsePositiveActivity> screen =
                Robolectric.buildActivity(ReportFalsePositiveActivity.class, form).setup();
        ((EditText) screen.get().findViewById(R.id.false_positive_description)).setText("This is my own file");
        screen.get().findViewById(R.id.false_positive_submit).performClick();
        assertTrue(screen.get().isFinishing());

        Intent report = shadowOf(app).getNextStartedService();
        while (report != null && !ReportService.class.getName().equals(report.getComponent().getClassName())) {
            report = shadowOf(app).getNextStartedService();
        }
        assertEquals(Uri.fromFile(detected), report.getData());
        Robolectric.buildIntentService(ReportService.class, report).create().startCommand(0, 1);

        assertEquals(1, server.submits.size());
        assertTrue(server.submits.get(0), server.submits.get(0).endsWith("&size=" + detected.length()));
    }
}
