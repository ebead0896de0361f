package com.avast.android.mobilesecurity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardNotifications;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A feature's notification (the clipboard cleaner's): tapping it opens its screen and resets its
 * dismiss count; dismissing it a fourth time turns that notification type off.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDismissTest {

    @Test
    public void tapResetsCountAndFourthDismissTurnsTypeOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings settings = MobileSecurityApplication.from(context).getComponent().getSettings();
        Notification notification = ClipboardNotifications.buildNotification(context, false).toNotification(context);

        notification.deleteIntent.send();
        notification.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, settings.getNotificationSettings().getDismissCount("clipboard_cleaner_notification"));

        // tapped: its screen opens and the count starts again
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, settings.getNotificationSettings().getDismissCount("clipboard_cleaner_notification"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);

        assertTrue(settings.getRealtimeSettings().isClipboardCleanerNotificationEnabled());
        for (int i = 0; i < 4; i++) {
            notification.deleteIntent.send();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.getRealtimeSettings().isClipboardCleanerNotificationEnabled());
        assertFalse(settings.getNotificationSettings().isClipboardNotificationEnabled()); // the cleaner schedules no reminder
        assertEquals(0, settings.getNotificationSettings().getDismissCount("clipboard_cleaner_notification"));
    }
}
