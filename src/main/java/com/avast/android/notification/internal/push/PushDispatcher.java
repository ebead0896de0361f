/*
 * Takes the push messages addressed to the notification engine (module "NOTIFICATION" of the push
 * library) and posts each as a promotional notification of its campaign: title "title", text
 * "body", campaign "campaign". The engine's notification manager posts it, so the safe guard holds
 * it back while the user has refused promotions.
 */
package com.avast.android.notification.internal.push;

import android.os.Bundle;

import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;
import com.avast.android.push.ModulePushListener;

public class PushDispatcher implements ModulePushListener {

    /** The notification id (and builder group) a pushed notification is posted under. */
    private static final int PUSH_NOTIFICATION_ID = 5555;

    private final NotificationCenter notificationManager;
    private final int smallIcon;

    public PushDispatcher(NotificationCenter notificationManager, int smallIcon) {
        this.notificationManager = notificationManager;
        this.smallIcon = smallIcon;
    }

    @Override
    public String getModuleName() {
        return "NOTIFICATION";
    }

    @Override
    public void onPushMessage(Bundle extras) {
        final String campaign = extras.getString("campaign", "push");
        final AppNotification notification = new AppNotification.Builder<>(smallIcon, "push_" + campaign,
                new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.SAFE_GUARD, true, campaign, null))
                .setTitle(extras.getString("title"))
                .setText(extras.getString("body"))
                .setAutoCancel(true)
                .build();
        notificationManager.show(PUSH_NOTIFICATION_ID, PUSH_NOTIFICATION_ID, notification);
    }
}
