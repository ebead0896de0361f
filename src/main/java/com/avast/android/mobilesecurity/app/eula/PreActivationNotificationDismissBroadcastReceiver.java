/*
 * Records a dismissal of the pre-activation notification: the factory builds a broadcast
 * PendingIntent for this receiver when it creates the notification, and on receipt the receiver
 * injects itself and adds a dismissed event with the shared tracking label to the factory's
 * pending list.
 */
package com.avast.android.mobilesecurity.app.eula;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.NotificationDismissedEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;

public class PreActivationNotificationDismissBroadcastReceiver extends BroadcastReceiver {

    @Inject
    PreActivationNotificationFactory mPreActivationNotificationFactory;

    public PreActivationNotificationDismissBroadcastReceiver() {
    }

    public static Intent createIntent(Context context, String origin) {
        Intent intent = new Intent(context, PreActivationNotificationDismissBroadcastReceiver.class);
        intent.setAction(origin);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must run before the factory field is read, because the no-arg constructor
        // leaves it null.
        MobileSecurityApplication.from(context).getComponent().inject(this);
        mPreActivationNotificationFactory.addListener(new NotificationDismissedEvent(PreActivationNotificationFactory.TRACKING_LABEL));
    }
}
