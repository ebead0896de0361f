/*
 * Keeps a store of newly installed apps that could be locked and shows an ongoing notification
 * suggesting that the user lock one of them. Install and uninstall events become alarms that start
 * this service with an action and a package_name extra. onHandleIntent sends each action to a
 * handler that updates LockableAppDao. updateNotification then either shows the notification, at
 * most once every seven days while the setting allows, or cancels it when no eligible apps remain.
 * The static buildNotification picks one eligible app at random and wires the tap, settings and
 * dismiss actions; dismissing restarts this service with action_ignored.
 */
package com.avast.android.mobilesecurity.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.locking.AppLockingActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.applocking.db.dao.LockableAppDao;
import com.avast.android.mobilesecurity.applocking.db.model.LockableApp;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.notification.NotificationBuilder;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * This service takes care of rescheduling when there are more appIds for locking after their installation.
 */
public class AppLockingNotificationService extends BaseIntentService {

    /**
     * 7 days = 604,800,000 ms. This is the minimum wall-clock gap between two showings of the
     * notification, checked in updateNotification.
     */
    private static final long whitelistReminderInterval = TimeUnit.DAYS.toMillis(7);
    /**
     * 30 minutes = 1,800,000 ms. Install events wait this long before being handled, while
     * uninstall events fire at once.
     */
    private static final long rescheduleDelay = TimeUnit.MINUTES.toMillis(30);

    /**
     * Lazy, so the controller is created only on the first mAppLocking.get(), which happens only
     * when a notification is actually built.
     */
    @Inject
    Lazy<AppLockController> mAppLocking;

    @Inject
    AppLockingDao mAppLockingDao;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    LockableAppDao mLockableAppDao;

    @Inject
    NotificationCenter mNotificationManager;

    @Inject
    AppSettings mSettings;

    public AppLockingNotificationService() {
        super("app_notification_service");
    }

    /**
     * Schedules handling of an installed package 30 minutes from now on the elapsed-realtime
     * clock. scheduleAlarm only logs and returns for a null or empty appId.
     */
    public static void scheduleInstalled(Context context, String appId) {
        scheduleAlarm(context, appId, "action_installed", SystemClock.elapsedRealtime() + rescheduleDelay);
    }

    public static void scheduleUninstalled(Context context, String appId) {
        scheduleAlarm(context, appId, "action_uninstalled", SystemClock.elapsedRealtime());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Every action is skipped while isKillSwitchOff() returns false, including action_ignored
        // sent by the dismiss path.
        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("AppLockingNotificationService is disabled by killswitch.");
            return;
        }

        String action = intent.getAction();

