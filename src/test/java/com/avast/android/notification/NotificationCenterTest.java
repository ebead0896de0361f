package com.avast.android.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The graph's NotificationCenter posts a built notification to the system and cancels it again. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    @Test
    public void showsAndCancelsThroughTheGraph() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationCenter center = MobileSecurityApplication.getComponent(context).getNotificationCenter();
        ShadowNotificationManager system =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        StandardNotification notification = new StandardNotification.Builder(android.R.drawable.stat_notify_error, "test_notification")
                .setChannelId("channel_id_security")
                .setTitle("Threat found")
                .setText("Tap to resolve")
                .setAutoCancel(true)
                .build();
        center.show(4444, 17, notification);

        assertEquals(1, system.size());
        Notification posted = system.getNotification(17);
        assertEquals("Threat found", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("channel_id_security", posted.getChannelId());

        center.cancel(4444, 17);
        assertEquals(0, system.size());
    }
}
