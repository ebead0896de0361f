// Stands in for the push SDK's ETNotifications: the default notification and launch intent of a push message, and
// the notification a received message becomes (the app's builder and launch intent where it set them; a message
// with a landing page, "_x" or "_od", opens it in ETLandingPagePresenter).
package com.renmelia.etpushsdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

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

    static void show(Context context, Bundle message) {
        NotificationCompat.Builder builder = notificationBuilder != null
                ? notificationBuilder.setupNotificationBuilder(context, message) : setupNotificationBuilder(context, message);
        Intent launch = notificationLaunchIntent != null
                ? notificationLaunchIntent.setupLaunchIntent(context, message) : setupLaunchIntent(context, message);
        if (message.containsKey("_x") || message.containsKey("_od")) {
            launch.setClass(context, ETLandingPagePresenter.class);
        }
        int id = message.getString("alert").hashCode();
        builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
