/*
 * Notifications of the Wi-Fi scan: the progress while it runs (hosts scanned of all hosts) and the
 * result when it finished; tapping them opens the scan, or its results or the feed; the result
 * offers to connect the VPN.
 */
package com.avast.android.mobilesecurity.networksecurity.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityActivity;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.mobilesecurity.vpn.VpnFeatureFlag;
import com.avast.android.notification.StandardNotification;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NetworkSecurityNotifications {

    public static StandardNotification createProgressNotification(Context context, String ssid, int scannedHosts, int totalHosts) {
        List<Intent> intents = new ArrayList<>();

        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        intents.add(NetworkSecurityActivity.createIntent(context, null));

        String text = ssid != null ? ssid : context.getString(R.string.network_security_scan_type_network_info);
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "network_security_progress_notification");
        builder.setChannelId("channel_id_persistent");
        builder.setTicker(context.getString(R.string.network_security_scan_notification_title))
               .setTitle(context.getString(R.string.network_security_scan_notification_title))
               .setText(text)
               .setProgress(totalHosts, scannedHosts, totalHosts == 0)
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_permanent_notification, context,
                       intents))
               .setWhen(0L)
               .setShowWhen(false);

        NotificationUtils.applyDefaultColor(context, builder);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }

    public static StandardNotification createResultsNotification(Context context, boolean hasIssues) {
        List<Intent> intents = new LinkedList<>();

        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }

        if (hasIssues) {
            intents.add(NetworkSecurityResultsActivity.createIntent(context, 2, false, true));
        } else {
            intents.add(FeedActivity.createIntent(context, 1));
        }

        int titleRes = hasIssues
                ? R.string.network_security_scan_finished_issues_notification_title
                : R.string.network_security_scan_finished_no_issues_notification_title;

        int textRes = hasIssues
                ? R.string.network_security_scan_finished_issues_notification_text
                : R.string.network_security_scan_finished_no_issues_notification_text;

        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "network_security_finished_notification");
        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(titleRes))
               .setTitle(context.getString(titleRes))
               .setText(context.getString(textRes))
               .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(textRes)))
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context,
                       intents))
               .setAutoCancel(true);
        // The VPN is offered as the scan finished dialog offers it: only while the VPN feature is on.
        if (new VpnFeatureFlag(context).isEnabled()) {
            builder.addAction(0, context.getString(R.string.vpn_action_connect),
                    AutoScanFinishedActivateVpnBroadcastReceiver.createPendingIntent(context), "activate_vpn");
        }

        NotificationUtils.applyDefaultColor(context, builder);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }
}
