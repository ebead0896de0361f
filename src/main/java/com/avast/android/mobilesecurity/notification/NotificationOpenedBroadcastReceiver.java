/*
 * Resets the dismiss counter kept by NotificationDisablerBroadcastReceiver whenever a notification
 * that uses this receiver is tapped, so only consecutive dismissals can turn a notification off.
 * Notifications create the tap broadcast with createOpenIntent, which wraps the key as the action
 * and the PendingIntent for the real target.
 */
package com.avast.android.mobilesecurity.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;

/**
 * This intent receiver is used for broadcast triggered by tap action on some notifications.
 * It resets the dismiss counter of the given notification.
 */
public class NotificationOpenedBroadcastReceiver extends PendingIntentReceiver {

    @Inject
    AppSettings mSettings;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the null check, so the base class's handling is not skipped when the key is
        // missing.
        super.onReceive(context, intent);

        //initialize injector
        MobileSecurityApplication.get(context).getComponent().inject(this);

        final String notificationKey = intent.getAction();
        if (notificationKey == null) {
            return;
        }

        //reset notification disabler counter
        mSettings.getNotificationSettings().resetDismissCount(notificationKey);
    }

    public static Intent createOpenIntent(Context c, String notificationKey,
                                          PendingIntent pendingIntent) {
        // The key passed here must match the one used for the dismiss intent, or the reset affects
        // a different counter.
        return wrapIntent(new Intent(c, NotificationOpenedBroadcastReceiver.class), notificationKey,
                pendingIntent);
    }
}
