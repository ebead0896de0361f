/*
 * Call blocker notifications: blocking was turned off because its permissions were taken away,
 * and the blocker was moved over from the old app. A tap opens the app.
 */
package com.obvivik.tablet.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.avast.android.notification.AppNotification;
import com.obvivik.tablet.R;

public class CallBlockerNotifications {

    public static AppNotification createDisabledNotification(Context context) {
        return create(context, "call_blocker_disabled_notification",
                R.string.call_blocker_notification_disabled_title, R.string.call_blocker_notification_disabled_text);
    }

    public static AppNotification createMigrationNotification(Context context) {
        return create(context, "call_blocker_migration_notification",
                R.string.call_blocker_notification_migration_title, R.string.call_blocker_notification_migration_text);
    }

    private static AppNotification create(Context context, String trackingName, int titleResId, int textResId) {
        String title = context.getString(titleResId);
        String text = context.getString(textResId);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent().setPackage(context.getPackageName());
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                context.getResources().getInteger(R.integer.request_code_regular_notification),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new AppNotification.Builder<>(R.drawable.ic_notification_white, trackingName)
                .setChannelId("channel_id_feature_activation")
                .setTicker(title)
                .setTitle(title)
                .setText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
    }
}
