/*
 * Wires the application's object graph together by holding one provider per shared service and
 * handing those services to services, jobs and dialog activities through per-type injector
 * helpers. The outer component keeps the app-wide providers. The inner engine subcomponent adds
 * its own engine-scoped providers and reads the outer ones through the enclosing instance, so the
 * outer fields must be set before any subcomponent injection runs. Builder collects module
 * instances, insists on the app module, fills every other module with a fresh default instance,
 * and then passes itself to the component's constructor. Dependencies wrapped in DoubleCheck.lazy
 * are resolved on first use instead of at injection time.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EngineProvider;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.RemoteConfig;
import com.obvivik.tablet.billing.RemoteConfigListener;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VpnTracker;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule;
import com.avast.android.dagger.android.modules.ConnectivityAndroidServicesModule;
import com.avast.android.dagger.android.modules.SecurityAndroidServicesModule;
import com.avast.android.mobilesecurity.abtest.ABTestModule;
import com.avast.android.mobilesecurity.abtest.ABTestProvider;
import com.avast.android.mobilesecurity.abtest.ABTestVariant;
import com.avast.android.mobilesecurity.activitylog.ActivityLogManager;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseHelper;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseModule;
import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;
import com.avast.android.mobilesecurity.adc.AdcModule;
import com.avast.android.mobilesecurity.androidjob.AndroidJobModule;
import com.avast.android.mobilesecurity.antitheft.AntiTheftDaggerModule;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory;
import com.avast.android.mobilesecurity.app.main.DrawerModule;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.main.routing.RoutingModule;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityModule;
import com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity;
import com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivityInjector;
import com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivityInjector;
import com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivityInjector;
import com.avast.android.mobilesecurity.applocking.AppLockingModule;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintModule;
import com.avast.android.mobilesecurity.base.BaseActivityInjector;
import com.avast.android.mobilesecurity.battery.BatteryUsageModule;
import com.avast.android.mobilesecurity.billing.BillingModule;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.burger.BurgerManager;
import com.avast.android.mobilesecurity.burger.BurgerModule;
import com.avast.android.mobilesecurity.burger.BurgerSettings;
import com.avast.android.mobilesecurity.bus.BusModule;
import com.avast.android.mobilesecurity.bus.BusModuleFactory;
import com.avast.android.mobilesecurity.callblock.CallBlockingModule;
import com.avast.android.mobilesecurity.callblock.database.CallBlockingDatabaseModule;
import com.avast.android.mobilesecurity.campaign.AmsCampaignsModule;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenModule;
import com.avast.android.mobilesecurity.cleanup.rx.CleanupObservablesModule;
import com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerObservablesModule;
import com.avast.android.mobilesecurity.datausage.DataUsageModule;
import com.avast.android.mobilesecurity.datausage.db.DataUsageDatabaseModule;
import com.avast.android.mobilesecurity.eula.EulaModule;
import com.avast.android.mobilesecurity.feed.FeedModule;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdModule;
import com.avast.android.mobilesecurity.ffl2.Ffl2Module;
import com.avast.android.mobilesecurity.ffl2.Ffl2Settings;
import com.avast.android.mobilesecurity.firewall.FirewallModule;
import com.avast.android.mobilesecurity.flavored.FlavoredModule;
import com.avast.android.mobilesecurity.gdpr.GdprModule;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.network.NetworkModule;
import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseModule;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservablesModule;
import com.avast.android.mobilesecurity.notification.NotificationCenterHolder;
import com.avast.android.mobilesecurity.notification.NotificationCenterModule;
import com.avast.android.mobilesecurity.powersave.BatterySaverModule;
import com.avast.android.mobilesecurity.prevcar.PrevCarModule;
import com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob;
import com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJobInjector;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.EngineConfig;
import com.avast.android.mobilesecurity.scanner.engine.di.VanillaEngineSubcomponent;
import com.avast.android.mobilesecurity.scanner.engine.results.InMemoryIgnoredPackagesModule;
import com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.shields.ShieldsSettings;
import com.avast.android.mobilesecurity.scanner.engine.shields.UrlInfoCache;
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateService;
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateServiceInjector;
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdatedSubscriber;
import com.avast.android.mobilesecurity.scanner.rx.ScannerObservablesModule;
import com.avast.android.mobilesecurity.settings.SettingsModule;
import com.avast.android.mobilesecurity.settings.migration.CommonMigrationModule;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Module;
import com.avast.android.mobilesecurity.stetho.StethoModule;
import com.avast.android.mobilesecurity.subscription.LicenseCheckHelperModule;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerModule;
import com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerObservablesModule;
import com.avast.android.mobilesecurity.tracking.TrackingModule;
import com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDatabaseModule;
import com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDbHelper;
import com.avast.android.mobilesecurity.vpn.SecureLineBurgerTracker;
import com.avast.android.mobilesecurity.vpn.VpnFeatureFlag;
import com.avast.android.mobilesecurity.vpn.VpnManagerFactory;
import com.avast.android.mobilesecurity.vpn.VpnModule;
import com.avast.android.mobilesecurity.widget.WidgetHelperModule;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckObservablesModule;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckObservablesModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component behind the AppComponent interface. Its provider fields are read both by the
 * component and by the inner subcomponent, which reaches them through
 * MobileSecurityComponent.this. Because the subcomponent is a non-static inner class, it can never
 * outlive or be shared between component instances.
 */
