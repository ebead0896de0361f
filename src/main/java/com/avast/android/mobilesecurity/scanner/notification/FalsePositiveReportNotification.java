/*
 * Builds the notification shown when a false-positive report failed to upload. Tapping it opens
 * the main activity and then the report screen, filled with the file details passed in. Unlike
 * most notifications in this package, it adds the main activity even on tablets and calls neither
 * the colour nor the common-options helper.
 */
package com.avast.android.mobilesecurity.scanner.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.scanner.ReportFalsePositiveActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.StandardNotification;
import com.avast.android.sdk.engine.FileScanResult;

import java.util.LinkedList;
import java.util.List;

/**
 * A class for creating false positive report notification.
 */
public class FalsePositiveReportNotification {

    /**
     * Build and return false positive report {@link StandardNotification}
     *
     * @param context     a context
     * @param filePath    uri of the file
     * @param statusCode  status code of the scan result
     * @param package_id  package id of the file
     * @param hash        hash of the file
     * @param appVersion  appVersion of the file
     */
    public static StandardNotification createFalsePositiveNotification(Context context, Uri filePath, int statusCode,
            String package_id, String hash, String appVersion) {

        // The list is ordered main activity first and report screen last, with no tablet check.
        // statusCode arrives as a raw integer and is converted through
        // FileScanResult.ScanResult.get before it goes into the report intent.
        List<Intent> intents = new LinkedList<>();

        // add main activity to intents (to go back to home activity after click on notification)
        intents.add(MainActivityV2.createIntent(context));

        // add report the false positive dialog
        intents.add(ReportFalsePositiveActivity.createReportIntent(
                context, filePath, FileScanResult.ScanResult.get(statusCode), package_id, hash, appVersion));


        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "report_false_positive_notification");
        // The notification uses the security channel with auto-cancel. No NotificationUtils calls
        // follow, so the built notification keeps whatever defaults the builder has.
        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(R.string.false_positive_report_title))
                .setTitle(context.getString(R.string.false_positive_report_title))
                .setText(context.getString(R.string.false_positive_report_upload_failed))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.false_positive_report_upload_failed)))
                .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, intents))
                .setAutoCancel(true);

        return builder.build();
    }
}
