package com.avast.android.mobilesecurity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.settings.SettingsPermanentNotificationActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * The task-killer reminder: the first start (the standard permanent notification is the default) sets the task
 * killer's alarm, and it stays set with the standard one picked again in Settings > Permanent notification (route 38);
 * when it fires with 15 launcher apps running, the "boost RAM" notification shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskKillerNotificationServiceTest {

    @Test
    public void standardPermanentNotificationLeadsToTheTaskKillerReminder() {
        Application app = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(app);
        AppComponent component = MobileSecurityApplication.from(app).getComponent();

        new ActivityRouter().open(app, 38);
        SettingsPermanentNotificationActivity screen =
                Robolectric.buildActivity(SettingsPermanentNotificationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.permanent_notification_dark).performClick();
        assertEquals(3, component.getSettings().getNotificationSettings().getPerformanceNotificationType());
        screen.findViewById(R.id.permanent_notification_standard).performClick();
        assertEquals(1, component.getSettings().getNotificationSettings().getPerformanceNotificationType());

        // the start has set the reminder's alarm
        Intent fired = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            if (intent != null && intent.getComponent() != null
                    && TaskKillerNotificationService.class.getName().equals(intent.getComponent().getClassName())) {
                fired = intent;
            }
        }
        assertNotNull("no task killer alarm", fired);
        assertEquals("action_reschedule", fired.getAction());

        // 15 launcher apps in use
        shadowOf(app).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 15; i++) {
            String name = "com.example.app" + i;
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = name;
            launcher.activityInfo.name = name + ".MainActivity";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
            shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                    UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                            .setPackageName(name).setFirstTimeStamp(now - 60000).setLastTimeStamp(now - 1000)
                            .setLastTimeUsed(now - 1000).build());
        }

        TaskKillerNotificationService service = Robolectric.buildIntentService(TaskKillerNotificationService.class, fired).create().get();
        service.onHandleIntent(fired);

        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(system).getNotification(null, R.id.notification_task_killer);
        assertNotNull(shown);
        assertEquals(app.getResources().getQuantityString(R.plurals.feature_task_killer_notification_title, 15, 15),
                String.valueOf(shown.tickerText));
    }
}