public final class MobileSecurityComponent implements AppComponent {
    private Provider<com.avast.android.notification.c> notificationSettingsProvider;
    private Provider<com.avast.android.notification.internal.push.d> pushManagerProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<ABTestProvider> abTestProviderProvider;
    private Provider<Set<ABTestVariant>> setOfABTestVariantProvider;
    private Provider<RemoteConfigListener> remoteConfigListenerProvider;
    private Provider<BurgerManager> burgerManagerProvider;
    private Provider<BurgerSettings> burgerSettingsProvider;
    private Provider<Ffl2Settings> ffl2SettingsProvider;
    private Provider<Ffl2Manager> ffl2ManagerProvider;
    /**
     * Read only lazily in the shown code: VpsOutdatedCheckJob receives it wrapped in
     * DoubleCheck.lazy, so get() runs only when the job first needs it.
     */
    private Provider<com.avast.android.notification.j> notificationManagerProvider;
    private Provider<VpnFeatureFlag> vpnFeatureFlagProvider;
    private Provider<SecureLineBurgerTracker> secureLineBurgerTrackerProvider;
    private VpnManagerFactory vpnManagerFactory;
    private Provider<VpnTracker> vpnTrackerProvider;
    private Provider<ActivityLogDatabaseHelper> activityLogDatabaseHelperProvider;
    private Provider<ActivityLogEntryDao> activityLogEntryDaoProvider;
    private ActivityLogManager activityLogManager;
    private Provider<ShieldsSettings> shieldsSettingsProvider;
    private Provider<UrlHistoryDbHelper> urlHistoryDbHelperProvider;
    /**
     * Handed to VpsOutdatedCheckJob only as a lazy wrapper, so the DAO is not created just because
     * a job was injected.
     */
    private Provider<VulnerabilityScannerResultDao> vulnerabilityScannerResultDaoProvider;
    private Provider<AppSettings> appSettingsProvider;
    /**
     * Read eagerly by all three dialog activity injections, so each injected activity calls get()
     * once during injection.
     */
    private Provider<CampaignEventListener> campaignEventListenerProvider;
    private Provider<PreActivationNotificationFactory> preActivationNotificationFactoryProvider;
    private Provider<VirusScannerResultProcessor> virusScannerResultProcessorProvider;
    /**
     * Called eagerly when a VirusDatabaseUpdateService is injected. Any cost of building this
     * dependency is paid at injection time, not when the service first uses it.
     */
    private Provider<com.evernote.android.job.i> jobManagerProvider;
    /**
     * Kept as a factory, not a Provider field, but it is passed straight to DoubleCheck.lazy,
     * which treats it as a provider of the bus for VpsOutdatedCheckJob.
     */
    private BusModuleFactory busModuleFactory;
    private Provider<VirusDatabaseUpdatedSubscriber> virusDatabaseUpdatedSubscriberProvider;
    private Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider;
    private Provider<Burger> burgerProvider;

    /**
     * Engine-scoped graph. It owns the engine provider, throttle cache, engine config and
     * vulnerability result processor, and borrows every other dependency from the enclosing
     * component. Its inject methods each fill one target type field by field and return the same
     * object, so a caller can inject and use the result in one expression.
     */
    private final class VanillaEngineSubcomponentImpl implements VanillaEngineSubcomponent {
        /**
         * The single source of the antivirus engine inside this subcomponent. The update service,
         * the outdated-check job and the typo dialog all draw the engine from here, never from the
         * outer component.
         */
        private Provider<EngineProvider<AntiVirusEngine>> antiVirusEngineProvider;
        private Provider<ThrottleCache> throttleCacheProvider;
        private EngineConfig engineConfig;
        /**
         * Used lazily by VpsOutdatedCheckJob, so the processor is built only if the job reaches
         * code that reads it.
         */
        private Provider<VulnerabilityScannerResultProcessor> vulnerabilityScannerResultProcessorProvider;

