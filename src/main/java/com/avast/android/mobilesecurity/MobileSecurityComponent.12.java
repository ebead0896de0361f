/*
 * Holds the application's shared dependency providers and uses them to fill fields of services,
 * receivers, fragments and jobs through static injector helpers, each of which writes one
 * dependency onto the target object. Two inner subcomponents, one for the network security engine
 * and one for the antivirus scanner engine, reuse the outer providers and add their own providers
 * wrapped in Dagger's DoubleCheck, so each object is created once per subcomponent instance. Each
 * subcomponent builds its providers in configure(), called from its constructor, in dependency
 * order, before any getter or inject method can run.
 */
package com.avast.android.mobilesecurity;
import android.os.Handler;
import com.obvivik.tablet.billing.EngineProvider;
import com.obvivik.tablet.billing.EventRecorder;
import com.obvivik.tablet.billing.InstalledPackagesFactory;
import com.obvivik.tablet.billing.NetworkEngineFactory;
import com.obvivik.tablet.billing.NetworkSecurityEngine;
import com.obvivik.tablet.billing.PackageLister;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerReceiver;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsHelper;
import com.avast.android.mobilesecurity.app.antitheft.dialog.CloudUploadSettingsDialog;
import com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchInjector;
import com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchService;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory;
import com.avast.android.mobilesecurity.app.feedback.FeedbackFragment;
import com.avast.android.mobilesecurity.app.main.DrawerModule;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver;
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao;
import com.avast.android.mobilesecurity.app.privacy.AppDetailFragment;
import com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragment;
import com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.privacy.PrivacyLoaderFactory;
import com.avast.android.mobilesecurity.app.privacy.PrivacyReportLoaderFactory;
import com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragment;
import com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.ScanHelper;
import com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragment;
import com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.bus.BusModule;
import com.avast.android.mobilesecurity.bus.BusModuleFactory;
import com.avast.android.mobilesecurity.callblock.CallBlockingModule;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver;
import com.avast.android.mobilesecurity.datausage.db.dao.DataUsageDao;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelInjector;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelNotificationService;
import com.avast.android.mobilesecurity.eula.EulaAcceptanceManager;
import com.avast.android.mobilesecurity.eula.EulaControllerFactory;
import com.avast.android.mobilesecurity.eula.EulaModule;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityConfig;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityModuleFactory;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityScanTaskFactory;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityIgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkEngineProvidesFactory;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineSubcomponent;
import com.avast.android.mobilesecurity.networksecurity.engine.di.VanillaNetworkSecurityModule;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkResultProcessor;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkResultsProvidesFactory;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkSecurityResultsFactory;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkSecurityResultsModule;
import com.avast.android.mobilesecurity.powersave.BatterySaverModule;
import com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver;
import com.avast.android.mobilesecurity.receiver.ScreenUnlockedReceiver;
import com.avast.android.mobilesecurity.scanner.AddonAppInstallJob;
import com.avast.android.mobilesecurity.scanner.AddonAppInstallJob_MembersInjector;
import com.avast.android.mobilesecurity.scanner.AddonScannerService;
import com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector;
import com.avast.android.mobilesecurity.scanner.ReportService;
import com.avast.android.mobilesecurity.scanner.ScanTaskFactory;
import com.avast.android.mobilesecurity.scanner.ScannerHelper;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerService;
import com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob;
import com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver;
import com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserverFactory;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.ScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineApi;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineFactory;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.EngineHelper;
import com.avast.android.mobilesecurity.scanner.engine.ScannerEngine;
import com.avast.android.mobilesecurity.scanner.engine.di.PackageListerProvidesFactory;
import com.avast.android.mobilesecurity.scanner.engine.di.ScanEngineProvidesFactory;
import com.avast.android.mobilesecurity.scanner.engine.di.ScannerProvidesFactory;
import com.avast.android.mobilesecurity.scanner.engine.di.VanillaAntiVirusEngineModule;
import com.avast.android.mobilesecurity.scanner.engine.di.VanillaEngineSubcomponent;
import com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessorFactory;
import com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessorProvidesFactory;
import com.avast.android.mobilesecurity.scanner.engine.results.ScanErrorReporter;
import com.avast.android.mobilesecurity.scanner.engine.results.ScanErrorReporterFactory;
import com.avast.android.mobilesecurity.scanner.engine.results.ScannerResultsModule;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusResultProcessorFactory;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusResultsProvidesFactory;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityResultProcessorFactory;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityResultsProvidesFactory;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldServiceMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.PackageShieldProvider;
import com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriberFactory;
import com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateService;
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateScheduler;
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateService;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.mobilesecurity.settings.SettingsModule_ProvideSettingsFactory;
import com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob;
import com.avast.android.mobilesecurity.stats.ScanStatsFactory;
import com.avast.android.mobilesecurity.stetho.StethoModule;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;
import com.avast.android.mobilesecurity.viewmodel.ViewModelFactory;
import com.avast.android.mobilesecurity.vpn.VpnModule;
import com.avast.android.mobilesecurity.widget.WidgetHelperModule;
import com.avast.android.notification.NotificationCenter;
import dagger.internal.DoubleCheck;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

