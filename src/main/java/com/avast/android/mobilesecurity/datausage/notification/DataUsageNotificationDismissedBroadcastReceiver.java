/*
 * The delete intent of the data-usage alerts: the user swiped an alert away, so the alerts stay
 * down (the factory suppresses them) until the billing period ends or data usage is turned on again;
 * without this the next load of the totals would raise the same alert again.
 */
package com.avast.android.mobilesecurity.datausage.notification;

import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.notification.PendingIntentReceiver;

import javax.inject.Inject;

public class DataUsageNotificationDismissedBroadcastReceiver extends PendingIntentReceiver {

    @Inject
    DataUsageNotificationFactory mNotificationFactory;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        MobileSecurityApplication.get(context).getComponent().inject(this);
        mNotificationFactory.suppressNotifications();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, DataUsageNotificationDismissedBroadcastReceiver.class);
    }
}
