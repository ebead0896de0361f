/*
 * Holds the application's object graph as one final class that implements AppComponent. Nearly
 * every field is a javax.inject Provider, so a caller asks for an instance through get() when it
 * needs one rather than holding the object itself. The remaining fields hold module and factory
 * instances directly, and those objects build or configure values used elsewhere in the graph.
 * Nothing is exposed except through the AppComponent contract, because every field is private.
 *
 * The bindings and injectors of the feature areas still sit in the parts MobileSecurityComponent.N
 * (kept out of the build); they move in here as the classes they name arrive.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.AccountMigration;
import com.obvivik.tablet.billing.AntiTheftMigration;
import com.obvivik.tablet.billing.AppLockMigration;
import com.obvivik.tablet.billing.CallBlockMigration;
import com.obvivik.tablet.billing.PrivacyNotificationMigration;
import com.obvivik.tablet.billing.PinRecoveryMigration;
import com.obvivik.tablet.billing.PowerSaveMigration;
import com.obvivik.tablet.billing.ScanSettingsMigration;
import com.obvivik.tablet.billing.PinCloudMigration;
import com.obvivik.tablet.billing.CollectionUtils;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.util.Log;
import android.view.WindowManager;

import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseHelper;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseHelperFactory;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseModule;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogEntryDaoFactory;
import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAuthenticatorFactory;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.bus.BusModule;
import com.avast.android.mobilesecurity.eula.EulaAcceptanceManager;
import com.avast.android.mobilesecurity.eula.EulaAcceptanceManager_Factory;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper_MembersInjector;
import com.avast.android.mobilesecurity.firewall.FirewallModule;
import com.avast.android.mobilesecurity.firewall.FirewallModule_ProvideFirewallRulesDaoFactory;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.notification.CancelTaskKillerNotificationReceiver;
import com.avast.android.mobilesecurity.notification.CancelTaskKillerNotificationReceiverMembersInjector;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedInjector;
import com.avast.android.mobilesecurity.networksecurity.UnignoreJobInjector;
import com.avast.android.mobilesecurity.networksecurity.UnignoreNetworkSecurityScanResultsJob;
import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelper;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.overlay.OverlayService;
import com.avast.android.mobilesecurity.overlay.OverlayServiceInjector;
import com.avast.android.mobilesecurity.receiver.ScreenUnlockedReceiver;
import com.avast.android.mobilesecurity.scanner.DeleteFilesService;
import com.avast.android.mobilesecurity.scanner.DeleteFilesServiceMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineFactory;
import com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateService;
import com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateServiceMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.update.VpsUpdateJob;
import com.avast.android.mobilesecurity.scanner.engine.update.VpsUpdateJobMembersInjector;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.mobilesecurity.tracking.TrackerFactory;
import com.avast.android.mobilesecurity.tracking.TrackingConfigFactory;
import com.avast.android.mobilesecurity.tracking.TrackingModule;
import com.avast.android.mobilesecurity.tracking.TrackingSettingsFactory;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.TrackingNotificationManager;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DatabaseHelper;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FilteredNotificationManager;
import com.obvivik.tablet.billing.SettingsBackend;
import com.obvivik.tablet.billing.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


import io.reactivex.Single;

import java.util.concurrent.Callable;

import javax.inject.Provider;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityFragment;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJobMembersInjector;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao;
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao;
import com.avast.android.mobilesecurity.app.results.AbstractFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.AbstractFinishedDialogActivityInjector;
import com.avast.android.mobilesecurity.app.results.CleanupFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.CleanupFinishedDialogActivityInjector;
import com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivityInjector;
import com.avast.android.mobilesecurity.app.results.NetworkScannerSecuredDialogActivity;
import com.avast.android.mobilesecurity.app.results.NetworkScannerSecuredDialogActivityInjector;
import com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivityInjector;
import com.avast.android.mobilesecurity.app.results.TaskKillerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.TaskKillerFinishedDialogActivityMembersInjector;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckDialogActivity;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckDialogActivityMembersInjector;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckIntentService;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckIntentServiceMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;
import com.avast.android.mobilesecurity.scanner.notification.ScheduledStorageScanNotificationReceiver;
import com.avast.android.mobilesecurity.scanner.notification.ScheduledStorageScanNotificationReceiverInjector;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.obvivik.tablet.billing.LinkClickHandler;
import com.obvivik.tablet.billing.PostEulaController;
import com.obvivik.tablet.billing.MatrixCardFactory;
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
import com.avast.android.mobilesecurity.app.scanner.ReportFalsePositiveActivity;
import com.avast.android.mobilesecurity.app.scanner.ReportFalsePositiveActivityInjector;
import com.avast.android.mobilesecurity.app.settings.FirewallSettingsFragment;
import com.avast.android.mobilesecurity.app.settings.FirewallSettingsFragmentMembersInjector;
import com.avast.android.mobilesecurity.base.MultiPaneActivityMembersInjector;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJob;
import com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJobMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob;
import com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob_MembersInjector;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialog;
import com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialogMembersInjector;
import com.avast.android.mobilesecurity.gdpr.dialog.LinkSpanFormatter;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationBroadcastReceiver;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJob;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJobMembersInjector;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob;
import com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJobMembersInjector;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationServiceMembersInjector;
import com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolverFactory;
import com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDbHelper;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.obvivik.tablet.billing.DrawerItemClickListener;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper_Factory;
import dagger.internal.ProviderOfLazy;
import com.avast.android.mobilesecurity.app.main.DrawerModule;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedItemViewHolder;
import com.obvivik.tablet.billing.ReadyChecker;
import com.avast.android.mobilesecurity.app.scanner.ScannerFragment;
import com.avast.android.mobilesecurity.app.scanner.ScannerFragmentInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsAppLockingFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsAppLockingFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsCommunityFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsCommunityFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFeedsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFeedsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsPermanentNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsPermanentNotificationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsScheduledScanFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsScheduledScanFragmentMembersInjector;
import com.avast.android.mobilesecurity.gdpr.ProductLicenseManager;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.obvivik.tablet.billing.ViewActionListener;
import com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.scanner.StorageScanner;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.obvivik.tablet.billing.BillingUiProvider;
import com.obvivik.tablet.billing.ItemCache;
import io.reactivex.Observable;
import com.obvivik.tablet.billing.ToggleableState;
import com.avast.android.mobilesecurity.app.help.HelpFragment;
import com.avast.android.mobilesecurity.app.help.HelpFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.sensitivewebcontent.SensitiveWebContentInterstitialFragment;
import com.avast.android.mobilesecurity.app.sensitivewebcontent.SensitiveWebContentInterstitialFragmentInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsAboutFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsAboutFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsFragment;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.emotionalpromo.EmotionalPromoFragment;
import com.avast.android.mobilesecurity.app.subscription.emotionalpromo.EmotionalPromoFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.paginatedpromo.PaginatedPromoMainFragment;
import com.avast.android.mobilesecurity.app.subscription.paginatedpromo.PaginatedPromoMainFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.vpnpromo.VpnPromoFragment;
import com.avast.android.mobilesecurity.app.subscription.vpnpromo.VpnPromoFragment_MembersInjector;
import com.avast.android.mobilesecurity.applocking.TemporaryDisableApplockingService;
import com.avast.android.mobilesecurity.callblock.CallBlockingService;
import com.avast.android.mobilesecurity.callblock.CallBlockingServiceInjector;
import com.avast.android.mobilesecurity.campaign.CampaignRouterActivity;
import com.avast.android.mobilesecurity.campaign.CampaignRouterMembersInjector;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerInjector;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationDisablerInjector;
import com.avast.android.mobilesecurity.receiver.BootCompletedInjector;
import com.avast.android.mobilesecurity.receiver.BootCompletedReceiver;
import com.avast.android.mobilesecurity.receiver.NotificationScreenOffInjector;
import com.avast.android.mobilesecurity.receiver.NotificationScreenOffReceiver;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceMembersInjector;
import com.avast.android.mobilesecurity.service.BootCompletedNotificationInjector;
import com.avast.android.mobilesecurity.service.BootCompletedNotificationService;
import com.avast.android.mobilesecurity.service.KeepAliveInjector;
import com.avast.android.mobilesecurity.service.KeepAliveService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryInjector;
import com.avast.android.mobilesecurity.service.feature.FeatureServiceInjector;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService_MembersInjector;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckInjector;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.StreamSource;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.CallBlockingModuleCallHelperFactory;
import com.avast.android.mobilesecurity.callblock.CallBlockingModuleContactsHelperFactory;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerState;
import com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper;
import com.avast.android.mobilesecurity.scanner.rx.ScannerState;
import com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;
import com.avast.android.mobilesecurity.wakelock.WakeLockManager;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckFactory;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState;
import java.util.concurrent.ThreadPoolExecutor;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.avast.android.mobilesecurity.app.datausage.DataUsageFragment;
import com.avast.android.mobilesecurity.app.datausage.DataUsageFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderService;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderServiceMembersInjector;
import com.avast.android.mobilesecurity.app.migration.WelcomeToAV6Fragment;
import com.avast.android.mobilesecurity.app.migration.WelcomeToAV6FragmentInjector;
import com.avast.android.mobilesecurity.app.taskkiller.TaskKillerFragment;
import com.avast.android.mobilesecurity.app.taskkiller.TaskKillerFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.vault.main.VaultAuthorizationActivity;
import com.avast.android.mobilesecurity.app.vault.main.VaultAuthorizationActivityMembersInjector;
import com.avast.android.mobilesecurity.app.vpn.VpnLocationFragment;
import com.avast.android.mobilesecurity.app.vpn.VpnLocationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.vpn.VpnMainFragment;
import com.avast.android.mobilesecurity.app.vpn.VpnMainFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.wifispeedcheck.WifiSpeedCheckFragment;
import com.avast.android.mobilesecurity.app.wifispeedcheck.WifiSpeedCheckFragmentMembersInjector;
import com.avast.android.mobilesecurity.datausage.notification.PermaNotificationFactory;
import com.avast.android.mobilesecurity.migration.Ams4MigrationTask;
import com.avast.android.mobilesecurity.migration.Ams4MigrationTaskMembersInjector;
import com.avast.android.mobilesecurity.notification.TaskKillerNotificationService;
import com.avast.android.mobilesecurity.notification.TaskKillerNotificationServiceInjector;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountAuthenticationActivity;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountAuthenticationActivity_MembersInjector;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationBroadcastReceiver;
import com.avast.android.mobilesecurity.rate.RatingBoosterDialogActivity;
import com.avast.android.mobilesecurity.rate.RatingBoosterDialogActivity_MembersInjector;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiver;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiverMembersInjector;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoader;
import com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchInjector;
import com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchService;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelInjector;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelNotificationService;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.ContactsSource;
import com.avast.android.mobilesecurity.activitylog.ActivityLogDumpShieldsReceiver;
import com.avast.android.mobilesecurity.app.account.AccountActivity;
import com.avast.android.mobilesecurity.app.account.AccountConnectedFragment;
import com.avast.android.mobilesecurity.app.account.AccountDisconnectedFragment;
import com.avast.android.mobilesecurity.app.account.AccountEmailLoginFragment;
import com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragment;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldAccessibilityService;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldAccessibilityServiceMembersInjector;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsFragment;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsFragment_MembersInjector;
import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.AppInfoController;
import com.avast.android.mobilesecurity.app.feed.FeedFragment;
import com.avast.android.mobilesecurity.app.antitheft.AntiTheftActivity;
import com.avast.android.mobilesecurity.app.antitheft.RequestAuthorizationActivity;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerReceiver;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver;
import com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver;
import com.avast.android.mobilesecurity.scanner.engine.shields.PackageShieldProvider;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperPopupsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperPopupsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsNotificationsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsNotificationsFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsSubscriptionFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsSubscriptionFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsWifiNetworkingNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsWifiNetworkingNotificationFragmentMembersInjector;
import com.avast.android.mobilesecurity.notification.NotificationCenterHolder;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity_MembersInjector;
import com.obvivik.tablet.billing.VaultManager;
import com.avast.android.mobilesecurity.app.subscription.DirectPurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.DirectPurchaseActivityInjector;
import com.avast.android.mobilesecurity.app.vault.core.VaultService;
import com.avast.android.mobilesecurity.app.vault.core.VaultServiceMembersInjector;
import com.obvivik.tablet.billing.ImagePickerLauncher;
import com.obvivik.tablet.billing.VaultExpandedImageScreenHandler;
import com.obvivik.tablet.billing.VaultRecoveryHelper;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultExpandedImageFragment;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultExpandedImageFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment;
import com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.vault.main.VaultMainFragment;
import com.avast.android.mobilesecurity.app.vault.main.VaultMainFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveSettingsFragment;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveSettingsFragmentMembersInjector;
import com.obvivik.tablet.billing.MobileDataControl;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperNotificationsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperNotificationsFragmentMembersInjector;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveActivationProgressFragment;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveActivationProgressFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveFragment;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveFragmentMembersInjector;

public final class MobileSecurityComponent implements AppComponent {
  private static final String TAG = "MobileSecurityComponent";

  /** Context provider used by nearly every factory of the graph. */
  private Provider<Context> appModule2;

  private Provider<MobileSecurityApplication> applicationProvider;

  /** Module argument for the static WindowManagerFactory.provideWindowManager call. */
  private com.avast.android.dagger.android.modules.CommonAndroidServicesModule commonAndroidServicesModule;

  /** The app's one event bus; BusModule makes it once. */
  private BusModule busModule;

  private Provider<EventBus> busHelper;

  /** The app's settings (shared preferences), made once. */
  private Provider<AppSettings> settingsManagerProvider;

  /** The one EULA acceptance manager, over the bus and the settings. */
  private Provider<EulaAcceptanceManager> eulaAcceptanceManagerProvider;

  private Provider<KillSwitch> killSwitchProvider;

  /**
   * Supplies the NotificationCenter that every notification-manager slot receives: the platform
   * notification manager behind the filter of disabled notifications and the kill switch.
   */
  private Provider<NotificationCenter> notificationManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FingerprintManager> fingerprintManagerProvider;

  private Provider<FingerprintAvailabilityChecker> fingerprintAvailabilityCheckerProvider;

  /** The one AV engine facade; screens and services ask for it as a Single (engineProvider). */
  private Provider<AntiVirusEngine> antiVirusEngineProvider;

  private Provider<Single<AntiVirusEngine>> engineProvider;

  /** The activity log's database and its one entry DAO. */
  private Provider<ActivityLogDatabaseHelper> activityLogDbProvider;

  private Provider<ActivityLogEntryDao> activityLogDaoProvider;

  /** The firewall rules' database and its one DAO. */
  private Provider<DatabaseHelper> firewallDatabaseProvider;

  private Provider<FirewallRulesDao> firewallDao;

  /** The network security database; its DAOs are asked for on each injection. */
  private Provider<NetworkSecurityDatabaseHelper> networkSecurityDatabase;

  private Provider<com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner> browserHistoryCleanerProvider;

  /** This component as a provider, for bindings that look things up in the graph themselves. */
  private Provider<AppComponent> appComponent;

  private Provider<com.obvivik.tablet.billing.DashboardPopupManager> popupControllerProvider;

  private com.avast.android.mobilesecurity.activitylog.ActivityLogHelperFactory activityLogHelper;
  private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController> shieldProvider;
  private Provider<com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper> scannerDatabase;
  private Provider<com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao> scanResultDaoProvider;
  private Provider<com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao> scanDefinitionDaoProvider;
  private Provider<com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao> scanIssueDao;

  /**
   * Private, so a component can only be made through Builder. The create methods read provider and
   * module fields that have no value until assigned, so initialize runs to completion before the
   * instance is returned.
   */
  private MobileSecurityComponent(Builder builder) {
    initialize(builder);
    initializeParts();
  }

  /**
   * Each call returns a new Builder, which is the only way to reach the private constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Context provider used by nearly every later factory, which is why it is created first.
    this.appModule2 = AppModuleContextFactory.create(builder.appModule);
    this.applicationProvider =
        AppModuleApplicationFactory.create(builder.appModule);
    this.busModule = builder.busModule;
    this.commonAndroidServicesModule = builder.commonAndroidServicesModule;
    drawerModule = builder.drawerModule;
    this.busHelper = new Provider<EventBus>() {
      @Override
      public EventBus get() {
        return com.avast.android.mobilesecurity.bus.BusModuleFactory.provideBus(busModule);
      }
    };
    this.settingsManagerProvider =
        DoubleCheck.provider(new Provider<AppSettings>() {
          @Override
          public AppSettings get() {
            return new SettingsBackend(appModule2.get());
          }
        });
    // DoubleCheck makes the EULA acceptance manager a lazily built singleton. The first get()
    // constructs it from the bus and settings, and every later call returns that same object.
    this.eulaAcceptanceManagerProvider =
        DoubleCheck.provider(EulaAcceptanceManager_Factory.create(busHelper, settingsManagerProvider));
    this.killSwitchProvider =
        DoubleCheck.provider(com.avast.android.mobilesecurity.killswitch.KillSwitchFactory.create());
    this.notificationManagerProvider =
        DoubleCheck.provider(new Provider<NotificationCenter>() {
          @Override
          public NotificationCenter get() {
            return new FilteredNotificationManager(appModule2.get(), new TrackingNotificationManager(appModule2.get()));
          }
        });
    this.trackerProvider =
        DoubleCheck.provider(TrackerFactory.create(builder.trackingModule, appModule2,
            DoubleCheck.provider(TrackingConfigFactory.create(builder.trackingModule)),
            DoubleCheck.provider(TrackingSettingsFactory.create(builder.trackingModule, appModule2))));
    this.fingerprintManagerProvider = new Provider<FingerprintManager>() {
      @Override
      public FingerprintManager get() {
        return (FingerprintManager) appModule2.get().getSystemService(Context.FINGERPRINT_SERVICE);
      }
    };
    this.fingerprintAvailabilityCheckerProvider = DoubleCheck.provider(new Provider<FingerprintAvailabilityChecker>() {
      @Override
      public FingerprintAvailabilityChecker get() {
        return new FingerprintAvailabilityChecker(DoubleCheck.lazy(fingerprintManagerProvider));
      }
    });
    this.antiVirusEngineProvider = DoubleCheck.provider(AntiVirusEngineFactory.create(appModule2));
    this.engineProvider = new Provider<Single<AntiVirusEngine>>() {
      @Override
      public Single<AntiVirusEngine> get() {
        return Single.fromCallable(new Callable<AntiVirusEngine>() {
          @Override
          public AntiVirusEngine call() {
            return antiVirusEngineProvider.get();
          }
        });
      }
    };
    this.activityLogDbProvider =
        DoubleCheck.provider(ActivityLogDatabaseHelperFactory.create(appModule2));
    this.activityLogDaoProvider =
        DoubleCheck.provider(ActivityLogEntryDaoFactory.create(builder.activityLogDatabaseModule, activityLogDbProvider));
    this.firewallDatabaseProvider = DoubleCheck.provider(new Provider<DatabaseHelper>() {
      @Override
      public DatabaseHelper get() {
        return new DatabaseHelper(appModule2.get());
      }
    });
    final FirewallModule_ProvideFirewallRulesDaoFactory firewallDaoFactory =
        FirewallModule_ProvideFirewallRulesDaoFactory.create(new FirewallModule(), firewallDatabaseProvider);
    this.firewallDao = DoubleCheck.provider(new Provider<FirewallRulesDao>() {
      @Override
      public FirewallRulesDao get() {
        return firewallDaoFactory.getFirewallRulesDao();
      }
    });
    this.networkSecurityDatabase = DoubleCheck.provider(new Provider<NetworkSecurityDatabaseHelper>() {
      @Override
      public NetworkSecurityDatabaseHelper get() {
        return new NetworkSecurityDatabaseHelper(appModule2.get());
      }
    });
    this.browserHistoryCleanerProvider = DoubleCheck.provider(
        new Provider<com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner>() {
          @Override
          public com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner get() {
            return new com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner(appModule2.get());
          }
        });
    // InstanceFactory wraps this component as a provider that always returns the same object, so
    // it can be passed where a Provider is expected.
    this.appComponent =
        InstanceFactory.<AppComponent>create(this);
    this.popupControllerProvider = DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.DashboardPopupManager>() {
      @Override
      public com.obvivik.tablet.billing.DashboardPopupManager get() {
        return new com.obvivik.tablet.billing.DashboardPopupManager(getContext(), getSettings());
      }
    });
    this.activityLogHelper =
        com.avast.android.mobilesecurity.activitylog.ActivityLogHelperFactory.create(appModule2, activityLogDaoProvider);
    // The one web shield controller, made as WebShieldControllerFactory makes it.
    this.shieldProvider =
        DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController>() {
          @Override
          public com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController get() {
            return new com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController(appModule2.get(), settingsManagerProvider.get(), DoubleCheck.lazy(notificationManagerProvider), busHelper.get(), activityLogHelper.get(), DoubleCheck.lazy(trackerProvider));
          }
        });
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
  }

  @Override
  public Context getContext() {
    return appModule2.get();
  }

  /** The one browser history cleaner, made on first use. */
  @Override
  public com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner getCleanupManager() {
    return browserHistoryCleanerProvider.get();
  }

  @Override
  public KillSwitch getKillSwitch() {
    return killSwitchProvider.get();
  }

  @Override
  public NotificationCenter getNotificationCenter() {
    return notificationManagerProvider.get();
  }

  @Override
  public EventBus getBus() {
    // Every call runs BusModuleFactory.provideBus on busModule again. Targets that receive
    // getBus() in different helpers therefore share one bus only if the module returns the
    // same instance each time.
    return com.avast.android.mobilesecurity.bus.BusModuleFactory.provideBus(busModule);
  }

  @Override
  public AppSettings getSettings() {
    return settingsManagerProvider.get();
  }

  /** The EULA helper is the EULA acceptance manager. */
  @Override
  public EulaHelper getEulaHelper() {
    return eulaAcceptanceManagerProvider.get();
  }

  @Override
  public Tracker getTracker() {
    return trackerProvider.get();
  }

  /**
   * A new factory on every call; it is handed the providers and calls none of them, so no context,
   * bus, fingerprint manager or availability checker is fetched here.
   */
  @Override
  public FingerprintAuthenticatorFactory getFingerprintAuthenticatorFactory() {
    return new FingerprintAuthenticatorFactory(appModule2, fingerprintManagerProvider, busHelper, fingerprintAvailabilityCheckerProvider);
  }

  /** The same settings as getSettings. */
  @Override
  public AppSettings getAppSettings() {
    return getSettings();
  }

  @Override
  public void inject(ScreenUnlockedReceiver arg0) {

  }

  /**
   * A new helper per call, over the one activity log DAO (resolved on first use).
   */
  private ActivityLogHelper createActivityLogger() {
    return new ActivityLogHelper(getContext(), DoubleCheck.lazy(activityLogDaoProvider));
  }

  private WindowManager createWindowManager() {
    return com.avast.android.dagger.android.modules.WindowManagerFactory.provideWindowManager(commonAndroidServicesModule, getContext());
  }

  /**
   * Each call builds a new receiver from the current context and bus.
   */
  private com.avast.android.mobilesecurity.receiver.LocationProvidersReceiver createLocationProvidersReceiver() {
    return new com.avast.android.mobilesecurity.receiver.LocationProvidersReceiver(getContext(), getBus());
  }

  private com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver createScreenOnOffReceiver() {
    return new com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver(getContext(), getBus());
  }

  @Override
  public void inject(Object target) {
    Log.w(TAG, "No members injector for " + target.getClass().getName());
  }

  @Override
  public void inject(BaseService service) {
    injectBaseService(service);
  }

  @Override
  public void inject(BaseIntentService service) {
    injectBaseIntentService(service);
  }

  @Override
  public void inject(OverlayService service) {
    injectOverlayService(service);
  }

  @Override
  public void inject(NotificationOpenedBroadcastReceiver receiver) {
    injectNotificationOpenedBroadcastReceiver(receiver);
  }

  @Override
  public void inject(CancelTaskKillerNotificationReceiver receiver) {
    injectCancelTaskKillerNotificationReceiver(receiver);
  }

  @Override
  public void inject(DeleteFilesService service) {
    injectDeleteFilesService(service);
  }

  @Override
  public void inject(VpsUpdateJob job) {
    injectVpsUpdateJob(job);
  }

  @Override
  public void inject(OneTimeVirusDatabaseUpdateService service) {
    injectOneTimeVirusDatabaseUpdateService(service);
  }

  @Override
  public void inject(FirewallApiWrapper wrapper) {
    injectFirewallApiWrapper(wrapper);
  }

  @Override
  public void inject(UnignoreNetworkSecurityScanResultsJob job) {
    injectUnignoreNetworkSecurityScanResultsJob(job);
  }

  /**
   * The three network security DAOs; a DAO that cannot be made fails the injection, as a
   * provider of the graph would.
   */
  private UnignoreNetworkSecurityScanResultsJob injectUnignoreNetworkSecurityScanResultsJob(UnignoreNetworkSecurityScanResultsJob instance) {
    try {
      NetworkSecurityDatabaseHelper database = networkSecurityDatabase.get();
      UnignoreJobInjector.setIgnoredResultDao(instance, database.getIgnoredResultDao());
      UnignoreJobInjector.setResultsDao(instance, database.getResultDao());
      UnignoreJobInjector.setScanInfoDao(instance, database.getScanInfoDao());
    } catch (java.sql.SQLException e) {
      throw new RuntimeException("Can't create the network security DAOs.", e);
    }
    return instance;
  }

  private VpsUpdateJob injectVpsUpdateJob(VpsUpdateJob instance) {
    VpsUpdateJobMembersInjector.setSettings(instance, getSettings());
    return instance;
  }

  /**
   * The kill switch of every intent service, then a new activity log helper, the engine (as a
   * Single) and the bus.
   */
  private OneTimeVirusDatabaseUpdateService injectOneTimeVirusDatabaseUpdateService(OneTimeVirusDatabaseUpdateService service) {
    BaseIntentServiceInjector.injectKillSwitch(service, this.killSwitchProvider.get());
    OneTimeVirusDatabaseUpdateServiceMembersInjector.setActivityLogHelper(service, createActivityLogger());
    OneTimeVirusDatabaseUpdateServiceMembersInjector.setAntiVirusEngine(service, engineProvider.get());
    OneTimeVirusDatabaseUpdateServiceMembersInjector.setBus(service, getBus());
    return service;
  }

  private FirewallApiWrapper injectFirewallApiWrapper(FirewallApiWrapper instance) {
    FirewallApiWrapper_MembersInjector.injectBus(instance, getBus());
    FirewallApiWrapper_MembersInjector.injectSettings(instance, getSettings());
    FirewallApiWrapper_MembersInjector.injectFirewallRulesDao(instance, firewallDao.get());
    return instance;
  }

  private BaseService injectBaseService(BaseService baseService) {
      BaseServiceInjector.injectKillSwitch(baseService, this.killSwitchProvider.get());
      return baseService;
  }

  private BaseIntentService injectBaseIntentService(BaseIntentService baseIntentService) {
      BaseIntentServiceInjector.injectKillSwitch(baseIntentService, this.killSwitchProvider.get());
      return baseIntentService;
  }

  /**
   * Only the kill switch and a window manager are needed. createWindowManager() runs on every
   * injection.
   */
  private OverlayService injectOverlayService(OverlayService overlayService) {
      BaseServiceInjector.injectKillSwitch(overlayService, this.killSwitchProvider.get());
      OverlayServiceInjector.setWindowManager(overlayService, createWindowManager());
      return overlayService;
  }

  /**
   * Only the notification center is needed, fetched with get() at the moment of injection.
   */
  private CancelTaskKillerNotificationReceiver injectCancelTaskKillerNotificationReceiver(CancelTaskKillerNotificationReceiver instance) {
      CancelTaskKillerNotificationReceiverMembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
      return instance;
  }

  /**
   * The kill switch of every intent service, then the engine (as a Single) and the bus.
   */
  private DeleteFilesService injectDeleteFilesService(DeleteFilesService service) {
      BaseIntentServiceInjector.injectKillSwitch(service, this.killSwitchProvider.get());
      DeleteFilesServiceMembersInjector.setAntiVirusEngine(service, engineProvider.get());
      DeleteFilesServiceMembersInjector.setBus(service, getBus());
      return service;
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.receiver.BootCompletedReceiver receiver) {
    injectBootCompletedReceiver(receiver);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.service.BootCompletedNotificationService service) {
    injectBootCompletedNotificationService(service);
  }


  private final Provider<com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver> wifiContentObserverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver>() {
        @Override
        public com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver get() {
          return new com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver(getContext(), getBus());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver wifiContentObserver() {
    return wifiContentObserverProvider.get();
  }

    /**
     * Both migrators are built for the one run, over the app-locking DAO and the call filter's black
     * list DAO and contacts.
     */
    private com.avast.android.mobilesecurity.migration.Ams4MigrationTask injectAms4MigrationTask(com.avast.android.mobilesecurity.migration.Ams4MigrationTask instance) {
        com.avast.android.mobilesecurity.migration.Ams4MigrationTaskMembersInjector.injectAppLockingMigrationHelper(instance, createApplocking());
        com.avast.android.mobilesecurity.migration.Ams4MigrationTaskMembersInjector.injectCallBlockingMigrationHelper(instance, createCallBlocking());
        return instance;
    }

  /**
   * The app-locking DAO is made from the app-locking database as AppLockingModule makes it.
   */
  private com.avast.android.mobilesecurity.applocking.AppLockDataMigrator createApplocking() {
    try {
      return new com.avast.android.mobilesecurity.applocking.AppLockDataMigrator(getContext(),
          (com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao) new com.obvivik.tablet.billing.AppLockingDatabaseHelper(getContext())
              .getDao(com.avast.android.mobilesecurity.applocking.db.model.LockedApp.class));
    } catch (java.sql.SQLException e) {
      throw new RuntimeException("Can't create the app-locking DAO.", e);
    }
  }

  private com.avast.android.mobilesecurity.callblock.LegacyBlackListMigrator createCallBlocking() {
    return new com.avast.android.mobilesecurity.callblock.LegacyBlackListMigrator(getContext(), getSettings(), blackListDaoProvider.get(), contactsHelperProvider.get());
  }

  private NotificationOpenedBroadcastReceiver injectNotificationOpenedBroadcastReceiver(NotificationOpenedBroadcastReceiver notificationOpenedBroadcastReceiver) {
      NotificationOpenedInjector.injectSettings(notificationOpenedBroadcastReceiver, getSettings());
      return notificationOpenedBroadcastReceiver;
  }

  public static final class Builder {
    /**
     * The only module without a default. Here it can be set only through appModule(AppModule),
     * and build() refuses to proceed while it is null.
     */
    private AppModule appModule;
    private BusModule busModule;
    private com.avast.android.dagger.android.modules.CommonAndroidServicesModule commonAndroidServicesModule;
    private TrackingModule trackingModule;
    private ActivityLogDatabaseModule activityLogDatabaseModule;
    private com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule scannerDatabaseModule;
    private DrawerModule drawerModule;

    /**
     * Private, so Builder instances can only be created inside MobileSecurityComponent.
     */
    private Builder() {}

    /** Builds the component; only the app module is required, the others default to new instances. */
    public AppComponent build() {
      // Checked before any default is created, so a failed build leaves the other fields
      // untouched.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (busModule == null) {
        busModule = new BusModule();
      }
      if (commonAndroidServicesModule == null) {
        commonAndroidServicesModule = new com.avast.android.dagger.android.modules.CommonAndroidServicesModule();
      }
      if (trackingModule == null) {
        trackingModule = new TrackingModule();
      }
      if (activityLogDatabaseModule == null) {
        activityLogDatabaseModule = new ActivityLogDatabaseModule();
      }
      if (scannerDatabaseModule == null) {
        scannerDatabaseModule = new com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule();
      }
      if (drawerModule == null) {
        drawerModule = new DrawerModule();
      }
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

    /**
     * Read eagerly wherever it is used. Each injection asks this provider for an instance when the
     * target is filled.
     */
    private Provider<Burger> burger;

    private Provider<OpenWifiDao> openWifiProvider2;

    /**
     * Mixed use. Fragments and the finished dialogs get an eager instance, while the power save
     * fragments and NewWifiJob get a lazy handle. The network scanner dialog receives two separate
     * get() results.
     */
    private Provider<com.avast.android.mobilesecurity.subscription.LicenseStatus> subscriptionProvider;

    private Provider<com.obvivik.tablet.billing.ToggleableState> analytics;

    private Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerHelperProvider;

    private Provider<DashboardPopupManager> popupManagerProvider;

    private Provider<FeedIdResolver> feedProvider;

    private Provider<WifiSpeedCheckInfoDao> newWifiDbProvider;

    private Provider<ActivityRouter> routingProvider;

    private Provider<com.obvivik.tablet.billing.VpnController> vpnSessionManagerProvider;

    private Provider<VpnHelper> secureLineVpnHelperProvider;

    private Provider<Feed> feed;

    private Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider2;

    /**
     * Also set as the black list DAO on the caller check activity and intent service. The intent
     * service receives a second DAO through getCallBlockDao().
     */
    private Provider<BlackListDao> callBlockDaoProvider;

    private Provider<KnownWifiDao> knownWifiDaoProvider;

    /**
     * NewWifiJob uses this provider lazily. The activities instead receive an eager helper from
     * getEulaHelper().
     */
    private Provider<EulaHelper> eulaHelper;

    /**
     * Wires the network scan screen. The engine and the license helper are resolved immediately;
     * the feed, feed id resolver, results flow factory and tracker are deferred. The router,
     * settings, bus and VPN flag are taken at injection time.
     */
    private NetworkSecurityFragment injectNetworkSecurityFragment(NetworkSecurityFragment networkSecurityFragment) {
        BaseFragmentMembersInjector.injectContext(networkSecurityFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(networkSecurityFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(networkSecurityFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        NetworkSecurityFragment_MembersInjector.setActivityRouter(networkSecurityFragment, this.routingProvider.get());
        NetworkSecurityFragment_MembersInjector.setFeed(networkSecurityFragment, DoubleCheck.lazy(this.feed));
        // createFeedWrapper() is called once per injection and its result is stored as the
        // progress ad helper factory.
        NetworkSecurityFragment_MembersInjector.setFeedProgressAdHelperFactory(networkSecurityFragment, createFeedWrapper());
        NetworkSecurityFragment_MembersInjector.setFeedIdResolver(networkSecurityFragment, DoubleCheck.lazy(this.feedProvider));
        NetworkSecurityFragment_MembersInjector.setFeedResultsFlowFactory(networkSecurityFragment, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        NetworkSecurityFragment_MembersInjector.setNetworkSecurityEngineComponentHolder(networkSecurityFragment, this.networkSecurityEngineComponentHolderProvider.get());
        NetworkSecurityFragment_MembersInjector.setLicenseCheckHelper(networkSecurityFragment, this.subscriptionProvider.get());
        NetworkSecurityFragment_MembersInjector.setTracker(networkSecurityFragment, DoubleCheck.lazy(this.trackerProvider));
        // The graph's one NetworkSecurityObservables (network security block).
        NetworkSecurityFragment_MembersInjector.setNetworkSecurityObservables(networkSecurityFragment, this.networkSecurityObservablesProvider.get());
        NetworkSecurityFragment_MembersInjector.setSettings(networkSecurityFragment, getSettings());
        NetworkSecurityFragment_MembersInjector.setBus(networkSecurityFragment, getBus());
        // isVpnEnabled() is evaluated once here. The fragment keeps that boolean, so a later
        // change is not seen unless the fragment is injected again.
        NetworkSecurityFragment_MembersInjector.setVpnEnabled(networkSecurityFragment, isVpnEnabled());
        NetworkSecurityFragment_MembersInjector.setIabHandler(networkSecurityFragment, new PurchaseLauncher());
        return networkSecurityFragment;
    }

    /**
     * The receiver gets no base injector, only settings and the notification center. Both are
     * resolved at once because a receiver usually runs briefly.
     */
    private ScheduledStorageScanNotificationReceiver injectScheduledStorageScanNotificationReceiver(ScheduledStorageScanNotificationReceiver scheduledStorageScanNotificationReceiver) {
        ScheduledStorageScanNotificationReceiverInjector.setSettings(scheduledStorageScanNotificationReceiver, getSettings());
        ScheduledStorageScanNotificationReceiverInjector.setNotificationManager(scheduledStorageScanNotificationReceiver, this.notificationManagerProvider.get());
        return scheduledStorageScanNotificationReceiver;
    }

    /**
     * Activity injection has two layers. The first is six base members shared by every activity
     * here: ad consent, burger tracker, EULA helper, lazy kill switch, lazy popup controller and
     * tracker. The second is the caller check dialog's own six members.
     */
    private CallerCheckDialogActivity injectCallerCheckDialogActivity(CallerCheckDialogActivity callerCheckDialogActivity) {
        BaseActivityMembersInjector.injectAdConsentChecker(callerCheckDialogActivity, this.analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(callerCheckDialogActivity, this.burgerHelperProvider.get());
        // The EULA helper comes from getEulaHelper() at injection time, unlike NewWifiJob, which
        // takes it lazily from the eulaHelper provider.
        BaseActivityMembersInjector.injectEulaHelper(callerCheckDialogActivity, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(callerCheckDialogActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(callerCheckDialogActivity, DoubleCheck.lazy(this.popupManagerProvider));
        BaseActivityMembersInjector.injectTracker(callerCheckDialogActivity, this.trackerProvider.get());
        CallerCheckDialogActivityMembersInjector.setBurger(callerCheckDialogActivity, this.burger.get());
        CallerCheckDialogActivityMembersInjector.setBlackListDao(callerCheckDialogActivity, this.callBlockDaoProvider.get());
        CallerCheckDialogActivityMembersInjector.setBus(callerCheckDialogActivity, getBus());
        CallerCheckDialogActivityMembersInjector.setSettings(callerCheckDialogActivity, getSettings());
        CallerCheckDialogActivityMembersInjector.setActivityRouter(callerCheckDialogActivity, this.routingProvider.get());
        // Same tracker provider as the base injector but wrapped lazily. The activity therefore
        // holds both an eager tracker and a lazy handle.
        CallerCheckDialogActivityMembersInjector.setTracker(callerCheckDialogActivity, DoubleCheck.lazy(this.trackerProvider));
        return callerCheckDialogActivity;
    }

    /**
     * The intent service gets the kill switch through the intent-service base injector, then the
     * black list DAO, settings and the contacts helper.
     */
    private CallerCheckIntentService injectCallerCheckIntentService(CallerCheckIntentService callerCheckIntentService) {
        BaseIntentServiceInjector.injectKillSwitch(callerCheckIntentService, this.killSwitchProvider.get());
        CallerCheckIntentServiceMembersInjector.setBlackListDao(callerCheckIntentService, this.callBlockDaoProvider.get());
        CallerCheckIntentServiceMembersInjector.setSettings(callerCheckIntentService, getSettings());
        CallerCheckIntentServiceMembersInjector.setContactsHelper(callerCheckIntentService, this.contactsHelperProvider.get());
        return callerCheckIntentService;
    }

    /**
     * Every member except settings is a lazy handle. Filling a job therefore builds no DAOs,
     * router or VPN session manager; each is fetched on its first Lazy.get() inside the job and
     * then cached for that job.
     */
    private NewWifiJob injectNewWifiJob(NewWifiJob newWifiJob) {
        NewWifiJobMembersInjector.setActivityRouter(newWifiJob, DoubleCheck.lazy(this.routingProvider));
        NewWifiJobMembersInjector.setEulaHelper(newWifiJob, DoubleCheck.lazy(this.eulaHelper));
        NewWifiJobMembersInjector.setKnowWifiDao(newWifiJob, DoubleCheck.lazy(this.knownWifiDaoProvider));
        NewWifiJobMembersInjector.setLicenseCheckHelper(newWifiJob, DoubleCheck.lazy(this.subscriptionProvider));
        NewWifiJobMembersInjector.setNetworkSecurityResultDao(newWifiJob, DoubleCheck.lazy(this.networkSecurityResultDaoProvider2));
        NewWifiJobMembersInjector.setOpenWifiDao(newWifiJob, DoubleCheck.lazy(this.openWifiProvider2));
        // Settings is the only member resolved at injection time for this job.
        NewWifiJobMembersInjector.setSettings(newWifiJob, getSettings());
        NewWifiJobMembersInjector.setVpnSessionManager(newWifiJob, DoubleCheck.lazy(this.vpnSessionManagerProvider));
        NewWifiJobMembersInjector.setWifiSpeedCheckInfoDao(newWifiJob, DoubleCheck.lazy(this.newWifiDbProvider));
        return newWifiJob;
    }

    /**
     * The finished dialogs share eight members: the six base activity members plus the feed id
     * resolver and license helper from the abstract finished dialog injector. This subclass adds
     * only an eager tracker, so it is set twice in total, once in the base and once here.
     */
    private CleanupFinishedDialogActivity injectCleanupFinishedDialogActivity(CleanupFinishedDialogActivity cleanupFinishedDialogActivity) {
        BaseActivityMembersInjector.injectAdConsentChecker(cleanupFinishedDialogActivity, this.analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(cleanupFinishedDialogActivity, this.burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(cleanupFinishedDialogActivity, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(cleanupFinishedDialogActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(cleanupFinishedDialogActivity, DoubleCheck.lazy(this.popupManagerProvider));
        BaseActivityMembersInjector.injectTracker(cleanupFinishedDialogActivity, this.trackerProvider.get());
        AbstractFinishedDialogActivityInjector.setFeedIdResolver(cleanupFinishedDialogActivity, DoubleCheck.lazy(this.feedProvider));
        AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(cleanupFinishedDialogActivity, this.subscriptionProvider.get());
        CleanupFinishedDialogActivityInjector.setTracker(cleanupFinishedDialogActivity, this.trackerProvider.get());
        return cleanupFinishedDialogActivity;
    }

    /**
     * Same eight shared members as the other finished dialogs, plus an eager router, a lazy
     * tracker and settings.
     */
    private SmartScannerFinishedDialogActivity injectSmartScannerFinishedDialogActivity(SmartScannerFinishedDialogActivity smartScannerFinishedDialogActivity) {
        BaseActivityMembersInjector.injectAdConsentChecker(smartScannerFinishedDialogActivity, this.analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(smartScannerFinishedDialogActivity, this.burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(smartScannerFinishedDialogActivity, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(smartScannerFinishedDialogActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(smartScannerFinishedDialogActivity, DoubleCheck.lazy(this.popupManagerProvider));
        BaseActivityMembersInjector.injectTracker(smartScannerFinishedDialogActivity, this.trackerProvider.get());
        AbstractFinishedDialogActivityInjector.setFeedIdResolver(smartScannerFinishedDialogActivity, DoubleCheck.lazy(this.feedProvider));
        AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(smartScannerFinishedDialogActivity, this.subscriptionProvider.get());
        SmartScannerFinishedDialogActivityInjector.setActivityRouter(smartScannerFinishedDialogActivity, this.routingProvider.get());
        SmartScannerFinishedDialogActivityInjector.setTracker(smartScannerFinishedDialogActivity, DoubleCheck.lazy(this.trackerProvider));
        SmartScannerFinishedDialogActivityInjector.setSettings(smartScannerFinishedDialogActivity, getSettings());
        return smartScannerFinishedDialogActivity;
    }

    /**
     * Shared eight members, plus an eager tracker and settings. Settings is taken at injection
     * time from getSettings().
     */
    private TaskKillerFinishedDialogActivity injectTaskKillerFinishedDialogActivity(TaskKillerFinishedDialogActivity taskKillerFinishedDialogActivity) {
        BaseActivityMembersInjector.injectAdConsentChecker(taskKillerFinishedDialogActivity, this.analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(taskKillerFinishedDialogActivity, this.burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(taskKillerFinishedDialogActivity, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(taskKillerFinishedDialogActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(taskKillerFinishedDialogActivity, DoubleCheck.lazy(this.popupManagerProvider));
        BaseActivityMembersInjector.injectTracker(taskKillerFinishedDialogActivity, this.trackerProvider.get());
        AbstractFinishedDialogActivityInjector.setFeedIdResolver(taskKillerFinishedDialogActivity, DoubleCheck.lazy(this.feedProvider));
        AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(taskKillerFinishedDialogActivity, this.subscriptionProvider.get());
        TaskKillerFinishedDialogActivityMembersInjector.setTracker(taskKillerFinishedDialogActivity, this.trackerProvider.get());
        TaskKillerFinishedDialogActivityMembersInjector.setSettings(taskKillerFinishedDialogActivity, getSettings());
        return taskKillerFinishedDialogActivity;
    }

    /**
     * Shared eight members, plus its own router, license helper, tracker, VPN helper and VPN flag.
     * The license helper is requested twice from subscriptionProvider, once for the abstract layer
     * and once here. Both results are stored.
     */
    private NetworkScannerFinishedDialogActivity injectNetworkScannerFinishedDialogActivity(NetworkScannerFinishedDialogActivity networkScannerFinishedDialogActivity) {
        BaseActivityMembersInjector.injectAdConsentChecker(networkScannerFinishedDialogActivity, this.analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(networkScannerFinishedDialogActivity, this.burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(networkScannerFinishedDialogActivity, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(networkScannerFinishedDialogActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(networkScannerFinishedDialogActivity, DoubleCheck.lazy(this.popupManagerProvider));
        BaseActivityMembersInjector.injectTracker(networkScannerFinishedDialogActivity, this.trackerProvider.get());
        AbstractFinishedDialogActivityInjector.setFeedIdResolver(networkScannerFinishedDialogActivity, DoubleCheck.lazy(this.feedProvider));
        AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(networkScannerFinishedDialogActivity, this.subscriptionProvider.get());
        // The router is lazy here, while the smart scanner dialog gets it eagerly.
        NetworkScannerFinishedDialogActivityInjector.setActivityRouter(networkScannerFinishedDialogActivity, DoubleCheck.lazy(this.routingProvider));
        NetworkScannerFinishedDialogActivityInjector.setLicenseCheckHelper(networkScannerFinishedDialogActivity, this.subscriptionProvider.get());
        NetworkScannerFinishedDialogActivityInjector.setTracker(networkScannerFinishedDialogActivity, this.trackerProvider.get());
        NetworkScannerFinishedDialogActivityInjector.setVpnHelper(networkScannerFinishedDialogActivity, DoubleCheck.lazy(this.secureLineVpnHelperProvider));
        // The VPN flag is captured once at injection, so the dialog reflects the state at the
        // moment it was filled.
        NetworkScannerFinishedDialogActivityInjector.setVpnEnabled(networkScannerFinishedDialogActivity, isVpnEnabled());
        return networkScannerFinishedDialogActivity;
    }

    /**
     * Only the shared eight members plus one eager tracker. This is the smallest of the concrete
     * finished dialogs.
     */
    private NetworkScannerSecuredDialogActivity injectNetworkScannerSecuredDialogActivity(NetworkScannerSecuredDialogActivity networkScannerSecuredDialogActivity) {
        BaseActivityMembersInjector.injectAdConsentChecker(networkScannerSecuredDialogActivity, this.analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(networkScannerSecuredDialogActivity, this.burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(networkScannerSecuredDialogActivity, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(networkScannerSecuredDialogActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(networkScannerSecuredDialogActivity, DoubleCheck.lazy(this.popupManagerProvider));
        BaseActivityMembersInjector.injectTracker(networkScannerSecuredDialogActivity, this.trackerProvider.get());
        AbstractFinishedDialogActivityInjector.setFeedIdResolver(networkScannerSecuredDialogActivity, DoubleCheck.lazy(this.feedProvider));
        AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(networkScannerSecuredDialogActivity, this.subscriptionProvider.get());
        NetworkScannerSecuredDialogActivityInjector.setTracker(networkScannerSecuredDialogActivity, this.trackerProvider.get());
        return networkScannerSecuredDialogActivity;
    }

    /**
     * Sets exactly the eight shared finished-dialog members and nothing more. Each concrete dialog
     * method repeats these same eight lines instead of calling this one. A change to the shared
     * members must therefore be made in every finished-dialog method to keep them consistent.
     */
    private AbstractFinishedDialogActivity injectAbstractFinishedDialogActivity(AbstractFinishedDialogActivity abstractFinishedDialogActivity) {
        BaseActivityMembersInjector.injectAdConsentChecker(abstractFinishedDialogActivity, this.analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(abstractFinishedDialogActivity, this.burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(abstractFinishedDialogActivity, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(abstractFinishedDialogActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(abstractFinishedDialogActivity, DoubleCheck.lazy(this.popupManagerProvider));
        BaseActivityMembersInjector.injectTracker(abstractFinishedDialogActivity, this.trackerProvider.get());
        AbstractFinishedDialogActivityInjector.setFeedIdResolver(abstractFinishedDialogActivity, DoubleCheck.lazy(this.feedProvider));
        AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(abstractFinishedDialogActivity, this.subscriptionProvider.get());
        return abstractFinishedDialogActivity;
    }

  /** The feed's results flow factory: a new one per get(). */
  private final Provider<com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory> feedResultsFlowFactoryProvider =
      new Provider<com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory>() {
        @Override
        public com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory get() {
          return new com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory();
        }
      };

  /** A new battery saver permission helper per get(). */
  private final Provider<com.avast.android.mobilesecurity.app.powersave.PowerSavePermissionHelper> powerSavePermissionHelperProvider =
      new Provider<com.avast.android.mobilesecurity.app.powersave.PowerSavePermissionHelper>() {
        @Override
        public com.avast.android.mobilesecurity.app.powersave.PowerSavePermissionHelper get() {
          return new com.avast.android.mobilesecurity.app.powersave.PowerSavePermissionHelper();
        }
      };

  /** Whether the VPN feature is on for this build and device, read at each call. */
  private boolean isVpnEnabled() {
    return new com.avast.android.mobilesecurity.vpn.VpnFeatureFlag(getContext()).isEnabled();
  }

  @Override
  public void inject(CleanupFinishedDialogActivity activity) {
    injectCleanupFinishedDialogActivity(activity);
  }

  @Override
  public void inject(TaskKillerFinishedDialogActivity activity) {
    injectTaskKillerFinishedDialogActivity(activity);
  }

  @Override
  public void inject(NetworkScannerSecuredDialogActivity activity) {
    injectNetworkScannerSecuredDialogActivity(activity);
  }

  @Override
  public void inject(FirewallFragment fragment) {
    injectFirewallFragment(fragment);
  }

  @Override
  public void inject(ReportFalsePositiveActivity activity) {
    injectReportFalsePositiveActivity(activity);
  }

  @Override
  public void inject(CallFilterBlockedItemViewHolder holder) {
    injectCallFilterBlockedItemViewHolder(holder);
  }

  @Override
  public void inject(BrowserHistoryCleanerFragment fragment) {
    injectBrowserHistoryCleanerFragment(fragment);
  }

  @Override
  public void inject(InterstitialRemoveAdsActivity activity) {
    injectInterstitialRemoveAdsActivity(activity);
  }

  @Override
  public void inject(CampaignRouterActivity activity) {
    injectCampaignRouterActivity(activity);
  }

  @Override
  public void inject(SensitiveWebContentInterstitialFragment fragment) {
    injectSensitiveWebContentInterstitialFragment(fragment);
  }

  @Override
  public void inject(WebShieldService service) {
    injectWebShieldService(service);
  }

  @Override
  public void inject(AccountConnectedFragment fragment) {
    injectAccountConnectedFragment(fragment);
  }

  @Override
  public void inject(AntiTheftActivity activity) {
    injectAntiTheftActivity(activity);
  }

  @Override
  public void inject(RequestAuthorizationActivity activity) {
    injectRequestAuthorizationActivity(activity);
  }

  @Override
  public void inject(NetworkSecurityResultsFragment fragment) {
    injectNetworkSecurityResultsFragment(fragment);
  }

  @Override
  public void inject(PowerSaveSettingsFragment fragment) {
    injectPowerSaveSettingsFragment(fragment);
  }

  @Override
  public void inject(PowerSaveFragment fragment) {
    injectPowerSaveFragment(fragment);
  }

  @Override
  public void inject(EmotionalPromoFragment fragment) {
    injectEmotionalPromoFragment(fragment);
  }

  @Override
  public void inject(InterstitialRemoveAdsFragment fragment) {
    injectInterstitialRemoveAdsFragment(fragment);
  }

  @Override
  public void inject(PaginatedPromoMainFragment fragment) {
    injectPaginatedPromoMainFragment(fragment);
  }

  @Override
  public void inject(VpnPromoFragment fragment) {
    injectVpnPromoFragment(fragment);
  }

  /** The dashboard's matrix tiles: a new factory per call, over the context and the network threat handler. */
  private com.obvivik.tablet.billing.MatrixTileFactory createDashboardHelper() {
    return new com.obvivik.tablet.billing.MatrixTileFactory(appModule2, networkThreatHandlerProvider);
  }

  /** This component injects the targets itself. */
  @Override
  public AppComponent getInjector() {
    return this;
  }

  /**
   * Points the parts' provider fields at the objects the graph makes (the area blocks' providers),
   * so the parts' injectors and the blocks hand out the same instances. Runs after the field
   * initializers, so every block provider exists.
   */
  /** The bus as the deep-clean card factory takes it. */
  private final Provider<EventBus> lazyBusProvider = new Provider<EventBus>() {
    @Override
    public EventBus get() {
      return getBus();
    }
  };

  private void initializeParts() {
    this.burger = singleBurgerProvider;
    this.subscriptionProvider = singleLicenseStatusProvider;
    this.analytics = adConsentCheckerProvider;
    this.burgerHelperProvider = singleBurgerEventSinkProvider;
    this.popupManagerProvider = popupControllerProvider;
    this.feedProvider = singleFeedIdResolverProvider;
    this.routingProvider = singleActivityRouterProvider;
    this.newWifiDbProvider = new Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao>() {
      @Override
      public com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao get() {
        return wifiSpeedCheckInfoDao();
      }
    };
    this.vpnSessionManagerProvider = singleVpnControllerProvider;
    this.secureLineVpnHelperProvider = new Provider<com.avast.android.mobilesecurity.vpn.VpnHelper>() {
      @Override
      public com.avast.android.mobilesecurity.vpn.VpnHelper get() {
        return new com.avast.android.mobilesecurity.vpn.SecureLineVpnManager(DoubleCheck.lazy(singleVpnControllerProvider),
            DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.vpn.SecureLineBurgerTracker>() {
              @Override
              public com.avast.android.mobilesecurity.vpn.SecureLineBurgerTracker get() {
                return new com.avast.android.mobilesecurity.vpn.SecureLineBurgerTracker(DoubleCheck.lazy(burgerManagerProvider));
              }
            }));
      }
    };
    this.feed = new Provider<com.avast.android.feed.Feed>() {
      @Override
      public com.avast.android.feed.Feed get() {
        return singleFeedInitializerProvider.get().getFeed();
      }
    };
    this.networkSecurityResultDaoProvider2 = networkResultDaoProvider;
    this.callBlockDaoProvider = blackListDaoProvider;
    this.knownWifiDaoProvider = singleKnownWifiDaoProvider;
    this.eulaHelper = new Provider<EulaHelper>() {
      @Override
      public EulaHelper get() {
        return getEulaHelper();
      }
    };
    this.openWifiProvider2 = openWifiDaoProvider;
    this.feedHelper = new Provider<com.avast.android.mobilesecurity.feed.FeedLoaderFactory>() {
      @Override
      public com.avast.android.mobilesecurity.feed.FeedLoaderFactory get() {
        return new com.avast.android.mobilesecurity.feed.FeedLoaderFactory(feed, feedProvider);
      }
    };
    this.postEulaControllerProvider = new Provider<PostEulaController>() {
      @Override
      public PostEulaController get() {
        return new com.avast.android.mobilesecurity.app.main.ApplicationContextHolder(getContext());
      }
    };
    this.billingProvider = singleBillingScreenApiProvider;
    // The connected Wi-Fi's check state (network security's WifiObservables stream) is not in the graph yet: the
    // drawer's Wi-Fi item keeps its first state until it is.
    this.wifiRxProvider = new Provider<io.reactivex.Observable<WifiCheckState>>() {
      @Override
      public io.reactivex.Observable<WifiCheckState> get() {
        return io.reactivex.Observable.<WifiCheckState>never();
      }
    };
    this.gdprConsentUpdaterProvider = singleConsentUpdaterProvider;
    this.gdprConsentStateProvider = singleConsentStateProvider;
    this.scanEventRxProvider = new Provider<io.reactivex.Observable<ScannerResultsSummary>>() {
      @Override
      public io.reactivex.Observable<ScannerResultsSummary> get() {
        return new com.avast.android.mobilesecurity.scanner.rx.ScannerObservables(scanDefinitionDaoProvider.get(), scanIssueDao.get(), scanResultDaoProvider.get())
            .getResultsSummary();
      }
    };
    this.appExecShieldProvider = fileShieldProvider;
    this.firewallHelper = FirewallRulesLoaderFactory_Factory.create(appModule2, firewallDao, settingsManagerProvider);
    this.eulaProvider = preActivationNotificationFactoryProvider;
    this.urlSpannerProvider = new Provider<LinkClickHandler>() {
      @Override
      public LinkClickHandler get() {
        return new com.avast.android.mobilesecurity.app.eula.UrlSpanApplier();
      }
    };
    this.chargingScreenProvider = singleChargingScreenControllerProvider;
    this.feedAdapter = popupPreloaderProvider;
    this.feedInitializer = singleFeedInitializerProvider;
    this.interstitialFeedManager = mainInterstitialProvider;
    this.appWallInterstitialProvider = appWallProvider;
    this.mainCrossPromoInterstitialProvider = mainCrossPromoProvider;
    this.componentDependencyProvider = firebaseAnalyticsProvider;
    this.licenseStatusProvider = singleLicenseStatusProvider;
    this.activityRouterProvider = singleActivityRouterProvider;
    this.scannerResultsProvider = scanResultsSummaryObservableProvider;
    this.chargingScreenControllerProvider = singleChargingScreenControllerProvider;
    this.webShieldControllerProvider = webShieldProvider;
    this.viewActionListenerProvider = settingsRowsBinderProvider;
    this.storageScannerProvider = singleStorageScannerProvider;
    this.readyCheckerProvider = new Provider<ReadyChecker>() {
      @Override
      public ReadyChecker get() {
        return new com.avast.android.mobilesecurity.app.settings.ChargingScreenChecker(chargingScreenControllerProvider.get());
      }
    };
    this.promoResultDaoProvider = new Provider<PromoResultDao>() {
      @Override
      public PromoResultDao get() {
        try {
          return networkSecurityDatabase.get().getPromoResultDao();
        } catch (java.sql.SQLException e) {
          throw new RuntimeException("Can't create the network security DAOs.", e);
        }
      }
    };
    this.powerSaveControllerProvider = singlePowerSaveControllerProvider;
    this.networkSecurityResultsProvider = new Provider<io.reactivex.Observable<NetworkSecurityResults>>() {
      @Override
      public io.reactivex.Observable<NetworkSecurityResults> get() {
        return getNetworkSecurityObservables().getScanResults();
      }
    };
    this.lastKnownLocationControllerProvider = settingsLastKnownLocationControllerProvider;
    this.fileShieldControllerProvider = fileShieldProvider;
    this.feedIdResolverProvider = singleFeedIdResolverProvider;
    this.consentUpdaterProvider = singleConsentUpdaterProvider;
    this.consentStateProvider = singleConsentStateProvider;
    this.burgerProvider = singleBurgerProvider;
    this.appInstallShieldManagerProvider = appInstallShieldProvider;
    this.antiVirusEngineInitializerProvider = new Provider<AntiVirusEngineInitializer>() {
      @Override
      public AntiVirusEngineInitializer get() {
        return getAntiVirusEngineInitializer();
      }
    };
    this.dashboardPopupManagerProvider = popupControllerProvider;
    this.burgerEventSinkProvider = singleBurgerEventSinkProvider;
    this.billingScreenApiProvider = singleBillingScreenApiProvider;
    this.menuExtensionConfigProvider = singleMenuExtensionConfigProvider;
    this.purchaseScreenThemeProvider = singlePurchaseScreenThemeProvider;
    this.billingUiProvider = new Provider<BillingUiProvider>() {
      @Override
      public BillingUiProvider get() {
        return new BillingUiProvider.DefaultBillingUiProvider(isVpnEnabled(), DoubleCheck.lazy(singleLicenseStatusProvider));
      }
    };
    this.powerSaveProvider = new Provider<PowerSaveController>() {
      @Override
      public PowerSaveController get() {
        return new PowerSaveController(getContext(), getBus());
      }
    };
    this.networkSecurityManager = singleWifiSpeedCheckNotifierProvider;
    this.blockedCallsDaoProvider = blockHistoryDaoProvider;
    this.callBlockHelper = callHelperProvider;
    this.callBlockHandler = contactsHelperProvider;
    this.callBlockProvider = callBlockingControllerProvider;
    this.executor = featureExecutorProvider;
    this.wakeLockProvider = wakeLockManagerProvider;
    this.jobManagerProvider = new Provider<com.evernote.android.job.JobManager>() {
      @Override
      public com.evernote.android.job.JobManager get() {
        return com.evernote.android.job.JobManager.instance();
      }
    };
    this.scanRxProvider = scanStateObservableProvider;
    this.networkRxProvider = networkSecurityStateObservableProvider;
    this.networkSecurityRxProvider = networkSecurityResultsObservableProvider;
    this.wifiSpeedRxProvider = speedCheckStateObservableProvider;
    this.taskKillerRxProvider = taskKillerStateProvider;
    this.cleanupRxProvider = cleanupCheckResultProvider;
    this.clipboardRxProvider = clipboardCleanerStateProvider;
    this.engineInitializerProvider = antiVirusEngineInitializerProvider;
    this.sensitiveContentNotifierProvider = new Provider<SensitiveContentNotifier>() {
      @Override
      public SensitiveContentNotifier get() {
        return new SensitiveContentNotifier(getContext(), getSettings(), getBus(), getNotificationCenter(), isVpnEnabled());
      }
    };
    this.shieldConfigProvider2 = singleWebShieldServiceHelperProvider;
    this.urlHistoryDaoProvider2 = singleUrlEntryDaoProvider;
    this.browserCleanerProvider = browserHistoryCleanerProvider;
    this.foregroundTrackerProvider = singleForegroundTrackerProvider;
    this.adProvider = new Provider<com.obvivik.tablet.billing.BrowserCleaner>() {
      @Override
      public com.obvivik.tablet.billing.BrowserCleaner get() {
        return new com.obvivik.tablet.billing.BrowserCleaner(getContext(), getCleanupManager());
      }
    };
    this.itemCacheProvider = singleItemCacheProvider;
    this.appLockingProvider = singleAppLockControllerProvider;
    this.wifiSpeedHelper = wifiSpeedCheckProvider;
    this.antiTheftPermissions = new Provider<com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor>() {
      @Override
      public com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor get() {
        return createPermissionsMonitor();
      }
    };
    this.dataUsageLoader = dataUsageLoaderProvider;
    this.provideWifiCheckObservableProvider = wifiRxProvider;
    this.appInfoControllerProvider = singleAppInfoControllerProvider;
    this.vpnHelperProvider = secureLineVpnHelperProvider;
    this.vaultManagerProvider = singleVaultManagerProvider;
    this.appLockControllerProvider = singleAppLockControllerProvider;
    this.appLockingDaoProvider = singleAppLockingDaoProvider;
    this.secondaryInterstitialAdControllerProvider = mainCrossPromoProvider;
    this.productLicenseManagerProvider = singleProductLicenseManagerProvider;
    this.notificationCenterHolderProvider = singleNotificationCenterHolderProvider;
    this.feedInitializerProvider = singleFeedInitializerProvider;
    this.shepherd2ManagerProvider = singleShepherd2ManagerProvider;
    this.wifiSpeedCheckNotifierProvider = singleWifiSpeedCheckNotifierProvider;
    this.interstitialAdControllerProvider = resultsAdPopupProvider;
    this.gdprNotification = adConsentNotificationControllerProvider;
    this.purchaseFlowHelper = new Provider<com.obvivik.tablet.billing.PurchaseHelper>() {
      @Override
      public com.obvivik.tablet.billing.PurchaseHelper get() {
        return new com.obvivik.tablet.billing.PurchaseHelper();
      }
    };
    this.removeAdsHelperFactory = new Provider<com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory>() {
      @Override
      public com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory get() {
        return createSubscriptionPresenter();
      }
    };
    this.vpnItemHelperFactory = new Provider<com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper>() {
      @Override
      public com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper get() {
        return createNetworkSecurityPresenter();
      }
    };
    this.campaignProvider = new Provider<com.avast.android.mobilesecurity.campaign.CampaignEventListener>() {
      @Override
      public com.avast.android.mobilesecurity.campaign.CampaignEventListener get() {
        return getCampaignEventListener();
      }
    };
    this.vpnControllerProvider = singleVpnControllerProvider;
    this.secureLineConnectorProvider = singleSecureLineConnectorProvider;
    this.networkDaoProvider = new Provider<NetworkEventDao>() {
      @Override
      public NetworkEventDao get() {
        return networkSecurityDao("network scan info", () -> networkSecurityDatabase.get().getScanInfoDao());
      }
    };
    this.networkDaoProvider2 = networkResultDaoProvider;
    this.networkSecurityDaoProvider = new Provider<IgnoredResultDao>() {
      @Override
      public IgnoredResultDao get() {
        return networkSecurityDao("ignored network results", () -> networkSecurityDatabase.get().getIgnoredResultDao());
      }
    };
    this.notificationCenterProvider = notificationManagerProvider;
    this.urlEntryDaoProvider = singleUrlEntryDaoProvider;
    this.webShieldServiceHelperProvider = singleWebShieldServiceHelperProvider;
    this.firebaseAnalyticsFactory = firebaseAnalyticsProvider;
    this.toggleableStateProvider = adConsentCheckerProvider;
    this.antiTheftNotificationFactory = antiTheftNotificationsProvider;
    this.dataUsageNotificationProvider = permaDataUsageNotificationProvider;
    this.streamSourceProvider = new Provider<com.obvivik.tablet.billing.StreamSource>() {
      @Override
      public com.obvivik.tablet.billing.StreamSource get() {
        return new com.avast.android.mobilesecurity.app.help.FaqInputStreamSource(getContext(),
            DoubleCheck.lazy(new Provider<okhttp3.OkHttpClient>() {
              @Override
              public okhttp3.OkHttpClient get() {
                return okHttpClientProvider.get();
              }
            }));
      }
    };
    this.ignoredResultDaoProvider = scanIgnoredResultDaoProvider;
    this.virusScannerResultDaoProvider = scanDefinitionDaoProvider;
    this.vulnerabilityScannerResultDaoProvider = scanIssueDao;
    this.networkSecurityIgnoredResultDaoProvider = networkSecurityDaoProvider;
    this.networkSecurityEngineHolderProvider = networkSecurityEngineComponentHolderProvider;
    this.campaignEventListenerProvider = campaignProvider;
    this.networkSecurityResultDaoProvider = networkResultDaoProvider;
    this.throttleCacheProvider = singleThrottleCacheProvider;
    this.urlInfoCacheProvider = DoubleCheck.provider(com.avast.android.mobilesecurity.scanner.engine.shields.UrlInfoCacheFactory.create());
  }

  /**
   * Receives the context provider and the shared feedHelper, both as held objects.
   */
  private FeedProgressAdHelperFactory createFeedWrapper() {
    return new FeedProgressAdHelperFactory(appModule2, feedHelper);
  }

  /**
   * The same instance is shared by createFeedWrapper and createFeedHelper, so both factory types
   * receive one common feedHelper.
   */
  private Provider<com.avast.android.mobilesecurity.feed.FeedLoaderFactory> feedHelper;

  /**
   * Supplies only EulaFragment's post-EULA controller. It is resolved eagerly, unlike most of that
   * fragment's members.
   */
  private Provider<PostEulaController> postEulaControllerProvider;

  private Provider<BillingScreenApi> billingProvider;

  private Provider<io.reactivex.Observable<WifiCheckState>> wifiRxProvider;

  private Provider<ConsentUpdater> gdprConsentUpdaterProvider;

  private Provider<ConsentStateProvider> gdprConsentStateProvider;


  private Provider<io.reactivex.Observable<ScannerResultsSummary>> scanEventRxProvider;

  private Provider<FileShieldController> appExecShieldProvider;

  /**
   * Used as a provider through DoubleCheck.lazy, so FirewallFragment's loader factory is not
   * produced until the fragment first asks for it.
   */
  private FirewallRulesLoaderFactory_Factory firewallHelper;

  private Provider<PreActivationNotificationFactory> eulaProvider;

  private Provider<LinkClickHandler> urlSpannerProvider;

  private Provider<ChargingScreenController> chargingScreenProvider;


  /**
   * Used as a provider through DoubleCheck.lazy for MainActivityV2's feed popup loader.
   */
  private Provider<com.avast.android.mobilesecurity.feed.PopupPreloader> feedAdapter;

  private Provider<FeedInitializer> feedInitializer;

  /**
   * This and the next two fields share one type. Which controller fills MainFragment's first,
   * second or third interstitial slot is decided only by the field used at each setter.
   */
  private Provider<InterstitialAdController> interstitialFeedManager;

  private Provider<InterstitialAdController> appWallInterstitialProvider;

  private Provider<InterstitialAdController> mainCrossPromoInterstitialProvider;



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
    EulaFragmentMembersInjector.setFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    // isVpnEnabled() is evaluated here, so the fragment keeps whatever it returned at injection
    // time rather than reading it later.
    EulaFragmentMembersInjector.setVpnEnabled(instance, isVpnEnabled());
    EulaFragmentMembersInjector.setPreActivationNotificationFactory(instance, DoubleCheck.lazy(eulaProvider));
    EulaFragmentMembersInjector.setPostEulaController(instance, postEulaControllerProvider.get());
    EulaFragmentMembersInjector.setSettings(instance, getSettings());
    EulaFragmentMembersInjector.setBus(instance, DoubleCheck.lazy(busHelper));
    EulaFragmentMembersInjector.setTracker(instance, DoubleCheck.lazy(trackerProvider));
    // The URL spanner is resolved eagerly, like the post-EULA controller, so a failure in its
    // provider surfaces during injection rather than on first use.
    EulaFragmentMembersInjector.setUrlSpanner(instance, urlSpannerProvider.get());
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
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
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
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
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
    AdConsentActivityDialogMembersInjector.setIabHandler(instance, new PurchaseLauncher());
    // Same provider as the base-class burger tracker above, but wrapped lazily. The dialog's own
    // member may resolve later than the base member, and as a separate get() call.
    AdConsentActivityDialogMembersInjector.setBurgerTracker(instance, DoubleCheck.lazy(burgerHelperProvider));
    AdConsentActivityDialogMembersInjector.setFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    AdConsentActivityDialogMembersInjector.setGdprConsentHelper(instance, gdprConsentUpdaterProvider.get());
    AdConsentActivityDialogMembersInjector.setLicenseCheckHelper(instance, subscriptionProvider.get());
    // createGdprNotification() is called per injection. This dialog and the notification receiver
    // each get the result of their own call.
    AdConsentActivityDialogMembersInjector.setAdConsentNotificationController(instance, createGdprNotification());
    AdConsentActivityDialogMembersInjector.setAdConsentDialogHelper(instance, new LinkSpanFormatter());
    AdConsentActivityDialogMembersInjector.setBus(instance, getBus());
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
    CleanupScheduledJobMembersInjector.setCleanupObservables(instance, createCleanupRx());
    CleanupScheduledJobMembersInjector.setSettings(instance, getSettings());
    CleanupScheduledJobMembersInjector.setNotificationManager(instance, notificationManagerProvider.get());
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
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    // The interstitial feed comes from createInterstitialFeed(). The three controllers that follow
    // come from three separate providers of the same type, so their order matters.
    MainFragmentMembersInjector.setInterstitialAdFrequencyChecker(instance, createInterstitialFeed());
    MainFragmentMembersInjector.setMainInterstitialAdProvider(instance, interstitialFeedManager.get());
    MainFragmentMembersInjector.setAppWallInterstitialAdProvider(instance, appWallInterstitialProvider.get());
    MainFragmentMembersInjector.setMainCrossPromoPopupProvider(instance, mainCrossPromoInterstitialProvider.get());
    MainFragmentMembersInjector.setFeed(instance, DoubleCheck.lazy(feed));
    MainFragmentMembersInjector.setFeedIdResolver(instance, feedProvider.get());
    MainFragmentMembersInjector.setFileShieldController(instance, appExecShieldProvider.get());
    MainFragmentMembersInjector.setLicenseStatus(instance, subscriptionProvider.get());
    MainFragmentMembersInjector.setDashboardPopupManager(instance, popupManagerProvider.get());
    MainFragmentMembersInjector.setSettings(instance, getSettings());
    MainFragmentMembersInjector.setLazyTracker(instance, DoubleCheck.lazy(trackerProvider));
    // MatrixCardFactory and PurchaseLauncher are constructed fresh, so each fragment owns its
    // instances.
    MainFragmentMembersInjector.setMatrixCardFactory(instance, new MatrixCardFactory());
    MainFragmentMembersInjector.setMatrixTileFactory(instance, createDashboardHelper());
    MainFragmentMembersInjector.setActivityRouter(instance, routingProvider.get());
    MainFragmentMembersInjector.setBus(instance, getBus());
    MainFragmentMembersInjector.setScanEventRx(instance, scanEventRxProvider.get());
    // createMainHelper() and createDashboardHelper() are each called once per injection. Their
    // results are not shared with other targets through this class.
    MainFragmentMembersInjector.setUpdateDialogHelperFactory(instance, new com.avast.android.mobilesecurity.app.main.UpdateDialogHelperFactory());
    MainFragmentMembersInjector.setExitWithoutScanDialogFactory(instance, createMainHelper());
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
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    DrawerFragmentMembersInjector.setBus(instance, getBus());
    DrawerFragmentMembersInjector.setConsentStateProvider(instance, gdprConsentStateProvider.get());
    DrawerFragmentMembersInjector.setLicenseCheckHelper(instance, subscriptionProvider.get());
    DrawerFragmentMembersInjector.setTracker(instance, trackerProvider.get());
    // The drawer item click listener, the drawer promo and the ignored-issues observables come
    // from createMainDrawer(), createScanResults() and createSubscriptionHelper(). Each is called
    // once per injection.
    DrawerFragmentMembersInjector.setFlavoredDrawerItemClickListener(instance, createSubscriptionHelper());
    DrawerFragmentMembersInjector.setWifiSpeedCheckStateObservable(instance, wifiRxProvider.get());
    DrawerFragmentMembersInjector.setSettings(instance, getSettings());
    DrawerFragmentMembersInjector.setDrawerPromo(instance, createMainDrawer());
    // The VPN flag is captured at injection time, as in EulaFragment and NewWifiDialogActivity.
    DrawerFragmentMembersInjector.setVpnEnabled(instance, isVpnEnabled());
    DrawerFragmentMembersInjector.setIabHandler(instance, new PurchaseLauncher());
    DrawerFragmentMembersInjector.setIgnoredIssuesObservables(instance, createScanResults());
    return instance;
  }

  /**
   * scanEventRxProvider.get() runs immediately, while the network-security arguments are built
   * fresh. createNetworkSecurityRxHandler makes its own store, so one call here constructs two
   * separate NetworkSecurityResultsProvider objects: one passed directly and one held inside the
   * handler.
   */
  private com.avast.android.mobilesecurity.scanner.engine.results.IgnoredIssuesCounter createScanResults() {
    try {
      return new com.avast.android.mobilesecurity.scanner.engine.results.IgnoredIssuesCounter(scanResultDaoProvider.get(),
          networkSecurityDatabase.get().getIgnoredResultDao());
    } catch (java.sql.SQLException e) {
      throw new RuntimeException("Can't create the network security DAOs.", e);
    }
  }

  /**
   * Settings are read immediately, while the subscription helper is deferred until the headers
   * object first needs it.
   */
  private com.avast.android.mobilesecurity.app.account.UaCloudConnector createAccountHelper() {
    return new com.avast.android.mobilesecurity.app.account.UaCloudConnector(getContext(), getSettings());
  }

  /**
   * The generated factory builds the wrapper from the context. The instance is then passed through
   * injectFirewallApiWrapper, so callers receive it only after that injection step.
   */
  private FirewallApiWrapper createFirewallApi() {
    return injectFirewallApiWrapper(FirewallApiWrapper_Factory.create(getContext()));
  }

  /**
   * Subscription helper, settings and notification manager are all resolved when the notification
   * is built.
   */
  private com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController createGdprNotification() {
    return adConsentNotificationControllerProvider.get();
  }

  /**
   * The bus is deferred through DoubleCheck.lazy, while settings are read at construction.
   */
  private com.avast.android.mobilesecurity.cleanup.rx.CleanupObservables createCleanupRx() {
    return new com.avast.android.mobilesecurity.cleanup.rx.CleanupObservables(getContext(), lazyBus, getSettings());
  }

  /**
   * The subscription helper is resolved immediately and paired with the current settings.
   */
  private com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdFrequencyChecker createInterstitialFeed() {
    return new com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdFrequencyChecker(subscriptionProvider.get(), getSettings());
  }

  /**
   * The settings Provider and a Provider of Lazy trackers are passed, so nothing is resolved when
   * the factory is built.
   */
  private com.avast.android.mobilesecurity.app.main.ExitWithoutScanDialogFactory createMainHelper() {
    return new com.avast.android.mobilesecurity.app.main.ExitWithoutScanDialogFactory(settingsManagerProvider, ProviderOfLazy.create(trackerProvider));
  }

  /**
   * The tracker is resolved immediately and handed to the static provideDrawerPromo with
   * drawerModule.
   */
  private com.avast.android.mobilesecurity.app.main.DrawerPromo createMainDrawer() {
    return com.avast.android.mobilesecurity.app.main.DrawerPromoFactory.provideDrawerPromo(drawerModule, trackerProvider.get());
  }

  /**
   * Routing is resolved now, and every listener gets its own newly constructed PurchaseLauncher.
   */
  private DrawerItemClickListener createSubscriptionHelper() {
    return new DrawerItemClickListener(getContext(), routingProvider.get(), new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher());
  }

  /**
   * Module argument for DrawerPromoFactory.provideDrawerPromo in createMainDrawer.
   */
  private DrawerModule drawerModule;

  /**
   * No base injector applies. The holder gets the call-blocking controller and its own call filter
   * helper, created by a separate createCallFilterHelper call from the one made for each fragment.
   */
  private CallFilterBlockedItemViewHolder injectCallFilterBlockedItemViewHolder(CallFilterBlockedItemViewHolder holder) {
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedItemViewHolder_MembersInjector.setCallBlockingController(holder, callBlockingControllerProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedItemViewHolder_MembersInjector.setContactsHelper(holder, contactsHelperProvider.get());
    return holder;
  }

  /**
   * Base-fragment steps, then router and history cleaner resolved now, and feed, feed id resolver and
   * results flow factory deferred through Lazy wrappers. The Burger is resolved eagerly.
   */
  private BrowserHistoryCleanerFragment injectBrowserHistoryCleanerFragment(BrowserHistoryCleanerFragment fragment) {
    BaseFragmentMembersInjector.injectContext(fragment, getContext());
    BaseFragmentMembersInjector.injectTracker(fragment, this.trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
    com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment_MembersInjector.injectActivityRouter(fragment, routingProvider.get());
    com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment_MembersInjector.injectHistoryCleaner(fragment, browserHistoryCleanerProvider.get());
    com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment_MembersInjector.injectFeed(fragment, DoubleCheck.lazy(feed));
    com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment_MembersInjector.injectFeedIdResolver(fragment, DoubleCheck.lazy(feedProvider));
    // The results flow factory is produced only on the fragment's first get().
    com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment_MembersInjector.injectFeedResultsFlowFactory(fragment, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
    com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment_MembersInjector.injectBurger(fragment, burger.get());
    return fragment;
  }

    // Members injection for the settings and scanner fragments.
    private SettingsAppLockingFragment injectSettingsAppLockingFragment(SettingsAppLockingFragment fragment) {
        // Every inject method opens with the same three BaseFragmentMembersInjector calls, which
        // fill the fields of the shared base fragment identically for every screen. The calls
        // after them fill only that fragment's own fields, and if any call throws, every later
        // field stays unset.
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls its get() at most once, on the
        // first Lazy.get(), and keeps the result. A new wrapper is made on every injection, so the
        // caching is per fragment: injecting two fragments builds two wrappers and can call the
        // provider twice.
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsAppLockingFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsAppLockingFragmentMembersInjector.injectLicenseCheckHelper(fragment, licenseStatusProvider.get());
        // getSettings() is called again on every injection instead of being held in a field, so
        // each fragment gets whatever that getter returns at that moment.
        SettingsAppLockingFragmentMembersInjector.injectSettings(fragment, getSettings());
        SettingsAppLockingFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        // A new PurchaseLauncher, built with no arguments, is made for each injection rather than
        // taken from a provider. Two fragments therefore never share one launcher object.
        SettingsAppLockingFragmentMembersInjector.injectIabHandler(fragment,
                new PurchaseLauncher());
        // The fragment passed in is filled in place and returned, so a caller can inject and use
        // it in one expression. No copy is made.
        return fragment;
    }

    /**
     * Besides the three base fields, this fragment gets a ChargingScreenController, ReadyChecker
     * and LicenseStatus resolved now. Its own tracker field is given lazily on the following
     * lines, while the base tracker was fetched eagerly above.
     */
    private SettingsChargingBoosterFragment injectSettingsChargingBoosterFragment(SettingsChargingBoosterFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsChargingBoosterFragmentMembersInjector.injectChargingScreenController(fragment, chargingScreenControllerProvider.get());
        SettingsChargingBoosterFragmentMembersInjector.injectChargingScreenActivator(fragment, readyCheckerProvider.get());
        SettingsChargingBoosterFragmentMembersInjector.injectLicenseCheckHelper(fragment, licenseStatusProvider.get());
        // The fragment's own tracker comes through a fresh Lazy, so a second Tracker is requested
        // only when the fragment first calls get() on it.
        SettingsChargingBoosterFragmentMembersInjector.injectTracker(fragment, DoubleCheck.lazy(trackerProvider));
        SettingsChargingBoosterFragmentMembersInjector.injectIabHandler(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * The community settings fragment gets Burger lazily. ProductLicenseManager, ConsentUpdater,
     * LicenseStatus, settings and its own tracker are all resolved during injection.
     */
    private SettingsCommunityFragment injectSettingsCommunityFragment(SettingsCommunityFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsCommunityFragmentMembersInjector.injectBurger(fragment, DoubleCheck.lazy(burgerProvider));
        SettingsCommunityFragmentMembersInjector.injectConsentStateProvider(fragment, consentStateProvider.get());
        SettingsCommunityFragmentMembersInjector.injectGdprConsentHelper(fragment, consentUpdaterProvider.get());
        SettingsCommunityFragmentMembersInjector.injectLicenseCheckHelper(fragment, licenseStatusProvider.get());
        SettingsCommunityFragmentMembersInjector.injectSettings(fragment, getSettings());
        // This second Tracker is a separate get() call from the one on the base-class line,
        // fetched for the fragment's own field.
        SettingsCommunityFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        return fragment;
    }

    /**
     * The data usage alerts fragment takes the bus and a data usage notification factory from
     * getters on this component, both read freshly each time this method runs. It receives no
     * PurchaseLauncher.
     */
    private SettingsDataUsageAlertsFragment injectSettingsDataUsageAlertsFragment(SettingsDataUsageAlertsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDataUsageAlertsFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsDataUsageAlertsFragmentMembersInjector.injectBus(fragment, getBus());
        SettingsDataUsageAlertsFragmentMembersInjector.injectNotificationFactory(fragment, createDataUsageNotificationFactory());
        SettingsDataUsageAlertsFragmentMembersInjector.injectSettings(fragment, getSettings());
        return fragment;
    }

    /**
     * The data usage setup fragment receives the same set as the alerts fragment apart from the
     * bus: router, notification factory and settings.
     */
    private SettingsDataUsageSetupFragment injectSettingsDataUsageSetupFragment(SettingsDataUsageSetupFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDataUsageSetupFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsDataUsageSetupFragmentMembersInjector.injectDataUsageNotificationFactory(fragment, createDataUsageNotificationFactory());
        SettingsDataUsageSetupFragmentMembersInjector.injectSettings(fragment, getSettings());
        return fragment;
    }

    /**
     * The developer feeds fragment resolves everything except the router lazily, so neither a Feed
     * nor the developer feeds object is produced during injection.
     */
    private SettingsDeveloperFeedsFragment injectSettingsDeveloperFeedsFragment(SettingsDeveloperFeedsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDeveloperFeedsFragmentMembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        SettingsDeveloperFeedsFragmentMembersInjector.injectFeed(fragment, DoubleCheck.lazy(feed));
        // The results flow factory is wrapped at once, so its own get() is deferred until the
        // fragment asks for it.
        SettingsDeveloperFeedsFragmentMembersInjector.injectFeedResultsFlowFactory(fragment, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        return fragment;
    }

    /**
     * The root settings fragment gets the bus, license status, settings, router, view action
     * listener and its own PurchaseLauncher.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsFragmentMembersInjector.setBus(fragment, getBus());
        SettingsFragmentMembersInjector.setLicenseCheckHelper(fragment, licenseStatusProvider.get());
        SettingsFragmentMembersInjector.setSettings(fragment, getSettings());
        SettingsFragmentMembersInjector.setActivityRouter(fragment, activityRouterProvider.get());
        SettingsFragmentMembersInjector.setSettingsHelper(fragment, viewActionListenerProvider.get());
        SettingsFragmentMembersInjector.setIabHandler(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * The performance notification fragment resolves both ChargingScreenController and
     * PowerSaveController now. Like the charging booster fragment, it receives its own tracker
     * only lazily.
     */
    private SettingsPerformanceNotificationFragment injectSettingsPerformanceNotificationFragment(SettingsPerformanceNotificationFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsPerformanceNotificationFragmentMembersInjector.setBus(fragment, getBus());
        SettingsPerformanceNotificationFragmentMembersInjector.setChargingScreenController(fragment, chargingScreenControllerProvider.get());
        SettingsPerformanceNotificationFragmentMembersInjector.setLicenseCheckHelper(fragment, licenseStatusProvider.get());
        SettingsPerformanceNotificationFragmentMembersInjector.setPowerSaveController(fragment, powerSaveControllerProvider.get());
        SettingsPerformanceNotificationFragmentMembersInjector.setSettings(fragment, getSettings());
        SettingsPerformanceNotificationFragmentMembersInjector.setTracker(fragment, DoubleCheck.lazy(trackerProvider));
        SettingsPerformanceNotificationFragmentMembersInjector.setIabHandler(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * The permanent notification fragment needs only the bus and settings beyond the three base
     * fields.
     */
    private SettingsPermanentNotificationFragment injectSettingsPermanentNotificationFragment(SettingsPermanentNotificationFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsPermanentNotificationFragmentMembersInjector.setBus(fragment, getBus());
        SettingsPermanentNotificationFragmentMembersInjector.setSettings(fragment, getSettings());
        return fragment;
    }

    /**
     * The realtime protection fragment resolves eleven services eagerly, including the engine
     * initializer, three shield objects and two result streams. Any one of those providers failing
     * aborts its injection, and all of them are produced before the fragment can use any.
     */
    private SettingsRealtimeProtectionFragment injectSettingsRealtimeProtectionFragment(SettingsRealtimeProtectionFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsRealtimeProtectionFragmentMembersInjector.setActivityRouter(fragment, activityRouterProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.setAntiVirusEngineInitializer(fragment, antiVirusEngineInitializerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.setFileShieldController(fragment, fileShieldControllerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.setAppInstallShieldController(fragment, appInstallShieldManagerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.setStorageScannerController(fragment, storageScannerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.setWebShieldController(fragment, webShieldControllerProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.setSettings(fragment, getSettings());
        SettingsRealtimeProtectionFragmentMembersInjector.setBus(fragment, getBus());
        // The same scannerResultsProvider also feeds the scanner fragment. Whether both fragments
        // observe one stream object depends on that provider's scoping.
        SettingsRealtimeProtectionFragmentMembersInjector.setScannerResultsSummaryObservable(fragment, scannerResultsProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.setNetworkSecurityScanResultsObservable(fragment, networkSecurityResultsProvider.get());
        SettingsRealtimeProtectionFragmentMembersInjector.setPromoResultDao(fragment, promoResultDaoProvider.get());
        return fragment;
    }

    /**
     * The realtime protection notification fragment gets the clipboard cleaner, the
     * last-known-location controller, license status, settings, a flag value and a
     * PurchaseLauncher, along with the router and bus.
     */
    private SettingsRealtimeProtectionNotificationFragment injectSettingsRealtimeProtectionNotificationFragment(SettingsRealtimeProtectionNotificationFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.setActivityRouter(fragment, activityRouterProvider.get());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.setBus(fragment, getBus());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.setClipboardCleaner(fragment, clipboardCleanerProvider.get());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.setLastKnownLocationController(fragment, lastKnownLocationControllerProvider.get());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.setLicenseCheckHelper(fragment, licenseStatusProvider.get());
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.setSettings(fragment, getSettings());
        // isVpnEnabled() is read once here and boxed. Because a Boolean cannot change, the
        // fragment keeps the value as it was at injection and sees a later change only if it is
        // injected again.
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.setVpnEnabled(fragment, Boolean.valueOf(isVpnEnabled()));
        SettingsRealtimeProtectionNotificationFragmentMembersInjector.setIabHandler(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * The scheduled scan fragment, like the app locking one, gets a Tracker both for the base
     * field and for its own through two eager get() calls, plus settings, license status and a new
     * PurchaseLauncher.
     */
    private SettingsScheduledScanFragment injectSettingsScheduledScanFragment(SettingsScheduledScanFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsScheduledScanFragmentMembersInjector.setSettings(fragment, getSettings());
        SettingsScheduledScanFragmentMembersInjector.setTracker(fragment, trackerProvider.get());
        SettingsScheduledScanFragmentMembersInjector.setLicenseCheckHelper(fragment, licenseStatusProvider.get());
        SettingsScheduledScanFragmentMembersInjector.setIabHandler(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * The scanner fragment uses ScannerFragmentInjector instead of a MembersInjector-named helper
     * but follows the same order: base fields first, then its own.
     */
    private ScannerFragment injectScannerFragment(ScannerFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        ScannerFragmentInjector.setActivityRouter(fragment, activityRouterProvider.get());
        ScannerFragmentInjector.setFeedIdResolver(fragment, feedIdResolverProvider.get());
        // The scanner fragment's Feed is deferred, while FeedIdResolver on the line above is
        // resolved now. The resolver is therefore ready before any Feed exists.
        ScannerFragmentInjector.setFeed(fragment, DoubleCheck.lazy(feed));
        // The graph's scanner observables, and createFeedWrapper() below, evaluated once per
        // injection.
        ScannerFragmentInjector.setScannerObservables(fragment, scanObservablesProvider.get());
        ScannerFragmentInjector.setLicenseCheckHelper(fragment, licenseStatusProvider.get());
        ScannerFragmentInjector.setScannerResultsSummaryObservable(fragment, scannerResultsProvider.get());
        ScannerFragmentInjector.setFeedProgressAdHelperFactory(fragment, createFeedWrapper());
        ScannerFragmentInjector.setSettings(fragment, getSettings());
        // This fragment's own tracker is lazy, unlike the eager base tracker set at the top of
        // this method.
        ScannerFragmentInjector.setTracker(fragment, DoubleCheck.lazy(trackerProvider));
        // The same scanner fragment instance that was passed in is returned, now carrying every
        // field set above.
        return fragment;
    }

    /**
     * burgerProvider is only ever wrapped with DoubleCheck.lazy in the methods here. Injecting a
     * fragment therefore never asks it for a Burger; the first request happens when that fragment
     * calls get() on its Lazy.
     */
    private Provider<Burger> burgerProvider;

    private Provider<WebShieldController> webShieldControllerProvider;

    /**
     * This field is declared with its own type rather than Provider<...>, yet it is passed to
     * DoubleCheck.lazy, which accepts only a Provider. Its type must therefore implement Provider.
     * Every fragment receives its own Lazy built over it.
     */
    private Provider<com.google.firebase.analytics.FirebaseAnalytics> componentDependencyProvider;

    /**
     * licenseStatusProvider is read eagerly by most fragments but only lazily by the subscription
     * fragment. That fragment can therefore be injected without a LicenseStatus being produced.
     */
    private Provider<LicenseStatus> licenseStatusProvider;

    private Provider<ChargingScreenController> chargingScreenControllerProvider;

    private Provider<FeedIdResolver> feedIdResolverProvider;

    private Provider<FileShieldController> fileShieldControllerProvider;

    private Provider<AppInstallShieldManager> appInstallShieldManagerProvider;

    /**
     * The two ResultStream providers differ only in their type argument. The realtime protection
     * fragment receives both streams, and the scanner fragment receives only the scanner stream,
     * from the same provider.
     */
    private Provider<io.reactivex.Observable<NetworkSecurityResults>> networkSecurityResultsProvider;

    private Provider<io.reactivex.Observable<ScannerResultsSummary>> scannerResultsProvider;

    private Provider<ActivityRouter> activityRouterProvider;

    private Provider<PowerSaveController> powerSaveControllerProvider;

    private Provider<PromoResultDao> promoResultDaoProvider;

    private Provider<ConsentStateProvider> consentStateProvider;

    private Provider<LastKnownLocationController> lastKnownLocationControllerProvider;

    private Provider<StorageScanner> storageScannerProvider;

    private Provider<ReadyChecker> readyCheckerProvider;

    private Provider<ViewActionListener> viewActionListenerProvider;

    private Provider<ConsentUpdater> consentUpdaterProvider;

    /**
     * AntiVirusEngineInitializer is resolved eagerly, and only for the realtime protection
     * fragment.
     */
    private Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider;

    /**
     * Fills the base activity members first, then the two members specific to this activity, and
     * returns the same instance.
     */
    private InterstitialRemoveAdsActivity injectInterstitialRemoveAdsActivity(InterstitialRemoveAdsActivity interstitialRemoveAdsActivity) {
        BaseActivityMembersInjector.injectPopupController(interstitialRemoveAdsActivity, DoubleCheck.lazy(this.dashboardPopupManagerProvider));
        BaseActivityMembersInjector.injectBurgerTracker(interstitialRemoveAdsActivity, this.burgerEventSinkProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(interstitialRemoveAdsActivity, getEulaHelper());
        // The kill switch and activity state holder are wrapped with DoubleCheck.lazy. The
        // provider's get() runs only when the activity first calls get() on the Lazy, and the
        // result is cached in that Lazy, so the cost or failure of creating them moves to first
        // use.
        BaseActivityMembersInjector.injectKillswitchOperator(interstitialRemoveAdsActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectAdConsentChecker(interstitialRemoveAdsActivity, this.analytics.get());
        BaseActivityMembersInjector.injectTracker(interstitialRemoveAdsActivity, this.trackerProvider.get());
        // The bus comes from getBus() on each injection rather than from a provider field.
        InterstitialRemoveAdsActivity_MembersInjector.injectBus(interstitialRemoveAdsActivity, getBus());
        InterstitialRemoveAdsActivity_MembersInjector.injectLicenseCheckHelper(interstitialRemoveAdsActivity, this.subscriptionProvider.get());
        return interstitialRemoveAdsActivity;
    }

    /**
     * Gets the same members as the direct purchase activity plus a tracker and a
     * BillingUiProvider. It gets no base activity members either, since
     * BaseActivityMembersInjector is not called here.
     */
    private PurchaseActivity injectPurchaseActivity(PurchaseActivity purchaseActivity) {
        PurchaseActivity_MembersInjector.injectBillingProviderHelper(purchaseActivity, this.billingScreenApiProvider.get());
        PurchaseActivity_MembersInjector.injectIabHandler(purchaseActivity, new PurchaseLauncher());
        PurchaseActivity_MembersInjector.injectMenuConfig(purchaseActivity, this.menuExtensionConfigProvider.get());
        PurchaseActivity_MembersInjector.injectLicenseCheckHelper(purchaseActivity, this.subscriptionProvider.get());
        PurchaseActivity_MembersInjector.injectScreenTheme(purchaseActivity, this.purchaseScreenThemeProvider.get());
        PurchaseActivity_MembersInjector.injectTracker(purchaseActivity, this.trackerProvider.get());
        // Same VPN snapshot rule as in injectDirectPurchaseActivity: the boxed value is fixed once
        // injection returns.
        PurchaseActivity_MembersInjector.injectIsVpnEnabled(purchaseActivity, Boolean.valueOf(isVpnEnabled()));
        PurchaseActivity_MembersInjector.injectVariantResolver(purchaseActivity, this.billingUiProvider.get());
        return purchaseActivity;
    }

    /**
     * No base activity members. Settings and router are both lazy, so this activity resolves
     * neither unless it uses them, and it gets its own new PurchaseLauncher.
     */
    private CampaignRouterActivity injectCampaignRouterActivity(CampaignRouterActivity campaignRouterActivity) {
        CampaignRouterMembersInjector.injectSettings(campaignRouterActivity, DoubleCheck.lazy(this.settingsManagerProvider));
        CampaignRouterMembersInjector.injectActivityRouter(campaignRouterActivity, DoubleCheck.lazy(this.routingProvider));
        CampaignRouterMembersInjector.injectIabHandler(campaignRouterActivity, new PurchaseLauncher());
        return campaignRouterActivity;
    }

    /**
     * Only the web shield controller is injected, and it is resolved now with get().
     */
    private BootCompletedReceiver injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver) {
        BootCompletedInjector.injectShieldController(bootCompletedReceiver, this.shieldProvider.get());
        return bootCompletedReceiver;
    }

    /**
     * Settings come from getSettings(). The power save controller, wifi speed check notifier and
     * tracker are taken from their providers during this call.
     */
    private NotificationDisablerBroadcastReceiver injectNotificationDisablerBroadcastReceiver(NotificationDisablerBroadcastReceiver notificationDisablerBroadcastReceiver) {
        NotificationDisablerInjector.injectSettings(notificationDisablerBroadcastReceiver, getSettings());
        NotificationDisablerInjector.injectPowerSaveController(notificationDisablerBroadcastReceiver, this.powerSaveProvider.get());
        NotificationDisablerInjector.injectWifiSpeedCheckNotificationController(notificationDisablerBroadcastReceiver, this.networkSecurityManager.get());
        NotificationDisablerInjector.injectTracker(notificationDisablerBroadcastReceiver, this.trackerProvider.get());
        return notificationDisablerBroadcastReceiver;
    }

    /**
     * Gets only the notification center, resolved at injection time.
     */
    private NotificationScreenOffReceiver injectNotificationScreenOffReceiver(NotificationScreenOffReceiver notificationScreenOffReceiver) {
        NotificationScreenOffInjector.injectNotificationManager(notificationScreenOffReceiver, this.notificationManagerProvider.get());
        return notificationScreenOffReceiver;
    }

    /**
     * Fills the base fragment members, then the fragment's own setters. The tracker is supplied
     * twice: once as an instance through the base injector and once as a Lazy through setTracker,
     * both backed by trackerProvider.
     */
    private SensitiveWebContentInterstitialFragment injectSensitiveWebContentInterstitialFragment(SensitiveWebContentInterstitialFragment sensitiveWebContentInterstitialFragment) {
        BaseFragmentMembersInjector.injectContext(sensitiveWebContentInterstitialFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(sensitiveWebContentInterstitialFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(sensitiveWebContentInterstitialFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        SensitiveWebContentInterstitialFragmentInjector.setTracker(sensitiveWebContentInterstitialFragment, DoubleCheck.lazy(this.trackerProvider));
        SensitiveWebContentInterstitialFragmentInjector.setLicenseCheckHelper(sensitiveWebContentInterstitialFragment, this.subscriptionProvider.get());
        // The VPN helper is lazy, so secureLineVpnHelperProvider is not asked unless the fragment reaches for it.
        SensitiveWebContentInterstitialFragmentInjector.setVpnHelper(sensitiveWebContentInterstitialFragment, DoubleCheck.lazy(this.secureLineVpnHelperProvider));
        return sensitiveWebContentInterstitialFragment;
    }

    /**
     * Sets the intent service kill switch first, then the notification center, three scanner DAOs
     * and settings.
     */
    private BootCompletedNotificationService injectBootCompletedNotificationService(BootCompletedNotificationService bootCompletedNotificationService) {
        BaseIntentServiceInjector.injectKillSwitch(bootCompletedNotificationService, this.killSwitchProvider.get());
        BootCompletedNotificationInjector.injectNotificationManager(bootCompletedNotificationService, this.notificationManagerProvider.get());
        // Setters are paired by field name, not by type: scanDefinitionDaoProvider supplies a
        // VirusScannerResultDao, scanResultDaoProvider an IgnoredResultDao and scanIssueDao a
        // VulnerabilityScannerResultDao. Check the types when rewiring these three.
        BootCompletedNotificationInjector.injectScanDefinitionDao(bootCompletedNotificationService, this.scanDefinitionDaoProvider.get());
        BootCompletedNotificationInjector.injectScanResultDao(bootCompletedNotificationService, this.scanResultDaoProvider.get());
        BootCompletedNotificationInjector.injectScanIssueDao(bootCompletedNotificationService, this.scanIssueDao.get());
        BootCompletedNotificationInjector.injectSettings(bootCompletedNotificationService, getSettings());
        return bootCompletedNotificationService;
    }

    /**
     * Apart from the kill switch, every member is wrapped with DoubleCheck.lazy, so filling the
     * service constructs none of them. Each is built on first use and cached in its own Lazy for
     * this service object; whether the provider behind it returns a shared instance is up to that
     * provider.
     */
    private CallBlockingService injectCallBlockingService(CallBlockingService callBlockingService) {
        BaseServiceInjector.injectKillSwitch(callBlockingService, this.killSwitchProvider.get());
        CallBlockingServiceInjector.injectActivityLogHelper(callBlockingService, DoubleCheck.lazy(this.activityLogHelper));
        CallBlockingServiceInjector.injectBlackListDao(callBlockingService, DoubleCheck.lazy(this.callBlockDaoProvider));
        CallBlockingServiceInjector.injectBlockHistoryDao(callBlockingService, DoubleCheck.lazy(this.blockedCallsDaoProvider));
        // The two call block helper factory fields are wrapped directly, the same way as
        // removeAdsHelperFactory, so the service asks each factory at most once through its Lazy.
        CallBlockingServiceInjector.injectCallBlockHelper(callBlockingService, DoubleCheck.lazy(this.callBlockHelper));
        CallBlockingServiceInjector.injectCallBlockHandler(callBlockingService, DoubleCheck.lazy(this.callBlockHandler));
        CallBlockingServiceInjector.injectCallBlockingController(callBlockingService, DoubleCheck.lazy(this.callBlockProvider));
        CallBlockingServiceInjector.injectExecutor(callBlockingService, DoubleCheck.lazy(this.executor));
        CallBlockingServiceInjector.injectWakeLockManager(callBlockingService, DoubleCheck.lazy(this.wakeLockProvider));
        return callBlockingService;
    }

    /**
     * Receives the most inputs of any target. Each Observable is taken with get() now, so the
     * service keeps the stream references that existed at injection time rather than asking the
     * providers again.
     */
    private KeepAliveService injectKeepAliveService(KeepAliveService keepAliveService) {
        BaseServiceInjector.injectKillSwitch(keepAliveService, this.killSwitchProvider.get());
        KeepAliveInjector.injectBus(keepAliveService, getBus());
        // jobManagerProvider's value is resolved here and stored in the service's job manager
        // slot.
        KeepAliveInjector.injectJobManager(keepAliveService, this.jobManagerProvider.get());
        KeepAliveInjector.injectSettings(keepAliveService, getSettings());
        KeepAliveInjector.injectNotificationManager(keepAliveService, this.notificationManagerProvider.get());
        KeepAliveInjector.injectScannerState(keepAliveService, this.scanRxProvider.get());
        KeepAliveInjector.injectScannerResultsSummary(keepAliveService, this.scanEventRxProvider.get());
        KeepAliveInjector.injectNetworkSecurityState(keepAliveService, this.networkRxProvider.get());
        KeepAliveInjector.injectNetworkSecurityResults(keepAliveService, this.networkSecurityRxProvider.get());
        KeepAliveInjector.injectWifiSpeedCheckState(keepAliveService, this.wifiSpeedRxProvider.get());
        KeepAliveInjector.injectTaskKillerState(keepAliveService, this.taskKillerRxProvider.get());
        KeepAliveInjector.injectCleanupState(keepAliveService, this.cleanupRxProvider.get());
        KeepAliveInjector.injectClipboardState(keepAliveService, this.clipboardRxProvider.get());
        // getSubscriptions() is called once per injection, and its result is stored alongside the
        // state streams.
        KeepAliveInjector.injectWidgetHelper(keepAliveService, widgetHelperProvider.get());
        return keepAliveService;
    }

    /**
     * Does not call BaseServiceInjector. The kill switch arrives lazily through
     * setKillswitchOperator, and apart from the bus from getBus(), every member is wrapped so that
     * nothing is built until the service uses it.
     */
    private WebShieldService injectWebShieldService(WebShieldService webShieldService) {
        WebShieldServiceMembersInjector.setAntiVirusEngineInitializer(webShieldService, DoubleCheck.lazy(this.engineInitializerProvider));
        WebShieldServiceMembersInjector.setBus(webShieldService, getBus());
        WebShieldServiceMembersInjector.setKillswitchOperator(webShieldService, DoubleCheck.lazy(this.killSwitchProvider));
        WebShieldServiceMembersInjector.setSensitiveContentTrigger(webShieldService, DoubleCheck.lazy(this.sensitiveContentNotifierProvider));
        WebShieldServiceMembersInjector.setWebShieldController(webShieldService, DoubleCheck.lazy(this.shieldProvider));
        WebShieldServiceMembersInjector.setWebShieldServiceHelper(webShieldService, DoubleCheck.lazy(this.shieldConfigProvider2));
        WebShieldServiceMembersInjector.setUrlEntryDao(webShieldService, DoubleCheck.lazy(this.urlHistoryDaoProvider2));
        return webShieldService;
    }

    /**
     * Uses the shared feature-service pattern: kill switch, a lazy feed adapter from the
     * feedAdapter field, then the feature's own members resolved at once.
     */
    private BrowserHistoryCleanerService injectBrowserHistoryCleanerService(BrowserHistoryCleanerService browserHistoryCleanerService) {
        BaseServiceInjector.injectKillSwitch(browserHistoryCleanerService, this.killSwitchProvider.get());
        FeatureServiceInjector.injectPopupPreloader(browserHistoryCleanerService, DoubleCheck.lazy(this.feedAdapter));
        BrowserHistoryInjector.injectBrowserCleaner(browserHistoryCleanerService, this.browserCleanerProvider.get());
        // Takes the shared executor now, so the browser cleaning work and the other feature
        // services draw on the same executor source.
        BrowserHistoryInjector.injectExecutor(browserHistoryCleanerService, this.executor.get());
        return browserHistoryCleanerService;
    }

    /**
     * Same pattern as the browser history service, with the clipboard cleaner resolved at
     * injection time.
     */
    private ClipboardCleanerService injectClipboardCleanerService(ClipboardCleanerService clipboardCleanerService) {
        BaseServiceInjector.injectKillSwitch(clipboardCleanerService, this.killSwitchProvider.get());
        FeatureServiceInjector.injectPopupPreloader(clipboardCleanerService, DoubleCheck.lazy(this.feedAdapter));
        ClipboardCleanerInjector.injectClipboardCleaner(clipboardCleanerService, this.clipboardCleanerProvider.get());
        ClipboardCleanerInjector.injectExecutor(clipboardCleanerService, this.executor.get());
        return clipboardCleanerService;
    }

    /**
     * Everything except settings is resolved now. Settings come lazily from
     * settingsManagerProvider, and the bus comes from getBus().
     */
    private TaskKillerService injectTaskKillerService(TaskKillerService taskKillerService) {
        BaseServiceInjector.injectKillSwitch(taskKillerService, this.killSwitchProvider.get());
        FeatureServiceInjector.injectPopupPreloader(taskKillerService, DoubleCheck.lazy(this.feedAdapter));
        TaskKillerService_MembersInjector.injectAppLifecycle(taskKillerService, this.foregroundTrackerProvider.get());
        // Note the slot name: the ToggleableState from adProvider becomes the task killer's
        // microfeatures state holder, and the ItemCache becomes its running tasks cache.
        TaskKillerService_MembersInjector.injectMicrofeaturesStateHolder(taskKillerService, this.adProvider.get());
        TaskKillerService_MembersInjector.injectRunningTasksCache(taskKillerService, this.itemCacheProvider.get());
        TaskKillerService_MembersInjector.injectBus(taskKillerService, getBus());
        TaskKillerService_MembersInjector.injectSettings(taskKillerService, DoubleCheck.lazy(this.settingsManagerProvider));
        TaskKillerService_MembersInjector.injectExecutor(taskKillerService, this.executor.get());
        return taskKillerService;
    }

    /**
     * Gets only the kill switch and the app lock controller, both taken from their providers
     * during this call.
     */
    private TemporaryDisableApplockingService injectTemporaryDisableApplockingService(TemporaryDisableApplockingService temporaryDisableApplockingService) {
        BaseServiceInjector.injectKillSwitch(temporaryDisableApplockingService, this.killSwitchProvider.get());
        com.avast.android.mobilesecurity.applocking.TemporaryDisableApplockingServiceInjector.injectAppLocking(temporaryDisableApplockingService, this.appLockingProvider.get());
        return temporaryDisableApplockingService;
    }

    /**
     * The executor is taken from its provider, while the wifi speed helper is the shared field
     * object passed by reference.
     */
    private WifiSpeedCheckService injectWifiSpeedCheckService(WifiSpeedCheckService wifiSpeedCheckService) {
        BaseServiceInjector.injectKillSwitch(wifiSpeedCheckService, this.killSwitchProvider.get());
        FeatureServiceInjector.injectPopupPreloader(wifiSpeedCheckService, DoubleCheck.lazy(this.feedAdapter));
        WifiSpeedCheckInjector.injectExecutor(wifiSpeedCheckService, this.networkSecurityExecutorProvider.get());
        WifiSpeedCheckInjector.injectWifiSpeedHelper(wifiSpeedCheckService, this.wifiSpeedHelper);
        WifiSpeedCheckInjector.injectStateHolder(wifiSpeedCheckService, this.speedCheckStateProvider.get());
        return wifiSpeedCheckService;
    }

    /**
     * Fills the base fragment members, then the router, bus and license status at once. The stream
     * source is lazy, so feed fetching objects are created only if the fragment uses them.
     */
    private HelpFragment injectHelpFragment(HelpFragment helpFragment) {
        BaseFragmentMembersInjector.injectContext(helpFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(helpFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(helpFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        HelpFragment_MembersInjector.injectActivityRouter(helpFragment, this.routingProvider.get());
        HelpFragment_MembersInjector.injectBus(helpFragment, getBus());
        HelpFragment_MembersInjector.injectLicenseCheckHelper(helpFragment, this.subscriptionProvider.get());
        HelpFragment_MembersInjector.injectRssFetcher(helpFragment, DoubleCheck.lazy(this.streamSourceProvider));
        // A new PurchaseLauncher fills the slot named iab handler, so each help fragment gets its
        // own launcher.
        HelpFragment_MembersInjector.injectIabHandler(helpFragment, new PurchaseLauncher());
        return helpFragment;
    }

    /**
     * Fills the base fragment members, the router, and a VPN flag read once from isVpnEnabled().
     */
    private SettingsAboutFragment injectSettingsAboutFragment(SettingsAboutFragment settingsAboutFragment) {
        BaseFragmentMembersInjector.injectContext(settingsAboutFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(settingsAboutFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(settingsAboutFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        SettingsAboutFragmentMembersInjector.injectActivityRouter(settingsAboutFragment, this.routingProvider.get());
        // The flag is boxed at injection. The about screen keeps this value until the fragment is
        // injected again.
        SettingsAboutFragmentMembersInjector.injectVpnEnabled(settingsAboutFragment, Boolean.valueOf(isVpnEnabled()));
        return settingsAboutFragment;
    }

    private Provider<SensitiveContentNotifier> sensitiveContentNotifierProvider;

    private Provider<AppLockController> appLockingProvider;

    private Provider<BrowserHistoryCleaner> browserCleanerProvider;

    private Provider<UrlEntryDao> urlHistoryDaoProvider2;

    private Provider<WebShieldServiceHelper> shieldConfigProvider2;

    private Provider<BillingScreenApi> billingScreenApiProvider;

    private Provider<DashboardPopupManager> dashboardPopupManagerProvider;

    private Provider<BurgerEventSink> burgerEventSinkProvider;

    /**
     * ToggleableState source that injectTaskKillerService passes on as the microfeatures state
     * holder.
     */
    private Provider<com.obvivik.tablet.billing.BrowserCleaner> adProvider;

    private Provider<ItemCache> itemCacheProvider;

    /**
     * This field and the other Observable providers are read only by injectKeepAliveService, which
     * takes one Observable from each at injection time.
     */
    private Provider<Observable<TaskKillerState>> taskKillerRxProvider;

    private Provider<Observable<CleanupCheckResult>> cleanupRxProvider;

    private Provider<Observable<NetworkSecurityResults>> networkSecurityRxProvider;

    private Provider<Observable<ScannerState>> scanRxProvider;

    private Provider<PowerSaveController> powerSaveProvider;

    private Provider<CallBlockingController> callBlockProvider;

    private Provider<IMenuExtensionConfig> menuExtensionConfigProvider;

    private Provider<BillingUiProvider> billingUiProvider;

    private Provider<ForegroundTracker> foregroundTrackerProvider;

    private Provider<BlockHistoryDao> blockedCallsDaoProvider;

    /**
     * One ThreadPoolExecutor source shared by the browser history, clipboard, task killer, wifi
     * speed check and call blocking services. All but the call blocking service resolve it at
     * injection time.
     */
    private Provider<ThreadPoolExecutor> executor;

    private Provider<PurchaseScreenTheme> purchaseScreenThemeProvider;

    private Provider<com.obvivik.tablet.billing.CallHelper> callBlockHelper;

    private Provider<com.obvivik.tablet.billing.ContactsHelper> callBlockHandler;

    private Provider<com.evernote.android.job.JobManager> jobManagerProvider;

    /**
     * Supplies the WifiSpeedCheckNotifier that the notification disabler receiver gets through its
     * wifi speed check setter.
     */
    private Provider<WifiSpeedCheckNotifier> networkSecurityManager;

    private Provider<WakeLockManager> wakeLockProvider;

    private Provider<Observable<NetworkSecurityState>> networkRxProvider;

    private Provider<Observable<WifiSpeedCheckState>> wifiSpeedRxProvider;

    private Provider<Observable<ClipboardCleanerState>> clipboardRxProvider;

    /**
     * Kept as a plain WifiSpeedCheckFactory rather than a provider. injectWifiSpeedCheckService
     * hands this same reference to every service it fills, with no get() call.
     */
    private Provider<com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheck> wifiSpeedHelper;

    private Provider<StreamSource> streamSourceProvider;

    private Provider<AntiVirusEngineInitializer> engineInitializerProvider;

    /**
     * The activity logger and settings come from inline factory calls, Feed and FeedIdResolver
     * resolve eagerly, and only the feed-results flow factory is deferred.
     */
    private ScheduledSmartScannerReceiver injectScheduledSmartScannerReceiver(ScheduledSmartScannerReceiver instance) {
        ScheduledSmartScannerReceiverMembersInjector.setActivityLogHelper(instance, createActivityLogger());
        ScheduledSmartScannerReceiverMembersInjector.setSettings(instance, getSettings());
        ScheduledSmartScannerReceiverMembersInjector.setFeed(instance, feed.get());
        ScheduledSmartScannerReceiverMembersInjector.setFeedIdResolver(instance, feedProvider.get());
        // The flow factory gets its own Lazy on every injection. It is obtained when the receiver
        // first calls get() and is then cached in that Lazy only.
        ScheduledSmartScannerReceiverMembersInjector.setFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        return instance;
    }

    /**
     * The intent-service base slot (kill switch) is filled first. The running-apps cache, settings
     * and notification center follow, all fetched eagerly.
     */
    private TaskKillerNotificationService injectTaskKillerNotificationService(TaskKillerNotificationService instance) {
        BaseIntentServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
        TaskKillerNotificationServiceInjector.injectRunningAppsCache(instance, itemCacheProvider.get());
        TaskKillerNotificationServiceInjector.injectSettings(instance, getSettings());
        TaskKillerNotificationServiceInjector.injectNotificationManager(instance, notificationManagerProvider.get());
        return instance;
    }

    /**
     * Base activity slots: the consent checker, burger tracker, EULA helper and tracker are
     * fetched now, while the kill switch and popup controller are wrapped in Lazy. The subclass
     * then adds a lock supervisor from createLockSupervisor().
     */
    private VaultAuthorizationActivity injectVaultAuthorizationActivity(VaultAuthorizationActivity instance) {
        BaseActivityMembersInjector.injectAdConsentChecker(instance, analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(instance, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(dashboardPopupManagerProvider));
        BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
        VaultAuthorizationActivityMembersInjector.setPinResetAccountHandler(instance, accountRecoveryHelper());
        return instance;
    }

    /**
     * The base activity slots come first. Then createLockSupervisor() fills the pin-reset-account
     * handler, the same factory that gives VaultAuthorizationActivity its lock supervisor.
     */
    private NoPinResetAccountAuthenticationActivity injectNoPinResetAccountAuthenticationActivity(NoPinResetAccountAuthenticationActivity instance) {
        BaseActivityMembersInjector.injectAdConsentChecker(instance, analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(instance, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(dashboardPopupManagerProvider));
        BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
        NoPinResetAccountAuthenticationActivity_MembersInjector.injectPinResetAccountHandler(instance, accountRecoveryHelper());
        return instance;
    }

    /**
     * After the base fragment slots, gets license status, settings and the notification center
     * eagerly, plus a newly constructed PurchaseLauncher.
     */
    private WelcomeToAV6Fragment injectWelcomeToAV6Fragment(WelcomeToAV6Fragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        WelcomeToAV6FragmentInjector.injectLicenseCheckHelper(instance, subscriptionProvider.get());
        WelcomeToAV6FragmentInjector.injectSettings(instance, getSettings());
        WelcomeToAV6FragmentInjector.injectNotificationManager(instance, notificationManagerProvider.get());
        WelcomeToAV6FragmentInjector.injectIabHandler(instance, new PurchaseLauncher());
        return instance;
    }

    /**
     * The base activity slots resolve as in the other activities. Then trackerProvider.get() runs
     * a second time for the dialog's own tracker slot.
     */
    private RatingBoosterDialogActivity injectRatingBoosterDialogActivity(RatingBoosterDialogActivity instance) {
        BaseActivityMembersInjector.injectAdConsentChecker(instance, analytics.get());
        BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelperProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(instance, getEulaHelper());
        BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
        BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(dashboardPopupManagerProvider));
        BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
        RatingBoosterDialogActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
        return instance;
    }

    /**
     * After the base slots, gets the router, license status, a feed loader factory, bus, a
     * notification factory from createDataUsageNotification(), settings and a deferred permission
     * manager.
     */
    private DataUsageFragment injectDataUsageFragment(DataUsageFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        DataUsageFragment_MembersInjector.setActivityRouter(instance, routingProvider.get());
        DataUsageFragment_MembersInjector.setLicenseCheckHelper(instance, subscriptionProvider.get());
        DataUsageFragment_MembersInjector.setFeedLoaderFactory(instance, feedHelper.get());
        DataUsageFragment_MembersInjector.setBus(instance, getBus());
        DataUsageFragment_MembersInjector.setDataUsageNotificationFactory(instance, createDataUsageNotificationFactory());
        DataUsageFragment_MembersInjector.setSettings(instance, getSettings());
        DataUsageFragment_MembersInjector.setSystemPermissionListenerManager(instance, DoubleCheck.lazy(antiTheftPermissions));
        // The base slot defers FirebaseAnalytics through DoubleCheck.lazy(firebaseAnalyticsProvider).
        // This slot instead calls the static module method directly, so the value is produced
        // while injecting.
        DataUsageFragment_MembersInjector.setFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        return instance;
    }

    /**
     * The service base slot (kill switch) is filled first. Two notification factories follow: one
     * built by createDataUsageNotification() and a PermaNotificationFactory taken from
     * dataUsageNotificationProvider.
     */
    private DataUsageLoaderService injectDataUsageLoaderService(DataUsageLoaderService instance) {
        BaseServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
        DataUsageLoaderServiceMembersInjector.setBus(instance, getBus());
        DataUsageLoaderServiceMembersInjector.setDataUsageLoader(instance, dataUsageLoader.get());
        DataUsageLoaderServiceMembersInjector.setNotificationFactory(instance, createDataUsageNotificationFactory());
        DataUsageLoaderServiceMembersInjector.setPermaNotificationFactory(instance, dataUsageNotificationProvider.get());
        DataUsageLoaderServiceMembersInjector.setSettings(instance, getSettings());
        // The permission listener manager is deferred here as in DataUsageFragment, each with its
        // own Lazy over antiTheftPermissions.
        DataUsageLoaderServiceMembersInjector.setSystemPermissionListenerManager(instance, DoubleCheck.lazy(antiTheftPermissions));
        DataUsageLoaderServiceMembersInjector.setNotificationManager(instance, notificationManagerProvider.get());
        return instance;
    }

    private Provider<com.avast.android.mobilesecurity.datausage.notification.PermaDataUsageNotificationFactory> dataUsageNotificationProvider;

    /**
     * Not typed as a Provider, yet passed to DoubleCheck.lazy for the system-permission-listener
     * slots. It must act as one, and its value is produced only when the fragment or service first
     * asks for it.
     */
    private Provider<com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor> antiTheftPermissions;

    /**
     * Supplies the DataUsageLoader for DataUsageLoaderService, read once per injection.
     */
    private Provider<DataUsageLoader> dataUsageLoader;

  /**
   * Sets the kill switch through the base intent service injector, then the data usage DAO, and
   * returns the same object it was given.
   */
  private DataUsageFetchService injectDataUsageFetchService(DataUsageFetchService instance) {
    BaseIntentServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
    DataUsageFetchInjector.setDataUsageDao(instance, dataUsageDaoProvider.get());
    return instance;
  }

  /**
   * Both values come from this component's createDataUsageNotificationFactory() and getSettings(),
   * called once per injection.
   */
  private DataUsageCancelNotificationService injectDataUsageCancelNotificationService(DataUsageCancelNotificationService instance) {
    DataUsageCancelInjector.setNotificationFactory(instance, createDataUsageNotificationFactory());
    DataUsageCancelInjector.setSettings(instance, getSettings());
    return instance;
  }

  /**
   * Java picks an inject overload at compile time from the argument's static type, so the caller
   * must pass a reference typed as the exact class listed. The helper returns the same instance
   * it was given, and the return value is dropped here.
   */
  @Override
  public void inject(SettingsPerformanceNotificationFragment fragment) {
      injectSettingsPerformanceNotificationFragment(fragment);
  }

  @Override
  public void inject(SettingsPermanentNotificationFragment fragment) {
      injectSettingsPermanentNotificationFragment(fragment);
  }

  @Override
  public void inject(SettingsRealtimeProtectionFragment fragment) {
      injectSettingsRealtimeProtectionFragment(fragment);
  }

  @Override
  public void inject(SettingsRealtimeProtectionNotificationFragment fragment) {
      injectSettingsRealtimeProtectionNotificationFragment(fragment);
  }

  @Override
  public void inject(SettingsScheduledScanFragment fragment) {
      injectSettingsScheduledScanFragment(fragment);
  }

  @Override
  public void inject(ScannerFragment fragment) {
      injectScannerFragment(fragment);
  }

  /**
   * Broadcast receivers go through the same delegating pattern as fragments. The receiver must
   * be handed here before it reads any injected field, or those fields are still unset.
   */
  @Override
  public void inject(ScheduledSmartScannerReceiver receiver) {
      injectScheduledSmartScannerReceiver(receiver);
  }

  /**
   * The migration task is not an Android component, but it is injected the same way, so it has
   * to come through here before any of its injected fields are used.
   */
  @Override
  public void inject(Ams4MigrationTask task) {
      injectAms4MigrationTask(task);
  }

  /**
   * Services use the same one-line delegation. The work of choosing and fetching dependencies is
   * all in the matching private helper.
   */
  @Override
  public void inject(TaskKillerNotificationService service) {
      injectTaskKillerNotificationService(service);
  }

  /**
   * The vault authorization activity goes through its own helper, like every other target. No
   * field is written in this overload itself.
   */
  @Override
  public void inject(VaultAuthorizationActivity activity) {
      injectVaultAuthorizationActivity(activity);
  }

  @Override
  public void inject(NoPinResetAccountAuthenticationActivity activity) {
      injectNoPinResetAccountAuthenticationActivity(activity);
  }

  @Override
  public void inject(WelcomeToAV6Fragment fragment) {
      injectWelcomeToAV6Fragment(fragment);
  }

  @Override
  public void inject(RatingBoosterDialogActivity activity) {
      injectRatingBoosterDialogActivity(activity);
  }

  @Override
  public void inject(DataUsageFragment fragment) {
      injectDataUsageFragment(fragment);
  }

  @Override
  public void inject(DataUsageLoaderService service) {
      injectDataUsageLoaderService(service);
  }

  @Override
  public void inject(DataUsageFetchService service) {
      injectDataUsageFetchService(service);
  }

  @Override
  public void inject(DataUsageCancelNotificationService service) {
      injectDataUsageCancelNotificationService(service);
  }

    private Provider<com.avast.android.notification.NotificationCenter> notificationCenterProvider;

    private Provider<com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao> urlEntryDaoProvider;

    private Provider<WebShieldServiceHelper> webShieldServiceHelperProvider;

    private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsFactory;

    private Provider<ToggleableState> toggleableStateProvider;

    /**
     * Stored as a factory rather than a Provider, yet injectAccountActivity passes it straight to
     * DoubleCheck.lazy, so it acts as a Provider for that anti-theft notification.
     */
    private Provider<com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications> antiTheftNotificationFactory;

    public ContactsHelper getContactsHelper() {
        // The call filter's contacts helper (privacy block), at each call.
        return contactsHelperProvider.get();
    }

    /**
     * All six dependencies are fetched eagerly, so a binding that throws fails the injection
     * itself rather than the service's later use. Later fields stay unset in that case. The bus
     * comes from getBus, not from a provider field.
     */
    private WebShieldAccessibilityService injectWebShieldAccessibilityService(WebShieldAccessibilityService service) {
        WebShieldAccessibilityServiceMembersInjector.setAntiVirusEngineInitializer(service, antiVirusEngineInitializerProvider.get());
        WebShieldAccessibilityServiceMembersInjector.setBus(service, getBus());
        WebShieldAccessibilityServiceMembersInjector.setSensitiveContentTrigger(service, sensitiveContentNotifierProvider.get());
        WebShieldAccessibilityServiceMembersInjector.setWebShieldController(service, webShieldControllerProvider.get());
        WebShieldAccessibilityServiceMembersInjector.setWebShieldServiceHelper(service, webShieldServiceHelperProvider.get());
        WebShieldAccessibilityServiceMembersInjector.setUrlEntryDao(service, urlEntryDaoProvider.get());
        return service;
    }

    /**
     * Base activity fields are written first, then the account fields. The kill switch, popup
     * manager, license status, anti-theft notification and notification center are each wrapped in
     * their own Lazy, so they are created on first read and cached for this activity only.
     */
    private AccountActivity injectAccountActivity(AccountActivity activity) {
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectAdConsentChecker(activity, toggleableStateProvider.get());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectBurgerTracker(activity, burgerEventSinkProvider.get());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectEulaHelper(activity, getEulaHelper());
        // DoubleCheck.lazy defers killSwitchProvider.get until the activity calls Lazy.get, then
        // keeps that value. Each injection makes a new Lazy, so two activities never share this
        // cache.
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectKillswitchOperator(activity, DoubleCheck.lazy(killSwitchProvider));
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectPopupController(activity, DoubleCheck.lazy(dashboardPopupManagerProvider));
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectTracker(activity, trackerProvider.get());
        com.avast.android.mobilesecurity.app.account.AccountActivityMembersInjector.setBillingProviderHelper(activity, billingScreenApiProvider.get());
        com.avast.android.mobilesecurity.app.account.AccountActivityMembersInjector.setBus(activity, getBus());
        com.avast.android.mobilesecurity.app.account.AccountActivityMembersInjector.setLicenseCheckHelper(activity, DoubleCheck.lazy(licenseStatusProvider));
        // The notification factory is used as a provider here. No anti-theft notification is built
        // until the activity first asks for it.
        com.avast.android.mobilesecurity.app.account.AccountActivityMembersInjector.setAntiTheftNotificationFactory(activity, DoubleCheck.lazy(antiTheftNotificationFactory));
        com.avast.android.mobilesecurity.app.account.AccountActivityMembersInjector.setNotificationManager(activity, DoubleCheck.lazy(notificationCenterProvider));
        return activity;
    }

    private AccountConnectedFragment injectAccountConnectedFragment(AccountConnectedFragment fragment) {
        // Every fragment helper opens with the same three base fields: context, tracker and a lazy
        // Firebase analytics handle. Only after these come the fields of the fragment's own class.
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectContext(fragment, getContext());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        // Wrapping the analytics factory in a Lazy means a fragment that never reads this field
        // never triggers the factory.
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(firebaseAnalyticsFactory));
        com.avast.android.mobilesecurity.app.account.AccountConnectedFragmentMembersInjector.setLicenseCheckHelper(fragment, DoubleCheck.lazy(licenseStatusProvider));
        return fragment;
    }

    private AccountDisconnectedFragment injectAccountDisconnectedFragment(AccountDisconnectedFragment fragment) {
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectContext(fragment, getContext());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(firebaseAnalyticsFactory));
        // The activity router and burger tracker are fetched eagerly, so both exist as soon as
        // injection returns.
        com.avast.android.mobilesecurity.app.account.AccountDisconnectedFragmentMembersInjector.setActivityRouter(fragment, activityRouterProvider.get());
        com.avast.android.mobilesecurity.app.account.AccountDisconnectedFragmentMembersInjector.setBurgerTracker(fragment, burgerEventSinkProvider.get());
        return fragment;
    }

    private AccountEmailLoginFragment injectAccountEmailLoginFragment(AccountEmailLoginFragment fragment) {
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectContext(fragment, getContext());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(firebaseAnalyticsFactory));
        com.avast.android.mobilesecurity.app.account.AccountEmailLoginFragmentMembersInjector.setBurgerTracker(fragment, burgerEventSinkProvider.get());
        com.avast.android.mobilesecurity.app.account.AccountEmailLoginFragmentMembersInjector.setBus(fragment, getBus());
        return fragment;
    }

    private ActivityLogFragment injectActivityLogFragment(ActivityLogFragment fragment) {
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectContext(fragment, getContext());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(firebaseAnalyticsFactory));
        com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragmentMembersInjector.injectActivityLogEntryDao(fragment, activityLogDaoProvider.get());
        // createActivityLogger runs once per injection, so each activity log fragment receives the
        // logger made for it. The DAO and call-blocking controller come from their providers at
        // the same moment.
        com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragmentMembersInjector.injectActivityLogHelper(fragment, createActivityLogger());
        com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragmentMembersInjector.injectBus(fragment, getBus());
        com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragmentMembersInjector.injectCallBlockingController(fragment, callBlockingControllerProvider.get());
        // getContactsHelper builds its helper anew from a freshly fetched ContactsSource, as
        // described at that getter.
        com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragmentMembersInjector.injectContactsHelper(fragment, getContactsHelper());
        return fragment;
    }

    private ActivityLogDumpShieldsReceiver injectActivityLogDumpShieldsReceiver(ActivityLogDumpShieldsReceiver receiver) {
        // This receiver needs only the bus, taken from getBus at injection time.
        com.avast.android.mobilesecurity.activitylog.ActivityLogDumpShieldsReceiverMembersInjector.injectBus(receiver, getBus());
        return receiver;
    }

    /**
     * Its get() yields a ValueStream of WifiCheckState. This stream is handed straight to the
     * results fragment.
     */
    private Provider<io.reactivex.Observable<WifiCheckState>> provideWifiCheckObservableProvider;

    /**
     * Wires the scan results screen with the most members of any target. After the three base
     * members, it receives a loader factory, engine, presenter, loader, app object, VPN helpers
     * and a wifi check stream. Each create* call builds a new object for this fragment alone.
     */
    private NetworkSecurityResultsFragment injectNetworkSecurityResultsFragment(NetworkSecurityResultsFragment networkSecurityResultsFragment) {
        BaseFragmentMembersInjector.injectContext(networkSecurityResultsFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(networkSecurityResultsFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(networkSecurityResultsFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        NetworkSecurityResultsFragment_MembersInjector.injectBus(networkSecurityResultsFragment, getBus());
        // The loader factory comes from createNetworkSecurityHelper(), a separate object from the
        // loader set a few lines below.
        NetworkSecurityResultsFragment_MembersInjector.injectLoaderFactory(networkSecurityResultsFragment, createNetworkSecurityHelper());
        NetworkSecurityResultsFragment_MembersInjector.injectEngineComponentHolder(networkSecurityResultsFragment, this.networkSecurityEngineComponentHolderProvider.get());
        NetworkSecurityResultsFragment_MembersInjector.injectTracker(networkSecurityResultsFragment, DoubleCheck.lazy(this.trackerProvider));
        NetworkSecurityResultsFragment_MembersInjector.injectNotificationManager(networkSecurityResultsFragment, this.notificationManagerProvider.get());
        NetworkSecurityResultsFragment_MembersInjector.injectAutoScanItemHelper(networkSecurityResultsFragment, createNetworkSecurityApp());
        NetworkSecurityResultsFragment_MembersInjector.injectVpnItemHelper(networkSecurityResultsFragment, createNetworkSecurityPresenter());
        NetworkSecurityResultsFragment_MembersInjector.injectResultsHelper(networkSecurityResultsFragment, createNetworkSecurityLoader());
        NetworkSecurityResultsFragment_MembersInjector.injectActivityRouter(networkSecurityResultsFragment, this.routingProvider.get());
        NetworkSecurityResultsFragment_MembersInjector.injectLicenseCheckHelper(networkSecurityResultsFragment, this.subscriptionProvider.get());
        // The VPN helper and session manager are lazy, so VPN objects are obtained only if the
        // results screen actually uses them.
        NetworkSecurityResultsFragment_MembersInjector.injectVpnHelper(networkSecurityResultsFragment, DoubleCheck.lazy(this.secureLineVpnHelperProvider));
        NetworkSecurityResultsFragment_MembersInjector.injectVpnSessionManager(networkSecurityResultsFragment, DoubleCheck.lazy(this.vpnSessionManagerProvider));
        // This setter takes a Boolean object, so the primitive from isVpnEnabled() is boxed. As
        // with the other targets, the value is a snapshot taken at injection time.
        NetworkSecurityResultsFragment_MembersInjector.injectVpnEnabled(networkSecurityResultsFragment, Boolean.valueOf(isVpnEnabled()));
        // The stream is obtained at injection, so the fragment holds a stream from the moment it
        // is filled.
        NetworkSecurityResultsFragment_MembersInjector.injectWifiCheckStateObservable(networkSecurityResultsFragment, this.provideWifiCheckObservableProvider.get());
        // The autoscan controller member receives the result of createNetworkSecurityEngine().
        // That object is distinct from the engine taken from engineProvider two members above.
        NetworkSecurityResultsFragment_MembersInjector.injectWifiAutoscanController(networkSecurityResultsFragment, createNetworkSecurityEngine());
        return networkSecurityResultsFragment;
    }

  private Provider<VpnController> vpnControllerProvider;

  private Provider<SecureLineConnector> secureLineConnectorProvider;

  /**
   * Uses the same four DAO Providers as createNetworkSecurityRxStore, with appModule in front.
   */
  private com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsLoaderFactory createNetworkSecurityHelper() {
    return new com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsLoaderFactory(appModule2, networkDaoProvider, networkDaoProvider2, networkSecurityDaoProvider, promoResultDaoProvider);
  }

  private com.avast.android.mobilesecurity.networksecurity.AutoScanController createNetworkSecurityEngine() {
    return new com.avast.android.mobilesecurity.networksecurity.AutoScanController(getContext(), getSettings());
  }

  /**
   * The ignored-result DAO is resolved now, and a fresh AutoScanController is built through
   * createNetworkSecurityEngine for each handler.
   */
  private com.avast.android.mobilesecurity.app.networksecurity.WifiAutoscanPromoHandler createNetworkSecurityApp() {
    return new com.avast.android.mobilesecurity.app.networksecurity.WifiAutoscanPromoHandler(promoResultDaoProvider.get(), createNetworkSecurityEngine());
  }

  /**
   * Every dependency, including isVpnEnabled(), is resolved at construction. The helper therefore
   * holds values taken at the moment it is built, not Providers it could re-query.
   */
  private com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper createNetworkSecurityPresenter() {
    return new com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper(getContext(), secureLineConnectorProvider.get(), vpnControllerProvider.get(), secureLineVpnHelperProvider.get(), promoResultDaoProvider.get(), subscriptionProvider.get(), isVpnEnabled());
  }

  private com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsHelper createNetworkSecurityLoader() {
    return new com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsHelper(networkSecurityDaoProvider.get());
  }

  /**
   * Becomes UnignoreNetworkSecurityScanResultsJob's ignored-result DAO.
   */
  private Provider<IgnoredResultDao> networkSecurityDaoProvider;

  /**
   * Becomes the unignore job's results DAO, while networkDaoProvider feeds its scan-info DAO. The
   * numeric suffixes do not follow that order, so check the field types when rewiring.
   */
  private Provider<NetworkSecurityResultDao> networkDaoProvider2;

  private Provider<NetworkEventDao> networkDaoProvider;

    private Provider<AppInfoController> appInfoControllerProvider;

    private Provider<VpnHelper> vpnHelperProvider;

    /**
     * Base fragment slots come first, then TaskKillerFragment's own. Some dependencies arrive
     * twice: the tracker eagerly in the base slot and as a Lazy in the subclass slot.
     */
    private TaskKillerFragment injectTaskKillerFragment(TaskKillerFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        // The FirebaseAnalytics base slot receives a Lazy over applicationProvider, so nothing is
        // created until the fragment reads it.
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        TaskKillerFragmentMembersInjector.injectActivityRouter(instance, routingProvider.get());
        TaskKillerFragmentMembersInjector.injectBurger(instance, burger.get());
        TaskKillerFragmentMembersInjector.injectFeedProgressAdHelperFactory(instance, createFeedWrapper());
        // Feed, FeedIdResolver and the flow factory are deferred. The progress ad helper factory
        // from createFeedWrapper() is built immediately.
        TaskKillerFragmentMembersInjector.injectFeed(instance, DoubleCheck.lazy(feed));
        TaskKillerFragmentMembersInjector.injectFeedIdResolver(instance, DoubleCheck.lazy(feedProvider));
        TaskKillerFragmentMembersInjector.injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        TaskKillerFragmentMembersInjector.injectLicenseCheckHelper(instance, subscriptionProvider.get());
        // The permission listener manager is deferred, so antiTheftPermissions is not consulted
        // unless the fragment uses it.
        TaskKillerFragmentMembersInjector.injectSystemPermissionListenerManager(instance, DoubleCheck.lazy(antiTheftPermissions));
        TaskKillerFragmentMembersInjector.injectTracker(instance, DoubleCheck.lazy(trackerProvider));
        TaskKillerFragmentMembersInjector.injectSettings(instance, getSettings());
        // A fresh PurchaseLauncher is constructed on each injection, so no two screens share one.
        TaskKillerFragmentMembersInjector.injectIabHandler(instance, new PurchaseLauncher());
        TaskKillerFragmentMembersInjector.injectAppInfoController(instance, appInfoControllerProvider.get());
        return instance;
    }

    /**
     * All of the VPN screen's own slots resolve eagerly. They include the network-scan and Wi-Fi
     * check observables, the scan controller, the VpnHelper and the VPN controller used as the
     * secure-line connector.
     */
    private VpnMainFragment injectVpnMainFragment(VpnMainFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        VpnMainFragment_MembersInjector.injectActivityRouter(instance, routingProvider.get());
        VpnMainFragment_MembersInjector.injectBus(instance, getBus());
        VpnMainFragment_MembersInjector.injectFeedAdapterFactory(instance, createFeedHelper());
        VpnMainFragment_MembersInjector.injectLicenseCheckHelper(instance, subscriptionProvider.get());
        VpnMainFragment_MembersInjector.injectNetworkSecurityScanResultsObservable(instance, networkSecurityRxProvider.get());
        VpnMainFragment_MembersInjector.injectWifiCheckStateObservable(instance, wifiRxProvider.get());
        VpnMainFragment_MembersInjector.injectSecureLineConnector(instance, secureLineConnectorProvider.get());
        VpnMainFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
        VpnMainFragment_MembersInjector.injectVpnHelper(instance, vpnHelperProvider.get());
        VpnMainFragment_MembersInjector.injectVpnSessionManager(instance, vpnControllerProvider.get());
        return instance;
    }

    /**
     * Needs only license status and the VPN controller as session manager, both read at injection
     * time, after the base fragment slots.
     */
    private VpnLocationFragment injectVpnLocationFragment(VpnLocationFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        VpnLocationFragmentMembersInjector.injectMLicenseCheckHelper(instance, subscriptionProvider.get());
        VpnLocationFragmentMembersInjector.injectMVpnSessionManager(instance, vpnControllerProvider.get());
        return instance;
    }

    /**
     * Mixes eager and deferred values. Feed, FeedIdResolver and the flow factory are Lazy, while
     * Burger, license status, notifier, BrowserCleaner and bus resolve now, and a new
     * PurchaseLauncher is built.
     */
    private WifiSpeedCheckFragment injectWifiSpeedCheckFragment(WifiSpeedCheckFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        WifiSpeedCheckFragmentMembersInjector.injectMActivityRouter(instance, routingProvider.get());
        WifiSpeedCheckFragmentMembersInjector.injectMBurger(instance, burger.get());
        WifiSpeedCheckFragmentMembersInjector.injectMFeed(instance, DoubleCheck.lazy(feed));
        WifiSpeedCheckFragmentMembersInjector.injectMFeedProgressAdHelperFactory(instance, createFeedWrapper());
        WifiSpeedCheckFragmentMembersInjector.injectMFeedIdResolver(instance, DoubleCheck.lazy(feedProvider));
        WifiSpeedCheckFragmentMembersInjector.injectMFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        WifiSpeedCheckFragmentMembersInjector.injectMLicenseCheckHelper(instance, subscriptionProvider.get());
        WifiSpeedCheckFragmentMembersInjector.injectMNotificationController(instance, networkSecurityManager.get());
        // BrowserCleaner from adProvider fills the microfeatures-state holder slot, read at
        // injection time.
        WifiSpeedCheckFragmentMembersInjector.injectMMicrofeaturesStateHolder(instance, adProvider.get());
        WifiSpeedCheckFragmentMembersInjector.injectMBus(instance, getBus());
        WifiSpeedCheckFragmentMembersInjector.injectMIabHandler(instance, new PurchaseLauncher());
        return instance;
    }

    /**
     * Receives one object built by createPinNotification() during injection; no provider is read.
     */
    private NoPinResetAccountNotificationBroadcastReceiver injectNoPinResetAccountNotificationBroadcastReceiver(NoPinResetAccountNotificationBroadcastReceiver instance) {
        com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationBroadcastReceiverInjector.injectNoPinResetAccountNotificationFactory(instance, createPinNotification());
        return instance;
    }

  /**
   * notificationManagerProvider is resolved at construction. createAccountRecoveryHelper and
   * createPinRecoveryMigration each build a separate PinResetNotification through this method.
   */
  private com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory createPinNotification() {
    return new com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory(getContext(), notificationManagerProvider.get(), getSettings());
  }

  private com.avast.android.mobilesecurity.feed.FeedAdapterFactory createFeedHelper() {
    return new com.avast.android.mobilesecurity.feed.FeedAdapterFactory(feedHelper);
  }

  @Override
  public void inject(NoPinResetAccountNotificationBroadcastReceiver receiver) {
      injectNoPinResetAccountNotificationBroadcastReceiver(receiver);
  }

  @Override
  public void inject(TaskKillerFragment fragment) {
      injectTaskKillerFragment(fragment);
  }

  @Override
  public void inject(VpnMainFragment fragment) {
      injectVpnMainFragment(fragment);
  }

  @Override
  public void inject(VpnLocationFragment fragment) {
      injectVpnLocationFragment(fragment);
  }

  @Override
  public void inject(WifiSpeedCheckFragment fragment) {
      injectWifiSpeedCheckFragment(fragment);
  }

    private Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController> interstitialAdControllerProvider;

    /**
     * Passed to DoubleCheck.lazy in injectFeedFragment, so the VPN item helper is only built when
     * the feed fragment first reads it, and then kept by that fragment's Lazy.
     */
    private Provider<com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper> vpnItemHelperFactory;

    private FeedFragment injectFeedFragment(FeedFragment fragment) {
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectContext(fragment, getContext());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(firebaseAnalyticsFactory));
        // The feed screen takes the widest set of fields, mixing eager values with Lazy wrappers.
        // Each eager get runs now, in this order, so an exception from one binding leaves every
        // later field unset.
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectActivityRouter(fragment, activityRouterProvider.get());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectBus(fragment, getBus());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectFeed(fragment, feed.get());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectFeedIdResolver(fragment, feedIdResolverProvider.get());
        // FeedFactory.create() supplies a new factory on each injection, and DoubleCheck.lazy
        // wraps it. The feed loader is therefore built only when the fragment first reads it, and
        // it is not shared with other fragments.
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectFeedResultsFlowFactory(fragment, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectConsentStateProvider(fragment, consentStateProvider.get());
        // createScanResults runs per injection, and its result is stored as the ignored-issues
        // counter.
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectIgnoredIssuesObservables(fragment, createScanResults());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectAdPopupProvider(fragment, DoubleCheck.lazy(interstitialAdControllerProvider));
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectLicenseCheckHelper(fragment, licenseStatusProvider.get());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectMicrofeaturesStateHolder(fragment, adProvider.get());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectNetworkSecurityScanInfoDao(fragment, networkDaoProvider.get());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectPopupController(fragment, DoubleCheck.lazy(dashboardPopupManagerProvider));
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectPowerSaveController(fragment, DoubleCheck.lazy(powerSaveControllerProvider));
        // The safe-clean and deep-clean card factory fields come from createCleanupTask and
        // createCleanupScheduler. Both are called once per injection.
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectSafeCleanCustomCardFactory(fragment, createCleanupTask());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectDeepCleanCustomCardFactory(fragment, createCleanupScheduler());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectSettings(fragment, getAppSettings());
        // FeedFragment has its own tracker field besides the base one. Each field gets its value
        // from a separate trackerProvider.get call.
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectNotificationManager(fragment, notificationCenterProvider.get());
        // Unlike most helpers, this one is lazy, so the VPN item helper factory runs only when the
        // fragment first uses it.
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectVpnPromoHelper(fragment, DoubleCheck.lazy(vpnItemHelperFactory));
        // isVpnAvailable is evaluated once here and boxed. The fragment sees this snapshot, not
        // later changes in the VPN state holder.
        com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectIsVpnEnabled(fragment, Boolean.valueOf(isVpnEnabled()));
        return fragment;
    }

  private Provider<com.avast.android.mobilesecurity.campaign.CampaignEventListener> campaignProvider;

  /**
   * ProviderOfLazy.create turns trackerProvider into a Provider whose every get() returns a new
   * Lazy, each resolving the tracker independently. campaignProvider is passed as it stands.
   */
  private com.avast.android.mobilesecurity.app.cleanup.SafeCleanCustomCardFactory createCleanupTask() {
    return new com.avast.android.mobilesecurity.app.cleanup.SafeCleanCustomCardFactory(ProviderOfLazy.create(trackerProvider), campaignProvider);
  }

  /**
   * Both the bus and the tracker arrive as Providers of Lazy values, so this factory can obtain a
   * fresh deferred handle each time it asks.
   */
  private com.avast.android.mobilesecurity.app.cleanup.DeepCleanCustomCardFactory createCleanupScheduler() {
    return new com.avast.android.mobilesecurity.app.cleanup.DeepCleanCustomCardFactory(ProviderOfLazy.create(lazyBusProvider), ProviderOfLazy.create(trackerProvider));
  }



    private Provider<com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory> removeAdsHelperFactory;

    /**
     * Fills the three base fragment members, then a purchase helper from getPurchaseHelper() and a
     * lazily resolved license check helper.
     */
    private EmotionalPromoFragment injectEmotionalPromoFragment(EmotionalPromoFragment emotionalPromoFragment) {
        BaseFragmentMembersInjector.injectContext(emotionalPromoFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(emotionalPromoFragment, this.trackerProvider.get());
        // applicationProvider is wrapped lazily into the firebase analytics slot. Every fragment
        // in this file does the same, so nothing is resolved from it until the fragment first uses
        // that member.
        BaseFragmentMembersInjector.injectFirebaseAnalytics(emotionalPromoFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        EmotionalPromoFragment_MembersInjector.injectInterstitialRemoveAdsHelperFactory(emotionalPromoFragment, createSubscriptionPresenter());
        // Lazy here, while VpnPromoFragment and HelpFragment take LicenseStatus directly.
        // Switching a target between the two forms means changing its injector's parameter type as
        // well.
        EmotionalPromoFragment_MembersInjector.injectLicenseCheckHelper(emotionalPromoFragment, DoubleCheck.lazy(this.subscriptionProvider));
        return emotionalPromoFragment;
    }

    /**
     * Follows the same base fragment pattern, then adds a purchase helper, a lazy variant resolver
     * and a lazy license check helper.
     */
    private InterstitialRemoveAdsFragment injectInterstitialRemoveAdsFragment(InterstitialRemoveAdsFragment interstitialRemoveAdsFragment) {
        BaseFragmentMembersInjector.injectContext(interstitialRemoveAdsFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(interstitialRemoveAdsFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(interstitialRemoveAdsFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        InterstitialRemoveAdsFragment_MembersInjector.injectInterstitialRemoveAdsHelperFactory(interstitialRemoveAdsFragment, createSubscriptionPresenter());
        // VariantResolverFactory.create() is called on every injection instead of being kept in a
        // field, and the result is wrapped in a new Lazy for this fragment alone.
        InterstitialRemoveAdsFragment_MembersInjector.injectInterstitialVariantResolver(interstitialRemoveAdsFragment,
                DoubleCheck.lazy(interstitialScreenVariantResolverProvider));
        InterstitialRemoveAdsFragment_MembersInjector.injectLicenseCheckHelper(interstitialRemoveAdsFragment, DoubleCheck.lazy(this.subscriptionProvider));
        return interstitialRemoveAdsFragment;
    }

    /**
     * Receives no purchase helper. Its remove-ads behaviour goes through the lazily wrapped helper
     * factory field.
     */
    private PaginatedPromoMainFragment injectPaginatedPromoMainFragment(PaginatedPromoMainFragment paginatedPromoMainFragment) {
        BaseFragmentMembersInjector.injectContext(paginatedPromoMainFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(paginatedPromoMainFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(paginatedPromoMainFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        // The InterstitialRemoveAdsHelperFactory_Factory field is passed to DoubleCheck.lazy
        // itself, so the fragment holds a Lazy whose first get() asks that factory once and caches
        // the result.
        PaginatedPromoMainFragment_MembersInjector.setInterstitialRemoveAdsHelperFactory(paginatedPromoMainFragment, DoubleCheck.lazy(this.removeAdsHelperFactory));
        PaginatedPromoMainFragment_MembersInjector.setLicenseCheckHelper(paginatedPromoMainFragment, DoubleCheck.lazy(this.subscriptionProvider));
        return paginatedPromoMainFragment;
    }

    /**
     * Like the emotional promo fragment, except that the license check helper is resolved at
     * injection time rather than wrapped.
     */
    private VpnPromoFragment injectVpnPromoFragment(VpnPromoFragment vpnPromoFragment) {
        BaseFragmentMembersInjector.injectContext(vpnPromoFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(vpnPromoFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(vpnPromoFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        VpnPromoFragment_MembersInjector.setInterstitialRemoveAdsHelperFactory(vpnPromoFragment, createSubscriptionPresenter());
        VpnPromoFragment_MembersInjector.setLicenseCheckHelper(vpnPromoFragment, this.subscriptionProvider.get());
        return vpnPromoFragment;
    }

  /**
   * Handed directly, not through a Provider, to each InterstitialRemoveAdsHelperFactory built by
   * createSubscriptionPresenter.
   */
  private Provider<com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController> gdprNotification;

  /**
   * Passed as a held instance to createSubscriptionPresenter's factory, unlike the Provider
   * arguments beside it.
   */
  private Provider<com.obvivik.tablet.billing.PurchaseHelper> purchaseFlowHelper;

  /**
   * Mixes several forms of dependency: the gdpr, settings and tracker Providers go in raw, and the
   * burger helper goes in as a Provider of Lazy values. purchaseFlowHelper and gdprNotification
   * are held instances, and the launcher comes from PurchaseLauncherFactory.getInstance().
   */
  private com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory createSubscriptionPresenter() {
    return new com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory(appModule2, gdprConsentUpdaterProvider, settingsManagerProvider, trackerProvider, ProviderOfLazy.create(burgerHelperProvider), purchaseFlowHelper,
        com.avast.android.mobilesecurity.app.subscription.PurchaseLauncherFactory.getInstance(), gdprNotification);
  }

  /**
   * Needs no base-class injection. The notification factory is new and the controller comes from
   * createGdprNotification() at injection time; the manager and settings are resolved now. The
   * receiver's fields are set directly (it has no members injector).
   */
  private AdConsentNotificationBroadcastReceiver injectAdConsentNotificationReceiver(
      AdConsentNotificationBroadcastReceiver instance) {
    instance.adConsentNotificationFactory = new com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationFactory(getContext());
    instance.adConsentNotificationController = createGdprNotification();
    instance.notificationManager = notificationManagerProvider.get();
    instance.settings = getSettings();
    return instance;
  }

    private AntiTheftActivity injectAntiTheftActivity(AntiTheftActivity activity) {
        // The anti-theft activity gets the six base activity fields, then an eagerly fetched
        // activity router.
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectAdConsentChecker(activity, toggleableStateProvider.get());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectBurgerTracker(activity, burgerEventSinkProvider.get());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectEulaHelper(activity, getEulaHelper());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectKillswitchOperator(activity, DoubleCheck.lazy(killSwitchProvider));
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectPopupController(activity, DoubleCheck.lazy(dashboardPopupManagerProvider));
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectTracker(activity, trackerProvider.get());
        com.avast.android.mobilesecurity.app.antitheft.AntiTheftActivityMembersInjector.setActivityRouter(activity, activityRouterProvider.get());
        return activity;
    }

    private RequestAuthorizationActivity injectRequestAuthorizationActivity(RequestAuthorizationActivity activity) {
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectAdConsentChecker(activity, toggleableStateProvider.get());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectBurgerTracker(activity, burgerEventSinkProvider.get());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectEulaHelper(activity, getEulaHelper());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectKillswitchOperator(activity, DoubleCheck.lazy(killSwitchProvider));
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectPopupController(activity, DoubleCheck.lazy(dashboardPopupManagerProvider));
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectTracker(activity, trackerProvider.get());
        com.avast.android.mobilesecurity.app.antitheft.RequestAuthorizationActivityMembersInjector.setActivityRouter(activity, activityRouterProvider.get());
        // createLockSupervisor runs during this injection, so the activity receives a supervisor
        // made for it. The activity router is fetched eagerly just before.
        com.avast.android.mobilesecurity.app.antitheft.RequestAuthorizationActivityMembersInjector.setPinResetAccountHandler(activity, accountRecoveryHelper());
        return activity;
    }

  @Override
  public void inject(PermissionsCheckerReceiver arg0) {

  }

  @Override
  public void inject(NewWifiReceiver arg0) {

  }

  @Override
  public void inject(AppInstallMonitorReceiver arg0) {

  }

  @Override
  public void inject(PackageShieldProvider arg0) {

  }

    private Provider<Shepherd2Manager> shepherd2ManagerProvider;

    /**
     * NotificationCenterHolder is passed to the notifications settings fragment.
     * NotificationSettings, on the next field, goes only to the developer notifications fragment.
     */
    private Provider<NotificationCenterHolder> notificationCenterHolderProvider;

    private Provider<FeedInitializer> feedInitializerProvider;

    /**
     * Two providers of the same InterstitialAdController type can be told apart only by their
     * field names. If the two were swapped, the popups fragment would receive each controller in
     * the other's setter, and nothing would fail at compile time.
     */
    private Provider<InterstitialAdController> secondaryInterstitialAdControllerProvider;

    private Provider<ProductLicenseManager> productLicenseManagerProvider;

    private Provider<WifiSpeedCheckNotifier> wifiSpeedCheckNotifierProvider;

    /**
     * The popups fragment gets both interstitial controllers plus a popup dialog helper taken from
     * a getter on this component.
     */
    private SettingsDeveloperPopupsFragment injectSettingsDeveloperPopupsFragment(SettingsDeveloperPopupsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDeveloperPopupsFragmentMembersInjector.setActivityRouter(fragment, activityRouterProvider.get());
        // The primary controller goes to injectInterstitialAdController and the secondary one to
        // its own setter on the next line. The order of these two lines does not matter, but the
        // pairing of each provider with its setter does.
        SettingsDeveloperPopupsFragmentMembersInjector.setMainInterstitialAdProvider(fragment, interstitialFeedManager.get());
        SettingsDeveloperPopupsFragmentMembersInjector.setMainCrossPromoPopupProvider(fragment, secondaryInterstitialAdControllerProvider.get());
        SettingsDeveloperPopupsFragmentMembersInjector.setExitWithoutScanDialogHelperFactory(fragment, createMainHelper());
        return fragment;
    }

    /**
     * The notifications settings fragment defers AppInfoController, Burger and FeedInitializer. It
     * resolves the consent provider and updater, license status, the notification center holder,
     * settings, the listener and Shepherd2Manager during injection.
     */
    private SettingsNotificationsFragment injectSettingsNotificationsFragment(SettingsNotificationsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsNotificationsFragmentMembersInjector.setActivityRouter(fragment, activityRouterProvider.get());
        SettingsNotificationsFragmentMembersInjector.setAppInfoController(fragment, DoubleCheck.lazy(appInfoControllerProvider));
        SettingsNotificationsFragmentMembersInjector.setBurger(fragment, DoubleCheck.lazy(burgerProvider));
        // The consent state and the consent updater come from separate providers and are both
        // taken eagerly, so the fragment holds both before its own code first runs.
        SettingsNotificationsFragmentMembersInjector.setConsentStateProvider(fragment, consentStateProvider.get());
        SettingsNotificationsFragmentMembersInjector.setGdprLibraryHelper(fragment, productLicenseManagerProvider.get());
        SettingsNotificationsFragmentMembersInjector.setLicenseCheckHelper(fragment, licenseStatusProvider.get());
        SettingsNotificationsFragmentMembersInjector.setNotificationCenterInitializer(fragment, notificationCenterHolderProvider.get());
        SettingsNotificationsFragmentMembersInjector.setSettings(fragment, getSettings());
        SettingsNotificationsFragmentMembersInjector.setSettingsHelper(fragment, viewActionListenerProvider.get());
        // FeedInitializer arrives lazily, so asking for it is left to the fragment's first call to
        // get().
        SettingsNotificationsFragmentMembersInjector.setFeedInitializer(fragment, DoubleCheck.lazy(feedInitializerProvider));
        SettingsNotificationsFragmentMembersInjector.setShepherd2Initializer(fragment, shepherd2ManagerProvider.get());
        return fragment;
    }

    /**
     * In the subscription fragment, both license status and the billing screen API are deferred.
     * Injecting it therefore calls neither provider, while the router, tracker and subscription
     * offers provider are set now.
     */
    private SettingsSubscriptionFragment injectSettingsSubscriptionFragment(SettingsSubscriptionFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsSubscriptionFragmentMembersInjector.setLicenseCheckHelper(fragment, DoubleCheck.lazy(licenseStatusProvider));
        SettingsSubscriptionFragmentMembersInjector.setBillingProviderHelper(fragment, DoubleCheck.lazy(billingScreenApiProvider));
        SettingsSubscriptionFragmentMembersInjector.setActivityRouter(fragment, activityRouterProvider.get());
        SettingsSubscriptionFragmentMembersInjector.setTracker(fragment, trackerProvider.get());
        // getSubscriptionOffersProvider() is a getter on this component called each time, not one
        // of the Provider fields.
        SettingsSubscriptionFragmentMembersInjector.setFeedAdapterFactory(fragment, createFeedHelper());
        return fragment;
    }

    /**
     * The Wi-Fi networking notification fragment gets a WifiSpeedCheckNotifier from its provider
     * and a network security engine from a getter. Both are resolved during injection.
     */
    private SettingsWifiNetworkingNotificationFragment injectSettingsWifiNetworkingNotificationFragment(SettingsWifiNetworkingNotificationFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsWifiNetworkingNotificationFragmentMembersInjector.setBus(fragment, getBus());
        SettingsWifiNetworkingNotificationFragmentMembersInjector.setLicenseCheckHelper(fragment, licenseStatusProvider.get());
        SettingsWifiNetworkingNotificationFragmentMembersInjector.setSettings(fragment, getSettings());
        SettingsWifiNetworkingNotificationFragmentMembersInjector.setWifiSpeedCheckNotificationController(fragment, wifiSpeedCheckNotifierProvider.get());
        // getNetworkSecurityEngine() is called afresh on each injection. Whether two fragments
        // share the engine depends on what that getter returns.
        SettingsWifiNetworkingNotificationFragmentMembersInjector.setWifiAutoscanController(fragment, createNetworkSecurityEngine());
        SettingsWifiNetworkingNotificationFragmentMembersInjector.setIabHandler(fragment,
                new PurchaseLauncher());
        return fragment;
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
    NewWifiDialogActivity_MembersInjector.setEventBus(instance, getBus());
    NewWifiDialogActivity_MembersInjector.setVpnEnabledFlag(instance, isVpnEnabled());
    NewWifiDialogActivity_MembersInjector.setLicenseCheckHelper(instance, subscriptionProvider.get());
    NewWifiDialogActivity_MembersInjector.setNetworkSecurityObservables(instance, networkSecurityObservablesProvider.get());
    NewWifiDialogActivity_MembersInjector.setSettings(instance, getSettings());
    // The tracker is eager in the base-class member but lazy here, so the two may resolve at
    // different times.
    NewWifiDialogActivity_MembersInjector.setTrackerLazy(instance, DoubleCheck.lazy(trackerProvider));
    // The VPN helper stays lazy, while the enabled flag above was already evaluated during
    // injection.
    NewWifiDialogActivity_MembersInjector.setVpnHelper(instance, DoubleCheck.lazy(secureLineVpnHelperProvider));
    return instance;
  }

    private Provider<VaultManager> vaultManagerProvider;

    /**
     * Fills a DirectPurchaseActivity and returns the same instance. Every value is resolved during
     * this call, and the activity gets no base activity members such as the kill switch or
     * tracker.
     */
    private DirectPurchaseActivity injectDirectPurchaseActivity(DirectPurchaseActivity directPurchaseActivity) {
        DirectPurchaseActivityInjector.injectBillingProviderHelper(directPurchaseActivity, this.billingScreenApiProvider.get());
        // A new PurchaseLauncher is created on every call, so each activity gets its own launcher
        // and none is shared through a field.
        DirectPurchaseActivityInjector.injectIabHandler(directPurchaseActivity, new PurchaseLauncher());
        DirectPurchaseActivityInjector.injectMenuConfig(directPurchaseActivity, this.menuExtensionConfigProvider.get());
        DirectPurchaseActivityInjector.injectLicenseCheckHelper(directPurchaseActivity, this.subscriptionProvider.get());
        DirectPurchaseActivityInjector.injectScreenTheme(directPurchaseActivity, this.purchaseScreenThemeProvider.get());
        // isVpnEnabled() is evaluated once here and boxed. The activity keeps that snapshot: if it
        // returns false now, a later change is not seen by this instance, because a Boolean cannot
        // change after creation.
        DirectPurchaseActivityInjector.injectVpnEnabled(directPurchaseActivity, Boolean.valueOf(isVpnEnabled()));
        return directPurchaseActivity;
    }

    /**
     * The VaultManager from vaultManagerProvider fills the service's vault initializer slot. Bus,
     * notification center and tracker are resolved alongside it.
     */
    private VaultService injectVaultService(VaultService vaultService) {
        BaseServiceInjector.injectKillSwitch(vaultService, this.killSwitchProvider.get());
        VaultServiceMembersInjector.injectBus(vaultService, getBus());
        VaultServiceMembersInjector.injectVaultInitializer(vaultService, this.vaultManagerProvider.get());
        VaultServiceMembersInjector.injectNotificationManager(vaultService, this.notificationManagerProvider.get());
        VaultServiceMembersInjector.injectTracker(vaultService, this.trackerProvider.get());
        return vaultService;
    }

    /**
     * The base fragment slots come first. new com.obvivik.tablet.billing.DeleteAndExportDialogHelperFactory() then supplies the delete-and-export
     * dialog helper factory, the same factory method used for VaultMainFragment.
     */
    private VaultExpandedImageFragment injectVaultExpandedImageFragment(VaultExpandedImageFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        VaultExpandedImageFragmentMembersInjector.injectBus(instance, getBus());
        VaultExpandedImageFragmentMembersInjector.injectVaultInitializer(instance, vaultManagerProvider.get());
        VaultExpandedImageFragmentMembersInjector.injectDeleteAndExportDialogHelperFactory(instance, new com.obvivik.tablet.billing.DeleteAndExportDialogHelperFactory());
        VaultExpandedImageFragmentMembersInjector.injectVaultLockHandler(instance, vaultLockHelper());
        VaultExpandedImageFragmentMembersInjector.injectSettings(instance, getSettings());
        VaultExpandedImageFragmentMembersInjector.injectVaultServiceCommander(instance, new com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander(getContext()));
        return instance;
    }

    /**
     * Uses set-prefixed injector methods. ImagePickerLauncher, VaultExpandedImageScreenHandler,
     * VaultRecoveryHelper and PurchaseLauncher are built with new on every call rather than taken
     * from a provider.
     */
    private VaultMainFragment injectVaultMainFragment(VaultMainFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        VaultMainFragment_MembersInjector.setBus(instance, getBus());
        VaultMainFragment_MembersInjector.setVaultServiceCommander(instance, new com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander(getContext()));
        VaultMainFragment_MembersInjector.setSettings(instance, getSettings());
        VaultMainFragment_MembersInjector.setMediaHandler(instance, new ImagePickerLauncher());
        VaultMainFragment_MembersInjector.setVaultInitializer(instance, vaultManagerProvider.get());
        VaultMainFragment_MembersInjector.setVaultLockHandler(instance, vaultLockHelper());
        VaultMainFragment_MembersInjector.setDeleteAndExportDialogHelperFactory(instance, new com.obvivik.tablet.billing.DeleteAndExportDialogHelperFactory());
        VaultMainFragment_MembersInjector.setVaultExpandedImageScreenHandler(instance, new VaultExpandedImageScreenHandler());
        // The tracker reaches this fragment a second time. The base slot and this setter each call
        // trackerProvider.get() separately.
        VaultMainFragment_MembersInjector.setTracker(instance, trackerProvider.get());
        VaultMainFragment_MembersInjector.setVaultRecoveryHandler(instance, new VaultRecoveryHelper());
        VaultMainFragment_MembersInjector.setIabHandler(instance, new PurchaseLauncher());
        return instance;
    }

  @Override
  public void inject(SettingsSubscriptionFragment fragment) {
      injectSettingsSubscriptionFragment(fragment);
  }

  @Override
  public void inject(SettingsWifiNetworkingNotificationFragment fragment) {
      injectSettingsWifiNetworkingNotificationFragment(fragment);
  }

  @Override
  public void inject(VaultExpandedImageFragment fragment) {
      injectVaultExpandedImageFragment(fragment);
  }

  @Override
  public void inject(VaultMainFragment fragment) {
      injectVaultMainFragment(fragment);
  }

    /**
     * The settings screen needs only the base members plus two of its own. The mobile data member
     * is built by createBatterySaver() on every injection.
     */
    private PowerSaveSettingsFragment injectPowerSaveSettingsFragment(PowerSaveSettingsFragment powerSaveSettingsFragment) {
        BaseFragmentMembersInjector.injectContext(powerSaveSettingsFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(powerSaveSettingsFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(powerSaveSettingsFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        PowerSaveSettingsFragmentMembersInjector.setMobileData(powerSaveSettingsFragment, createBatterySaver());
        PowerSaveSettingsFragmentMembersInjector.setPowerSaveController(powerSaveSettingsFragment, this.powerSaveControllerProvider.get());
        return powerSaveSettingsFragment;
    }

  /**
   * Delegates to the static provideWindowManager with commonAndroidServicesModule and the context.
   */
  /**
   * Obtains MobileDataControl through MobileDataControlFactory, passing the context provider.
   */
  private MobileDataControl createBatterySaver() {
    return com.obvivik.tablet.billing.MobileDataControlFactory.create(appModule2).get();
  }

    /**
     * The DAO is resolved eagerly for the developer notifications fragment, while the
     * AppLockController on the next field reaches that same fragment only lazily.
     */
    private Provider<AppLockingDao> appLockingDaoProvider;

    private Provider<AppLockController> appLockControllerProvider;

    /**
     * The developer notifications fragment takes the largest set here: notification factories from
     * getters, notifiers, an ItemCache, a DAO and settings. Of these, only the AppLockController
     * is deferred.
     */
    private SettingsDeveloperNotificationsFragment injectSettingsDeveloperNotificationsFragment(SettingsDeveloperNotificationsFragment fragment) {
        BaseFragmentMembersInjector.injectContext(fragment, getContext());
        BaseFragmentMembersInjector.injectTracker(fragment, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(componentDependencyProvider));
        SettingsDeveloperNotificationsFragmentMembersInjector.setAppInsightsNotificationFactory(fragment, appInsightsNotificationProvider.get());
        // The lock controller is lazy while the DAO on the next line is resolved now. The DAO
        // therefore exists once injection finishes, but the controller does not exist until first
        // use.
        SettingsDeveloperNotificationsFragmentMembersInjector.setAppLocking(fragment, DoubleCheck.lazy(appLockControllerProvider));
        SettingsDeveloperNotificationsFragmentMembersInjector.setAppLockingDao(fragment, appLockingDaoProvider.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.setDataUsageNotificationFactory(fragment, createDataUsageNotificationFactory());
        SettingsDeveloperNotificationsFragmentMembersInjector.setLicenseCheckHelper(fragment, licenseStatusProvider.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.setAntiTheftNotificationFactory(fragment, antiTheftNotificationFactory.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.setPinResetAccountNotificationFactory(fragment, createPinNotification());
        SettingsDeveloperNotificationsFragmentMembersInjector.setRunningAppsCache(fragment, itemCacheProvider.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.setSensitiveContentTrigger(fragment, sensitiveContentNotifierProvider.get());
        // getAntiTheftNotifier() and the factory getters above are evaluated in the order written.
        // A getter that throws stops the injection before the settings and the PurchaseLauncher
        // are set.
        SettingsDeveloperNotificationsFragmentMembersInjector.setLastKnownLocationNotificationFactory(fragment, new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationBuilder(getContext(), new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationDataFactory(getContext())));
        SettingsDeveloperNotificationsFragmentMembersInjector.setSettings(fragment, getSettings());
        SettingsDeveloperNotificationsFragmentMembersInjector.setNotificationManager(fragment, notificationManagerProvider.get());
        SettingsDeveloperNotificationsFragmentMembersInjector.setIabHandler(fragment,
                new PurchaseLauncher());
        return fragment;
    }

    /**
     * Fills the power save screen. Three base fragment members come first, then the fragment's own
     * ten, for thirteen setters in total. The permission helper is a fresh
     * PowerSaveFactory.newInstance() per call. A new PurchaseLauncher is also created per call, so
     * no two fragments share either object.
     */
    private PowerSaveFragment injectPowerSaveFragment(PowerSaveFragment powerSaveFragment) {
        BaseFragmentMembersInjector.injectContext(powerSaveFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(powerSaveFragment, this.trackerProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls get() once on first access and
        // caches the result. That cache belongs to this Lazy only.
        BaseFragmentMembersInjector.injectFirebaseAnalytics(powerSaveFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        PowerSaveFragmentMembersInjector.setActivityRouter(powerSaveFragment, this.routingProvider.get());
        PowerSaveFragmentMembersInjector.setBus(powerSaveFragment, getBus());
        // The feed is deferred until the fragment first needs it. Resolving the feed object is
        // therefore not part of fragment injection.
        PowerSaveFragmentMembersInjector.setFeed(powerSaveFragment, DoubleCheck.lazy(this.feed));
        PowerSaveFragmentMembersInjector.setFeedIdResolver(powerSaveFragment, this.feedProvider.get());
        PowerSaveFragmentMembersInjector.setLicenseCheckHelper(powerSaveFragment, DoubleCheck.lazy(this.subscriptionProvider));
        PowerSaveFragmentMembersInjector.setPowerSaveController(powerSaveFragment, this.powerSaveControllerProvider.get());
        // Built eagerly here. The activation progress fragment receives a helper lazily through
        // powerSavePermissionHelperProvider.
        PowerSaveFragmentMembersInjector.setPowerSavePermissionHelper(powerSaveFragment, new com.avast.android.mobilesecurity.app.powersave.PowerSavePermissionHelper());
        PowerSaveFragmentMembersInjector.setSystemPermissionListenerManager(powerSaveFragment, DoubleCheck.lazy(this.antiTheftPermissions));
        PowerSaveFragmentMembersInjector.setTracker(powerSaveFragment, DoubleCheck.lazy(this.trackerProvider));
        // Each injection constructs its own PurchaseLauncher rather than taking it from a
        // provider.
        PowerSaveFragmentMembersInjector.setIabHandler(powerSaveFragment, new PurchaseLauncher());
        return powerSaveFragment;
    }

    /**
     * Same base members as the other power save fragments, but almost every own member here is a
     * lazy handle. The router is the only member resolved at injection time. Each DoubleCheck.lazy
     * call creates its own cache, so this fragment's feed handle is separate from any other
     * fragment's.
     */
    private PowerSaveActivationProgressFragment injectPowerSaveActivationProgressFragment(PowerSaveActivationProgressFragment powerSaveActivationProgressFragment) {
        BaseFragmentMembersInjector.injectContext(powerSaveActivationProgressFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(powerSaveActivationProgressFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.firebaseAnalyticsProvider));
        PowerSaveActivationProgressFragmentMembersInjector.setActivityRouter(powerSaveActivationProgressFragment, this.routingProvider.get());
        PowerSaveActivationProgressFragmentMembersInjector.setFeed(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.feed));
        PowerSaveActivationProgressFragmentMembersInjector.setFeedIdResolver(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.feedProvider));
        // FeedFactory.create() is passed to DoubleCheck.lazy, so it supplies a provider. The
        // results flow factory is obtained only when the fragment first reads it.
        PowerSaveActivationProgressFragmentMembersInjector.setFeedResultsFlowFactory(powerSaveActivationProgressFragment, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        PowerSaveActivationProgressFragmentMembersInjector.setLicenseCheckHelper(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.subscriptionProvider));
        PowerSaveActivationProgressFragmentMembersInjector.setPowerSaveController(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.powerSaveControllerProvider));
        // Lazy counterpart of the eager helper made for the main power save fragment.
        PowerSaveActivationProgressFragmentMembersInjector.setPowerSavePermissionHelper(powerSaveActivationProgressFragment, DoubleCheck.lazy(powerSavePermissionHelperProvider));
        PowerSaveActivationProgressFragmentMembersInjector.setSystemPermissionListenerManager(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.antiTheftPermissions));
        PowerSaveActivationProgressFragmentMembersInjector.setTracker(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.trackerProvider));
        PowerSaveActivationProgressFragmentMembersInjector.setIabHandler(powerSaveActivationProgressFragment, new PurchaseLauncher());
        return powerSaveActivationProgressFragment;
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

  /**
   * Builds an AntiTheftMigration from the context, getEulaHelper() and settings. It is the first
   * of the nine migrations collected by createSettingsMigrations.
   */
  private AntiTheftMigration createActivityLogHelper() {
    return new AntiTheftMigration(getContext(), getEulaHelper(), getSettings());
  }

  /**
   * Resolves the app-locking DAO and AppLocking immediately, so both Providers must be ready when
   * the migrations are assembled.
   */
  private AppLockMigration createApplockingHelper() {
    return new AppLockMigration(getContext(), appLockingDaoProvider.get(), appLockingProvider.get());
  }

  /**
   * Receives both the DAO from callBlockDaoProvider and the call filter's contacts helper (getContactsHelper()), along
   * with the bus and settings, all resolved at construction.
   */
  private CallBlockMigration createCallBlockMigration() {
    return new CallBlockMigration(getContext(), callBlockDaoProvider.get(), getBus(), getSettings(), getContactsHelper());
  }

  private PrivacyNotificationMigration createPrivacyNotificationMigration() {
    return new PrivacyNotificationMigration(getContext(), getSettings());
  }

  /**
   * Gets its own PinResetNotification, separate from the one built inside
   * createAccountRecoveryHelper.
   */
  private PinRecoveryMigration createPinRecoveryMigration() {
    return new PinRecoveryMigration(getContext(), getSettings(), createPinNotification());
  }

  /**
   * The engine initializer and the web shield controller are resolved at construction, together
   * with context and settings.
   */
  private ScanSettingsMigration createScanSettingsMigration() {
    return new ScanSettingsMigration(getContext(), engineInitializerProvider.get(), getSettings(), shieldProvider.get());
  }

  private PowerSaveMigration createPowerSaveMigration() {
    return new PowerSaveMigration(getContext(), powerSaveProvider.get());
  }

  /**
   * Wraps a fresh UaCloudConnector (createAccountHelper), which is itself built from context and settings.
   */
  private AccountMigration createAccountMigration() {
    return new AccountMigration(createAccountHelper());
  }

  private PinCloudMigration createPinCloudMigration() {
    return new PinCloudMigration(getContext(), vaultManagerProvider.get());
  }

  /**
   * Collects nine migrations: six as direct arguments to setOf and the last three in an array.
   * Java evaluates the arguments left to right, so the constructors and their get() calls run in
   * that order each time. Every call produces new migration objects. A new migration needs its own
   * create method and a place in either argument group.
   */
  private java.util.Set<com.avast.android.mobilesecurity.settings.migration.Migration> createSettingsMigrations() {
    return CollectionUtils.setOf(createActivityLogHelper(), createApplockingHelper(), createCallBlockMigration(), createPrivacyNotificationMigration(), createPinRecoveryMigration(), createScanSettingsMigration(),
        new com.avast.android.mobilesecurity.settings.migration.Migration[]{createPowerSaveMigration(), createAccountMigration(), createPinCloudMigration()});
  }

    /**
     * The ignored-result DAO is shared by the install shield, the smart scanner and the scanner
     * fragments. The services take it lazily and the fragments take it directly.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao> ignoredResultDaoProvider;
    /**
     * The virus scanner result DAO is injected into the install shield, the smart scanner and four
     * fragments. The services defer it behind a Lazy, while the fragments resolve it at once.
     */
    private Provider<VirusScannerResultDao> virusScannerResultDaoProvider;
    /**
     * The vulnerability result DAO follows the same split: it is lazy in the smart scanner and
     * resolved directly in the scanner ignore-list and results fragments.
     */
    private Provider<VulnerabilityScannerResultDao> vulnerabilityScannerResultDaoProvider;
    private Provider<IgnoredResultDao> networkSecurityIgnoredResultDaoProvider;
    private Provider<com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder> networkSecurityEngineHolderProvider;
    /**
     * The campaign event listener is resolved directly for fragments. The smart scanner receives
     * it only as a Lazy.
     */
    private Provider<com.avast.android.mobilesecurity.campaign.CampaignEventListener> campaignEventListenerProvider;
    private Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider;
    /**
     * The throttle cache is used only by the install shield, wrapped in a Lazy.
     */
    private Provider<com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache> throttleCacheProvider;
    private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.UrlInfoCache> urlInfoCacheProvider;

    /** The scan results' actions (open, ignore, uninstall, shields): made per target, over the graph's providers. */
    private com.avast.android.mobilesecurity.app.scanner.ScanHelper getScannerHelper() {
        return new com.avast.android.mobilesecurity.app.scanner.ScanHelper(activityRouterProvider, ignoredResultDaoProvider,
            vulnerabilityScannerResultDaoProvider, appInstallShieldManagerProvider, webShieldControllerProvider);
    }

        /**
         * On top of the base kill switch, the report service needs only the engine provider and
         * notification center, both resolved during injection.
         */
        private com.avast.android.mobilesecurity.scanner.ReportService injectReportService(com.avast.android.mobilesecurity.scanner.ReportService service) {
            BaseIntentServiceInjector.injectKillSwitch(service, MobileSecurityComponent.this.killSwitchProvider.get());
            com.avast.android.mobilesecurity.scanner.ReportServiceMembersInjector.setEngine(service, getInitializedEngine());
            com.avast.android.mobilesecurity.scanner.ReportServiceMembersInjector.setNotificationManager(service, MobileSecurityComponent.this.notificationCenterProvider.get());
            return service;
        }

        /**
         * Injection for the shared ignore-list base consists of three base fragment calls followed
         * by the ignore-list calls. The network and scanner ignore-list methods below start with it.
         */
        private com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragment injectBaseIgnoreListFragment(com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragment fragment) {
            BaseFragmentMembersInjector.injectContext(fragment, MobileSecurityComponent.this.getContext());
            BaseFragmentMembersInjector.injectTracker(fragment, MobileSecurityComponent.this.trackerProvider.get());
            BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(MobileSecurityComponent.this.firebaseAnalyticsProvider));
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setActivityRouter(fragment, MobileSecurityComponent.this.activityRouterProvider.get());
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setAmsCampaigns(fragment, MobileSecurityComponent.this.campaignEventListenerProvider.get());
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setScannerResultsHelperFactory(fragment, MobileSecurityComponent.this.getScannerHelper());
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setBus(fragment, getBus());
            // The network security helpers (results, auto-scan promo, VPN promo, auto-scan
            // controller) are made for this fragment as for the network security results screen.
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setNetworkSecurityResultsHelper(fragment, createNetworkSecurityLoader());
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setNetworkSecurityAutoScanPromoHelper(fragment, createNetworkSecurityApp());
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setNetworkSecurityVpnPromoHelper(fragment, createNetworkSecurityPresenter());
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setVirusScannerResultDao(fragment, MobileSecurityComponent.this.virusScannerResultDaoProvider.get());
            // The tracker reaches this fragment twice: directly through the base fragment injector
            // and as a Lazy through the ignore-list injector. Each injector sets whatever its own
            // generated code targets.
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setTracker(fragment, DoubleCheck.lazy(MobileSecurityComponent.this.trackerProvider));
            com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragmentInjector.setWifiAutoscanController(fragment, createNetworkSecurityEngine());
            return fragment;
        }

        /**
         * Runs the ignore-list base's injection, then adds the network-security dependencies:
         * result DAO, ignored-result DAO and engine holder. All of them are resolved during
         * injection.
         */
        private com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment injectNetworkSecurityIgnoreListFragment(com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment fragment) {
            injectBaseIgnoreListFragment(fragment);
            com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragmentInjector.setNetworkSecurityResultDao(fragment, MobileSecurityComponent.this.networkSecurityResultDaoProvider.get());
            com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragmentInjector.setNetworkSecurityIgnoredResultDao(fragment, MobileSecurityComponent.this.networkSecurityIgnoredResultDaoProvider.get());
            com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragmentInjector.setNetworkSecurityEngineComponentHolder(fragment,
                    MobileSecurityComponent.this.networkSecurityEngineHolderProvider.get());
            return fragment;
        }

        /**
         * Runs the ignore-list base's injection, then adds the vulnerability result DAO and the
         * ignored-result DAO, both resolved directly. Unlike the network variant, it needs nothing
         * from the network-security providers.
         */
        private com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragment injectScannerIgnoreListFragment(com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragment fragment) {
            injectBaseIgnoreListFragment(fragment);
            com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragmentInjector.setVulnerabilityScannerResultDao(fragment, MobileSecurityComponent.this.vulnerabilityScannerResultDaoProvider.get());
            com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragmentInjector.setIgnoredResultDao(fragment, MobileSecurityComponent.this.ignoredResultDaoProvider.get());
            return fragment;
        }

        /**
         * Gets only the base fragment fields plus the license status. Unlike the other ignore-list
         * fragments, it does not go through the ignore-list base injector.
         */
        private com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragment injectIgnoredIssuesFragment(com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragment fragment) {
            BaseFragmentMembersInjector.injectContext(fragment, MobileSecurityComponent.this.getContext());
            BaseFragmentMembersInjector.injectTracker(fragment, MobileSecurityComponent.this.trackerProvider.get());
            BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(MobileSecurityComponent.this.firebaseAnalyticsProvider));
            com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragmentInjector.setLicenseCheckHelper(fragment, MobileSecurityComponent.this.licenseStatusProvider.get());
            return fragment;
        }

        /**
         * The scanner results fragment resolves every collaborator during injection except its
         * second tracker reference, which is a Lazy. It pulls from the graph's DAOs, router,
         * notification center, bus, ignored-issues counter and VPN item helper.
         */
        private com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment injectScannerResultsFragment(com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment fragment) {
            BaseFragmentMembersInjector.injectContext(fragment, MobileSecurityComponent.this.getContext());
            BaseFragmentMembersInjector.injectTracker(fragment, MobileSecurityComponent.this.trackerProvider.get());
            BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(MobileSecurityComponent.this.firebaseAnalyticsProvider));
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectCampaignEventListener(fragment, MobileSecurityComponent.this.campaignEventListenerProvider.get());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectScannerHelper(fragment, MobileSecurityComponent.this.getScannerHelper());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectVirusScannerResultDao(fragment, MobileSecurityComponent.this.virusScannerResultDaoProvider.get());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectIgnoredResultDao(fragment, MobileSecurityComponent.this.ignoredResultDaoProvider.get());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectVulnerabilityScannerResultDao(fragment, MobileSecurityComponent.this.vulnerabilityScannerResultDaoProvider.get());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectNotificationCenter(fragment, MobileSecurityComponent.this.notificationCenterProvider.get());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectActivityRouter(fragment, MobileSecurityComponent.this.activityRouterProvider.get());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectSettings(fragment, MobileSecurityComponent.this.getSettings());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectTracker(fragment, DoubleCheck.lazy(MobileSecurityComponent.this.trackerProvider));
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectBus(fragment, getBus());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectIgnoredIssuesCounter(fragment, createScanResults());
            com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragmentMembersInjector.injectVpnItemHelper(fragment, createNetworkSecurityPresenter());
            return fragment;
        }

        /**
         * Begins with the base activity's fields (inject(BaseActivity)), as
         * WebShieldTypoDialogActivity and WebShieldDialogActivity do. After those come the fields
         * specific to this activity.
         */
        private com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity injectVirusScannerShieldDialogActivity(com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity activity) {
            inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
            com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogMembersInjector.setScanHelper(activity, getScannerHelper());
            com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogMembersInjector.setActivityRouter(activity,
                    MobileSecurityComponent.this.activityRouterProvider.get());
            com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogMembersInjector.setAmsCampaigns(activity,
                    MobileSecurityComponent.this.campaignEventListenerProvider.get());
            // The in-memory package ignore list is the graph's one throttle cache, the one the
            // install shield consults.
            com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogMembersInjector.setThrottleCache(activity,
                    MobileSecurityComponent.this.throttleCacheProvider.get());
            return activity;
        }

        /**
         * Same base-activity fields as the other dialogs. This activity additionally receives
         * the initialized engine and the URL info cache from the graph, both eagerly.
         */
        private com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity injectWebShieldTypoDialogActivity(com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity activity) {
            inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
            com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogMembersInjector.setAmsCampaigns(activity,
                    MobileSecurityComponent.this.campaignEventListenerProvider.get());
            com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogMembersInjector.setAntiVirusEngine(activity, getInitializedEngine());
            com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogMembersInjector.setTypoSquattingResultsHolder(activity,
                    MobileSecurityComponent.this.urlInfoCacheProvider.get());
            return activity;
        }

        /**
         * Receives only the base-activity dependencies plus the campaign listener. Unlike the typo
         * dialog, it gets neither an engine nor a URL cache.
         */
        private com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity injectWebShieldDialogActivity(com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity activity) {
            inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
            com.avast.android.mobilesecurity.app.shields.WebShieldDialogMembersInjector.setAmsCampaigns(activity,
                    MobileSecurityComponent.this.campaignEventListenerProvider.get());
            return activity;
        }

    /**
     * The login activity has no subclass injector step, so only the six base activity fields are
     * written.
     */
    private com.avast.android.mobilesecurity.app.antitheft.LoginActivity injectLoginActivity(com.avast.android.mobilesecurity.app.antitheft.LoginActivity activity) {
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectAdConsentChecker(activity, toggleableStateProvider.get());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectBurgerTracker(activity, burgerEventSinkProvider.get());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectEulaHelper(activity, getEulaHelper());
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectKillswitchOperator(activity, DoubleCheck.lazy(killSwitchProvider));
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectPopupController(activity, DoubleCheck.lazy(dashboardPopupManagerProvider));
        com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectTracker(activity, trackerProvider.get());
        return activity;
    }

  /** The engine component: one for the graph, made on first use (EngineComponentImpl asks the graph for its subcomponent once). */
  private Provider<com.avast.android.mobilesecurity.scanner.engine.di.EngineComponentImpl> engineComponentProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.di.EngineComponentImpl>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.di.EngineComponentImpl get() {
          return new com.avast.android.mobilesecurity.scanner.engine.di.EngineComponentImpl(MobileSecurityComponent.this);
        }
      });

    @Override
    public com.avast.android.mobilesecurity.scanner.engine.di.EngineComponent getEngineComponent() {
        // Returns whatever the engine component provider gives. The vanilla engine subcomponent
        // above is instead built as a new object on each call.
        return engineComponentProvider.get();
    }

    @Override
    public com.obvivik.tablet.billing.BrowserCleaner getBrowserCleaner() {
        return adProvider.get();
    }

    @Override
    public com.avast.android.mobilesecurity.widget.WidgetHelper getWidgetHelper() {
        // The graph's one widget helper, as KeepAliveService gets it.
        return widgetHelperProvider.get();
    }

  // The UI shell: main screen, EULA and consent, dashboard, drawer, settings and notification screens
  // Program A's first screens (MainActivityV2, its EULA and dashboard) and the objects they need.

  /** The app's default HTTP client ("okhttp_client_default"). */
  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider =
      DoubleCheck.provider(new Provider<okhttp3.OkHttpClient>() {
        @Override
        public okhttp3.OkHttpClient get() {
          return new okhttp3.OkHttpClient();
        }
      });

  private final Provider<com.obvivik.tablet.billing.AppInfoController> singleAppInfoControllerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.AppInfoController>() {
        @Override
        public com.obvivik.tablet.billing.AppInfoController get() {
          return new com.obvivik.tablet.billing.AppInfoController(getContext(),
              DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.AppInfoConfigConverter>() {
                @Override
                public com.obvivik.tablet.billing.AppInfoConfigConverter get() {
                  return new com.obvivik.tablet.billing.AppInfoConfigConverter();
                }
              }),
              DoubleCheck.lazy(singleConsentStateProvider), DoubleCheck.lazy(settingsManagerProvider));
        }
      });

  private final Provider<com.avast.android.mobilesecurity.gdpr.ConsentStateProvider> singleConsentStateProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.gdpr.ConsentStateProvider>() {
        @Override
        public com.avast.android.mobilesecurity.gdpr.ConsentStateProvider get() {
          return new com.avast.android.mobilesecurity.gdpr.ConsentStateProvider(DoubleCheck.lazy(singleAppInfoControllerProvider), getSettings());
        }
      });

  /**
   * The remote-config client's manager. Its config listeners (a map the feature modules fill) are
   * registered by the application's start, not here: none of those modules is in the graph yet.
   */
  private final Provider<com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager> singleShepherd2ManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager>() {
        @Override
        public com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager get() {
          return new com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager(getContext(), getBus(),
              okHttpClientProvider.get(), getSettings(),
              DoubleCheck.lazy(new Provider<java.util.Map<String, com.avast.android.shepherd2.Shepherd2Config.OnConfigChangedListener>>() {
                @Override
                public java.util.Map<String, com.avast.android.shepherd2.Shepherd2Config.OnConfigChangedListener> get() {
                  return java.util.Collections.emptyMap();
                }
              }),
              DoubleCheck.lazy(new Provider<com.avast.android.notification.internal.push.PushNotificationConfigListener>() {
                @Override
                public com.avast.android.notification.internal.push.PushNotificationConfigListener get() {
                  return new com.avast.android.notification.internal.push.PushNotificationConfigListener();
                }
              }),
              DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.Shepherd2SafeguardConfigProvider>() {
                @Override
                public com.obvivik.tablet.billing.Shepherd2SafeguardConfigProvider get() {
                  return new com.obvivik.tablet.billing.Shepherd2SafeguardConfigProvider();
                }
              }),
              singleConsentStateProvider.get(),
              new com.avast.android.mobilesecurity.abtest.ABTestModule().provideVariants(new com.avast.android.mobilesecurity.abtest.DefaultABTestProvider()));
        }
      });

  /**
   * Shepherd2Module.provideBurger's binding (the module itself waits for ConfigBundleMapper): the
   * remote-config client is started first, then the telemetry settings are made over it.
   */
  private final Provider<com.avast.android.mobilesecurity.burger.BurgerSettings> burgerSettingsProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.burger.BurgerSettings>() {
        @Override
        public com.avast.android.mobilesecurity.burger.BurgerSettings get() {
          singleShepherd2ManagerProvider.get().initialize();
          return new com.avast.android.mobilesecurity.burger.BurgerShepherdConfig(getBus(), getSettings());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.burger.BurgerManager> burgerManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.burger.BurgerManager>() {
        @Override
        public com.avast.android.mobilesecurity.burger.BurgerManager get() {
          return new com.avast.android.mobilesecurity.burger.BurgerManager(getContext(), getSettings(),
              burgerSettingsProvider.get(), getEulaHelper(), okHttpClientProvider.get());
        }
      });

  private final com.avast.android.mobilesecurity.burger.BurgerModule burgerModule =
      new com.avast.android.mobilesecurity.burger.BurgerModule();

  private final Provider<com.avast.android.burger.Burger> singleBurgerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.burger.Burger>() {
        @Override
        public com.avast.android.burger.Burger get() {
          return burgerModule.provideBurger(burgerManagerProvider.get());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> singleBurgerEventSinkProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink>() {
        @Override
        public com.avast.android.mobilesecurity.burger.BurgerEventSink get() {
          return burgerModule.provideEventSink(new com.avast.android.mobilesecurity.burger.BurgerEventLogger(DoubleCheck.lazy(singleBurgerProvider)));
        }
      });

  private final Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider =
      new Provider<com.google.firebase.analytics.FirebaseAnalytics>() {
        @Override
        public com.google.firebase.analytics.FirebaseAnalytics get() {
          return com.google.firebase.analytics.FirebaseAnalytics.getInstance(getContext());
        }
      };

  private final Provider<com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolver> interstitialScreenVariantResolverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolver>() {
        @Override
        public com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolver get() {
          return new com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolver();
        }
      });

  /** One factory: it keeps the reminder's tracking events (shown, dismissed) until the EULA screen sends them. */
  @SuppressWarnings("unchecked")
  private final Provider<com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory> preActivationNotificationFactoryProvider =
      DoubleCheck.provider((Provider<com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory>) (Provider<?>)
          com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory_Factory.create(new Provider<Context>() {
            @Override
            public Context get() {
              return getContext();
            }
          }, new Provider<AppSettings>() {
            @Override
            public AppSettings get() {
              return getSettings();
            }
          }));

  /** The app's licence state: the billing block's (LicenseHelper over the billing screen API). */
  private final Provider<com.avast.android.mobilesecurity.subscription.LicenseStatus> deferredLicenseStatusProvider =
      new Provider<com.avast.android.mobilesecurity.subscription.LicenseStatus>() {
        @Override
        public com.avast.android.mobilesecurity.subscription.LicenseStatus get() {
          return singleLicenseStatusProvider.get();
        }
      };

  /** The ad-consent gate of every screen (BaseActivity's and MainActivityV2's adConsentChecker). */
  private final Provider<com.obvivik.tablet.billing.ToggleableState> adConsentCheckerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.ToggleableState>() {
        @Override
        public com.obvivik.tablet.billing.ToggleableState get() {
          return new com.avast.android.mobilesecurity.base.AppStartupGate(getEulaHelper(), getSettings(), deferredLicenseStatusProvider.get());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.app.main.routing.ActivityRouter> singleActivityRouterProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.app.main.routing.ActivityRouter>() {
        @Override
        public com.avast.android.mobilesecurity.app.main.routing.ActivityRouter get() {
          return new com.avast.android.mobilesecurity.app.main.routing.ActivityRouter();
        }
      });

  private final Provider<com.avast.android.mobilesecurity.feed.FeedIdResolver> singleFeedIdResolverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.feed.FeedIdResolver>() {
        @Override
        public com.avast.android.mobilesecurity.feed.FeedIdResolver get() {
          return new com.avast.android.mobilesecurity.feed.FeedIdResolver(getContext(), deferredLicenseStatusProvider.get());
        }
      });

  /**
   * The feed library's one initializer. Its card variables and Vaar client are FeedModule's (feedCardVariablesProvider); the
   * feed id list FeedModule provides is not kept by it.
   */
  private final Provider<com.avast.android.mobilesecurity.feed.FeedInitializer> singleFeedInitializerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.feed.FeedInitializer>() {
        @Override
        public com.avast.android.mobilesecurity.feed.FeedInitializer get() {
          return new com.avast.android.mobilesecurity.feed.FeedInitializer(getContext(), DoubleCheck.lazy(singleBurgerProvider),
              DoubleCheck.lazy(feedVaarClientProvider),
              okHttpClientProvider.get(), getSettings(), getTracker(),
              DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.FirebaseTrackerHolder>() {
                @Override
                public com.obvivik.tablet.billing.FirebaseTrackerHolder get() {
                  return com.obvivik.tablet.billing.FirebaseTrackerHolder.create(firebaseAnalyticsProvider.get());
                }
              }),
              feedCardVariablesProvider.get(),
              new com.avast.android.mobilesecurity.feed.FeedManager(), deferredLicenseStatusProvider.get(),
              singleFeedIdResolverProvider.get(), singleConsentStateProvider.get(), java.util.Collections.<String>emptyList());
        }
      });

  private final com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdModule interstitialAdModule =
      new com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdModule();

  private final Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController> mainInterstitialProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController>() {
        @Override
        public com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController get() {
          return interstitialAdModule.provideMainInterstitialAd(getContext(), singleFeedInitializerProvider.get());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController> mainCrossPromoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController>() {
        @Override
        public com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController get() {
          return interstitialAdModule.provideMainXpromoPopupAd(getContext(), singleFeedInitializerProvider.get());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController> appWallProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController>() {
        @Override
        public com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController get() {
          return interstitialAdModule.provideAppWallTriggerAd(getContext(), singleFeedInitializerProvider.get());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController> resultsAdPopupProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController>() {
        @Override
        public com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController get() {
          return interstitialAdModule.provideResultsPopupAd(getContext(), singleFeedInitializerProvider.get());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.feed.PopupPreloader> popupPreloaderProvider =
      new Provider<com.avast.android.mobilesecurity.feed.PopupPreloader>() {
        @Override
        public com.avast.android.mobilesecurity.feed.PopupPreloader get() {
          return new com.avast.android.mobilesecurity.feed.PopupPreloader(DoubleCheck.lazy(resultsAdPopupProvider),
              DoubleCheck.lazy(popupControllerProvider), DoubleCheck.lazy(deferredLicenseStatusProvider));
        }
      };

  /**
   * The dashboard tiles' router: FlavoredModule's binding to MatrixCardResolver (a tap on a tile opens
   * its feature's screen, or the purchase screen where a licence is needed).
   */
  private final Provider<com.obvivik.tablet.billing.NetworkThreatHandler> networkThreatHandlerProvider =
      new Provider<com.obvivik.tablet.billing.NetworkThreatHandler>() {
        @Override
        public com.obvivik.tablet.billing.NetworkThreatHandler get() {
          return new com.avast.android.mobilesecurity.flavored.FlavoredModule().provideNetworkThreatHandler(
              new com.obvivik.tablet.billing.MatrixCardResolver(getContext(), singleLicenseStatusProvider.get(),
                  singleChargingScreenControllerProvider.get(), singleAppLockControllerProvider.get(), getSettings(),
                  getWebShieldController(), isVpnEnabled(), DoubleCheck.lazy(singleVpnControllerProvider),
                  singleActivityRouterProvider.get(), new PurchaseLauncher()));
        }
      };

  /** Program A's main screen: its base activities' fields and its own, from the graph. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.main.MainActivityV2 activity) {
    injectMainActivityV2(activity);
  }

  /** Any screen of program A without its own injector: the base activity's fields. */
  @Override
  public void inject(com.avast.android.mobilesecurity.base.BaseActivity activity) {
    com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectEulaHelper(activity, getEulaHelper());
    com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectKillswitchOperator(activity, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectPopupController(activity, DoubleCheck.lazy(popupControllerProvider));
    com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectTracker(activity, getTracker());
    com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectBurgerTracker(activity, singleBurgerEventSinkProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityMembersInjector.injectAdConsentChecker(activity, adConsentCheckerProvider.get());
  }

  /** A two-pane screen: the base activity's fields and the bus. */
  @Override
  public void inject(com.avast.android.mobilesecurity.base.MultiPaneActivity activity) {
    inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
    com.avast.android.mobilesecurity.base.MultiPaneActivityMembersInjector.injectBus(activity, getBus());
  }

  /** Any fragment of program A without its own injector: the base fragment's fields. */
  @Override
  public void inject(com.avast.android.mobilesecurity.base.BaseFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectTracker(fragment, getTracker());
    com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectFirebaseAnalytics(fragment, DoubleCheck.lazy(firebaseAnalyticsProvider));
  }

  /** The dashboard: the base fragment's fields and its own. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.main.MainFragment fragment) {
    injectMainFragment(fragment);
  }

  /** Settings > About: the version, the libraries, the agreements. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsAboutFragment fragment) {
    injectSettingsAboutFragment(fragment);
  }

  /** The side drawer (the dashboard's and, on large tablets, the main screen's left pane). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.main.DrawerFragment fragment) {
    injectDrawerFragment(fragment);
  }

  /** Help: the FAQ topics (read from the FAQ server the help_and_feedback_help_faq_url setting names). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.help.HelpFragment fragment) {
    injectHelpFragment(fragment);
  }

  /**
   * The low-battery last-known-location monitor (anti-theft's): one per process, started and stopped
   * from Settings > Notifications.
   */
  private final Provider<com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController> settingsLastKnownLocationControllerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController>() {
        @Override
        public com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController get() {
          return new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController(getContext(), deferredLicenseStatusProvider.get(),
              getSettings(), new com.obvivik.tablet.billing.DeviceStateEvents(getContext()), getNotificationCenter(),
              new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher(),
              new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationBuilder(getContext(),
                  new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationDataFactory(getContext())));
        }
      });

  /** Settings > App locking. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsAppLockingFragment fragment) {
    injectSettingsAppLockingFragment(fragment);
  }

  private final com.avast.android.mobilesecurity.gdpr.GdprModule gdprModule = new com.avast.android.mobilesecurity.gdpr.GdprModule();

  /** The consents' copy on the licence server (synced for licensed users). */
  private final Provider<com.avast.android.mobilesecurity.gdpr.ProductLicenseManager> singleProductLicenseManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.gdpr.ProductLicenseManager>() {
        @Override
        public com.avast.android.mobilesecurity.gdpr.ProductLicenseManager get() {
          return gdprModule.provideProductLicenseManager(getContext(), getBus(), getSettings(), vaarOkHttpClientProvider.get(),
              DoubleCheck.lazy(deferredLicenseStatusProvider), DoubleCheck.lazy(singleBillingScreenApiProvider),
              gdprModule.provideConsentBundleBuilder(), singleConsentStateProvider.get());
        }
      });

  /** A consent switch's change, applied to every part that depends on it (ad consent screen, settings, start). */
  private final Provider<com.avast.android.mobilesecurity.gdpr.ConsentUpdater> singleConsentUpdaterProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.gdpr.ConsentUpdater>() {
        @Override
        public com.avast.android.mobilesecurity.gdpr.ConsentUpdater get() {
          return gdprModule.provideConsentUpdater(getContext(), getAntiVirusEngineInitializer(), DoubleCheck.lazy(singleAppInfoControllerProvider),
              DoubleCheck.lazy(singleBurgerProvider), getBus(), singleProductLicenseManagerProvider.get(), DoubleCheck.lazy(phoneRepInitializerProvider),
              getSettings(), DoubleCheck.lazy(singleFeedInitializerProvider), singleShepherd2ManagerProvider.get(), crashlyticsManagerProvider.get());
        }
      });

  /** The ad-consent reminder's alarm and notification. */
  private final Provider<com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController> adConsentNotificationControllerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController>() {
        @Override
        public com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController get() {
          return new com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController(getContext(), deferredLicenseStatusProvider.get(),
              getSettings(), getNotificationCenter());
        }
      });

  /** The ad consent screen: give or refuse consent to personalised ads (or upgrade). */
  @Override
  public void inject(com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialog activity) {
    injectAdConsentActivityDialog(activity);
  }

  private final Provider<com.avast.android.mobilesecurity.scanner.StorageScanner> singleStorageScannerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.StorageScanner>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.StorageScanner get() {
          return new com.avast.android.mobilesecurity.scanner.StorageScanner(getContext(), getSettings());
        }
      });

  /** Settings > Developer (the version row tapped five times): remote config, A/B tests, engine, licence. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector.setAntiVirusEngine(fragment, getInitializedEngine());
    com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector.setBurger(fragment, singleBurgerProvider.get());
    com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector.setBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector.setFfl2(fragment, ffl2Provider.get());
    // Every licence checker the billing block hands out (LicenseHelper, or its settings/trial variants) is a LicenseHelper.
    com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector.setLicenseCheckHelper(fragment,
        (com.avast.android.mobilesecurity.subscription.LicenseHelper) deferredLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragmentMembersInjector.setLocalTests(fragment,
        new com.avast.android.mobilesecurity.abtest.ABTestModule().provideVariants(new com.avast.android.mobilesecurity.abtest.DefaultABTestProvider()));
  }

  /** The EULA screen program A opens on a fresh start. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.main.EulaFragment fragment) {
    injectEulaFragment(fragment);
  }

  /** The EULA reminder's alarm: posts the reminder while the EULA is not accepted. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.eula.PreActivationNotificationShowBroadcastReceiver receiver) {
    injectPreActivationShowReceiver(receiver);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.eula.PreActivationNotificationDismissBroadcastReceiver receiver) {
    injectPreActivationDismissReceiver(receiver);
  }

  /**
   * A notification's dismissal: counts it and, at the fourth, turns its type off (the power-save and
   * Wi-Fi speed check notifications through their own controllers).
   */
  @Override
  public void inject(com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver receiver) {
    injectNotificationDisablerBroadcastReceiver(receiver);
  }

  /** The charging screen's switch and promotion (the controller over the charging library). */
  private final Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController> singleChargingScreenControllerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController>() {
        @Override
        public com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController get() {
          return new com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController(getContext(),
              com.avast.android.charging.Charging.getInstance(), getSettings(),
              DoubleCheck.lazy(new Provider<NotificationCenter>() {
                @Override
                public NotificationCenter get() {
                  return getNotificationCenter();
                }
              }), DoubleCheck.lazy(trackerProvider));
        }
      });

  /** The exported entry (deep links, the charging booster notification's action): routes and finishes. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.main.ExportedRouterActivity activity) {
    injectExportedRouterActivity(activity);
  }

  /**
   * The running apps the task killer may stop (TaskKillerModule's exclusions and ignore list), one
   * cache for the app (ItemCache is a singleton).
   */
  private final Provider<com.obvivik.tablet.billing.ItemCache> runningAppsCacheProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.ItemCache>() {
        @Override
        public com.obvivik.tablet.billing.ItemCache get() {
          return new com.obvivik.tablet.billing.ItemCache(new com.obvivik.tablet.billing.CandidateAppProvider(getContext(),
              new com.obvivik.tablet.billing.PackageExclusionsImpl(), new com.obvivik.tablet.billing.IgnoredPackageListImpl(), getSettings()));
        }
      });

  /**
   * The settings screens' row binder (FlavoredModule's ViewActionListener: the subscription, ad-free
   * and charging booster rows follow the licence and the charging screen).
   */
  private final Provider<com.obvivik.tablet.billing.ViewActionListener> settingsRowsBinderProvider =
      new Provider<com.obvivik.tablet.billing.ViewActionListener>() {
        @Override
        public com.obvivik.tablet.billing.ViewActionListener get() {
          return new com.obvivik.tablet.billing.SettingsRowsBinder(getContext(), singleActivityRouterProvider.get(),
              deferredLicenseStatusProvider.get(), singleChargingScreenControllerProvider.get());
        }
      };

  private final Provider<Tracker> componentTrackerProvider = new Provider<Tracker>() {
    @Override
    public Tracker get() {
      return getTracker();
    }
  };

  /** Settings (route 14, the drawer's Settings): the rows of every settings group. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.FirewallSettingsFragment fragment) {
    injectFirewallSettingsFragment(fragment);
  }

  /** Settings > Charging booster (route 36). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterFragment fragment) {
    injectSettingsChargingBoosterFragment(fragment);
  }

  /** Settings > Updates (route 21): the virus database's update settings. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragmentMembersInjector.setAntiVirusEngine(fragment, getInitializedEngine());
    com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragmentMembersInjector.setBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragmentMembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragmentMembersInjector.setSettingsHelper(fragment, settingsRowsBinderProvider.get());
  }

  /** Settings > Developer > Feeds: loads a feed by its id. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFeedsFragment fragment) {
    injectSettingsDeveloperFeedsFragment(fragment);
  }

  /** The ad-consent reminder's alarm: shows the reminder while it is due and sets the next alarm. */
  @Override
  public void inject(com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationBroadcastReceiver receiver) {
    injectAdConsentNotificationReceiver(receiver);
  }

  /** Settings > Data usage (route 76): the data plan's size and period. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupFragment fragment) {
    injectSettingsDataUsageSetupFragment(fragment);
  }

  /** Data usage alerts (route 75): the permanent notification and the alert threshold. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsFragment fragment) {
    injectSettingsDataUsageAlertsFragment(fragment);
  }

  /** The support form: its report carries the engine, licence and settings details. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.feedback.FeedbackFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.feedback.FeedbackFragment_MembersInjector.injectAntiVirusEngine(fragment, getInitializedEngine());
    com.avast.android.mobilesecurity.app.feedback.FeedbackFragment_MembersInjector.injectLicenseCheckHelper(fragment, deferredLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.app.feedback.FeedbackFragment_MembersInjector.injectSettings(fragment, getSettings());
  }

  /** Settings > Community (route 16): the product development and third-party analytics consents. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsCommunityFragment fragment) {
    injectSettingsCommunityFragment(fragment);
  }

  /** The app-locking "prying eyes" reminder service (AppInstallMonitorReceiver and its alarms start it). */
  @Override
  public void inject(com.avast.android.mobilesecurity.notification.AppLockingNotificationService service) {
    inject((com.avast.android.mobilesecurity.service.BaseIntentService) service);
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectAppLocking(service, DoubleCheck.lazy(singleAppLockControllerProvider));
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectAppLockingDao(service, singleAppLockingDaoProvider.get());
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectLicenseCheckHelper(service, deferredLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectLockableAppDao(service,
        new com.avast.android.mobilesecurity.applocking.AppLockingModule().provideLockableAppDao(appLockingDatabaseHelperProvider.get()));
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectNotificationManager(service, getNotificationCenter());
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectSettings(service, getSettings());
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectIabHandler(service, new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher());
  }

  /** The holder of the notification engine: builds it on first use from the marketing consent, rebuilds its config on change. */
  private final Provider<com.avast.android.mobilesecurity.notification.NotificationCenterHolder> singleNotificationCenterHolderProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.notification.NotificationCenterHolder>() {
        @Override
        public com.avast.android.mobilesecurity.notification.NotificationCenterHolder get() {
          return new com.avast.android.mobilesecurity.notification.NotificationCenterHolder(getContext(), getTracker(),
              DoubleCheck.lazy(singleBurgerProvider), ffl2Provider.get(), singleConsentStateProvider.get());
        }
      });

  private final com.avast.android.mobilesecurity.notification.NotificationCenterModule notificationCenterModule =
      new com.avast.android.mobilesecurity.notification.NotificationCenterModule();

  @Override
  public com.avast.android.notification.NotificationCenterCore getNotificationCenterCore() {
    return notificationCenterModule.provideNotificationCenter(singleNotificationCenterHolderProvider.get());
  }

  /** The developer's popups screen (route 72): each row opens one of the app's popups or dialogs. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperPopupsFragment fragment) {
    injectSettingsDeveloperPopupsFragment(fragment);
  }

  /** The developer's notifications screen (route 34): each row builds one feature's notification and shows it. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperNotificationsFragment fragment) {
    injectSettingsDeveloperNotificationsFragment(fragment);
  }

  /** Settings > Notifications (route 18): the four notification screens and the promotions switch (licensed users). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.settings.SettingsNotificationsFragment fragment) {
    injectSettingsNotificationsFragment(fragment);
  }

  // Activity log and push messages
  @Override
  public void inject(com.avast.android.mobilesecurity.activitylog.ActivityLogDumpShieldsReceiver receiver) {
    injectActivityLogDumpShieldsReceiver(receiver);
  }

  /** The activity log screen: the log's DAO and helper, the call blocking controller and contacts (blocked-call entries). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragment fragment) {
    injectActivityLogFragment(fragment);
  }

  /**
   * The push library's initializer (ApplicationInitializer starts it): anti-theft's listener takes the messages no
   * module claims. No module push listener is in the build yet (the ADC and notification-centre modules are out), so
   * the module set is empty.
   */
  final Provider<com.obvivik.tablet.billing.PushInitializer> pushInitializerProvider =
      new Provider<com.obvivik.tablet.billing.PushInitializer>() {
        @Override
        public com.obvivik.tablet.billing.PushInitializer get() {
          return new com.obvivik.tablet.billing.PushInitializer(getContext(), getSettings(),
              new com.obvivik.tablet.billing.AntiTheftPushMessageListener(getContext()),
              DoubleCheck.lazy(new Provider<java.util.Set<com.avast.android.push.ModulePushListener>>() {
                @Override
                public java.util.Set<com.avast.android.push.ModulePushListener> get() {
                  // the notification engine's push listener (NotificationCenterModule.provideNotificationPush, @IntoSet)
                  return java.util.Collections.<com.avast.android.push.ModulePushListener>singleton(getNotificationCenterCore().getPushListener());
                }
              }));
        }
      };

  @Override
  public com.obvivik.tablet.billing.PushInitializer getPushInitializer() {
    return pushInitializerProvider.get();
  }

  // Scanner, AV engine, shields and virus definition updates
  /** The engine's initializer, made once: its config and the URL reputation setup run once per process. */
  private final Provider<com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer> scanEngineInitializerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer get() {
          return new com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer(getContext(), getSettings(), getBus(),
              getEulaHelper(),
              new com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdatedSubscriber(DoubleCheck.lazy(settingsManagerProvider)),
              new android.os.Handler(android.os.Looper.getMainLooper()), deferredConsentStateProvider.get());
        }
      });

  /** The consent state the engine reads: the one of the graph (singleConsentStateProvider). */
  private final Provider<com.avast.android.mobilesecurity.gdpr.ConsentStateProvider> deferredConsentStateProvider =
      new Provider<com.avast.android.mobilesecurity.gdpr.ConsentStateProvider>() {
        @Override
        public com.avast.android.mobilesecurity.gdpr.ConsentStateProvider get() {
          return singleConsentStateProvider.get();
        }
      };

  /** The engine as its users ask for it: initialized first (VanillaAntiVirusEngineModule), made once. */
  private final Provider<Single<AntiVirusEngine>> initializedEngineProvider =
      DoubleCheck.provider(new Provider<Single<AntiVirusEngine>>() {
        @Override
        public Single<AntiVirusEngine> get() {
          return new com.avast.android.mobilesecurity.scanner.engine.di.VanillaAntiVirusEngineModule()
              .provideScanEngine(DoubleCheck.lazy(scanEngineInitializerProvider), DoubleCheck.lazy(antiVirusEngineProvider));
        }
      });

  /** The graph's one scanner database helper (made in initialize). */
  private final Provider<com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper> scanDatabaseProvider =
      new Provider<com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper get() {
          return scannerDatabase.get();
        }
      };

  private final com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule scanDatabaseModule =
      new com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule();

  private com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao virusResultDao() {
    return scanDatabaseModule.provideVirusScannerResultDao(scanDatabaseProvider.get());
  }

  private com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao vulnerabilityResultDao() {
    return scanDatabaseModule.provideVulnerabilityScannerResultDao(scanDatabaseProvider.get());
  }

  private com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao scanIgnoredResultDao() {
    return scanDatabaseModule.provideIgnoredResultDao(scanDatabaseProvider.get());
  }

  /** The three shields, one each. */
  private final Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager> appInstallShieldProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager get() {
          return new com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager(getSettings(), getBus(), createActivityLogger(),
              new com.avast.android.mobilesecurity.scanner.engine.shields.PackageShieldProvider(getContext(), scanEngineInitializerProvider.get()));
        }
      });

  private final Provider<com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController> fileShieldProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController get() {
          return new com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController(getContext(), getSettings(),
              DoubleCheck.lazy(notificationManagerProvider), getBus(), createActivityLogger());
        }
      });

  /** The graph's one web shield controller (made in initialize). */
  private final Provider<com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController> webShieldProvider =
      new Provider<com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController get() {
          return shieldProvider.get();
        }
      };

  @Override
  public com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController getWebShieldController() {
    return webShieldProvider.get();
  }

  /** The vulnerability scanner over the initialized engine and the shields (VanillaAntiVirusEngineModule). */
  private final Provider<Single<com.avast.android.mobilesecurity.scanner.engine.ScannerEngine>> vulnerabilityScannerProvider =
      DoubleCheck.provider(new Provider<Single<com.avast.android.mobilesecurity.scanner.engine.ScannerEngine>>() {
        @Override
        public Single<com.avast.android.mobilesecurity.scanner.engine.ScannerEngine> get() {
          return new com.avast.android.mobilesecurity.scanner.engine.di.VanillaAntiVirusEngineModule().provideScanner(
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.engine.ScanEngineFactory>() {
                @Override
                public com.avast.android.mobilesecurity.scanner.engine.ScanEngineFactory get() {
                  return new com.avast.android.mobilesecurity.scanner.engine.ScanEngineFactory(appModule2, appInstallShieldProvider,
                      fileShieldProvider, webShieldProvider);
                }
              }),
              initializedEngineProvider.get());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer getAntiVirusEngineInitializer() {
    return scanEngineInitializerProvider.get();
  }

  /** The definitions' age check: the initialized engine, the vulnerability store, the bus, the notifications. */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob job) {
    job.antiVirusEngine = initializedEngineProvider.get();
    job.resultProcessor = DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor>() {
      @Override
      public com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor get() {
        return new com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor(vulnerabilityResultDao());
      }
    });
    job.bus = DoubleCheck.lazy(busHelper);
    job.resultDao = DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao>() {
      @Override
      public com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao get() {
        return vulnerabilityResultDao();
      }
    });
    job.notificationManager = DoubleCheck.lazy(notificationManagerProvider);
  }

  /** The protection status report: a ScanStats over the engine, the scanner store, the shields and the consent. */
  @Override
  public void inject(com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob job) {
    com.avast.android.mobilesecurity.stats.MobileSecurityStatusJobMembersInjector.injectStatsTracker(job, DoubleCheck.lazy(new com.avast.android.mobilesecurity.stats.ScanStatsFactory(settingsManagerProvider,
        initializedEngineProvider,
        new Provider<com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao>() {
          @Override
          public com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao get() {
            return vulnerabilityResultDao();
          }
        },
        new Provider<com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao>() {
          @Override
          public com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao get() {
            return virusResultDao();
          }
        },
        new Provider<com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao>() {
          @Override
          public com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao get() {
            return scanIgnoredResultDao();
          }
        },
        fileShieldProvider, appInstallShieldProvider, webShieldProvider, deferredConsentStateProvider)));
  }

  /** The browsing history the web shield keeps (url history database, made once). */
  private final Provider<com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao> singleUrlEntryDaoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao>() {
        @Override
        public com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao get() {
          try {
            return new com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDbHelper(getContext()).getDao(com.avast.android.mobilesecurity.urlhistory.db.UrlEntry.class);
          } catch (java.sql.SQLException e) {
            throw new RuntimeException("Can't create the URL history DAO.", e);
          }
        }
      });

  /** The web shield's results and reports (activity log, URL cache, burger, history). */
  private final Provider<com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper> singleWebShieldServiceHelperProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper get() {
          return new com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper(getContext(), createActivityLogger(),
              urlInfoCacheProvider.get(), singleBurgerProvider.get(), singleUrlEntryDaoProvider.get());
        }
      });

  /** The web shield's accessibility service (address bars of the supported browsers). */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldAccessibilityService service) {
    injectWebShieldAccessibilityService(service);
  }

  private com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor vulnerabilityResultProcessor() {
    return new com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor(vulnerabilityResultDao());
  }

  @Override
  public Single<AntiVirusEngine> getInitializedEngine() {
    return initializedEngineProvider.get();
  }

  private final Provider<com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber> shieldStateChangedSubscriberProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber get() {
          return new com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber(getBus(), vulnerabilityResultProcessor());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber getShieldStateChangedSubscriber() {
    return shieldStateChangedSubscriberProvider.get();
  }

  private final Provider<com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver> vulnerabilityContentObserverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver get() {
          return new com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver(getContext(), getBus(),
              vulnerabilityScannerProvider.get(), vulnerabilityResultProcessor(), vulnerabilityResultDao());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver getVulnerabilityContentObserver() {
    return vulnerabilityContentObserverProvider.get();
  }

  /** The reminder to give the web shield its accessibility permission. */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJob job) {
    injectWebShieldPermissionJob(job);
  }

  /** The add-on and permission results of the installed apps. */
  private com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao addonResultDao() {
    return scanDatabaseModule.provideAddonScannerResultDao(scanDatabaseProvider.get());
  }

  private final Provider<com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor> addonResultProcessorProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor get() {
          return new com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor(addonResultDao(),
              scanDatabaseModule.providePermissionScannerResultDao(scanDatabaseProvider.get()));
        }
      });

  /** The on-install add-on scan of one app: the initialized engine, the add-on store, the result processor. */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.AddonAppInstallJob job) {
    com.avast.android.mobilesecurity.scanner.AddonAppInstallJob_MembersInjector.setEngine(job, initializedEngineProvider.get());
    com.avast.android.mobilesecurity.scanner.AddonAppInstallJob_MembersInjector.setAddonScannerResultDao(job, addonResultDao());
    com.avast.android.mobilesecurity.scanner.AddonAppInstallJob_MembersInjector.setResultProcessor(job, addonResultProcessorProvider.get());
  }

  /** The bus subscriber the start registers: a newly installed app gets its add-on scan (AddonAppInstallJob). */
  private final Provider<com.avast.android.mobilesecurity.scanner.AppInstalledSubscriber> appInstalledSubscriberProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.AppInstalledSubscriber>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.AppInstalledSubscriber get() {
          return new com.avast.android.mobilesecurity.scanner.AppInstalledSubscriber();
        }
      });

  @Override
  public com.avast.android.mobilesecurity.scanner.AppInstalledSubscriber getAppInstalledSubscriber() {
    return appInstalledSubscriberProvider.get();
  }

  /** The stored scanner results as a stream (ScannerFragment, KeepAliveService). */
  private final Provider<com.avast.android.mobilesecurity.scanner.rx.ScannerObservables> scanObservablesProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.rx.ScannerObservables>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.rx.ScannerObservables get() {
          return new com.avast.android.mobilesecurity.scanner.rx.ScannerObservables(virusResultDao(), vulnerabilityResultDao(),
              scanIgnoredResultDao());
        }
      });

  /** Observable<ScannerResultsSummary> (KeepAliveService, ScannerFragment). */
  private final Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary>> scanResultsSummaryObservableProvider =
      new Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary>>() {
        @Override
        public io.reactivex.Observable<com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary> get() {
          return scanObservablesProvider.get().getResultsSummary();
        }
      };

  private final Provider<com.avast.android.mobilesecurity.scanner.ScannerStateManager> scanStateManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.ScannerStateManager>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.ScannerStateManager get() {
          return new com.avast.android.mobilesecurity.scanner.ScannerStateManager(getContext(), scanObservablesProvider.get());
        }
      });

  /** Observable<ScannerState> (KeepAliveService): whether a scan runs, whether there are issues. */
  private final Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.scanner.rx.ScannerState>> scanStateObservableProvider =
      new Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.scanner.rx.ScannerState>>() {
        @Override
        public io.reactivex.Observable<com.avast.android.mobilesecurity.scanner.rx.ScannerState> get() {
          return scanStateManagerProvider.get().getScannerState();
        }
      };

  @Override
  public io.reactivex.Observable<com.avast.android.mobilesecurity.scanner.rx.ScannerState> getScannerState() {
    return scanStateObservableProvider.get();
  }

  /** The packages the user just let through (one list: the shield service, its handler, its dialog). */
  private final Provider<com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache> singleThrottleCacheProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache get() {
          return new com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache();
        }
      });

  private final Provider<com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao> scanIgnoredResultDaoProvider =
      new Provider<com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao get() {
          return scanIgnoredResultDao();
        }
      };

  /** The app install shield's scan of a new or updated app (started by the engine's package receiver). */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldService service) {
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectActivityLogHelper(service,
        DoubleCheck.lazy(new Provider<ActivityLogHelper>() {
          @Override
          public ActivityLogHelper get() {
            return createActivityLogger();
          }
        }));
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectAntiVirusEngine(service, initializedEngineProvider.get());
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectAntiVirusEngineInitializer(service,
        DoubleCheck.lazy(scanEngineInitializerProvider));
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectBus(service, getBus());
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectIgnoredResultDao(service,
        DoubleCheck.lazy(scanIgnoredResultDaoProvider));
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectInMemoryPackageIgnoreList(service,
        DoubleCheck.lazy(singleThrottleCacheProvider));
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectSettings(service, DoubleCheck.lazy(settingsManagerProvider));
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectVirusScannerResultDao(service,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao>() {
          @Override
          public com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao get() {
            return virusResultDao();
          }
        }));
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectVirusScannerResultProcessor(service,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor>() {
          @Override
          public com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor get() {
            return new com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor(virusResultDao());
          }
        }));
    com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldServiceMembersInjector.injectKillswitchOperator(service, DoubleCheck.lazy(killSwitchProvider));
  }

  /** The bus subscriber the start registers: a detection of the app install shield becomes its warning dialog. */
  private final Provider<com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler> appInstallShieldHandlerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler>() {
        @Override
        public com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler get() {
          return new com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler(getContext(), getSettings(),
              DoubleCheck.lazy(scanIgnoredResultDaoProvider), singleThrottleCacheProvider.get(), getNotificationCenter());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler getAppInstallShieldHandler() {
    return appInstallShieldHandlerProvider.get();
  }

  @Override
  public com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager getAppInstallShieldManager() {
    return appInstallShieldProvider.get();
  }

  @Override
  public com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController getFileShieldController() {
    return fileShieldProvider.get();
  }

  /** The automatic definitions update (the engine's daily alarm starts it): the engine, its initializer, burger, jobs. */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateService service) {
    com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateServiceMembersInjector.setActivityLogHelper(service, createActivityLogger());
    com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateServiceMembersInjector.setAntiVirusEngine(service, initializedEngineProvider.get());
    com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateServiceMembersInjector.setAntiVirusEngineInitializer(service, scanEngineInitializerProvider.get());
    com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateServiceMembersInjector.setBus(service, getBus());
    com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateServiceMembersInjector.setJobManager(service, com.evernote.android.job.JobManager.create(getContext()));
    com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateServiceMembersInjector.setSettings(service, getSettings());
    com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateServiceMembersInjector.setBurger(service, singleBurgerProvider.get());
  }

  /** The start's bus subscribers of the scanner (ApplicationInitializer registers them). */
  private final Provider<com.avast.android.mobilesecurity.stats.MobileSecurityStatusChangeManager> statusChangeManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.stats.MobileSecurityStatusChangeManager>() {
        @Override
        public com.avast.android.mobilesecurity.stats.MobileSecurityStatusChangeManager get() {
          return new com.avast.android.mobilesecurity.stats.MobileSecurityStatusChangeManager();
        }
      });

  /** Drops the stored findings of an app that was removed or a file that was deleted. */
  private final Provider<com.avast.android.mobilesecurity.scanner.ScanResultCleaner> scanResultCleanerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.ScanResultCleaner>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.ScanResultCleaner get() {
          return new com.avast.android.mobilesecurity.scanner.ScanResultCleaner(
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao>() {
                @Override
                public com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao get() {
                  return virusResultDao();
                }
              }),
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao>() {
                @Override
                public com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao get() {
                  return addonResultDao();
                }
              }),
              DoubleCheck.lazy(scanIgnoredResultDaoProvider));
        }
      });

  /** A file shield detection becomes its warning dialog (a bus subscriber of the start). */
  private final Provider<com.avast.android.mobilesecurity.app.shields.FileShieldHandler> fileShieldHandlerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.app.shields.FileShieldHandler>() {
        @Override
        public com.avast.android.mobilesecurity.app.shields.FileShieldHandler get() {
          return new com.avast.android.mobilesecurity.app.shields.FileShieldHandler(getContext(), DoubleCheck.lazy(scanIgnoredResultDaoProvider),
              getSettings());
        }
      });

  /** The storage scan reminder's receiver (its dismissal). */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.notification.ScheduledStorageScanNotificationReceiver receiver) {
    injectScheduledStorageScanNotificationReceiver(receiver);
  }

  private final Provider<com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor> virusResultProcessorProvider =
      new Provider<com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor get() {
          return new com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor(virusResultDao());
        }
      };

  /** The file shield's service (watches the downloads while the shield is on and the engine can scan). */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldService service) {
    com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldServiceMembersInjector.setActivityLogHelper(service, createActivityLogger());
    com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldServiceMembersInjector.setAntiVirusEngineInitializer(service,
        DoubleCheck.lazy(scanEngineInitializerProvider));
    com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldServiceMembersInjector.setBus(service, getBus());
    com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldServiceMembersInjector.setFileShieldController(service, DoubleCheck.lazy(fileShieldProvider));
    com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldServiceMembersInjector.setKillswitchOperator(service, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldServiceMembersInjector.setSettings(service, DoubleCheck.lazy(settingsManagerProvider));
    com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldServiceMembersInjector.setVirusScannerResultProcessor(service,
        DoubleCheck.lazy(virusResultProcessorProvider));
  }

  /** The scan of an APK opened from a browser or the downloads, before it is installed. */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerService service) {
    BaseIntentServiceInjector.injectKillSwitch(service, killSwitchProvider.get());
    com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerServiceInjector.injectBus(service, getBus());
    com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerServiceInjector.injectEngineInitializer(service, scanEngineInitializerProvider.get());
    com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerServiceInjector.injectResultProcessor(service, virusResultProcessorProvider.get());
    com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerServiceInjector.injectTracker(service, getTracker());
    com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerServiceInjector.injectSettings(service, getSettings());
  }

  /** The app's foreground tracking (the start registers it on the application; the scanner asks it before its dialog). */
  private final Provider<AppLifecycle> appLifecycleProvider =
      DoubleCheck.provider(new Provider<AppLifecycle>() {
        @Override
        public AppLifecycle get() {
          return new AppLifecycle();
        }
      });

  /** The pool the smart scan and its results task run on. */
  private final Provider<java.util.concurrent.ThreadPoolExecutor> scanExecutorProvider =
      DoubleCheck.provider(new Provider<java.util.concurrent.ThreadPoolExecutor>() {
        @Override
        public java.util.concurrent.ThreadPoolExecutor get() {
          return (java.util.concurrent.ThreadPoolExecutor) java.util.concurrent.Executors.newCachedThreadPool();
        }
      });

  /** A smart (or storage) scan task per run: installed apps, storage and vulnerabilities against the initialized engine. */
  private final Provider<com.avast.android.mobilesecurity.scanner.ScanTaskFactory> scanTaskFactoryProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.ScanTaskFactory>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.ScanTaskFactory get() {
          return new com.avast.android.mobilesecurity.scanner.ScanTaskFactory(appModule2, initializedEngineProvider,
              new Provider<com.obvivik.tablet.billing.PackageLister>() {
                @Override
                public com.obvivik.tablet.billing.PackageLister get() {
                  return new com.obvivik.tablet.billing.InstalledPackages(getContext());
                }
              },
              new Provider<com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao>() {
                @Override
                public com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao get() {
                  return virusResultDao();
                }
              },
              virusResultProcessorProvider, vulnerabilityScannerProvider,
              new Provider<com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor>() {
                @Override
                public com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor get() {
                  return vulnerabilityResultProcessor();
                }
              },
              settingsManagerProvider, trackerProvider, singleBurgerEventSinkProvider, busHelper);
        }
      });

  /** The results ad popup's preloader, over the graph's licence state (billing block). */
  private final Provider<com.avast.android.mobilesecurity.feed.PopupPreloader> smartScanPopupPreloaderProvider =
      new Provider<com.avast.android.mobilesecurity.feed.PopupPreloader>() {
        @Override
        public com.avast.android.mobilesecurity.feed.PopupPreloader get() {
          return new com.avast.android.mobilesecurity.feed.PopupPreloader(DoubleCheck.lazy(resultsAdPopupProvider),
              DoubleCheck.lazy(popupControllerProvider), DoubleCheck.lazy(singleLicenseStatusProvider));
        }
      };

  /** The smart scanner service (the scanner screen binds it, the scheduled scan starts it). */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.SmartScannerService service) {
    BaseServiceInjector.injectKillSwitch(service, killSwitchProvider.get());
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectTracker(service, DoubleCheck.lazy(trackerProvider));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectBurgerTracker(service, DoubleCheck.lazy(singleBurgerEventSinkProvider));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectScannerTaskFactory(service, DoubleCheck.lazy(scanTaskFactoryProvider));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectSettings(service, DoubleCheck.lazy(settingsManagerProvider));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectNotificationManager(service, DoubleCheck.lazy(notificationManagerProvider));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectExecutor(service, DoubleCheck.lazy(scanExecutorProvider));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectAmsCampaigns(service,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.campaign.CampaignEventListener>() {
          @Override
          public com.avast.android.mobilesecurity.campaign.CampaignEventListener get() {
            return getCampaignEventListener();
          }
        }));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectBus(service, DoubleCheck.lazy(busHelper));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectActivityLogHelper(service,
        DoubleCheck.lazy(new Provider<ActivityLogHelper>() {
          @Override
          public ActivityLogHelper get() {
            return createActivityLogger();
          }
        }));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectAppLifecycle(service,
        DoubleCheck.lazy(new Provider<ForegroundTracker>() {
          @Override
          public ForegroundTracker get() {
            return appLifecycleProvider.get();
          }
        }));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectIgnoredResultDao(service, DoubleCheck.lazy(scanIgnoredResultDaoProvider));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectVirusScannerResultDao(service,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao>() {
          @Override
          public com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao get() {
            return virusResultDao();
          }
        }));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectVulnerabilityScannerDao(service,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao>() {
          @Override
          public com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao get() {
            return vulnerabilityResultDao();
          }
        }));
    com.avast.android.mobilesecurity.scanner.SmartScannerMembersInjector.injectFeedPopupLoader(service, DoubleCheck.lazy(smartScanPopupPreloaderProvider));
  }

  /** The finished dialogs' common part: the base activity's fields, the feed id of the results feed, the licence state. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.results.AbstractFinishedDialogActivity activity) {
    injectAbstractFinishedDialogActivity(activity);
  }

  /** The smart scan's finished dialog (a scan the user started while the app was in the background). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity activity) {
    injectSmartScannerFinishedDialogActivity(activity);
  }

  /** The add-on (adware) scan of all installed apps (the app privacy screens bind it). */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.AddonScannerService service) {
    com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector.setAntiVirusEngine(service, initializedEngineProvider.get());
    com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector.setScannerTaskFactory(service,
        new com.avast.android.mobilesecurity.scanner.AddonScanTaskFactory(appModule2, initializedEngineProvider,
            new Provider<com.obvivik.tablet.billing.PackageLister>() {
              @Override
              public com.obvivik.tablet.billing.PackageLister get() {
                return new com.obvivik.tablet.billing.InstalledPackages(getContext());
              }
            },
            new Provider<com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao>() {
              @Override
              public com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao get() {
                return scanDatabaseModule.providePermissionScannerResultDao(scanDatabaseProvider.get());
              }
            },
            new Provider<com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao>() {
              @Override
              public com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao get() {
                return addonResultDao();
              }
            },
            addonResultProcessorProvider));
    com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector.setNotificationManager(service, getNotificationCenter());
    com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector.setExecutor(service, scanExecutorProvider.get());
    com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector.setSettings(service, getSettings());
    com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector.setAddonScannerResultDao(service, addonResultDao());
    com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector.setBurger(service, singleBurgerProvider.get());
    com.avast.android.mobilesecurity.scanner.AddonScannerService_MembersInjector.setConsentStateProvider(service, deferredConsentStateProvider.get());
  }

  // Network security: Wi-Fi checks, speed check, VPN
  private final com.avast.android.mobilesecurity.vpn.VpnModule vpnModule = new com.avast.android.mobilesecurity.vpn.VpnModule();

  /** VpnModule's binding: the one VPN controller is VpnControllerImpl. */
  private final Provider<com.obvivik.tablet.billing.VpnController> singleVpnControllerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.VpnController>() {
        @Override
        public com.obvivik.tablet.billing.VpnController get() {
          return vpnModule.provideVpnController(new com.obvivik.tablet.billing.VpnControllerImpl());
        }
      });

  /** The start's VPN step (VpnModule's bindings): the SDK set up once, with the VPN controller as its listener. */
  private final Provider<com.avast.android.mobilesecurity.vpn.SecureLineInitializer> secureLineInitializerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.vpn.SecureLineInitializer>() {
        @Override
        public com.avast.android.mobilesecurity.vpn.SecureLineInitializer get() {
          return new com.avast.android.mobilesecurity.vpn.SecureLineInitializer(getContext(), getSettings(), singleVpnControllerProvider.get(),
              vpnModule.provideSecureLinePrerequisites(
                  new com.avast.android.mobilesecurity.vpn.SecureLinePrerequisitesImpl(DoubleCheck.lazy(burgerManagerProvider))),
              vpnModule.provideVpnEnabledFlag(vpnModule.provideFeatureFlag(new com.avast.android.mobilesecurity.vpn.VpnFeatureFlag(getContext()))));
        }
      });

  /** Makes one network security DAO; a DAO that cannot be made fails the injection, as a provider of the graph would. */
  private interface NetworkSecurityDaoSource<T> {
    T get() throws java.sql.SQLException;
  }

  private static <T> T networkSecurityDao(String name, NetworkSecurityDaoSource<T> source) {
    try {
      return source.get();
    } catch (java.sql.SQLException e) {
      throw new RuntimeException("Can't create the " + name + " DAO.", e);
    }
  }

  /** The network security engine, built on first use. */
  private final Provider<com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder> networkSecurityEngineComponentHolderProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder>() {
        @Override
        public com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder get() {
          return new com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder(getContext());
        }
      });

  /** The app-wide state of the speed check, which the screens follow. */
  private final Provider<com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckStateHolder> speedCheckStateProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckStateHolder>() {
        @Override
        public com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckStateHolder get() {
          return new com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckStateHolder();
        }
      });

  /** The pool the network features run their tasks on. */
  private final Provider<java.util.concurrent.ThreadPoolExecutor> networkSecurityExecutorProvider =
      DoubleCheck.provider(new Provider<java.util.concurrent.ThreadPoolExecutor>() {
        @Override
        public java.util.concurrent.ThreadPoolExecutor get() {
          return (java.util.concurrent.ThreadPoolExecutor) java.util.concurrent.Executors.newCachedThreadPool();
        }
      });

  private com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao wifiSpeedCheckInfoDao() {
    return networkSecurityDao("Wi-Fi speed check", () -> networkSecurityDatabase.get().getWifiSpeedCheckInfoDao());
  }

  /** A new speed check per run (an AsyncTask runs once). */
  private final Provider<com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheck> wifiSpeedCheckProvider =
      new Provider<com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheck>() {
        @Override
        public com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheck get() {
          return new com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheck(getContext(), getBus(),
              DoubleCheck.lazy(networkSecurityEngineComponentHolderProvider),
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao>() {
                @Override
                public com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao get() {
                  return wifiSpeedCheckInfoDao();
                }
              }),
              new com.obvivik.tablet.billing.BrowserCleaner(getContext(), getCleanupManager()));
        }
      };

  /** The speed check service (the speed check screen binds it): kill switch, pool, a speed check per run, the state. */
  @Override
  public void inject(com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService service) {
    injectWifiSpeedCheckService(service);
  }

  @Override
  public com.obvivik.tablet.billing.VpnController getVpnController() {
    return singleVpnControllerProvider.get();
  }

  /** The network security results DAO, for the results loader and the new-wifi job. */
  private final Provider<NetworkSecurityResultDao> networkResultDaoProvider = new Provider<NetworkSecurityResultDao>() {
    @Override
    public NetworkSecurityResultDao get() {
      return networkSecurityDao("network security results", () -> networkSecurityDatabase.get().getResultDao());
    }
  };

  private final Provider<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables> networkSecurityObservablesProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables>() {
        @Override
        public com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables get() {
          return new com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables(getContext(), networkSecurityEngineComponentHolderProvider.get(),
              new com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsLoaderFactory(appModule2,
                  new Provider<NetworkEventDao>() {
                    @Override
                    public NetworkEventDao get() {
                      return networkSecurityDao("network scan info", () -> networkSecurityDatabase.get().getScanInfoDao());
                    }
                  },
                  networkResultDaoProvider,
                  new Provider<IgnoredResultDao>() {
                    @Override
                    public IgnoredResultDao get() {
                      return networkSecurityDao("network ignored results", () -> networkSecurityDatabase.get().getIgnoredResultDao());
                    }
                  },
                  new Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao>() {
                    @Override
                    public com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao get() {
                      return networkSecurityDao("network promo results", () -> networkSecurityDatabase.get().getPromoResultDao());
                    }
                  }));
        }
      });

  @Override
  public com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables getNetworkSecurityObservables() {
    return networkSecurityObservablesProvider.get();
  }

  private final Provider<com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver> newWifiReceiverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver>() {
        @Override
        public com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver get() {
          return new com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver(getContext(), getBus());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiReceiver getNewWifiReceiver() {
    return newWifiReceiverProvider.get();
  }

  /** The networks this device already knew, and the open ones seen. */
  private final Provider<com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao> singleKnownWifiDaoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao>() {
        @Override
        public com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao get() {
          return networkSecurityDao("known Wi-Fi", () -> new com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDatabaseHelper(getContext())
              .getDao(com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiModel.class));
        }
      });

  private final Provider<com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao> openWifiDaoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao>() {
        @Override
        public com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao get() {
          return networkSecurityDao("open Wi-Fi", () -> new com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDatabaseHelper(getContext())
              .getDao(com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiModel.class));
        }
      });

  /** The new-Wi-Fi check (its licence status is the graph's, billing block). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob job) {
    injectNewWifiJob(job);
  }


  /** Observable<NetworkSecurityState> (KeepAliveService): whether a Wi-Fi scan runs, on which network. */
  private final Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState>> networkSecurityStateObservableProvider =
      new Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState>>() {
        @Override
        public io.reactivex.Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState> get() {
          return networkSecurityObservablesProvider.get().networkSecurityState();
        }
      };

  @Override
  public io.reactivex.Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState> getNetworkSecurityState() {
    return networkSecurityStateObservableProvider.get();
  }

  /** Observable<NetworkSecurityResults> (KeepAliveService): the stored results of the connected network. */
  private final Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults>> networkSecurityResultsObservableProvider =
      new Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults>>() {
        @Override
        public io.reactivex.Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults> get() {
          return networkSecurityObservablesProvider.get().scanResults();
        }
      };

  /** Observable<WifiSpeedCheckState> (KeepAliveService): the speed check's state. */
  private final Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState>> speedCheckStateObservableProvider =
      new Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState>>() {
        @Override
        public io.reactivex.Observable<com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState> get() {
          return speedCheckStateProvider.get().getState();
        }
      };

  /** The speed check's notifications (a bus subscriber of the start). */
  private final Provider<com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier> singleWifiSpeedCheckNotifierProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier>() {
        @Override
        public com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier get() {
          return new com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier(getContext(),
              networkSecurityDao("network scan info", () -> networkSecurityDatabase.get().getScanInfoDao()),
              getSettings(), getNotificationCenter(), speedCheckStateProvider.get());
        }
      });

  /** The network security screen (scan of the connected Wi-Fi, its results, VPN and speed check offers). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityFragment fragment) {
    injectNetworkSecurityFragment(fragment);
  }

  /** The network scan's finished dialog (a scan nobody watched, e.g. the new Wi-Fi auto scan). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity activity) {
    injectNetworkScannerFinishedDialogActivity(activity);
  }

    /**
     * The VPN activation receiver for finished auto scans follows the same pattern. Any change to
     * its dependencies belongs in its helper, not here.
     */
    @Override
    public void inject(com.avast.android.mobilesecurity.networksecurity.notification.AutoScanFinishedActivateVpnBroadcastReceiver receiver) {
        injectAutoScanFinishedActivateVpnBroadcastReceiver(receiver);
    }

    /**
     * License status is read at injection time. The VpnHelper is wrapped in Lazy, so it resolves
     * only if the receiver actually calls get().
     */
    private com.avast.android.mobilesecurity.networksecurity.notification.AutoScanFinishedActivateVpnBroadcastReceiver injectAutoScanFinishedActivateVpnBroadcastReceiver(com.avast.android.mobilesecurity.networksecurity.notification.AutoScanFinishedActivateVpnBroadcastReceiver instance) {
        com.avast.android.mobilesecurity.networksecurity.notification.AutoScanFinishedActivateVpnBroadcastReceiverMembersInjector.injectLicenseStatus(instance, subscriptionProvider.get());
        com.avast.android.mobilesecurity.networksecurity.notification.AutoScanFinishedActivateVpnBroadcastReceiverMembersInjector.injectVpnHelper(instance, DoubleCheck.lazy(vpnHelperProvider));
        return instance;
    }

  // Call filter, firewall, data usage and app insights
  /** The shared worker pool of the feature services (call blocking, cleaners); made once. */
  private final Provider<java.util.concurrent.ThreadPoolExecutor> featureExecutorProvider =
      DoubleCheck.provider(new Provider<java.util.concurrent.ThreadPoolExecutor>() {
        @Override
        public java.util.concurrent.ThreadPoolExecutor get() {
          java.util.concurrent.ThreadPoolExecutor executor = new java.util.concurrent.ThreadPoolExecutor(4, 4, 30,
              java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<Runnable>());
          executor.allowCoreThreadTimeOut(true);
          return executor;
        }
      });

  private final Provider<com.avast.android.mobilesecurity.wakelock.WakeLockManager> wakeLockManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.wakelock.WakeLockManager>() {
        @Override
        public com.avast.android.mobilesecurity.wakelock.WakeLockManager get() {
          return new com.avast.android.mobilesecurity.wakelock.WakeLockManager(getContext());
        }
      });

  /** The call-block database (black list, blocked calls) and its two DAOs. */
  private final Provider<com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper> callBlockDatabaseProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper>() {
        @Override
        public com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper get() {
          return new com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper(getContext());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao> blackListDaoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao>() {
        @Override
        public com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao get() {
          try {
            return callBlockDatabaseProvider.get().getBlackListDao();
          } catch (java.sql.SQLException e) {
            throw new RuntimeException("Can't create the black list DAO.", e);
          }
        }
      });

  private final Provider<com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao> blockHistoryDaoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao>() {
        @Override
        public com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao get() {
          try {
            return callBlockDatabaseProvider.get().getBlockHistoryDao();
          } catch (java.sql.SQLException e) {
            throw new RuntimeException("Can't create the block history DAO.", e);
          }
        }
      });

  private final Provider<com.avast.android.mobilesecurity.callblock.CallBlockingPreferences> callBlockingPreferencesProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.callblock.CallBlockingPreferences>() {
        @Override
        public com.avast.android.mobilesecurity.callblock.CallBlockingPreferences get() {
          return new com.avast.android.mobilesecurity.callblock.CallBlockingPreferences(getContext());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.callblock.CallBlockingController> callBlockingControllerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.callblock.CallBlockingController>() {
        @Override
        public com.avast.android.mobilesecurity.callblock.CallBlockingController get() {
          return new com.avast.android.mobilesecurity.callblock.CallBlockingController(getContext(), createActivityLogger(), getBus(),
              callBlockingPreferencesProvider.get(), getEulaHelper(), getSettings(), getNotificationCenter());
        }
      });

  /** CallBlockingModule's bindings: the telephony call source ends calls, the contacts source looks numbers up. */
  private final Provider<com.obvivik.tablet.billing.CallHelper> callHelperProvider = new Provider<com.obvivik.tablet.billing.CallHelper>() {
    @Override
    public com.obvivik.tablet.billing.CallHelper get() {
      return new com.avast.android.mobilesecurity.callblock.CallBlockingModule().provideCallHelper(new com.obvivik.tablet.billing.TelephonyCallSource(getContext()));
    }
  };

  private final Provider<com.obvivik.tablet.billing.ContactsHelper> contactsHelperProvider = new Provider<com.obvivik.tablet.billing.ContactsHelper>() {
    @Override
    public com.obvivik.tablet.billing.ContactsHelper get() {
      return new com.avast.android.mobilesecurity.callblock.CallBlockingModule().provideContactsHelper(new com.obvivik.tablet.billing.ContactsSource(getContext()));
    }
  };

  @Override
  public com.avast.android.mobilesecurity.callblock.CallBlockingController getCallBlockingController() {
    return callBlockingControllerProvider.get();
  }

  /** The kill switch of every service, then the call blocking service's lazy helpers, DAOs, controller and executor. */
  @Override
  public void inject(com.avast.android.mobilesecurity.callblock.CallBlockingService service) {
    injectCallBlockingService(service);
  }

  /** The firewall job: the bus, the settings, a firewall API wrapper over the rules and the notification center. */
  @Override
  public void inject(com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob job) {
    injectApplyFirewallRulesJob(job);
  }

  /** The data-usage database (daily traffic snapshots, written before Android M) and its DAO. */
  private final Provider<com.avast.android.mobilesecurity.datausage.db.DataUsageDatabase> dataUsageDatabaseProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.datausage.db.DataUsageDatabase>() {
        @Override
        public com.avast.android.mobilesecurity.datausage.db.DataUsageDatabase get() {
          return new com.avast.android.mobilesecurity.datausage.db.DataUsageDatabase(getContext());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.datausage.db.dao.DataUsageDao> dataUsageDaoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.datausage.db.dao.DataUsageDao>() {
        @Override
        public com.avast.android.mobilesecurity.datausage.db.dao.DataUsageDao get() {
          try {
            return dataUsageDatabaseProvider.get().getDataUsageDao();
          } catch (java.sql.SQLException e) {
            throw new RuntimeException("Can't create the data usage DAO.", e);
          }
        }
      });

  /** Where the totals come from: the system's network stats from Android M (with its callbacks from N), the stored snapshots before. */
  private final Provider<com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoader> dataUsageLoaderProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoader>() {
        @Override
        public com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoader get() {
          if (android.os.Build.VERSION.SDK_INT >= 24) {
            return new com.avast.android.mobilesecurity.app.datausage.loader.NetworkStatsDataUsageLoader(getContext(), getSettings(),
                new com.obvivik.tablet.billing.NougatNetworkUsageReader(getContext()));
          } else if (android.os.Build.VERSION.SDK_INT >= 23) {
            return new com.avast.android.mobilesecurity.app.datausage.loader.PackageDataUsageLoader(getContext(), getSettings(),
                new com.obvivik.tablet.billing.StatsNetworkUsageReader(getContext()));
          }
          return new com.avast.android.mobilesecurity.app.datausage.loader.DatabaseDataUsageLoader(getSettings(), dataUsageDaoProvider.get());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.datausage.notification.PermaDataUsageNotificationFactory> permaDataUsageNotificationProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.datausage.notification.PermaDataUsageNotificationFactory>() {
        @Override
        public com.avast.android.mobilesecurity.datausage.notification.PermaDataUsageNotificationFactory get() {
          return new com.avast.android.mobilesecurity.datausage.notification.PermaDataUsageNotificationFactory(getContext(), getSettings(), getNotificationCenter());
        }
      });

  private com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory createDataUsageNotificationFactory() {
    return new com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory(getContext(), getNotificationCenter(), getSettings());
  }

  /** The app insights usage tab: the base fragment's fields, the router, the app-info controller and Firebase. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.appinsights.UsageFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.appinsights.UsageFragment_MembersInjector.injectActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.appinsights.UsageFragment_MembersInjector.injectAppInfoController(fragment, DoubleCheck.lazy(singleAppInfoControllerProvider));
    com.avast.android.mobilesecurity.app.appinsights.UsageFragment_MembersInjector.injectFirebaseAnalytics(fragment, firebaseAnalyticsProvider.get());
  }

  /** The call filter screen: the base fragment's fields, the call-block DAOs, controller and helpers, the licence state. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setContext(fragment, getContext());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setBlackListDao(fragment, blackListDaoProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setBlockHistoryDao(fragment, blockHistoryDaoProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setCallBlockingController(fragment, callBlockingControllerProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setContactsHelper(fragment, contactsHelperProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setLicenseCheckHelper(fragment, singleLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setTracker(fragment, getTracker());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment_MembersInjector.setIabHandler(fragment, new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher());
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment_MembersInjector.injectBlackListDao(fragment, blackListDaoProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment_MembersInjector.injectContactsHelper(fragment, contactsHelperProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment_MembersInjector.injectBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment_MembersInjector.injectCallBlockingController(fragment, callBlockingControllerProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment_MembersInjector.injectSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment_MembersInjector.injectNotificationManager(fragment, getNotificationCenter());
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedCallsFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedCallsFragment_MembersInjector.injectBlockHistoryDao(fragment, blockHistoryDaoProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedCallsFragment_MembersInjector.injectSettings(fragment, getSettings());
  }

  /** The caller check's phone-state receiver: one per graph, registered on the application context by the start. */
  private final Provider<com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver> callerCheckReceiverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver>() {
        @Override
        public com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver get() {
          return new com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiverFactory(
              new Provider<android.content.Context>() {
                @Override
                public android.content.Context get() {
                  return getContext();
                }
              },
              new Provider<AppSettings>() {
                @Override
                public AppSettings get() {
                  return getSettings();
                }
              }).get();
        }
      });

  @Override
  public com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver getCallerCheckReceiver() {
    return callerCheckReceiverProvider.get();
  }

  /** Starts the app-info library once: its config, controller, Burger and Ffl2, and the used-resources collector. */
  private final Provider<com.obvivik.tablet.billing.AppInfoInitializer> appInfoInitializerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.AppInfoInitializer>() {
        @Override
        public com.obvivik.tablet.billing.AppInfoInitializer get() {
          return new com.obvivik.tablet.billing.AppInfoInitializer(getContext(),
              DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.AppInfoConfigConverter>() {
                @Override
                public com.obvivik.tablet.billing.AppInfoConfigConverter get() {
                  return new com.obvivik.tablet.billing.AppInfoConfigConverter();
                }
              }),
              DoubleCheck.lazy(singleAppInfoControllerProvider), DoubleCheck.lazy(singleBurgerProvider), DoubleCheck.lazy(ffl2Provider));
        }
      });

  @Override
  public com.obvivik.tablet.billing.AppInfoInitializer getAppInfoInitializer() {
    return appInfoInitializerProvider.get();
  }

  /** The app insights welcome notification: made on each use (AppInsightsNotificationFactory_Factory). */
  private final Provider<com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification> appInsightsNotificationProvider =
      new Provider<com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification>() {
        @Override
        public com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification get() {
          return new com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification(getContext(), getNotificationCenter(), getSettings());
        }
      };

  @Override
  public com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification getAppInsightsNotification() {
    return appInsightsNotificationProvider.get();
  }

  private com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor createPermissionsMonitor() {
    return new com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor(getContext());
  }

  /** The app insights screen: settings, the app-info controller, the usage-access monitor, Firebase, the welcome notification. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.appinsights.AppInsightsFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.appinsights.AppInsightsFragment_MembersInjector.injectSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.appinsights.AppInsightsFragment_MembersInjector.injectAppInfoController(fragment, DoubleCheck.lazy(singleAppInfoControllerProvider));
    com.avast.android.mobilesecurity.app.appinsights.AppInsightsFragment_MembersInjector.injectSystemPermissionListenerManager(fragment,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor>() {
          @Override
          public com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor get() {
            return createPermissionsMonitor();
          }
        }));
    com.avast.android.mobilesecurity.app.appinsights.AppInsightsFragment_MembersInjector.injectFirebaseAnalytics(fragment, firebaseAnalyticsProvider.get());
    com.avast.android.mobilesecurity.app.appinsights.AppInsightsFragment_MembersInjector.injectAppInsightsNotificationFactory(fragment, appInsightsNotificationProvider.get());
  }

  /** The permissions tab: the apps list loader over the permission scan results, the router, the initialized engine. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragmentMembersInjector.setBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragmentMembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragmentMembersInjector.setLoaderProvider(fragment,
        new Provider<com.avast.android.mobilesecurity.app.privacy.AppsPrivacyLoader>() {
          @Override
          public com.avast.android.mobilesecurity.app.privacy.AppsPrivacyLoader get() {
            return new com.avast.android.mobilesecurity.app.privacy.AppsPrivacyLoader(getContext(),
                scanDatabaseModule.providePermissionScannerResultDao(scanDatabaseProvider.get()));
          }
        });
    com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragmentMembersInjector.setAntiVirusEngine(fragment, initializedEngineProvider.get());
  }

  /** The app insights welcome dialog: the tracker and the settings. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.appinsights.AppInsightsWelcomeFragment fragment) {
    com.avast.android.mobilesecurity.app.appinsights.AppInsightsWelcomeFragment_MembersInjector.injectTracker(fragment, getTracker());
    com.avast.android.mobilesecurity.app.appinsights.AppInsightsWelcomeFragment_MembersInjector.injectSettings(fragment, getSettings());
  }

  /** The receiver takes all it needs in its constructor and reads the kill switch itself (KillSwitchReceiver): nothing to set. */
  @Override
  public void inject(com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver receiver) {
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.callblock.feedback.CallerCheckIntentService service) {
    injectCallerCheckIntentService(service);
  }

  /** The spam-feedback dialog: the base activity's fields, then Burger, the black list, the bus, the settings, the router and the tracker. */
  @Override
  public void inject(com.avast.android.mobilesecurity.callblock.feedback.CallerCheckDialogActivity activity) {
    injectCallerCheckDialogActivity(activity);
  }

  /** The app detail screen: the base fragment's fields, the report loader, the bus, the usage access watcher, the tracker, its view model. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.privacy.AppDetailFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentMembersInjector.setAppDetailLoaderFactory(fragment,
        new com.avast.android.mobilesecurity.app.privacy.PrivacyReportLoaderFactory(
            new Provider<Context>() {
              @Override
              public Context get() {
                return getContext();
              }
            },
            new Provider<com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao>() {
              @Override
              public com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao get() {
                return addonResultDao();
              }
            },
            new Provider<com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao>() {
              @Override
              public com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao get() {
                return scanDatabaseModule.providePermissionScannerResultDao(scanDatabaseProvider.get());
              }
            }));
    com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentMembersInjector.setBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentMembersInjector.setSystemPermissionListenerManager(fragment,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor>() {
          @Override
          public com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor get() {
            return createPermissionsMonitor();
          }
        }));
    com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentMembersInjector.setTracker(fragment, DoubleCheck.lazy(new Provider<Tracker>() {
      @Override
      public Tracker get() {
        return getTracker();
      }
    }));
    com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentMembersInjector.setViewModelFactory(fragment,
        new android.arch.lifecycle.ViewModelProvider.Factory() {
          @Override
          @SuppressWarnings("unchecked")
          public <T extends android.arch.lifecycle.ViewModel> T create(Class<T> modelClass) {
            return (T) com.avast.android.mobilesecurity.app.privacy.AppDetailFragmentViewModelFactory.create(
                batteryUsageProvider, networkUsageReaderProvider, new Provider<AppSettings>() {
                  @Override
                  public AppSettings get() {
                    return getSettings();
                  }
                }).createViewModel();
          }
        });
  }

  /** The app's network traffic per package: the system's network stats (from Android M; with its callbacks from N). */
  private final Provider<com.obvivik.tablet.billing.NetworkUsageReader> networkUsageReaderProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.NetworkUsageReader>() {
        @Override
        public com.obvivik.tablet.billing.NetworkUsageReader get() {
          if (android.os.Build.VERSION.SDK_INT >= 24) {
            return new com.obvivik.tablet.billing.NougatNetworkUsageReader(getContext());
          }
          return new com.obvivik.tablet.billing.StatsNetworkUsageReader(getContext());
        }
      });

  /** The apps' share of battery use (BatteryUsageModule's choice). */
  private final Provider<com.avast.android.mobilesecurity.battery.BatteryUsageProvider> batteryUsageProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.battery.BatteryUsageProvider>() {
        @Override
        public com.avast.android.mobilesecurity.battery.BatteryUsageProvider get() {
          return new com.avast.android.mobilesecurity.battery.BatteryUsageModule().provideBatteryUsageProvider(getContext(),
              networkUsageReaderProvider.get(), getSettings());
        }
      });

  @Override
  public void inject(com.avast.android.mobilesecurity.app.privacy.AppDetailPerformanceView view) {
    com.avast.android.mobilesecurity.app.privacy.AppDetailPerformanceViewMembersInjector.setTracker(view, getTracker());
  }

  /**
   * Supplies the CallBlockingMigrationReceiver that injectCallBlockingMigrationService passes to
   * the migration service.
   */
  private final Provider<com.avast.android.mobilesecurity.migration.CallBlockingMigrationReceiver> ams4MigrationHelper =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.migration.CallBlockingMigrationReceiver>() {
        @Override
        public com.avast.android.mobilesecurity.migration.CallBlockingMigrationReceiver get() {
          return new com.avast.android.mobilesecurity.migration.CallBlockingMigrationReceiver(getSettings(), getBus());
        }
      });

    /**
     * Every member is resolved at injection time, so all of these providers are asked as soon as
     * the service is filled.
     */
    private com.avast.android.mobilesecurity.migration.CallBlockingMigrationService injectCallBlockingMigrationService(com.avast.android.mobilesecurity.migration.CallBlockingMigrationService callBlockingMigrationService) {
        BaseServiceInjector.injectKillSwitch(callBlockingMigrationService, this.killSwitchProvider.get());
        com.avast.android.mobilesecurity.migration.CallBlockingMigrationServiceMembersInjector.injectBlackListDao(callBlockingMigrationService, this.callBlockDaoProvider.get());
        com.avast.android.mobilesecurity.migration.CallBlockingMigrationServiceMembersInjector.injectCallBlockingController(callBlockingMigrationService, this.callBlockProvider.get());
        com.avast.android.mobilesecurity.migration.CallBlockingMigrationServiceMembersInjector.injectMigrationReceiver(callBlockingMigrationService, this.ams4MigrationHelper.get());
        com.avast.android.mobilesecurity.migration.CallBlockingMigrationServiceMembersInjector.injectNotificationManager(callBlockingMigrationService, this.notificationManagerProvider.get());
        com.avast.android.mobilesecurity.migration.CallBlockingMigrationServiceMembersInjector.injectContactsHelper(callBlockingMigrationService, contactsHelperProvider.get());
        com.avast.android.mobilesecurity.migration.CallBlockingMigrationServiceMembersInjector.injectSettings(callBlockingMigrationService, getSettings());
        return callBlockingMigrationService;
    }

  @Override
  public void inject(com.avast.android.mobilesecurity.migration.CallBlockingMigrationService service) {
    injectCallBlockingMigrationService(service);
  }

  /**
   * The dismissed receiver needs only the notification factory; each injection calls
   * createDataUsageNotificationFactory() again.
   */
  private com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationDismissedBroadcastReceiver injectDataUsageNotificationDismissedBroadcastReceiver(com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationDismissedBroadcastReceiver instance) {
    com.avast.android.mobilesecurity.datausage.notification.DataUsageDismissedInjector.setNotificationFactory(instance, createDataUsageNotificationFactory());
    return instance;
  }

  /**
   * Same as the dismissed receiver, through the opened receiver's own injector helper.
   */
  private com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationOpenedBroadcastReceiver injectDataUsageNotificationOpenedBroadcastReceiver(com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationOpenedBroadcastReceiver instance) {
    com.avast.android.mobilesecurity.datausage.notification.DataUsageOpenedInjector.setNotificationFactory(instance, createDataUsageNotificationFactory());
    return instance;
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationDismissedBroadcastReceiver receiver) {
    injectDataUsageNotificationDismissedBroadcastReceiver(receiver);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationOpenedBroadcastReceiver receiver) {
    injectDataUsageNotificationOpenedBroadcastReceiver(receiver);
  }

  // Cleanup, clipboard cleaner, charging, task killer and power save
  /** The one clipboard cleaner: it watches the clipboard and clears it (and the browser cleaner's history). */
  private final Provider<com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner> clipboardCleanerProvider =
      DoubleCheck.provider(com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner_Factory.create(
          new Provider<Context>() {
            @Override
            public Context get() {
              return getContext();
            }
          },
          new Provider<AppSettings>() {
            @Override
            public AppSettings get() {
              return getSettings();
            }
          },
          new Provider<NotificationCenter>() {
            @Override
            public NotificationCenter get() {
              return getNotificationCenter();
            }
          },
          new Provider<EventBus>() {
            @Override
            public EventBus get() {
              return getBus();
            }
          },
          new Provider<com.obvivik.tablet.billing.BrowserCleaner>() {
            @Override
            public com.obvivik.tablet.billing.BrowserCleaner get() {
              return new com.obvivik.tablet.billing.BrowserCleaner(getContext(), getCleanupManager());
            }
          }));

  /** The kill switch of every service, then the clipboard cleaner and the shared worker pool. */
  @Override
  public void inject(com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService service) {
    injectClipboardCleanerService(service);
  }

  /** The clipboard reminder's alarm: the clipboard cleaner, the settings and the safeguard filter. */
  @Override
  public void inject(com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiver receiver) {
    com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiver_MembersInjector.injectClipboardCleaner(receiver, clipboardCleanerProvider.get());
    com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiver_MembersInjector.injectSettings(receiver, getSettings());
    com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiver_MembersInjector.injectSafeGuardFilter(receiver, new com.avast.android.notification.safeguard.SafeGuardFilter());
  }

  /** The event bus as the feature streams take it (lazily). */
  private final dagger.Lazy<EventBus> lazyBus = DoubleCheck.lazy(new Provider<EventBus>() {
    @Override
    public EventBus get() {
      return getBus();
    }
  });

  /** Observable<CleanupCheckResult> (KeepAliveService, CleanupScheduledJob): the junk check, replayed. */
  private final Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult>> cleanupCheckResultProvider =
      DoubleCheck.provider(new Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult>>() {
        @Override
        public io.reactivex.Observable<com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult> get() {
          return new com.avast.android.mobilesecurity.cleanup.rx.CleanupObservablesModule().provideCleanupCheckResults(
              new com.avast.android.mobilesecurity.cleanup.rx.CleanupObservables(getContext(), lazyBus, getSettings()));
        }
      });

  /** Observable<TaskKillerState> (KeepAliveService): the last kill run's freed memory, replayed. */
  private final Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState>> taskKillerStateProvider =
      DoubleCheck.provider(new Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState>>() {
        @Override
        public io.reactivex.Observable<com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState> get() {
          return new com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerObservablesModule().provideTaskKillerState(
              new com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerObservables(lazyBus,
                  new com.obvivik.tablet.billing.BrowserCleaner(getContext(), getCleanupManager())));
        }
      });

  /** Observable<ClipboardCleanerState> (KeepAliveService): refreshed on each clipboard change, replayed. */
  private final Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerState>> clipboardCleanerStateProvider =
      DoubleCheck.provider(new Provider<io.reactivex.Observable<com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerState>>() {
        @Override
        public io.reactivex.Observable<com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerState> get() {
          return new com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerObservablesModule().provideObservable(
              new com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerObservable(lazyBus));
        }
      });

  /** The Cleanup screen (route 28): the base fragment's fields, the settings, licence, router, the feed and its progress ad. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.cleanup.CleanupFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setAppInfoController(fragment, singleAppInfoControllerProvider.get());
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setAppSettings(fragment, getSettings());
    final Provider<com.avast.android.feed.Feed> feed = new Provider<com.avast.android.feed.Feed>() {
      @Override
      public com.avast.android.feed.Feed get() {
        return singleFeedInitializerProvider.get().getFeed();
      }
    };
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setFeed(fragment, DoubleCheck.lazy(feed));
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setFeedProgressAdHelperFactory(fragment,
        new com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory(appModule2, new Provider<com.avast.android.mobilesecurity.feed.FeedLoaderFactory>() {
          @Override
          public com.avast.android.mobilesecurity.feed.FeedLoaderFactory get() {
            return new com.avast.android.mobilesecurity.feed.FeedLoaderFactory(feed, singleFeedIdResolverProvider);
          }
        }));
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setFeedIdResolver(fragment, DoubleCheck.lazy(singleFeedIdResolverProvider));
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setLicenseCheckHelper(fragment, singleLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setSystemPermissionListenerManager(fragment,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor>() {
          @Override
          public com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor get() {
            return new com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor(getContext());
          }
        }));
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentMembersInjector.setTracker(fragment, DoubleCheck.lazy(trackerProvider));
  }

  /** The clipboard cleaner screen (route 30): the base fragment's fields, the router, Burger and the feed it opens when done. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment_MembersInjector.injectActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment_MembersInjector.injectBurger(fragment, singleBurgerProvider.get());
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment_MembersInjector.injectFeed(fragment,
        DoubleCheck.lazy(new Provider<com.avast.android.feed.Feed>() {
          @Override
          public com.avast.android.feed.Feed get() {
            return singleFeedInitializerProvider.get().getFeed();
          }
        }));
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment_MembersInjector.injectFeedIdResolver(fragment, DoubleCheck.lazy(singleFeedIdResolverProvider));
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment_MembersInjector.injectFeedResultsFlowFactory(fragment,
        DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory>() {
          @Override
          public com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory get() {
            return new com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory();
          }
        }));
  }

  /** Safe clean's daily junk check (CleanupScheduledJob): the notification center, the settings and a junk check of its own. */
  @Override
  public void inject(com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJob job) {
    injectCleanupScheduledJob(job);
  }

  /** The feed's parameters, read afresh on each build (shields, app locking, call filter, cleaners, charging, licence, vault, Wi-Fi). */
  private final Provider<com.avast.android.mobilesecurity.feed.FeedParamsBuilder> feedParamsBuilderProvider =
      new Provider<com.avast.android.mobilesecurity.feed.FeedParamsBuilder>() {
        @Override
        public com.avast.android.mobilesecurity.feed.FeedParamsBuilder get() {
          return new com.avast.android.mobilesecurity.feed.FeedParamsBuilder(getContext(), appInstallShieldProvider.get(),
              fileShieldProvider.get(), webShieldProvider.get(), singleAppLockControllerProvider.get(),
              appLockPickerProvider.get(), callBlockingControllerProvider.get(), clipboardCleanerProvider.get(), getSettings(),
              com.avast.android.charging.Charging.getInstance(),
              new com.obvivik.tablet.billing.BrowserCleaner(getContext(), getCleanupManager()), singleLicenseStatusProvider.get(),
              singleVaultManagerProvider.get(), openWifiDaoProvider.get());
        }
      };

  /** The charging library's feed tool: the feed under the charging screen and its one matrix card. */
  private final Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingFeedTool> chargingFeedToolProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingFeedTool>() {
        @Override
        public com.avast.android.mobilesecurity.chargingscreen.ChargingFeedTool get() {
          return new com.avast.android.mobilesecurity.chargingscreen.ChargingFeedTool(DoubleCheck.lazy(singleFeedIdResolverProvider),
              DoubleCheck.lazy(feedParamsBuilderProvider),
              DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.MatrixCardFactory>() {
                @Override
                public com.obvivik.tablet.billing.MatrixCardFactory get() {
                  return new com.obvivik.tablet.billing.MatrixCardFactory();
                }
              }),
              DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.CardDataProvider>() {
                @Override
                public com.obvivik.tablet.billing.CardDataProvider get() {
                  return new com.obvivik.tablet.billing.CardDataProvider(new com.obvivik.tablet.billing.MatrixTileFactory(
                      new Provider<Context>() {
                        @Override
                        public Context get() {
                          return getContext();
                        }
                      }, networkThreatHandlerProvider));
                }
              }),
              getBus());
        }
      });

  /** The one ChargingManager (program A's start: initCharging(), then migrateSettings()). */
  private final Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingManager> chargingManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.chargingscreen.ChargingManager>() {
        @Override
        public com.avast.android.mobilesecurity.chargingscreen.ChargingManager get() {
          return new com.avast.android.mobilesecurity.chargingscreen.ChargingManager(getContext(), getNotificationCenter(),
              DoubleCheck.lazy(singleChargingScreenControllerProvider), DoubleCheck.lazy(chargingFeedToolProvider),
              DoubleCheck.lazy(trackerProvider), DoubleCheck.lazy(firebaseAnalyticsProvider), DoubleCheck.lazy(singleBurgerProvider));
        }
      });

  @Override
  public com.avast.android.mobilesecurity.chargingscreen.ChargingManager getChargingManager() {
    return chargingManagerProvider.get();
  }

  /** The running apps the task killer may stop (launcher apps seen in the usage stats, minus the excluded and ignored ones). */
  private final Provider<com.obvivik.tablet.billing.ItemCache> singleItemCacheProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.ItemCache>() {
        @Override
        public com.obvivik.tablet.billing.ItemCache get() {
          com.avast.android.mobilesecurity.taskkiller.TaskKillerModule module = new com.avast.android.mobilesecurity.taskkiller.TaskKillerModule();
          return new com.obvivik.tablet.billing.ItemCache(new com.obvivik.tablet.billing.CandidateAppProvider(getContext(),
              com.avast.android.mobilesecurity.taskkiller.TaskKillerModule_ProvideTaskFilterFactory.create(module).get(),
              com.avast.android.mobilesecurity.taskkiller.TaskKillerModule_ProvideTaskSourceFactory.create(module).get(),
              getSettings()));
        }
      });

  /** The task killer service: the kill switch, the popup preloader, the running apps, the bus, the settings and the worker pool. */
  @Override
  public void inject(com.avast.android.mobilesecurity.taskkiller.TaskKillerService service) {
    injectTaskKillerService(service);
  }

  /** The power-save activation screen (route 66): the base fragment's fields, the controller, the write-settings helper and watcher, the feed, the router, the licence. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.powersave.PowerSaveActivationProgressFragment fragment) {
    injectPowerSaveActivationProgressFragment(fragment);
  }

  // Program A's start and core objects
  // What program A's start (ApplicationInitializer) is handed: one provider per object it takes that no other block has.

  private final Provider<com.obvivik.tablet.billing.CommonInitializer> commonInitializerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.CommonInitializer>() {
        @Override
        public com.obvivik.tablet.billing.CommonInitializer get() {
          return new com.obvivik.tablet.billing.CommonInitializer();
        }
      });

  private final Provider<com.obvivik.tablet.billing.PartnerInitializer> partnerInitializerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.PartnerInitializer>() {
        @Override
        public com.obvivik.tablet.billing.PartnerInitializer get() {
          return new com.obvivik.tablet.billing.PartnerInitializer(getContext());
        }
      });

  /** CommonMigrationModule's binding (with SettingsMigrationModule's MigrationSettings): the settings migrator of older versions. */
  private final Provider<com.obvivik.tablet.billing.Task> settingsMigratorProvider =
      new Provider<com.obvivik.tablet.billing.Task>() {
        @Override
        public com.obvivik.tablet.billing.Task get() {
          return new com.obvivik.tablet.billing.SettingsMigratorImpl(getContext(), new com.obvivik.tablet.billing.TosScreenMigration(getContext()));
        }
      };

  private final Provider<com.obvivik.tablet.billing.CrashlyticsManager> crashlyticsManagerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.CrashlyticsManager>() {
        @Override
        public com.obvivik.tablet.billing.CrashlyticsManager get() {
          return new com.obvivik.tablet.billing.CrashlyticsManager(getContext(), singleConsentStateProvider.get());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.powersave.PowerSaveController> singlePowerSaveControllerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.powersave.PowerSaveController>() {
        @Override
        public com.avast.android.mobilesecurity.powersave.PowerSaveController get() {
          return new com.avast.android.mobilesecurity.powersave.PowerSaveController(getContext(), getBus());
        }
      });

  /** PrevCarModule's binding: PrevCarApi is PrevCarController. */
  private final Provider<com.avast.android.mobilesecurity.prevcar.PrevCarApi> prevCarProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.prevcar.PrevCarApi>() {
        @Override
        public com.avast.android.mobilesecurity.prevcar.PrevCarApi get() {
          return new com.avast.android.mobilesecurity.prevcar.PrevCarModule().providePrevCarApi(
              new com.avast.android.mobilesecurity.prevcar.PrevCarController(getContext()));
        }
      });

  /** SettingsModule's binding: the developer settings. */
  private final Provider<com.avast.android.mobilesecurity.settings.LicenseSettings> devSettingsProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.settings.LicenseSettings>() {
        @Override
        public com.avast.android.mobilesecurity.settings.LicenseSettings get() {
          return new com.avast.android.mobilesecurity.settings.DevSettings(getContext());
        }
      });

  /** BusModule's bindings: the bus log file and whether the developer settings turn logging on. */
  private final Provider<com.avast.android.mobilesecurity.bus.BusLogWriter> busLogWriterProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.bus.BusLogWriter>() {
        @Override
        public com.avast.android.mobilesecurity.bus.BusLogWriter get() {
          return new com.avast.android.mobilesecurity.bus.BusLogWriter(busModule.provideBusLogFile(getContext()),
              busModule.provideBusLoggingEnabled(devSettingsProvider.get()));
        }
      });

  private final Provider<com.avast.android.mobilesecurity.receiver.ConnectivityChangeReceiver> connectivityChangeReceiverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.receiver.ConnectivityChangeReceiver>() {
        @Override
        public com.avast.android.mobilesecurity.receiver.ConnectivityChangeReceiver get() {
          return new com.avast.android.mobilesecurity.receiver.ConnectivityChangeReceiver(
              (android.net.ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE),
              (android.net.wifi.WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE), getBus());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.receiver.LocationProvidersReceiver> locationProvidersReceiverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.receiver.LocationProvidersReceiver>() {
        @Override
        public com.avast.android.mobilesecurity.receiver.LocationProvidersReceiver get() {
          return createLocationProvidersReceiver();
        }
      });

  private final Provider<com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver> screenOnOffReceiverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver>() {
        @Override
        public com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver get() {
          return createScreenOnOffReceiver();
        }
      });

  private final Provider<ScreenUnlockedReceiver> screenUnlockedReceiverProvider =
      DoubleCheck.provider(new Provider<ScreenUnlockedReceiver>() {
        @Override
        public ScreenUnlockedReceiver get() {
          return new ScreenUnlockedReceiver(getContext(), getBus());
        }
      });

  /** Ffl2Module's binding: the app's Ffl2 manager hands out the library's one client. */
  private final Provider<com.obvivik.tablet.billing.Ffl2Manager> ffl2Provider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.Ffl2Manager>() {
        @Override
        public com.obvivik.tablet.billing.Ffl2Manager get() {
          return new com.avast.android.mobilesecurity.ffl2.Ffl2Module().provideFfl2Service(
              new com.avast.android.mobilesecurity.ffl2.Ffl2Manager(getContext(), getSettings(), getBus()));
        }
      });

  private final Provider<com.obvivik.tablet.billing.RealtimeProtectionController> realtimeProtectionControllerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.RealtimeProtectionController>() {
        @Override
        public com.obvivik.tablet.billing.RealtimeProtectionController get() {
          return new com.obvivik.tablet.billing.RealtimeProtectionController(DoubleCheck.lazy(fileShieldProvider),
              DoubleCheck.lazy(appInstallShieldProvider), DoubleCheck.lazy(webShieldProvider));
        }
      });

  private final Provider<com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications> antiTheftNotificationsProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications>() {
        @Override
        public com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications get() {
          return new com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications(getContext(), getNotificationCenter());
        }
      });

  /** The phone-reputation SDK's starter: its blacklist and config come from the call blocking controller. */
  private final Provider<com.obvivik.tablet.billing.PhoneRepInitializer> phoneRepInitializerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.PhoneRepInitializer>() {
        @Override
        public com.obvivik.tablet.billing.PhoneRepInitializer get() {
          return new com.obvivik.tablet.billing.PhoneRepInitializer(getContext(),
              DoubleCheck.lazy(com.obvivik.tablet.billing.CallFilterBlacklistFactory.create(blackListDaoProvider,
                  callBlockingControllerProvider, settingsManagerProvider, singleConsentStateProvider)),
              DoubleCheck.lazy(singleBurgerProvider),
              DoubleCheck.lazy(new Provider<EventBus>() {
                @Override
                public EventBus get() {
                  return getBus();
                }
              }),
              DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.CallFilterConfigProvider>() {
                @Override
                public com.obvivik.tablet.billing.CallFilterConfigProvider get() {
                  return new com.obvivik.tablet.billing.CallFilterConfigProvider(DoubleCheck.lazy(callBlockingControllerProvider),
                      singleConsentStateProvider.get());
                }
              }));
        }
      });

  private final Provider<com.avast.android.mobilesecurity.antitheft.AntiTheftSettingsToggle> antiTheftSettingsToggleProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.antitheft.AntiTheftSettingsToggle>() {
        @Override
        public com.avast.android.mobilesecurity.antitheft.AntiTheftSettingsToggle get() {
          return new com.avast.android.mobilesecurity.antitheft.AntiTheftSettingsToggle(new com.obvivik.tablet.billing.AntiTheftSettings(getSettings()));
        }
      });

  private final Provider<com.avast.android.mobilesecurity.notification.NotificationChannelCreator> notificationChannelCreatorProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.notification.NotificationChannelCreator>() {
        @Override
        public com.avast.android.mobilesecurity.notification.NotificationChannelCreator get() {
          return new com.avast.android.mobilesecurity.notification.NotificationChannelCreator(getContext(), getNotificationCenter(), getBus());
        }
      });

  /** The "okhttp_client_with_vaar" client: the app's client with the VAAR interceptor the consent library requires. */
  private final Provider<okhttp3.OkHttpClient> vaarOkHttpClientProvider =
      DoubleCheck.provider(new Provider<okhttp3.OkHttpClient>() {
        @Override
        public okhttp3.OkHttpClient get() {
          return new okhttp3.OkHttpClient() {
            private final java.util.List<okhttp3.Interceptor> interceptors =
                java.util.Collections.<okhttp3.Interceptor>singletonList(new com.obvivik.tablet.billing.RequiredInterceptor());

            @Override
            public java.util.List<okhttp3.Interceptor> interceptors() {
              return interceptors;
            }
          };
        }
      });

  private final Provider<com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController> startLastKnownLocationControllerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController>() {
        @Override
        public com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController get() {
          return new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController(getContext(), singleLicenseStatusProvider.get(),
              getSettings(), new com.obvivik.tablet.billing.DeviceStateEvents(getContext()), getNotificationCenter(),
              new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher(),
              new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationBuilder(getContext(),
                  new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationDataFactory(getContext())));
        }
      });

  /** AntiTheftDaggerModule's binding: the feature rules over the licence and the kill switch. */
  private final Provider<com.avast.android.mobilesecurity.antitheft.AntiTheftFeatureRules> antiTheftFeatureRulesProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.antitheft.AntiTheftFeatureRules>() {
        @Override
        public com.avast.android.mobilesecurity.antitheft.AntiTheftFeatureRules get() {
          return new com.avast.android.mobilesecurity.antitheft.AntiTheftDaggerModule().provideAntiTheftFeatures(getSettings(),
              DoubleCheck.lazy(singleLicenseStatusProvider), DoubleCheck.lazy(killSwitchProvider));
        }
      });

  /** The account connector that migrates the old account's data. */
  @Override
  public void inject(com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob job) {
    injectAccountDataMigrationJob(job);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.receiver.NotificationScreenOffReceiver receiver) {
    injectNotificationScreenOffReceiver(receiver);
  }

  /** The kill switch, the results popup preloader, the history cleaner and the feature services' shared executor. */
  @Override
  public void inject(com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService service) {
    injectBrowserHistoryCleanerService(service);
  }

  private final Provider<com.avast.android.mobilesecurity.widget.WidgetHelper> widgetHelperProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.widget.WidgetHelper>() {
        @Override
        public com.avast.android.mobilesecurity.widget.WidgetHelper get() {
          return new com.avast.android.mobilesecurity.widget.WidgetHelper();
        }
      });

  /** The service that keeps the running features alive: their state streams, the widget and the notifications. */
  @Override
  public void inject(com.avast.android.mobilesecurity.service.KeepAliveService service) {
    injectKeepAliveService(service);
  }

  /** The receiver of package installs and removals the start registers (AppInstallMonitorReceiverFactory's parts). */
  private final Provider<com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver> appInstallMonitorReceiverProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver>() {
        @Override
        public com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver get() {
          return new com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver(getContext(), DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.EventBus>() {
            @Override
            public com.obvivik.tablet.billing.EventBus get() {
              return getBus();
            }
          }), DoubleCheck.lazy(firewallDao), getEulaHelper());
        }
      });



  @Override
  public com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver getAppInstallMonitorReceiver() {
    return appInstallMonitorReceiverProvider.get();
  }

  /** Program A's start: everything both phases use, from the graph's providers (Lazy where the start asks for Lazy). */
  @Override
  public void inject(ApplicationInitializer initializer) {
    initializer.setCommonInitializer(commonInitializerProvider.get());
    initializer.setKillswitchOperator(DoubleCheck.lazy(killSwitchProvider));
    initializer.setFeedInitializer(DoubleCheck.lazy(singleFeedInitializerProvider));
    initializer.setLicenseCheckHelper(DoubleCheck.lazy(singleLicenseStatusProvider));
    initializer.setGdprConsentHelper(DoubleCheck.lazy(singleConsentUpdaterProvider));
    initializer.setGdprLibraryHelper(DoubleCheck.lazy(singleProductLicenseManagerProvider));
    initializer.setSettings(getSettings());
    initializer.setAppSettings(getSettings());
    initializer.trialLengthDays = amsCampaignsModule.provideTrialLicenceDaysLength(getContext());
    initializer.setPartnerInitializer(partnerInitializerProvider.get());
    initializer.setPinResetAccountNotificationFactory(DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory>() {
      @Override
      public com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory get() {
        return new com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory(getContext(), getNotificationCenter(), getSettings());
      }
    }));
    initializer.setAvgSettingsMigrationOperator(DoubleCheck.lazy(settingsMigratorProvider));
    initializer.setActivityLogHelper(DoubleCheck.lazy(new Provider<ActivityLogHelper>() {
      @Override
      public ActivityLogHelper get() {
        return createActivityLogger();
      }
    }));
    initializer.setAms4Settings(new com.avast.android.mobilesecurity.settings.Ams4Settings(getContext()));
    initializer.setAbilityProvider(DoubleCheck.lazy(antiTheftFeatureRulesProvider));
    initializer.setStethoInitializer(new com.avast.android.mobilesecurity.stetho.StethoModule().provideInitializer(new com.avast.android.mobilesecurity.stetho.ReleaseStethoInitializer()));
    initializer.setVaultInitializer(singleVaultManagerProvider.get());
    initializer.setCrashReportingInitializer(crashlyticsManagerProvider.get());
    initializer.setPowerSaveController(DoubleCheck.lazy(singlePowerSaveControllerProvider));
    initializer.setVpnInitializer(DoubleCheck.lazy(secureLineInitializerProvider));
    initializer.setPrevCarController(prevCarProvider.get());
    initializer.setBus(getBus());
    initializer.setBusLogger(busLogWriterProvider.get());
    initializer.setAppInstallMonitorReceiver(DoubleCheck.lazy(appInstallMonitorReceiverProvider));
    initializer.setConnectivityChangeReceiver(connectivityChangeReceiverProvider.get());
    initializer.setLocationStateChangedReceiver(locationProvidersReceiverProvider.get());
    initializer.setScreenOnOffReceiver(screenOnOffReceiverProvider.get());
    initializer.setScreenUnlockedReceiver(screenUnlockedReceiverProvider.get());
    initializer.setBillingPurchaseCancelledReceiver(getPurchaseCancelReceiver());
    initializer.setBurgerInitializer(DoubleCheck.lazy(burgerManagerProvider));
    initializer.setBurgerTracker(DoubleCheck.lazy(singleBurgerEventSinkProvider));
    initializer.setAntiVirusEngineInitializer(scanEngineInitializerProvider.get());
    initializer.setMobileSecurityStatusChangeManager(new com.avast.android.mobilesecurity.stats.MobileSecurityStatusChangeManager());
    initializer.setPopupController(DoubleCheck.lazy(popupControllerProvider));
    initializer.setAmsCampaigns(getCampaignEventListener());
    initializer.setTracker(getTracker());
    initializer.setFfl2(ffl2Provider.get());
    initializer.setAdcInitializer(DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.adc.AdcInitializer>() {
      @Override
      public com.avast.android.mobilesecurity.adc.AdcInitializer get() {
        return new com.avast.android.mobilesecurity.adc.AdcInitializer(getContext(), getSettings(), singleLicenseStatusProvider.get());
      }
    }));
    initializer.setConsentStateProvider(singleConsentStateProvider.get());
    initializer.setShepherd2Initializer(DoubleCheck.lazy(singleShepherd2ManagerProvider));
    initializer.setRealtimeProtectionController(realtimeProtectionControllerProvider.get());
    initializer.setAppLifecycle(new AppLifecycle());
    initializer.setWifiSpeedCheckNotificationController(singleWifiSpeedCheckNotifierProvider.get());
    initializer.setCallerCheckReceiver(callerCheckReceiverProvider.get());
    initializer.setWebShieldController(DoubleCheck.lazy(webShieldProvider));
    initializer.setAppLocking(DoubleCheck.lazy(singleAppLockControllerProvider));
    initializer.setScannerResultResolvedSubscriber(scanResultCleanerProvider.get());
    initializer.setEulaHelper(DoubleCheck.lazy(new Provider<EulaHelper>() {
      @Override
      public EulaHelper get() {
        return getEulaHelper();
      }
    }));
    initializer.setCampaignsEventReporter(new com.obvivik.tablet.billing.AntiTheftProtectionCampaignEventReporter(getCampaignEventListener()));
    initializer.setViewServerActivityCallbacks(new com.avast.android.mobilesecurity.util.ViewServerCallbacks(getContext()));
    initializer.setAntiTheftPinProvider(getSettings().getSettingsStore());
    initializer.setAntiTheftNotificationFactory(DoubleCheck.lazy(antiTheftNotificationsProvider));
    initializer.setCampaignsInitializer(DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.campaign.CampaignInitializer>() {
      @Override
      public com.avast.android.mobilesecurity.campaign.CampaignInitializer get() {
        return getCampaignInitializer();
      }
    }));
    initializer.setJobManager(DoubleCheck.lazy(new Provider<com.evernote.android.job.JobManager>() {
      @Override
      public com.evernote.android.job.JobManager get() {
        return com.evernote.android.job.JobManager.instance();
      }
    }));
    initializer.setDevSettings(devSettingsProvider.get());
    initializer.setPhoneRepInitializer(phoneRepInitializerProvider.get());
    initializer.setClipboardCleaner(clipboardCleanerProvider.get());
    initializer.setCallBlockingController(callBlockingControllerProvider.get());
    initializer.setAppInfoInitializer(appInfoInitializerProvider.get());
    initializer.setAddonAppInstallSubscriber(getAppInstalledSubscriber());
    initializer.setChargingScreenInitializer(chargingManagerProvider.get());
    initializer.setCharging(DoubleCheck.lazy(new Provider<com.avast.android.charging.Charging>() {
      @Override
      public com.avast.android.charging.Charging get() {
        return com.avast.android.charging.Charging.getInstance();
      }
    }));
    initializer.setLastKnownLocationController(DoubleCheck.lazy(startLastKnownLocationControllerProvider));
    initializer.setAppInsightsWelcomeNotificationFactory(DoubleCheck.lazy(appInsightsNotificationProvider));
    initializer.setWifiConnectionChangeReceiver(newWifiReceiverProvider.get());
    initializer.setFileShieldEventNotificationManager(fileShieldHandlerProvider.get());
    initializer.setAppInstallShieldEventNotificationManager(appInstallShieldHandlerProvider.get());
    initializer.setCustomHeaderCreator(new com.avast.android.mobilesecurity.app.account.ApiRequestHeaders(getContext(), getSettings(), DoubleCheck.lazy(singleLicenseStatusProvider)));
    initializer.setBillingInitializer(DoubleCheck.lazy(singleBillingScreenApiProvider));
    initializer.setAntiTheftActivationReporter(antiTheftSettingsToggleProvider.get());
    initializer.setNotificationManager(DoubleCheck.lazy(notificationManagerProvider));
    initializer.setNotificationChannelsHelper(DoubleCheck.lazy(notificationChannelCreatorProvider));
    initializer.setAvastPushInitializer(pushInitializerProvider.get());
    initializer.setAdConsentNotificationController(DoubleCheck.lazy(adConsentNotificationControllerProvider));
  }

  /** The new Wi-Fi prompt (router target 71): speed test, VPN or security check for the joined network. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity activity) {
    injectNewWifiDialogActivity(activity);
  }

  /** The AVG settings migration (SettingsMigratorImpl starts it after the EULA): its migrations from createSettingsMigrations(). */
  @Override
  public void inject(AvgSettingsMigrationService service) {
    injectSettingsMigrationService(service);
  }



  /** The scan results screen (ScannerResultsActivity), its ignore lists and ignored issues, the shield dialogs, the report service (MobileSecurityComponent.13/.14's injectors). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment fragment) {
    injectScannerResultsFragment(fragment);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragment fragment) {
    injectBaseIgnoreListFragment(fragment);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragment fragment) {
    injectScannerIgnoreListFragment(fragment);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment fragment) {
    injectNetworkSecurityIgnoreListFragment(fragment);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragment fragment) {
    injectIgnoredIssuesFragment(fragment);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity activity) {
    injectVirusScannerShieldDialogActivity(activity);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity activity) {
    injectWebShieldDialogActivity(activity);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity activity) {
    injectWebShieldTypoDialogActivity(activity);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.ReportService service) {
    injectReportService(service);
  }

  /** The engine subcomponent: a new one per call (EngineComponentImpl keeps the one it gets). */
  @Override
  public com.avast.android.mobilesecurity.scanner.engine.di.VanillaEngineSubcomponent vanillaEngineSubcomponent() {
      // Returns a fresh subcomponent on every call. No reference is kept here, so the caller
      // owns the returned object.
      return new VanillaEngineSubcomponentImpl();
  }

  /**
   * The engine subcomponent (the scanner's EngineComponentImpl asks for it): one graph serves the engine's targets, so each
   * member hands its target to the graph's typed injector and the engine is the graph's initialized one.
   */
  private final class VanillaEngineSubcomponentImpl implements com.avast.android.mobilesecurity.scanner.engine.di.VanillaEngineSubcomponent {
    @Override
    public io.reactivex.Single<com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine> getEngineProvider() {
      return getInitializedEngine();
    }

    @Override
    public void injectFeedbackFragment(com.avast.android.mobilesecurity.app.feedback.FeedbackFragment feedbackFragment) {
      inject(feedbackFragment);
    }

    @Override
    public void injectAppDetailFragment(com.avast.android.mobilesecurity.app.privacy.AppDetailFragment appDetailFragment) {
      inject(appDetailFragment);
    }

    @Override
    public void injectAppsPrivacyFragment(com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragment appsPrivacyFragment) {
      inject(appsPrivacyFragment);
    }

    @Override
    public void injectBaseIgnoreListFragment(com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragment baseIgnoreListFragment) {
      inject(baseIgnoreListFragment);
    }

    @Override
    public void injectIgnoredIssuesFragment(com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragment ignoredIssuesFragment) {
      inject(ignoredIssuesFragment);
    }

    @Override
    public void injectNetworkSecurityIgnoreListFragment(com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment networkSecurityIgnoreListFragment) {
      inject(networkSecurityIgnoreListFragment);
    }

    @Override
    public void injectScannerIgnoreListFragment(com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragment scannerIgnoreListFragment) {
      inject(scannerIgnoreListFragment);
    }

    @Override
    public void injectScannerResultsFragment(com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment scannerResultsFragment) {
      inject(scannerResultsFragment);
    }

    @Override
    public void injectSettingsDeveloperFragment(com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragment settingsDeveloperFragment) {
      inject(settingsDeveloperFragment);
    }

    @Override
    public void injectSettingsUpdateFragment(com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragment settingsUpdateFragment) {
      inject(settingsUpdateFragment);
    }

    @Override
    public void injectVirusScannerShieldDialogActivity(com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity virusScannerShieldDialogActivity) {
      inject(virusScannerShieldDialogActivity);
    }

    @Override
    public void injectWebShieldDialogActivity(com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity webShieldDialogActivity) {
      inject(webShieldDialogActivity);
    }

    @Override
    public void injectWebShieldTypoDialogActivity(com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity webShieldTypoDialogActivity) {
      inject(webShieldTypoDialogActivity);
    }

    @Override
    public void injectAddonAppInstallJob(com.avast.android.mobilesecurity.scanner.AddonAppInstallJob addonAppInstallJob) {
      inject(addonAppInstallJob);
    }

    @Override
    public void injectAddonScannerService(com.avast.android.mobilesecurity.scanner.AddonScannerService addonScannerService) {
      inject(addonScannerService);
    }

    @Override
    public void injectDeleteFilesService(com.avast.android.mobilesecurity.scanner.DeleteFilesService deleteFilesService) {
      inject(deleteFilesService);
    }

    @Override
    public void injectReportService(com.avast.android.mobilesecurity.scanner.ReportService reportService) {
      inject(reportService);
    }

    @Override
    public void injectSmartScannerService(com.avast.android.mobilesecurity.scanner.SmartScannerService smartScannerService) {
      inject(smartScannerService);
    }

    @Override
    public void injectUntrustedSourceInstallScannerService(com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerService untrustedSourceInstallScannerService) {
      inject(untrustedSourceInstallScannerService);
    }

    @Override
    public void injectVpsOutdatedCheckJob(com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob vpsOutdatedCheckJob) {
      inject(vpsOutdatedCheckJob);
    }

    @Override
    public void injectAppExecShieldService(com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldService appExecShieldService) {
      inject(appExecShieldService);
    }

    @Override
    public void injectAppInstallShieldService(com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldService appInstallShieldService) {
      inject(appInstallShieldService);
    }

    @Override
    public void injectFileShieldService(com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldService fileShieldService) {
      inject(fileShieldService);
    }

    @Override
    public void injectOneTimeVirusDatabaseUpdateService(com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateService oneTimeVirusDatabaseUpdateService) {
      inject(oneTimeVirusDatabaseUpdateService);
    }

    @Override
    public void injectVirusDatabaseUpdateService(com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateService virusDatabaseUpdateService) {
      inject(virusDatabaseUpdateService);
    }

    @Override
    public void injectMobileSecurityStatusJob(com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob mobileSecurityStatusJob) {
      inject(mobileSecurityStatusJob);
    }

    @Override
    public com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber getShieldInjector() {
      return getShieldStateChangedSubscriber();
    }

    @Override
    public com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver getScannerInjector() {
      return getVulnerabilityContentObserver();
    }
  }

  /** The anti-theft sign-in screen (getInjector().inject(this)): the base activity's fields. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /** The cloud upload dialog and the purchase-cancel receiver take their parts elsewhere (the SDK's settings; the constructor). */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.dialog.CloudUploadSettingsDialog arg0) {

  }

  @Override
  public void inject(com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver arg0) {

  }

  // Billing: licence state, purchase screens, campaigns and the account screens
  /** Program A's billing layer (BillingModule): the billing library started once, and its screen API. */
  private final com.avast.android.mobilesecurity.billing.BillingModule billingModule =
      new com.avast.android.mobilesecurity.billing.BillingModule();

  private final Provider<com.avast.android.mobilesecurity.billing.BillingInitializer> billingInitializerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.billing.BillingInitializer>() {
        @Override
        public com.avast.android.mobilesecurity.billing.BillingInitializer get() {
          // The Burger config controller hears the licence (BurgerShepherdConfig is a LicenseInfoListener).
          return billingModule.provideBillingInitializer(getContext(), singleBurgerEventSinkProvider.get(), getSettings(),
              trackerProvider.get(), DoubleCheck.lazy(firebaseAnalyticsProvider),
              (com.obvivik.tablet.billing.LicenseInfoListener) burgerSettingsProvider.get(),
              billingModule.provideOverflowMenuActionController());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.billing.BillingScreenApi> singleBillingScreenApiProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.billing.BillingScreenApi>() {
        @Override
        public com.avast.android.mobilesecurity.billing.BillingScreenApi get() {
          return billingModule.provideBillingCore(billingInitializerProvider.get());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.billing.BillingScreenApi getBillingScreenApi() {
    return singleBillingScreenApiProvider.get();
  }

  /**
   * The licence state over the billing screen API (LicenseCheckHelperModule: settings mock licence
   * in dev builds, the trial-aware helper in paid builds, LicenseHelper otherwise), initialized once.
   */
  private final com.avast.android.mobilesecurity.subscription.LicenseCheckHelperModule licenseCheckHelperModule =
      new com.avast.android.mobilesecurity.subscription.LicenseCheckHelperModule();

  private final Provider<com.avast.android.mobilesecurity.subscription.LicenseStatus> singleLicenseStatusProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.subscription.LicenseStatus>() {
        @Override
        public com.avast.android.mobilesecurity.subscription.LicenseStatus get() {
          final dagger.Lazy<AppSettings> licenseStore = DoubleCheck.lazy(settingsManagerProvider);
          return licenseCheckHelperModule.provideLicenseChecker(
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.subscription.LicenseHelper>() {
                @Override
                public com.avast.android.mobilesecurity.subscription.LicenseHelper get() {
                  return new com.avast.android.mobilesecurity.subscription.LicenseHelper(singleBillingScreenApiProvider.get(), getBus(), licenseStore);
                }
              }),
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.subscription.SettingsLicenseHelper>() {
                @Override
                public com.avast.android.mobilesecurity.subscription.SettingsLicenseHelper get() {
                  return new com.avast.android.mobilesecurity.subscription.SettingsLicenseHelper(
                      new com.avast.android.mobilesecurity.settings.DevSettings(getContext()), singleBillingScreenApiProvider.get(), getBus(), licenseStore);
                }
              }),
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.subscription.TrialLicenseHelper>() {
                @Override
                public com.avast.android.mobilesecurity.subscription.TrialLicenseHelper get() {
                  return new com.avast.android.mobilesecurity.subscription.TrialLicenseHelper(singleBillingScreenApiProvider.get(), getBus(), licenseStore);
                }
              }));
        }
      });

  private final Provider<com.avast.android.billing.ui.ExitOverlayScreenTheme> exitOverlayThemeProvider =
      DoubleCheck.provider(new Provider<com.avast.android.billing.ui.ExitOverlayScreenTheme>() {
        @Override
        public com.avast.android.billing.ui.ExitOverlayScreenTheme get() {
          return billingModule.provideExitOverlayScreenTheme(getContext());
        }
      });

  private final Provider<com.avast.android.billing.api.model.menu.IMenuExtensionConfig> singleMenuExtensionConfigProvider =
      DoubleCheck.provider(new Provider<com.avast.android.billing.api.model.menu.IMenuExtensionConfig>() {
        @Override
        public com.avast.android.billing.api.model.menu.IMenuExtensionConfig get() {
          return billingModule.provideMenuExtensionConfig();
        }
      });

  /** The app's licence state (LicenseCheckHelperModule over the billing screen API), one instance. */
  @Override
  public com.avast.android.mobilesecurity.subscription.LicenseStatus getLicenseStatus() {
    return singleLicenseStatusProvider.get();
  }

  private final Provider<com.avast.android.billing.ui.PurchaseScreenTheme> singlePurchaseScreenThemeProvider =
      DoubleCheck.provider(new Provider<com.avast.android.billing.ui.PurchaseScreenTheme>() {
        @Override
        public com.avast.android.billing.ui.PurchaseScreenTheme get() {
          return billingModule.providePurchaseScreenTheme(getContext(),
              new com.avast.android.mobilesecurity.vpn.VpnFeatureFlag(getContext()).isEnabled());
        }
      });

  /** The purchase screen's entry (the PURCHASE actions): it hands the screen config to the billing layer. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.subscription.PurchaseActivity activity) {
    injectPurchaseActivity(activity);
  }

  /** The purchase-cancel receiver the start registers (it opens the exit overlay for free users). */
  @Override
  public com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver getPurchaseCancelReceiver() {
    return new com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver(getContext(), DoubleCheck.lazy(settingsManagerProvider),
        DoubleCheck.lazy(singleBillingScreenApiProvider), DoubleCheck.lazy(exitOverlayThemeProvider),
        DoubleCheck.lazy(singleMenuExtensionConfigProvider), DoubleCheck.lazy(singleLicenseStatusProvider),
        DoubleCheck.lazy(new Provider<com.obvivik.tablet.billing.BillingUiProvider>() {
          @Override
          public com.obvivik.tablet.billing.BillingUiProvider get() {
            return new com.obvivik.tablet.billing.BillingUiProvider.DefaultBillingUiProvider(
                new com.avast.android.mobilesecurity.vpn.VpnFeatureFlag(getContext()).isEnabled(), DoubleCheck.lazy(singleLicenseStatusProvider));
          }
        }), DoubleCheck.lazy(popupControllerProvider));
  }

  /** AmsCampaignsModule: the trial campaign manager is the app's campaign event listener. */
  private final com.avast.android.mobilesecurity.campaign.AmsCampaignsModule amsCampaignsModule =
      new com.avast.android.mobilesecurity.campaign.AmsCampaignsModule();

  private final Provider<com.avast.android.mobilesecurity.campaign.TrialCampaignManager> trialCampaignManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.campaign.TrialCampaignManager>() {
        @Override
        public com.avast.android.mobilesecurity.campaign.TrialCampaignManager get() {
          return new com.avast.android.mobilesecurity.campaign.TrialCampaignManager(
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.feed.FeedManager>() {
                @Override
                public com.avast.android.mobilesecurity.feed.FeedManager get() {
                  return new com.avast.android.mobilesecurity.feed.FeedManager();
                }
              }), DoubleCheck.lazy(singleLicenseStatusProvider), getBus(), getSettings(),
              amsCampaignsModule.provideTrialLicenceDaysLength(getContext()));
        }
      });

  @Override
  public com.avast.android.mobilesecurity.campaign.CampaignEventListener getCampaignEventListener() {
    return amsCampaignsModule.provideCampaignListener(trialCampaignManagerProvider.get());
  }

  /** The campaigns library's start (config from the app, campaign definitions from Shepherd). */
  private final Provider<com.avast.android.mobilesecurity.campaign.CampaignInitializer> campaignInitializerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.campaign.CampaignInitializer>() {
        @Override
        public com.avast.android.mobilesecurity.campaign.CampaignInitializer get() {
          final com.avast.android.mobilesecurity.shepherd2.Shepherd2Module shepherd2Module =
              new com.avast.android.mobilesecurity.shepherd2.Shepherd2Module();
          return new com.avast.android.mobilesecurity.campaign.CampaignInitializer(getContext(), singleBurgerEventSinkProvider.get(),
              new com.avast.android.mobilesecurity.campaign.PartnerId(getContext()),
              new com.avast.android.mobilesecurity.campaign.NoOpCampaignTracker(),
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.shepherd2.CampaignConfigBundler>() {
                @Override
                public com.avast.android.mobilesecurity.shepherd2.CampaignConfigBundler get() {
                  return shepherd2Module.provideCampaignConfig(singleShepherd2ManagerProvider.get(),
                      shepherd2Module.readDefaultCampaigns(getContext()));
                }
              }),
              DoubleCheck.lazy(new Provider<NotificationCenter>() {
                @Override
                public NotificationCenter get() {
                  return getNotificationCenter();
                }
              }),
              okHttpClientProvider.get(), getSettings(), getCampaignEventListener(), trackerProvider.get());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.campaign.CampaignInitializer getCampaignInitializer() {
    return campaignInitializerProvider.get();
  }

  /** The campaign overlay screen: the base activity's fields, then its own popup manager. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivity activity) {
    inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
    com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivity_MembersInjector.injectPopupController(activity,
        DoubleCheck.lazy(popupControllerProvider));
  }

  /** The account screen: the base activity's fields, the bus, the billing and licence state, anti-theft's notifications. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.account.AccountActivity activity) {
    injectAccountActivity(activity);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.account.AccountDisconnectedFragment fragment) {
    injectAccountDisconnectedFragment(fragment);
  }

  @Override
  public void inject(com.avast.android.mobilesecurity.app.account.AccountEmailLoginFragment fragment) {
    injectAccountEmailLoginFragment(fragment);
  }

  /** The app's foreground state for the feature services' result popups; one per graph. */
  private final Provider<ForegroundTracker> singleForegroundTrackerProvider = DoubleCheck.provider(new Provider<ForegroundTracker>() {
    @Override
    public ForegroundTracker get() {
      return new ForegroundTracker();
    }
  });

  /** Safe clean's scan: the kill switch, the popup preloader, the feed it loads, the bus and the settings. */
  @Override
  public void inject(com.avast.android.mobilesecurity.cleanup.CleanupScanService service) {
    BaseServiceInjector.injectKillSwitch(service, killSwitchProvider.get());
    com.avast.android.mobilesecurity.service.feature.FeatureServiceInjector.injectPopupPreloader(service, DoubleCheck.lazy(popupPreloaderProvider));
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceMembersInjector.setAppLifecycle(service, singleForegroundTrackerProvider.get());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceMembersInjector.setBus(service, getBus());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceMembersInjector.setFeed(service, singleFeedInitializerProvider.get().getFeed());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceMembersInjector.setFeedIdResolver(service, singleFeedIdResolverProvider.get());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceMembersInjector.setFeedResultsFlowFactory(service, new com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceMembersInjector.setSettings(service, getSettings());
  }

  /** The upgrade cards' direct purchase (UPGRADE_CARD_DIRECT_1M_1 / 12M_1): the purchase screen, then Settings > Subscription. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.subscription.DirectPurchaseActivity activity) {
    injectDirectPurchaseActivity(activity);
  }

  // App locking, PIN and photo vault
  /** The one vault manager (VaultManagerFactory: the context and the licence state, taken lazily). */
  private final Provider<com.obvivik.tablet.billing.VaultManager> singleVaultManagerProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.VaultManager>() {
        @Override
        public com.obvivik.tablet.billing.VaultManager get() {
          return com.obvivik.tablet.billing.VaultManagerFactory.create(appModule2, singleLicenseStatusProvider).createVaultManager();
        }
      });

  @Override
  public com.obvivik.tablet.billing.VaultManager getVaultManager() {
    return singleVaultManagerProvider.get();
  }

  /** PIN recovery through a Google account (the lock checker, the settings, the no-recovery-account notification). */
  private com.obvivik.tablet.billing.AccountRecoveryHelper accountRecoveryHelper() {
    return new com.obvivik.tablet.billing.AccountRecoveryHelper(
        com.avast.android.mobilesecurity.lock.LockCheckerFactory.create(settingsManagerProvider).get(), getSettings(),
        new com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory(getContext(), getNotificationCenter(), getSettings()));
  }

  /** The new PIN / pattern screen: the base activity's fields, then its own. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.SetLockActivity activity) {
    inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
    com.avast.android.mobilesecurity.app.locking.SetLockActivityMembersInjector.setSettings(activity, getSettings());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityMembersInjector.setPinResetAccountHandler(activity, accountRecoveryHelper());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityMembersInjector.setVaultInitializer(activity, singleVaultManagerProvider.get());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityMembersInjector.setBus(activity, getBus());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityMembersInjector.setTracker(activity, getTracker());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityMembersInjector.setFingerprintProvider(activity, fingerprintAvailabilityCheckerProvider.get());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityMembersInjector.setActivityRouter(activity, singleActivityRouterProvider.get());
  }

  /** The black screen under the lock view: the bus, the fingerprint checker, the settings. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivity activity) {
    com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivityMembersInjector.setBus(activity, getBus());
    com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivityMembersInjector.setFingerprintProvider(activity, fingerprintAvailabilityCheckerProvider.get());
    com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivityMembersInjector.setSettings(activity, getSettings());
  }

  /** The app-locking database and its locked-app DAO (AppLockingModule), one each. */
  private final Provider<com.obvivik.tablet.billing.AppLockingDatabaseHelper> appLockingDatabaseHelperProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.AppLockingDatabaseHelper>() {
        @Override
        public com.obvivik.tablet.billing.AppLockingDatabaseHelper get() {
          return new com.obvivik.tablet.billing.AppLockingDatabaseHelper(getContext());
        }
      });

  private final Provider<com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao> singleAppLockingDaoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao>() {
        @Override
        public com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao get() {
          return new com.avast.android.mobilesecurity.applocking.AppLockingModule().provideLockedAppDao(appLockingDatabaseHelperProvider.get());
        }
      });

  /** The app execution shield's switch (one per process). */
  private final Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager> appExecShieldManagerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager>() {
        @Override
        public com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager get() {
          return new com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager(getContext(), getSettings());
        }
      });

  /** The lock screen's ads: the licence, the feed, the feed ids. */
  private final Provider<com.obvivik.tablet.billing.AdFeedLoader> adFeedLoaderProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.AdFeedLoader>() {
        @Override
        public com.obvivik.tablet.billing.AdFeedLoader get() {
          return com.obvivik.tablet.billing.AdFeedLoaderFactory.create(singleLicenseStatusProvider,
              new Provider<com.avast.android.feed.Feed>() {
                @Override
                public com.avast.android.feed.Feed get() {
                  return singleFeedInitializerProvider.get().getFeed();
                }
              }, singleFeedIdResolverProvider).get();
        }
      });

  private final Provider<com.obvivik.tablet.billing.AccountRecoveryHelper> accountRecoveryHelperProvider =
      new Provider<com.obvivik.tablet.billing.AccountRecoveryHelper>() {
        @Override
        public com.obvivik.tablet.billing.AccountRecoveryHelper get() {
          return accountRecoveryHelper();
        }
      };

  /** The one app locking controller (AppLockingFactory's arguments from the graph). */
  private final Provider<com.avast.android.mobilesecurity.applocking.AppLockController> singleAppLockControllerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.applocking.AppLockController>() {
        @Override
        public com.avast.android.mobilesecurity.applocking.AppLockController get() {
          return new com.avast.android.mobilesecurity.applocking.AppLockController(getContext(),
              DoubleCheck.lazy(new Provider<com.avast.android.charging.Charging>() {
                @Override
                public com.avast.android.charging.Charging get() {
                  return com.avast.android.charging.Charging.getInstance();
                }
              }),
              DoubleCheck.lazy(singleAppLockingDaoProvider), getSettings(), appExecShieldManagerProvider.get(), getBus(),
              createScreenOnOffReceiver(), getNotificationCenter(), createActivityLogger(),
              (android.app.KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE), adFeedLoaderProvider.get(),
              singleLicenseStatusProvider.get(), DoubleCheck.lazy(accountRecoveryHelperProvider),
              new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher(), getTracker());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.applocking.AppLockController getAppLockController() {
    return singleAppLockControllerProvider.get();
  }

  /** The lock screen view: router, licence, bus, activity log, fingerprint, reset handler, ads, analytics, settings, tracker. */
  @Override
  public void inject(com.avast.android.mobilesecurity.view.LockView view) {
    com.avast.android.mobilesecurity.view.LockViewInjector.injectActivityRouter(view, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectLicenseCheckHelper(view, singleLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectBus(view, getBus());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectActivityLogHelper(view, createActivityLogger());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectDao(view, DoubleCheck.lazy(singleAppLockingDaoProvider));
    com.avast.android.mobilesecurity.view.LockViewInjector.injectFingerprintProvider(view, fingerprintAvailabilityCheckerProvider.get());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectPinResetHandler(view,
        new com.obvivik.tablet.billing.DefaultLockResetHandler(getSettings(), singleActivityRouterProvider.get()));
    com.avast.android.mobilesecurity.view.LockViewInjector.injectAppLockingAdProvider(view, adFeedLoaderProvider.get());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectFirebaseAnalytics(view, DoubleCheck.lazy(firebaseAnalyticsProvider));
    com.avast.android.mobilesecurity.view.LockViewInjector.injectSettings(view, getSettings());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectTracker(view, getTracker());
  }

  /** The app locking screen: the base fragment's fields, then its own. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.AppLockingFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectAppLocking(fragment, singleAppLockControllerProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectDao(fragment, singleAppLockingDaoProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectLicenseCheckHelper(fragment, singleLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectPinResetAccountHandler(fragment, accountRecoveryHelper());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectTracker(fragment, getTracker());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectNotificationManager(fragment, getNotificationCenter());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectKillswitchOperator(fragment, killSwitchProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectIabHandler(fragment, new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher());
    com.avast.android.mobilesecurity.app.locking.AppLockingFragment_MembersInjector.injectAppLockingActivationHelper(fragment,
        new com.obvivik.tablet.billing.AppLockingUpgradeHandler(getContext(), singleAppLockControllerProvider.get(), singleActivityRouterProvider.get(),
            new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher()));
  }

  /** The missing-permission dialog's host: the base activity's fields, then the controller, the router, the settings. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogEmptyActivity activity) {
    inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
    com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogEmptyActivity_MembersInjector.setAppLockController(activity, singleAppLockControllerProvider.get());
    com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogEmptyActivity_MembersInjector.setActivityRouter(activity, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogEmptyActivity_MembersInjector.setSettings(activity, getSettings());
  }

  /** The companion app's switch: the kill switch (BaseService), then the controller. */
  @Override
  public void inject(com.avast.android.mobilesecurity.applocking.TemporaryDisableApplockingService service) {
    injectTemporaryDisableApplockingService(service);
  }

  private final Provider<com.avast.android.mobilesecurity.applocking.AppLockPicker> appLockPickerProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.applocking.AppLockPicker>() {
        @Override
        public com.avast.android.mobilesecurity.applocking.AppLockPicker get() {
          return new com.avast.android.mobilesecurity.applocking.AppLockingModule().provideAppLocking(getContext(),
              singleAppLockControllerProvider.get(), singleAppLockingDaoProvider.get());
        }
      });

  @Override
  public com.avast.android.mobilesecurity.applocking.AppLockPicker getAppLockPicker() {
    return appLockPickerProvider.get();
  }

  @Override
  public com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao getAppLockingDao() {
    return singleAppLockingDaoProvider.get();
  }

  /** The change-lock screen (the current PIN first): the base activity's fields, then the router. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.ChangeLockActivity activity) {
    inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
    com.avast.android.mobilesecurity.app.locking.ChangeLockActivityMembersInjector.setActivityRouter(activity, singleActivityRouterProvider.get());
  }

  /** The fingerprint offer after a new PIN (route 56): the base fragment's fields, then the router. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.FingerprintSetupFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.locking.FingerprintSetupFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
  }

  /** App locking's permission step (route 82): the base fragment's fields, the router, the app info controller, the permission watch. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragmentMembersInjector.setAppInfoController(fragment, singleAppInfoControllerProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragmentMembersInjector.setPermissionManager(fragment,
        new com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor(getContext()));
  }

  /** The vault's lock steps of one screen (its setup flag lives as long as the screen). */
  private com.obvivik.tablet.billing.VaultLockHelper vaultLockHelper() {
    return new com.obvivik.tablet.billing.VaultLockHelper(getSettings(), singleVaultManagerProvider.get());
  }

  /** The vault's image picker: the base fragment's fields, then the vault's lock steps. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment_MembersInjector.injectVaultLockHandler(fragment, vaultLockHelper());
  }

  /** The vault's import / export / delete service. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.vault.core.VaultService service) {
    injectVaultService(service);
  }

  /** App locking's setup steps (route 67): the base fragment's fields, the router, the settings, the fingerprint checker, the tracker. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragmentMembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragmentMembersInjector.setFingerprintProvider(fragment, fingerprintAvailabilityCheckerProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragmentMembersInjector.setTracker(fragment, new dagger.Lazy<com.obvivik.tablet.billing.Tracker>() {
      @Override
      public com.obvivik.tablet.billing.Tracker get() {
        return getTracker();
      }
    });
  }

  // Feed: card variables, the results feed screen; the lock settings and reset screens
  /** FeedModule: the feed's card variables, its Vaar client. */
  private final com.avast.android.mobilesecurity.feed.FeedModule feedModule = new com.avast.android.mobilesecurity.feed.FeedModule();

  /**
   * The card variables FeedInitializer hands to the feed library: FeedModule's set of the variables
   * made from the program's state (running apps, the connected Wi-Fi's speed checks and security scans,
   * an app to lock, the trial's days left). FeedModule's pass-through providers Asx..Aud have no
   * implementation in the build and stay out of the set.
   */
  final Provider<com.avast.android.feed.cards.variables.CardVariablesProvider> feedCardVariablesProvider =
      DoubleCheck.provider(new Provider<com.avast.android.feed.cards.variables.CardVariablesProvider>() {
        @Override
        public com.avast.android.feed.cards.variables.CardVariablesProvider get() {
          java.util.Set<com.avast.android.feed.cards.variables.AbstractVariableProvider<?>> variables = new java.util.LinkedHashSet<>();
          com.obvivik.tablet.billing.TaskKillerVariableSource taskKiller = new com.obvivik.tablet.billing.TaskKillerVariableSource(singleItemCacheProvider);
          variables.add(feedModule.provideTaskKillerDescriptionVariable(taskKiller));
          variables.add(feedModule.provideTaskKillerDescriptionBVariable(taskKiller));
          com.obvivik.tablet.billing.WifiSpeedVariableSource wifiSpeed = new com.obvivik.tablet.billing.WifiSpeedVariableSource(getContext());
          dagger.Lazy<com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao> wifiSpeedCheckInfoDao =
              DoubleCheck.lazy(new Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao>() {
                @Override
                public com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao get() {
                  return wifiSpeedCheckInfoDao();
                }
              });
          variables.add(feedModule.provideWifiSpeedNeverCheckedVariable(wifiSpeed, wifiSpeedCheckInfoDao));
          variables.add(feedModule.provideWifiSpeedNotCheckedRecentlyVariable(wifiSpeed, wifiSpeedCheckInfoDao));
          com.obvivik.tablet.billing.WifiSecurityVariableSource wifiSecurity = new com.obvivik.tablet.billing.WifiSecurityVariableSource(getContext());
          dagger.Lazy<NetworkEventDao> networkEventDao = DoubleCheck.lazy(networkDaoProvider);
          variables.add(feedModule.provideWifiSecurityNeverScannedVariable(wifiSecurity, networkEventDao));
          variables.add(feedModule.provideWifiSecurityNotScannedRecentlyVariable(wifiSecurity, networkEventDao));
          com.obvivik.tablet.billing.AppLockingVariableFactory appLocking = new com.obvivik.tablet.billing.AppLockingVariableFactory(appLockPickerProvider);
          variables.add(feedModule.provideAppLockSensitiveAppVariable(appLocking));
          variables.add(feedModule.provideAppLockAnotherAppVariable(appLocking));
          com.obvivik.tablet.billing.TrialCountdownVariableSource trial = new com.obvivik.tablet.billing.TrialCountdownVariableSource(deferredLicenseStatusProvider);
          variables.add(feedModule.provideTrialCountdown01Variable(trial));
          variables.add(feedModule.provideTrialCountdown02Variable(trial));
          variables.add(feedModule.provideTrialCountdown03Variable(trial));
          variables.add(feedModule.provideTrialCountdown04Variable(trial));
          variables.add(feedModule.provideTrialCountdown05Variable(trial));
          variables.add(feedModule.provideTrialCountdown06Variable(trial));
          return feedModule.provideCardVariablesProvider(new com.avast.android.mobilesecurity.feed.FeedCardVariablesProvider(variables));
        }
      });

  /** The feed's Vaar client (FeedInitializer's "VAAR_FEED_CLIENT"): the app's OkHttp client under the Vaar protocol. */
  final Provider<retrofit.client.Client> feedVaarClientProvider =
      DoubleCheck.provider(new Provider<retrofit.client.Client>() {
        @Override
        public retrofit.client.Client get() {
          return feedModule.provideVaarFeedClient(okHttpClientProvider.get());
        }
      });

  @Override
  public com.avast.android.feed.cards.variables.CardVariablesProvider getFeedCardVariables() {
    return feedCardVariablesProvider.get();
  }

  /** The VPN promo's scan state: one per graph (its listeners are registered on it). */
  private final Provider<com.obvivik.tablet.billing.SecureLineConnector> singleSecureLineConnectorProvider =
      DoubleCheck.provider(new Provider<com.obvivik.tablet.billing.SecureLineConnector>() {
        @Override
        public com.obvivik.tablet.billing.SecureLineConnector get() {
          return new com.obvivik.tablet.billing.SecureLineConnector(getContext());
        }
      });

  /** The results feed screen (route 23): the feed and its id, the header's sources and the custom cards. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.feed.FeedFragment fragment) {
    injectFeedFragment(fragment);
    // its loads carry the app's feed parameters (the features' states) besides the results flow
    com.avast.android.mobilesecurity.app.feed.FeedFragment_MembersInjector.injectFeedResultsFlowFactory(fragment,
        DoubleCheck.lazy(feedLoadParametersFactoryProvider));
  }

  /** The results feed's load parameters: the app's feed parameters (FeedParamsBuilder) and the results flow. */
  private final Provider<com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory> feedLoadParametersFactoryProvider =
      new Provider<com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory>() {
        @Override
        public com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory get() {
          return new com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory(feedParamsBuilderProvider);
        }
      };

  /** The locking settings (route 73): the base fragment's fields, then the router, fingerprint, licence, settings, purchase launcher. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.LockingSettingsFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentMembersInjector.setFingerprintProvider(fragment, fingerprintAvailabilityCheckerProvider.get());
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentMembersInjector.setLicenseCheckHelper(fragment, singleLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentMembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentMembersInjector.setIabHandler(fragment, new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher());
  }

  /** The forgotten-PIN screen: the base activity's fields, then the router, the bus, the settings. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.locking.ResetLockActivity activity) {
    inject((com.avast.android.mobilesecurity.base.BaseActivity) activity);
    com.avast.android.mobilesecurity.app.locking.ResetLockActivityMembersInjector.setActivityRouter(activity, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.ResetLockActivityMembersInjector.setBus(activity, getBus());
    com.avast.android.mobilesecurity.app.locking.ResetLockActivityMembersInjector.setSettings(activity, getSettings());
  }

  /** The app execution shield (AppExecShieldManager starts it when app locking goes on): the engine and the bus. */
  @Override
  public void inject(com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldService service) {
    com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldServiceMembersInjector.injectAntiVirusEngineInitializer(service, getAntiVirusEngineInitializer());
    com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldServiceMembersInjector.injectBus(service, getBus());
  }

  // Anti-theft
  /** AntiTheftDaggerModule's history database and its DAO, one per graph. */
  private final Provider<com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao> historyEntryDaoProvider =
      DoubleCheck.provider(new Provider<com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao>() {
        @Override
        public com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao get() {
          com.avast.android.mobilesecurity.antitheft.AntiTheftDaggerModule module = new com.avast.android.mobilesecurity.antitheft.AntiTheftDaggerModule();
          return module.provideHistoryDao(module.provideHistoryDatabase(getContext()));
        }
      });

  /** The anti-theft command history: the base fragment's fields, the bus and the history DAO. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.CommandHistoryFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.CommandHistoryFragmentMembersInjector.setBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.antitheft.CommandHistoryFragmentMembersInjector.setHistoryEntryDao(fragment, historyEntryDaoProvider.get());
  }

  /** The account connected for the anti-theft (route 54): the base fragment's fields, then the router. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.AuthSuccessFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.AuthSuccessFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
  }

  /** The anti-theft device lock screen: the settings, the tracker and the app lock check (for the PIN reset button). */
  @Override
  public void inject(com.avast.android.mobilesecurity.antitheft.view.DeviceLockScreenView view) {
    com.avast.android.mobilesecurity.antitheft.view.DeviceLockScreenViewMembersInjector.setSettings(view, getSettings());
    com.avast.android.mobilesecurity.antitheft.view.DeviceLockScreenViewMembersInjector.setTracker(view, getTracker());
    com.avast.android.mobilesecurity.antitheft.view.DeviceLockScreenViewMembersInjector.setLockReset(view, new com.avast.android.mobilesecurity.lock.LockChecker(getSettings()));
  }

  /** The anti-theft's account sign-in: the base fragment's fields, the router, the settings, the tracker and the burger sink. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.LoginFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.LoginFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.LoginFragmentMembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.antitheft.LoginFragmentMembersInjector.setTracker(fragment, getTracker());
    com.avast.android.mobilesecurity.app.antitheft.LoginFragmentMembersInjector.setBurgerTracker(fragment, singleBurgerEventSinkProvider.get());
  }

  /** The anti-theft's e-mail sign-in form: the base fragment's fields, the router and the burger sink. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.EmailLoginFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.EmailLoginFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.EmailLoginFragmentMembersInjector.setBurgerTracker(fragment, singleBurgerEventSinkProvider.get());
  }

  /** The anti-theft's choice of sign-in: the base fragment's fields and the router. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.LoginTypeFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.LoginTypeFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
  }

  /** The theftie check: the base fragment's fields, the router, the licence state and the purchase screen launcher. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.TheftieCheckFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.TheftieCheckFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.TheftieCheckFragmentMembersInjector.setLicenseCheckHelper(fragment, deferredLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.TheftieCheckFragmentMembersInjector.setIabHandler(fragment, new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher());
  }

  /** The web control screen, connected: the base fragment's fields, the router, the notifications. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.WebActivationConnectedFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.WebActivationConnectedFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.WebActivationConnectedFragmentMembersInjector.setNotificationManager(fragment, getNotificationCenter());
    com.avast.android.mobilesecurity.app.antitheft.WebActivationConnectedFragmentMembersInjector.setNotificationFactory(fragment, antiTheftNotificationsProvider.get());
  }

  /** The web control screen, not connected: the base fragment's fields, the router and the settings. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.WebActivationDisconnectedFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.WebActivationDisconnectedFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.WebActivationDisconnectedFragmentMembersInjector.setSettings(fragment, getSettings());
  }

  /** The anti-theft activation steps: the base fragment's fields, the router, the account link state and the settings. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.ActivationFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.ActivationFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.ActivationFragmentMembersInjector.setAntiTheftAccountHelper(fragment,
        new com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus(getContext()));
    com.avast.android.mobilesecurity.app.antitheft.ActivationFragmentMembersInjector.setSettings(fragment, getSettings());
  }

  /** The anti-theft screen (route 40): the base fragment's fields, the router, the account state, the notifications, the licence state, the settings, the tracker and the purchase screen launcher. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragmentMembersInjector.setAntiTheftAccountHelper(fragment,
        new com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus(getContext()));
    com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragmentMembersInjector.setNotificationFactory(fragment, antiTheftNotificationsProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragmentMembersInjector.setLicenseCheckHelper(fragment, deferredLicenseStatusProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragmentMembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragmentMembersInjector.setTracker(fragment, getTracker());
    com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragmentMembersInjector.setNotificationManager(fragment, getNotificationCenter());
    com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragmentMembersInjector.setIabHandler(fragment, new com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher());
  }

  /** The anti-theft permissions step (route 42): the base fragment's fields, the router, the bus, the settings and the permissions monitor. */
  @Override
  public void inject(com.avast.android.mobilesecurity.app.antitheft.RequestPermissionsFragment fragment) {
    inject((com.avast.android.mobilesecurity.base.BaseFragment) fragment);
    com.avast.android.mobilesecurity.app.antitheft.RequestPermissionsFragmentMembersInjector.setActivityRouter(fragment, singleActivityRouterProvider.get());
    com.avast.android.mobilesecurity.app.antitheft.RequestPermissionsFragmentMembersInjector.setBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.antitheft.RequestPermissionsFragmentMembersInjector.setSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.antitheft.RequestPermissionsFragmentMembersInjector.setPermissionListener(fragment, antiTheftPermissions.get());
  }

  /** The anti-theft permissions check: the settings (requirements), the notifications and the notification center. */
  @Override
  public void inject(com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerJob job) {
    com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerJobInjector.setSettings(job, getSettings());
    com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerJobInjector.setNotificationFactory(job, antiTheftNotificationsProvider.get());
    com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerJobInjector.setNotificationManager(job, getNotificationCenter());
  }

  /** The last known location notification's action: the graph's last known location controller. */
  @Override
  public void inject(com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationActivateBroadcastReceiver receiver) {
    com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationActivateBroadcastReceiverMembersInjector
        .setLastKnownLocationController(receiver, settingsLastKnownLocationControllerProvider.get());
  }

  // Widget buttons
    /**
     * The five widget receivers each have their own overload and helper, so one widget's
     * dependencies can change without touching the others.
     */
    @Override
    public void inject(com.obvivik.widget.WidgetCleanupReceiver receiver) {
        injectWidgetCleanupReceiver(receiver);
    }

    @Override
    public void inject(com.obvivik.widget.WidgetNetworkScanReceiver receiver) {
        injectWidgetNetworkScanReceiver(receiver);
    }

    @Override
    public void inject(com.obvivik.widget.WidgetPopupAdPreloadReceiver receiver) {
        injectWidgetPopupAdPreloadReceiver(receiver);
    }

    @Override
    public void inject(com.obvivik.widget.WidgetSmartScanReceiver receiver) {
        injectWidgetSmartScanReceiver(receiver);
    }

    @Override
    public void inject(com.obvivik.widget.WidgetTaskKillerReceiver receiver) {
        injectWidgetTaskKillerReceiver(receiver);
    }

    /**
     * Widget receivers get Feed and FeedIdResolver twice: eagerly through the WidgetBase slots and
     * again as Lazy through their own injector. Both routes read the same feed and feedProvider
     * fields.
     */
    private com.obvivik.widget.WidgetCleanupReceiver injectWidgetCleanupReceiver(com.obvivik.widget.WidgetCleanupReceiver instance) {
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeed(instance, feed.get());
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeedIdResolver(instance, feedProvider.get());
        com.obvivik.widget.WidgetCleanupReceiverMembersInjector.injectFeed(instance, DoubleCheck.lazy(feed));
        com.obvivik.widget.WidgetCleanupReceiverMembersInjector.injectFeedIdResolver(instance, DoubleCheck.lazy(feedProvider));
        com.obvivik.widget.WidgetCleanupReceiverMembersInjector.injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        return instance;
    }

    /**
     * Same wiring as the cleanup receiver, plus a network helper (NetworkHelpers on the graph's context) made
     * during injection.
     */
    private com.obvivik.widget.WidgetNetworkScanReceiver injectWidgetNetworkScanReceiver(com.obvivik.widget.WidgetNetworkScanReceiver instance) {
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeed(instance, feed.get());
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeedIdResolver(instance, feedProvider.get());
        com.obvivik.widget.WidgetNetworkScanReceiverMembersInjector.injectFeed(instance, DoubleCheck.lazy(feed));
        com.obvivik.widget.WidgetNetworkScanReceiverMembersInjector.injectFeedIdResolver(instance, DoubleCheck.lazy(feedProvider));
        com.obvivik.widget.WidgetNetworkScanReceiverMembersInjector.injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        com.obvivik.widget.WidgetNetworkScanReceiverMembersInjector.injectNetworkHelper(instance, new com.avast.android.networksecurity.NetworkHelpers(getContext()));
        return instance;
    }

    /**
     * Only the two WidgetBase slots are filled, both eagerly; this receiver gets no Lazy feed
     * wiring.
     */
    private com.obvivik.widget.WidgetPopupAdPreloadReceiver injectWidgetPopupAdPreloadReceiver(com.obvivik.widget.WidgetPopupAdPreloadReceiver instance) {
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeed(instance, feed.get());
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeedIdResolver(instance, feedProvider.get());
        return instance;
    }

    /**
     * Wiring identical to the cleanup receiver: eager base feed slots, then Lazy feed, resolver
     * and the graph's results flow factory.
     */
    private com.obvivik.widget.WidgetSmartScanReceiver injectWidgetSmartScanReceiver(com.obvivik.widget.WidgetSmartScanReceiver instance) {
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeed(instance, feed.get());
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeedIdResolver(instance, feedProvider.get());
        com.obvivik.widget.WidgetSmartScanReceiverMembersInjector.injectFeed(instance, DoubleCheck.lazy(feed));
        com.obvivik.widget.WidgetSmartScanReceiverMembersInjector.injectFeedIdResolver(instance, DoubleCheck.lazy(feedProvider));
        com.obvivik.widget.WidgetSmartScanReceiverMembersInjector.injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        return instance;
    }

    /**
     * Same eager-plus-lazy feed pattern as the other widget receivers, with no extra dependencies.
     */
    private com.obvivik.widget.WidgetTaskKillerReceiver injectWidgetTaskKillerReceiver(com.obvivik.widget.WidgetTaskKillerReceiver instance) {
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeed(instance, feed.get());
        com.obvivik.widget.WidgetBaseMembersInjector.injectFeedIdResolver(instance, feedProvider.get());
        com.obvivik.widget.WidgetTaskKillerReceiverMembersInjector.injectFeed(instance, DoubleCheck.lazy(feed));
        com.obvivik.widget.WidgetTaskKillerReceiverMembersInjector.injectFeedIdResolver(instance, DoubleCheck.lazy(feedProvider));
        com.obvivik.widget.WidgetTaskKillerReceiverMembersInjector.injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
        return instance;
    }
}
