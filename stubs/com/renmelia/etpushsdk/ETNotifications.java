// Stands in for the push SDK's ETNotifications: the default notification and launch intent of a push message.
package com.renmelia.etpushsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public final class ETNotifications {

    private static ETNotificationBuilder notificationBuilder;
    private static ETNotificationLaunchIntent notificationLaunchIntent;

    private ETNotifications() {
    }

    public static void setNotificationBuilder(ETNotificationBuilder builder) {
        notificationBuilder = builder;
    }

    public static void setNotificationLaunchIntent(ETNotificationLaunchIntent launchIntent) {
        notificationLaunchIntent = launchIntent;
    }

    /**
     * The app's launcher with the message as extras.
     */
    public static Intent setupLaunchIntent(Context context, Bundle message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        if (message != null) {
            intent.putExtras(message);
        }
        return intent;
    }

    /**
     * A plain notification with the message's title and alert text.
     */
    public static NotificationCompat.Builder setupNotificationBuilder(Context context, Bundle message) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message != null ? message.getString("title") : null)
                .setContentText(message != null ? message.getString("alert") : null)
                .setAutoCancel(true);
    }
}
