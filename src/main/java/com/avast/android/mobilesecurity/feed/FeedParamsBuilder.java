/*
 * Collects the current state of protection shields, cleaners, charging, subscription, storage,
 * wifi history and notification settings into a string-keyed map, then wraps that map in
 * FeedParameters. Every buildParams call creates a new map and reads each collaborator again, so
 * nothing is cached between calls. addTrialParams and areNotificationsDisabled feed into that same
 * map. Most keys are always present; the trial keys appear only when true, and the anti-theft
 * active key is missing when the anti-theft SDK is not ready.
 */
package com.avast.android.mobilesecurity.feed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.StorageLocator;
import com.obvivik.tablet.billing.VaultManager;
import com.obvivik.tablet.billing.TimeIntervals;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.charging.Charging;
import com.avast.android.dagger.Application;
import com.avast.android.feed.FeedParameters;
import com.avast.android.mobilesecurity.antitheft.AntiTheftPackages;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao;
import com.avast.android.mobilesecurity.applocking.AppLockPicker;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.subscription.SubscriptionProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Use to get up to date feed parameters.
 */
public class FeedParamsBuilder {

    /**
     * Four days, which is 345,600,000 ms. This is how long after the stored trial end time the
     * trial-expired key is still set.
     */
    private static final long trialWindowMs = TimeUnit.DAYS.toMillis(4);

    private final Context context;
    private final AppInstallShieldManager appShieldState;
    private final FileShieldController fileShieldState;
    private final WebShieldController webShieldState;
    private final AppLockController appLockingState;
    private final AppLockPicker appLockNext;
    private final CallBlockingController callFilterState;
    private final ClipboardCleaner clipboardCleanerState;
    private final AppSettings scanState;
    private final Charging charging;
    private final BrowserCleaner cleanerState;
    private final StorageLocator storageInfo;
    private final SubscriptionProvider subscription;
    private final VaultManager photoVault;
    private final OpenWifiDao openWifiNetworks;

    @Inject
    public FeedParamsBuilder(
            @Application Context context,
            AppInstallShieldManager appShieldState, FileShieldController fileShieldState, WebShieldController webShieldState,
            AppLockController appLockingState, AppLockPicker appLockNext, CallBlockingController callFilterState,
            ClipboardCleaner clipboardCleanerState,
            AppSettings scanState, Charging charging, BrowserCleaner cleanerState,
            SubscriptionProvider subscription, VaultManager photoVault,
            OpenWifiDao openWifiNetworks) {
        this.context = context;
        this.appShieldState = appShieldState;
        this.appLockingState = appLockingState;
        this.fileShieldState = fileShieldState;
        this.appLockNext = appLockNext;
        this.callFilterState = callFilterState;
        this.charging = charging;
        this.clipboardCleanerState = clipboardCleanerState;
        this.scanState = scanState;
        this.webShieldState = webShieldState;
        this.cleanerState = cleanerState;
        this.subscription = subscription;
        // Unlike the other collaborators, the storage locator is not injected but created here
        // from the application context.
        this.storageInfo = new StorageLocator(context);
        this.photoVault = photoVault;
        this.openWifiNetworks = openWifiNetworks;
    }

