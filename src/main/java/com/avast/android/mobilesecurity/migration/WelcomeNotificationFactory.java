/*
 * The notification shown once the settings of the older program have been carried over: it
 * welcomes the user to the new program and opens it when tapped.
 */
package com.avast.android.mobilesecurity.migration;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;

public final class WelcomeNotificationFactory {

    private WelcomeNotificationFactory() {
    }

    public static StandardNotification createWelcomeNotification(Context context) {
        return createNotification(context);
    }

    public static StandardNotification createNotification(Context context) {
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white, "welcome_to_av6_notification");
        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(R.string.notification_welcome_title));
        builder.setTitle(context.getString(R.string.notification_welcome_title));
        builder.setBody(context.getString(R.string.notification_welcome_text));

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context,
                    context.getResources().getInteger(R.integer.request_code_regular_notification), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
        builder.setAutoCancel(true);

        NotificationUtils.setDefaultLargeIcon(context, builder);
        return builder.build();
    }
}
