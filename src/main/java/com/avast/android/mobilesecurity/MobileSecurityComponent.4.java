/*
 * Wires the feed, app-locking, charging-screen, power-save, network-security and scanner objects
 * of a Dagger component by creating providers in dependency order and storing them in fields that
 * later steps read. Memory, scan, network, subscription and other card variables are built first
 * and gathered into one 28-member set. That set then passes through the card variables, feed
 * tracker and feed initializer up to the dashboard loader. Long-lived objects are wrapped in
 * DoubleCheck, so each is created once, on the first get(). Dependency cycles are broken with
 * DelegateFactory placeholders: earlier factories capture a placeholder, and it is pointed at the
 * real provider only once that provider exists, so the order of statements matters.
 */
package com.avast.android.mobilesecurity;
import com.obvivik.tablet.billing.VaultManagerFactory;
import com.obvivik.tablet.billing.AdFeedLoaderFactory;
import com.obvivik.tablet.billing.ActivityLogVariableFactory;
import com.obvivik.tablet.billing.LockedAppsVariableFactory;
import com.obvivik.tablet.billing.BatteryVariableFactory;
import com.obvivik.tablet.billing.ScanResultVariableFactory;
import com.obvivik.tablet.billing.InstalledAppsVariableFactory;
import com.obvivik.tablet.billing.StorageVariableFactory;
import com.obvivik.tablet.billing.DeviceNameVariableFactory;
import com.obvivik.tablet.billing.LastScanVariableFactory;
import com.obvivik.tablet.billing.LastUpdateVariableFactory;
import com.obvivik.tablet.billing.MemoryVariableFactory;
import com.obvivik.tablet.billing.RunningAppsVariableFactory;
import com.obvivik.tablet.billing.KillableAppsVariableFactory;
import com.obvivik.tablet.billing.SubscriptionVariableFactory;
import com.obvivik.tablet.billing.NetworkScanVariableFactory;
import com.obvivik.tablet.billing.WifiSpeedVariableFactory;
import com.obvivik.tablet.billing.MatrixCardFactoryFactory;
import com.obvivik.tablet.billing.FeedListPresenterFactory;
import com.obvivik.tablet.billing.WifiInfoHelperFactory;
import com.obvivik.tablet.billing.AccountRecoveryHelperFactory;
import com.obvivik.tablet.billing.AdConfig;
import com.obvivik.tablet.billing.DeviceMemoryInfo;
import com.obvivik.tablet.billing.MemoryStats;
import com.obvivik.tablet.billing.MemoryStatsFactory;
import com.obvivik.tablet.billing.MemoryStatsCollector;
import com.obvivik.tablet.billing.MemoryStatsCollectorFactory;
import com.obvivik.tablet.billing.RunningAppsInfo;
import com.obvivik.tablet.billing.ConsentSettings;
import com.obvivik.tablet.billing.BillingHelper;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.RxSource;
import com.obvivik.tablet.billing.NetworkClientConfig;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.feed.FeedInstalledAppsVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedStorageVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedDeviceNameVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedWebShieldVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedLastScanVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedLastUpdateVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedUsedMemoryVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedFreeMemoryVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedRunningAppsVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedKillableAppsVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedSubscriptionTypeVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedSubscriptionExpirationVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedSubscriptionDaysLeftVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedSubscriptionPriceVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedSubscriptionStatusVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedSubscriptionRenewalVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedNetworkIssuesVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedNetworkNameVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedWifiDownloadSpeedVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedWifiUploadSpeedVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedParamsBuilder;
import com.avast.android.mobilesecurity.feed.FeedParamsBuilderFactory;
import com.avast.android.mobilesecurity.feed.FeedSettingsFactory;
import com.avast.android.mobilesecurity.feed.FeedAccountVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedLockedAppsVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedAppNameVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedRefresherFactory;
import com.avast.android.mobilesecurity.feed.FeedBatteryVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedScanResultVariableFactory;
import com.avast.android.mobilesecurity.feed.FeedVpnVariableFactory;
import com.avast.android.mobilesecurity.powersave.BatterySaverInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.ShieldController;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * Implements AppComponent with one field per binding. The Provider fields are read through get(),
 * while the fields typed as a concrete ...Factory are themselves providers and are handed on as
 * arguments to other factories inside initializeFeedProviders.
 */
