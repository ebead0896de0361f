/*
 * Wires the application's object graph with Dagger. Each step wraps a factory class or a module's
 * provide method in a javax.inject Provider and stores it in a field, so later steps and consumers
 * can pull instances on demand. Providers wrapped in DoubleCheck build one instance lazily and
 * hand it out for the component's lifetime. Unwrapped providers forward every get() to their
 * factory. initialize3 and then initialize4 run in sequence: each reads provider fields that
 * earlier steps assigned and fills fields that later steps read, with a DelegateFactory
 * placeholder letting the VPN controller and its tracking depend on each other.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.AppInfoInitializerFactory;
import com.obvivik.tablet.billing.AntiTheftStateHelperFactory;
import com.obvivik.tablet.billing.AppLockingDatabaseHelper;
import com.obvivik.tablet.billing.AppLockingUpgradeHandlerFactory;
import com.obvivik.tablet.billing.BillingUiProvider;
import com.obvivik.tablet.billing.BillingUiProviderFactory;
import com.obvivik.tablet.billing.CallBlockingNotificationFactory;
import com.obvivik.tablet.billing.CallFilterBlacklistFactory;
import com.obvivik.tablet.billing.CallFilterConfigProviderFactory;
import com.obvivik.tablet.billing.CallLogHelperFactory;
import com.obvivik.tablet.billing.SettingsRowsBinderFactory;
import com.obvivik.tablet.billing.ContactsHelperFactory;
import com.obvivik.tablet.billing.ContextBoundFactory;
import com.obvivik.tablet.billing.CrashlyticsManager;
import com.obvivik.tablet.billing.CrashlyticsManagerFactory;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.DefaultRetryPolicy;
import com.obvivik.tablet.billing.DefaultRetryPolicyFactory;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.TosScreenMigrationFactory;
import com.obvivik.tablet.billing.PartnerIdTracker;
import com.obvivik.tablet.billing.PartnerIdTrackerFactory;
import com.obvivik.tablet.billing.PhoneRepInitializerFactory;
import com.obvivik.tablet.billing.RetryPolicy;
import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import okhttp3.OkHttpClient;
import com.obvivik.tablet.billing.ShieldsStateHelperFactory;
import com.obvivik.tablet.billing.MatrixCardResolverFactory;
import com.obvivik.tablet.billing.SubscriptionOffersFactory;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.TrackerConfig;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.VpnControllerImpl;
import com.obvivik.tablet.billing.VpnControllerImplFactory;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.ExitOverlayScreenTheme;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentViewModel;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.feed.InterstitialFeedConditionsFactory;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.settings.SettingsModule;
import com.avast.android.mobilesecurity.stetho.StethoModule;
import com.avast.android.mobilesecurity.vpn.SecureLineBurgerTracker;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import java.util.Set;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one field per binding. Fields typed as a concrete factory
 * class rather than Provider, such as secureLineManagerFactory or appSettingsFactory, are still
 * handed straight into other create calls, so several consumers share the same factory object.
 */
