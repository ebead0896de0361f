/*
 * Runs when a reminder alarm set by PreActivationNotificationFactory arrives, with the alarm's
 * action naming the origin (one of its 1h, 1d or 7d actions). If the app is still not activated,
 * it posts the pre-activation notification and records whether it was shown or blocked as a
 * tracking event in the factory's pending list.
 */
package com.avast.android.mobilesecurity.app.eula;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.NotificationFailedSecondaryEvent;
import com.obvivik.tablet.billing.NotificationShownEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;

public class PreActivationNotificationShowBroadcastReceiver extends BroadcastReceiver {

    @Inject
    PreActivationNotificationFactory mPreActivationNotificationFactory;

    @Inject
    AppSettings mSettings;

    public PreActivationNotificationShowBroadcastReceiver() {
    }

    public static Intent createIntent(Context context, String origin) {
        Intent intent = new Intent(context, PreActivationNotificationShowBroadcastReceiver.class);
        // The origin goes into the action rather than an extra, so intents with different origins
        // are distinct PendingIntents even with the same request code.
        intent.setAction(origin);
        return intent;
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        MobileSecurityApplication.from(context).getComponent().inject(this);
        // The action is passed on as the origin, so the notification's tap and dismissal intents
        // carry it too.
        String origin = intent.getAction();

        if (notificationManager != null && !mSettings.getEulaSettings().isEulaAccepted()) {
            Notification notification = mPreActivationNotificationFactory.createNotification(origin);
            // A null tag with the fixed id means a later alarm replaces this notification instead
            // of adding a second one, and cancelNotification removes it.
            notificationManager.notify(null, R.id.notification_pre_activation, notification);
            // areNotificationsEnabled exists only from API 24, so older devices skip the check and
            // always record a shown event; notify is still called even when notifications are
            // disabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                    !notificationManager.areNotificationsEnabled()) {
                mPreActivationNotificationFactory
                        .addListener(new NotificationFailedSecondaryEvent(PreActivationNotificationFactory.TRACKING_LABEL));
            }
            else {
                mPreActivationNotificationFactory.addListener(new NotificationShownEvent(PreActivationNotificationFactory.TRACKING_LABEL));
            }
        }
    }
}
