/*
 * Assembles the warning shown when File Shield is off, but does not display it. The screens a tap
 * should open are gathered into one list, turned into a single pending intent and attached to a
 * builder. Texts come from string resources, and the built object is returned for a caller to
 * show. Every call makes new intents and a new builder, so nothing is shared between calls.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds the File Shield's disabled notification.
 */
public class FileShieldDisabledNotification {

    /**
     * Builds the {@link StandardNotification} that warns the user the File Shield part of real time protection is disabled.
     *
     * @param context context
     * @return the notification to display
     */
    public static StandardNotification buildFileShieldNotification(Context context) {
        // Intents opened by the notification
        List<Intent> intents = new LinkedList<>();

        // The main activity is not added on large tablet devices
        if (!DeviceUtils.isLargeTablet(context)) {
            // List order matters: the main screen goes in first, so the settings screen added next
            // is always the last entry.
            intents.add(MainActivityV2.createIntent(context));
        }

        // Intent taking the user to the RTP settings
        intents.add(SettingsRealtimeProtectionActivity.createIntent(context, null));

        // Create the notification builder.
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white, "file_shield_disabled_notification");

        // Basic visuals
        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(R.string.file_shield_notification_disabled_ticker));

        builder.setTitle(context.getString(R.string.file_shield_notification_disabled_title));
        builder.setBody(context.getString(R.string.file_shield_notification_disabled_text));
        // The body text is passed again to the style object, so the style carries the same text as
        // the body.
        builder.setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(context.getString(R.string.file_shield_notification_disabled_text)));

        // Base intent that the notification will open when clicked.
        builder.setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, intents));

        // Various push notification flags and configurations
        builder.setAutoCancel(true);

        // Icon setup runs on the same builder after the texts and content intent, just before
        // build.
        NotificationUtils.setLargeIconWithColor(context, builder, R.color.red_normal);
        NotificationUtils.setWearBigPicture(context, builder);

        return builder.build();
    }
}
