/*
 * Sets dependencies on Android activities, fragments, broadcast receivers, an intent service and
 * background jobs that were created elsewhere. Each private inject method takes one target, hands
 * it with a single dependency at a time to static member-injector helpers, and returns the same
 * instance. Dependencies come from the provider fields, from helper calls such as getSettings(),
 * getBus() and the create methods, or from plain constructors. A dependency is either resolved at
 * once with get() or wrapped with DoubleCheck.lazy so the target resolves it on first use. The
 * methods only read the shared fields, and for activity and fragment targets the base-class
 * injector calls always run before the subclass-specific ones.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.LinkClickHandler;
import com.obvivik.tablet.billing.Marker2;
import com.obvivik.tablet.billing.MatrixCardFactory;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.dsb;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.activitylog.ActivityLogManager;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationDismissBroadcastReceiver;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationDismissBroadcastReceiverMembersInjector;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationShowBroadcastReceiver;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationShowBroadcastReceiverMembersInjector;
import com.avast.android.mobilesecurity.app.firewall.FirewallFragment;
import com.avast.android.mobilesecurity.app.firewall.FirewallFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.firewall.FirewallRulesLoaderFactory_Factory;
import com.avast.android.mobilesecurity.app.main.DrawerFragment;
import com.avast.android.mobilesecurity.app.main.DrawerFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.main.EulaFragment;
import com.avast.android.mobilesecurity.app.main.EulaFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.main.ExportedRouterActivity;
import com.avast.android.mobilesecurity.app.main.ExportedRouterActivityMembersInjector;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.MainActivityV2MembersInjector;
import com.avast.android.mobilesecurity.app.main.MainFragment;
import com.avast.android.mobilesecurity.app.main.MainFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity_MembersInjector;
import com.avast.android.mobilesecurity.app.scanner.ReportFalsePositiveActivity;
import com.avast.android.mobilesecurity.app.scanner.ReportFalsePositiveActivityInjector;
import com.avast.android.mobilesecurity.app.settings.FirewallSettingsFragment;
import com.avast.android.mobilesecurity.app.settings.FirewallSettingsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.base.MultiPaneActivityMembersInjector;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.bus.BusModuleFactory;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJob;
import com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJobMembersInjector;
import com.avast.android.mobilesecurity.eula.EulaHelperProvider;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.feed.FeedPopupLoaderFactory;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob;
import com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob_MembersInjector;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper_MembersInjector;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialog;
import com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialogMembersInjector;
import com.avast.android.mobilesecurity.gdpr.dialog.LinkSpanFormatter;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationBroadcastReceiver;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationReceiverMembersInjector;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.networksecurity.UnignoreJobInjector;
import com.avast.android.mobilesecurity.networksecurity.UnignoreNetworkSecurityScanResultsJob;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJob;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJobMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.update.VpsUpdateJob;
import com.avast.android.mobilesecurity.scanner.engine.update.VpsUpdateJobMembersInjector;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob;
import com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJobMembersInjector;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationServiceMembersInjector;
import com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolverFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDbHelper;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.avast.android.notification.NotificationCenter;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The provider fields are the shared source for every inject method below. Whether two targets
 * receive the same object therefore depends on how each provider is scoped, not on anything in
 * this class.
 */
