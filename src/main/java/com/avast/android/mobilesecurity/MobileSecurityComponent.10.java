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

    /**
     * The provider fields are read by many inject methods at once. A field that is still null when
     * one of those methods calls get() on it throws a NullPointerException, and the fragment is
     * left only partly filled.
     */
    private Provider<NotificationCenter> notificationCenterProvider;

    private Provider<Shepherd2Manager> shepherd2ManagerProvider;

    /**
     * trackerProvider is read both eagerly and through DoubleCheck.lazy. Some fragments get a
     * Tracker twice, once for the base-class field and once for their own, each through a separate
     * get() call. Whether those two fields then point to one object depends on how this provider
     * is scoped.
     */
    private Provider<Tracker> trackerProvider;

    private Provider<Ffl2Manager> ffl2ManagerProvider;

    /**
     * NotificationCenterHolder is passed to the notifications settings fragment.
     * NotificationSettings, on the next field, goes only to the developer notifications fragment.
     */
    private Provider<NotificationCenterHolder> notificationCenterHolderProvider;

    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider<SensitiveContentNotifier> sensitiveContentNotifierProvider;

    /**
     * The DAO is resolved eagerly for the developer notifications fragment, while the
     * AppLockController on the next field reaches that same fragment only lazily.
     */
    private Provider<AppLockingDao> appLockingDaoProvider;

    private Provider<AppLockController> appLockControllerProvider;

    /**
     * BillingScreenApi is consumed only lazily, by the subscription fragment, so no billing screen
     * object is asked for while that fragment is being injected.
     */
    private Provider<BillingScreenApi> billingScreenApiProvider;

    private Provider<ItemCache> itemCacheProvider;

    private Provider<FeedInitializer> feedInitializerProvider;

    private Provider<Feed> feedProvider;

    private Provider<ClipboardCleaner> clipboardCleanerProvider;

    /**
     * Two providers of the same InterstitialAdController type can be told apart only by their
     * field names. If the two were swapped, the popups fragment would receive each controller in
     * the other's setter, and nothing would fail at compile time.
     */
    private Provider<InterstitialAdController> secondaryInterstitialAdControllerProvider;

    private Provider<InterstitialAdController> interstitialAdControllerProvider;

    private Provider<ProductLicenseManager> productLicenseManagerProvider;

    private Provider<WifiSpeedCheckNotifier> wifiSpeedCheckNotifierProvider;

    private Provider<AppInfoController> appInfoControllerProvider;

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

    /**
     * The popups fragment gets both interstitial controllers plus a popup dialog helper taken from
     * a getter on this component.
     */
    private SettingsDeveloperPopupsFragment injectSettingsDeveloperPopupsFragment(SettingsDeveloperPopupsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDeveloperPopupsFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        // The primary controller goes to injectInterstitialAdController and the secondary one to
        // its own setter on the next line. The order of these two lines does not matter, but the
        // pairing of each provider with its setter does.
        SettingsDeveloperPopupsFragmentMembersInjector.injectInterstitialAdController(fragment, interstitialAdControllerProvider.get());
        SettingsDeveloperPopupsFragmentMembersInjector.injectSecondaryInterstitialAdController(fragment, secondaryInterstitialAdControllerProvider.get());
        SettingsDeveloperPopupsFragmentMembersInjector.injectPopupDialogHelper(fragment, getPopupDialogHelper());
        return fragment;
    }

    /**
     * The notifications settings fragment defers AppInfoController, Burger and FeedInitializer. It
     * resolves the consent provider and updater, license status, the notification center holder,
     * settings, the listener and Shepherd2Manager during injection.
     */
    private SettingsNotificationsFragment injectSettingsNotificationsFragment(SettingsNotificationsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsNotificationsFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsNotificationsFragmentMembersInjector.injectLazyAppInfoController(fragment, DoubleCheck.lazy(appInfoControllerProvider));
        SettingsNotificationsFragmentMembersInjector.injectLazyBurger(fragment, DoubleCheck.lazy(burgerProvider));
        // The consent state and the consent updater come from separate providers and are both
        // taken eagerly, so the fragment holds both before its own code first runs.
        SettingsNotificationsFragmentMembersInjector.injectConsentStateProvider(fragment, consentStateProvider.get());
        SettingsNotificationsFragmentMembersInjector.injectConsentUpdater(fragment, consentUpdaterProvider.get());
        SettingsNotificationsFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        SettingsNotificationsFragmentMembersInjector.injectNotificationCenterHolder(fragment, notificationCenterHolderProvider.get());
        SettingsNotificationsFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsNotificationsFragmentMembersInjector.injectViewActionListener(fragment, viewActionListenerProvider.get());
        // FeedInitializer arrives lazily, so asking for it is left to the fragment's first call to
        // get().
        SettingsNotificationsFragmentMembersInjector.injectLazyFeedInitializer(fragment, DoubleCheck.lazy(feedInitializerProvider));
        SettingsNotificationsFragmentMembersInjector.injectShepherd2Manager(fragment, shepherd2ManagerProvider.get());
        return fragment;
    }

    /**
     * In the subscription fragment, both license status and the billing screen API are deferred.
     * Injecting it therefore calls neither provider, while the router, tracker and subscription
     * offers provider are set now.
     */
    private SettingsSubscriptionFragment injectSettingsSubscriptionFragment(SettingsSubscriptionFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsSubscriptionFragmentMembersInjector.injectLazyLicenseStatus(fragment, DoubleCheck.lazy(licenseStatusProvider));
        SettingsSubscriptionFragmentMembersInjector.injectLazyBillingScreenApi(fragment, DoubleCheck.lazy(billingScreenApiProvider));
        SettingsSubscriptionFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsSubscriptionFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        // getSubscriptionOffersProvider() is a getter on this component called each time, not one
        // of the Provider fields.
        SettingsSubscriptionFragmentMembersInjector.injectSubscriptionOffersProvider(fragment, getSubscriptionOffersProvider());
        return fragment;
    }

    /**
     * The Wi-Fi networking notification fragment gets a WifiSpeedCheckNotifier from its provider
     * and a network security engine from a getter. Both are resolved during injection.
     */
    private SettingsWifiNetworkingNotificationFragment injectSettingsWifiNetworkingNotificationFragment(SettingsWifiNetworkingNotificationFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsWifiNetworkingNotificationFragmentMembersInjector.injectBus(fragment, getBus());
        SettingsWifiNetworkingNotificationFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        SettingsWifiNetworkingNotificationFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsWifiNetworkingNotificationFragmentMembersInjector.injectWifiSpeedCheckNotifier(fragment, wifiSpeedCheckNotifierProvider.get());
        // getNetworkSecurityEngine() is called afresh on each injection. Whether two fragments
        // share the engine depends on what that getter returns.
        SettingsWifiNetworkingNotificationFragmentMembersInjector.injectNetworkSecurityEngine(fragment, getNetworkSecurityEngine());
        SettingsWifiNetworkingNotificationFragmentMembersInjector.injectPurchaseLauncher(fragment,
                new PurchaseLauncher());
        return fragment;
    }

}
