package com.avast.android.mobilesecurity.gdpr.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

/**
 * The ad-consent reminder's alarm reaches the receiver the manifest registers: a free user who accepted the EULA
 * and gave no ad consent gets the reminder, its time is stored and the next alarm is set (8 days on).
 */
@RunWith(RobolectricTestRunner.class)
public class AdConsentNotificationBroadcastReceiverTest {

    @Test
    public void reminderIsShownAndTheNextAlarmSet() {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(context);
        com.avast.android.mobilesecurity.FirstStart.acceptEula((android.app.Application) context); // the launcher, the EULA accepted

        long before = System.currentTimeMillis();
        context.sendBroadcast(AdConsentNotificationBroadcastReceiver.Companion.createIntent(context));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager system = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(system).getNotification(R.id.notification_ad_consent));
        assertTrue(component.getSettings().gdpr().getLastAdConsentNotificationTime() >= before);
        ShadowAlarmManager.ScheduledAlarm next = null; // the reminder's alarm among those the start set
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            next = alarm.operation != null && shadowOf(alarm.operation).getSavedIntent()
                    .filterEquals(AdConsentNotificationBroadcastReceiver.Companion.createIntent(context)) ? alarm : next;
        }
        assertNotNull(next);
        assertTrue(next.triggerAtTime >= before + TimeUnit.DAYS.toMillis(8));
    }
}
