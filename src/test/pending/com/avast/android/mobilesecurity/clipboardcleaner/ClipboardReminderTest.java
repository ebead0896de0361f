package com.avast.android.mobilesecurity.clipboardcleaner;

import static org.junit.Assert.assertNotNull;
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
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Waits on a setting: ClipboardCleanerReceiver shows the reminder only while GeneralSettings.isFeatureEnabled()
 * ("general.FeatureEnabled") is true, and nothing writes it. With it written (checked with the key set by hand in a
 * throwaway copy) this test passes; move it to src/test/java then.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardReminderTest {

    /**
     * The clipboard reminder: text copied after the first start (the start listens to a clipboard that holds
     * something) sets the reminder's alarm ten minutes on; when it fires, the clipboard notification shows.
     */
    @Test
    public void aCopyIsFollowedByTheReminderTenMinutesLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("earlier", "a shopping list"));
        FirstStart.acceptEula(app);

        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my secret password"));
        Intent reminder = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            if (intent != null && intent.getComponent() != null
                    && ClipboardCleanerReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                reminder = intent;
            }
        }
        assertNotNull("no clipboard reminder alarm", reminder);
        app.sendBroadcast(reminder);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(null, R.id.notification_clipboard_cleaner));
    }
}