public final class MobileSecurityComponent implements AppComponent {
  /**
   * Not declared as a Provider, but it is passed to DoubleCheck.lazy. It therefore acts as the
   * provider behind every lazily injected Firebase analytics member in the fragments, the EULA
   * screen and the ad-consent dialog.
   */
  private FirebaseAnalyticsFactory applicationProvider;
  /**
   * Only EulaFragment takes this field, wrapped lazily. Activities receive getEulaHelper()
   * instead, resolved at injection time.
   */
  private EulaHelperProvider eulaHelper;
  private Provider<Burger> burger;
  /**
   * Despite its name, it supplies the ad-consent checker setters. MainActivityV2 calls get() on it
   * twice, once for the base-class member and once for its own.
   */
  private Provider<ToggleableState> analytics;
  /**
   * Supplies burger tracker setters. AdConsentActivityDialog receives it twice: eagerly through
   * the base-activity injector and lazily through its own setter.
   */
  private Provider<BurgerEventSink> burgerHelperProvider;
  /**
   * Supplies only EulaFragment's post-EULA controller. It is resolved eagerly, unlike most of that
   * fragment's members.
   */
  private Provider<Marker2> settingsProvider22;
  private Provider<BillingScreenApi> billingProvider;
  private Provider<dsb<WifiCheckState>> wifiRxProvider;
  private Provider<ConsentUpdater> gdprProvider2;
  private Provider<ConsentStateProvider> gdprProvider3;
  /**
   * Resolved eagerly only for AvgSettingsMigrationService. Every activity receives it as a Lazy,
   * so injecting an activity does not build the kill switch.
   */
  private Provider<KillSwitch> killSwitchProvider;
  private Provider<Tracker> trackerProvider;
  private ActivityLogManager activityLogHelper;
  private Provider<LicenseStatus> subscriptionProvider;
  private Provider<NotificationCenter> notificationManagerProvider;
  /**
   * Lazy for every activity, but resolved eagerly for MainFragment's dashboard popup manager.
   */
  private Provider<DashboardPopupManager> popupManagerProvider;
  /**
   * Becomes UnignoreNetworkSecurityScanResultsJob's ignored-result DAO.
   */
  private Provider<IgnoredResultDao> networkSecurityDaoProvider;
  private Provider<dsb<ScannerResultsSummary>> scanEventRxProvider;
  private Provider<ActivityRouter> routingProvider;
  private Provider<Feed> feed;
  private Provider<FeedIdResolver> feedProvider;
  private Provider<FileShieldController> appExecShieldProvider;
  private Provider<WebShieldController> shieldProvider;
  /**
   * Used as a provider through DoubleCheck.lazy, so FirewallFragment's loader factory is not
   * produced until the fragment first asks for it.
   */
  private FirewallRulesLoaderFactory_Factory firewallHelper;
  private Provider<FirewallRulesDao> firewallDao;
  private Provider<PreActivationNotificationFactory> eulaProvider;
  private Provider<LinkClickHandler> settingsProvider3;
  private Provider<ChargingScreenController> chargingScreenProvider;
  private Provider<UrlHistoryDbHelper> urlHistoryDaoProvider;
  /**
   * Used as a provider through DoubleCheck.lazy for MainActivityV2's feed popup loader.
   */
  private FeedPopupLoaderFactory feedAdapter;
  private Provider<FeedInitializer> feedInitializer;
  /**
   * This and the next two fields share one type. Which controller fills MainFragment's first,
   * second or third interstitial slot is decided only by the field used at each setter.
   */
  private Provider<InterstitialAdController> interstitialFeedManager;
  private Provider<InterstitialAdController> interstitialProvider2;
  private Provider<InterstitialAdController> interstitialProvider3;
  /**
   * Used as a provider only for EulaFragment's lazy bus; every other target takes getBus() at
   * injection time.
   */
  private BusModuleFactory busHelper;
  /**
   * Becomes the unignore job's results DAO, while networkDaoProvider feeds its scan-info DAO. The
   * numeric suffixes do not follow that order, so check the field types when rewiring.
   */
  private Provider<NetworkSecurityResultDao> networkDaoProvider2;
  private Provider<VpnHelper> vpnProvider2;
  private Provider<NetworkEventDao> networkDaoProvider;

  /**
   * The kill switch is set through the base intent-service injector before the service's own
   * members. Migrators come from createSettingsMigrations(), which is called once per injection.
   * Both the kill switch and the notification manager are resolved immediately.
   */
  private AvgSettingsMigrationService injectSettingsMigrationService(
      AvgSettingsMigrationService instance) {
    BaseIntentServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
    AvgSettingsMigrationServiceMembersInjector.injectSettings(instance, getSettings());
    AvgSettingsMigrationServiceMembersInjector.injectSettingsMigrators(instance, createSettingsMigrations());
    AvgSettingsMigrationServiceMembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    return instance;
  }

