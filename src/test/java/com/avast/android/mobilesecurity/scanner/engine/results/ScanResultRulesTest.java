package com.avast.android.mobilesecurity.scanner.engine.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.scanner.rx.ScannerObservables;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.sdk.engine.DetectionType;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.FileScanResult.ScanResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** How scan findings are judged and stored: the worst result counts, a rescan replaces the old findings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanResultRulesTest {

    private VirusScannerResultDao virusDao;
    private VulnerabilityScannerResultDao vulnerabilityDao;
    private IgnoredResultDao ignoredDao;

    @Before
    public void setUp() {
        ScannerDatabaseHelper helper = new ScannerDatabaseHelper(RuntimeEnvironment.getApplication());
        ScannerDatabaseModule module = new ScannerDatabaseModule();
        virusDao = module.provideVirusScannerResultDao(helper);
        vulnerabilityDao = module.provideVulnerabilityScannerResultDao(helper);
        ignoredDao = module.provideIgnoredResultDao(helper);
    }

    @Test
    public void highestResultWinsUnlessItsLevelIsFilteredOut() {
        List<FileScanResult> results = Arrays.asList(
                new FileScanResult(ScanResult.RESULT_UNKNOWN_ERROR, null),
                new FileScanResult(ScanResult.RESULT_SUSPICIOUS, "Adware:AirPush-B [Adw]"),
                new FileScanResult(ScanResult.RESULT_OK, null));

        assertEquals(ScanResult.RESULT_SUSPICIOUS, ScanResultClassifier.selectHighestResult(results, 0));
        assertEquals(ScanResult.RESULT_UNKNOWN_ERROR,
                ScanResultClassifier.selectHighestResult(results, 1 << ScanResult.RESULT_SUSPICIOUS.getResult()));
        assertNull(ScanResultClassifier.selectHighestResult(Collections.<FileScanResult>emptyList(), 0));
        assertTrue(ScanResultClassifier.isErrorResult(ScanResult.RESULT_ERROR_FILE_NOT_ACCESSIBLE));
        assertFalse(ScanResultClassifier.isErrorResult(ScanResult.RESULT_INFECTED));
    }

    @Test
    public void rescanReplacesAnAppsFindingsAndACleanRescanClearsThem() throws Exception {
        VirusScannerResultProcessor processor = new VirusScannerResultProcessor(virusDao);
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.flashlight";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.sourceDir = "/data/app/com.example.flashlight/base.apk";

        processor.processPackageScanResults(app, Arrays.asList(
                new FileScanResult(ScanResult.RESULT_INFECTED, "EICAR-Test-File [Tst]"),
                new FileScanResult(ScanResult.RESULT_UNKNOWN_ERROR, null)));
        List<VirusScannerResult> stored = virusDao.queryForAll();
        assertEquals(1, stored.size());
        assertEquals("com.example.flashlight", stored.get(0).getPackageName());
        assertEquals(ScanResult.RESULT_INFECTED, stored.get(0).getResult());
        assertEquals(DetectionType.TEST, stored.get(0).getDetectionType());

        processor.processPackageScanResults(app, Collections.singletonList(new FileScanResult()));
        assertTrue(virusDao.queryForAll().isEmpty());
    }

    @Test
    public void ignoredVulnerabilityStaysIgnoredWhileItLastsAndIsForgottenOnceFixed() throws Exception {
        VulnerabilityScannerResultProcessor processor = new VulnerabilityScannerResultProcessor(vulnerabilityDao);
        processor.processResult(new VulnerabilityScannerResult(6, true, null));
        VulnerabilityScannerResult row = vulnerabilityDao.queryForId(6);
        row.setIgnored(true);
        vulnerabilityDao.update(row);

        processor.processResult(new VulnerabilityScannerResult(6, true, null));
        assertTrue(vulnerabilityDao.queryForId(6).isIgnored());

        processor.processResult(new VulnerabilityScannerResult(6, false, null));
        processor.processResult(new VulnerabilityScannerResult(6, true, null));
        assertFalse(vulnerabilityDao.queryForId(6).isIgnored());
    }

    @Test
    public void summaryCountsEachThreatenedAppOnceAndLeavesIgnoredOnesOut() throws Exception {
        VirusScannerResultProcessor processor = new VirusScannerResultProcessor(virusDao);
        processor.processFileScanResults("/sdcard/Download/eicar.com",
                Collections.singletonList(new FileScanResult(ScanResult.RESULT_INFECTED, "EICAR-Test-File [Tst]")));
        processor.processFileScanResults("/sdcard/Download/other.bin",
                Collections.singletonList(new FileScanResult(ScanResult.RESULT_INFECTED, "EICAR-Test-File [Tst]")));
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.game";
        app.applicationInfo = new ApplicationInfo();
        processor.processPackageScanResults(app, Arrays.asList(
                new FileScanResult(ScanResult.RESULT_INFECTED, "Android:SmsSend-KX [Trj]"),
                new FileScanResult(ScanResult.RESULT_SUSPICIOUS, "Adware:AirPush-B [Adw]")));
        new VulnerabilityScannerResultProcessor(vulnerabilityDao).processResult(new VulnerabilityScannerResult(2, true, null));
        ignoredDao.create(new IgnoredResult(null, "/sdcard/Download/other.bin"));

        ScannerResultsSummary summary = new ScannerObservables(virusDao, vulnerabilityDao, ignoredDao).summarize();

        assertEquals(2, summary.getThreatCount());
        assertEquals(1, summary.getRiskCount());
        assertEquals(1, summary.getIgnoredCount());
        assertEquals(3, summary.getIssueCount());
    }
}
