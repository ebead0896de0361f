/*
 * Shows and cancels the app's notifications. A notification is addressed by the id of the builder
 * group it belongs to (1111 running, 4444 regular, ...) and its own notification id (R.id.*).
 */
package com.avast.android.notification;

import android.app.NotificationChannel;
import android.app.Service;

public interface NotificationCenter {

    void createChannel(NotificationChannel channel);

    void show(int notificationBuilderId, int notificationId, AppNotification builder);

    void show(int notificationBuilderId, int requestCode, AppNotification builder, boolean oneShot);

    void show(int notificationBuilderId, String tag, int notificationId, AppNotification builder);

    void showForeground(Service service, int notificationBuilderId, int notificationId, AppNotification builder);

    void showForeground(Service service, int notificationBuilderId, int requestCode, AppNotification builder, boolean oneShot);

    void cancelForeground(Service service, int notificationBuilderId, int notificationId);

    void cancel(int notificationBuilderId, int notificationId);
}
