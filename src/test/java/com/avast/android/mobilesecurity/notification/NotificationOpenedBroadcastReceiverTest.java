package com.avast.android.mobilesecurity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedBroadcastReceiverTest {

    private static final String SCREEN = "com.avast.android.mobilesecurity.app.taskkiller.TaskKillerActivity";

    @Test
    public void tapResetsTheDismissCountAndOpensTheNotificationsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = MobileSecurityApplication.from(app).getComponent().getSettings();
        settings.getNotificationSettings().incrementDismissCount("task_killer_notification");
        settings.getNotificationSettings().incrementDismissCount("task_killer_notification");
        // the screen the task-killer notification opens
        Intent screen = new Intent().setClassName(app, SCREEN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(app, 0, screen, 0);

        // what the notification's content intent broadcasts
        Intent broadcast = NotificationOpenedBroadcastReceiver.createOpenIntent(app, "task_killer_notification", tap);
        PendingIntent.getBroadcast(app, 0, broadcast, 0).send();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, settings.getNotificationSettings().getDismissCount("task_killer_notification"));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SCREEN, started.getComponent().getClassName());
    }
}
