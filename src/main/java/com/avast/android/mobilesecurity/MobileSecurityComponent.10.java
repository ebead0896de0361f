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

    /**
     * burgerProvider is only ever wrapped with DoubleCheck.lazy in the methods here. Injecting a
     * fragment therefore never asks it for a Burger; the first request happens when that fragment
     * calls get() on its Lazy.
     */
    private Provider<Burger> burgerProvider;

    private Provider<Ffl2Manager> ffl2ManagerProvider;

    /**
     * NotificationCenterHolder is passed to the notifications settings fragment.
     * NotificationSettings, on the next field, goes only to the developer notifications fragment.
     */
    private Provider<NotificationCenterHolder> notificationCenterHolderProvider;

    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider<SensitiveContentNotifier> sensitiveContentNotifierProvider;

    private Provider<WebShieldController> webShieldControllerProvider;

    /**
     * The DAO is resolved eagerly for the developer notifications fragment, while the
     * AppLockController on the next field reaches that same fragment only lazily.
     */
    private Provider<AppLockingDao> appLockingDaoProvider;

    private Provider<AppLockController> appLockControllerProvider;

    /**
     * This field is declared with its own type rather than Provider<...>, yet it is passed to
     * DoubleCheck.lazy, which accepts only a Provider. Its type must therefore implement Provider.
     * Every fragment receives its own Lazy built over it.
     */
    private ComponentDependencyProvider componentDependencyProvider;

    /**
     * BillingScreenApi is consumed only lazily, by the subscription fragment, so no billing screen
     * object is asked for while that fragment is being injected.
     */
    private Provider<BillingScreenApi> billingScreenApiProvider;

    /**
     * licenseStatusProvider is read eagerly by most fragments but only lazily by the subscription
     * fragment. That fragment can therefore be injected without a LicenseStatus being produced.
     */
    private Provider<LicenseStatus> licenseStatusProvider;

    private Provider<ChargingScreenController> chargingScreenControllerProvider;

    private Provider<FeedIdResolver> feedIdResolverProvider;

    private Provider<FileShieldController> fileShieldControllerProvider;

    private Provider<AppInstallShieldManager> appInstallShieldManagerProvider;

    private Provider<ItemCache> itemCacheProvider;

    /**
     * The two ResultStream providers differ only in their type argument. The realtime protection
     * fragment receives both streams, and the scanner fragment receives only the scanner stream,
     * from the same provider.
     */
    private Provider<ResultStream<NetworkSecurityResults>> networkSecurityResultsProvider;

    private Provider<ResultStream<ScannerResultsSummary>> scannerResultsProvider;

    private Provider<ActivityRouter> activityRouterProvider;

    private Provider<PowerSaveController> powerSaveControllerProvider;

    private Provider<FeedInitializer> feedInitializerProvider;

    private Provider<Feed> feedProvider;

    private Provider<ClipboardCleaner> clipboardCleanerProvider;

    private Provider<PromoResultDao> promoResultDaoProvider;

    private Provider<ConsentStateProvider> consentStateProvider;

    private Provider<LastKnownLocationController> lastKnownLocationControllerProvider;

    /**
     * Two providers of the same InterstitialAdController type can be told apart only by their
     * field names. If the two were swapped, the popups fragment would receive each controller in
     * the other's setter, and nothing would fail at compile time.
     */
    private Provider<InterstitialAdController> secondaryInterstitialAdControllerProvider;

    private Provider<InterstitialAdController> interstitialAdControllerProvider;

    private Provider<ProductLicenseManager> productLicenseManagerProvider;

    private Provider<StorageScanner> storageScannerProvider;

    private Provider<WifiSpeedCheckNotifier> wifiSpeedCheckNotifierProvider;

    private Provider<ReadyChecker> readyCheckerProvider;

    private Provider<ViewActionListener> viewActionListenerProvider;

    private Provider<ConsentUpdater> consentUpdaterProvider;

    private Provider<AppInfoController> appInfoControllerProvider;

    /**
     * AntiVirusEngineInitializer is resolved eagerly, and only for the realtime protection
     * fragment.
     */
    private Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider;

    // Members injection for the settings and scanner fragments.
    private SettingsAppLockingFragment injectSettingsAppLockingFragment(SettingsAppLockingFragment fragment) {
        // Every inject method opens with the same three BaseFragmentMembersInjector calls, which
        // fill the fields of the shared base fragment identically for every screen. The calls
        // after them fill only that fragment's own fields, and if any call throws, every later
        // field stays unset.
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls its get() at most once, on the
        // first Lazy.get(), and keeps the result. A new wrapper is made on every injection, so the
        // caching is per fragment: injecting two fragments builds two wrappers and can call the
        // provider twice.
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsAppLockingFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsAppLockingFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        // getSettings() is called again on every injection instead of being held in a field, so
        // each fragment gets whatever that getter returns at that moment.
        SettingsAppLockingFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsAppLockingFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        // A new PurchaseLauncher, built with no arguments, is made for each injection rather than
        // taken from a provider. Two fragments therefore never share one launcher object.
        SettingsAppLockingFragmentMembersInjector.injectPurchaseLauncher(fragment,
                new PurchaseLauncher());
        // The fragment passed in is filled in place and returned, so a caller can inject and use
        // it in one expression. No copy is made.
        return fragment;
    }

    /**
     * Besides the three base fields, this fragment gets a ChargingScreenController, ReadyChecker
     * and LicenseStatus resolved now. Its own tracker field is given lazily on the following
     * lines, while the base tracker was fetched eagerly above.
     */
    private SettingsChargingBoosterFragment injectSettingsChargingBoosterFragment(SettingsChargingBoosterFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsChargingBoosterFragmentMembersInjector.injectChargingScreenController(fragment, chargingScreenControllerProvider.get());
        SettingsChargingBoosterFragmentMembersInjector.injectReadyChecker(fragment, readyCheckerProvider.get());
        SettingsChargingBoosterFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        // The fragment's own tracker comes through a fresh Lazy, so a second Tracker is requested
        // only when the fragment first calls get() on it.
        SettingsChargingBoosterFragmentMembersInjector.injectLazyTracker(fragment, DoubleCheck.lazy(trackerProvider));
        SettingsChargingBoosterFragmentMembersInjector.injectPurchaseLauncher(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * The community settings fragment gets Burger lazily. ProductLicenseManager, ConsentUpdater,
     * LicenseStatus, settings and its own tracker are all resolved during injection.
     */
    private SettingsCommunityFragment injectSettingsCommunityFragment(SettingsCommunityFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsCommunityFragmentMembersInjector.injectLazyBurger(fragment, DoubleCheck.lazy(burgerProvider));
        SettingsCommunityFragmentMembersInjector.injectProductLicenseManager(fragment, productLicenseManagerProvider.get());
        SettingsCommunityFragmentMembersInjector.injectConsentUpdater(fragment, consentUpdaterProvider.get());
        SettingsCommunityFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        SettingsCommunityFragmentMembersInjector.injectSettings(fragment, getSettings());
        // This second Tracker is a separate get() call from the one on the base-class line,
        // fetched for the fragment's own field.
        SettingsCommunityFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        return fragment;
    }

    /**
     * The data usage alerts fragment takes the bus and a data usage notification factory from
     * getters on this component, both read freshly each time this method runs. It receives no
     * PurchaseLauncher.
     */
    private SettingsDataUsageAlertsFragment injectSettingsDataUsageAlertsFragment(SettingsDataUsageAlertsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDataUsageAlertsFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsDataUsageAlertsFragmentMembersInjector.injectBus(fragment, getBus());
        SettingsDataUsageAlertsFragmentMembersInjector.injectDataUsageNotificationFactory(fragment, getDataUsageNotificationFactory());
        SettingsDataUsageAlertsFragmentMembersInjector.injectSettings(fragment, getSettings());
        return fragment;
    }

    /**
     * The data usage setup fragment receives the same set as the alerts fragment apart from the
     * bus: router, notification factory and settings.
     */
    private SettingsDataUsageSetupFragment injectSettingsDataUsageSetupFragment(SettingsDataUsageSetupFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDataUsageSetupFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsDataUsageSetupFragmentMembersInjector.injectDataUsageNotificationFactory(fragment, getDataUsageNotificationFactory());
        SettingsDataUsageSetupFragmentMembersInjector.injectSettings(fragment, getSettings());
        return fragment;
    }

    /**
     * The developer feeds fragment resolves everything except the router lazily, so neither a Feed
     * nor the developer feeds object is produced during injection.
     */
    private SettingsDeveloperFeedsFragment injectSettingsDeveloperFeedsFragment(SettingsDeveloperFeedsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDeveloperFeedsFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsDeveloperFeedsFragmentMembersInjector.injectLazyFeed(fragment, DoubleCheck.lazy(feedProvider));
        // DeveloperFeedsProviderFactory.create() runs on every injection and yields a provider.
        // That provider is wrapped at once, so its own get() is deferred until the fragment asks
        // for it.
        SettingsDeveloperFeedsFragmentMembersInjector.injectLazyDeveloperFeeds(fragment, DoubleCheck.lazy(DeveloperFeedsProviderFactory.create()));
        return fragment;
    }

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
     * The root settings fragment gets the bus, license status, settings, router, view action
     * listener and its own PurchaseLauncher.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsFragmentMembersInjector.injectBus(fragment, getBus());
        SettingsFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        SettingsFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsFragmentMembersInjector.injectViewActionListener(fragment, viewActionListenerProvider.get());
        SettingsFragmentMembersInjector.injectPurchaseLauncher(fragment,
                new PurchaseLauncher());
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
     * The performance notification fragment resolves both ChargingScreenController and
     * PowerSaveController now. Like the charging booster fragment, it receives its own tracker
     * only lazily.
     */
    private SettingsPerformanceNotificationFragment injectSettingsPerformanceNotificationFragment(SettingsPerformanceNotificationFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsPerformanceNotificationFragmentMembersInjector.injectBus(fragment, getBus());
        SettingsPerformanceNotificationFragmentMembersInjector.injectChargingScreenController(fragment, chargingScreenControllerProvider.get());
        SettingsPerformanceNotificationFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        SettingsPerformanceNotificationFragmentMembersInjector.injectPowerSaveController(fragment, powerSaveControllerProvider.get());
        SettingsPerformanceNotificationFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsPerformanceNotificationFragmentMembersInjector.injectLazyTracker(fragment, DoubleCheck.lazy(trackerProvider));
        SettingsPerformanceNotificationFragmentMembersInjector.injectPurchaseLauncher(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * The permanent notification fragment needs only the bus and settings beyond the three base
     * fields.
     */
    private SettingsPermanentNotificationFragment injectSettingsPermanentNotificationFragment(SettingsPermanentNotificationFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsPermanentNotificationFragmentMembersInjector.injectBus(fragment, getBus());
        SettingsPermanentNotificationFragmentMembersInjector.injectSettings(fragment, getSettings());
        return fragment;
    }

    /**
     * The realtime protection fragment resolves eleven services eagerly, including the engine
     * initializer, three shield objects and two result streams. Any one of those providers failing
     * aborts its injection, and all of them are produced before the fragment can use any.
     */
    private SettingsRealtimeProtectionFragment injectSettingsRealtimeProtectionFragment(SettingsRealtimeProtectionFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsRealtimeProtectionFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.injectAntiVirusEngineInitializer(fragment, antiVirusEngineInitializerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.injectFileShieldController(fragment, fileShieldControllerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.injectAppInstallShieldManager(fragment, appInstallShieldManagerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.injectStorageScanner(fragment, storageScannerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.injectWebShieldController(fragment, webShieldControllerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsRealtimeProtectionFragmentMembersInjector.injectBus(fragment, getBus());
        // The same scannerResultsProvider also feeds the scanner fragment. Whether both fragments
        // observe one stream object depends on that provider's scoping.
        SettingsRealtimeProtectionFragmentMembersInjector.injectScannerResults(fragment, scannerResultsProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.injectNetworkSecurityResults(fragment, networkSecurityResultsProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.injectPromoResultDao(fragment, promoResultDaoProvider.get());
        return fragment;
    }

    /**
     * The realtime protection notification fragment gets the clipboard cleaner, the
     * last-known-location controller, license status, settings, a flag value and a
     * PurchaseLauncher, along with the router and bus.
     */
    private SettingsRealtimeProtectionNotificationFragment injectSettingsRealtimeProtectionNotificationFragment(SettingsRealtimeProtectionNotificationFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.injectBus(fragment, getBus());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.injectClipboardCleaner(fragment, clipboardCleanerProvider.get());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.injectLastKnownLocationController(fragment, lastKnownLocationControllerProvider.get());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.injectSettings(fragment, getSettings());
        // isNotificationFlagEnabled() is read once here and boxed. Because a Boolean cannot
        // change, the fragment keeps the value as it was at injection and sees a later change only
        // if it is injected again.
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.injectNotificationFlagEnabled(fragment, Boolean.valueOf(isNotificationFlagEnabled()));
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.injectPurchaseLauncher(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * The scheduled scan fragment, like the app locking one, gets a Tracker both for the base
     * field and for its own through two eager get() calls, plus settings, license status and a new
     * PurchaseLauncher.
     */
    private SettingsScheduledScanFragment injectSettingsScheduledScanFragment(SettingsScheduledScanFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsScheduledScanFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsScheduledScanFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        SettingsScheduledScanFragmentMembersInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        SettingsScheduledScanFragmentMembersInjector.injectPurchaseLauncher(fragment,
                new PurchaseLauncher());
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

    /**
     * The scanner fragment uses ScannerFragmentInjector instead of a MembersInjector-named helper
     * but follows the same order: base fields first, then its own.
     */
    private ScannerFragment injectScannerFragment(ScannerFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectComponentDependency(fragment, DoubleCheck.lazy(componentDependencyProvider));
        ScannerFragmentInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        ScannerFragmentInjector.injectFeedIdResolver(fragment, feedIdResolverProvider.get());
        // The scanner fragment's Feed is deferred, while FeedIdResolver on the line above is
        // resolved now. The resolver is therefore ready before any Feed exists.
        ScannerFragmentInjector.injectLazyFeed(fragment, DoubleCheck.lazy(feedProvider));
        // getScannerObservables() and getExitWithoutScanDialogHelperFactory() below are both
        // getters on this component, evaluated once per injection.
        ScannerFragmentInjector.injectScannerObservables(fragment, getScannerObservables());
        ScannerFragmentInjector.injectLicenseStatus(fragment, licenseStatusProvider.get());
        ScannerFragmentInjector.injectScannerResults(fragment, scannerResultsProvider.get());
        ScannerFragmentInjector.injectExitWithoutScanDialogHelperFactory(fragment, getExitWithoutScanDialogHelperFactory());
        ScannerFragmentInjector.injectSettings(fragment, getSettings());
        // This fragment's own tracker is lazy, unlike the eager base tracker set at the top of
        // this method.
        ScannerFragmentInjector.injectLazyTracker(fragment, DoubleCheck.lazy(trackerProvider));
        // The same scanner fragment instance that was passed in is returned, now carrying every
        // field set above.
        return fragment;
    }

}
