/*
 * Wires app-wide dependencies into Android services, a background job and fragments using the
 * Dagger members-injection pattern. Each inject method takes an instance that already exists,
 * passes values into it through static injector helpers, and returns that same instance. The outer
 * component holds the providers shared across the app. The inner scanner-engine subcomponent adds
 * engine-specific providers and reaches the outer ones through its enclosing instance. Values
 * wrapped in DoubleCheck.lazy are built on the target's first Lazy.get() and then cached, while
 * direct get() calls are resolved during injection.
 */
package com.avast.android.mobilesecurity;

import android.os.Handler;

import com.obvivik.tablet.billing.AdOptionsManager;
import com.obvivik.tablet.billing.EngineProvider;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VirusDatabaseUpdater;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule;
import com.avast.android.mobilesecurity.abtest.ABTestVariant;
import com.avast.android.mobilesecurity.activitylog.ActivityLogManager;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory;
import com.avast.android.mobilesecurity.app.feedback.FeedbackFragment;
import com.avast.android.mobilesecurity.app.feedback.FeedbackFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector;
import com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragment;
import com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragmentInjector;
import com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragmentInjector;
import com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragmentInjector;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragmentMembersInjector;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.bus.BusModuleFactory;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.feed.FeedFactory;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityIgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngine;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.scanner.ReportService;
import com.avast.android.mobilesecurity.scanner.ReportServiceMembersInjector;
import com.avast.android.mobilesecurity.scanner.ScanManager;
import com.avast.android.mobilesecurity.scanner.ScanTaskFactoryFactory;
import com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerService;
import com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerServiceInjector;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineFactory;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.di.VanillaEngineSubcomponent;
import com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldServiceMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateService;
import com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateServiceMembersInjector;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.mobilesecurity.settings.SettingsModule_ProvideSettingsFactory;
import com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob;
import com.avast.android.mobilesecurity.stats.MobileSecurityStatusJobMembersInjector;
import com.avast.android.mobilesecurity.stats.ScanStatsFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;
import dagger.internal.DoubleCheck;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * Dagger component implementation holding the application-wide providers.
 */
public final class MobileSecurityComponent implements AppComponent {
    /**
     * Supplies the set of A/B test variants. Only the developer settings fragment reads it, and it
     * does so eagerly during injection.
     */
    private Provider<Set<ABTestVariant>> abTestVariantsProvider;
    private Provider<Ffl2Manager> ffl2ManagerProvider;
    private Provider<ActivityLogManager> activityLogManagerProvider;
    private Provider<Client> retrofitClientProvider;
    /**
     * The application is always handed to fragments as a Lazy through the base fragment injector,
     * so it is resolved only when a fragment first reads it.
     */
    private ApplicationProvider applicationProvider;
    private Provider<AdOptionsManager> adOptionsManagerProvider;
    private Provider<PreActivationNotificationFactory> preActivationNotificationFactoryProvider;
    private FeedFactory feedFactory;
    /**
     * The thread pool executor is used only by the smart scanner, and always as a Lazy, so the
     * pool is not requested from its provider when the service is injected.
     */
    private Provider<ThreadPoolExecutor> threadPoolExecutorProvider;
    private Provider<VirusDatabaseUpdater> virusDatabaseUpdaterProvider;
    /**
     * This factory is passed to DoubleCheck.lazy, so it serves as a Provider of the settings
     * store. Each Lazy built from it calls it at most once.
     */
    private SettingsModule_ProvideSettingsFactory settingsStoreFactory;
    /**
     * The bus factory is used the same way: it is wrapped per injection for the smart scanner, and
     * the bus is not requested from the factory until the service first reads it.
     */
    private BusModuleFactory busModuleFactory;
    private Provider<Handler> handlerProvider;

    /**
     * Members injection for the scanner engine subcomponent.
     */
    private final class ScannerEngineComponentImpl implements VanillaEngineSubcomponent {
        /**
         * This Provider yields an EngineProvider for the antivirus engine. Every inject method
         * calls get() during injection, so each target holds the EngineProvider it returned rather
         * than this Provider.
         */
        private Provider<EngineProvider<AntiVirusEngine>> engineProvider;
        /**
         * The result processor is lazy in the two shield services and resolved directly in the
         * untrusted-source scanner. This means only the latter forces it to be built during
         * injection.
         */
        private Provider<VirusScannerResultProcessor> resultProcessorProvider;
        /**
         * Used only by the status job, as its Lazy stats tracker.
         */
        private ScanStatsFactory scanStatsFactory;
        private AntiVirusEngineFactory antiVirusEngineFactory;
        /**
         * The subcomponent's own factory for scan tasks, consumed only by the smart scanner
         * through a Lazy.
         */
        private ScanTaskFactoryFactory scanTaskFactoryFactory;
        private Provider<ScanManager> scanManagerProvider;

