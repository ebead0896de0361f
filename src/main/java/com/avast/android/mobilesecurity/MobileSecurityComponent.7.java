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
  private Provider<UrlHistoryDbHelper> urlHistoryDaoProvider;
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
  private Provider<ActivityRouter> routingProvider;
  private Provider<Feed> feed;
  private Provider<FeedIdResolver> feedProvider;
  private Provider<WebShieldController> shieldProvider;
  private Provider<FirewallRulesDao> firewallDao;
  /**
   * Used as a provider only for EulaFragment's lazy bus; every other target takes getBus() at
   * injection time.
   */
  private BusModuleFactory busHelper;
  private Provider<VpnHelper> vpnProvider2;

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

}
