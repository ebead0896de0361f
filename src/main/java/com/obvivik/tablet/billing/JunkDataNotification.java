/*
 * Builds the persistent cleanup notification that reports how much junk data was found, and
 * returns it as an AppNotification. createJunkNotification creates a builder under the id
 * "safe_clean_notification" with a local safeguard and fills in the title, text, colors and icons
 * from resources. It then attaches three pending intents: a tap that goes through
 * NotificationOpenedBroadcastReceiver to CleanupActivity, a settings link to
 * SettingsPerformanceNotificationActivity, and a delete intent handled by
 * NotificationDisablerBroadcastReceiver. No state is kept between calls.
 */
package com.obvivik.tablet.billing;

import android.app.PendingIntent;
import android.content.Context;

import com.obvivik.tablet.R;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.mobilesecurity.app.cleanup.CleanupActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationActivity;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.NotificationBuilder;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

public class JunkDataNotification {

    public static AppNotification createJunkNotification(Context c, long junkSize) {
        // The string "safe_clean_notification" is also passed to the opened and disabler receivers
        // below, so all three uses must change together.
        NotificationBuilder builder = new NotificationBuilder(c,
                "safe_clean_notification", R.drawable.ic_notification_white, new SafeGuardInfo(
                        NotificationSource.LOCAL, SafeGuardType.SAFE_GUARD, true, null, null));
        builder.setGroup("channel_id_performance");
        // The tap does not start CleanupActivity itself. It broadcasts to
        // NotificationOpenedBroadcastReceiver with an intent that carries the notification id and
        // a pending intent for CleanupActivity. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching pending intent instead of keeping the old ones.
        PendingIntent openIntent = PendingIntent.getBroadcast(
                c,
                R.integer.request_code_regular_notification,
            NotificationOpenedBroadcastReceiver.createOpenIntent(c, "safe_clean_notification",
                    IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, c, CleanupActivity.createIntent(c, null))),
                PendingIntent.FLAG_UPDATE_CURRENT);

        String title = c.getString(R.string.junk_data_detected_notification_title);
        // junkSize is formatted by FileSizeFormatter.roundedUnitValue with "MB" and placed into
        // the text string. The same text is used as the subtitle and is also handed to the style
        // object set below.
        String summaryText = c.getString(R.string.junk_data_detected_notification_text, FileSizeFormatter.roundedUnitValue(junkSize, "MB"));

        builder.setTitle(title)
                .setSubtitle(summaryText)
                .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(summaryText))
                .setIconBackgroundColor(android.support.v4.content.ContextCompat.getColor(c, R.color.main_accent))
                .setLargeIconResId(R.drawable.ic_cleanup_white_24_px)
                .setDisplaySmallIcon(true)
                .setSmallIconResId(Integer.valueOf(R.drawable.ic_notification_white))
                .setSmallIconColor(android.support.v4.content.ContextCompat.getColor(c, R.color.ui_grey_dark))
                .setActionButtonText(c.getString(R.string.junk_data_detected_notification_cta))
                .setButtonBackgroundColor(android.support.v4.content.ContextCompat.getColor(c, R.color.ui_green))
                .setSettingsLayoutEnabled(true)
                .setSettingsBackgroundColor(android.support.v4.content.ContextCompat.getColor(c, R.color.ui_green))
                .setNotificationTapIntent(openIntent, "safe_clean")
                .setSettingsIntent(IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, c,
                        SettingsPerformanceNotificationActivity.createIntent(c)), "customize")
            .setDeleteIntent(PendingIntent.getBroadcast(c,
                R.integer.request_code_regular_notification,
                NotificationDisablerBroadcastReceiver.createIntent(c, "safe_clean_notification"),
                PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true);

        // Each call builds a new notification from scratch; this method does not post it.
        return builder.build();
    }
}