        /**
         * Injects the install shield almost entirely with Lazy wrappers, so creating the service
         * does not force the DAOs, settings store, throttle cache, result processor or kill switch
         * to be built. Each DoubleCheck.lazy call makes a fresh wrapper. For example, if the
         * service reads the kill switch twice, the provider runs once and both reads return the
         * same object. A second service instance gets its own wrapper and triggers its own single
         * provider call.
         */
        private AppInstallShieldService injectAppInstallShieldService(AppInstallShieldService service) {
            AppInstallShieldServiceMembersInjector.injectActivityLogManager(service, DoubleCheck.lazy(MobileSecurityComponent.this.activityLogManagerProvider));
            // The engine provider is fetched now rather than lazily, so the subcomponent's engine
            // binding must be usable before this shield is injected.
            AppInstallShieldServiceMembersInjector.injectEngineProvider(service, engineProvider.get());
            AppInstallShieldServiceMembersInjector.injectEngineInitializer(service, DoubleCheck.lazy(MobileSecurityComponent.this.antiVirusEngineInitializerProvider));
            // The scanner helper comes through the outer component's accessor on every injection.
            // The same accessor feeds every target below that needs a scanner helper.
            AppInstallShieldServiceMembersInjector.injectScannerHelper(service, MobileSecurityComponent.this.getScannerHelper());
            AppInstallShieldServiceMembersInjector.injectIgnoredResultDao(service, DoubleCheck.lazy(MobileSecurityComponent.this.ignoredResultDaoProvider));
            AppInstallShieldServiceMembersInjector.injectThrottleCache(service, DoubleCheck.lazy(MobileSecurityComponent.this.throttleCacheProvider));
            AppInstallShieldServiceMembersInjector.injectSettingsStore(service, DoubleCheck.lazy(MobileSecurityComponent.this.settingsStoreFactory));
            AppInstallShieldServiceMembersInjector.injectVirusScannerResultDao(service, DoubleCheck.lazy(MobileSecurityComponent.this.virusScannerResultDaoProvider));
            // The result processor comes from the subcomponent's own provider, not the outer
            // component. That ties the shield to this engine subcomponent's processor.
            AppInstallShieldServiceMembersInjector.injectResultProcessor(service, DoubleCheck.lazy(resultProcessorProvider));
            AppInstallShieldServiceMembersInjector.injectKillSwitch(service, DoubleCheck.lazy(MobileSecurityComponent.this.killSwitchProvider));
            return service;
        }

        /**
         * This is the fragment pattern: context, tracker and a Lazy application go in through the
         * base fragment injector before the feedback-specific fields. Every fragment method below
         * starts with the same three calls in the same order.
         */
        private FeedbackFragment injectFeedbackFragment(FeedbackFragment fragment) {
            BaseFragmentMembersInjector.injectContext(fragment, MobileSecurityComponent.this.getContext());
            BaseFragmentMembersInjector.injectTracker(fragment, MobileSecurityComponent.this.trackerProvider.get());
            BaseFragmentMembersInjector.injectApplication(fragment, DoubleCheck.lazy(MobileSecurityComponent.this.applicationProvider));
            // The engine provider, license status and settings are all resolved during injection,
            // so the feedback fragment holds them from the moment this returns.
            FeedbackFragment_MembersInjector.injectEngineProvider(fragment, engineProvider.get());
            FeedbackFragment_MembersInjector.injectLicenseStatus(fragment, MobileSecurityComponent.this.licenseStatusProvider.get());
            FeedbackFragment_MembersInjector.injectSettings(fragment, MobileSecurityComponent.this.getSettings());
            return fragment;
        }

