/*
 * Builds the permanent status notification (id 1111) in each of its states: the protection
 * status (simplified, or detailed with the running task and its result so far), a running smart
 * scan, threats found by the last scan, issues on the current network, a running network scan and
 * the progress of a feature (1 cleanup, 2 clipboard cleaner, 3 browser history, 4 Wi-Fi speed
 * check, 5 task killer). Each opens the main screen first on phones, then the screen of its
 * state. All of them use the persistent channel and stay ongoing, except the results and issues
 * notifications shown while the permanent notification is off (dismissible = true), which the
 * user can swipe away.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.format.Formatter;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityActivity;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsActivity;
import com.avast.android.mobilesecurity.app.scanner.ScannerActivity;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;

import java.util.ArrayList;
import java.util.List;

public final class StatusNotificationFactory {

    private StatusNotificationFactory() {
    }

    public static StandardNotification createSimplifiedNotification(Context context) {
        return build(context, "permanent_notification_simplified", mainIntents(context),
                context.getString(R.string.notification_running_title),
                context.getString(R.string.status_notification_protected), false);
    }

    /**
     * The text names the first running task in this order: smart scan, network scan, cleanup (with
     * the junk found so far), task killer (with the memory freed so far), Wi-Fi speed check,
     * clipboard cleaner; with none running it tells whether issues wait. The style picked in Settings > Permanent
     * notification colours it: 2 light, 3 dark (1, standard, is the simplified notification).
     */
    public static StandardNotification createDetailedNotification(Context context, AppSettings settings, boolean scanRunning,
            boolean networkScanRunning, boolean cleanupRunning, Long junkSize, boolean taskKillerRunning, Long freedMemory,
            boolean hasIssues, boolean wifiSpeedCheckRunning, boolean clipboardCleanerRunning, int notificationStyle) {
        String text;
        if (scanRunning) {
            text = context.getString(R.string.smart_scanner_scan_notification_text);
        } else if (networkScanRunning) {
            text = context.getString(R.string.network_security_scan_notification_title);
        } else if (cleanupRunning) {
            text = junkSize != null
                    ? context.getString(R.string.status_notification_junk_found, Formatter.formatShortFileSize(context, junkSize))
                    : context.getString(R.string.status_notification_feature_cleanup);
        } else if (taskKillerRunning) {
            text = freedMemory != null
                    ? context.getString(R.string.status_notification_memory_freed, Formatter.formatShortFileSize(context, freedMemory))
                    : context.getString(R.string.status_notification_feature_task_killer);
        } else if (wifiSpeedCheckRunning) {
            text = context.getString(R.string.status_notification_feature_wifi_speed_check);
        } else if (clipboardCleanerRunning) {
            text = context.getString(R.string.status_notification_feature_clipboard_cleaner);
        } else if (hasIssues) {
            text = context.getString(R.string.status_notification_issues);
        } else {
            text = context.getString(R.string.status_notification_protected);
        }
        String title = context.getString(hasIssues ? R.string.status_notification_issues_title : R.string.notification_running_title);
        StandardNotification.Builder builder = builder(context, "permanent_notification_detailed", mainIntents(context), title, text, false);
        if (notificationStyle == 2 || notificationStyle == 3) {
            builder.setColor(ContextCompat.getColor(context, notificationStyle == 3
                    ? R.color.permanent_notification_dark : R.color.permanent_notification_light));
        }
        return builder.build();
    }

    public static StandardNotification createSmartScanNotification(Context context) {
        List<Intent> intents = mainIntents(context);
        intents.add(ScannerActivity.createScanIntent(context, null, null));
        StandardNotification.Builder builder = builder(context, "permanent_notification_smart_scan", intents,
                context.getString(R.string.smart_scanner_scan_notification_title),
                context.getString(R.string.smart_scanner_scan_notification_text), false);
        builder.setProgress(0, 0, true);
        return builder.build();
    }

    public static StandardNotification createScanResultsNotification(Context context, boolean dismissible) {
        List<Intent> intents = mainIntents(context);
        intents.add(ScannerResultsActivity.createIntent(context, 0, false));
        return build(context, "permanent_notification_scan_results", intents,
                context.getString(R.string.status_notification_threats_title),
                context.getString(R.string.status_notification_threats_text), dismissible);
    }

    public static StandardNotification createNetworkIssuesNotification(Context context, String ssid, boolean dismissible) {
        List<Intent> intents = mainIntents(context);
        intents.add(NetworkSecurityResultsActivity.createIntent(context, 2, false, true));
        return build(context, "permanent_notification_network_issues", intents,
                context.getString(R.string.status_notification_network_issues_title),
                ssid, dismissible);
    }

    public static StandardNotification createNetworkScanNotification(Context context, String ssid, boolean dismissible) {
        List<Intent> intents = mainIntents(context);
        intents.add(NetworkSecurityActivity.createIntent(context, null));
        StandardNotification.Builder builder = builder(context, "permanent_notification_network_scan", intents,
                context.getString(R.string.network_security_scan_notification_title), ssid, dismissible);
        builder.setProgress(0, 0, true);
        return builder.build();
    }

    /**
     * A null progress shows an indeterminate bar; otherwise progress is the done part, 0 to 1.
     */
    public static StandardNotification createFeatureProgressNotification(Context context, Float progress, Integer feature) {
        StandardNotification.Builder builder = builder(context, "permanent_notification_feature_" + feature, mainIntents(context),
                context.getString(R.string.notification_running_title), context.getString(featureText(feature)), false);
        if (progress == null) {
            builder.setProgress(0, 0, true);
        } else {
            builder.setProgress(100, Math.round(progress * 100), false);
        }
        return builder.build();
    }

    private static int featureText(Integer feature) {
        switch (feature) {
            case 1:
                return R.string.status_notification_feature_cleanup;
            case 2:
                return R.string.status_notification_feature_clipboard_cleaner;
            case 3:
                return R.string.status_notification_feature_browser_history_cleaner;
            case 4:
                return R.string.status_notification_feature_wifi_speed_check;
            default:
                return R.string.status_notification_feature_task_killer;
        }
    }

    private static List<Intent> mainIntents(Context context) {
        List<Intent> intents = new ArrayList<>();
        // add main activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }
        return intents;
    }

    private static StandardNotification build(Context context, String trackingName, List<Intent> intents, String title,
            String text, boolean dismissible) {
        return builder(context, trackingName, intents, title, text, dismissible).build();
    }

    private static StandardNotification.Builder builder(Context context, String trackingName, List<Intent> intents, String title,
            String text, boolean dismissible) {
        if (intents.isEmpty()) {
            intents.add(MainActivityV2.createIntent(context));
        }
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white, trackingName);
        builder.setChannelId("channel_id_persistent");
        builder.setTicker(title)
               .setTitle(title)
               .setText(text)
               .setOngoing(!dismissible)
               .setAutoCancel(dismissible)
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_permanent_notification, context,
                       intents))
               .setWhen(0L)
               .setShowWhen(false);

        NotificationUtils.applyDefaultColor(context, builder);
        NotificationUtils.applyCommonOptions(context, builder);
        return builder;
    }
}
