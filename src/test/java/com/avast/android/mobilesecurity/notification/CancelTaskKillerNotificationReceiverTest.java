package com.avast.android.mobilesecurity.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The task-killer notification is removed when its delayed cancel broadcast reaches the receiver
 * the manifest registers.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelTaskKillerNotificationReceiverTest {

    @Test
    public void cancelBroadcastRemovesTheTaskKillerNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationCenter center = MobileSecurityApplication.getComponent(context).getNotificationCenter();
        ShadowNotificationManager system =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        center.show(4444, R.id.notification_task_killer,
                new StandardNotification.Builder(android.R.drawable.stat_notify_more, "task_killer_notification")
                        .setChannelId("channel_id_performance")
                        .setTitle("Apps are slowing your device")
                        .build());
        center.show(4444, 17,
                new StandardNotification.Builder(android.R.drawable.stat_notify_error, "other_notification")
                        .setChannelId("channel_id_security")
                        .setTitle("Other")
                        .build());
        assertEquals(2, system.size());

        context.sendBroadcast(new Intent(context, CancelTaskKillerNotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, system.size());
        assertEquals(null, system.getNotification(R.id.notification_task_killer));
    }
}
