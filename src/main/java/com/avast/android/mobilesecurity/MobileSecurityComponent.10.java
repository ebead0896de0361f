/*
 * Builds up the screens for settings and scanning by filling each fragment's fields with shared
 * services after the fragment already exists. Each private inject method takes a fragment, hands
 * it its services and returns that same instance. The provider fields are the state every method
 * shares, so they must all be assigned before any inject method runs. A dependency arrives in one
 * of four ways: resolved now with get(), wrapped for later with DoubleCheck.lazy, built fresh with
 * new, or read from a getter on this component.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.ItemCache;
import com.obvivik.tablet.billing.ReadyChecker;
import com.obvivik.tablet.billing.ResultStream;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.ViewActionListener;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.scanner.ScannerFragment;
import com.avast.android.mobilesecurity.app.scanner.ScannerFragmentInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsAppLockingFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsAppLockingFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsCommunityFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsCommunityFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFeedsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFeedsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperNotificationsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperNotificationsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperPopupsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperPopupsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsNotificationsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsNotificationsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsPermanentNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsPermanentNotificationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsScheduledScanFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsScheduledScanFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsSubscriptionFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsSubscriptionFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsWifiNetworkingNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsWifiNetworkingNotificationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner;
import com.avast.android.mobilesecurity.feed.DeveloperFeedsProviderFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.avast.android.mobilesecurity.ffl2.Ffl2Manager;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.gdpr.ProductLicenseManager;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.notification.NotificationCenterHolder;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.scanner.StorageScanner;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.NotificationSettings;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Every object handed to a fragment comes from one of three places: a Provider field below, a
 * getter called on this component at injection time (getSettings, getBus and the factory getters),
 * or an object built inline. Nothing a fragment receives is chosen by the fragment itself.
 */
public final class MobileSecurityComponent implements AppComponent {

    private Provider<Ffl2Manager> ffl2ManagerProvider;

    private Provider<NotificationSettings> notificationSettingsProvider;

    /**
     * The DAO is resolved eagerly for the developer notifications fragment, while the
     * AppLockController on the next field reaches that same fragment only lazily.
     */
    private Provider<AppLockingDao> appLockingDaoProvider;

    private Provider<AppLockController> appLockControllerProvider;

    private Provider<Feed> feedProvider;

    /**
     * The developer notifications fragment takes the largest set here: notification factories from
     * getters, notifiers, an ItemCache, a DAO and settings. Of these, only the AppLockController
     * is deferred.
     */
    private SettingsDeveloperNotificationsFragment injectSettingsDeveloperNotificationsFragment(SettingsDeveloperNotificationsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDeveloperNotificationsFragmentMembersInjector.injectAppInsightsNotificationFactory(fragment, getAppInsightsNotificationFactory());
        // The lock controller is lazy while the DAO on the next line is resolved now. The DAO
        // therefore exists once injection finishes, but the controller does not exist until first
        // use.
        SettingsDeveloperNotificationsFragmentMembersInjector.injectLazyAppLockController(fragment, DoubleCheck.lazy(appLockControllerProvider));
        SettingsDeveloperNotificationsFragmentMembersInjector.injectAppLockingDao(fragment, appLockingDaoProvider.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectDataUsageNotificationFactory(fragment, getDataUsageNotificationFactory());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectAntiTheftNotificationFactory(fragment, getAntiTheftNotificationFactory());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectPinResetAccountNotificationFactory(fragment, getPinResetAccountNotificationFactory());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectItemCache(fragment, itemCacheProvider.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectSensitiveContentNotifier(fragment, sensitiveContentNotifierProvider.get());
        // getAntiTheftNotifier() and the factory getters above are evaluated in the order written.
        // A getter that throws stops the injection before the settings and the PurchaseLauncher
        // are set.
        SettingsDeveloperNotificationsFragmentMembersInjector.injectAntiTheftNotifier(fragment, getAntiTheftNotifier());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectNotificationSettings(fragment, notificationSettingsProvider.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.injectPurchaseLauncher(fragment,
                new PurchaseLauncher());
        return fragment;
    }

}
