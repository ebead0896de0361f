/*
 * Assembles the warning that Web Shield's Chrome support is off, without showing it. It builds the
 * same two-step list of screens as the File Shield warning, but passes a Bundle to the real-time
 * protection settings intent. It then wraps the list in one pending intent, fills texts from
 * string resources and returns the built object for a caller to display.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
 * Builds the Web Shield Chrome disabled notification.
 */
public class WebShieldChromeDisabledNotification {
    /**
     * Builds the {@link StandardNotification} that warns the user the Chrome support of the web shield is
     * disabled.
     *
     * @param context context
     * @return the notification to display
     */
    public static StandardNotification buildWebShieldNotification(Context context) {
        // Intents opened by the notification, ending in the RTP settings with the
        // accessibility option requested
        List<Intent> intents = new LinkedList<>();

        // The main activity is not added on large tablet devices
        if (!DeviceUtils.isLargeTablet(context)) {
            // Added first, so the settings screen stays the final entry of the list.
            intents.add(MainActivityV2.createIntent(context));
        }

        // Intent taking the user to the RTP settings.
        Bundle bundle = new Bundle();
        // The File Shield warning passes null instead of a bundle, so this true flag is what tells
        // the two settings intents apart.
        bundle.putBoolean("enable_web_shield_accessibility", true);
        intents.add(SettingsRealtimeProtectionActivity.createIntent(context, bundle));

        // Create the notification builder.
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white, "web_shield_chrome_disabled_notification");

        // Basic visuals
        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(R.string.web_shield_chrome_disabled_notification_ticker));

        builder.setTitle(context.getString(R.string.web_shield_chrome_disabled_notification_title));
        builder.setBody(context.getString(R.string.web_shield_chrome_disabled_notification_text));
        builder.setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(context.getString(R.string.web_shield_chrome_disabled_notification_text)));

        // Base intent that the notification will open when clicked.
        builder.setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, intents));

        // Various push notification flags and configurations
        builder.setAutoCancel(true);

        NotificationUtils.setLargeIconWithColor(context, builder, R.color.red_normal);
        NotificationUtils.setWearBigPicture(context, builder);

        // Returns the built object; the pending intent above uses the same request code resource
        // as the File Shield warning.
        return builder.build();
    }
}
