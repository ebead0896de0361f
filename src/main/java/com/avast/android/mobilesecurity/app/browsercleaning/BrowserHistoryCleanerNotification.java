/*
 * Builds the ongoing browser history cleaner notification. A tap sends a broadcast to
 * NotificationOpenedBroadcastReceiver carrying a pending intent that opens the cleaner activity,
 * with MainActivityV2 beneath it except on large tablets. The settings button opens
 * SettingsRealtimeProtectionNotificationActivity, and removing the notification sends the
 * NotificationDisablerBroadcastReceiver intent. The tap and delete broadcasts both use the same
 * request code with FLAG_UPDATE_CURRENT.
 */
package com.avast.android.mobilesecurity.app.browsercleaning;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivity;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.NotificationBuilder;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import java.util.LinkedList;
import java.util.List;

public final class BrowserHistoryCleanerNotification {
    /**
     * Configures a NotificationBuilder and returns its build() result as the StandardNotification
     * the callers use.
     */
    public static StandardNotification buildNotification(Context context) {
        List<Intent> wipeIntents = new LinkedList<>();
        // Back stack for the wipe action, ending with the cleaner activity
        if (!DeviceUtils.isLargeTablet(context)) {
            // Only when the device is not a large tablet is MainActivityV2 placed first, so going
            // back from the cleaner lands on the main screen.
            wipeIntents.add(MainActivityV2.createIntent(context));
        }
        wipeIntents.add(IntentFactory.createIntent(context, BrowserHistoryCleanerActivity.class, 31, null));
        // With FLAG_UPDATE_CURRENT, an existing matching broadcast PendingIntent keeps its
        // identity but takes the new extras, so a rebuilt notification carries the latest nested
        // intent.
        PendingIntent wipeIntent = PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification,
                NotificationOpenedBroadcastReceiver.createOpenIntent(context, "browser_history_cleaner_notification",
                        IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, wipeIntents)), PendingIntent.FLAG_UPDATE_CURRENT);

        SafeGuardInfo safeGuardInfo = new SafeGuardInfo(NotificationSource.LOCAL, getSafeGuardType(), true, null, null);
        // The same tag string is passed to the open and disabler intents, tying both broadcasts to
        // this notification.
        final NotificationBuilder builder = new NotificationBuilder(context, "browser_history_cleaner_notification", R.drawable.ic_notification_white, safeGuardInfo);
        builder.setGroup("channel_id_privacy");
        String title = context.getString(R.string.feature_browser_history_cleaner_notification_title);
        String description = context.getString(R.string.feature_browser_history_cleaner_notification_description);
        // Tapping the notification sends the wipe broadcast, and each action is registered with
        // its own tracking string; setOngoing(true) keeps the user from swiping the notification
        // away.
        builder.setTitle(title)
                .setSubtitle(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setIconBackgroundColor(ContextCompat.getColor(context, R.color.main_accent))
                .setLargeIconResId(R.drawable.ic_notification_white)
                .setDisplaySmallIcon(true)
                .setSmallIconResId(R.drawable.ic_notification_white)
                .setSmallIconColor(ContextCompat.getColor(context, R.color.ui_grey_dark))
                .setActionButtonText(context.getString(R.string.feature_browser_history_cleaner_notification_action))
                .setButtonBackgroundColor(ContextCompat.getColor(context, R.color.ui_green))
                .setSettingsLayoutEnabled(true)
                .setSettingsBackgroundColor(ContextCompat.getColor(context, R.color.ui_green))
                .setNotificationTapIntent(wipeIntent, "browser_history_cleaner_notification_action_wipe")
                .setSettingsIntent(IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, context, SettingsRealtimeProtectionNotificationActivity.createIntent(context)), "browser_history_cleaner_notification_action_settings")
                .setDeleteIntent(PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification,
                        NotificationDisablerBroadcastReceiver.createIntent(context, "browser_history_cleaner_notification"), PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true);

        return builder.build();
    }

    /**
     * The same SafeGuardType is returned on every call.
     */
    private static SafeGuardType getSafeGuardType() {
            return SafeGuardType.SAFE_GUARD;
    }
}
