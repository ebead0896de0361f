/*
 * Builds four app locking notifications: disabled, migration done, all apps unlocked, and disabled
 * after a downgrade. Every builder follows the same order. It collects content intents, creates
 * the builder with the small icon and an identifier, and assigns the feature-activation channel.
 * It then sets ticker, title, text and a big-text style, turns the intent list into pending
 * intents under one request code, and adds the large icon and wear picture before building.
 * buildContentIntents supplies the shared intent list, which the downgrade variant extends with a
 * purchase intent.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.locking.AppLockingActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Provider of App Locking notifications.
 *
 */
public class AppLockingNotifications {
    /**
     * Creates a notification when the App Locking is disabled.
     *
     * @param context The current context.
     */
    public static com.avast.android.notification.StandardNotification createDisabledNotification(Context context) {
        // Opens the main screen on devices that aren't large tablets, then the app locking screen.
        List<Intent> contentIntents = buildContentIntents(context);
        // The string argument tells this notification apart from the other three, which each pass
        // a different one.
        com.avast.android.notification.StandardNotification.Builder notificationBuilder = new com.avast.android.notification.StandardNotification.Builder(
                R.drawable.ic_notification_white, "app_locking_disabled_notification"
        );

        // All four variants use the same channel id, set before the content.
        notificationBuilder.setChannelId("channel_id_feature_activation");
        notificationBuilder
                .setTicker(context.getString(R.string.locking_notification_disabled_ticker))
                .setTitle(context.getString(R.string.locking_notification_disabled_title))
                .setText(context.getString(R.string.locking_notification_disabled_text))
                .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(context.getString(R.string.locking_notification_disabled_text)))
                .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, contentIntents))
                .setAutoCancel(true);

        // Red tint shared with the all-unlocked and downgrade notifications; the migration variant
        // uses the default large icon instead.
        NotificationUtils.setLargeIconWithColor(context, notificationBuilder, R.color.red_normal);
        NotificationUtils.setWearBigPicture(context, notificationBuilder);

        return notificationBuilder.build();
    }

    public static com.avast.android.notification.StandardNotification createMigrationNotification(Context context) {
        List<Intent> contentIntents = buildContentIntents(context);
        com.avast.android.notification.StandardNotification.Builder notificationBuilder = new com.avast.android.notification.StandardNotification.Builder(
                R.drawable.ic_notification_white, "app_locking_migration_notification"
        );

        notificationBuilder.setChannelId("channel_id_feature_activation");
        // The same title string serves as ticker and title.
        notificationBuilder
                .setTicker(context.getString(R.string.migration_app_locking_migrated_notification_title))
                .setTitle(context.getString(R.string.migration_app_locking_migrated_notification_title))
                .setText(context.getString(R.string.migration_app_locking_migrated_notification_text))
                .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(context.getString(R.string.migration_app_locking_migrated_notification_text)))
                .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, contentIntents))
                .setAutoCancel(true);

        // Default large icon, unlike the red-tinted icon of the other three variants.
        NotificationUtils.setDefaultLargeIcon(context, notificationBuilder);
        NotificationUtils.setWearBigPicture(context, notificationBuilder);

        return notificationBuilder.build();
    }

    /**
     * Creates a notification shown when all apps are unlocked.
     *
     * @param context The current context.
     */
    public static com.avast.android.notification.StandardNotification createAllAppsUnlockedNotification(Context context) {
        List<Intent> contentIntents = buildContentIntents(context);
        com.avast.android.notification.StandardNotification.Builder notificationBuilder = new com.avast.android.notification.StandardNotification.Builder(
                R.drawable.ic_notification_white, "app_locking_all_apps_unlocked_notification"
        );

        notificationBuilder.setChannelId("channel_id_feature_activation");
        // This variant sets no ticker, only title, text and the big-text style.
        notificationBuilder
                .setTitle(context.getString(R.string.locking_notification_all_apps_unlocked_title))
                .setText(context.getString(R.string.locking_notification_open_app_locking_text))
                .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(context.getString(R.string.locking_notification_open_app_locking_text)))
                .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, contentIntents))
                .setAutoCancel(true);

        NotificationUtils.setLargeIconWithColor(context, notificationBuilder, R.color.red_normal);
        NotificationUtils.setWearBigPicture(context, notificationBuilder);

        return notificationBuilder.build();

    }

    /**
     * Creates a notification when the App Locking was disabled due to a downgrade.
     *
     * @param context The current context.
     */
    public static com.avast.android.notification.StandardNotification createDowngradeNotification(Context context, PurchaseLauncher purchaseLauncher) {
        List<Intent> contentIntents = buildContentIntents(context);
        // Appended after the shared intents, so the purchase intent is always last in the list.
        contentIntents.add(purchaseLauncher.createPurchaseIntent(context, "UPGRADE_APPLOCKING_NOTIFICATION_DOWNGRADE"));
        com.avast.android.notification.StandardNotification.Builder notificationBuilder = new com.avast.android.notification.StandardNotification.Builder(
                R.drawable.ic_notification_white, "app_locking_downgrade_notification"
        );

        notificationBuilder.setChannelId("channel_id_feature_activation");

        // Read once and reused for ticker, title, content text and the expanded style.
        String title = context.getString(R.string.locking_notification_disabled_due_downgrade_title);
        String text = context.getString(R.string.locking_notification_disabled_due_downgrade_text);
        notificationBuilder
                .setTicker(title)
                .setTitle(title)
                .setText(text)
                .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
                .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, contentIntents))
                .setAutoCancel(true);

        NotificationUtils.setLargeIconWithColor(context, notificationBuilder, R.color.red_normal);
        NotificationUtils.setWearBigPicture(context, notificationBuilder);

        return notificationBuilder.build();
    }

    private static List<Intent> buildContentIntents(Context context) {
        // A mutable list is needed because createDowngradeNotification appends to it.
        List<Intent> contentIntents = new LinkedList<>();
        // Open home screen
        if (!DeviceUtils.isLargeTablet(context)) {
            contentIntents.add(MainActivityV2.createIntent(context));
        }
        contentIntents.add(AppLockingActivity.createIntent(context, null));

        return contentIntents;
    }
}
