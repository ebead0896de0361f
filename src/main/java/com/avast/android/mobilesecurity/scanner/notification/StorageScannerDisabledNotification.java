/*
 * Builds the red notification shown when the storage scanner is disabled. Tapping it opens the
 * realtime protection settings, with the main activity first on phones. Ticker, title and text
 * come from three separate strings, and the notification cancels itself when tapped.
 */
package com.avast.android.mobilesecurity.scanner.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;

import java.util.LinkedList;
import java.util.List;

public class StorageScannerDisabledNotification {

    /**
     * Build and return disabled {@link StandardNotification}
     *
     * @param context a context
     */
    public static StandardNotification createStorageScannerDisabledNotification(Context context) {
        // On a tablet the list holds only the settings intent. On a phone the main activity comes
        // first and the settings screen is the last entry.
        List<Intent> intents = new LinkedList<>();

        // add main activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        // add realtime protection settings activity
        intents.add(SettingsRealtimeProtectionActivity.createIntent(context, null));

        // The notification uses the security channel, and its click intent shares
        // request_code_regular_notification with the scanner notifications.
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "storage_scanner_disabled_notification");
        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(R.string.storage_scanner_notification_disabled_ticker))
               .setTitle(context.getString(R.string.storage_scanner_notification_disabled_title))
               .setText(context.getString(R.string.storage_scanner_notification_disabled_text))
               .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.storage_scanner_notification_disabled_text)))
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context,
                       intents))
               .setAutoCancel(true);

        // It uses the red colour instead of the default, like the other failure-style notices.
        NotificationUtils.applyColor(context, builder, R.color.red_normal);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }
}
