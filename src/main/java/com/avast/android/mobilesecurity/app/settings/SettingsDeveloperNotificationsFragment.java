/*
 * Backs a developer settings screen in which tapping a row builds one sample notification from
 * fixed arguments and hands it to the notification center, so its look can be checked on a device.
 * Dependencies are injected into the fields first. The layout is then inflated, the row list is
 * bound, and every row gets this fragment as its click listener; the binding is released when the
 * view is destroyed. A click runs through one switch on the row's view ID, which picks a builder,
 * a notification ID and, for a few rows, a tag other than the default. Nothing is shown when no
 * builder was chosen.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppLockingNotifications;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CallBlockerNotifications;
import com.obvivik.tablet.billing.FileShieldDisabledNotification;
import com.obvivik.tablet.billing.ItemCache;
import com.obvivik.tablet.billing.JunkDataNotification;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.WebShieldChromeDisabledNotification;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationBuilder;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerNotification;
import com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.applocking.db.model.LockableApp;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.chargingscreen.ChargingNotifications;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardNotifications;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.avast.android.mobilesecurity.migration.WelcomeNotificationFactory;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.networksecurity.notification.NetworkSecurityNotifications;
import com.avast.android.mobilesecurity.notification.AppLockingNotificationService;
import com.avast.android.mobilesecurity.notification.TaskKillerNotificationService;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory;
import com.avast.android.mobilesecurity.powersave.PowerSaveNotifications;
import com.avast.android.mobilesecurity.scanner.notification.FalsePositiveReportNotification;
import com.avast.android.mobilesecurity.scanner.notification.SmartScannerNotifications;
import com.avast.android.mobilesecurity.scanner.notification.StorageScanNotification;
import com.avast.android.mobilesecurity.scanner.notification.StorageScannerDisabledNotification;
import com.avast.android.mobilesecurity.scanner.notification.VpsOutdatedNotification;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.view.DeveloperRow;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsDeveloperNotificationsFragment extends ToolbarFragment implements View.OnClickListener {

    /**
     * Holds the handle returned by ButterKnife.bind in onViewCreated, and onDestroyView calls
     * unbind on it. It is null until the view has been created once.
     */
    private Unbinder mUnbinder;

    /**
     * Receives every builder chosen in onClick, together with its tag and ID. It is the only place
     * from which this screen shows notifications.
     */
    @Inject
    NotificationCenter mNotificationManager;

    @Inject
    AppSettings mSettings;

    /**
     * Wrapped in Lazy, so the AppLockController is obtained only when the prying-eyes row is
     * clicked and get() is called, not when the fragment is injected.
     */
    @Inject
    Lazy<AppLockController> mAppLocking;

    /**
     * Passed only to the prying-eyes and downgrade app locking builders in onClick.
     */
    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    AntiTheftNotifications mAntiTheftNotificationFactory;

    @Inject
    AppInsightsNotification mAppInsightsNotificationFactory;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    AppLockingDao mAppLockingDao;

    @Inject
    ItemCache mRunningAppsCache;

    @Inject
    SensitiveContentNotifier mSensitiveContentTrigger;

    @Inject
    DataUsageNotificationFactory mDataUsageNotificationFactory;

    @Inject
    LastKnownLocationNotificationBuilder mLastKnownLocationNotificationFactory;

    @Inject
    NoPinResetAccountNotificationFactory mPinResetAccountNotificationFactory;

    /**
     * Each listed ID must exist in the inflated layout as a DeveloperRow, because the binding
     * looks every one up as a required view. The list keeps this order. A new row needs its ID
     * here and a matching case in onClick, otherwise tapping it reaches the default branch.
     */
    @BindViews({
            R.id.row_antitheft_activation_notification_first_launch,
            R.id.row_antitheft_setup_notification,
            R.id.row_antitheft_missing_permission_notification,
            R.id.row_app_locking_disabled_notification,
            R.id.row_app_locking_migration_notification,
            R.id.row_applocking_prying_eyes_notification,
            R.id.row_applocking_downgrade_notification,
            R.id.row_call_blocking_disabled_notification,
            R.id.row_call_blocking_migration_no_app_locking_notification,
            R.id.row_charging_booster_notification,
            R.id.row_clipboard_cleaner_notification,
            R.id.row_file_shield_disabled_notification,
            R.id.row_network_security_finished_notification,
            R.id.row_network_security_progress_notification,
            R.id.row_power_save_activate,
            R.id.row_power_save_turn_off,
            R.id.row_report_false_positive_notification,
            R.id.row_smart_scanner_app_is_safe,
            R.id.row_smart_scanner_failed_notification,
            R.id.row_smart_scanner_finished_notification,
            R.id.row_smart_scanner_progress_notification,
            R.id.row_smart_scanner_unresolved_issues_notification,
            R.id.row_storage_scanner_disabled_notification,
            R.id.row_safe_clean_notification,
            R.id.row_vps_outdated_notification,
            R.id.row_web_shield_chrome_disabled_notification,
            R.id.row_welcome_to_av6_notification,
            R.id.row_wifi_speed_check,
            R.id.row_internal_storage_scan,
            R.id.row_promo_trial_7_day,
            R.id.row_promo_trial_control,
            R.id.row_browser_history_cleaner_notification,
            R.id.row_task_killer_notification,
            R.id.row_sensitive_content_notification,
            R.id.row_data_usage_cycle_limit_almost_reached_notification,
            R.id.row_data_usage_daily_limit_reached_notification,
            R.id.row_data_usage_cycle_limit_reached_notification,
            R.id.row_last_known_location_notification,
            R.id.row_data_usage_no_permission_notification,
            R.id.row_pre_activation_notification,
            R.id.row_no_pin_reset_account_notification,
            R.id.row_app_insights_welcome_notification })
    List<DeveloperRow> mNotificationListItems;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment framework attaches the returned view
        // to the container itself.
        return inflater.inflate(R.layout.fragment_settings_developer_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the loop below, because mNotificationListItems stays null until
        // ButterKnife fills it from this view.
        mUnbinder = ButterKnife.bind(this, view);

        // Every bound row shares this fragment as its listener, so onClick can tell rows apart
        // only by view ID.
        for (int i = 0; i < mNotificationListItems.size(); i++) {
            mNotificationListItems.get(i).setOnClickListener(this);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_developer_notifications);
    }

    @Override
    protected String getScreenName() {
        // A fixed name reported for this screen; unlike the title, it does not come from a string
        // resource.
        return "settings_developer_notifications";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mNotificationListItems back to null. A second unbind throws
        // IllegalStateException, so this call must stay paired with the single bind in
        // onViewCreated.
        mUnbinder.unbind();
    }

    /**
     * The switch only sets builder, tag and id. The single show call after it does the actual
     * work, so any branch that leaves builder null shows nothing.
     */
    @Override
    public void onClick(View v) {
        // Stays null in the default branch, and in the PIN-reset branch when no PIN is set; the
        // check after the switch relies on that.
        AppNotification builder = null;
        // The default tag for most rows. The network security progress, smart scanner progress,
        // PIN reset and app insights cases overwrite it before the show call.
        int tag = 4444;
        // Every case that sets builder also sets this. It stays 0 only in branches where builder
        // is null too, so 0 is never sent to the notification center.
        int id = 0;

        // The hosting activity serves as the Context for the builders. The storage scan, browser
        // history cleaner and sensitive content cases pass its application context instead.
        Context c = getActivity();

        switch (v.getId()) {

        case R.id.row_antitheft_setup_notification:
            builder = mAntiTheftNotificationFactory.buildSetupNotification();
            id = R.id.notification_antitheft_setup;
            break;
        case R.id.row_antitheft_missing_permission_notification:
            builder = mAntiTheftNotificationFactory.buildMissingPermissionNotification();
            id = R.id.notification_antitheft_missing_permission;
            break;
        case R.id.row_app_locking_disabled_notification:
            builder = AppLockingNotifications.createDisabledNotification(c);
            id = R.id.notification_app_locking_disabled;
            break;
        case R.id.row_app_locking_migration_notification:
            builder = AppLockingNotifications.createMigrationNotification(c);
            id = R.id.notification_migration_applocking;
            break;
        case R.id.row_applocking_prying_eyes_notification:
            // The prying-eyes builder needs a list of apps, so a one-element list naming this
            // app's own package is built as the input. The fourth argument is passed as null.
            List<LockableApp> list = new ArrayList<LockableApp>();
            list.add(new LockableApp(c.getPackageName(), false));
            //noinspection ConstantConditions
            builder = AppLockingNotificationService.buildNotification(c, mAppLocking.get(), mAppLockingDao, null, list, mSettings, mLicenseCheckHelper,
                mIabHandler);
            id = R.id.notification_applocking_whitelist;
            break;
        case R.id.row_applocking_downgrade_notification:
            builder = AppLockingNotifications.createDowngradeNotification(c, mIabHandler);
            id = R.id.notification_app_locking_downgrade;
            break;
        case R.id.row_call_blocking_disabled_notification:
            builder = CallBlockerNotifications.createDisabledNotification(c);
            id = R.id.notification_call_blocker_disabled;
            break;
        case R.id.row_call_blocking_migration_no_app_locking_notification:
            builder = CallBlockerNotifications.createMigrationNotification(c);
            id = R.id.notification_migration_call_blocker;
            break;
        case R.id.row_charging_booster_notification:
            builder = ChargingNotifications.createPromoNotification(c);
            id = R.id.notification_charging_screen_promote;
            break;
        case R.id.row_clipboard_cleaner_notification:
            builder = ClipboardNotifications.buildNotification(c, false);
            id = R.id.notification_clipboard_cleaner;
            break;
        case R.id.row_file_shield_disabled_notification:
            builder = FileShieldDisabledNotification.buildFileShieldNotification(c);
            id = R.id.notification_file_shield_disabled;
            break;
        case R.id.row_internal_storage_scan:
            //noinspection ConstantConditions
            builder = StorageScanNotification.createStorageScanNotification(c.getApplicationContext());
            id = R.id.notification_storage_scan;
            break;
        case R.id.row_network_security_finished_notification:
            builder = NetworkSecurityNotifications.createResultsNotification(c, true);
            id = R.id.notification_network_security_results;
            break;
        case R.id.row_network_security_progress_notification:
            // Both progress rows switch to tag 1111 before building, unlike the matching
            // finished-results rows, which keep the default tag.
            tag = 1111;
            builder = NetworkSecurityNotifications.createProgressNotification(c, "%SSID%", 0, 1);
            id = R.id.notification_network_security;
            break;
        case R.id.row_power_save_activate:
            builder = PowerSaveNotifications.createActivateNotification(c);
            id = R.id.notification_power_save_activate;
            break;
        case R.id.row_power_save_turn_off:
            builder = PowerSaveNotifications.createTurnOffNotification(c);
            id = R.id.notification_power_save_turn_off;
            break;
        case R.id.row_report_false_positive_notification:
            builder = FalsePositiveReportNotification.createFalsePositiveNotification(c, null, 0, "%infectionType%", "%description%", "%email%");
            id = R.id.notification_false_positive_report_service;
            break;
        case R.id.row_smart_scanner_app_is_safe:
            //noinspection ConstantConditions
            builder = AppInstallShieldHandler.buildInstallNotification(c, c.getPackageName());
            id = R.id.notification_app_install_shield_result;
            break;
        case R.id.row_smart_scanner_failed_notification:
            builder = SmartScannerNotifications.createFailedNotification(c, 0);
            id = R.id.notification_smart_scanner_failed;
            break;
        case R.id.row_smart_scanner_finished_notification:
            builder = SmartScannerNotifications.createScanFinishedNotification(c, 0, 777);
            id = R.id.notification_smart_scanner_results;
            break;
        case R.id.row_smart_scanner_progress_notification:
            tag = 1111;
            builder = SmartScannerNotifications.createProgressNotification(c, 7, 777);
            id = R.id.notification_running;
            break;
        case R.id.row_smart_scanner_unresolved_issues_notification:
            // Uses the same notification ID and default tag as the finished-scan row above, so the
            // two samples are shown under an identical tag and ID pair.
            builder = SmartScannerNotifications.createUnresolvedIssuesNotification(c);
            id = R.id.notification_smart_scanner_results;
            break;
        case R.id.row_storage_scanner_disabled_notification:
            builder = StorageScannerDisabledNotification.createStorageScannerDisabledNotification(c);
            id = R.id.notification_storage_scanner_disabled;
            break;
        case R.id.row_safe_clean_notification:
            builder = JunkDataNotification.createJunkNotification(c, 125000000L);
            id = R.id.row_safe_clean_notification;
            break;
        case R.id.row_vps_outdated_notification:
            builder = VpsOutdatedNotification.createVpsOutdatedNotification(c);
            id = R.id.notification_vps_outdated;
            break;
        case R.id.row_web_shield_chrome_disabled_notification:
            builder = WebShieldChromeDisabledNotification.buildWebShieldNotification(c);
            id = R.id.notification_web_shield_chrome_disabled;
            break;
        case R.id.row_welcome_to_av6_notification:
            builder = WelcomeNotificationFactory.createNotification(c);
            id = R.id.notification_welcome_to_av6;
            break;
        case R.id.row_wifi_speed_check:
            builder = WifiSpeedCheckNotifier.buildNotification(c);
            id = R.id.notification_wifi_speed_check;
            break;
        case R.id.row_browser_history_cleaner_notification:
            //noinspection ConstantConditions
            builder = BrowserHistoryCleanerNotification.buildNotification(c.getApplicationContext());
            id = R.id.notification_browser_history_cleaner;
            break;

        case R.id.row_task_killer_notification:
            //noinspection ConstantConditions
            builder = TaskKillerNotificationService.buildNotification(c, mRunningAppsCache);
            id = R.id.notification_task_killer;
            break;
        case R.id.row_sensitive_content_notification:
            builder = mSensitiveContentTrigger.buildNotification(c.getApplicationContext());
            id = R.id.notification_sensitive_content_trigger;
            break;
        case R.id.row_data_usage_cycle_limit_almost_reached_notification:
            builder = mDataUsageNotificationFactory.createCycleLimitAlmostReachedNotification(90);
            id = R.id.notification_data_usage_cycle_limit_almost_reached;
            break;
        case R.id.row_data_usage_daily_limit_reached_notification:
            builder = mDataUsageNotificationFactory.createDailyLimitReachedNotification("10MB");
            id = R.id.notification_data_usage_daily_limit_reached;
            break;
        case R.id.row_data_usage_cycle_limit_reached_notification:
            builder = mDataUsageNotificationFactory.createCycleLimitReachedNotification();
            id = R.id.notification_data_usage_cycle_limit_reached;
            break;
        case R.id.row_last_known_location_notification:
            builder = mLastKnownLocationNotificationFactory.buildNotification();
            id = R.id.notification_last_known_location;
            break;
        case R.id.row_data_usage_no_permission_notification:
            builder = mDataUsageNotificationFactory.createNoPermissionNotification();
            id = R.id.notification_data_usage_disabled_due_to_permission;
            break;
        case R.id.row_no_pin_reset_account_notification:
            // The PIN-reset notification is built only once a PIN is set. Otherwise the toast
            // explains why, builder stays null, and nothing is shown.
            if (!mSettings.getPinSettings().isPinSet()) {
                Toast.makeText(getActivity(), "Make sure the PIN is set first.", Toast.LENGTH_SHORT).show();
            }
            else {
                // This notification is the only one shown under tag 1234.
                tag = 1234;
                builder = mPinResetAccountNotificationFactory.buildNotification();
                id = R.id.notification_no_pin_reset_account;
            }

            break;
        case R.id.row_app_insights_welcome_notification:
            // The app insights welcome notification uses tag 6666 instead of the default.
            tag = 6666;
            builder = mAppInsightsNotificationFactory.buildWelcomeNotification();
            id = R.id.notification_app_insights_welcome;
            break;
        // Reached by any bound row that has no case above. It only shows a toast, and builder
        // remains null, so the show call below is skipped.
        default:
            Toast.makeText(getActivity(), "Unknown view ID.", Toast.LENGTH_SHORT).show();
        }

        // A null builder here means either that the row had no case or that the PIN precondition
        // failed.
        if (builder != null) {
            // tag, id and builder from the chosen case are passed together in one call. The
            // confirmation toast appears only after that call returns.
            mNotificationManager.show(tag, id, builder);
            Toast.makeText(getActivity(), "Notification shown", Toast.LENGTH_SHORT).show();
        }
    }

}