    public FeedParameters buildParams(String place) {
        Map<String, Object> feedMap = new HashMap<>();
        feedMap.put("key_ams_app_shield_active", appShieldState.isEnabled());
        feedMap.put("key_ams_file_shield_active", fileShieldState.isShieldActive());
        feedMap.put("key_ams_web_shield_active", webShieldState.isEnabled());
        feedMap.put("key_ams_app_locking_active", appLockingState.isAppLockingActive());
        feedMap.put("key_ams_call_filter_active", callFilterState.isEnabled());
        // The stored flag is inverted, so this key is true when storage scanning is switched off.
        feedMap.put("key_ams_storage_scan_inactive", !scanState.getCommonSettings().isStorageScanEnabled());
        feedMap.put("key_ams_clipboard_full", clipboardCleanerState.hasClipboardContent());
        boolean chargingBoosterActive = charging.isActive();
        feedMap.put("key_ams_charging_booster_possible", !chargingBoosterActive && charging.isSupported());
        // True only when scheduled scanning is enabled and also set to run every day; if either is
        // false, the key is false.
        feedMap.put("key_ams_scheduled_scan_every_day", scanState.getScheduledScanSettings().isScheduledScanEnabled() && scanState.getScheduledScanSettings().isEveryDay());
        // The value is always whether installed apps are still unlocked, but the key name varies.
        // It is key_ams_app_to_lock_next when app locking already locks an app and
        // key_ams_app_to_lock_first otherwise, so only one of the two is ever present.
        feedMap.put(appLockNext.isLockingAnyApp() ? "key_ams_app_to_lock_next" : "key_ams_app_to_lock_first", appLockNext.hasAppsToLock());

        // The past state comes from stored settings, while the current state is read from
        // Charging, so both are sent as separate keys.
        boolean wasBoosterActive = scanState.getCommonSettings().wasChargingBoosterEnabled();
        boolean isBoosterActive = charging.isEnabled();
        final boolean previouslyUnsupported = charging.wasPreviouslyUnsupported();
        feedMap.put("key_ams_charging_booster_possible", !charging.isEnabled() && charging.isSupported() && !previouslyUnsupported);
        feedMap.put("key_ams_charging_booster_currently_enabled", isBoosterActive);
        feedMap.put("key_ams_charging_booster_was_enabled", wasBoosterActive);
        feedMap.put("key_ams_charging_booster_layout", "x_button_and_compact_design");

        feedMap.put("key_ams_has_premium", subscription.isLicensed());
        // True unless the permanent notification is enabled with a mode other than 1. For example,
        // disabled gives true, enabled with mode 1 gives true, and enabled with mode 2 gives
        // false.
        feedMap.put("key_ams_permanent_notification_promo_active", !(scanState.getNotificationSettings().isPermanentNotificationEnabled() && scanState.getNotificationSettings().getPermanentNotificationMode() != 1));

        feedMap.put("key_is_standalone_antitheft", AntiTheftPackages.isAntiTheftInstalled(context));
        // getSdk throws an IllegalStateException before the anti-theft SDK is ready. The
        // exception is caught so the rest of the map still builds, and key_is_antitheft_active is
        // then left out rather than set to false.
        try {
            feedMap.put("key_is_antitheft_active", AntiTheftSdk.getSdk().isEnabled());
        } catch (IllegalStateException ignored) {
            // this is not ready, don't use yet
            FeatureTags.antiTheft.warn("Anti-Theft is not yet ready for Feed params.");
        }

        feedMap.put("key_ams_task_killer_timeout_finished", cleanerState.isTaskKillerTimeoutFinished());
        feedMap.put("key_ams_clipboard_cleaner_timeout_finished", cleanerState.isClipboardCleanerTimeoutFinished());
        feedMap.put("key_ams_browser_history_cleaner_usable", cleanerState.isBrowserHistoryCleanerUsable());

        feedMap.put("key_flavor_brand", "avg");
        feedMap.put("key_flavor_partner", "tablet");

        // The threshold is 50 * 1024 * 1024 = 52,428,800 bytes, so a hidden cache of exactly that
        // size already counts as large.
        feedMap.put("key_large_hidden_cache", scanState.getCleanupSettings().getHiddenCacheSize() >= (50 * 1024 * 1024));
        // Free space at 19 percent or below sets the flag; 20 percent does not.
        feedMap.put("key_low_free_space", storageInfo.getFreeSpacePercent() <= 19);
        feedMap.put("key_vault_photos", photoVault.getVaultEngine().getItemsCount() > 0);

        addTrialParams(feedMap);

        feedMap.put("key_data_usage_enabled", scanState.getDataUsageSettings().isDataUsageEnabled());

        feedMap.put("key_separated_matrix", true);

        feedMap.put("key_account_connected", AvastAccountManager.getInstance().isSignedIn());
        // Counts open wifi networks connected within the last TimeIntervals.ONE_MONTH
        // milliseconds, measured back from the current clock. This value is a number, not a
        // boolean.
        feedMap.put("key_networks_last_month", openWifiNetworks.countConnectedSince(System.currentTimeMillis() - TimeIntervals.ONE_MONTH));
        feedMap.put("key_ams_has_ultimate", subscription.hasSecureVpn());
        feedMap.put("key_notifications_disabled", areNotificationsDisabled(context));

        return new FeedParameters(feedMap);
    }

    /**
     * Licensed users get no trial key, and the branches below add at most one key. Inside a trial,
     * more than one day left (say 5) sets key_ams_trial_countdown, 1 or 0 days sets
     * key_ams_trial_tomorrow, and a negative count sets nothing. Outside a trial,
     * key_ams_trial_expired is set while the time since the stored end is at most trialWindowMs.
     * Three days after the end sets it; five days after does not.
     */
    private void addTrialParams(Map<String, Object> params) {
        if (!subscription.isLicensed()) {
            if (subscription.isInTrial()) {
                int daysLeftInPremium = subscription.getTrialDaysLeft();
                if (daysLeftInPremium > 1) {
                    params.put("key_ams_trial_countdown", true);
                } else if (daysLeftInPremium >= 0) {
                    params.put("key_ams_trial_tomorrow", true);
                }
            } else {
                long trialEnding = scanState.getLicenseSettings().getTrialEndTime();
                if ((System.currentTimeMillis() - trialEnding) <= trialWindowMs) {
                    params.put("key_ams_trial_expired", true);
                }
            }
        }
    }

    /**
     * Returns true if user has disabled notifications in the app settings, or when running under Android O and above,
     * if at least one of the app notification channels is blocked.
     */
    private boolean areNotificationsDisabled(Context context) {
        // 0 matches NotificationManager.IMPORTANCE_NONE, the importance of a channel the user has
        // blocked.
        final int notificationChannelImportanceNone = 0;
        boolean isAppNotificationImportanceBlocked = false;
        // Notification channels exist only from Android O, so on older versions only the app-wide
        // switch is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                Iterator<NotificationChannel> i = Arrays.asList(notificationManager.getNotificationChannel("channel_id_persistent"),
                        notificationManager.getNotificationChannel("channel_id_security")).iterator();
                // The loop stops at the first blocked channel, and |= keeps the result true once
                // it is set.
                while (i.hasNext() && !isAppNotificationImportanceBlocked) {
                    isAppNotificationImportanceBlocked |= i.next().getImportance() == notificationChannelImportanceNone;
                }
            }
        }
        return !NotificationManagerCompat.from(context).areNotificationsEnabled() || isAppNotificationImportanceBlocked;
    }
}
