package com.avast.android.mobilesecurity.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A network scan ends while the user looks at its result dialog: the dialog leaves the results notification for
 * the next screen-off. The screen goes off: the notification appears once, and a second screen-off shows nothing new.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationScreenOffReceiverTest {

    @Test
    public void screenOffAfterAScanShowsItsResultsOnce() {
        Application application = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationScreenOffReceiver.register(application, 2, 1);
        assertNull(shadowOf(notifications).getNotification(null, R.id.notification_network_security_results));

        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications).getNotification(null, R.id.notification_network_security_results));

        notifications.cancelAll();
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
