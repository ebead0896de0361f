/*
 * Plugs the app locker into the feature framework under id 13000: it publishes its config, handles
 * start commands keyed by "__SAC2", and follows license changes. An active license registers the
 * screen on/off receiver and starts AppBlockService; a non-active one clears the saved packages
 * and the pin recovery data. The license result is also stored in shared preferences, and the
 * static isAppLockEnabled reads it back. Command 3 builds a notification suggesting that a
 * sensitive app be locked, and the static notifyIfDue decides whether such a suggestion is due and
 * records when it was made.
 */
package com.obvivik.applocker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.obvivik.PrivacySettings;
import com.obvivik.pincode.PinStorage;
import com.obvivik.res.R;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.main.MainScreenFragment;
import com.obvivik.ui.privacy.PrivacyFragment;
import com.obvivik.widget.applocker.AppLockerWidgetPlugin;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.log.Logger;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.ui.general.NotificationTracker;
import com.ixvozo.ui.general.utils.NotificationBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppLockerPlugin implements Feature {

    private Context mContext;
    private ScreenReceiver mScreenReceiver = null;

    /**
     * The config is stored under 13000, the same id getFeatureId returns.
     */
    public AppLockerPlugin(Context context, ConfigSnapshot configSnapshotContainer) {
        mScreenReceiver = new ScreenReceiver();
        mContext = context;
        configSnapshotContainer.putConfig(13000, AppLockerPrefs.AppLockerConfig.getConfigPreferences(context));
    }

    @Override
    public int getFeatureId() {
        return 13000;
    }

    @Override
    public void handleStart(Bundle args) {

        // -1 matches no case, so a null bundle or an exception while reading it makes the call do
        // nothing.
        int sac = -1;

        // resolve SAC
        try {
            if (args != null) {
                Logger.debug("arguments = " + args.toString());
                sac = args.getInt("__SAC2", -1);
            }
        } catch (Exception e) {
            Logger.logException(e);
            sac = -1;
        }

        switch (sac) {
            case 1:
                // Local listeners such as the app list reload, and the widget is asked to update.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("APP_LIST_CHANGED_ACTION"));
                AnalyticsBridge.dispatch(mContext, 25000, 8, AppLockerWidgetPlugin.getUpdateArgs());
                break;
            // args is not null here, because sac can only be 2 if it was read from args.
            case 2:
                // remove a package from the locked list
                AppLocker.getInstance().clearPackage(mContext, args.getString("package"));
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("APP_LIST_CHANGED_ACTION"));
                AnalyticsBridge.dispatch(mContext, 25000, 8, AppLockerWidgetPlugin.getUpdateArgs());
                break;
            case 3:
                // suggest locking a sensitive app
                if (args.containsKey("appName") && args.containsKey("package")) {
                    showLockNotification(args.getString("appName"), args.getString("package"));
                }

                break;
        }
    }

    @Override
    public void handleAlarm(Bundle args) {
        // nothing to do here
    }

    @Override
    public void setServiceCallback(ConfigSnapshot configSnapshotContainer) {
        configSnapshotContainer.putConfig(13000, AppLockerPrefs.AppLockerConfig.getConfigPreferences(mContext));
    }

    /**
     * Only a non-active license does anything: it starts AppBlockService with "__SAC" set to 222.
     */
    @Override
    public void onLicenseUpdate(License license) {

        if (license.state != License.State.Active) {
            Intent iStart = new Intent(mContext, AppBlockService.class);
            iStart.putExtra("__SAC", 222);
            mContext.startService(iStart);
        }
    }

    @Override
    public void onLicenseUpdate(License license, boolean restartIfNeeded) {

        // The result is stored before branching, so isAppLockEnabled matches the latest license.
        boolean isValid = (License.State.Active == license.state);
        storeLicenseState(isValid);
        if (isValid) {
            registerScreenReceiver();
            // Start AppBlock svc
            Intent iStart = new Intent(mContext, AppBlockService.class);
            mContext.startService(iStart);
        } else {
            // clear locked apps and pin data
            AppLocker.getInstance().savePackages(mContext, null);
            PinStorage.getRecoveryStore(mContext).setRecoveryToken("");
            PinStorage.getInstance(mContext).setRecoveryEmail("");

        }
    }

    @Override
    public void setTaskTypes(List<Class<? extends Module>> taskTypes) {
        taskTypes.add(AppLockerTask.class);
    }

    @Override
    public void onServiceStarted(boolean wasAlreadyRunning) {
        registerScreenReceiver();

        // Start AppBlock svc
        Intent iStart = new Intent(mContext, AppBlockService.class);
        mContext.startService(iStart);

        // store license status on init
        storeLicenseState(LicenseManager.getCurrentLicense().state == License.State.Active);
    }

    @Override
    public void onDestroy() {

        // Removes notification 3001, the id showLockNotification uses, and then releases the
        // screen receiver.
        cancelNotifications();
        mContext.unregisterReceiver(mScreenReceiver);
    }

    /**
     * An expired license sends the tap to the main screen with an upgrade flag; otherwise it opens
     * the privacy screen's app locker section with the app's package and name. For a package
     * "com.example.bank", the tracking tag is "App_Locker_expired_com.example.bank" or
     * "App_Locker_com.example.bank".
     */
    private void showLockNotification(String appName, String packageName) {
        Bundle extra = new Bundle();
        NotificationBuilder builder = new NotificationBuilder(mContext, 3001);

        String analyticsFrom;

        int title;
        String text;
        int upgradeButtonLabel;
        // Stays true only in the expired branch; the other branch clears it, and it is sent as
        // "label_upgrade".
        boolean upgradeLabel = true;

        if (LicenseManager.getCurrentLicense().isExpired()) {
            // license expired: open the upgrade screen
            upgradeButtonLabel = R.string.app_locker_suggest_lock_notification_title;
            title = upgradeButtonLabel;
            text = mContext.getString(R.string.app_locker_upgrade_now_to_protect, appName);
            analyticsFrom = "App_Locker" + "_" + "expired" + "_" + packageName;
            extra.putBoolean("UPGRADE_EXTRA", true);
            extra.putString("extra_analytics_from", "upgrade_sensitive_app");
            builder.setTarget(AntivirusLandingActivity.class,
                    new String[]{"MAIN_FRAGMENT_PLACEHOLDER", MainScreenFragment.class.getName()});
        } else {
            // Deep linking to the app locker screen
            upgradeButtonLabel = R.string.app_locker_suggest_lock_notification_title;
            title = upgradeButtonLabel;
            text = mContext.getString(R.string.app_locker_suggest_lock_notification_text, appName);
            analyticsFrom = "App_Locker" + "_" + packageName;
            extra.putInt("external_navigation_param", PrivacyFragment.Section.APP_LOCKER.getNavigationParam());
            extra.putString("senitive_app_to_promote_pgk", packageName);
            extra.putString("senitive_app_to_promote_name", appName);

            builder.setTarget(AntivirusLandingActivity.class,
                    new String[]{"MAIN_FRAGMENT_PLACEHOLDER", PrivacyFragment.class.getName()});
            upgradeLabel = false;
        }

        extra.putString("EXTRA_NOTIFICATION_FROM", analyticsFrom);
        extra.putBoolean("label_upgrade", upgradeLabel);

        ArrayList<String> analytics = new ArrayList<String>();
        analytics.add("Privacy_Settings");
        analytics.add("realtime_notifications");
        analytics.add("Tap");
        extra.putStringArrayList("NOTI_ANALYTICS", analytics);

        // The ticker and title use the same string resource; the notification alerts only once, is
        // removed when tapped, and clears activities above the target.
        builder.setTickerRes(upgradeButtonLabel).setTitleRes(title).setTicker((CharSequence) text).setText(text)
                .setSmallIcon(R.drawable.notification_avg_symbol).setLargeIcon(R.drawable.app_lock_notification_icon)
                .setColor(mContext.getResources().getColor(R.color.avg_notification_logo_background)).setExtras(extra)
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setFlags(Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL);

        builder.show();
        // The same tag is used for the shown event as for the tap extras, so the two can be
        // matched.
        NotificationTracker.trackShown(mContext, analyticsFrom);
    }

    /**
     * Reads the flag written by storeLicenseState; it returns true until a license state has been
     * stored.
     */
    public static boolean isAppLockEnabled(Context context) {

        SharedPreferences licPref = context.getSharedPreferences("com.ixvozo.applock.licpref", Context.MODE_PRIVATE);
        return licPref.getBoolean("com.ixvozo.applock.licpref_key", true);
    }

    /**
     * Returns true only when real-time notifications are on, the interval has passed, the package
     * is not locked and it is marked sensitive. The current time is saved before returning, which
     * starts the next interval; the caller must show the notification itself.
     */
    public static boolean notifyIfDue(Context context, String packageName) {
        if (PrivacySettings.getInstance(context).isRealTimeNotificationsCheckboxState() && isNotificationDue(context) && !AppLocker.getInstance().isPackageEnabled(context, packageName)
                && AppLockerPrefs.AppLockConfig.isSensitiveApp(context, packageName)) {
            // notify
            context.getSharedPreferences("com.ixvozo.applock.licpref", Context.MODE_PRIVATE).edit()
                    .putLong("com.ixvozo.applock.notificationpref", System.currentTimeMillis()).commit();

            return true;
        }

        return false;
    }

    private void registerScreenReceiver() {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    private void storeLicenseState(boolean isValid) {
        // commit writes synchronously, so a later isAppLockEnabled call sees the new value.
        SharedPreferences licPref = mContext.getSharedPreferences("com.ixvozo.applock.licpref", Context.MODE_PRIVATE);
        licPref.edit().putBoolean("com.ixvozo.applock.licpref_key", isValid).commit();
    }

    private static boolean isNotificationDue(Context context) {
        // A stored value of 0 means no suggestion has been made yet, so the check below is skipped
        // and the call returns due.
        long lastTime = context.getSharedPreferences("com.ixvozo.applock.licpref", Context.MODE_PRIVATE).getLong(
                "com.ixvozo.applock.notificationpref", 0);
        if (lastTime > 0) {
            long timeSpan = System.currentTimeMillis() - lastTime;
            // toDays truncates, so with an interval of 7, a gap of 7.5 days counts as 7 and is not
            // due, while 8 days is due.
            if (TimeUnit.MILLISECONDS.toDays(timeSpan) <= AppLockerPrefs.AppLockConfig.getNotificationInterval(context)) {
                return false;
            }
        }

        return true;
    }

    private void cancelNotifications() {

        Logger.debug("removing app locker notifications");
        NotificationManager notifManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notifManager.cancel(3001);
    }
}