// Application injector: wires the data usage services and receivers and builds the scanner engine
// and network security subcomponents from the shared providers.
public final class MobileSecurityComponent implements AppComponent {

  /**
   * Used by ScanHelper and the stats factory.
   */
  private Provider<IgnoredResultDao> ignoredResultDaoProvider;

  /**
   * Shared by the virus result processor factory, the stats factory and ScannerHelper.
   */
  private Provider<VirusScannerResultDao> virusScannerResultDaoProvider;

  /**
   * Read by ScanHelper, the stats factory, the vulnerability result processor factory and the
   * vulnerability content observer.
   */
  private Provider<VulnerabilityScannerResultDao> vulnerabilityScannerResultDaoProvider;

  /**
   * Passed only to the network results factory, as its last argument.
   */
  private Provider<NetworkSecurityIgnoredResultDao> networkSecurityDaoProvider;

  /**
   * Used only by the network results factory.
   */
  private Provider<OpenWifiDao> openWifiProvider;

  /**
   * Used only by the antivirus engine factory.
   */
  private Provider<UrlEntryDao> urlHistoryDaoProvider;

  /**
   * Wrapped in DoubleCheck.lazy at each fragment injection, so every fragment gets its own Lazy
   * that creates the value on the first get() and returns that same value afterwards.
   */
  private FirebaseAnalyticsFactory firebaseAnalyticsProvider;

  /**
   * Holds AppInstallShieldManager; passed to ScanHelper, the stats factory and EngineHelper.
   */
  private Provider<AppInstallShieldManager> shieldEngineProvider;

  private StethoModule stethoModule;

  /**
   * Used by the network results factory and again by every network scan task factory built by the
   * network subcomponent.
   */
  private Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider;

  private Provider<EventRecorder> eventRecorderProvider;

  /**
   * Shared by the scan task factory, the privacy report loader factory, the result processor
   * factory and the addon job and service injections.
   */
  private Provider<AddonScannerResultDao> addonScannerResultDaoProvider;

  /**
   * Handed to DoubleCheck.lazy for AppDetailFragment, so each fragment resolves it at most once,
   * on first use.
   */
  private PermissionsHelper antiTheftPermissions;

  private BatterySaverModule batterySaverModule;

  /**
   * Read by the scan task, privacy loader, privacy report loader and result processor factories.
   */
  private Provider<ScannerResultDao> scannerResultDaoProvider;

  /**
   * Resolved for each AppDetailFragment and cast before use; a value of any other type would throw
   * ClassCastException there.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private CallBlockingModule callBlockingModule;

  private EulaModule eulaModule;

  private VpnModule vpnModule;

  private WidgetHelperModule widgetHelperModule;

  /**
   * Passed into almost every factory in both subcomponents.
   */
  private ApplicationFactory applicationProvider;

