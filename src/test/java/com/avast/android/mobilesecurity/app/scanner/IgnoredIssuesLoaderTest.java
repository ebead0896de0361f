package com.avast.android.mobilesecurity.app.scanner;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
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

/** The results screen lists the open issues, one per app or file; the ignore list shows what was ignored until it is forgotten. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IgnoredIssuesLoaderTest {

    private Context context;
    private VirusScannerResultDao virusDao;
    private VulnerabilityScannerResultDao vulnerabilityDao;
    private IgnoredResultDao ignoredDao;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ScannerDatabaseHelper helper = new ScannerDatabaseHelper(context);
        ScannerDatabaseModule module = new ScannerDatabaseModule();
        virusDao = module.provideVirusScannerResultDao(helper);
        vulnerabilityDao = module.provideVulnerabilityScannerResultDao(helper);
        ignoredDao = module.provideIgnoredResultDao(helper);

        VirusScannerResultProcessor processor = new VirusScannerResultProcessor(virusDao);
        processor.processFileScanResults("/sdcard/Download/eicar.com",
                Collections.singletonList(new FileScanResult(ScanResult.RESULT_INFECTED, "EICAR-Test-File [Tst]")));
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.game";
        app.applicationInfo = new ApplicationInfo();
        processor.processPackageScanResults(app, Arrays.asList(
                new FileScanResult(ScanResult.RESULT_INFECTED, "Android:SmsSend-KX [Trj]"),
                new FileScanResult(ScanResult.RESULT_SUSPICIOUS, "Adware:AirPush-B [Adw]")));
    }

    @Test
    public void ignoredFileMovesFromTheResultsToTheIgnoreListAndBackWhenForgotten() throws Exception {
        IgnoredIssuesLoader.IgnoredIssuesResult open = load(0);
        assertEquals(2, open.getCount());

        IgnoredResult ignored = new IgnoredResult(null, "/sdcard/Download/eicar.com");
        ignoredDao.create(ignored);

        open = load(0);
        IgnoredIssuesLoader.IgnoredIssuesResult ignoredList = load(1);
        assertEquals(1, open.getCount());
        assertEquals("com.example.game", open.getVirusResults().get(0).get(0).getPackageName());
        assertEquals(2, open.getVirusResults().get(0).size());
        assertEquals(1, ignoredList.getCount());
        assertEquals("/sdcard/Download/eicar.com", ignoredList.getVirusResults().get(0).get(0).getPath());

        ignoredDao.delete(ignored);

        assertEquals(0, load(1).getCount());
        assertEquals(2, load(0).getCount());
    }

    private IgnoredIssuesLoader.IgnoredIssuesResult load(int mode) {
        return new IgnoredIssuesLoader(context, mode, virusDao, ignoredDao, vulnerabilityDao).loadInBackground();
    }
}
