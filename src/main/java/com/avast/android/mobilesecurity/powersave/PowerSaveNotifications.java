/*
 * Builds the two power-save notifications as AppNotification objects without showing them; callers
 * hand them to NotificationCenter. The activate notification offers to turn power save on (its tap
 * opens the power-save screen set to turn it on, with the main activity beneath it on smaller
 * devices) and its dismissal is counted by NotificationDisablerBroadcastReceiver under
 * "power_save_activate_notification". The turn-off notification says power save is on; its tap
 * opens the power-save screen.
 */
package com.avast.android.mobilesecurity.powersave;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveActivity;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import java.util.LinkedList;
import java.util.List;

public final class PowerSaveNotifications {

    private PowerSaveNotifications() {
    }

    public static AppNotification createActivateNotification(Context context) {
        return new AppNotification.Builder<>(R.drawable.ic_notification_white, "power_save_activate_notification",
                new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.SAFE_GUARD, true, null, null))
                .setChannelId("channel_id_performance")
                .setTitle(context.getString(R.string.power_save_notification_activate_title))
                .setTicker(context.getString(R.string.power_save_notification_activate_title))
                .setText(context.getString(R.string.power_save_notification_activate_text))
                .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context,
                        buildBackStack(context, PowerSaveActivity.createIntentWithAutoEnable(context, true))))
                .setDeleteIntent(PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification,
                        NotificationDisablerBroadcastReceiver.createIntent(context, "power_save_activate_notification"),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
    }

    public static AppNotification createTurnOffNotification(Context context) {
        return new AppNotification.Builder<>(R.drawable.ic_notification_white, "power_save_turn_off_notification",
                new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.MUST_BE_DELIVERED, false, null, null))
                .setChannelId("channel_id_performance")
                .setTitle(context.getString(R.string.power_save_notification_turn_off_title))
                .setTicker(context.getString(R.string.power_save_notification_turn_off_title))
                .setText(context.getString(R.string.power_save_notification_turn_off_text))
                .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context,
                        buildBackStack(context, PowerSaveActivity.createIntent(context))))
                .setAutoCancel(true)
                .build();
    }

    private static List<Intent> buildBackStack(Context context, Intent powerSave) {
        List<Intent> intents = new LinkedList<>();
        if (!DeviceUtils.isLargeTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }
        intents.add(powerSave);
        return intents;
    }
}