  /**
   * The show receiver needs both the notification factory and settings, resolved now. The dismiss
   * receiver below needs only the factory.
   */
  private PreActivationNotificationShowBroadcastReceiver injectPreActivationShowReceiver(
      PreActivationNotificationShowBroadcastReceiver instance) {
    PreActivationNotificationShowBroadcastReceiverMembersInjector.setNotificationFactory(instance, eulaProvider.get());
    PreActivationNotificationShowBroadcastReceiverMembersInjector.setSettings(instance, getSettings());
    return instance;
  }

  private PreActivationNotificationDismissBroadcastReceiver injectPreActivationDismissReceiver(
      PreActivationNotificationDismissBroadcastReceiver instance) {
    PreActivationNotificationDismissBroadcastReceiverMembersInjector.setNotificationFactory(instance, eulaProvider.get());
    return instance;
  }

  /**
   * Most members are Lazy, so creating the fragment builds none of burger, the EULA helper,
   * analytics, the notification factory, the bus or the tracker until first use. Each
   * DoubleCheck.lazy call makes a new Lazy, so its cached value belongs to this fragment instance.
   */
  private EulaFragment injectEulaFragment(EulaFragment instance) {
    EulaFragmentMembersInjector.setBurger(instance, DoubleCheck.lazy(burger));
    EulaFragmentMembersInjector.setEulaHelper(instance, DoubleCheck.lazy(eulaHelper));
    EulaFragmentMembersInjector.setFirebaseAnalytics(instance, DoubleCheck.lazy(applicationProvider));
    // isVpnEnabled() is evaluated here, so the fragment keeps whatever it returned at injection
    // time rather than reading it later.
    EulaFragmentMembersInjector.setVpnEnabled(instance, isVpnEnabled());
    EulaFragmentMembersInjector.setPreActivationNotificationFactory(instance, DoubleCheck.lazy(eulaProvider));
    EulaFragmentMembersInjector.setPostEulaController(instance, settingsProvider22.get());
    EulaFragmentMembersInjector.setSettings(instance, getSettings());
    EulaFragmentMembersInjector.setBus(instance, DoubleCheck.lazy(busHelper));
    EulaFragmentMembersInjector.setTracker(instance, DoubleCheck.lazy(trackerProvider));
    // The URL spanner is resolved eagerly, like the post-EULA controller, so a failure in its
    // provider surfaces during injection rather than on first use.
    EulaFragmentMembersInjector.setUrlSpanner(instance, settingsProvider3.get());
    return instance;
  }