        /**
         * The file shield mirrors the install shield. The file shield controller, kill switch,
         * settings store, result processor and engine initializer are deferred behind Lazy
         * wrappers. The activity logger and scanner helper are resolved at once.
         */
        private FileShieldService injectFileShieldService(FileShieldService service) {
            FileShieldServiceMembersInjector.injectActivityLogger(service, MobileSecurityComponent.this.getActivityLogger());
            FileShieldServiceMembersInjector.injectEngineInitializer(service, DoubleCheck.lazy(MobileSecurityComponent.this.antiVirusEngineInitializerProvider));
            FileShieldServiceMembersInjector.injectScannerHelper(service, MobileSecurityComponent.this.getScannerHelper());
            FileShieldServiceMembersInjector.injectFileShieldController(service, DoubleCheck.lazy(MobileSecurityComponent.this.fileShieldControllerProvider));
            FileShieldServiceMembersInjector.injectKillSwitch(service, DoubleCheck.lazy(MobileSecurityComponent.this.killSwitchProvider));
            FileShieldServiceMembersInjector.injectSettingsStore(service, DoubleCheck.lazy(MobileSecurityComponent.this.settingsStoreFactory));
            FileShieldServiceMembersInjector.injectResultProcessor(service, DoubleCheck.lazy(resultProcessorProvider));
            return service;
        }

        /**
         * Only the stats tracker is injected, as a Lazy over scanStatsFactory. Scan statistics are
         * therefore built the first time the job reads them, not when the job is created.
         */
        private MobileSecurityStatusJob injectMobileSecurityStatusJob(MobileSecurityStatusJob job) {
            MobileSecurityStatusJobMembersInjector.injectStatsTracker(job, DoubleCheck.lazy(scanStatsFactory));
            return job;
        }

        /**
         * The smart scanner is a plain service, so its kill switch goes through
         * BaseServiceInjector rather than the intent-service injector. Every other dependency is
         * wrapped in a Lazy. Injection stays cheap, and work such as building the bus, executor,
         * feed and DAOs is deferred until a scan needs it.
         */
        private SmartScannerService injectSmartScannerService(SmartScannerService service) {
            BaseServiceInjector.injectKillSwitch(service, MobileSecurityComponent.this.killSwitchProvider.get());
            SmartScannerMembersInjector.injectActivityLogManager(service, DoubleCheck.lazy(MobileSecurityComponent.this.activityLogManagerProvider));
            SmartScannerMembersInjector.injectViewActionListener(service, DoubleCheck.lazy(MobileSecurityComponent.this.viewActionListenerProvider));
            SmartScannerMembersInjector.injectSettingsStore(service, DoubleCheck.lazy(MobileSecurityComponent.this.settingsStoreFactory));
            SmartScannerMembersInjector.injectBurgerEventSink(service, DoubleCheck.lazy(MobileSecurityComponent.this.burgerEventSinkProvider));
            SmartScannerMembersInjector.injectBus(service, DoubleCheck.lazy(MobileSecurityComponent.this.busModuleFactory));
            SmartScannerMembersInjector.injectCampaignEventListener(service, DoubleCheck.lazy(MobileSecurityComponent.this.campaignEventListenerProvider));
            SmartScannerMembersInjector.injectFeed(service, DoubleCheck.lazy(MobileSecurityComponent.this.feedFactory));
            SmartScannerMembersInjector.injectIgnoredResultDao(service, DoubleCheck.lazy(MobileSecurityComponent.this.ignoredResultDaoProvider));
            // scanTaskFactoryFactory is the subcomponent's own field, unlike the outer-component
            // providers around it. Scan tasks are therefore produced by this engine subcomponent.
            SmartScannerMembersInjector.injectScanTaskFactory(service, DoubleCheck.lazy(scanTaskFactoryFactory));
            SmartScannerMembersInjector.injectNotificationCenter(service, DoubleCheck.lazy(MobileSecurityComponent.this.notificationCenterProvider));
            // No executor is obtained unless the service calls get on this Lazy. The provider is
            // then asked once for this service instance, and the result is reused on later reads.
            SmartScannerMembersInjector.injectExecutor(service, DoubleCheck.lazy(MobileSecurityComponent.this.threadPoolExecutorProvider));
            SmartScannerMembersInjector.injectTracker(service, DoubleCheck.lazy(MobileSecurityComponent.this.trackerProvider));
            SmartScannerMembersInjector.injectVirusScannerResultDao(service, DoubleCheck.lazy(MobileSecurityComponent.this.virusScannerResultDaoProvider));
            SmartScannerMembersInjector.injectVulnerabilityScannerResultDao(service, DoubleCheck.lazy(MobileSecurityComponent.this.vulnerabilityScannerResultDaoProvider));
            return service;
        }