  /**
   * Feeds the network security config, the network scan task factory, the virus processor factory,
   * the stats factory and ScannerHelper.
   */
  private SettingsModule_ProvideSettingsFactory settingsManagerProvider;

  /**
   * Passed as-is to the network scan task factory, ScanHelper, ScannerHelper, the shield results
   * handler and the vulnerability content observer.
   */
  private BusModuleFactory busHelper;

  private EulaControllerFactory eulaControllerFactory;

  private Provider<VirusDatabaseUpdateScheduler> virusDatabaseUpdateSchedulerProvider;

  private Provider<Handler> handlerProvider;

  private Provider<ThreadPoolExecutor> executor;

  private Provider<NetworkEventDao> networkDaoProvider;

  private Provider<PromoResultDao> promoResultDaoProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<AntiVirusEngineInitializer> engineInitializerProvider;

  private Provider<Burger> burger;

  private Provider<BurgerEventSink> burgerHelperProvider;

  /**
   * Network security subcomponent: its config, engine and result processor providers are memoized
   * per instance, while DAOs, tracker, executor and settings are read from the enclosing
   * component's fields.
   */
  private final class NetworkSecurityComponentImpl implements NetworkSecurityEngineSubcomponent {
    /**
     * Memoized config built from the application and settings; the engine factory reads it, so it
     * must be assigned first.
     */
    private Provider<NetworkSecurityConfig> networkSecurityProvider;

    /**
     * Not memoized on its own; reached through networkEngineProvider, which caches what it yields.
     */
    private NetworkEngineFactory networkEngineFactory;

    private Provider<NetworkSecurityEngine> networkEngineProvider;

    /**
     * Not memoized on its own; reached through networkResultsProvider.
     */
    private NetworkSecurityResultsFactory networkResultsFactory;

    private Provider<NetworkResultProcessor> networkResultsProvider;

    /**
     * Field initializers run before the constructor body, so this module already exists when
     * configure() passes it to the provides factory.
     */
    private final VanillaNetworkSecurityModule vanillaNetworkSecurityModule = new VanillaNetworkSecurityModule();

    private final NetworkSecurityResultsModule networkSecurityResultsModule = new NetworkSecurityResultsModule();

    /**
     * Private, so only the enclosing component can create it; configure() runs here so every
     * provider is set before any getter call.
     */
    private NetworkSecurityComponentImpl() {

      configure();
    }

    private void configure() {
      // DoubleCheck keeps one config per subcomponent, created on the first get().
      this.networkSecurityProvider = DoubleCheck.provider(NetworkSecurityModuleFactory.create(applicationProvider, settingsManagerProvider));
      // create() receives the current field value, so networkSecurityProvider must already be
      // assigned here or the factory would hold null.
      this.networkEngineFactory = NetworkEngineFactory.create(networkSecurityProvider, executor);
      this.networkEngineProvider = DoubleCheck.provider(NetworkEngineProvidesFactory.create(vanillaNetworkSecurityModule, networkEngineFactory));
      // Passes the six outer providers themselves, not their values, so no DAO or tracker is
      // resolved at this point.
      this.networkResultsFactory = NetworkSecurityResultsFactory.create(networkSecurityResultDaoProvider, networkDaoProvider, promoResultDaoProvider,
          trackerProvider, openWifiProvider, networkSecurityDaoProvider);
      this.networkResultsProvider = DoubleCheck.provider(NetworkResultsProvidesFactory.create(networkSecurityResultsModule, networkResultsFactory));
    }

    @Override
    public NetworkSecurityEngine getNetworkSecurityEngine() {
      // Repeated calls on the same subcomponent return the same engine; another subcomponent
      // instance builds its own.
      return networkEngineProvider.get();
    }

