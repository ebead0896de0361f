/*
 * Takes the push messages addressed to the notification engine (module "NOTIFICATION" of the push
 * library) and posts each as a promotional notification of its campaign: title "title", text
 * "body", campaign "campaign", on the app's discounts-and-promos channel; a tap opens the message's
 * landing page "url" (the app itself when it names none). The engine's notification manager posts
 * it, so the safe guard holds it back while the user has refused promotions.
 */
package com.avast.android.notification.internal.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;
import com.avast.android.push.ModulePushListener;

public class PushDispatcher implements ModulePushListener {

    /** The notification id (and builder group) a pushed notification is posted under. */
    private static final int PUSH_NOTIFICATION_ID = 5555;

    private final Context context;
    private final NotificationCenter notificationManager;
    private final int smallIcon;

    public PushDispatcher(Context context, NotificationCenter notificationManager, int smallIcon) {
        this.context = context;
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
        final String url = extras.getString("url");
        final Intent open = TextUtils.isEmpty(url)
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final AppNotification notification = new AppNotification.Builder<>(smallIcon, "push_" + campaign,
                new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.SAFE_GUARD, true, campaign, null))
                .setTitle(extras.getString("title"))
                .setText(extras.getString("body"))
                .setChannelId("channel_id_discounts_and_promos")
                .setContentIntent(PendingIntent.getActivity(context, PUSH_NOTIFICATION_ID, open,
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        notificationManager.show(PUSH_NOTIFICATION_ID, PUSH_NOTIFICATION_ID, notification);
    }
}
