/*
 * Declares two resource-based setters that NotificationBuilder implements, each returning the
 * builder so calls can be chained.
 */
package com.ixvozo.toolkit.ads.notification;

public interface NotificationOptions {
    NotificationBuilder setSmallIconRes(int iconRes);
    NotificationBuilder setTitleRes(int titleRes);
}