        /**
         * The developer settings fragment receives the widest set of direct values, including
         * Burger, the Ffl2Manager, the settings ad options manager and the A/B test variant set.
         * All of them are resolved when the fragment is injected.
         */
        private SettingsDeveloperFragment injectSettingsDeveloperFragment(SettingsDeveloperFragment fragment) {
            BaseFragmentMembersInjector.injectContext(fragment, MobileSecurityComponent.this.getContext());
            BaseFragmentMembersInjector.injectTracker(fragment, MobileSecurityComponent.this.trackerProvider.get());
            BaseFragmentMembersInjector.injectApplication(fragment, DoubleCheck.lazy(MobileSecurityComponent.this.applicationProvider));
            SettingsDeveloperFragmentMembersInjector.injectActivityRouter(fragment, MobileSecurityComponent.this.activityRouterProvider.get());
            SettingsDeveloperFragmentMembersInjector.injectEngineProvider(fragment, engineProvider.get());
            SettingsDeveloperFragmentMembersInjector.injectSettings(fragment, MobileSecurityComponent.this.getSettings());
            SettingsDeveloperFragmentMembersInjector.injectBurger(fragment, MobileSecurityComponent.this.burgerProvider.get());
            SettingsDeveloperFragmentMembersInjector.injectScannerHelper(fragment, MobileSecurityComponent.this.getScannerHelper());
            SettingsDeveloperFragmentMembersInjector.injectFfl2Manager(fragment, MobileSecurityComponent.this.ffl2ManagerProvider.get());
            SettingsDeveloperFragmentMembersInjector.injectSettingsAdOptionsManager(fragment, MobileSecurityComponent.this.getSettingsAdOptionsManager());
            SettingsDeveloperFragmentMembersInjector.injectAbTestVariants(fragment, MobileSecurityComponent.this.abTestVariantsProvider.get());
            return fragment;
        }

        /**
         * The update settings fragment gets the engine provider, scanner helper, settings and
         * virus database updater, all resolved directly after the three base fragment calls.
         */
        private SettingsUpdateFragment injectSettingsUpdateFragment(SettingsUpdateFragment fragment) {
            BaseFragmentMembersInjector.injectContext(fragment, MobileSecurityComponent.this.getContext());
            BaseFragmentMembersInjector.injectTracker(fragment, MobileSecurityComponent.this.trackerProvider.get());
            BaseFragmentMembersInjector.injectApplication(fragment, DoubleCheck.lazy(MobileSecurityComponent.this.applicationProvider));
            SettingsUpdateFragmentMembersInjector.injectEngineProvider(fragment, engineProvider.get());
            SettingsUpdateFragmentMembersInjector.injectScannerHelper(fragment, MobileSecurityComponent.this.getScannerHelper());
            SettingsUpdateFragmentMembersInjector.injectSettings(fragment, MobileSecurityComponent.this.getSettings());
            SettingsUpdateFragmentMembersInjector.injectVirusDatabaseUpdater(fragment, MobileSecurityComponent.this.virusDatabaseUpdaterProvider.get());
            return fragment;
        }

        /**
         * The only intent service here that receives the result processor and engine initializer
         * directly; the shields take both lazily. Injecting it therefore builds both at once,
         * alongside the base kill switch, scanner helper, settings and tracker.
         */
        private UntrustedSourceInstallScannerService injectUntrustedSourceInstallScannerService(UntrustedSourceInstallScannerService service) {
            BaseIntentServiceInjector.injectKillSwitch(service, MobileSecurityComponent.this.killSwitchProvider.get());
            UntrustedSourceInstallScannerServiceInjector.injectScannerHelper(service, MobileSecurityComponent.this.getScannerHelper());
            UntrustedSourceInstallScannerServiceInjector.injectSettings(service, MobileSecurityComponent.this.getSettings());
            UntrustedSourceInstallScannerServiceInjector.injectTracker(service, MobileSecurityComponent.this.trackerProvider.get());
            // The result processor comes from the subcomponent's provider, the same source the
            // shields wrap in a Lazy. Here it is resolved immediately.
            UntrustedSourceInstallScannerServiceInjector.injectResultProcessor(service, resultProcessorProvider.get());
            UntrustedSourceInstallScannerServiceInjector.injectEngineInitializer(service, MobileSecurityComponent.this.antiVirusEngineInitializerProvider.get());
            return service;
        }
    }
}
