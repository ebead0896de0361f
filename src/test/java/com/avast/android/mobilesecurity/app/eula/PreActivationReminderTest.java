package com.avast.android.mobilesecurity.app.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.obvivik.tablet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * While the EULA is not accepted, the EULA screen sets reminders at 1 h, 1 day and 7 days; when one
 * fires, the reminder notification opens the EULA screen with the reminder as its origin.
 */
@RunWith(RobolectricTestRunner.class)
public class PreActivationReminderTest {

    @Test
    public void remindersFireWhileEulaNotAccepted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long start = System.currentTimeMillis();
        Robolectric.buildActivity(MainActivityV2.class).setup();

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        List<Long> delays = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            delays.add(TimeUnit.MILLISECONDS.toHours(alarm.getTriggerAtMs() - start + TimeUnit.MINUTES.toMillis(1)));
        }
        assertEquals(3, alarms.size());
        assertEquals(true, delays.contains(1L) && delays.contains(24L) && delays.contains(24L * 7));

        // the hour's alarm goes off
        PendingIntent first = alarms.get(delays.indexOf(1L)).operation;
        first.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(null, R.id.notification_pre_activation);
        assertNotNull(notification);
        assertEquals(context.getString(R.string.pre_activation_notification_title), shadowOf(notification).getContentTitle().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivityV2.class.getName(), opens.getComponent().getClassName());
        assertEquals("notification_1hr", opens.getStringExtra("eula_pre_activation_origin"));
    }

    @Test
    public void noReminderOnceEulaAccepted() {
        Context context = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula((android.app.Application) context); // the launcher, the EULA accepted, InitService run by the system

        context.sendBroadcast(PreActivationNotificationShowBroadcastReceiver.createIntent(context, "notification_1d"));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(null, R.id.notification_pre_activation));
    }
}
