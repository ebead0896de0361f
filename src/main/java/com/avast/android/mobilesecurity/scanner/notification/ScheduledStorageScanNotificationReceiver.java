/*
 * Handles the "show_storage_scan_notification" broadcast in one of two ways: it records that the
 * storage-scan notification was dismissed, or, when the settings allow, it shows that notification
 * again. onReceive must inject the receiver before reading mSettings or mNotificationManager,
 * because both fields stay null until the component fills them in. StorageScanNotification's
 * delete intent sends this same action back here with the dismissed extra set.
 */
package com.avast.android.mobilesecurity.scanner.notification;

import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.notification.NotificationCenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ScheduledStorageScanNotificationReceiver extends KillSwitchReceiver {

    @Inject
    AppSettings mSettings;

    @Inject
    NotificationCenter mNotificationManager;

    private static final long STORAGE_SCAN_INTERVAL_MS = TimeUnit.DAYS.toMillis(2);

    /**
     * All five checks must pass: not the first run, the PIN locker off, a successful scan time
     * above zero, the storage shield not disabled, and a scan frequency of exactly 1. A frequency
     * of 0 or 2, for example, returns false.
     */
    public static boolean shouldShowNotification(AppSettings settings) {
        return  !settings.getGeneralSettings().isFirstRun() &&
                !settings.getStateSettings().isPinLockerEnabled() &&
                settings.getStateSettings().getLastSuccessfulScanTime() > 0 &&
                !settings.getShieldSettings().isStorageShieldDisabled() &&
                settings.getShieldSettings().getStorageScanFrequency() == 1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // When isBlocked() returns false, the receiver logs and returns before injection, so
        // neither field is touched.
        if (!isBlocked()) {
            FeatureTags.common.info("ScheduledStorageScanNotificationReceiver is disabled by killswitch.");
            return;
        }
        // inject
        final MobileSecurityApplication applicationContext =
                MobileSecurityApplication.from(context.getApplicationContext());
        applicationContext.getComponent().inject(this);

        final String action = intent.getAction();
        if ("show_storage_scan_notification".equals(action)) {
            // The extra defaults to false, so a broadcast without it takes the show branch. Both
            // branches reset the stored notification time, and only the second one also shows the
            // notification.
            boolean dismiss = intent.getBooleanExtra("storage_scan_notification_dismissed", false);
            if (dismiss) {
                mSettings.getShieldSettings().resetStorageScanNotificationTime();
            } else if (shouldShowNotification(mSettings)) {
                mSettings.getShieldSettings().resetStorageScanNotificationTime();
                mNotificationManager.show(4444,
                        R.id.notification_storage_scan,
                        StorageScanNotification.createStorageScanNotification(context.getApplicationContext()));
            }
        } else {
            // Any other action, including a null one, is only logged.
            FeatureTags.ui.warn("Unknown notification type.");
        }

    }
}