public final class MobileSecurityComponent implements AppComponent {
    /**
     * Shared settings store handed to the campaigns manager and the help screen helper; a second
     * OkHttpClient binding lives in networkSettingsStore2Provider.
     */
    private Provider<OkHttpClient> settingsStore2Provider;
    private Provider<com.avast.android.mobilesecurity.abtest.AbTestManager> abTestManagerProvider;
    private Provider<TrackerConfig> trackerConfigProvider;
    private Provider<com.avast.android.mobilesecurity.burger.BurgerTracker> burgerTrackerProvider;
    private Provider<com.avast.android.mobilesecurity.ffl2.Ffl2Initializer> ffl2InitializerProvider;
    private Provider<Ffl2Manager> ffl2ManagerProvider;
    private Provider<com.avast.android.mobilesecurity.notification.AppNotificationHelper> appNotificationHelperProvider;
    private Provider<com.avast.android.notification.TrackingNotificationManager> trackingNotificationManagerProvider;
    private Provider<com.avast.android.mobilesecurity.vpn.VpnSessionManager> vpnSessionManagerProvider;
    private Provider<com.avast.android.mobilesecurity.vpn.VpnStateHolder> vpnStateHolderProvider;
    /**
     * Kept as the factory type itself and passed directly to every consumer that needs the
     * SecureLine manager; it is never wrapped in DoubleCheck here, so this component adds no
     * caching for it.
     */
    private com.avast.android.mobilesecurity.vpn.SecureLineManager_Factory secureLineManagerFactory;
    private Provider<com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseHelper> activityLogDatabaseHelperProvider;
    /**
     * Module instance copied from the builder during initialize3; it is stored as the module
     * object itself rather than as a provider.
     */
    private SettingsModule settingsModule;
    private Provider<AppLockingDatabaseHelper> appLockingDatabaseHelperProvider;
    private Provider<com.avast.android.mobilesecurity.applocking.AppLockingManager> appLockingManagerProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper> scannerDatabaseHelperProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.db.dao.ScannerResultDao> scannerResultDaoProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao> ignoredResultDaoProvider;
    /**
     * Provider of the component itself, read by the scanner component factory; it has to be
     * assigned before initialize3 builds scannerComponentProvider, because the create call
     * captures the field's current value.
     */
    private Provider<AppComponent> appComponentProvider;
    private Provider<com.avast.android.burger.BurgerConfig> burgerConfigProvider;
    private Provider<com.avast.android.mobilesecurity.billing.BillingHelper> billingHelperProvider;
    private com.avast.android.mobilesecurity.settings.AppSettings_Factory appSettingsFactory;
    private Provider<com.avast.android.mobilesecurity.subscription.LicenseCheckHelper> licenseCheckHelperProvider;
    private Provider<com.avast.android.mobilesecurity.killswitch.KillSwitchOperator> killSwitchOperatorProvider;
    private Provider<com.avast.android.mobilesecurity.feed.FeedLoader> feedLoaderProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldController> appInstallShieldControllerProvider;
    private StethoModule stethoModule;
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityIgnoredResultDao> networkSecurityIgnoredResultDaoProvider;
    private Provider<com.avast.android.mobilesecurity.app.main.routing.MainRouter> mainRouterProvider;
    private com.avast.android.mobilesecurity.powersave.PowerSaveManager_Factory powerSaveManagerFactory;
    private Provider<com.avast.android.mobilesecurity.campaign.CampaignTracker> campaignTrackerProvider;
    private Provider<SecureLineBurgerTracker> secureLineBurgerTrackerProvider;
    private Provider<com.avast.android.mobilesecurity.vpn.VpnTrackingImpl> vpnTrackingImplProvider;
    private Provider<com.avast.android.mobilesecurity.vpn.VpnTracking> vpnTrackingProvider;
    /**
     * Memoized default policy; it reaches the VPN controller only by way of retryPolicyProvider,
     * which passes it through the VPN module's provide method.
     */
    private Provider<DefaultRetryPolicy> defaultRetryPolicyProvider;
    private Provider<Feed> feedProvider;
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao> networkSecurityResultDaoProvider;
    private com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckObservable_Factory wifiSpeedCheckObservableFactory;
    /**
     * Set of push listeners assembled from two individual providers in initialize3; it is not
     * wrapped in DoubleCheck, so each get() builds the set again from both providers.
     */
    private Provider<Set<com.avast.android.push.PushMessageListener>> pushMessageListenersProvider;
    private TosScreenMigrationFactory legacySettingsReaderFactory;
    private com.avast.android.mobilesecurity.settings.migration.SettingsMigratorFactory settingsMigratorFactory;
    private Provider<ExitOverlayScreenTheme> exitOverlayScreenThemeProvider;
    private BillingUiProviderFactory billingUiProviderFactory;
    private Provider<BillingUiProvider> billingUiProviderProvider;
    private com.avast.android.mobilesecurity.bus.BusContextFactory busContextFactory;
    private com.avast.android.mobilesecurity.bus.BusSettingsFactory busSettingsFactory;
    private Provider<com.avast.android.mobilesecurity.bus.AppBus> appBusProvider;
    private Provider<com.avast.android.mobilesecurity.callblock.feedback.CallBlockingFeedbackHelper> callBlockingFeedbackHelperProvider;
    private Provider<com.avast.android.mobilesecurity.campaign.CampaignRouter> campaignRouterProvider;
    /**
     * Identifier string for the Shepherd2 configuration, memoized so every later read returns the
     * value computed on first use.
     */
    private Provider<String> shepherd2IdProvider;
    private Provider<com.avast.android.mobilesecurity.shepherd2.Shepherd2Config> shepherd2ConfigProvider;
    private Provider<com.avast.android.mobilesecurity.campaign.CampaignsManager> campaignsManagerProvider;
    private Provider<PartnerIdTracker> partnerIdTrackerProvider;
    private com.avast.android.dagger.android.modules.PackageManagerFactory packageManagerFactory;
    private com.avast.android.dagger.android.modules.PowerManagerFactory powerManagerFactory;
    private Provider<com.avast.android.mobilesecurity.receiver.PackageChangeReceiver> packageChangeReceiverProvider;
    private Provider<CrashlyticsManager> crashlyticsManagerProvider;
    private Provider<com.avast.android.mobilesecurity.app.shields.ShieldsSettingsHelper> shieldsSettingsHelperProvider;
    /**
     * Separate OkHttpClient binding produced by the network module from networkConfigProvider;
     * the GDPR consent manager is the consumer that receives it here.
     */
    private Provider<OkHttpClient> networkSettingsStore2Provider;
    private com.avast.android.mobilesecurity.gdpr.GdprConsentFactory gdprConsentFactory;
    private Provider<com.avast.android.mobilesecurity.gdpr.GdprConsentManager> gdprConsentManagerProvider;
    private Provider<com.avast.android.mobilesecurity.callblock.database.CallBlockingDatabaseHelper> callBlockingDatabaseHelperProvider;
    private Provider<com.avast.android.mobilesecurity.callblock.database.dao.BlacklistDao> blacklistDaoProvider;
    private Provider<RetryPolicy> retryPolicyProvider;
    private Provider<VpnController> vpnControllerProvider;
    /**
     * Memoized concrete VPN controller; consumers receive it through vpnControllerProvider, which
     * passes it through the VPN module.
     */
    private Provider<VpnControllerImpl> vpnControllerImplProvider;
    /**
     * Plain factory with no DoubleCheck wrapper, built from the interstitial ad controller, the
     * dashboard popup manager and the license check helper.
     */
    private InterstitialFeedConditionsFactory interstitialFeedConditionsFactory;

