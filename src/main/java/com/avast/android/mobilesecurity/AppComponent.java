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

  // The UI shell: pre-activation notifications, base screens, main screen, drawer, help, settings and notification screens
  void inject(com.avast.android.mobilesecurity.app.eula.PreActivationNotificationShowBroadcastReceiver receiver);

  void inject(com.avast.android.mobilesecurity.app.eula.PreActivationNotificationDismissBroadcastReceiver receiver);

  void inject(com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver receiver);

  void inject(com.avast.android.mobilesecurity.base.BaseActivity activity);

  void inject(com.avast.android.mobilesecurity.base.MultiPaneActivity activity);

  void inject(com.avast.android.mobilesecurity.base.BaseFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.main.MainFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsAboutFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsPermanentNotificationFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.main.DrawerFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.help.HelpFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsAppLockingFragment fragment);

  void inject(com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialog activity);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsScheduledScanFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.main.ExportedRouterActivity activity);

  void inject(com.avast.android.mobilesecurity.notification.TaskKillerNotificationService service);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.FirewallSettingsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFeedsFragment fragment);

  void inject(com.avast.android.mobilesecurity.rate.RatingBoosterDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationBroadcastReceiver receiver);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.feedback.FeedbackFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsCommunityFragment fragment);

  void inject(com.avast.android.mobilesecurity.notification.AppLockingNotificationService service);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsWifiNetworkingNotificationFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsNotificationsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperPopupsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsSubscriptionFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperNotificationsFragment fragment);

  /** The notification engine (NotificationCenterModule over NotificationCenterHolder): made once, on first use. */
  com.avast.android.notification.NotificationCenterCore getNotificationCenterCore();
  // Activity log and push messages
  void inject(com.avast.android.mobilesecurity.activitylog.ActivityLogDumpShieldsReceiver receiver);

  void inject(com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragment fragment);

  /** Program A's push initializer (ApplicationInitializer starts it and allows the registration). */
  com.obvivik.tablet.billing.PushInitializer getPushInitializer();
  // Scanner, AV engine, shields and virus definition updates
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

  void inject(com.avast.android.mobilesecurity.scanner.AddonAppInstallJob job);

  /** The bus subscriber the start registers: a newly installed app gets its add-on scan. */
  com.avast.android.mobilesecurity.scanner.AppInstalledSubscriber getAppInstalledSubscriber();

  /** Whether a scan runs and whether the results hold issues, as a stream. */
  io.reactivex.Observable<com.avast.android.mobilesecurity.scanner.rx.ScannerState> getScannerState();

  void inject(com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldService service);

  /** The bus subscriber the start registers: an app install shield detection becomes its warning. */
  com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler getAppInstallShieldHandler();

  /** The app install shield (on/off; its package receiver while the engine can scan). */
  com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager getAppInstallShieldManager();

  /** The file shield (on/off; its service while the engine can scan). */
  com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController getFileShieldController();

  void inject(com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateService service);

  void inject(com.avast.android.mobilesecurity.scanner.notification.ScheduledStorageScanNotificationReceiver receiver);

  void inject(com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldService service);

  void inject(com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerService service);

  void inject(com.avast.android.mobilesecurity.scanner.SmartScannerService service);

  void inject(com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiver receiver);

  void inject(com.avast.android.mobilesecurity.app.scanner.ScannerFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.results.AbstractFinishedDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.scanner.AddonScannerService service);

  // Network security: Wi-Fi checks, speed check, VPN
  void inject(com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService service);

  /** The app's VPN controller (VpnModule binds VpnController to VpnControllerImpl). */
  com.obvivik.tablet.billing.VpnController getVpnController();

  /** The Wi-Fi connection receiver the start registers (a new connected Wi-Fi schedules NewWifiJob). */
  com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver getNewWifiReceiver();

  void inject(com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob job);

  /** The connected network and its stored scan results as streams, for the screens. */
  com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables getNetworkSecurityObservables();

  /** Whether a scan of the connected Wi-Fi runs, and on which network, as a stream. */
  io.reactivex.Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState> getNetworkSecurityState();

  void inject(com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.networksecurity.notification.AutoScanFinishedActivateVpnBroadcastReceiver receiver);
  // Call filter, firewall, data usage and app insights
  void inject(com.avast.android.mobilesecurity.callblock.CallBlockingService service);

  /** The call blocking controller the start applies (ApplicationInitializer's startCallBlocking). */
  com.avast.android.mobilesecurity.callblock.CallBlockingController getCallBlockingController();

  void inject(com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob job);

  void inject(com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderService service);

  void inject(com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchService service);

  void inject(com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelNotificationService service);

  void inject(com.avast.android.mobilesecurity.app.appinsights.UsageFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedCallsFragment fragment);

  void inject(com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver receiver);

  void inject(com.avast.android.mobilesecurity.callblock.feedback.CallerCheckIntentService service);

  void inject(com.avast.android.mobilesecurity.callblock.feedback.CallerCheckDialogActivity activity);

  /** The phone-state receiver of the caller check, which the start registers (ApplicationInitializer's callerCheckReceiver). */
  com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver getCallerCheckReceiver();

  /** The app-info library's start with the used-resources collector (ApplicationInitializer's appInfoInitializer). */
  com.obvivik.tablet.billing.AppInfoInitializer getAppInfoInitializer();

  /** The app insights welcome notification (ApplicationInitializer's appInsightsWelcomeNotificationFactory). */
  com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification getAppInsightsNotification();

  void inject(com.avast.android.mobilesecurity.app.appinsights.AppInsightsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.datausage.DataUsageFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.appinsights.AppInsightsWelcomeFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.privacy.AppDetailFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.privacy.AppDetailPerformanceView view);

  void inject(com.avast.android.mobilesecurity.migration.CallBlockingMigrationService service);

  void inject(com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationDismissedBroadcastReceiver receiver);

  void inject(com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationOpenedBroadcastReceiver receiver);

  // Cleanup, clipboard cleaner, charging, task killer and power save
  void inject(com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService service);

  void inject(com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiver receiver);

  void inject(com.avast.android.mobilesecurity.cleanup.CleanupScanService service);

  void inject(com.avast.android.mobilesecurity.app.cleanup.CleanupFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment fragment);

  void inject(com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJob job);

  /** The charging screen's manager (the start calls initCharging() and migrateSettings()). */
  com.avast.android.mobilesecurity.chargingscreen.ChargingManager getChargingManager();

  void inject(com.avast.android.mobilesecurity.taskkiller.TaskKillerService service);

  void inject(com.avast.android.mobilesecurity.app.powersave.PowerSaveActivationProgressFragment fragment);
  // Program A's start and core objects, then screens of several features
  /** The account data migration job (scheduled by the start while the migration is needed). */
  void inject(com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob job);

  /** The one-shot receiver that shows a finished scan's notification at the next screen-off. */
  void inject(com.avast.android.mobilesecurity.receiver.NotificationScreenOffReceiver receiver);

  /** The "welcome to the new version" screen after a migration from the older app. */
  void inject(com.avast.android.mobilesecurity.app.migration.WelcomeToAV6Fragment fragment);

  /** The browser history cleaning feature service (its screen and KeepAliveService bind it). */
  void inject(com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService service);

  /** The service that keeps the running features alive (the start's second phase starts it). */
  void inject(com.avast.android.mobilesecurity.service.KeepAliveService service);

  /** Program A's start (both phases): every object it takes from the graph. */
  void inject(ApplicationInitializer initializer);

  /** The package install/removal receiver the start registers. */
  com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver getAppInstallMonitorReceiver();

  /** The new Wi-Fi prompt (router target 71): speed test, VPN or security check for the joined network. */
  void inject(com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity activity);
  /** The finished dialogs of the cleanup and the task killer and the "network secured" dialog (MobileSecurityComponent.8's injectors). */
  void inject(com.avast.android.mobilesecurity.app.results.CleanupFinishedDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.app.results.TaskKillerFinishedDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.app.results.NetworkScannerSecuredDialogActivity activity);

  /** The firewall screen and the false-positive report screen (MobileSecurityComponent.7's injectors). */
  void inject(com.avast.android.mobilesecurity.app.firewall.FirewallFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.scanner.ReportFalsePositiveActivity activity);

  /** A blocked call's row in the call filter's history, and the browser history cleaner screen (MobilePhoneSecurityComponent's injectors). */
  void inject(com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedItemViewHolder holder);

  void inject(com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment fragment);

  /** The remove-ads interstitial, the campaign router, the sensitive web content interstitial and the web shield service (MobileSecurityComponent.9's injectors). */
  void inject(com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity activity);

  void inject(com.avast.android.mobilesecurity.campaign.CampaignRouterActivity activity);

  void inject(com.avast.android.mobilesecurity.app.sensitivewebcontent.SensitiveWebContentInterstitialFragment fragment);

  void inject(com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldService service);

  /** The account screen's "connected" page (MobileSecurityComponent.6's injector). */
  void inject(com.avast.android.mobilesecurity.app.account.AccountConnectedFragment fragment);

  /** The component as its own injector: callers write getComponent().getInjector().inject(this) (anti-theft login screens). */
  AppComponent getInjector();

  /** Receivers and a provider whose parts come through their constructors: nothing to inject (MobileSecurityComponent.12). */
  void inject(com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerReceiver arg0);

  void inject(com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver arg0);

  void inject(com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver arg0);

  void inject(com.avast.android.mobilesecurity.scanner.engine.shields.PackageShieldProvider arg0);

  /** The anti-theft screen and its authorization request (MobileSecurityComponent.6's injectors). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.AntiTheftActivity activity);

  void inject(com.avast.android.mobilesecurity.app.antitheft.RequestAuthorizationActivity activity);

  /** The network scan's results screen (MobileSecurityComponent.8's injector). */
  void inject(com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsFragment fragment);

  /** Battery saver settings (MobileSecurityComponent.8's injector). */
  void inject(com.avast.android.mobilesecurity.app.powersave.PowerSaveSettingsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.powersave.PowerSaveFragment fragment);

  /** The task killer, VPN, VPN location and Wi-Fi speed check screens (MobileSecurityComponent.11's injectors). */
  void inject(com.avast.android.mobilesecurity.app.taskkiller.TaskKillerFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.vpn.VpnMainFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.vpn.VpnLocationFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.wifispeedcheck.WifiSpeedCheckFragment fragment);

  /** The upgrade promo screens: emotional, remove-ads interstitial, paginated and VPN promo (MobileSecurityComponent.9's injectors). */
  void inject(com.avast.android.mobilesecurity.app.subscription.emotionalpromo.EmotionalPromoFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.subscription.paginatedpromo.PaginatedPromoMainFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.subscription.vpnpromo.VpnPromoFragment fragment);

  /** The AVG settings migration service (started by SettingsMigratorImpl after the EULA). */
  void inject(com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService service);

  /** The scan results screen, the scanner / network ignore lists and ignored issues (their base first), the shield dialogs, the report service. */
  void inject(com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity activity);

  void inject(com.avast.android.mobilesecurity.scanner.ReportService service);

  /** The engine subcomponent (the scanner's EngineComponentImpl): its members reach the graph's typed injectors. */
  com.avast.android.mobilesecurity.scanner.engine.di.VanillaEngineSubcomponent vanillaEngineSubcomponent();

  /** The anti-theft sign-in screen (LoginActivity calls getInjector().inject(this)). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.LoginActivity activity);

  /** No injected members: the cloud upload dialog, the purchase-cancel receiver (its parts come through its constructor). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.dialog.CloudUploadSettingsDialog dialog);

  void inject(com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver receiver);

  /** The engine component (one per graph), the browser cleaner, the widget helper. */
  com.avast.android.mobilesecurity.scanner.engine.di.EngineComponent getEngineComponent();

  com.obvivik.tablet.billing.BrowserCleaner getBrowserCleaner();

  com.avast.android.mobilesecurity.widget.WidgetHelper getWidgetHelper();

  // Billing: licence state, purchase screens and campaigns
  /** The billing layer's screen API: the billing provider (licence state) and the purchase screens. */
  com.avast.android.mobilesecurity.billing.BillingScreenApi getBillingScreenApi();

  /** The app's licence state over the billing screen API (LicenseCheckHelperModule's choice, initialized once). */
  com.avast.android.mobilesecurity.subscription.LicenseStatus getLicenseStatus();

  void inject(com.avast.android.mobilesecurity.app.subscription.PurchaseActivity activity);

  /** The receiver of the billing library's purchase-cancel broadcast (the start registers it). */
  com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver getPurchaseCancelReceiver();

  /** The app's campaign event listener (TrialCampaignManager); the smart scanner reports to it. */
  com.avast.android.mobilesecurity.campaign.CampaignEventListener getCampaignEventListener();

  /** The campaigns library's start (the start calls initialize() after the licence). */
  com.avast.android.mobilesecurity.campaign.CampaignInitializer getCampaignInitializer();

  /** The upgrade cards' direct purchase (UPGRADE_CARD_DIRECT_1M_1 / 12M_1): the purchase screen, then Settings > Subscription. */
  void inject(com.avast.android.mobilesecurity.app.subscription.DirectPurchaseActivity activity);
  // App locking, PIN and photo vault
  /** The photo vault's manager (the start's vaultInitializer configures the vault library through it). */
  com.obvivik.tablet.billing.VaultManager getVaultManager();

  void inject(com.avast.android.mobilesecurity.app.locking.SetLockActivity activity);

  void inject(com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivity activity);

  /** App locking's controller (the start takes it lazily: start(), onSystemUpdated(); it is a bus subscriber). */
  com.avast.android.mobilesecurity.applocking.AppLockController getAppLockController();

  void inject(com.avast.android.mobilesecurity.view.LockView view);

  void inject(com.avast.android.mobilesecurity.app.locking.AppLockingFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogEmptyActivity activity);

  void inject(com.avast.android.mobilesecurity.applocking.TemporaryDisableApplockingService service);

  /** Which installed apps could still be locked (the feed's and the charging screen's suggestions). */
  com.avast.android.mobilesecurity.applocking.AppLockPicker getAppLockPicker();

  /** Which apps the user locked (the app locking list, the controller, the feed and the notifications read it). */
  com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao getAppLockingDao();

  void inject(com.avast.android.mobilesecurity.app.locking.ChangeLockActivity activity);

  void inject(com.avast.android.mobilesecurity.app.locking.FingerprintSetupFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.vault.main.VaultAuthorizationActivity activity);

  void inject(com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.locking.LockingSettingsFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.locking.ResetLockActivity activity);

  void inject(com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountAuthenticationActivity activity);

  void inject(com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationBroadcastReceiver receiver);

  void inject(com.avast.android.mobilesecurity.app.vault.main.VaultMainFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.vault.expandedimage.VaultExpandedImageFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.vault.core.VaultService service);

  void inject(com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragment fragment);

  /** The campaign overlay screen (CampaignRouterActivity opens it for SHOW_OVERLAY). */
  void inject(com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivity activity);

  // Feed, and the account screens
  /** The feed's card variables (FeedModule's set), as FeedInitializer hands them to the feed library. */
  com.avast.android.feed.cards.variables.CardVariablesProvider getFeedCardVariables();

  void inject(com.avast.android.mobilesecurity.app.feed.FeedFragment fragment);
  /** The account screen and its sign-in pages (route 13: e-mail sign-in). */
  void inject(com.avast.android.mobilesecurity.app.account.AccountActivity activity);

  void inject(com.avast.android.mobilesecurity.app.account.AccountDisconnectedFragment fragment);

  void inject(com.avast.android.mobilesecurity.app.account.AccountEmailLoginFragment fragment);

  void inject(com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldService service);

  // Anti-theft
  /** The anti-theft command history (from the anti-theft screen). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.CommandHistoryFragment fragment);

  /** The account connected for the anti-theft (route 54): continue to the activation. */
  void inject(com.avast.android.mobilesecurity.app.antitheft.AuthSuccessFragment fragment);

  /** The anti-theft device lock screen (shown while the LOCK command holds the device). */
  void inject(com.avast.android.mobilesecurity.antitheft.view.DeviceLockScreenView view);

  /** The anti-theft's account sign-in (route 46): the account library's answer, success or failure. */
  void inject(com.avast.android.mobilesecurity.app.antitheft.LoginFragment fragment);

  /** The anti-theft's e-mail sign-in form (route 48). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.EmailLoginFragment fragment);

  /** The anti-theft's choice of sign-in (Google, Facebook, e-mail). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.LoginTypeFragment fragment);

  /** The theftie check (a test picture from the front camera). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.TheftieCheckFragment fragment);

  /** The web control screen while an account is connected (disconnect). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.WebActivationConnectedFragment fragment);

  /** The web control screen while no account is connected (go on to the sign-in). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.WebActivationDisconnectedFragment fragment);

  /** The anti-theft activation steps (route 41). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.ActivationFragment fragment);

  /** The anti-theft screen (route 40). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragment fragment);

  /** The anti-theft permissions step (route 42). */
  void inject(com.avast.android.mobilesecurity.app.antitheft.RequestPermissionsFragment fragment);

  /** The anti-theft permissions check (job PermissionsCheckerJob, scheduled after a boot). */
  void inject(com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerJob job);

  /** The last known location notification's action (turn the lock on, or buy the feature). */
  void inject(com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationActivateBroadcastReceiver receiver);

  // Widget buttons
  /** Program A's widget buttons (com.obvivik.widget.WidgetBase): smart scan, cleanup, network scan, task killer, popup-ad preload. */
  void inject(com.obvivik.widget.WidgetCleanupReceiver receiver);

  void inject(com.obvivik.widget.WidgetNetworkScanReceiver receiver);

  void inject(com.obvivik.widget.WidgetPopupAdPreloadReceiver receiver);

  void inject(com.obvivik.widget.WidgetSmartScanReceiver receiver);

  void inject(com.obvivik.widget.WidgetTaskKillerReceiver receiver);
}
