package com.avast.android.mobilesecurity.datausage.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DataUsagePeriods;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

/**
 * Today's data alert is up (1 GB plan, 200 MB used today). The start schedules the midnight alarm
 * (DataUsageCancelNotificationService.schedule); when it fires, the service takes the alert down
 * and sets the alarm again.
 */
@RunWith(RobolectricTestRunner.class)
public class DataUsageCancelNotificationServiceTest {

    @Test
    public void theMidnightAlarmTakesTodaysAlertDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong("datausage.DataLimit", 1_000_000_000L).commit();
        AppSettings settings = MobileSecurityApplication.getComponent(app).getSettings();
        new DataUsageNotificationFactory(app, MobileSecurityApplication.getComponent(app).getNotificationCenter(), settings)
                .updateTodayNotification(200_000_000L);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());

        DataUsageCancelNotificationService.schedule(app, settings);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm midnight = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(midnight);
        assertEquals(DataUsagePeriods.getTodayStart() + TimeUnit.DAYS.toMillis(1), midnight.getTriggerAtMs());

        Intent fired = shadowOf(midnight.operation).getSavedIntent();
        Robolectric.buildService(DataUsageCancelNotificationService.class, fired).create().startCommand(0, 1);
        // the service's worker takes the alert down, then sets the alarm again
        for (int i = 0; i < 500 && (shadowOf(notifications).size() > 0 || shadowOf(alarms).getScheduledAlarms().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("the alert is gone", 0, shadowOf(notifications).size());
        assertTrue("the alarm is set again", shadowOf(alarms).getScheduledAlarms().size() >= 1);
    }
}
