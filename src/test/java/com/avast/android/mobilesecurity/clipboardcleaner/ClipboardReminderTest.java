package com.avast.android.mobilesecurity.clipboardcleaner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivityTest;
import com.avast.android.ui.view.list.CompoundRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

/**
 * The clipboard reminder: text copied after the first start (the start listens to a clipboard that holds something)
 * sets the reminder's alarm ten minutes on; when the system fires it, the clipboard notification shows. With the
 * clipboard notification switched off in Settings > Notifications, a copy sets no reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardReminderTest {

    @Test
    public void aCopyIsFollowedByTheReminderTenMinutesLater() {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("earlier", "a shopping list"));
        FirstStart.acceptEula(app);

        long copied = System.currentTimeMillis();
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my secret password"));
        ShadowAlarmManager.ScheduledAlarm reminder = reminder(app);
        assertNotNull("no clipboard reminder alarm", reminder);
        assertTrue(reminder.triggerAtTime >= copied + TimeUnit.MINUTES.toMillis(10));
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(reminder); // as the system does
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(null, R.id.notification_clipboard_cleaner));
    }

    /** The start finds the clipboard empty (nothing copied yet): the first copy after it still sets the reminder. */
    @Test
    public void aCopyAfterAStartWithAnEmptyClipboardSetsTheReminder() {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        FirstStart.acceptEula(app);

        long copied = System.currentTimeMillis();
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my secret password"));
        ShadowAlarmManager.ScheduledAlarm reminder = reminder(app);
        assertNotNull("no clipboard reminder alarm", reminder);
        assertTrue(reminder.triggerAtTime >= copied + TimeUnit.MINUTES.toMillis(10));
    }

    @Test
    public void switchedOffInSettingsACopySetsNoReminder() {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("earlier", "a shopping list"));
        CompoundRow row = SettingsRealtimeProtectionNotificationActivityTest.screen()
                .findViewById(R.id.settings_notifications_clipboard_cleaner_notification);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my secret password"));
        assertNotNull(reminder(app));

        assertTrue(row.isChecked());
        row.performClick(); // the user switches the clipboard notification off
        assertNull(reminder(app));
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "another password"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(reminder(app));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(notifications).getNotification(null, R.id.notification_clipboard_cleaner));
    }

    /** The alarm the program set for ClipboardCleanerReceiver, if any. */
    public static ShadowAlarmManager.ScheduledAlarm reminder(Application app) {
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            if (intent != null && intent.getComponent() != null
                    && ClipboardCleanerReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                reminder = alarm;
            }
        }
        return reminder;
    }
}
