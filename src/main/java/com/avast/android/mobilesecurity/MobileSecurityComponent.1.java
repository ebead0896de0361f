/*
 * Holds the application's object graph as one final class that implements AppComponent. Nearly
 * every field is a javax.inject Provider, so a caller asks for an instance through get() when it
 * needs one rather than holding the object itself. The remaining fields hold module and factory
 * instances directly, and those objects build or configure values used elsewhere in the graph.
 * Feature areas such as scanning, shields, VPN, call blocking, anti-theft, billing and the feed
 * share common stores and trackers through these fields. Nothing is exposed except through the
 * AppComponent contract, because every field is private.
 */
package com.avast.android.mobilesecurity;
import android.hardware.fingerprint.FingerprintManager;
import com.obvivik.tablet.billing.Ffl2Client;
import com.obvivik.tablet.billing.BillingUiProvider;
import com.obvivik.tablet.billing.BillingUiProviderFactory;
import com.obvivik.tablet.billing.AppLockingUpgradeHandlerFactory;
import com.obvivik.tablet.billing.MatrixCardResolverFactory;
import com.obvivik.tablet.billing.VaultManager;
import com.obvivik.tablet.billing.AppInfoInitializer;
import com.obvivik.tablet.billing.AdFeedLoader;
import com.obvivik.tablet.billing.AppLockingDatabaseHelper;
import com.obvivik.tablet.billing.TelephonyCallSource;
import com.obvivik.tablet.billing.ContactsSource;
import com.obvivik.tablet.billing.AntiTheftSettings;
import com.obvivik.tablet.billing.RemoteApiClient;
import com.obvivik.tablet.billing.CrashlyticsManager;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.SubscriptionVariableProvider;
import com.obvivik.tablet.billing.TaskKillerVariableProvider;
import com.obvivik.tablet.billing.AppLockVariableProvider;
import com.obvivik.tablet.billing.BrowserCleanerVariableProvider;
import com.obvivik.tablet.billing.StorageVariableProvider;
import com.obvivik.tablet.billing.BatteryVariableProvider;
import com.obvivik.tablet.billing.ScannerVariableProvider;
import com.obvivik.tablet.billing.ClipboardVariableProvider;
import com.obvivik.tablet.billing.WifiVariableProvider;
import com.obvivik.tablet.billing.CallBlockVariableProvider;
import com.obvivik.tablet.billing.NetworkSecurityVariableProvider;
import com.obvivik.tablet.billing.PermissionVariableProvider;
import com.obvivik.tablet.billing.ShieldsVariableProvider;
import com.obvivik.tablet.billing.AntiTheftVariableProvider;
import com.obvivik.tablet.billing.FirewallVariableProvider;
import com.obvivik.tablet.billing.VpnVariableProvider;
import com.obvivik.tablet.billing.ScanStatsVariableProvider;
import com.obvivik.tablet.billing.DeviceVariableProvider;
import com.obvivik.tablet.billing.ChargingVariableProvider;
import com.obvivik.tablet.billing.PurchaseScreenThemeFactory;
import com.obvivik.tablet.billing.AppUsageTracker;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.StateChangeListener;
import com.obvivik.tablet.billing.NetworkThreatHandler;
import com.obvivik.tablet.billing.PostEulaController;
import com.obvivik.tablet.billing.LinkClickHandler;
import com.obvivik.tablet.billing.FeedListPresenter;
import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.CallFilterManager;
import com.obvivik.tablet.billing.CallFilterBlacklist;
import com.obvivik.tablet.billing.PhoneRepInitializer;
import com.obvivik.tablet.billing.CallFilterConfigProvider;
import com.obvivik.tablet.billing.AccountRecoveryHelperFactory;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.MigrationHelperFactory;
import com.obvivik.tablet.billing.ScannerResultsCache;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.PackageExclusions;
import com.obvivik.tablet.billing.ItemCache;
import com.obvivik.tablet.billing.CandidateAppProvider;
import com.obvivik.tablet.billing.IgnoredPackageList;
import com.obvivik.tablet.billing.ConnectionRetryPolicy;
import com.obvivik.tablet.billing.DefaultConnectionRetryPolicy;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.VpnConnectionMonitor;
import com.obvivik.tablet.billing.ConfigBundleConverter;
import com.obvivik.tablet.billing.ConfigBundleProvider;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.StateStream;
import okhttp3.OkHttpClient;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.ExitOverlayScreenTheme;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule;
import com.avast.android.feed.Feed;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.app.main.DrawerModule;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.feed.ClipboardVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.WifiVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.CallBlockVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.NetworkSecurityVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.PermissionVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ShieldsVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.AntiTheftVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.AntiTheftAltVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.FirewallVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.VpnVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ScanStatsVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ScanStatsAltVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ScanStatsCountVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ScanStatsDurationVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ScanStatsEventVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ScanStatsFlagVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.DeviceVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.DeviceAltVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ChargingVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.ChargingAltVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.FeedParamsBuilder;
import com.avast.android.mobilesecurity.feed.FeedAdapterFactory;
import com.avast.android.mobilesecurity.feed.FeedManager;
import com.avast.android.mobilesecurity.feed.FeedCache;
import com.avast.android.mobilesecurity.feed.AppLockVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.FeedVariableProviderFactory;
import com.avast.android.mobilesecurity.feed.FeedRefresher;
import com.avast.android.mobilesecurity.feed.FeedVariableProviderFactory2;
import com.avast.android.mobilesecurity.feed.FeedVariableProviderFactory3;
import com.avast.android.mobilesecurity.feed.FeedVariableProviderFactory4;
import com.avast.android.mobilesecurity.powersave.BatterySaverInitializer;
import com.avast.android.mobilesecurity.powersave.BatterySaverModule;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper;
import com.avast.android.mobilesecurity.settings.SettingsModule;
import com.avast.android.mobilesecurity.stetho.StethoModule;
import com.avast.android.mobilesecurity.vpn.SecureLineBurgerTracker;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * The class is final, so it cannot be subclassed to override parts of the graph; a different
 * wiring means a different AppComponent implementation. Because it implements AppComponent, an
 * instance can be passed wherever that interface is expected, and the appComponent field below
 * gives graph members a way to reach the component itself.
 */
