/*
 * Builds the two charging notifications as AppNotification objects without showing them; callers
 * hand them to NotificationCenter. The disabled notification opens charging settings, with the
 * main activity beneath it on smaller devices, and offers a customize action that leads to
 * performance notification settings. The promo notification picks one of two text variants at
 * random. Its tap goes through a broadcast receiver that then launches an enable-charging action
 * on the router activity, and its dismissal is reported to a disabler receiver. Both notifications
 * share the same feature-activation group and are ongoing.
 */
package com.avast.android.mobilesecurity.chargingscreen;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.mobilesecurity.app.main.ExportedRouterActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.settings.SettingsActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationActivity;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.NotificationBuilder;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ChargingNotifications {

    /**
     * Only the size of this list is read, to bound the random variant index; its entries are never
     * used as tags.
     */
    private static final List<String> promoNotificationTags = Arrays.asList(
            "charging_screen_promoting_notification_v4", "charging_screen_promoting_notification_v6");

    /**
     * Indexed by the chosen variant to give the notification tag. Entries 0 and 1 must stay
     * aligned with the switch cases below.
     */
    private static final String[] promoNotificationIds = new String[] {"charging-turn-on", "charging-more-than-charge-kill"};

    public static AppNotification createDisabledNotification(Context context) {
        List<Intent> intents = buildBackStack(context);
        // Uses SAFE_GUARD mode with a true flag, whereas the promo uses MUST_BE_DELIVERED with
        // false.
        NotificationBuilder b = new NotificationBuilder(context, "charging_screen_disabled_notification", R.drawable.ic_notification_white,
                new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.SAFE_GUARD, true, null, null));
        b.setGroup("channel_id_feature_activation");
        // The back stack list becomes a single pending launch, so a tap opens charging settings
        // with the main activity behind it when that activity was added.
        b.setTitleResId(R.string.charging_screen_notification_disabled_title)
                .setSubtitleResId(R.string.charging_screen_notification_disabled_text)
                .setTickerTextResId(R.string.charging_screen_notification_disabled_ticker)
                .setLargeIconResId(R.drawable.ic_notification_white)
                .setIconBackgroundColor(ContextCompat.getColor(context, R.color.red_normal))
                .setActionButtonTextResId(R.string.charging_screen_notification_enable_action_v2)
                .setButtonBackgroundColor(ContextCompat.getColor(context, R.color.main_accent))
                .setNotificationTapIntent(IntentFactory.createPendingIntents(
                        R.integer.request_code_regular_notification, context, intents), "turn_on")
                .setSettingsLayoutEnabled(true)
                .setSettingsBackgroundColor(ContextCompat.getColor(context, R.color.main_accent))
                .setSettingsIntent(IntentFactory.createPendingIntent(
                        R.integer.request_code_regular_notification,
                        context,
                        SettingsPerformanceNotificationActivity.createIntent(context)), "customize")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.charging_screen_notification_disabled_text)))
                .setOngoing(true);
        return b.build();
    }

    private static List<Intent> buildBackStack(Context context) {
        List<Intent> intents = new LinkedList<>();

        // Large tablets skip the main activity, leaving charging settings as the only entry.
        if (!DeviceUtils.isLargeTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }
        intents.add(SettingsChargingBoosterActivity.createIntent(context));

        return intents;
    }

    public static AppNotification createPromoNotification(Context context) {
        String content;
        String subtitle;
        String tag;
        String actionButtonText;

        // With two tags this is nextInt(2), giving 0 or 1 with equal odds, from a new Random on
        // every call.
        int randomNotifVariant = new Random().nextInt(promoNotificationTags.size());
        switch(randomNotifVariant) {
            // default shares the texts of variant 1 and is not reached while the list has two
            // entries.
            default:
            case 1:
                // second variant
                content = context.getString(R.string.charging_screen_notification_title_v6);
                subtitle = context.getString(R.string.charging_screen_notification_subtitle_v6);
                actionButtonText = context.getString(R.string.charging_screen_notification_enable_action_v6);
                break;
            case 0:
                // first variant
                content = context.getString(R.string.charging_screen_notification_title_v4);
                subtitle = context.getString(R.string.charging_screen_notification_subtitle_v4);
                actionButtonText = context.getString(R.string.charging_screen_notification_enable_action_v4);
                break;
        }
        // Example: a roll of 0 picks the v4 texts and the first tag; a roll of 1 picks the v6
        // texts and the second tag.
        tag = promoNotificationIds[randomNotifVariant];

        // The tap target is an explicit intent to ExportedRouterActivity that carries the enable
        // action and the origin extra "notification".
        Intent enableChargingIntent = new Intent(context, ExportedRouterActivity.class);
        enableChargingIntent.setAction("com.avast.android.mobilesecurity.ENABLE_CHARGING_BOOSTER");
        enableChargingIntent.putExtra("action.origin", "notification");
        // FLAG_CANCEL_CURRENT cancels any existing matching pending intent before creating this
        // one, so an older promo's extras are not reused.
        PendingIntent pendingOpenintent = PendingIntent.getActivity(context, 0, enableChargingIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The tap goes first to NotificationOpenedBroadcastReceiver with the group name and the
        // inner pending intent, not straight to the activity.
        PendingIntent open = PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification,
                NotificationOpenedBroadcastReceiver.createOpenIntent(context, "charging_group_notification", pendingOpenintent),
                PendingIntent.FLAG_UPDATE_CURRENT);

        List<Intent> backStack = new LinkedList<>();
        // On smaller devices the main activity and general settings sit below performance
        // notification settings; large tablets get that screen alone.
        if (!DeviceUtils.isLargeTablet(context)) {
            backStack.add(MainActivityV2.createIntent(context));
            backStack.add(SettingsActivity.createIntent(context));
        }
        backStack.add(SettingsPerformanceNotificationActivity.createIntent(context));

        SafeGuardInfo info = new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.MUST_BE_DELIVERED, false, null, null);
        NotificationBuilder builder = new NotificationBuilder(context, tag, R.drawable.ic_notification_white, info);
        builder.setGroup("channel_id_feature_activation");
        // Texts come from the chosen variant and the title doubles as ticker. The tap uses the
        // open broadcast, and customize uses the back stack. Dismissal goes to
        // NotificationDisablerBroadcastReceiver under the same group name as the open intent.
        builder.setTitle(content)
                .setSubtitle(subtitle)
                .setDisplaySmallIcon(true)
                .setSmallIconResId(R.drawable.ic_notification_white)
                .setSmallIconColor(ContextCompat.getColor(context, R.color.ui_grey_dark))
                .setLargeIconResId(R.drawable.ic_notif_24_boost_w)
                .setIconBackgroundColor(ContextCompat.getColor(context, R.color.main_accent))
                .setTickerText(content)
                .setNotificationTapIntent(open, "turn_on")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle))
                .setSettingsLayoutEnabled(true)
                .setSettingsBackgroundColor(ContextCompat.getColor(context, R.color.ui_green))
                .setSettingsIntent(IntentFactory.createPendingIntents(
                        R.integer.request_code_regular_notification,
                        context,
                        backStack), "customize")
                .setActionButtonText(actionButtonText)
                .setButtonBackgroundColor(ContextCompat.getColor(context, R.color.ui_green))
                .setDeleteIntent(PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification,
                        NotificationDisablerBroadcastReceiver.createIntent(context, "charging_group_notification"),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true);
        return builder.build();
    }
}
