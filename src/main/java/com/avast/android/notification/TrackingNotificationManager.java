/*
 * The NotificationCenter that posts to the platform's notification manager. The notification id
 * (R.id.*) is the platform id, and the optional tag goes with it; foreground notifications are
 * started and stopped on the service.
 */
package com.avast.android.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

public class TrackingNotificationManager implements NotificationCenter {

    private final Context context;

    public TrackingNotificationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void createChannel(NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void show(int notificationBuilderId, int notificationId, AppNotification builder) {
        show(notificationBuilderId, null, notificationId, builder);
    }

    @Override
    public void show(int notificationBuilderId, int requestCode, AppNotification builder, boolean oneShot) {
        show(notificationBuilderId, null, requestCode, builder);
    }

    @Override
    public void show(int notificationBuilderId, String tag, int notificationId, AppNotification builder) {
        NotificationManagerCompat.from(context).notify(tag, notificationId, builder.toNotification(context));
    }

    @Override
    public void showForeground(Service service, int notificationBuilderId, int notificationId, AppNotification builder) {
        service.startForeground(notificationId, builder.toNotification(context));
    }

    @Override
    public void showForeground(Service service, int notificationBuilderId, int requestCode, AppNotification builder, boolean oneShot) {
        showForeground(service, notificationBuilderId, requestCode, builder);
    }

    @Override
    public void cancelForeground(Service service, int notificationBuilderId, int notificationId) {
        service.stopForeground(true);
        cancel(notificationBuilderId, notificationId);
    }

    @Override
    public void cancel(int notificationBuilderId, int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
    }
}
