/*
 * Counts how often each notification is dismissed, keyed by the intent action, and turns that
 * notification type off once the count reaches four. The count is reset whenever a notification is
 * tapped, through NotificationOpenedBroadcastReceiver, so only dismissals without a tap in between
 * add up. Notifications build the dismiss broadcast with createIntent or createIntentWithContent,
 * and may pass a PendingIntent to be wrapped along with the key. After the cut-off is reached, the
 * count resets for the key, and the change is tracked only for keys that map to a feature.
 */
package com.avast.android.mobilesecurity.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;

import javax.inject.Inject;

/**
 * This intent receiver is used for broadcast triggered when some notification is dismissed.
 * It's used for tracking how many times it was dismissed.
 * <p/>
 * After the 4th dismiss the given notification is turned off.
 *
 * @see PendingIntentReceiver
 */
public class NotificationDisablerBroadcastReceiver extends PendingIntentReceiver {

    @Inject
    AppSettings mSettings;

    @Inject
    PowerSaveController mPowerSaveController;

    @Inject
    Tracker mTracker;

    @Inject
    WifiSpeedCheckNotifier mWifiSpeedCheckNotificationController;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the intent first, so that step runs even when the key is null and
        // this method returns early.
        super.onReceive(context, intent);

        //initialize injector
        MobileSecurityApplication.get(context).getComponent().inject(this);

        // The action carries the notification key that was given to wrapIntent when the dismiss
        // intent was built.
        final String notificationKey = intent.getAction();
        if (notificationKey == null) {
            return;
        }

        // Example: with a stored count of 3, the increment makes it 4. The check below passes and
        // the feature is switched off; at 2, the count becomes 3 and nothing else happens.
        mSettings.getNotificationSettings().incrementDismissCount(notificationKey);
        final int dismissCount = mSettings.getNotificationSettings().getDismissCount(notificationKey);
        if (dismissCount >= 4) {
            boolean notificationKeySupported = true;
            // Most keys switch off a flag in the notification settings, but the power-save and
            // Wi-Fi speed keys go through their own controllers.
            switch (notificationKey) {
                case "charging_group_notification":
                    mSettings.getNotificationSettings().setChargingNotificationEnabled(false);
                    break;
                case "browser_history_cleaner_notification":
                    mSettings.getNotificationSettings().setBrowserHistoryCleanerNotificationEnabled(false);
                    break;
                case "app_locking_prying_eyes_group_notification":
                    mSettings.getNotificationSettings().setAppLockingNotificationEnabled(false);
                    break;
                case "clipboard_cleaner_notification":
                    mSettings.getNotificationSettings().setClipboardCleanerNotificationEnabled(false);
                    break;
                case "power_save_activate_notification":
                    mPowerSaveController.setActivationNotificationEnabled(false);
                    break;
                case "safe_clean_notification":
                    mSettings.getNotificationSettings().setSafeCleanNotificationEnabled(false);
                    break;
                case "task_killer_notification":
                    mSettings.getNotificationSettings().setTaskKillerNotificationEnabled(false);
                    break;
                case "wifi_speed_check_notification":
                    mWifiSpeedCheckNotificationController.setWifiSpeedCheckEnabled(false);
                    break;
                default:
                    FeatureTags.common.debug("Notification type with this key is not supported.");
                    notificationKeySupported = false;
                    break;
            }

            // The reset runs for unsupported keys too, so their count keeps cycling from zero
            // instead of growing without bound.
            mSettings.getNotificationSettings().resetDismissCount(notificationKey);

            if (notificationKeySupported) {
                // Tracked only when a feature was actually switched off.
                mTracker.track(new NotificationAutoOffEvent(notificationKey));
            }
        }
    }

    public static Intent createIntent(Context c, String notificationKey) {
        // Builds a dismiss intent with no wrapped PendingIntent, as the task-killer notification
        // does.
        return createIntentWithContent(c, notificationKey, null);
    }

    public static Intent createIntentWithContent(Context c, String notificationKey,
                                                 PendingIntent contentIntent) {
        return wrapIntent(new Intent(c, NotificationDisablerBroadcastReceiver.class),
                notificationKey, contentIntent);
    }

}
