/*
 * Gives a notification the app's Android Wear background picture.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.AppNotification;

public final class WearNotificationExtender {

    private WearNotificationExtender() {
    }

    public static void extendWithWearBackground(Context context, AppNotification.Builder builder) {
        NotificationUtils.setWearBigPicture(context, builder);
    }
}
