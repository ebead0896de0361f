/*
 * Builds the storage-scan reminder that ScheduledStorageScanNotificationReceiver shows. Tapping it
 * opens the scanner, with the main activity first on phones. Swiping it away broadcasts back to
 * that receiver with the dismissed flag, and the receiver then only resets the stored notification
 * time. This is the only builder in the package that receives a SafeGuardInfo.
 */
package com.avast.android.mobilesecurity.scanner.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.scanner.ScannerActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import java.util.ArrayList;
import java.util.List;

public class StorageScanNotification {

    public static StandardNotification createStorageScanNotification(Context c) {
        final NotificationSource notificationSource = NotificationSource.LOCAL;

        SafeGuardInfo safeGuardInfo = new SafeGuardInfo(notificationSource, SafeGuardType.SAFE_GUARD,
                true, null, null);

        // This three-argument constructor attaches the SafeGuardInfo built just above, together
        // with the tag.
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "storage_scan_notification", safeGuardInfo);

        builder.setChannelId("channel_id_security");
        // The text variable is reused: it holds the title while ticker and title are set, then it
        // is reassigned to the body string.
        String text = c.getString(R.string.storage_scanner_engaging_notification_title);
        builder.setTicker(text)
                .setTitle(text);
        text = c.getString(R.string.storage_scanner_engaging_notification_text);
        // The "when" time is set to 0 and hidden, and tapping the notification cancels it.
        builder.setText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setWhen(0L)
                .setShowWhen(false);


        Bundle extras = new Bundle();
        extras.putBoolean("skip_animation_on_start", true);

        // add action
        List<Intent> intents = new ArrayList<>();

        // add main activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(c)) {
            intents.add(MainActivityV2.createIntent(c));
        }

        // add scanner activity
        intents.add(ScannerActivity.createScanIntent(c, 1, null));

        // The scanner intent passes 1 as its scan-type argument, the value that
        // toScannerResultsType and toFeedType single out.
        final PendingIntent contentIntent = IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, c,
                intents);

        builder.setContentIntent(contentIntent);


        // The intent targets the receiver by class with the action that receiver accepts. The
        // dismissed extra is true, so onReceive takes the reset branch and never shows the
        // notification again from this intent.
        Intent dissmisIntent = new Intent(c, ScheduledStorageScanNotificationReceiver.class);
        dissmisIntent.setAction("show_storage_scan_notification");
        dissmisIntent.putExtra("storage_scan_notification_dismissed", true);


        // the target is a broadcast receiver, so the delete intent has to be a broadcast
        PendingIntent delIntent = PendingIntent.getBroadcast(c,
                0, dissmisIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // With request code 0 and FLAG_UPDATE_CURRENT, a later build replaces the extras of a
        // matching existing pending intent instead of reusing stale ones.
        builder.setDeleteIntent(delIntent);

        NotificationUtils.applyDefaultColor(c, builder);

        NotificationUtils.applyCommonOptions(c, builder);

        return builder.build();
    }

}
