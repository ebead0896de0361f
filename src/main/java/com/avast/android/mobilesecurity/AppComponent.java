/*
 * The application's object graph as its users see it: members injection and the objects handed
 * out directly. MobileSecurityComponent implements it.
 */
package com.avast.android.mobilesecurity;

import android.content.Context;

import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAuthenticatorFactory;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.notification.CancelTaskKillerNotificationReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.overlay.OverlayService;
import com.avast.android.mobilesecurity.receiver.ScreenUnlockedReceiver;
import com.avast.android.mobilesecurity.scanner.DeleteFilesService;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.service.BaseService;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.notification.NotificationCenter;

public interface AppComponent {
  /**
   * Targets whose typed inject method is not written yet (their classes are still arriving): the
   * component logs the target and leaves its members unset. A typed overload below, once added,
   * is picked by the compiler for that target instead.
   */
  void inject(Object target);

  void inject(BaseService service);

  void inject(BaseIntentService service);

  void inject(OverlayService service);

  void inject(NotificationOpenedBroadcastReceiver receiver);

  void inject(CancelTaskKillerNotificationReceiver receiver);

  void inject(DeleteFilesService service);

  void inject(ScreenUnlockedReceiver receiver);

  void inject(com.avast.android.mobilesecurity.scanner.engine.update.VpsUpdateJob job);

  void inject(com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateService service);

  void inject(com.avast.android.mobilesecurity.firewall.FirewallApiWrapper wrapper);

  void inject(com.avast.android.mobilesecurity.networksecurity.UnignoreNetworkSecurityScanResultsJob job);

  void inject(com.avast.android.mobilesecurity.app.main.MainActivityV2 activity);

  void inject(com.avast.android.mobilesecurity.app.main.EulaFragment fragment);

  void inject(com.avast.android.mobilesecurity.receiver.BootCompletedReceiver receiver);

  void inject(com.avast.android.mobilesecurity.service.BootCompletedNotificationService service);

  Context getContext();

  /** The browser history cleaner (the daily browser-cleaning job asks whether it can clean). */
  com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner getCleanupManager();

  KillSwitch getKillSwitch();

  NotificationCenter getNotificationCenter();

  EventBus getBus();

  AppSettings getSettings();

  AppSettings getAppSettings();

  EulaHelper getEulaHelper();

  Tracker getTracker();

  FingerprintAuthenticatorFactory getFingerprintAuthenticatorFactory();

  /** The one observer of the system's Wi-Fi setting (the start registers it). */
  com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver wifiContentObserver();

  void inject(com.avast.android.mobilesecurity.migration.Ams4MigrationTask task);

  // SHELL
  void inject(com.avast.android.mobilesecurity.app.eula.PreActivationNotificationShowBroadcastReceiver receiver);

  void inject(com.avast.android.mobilesecurity.app.eula.PreActivationNotificationDismissBroadcastReceiver receiver);

  void inject(com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver receiver);
  // ANLX
  void inject(com.avast.android.mobilesecurity.activitylog.ActivityLogDumpShieldsReceiver receiver);

  void inject(com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragment fragment);
  // SCAN
  /** The AV engine's one initializer (engine config, URL reputation for the web shields). */
  com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer getAntiVirusEngineInitializer();

  void inject(com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob job);

  void inject(com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJob job);

  void inject(com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob job);

  void inject(com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldAccessibilityService service);

  /** The engine as the start waits for it: initialized first, made once. */
  io.reactivex.Single<com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine> getInitializedEngine();

  /** Shield state changes into stored vulnerabilities (a bus subscriber). */
  com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber getShieldStateChangedSubscriber();

  /** Re-checks the vulnerabilities when the device's secure settings change (start()). */
  com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver getVulnerabilityContentObserver();

  /** The web shield's controller (on/off, browser support, the accessibility permission reminder). */
  com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController getWebShieldController();

  // NETSEC
  void inject(com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService service);

  /** The app's VPN controller (VpnModule binds VpnController to VpnControllerImpl). */
  com.obvivik.tablet.billing.VpnController getVpnController();

  /** The Wi-Fi connection receiver the start registers (a new connected Wi-Fi schedules NewWifiJob). */
  com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver getNewWifiReceiver();

  void inject(com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob job);

  /** The connected network and its stored scan results as streams, for the screens. */
  com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables getNetworkSecurityObservables();
  // PRIV
  void inject(com.avast.android.mobilesecurity.callblock.CallBlockingService service);

  /** The call blocking controller the start applies (ApplicationInitializer's startCallBlocking). */
  com.avast.android.mobilesecurity.callblock.CallBlockingController getCallBlockingController();

  void inject(com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob job);

  void inject(com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderService service);

  void inject(com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchService service);

  void inject(com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelNotificationService service);

  // PERF
  void inject(com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService service);

  void inject(com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiver receiver);
}
