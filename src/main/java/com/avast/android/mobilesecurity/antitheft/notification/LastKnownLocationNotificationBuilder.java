/*
 * Turns the content from LastKnownLocationNotificationDataFactory into the last known location
 * notification. Tapping the body or the activate action sends a broadcast to
 * LastKnownLocationNotificationActivateBroadcastReceiver carrying the data tag as the variant. The
 * settings action opens the realtime protection notification settings screen instead.
 */
package com.avast.android.mobilesecurity.antitheft.notification;

import android.app.PendingIntent;
import android.content.Context;

import com.obvivik.tablet.R;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;

import javax.inject.Inject;

public class LastKnownLocationNotificationBuilder {

    private final Context context;

    private final LastKnownLocationNotificationDataFactory dataFactory;

    @Inject
    public LastKnownLocationNotificationBuilder(@Application Context context, LastKnownLocationNotificationDataFactory dataFactory) {
        this.context = context;
        this.dataFactory = dataFactory;
    }

    public StandardNotification buildNotification() {
        LastKnownLocationNotificationData data = dataFactory.buildContent();

        // With the v2 data the tag becomes last_known_location_notification_lkl_notification_v2.
        final String tag = "last_known_location_notification_" + data.tag;
        final StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white, tag);

        builder.setChannelId("channel_id_feature_activation");

        // One pending intent serves both the content tap and the activate action, so both reach
        // the receiver with the same variant. FLAG_UPDATE_CURRENT refreshes that extra on a
        // matching broadcast pending intent that already exists.
        PendingIntent pi = PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification, LastKnownLocationNotificationActivateBroadcastReceiver.newIntent(context, data.tag), PendingIntent.FLAG_UPDATE_CURRENT);

        // Auto-cancel removes the notification after a tap, and only-alert-once keeps later
        // updates silent.
        builder.setTicker((CharSequence) data.title).setTitle(data.title).setText(data.description).setAutoCancel(true).setOnlyAlertOnce(true)
                .setContentIntent(pi).addAction(R.drawable.ic_settings_grey_24_px, context.getString(R.string.settings_title), IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, context, SettingsRealtimeProtectionNotificationActivity.createIntent(context)), "settings")
                .addAction(0, data.actionLabel, pi, "activate")
                .setLargeIcon(NotificationUtils.createCircleIconBitmap(context, R.drawable.ic_device_location_white_24_px, R.color.ui_red))
                .setColor(android.support.v4.content.ContextCompat.getColor(context, R.color.ui_grey_dark));

        return builder.build();
    }
}