        /**
         * Fills the update service in a fixed sequence of injector calls, all of them eager. By
         * the time this returns, the engine, the engine initializer, the job manager and the
         * Burger instance have each been fetched through get(). A failure in any of those
         * providers aborts injection and leaves the later fields unset.
         */
        private VirusDatabaseUpdateService injectVirusDatabaseUpdateService(VirusDatabaseUpdateService service) {
            // activityLogHelper() is a method on the enclosing component, not a stored provider,
            // so a helper is obtained from it on every injection.
            VirusDatabaseUpdateServiceInjector.injectActivityLogHelper(service, MobileSecurityComponent.this.activityLogHelper());
            // The engine comes from the subcomponent's own provider, which keeps the service on
            // the same engine binding as the other engine-scoped targets.
            VirusDatabaseUpdateServiceInjector.injectEngine(service, antiVirusEngineProvider.get());
            VirusDatabaseUpdateServiceInjector.injectEngineInitializer(service,
                    MobileSecurityComponent.this.antiVirusEngineInitializerProvider.get());
            // Like activityLogHelper(), scannerHelper() and engineSettings() are outer component
            // methods invoked once per injection.
            VirusDatabaseUpdateServiceInjector.injectScannerHelper(service, MobileSecurityComponent.this.scannerHelper());
            VirusDatabaseUpdateServiceInjector.injectJobManager(service,
                    MobileSecurityComponent.this.jobManagerProvider.get());
            VirusDatabaseUpdateServiceInjector.injectEngineSettings(service, MobileSecurityComponent.this.engineSettings());
            // The Burger instance is fetched eagerly here, whereas the activities below receive
            // only an event sink from burgerEventSinkProvider.
            VirusDatabaseUpdateServiceInjector.injectBurger(service, MobileSecurityComponent.this.burgerProvider.get());
            return service;
        }

        /**
         * Only the engine is resolved eagerly; the bus, notification manager, DAO and processor
         * are all deferred. Injecting a job therefore forces only the engine's creation. For
         * example, a job run that touches just the engine and the bus calls get() on those two
         * providers and never on the other three.
         */
        private VpsOutdatedCheckJob injectVpsOutdatedCheckJob(VpsOutdatedCheckJob job) {
            VpsOutdatedCheckJobInjector.injectEngine(job, antiVirusEngineProvider.get());
            // The bus factory itself serves as the provider, so the bus is requested from it the
            // first time the job reads this Lazy.
            VpsOutdatedCheckJobInjector.injectBus(job, DoubleCheck.lazy(MobileSecurityComponent.this.busModuleFactory));
            VpsOutdatedCheckJobInjector.injectNotificationManager(job, DoubleCheck.lazy(MobileSecurityComponent.this.notificationManagerProvider));
            VpsOutdatedCheckJobInjector.injectVulnerabilityScannerResultDao(job, DoubleCheck.lazy(MobileSecurityComponent.this.vulnerabilityScannerResultDaoProvider));
            // The processor comes from the subcomponent's own provider field, the only lazy
            // dependency here that is not taken from the enclosing component.
            VpsOutdatedCheckJobInjector.injectVulnerabilityScannerResultProcessor(job, DoubleCheck.lazy(vulnerabilityScannerResultProcessorProvider));
            return job;
        }

    }