  /**
   * Sets the same six base-activity members as the other activities, in the same order, then the
   * bus. If any get() throws, the exception propagates and the members set before it stay set.
   */
  private ReportFalsePositiveActivity injectReportFalsePositiveActivity(
      ReportFalsePositiveActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, analytics.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelperProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, getEulaHelper());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    ReportFalsePositiveActivityInjector.setBus(instance, getBus());
    return instance;
  }

  /**
   * Receives the rules DAO directly and also an API wrapper from createFirewallApi(). The loader
   * factory is lazy. A new PurchaseLauncher is constructed per injection, so two fragments never
   * share one.
   */
  private FirewallFragment injectFirewallFragment(FirewallFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, getContext());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(applicationProvider));
    FirewallFragment_MembersInjector.setActivityRouter(instance, routingProvider.get());
    FirewallFragment_MembersInjector.setBus(instance, getBus());
    FirewallFragment_MembersInjector.setApiWrapper(instance, createFirewallApi());
    FirewallFragment_MembersInjector.setRulesDao(instance, firewallDao.get());
    FirewallFragment_MembersInjector.setLoaderFactory(instance, DoubleCheck.lazy(firewallHelper));
    FirewallFragment_MembersInjector.setLicenseCheckHelper(instance, subscriptionProvider.get());
    FirewallFragment_MembersInjector.setSettings(instance, getSettings());
    FirewallFragment_MembersInjector.setIabHandler(instance, new PurchaseLauncher());
    return instance;
  }

  /**
   * Only the three base-fragment members plus settings. The tracker is resolved eagerly, while
   * analytics is deferred.
   */
  private FirewallSettingsFragment injectFirewallSettingsFragment(
      FirewallSettingsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, getContext());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(applicationProvider));
    FirewallSettingsFragmentMembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  /**
   * After the base-activity members, the dialog's own setters mix eager and lazy sources. A new
   * PurchaseLauncher and a new LinkSpanFormatter are built for each dialog.
   */
  private AdConsentActivityDialog injectAdConsentActivityDialog(AdConsentActivityDialog instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, analytics.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelperProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, getEulaHelper());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    AdConsentActivityDialogMembersInjector.setBillingProviderHelper(instance, billingProvider.get());
    AdConsentActivityDialogMembersInjector.setSettings(instance, getSettings());
    AdConsentActivityDialogMembersInjector.setAdConsentDialogHelper(instance, new PurchaseLauncher());
    // Same provider as the base-class burger tracker above, but wrapped lazily. The dialog's own
    // member may resolve later than the base member, and as a separate get() call.
    AdConsentActivityDialogMembersInjector.setBurgerTracker(instance, DoubleCheck.lazy(burgerHelperProvider));
    AdConsentActivityDialogMembersInjector.setFirebaseAnalytics(instance, DoubleCheck.lazy(applicationProvider));
    AdConsentActivityDialogMembersInjector.setConsentUpdater(instance, gdprProvider2.get());
    AdConsentActivityDialogMembersInjector.setLicenseCheckHelper(instance, subscriptionProvider.get());
    // createGdprNotification() is called per injection. This dialog and the notification receiver
    // each get the result of their own call.
    AdConsentActivityDialogMembersInjector.setAdConsentNotificationController(instance, createGdprNotification());
    AdConsentActivityDialogMembersInjector.setLinkSpanFormatter(instance, new LinkSpanFormatter());
    AdConsentActivityDialogMembersInjector.setBus(instance, getBus());
    return instance;
  }

  /**
   * Needs no base-class injection. Both the notification factory and the controller come from
   * create calls made at injection time, and the manager and settings are resolved now.
   */
  private AdConsentNotificationBroadcastReceiver injectAdConsentNotificationReceiver(
      AdConsentNotificationBroadcastReceiver instance) {
    AdConsentNotificationReceiverMembersInjector.injectAdConsentNotificationFactory(instance, createAdConsentNotificationFactory());
    AdConsentNotificationReceiverMembersInjector.injectAdConsentNotificationController(instance, createGdprNotification());
    AdConsentNotificationReceiverMembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    AdConsentNotificationReceiverMembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  /**
   * Its only member is whatever createAccountHelper() returns, called once per job injection.
   */
  private AccountDataMigrationJob injectAccountDataMigrationJob(AccountDataMigrationJob instance) {
    AccountDataMigrationJobMembersInjector.injectUaCloudConnector(instance, createAccountHelper());
    return instance;
  }

  /**
   * Takes its firewall API wrapper from createFirewallApi(), the same call FirewallFragment uses.
   * Each injection makes its own call, and the notification manager is resolved eagerly.
   */
  private ApplyFirewallRulesJob injectApplyFirewallRulesJob(ApplyFirewallRulesJob instance) {
    ApplyFirewallRulesJob_MembersInjector.injectBus(instance, getBus());
    ApplyFirewallRulesJob_MembersInjector.injectSettings(instance, getSettings());
    ApplyFirewallRulesJob_MembersInjector.injectFirewallApiWrapper(instance, createFirewallApi());
    ApplyFirewallRulesJob_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    return instance;
  }

  /**
   * createCleanupRx() is called once per job injection. Settings and the notification manager
   * follow, both resolved now.
   */
  private CleanupScheduledJob injectCleanupScheduledJob(CleanupScheduledJob instance) {
    CleanupScheduledJobMembersInjector.injectCleanupRx(instance, createCleanupRx());
    CleanupScheduledJobMembersInjector.injectSettings(instance, getSettings());
    CleanupScheduledJobMembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    return instance;
  }

  /**
   * All three members are resolved now, including the web shield controller from shieldProvider.
   */
  private WebShieldPermissionNotificationJob injectWebShieldPermissionJob(
      WebShieldPermissionNotificationJob instance) {
    WebShieldPermissionNotificationJobMembersInjector.setNotificationHelper(instance, notificationManagerProvider.get());
    WebShieldPermissionNotificationJobMembersInjector.setSettings(instance, getSettings());
    WebShieldPermissionNotificationJobMembersInjector.setWebShieldController(instance, shieldProvider.get());
    return instance;
  }

  /**
   * The router is resolved eagerly. The charging screen controller stays lazy, so routing can
   * happen without building it.
   */
  private ExportedRouterActivity injectExportedRouterActivity(ExportedRouterActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, analytics.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelperProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, getEulaHelper());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    ExportedRouterActivityMembersInjector.setActivityRouter(instance, routingProvider.get());
    ExportedRouterActivityMembersInjector.setChargingScreenController(instance, DoubleCheck.lazy(chargingScreenProvider));
    return instance;
  }

  /**
   * The base-activity and multi-pane injectors run first. The activity's own setters then set the
   * ad-consent checker, bus, EULA helper, kill switch and popup controller again from the same
   * sources, each through a fresh get() or a fresh Lazy.
   */
  private MainActivityV2 injectMainActivityV2(MainActivityV2 instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, analytics.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelperProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, getEulaHelper());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    MultiPaneActivityMembersInjector.injectBus(instance, getBus());
    MainActivityV2MembersInjector.setActivityRouter(instance, routingProvider.get());
    MainActivityV2MembersInjector.setAdConsentChecker(instance, analytics.get());
    MainActivityV2MembersInjector.setBus(instance, getBus());
    MainActivityV2MembersInjector.setEulaHelper(instance, getEulaHelper());
    MainActivityV2MembersInjector.setFeedInitializer(instance, DoubleCheck.lazy(feedInitializer));
    MainActivityV2MembersInjector.setFeedPopupLoader(instance, DoubleCheck.lazy(feedAdapter));
    // InterstitialScreenVariantResolverFactory.create() runs at every injection. Because its
    // result is wrapped, the resolver is produced only when the activity first calls get() on the
    // Lazy.
    MainActivityV2MembersInjector.setInterstitialScreenVariantResolver(instance, DoubleCheck.lazy(InterstitialScreenVariantResolverFactory.create()));
    MainActivityV2MembersInjector.setKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    // The license status is lazy here, whereas the fragments and dialogs below resolve
    // subscriptionProvider eagerly.
    MainActivityV2MembersInjector.setLicenseCheckHelper(instance, DoubleCheck.lazy(subscriptionProvider));
    MainActivityV2MembersInjector.setPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    MainActivityV2MembersInjector.setSettings(instance, getSettings());
    return instance;
  }

  /**
   * Nearly every member is resolved at injection time; only the feed and one tracker are lazy.
   * Injecting this fragment therefore pulls in the interstitial controllers, the shield
   * controller, the popup manager and the scan event stream immediately.
   */
  private MainFragment injectMainFragment(MainFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, getContext());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(applicationProvider));
    // The interstitial feed comes from createInterstitialFeed(). The three controllers that follow
    // come from three separate providers of the same type, so their order matters.
    MainFragmentMembersInjector.setInterstitialFeed(instance, createInterstitialFeed());
    MainFragmentMembersInjector.setInterstitialAdController(instance, interstitialFeedManager.get());
    MainFragmentMembersInjector.setSecondInterstitialAdController(instance, interstitialProvider2.get());
    MainFragmentMembersInjector.setThirdInterstitialAdController(instance, interstitialProvider3.get());
    MainFragmentMembersInjector.setFeed(instance, DoubleCheck.lazy(feed));
    MainFragmentMembersInjector.setFeedParamsBuilder(instance, feedProvider.get());
    MainFragmentMembersInjector.setFileShieldController(instance, appExecShieldProvider.get());
    MainFragmentMembersInjector.setLicenseStatus(instance, subscriptionProvider.get());
    MainFragmentMembersInjector.setDashboardPopupManager(instance, popupManagerProvider.get());
    MainFragmentMembersInjector.setSettings(instance, getSettings());
    MainFragmentMembersInjector.setLazyTracker(instance, DoubleCheck.lazy(trackerProvider));
    // MatrixCardFactory and PurchaseLauncher are constructed fresh, so each fragment owns its
    // instances.
    MainFragmentMembersInjector.setMatrixCardFactory(instance, new MatrixCardFactory());
    MainFragmentMembersInjector.setDashboardHelper(instance, createDashboardHelper());
    MainFragmentMembersInjector.setActivityRouter(instance, routingProvider.get());
    MainFragmentMembersInjector.setBus(instance, getBus());
    MainFragmentMembersInjector.setScanEventRx(instance, scanEventRxProvider.get());
    // createMainViewModel(), createMainHelper() and createDashboardHelper() are each called once
    // per injection. Their results are not shared with other targets through this class.
    MainFragmentMembersInjector.setMainViewModel(instance, createMainViewModel());
    MainFragmentMembersInjector.setMainHelper(instance, createMainHelper());
    MainFragmentMembersInjector.setPurchaseLauncher(instance, new PurchaseLauncher());
    return instance;
  }

  /**
   * The tracker is resolved twice, both times eagerly: once for the base-fragment member and once
   * for the drawer's own setter.
   */
  private DrawerFragment injectDrawerFragment(DrawerFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, getContext());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(applicationProvider));
    DrawerFragmentMembersInjector.setBus(instance, getBus());
    DrawerFragmentMembersInjector.setConsentStateProvider(instance, gdprProvider3.get());
    DrawerFragmentMembersInjector.setLicenseCheckHelper(instance, subscriptionProvider.get());
    DrawerFragmentMembersInjector.setTracker(instance, trackerProvider.get());
    // The drawer item click listener, the drawer promo and the ignored-issues observables come
    // from createMainDrawer(), createScanResults() and createSubscriptionHelper(). Each is called
    // once per injection.
    DrawerFragmentMembersInjector.setFlavoredDrawerItemClickListener(instance, createMainDrawer());
    DrawerFragmentMembersInjector.setWifiSpeedCheckStateObservable(instance, wifiRxProvider.get());
    DrawerFragmentMembersInjector.setSettings(instance, getSettings());
    DrawerFragmentMembersInjector.setDrawerPromo(instance, createScanResults());
    // The VPN flag is captured at injection time, as in EulaFragment and NewWifiDialogActivity.
    DrawerFragmentMembersInjector.setVpnEnabled(instance, isVpnEnabled());
    DrawerFragmentMembersInjector.setIabHandler(instance, new PurchaseLauncher());
    DrawerFragmentMembersInjector.setIgnoredIssuesObservables(instance, createSubscriptionHelper());
    return instance;
  }

  /**
   * After the base-activity members, the network security observables come from
   * createNetworkSecurityRxHandler(), called per injection.
   */
  private NewWifiDialogActivity injectNewWifiDialogActivity(NewWifiDialogActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, analytics.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelperProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, getEulaHelper());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    NewWifiDialogActivity_MembersInjector.setActivityRouter(instance, routingProvider.get());
    NewWifiDialogActivity_MembersInjector.setBus(instance, getBus());
    NewWifiDialogActivity_MembersInjector.setVpnEnabled(instance, isVpnEnabled());
    NewWifiDialogActivity_MembersInjector.setLicenseCheckHelper(instance, subscriptionProvider.get());
    NewWifiDialogActivity_MembersInjector.setNetworkSecurityObservables(instance, createNetworkSecurityRxHandler());
    NewWifiDialogActivity_MembersInjector.setSettings(instance, getSettings());
    // The tracker is eager in the base-class member but lazy here, so the two may resolve at
    // different times.
    NewWifiDialogActivity_MembersInjector.setTracker(instance, DoubleCheck.lazy(trackerProvider));
    // The VPN helper stays lazy, while the enabled flag above was already evaluated during
    // injection.
    NewWifiDialogActivity_MembersInjector.setVpnHelper(instance, DoubleCheck.lazy(vpnProvider2));
    return instance;
  }
}