public final class MobileSecurityComponent implements com.avast.android.mobilesecurity.AppComponent {
    /**
     * Passed together with retrofitClient to the feed initializer factory, which takes both as
     * separate arguments.
     */
    private Provider<NetworkClientConfig> networkClientConfigProvider;
    private Provider<com.avast.android.notification.c> notificationCenterProvider;
    private Provider<com.avast.android.notification.internal.push.d> pushHandlerProvider;
    private Provider<ConsentSettings> consentSettingsProvider;
    private Provider<com.avast.android.mobilesecurity.abtest.ABTestProvider> abTestProvider;
    private Provider<Set<com.avast.android.mobilesecurity.abtest.ABTestVariant>> abTestVariantsProvider;
    private Provider<BillingHelper> billingHelperProvider;
    private Provider<com.avast.android.mobilesecurity.burger.BurgerSettings> burgerSettingsProvider;
    /**
     * Handed to the PIN notification helper, app locking, call blocking, the clipboard cleaner,
     * both charging-screen objects and the power-save controller.
     */
    private Provider<com.avast.android.notification.j> notificationManagerProvider;
    /**
     * Used only by the feed list presenter in initializeFeedProviders.
     */
    private com.avast.android.mobilesecurity.vpn.VpnHelperFactory vpnHelper;
    private Provider<ShieldController> shieldProvider;
    /**
     * AppLockPicker and AppLocking both receive this same DAO provider, so they read one DAO
     * binding.
     */
    private Provider<com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao> applockingDaoProvider;
    /**
     * Consumed by the AppLocking factory.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.ShieldConfig> shieldConfigProvider;
    private com.avast.android.mobilesecurity.receiver.BootReceiverHelperFactory bootReceiverHelper;
    private com.avast.android.dagger.android.modules.e androidServicesModule;
    /**
     * Client passed to the feed initializer together with networkClientConfigProvider.
     */
    private Provider<Client> retrofitClient;
    /**
     * Handed to the feed initializer factory, next to the feed tracker.
     */
    private TaskKillerHelperFactory taskKillerHelper;
    /**
     * Shared by the running-apps and killable-apps variables, so both classify apps through one
     * manager.
     */
    private com.avast.android.mobilesecurity.app.taskkiller.TaskKillerManager taskKillerManager;
    /**
     * The account and app-name feed variables are the first two members of the 28-provider
     * variable set.
     */
    private FeedAccountVariableFactory feedAccountVariable;
    private FeedAppNameVariableFactory feedAppNameVariable;
    /**
     * Together with the scan definition and scan issue DAOs, this feeds only ScannerRxHelper
     * within initializeFeedProviders.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.db.dao.ScanResultDao> scanResultDaoProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.db.dao.ScanDefinitionDao> scanDefinitionDaoProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.db.dao.ScanIssueDao> scanIssueDao;
    /**
     * The single database provider behind the wifi speed check, network scan result, network
     * security result and promo result DAOs. Each of these DAOs is built through
     * builder.networkSecurityDatabaseModule.
     */
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabase> networkSecurityDatabase;
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityDao> networkSecurityDaoProvider;
    /**
     * Passed through a raw Provider cast to both the network security feed helper and the network
     * security rx handler, so both read the same engine binding.
     */
    private Provider<com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkEngineComponent> engineProvider;
    private FeedVpnVariableFactory feedVpnVariable;
    /**
     * Last argument of FeedParamsBuilderFactory and not read anywhere else in
     * initializeFeedProviders.
     */
    private Provider<com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao> openWifiProvider;
    /**
     * Consumed by the charging manager factory.
     */
    private ApplicationInfoFactory applicationProvider;
    /**
     * Read by the subscription variable, feed initializer, dashboard loader, app locking,
     * activity-log recorder, feed params builder, feed list presenter and trial campaign manager.
     */
    private Provider<com.avast.android.mobilesecurity.subscription.LicenseManager> licenseManagerProvider;
    /**
     * The shield engine and the app-exec shield are consumed only by FeedParamsBuilderFactory.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.ShieldEngine> shieldEngineProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShield> appExecShieldProvider;
    /**
     * A DelegateFactory placeholder at first. App locking and the feed params builder both capture
     * it before the real Charging provider exists and is set as the delegate.
     */
    private Provider<Charging> chargingProvider;
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkScanResultDao> networkScanResultDaoProvider;
    private FeedNetworkIssuesVariableFactory feedNetworkIssuesVariable;
    private FeedNetworkNameVariableFactory feedNetworkNameVariable;
    private Provider<com.avast.android.mobilesecurity.applocking.AppLockPicker> appLockPickerProvider;
    private LockedAppsVariableFactory lockedAppsVariable;
    private FeedLockedAppsVariableFactory feedLockedAppsVariable;
    private com.avast.android.mobilesecurity.feed.FeedLockableAppsVariableFactory feedLockableAppsVariable;
    private ScanResultVariableFactory scanResultVariable;
    private FeedScanResultVariableFactory feedScanResultVariable;
    private BatteryVariableFactory batteryVariable;
    private FeedBatteryVariableFactory feedBatteryVariable;
    private StorageVariableFactory storageVariable;
    private FeedStorageVariableFactory feedStorageVariable;
    private InstalledAppsVariableFactory installedAppsVariable;
    private FeedInstalledAppsVariableFactory feedInstalledAppsVariable;
    private DeviceNameVariableFactory deviceNameVariable;
    private FeedDeviceNameVariableFactory feedDeviceNameVariable;
    private SubscriptionVariableFactory subscriptionVariable;
    private FeedSubscriptionTypeVariableFactory feedSubscriptionTypeVariable;
    private FeedSubscriptionExpirationVariableFactory feedSubscriptionExpirationVariable;
    private FeedSubscriptionDaysLeftVariableFactory feedSubscriptionDaysLeftVariable;
    private FeedSubscriptionPriceVariableFactory feedSubscriptionPriceVariable;
    private FeedSubscriptionStatusVariableFactory feedSubscriptionStatusVariable;
    private FeedSubscriptionRenewalVariableFactory feedSubscriptionRenewalVariable;
    /**
     * The unscoped set of all 28 feed card variable providers; it is the input to
     * FeedCardVariables.
     */
    private Provider<Set<AbstractVariableProvider<?>>> variableProvidersProvider;
    private com.avast.android.mobilesecurity.feed.FeedCardVariablesFactory feedCardVariables;
    private FeedWebShieldVariableFactory feedWebShieldVariable;
    /**
     * Read by the memory variable, the clipboard cleaner and the feed params builder.
     */
    private Provider<AdConfig> adProvider;
    private Provider<DeviceMemoryInfo> deviceMemoryInfoProvider;
    private Provider<RunningAppsInfo> runningAppsInfoProvider;
    /**
     * The collector reads device memory info, running-apps info and settings. memoryStatsProvider
     * wraps it, and every memory-related consumer reads through memoryStatsProvider.
     */
    private Provider<MemoryStatsCollector> memoryStatsCollectorProvider;
    private Provider<MemoryStats> memoryStatsProvider;
    private MemoryVariableFactory memoryVariable;
    private FeedUsedMemoryVariableFactory feedUsedMemoryVariable;
    private FeedFreeMemoryVariableFactory feedFreeMemoryVariable;
    private RunningAppsVariableFactory runningAppsVariable;
    private FeedRunningAppsVariableFactory feedRunningAppsVariable;
    private KillableAppsVariableFactory killableAppsVariable;
    private FeedKillableAppsVariableFactory feedKillableAppsVariable;
    private ActivityLogVariableFactory activityLogVariable;
    private com.avast.android.mobilesecurity.feed.FeedActivityLogVariableFactory feedActivityLogVariable;
    private Provider<com.avast.android.mobilesecurity.feed.NetworkSecurityFeedHelper> networkSecurityFeedHelperProvider;
    private WifiSpeedVariableFactory wifiSpeedVariable;
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckDao> wifiSpeedCheckDaoProvider;
    private FeedWifiDownloadSpeedVariableFactory feedWifiDownloadSpeedVariable;
    private FeedWifiUploadSpeedVariableFactory feedWifiUploadSpeedVariable;
    private LastScanVariableFactory lastScanVariable;
    private FeedLastScanVariableFactory feedLastScanVariable;
    private LastUpdateVariableFactory lastUpdateVariable;
    private FeedLastUpdateVariableFactory feedLastUpdateVariable;
    private NetworkScanVariableFactory networkScanVariable;
    /**
     * Each rx source below is DoubleCheck-wrapped, so the feed list presenter and any other reader
     * observe one shared source per feature.
     */
    private Provider<RxSource<com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState>> taskKillerRxProvider;
    private com.avast.android.mobilesecurity.cleanup.rx.CleanupRxHelperFactory cleanupRxHelper;
    private Provider<RxSource<com.avast.android.mobilesecurity.cleanup.rx.CleanupState>> cleanupRxProvider;
    private Provider<RxSource<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState>> networkSecurityRxProvider;
    private com.avast.android.mobilesecurity.scanner.rx.ScannerRxHelperFactory scannerRxHelper;
    private com.avast.android.mobilesecurity.scanner.rx.ScannerRxFactory scannerRxFactory;
    private Provider<RxSource<com.avast.android.mobilesecurity.scanner.rx.ScannerState>> scanRxProvider;
    private Provider<RxSource<com.avast.android.mobilesecurity.scanner.rx.ScannerEvent>> scanEventRxProvider;
    /**
     * Unscoped, and built only after all six rx sources it needs exist.
     */
    private FeedListPresenterFactory feedListPresenter;
    /**
     * Despite its name, this caches a single ChargingFeedTool.
     */
    private Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingFeedTool> chargingScreenViewModelProvider;
    /**
     * Caches a single ChargingManager; the Charging provider is built on top of it.
     */
    private Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingManager> chargingScreenPresenterProvider;
    private com.avast.android.mobilesecurity.app.main.routing.MainRoutingRouterFactory mainRoutingRouter;
    /**
     * Built against the power-save placeholder, since the controller it needs depends back on this
     * initializer.
     */
    private Provider<BatterySaverInitializer> batterySaverInitializerProvider;

