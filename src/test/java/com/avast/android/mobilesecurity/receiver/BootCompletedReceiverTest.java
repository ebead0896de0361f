package com.avast.android.mobilesecurity.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.service.BootCompletedNotificationService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device boots: the system's BOOT_COMPLETED reaches the manifest's BootCompletedReceiver, which
 * starts BootCompletedNotificationService; an unresolved virus finding from the last scan brings up
 * the "device at risk" notification.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {

    @Test
    public void bootWithAnUnresolvedFindingShowsTheAtRiskNotification() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new ScannerDatabaseModule().provideVirusScannerResultDao(new ScannerDatabaseHelper(application))
                .create(new VirusScannerResult(null, "com.example.bad", "Android:Evo-gen", null, null, null, null, null, false));

        Intent started = deliverBootAndRunTheService(application);

        assertEquals(BootCompletedNotificationService.class.getName(), started.getComponent().getClassName());
        Notification shown = shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(null, R.id.notification_smart_scanner_results);
        assertNotNull(shown);
        assertEquals(application.getString(R.string.smart_scanner_boot_completed_issues_notification_title),
                shadowOf(shown).getContentTitle());
    }

    @Test
    public void bootWithNothingUnresolvedShowsNothing() {
        Application application = RuntimeEnvironment.getApplication();

        deliverBootAndRunTheService(application);

        assertEquals(0, shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }

    private Intent deliverBootAndRunTheService(Application application) {
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(application).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildIntentService(BootCompletedNotificationService.class, started).create().handleIntent();
        assertNull(shadowOf(application).getNextStartedService());
        return started;
    }
}
