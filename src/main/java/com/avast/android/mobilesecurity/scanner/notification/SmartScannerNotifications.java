/*
 * Builds the smart scanner's progress, finished, failed and unresolved-issues notifications. Each
 * method first lists activity intents, with the main activity first on phones and then a screen
 * matching the event. IntentFactory turns that list into one pending intent, and the builder gets
 * string resources, a colour and the common options. The progress notification alone uses the
 * persistent channel and the permanent request code. toScannerResultsType and toFeedType convert
 * the scan type for the finished notification's target screen.
 */
package com.avast.android.mobilesecurity.scanner.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.scanner.ScannerActivity;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A class for creating smart scanner's notifications.
 */
public class SmartScannerNotifications {

    /**
     * Build and return scan progress {@link StandardNotification}
     *
     * @param context a context
     * @param progress current progress
     * @param max maximum progress
     */
    public static StandardNotification createProgressNotification(Context context, int progress, int max) {
        List<Intent> intents = new ArrayList<>();

        // add main activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        // add scanner activity
        intents.add(ScannerActivity.createScanIntent(context, null, null));

        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "smart_scanner_progress_notification");
        // The persistent channel and request_code_permanent_notification keep this notification's
        // click intent apart from the regular-code intents built by the other methods.
        builder.setChannelId("channel_id_persistent");
        // The "when" time is set to 0 and hidden, so a repeated update shows no timestamp.
        // setProgress takes max before progress, so 3 of 10 becomes (10, 3, false). No auto-cancel
        // is requested.
        builder.setTicker(context.getString(R.string.smart_scanner_scan_notification_title))
               .setTitle(context.getString(R.string.smart_scanner_scan_notification_title))
               .setText(context.getString(R.string.smart_scanner_scan_notification_text))
               .setProgress(max, progress, false)
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_permanent_notification, context,
                       intents))
               .setWhen(0L)
               .setShowWhen(false);

        NotificationUtils.applyDefaultColor(context, builder);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }

    /**
     * Build and return scan finished {@link StandardNotification}
     *
     * @param context a context
     * @param scanType an integer value representing scan type
     * @param issuesCount a number of found issues
     */
    public static StandardNotification createScanFinishedNotification(Context context, int scanType, int issuesCount) {
        List<Intent> intents = new LinkedList<>();

        // add main activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        // add scanner / feed activity
        if (issuesCount > 0) {
            // Any positive issuesCount opens scanner results with the mapped type and the flag
            // true. A count of zero or below opens the feed instead.
            intents.add(ScannerResultsActivity.createIntent(
                    context, toScannerResultsType(scanType), true));
        } else {
            intents.add(FeedActivity.createIntent(context, toFeedType(scanType)));
        }

        // The title and text follow the same test as the target screen: 3 issues selects the
        // issues strings, and 0 selects the no-issues strings.
        int titleRes = issuesCount > 0
                ? R.string.smart_scanner_scan_finished_issues_notification_title
                : R.string.smart_scanner_scan_finished_no_issues_notification_title;

        int textRes = issuesCount > 0
                ? R.string.smart_scanner_scan_finished_issues_notification_text
                : R.string.smart_scanner_scan_finished_no_issues_notification_text;

        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "smart_scanner_finished_notification");
        // Finished, failed and unresolved notifications share the security channel and the regular
        // request code.
        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(titleRes))
               .setTitle(context.getString(titleRes))
               .setText(context.getString(textRes))
               .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(textRes)))
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context,
                       intents))
               .setAutoCancel(true);

        NotificationUtils.applyDefaultColor(context, builder);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }

    /**
     * Build and return failed scan {@link StandardNotification}
     *
     * @param context a context
     * @param scanType an integer value representing scan type
     */
    public static StandardNotification createFailedNotification(Context context, int scanType) {
        // Unlike the progress notification, which passes null, the failed notification passes the
        // scanType through to ScannerActivity.
        List<Intent> intents = new ArrayList<>();

        // add main activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        // add scanner activity
        intents.add(ScannerActivity.createScanIntent(context, scanType, null));

        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "smart_scanner_failed_notification");
        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(R.string.smart_scanner_scan_failed_notification_title))
               .setTitle(context.getString(R.string.smart_scanner_scan_failed_notification_title))
               .setText(context.getString(R.string.smart_scanner_scan_failed_notification_text))
               .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.smart_scanner_scan_failed_notification_text)))
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context,
                       intents))
               .setAutoCancel(true);

        // The failed notice is coloured red instead of using the default colour.
        NotificationUtils.applyColor(context, builder, R.color.red_normal);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }

    /**
     * Build and return unresolved issues {@link StandardNotification}
     *
     * @param context a context
     */
    public static StandardNotification createUnresolvedIssuesNotification(Context context) {
        // The results screen is opened with the fixed arguments 1 and false, whatever scan
        // produced the issues.
        List<Intent> intents = new LinkedList<>();

        // add main activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        // add scanner results activity
        intents.add(ScannerResultsActivity.createIntent(context, 1, false));

        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "smart_scanner_unresolved_issues_notification");
        builder.setChannelId("channel_id_security");
        // This notification requests no auto-cancel, unlike the finished and failed notifications.
        builder.setTicker(context.getString(R.string.smart_scanner_boot_completed_issues_notification_title))
               .setTitle(context.getString(R.string.smart_scanner_boot_completed_issues_notification_title))
               .setText(context.getString(R.string.smart_scanner_boot_completed_issues_notification_text))
               .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.smart_scanner_boot_completed_issues_notification_text)))
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context,
                       intents));

        NotificationUtils.applyDefaultColor(context, builder);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }

    /**
     * Scan type 1 maps to 2, and every other value, including unknown ones, falls back to 1. For
     * example, scanType 0 gives 1.
     */
    private static int toScannerResultsType(int scanType) {
        switch (scanType) {
            case 1:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Scan type 1 maps to 11, and anything else maps to 2. Only the zero-issue path of the
     * finished notification uses this method.
     */
    private static int toFeedType(int scanType) {
        switch (scanType) {
            case 1:
                return 11;
            default:
                return 2;
        }
    }
}