    /**
     * Collects one instance per module before the component is created. The private constructor
     * keeps construction inside MobileSecurityComponent. Module fields persist after build(), so
     * the builder's state carries over between calls.
     */
    public static final class Builder {
        private TaskKillerObservablesModule taskKillerObservablesModule;
        private CleanupObservablesModule cleanupObservablesModule;
        private NetworkSecurityObservablesModule networkSecurityObservablesModule;
        private ScannerObservablesModule scannerObservablesModule;
        private ChargingScreenModule chargingScreenModule;
        private RoutingModule routingModule;
        private CallBlockingModule callBlockingModule;
        private InterstitialAdModule interstitialAdModule;
        private BatterySaverModule batterySaverModule;
        private AmsCampaignsModule amsCampaignsModule;
        private AntiTheftDaggerModule antiTheftDaggerModule;
        private FirewallModule firewallModule;
        private InMemoryIgnoredPackagesModule inMemoryIgnoredPackagesModule;
        private AdcModule adcModule;
        private CommonMigrationModule commonMigrationModule;
        private ConnectivityAndroidServicesModule connectivityAndroidServicesModule;
        private GdprModule gdprModule;
        private CallBlockingDatabaseModule callBlockingDatabaseModule;
        private AndroidJobModule androidJobModule;
        private PrevCarModule prevCarModule;
        private FingerprintModule fingerprintModule;
        private CommonAndroidServicesModule commonAndroidServicesModule;
        private WifiSpeedCheckObservablesModule wifiSpeedCheckObservablesModule;
        private ClipboardCleanerObservablesModule clipboardCleanerObservablesModule;
        private WidgetHelperModule widgetHelperModule;
        /**
         * The only module without a default. Here it can be set only through appModule(AppModule),
         * and build() refuses to proceed while it is null.
         */
        private AppModule appModule;
        private DataUsageDatabaseModule dataUsageDatabaseModule;
        private DataUsageModule dataUsageModule;
        private BatteryUsageModule batteryUsageModule;
        private SettingsModule settingsModule;
        private BusModule busModule;
        private EulaModule eulaModule;
        private TrackingModule trackingModule;
        private StethoModule stethoModule;
        private NetworkModule networkModule;
        private NotificationCenterModule notificationCenterModule;
        private ABTestModule abTestModule;
        private Shepherd2Module shepherd2Module;
        private BurgerModule burgerModule;
        private Ffl2Module ffl2Module;
        private VpnModule vpnModule;
        private ActivityLogDatabaseModule activityLogDatabaseModule;
        private UrlHistoryDatabaseModule urlHistoryDatabaseModule;
        private BillingModule billingModule;
        private LicenseCheckHelperModule licenseCheckHelperModule;
        private FlavoredModule flavoredModule;
        private AppLockingModule appLockingModule;
        private SecurityAndroidServicesModule securityAndroidServicesModule;
        private FeedModule feedModule;
        private ScannerDatabaseModule scannerDatabaseModule;
        private NetworkSecurityDatabaseModule networkSecurityDatabaseModule;
        private NetworkSecurityModule networkSecurityModule;
        private TaskKillerModule taskKillerModule;
        private WifiCheckObservablesModule wifiCheckObservablesModule;

        /**
         * Private, so Builder instances can only be created inside MobileSecurityComponent.
         */
        private Builder() {}

