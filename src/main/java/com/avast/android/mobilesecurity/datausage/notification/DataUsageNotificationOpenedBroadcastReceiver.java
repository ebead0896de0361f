/*
 * The content intent of the data-usage alerts: the tap opens the wrapped data usage screen
 * (PendingIntentReceiver sends it), and the alert, now seen, stays down like a dismissed one.
 */
package com.avast.android.mobilesecurity.datausage.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.notification.PendingIntentReceiver;

import javax.inject.Inject;

public class DataUsageNotificationOpenedBroadcastReceiver extends PendingIntentReceiver {

    @Inject
    DataUsageNotificationFactory mNotificationFactory;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        MobileSecurityApplication.get(context).getComponent().inject(this);
        mNotificationFactory.suppressNotifications();
    }

    public static Intent createIntent(Context context, String notificationKey, PendingIntent screen) {
        return wrapIntent(new Intent(context, DataUsageNotificationOpenedBroadcastReceiver.class), notificationKey, screen);
    }
}
