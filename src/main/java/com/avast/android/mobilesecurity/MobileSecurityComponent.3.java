/*
 * Builds the application's object graph from Dagger providers. initialize reads module instances
 * from a Builder and creates one provider per service in dependency order, wrapping most of them
 * in DoubleCheck so each service is built once, on the first get(), and then reused. Every factory
 * captures the providers passed to it, so an input must be assigned before the factory that takes
 * it is created; a field read too early is still null. Two cycles, consent state with vault
 * settings and push messages with the notification center config, are closed with DelegateFactory
 * placeholders that are later pointed at the real provider. Nothing is constructed during
 * initialize itself; services come into being lazily when a provider's get() is first called.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.Ffl2Api;
import com.obvivik.tablet.billing.AppInfoConfigConverterFactory;
import com.obvivik.tablet.billing.AppInfoController_Factory;
import com.obvivik.tablet.billing.AppLockingDatabaseHelper;
import com.obvivik.tablet.billing.AppLockingDatabaseHelperFactory;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.DashboardPopupManagerFactory;
import com.obvivik.tablet.billing.TaskKillerServiceFactory;
import com.obvivik.tablet.billing.BrowserCleanerServiceFactory;
import com.obvivik.tablet.billing.ScannerEngineServiceFactory;
import com.obvivik.tablet.billing.NetworkSecurityServiceFactory;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.SensitiveContentNotifierFactory;
import com.obvivik.tablet.billing.BatteryModuleFactory;
import com.obvivik.tablet.billing.BrowserCleanerFactory;
import com.obvivik.tablet.billing.DeviceIdProvider;
import com.obvivik.tablet.billing.Shepherd2Result;
import com.obvivik.tablet.billing.Tracker;
import okhttp3.OkHttpClient;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.feed.FeedModule_ProvideAtsVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.RetrofitClientFactory;
import com.avast.android.mobilesecurity.feed.FeedCache;
import com.avast.android.mobilesecurity.feed.FeedVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.FeedVariableProviderFactory4;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelperFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * Holds one field per binding. Fields wrapped by DoubleCheck act as the component's singletons,
 * while plain factory fields such as vpnHelper and activityLogHelper are passed to other factories
 * as providers and cache nothing themselves.
 */
public final class MobileSecurityComponent implements AppComponent {