        /** Builds the component; only the app module is required, the others default to new instances. */
        public AppComponent build() {
            // Checked before any default is created, so a failed build leaves the other fields
            // untouched. AppModule is referenced without an import, so its canonical name carries
            // this package. The message therefore reads
            // "com.avast.android.mobilesecurity.AppModule must be set".
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Each remaining module is created with a no-argument constructor only when still
            // null. The defaults do not depend on one another, so their order does not matter.
            // Because these assignments write back into the builder's fields, a second build()
            // call reuses the module instances from the first and yields a new component over the
            // same modules.
            if (settingsModule == null) {
                settingsModule = new SettingsModule();
            }
            if (busModule == null) {
                busModule = new BusModule();
            }
            if (eulaModule == null) {
                eulaModule = new EulaModule();
            }
            if (trackingModule == null) {
                trackingModule = new TrackingModule();
            }
            if (stethoModule == null) {
                stethoModule = new StethoModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (notificationCenterModule == null) {
                notificationCenterModule = new NotificationCenterModule();
            }
            if (abTestModule == null) {
                abTestModule = new ABTestModule();
            }
            if (shepherd2Module == null) {
                shepherd2Module = new Shepherd2Module();
            }
            if (burgerModule == null) {
                burgerModule = new BurgerModule();
            }
            if (ffl2Module == null) {
                ffl2Module = new Ffl2Module();
            }
            if (vpnModule == null) {
                vpnModule = new VpnModule();
            }
            if (activityLogDatabaseModule == null) {
                activityLogDatabaseModule = new ActivityLogDatabaseModule();
            }
            if (urlHistoryDatabaseModule == null) {
                urlHistoryDatabaseModule = new UrlHistoryDatabaseModule();
            }
            if (billingModule == null) {
                billingModule = new BillingModule();
            }
            if (licenseCheckHelperModule == null) {
                licenseCheckHelperModule = new LicenseCheckHelperModule();
            }
            if (flavoredModule == null) {
                flavoredModule = new FlavoredModule();
            }
            if (appLockingModule == null) {
                appLockingModule = new AppLockingModule();
            }
            if (securityAndroidServicesModule == null) {
                securityAndroidServicesModule = new SecurityAndroidServicesModule();
            }
            if (feedModule == null) {
                feedModule = new FeedModule();
            }
            if (scannerDatabaseModule == null) {
                scannerDatabaseModule = new ScannerDatabaseModule();
            }
            if (networkSecurityDatabaseModule == null) {
                networkSecurityDatabaseModule = new NetworkSecurityDatabaseModule();
            }
            if (networkSecurityModule == null) {
                networkSecurityModule = new NetworkSecurityModule();
            }
            if (taskKillerModule == null) {
                taskKillerModule = new TaskKillerModule();
            }
            // Observable modules follow the service modules. None of the defaults takes the app
            // module or any other module as input.
            if (wifiCheckObservablesModule == null) {
                wifiCheckObservablesModule = new WifiCheckObservablesModule();
            }
            if (taskKillerObservablesModule == null) {
                taskKillerObservablesModule = new TaskKillerObservablesModule();
            }
            if (cleanupObservablesModule == null) {
                cleanupObservablesModule = new CleanupObservablesModule();
            }
            if (networkSecurityObservablesModule == null) {
                networkSecurityObservablesModule = new NetworkSecurityObservablesModule();
            }
            if (scannerObservablesModule == null) {
                scannerObservablesModule = new ScannerObservablesModule();
            }
            if (chargingScreenModule == null) {
                chargingScreenModule = new ChargingScreenModule();
            }
            if (routingModule == null) {
                routingModule = new RoutingModule();
            }
            if (callBlockingModule == null) {
                callBlockingModule = new CallBlockingModule();
            }
            if (interstitialAdModule == null) {
                interstitialAdModule = new InterstitialAdModule();
            }
            if (batterySaverModule == null) {
                batterySaverModule = new BatterySaverModule();
            }
            if (amsCampaignsModule == null) {
                amsCampaignsModule = new AmsCampaignsModule();
            }
            if (antiTheftDaggerModule == null) {
                antiTheftDaggerModule = new AntiTheftDaggerModule();
            }
            if (firewallModule == null) {
                firewallModule = new FirewallModule();
            }
            if (inMemoryIgnoredPackagesModule == null) {
                inMemoryIgnoredPackagesModule = new InMemoryIgnoredPackagesModule();
            }
            if (adcModule == null) {
                adcModule = new AdcModule();
            }
            if (commonMigrationModule == null) {
                commonMigrationModule = new CommonMigrationModule();
            }
            if (connectivityAndroidServicesModule == null) {
                connectivityAndroidServicesModule = new ConnectivityAndroidServicesModule();
            }
            if (gdprModule == null) {
                gdprModule = new GdprModule();
            }
            if (callBlockingDatabaseModule == null) {
                callBlockingDatabaseModule = new CallBlockingDatabaseModule();
            }
            if (androidJobModule == null) {
                androidJobModule = new AndroidJobModule();
            }
            if (prevCarModule == null) {
                prevCarModule = new PrevCarModule();
            }
            if (fingerprintModule == null) {
                fingerprintModule = new FingerprintModule();
            }
            // The builder's own copy of this module. The component also keeps a separate
            // commonAndroidServicesModule field of the same type.
            if (commonAndroidServicesModule == null) {
                commonAndroidServicesModule = new CommonAndroidServicesModule();
            }
            if (wifiSpeedCheckObservablesModule == null) {
                wifiSpeedCheckObservablesModule = new WifiSpeedCheckObservablesModule();
            }
            if (clipboardCleanerObservablesModule == null) {
                clipboardCleanerObservablesModule = new ClipboardCleanerObservablesModule();
            }
            if (widgetHelperModule == null) {
                widgetHelperModule = new WidgetHelperModule();
            }
            if (dataUsageDatabaseModule == null) {
                dataUsageDatabaseModule = new DataUsageDatabaseModule();
            }
            if (dataUsageModule == null) {
                dataUsageModule = new DataUsageModule();
            }
            if (batteryUsageModule == null) {
                batteryUsageModule = new BatteryUsageModule();
            }
            // Every module field is non-null at this point: appModule by the check above, and all
            // the others by the defaults. The builder itself is passed to the component's
            // constructor.
            return new MobileSecurityComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument. An explicit
         * null therefore fails here, while build()'s IllegalStateException covers only a module
         * that was never set. A later call replaces an earlier one, and returning this allows
         * chaining into build().
         */
        public Builder appModule(AppModule module) {
            appModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
