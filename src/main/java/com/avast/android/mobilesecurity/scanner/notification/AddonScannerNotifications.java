/*
 * Builds the add-on scanner's progress, finished and failed notifications, all on the privacy
 * channel. Each factory creates a builder with its own tag string and fills ticker, title and text
 * from string resources. It then attaches the same click intent from buildContentIntent, applies a
 * colour and the common options, and builds. The finished and failed variants request auto-cancel,
 * while the progress one does not, so it stays until its caller replaces or removes it.
 */
package com.avast.android.mobilesecurity.scanner.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;

import java.util.LinkedList;
import java.util.List;

/**
 * A class for creating add-on's notifications.
 */
public class AddonScannerNotifications {

    /**
     * Build and return progress {@link StandardNotification}
     *
     * @param context a context
     * @param progress current progress
     * @param max maximum progress
     */
    public static StandardNotification createProgressNotification(Context context, int progress, int max) {
        // The second constructor argument is the tag; each factory in this class passes a
        // different string here.
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "addon_scanner_progress_notification");
        builder.setChannelId("channel_id_privacy");
        // setProgress takes max before progress, the reverse of this method's parameter order. For
        // example, progress 30 of max 120 is passed as (120, 30, false), and swapping the two
        // would misplace the bar.
        builder.setTicker(context.getString(R.string.addon_scanner_scan_notification_title))
               .setTitle(context.getString(R.string.addon_scanner_scan_notification_title))
               .setText(context.getString(R.string.addon_scanner_scan_notification_text))
               .setProgress(max, progress, false)
               .setContentIntent(buildContentIntent(context));

        // The colour and common options are applied after every field is set and before build(),
        // so the built notification includes them.
        NotificationUtils.applyDefaultColor(context, builder);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }

    /**
     * Build and return finished {@link StandardNotification}
     *
     * @param context a context
     */
    public static StandardNotification createFinishedNotification(Context context) {
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "addon_scanner_finished_notification");
        builder.setChannelId("channel_id_privacy");
        // The finished variant matches the progress one apart from its texts, the extra style and
        // auto-cancel, and it has no progress bar.
        builder.setTicker(context.getString(R.string.addon_scanner_scan_finished_notification_title))
               .setTitle(context.getString(R.string.addon_scanner_scan_finished_notification_title))
               .setText(context.getString(R.string.addon_scanner_scan_finished_notification_text))
               .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.addon_scanner_scan_finished_notification_text)))
               .setContentIntent(buildContentIntent(context))
               .setAutoCancel(true);

        NotificationUtils.applyDefaultColor(context, builder);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }

    /**
     * Build and return failed {@link StandardNotification}
     *
     * @param context a context
     */
    public static StandardNotification createFailedNotification(Context context) {
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "addon_scanner_failed_notification");
        builder.setChannelId("channel_id_privacy");
        builder.setTicker(context.getString(R.string.addon_scanner_scan_failed_notification_title))
               .setTitle(context.getString(R.string.addon_scanner_scan_failed_notification_title))
               .setText(context.getString(R.string.addon_scanner_scan_failed_notification_text))
               .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.addon_scanner_scan_failed_notification_text)))
               .setContentIntent(buildContentIntent(context))
               .setAutoCancel(true);

        // The failed variant uses R.color.red_normal instead of the default colour; everything
        // else mirrors the finished builder.
        NotificationUtils.applyColor(context, builder, R.color.red_normal);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }

    /**
     * Build and return {@link PendingIntent} for notification.
     *
     * @param context a context
     */
    private static PendingIntent buildContentIntent(Context context) {
        // On a phone the list holds two intents, main activity first and app insights last. On a
        // tablet it holds only the app insights intent.
        List<Intent> intents = new LinkedList<>();

        // add main activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        // add app insights activity
        intents.add(AppInsightsActivity.createPermissionsIntent(context));

        // All three notifications of this class share request_code_regular_notification for their
        // click intents.
        return IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, intents);
    }
}
