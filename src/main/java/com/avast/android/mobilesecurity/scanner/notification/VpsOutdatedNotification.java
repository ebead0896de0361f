/*
 * Builds the red VPS-outdated notification, whose tap leads to SettingsUpdateActivity with
 * arguments from createArguments(true). On phones the main activity and the general settings come
 * before the update screen. On tablets only the update intent is added.
 */
package com.avast.android.mobilesecurity.scanner.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.settings.SettingsActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsUpdateActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;

import java.util.LinkedList;
import java.util.List;

/**
 * A class for creating VPS outdated notifications.
 */
public class VpsOutdatedNotification {

    /**
     * Build and return VPS outdated {@link StandardNotification}
     *
     * @param context a context
     */
    public static StandardNotification createVpsOutdatedNotification(Context context) {
        // On a phone the order is main, then settings, then update, so the update screen is last.
        // A tablet gets a one-entry list.
        List<Intent> intents = new LinkedList<>();

        // add main activity and settings activity to intents (to go back to home activity after click on notification)
        if (!DeviceUtils.isTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
            intents.add(SettingsActivity.createIntent(context));
        }

        // add update activity
        intents.add(IntentFactory.createIntent(context, SettingsUpdateActivity.class,
                21, SettingsUpdateActivity.createArguments(true)));

        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "vps_outdated_notification");
        builder.setChannelId("channel_id_security");
        // The ticker and the title come from different string resources, and the notification
        // requests auto-cancel.
        builder.setTicker(context.getString(R.string.vps_outdated_notification_ticker))
               .setTitle(context.getString(R.string.vps_outdated_notification_title))
               .setText(context.getString(R.string.vps_outdated_notification_text))
               .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.vps_outdated_notification_text)))
               .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context,
                       intents))
               .setAutoCancel(true);

        // It uses R.color.red_normal instead of the default colour before the common options are
        // applied.
        NotificationUtils.applyColor(context, builder, R.color.red_normal);
        NotificationUtils.applyCommonOptions(context, builder);

        return builder.build();
    }
}