    /**
     * Third construction stage, which only assigns fields. It must run only after every provider
     * field it reads but does not assign has been set: each create call captures the field's
     * current reference, so a field assigned later would reach those factories as null. The one
     * forward reference it tolerates is vpnControllerProvider, bridged through a DelegateFactory.
     */
    private void initialize3(Builder builder) {
        // Burger-backed tracker for SecureLine events, memoized so VPN tracking reports through a
        // single instance.
        secureLineBurgerTrackerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.SecureLineBurgerTracker_Factory.create(burgerTrackerProvider));
        // Reads vpnControllerProvider while it still holds the DelegateFactory placeholder, so VPN
        // tracking can refer to a controller that is itself built from VPN tracking. The
        // placeholder only resolves after setDelegatedProvider below.
        vpnTrackingImplProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnTrackingImpl_Factory.create(this.vpnControllerProvider, secureLineBurgerTrackerProvider));
        // The VPN module exposes the implementation under the VpnTracking type. Memoizing it means
        // the controller, the network security scan results and anything else reading this field
        // share one tracking instance.
        vpnTrackingProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnModule_ProvideVpnTrackingFactory.create(builder.vpnModule, vpnTrackingImplProvider));
        defaultRetryPolicyProvider = DoubleCheck.provider(DefaultRetryPolicyFactory.create());
        // Retry policy obtained through the VPN module from the memoized default; this provider,
        // not defaultRetryPolicyProvider, is what VpnControllerImpl receives.
        retryPolicyProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnModule_ProvideRetryPolicyFactory.create(builder.vpnModule, defaultRetryPolicyProvider));
        // Builds the concrete controller from context, event bus, settings, tracking, retry
        // policy, license check and tracker. The controller needs vpnTrackingProvider, which needs
        // vpnTrackingImplProvider, which needs the controller again; that loop is why the delegate
        // exists.
        vpnControllerImplProvider = DoubleCheck.provider(VpnControllerImplFactory.create(contextProvider, eventBusProvider, settingsProvider, vpnTrackingProvider, retryPolicyProvider, licenseCheckHelperProvider, trackerProvider));
        // The VPN controller provider is a delegate placeholder that closes a dependency cycle.
        DelegateFactory<VpnController> vpnControllerDelegate = (DelegateFactory) this.vpnControllerProvider;
        // Overwrites the field with the real memoized provider. The local variable above still
        // points at the placeholder, which is why the cast had to be taken before this assignment.
        this.vpnControllerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnModule_ProvideVpnControllerFactory.create(builder.vpnModule, vpnControllerImplProvider));
        // From here on, a get() on the placeholder forwards to the real provider. Dagger's
        // DelegateFactory throws if get() is called before a delegate is set, or if a delegate is
        // set twice, so no instance may be requested until this line has run.
        vpnControllerDelegate.setDelegatedProvider(this.vpnControllerProvider);
        // No DoubleCheck here, so nothing is cached at this level. It reads vpnControllerProvider
        // after the swap and therefore holds the real provider rather than the placeholder.
        networkSecurityScanResultsProvider = com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityScanResults_Factory.create(contextProvider, secureLineConnectorProvider, this.vpnControllerProvider, vpnTrackingProvider, networkSecurityResultDaoProvider, licenseCheckHelperProvider, secureLineManagerFactory);
        antiTheftInstanceProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.antitheft.AntiTheftModule_ProvideAntiTheftFactory.create(builder.antiTheftModule, contextProvider));
        // The config provider depends on the memoized anti-theft instance provider, so building
        // the config first builds that instance, and only once.
        antiTheftConfigProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.antitheft.AntiTheftModule_ProvideAntiTheftConfigFactory.create(builder.antiTheftModule, antiTheftInstanceProvider));
        // Builder and helper are not memoized. The helper's factory takes the builder provider,
        // and both feed the notification manager below.
        antiTheftNotificationBuilderProvider = com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotificationBuilder_Factory.create(contextProvider);
        antiTheftNotificationHelperProvider = com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotificationHelper_Factory.create(contextProvider, antiTheftNotificationBuilderProvider);
        // Also receives the power save manager factory and the tracking notification manager. The
        // subscription screen helper factory is created inline with no dependencies.
        antiTheftNotificationManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotificationManager_Factory.create(contextProvider, licenseCheckHelperProvider, settingsProvider, powerSaveManagerFactory, trackingNotificationManagerProvider,
                com.avast.android.mobilesecurity.app.subscription.SubscriptionScreenHelper_Factory.create(), antiTheftNotificationHelperProvider));
        eulaHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.app.eula.EulaHelper_Factory.create(contextProvider, settingsProvider));
        // The initializer depends on the kill switch operator and the license check helper, so
        // both of those fields must already be set when this line runs.
        antiTheftInitializerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.antitheft.AntiTheftModule_ProvideAntiTheftInitializerFactory.create(builder.antiTheftModule, settingsProvider, licenseCheckHelperProvider, killSwitchOperatorProvider));
        adcHelperProvider = com.avast.android.mobilesecurity.adc.AdcHelper_Factory.create(contextProvider, settingsProvider, licenseCheckHelperProvider);
        gdprNotificationProvider = com.avast.android.mobilesecurity.gdpr.notification.GdprNotification_Factory.create(contextProvider, licenseCheckHelperProvider, settingsProvider, trackingNotificationManagerProvider);
        // Stores the module instance from the builder; most other modules are read from the
        // builder only inside create calls.
        settingsModule = builder.settingsModule;
        settingsHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.settings.SettingsHelper_Factory.create(contextProvider));
        // The state helper combines settings, campaign tracking and Ffl2, and the memoized state
        // object on the next line is built from that single helper instance.
        antiTheftStateHelperProvider = DoubleCheck.provider(AntiTheftStateHelperFactory.create(contextProvider, settingsProvider, campaignTrackerProvider, ffl2ManagerProvider));
        antiTheftStateProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.antitheft.AntiTheftState_Factory.create(antiTheftStateHelperProvider));
        // The scanner sub-component depends on the whole AppComponent through appComponentProvider
        // rather than on individual bindings.
        scannerComponentProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.di.ScannerComponentFactory.create(appComponentProvider));
        appInsightsNotificationProvider = com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification_Factory.create(contextProvider, trackingNotificationManagerProvider, settingsProvider);
        // Firewall depends on the context-bound object, and the connectivity receiver depends on
        // the firewall, so these three must be assigned in this order.
        contextBoundProvider = DoubleCheck.provider(ContextBoundFactory.create(contextProvider));
        firewallProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.firewall.FirewallModule_ProvideFirewallFactory.create(builder.firewallModule, contextBoundProvider));
        connectivityReceiverProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.receiver.ConnectivityReceiver_Factory.create(contextProvider, eventBusProvider, firewallProvider, appInstallMonitorProvider));
        // The ad manager draws on ad consent, analytics, Burger and Ffl2 providers, all of which
        // must be set before this point.
        adManagerProvider = DoubleCheck.provider(AppInfoInitializerFactory.create(contextProvider, adConsentProvider, analyticsTrackerProvider, burgerProvider, ffl2ManagerProvider));
        // The results processor comes from the scan results module with no other inputs and is
        // shared with the shields notification below.
        scanResultsProcessorProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.results.ScanResultsModule_ProvideProcessorFactory.create(builder.scanResultsModule));
        shieldsNotificationProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.app.shields.ShieldsNotification_Factory.create(contextProvider, settingsProvider, scannerResultDaoProvider, scanResultsProcessorProvider, trackingNotificationManagerProvider));
        // Has no dependencies; memoization gives a single activity tracker for the component's
        // lifetime.
        activityTrackerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.ActivityTracker_Factory.create());
        // Both push listeners are left unmemoized and are reached through the set built below.
        adcPushListenerProvider = com.avast.android.mobilesecurity.adc.AdcModule_ProvidePushListenerFactory.create(builder.adcModule);
        notificationPushListenerProvider = com.avast.android.mobilesecurity.notification.NotificationModule_ProvidePushListenerFactory.create(builder.notificationCenterModule, notificationCenterProvider);
        // builder(2, 0) sizes the set builder for two individual contributions and no collection
        // contributions, matching the two addProvider calls. The built provider yields a Set
        // holding the ADC listener and the notification center listener.
        pushMessageListenersProvider = SetFactory.builder(2, 0).addProvider(adcPushListenerProvider).addProvider(notificationPushListenerProvider).build();
        // Assigned first because the migrator factory on the next line captures it.
        legacySettingsReaderFactory = TosScreenMigrationFactory.create(contextProvider);
        // The raw Provider cast passes the reader factory without compile-time generic checking.
        settingsMigratorFactory = com.avast.android.mobilesecurity.settings.migration.SettingsMigratorFactory.create(builder.commonMigrationModule, contextProvider, (Provider) legacySettingsReaderFactory);
        exitOverlayScreenThemeProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.billing.BillingModule_ProvideExitOverlayThemeFactory.create(builder.billingModule, contextProvider));
        // Menu extension config and exit overlay theme both come from the billing module and are
        // memoized separately.
        menuExtensionConfigProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.billing.BillingModule_ProvideMenuExtensionConfigFactory.create(builder.billingModule));
        // Not handed to consumers directly. The AB test module receives it together with the AB
        // test manager, and the module's result is memoized on the next line.
        billingUiProviderFactory = BillingUiProviderFactory.create(secureLineManagerFactory, licenseCheckHelperProvider);
        billingUiProviderProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.abtest.AbTestModule_ProvideBillingUiProviderFactory.create(builder.abTestModule, abTestManagerProvider, billingUiProviderFactory));
        busContextFactory = com.avast.android.mobilesecurity.bus.BusContextFactory.create(builder.busModule, contextProvider);
        // Relies on appSettingsFactory already being set, since the bus settings factory captures
        // it.
        busSettingsFactory = com.avast.android.mobilesecurity.bus.BusSettingsFactory.create(builder.busModule, appSettingsFactory);
        // The bus is assembled from a context and settings pulled through the bus module.
        appBusProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.bus.AppBusFactory.create(busContextFactory, busSettingsFactory));
        callBlockingFeedbackHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.callblock.feedback.CallBlockingFeedbackHelper_Factory.create(contextProvider, settingsProvider));
        campaignRouterProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.campaign.CampaignRouter_Factory.create(contextProvider));
        shepherd2IdProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.shepherd2.Shepherd2Module_ProvideIdFactory.create(builder.shepherd2Module, contextProvider));
        // The Shepherd2 config is built from the manager and the memoized id, and is itself
        // memoized, so it is produced once from one id value.
        shepherd2ConfigProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.shepherd2.Shepherd2Module_ProvideConfigFactory.create(builder.shepherd2Module, shepherd2ManagerProvider, shepherd2IdProvider));
        // The campaigns manager takes ten inputs. CampaignsConfig_Factory is created inline with
        // no dependencies, and both settingsStore2Provider and settingsProvider are passed, so it
        // sees two separate settings bindings.
        campaignsManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.campaign.CampaignsManager_Factory.create(contextProvider, burgerConfigProvider, campaignRouterProvider,
                com.avast.android.mobilesecurity.campaign.CampaignsConfig_Factory.create(), shepherd2ConfigProvider, notificationCenterProvider, settingsStore2Provider, settingsProvider, campaignTrackerProvider, trackerProvider));
        partnerIdTrackerProvider = DoubleCheck.provider(PartnerIdTrackerFactory.create(settingsProvider));
        // Package and power manager factories come from the Android services module and are not
        // memoized here; only the package change receiver built from them is.
        packageManagerFactory = com.avast.android.dagger.android.modules.PackageManagerFactory.create(builder.androidServicesModule, contextProvider);
        powerManagerFactory = com.avast.android.dagger.android.modules.PowerManagerFactory.create(builder.androidServicesModule, contextProvider);
        packageChangeReceiverProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.receiver.PackageChangeReceiver_Factory.create(packageManagerFactory, powerManagerFactory, eventBusProvider));
        // Crashlytics needs appInfoProvider, as do the consent manager and the call filter
        // bindings further down.
        crashlyticsManagerProvider = DoubleCheck.provider(CrashlyticsManagerFactory.create(contextProvider, appInfoProvider));
        shieldsSettingsHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.app.shields.ShieldsSettingsHelper_Factory.create(contextProvider, scannerResultDaoProvider, settingsProvider));
        // Built from the network module and networkConfigProvider, separate from
        // settingsStore2Provider. It must be assigned before the consent manager below captures
        // it.
        networkSettingsStore2Provider = DoubleCheck.provider(com.avast.android.mobilesecurity.network.NetworkModule_ProvideSettingsStoreFactory.create(builder.networkModule, contextProvider, networkConfigProvider));
        gdprConsentFactory = com.avast.android.mobilesecurity.gdpr.GdprConsentFactory.create(builder.gdprModule);
        // The consent factory is passed unmemoized into the consent manager, which also needs the
        // billing helper, the license check helper and the network settings store.
        gdprConsentManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.gdpr.GdprConsentManagerFactory.create(builder.gdprModule, contextProvider, eventBusProvider, settingsProvider, networkSettingsStore2Provider, licenseCheckHelperProvider, billingHelperProvider, gdprConsentFactory,
                appInfoProvider));
        // One memoized database helper backs both the blacklist DAO here and the history DAO
        // further down, so both DAOs share one helper.
        callBlockingDatabaseHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.callblock.database.CallBlockingDatabaseHelper_Factory.create(contextProvider));
        blacklistDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseModule_ProvideBlacklistDaoFactory.create(builder.callBlockDatabaseModule, callBlockingDatabaseHelperProvider));
        // Blacklist, filter config and phone reputation initializer form a chain in which each
        // create call captures providers assigned just above it. callBlockingControllerProvider
        // must already be set.
        callFilterBlacklistProvider = DoubleCheck.provider(CallFilterBlacklistFactory.create(blacklistDaoProvider, callBlockingControllerProvider, settingsProvider, appInfoProvider));
        callFilterConfigProvider = DoubleCheck.provider(CallFilterConfigProviderFactory.create(callBlockingControllerProvider, appInfoProvider));
        phoneRepInitializerProvider = DoubleCheck.provider(PhoneRepInitializerFactory.create(contextProvider, callFilterBlacklistProvider, burgerProvider, eventBusProvider, callFilterConfigProvider));
        // Collects crash reporting, analytics, Burger, feed, Shepherd2, consent and phone
        // reputation providers, so it can only be assigned after phoneRepInitializerProvider and
        // crashlyticsManagerProvider exist. initialize4 reads this field for the purchase screen
        // helper.
        gdprInitializerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.gdpr.GdprInitializerFactory.create(builder.gdprModule, contextProvider, crashReporterProvider, analyticsTrackerProvider, burgerProvider, eventBusProvider, gdprConsentManagerProvider, phoneRepInitializerProvider, settingsProvider,
                feedInitializerProvider, shepherd2ManagerProvider, crashlyticsManagerProvider));
        jobCreatorProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.androidjob.JobCreator_Factory.create(contextProvider));
        // The job manager comes from the job module with the memoized job creator, so one creator
        // backs the single job manager.
        jobManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.androidjob.AndroidJobModule_ProvideJobManagerFactory.create(builder.androidJobModule, jobCreatorProvider));
        statsManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.stats.StatsManager_Factory.create());
        // Scheduled notifications post through the shared tracking notification manager and listen
        // on the event bus.
        scheduledNotificationProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.notification.ScheduledNotification_Factory.create(contextProvider, trackingNotificationManagerProvider, eventBusProvider));
        callBlockingNotificationProvider = DoubleCheck.provider(CallBlockingNotificationFactory.create(contextProvider));
        // Only the DAO on the next line is memoized; the database provider adds no caching of its
        // own.
        prevCarDatabaseProvider = com.avast.android.mobilesecurity.prevcar.PrevCarDatabase_Factory.create(contextProvider);
        prevCarDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.prevcar.PrevCarModule_ProvideDaoFactory.create(builder.prevCarModule, prevCarDatabaseProvider));
        scannerNotificationProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.ScannerNotification_Factory.create(contextProvider, settingsProvider, trackingNotificationManagerProvider));
        // Needs the three shield controllers and the scanner notification, which is why
        // scannerNotificationProvider is assigned on the line above.
        shieldsStateHelperProvider = DoubleCheck.provider(ShieldsStateHelperFactory.create(settingsProvider, fileShieldControllerProvider, appInstallShieldControllerProvider, webShieldControllerProvider, scannerNotificationProvider));
        scannerDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule_ProvideScannerDaoFactory.create(builder.scannerDatabaseModule, scannerDatabaseHelperProvider));
        // The results manager combines the ignored-result DAO, the scanner DAO built just above
        // and the result DAO.
        scanResultsManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.ScanResultsManager_Factory.create(ignoredResultDaoProvider, scannerDaoProvider, scannerResultDaoProvider));
        receiverHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.receiver.ReceiverHelper_Factory.create(contextProvider, eventBusProvider));
        // Module instance copied from the builder, like settingsModule and appModule.
        stethoModule = builder.stethoModule;
        deviceInfoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.util.DeviceInfo_Factory.create(contextProvider));
        vpnSessionConfigImplProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnSessionConfigImpl_Factory.create());
        // Session config goes through the VPN module from a memoized implementation.
        vpnSessionConfigProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnModule_ProvideSessionConfigFactory.create(builder.vpnModule, vpnSessionConfigImplProvider));
        // Reads vpnControllerProvider after the swap, so the connection manager holds the real
        // provider rather than the placeholder.
        vpnConnectionManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.vpn.VpnConnectionManager_Factory.create(contextProvider, settingsProvider, this.vpnControllerProvider, vpnSessionConfigProvider, secureLineManagerFactory));
        newWifiNotificationProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiNotification_Factory.create(contextProvider, eventBusProvider));
        // Receives wifiSpeedCheckObservableFactory directly, alongside the ignored-result DAO,
        // settings and the tracking notification manager.
        networkSecurityNotificationProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.NetworkSecurityNotification_Factory.create(contextProvider, networkSecurityIgnoredResultDaoProvider, settingsProvider, trackingNotificationManagerProvider, wifiSpeedCheckObservableFactory));
        appModule = builder.appModule;
        antiTheftPermissionsProvider = com.avast.android.mobilesecurity.antitheft.permissions.AntiTheftPermissions_Factory.create(contextProvider);
        // AppLockingUpgradeHandlerFactory stays unmemoized and is handed to the flavored module, whose
        // result is memoized. The same factory-then-module pattern repeats for the EULA, main
        // screen, help, settings, charging screen and smart scan bindings.
        appLockingPresenterFactory = AppLockingUpgradeHandlerFactory.create(contextProvider, appLockingManagerProvider, mainRouterProvider, com.avast.android.mobilesecurity.app.subscription.SubscriptionScreenHelper_Factory.create());
        appLockingPresenterProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.flavored.FlavoredModule_ProvideAppLockingPresenterFactory.create(builder.flavoredModule, appLockingPresenterFactory));
        fingerprintManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintModule_ProvideFingerprintManagerFactory.create(builder.fingerprintModule, contextProvider));
        // The fingerprint helper wraps the memoized fingerprint manager from the fingerprint
        // module.
        fingerprintHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintHelper_Factory.create(fingerprintManagerProvider));
        appLockingDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.applocking.AppLockingModule_ProvideDaoFactory.create(builder.appLockingModule, appLockingDatabaseHelperProvider));
        // Second DAO built from the shared call blocking database helper.
        callBlockingHistoryDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseModule_ProvideHistoryDaoFactory.create(builder.callBlockDatabaseModule, callBlockingDatabaseHelperProvider));
        // Not memoized; feedProvider and feedLoaderProvider must already be set for it to capture
        // them.
        feedHelperProvider = com.avast.android.mobilesecurity.feed.FeedHelper_Factory.create(feedProvider, feedLoaderProvider);
        // Captures the interstitial ad controller, dashboard popup manager and license check
        // helper; it is not memoized.
        interstitialFeedConditionsFactory = InterstitialFeedConditionsFactory.create(interstitialAdControllerProvider, dashboardPopupManagerProvider, licenseCheckHelperProvider);
        // The notification center config is derived from the same notificationCenterProvider that
        // the push listener uses.
        notificationCenterConfigProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.notification.NotificationModule_ProvideNotificationCenterConfigFactory.create(builder.notificationCenterModule, notificationCenterProvider));
        // The EULA screen factory is created inline with no dependencies and passed to the
        // flavored module.
        eulaScreenProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.flavored.FlavoredModule_ProvideEulaScreenFactory.create(builder.flavoredModule,
                com.avast.android.mobilesecurity.app.eula.EulaScreen_Factory.create()));
        mainScreenHelperFactory = com.avast.android.mobilesecurity.app.main.MainScreenHelperFactory.create(contextProvider);
        mainScreenHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.flavored.FlavoredModule_ProvideMainScreenHelperFactory.create(builder.flavoredModule, mainScreenHelperFactory));
        // Not memoized; depends on the firewall provider assigned earlier in this method.
        firewallScreenHelperProvider = com.avast.android.mobilesecurity.app.firewall.FirewallScreenHelper_Factory.create(contextProvider, firewallProvider, settingsProvider);
        // Config, loader and tracker all take feedInitializerProvider, and each is memoized on its
        // own.
        interstitialAdConfigProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdModule_ProvideConfigFactory.create(builder.interstitialAdModule, contextProvider, feedInitializerProvider));
        interstitialAdLoaderProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdModule_ProvideLoaderFactory.create(builder.interstitialAdModule, contextProvider, feedInitializerProvider));
        interstitialAdTrackerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdModule_ProvideTrackerFactory.create(builder.interstitialAdModule, contextProvider, feedInitializerProvider));
        // Last assignment of this stage, read by the first line of initialize4. It uses
        // vpnControllerProvider after the swap.
        smartScanPresenterFactory = MatrixCardResolverFactory.create(contextProvider, licenseCheckHelperProvider, chargingScreenControllerProvider, appLockingManagerProvider, settingsProvider, webShieldControllerProvider, secureLineManagerFactory, this.vpnControllerProvider, mainRouterProvider, com.avast.android.mobilesecurity.app.subscription.SubscriptionScreenHelper_Factory.create());
    }

    /**
     * Fourth construction stage. It must follow initialize3 because it reads fields assigned
     * there, such as smartScanPresenterFactory, gdprInitializerProvider and
     * gdprNotificationProvider.
     */
    private void initialize4(Builder builder) {
        // The flavored module receives the smart scan presenter factory built at the end of
        // initialize3.
        smartScanPresenterProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.flavored.FlavoredModule_ProvideSmartScanPresenterFactory.create(builder.flavoredModule, smartScanPresenterFactory));
        // Module references are copied into fields here. The builder is still read directly for
        // modules used only inside create calls.
        // The application instance comes from appModule and is memoized.
        applicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        newWifiDatabaseHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.NewWifiDatabaseHelper_Factory.create(contextProvider));
        // The new-Wi-Fi DAO is built through the network security module from the memoized
        // database helper.
        newWifiDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityModule_ProvideNewWifiDaoFactory.create(builder.networkSecurityModule, newWifiDatabaseHelperProvider));
        batterySaverModule = builder.batterySaverModule;
        inMemoryIgnoredPackagesModule = builder.inMemoryIgnoredPackagesModule;
        // License info is built from the billing module using secureLineManagerFactory.
        licenseInfoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.billing.BillingModule_ProvideLicenseInfoFactory.create(builder.billingModule, contextProvider, secureLineManagerFactory));
        // The offers factory wraps billingProvider and is passed to the purchase screen helper
        // below.
        subscriptionOffersFactory = SubscriptionOffersFactory.create(billingProvider);
        // Not memoized; needs gdprInitializerProvider and gdprNotificationProvider from
        // initialize3.
        purchaseScreenHelperProvider = com.avast.android.mobilesecurity.app.subscription.PurchaseScreenHelper_Factory.create(contextProvider, gdprInitializerProvider, settingsProvider, trackerProvider, offersProvider, subscriptionOffersFactory,
                com.avast.android.mobilesecurity.app.subscription.SubscriptionScreenHelper_Factory.create(), gdprNotificationProvider);
        migrationManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.migration.MigrationManager_Factory.create());
        contactsHelperProvider = DoubleCheck.provider(ContactsHelperFactory.create(contextProvider));
        // Contacts and call log helpers are memoized, but the call blocking module's views of them
        // are not. Each get() on those goes through the module again, while the helper underneath
        // stays a single instance.
        callBlockingContactsProvider = com.avast.android.mobilesecurity.callblock.CallBlockingModule_ProvideContactsFactory.create(builder.callBlockingModule, contactsHelperProvider);
        callLogHelperProvider = DoubleCheck.provider(CallLogHelperFactory.create(contextProvider));
        callBlockingCallLogProvider = com.avast.android.mobilesecurity.callblock.CallBlockingModule_ProvideCallLogFactory.create(builder.callBlockingModule, callLogHelperProvider);
        // Wake lock wrapper built from context and memoized.
        wakeLockProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.wakelock.WakeLockManager_Factory.create(contextProvider));
        // Observable factories are passed into observable modules whose results are memoized.
        networkScanObservableProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservablesModule_ProvideScanObservableFactory.create(builder.networkSecurityObservablesModule, networkScanObservableFactory));
        wifiSpeedCheckObservableProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckObservablesModule_ProvideObservableFactory.create(builder.wifiSpeedCheckObservablesModule, wifiSpeedCheckObservableFactory));
        // Must be assigned before the module on the next line captures it.
        clipboardCleanerObservableFactory = com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerObservable_Factory.create(eventBusProvider, clipboardCleanerProvider);
        clipboardCleanerObservableProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerObservablesModule_ProvideObservableFactory.create(builder.clipboardCleanerObservablesModule, clipboardCleanerObservableFactory));
        // The raw cast passes wifiSpeedCheckApiProvider without compile-time generic checking; the
        // helper itself is not memoized.
        wifiSpeedCheckHelperProvider = com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckHelper_Factory.create(contextProvider, eventBusProvider, (Provider) wifiSpeedCheckApiProvider, connectivityProvider, wifiInfoProvider);
        helpScreenHelperFactory = com.avast.android.mobilesecurity.app.help.HelpScreenHelper_Factory.create(contextProvider, settingsStore2Provider);
        // Help and settings screen helpers follow the factory-then-flavored-module pattern.
        helpScreenHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.flavored.FlavoredModule_ProvideHelpScreenHelperFactory.create(builder.flavoredModule, helpScreenHelperFactory));
        settingsScreenHelperFactory = com.avast.android.mobilesecurity.app.settings.SettingsScreenHelper_Factory.create(chargingScreenControllerProvider);
        settingsScreenHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.flavored.FlavoredModule_ProvideSettingsScreenHelperFactory.create(builder.flavoredModule, settingsScreenHelperFactory));
        chargingScreenPresenterFactory = SettingsRowsBinderFactory.create(contextProvider, mainRouterProvider, licenseCheckHelperProvider, chargingScreenControllerProvider);
        // The charging screen presenter goes through the flavored module, like the other
        // presenters.
        chargingScreenPresenterProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.flavored.FlavoredModule_ProvideChargingScreenPresenterFactory.create(builder.flavoredModule, chargingScreenPresenterFactory));
        dataUsageDatabaseHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.datausage.db.DataUsageDatabaseHelper_Factory.create(contextProvider));
        // The data usage manager needs the DAO and usage stats, so the database helper, the DAO
        // and the usage stats provider are assigned in that order.
        dataUsageDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.datausage.db.DataUsageDatabaseModule_ProvideDaoFactory.create(builder.dataUsageDatabaseModule, dataUsageDatabaseHelperProvider));
        usageStatsProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.datausage.DataUsageModule_ProvideUsageStatsFactory.create(builder.dataUsageModule, contextProvider));
        dataUsageManagerProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.datausage.DataUsageModule_ProvideDataUsageManagerFactory.create(builder.dataUsageModule, contextProvider, settingsProvider, dataUsageDaoProvider, usageStatsProvider));
        // Data usage notification posts through the shared tracking notification manager.
        dataUsageNotificationProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.datausage.notification.DataUsageNotification_Factory.create(contextProvider, settingsProvider, trackingNotificationManagerProvider));
        // Module instances copied from the builder into fields.
        busModule = builder.busModule;
        callBlockingModule = builder.callBlockingModule;
        burgerModule = builder.burgerModule;
        vpnModule = builder.vpnModule;
        widgetHelperModule = builder.widgetHelperModule;
        // Has no dependencies and is memoized.
        widgetHelperProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.widget.WidgetHelper_Factory.create());
        // Second DAO from the same scannerDatabaseHelperProvider that backs the scanner DAO in
        // initialize3.
        scannerIgnoredDaoProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule_ProvideIgnoredDaoFactory.create(builder.scannerDatabaseModule, scannerDatabaseHelperProvider));
        // Depends on usageStatsProvider, assigned a few lines above.
        batteryUsageProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.battery.BatteryUsageModule_ProvideBatteryUsageFactory.create(builder.batteryUsageModule, contextProvider, usageStatsProvider, settingsProvider));
        // The view model factory is not memoized, so the map below returns whatever its get()
        // produces on each request.
        appDetailViewModelFactory = com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentViewModel_Factory.create(batteryUsageProvider, usageStatsProvider, settingsProvider);
        // Expected size 1 matches the single put. The map is keyed by view model class, so only
        // AppDetailFragmentViewModel has an entry here.
        viewModelProvidersMap = MapProviderFactory.builder(1).put(AppDetailFragmentViewModel.class, appDetailViewModelFactory).build();
        // The memoized ViewModelFactory receives the map built just above.
        viewModelFactoryProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.viewmodel.ViewModelFactory_Factory.create(viewModelProvidersMap));
    }
}