public final class MobileSecurityComponent implements AppComponent {

    /**
     * Supplies OkHttpClient. The networkProvider field further down has the same type, so the
     * class keeps two separate slots for one type; when changing either binding, check which slot
     * a given consumer reads, because swapping them compiles without error.
     */
    private Provider<OkHttpClient> settingsStoreProvider;
    /**
     * Notification-centre configuration and the push-notification handler are kept next to each
     * other; both belong to the com.avast.android.notification library rather than to the app's
     * own packages.
     */
    private Provider<com.avast.android.notification.NotificationCenterConfig> notificationCenter;
    private Provider<com.avast.android.notification.internal.push.PushNotificationHandler> pushMessageProvider;
    /**
     * The converter and the ConfigBundleProvider on the nearby line are typed separately, so code
     * that needs only the conversion step can take the converter without pulling in the whole
     * bundle provider.
     */
    private Provider<ConfigBundleConverter> configBundleConverterProvider;
    private Provider<com.avast.android.mobilesecurity.abtest.ABTestProvider> abTestProvider;
    /**
     * Wraps a Set of ABTestVariant, so several contributors can each add variants and consumers
     * see them as one collection; a Set holds no duplicates, and its iteration order is not fixed
     * by the interface, so consumers should not depend on ordering.
     */
    private Provider<Set<com.avast.android.mobilesecurity.abtest.ABTestVariant>> abTestListeners;
    private Provider<com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager> shepherdProvider;
    private Provider<ConfigBundleProvider> configBundleProvider;
    private Provider<com.avast.android.mobilesecurity.burger.BurgerSettings> burgerConfigProvider;
    private Provider<com.avast.android.mobilesecurity.burger.BurgerManager> burgerManagerProvider;
    /**
     * Ffl2Manager and Ffl2Client are split into a manager slot and a client slot; code that only
     * needs the client talks to Ffl2Client without depending on the manager type.
     */
    private Provider<com.avast.android.mobilesecurity.ffl2.Ffl2Manager> ffl2Provider;
    private Provider<Ffl2Client> ffl2ClientProvider;
    private Provider<com.avast.android.mobilesecurity.notification.NotificationCenterHolder> notificationManager;
    /**
     * The VPN feature flag, the VpnComponent provider and the VpnModuleFactory work together; the
     * factory is held as a plain instance rather than a Provider, so it is the same object for as
     * long as this component holds it.
     */
    private Provider<com.avast.android.mobilesecurity.vpn.VpnFeatureFlag> vpnProvider;
    private Provider<com.avast.android.mobilesecurity.vpn.VpnComponent> vpnComponentProvider;
    private com.avast.android.mobilesecurity.vpn.VpnModuleFactory vpnHelper;
    private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.UrlInfoCache> shieldManagerProvider;
    private Provider<com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDbHelper> urlHistoryDaoProvider;
    /**
     * SettingsModule is held as a module instance rather than wrapped in a Provider, so any values
     * it supplies come from this one object.
     */
    private SettingsModule settingsModule;
    /**
     * The app-locking database helper and its AppLockingDao are paired here; LockableAppDao, a
     * second DAO in the same applocking.db.dao package, is held further down.
     */
    private Provider<AppLockingDatabaseHelper> appLockingDatabaseProvider;
    private Provider<com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao> applockingDaoProvider;
    /**
     * Despite sitting among app-locking fields, this slot's type is AppExecShieldManager from the
     * scanner's shields package; go by the declared type when wiring it.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager> shieldConfigProvider;
    /**
     * ScreenOnOffReceiverFactory is held directly; the ScreenOnOffReceiver instances themselves
     * come from the separate screenOnOffReceiverProvider slot near the end of the class.
     */
    private com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiverFactory bootReceiverHelper;
    private com.avast.android.dagger.android.modules.SystemServiceFactory androidServicesModule;
    /**
     * Supplies the retrofit.client.Client used as the HTTP transport for Retrofit-based services;
     * swapping this binding changes how every request made through that client is sent.
     */
    private Provider<Client> retrofitClient;
    private AppModuleAfwFactory taskKillerHelper;
    private com.avast.android.mobilesecurity.app.taskkiller.TaskKillerManagerFactory taskKillerManager;
    /**
     * Task-killer and browser-cleaner values are kept in two forms: a variable-provider instance
     * and a feed factory held directly, beside the BrowserHistoryCleaner provider. The same
     * pairing of a value source with a factory repeats for the other feed variables below.
     */
    private TaskKillerVariableProvider taskKillerService;
    private FeedCache taskKillerFeature;
    private BrowserCleanerVariableProvider browserCleanerService;
    private FeedVariableProviderFactory browserCleanerFeature;
    /**
     * NetworkSecurityEngineComponent is a separate component type reached through a Provider,
     * which keeps the network-security engine's own graph apart from this one.
     */
    private Provider<com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponent> engineProvider;
    /**
     * The ScannerVariableProvider instance and the FeedVariableProviderFactory4 next to it follow
     * the same value-plus-factory pairing as the task-killer fields.
     */
    private ScannerVariableProvider scannerEngineService;
    private FeedVariableProviderFactory4 scannerFeature;
    private Provider<com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDatabaseHelper> openWifiProvider;
    /**
     * BurgerEventLoggerFactory is held directly, while BurgerClient comes through a Provider;
     * clients obtained from get() are separate from the Burger instance supplied by the burger
     * field.
     */
    private com.avast.android.mobilesecurity.burger.BurgerEventLoggerFactory burgerCallbacks;
    private Provider<com.avast.android.burger.BurgerClient> burgerClient;
    private ApplicationModuleFactory applicationProvider;
    /**
     * Billing is split into the BillingModuleFactory, the BillingManager and the BillingScreenApi,
     * so screens that only show purchase UI can depend on BillingScreenApi alone.
     */
    private com.avast.android.mobilesecurity.billing.BillingModuleFactory billingModuleHelper;
    private Provider<com.avast.android.mobilesecurity.billing.BillingManager> billingManager;
    /**
     * Licensing uses three factories (LicenseHelperFactory, SettingsLicenseHelperFactory and
     * TrialLicenseHelperFactory) plus a LicenseStatus provider; code that reads the current
     * license state should take LicenseStatus rather than any factory.
     */
    private com.avast.android.mobilesecurity.subscription.LicenseHelperFactory subscriptionManager;
    private Provider<com.avast.android.mobilesecurity.settings.DevSettings> settingsProvider;
    private com.avast.android.mobilesecurity.settings.SettingsFactory settingsHelper;
    private com.avast.android.mobilesecurity.subscription.SettingsLicenseHelperFactory subscriptionChecker;
    private com.avast.android.mobilesecurity.subscription.TrialLicenseHelperFactory subscriptionUpdater;
    private com.avast.android.mobilesecurity.base.AppStartupGateFactory baseController;
    private com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotificationFactory antiTheftNotification;
    private com.avast.android.mobilesecurity.scanner.engine.shields.ShieldsFactory shieldsHelper;
    /**
     * These two slots are typed AppInstallShieldManager and FileShieldController; when rewiring
     * shields, follow the declared types rather than the field names.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager> shieldEngineProvider;
    private Provider<Charging> chargingProvider;
    private StethoModule stethoModule;
    /**
     * Each feed variable appears as a source instance and one or more factories: device, app lock,
     * battery, storage, wifi, clipboard, call block and scan statistics. Scan statistics alone has
     * six factories (base, alternate, count, duration, event and flag) over one
     * ScanStatsVariableProvider.
     */
    private DeviceVariableProviderFactory deviceVariableProviderFactory;
    private DeviceAltVariableProviderFactory deviceAltVariableProviderFactory;
    private Provider<com.avast.android.mobilesecurity.applocking.AppLockPicker> appLockPickerProvider;
    private AppLockVariableProvider appLockVariableProvider;
    private AppLockVariableProviderFactory appLockVariableProviderFactory;
    /**
     * AppLockFeedItemFactory is held directly alongside the app-lock variable provider and its
     * factory, tying app-lock data to feed items.
     */
    private com.avast.android.mobilesecurity.feed.AppLockFeedItemFactory feedItemHelper;
    private BatteryVariableProvider batteryVariableProvider;
    private FeedVariableProviderFactory3 feedVariableProvider3;
    private StorageVariableProvider storageVariableProvider;
    private FeedVariableProviderFactory2 feedVariableProvider2;
    private WifiVariableProvider wifiVariableProvider;
    private WifiVariableProviderFactory wifiVariableProviderFactory;
    private ClipboardVariableProvider clipboardVariableProvider;
    private ClipboardVariableProviderFactory clipboardVariableProviderFactory;
    private CallBlockVariableProvider callBlockVariableProvider;
    private CallBlockVariableProviderFactory callBlockVariableProviderFactory;
    private ScanStatsVariableProvider scanStatsVariableProvider;
    private ScanStatsVariableProviderFactory scanStatsVariableProviderFactory;
    private ScanStatsAltVariableProviderFactory scanStatsAltVariableProviderFactory;
    private ScanStatsCountVariableProviderFactory scanStatsCountVariableProviderFactory;
    private ScanStatsDurationVariableProviderFactory scanStatsDurationVariableProviderFactory;
    private ScanStatsEventVariableProviderFactory scanStatsEventVariableProviderFactory;
    private ScanStatsFlagVariableProviderFactory scanStatsFlagVariableProviderFactory;
    /**
     * Collects every AbstractVariableProvider into one Set; the wildcard type means a consumer
     * reading from the set cannot know each element's value type without a cast. Because it is a
     * Set, an element that equals one already present is not stored twice.
     */
    private Provider<Set<AbstractVariableProvider<?>>> variableProviders;
    /**
     * FeedVariableSetFactory is held directly next to the Set provider above, which it sits beside
     * as the collection's companion factory.
     */
    private com.avast.android.mobilesecurity.feed.FeedVariableSetFactory feedVariableSetFactory;
    private NetworkSecurityVariableProvider networkSecurityService;
    private NetworkSecurityVariableProviderFactory networkSecurityVariableProviderFactory;
    private Provider<PackageExclusions> taskKillerSettingsProvider;
    private Provider<IgnoredPackageList> taskKillerReceiverProvider;
    private Provider<CandidateAppProvider> candidateAppProvider;
    /**
     * Anti-theft, firewall, VPN, subscription, charging, permission and shields feed variables
     * follow the same value-plus-factory pattern; anti-theft and charging each also have an
     * alternate factory.
     */
    private AntiTheftVariableProvider antiTheftVariableProvider;
    private AntiTheftVariableProviderFactory antiTheftVariableProviderFactory;
    private AntiTheftAltVariableProviderFactory antiTheftAltVariableProviderFactory;
    private FirewallVariableProvider firewallVariableProvider;
    private FirewallVariableProviderFactory firewallVariableProviderFactory;
    private VpnVariableProvider vpnVariableProvider;
    private VpnVariableProviderFactory vpnVariableProviderFactory;
    private SubscriptionVariableProvider subscriptionVariableProvider;
    private com.avast.android.mobilesecurity.feed.SubscriptionVariableProviderFactory subscriptionVariableProviderFactory;
    private Provider<com.avast.android.mobilesecurity.feed.FeedSettings> gatewayMacProvider;
    private ChargingVariableProvider chargingVariableProvider;
    private ChargingVariableProviderFactory chargingVariableProviderFactory;
    private ChargingAltVariableProviderFactory chargingAltVariableProviderFactory;
    private PermissionVariableProvider permissionVariableProvider;
    private PermissionVariableProviderFactory permissionVariableProviderFactory;
    private ShieldsVariableProvider shieldsVariableProvider;
    private ShieldsVariableProviderFactory shieldsVariableProviderFactory;
    private DeviceVariableProvider deviceVariableProvider;
    /**
     * StateStream providers expose each feature's state as a typed stream: task-killer state,
     * cleanup results, network-security results, scanner state and scanner result summaries. Wifi,
     * network-security state, wifi speed check and clipboard cleaner streams appear further down.
     */
    private Provider<StateStream<com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState>> taskKillerRxProvider;
    private com.avast.android.mobilesecurity.cleanup.rx.CleanupObservableFactory cleanupRxHelper;
    private Provider<StateStream<com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult>> cleanupRxProvider;
    private Provider<StateStream<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults>> networkSecurityRxProvider;
    private com.avast.android.mobilesecurity.scanner.rx.ScannerStateObservableFactory scannerRxHelper;
    private com.avast.android.mobilesecurity.scanner.rx.ScannerResultsObservableFactory scanRxHelper;
    private Provider<StateStream<com.avast.android.mobilesecurity.scanner.rx.ScannerState>> scanRxProvider;
    private Provider<StateStream<com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary>> scanEventRxProvider;
    private FeedListPresenter feedListPresenter;
    private Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingScreenViewModel> chargingScreenViewModelProvider;
    private Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingScreenPresenter> chargingScreenPresenterProvider;
    /**
     * Routing goes through two factories, ActivityRouterFactory and RoutingHelperFactory, then a
     * Provider that hands out ActivityRouter instances.
     */
    private com.avast.android.mobilesecurity.app.main.routing.ActivityRouterFactory mainRoutingRouter;
    private com.avast.android.mobilesecurity.app.main.routing.RoutingHelperFactory mainRoutingHelper;
    /**
     * This is the first of four Provider slots typed InterstitialAdController; the others are
     * interstitialProvider2, interstitialFeedManager and interstitialProvider3. They are distinct
     * fields, so each consumer gets whatever its own slot supplies.
     */
    private Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController> interstitialProvider;
    private Provider<BatterySaverInitializer> batterySaverInitializer;
    private com.avast.android.mobilesecurity.powersave.BatterySaverConfigFactory batterySaverConfig;
    /**
     * Supplies a boxed Integer; code that unboxes the value from get() into an int would throw
     * NullPointerException if the provider returned null.
     */
    private Provider<Integer> campaignIdProvider;
    private com.avast.android.mobilesecurity.campaign.TrialCampaignManagerFactory campaignManager;
    private Provider<SecureLineBurgerTracker> secureLineBurgerTrackerProvider;
    private Provider<com.avast.android.mobilesecurity.vpn.SecureLineVpnManager> secureLineVpnManagerProvider;
    private Provider<DefaultConnectionRetryPolicy> defaultRetryPolicyProvider;
    /**
     * Feed loading runs through FeedManagerFactory, FeedManager, FeedParamsBuilder, FeedLoader,
     * FeedConfigFactory, FeedRefresher, FeedInitializer and the Feed SDK object. AdFeedLoader is a
     * separate slot for ad feeds.
     */
    private com.avast.android.mobilesecurity.feed.FeedManagerFactory feedManagerFactory;
    private Provider<FeedManager> feedManagerProvider;
    private Provider<FeedParamsBuilder> feedParamsBuilderProvider;
    private Provider<com.avast.android.mobilesecurity.feed.FeedLoader> feedLoaderProvider;
    private com.avast.android.mobilesecurity.feed.FeedConfigFactory feedConfigFactory;
    private FeedRefresher feedRefresher;
    private Provider<Feed> feedSdkProvider;
    private Provider<AdFeedLoader> adFeedLoaderProvider;
    /**
     * Lock, PIN-notification and account-recovery factories are held directly, so each exists as a
     * single instance for as long as this component holds it.
     */
    private com.avast.android.mobilesecurity.lock.LockFactory lockFactory;
    private com.avast.android.mobilesecurity.pin.notification.PinNotificationFactory pinNotificationFactory;
    private AccountRecoveryHelperFactory accountRecoveryHelperFactory;
    private Provider<com.avast.android.mobilesecurity.callblock.CallBlockingSettings> callBlockingSettingsProvider;
    /**
     * Network security uses two DAOs (scan results and network info), observable factories for
     * state and results, and a SecureLineConnector; the wifi speed-check and wifi-state factories feed
     * the corresponding StateStream providers.
     */
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkScanResultDao> networkScanResultDaoProvider;
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkInfoDao> networkInfoDaoProvider;
    private com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityStateObservableFactory networkSecurityStateObservableFactory;
    private com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResultsObservableFactory networkSecurityResultsObservableFactory;
    private com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckObservableFactory wifiSpeedCheckObservableFactory;
    private com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckResultFactory wifiSpeedCheckResultFactory;
    private com.avast.android.mobilesecurity.wifi.rx.WifiStateObservableFactory wifiStateObservableFactory;
    private Provider<StateStream<com.avast.android.mobilesecurity.wifi.rx.WifiState>> wifiStateProvider;
    private com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerObservableFactory taskKillerObservableFactory;
    private Provider<ConnectionRetryPolicy> retryPolicyProvider;
    /**
     * VpnConnectionMonitor is supplied separately from the controllers above, so code watching
     * connection state does not need to depend on VpnController.
     */
    private Provider<VpnConnectionMonitor> vpnConnectionMonitorProvider;
    private com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityHelperFactory networkSecurityProvider;
    /**
     * Anti-theft history is stored through HistoryDatabase and HistoryEntryDao.
     * LastKnownLocationBuilder is held directly and pairs with the LastKnownLocationController
     * provider.
     */
    private Provider<com.avast.android.mobilesecurity.antitheft.database.HistoryDatabase> historyDatabaseProvider;
    private Provider<com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao> antiTheftDatabaseProvider;
    private com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifierFactory antiTheftNotifierHelper;
    private com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationBuilder lastKnownLocationBuilder;
    private Provider<com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController> antiTheftNotificationHelper;
    private Provider<com.avast.android.mobilesecurity.antitheft.AntiTheftFeatureRules> antiTheftProvider;
    private com.avast.android.mobilesecurity.adc.AdcHelperFactory adcHelper;
    private com.avast.android.mobilesecurity.gdpr.notification.GdprNotificationFactory gdprNotification;
    /**
     * PrefsSettings, AntiTheftSettings and AntiTheftSettingsToggle are separate slots;
     * AntiTheftSettingsToggle is the one for code that only switches the feature on or off.
     */
    private Provider<com.avast.android.mobilesecurity.settings.PrefsSettings> prefsSettingsProvider;
    private Provider<AntiTheftSettings> antiTheftSettingsProvider;
    private Provider<com.avast.android.mobilesecurity.antitheft.AntiTheftSettingsToggle> antiTheftConfigProvider;
    /**
     * The scanner engine's component comes through a Provider typed EngineComponentImpl, a
     * concrete class rather than an interface.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.engine.di.EngineComponentImpl> scannerEngineProvider;
    private com.avast.android.mobilesecurity.app.appinsights.AppInsightsFactory appInsightsHelper;
    private Provider<AppUsageTracker> appUsageTrackerProvider;
    /**
     * AppInstallMonitorReceiver, AppInfoInitializer, ThrottleCache and AppInstallShieldHandler
     * cover reacting to package installs; ThrottleCache belongs to the scanner's results package.
     */
    private Provider<com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver> appInstallMonitorReceiverProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache> scanResultsManager;
    private Provider<com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler> appShieldsProvider;
    private com.avast.android.mobilesecurity.adc.AdcRegistrar adcRegistrar;
    private com.avast.android.mobilesecurity.notification.NotificationHelperFactory notificationHelper;
    /**
     * Gathers every PushMessageListener into one Set, so several features can each contribute a
     * listener; as with the other sets, no order among listeners is fixed by the type.
     */
    private Provider<Set<com.avast.android.push.PushMessageListener>> pushClientsProvider;
    private MigrationHelperFactory migrationHelper;
    private com.avast.android.mobilesecurity.settings.migration.SettingsMigrationFactory settingsMigration;
    /**
     * Exit-overlay theme and menu extension config come from the billing API's UI and model
     * packages; BillingUiProviderFactory and the BillingUiProvider provider sit next to them.
     */
    private Provider<ExitOverlayScreenTheme> exitOverlayProvider;
    private Provider<IMenuExtensionConfig> menuConfigProvider;
    private BillingUiProviderFactory abTestHelper;
    private Provider<BillingUiProvider> abTestServiceProvider;
    /**
     * BusGate and BusFilter are held directly, while BusLogWriter comes through a Provider.
     */
    private com.avast.android.mobilesecurity.bus.BusGate busGate;
    private com.avast.android.mobilesecurity.bus.BusFilter busFilter;
    private Provider<com.avast.android.mobilesecurity.bus.BusLogWriter> busProvider;
    private Provider<com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver> callBlockFeedbackProvider;
    /**
     * Campaign setup runs through PartnerId, a String provider, CampaignConfigBundler and
     * CampaignInitializer; the campaign manager factory and event listener appear higher up.
     */
    private Provider<com.avast.android.mobilesecurity.campaign.PartnerId> campaignLoaderProvider;
    private Provider<String> shepherdStringProvider;
    private Provider<com.avast.android.mobilesecurity.shepherd2.CampaignConfigBundler> campaignConfigBundlerProvider;
    private Provider<com.avast.android.mobilesecurity.campaign.CampaignInitializer> campaignInitializerProvider;
    private Provider<RemoteApiClient> apiProvider;
    /**
     * ContextFactory and PackageManagerFactory come from the shared dagger.android.modules
     * package, like SystemServiceFactory above and CommonAndroidServicesModule below.
     */
    private com.avast.android.dagger.android.modules.ContextFactory contextFactory;
    private com.avast.android.dagger.android.modules.PackageManagerFactory packageManagerFactory;
    /**
     * Supplies ConnectivityChangeReceiver; its type, not the field name, tells what get() returns.
     */
    private Provider<com.avast.android.mobilesecurity.receiver.ConnectivityChangeReceiver> bootReceiverProvider;
    private Provider<CrashlyticsManager> crashlyticsManagerProvider;
    private Provider<com.avast.android.mobilesecurity.app.shields.FileShieldHandler> fileShieldHandlerProvider;
    private Provider<OkHttpClient> networkProvider;
    /**
     * GDPR handling pairs GdprModuleFactory with ProductLicenseManager; GdprConsentManager sits in
     * a separate slot lower down.
     */
    private com.avast.android.mobilesecurity.gdpr.GdprModuleFactory gdprModule;
    private Provider<com.avast.android.mobilesecurity.gdpr.ProductLicenseManager> gdprProvider;
    /**
     * The call-block database helper backs BlackListDao, and BlockHistoryDao further down uses the
     * same database package.
     */
    private Provider<com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper> callBlockDbProvider;
    /**
     * FingerprintAvailabilityChecker is a separate slot from the FingerprintManager system-service
     * provider near the end, so code that only asks whether fingerprint is usable can avoid the
     * platform type.
     */
    private Provider<com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker> fingerprintProvider;
    private Provider<com.avast.android.mobilesecurity.applocking.db.dao.LockableAppDao> lockedAppsDaoProvider;
    private com.avast.android.mobilesecurity.feed.FeedHelperFactory feedHelper;
    private FeedAdapterFactory feedAdapter;
    /**
     * SafeguardFilter comes from the notification library, and the following slots are typed
     * LinkClickHandler and PostEulaController; all three are supplied through Providers.
     */
    private Provider<com.avast.android.notification.safeguard.SafeguardFilter> safeguardProvider;
    private com.avast.android.mobilesecurity.app.main.MainMenuFactory mainMenuHelper;
    private com.avast.android.mobilesecurity.app.firewall.FirewallFactory firewallHelper;
    private MatrixCardResolverFactory smartScanPresenter;
    private Provider<NetworkThreatHandler> networkThreatHandlerProvider;

