/*
 * A persistent notification that shows a running figure: its collapsed and expanded texts are
 * made from the figure, and updateNotification replaces the shown one with a new figure.
 */
package com.avast.android.mobilesecurity.datausage.notification;

import com.avast.android.notification.AppNotification;

public abstract class PermaNotificationFactory {

    public abstract String createContentView(long value);

    public abstract String createBigContentView(long value);

    public abstract AppNotification createNotification(String contentView, String bigContentView);

    public abstract void updateNotification(long value);
}