    @Override
    public NetworkSecurityScanTaskFactory createNetworkSecurityComponent() {
      // Builds a new NetworkSecurityScanTaskFactory on every call, handing it providers rather
      // than resolved values; the engine and results providers it gets are the memoized ones.
      return new NetworkSecurityScanTaskFactory(applicationProvider, networkEngineProvider, networkSecurityResultDaoProvider, networkResultsProvider,
          settingsManagerProvider, trackerProvider, busHelper);
    }
  }

  /**
   * Antivirus scanner subcomponent: builds the engine, package listing, result processors and
   * observers as memoized providers over the outer DAOs, shields and settings, and fills scanner
   * services, jobs, fragments and dialogs by sending each inject() to a private helper.
   */
  private final class ScannerEngineComponentImpl implements VanillaEngineSubcomponent {
    /**
     * Raw engine; the rest of this subcomponent reaches it through engineApiProvider, which
     * combines it with the initializer.
     */
    private Provider<AntiVirusEngine> engineProvider;

    /**
     * The most widely read provider here: scan tasks, ScanHelper, the stats factory, the scanner
     * provider, ScannerHelper and several injected classes all use it.
     */
    private Provider<EngineProvider<AntiVirusEngineApi>> engineApiProvider;

    /**
     * One reporter per subcomponent, shared by the general and the virus result processors.
     */
    private Provider<ScanErrorReporter> scanErrorReporterProvider;

    private ResultProcessorFactory resultProcessorFactory;

    private Provider<ResultProcessor> resultProcessorProvider;

    private InstalledPackagesFactory installedPackagesFactory;

    private Provider<PackageLister> packageListerProvider;

    /**
     * Passed unresolved to AppsPrivacyFragment as its loader provider.
     */
    private PrivacyLoaderFactory loaderFactory;

    private VirusResultProcessorFactory virusResultProcessorFactory;

    private Provider<VirusScannerResultProcessor> resultsProvider;

    private ScanStatsFactory statsTracker;

    private EngineHelper engineHelper;

    private Provider<EngineProvider<ScannerEngine>> engineScannerProvider;

    private VulnerabilityResultProcessorFactory vulnerabilityResultProcessorFactory;

    /**
     * One vulnerability processor shared by ScannerHelper, the shield state handler and the
     * content observer.
     */
    private Provider<VulnerabilityScannerResultProcessor> resultsHolderProvider;

    private ScannerHelper scannerHelper;

    private Provider<ShieldStateChangedSubscriber> shieldStateChangedProvider;

    private Provider<VulnerabilityContentObserver> scannerProvider;

    /**
     * Created by field initialization before configure() runs, so the provides factories never see
     * it null.
     */
    private final VanillaAntiVirusEngineModule vanillaAntiVirusEngineModule = new VanillaAntiVirusEngineModule();

    private final ScannerResultsModule scannerResultsModule = new ScannerResultsModule();

    /**
     * configure() runs in the constructor, so inject() and the getters always find their providers
     * assigned.
     */
    private ScannerEngineComponentImpl() {

      configure();
    }

    /**
     * Returns a new ScanTaskFactory on each call; each addon scanner service injection gets its
     * own factory, and all of them share the memoized providers.
     */
    private ScanTaskFactory createScanTaskFactory() {
      return new ScanTaskFactory(applicationProvider, engineApiProvider, packageListerProvider, scannerResultDaoProvider,
          addonScannerResultDaoProvider, resultProcessorProvider);
    }

    /**
     * Built fresh for each AppDetailFragment injection.
     */
    private PrivacyReportLoaderFactory createPrivacyReportLoaderFactory() {
      return new PrivacyReportLoaderFactory(applicationProvider, addonScannerResultDaoProvider, scannerResultDaoProvider);
    }

    /**
     * Combines routing, the ignored and vulnerability DAOs, the bus, the engine API and the three
     * shield providers into a new ScanHelper on each call.
     */
    private ScanHelper createScanHelper() {
      return new ScanHelper(routingProvider, ignoredResultDaoProvider, vulnerabilityScannerResultDaoProvider, busHelper, engineApiProvider,
          shieldEngineProvider, appExecShieldProvider, shieldProvider);
    }