    /**
     * KnownWifiDatabaseHelper backs KnownWifiDao; NewWifiNotifier, which sits lower down in the
     * same newwifi area, is a separate slot.
     */
    private Provider<com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDatabaseHelper> knownWifiDatabaseProvider;
    private Provider<com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao> newWifiDaoProvider;
    /**
     * PurchaseScreenTheme comes through a Provider, while PurchaseScreenThemeFactory and
     * PaginatedPromoFactory are held directly.
     */
    private Provider<PurchaseScreenTheme> purchaseScreenTheme;
    private PurchaseScreenThemeFactory purchaseScreenThemeFactory;
    private com.avast.android.mobilesecurity.app.subscription.PaginatedPromoFactory paginatedPromoHelper;
    /**
     * Supplies Ams4MigrationHelper, alongside MigrationHelperFactory and SettingsMigrationFactory
     * higher up.
     */
    private Provider<com.avast.android.mobilesecurity.migration.Ams4MigrationHelper> ams4MigrationHelper;
    /**
     * Call filtering draws on TelephonyCallSource and ContactsSource, with CallBlockHelperFactory
     * and CallBlockHandlerFactory held directly; CallFilterBlacklist, CallFilterConfigProvider,
     * PhoneRepInitializer and CallFilterManager complete the set.
     */
    private Provider<TelephonyCallSource> telephonyCallSourceProvider;
    private com.avast.android.mobilesecurity.callblock.CallBlockHelperFactory callBlockHelper;
    private Provider<ContactsSource> contactsSourceProvider;
    private com.avast.android.mobilesecurity.callblock.CallBlockHandlerFactory callBlockHandler;
    private Provider<CallFilterBlacklist> callFilterBlacklistProvider;
    private Provider<CallFilterConfigProvider> callFilterConfigProvider;
    private Provider<PhoneRepInitializer> phoneRepInitializerProvider;
    private Provider<com.avast.android.mobilesecurity.gdpr.GdprConsentManager> gdprProvider2b;
    /**
     * AndroidJobCreator is supplied here, next to the jobManagerProvider slot that follows it.
     */
    private Provider<com.avast.android.mobilesecurity.androidjob.AndroidJobCreator> androidJobProvider;
    private Provider<com.evernote.android.job.i> jobManagerProvider;
    /**
     * StatsTracker and NotificationScheduler are supplied on demand; NotificationScheduler is a
     * separate slot from the NotificationCenter provider near the top.
     */
    private Provider<com.avast.android.mobilesecurity.stats.StatsTracker> statsProvider;
    private Provider<com.avast.android.mobilesecurity.notification.NotificationScheduler> notificationSchedulerProvider;
    private Provider<CallFilterManager> callFilterManagerProvider;
    /**
     * PrevCarFactory is held directly and pairs with the PrevCarController provider.
     */
    private com.avast.android.mobilesecurity.prevcar.PrevCarFactory prevCarHelper;
    private Provider<com.avast.android.mobilesecurity.prevcar.PrevCarController> prevCarProvider;
    /**
     * ScannerManager, ScannerResultsCache, AddonScannerResultDao and ScannerStateManager make up
     * scanner runtime state; the cache and DAO slots are separate, so reading cached results does
     * not go through the database.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.ScannerManager> scannerManager;
    private Provider<ScannerResultsCache> scannerResultsCacheProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao> addonScannerResultDaoProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.ScannerStateManager> scannerProvider;
    /**
     * ScreenOnOffReceiver instances come from this Provider, paired with the factory held near the
     * top of the class.
     */
    private Provider<com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver> screenOnOffReceiverProvider;
    private Provider<com.avast.android.mobilesecurity.util.DeviceInfoHelper> utilProvider;
    /**
     * VpnStateProvider, VpnConnectionManager and VpnSessionManager are three separate VPN slots
     * beside the earlier VPN fields.
     */
    private Provider<com.avast.android.mobilesecurity.vpn.VpnStateProvider> vpnHelperProvider;
    private Provider<com.avast.android.mobilesecurity.vpn.VpnConnectionManager> vpnConnectionProvider;
    private Provider<com.avast.android.mobilesecurity.vpn.VpnSessionManager> vpnSessionManagerProvider;
    private Provider<com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiNotifier> newWifiProvider;
    private Provider<com.avast.android.mobilesecurity.networksecurity.NetworkSecurityManager> networkSecurityManager;
    /**
     * AntiTheftPermissionsFactory and AppLockingUpgradeHandlerFactory are held directly;
     * StateChangeListener comes through a Provider.
     */
    private com.avast.android.mobilesecurity.antitheft.permissions.AntiTheftPermissionsFactory antiTheftPermissions;
    private AppLockingUpgradeHandlerFactory appLockingFactory;
    private Provider<StateChangeListener> stateChangeListenerProvider;

    /**
     * Supplies the platform FingerprintManager, a class the Android framework has offered since
     * API level 23, so callers must only use it where that class exists.
     */
    private Provider<FingerprintManager> fingerprintManager;
    /**
     * BatterySaverModule is held as a module instance, next to the WakeLockManager provider.
     */
    private BatterySaverModule batterySaverModule;
    /**
     * The last StateStream providers cover network-security state, wifi speed-check state and
     * clipboard-cleaner state; ClipboardCleanerObservableFactory and WifiSpeedCheckFactory are
     * held directly beside them.
     */
    private Provider<StateStream<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState>> networkRxProvider;
    private Provider<StateStream<com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState>> wifiSpeedRxProvider;
    private com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerObservableFactory clipboardRxHelper;
    private Provider<StateStream<com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerState>> clipboardRxProvider;
    private com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckFactory wifiSpeedHelper;

}
