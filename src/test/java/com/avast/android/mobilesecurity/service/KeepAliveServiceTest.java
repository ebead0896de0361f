package com.avast.android.mobilesecurity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The start's second phase starts KeepAliveService; the service (typed injector: the graph's bus, settings, widget
 * helper and the features' state streams) runs in the foreground with the running notification and binds the
 * scanner, the network scan and the five feature services, so that they stay alive while they work; it follows a task
 * killer run to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {

    /** The system's part of a binding: the named service runs and hands out its binder. */
    private static <T extends Service> IBinder serviceRuns(Application application, Class<T> type) {
        Intent intent = new Intent(application, type);
        T service = Robolectric.buildService(type, intent).create().get();
        IBinder binder = service.onBind(intent);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(application, type), binder);
        return binder;
    }

    /** The services KeepAliveService binds run (the task killer's binder is returned). */
    public static BaseFeatureService.FeatureBinder featureServicesRun(Application application) {
        serviceRuns(application, SmartScannerService.class);
        serviceRuns(application, NetworkSecurityService.class);
        serviceRuns(application, CleanupScanService.class);
        serviceRuns(application, ClipboardCleanerService.class);
        serviceRuns(application, BrowserHistoryCleanerService.class);
        serviceRuns(application, WifiSpeedCheckService.class);
        return (BaseFeatureService.FeatureBinder) serviceRuns(application, TaskKillerService.class);
    }

    @Test
    public void theStartedServiceBindsTheFeatureServicesInTheForeground() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        BaseFeatureService.FeatureBinder taskKiller = featureServicesRun(application);
        shadowOf(application).clearStartedServices();
        KeepAliveService.start(application); // ApplicationInitializer.initializeAfterLicense's first step
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());

        KeepAliveService service = Robolectric.buildService(KeepAliveService.class, started).create().startCommand(0, 1).get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Set<String> bound = new HashSet<>();
        for (Intent intent : shadowOf(application).getAllStartedServices()) {
            bound.add(intent.getComponent().getClassName());
        }
        assertTrue(bound.toString(), bound.containsAll(Arrays.asList(SmartScannerService.class.getName(),
                NetworkSecurityService.class.getName(), CleanupScanService.class.getName(),
                ClipboardCleanerService.class.getName(), BrowserHistoryCleanerService.class.getName(),
                WifiSpeedCheckService.class.getName(), TaskKillerService.class.getName())));

        // a task killer run (the dashboard's "Boost RAM"): the service follows it, widget progress included, to its end
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(taskKiller.start(2));
        for (int i = 0; i < 500 && taskKiller.isRunning(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(taskKiller.isRunning());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void aStoppedServiceBindsNothingWhenTheUserOpensTheApp() {
        Application application = RuntimeEnvironment.getApplication();
        featureServicesRun(application);
        shadowOf(application).clearStartedServices();
        KeepAliveService.start(application);
        Intent started = shadowOf(application).getNextStartedService();
        Robolectric.buildService(KeepAliveService.class, started).create().startCommand(0, 1).destroy(); // the system stops it
        int bindings = keepAliveBindings(application);

        FirstStart.acceptEula(application); // the user opens the app: its screen resumes

        assertEquals(bindings, keepAliveBindings(application));
    }

    /** Binds made by KeepAliveService's connections so far. */
    private static int keepAliveBindings(Application application) {
        int count = 0;
        for (ServiceConnection connection : shadowOf(application).getBoundServiceConnections()) {
            if (connection.getClass().getName().startsWith(KeepAliveService.class.getName())) {
                count++;
            }
        }
        return count;
    }
}
