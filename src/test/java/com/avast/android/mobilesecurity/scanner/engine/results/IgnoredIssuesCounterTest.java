package com.avast.android.mobilesecurity.scanner.engine.results;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelper;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.observers.TestObserver;

/** The ignored-issue counts (drawer, results screen, dashboard) follow the ignore lists as the user ignores and forgets issues. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IgnoredIssuesCounterTest {

    @Test
    public void countsFollowTheIgnoreListsOfTheScannerAndOfEachNetwork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IgnoredResultDao scannerIgnored = new ScannerDatabaseModule().provideIgnoredResultDao(new ScannerDatabaseHelper(context));
        com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao networkIgnored =
                new NetworkSecurityDatabaseHelper(context).getIgnoredResultDao();
        IgnoredIssuesCounter counter = new IgnoredIssuesCounter(scannerIgnored, networkIgnored);

        TestObserver<Integer> scanner = counter.countScannerIgnored().test();
        TestObserver<Integer> home = counter.countNetworkIgnoredFor(new NetworkSecurityKey("home", "00:11:22:33:44:55")).test();
        TestObserver<Integer> all = counter.countAllIgnored().test();
        scanner.awaitCount(1);
        home.awaitCount(1);
        all.awaitCount(1);

        IgnoredResult ignoredApp = new IgnoredResult("com.example.game", null);
        // The DAOs tell their listeners through the main looper.
        scannerIgnored.create(ignoredApp);
        shadowOf(Looper.getMainLooper()).idle();
        networkIgnored.create(new NetworkSecurityIgnoredResult("home", "00:11:22:33:44:55", 1, 2));
        shadowOf(Looper.getMainLooper()).idle();
        networkIgnored.create(new NetworkSecurityIgnoredResult("cafe", "66:77:88:99:aa:bb", 1, 3));
        shadowOf(Looper.getMainLooper()).idle();
        scannerIgnored.delete(ignoredApp);
        shadowOf(Looper.getMainLooper()).idle();

        scanner.awaitCount(3);
        home.awaitCount(3);
        all.awaitCount(5);
        scanner.assertValues(0, 1, 0);
        home.assertValues(0, 1, 1);
        all.assertValues(0, 1, 2, 3, 2);
    }
}