  /**
   * Scoped network client built from the network module and the stetho helper. Shepherd, the
   * burger manager and the retrofit client all receive this same provider, so they share one
   * client instance.
   */
  private Provider<OkHttpClient> networkClientProvider;
  /**
   * Starts out as a DelegateFactory placeholder so pushMessageProvider can be built before the
   * config exists, and is later replaced with the scoped config provider. Consumers created after
   * the swap get the real provider; pushMessageProvider keeps the placeholder, which forwards to
   * the real one.
   */
  private Provider<com.avast.android.notification.NotificationCenterConfig> notificationCenter;
  private Provider<com.avast.android.notification.internal.push.PushMessageApi> pushMessageProvider;
  private Provider<DeviceIdProvider> deviceIdProvider;
  private Provider<com.avast.android.mobilesecurity.abtest.ABTestProvider> abTestProvider;
  /**
   * Scoped set of variants derived from abTestProvider. It is handed to shepherd, so shepherd is
   * built with the current test assignments.
   */
  private Provider<Set<com.avast.android.mobilesecurity.abtest.ABTestVariant>> abTestListeners;
  /**
   * Central node of the graph. It takes the network client, settings, push messages, device id,
   * consent state and A/B variants, and both shepherdResultProvider and burgerConfigProvider are
   * derived from it.
   */
  private Provider<com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager> shepherdProvider;
  private Provider<Shepherd2Result> shepherdResultProvider;
  private Provider<com.avast.android.mobilesecurity.burger.BurgerSettings> burgerConfigProvider;
  private Provider<com.avast.android.mobilesecurity.burger.BurgerManager> burgerManagerProvider;
  private Provider<com.avast.android.mobilesecurity.ffl2.Ffl2Manager> ffl2Provider;
  private Provider<Ffl2Api> ffl2ApiProvider;
  private Provider<com.avast.android.mobilesecurity.notification.NotificationCenterHolder> notificationManager;
  private Provider<com.avast.android.mobilesecurity.vpn.VpnFeatureFlag> vpnProvider;
  private Provider<com.avast.android.mobilesecurity.vpn.VpnFeature> vpnModuleProvider;
  /**
   * Not wrapped in DoubleCheck, so this factory keeps no instance of its own. Each get() goes back
   * through vpnModuleProvider, whose feature object is the scoped one.
   */
  private com.avast.android.mobilesecurity.vpn.VpnInfoFactory vpnHelper;
  private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.UrlInfoCache> shieldManagerProvider;
  private Provider<com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDbHelper> urlHistoryDaoProvider;
  private Provider<AppLockingDatabaseHelper> appLockingDatabaseProvider;
  private Provider<com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao> applockingDaoProvider;
  private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager> shieldConfigProvider;
  private com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiverFactory bootReceiverHelper;
  private com.avast.android.dagger.android.modules.SystemServicesFactory androidServicesModule;
  private Provider<Client> retrofitClient;
  private AppModuleAfwFactory taskKillerHelper;
  private com.avast.android.mobilesecurity.app.taskkiller.TaskKillerManagerFactory taskKillerManager;
  private TaskKillerServiceFactory taskKillerService;
  private FeedCache taskKillerFeature;
  private BrowserCleanerServiceFactory browserCleanerService;
  private FeedVariableProviderFactory browserCleanerFeature;
  private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredNetworkResultDao> networkSecurityDaoProvider;
  private Provider<com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineHolder> engineProvider;
  private ScannerEngineServiceFactory scannerEngineService;
  private FeedVariableProviderFactory4 scannerFeature;
  private Provider<com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDatabaseHelper> openWifiProvider;
  private com.avast.android.mobilesecurity.burger.BurgerEventLoggerFactory burgerCallbacks;
  private Provider<com.avast.android.burger.BurgerClient> burgerClient;
  private AppModuleApplicationFactory applicationProvider;
  private com.avast.android.mobilesecurity.billing.BillingContextFactory billingModuleHelper;
  private Provider<com.avast.android.mobilesecurity.billing.BillingProvider> billingManager;
  private com.avast.android.mobilesecurity.subscription.LicenseHelperFactory subscriptionManager;
  private Provider<com.avast.android.mobilesecurity.settings.DevSettings> settingsProvider;
  private com.avast.android.mobilesecurity.settings.DevSettingsHelperFactory settingsHelper;
  private com.avast.android.mobilesecurity.subscription.SettingsLicenseHelperFactory subscriptionChecker;
  private com.avast.android.mobilesecurity.subscription.TrialLicenseHelperFactory subscriptionUpdater;
  private com.avast.android.mobilesecurity.base.AppStartupGateFactory baseController;
  private com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotificationFactory antiTheftNotification;
  private com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallScannerFactory shieldsHelper;
  private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager> shieldEngineProvider;

