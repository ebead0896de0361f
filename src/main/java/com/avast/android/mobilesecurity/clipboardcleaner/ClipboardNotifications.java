/*
 * Builds the clipboard cleaner notification. Tapping it sends a broadcast to
 * NotificationOpenedBroadcastReceiver carrying pending intents for a list of activities that ends
 * with ClipboardCleanerActivity; dismissing it sends a broadcast to
 * NotificationDisablerBroadcastReceiver. The string clipboard_cleaner_notification identifies the
 * notification in the builder and in both broadcasts. getSafeGuardSource supplies the
 * SafeGuardType used both in this notification's SafeGuardInfo and in the filter check
 * ClipboardCleanerReceiver makes before showing it.
 */
package com.avast.android.mobilesecurity.clipboardcleaner;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import java.util.LinkedList;
import java.util.List;

public class ClipboardNotifications {

    public static StandardNotification buildNotification(Context context, boolean alwaysShow) {
        List<Intent> intents = new LinkedList<Intent>();
        // On devices other than large tablets, the main activity intent comes first, ahead of the
        // cleaner activity; on large tablets the list holds only the cleaner intent.
        if (!DeviceUtils.isLargeTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        // alwaysShow reaches the activity only through these arguments.
        Intent cleanerIntent = IntentFactory.createIntent(
                context,
                ClipboardCleanerActivity.class,
                30,
                ClipboardCleanerActivity.buildArguments(alwaysShow));
        intents.add(cleanerIntent);

        SafeGuardInfo safeGuardInfo = new SafeGuardInfo(NotificationSource.LOCAL, getSafeGuardSource(), true, null,
                null);

        StandardNotification.Builder builder = new StandardNotification.Builder(
                R.drawable.ic_notification_white,
                "clipboard_cleaner_notification",
                safeGuardInfo);

        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending broadcast, so a rebuilt
        // notification carries the latest intent list.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                R.integer.request_code_regular_notification,
                NotificationOpenedBroadcastReceiver.createOpenIntent(context,
                        "clipboard_cleaner_notification",
                        IntentFactory.createPendingIntents(
                                R.integer.request_code_regular_notification, context, intents)),
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        builder.setChannelId("channel_id_privacy");

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle()
                .bigText(context.getString(R.string.clipboard_cleaner_content));
        // Title and ticker use the same string, and the expanded big text repeats the content
        // string; auto-cancel removes the notification once it is tapped.
        builder.setTicker(context.getString(R.string.clipboard_cleaner_title))
                .setTitle(context.getString(R.string.clipboard_cleaner_title))
                .setText(context.getString(R.string.clipboard_cleaner_content))
                .setStyle(bigText)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(PendingIntent.getBroadcast(context,
                        R.integer.request_code_regular_notification,
                        NotificationDisablerBroadcastReceiver.createIntent(context,
                                "clipboard_cleaner_notification"),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);

        NotificationUtils.setDefaultLargeIcon(context, builder);
        NotificationUtils.setWearBigPicture(context, builder);

        return builder.build();
    }

    public static SafeGuardType getSafeGuardSource() {
        return SafeGuardType.SAFE_GUARD;
    }
}
