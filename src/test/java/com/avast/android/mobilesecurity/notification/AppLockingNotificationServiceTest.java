package com.avast.android.mobilesecurity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * A newly installed app that is not locked: the install's alarm (AppLockingNotificationService.scheduleInstalled, as the
 * app-install receiver calls it) starts the service, which stores the app as lockable and shows the "lock it" reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockingNotificationServiceTest {

    @Test
    public void installedAppLeadsToTheLockReminder() {
        Context context = RuntimeEnvironment.getApplication();
        com.avast.android.mobilesecurity.FirstStart.acceptEula((android.app.Application) context); // the launcher, the EULA accepted
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        shadowOf(context.getPackageManager()).installPackage(chat);

        AppLockingNotificationService.scheduleInstalled(context, "com.example.chat");
        Intent fired = null; // the installed app's alarm among those the start set
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent saved = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            fired = saved != null && "action_installed".equals(saved.getAction()) ? saved : fired;
        }
        assertNotNull(fired);
        assertEquals("action_installed", fired.getAction());

        AppLockingNotificationService service = Robolectric.buildIntentService(AppLockingNotificationService.class, fired).create().get();
        service.onHandleIntent(fired);

        NotificationManager system = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification reminder = shadowOf(system).getNotification(R.id.notification_applocking_whitelist);
        assertNotNull(reminder);

        // dismissed four times: the reminder type is off, as its switch on the notification settings screen shows
        for (int i = 0; i < 4; i++) {
            try {
                reminder.deleteIntent.send();
            } catch (android.app.PendingIntent.CanceledException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertFalse(MobileSecurityApplication.getComponent(context).getSettings()
                .getRealtimeSettings().isSensitiveAppsNotificationEnabled());
    }

    /** Two apps installed one after the other, within the reminder's delay: each keeps its own alarm. */
    @Test
    public void twoAppsInstalledInARowEachGetTheirAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        com.avast.android.mobilesecurity.FirstStart.acceptEula((android.app.Application) context); // the launcher, the EULA accepted

        // usage access not granted: the install of an app that holds private data sets the reminder's alarm
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        // the user installs two such apps, one after the other
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.whatsapp")));
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.google.android.gm")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.Set<String> pending = new java.util.HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent saved = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            if (saved != null && "action_installed".equals(saved.getAction())) {
                pending.add(saved.getStringExtra("package_name"));
            }
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("com.whatsapp", "com.google.android.gm")), pending);
    }
}