    private void configure() {
      // Assigned first because engineApiProvider wraps it, and every later line that takes
      // engineApiProvider depends on that.
      this.engineProvider = DoubleCheck.provider(AntiVirusEngineFactory.create(applicationProvider, engineInitializerProvider, burger, urlHistoryDaoProvider));
      this.engineApiProvider = DoubleCheck.provider(ScanEngineProvidesFactory.create(vanillaAntiVirusEngineModule, engineInitializerProvider, engineProvider));
      // Built before the two processor factories that take it, so both receive the same memoized
      // reporter.
      this.scanErrorReporterProvider = DoubleCheck.provider(ScanErrorReporterFactory.create());
      this.resultProcessorFactory = ResultProcessorFactory.create(applicationProvider, addonScannerResultDaoProvider, scannerResultDaoProvider, scanErrorReporterProvider);
      this.resultProcessorProvider = DoubleCheck.provider(ResultProcessorProvidesFactory.create(scannerResultsModule, resultProcessorFactory));
      this.installedPackagesFactory = InstalledPackagesFactory.create(applicationProvider);
      // The package lister is built from the installed packages factory assigned on the line
      // above; swapping these lines would pass null.
      this.packageListerProvider = DoubleCheck.provider(PackageListerProvidesFactory.create(vanillaAntiVirusEngineModule, installedPackagesFactory));
      this.loaderFactory = PrivacyLoaderFactory.create(applicationProvider, scannerResultDaoProvider);
      this.virusResultProcessorFactory = VirusResultProcessorFactory.create(virusScannerResultDaoProvider, scanErrorReporterProvider, settingsManagerProvider, trackerProvider);
      this.resultsProvider = DoubleCheck.provider(VirusResultsProvidesFactory.create(scannerResultsModule, virusResultProcessorFactory));
      // Takes nine providers, including the three shields and consent state; only the provider
      // objects are passed, nothing is resolved here.
      this.statsTracker = ScanStatsFactory.create(settingsManagerProvider, engineApiProvider, vulnerabilityScannerResultDaoProvider, virusScannerResultDaoProvider,
          ignoredResultDaoProvider, appExecShieldProvider, shieldEngineProvider, shieldProvider, consentStateProvider);
      this.engineHelper = EngineHelper.create(applicationProvider, shieldEngineProvider, appExecShieldProvider, shieldProvider);
      // EngineHelper must already be assigned, since ScannerProvidesFactory receives the helper
      // object itself.
      this.engineScannerProvider = DoubleCheck.provider(ScannerProvidesFactory.create(vanillaAntiVirusEngineModule, engineHelper, engineApiProvider));
      this.vulnerabilityResultProcessorFactory = VulnerabilityResultProcessorFactory.create(vulnerabilityScannerResultDaoProvider, appExecShieldProvider,
          shieldProvider, trackerProvider);
      this.resultsHolderProvider = DoubleCheck.provider(VulnerabilityResultsProvidesFactory.create(scannerResultsModule, vulnerabilityResultProcessorFactory));
      // Comes after resultsProvider, engineScannerProvider and resultsHolderProvider because it
      // reads all three fields.
      this.scannerHelper = ScannerHelper.create(applicationProvider, engineApiProvider, packageListerProvider, virusScannerResultDaoProvider, resultsProvider,
          engineScannerProvider, resultsHolderProvider, settingsManagerProvider, trackerProvider, burgerHelperProvider, busHelper);
      this.shieldStateChangedProvider = DoubleCheck.provider(ShieldStateChangedSubscriberFactory.create(busHelper, resultsHolderProvider));
      // Last step; needs engineScannerProvider and resultsHolderProvider to be set already.
      this.scannerProvider = DoubleCheck.provider(VulnerabilityContentObserverFactory.create(applicationProvider, busHelper, engineScannerProvider,
          resultsHolderProvider, vulnerabilityScannerResultDaoProvider));
    }