        switch (action) {
            case "action_installed":
                handleInstalled(intent);
                break;
            case "action_uninstalled":
                handleUninstalled(intent);
                break;
            // Carries no package and only re-evaluates whether the notification should be shown or
            // cancelled.
            case "action_reschedule":
                updateNotification();
                break;
            case "action_ignored":
                // Injection happens inside each branch rather than once at the top, so any new
                // path that touches a DAO must inject first.
                MobileSecurityApplication.get(getApplicationContext()).getComponent().inject(this);
                // Re-saves every stored app with the flag true, the opposite of the false that
                // handleInstalled stores for a new package. This runs when the notification is
                // dismissed.
                List<LockableApp> lockableApps = mLockableAppDao.getUnignoredApps();
                for (int i = 0; i < lockableApps.size(); i++) {
                    mLockableAppDao.setIgnored(lockableApps.get(i).getPackageName(), true);
                }
                break;
            default:
                FeatureTags.appLock.warn("No action provided for Intent.");
        }
    }

    /**
     * Stores a new package as lockable with the flag false and refreshes the notification. A
     * package that is already locked or already stored is ignored, so repeated install events for
     * one package change nothing.
     */
    private void handleInstalled(Intent intent) {
        if (!intent.hasExtra("package_name")) {
            FeatureTags.appLock.warn("Missing extra with package name. Intent will be ignored.");
            return;
        }

        MobileSecurityApplication.get(getApplicationContext()).getComponent().inject(this);

        String packageName = intent.getStringExtra("package_name");
        //prevent duplication
        if (!mAppLockingDao.isLocked(packageName) && !mLockableAppDao.contains(packageName)) {
            mLockableAppDao.setIgnored(packageName, false);
            updateNotification();//We need to check if there is a newly created package that we need to handle
        }
    }

    /**
     * Removes the package from the lockable store. The notification is refreshed only if that
     * package was eligible, since removing any other package cannot change what is shown.
     */
    private void handleUninstalled(Intent intent) {
        if (!intent.hasExtra("package_name")) {
            FeatureTags.appLock.warn("Missing extra with package name. Intent will be ignored.");
            return;
        }

        MobileSecurityApplication.get(getApplicationContext()).getComponent().inject(this);

        String packageName = intent.getStringExtra("package_name");
        // Eligibility must be read before delete, because after deletion the package can no longer
        // be looked up.
        boolean shouldUpdate = !mLockableAppDao.isIgnored(packageName);
        mLockableAppDao.removeApp(packageName);
        if (shouldUpdate) {
            updateNotification();
        }
    }

    /**
     * Shows or cancels the single notification keyed by 4444 and
     * notification_applocking_whitelist, so each show replaces the previous one.
     */
    private void updateNotification() {
        MobileSecurityApplication.get(getApplicationContext()).getComponent().inject(this);
        List<LockableApp> eligibleApps = mLockableAppDao.getUnignoredApps();
        if (!eligibleApps.isEmpty()) {
            FeatureTags.appLock.debug("Sensitive notification status: "
                    + mSettings.getNotificationSettings().isSensitiveAppsNotificationEnabled());

            // Example: if the notification was last shown 3 days ago, this gives 259,200,000 ms,
            // which is below 604,800,000. Nothing is shown and the stored time is left alone.
            // After 8 days it is shown and the time is reset.
            long timeSinceLastUse = System.currentTimeMillis()
                    - mSettings.getNotificationSettings().getLastSensitiveAppsNotificationTime();
            if (mSettings.getNotificationSettings().isSensitiveAppsNotificationEnabled()
                    && timeSinceLastUse >= whitelistReminderInterval) {
                StandardNotification notificationBuilder = buildNotification(getApplicationContext(), mAppLocking.get(),
                        mAppLockingDao, mLockableAppDao, eligibleApps, mSettings, mLicenseCheckHelper, mIabHandler);

                mNotificationManager.show(4444,
                        R.id.notification_applocking_whitelist, notificationBuilder);
                // The timestamp is written only when the notification is actually shown, so while
                // the setting is off the seven-day wait does not restart.
                mSettings.getNotificationSettings().updateLastSensitiveAppsNotificationTime();
            }
        } else {
            // With no eligible apps left, any visible notification is removed, even when the
            // setting is off.
            mNotificationManager.cancel(4444,
                    R.id.notification_applocking_whitelist);
        }
    }

    /**
     * Builds the notification.
     *
     * @param eligibleApps A list of apps that can be added to lockable apps
     * @return The notification, or null when there are no eligible apps.
     */
    public static StandardNotification buildNotification(
            Context c,
            AppLockController appLockController,
            AppLockingDao appLockingDao,
            LockableAppDao lockableAppDao,
            List<LockableApp> eligibleApps,
            AppSettings settings,
            LicenseStatus licenseCheckHelper,
            PurchaseLauncher iabHandler) {

        if (eligibleApps.isEmpty()) {
            return null;
        }

        // A null DAO is accepted and simply skips marking the eligible apps as notified.
        if (lockableAppDao != null) {
            for (int i = 0; i < eligibleApps.size(); i++) {
                lockableAppDao.markShown(eligibleApps.get(i).getPackageName());
            }
        }

        // Math.random() lies in [0, 1). With 3 eligible apps the product lies in [0, 3), and the
        // cast gives index 0, 1 or 2, never 3.
        String perhapsEyeApp = eligibleApps.get((int) (Math.random() * eligibleApps.size())).getPackageName();

        // Title and subtitle each call isLimitReached separately. The free variants put the app
        // label in the subtitle, the pro variants in the title.
        String title = buildTitle(c, appLockController, appLockingDao, settings, perhapsEyeApp);
        String subtitle = buildSubtitle(c, appLockController, appLockingDao, settings, perhapsEyeApp);

        // Example ending: ":iab" when in-app billing is available, otherwise ":activity". The id
        // therefore differs per chosen app and per purchase path.
        String messageId = "applocking_prying_eyes_notification:" + perhapsEyeApp + ":" + (licenseCheckHelper.isInAppBillingAvailable() ? "iab" : "activity");

        // prepare the intent that will be used upon notification tap action
        PendingIntent contentIntent = buildContentIntent(c, appLockController, appLockingDao, settings, iabHandler);
        // A tap goes first to NotificationOpenedBroadcastReceiver, which resets the dismiss count
        // for this key; contentIntent is wrapped inside that broadcast.
        Intent openIntent = NotificationOpenedBroadcastReceiver.createOpenIntent(c, "app_locking_prying_eyes_group_notification", contentIntent);

        // The tap and dismiss broadcasts share a request code but target different receiver
        // classes, so Android treats them as distinct PendingIntents.
        PendingIntent openIntentPending = PendingIntent.getBroadcast(
                c,
                R.integer.request_code_regular_notification,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // This service intent becomes the content of the dismiss broadcast, so dismissing the
        // notification leads back here with action_ignored.
        Intent ignoreServiceIntent = new Intent(c, AppLockingNotificationService.class);
        ignoreServiceIntent.setAction("action_ignored");
        PendingIntent pendingIgnoreServiceIntent = PendingIntent.getService(c, 0, ignoreServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The disabler counts dismissals under the same key as the tap path, so a tap resets what
        // dismissals add up.
        Intent disablerIntent = NotificationDisablerBroadcastReceiver.createIntentWithContent(
                c,
                "app_locking_prying_eyes_group_notification",
                pendingIgnoreServiceIntent);

        PendingIntent dismissIntent = PendingIntent.getBroadcast(
                c,
                R.integer.request_code_regular_notification,
                disablerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Uses MUST_BE_DELIVERED, whereas the task-killer notification uses SAFE_GUARD.
        NotificationBuilder builder = new NotificationBuilder(c, messageId,
                R.drawable.ic_notification_white, new SafeGuardInfo(NotificationSource.LOCAL,
                com.avast.android.notification.safeguard.SafeGuardType.MUST_BE_DELIVERED, false, null, null));
        builder.setGroup("channel_id_feature_activation");
        builder.setTickerText(title)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle))
                .setIconBackgroundColor(ContextCompat.getColor(c, R.color.main_accent))
                .setDisplaySmallIcon(true)
                .setSmallIconResId(R.drawable.ic_notification_white)
                .setSmallIconColor(ContextCompat.getColor(c, R.color.ui_grey_dark))
                .setActionButtonTextResId(R.string.locking_whitelist_app_notification_button_label)
                .setButtonBackgroundColor(ContextCompat.getColor(c, R.color.ui_green))
                .setSettingsLayoutEnabled(true)
                .setSettingsBackgroundColor(ContextCompat.getColor(c, R.color.ui_green))
                .setNotificationTapIntent(openIntentPending, "protect")
                .setSettingsIntent(IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, c, SettingsRealtimeProtectionNotificationActivity.createIntent(c)), "customize")
                .setDeleteIntent(dismissIntent)
                .setOngoing(true);
        // getApplicationIcon throws NameNotFoundException when the chosen package is no longer
        // installed, for example when it was removed after being stored. The catch lets the build
        // still finish.
        try {
            builder.setLargeIconDrawable(c.getPackageManager().getApplicationIcon(perhapsEyeApp));
        } catch (PackageManager.NameNotFoundException e) {
            builder.setLargeIconResId(R.drawable.ic_notif_applock);
        }
        return builder.build();
    }

    private static String buildTitle(Context c, AppLockController appLockController, AppLockingDao appLockingDao, AppSettings settings, String perhapsEyeApp) {
        return isLimitReached(appLockController, appLockingDao, settings)
                ? c.getString(R.string.locking_whitelist_app_notification_title_free)
                : c.getString(R.string.locking_whitelist_app_notification_title_pro, PackageUtils.getAppLabel(c, perhapsEyeApp));
    }

    private static String buildSubtitle(Context c, AppLockController appLockController, AppLockingDao appLockingDao, AppSettings settings, String perhapsEyeApp) {
        return isLimitReached(appLockController, appLockingDao, settings)
                ? c.getString(R.string.locking_whitelist_app_notification_subtitle_free,
                PackageUtils.getAppLabel(c, perhapsEyeApp))
                : c.getString(R.string.locking_whitelist_app_notification_subtitle_pro);
    }

    /**
     * Collects up to two intents. The main screen is listed first, and only when it is not already
     * running. It is followed by the purchase flow when the lock limit is reached, or by the
     * app-locking screen otherwise.
     */
    private static PendingIntent buildContentIntent(Context c, AppLockController appLockController, AppLockingDao appLockingDao, AppSettings settings, PurchaseLauncher iabHandler) {
        List<Intent> intents = new ArrayList<>(2);

        if (!DeviceUtils.isMainActivityRunning(c)) {
            intents.add(MainActivityV2.createIntent(c));
        }

        if (isLimitReached(appLockController, appLockingDao, settings)) {
            intents.add(iabHandler.createPurchaseIntent(c, "PURCHASE_APP_LOCKING_NOTIFICATION"));
        } else {
            intents.add(AppLockingActivity.createIntent(c, null));
        }

        return IntentFactory.createPendingIntents(
                1005,
                c,
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    /**
     * Without a locked-apps limit (AppLockController.hasLockedApps() reads whether one is set) the
     * limit is never reached. Otherwise the comparison is >=, so with a limit of 3, locking 3 apps
     * already counts as reached and switches to the free texts and the purchase intent.
     */
    private static boolean isLimitReached(AppLockController appLockController,
                                          AppLockingDao appLockingDao,
                                          AppSettings settings) {

        if (!appLockController.hasLockedApps()) {
            return false;
        }
        return appLockingDao.countLockedApps() >= settings.getAppLockingConfig().getLockedAppsLimit();
    }

    /**
     * The parameter named delay is an absolute trigger time on the elapsed-realtime clock, not a
     * duration. scheduleUninstalled passes the current time, so that alarm is due immediately.
     */
    private static void scheduleAlarm(Context context, String packageName, String action, long delay) {
        if (TextUtils.isEmpty(packageName)) {
            FeatureTags.appLock.warn("Package name can't be null or empty! Failed to schedule notification.");
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(context, AppLockingNotificationService.class);
        intent.setAction(action);
        intent.putExtra("package_name", packageName);
        intent.setData(Uri.fromParts("package", packageName, null));
        // PendingIntent equality ignores extras, so the package is also set as data. Each package
        // and action then gets its own PendingIntent and its own alarm.
        PendingIntent operation = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME counts time since boot, including sleep, and does not wake the device;
        // the service starts when the device is next awake after the trigger time.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, delay, operation);
    }
}