    // Providers that depend on each other are first created as DelegateFactory placeholders
    // and wired to their real provider once that one exists.
    private void initializeFeedProviders(Builder builder) {
        // DoubleCheck makes one collector instance, created lazily on the first get(). No object
        // is built while this method wires providers together.
        memoryStatsCollectorProvider = DoubleCheck.provider(MemoryStatsCollectorFactory.create(contextFactory, deviceMemoryInfoProvider, runningAppsInfoProvider, settingsHelper));
        // The one cached MemoryStats is read by the memory, running-apps and killable-apps
        // variables, by FeedCardVariables and by the task-killer rx helper.
        memoryStatsProvider = DoubleCheck.provider(MemoryStatsFactory.create(memoryStatsCollectorProvider));
        // Unscoped; both the used-memory and free-memory feed variables derive from this one
        // provider.
        memoryVariable = MemoryVariableFactory.create(contextFactory, adProvider, memoryStatsProvider);
        // Every Feed...VariableFactory pairs a raw variable provider with builder.feedModule. The
        // builder passed in is therefore the source of every module instance used in this method.
        feedUsedMemoryVariable = FeedUsedMemoryVariableFactory.create(builder.feedModule, memoryVariable);
        feedFreeMemoryVariable = FeedFreeMemoryVariableFactory.create(builder.feedModule, memoryVariable);
        // Running and killable apps both combine the cached memory stats with taskKillerManager,
        // so they report against the same snapshot provider.
        runningAppsVariable = RunningAppsVariableFactory.create(contextFactory, memoryStatsProvider, taskKillerManager);
        feedRunningAppsVariable = FeedRunningAppsVariableFactory.create(builder.feedModule, runningAppsVariable);
        killableAppsVariable = KillableAppsVariableFactory.create(contextFactory, memoryStatsProvider, taskKillerManager);
        feedKillableAppsVariable = FeedKillableAppsVariableFactory.create(builder.feedModule, killableAppsVariable);
        activityLogVariable = ActivityLogVariableFactory.create(contextFactory, activityLogHelper);
        feedActivityLogVariable = com.avast.android.mobilesecurity.feed.FeedActivityLogVariableFactory.create(builder.feedModule, activityLogVariable);
        // The raw Provider cast drops the generic argument so the engine provider can be passed as
        // is. The network security rx handler receives the same object in the same way further
        // down.
        networkSecurityFeedHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.feed.NetworkSecurityFeedHelperFactory.create(contextFactory, (Provider) engineProvider));
        // Both the wifi speed variable and the network scan variable read network data through
        // this cached helper.
        wifiSpeedVariable = WifiSpeedVariableFactory.create(contextFactory, networkSecurityFeedHelperProvider);
        // One cached DAO serves both wifi speed feed variables and, later, the wifi speed rx
        // helper.
        wifiSpeedCheckDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.db.WifiSpeedCheckDaoFactory.create(builder.networkSecurityDatabaseModule, networkSecurityDatabase));
        // The download and upload variables share wifiSpeedVariable and the DAO; they differ only
        // in which factory wraps them.
        feedWifiDownloadSpeedVariable = FeedWifiDownloadSpeedVariableFactory.create(builder.feedModule, wifiSpeedVariable, wifiSpeedCheckDaoProvider);
        feedWifiUploadSpeedVariable = FeedWifiUploadSpeedVariableFactory.create(builder.feedModule, wifiSpeedVariable, wifiSpeedCheckDaoProvider);
        // Last scan, last update and scan result variables all read from settingsHelper alone.
        lastScanVariable = LastScanVariableFactory.create(contextFactory, settingsHelper);
        feedLastScanVariable = FeedLastScanVariableFactory.create(builder.feedModule, lastScanVariable);
        lastUpdateVariable = LastUpdateVariableFactory.create(contextFactory, settingsHelper);
        feedLastUpdateVariable = FeedLastUpdateVariableFactory.create(builder.feedModule, lastUpdateVariable);
        networkScanVariable = NetworkScanVariableFactory.create(contextFactory, networkSecurityFeedHelperProvider);
        // Cached DAO shared by the network issues and network name variables and later by the
        // network security rx store.
        networkScanResultDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.db.NetworkScanResultDaoFactory.create(builder.networkSecurityDatabaseModule, networkSecurityDatabase));
        feedNetworkIssuesVariable = FeedNetworkIssuesVariableFactory.create(builder.feedModule, networkScanVariable, networkScanResultDaoProvider);
        feedNetworkNameVariable = FeedNetworkNameVariableFactory.create(builder.feedModule, networkScanVariable, networkScanResultDaoProvider);
        // Receives this.appLockingProvider while it still holds the placeholder. A get() on it
        // before the delegate is set would throw IllegalStateException, but DoubleCheck defers
        // creation, so wiring order is the only thing that matters here.
        appLockPickerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.applocking.AppLockPickerFactory.create(builder.appLockingModule, contextFactory, this.appLockingProvider, applockingDaoProvider));
        // One locked-apps variable backs both the locked and the lockable feed variables.
        lockedAppsVariable = LockedAppsVariableFactory.create(contextFactory, appLockPickerProvider);
        feedLockedAppsVariable = FeedLockedAppsVariableFactory.create(builder.feedModule, lockedAppsVariable);
        feedLockableAppsVariable = com.avast.android.mobilesecurity.feed.FeedLockableAppsVariableFactory.create(builder.feedModule, lockedAppsVariable);
        scanResultVariable = ScanResultVariableFactory.create(contextFactory, settingsHelper);
        feedScanResultVariable = FeedScanResultVariableFactory.create(builder.feedModule, scanResultVariable);
        // The battery, storage, installed-apps and device-name variables need only the context
        // provider.
        batteryVariable = BatteryVariableFactory.create(contextFactory);
        feedBatteryVariable = FeedBatteryVariableFactory.create(builder.feedModule, batteryVariable);
        storageVariable = StorageVariableFactory.create(contextFactory);
        feedStorageVariable = FeedStorageVariableFactory.create(builder.feedModule, storageVariable);
        installedAppsVariable = InstalledAppsVariableFactory.create(contextFactory);
        feedInstalledAppsVariable = FeedInstalledAppsVariableFactory.create(builder.feedModule, installedAppsVariable);
        deviceNameVariable = DeviceNameVariableFactory.create(contextFactory);
        feedDeviceNameVariable = FeedDeviceNameVariableFactory.create(builder.feedModule, deviceNameVariable);
        // One subscription variable, built on licenseManagerProvider, backs six feed variables:
        // type, expiration, days left, price, status and renewal.
        subscriptionVariable = SubscriptionVariableFactory.create(contextFactory, licenseManagerProvider);
        feedSubscriptionTypeVariable = FeedSubscriptionTypeVariableFactory.create(builder.feedModule, subscriptionVariable);
        feedSubscriptionExpirationVariable = FeedSubscriptionExpirationVariableFactory.create(builder.feedModule, subscriptionVariable);
        feedSubscriptionDaysLeftVariable = FeedSubscriptionDaysLeftVariableFactory.create(builder.feedModule, subscriptionVariable);
        feedSubscriptionPriceVariable = FeedSubscriptionPriceVariableFactory.create(builder.feedModule, subscriptionVariable);
        feedSubscriptionStatusVariable = FeedSubscriptionStatusVariableFactory.create(builder.feedModule, subscriptionVariable);
        feedSubscriptionRenewalVariable = FeedSubscriptionRenewalVariableFactory.create(builder.feedModule, subscriptionVariable);
        // Declares 28 individual providers and 0 collection providers, which matches the 28
        // addProvider calls, so the count must change whenever a variable is added or removed. The
        // set is not DoubleCheck-wrapped, so each get() calls get() on every member again.
        variableProvidersProvider = SetFactory.builder(28, 0).addProvider(feedAccountVariable).addProvider(feedAppNameVariable).addProvider(feedVpnVariable).addProvider(feedWebShieldVariable).addProvider(feedUsedMemoryVariable)
                .addProvider(feedFreeMemoryVariable).addProvider(feedRunningAppsVariable).addProvider(feedKillableAppsVariable).addProvider(feedActivityLogVariable).addProvider(feedWifiDownloadSpeedVariable).addProvider(feedWifiUploadSpeedVariable)
                .addProvider(feedLastScanVariable).addProvider(feedLastUpdateVariable).addProvider(feedNetworkIssuesVariable).addProvider(feedNetworkNameVariable).addProvider(feedLockedAppsVariable).addProvider(feedLockableAppsVariable)
                .addProvider(feedScanResultVariable).addProvider(feedBatteryVariable).addProvider(feedStorageVariable).addProvider(feedInstalledAppsVariable).addProvider(feedDeviceNameVariable).addProvider(feedSubscriptionTypeVariable)
                .addProvider(feedSubscriptionExpirationVariable).addProvider(feedSubscriptionDaysLeftVariable).addProvider(feedSubscriptionPriceVariable).addProvider(feedSubscriptionStatusVariable).addProvider(feedSubscriptionRenewalVariable).build();
        // Combines the variable set with the cached memory stats and the network security feed
        // helper.
        feedCardVariables = com.avast.android.mobilesecurity.feed.FeedCardVariablesFactory.create(variableProvidersProvider, memoryStatsProvider, networkSecurityFeedHelperProvider);
        // The feed tracker wraps the card variables and is handed to the feed initializer.
        feedTracker = com.avast.android.mobilesecurity.feed.FeedTrackerFactory.create(builder.feedModule, feedCardVariables);
        // Cached; the trial campaign manager reuses it later in this method.
        feedSettingsProvider = DoubleCheck.provider(FeedSettingsFactory.create(settingsHelper));
        // Placeholder that breaks a loop: the real feed params builder needs app locking, app
        // locking needs the dashboard loader, and that loader leads back through the feed, the
        // feed initializer and the variable helper to the params builder.
        this.feedParamsBuilderProvider = new DelegateFactory<>();
        // The variable helper captures the placeholder, not the real builder, which does not exist
        // yet.
        feedVariableHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.feed.FeedVariableHelperFactory.create(this.feedParamsBuilderProvider));
        feedVariableHelperFactory = com.avast.android.mobilesecurity.feed.FeedVariableHelperModuleFactory.create(builder.feedModule, feedVariableHelperProvider);
        feedRefresher = FeedRefresherFactory.create(builder.feedModule, contextFactory);
        // The cached feed initializer. The interstitial ad provider reuses it too, so the feed and
        // the interstitials share one initializer instance.
        feedInitializerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.feed.FeedInitializerFactory.create(contextFactory, burgerProvider, retrofitClient, networkClientConfigProvider, settingsHelper, trackerProvider, taskKillerHelper, feedTracker, feedSettingsProvider, licenseManagerProvider, feedVariableHelperFactory,
                feedIdResolverProvider, gdprProvider, feedRefresher));
        // The feed is built from the single cached initializer.
        feedProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.feed.FeedProviderFactory.create(builder.feedModule, feedInitializerProvider));
        // The dashboard ad feed loader is passed into AppLocking, which closes the app-locking
        // loop through the feed chain.
        dashboardProvider = DoubleCheck.provider(AdFeedLoaderFactory.create(licenseManagerProvider, feedProvider, feedIdResolverProvider));
        // The lock checker and the PIN notification helper feed the account recovery helper, which
        // app locking consumes.
        lockCheckerFactory = com.avast.android.mobilesecurity.lock.LockCheckerFactory.create(settingsHelper);
        pinNotificationHelper = com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory.create(contextFactory, notificationManagerProvider, settingsHelper);
        accountRecoveryHelperFactory = AccountRecoveryHelperFactory.create(lockCheckerFactory, settingsHelper, pinNotificationHelper);
        // The cast has to come before the field is reassigned; afterwards the placeholder is
        // reachable only through this local. If the field held anything other than a
        // DelegateFactory, the cast would throw ClassCastException.
        DelegateFactory<com.avast.android.mobilesecurity.applocking.AppLockController> appLockingDelegate = (DelegateFactory) this.appLockingProvider;
        // The real, cached AppLocking provider. Its chargingProvider argument is still the
        // charging placeholder at this point.
        this.appLockingProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.applocking.AppLockingFactory.create(contextFactory, chargingProvider, applockingDaoProvider, settingsHelper, shieldConfigProvider, busHelper, bootReceiverHelper, notificationManagerProvider,
                activityLogHelper, androidServicesModule, dashboardProvider, licenseManagerProvider, accountRecoveryHelperFactory, com.avast.android.mobilesecurity.app.subscription.PurchaseLauncherFactory.getInstance(), trackerProvider));
        // Points the placeholder at the real provider, so AppLockPicker's captured reference now
        // returns the same cached controller. DelegateFactory accepts only one delegate; a second
        // call throws IllegalStateException.
        appLockingDelegate.setDelegatedProvider(this.appLockingProvider);
        // Call-blocking preferences are built first because the call-blocking controller takes
        // them as an argument.
        callBlockPreferencesProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.callblock.CallBlockingPreferencesFactory.create(contextFactory));
        callBlockProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.callblock.CallBlockingControllerFactory.create(contextFactory, activityLogHelper, busHelper, callBlockPreferencesProvider, eulaHelper, settingsHelper, notificationManagerProvider));
        // The call-blocking controller and the clipboard cleaner are cached here because the feed
        // params builder needs both.
        clipboardCleanerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner_Factory.create(contextFactory, settingsHelper, notificationManagerProvider, busHelper, adProvider));
        // Built by VaultManagerFactory from the context and the license manager, and passed to the
        // params builder as activityLogRecorderProvider.
        activityLogRecorderProvider = DoubleCheck.provider(VaultManagerFactory.create(contextFactory, licenseManagerProvider));
        // Saves the feed params placeholder before the field is overwritten, following the same
        // pattern as app locking.
        DelegateFactory<FeedParamsBuilder> feedParamsBuilderDelegate = (DelegateFactory) this.feedParamsBuilderProvider;
        // The real params builder is not DoubleCheck-wrapped. It already receives the real
        // app-locking provider but still the charging placeholder.
        this.feedParamsBuilderProvider = FeedParamsBuilderFactory.create(contextFactory, shieldEngineProvider, appExecShieldProvider, shieldProvider, this.appLockingProvider, appLockPickerProvider, callBlockProvider, clipboardCleanerProvider, settingsHelper, chargingProvider, adProvider, licenseManagerProvider, activityLogRecorderProvider, openWifiProvider);
        // From here on, the variable helper's captured reference forwards to the real params
        // builder.
        feedParamsBuilderDelegate.setDelegatedProvider(this.feedParamsBuilderProvider);
        // The network security result and promo DAOs join the scan result DAO and the network
        // security DAO in the rx store.
        networkSecurityResultDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityResultDaoFactory.create(builder.networkSecurityDatabaseModule, networkSecurityDatabase));
        promoResultDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.db.PromoResultDaoFactory.create(builder.networkSecurityDatabaseModule, networkSecurityDatabase));
        networkSecurityRxStore = com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityRxStoreFactory.create(networkScanResultDaoProvider, networkSecurityResultDaoProvider, networkSecurityDaoProvider, promoResultDaoProvider);
        // Cached wifi info helper, used only by the network security rx handler.
        wifiInfoHelperProvider = DoubleCheck.provider(WifiInfoHelperFactory.create(contextFactory, busHelper));
        // One unscoped handler, shared by the wifi speed rx chain and the network security
        // observables.
        networkSecurityRxHandler = com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityRxHandlerFactory.create(contextFactory, networkSecurityRxStore, wifiInfoHelperProvider, busHelper, (Provider) engineProvider);
        // The wifi speed rx helper reuses the cached wifi speed check DAO created for the feed
        // variables.
        wifiSpeedRxHelper = com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckRxHelperFactory.create(wifiSpeedCheckDaoProvider);
        wifiSpeedRxFactory = com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckRxFactory.create(contextFactory, networkSecurityRxHandler, wifiSpeedRxHelper);
        wifiRxHelper = com.avast.android.mobilesecurity.wifi.rx.WifiRxHelperFactory.create(networkSecurityRxHandler, wifiSpeedRxFactory);
        // The wifi rx chain runs from the handler through the speed check factory to the wifi
        // observables, which are cached once.
        wifiRxProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.wifi.rx.WifiObservablesFactory.create(builder.wifiCheckObservablesModule, wifiRxHelper));
        // The task-killer rx helper reads the same cached memory stats as the feed variables.
        taskKillerRxHelper = com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerRxHelperFactory.create(contextFactory, settingsHelper, busHelper, memoryStatsProvider);
        taskKillerRxProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerObservablesFactory.create(builder.taskKillerObservablesModule, taskKillerRxHelper));
        cleanupRxHelper = com.avast.android.mobilesecurity.cleanup.rx.CleanupRxHelperFactory.create(contextFactory, busHelper, settingsHelper);
        // Cleanup observables are cached through builder.cleanupObservablesModule.
        cleanupRxProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.cleanup.rx.CleanupObservablesFactory.create(builder.cleanupObservablesModule, cleanupRxHelper));
        // Built from the same handler as the wifi chain.
        networkSecurityRxProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservablesFactory.create(builder.networkSecurityObservablesModule, networkSecurityRxHandler));
        // The scanner rx helper combines the three scan DAOs; one ScannerRxFactory then backs both
        // scan state and scan events.
        scannerRxHelper = com.avast.android.mobilesecurity.scanner.rx.ScannerRxHelperFactory.create(scanDefinitionDaoProvider, scanResultDaoProvider, scanIssueDao);
        scannerRxFactory = com.avast.android.mobilesecurity.scanner.rx.ScannerRxFactory.create(scannerRxHelper, busHelper, settingsHelper);
        scanRxProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.rx.ScanObservablesFactory.create(builder.scannerObservablesModule, scannerRxFactory));
        // State and event observables are cached separately, even though they come from the same
        // factory.
        scanEventRxProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.rx.ScanEventObservablesFactory.create(builder.scannerObservablesModule, scannerRxFactory));
        // Unscoped presenter that takes all six rx sources plus app locking, which is already real
        // here, and the VPN helper.
        feedListPresenter = FeedListPresenterFactory.create(contextFactory, wifiRxProvider, taskKillerRxProvider, cleanupRxProvider, networkSecurityRxProvider, scanRxProvider, scanEventRxProvider, settingsHelper, licenseManagerProvider, this.appLockingProvider, trackerProvider, vpnHelper);
        // The charging feed tool sees the real params builder, because its delegate was set above.
        chargingScreenViewModelProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.chargingscreen.ChargingFeedToolFactory.create(feedIdResolverProvider, this.feedParamsBuilderProvider, MatrixCardFactoryFactory.getInstance(), feedListPresenter, busHelper));
        // The charging manager captures the ChargingScreenController placeholder, because that
        // controller needs Charging, and Charging is built from this manager.
        chargingScreenPresenterProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.chargingscreen.ChargingManagerFactory.create(contextFactory, notificationManagerProvider, this.chargingScreenProvider, chargingScreenViewModelProvider, trackerProvider, applicationProvider, burgerProvider));
        // Saves the charging placeholder that app locking and the params builder captured earlier.
        DelegateFactory<Charging> chargingDelegate = (DelegateFactory) chargingProvider;
        chargingProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.chargingscreen.ChargingFactory.create(builder.chargingScreenModule, chargingScreenPresenterProvider));
        // After this call, every earlier holder of the placeholder reaches the single cached
        // Charging instance.
        chargingDelegate.setDelegatedProvider(chargingProvider);
        DelegateFactory<com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController> chargingScreenDelegate = (DelegateFactory) this.chargingScreenProvider;
        // The real controller is built from the real Charging provider.
        this.chargingScreenProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.chargingscreen.ChargingScreenControllerFactory.create(contextFactory, chargingProvider, settingsHelper, notificationManagerProvider, trackerProvider));
        // Closes the charging manager's loop back to this controller.
        chargingScreenDelegate.setDelegatedProvider(this.chargingScreenProvider);
        // The router and the helper both take the now-real charging screen provider.
        mainRoutingRouter = com.avast.android.mobilesecurity.app.main.routing.MainRoutingRouterFactory.create(this.chargingScreenProvider);
        mainRoutingHelper = com.avast.android.mobilesecurity.app.main.routing.MainRoutingHelperFactory.create(this.chargingScreenProvider);
        routingProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.app.main.routing.RoutingFactory.create(builder.routingModule, contextFactory, mainRoutingRouter, mainRoutingHelper));
        // Reuses the cached feed initializer instead of building a second one.
        interstitialProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdProviderFactory.create(builder.interstitialAdModule, contextFactory, feedInitializerProvider));
        // Placeholder for the loop in which the power-save controller needs the config, the config
        // needs the battery saver initializer, and the initializer needs the controller.
        this.powerSaveProvider = new DelegateFactory<>();
        batterySaverInitializerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.powersave.BatterySaverInitializerFactory.create(contextFactory, this.powerSaveProvider));
        // Unscoped config wrapping the cached initializer.
        batterySaverConfig = com.avast.android.mobilesecurity.powersave.PowerSaveConfigFactory.create(builder.batterySaverModule, batterySaverInitializerProvider);
        DelegateFactory<com.avast.android.mobilesecurity.powersave.PowerSaveController> powerSaveDelegate = (DelegateFactory) this.powerSaveProvider;
        // The real power-save controller, cached and built from the config, settings, bus and
        // notification manager.
        this.powerSaveProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.powersave.PowerSaveControllerFactory.create(contextFactory, eulaHelper, settingsHelper, batterySaverConfig,
                com.avast.android.mobilesecurity.app.powersave.PowerSaveFactory.getInstance(), busHelper, notificationManagerProvider));
        // After this, the battery saver initializer's captured reference forwards to the cached
        // controller.
        powerSaveDelegate.setDelegatedProvider(this.powerSaveProvider);
        // The campaign ID is cached and read by the trial campaign manager together with the feed
        // settings.
        campaignIdProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.campaign.CampaignIdFactory.create(builder.amsCampaignsModule, contextFactory));
        campaignManager = com.avast.android.mobilesecurity.campaign.TrialCampaignManagerFactory.create(feedSettingsProvider, licenseManagerProvider, busHelper, settingsHelper, campaignIdProvider);
        // Campaigns are exposed through builder.amsCampaignsModule.
        campaignProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.campaign.CampaignProviderFactory.create(builder.amsCampaignsModule, campaignManager));
        // Left as a placeholder with no delegate in this method. Any get() on it, direct or
        // through a consumer, throws IllegalStateException until setDelegatedProvider is called.
        appStateProvider = new DelegateFactory<>();
    }
}