    @Override
    public void inject(AddonAppInstallJob arg0) {
      // Each inject() overload forwards to a private helper and ignores the returned object.
      injectAddonAppInstallJob(arg0);
    }

    @Override
    public void inject(AddonScannerService arg0) {
      injectAddonScannerService(arg0);
    }

    @Override
    public void inject(AppsPrivacyFragment arg0) {
      injectAppsPrivacyFragment(arg0);
    }

    @Override
    public void inject(AppDetailFragment arg0) {
      injectAppDetailFragment(arg0);
    }

    @Override
    public void inject(AppExecShieldService arg0) {
      injectAppExecShieldService(arg0);
    }

    @Override
    public void inject(AppInstallShieldService arg0) {
      injectAppInstallShieldService2(arg0);
    }

    @Override
    public void inject(FeedbackFragment arg0) {
      injectFeedbackFragment2(arg0);
    }

    @Override
    public void inject(FileShieldService arg0) {
      injectFileShieldService2(arg0);
    }

    @Override
    public void inject(MobileSecurityStatusJob arg0) {
      injectMobileSecurityStatusJob2(arg0);
    }

    @Override
    public void inject(ReportService arg0) {
      injectReportService2(arg0);
    }

    /**
     * Java picks the overload by the argument's static type, so a fragment referenced as
     * BaseIgnoreListFragment lands here even when a more specific overload matches its runtime
     * class.
     */
    @Override
    public void inject(BaseIgnoreListFragment arg0) {
      injectBaseIgnoreListFragment2(arg0);
    }

    @Override
    public void inject(NetworkSecurityIgnoreListFragment arg0) {
      injectNetworkSecurityIgnoreListFragment(arg0);
    }

    @Override
    public void inject(ScannerIgnoreListFragment arg0) {
      injectScannerIgnoreListFragment2(arg0);
    }

    @Override
    public void inject(IgnoredIssuesFragment arg0) {
      injectIgnoredIssuesFragment2(arg0);
    }

    @Override
    public void inject(ScannerResultsFragment arg0) {
      injectScannerResultsFragment2(arg0);
    }

    @Override
    public void inject(SmartScannerService arg0) {
      injectSmartScannerService2(arg0);
    }

    @Override
    public void inject(SettingsDeveloperFragment arg0) {
      injectSettingsDeveloperFragment2(arg0);
    }

    @Override
    public void inject(SettingsUpdateFragment arg0) {
      injectSettingsUpdateFragment2(arg0);
    }

    @Override
    public void inject(UntrustedSourceInstallScannerService arg0) {
      injectUntrustedSourceInstallScannerService(arg0);
    }

    @Override
    public void inject(VirusDatabaseUpdateService arg0) {
      injectVirusDatabaseUpdateService2(arg0);
    }

    @Override
    public void inject(VirusScannerShieldDialogActivity arg0) {
      injectVirusScannerShieldDialog(arg0);
    }

    @Override
    public void inject(VpsOutdatedCheckJob arg0) {
      injectVpsOutdatedCheckJob2(arg0);
    }

    @Override
    public void inject(WebShieldTypoDialogActivity arg0) {
      injectWebShieldTypoDialog(arg0);
    }

    @Override
    public void inject(WebShieldDialogActivity arg0) {
      injectWebShieldDialog(arg0);
    }

    @Override
    public EngineProvider<AntiVirusEngineApi> getEngineProvider() {
      // Returns the memoized engine API, the same object the injected services receive.
      return engineApiProvider.get();
    }

    @Override
    public ShieldStateChangedSubscriber getShieldInjector() {
      // Same handler on every call for this subcomponent.
      return shieldStateChangedProvider.get();
    }

    @Override
    public VulnerabilityContentObserver getScannerInjector() {
      // Same observer on every call for this subcomponent.
      return scannerProvider.get();
    }