  /**
   * Every field starts out null, so this must run before any provider is handed out. Only the
   * providers built from the builder's modules are kept, not the builder itself. The statements
   * run top to bottom in dependency order: moving a factory above the line that assigns one of its
   * inputs would make it capture null instead of a provider.
   */
  private void initialize(final Builder builder) {
    // Context provider used by nearly every later factory, which is why it is created first.
    this.appModule2 = AppModuleContextFactory.create(builder.appModule);
    this.batteryModule = BatteryModuleFactory.create(appModule2);
    // The settings store is built from the settings module plus batteryModule, so the battery
    // factory must come before it. Most later bindings take this provider.
    this.settingsManagerProvider =
        com.avast.android.mobilesecurity.settings.SettingsModule_ProvideSettingsFactory.create(builder.settingsModule, batteryModule);
    this.busHelper = com.avast.android.mobilesecurity.bus.BusModuleFactory.create(builder.busModule);
    // DoubleCheck makes the EULA acceptance manager a lazily built singleton. The first get()
    // constructs it from the bus and settings, and every later call returns that same object.
    this.eulaAcceptanceManagerProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.eula.EulaAcceptanceManager_Factory.create(busHelper, settingsManagerProvider));
    this.eulaHelper = com.avast.android.mobilesecurity.eula.EulaHelperFactory.create(builder.eulaModule, eulaAcceptanceManagerProvider);
    this.updateProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdatedSubscriberFactory.create(settingsManagerProvider));
    this.handlerProvider = DoubleCheck.provider(AppModuleHandlerFactory.create(builder.appModule));
    this.vaultPresenterProvider = DoubleCheck.provider(AppInfoConfigConverterFactory.getInstance());
    // Consent state and vault settings depend on each other; a delegate closes the cycle.
    this.gdprProvider3 = new DelegateFactory<com.avast.android.mobilesecurity.gdpr.ConsentStateProvider>();
    // Captures the consent placeholder, not the real consent provider, because the consent manager
    // created below needs vaultSettingsProvider as its own input.
    this.vaultSettingsProvider =
        DoubleCheck.provider(AppInfoController_Factory.create(appModule2, vaultPresenterProvider, gdprProvider3, settingsManagerProvider));
    // Keeps a typed handle on the placeholder before gdprProvider3 is overwritten. Afterwards the
    // field holds the real provider, and the placeholder would otherwise be unreachable.
    DelegateFactory<com.avast.android.mobilesecurity.gdpr.ConsentStateProvider> gdprDelegate =
        (DelegateFactory) this.gdprProvider3;
    // Real consent provider, built from the vault settings it depends on. From here on the field
    // refers to this scoped provider.
    this.gdprProvider3 =
        DoubleCheck.provider(com.avast.android.mobilesecurity.gdpr.ConsentStateProviderFactory.create(vaultSettingsProvider, settingsManagerProvider));
    // Points the placeholder at the scoped provider, so vault settings and every other consumer
    // see one consent instance. A get() on a DelegateFactory before this call throws
    // IllegalStateException, but DoubleCheck defers construction, so no get() happens during
    // initialize.
    gdprDelegate.setDelegatedProvider(this.gdprProvider3);
    // Receives the real, scoped consent provider together with the EULA helper, VPS updater and
    // handler. All of these are assigned above, so every captured input is a live provider.
    this.engineInitializerProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializerFactory.create(appModule2,
            settingsManagerProvider,
            busHelper,
            eulaHelper,
            updateProvider,
            handlerProvider,
            gdprProvider3));
    this.trackingConfigProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.tracking.TrackingConfigFactory.create(builder.trackingModule));
    this.trackingSettingsProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.tracking.TrackingSettingsFactory.create(builder.trackingModule, appModule2, settingsManagerProvider));
    // Unscoped helper wrapping an interceptor factory. In this code it is consumed only by
    // networkClientProvider.
    this.stethoHelper =
        com.avast.android.mobilesecurity.stetho.StethoHelperFactory.create(builder.stethoModule, com.avast.android.mobilesecurity.stetho.StethoInterceptorFactory.create());
    this.networkClientProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.network.NetworkModuleFactory.create(builder.networkModule, appModule2, stethoHelper));
    // Resolved further down once the notification center holder exists.
    this.notificationCenter = new DelegateFactory<com.avast.android.notification.NotificationCenterConfig>();
    // Receives the notificationCenter placeholder rather than the final config. That config can
    // only be created after the notification center holder, further down.
    this.pushMessageProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.notification.PushMessageProviderFactory.create(builder.notificationCenterModule, notificationCenter));
    this.deviceIdProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.notification.NotificationCenterModuleProvidesFactory.create(builder.notificationCenterModule));
    this.abTestProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.abtest.ABTestProviderFactory.create(builder.abTestModule, com.avast.android.mobilesecurity.abtest.ABTestDefinitionsFactory.create()));
    this.abTestListeners =
        DoubleCheck.provider(com.avast.android.mobilesecurity.abtest.ABTestVariantSetFactory.create(builder.abTestModule, abTestProvider));
    // Passes an always-empty map provider for shepherd's map dependency, so shepherd is built with
    // no entries in that map.
    this.shepherdProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.shepherd2.Shepherd2ManagerFactory.create(appModule2,
            busHelper,
            networkClientProvider,
            settingsManagerProvider,
            MapFactory.emptyMapProvider(),
            pushMessageProvider,
            deviceIdProvider,
            gdprProvider3,
            abTestListeners));
    // The shepherd result feeds trackerProvider, which in turn feeds the notification center
    // holder. This chain, back to pushMessageProvider, is what forces the notification config to
    // start as a delegate.
    this.shepherdResultProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.shepherd2.Shepherd2ResultFactory.create(builder.shepherd2Module, shepherdProvider));
    this.trackerProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.tracking.TrackerFactory.create(builder.trackingModule, appModule2, trackingConfigProvider, trackingSettingsProvider, shepherdResultProvider));
    this.burgerConfigProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.shepherd2.Shepherd2BurgerFactory.create(builder.shepherd2Module, shepherdProvider, busHelper, settingsManagerProvider));
    this.burgerManagerProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.burger.BurgerManagerFactory.create(appModule2, settingsManagerProvider, burgerConfigProvider, eulaHelper, networkClientProvider));
    this.burger =
        DoubleCheck.provider(com.avast.android.mobilesecurity.burger.BurgerInstanceFactory.create(builder.burgerModule, burgerManagerProvider));
    this.ffl2Provider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.ffl2.Ffl2ManagerFactory.create(appModule2, settingsManagerProvider, busHelper));
    this.ffl2ApiProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.ffl2.Ffl2ModuleFactory.create(builder.ffl2Module, ffl2Provider));
    // Notification center holder combining tracker, burger, the ffl2 API and consent state. It
    // must exist before the config provider that wraps it.
    this.notificationManager =
        DoubleCheck.provider(com.avast.android.mobilesecurity.notification.NotificationCenterHolderFactory.create(appModule2, trackerProvider, burger, ffl2ApiProvider, gdprProvider3));
    // Captures the placeholder before the field is replaced, so it can still be wired to the real
    // provider.
    DelegateFactory<com.avast.android.notification.NotificationCenterConfig> notificationCenterDelegate =
        (DelegateFactory) notificationCenter;
    this.notificationCenter =
        DoubleCheck.provider(com.avast.android.mobilesecurity.notification.NotificationCenterConfigFactory.create(builder.notificationCenterModule, notificationManager));
    // From now on, pushMessageProvider's placeholder forwards to this scoped config, so both paths
    // share one config instance.
    notificationCenterDelegate.setDelegatedProvider(notificationCenter);
    // Built from the real config provider. The sensitive content notifier, the web and file
    // shields and the anti-theft notification all receive this single scoped center.
    this.notificationManagerProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.notification.NotificationCenterFactory.create(builder.notificationCenterModule, appModule2, notificationCenter));
    this.vpnProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnFeatureFlagFactory.create(appModule2));
    this.vpnModuleProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnFeatureFactory.create(builder.vpnModule, vpnProvider));
    this.vpnHelper =
        com.avast.android.mobilesecurity.vpn.VpnInfoFactory.create(builder.vpnModule, vpnModuleProvider);
    // Takes the unscoped vpnHelper, so VPN information is fetched through the factory on each
    // request rather than held here.
    this.sensitiveContentNotifierProvider =
        DoubleCheck.provider(SensitiveContentNotifierFactory.create(appModule2, settingsManagerProvider, busHelper, notificationManagerProvider, vpnHelper));
    this.activityLogDbProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseHelperFactory.create(appModule2));
    this.activityLogDaoProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.activitylog.db.ActivityLogEntryDaoFactory.create(builder.activityLogDatabaseModule, activityLogDbProvider));
    this.activityLogHelper =
        com.avast.android.mobilesecurity.activitylog.ActivityLogHelperFactory.create(appModule2, activityLogDaoProvider);
    this.shieldProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldControllerFactory.create(appModule2, settingsManagerProvider, notificationManagerProvider, busHelper, activityLogHelper, trackerProvider));
    // Takes no inputs; DoubleCheck keeps one URL info cache, which the web shield helper below
    // receives.
    this.shieldManagerProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.shields.UrlInfoCacheFactory.create());
    this.urlHistoryDaoProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDbHelperFactory.create(appModule2));
    this.urlHistoryDaoProvider2 =
        DoubleCheck.provider(com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDaoFactory.create(builder.urlHistoryDatabaseModule, urlHistoryDaoProvider));
    // Joins the activity log, the URL info cache, burger and the URL history DAO. All four are
    // assigned above, including the DAO built just before.
    this.shieldConfigProvider2 =
        DoubleCheck.provider(WebShieldServiceHelperFactory.create(appModule2, activityLogHelper, shieldManagerProvider, burger, urlHistoryDaoProvider2));
    // Unscoped factory over burger. burgerClient and burgerHelperProvider both use it, and both
    // reach the same scoped burger through it.
    this.burgerCallbacks =
        com.avast.android.mobilesecurity.burger.BurgerEventLoggerFactory.create(burger);
    this.burgerClient =
        DoubleCheck.provider(com.avast.android.mobilesecurity.burger.BurgerClientFactory.create(builder.burgerModule, burgerCallbacks));
    this.applicationProvider =
        AppModuleApplicationFactory.create(builder.appModule);
    this.billingModuleHelper =
        com.avast.android.mobilesecurity.billing.BillingContextFactory.create(builder.billingModule);
    // Needs burgerClient, tracker, application and burgerConfigProvider, which is why the billing
    // bindings come after the burger and tracking ones.
    this.billingManager =
        DoubleCheck.provider(com.avast.android.mobilesecurity.billing.BillingProviderFactory.create(builder.billingModule, appModule2, burgerClient, settingsManagerProvider, trackerProvider, applicationProvider, burgerConfigProvider, billingModuleHelper));
    this.billingProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.billing.BillingScreenApiFactory.create(builder.billingModule, billingManager));
    // The three license helpers created here and below share billingProvider, the bus and
    // settings, and are merged into subscriptionProvider.
    this.subscriptionManager =
        com.avast.android.mobilesecurity.subscription.LicenseHelperFactory.create(billingProvider, busHelper, settingsManagerProvider);
    this.settingsProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.settings.DevSettingsFactory.create(appModule2));
    this.settingsHelper =
        com.avast.android.mobilesecurity.settings.DevSettingsHelperFactory.create(builder.settingsModule, settingsProvider);
    this.subscriptionChecker =
        com.avast.android.mobilesecurity.subscription.SettingsLicenseHelperFactory.create(settingsHelper, billingProvider, busHelper, settingsManagerProvider);
    this.subscriptionUpdater =
        com.avast.android.mobilesecurity.subscription.TrialLicenseHelperFactory.create(billingProvider, busHelper, settingsManagerProvider);
    // Combines the three license helpers into one scoped status. It must be assigned before
    // baseController and feedProvider, which capture it.
    this.subscriptionProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.subscription.LicenseStatusFactory.create(builder.licenseCheckHelperModule, subscriptionManager, subscriptionChecker, subscriptionUpdater));
    this.baseController =
        com.avast.android.mobilesecurity.base.AppStartupGateFactory.create(eulaHelper, settingsManagerProvider, subscriptionProvider);
    // Toggleable state from the flavored module, derived from baseController, which itself reads
    // the EULA helper, settings and license status.
    this.analytics =
        DoubleCheck.provider(com.avast.android.mobilesecurity.flavored.FlavoredToggleableStateFactory.create(builder.flavoredModule, baseController));
    this.burgerHelperProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.burger.BurgerEventSinkFactory.create(builder.burgerModule, burgerCallbacks));
    this.killSwitchProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.killswitch.KillSwitchFactory.create());
    this.dashboardPopupManagerProvider =
        DoubleCheck.provider(DashboardPopupManagerFactory.create(appModule2, settingsManagerProvider));
    this.antiTheftNotification =
        com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotificationFactory.create(appModule2, notificationManagerProvider);
    // Created as a DelegateFactory placeholder. Its get() forwards only after setDelegatedProvider
    // has been called on it, and throws IllegalStateException before that.
    this.chargingScreenProvider =
        new DelegateFactory<com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController>();
    this.feedProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.feed.FeedIdResolverFactory.create(appModule2, subscriptionProvider));
    // Unscoped scanner factory over the engine initializer, consumed by the app install shield
    // manager just below.
    this.shieldsHelper =
        com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallScannerFactory.create(appModule2, engineInitializerProvider);
    this.shieldEngineProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManagerFactory.create(settingsManagerProvider, busHelper, activityLogHelper, shieldsHelper));
    this.appExecShieldProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldControllerFactory.create(appModule2,
            settingsManagerProvider,
            notificationManagerProvider,
            busHelper,
            activityLogHelper));
    this.chargingProvider =
        new DelegateFactory<>();
    this.appLockingDatabaseProvider =
        DoubleCheck.provider(AppLockingDatabaseHelperFactory.create(appModule2));
    this.applockingDaoProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.applocking.AppLockingDaoFactory.create(builder.appLockingModule, appLockingDatabaseProvider));
    this.shieldConfigProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManagerFactory.create(appModule2, settingsManagerProvider));
    this.bootReceiverHelper =
        com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiverFactory.create(appModule2, busHelper);
    this.androidServicesModule =
        com.avast.android.dagger.android.modules.SystemServicesFactory.create(builder.securityAndroidServicesModule, appModule2);
    // Reuses the scoped network client, so the feed module's retrofit client runs on the same
    // underlying client as shepherd.
    this.retrofitClient =
        DoubleCheck.provider(RetrofitClientFactory.create(builder.feedModule, networkClientProvider));
    this.taskKillerHelper =
        AppModuleAfwFactory.create(builder.appModule);
    // DelegateFactory placeholder. taskKillerService below captures it, so it sees the lock
    // controller only through this forwarding provider.
    this.appLockingProvider =
        new DelegateFactory<com.avast.android.mobilesecurity.applocking.AppLockController>();
    this.taskKillerManager =
        com.avast.android.mobilesecurity.app.taskkiller.TaskKillerManagerFactory.create(appModule2);
    this.taskKillerService =
        TaskKillerServiceFactory.create(appModule2, appLockingProvider, taskKillerManager);
    // The feed module exposes the task killer service through FeedCache. The browser cleaner,
    // scanner and network security bindings below follow the same pattern: a service, then a feed
    // provider over it.
    this.taskKillerFeature =
        FeedCache.create(builder.feedModule, taskKillerService);
    this.browserCleanerProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFactory.create(appModule2));
    this.browserCleanerService =
        BrowserCleanerServiceFactory.create(appModule2, browserCleanerProvider);
    this.browserCleanerFeature =
        FeedVariableProviderFactory.create(builder.feedModule, browserCleanerService);
    // One scoped database helper backs all three scanner DAOs below, so they share a single helper
    // instance.
    this.scannerDatabase =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelperFactory.create(appModule2));
    this.scanResultDaoProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.db.IgnoredResultDaoFactory.create(builder.scannerDatabaseModule, scannerDatabase));
    this.scanDefinitionDaoProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.db.VirusScannerResultDaoFactory.create(builder.scannerDatabaseModule, scannerDatabase));
    this.scanIssueDao =
        DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.db.VulnerabilityScannerResultDaoFactory.create(builder.scannerDatabaseModule, scannerDatabase));
    this.networkSecurityDatabase =
        DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelperFactory.create(appModule2));
    this.networkSecurityDaoProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.db.IgnoredNetworkResultDaoFactory.create(builder.networkSecurityDatabaseModule, networkSecurityDatabase));
    // InstanceFactory wraps this component as a provider that always returns the same object, so
    // it can be passed where a Provider is expected.
    this.appComponent =
        InstanceFactory.<AppComponent>create(this);
    // Scoped network security engine holder built from the component provider. The scanner engine
    // service consumes it below.
    this.engineProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineHolderFactory.create(appComponent));
    // Takes the two scanner result DAOs, the ignored network result DAO and the engine holder. The
    // network security DAO and engineProvider are created just above for this reason.
    this.scannerEngineService =
        ScannerEngineServiceFactory.create(appModule2, scanResultDaoProvider, scanDefinitionDaoProvider, scanIssueDao, networkSecurityDaoProvider, (Provider) engineProvider);
    this.scannerFeature =
        FeedVariableProviderFactory4.create(builder.feedModule, scannerEngineService);
    this.openWifiProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDatabaseHelperFactory.create(appModule2));
    this.openWifiProvider2 =
        DoubleCheck.provider(com.avast.android.mobilesecurity.app.networksecurity.OpenWifiDaoFactory.create(builder.networkSecurityModule, openWifiProvider));
    // Built on the open Wi-Fi DAO, which in turn sits on its own scoped database helper.
    this.networkSecurityService =
        NetworkSecurityServiceFactory.create(appModule2, openWifiProvider2);
    this.networkSecurityFeature =
        FeedModule_ProvideAtsVariableProviderFactory.create(builder.feedModule, networkSecurityService);
    // Uses the same browserCleanerProvider as browserCleanerService, so both work with one scoped
    // history cleaner.
    this.adProvider =
        DoubleCheck.provider(BrowserCleanerFactory.create(appModule2, browserCleanerProvider));
    // The task killer settings and the receiver below depend only on taskKillerModule, so neither
    // needs any provider built earlier in this method.
    this.taskKillerSettingsProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.taskkiller.TaskKillerSettingsFactory.create(builder.taskKillerModule));
    this.taskKillerReceiverProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.taskkiller.TaskKillerReceiverFactory.create(builder.taskKillerModule));
  }
}