    private AddonAppInstallJob injectAddonAppInstallJob(AddonAppInstallJob instance) {
      // Resolves the engine, DAO and result processor now, so the job holds objects rather than
      // providers; the processor is the same memoized one that scan task factories receive.
      AddonAppInstallJob_MembersInjector.setEngine(instance, engineApiProvider.get());
      AddonAppInstallJob_MembersInjector.setAddonScannerResultDao(instance, addonScannerResultDaoProvider.get());
      AddonAppInstallJob_MembersInjector.setResultProcessor(instance, resultProcessorProvider.get());
      return instance;
    }

    private AddonScannerService injectAddonScannerService(AddonScannerService instance) {
      // Kill switch first through the base service injector, then the addon-specific fields; the
      // engine API set at the end is the same object getEngineProvider() returns.
      BaseServiceInjector.setKillSwitch(instance, killSwitchProvider.get());
      AddonScannerService_MembersInjector.setExecutor(instance, executor.get());
      AddonScannerService_MembersInjector.setNotificationManager(instance, notificationManagerProvider.get());
      AddonScannerService_MembersInjector.setAddonScannerResultDao(instance, addonScannerResultDaoProvider.get());
      AddonScannerService_MembersInjector.setBurger(instance, burger.get());
      AddonScannerService_MembersInjector.setConsentStateProvider(instance, consentStateProvider.get());
      AddonScannerService_MembersInjector.setSettings(instance, getSettings());
      // A new ScanTaskFactory per service object, from createScanTaskFactory().
      AddonScannerService_MembersInjector.setScannerTaskFactory(instance, createScanTaskFactory());
      AddonScannerService_MembersInjector.setAntiVirusEngine(instance, engineApiProvider.get());
      return instance;
    }

    private AppsPrivacyFragment injectAppsPrivacyFragment(AppsPrivacyFragment instance) {
      // Base fragment fields first: context, tracker and a lazy analytics handle.
      BaseFragmentMembersInjector.injectContext(instance, getContext());
      BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
      BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
      AppsPrivacyFragmentMembersInjector.setBus(instance, getBus());
      AppsPrivacyFragmentMembersInjector.setActivityRouter(instance, routingProvider.get());
      AppsPrivacyFragmentMembersInjector.setSettings(instance, getSettings());
      // The factory itself is passed, not a loader built from it.
      AppsPrivacyFragmentMembersInjector.setLoaderProvider(instance, loaderFactory);
      AppsPrivacyFragmentMembersInjector.setAntiVirusEngine(instance, engineApiProvider.get());
      return instance;
    }

    private AppDetailFragment injectAppDetailFragment(AppDetailFragment instance) {
      BaseFragmentMembersInjector.injectContext(instance, getContext());
      BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
      BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
      // A fresh privacy report loader factory for each fragment.
      AppDetailFragmentMembersInjector.setAppDetailLoaderFactory(instance, createPrivacyReportLoaderFactory());
      AppDetailFragmentMembersInjector.setBus(instance, getBus());
      AppDetailFragmentMembersInjector.setSystemPermissionListenerManager(instance, DoubleCheck.lazy(antiTheftPermissions));
      // The tracker reaches this fragment twice: resolved directly by the base injector and as a
      // separate lazy handle that calls trackerProvider again on its first get().
      AppDetailFragmentMembersInjector.setTracker(instance, DoubleCheck.lazy(trackerProvider));
      AppDetailFragmentMembersInjector.setViewModelFactory(instance, (android.arch.lifecycle.u.b) viewModelFactoryProvider.get());
      return instance;
    }

    private AppExecShieldService injectAppExecShieldService(AppExecShieldService instance) {
      // Only the engine initializer and the bus are set here; unlike the other services, no kill
      // switch is written.
      AppExecShieldServiceMembersInjector.injectAntiVirusEngineInitializer(instance, engineInitializerProvider.get());
      AppExecShieldServiceMembersInjector.injectBus(instance, getBus());
      return instance;
    }
  }
}
