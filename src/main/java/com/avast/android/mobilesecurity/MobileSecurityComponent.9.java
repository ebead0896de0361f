/*
 * Fills the dependencies of activities, fragments, broadcast receivers and services that arrive
 * already constructed. Each private inject method takes one target, passes it with values from the
 * component's shared provider fields to static setter helpers, and returns the same object. Every
 * method reads the same fields, so two targets filled from one provider get whatever that provider
 * yields for each call. Values are handed over in one of three ways: resolved now with get(),
 * wrapped by Dagger's DoubleCheck.lazy so the provider is asked only on first use, or created
 * fresh per call, as with PurchaseLauncher.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.ActivityStateHolder;
import com.obvivik.tablet.billing.BillingUiProvider;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ItemCache;
import io.reactivex.Observable;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.StreamSource;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VaultManager;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.mobilesecurity.activitylog.ActivityLogManager;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;
import com.avast.android.mobilesecurity.app.help.HelpFragment;
import com.avast.android.mobilesecurity.app.help.HelpFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.sensitivewebcontent.SensitiveWebContentInterstitialFragment;
import com.avast.android.mobilesecurity.app.sensitivewebcontent.SensitiveWebContentInterstitialFragmentInjector;
import com.avast.android.mobilesecurity.app.settings.SettingsAboutFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsAboutFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.subscription.DirectPurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.DirectPurchaseActivityInjector;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsFragment;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory_Factory;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.app.subscription.emotionalpromo.EmotionalPromoFragment;
import com.avast.android.mobilesecurity.app.subscription.emotionalpromo.EmotionalPromoFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.paginatedpromo.PaginatedPromoMainFragment;
import com.avast.android.mobilesecurity.app.subscription.paginatedpromo.PaginatedPromoMainFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.subscription.vpnpromo.VpnPromoFragment;
import com.avast.android.mobilesecurity.app.subscription.vpnpromo.VpnPromoFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.vault.core.VaultService;
import com.avast.android.mobilesecurity.app.vault.core.VaultServiceMembersInjector;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.AppLockingServiceInjector;
import com.avast.android.mobilesecurity.applocking.TemporaryDisableApplockingService;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.CallBlockingModuleCallHelperFactory;
import com.avast.android.mobilesecurity.callblock.CallBlockingModuleContactsHelperFactory;
import com.avast.android.mobilesecurity.callblock.CallBlockingService;
import com.avast.android.mobilesecurity.callblock.CallBlockingServiceInjector;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.campaign.CampaignRouterActivity;
import com.avast.android.mobilesecurity.campaign.CampaignRouterMembersInjector;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerInjector;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;
import com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerState;
import com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult;
import com.avast.android.mobilesecurity.feed.FeedAdapterProvider;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationDisablerInjector;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedInjector;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.receiver.BootCompletedInjector;
import com.avast.android.mobilesecurity.receiver.BootCompletedReceiver;
import com.avast.android.mobilesecurity.receiver.NotificationScreenOffInjector;
import com.avast.android.mobilesecurity.receiver.NotificationScreenOffReceiver;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceMembersInjector;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.scanner.rx.ScannerState;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.mobilesecurity.service.BootCompletedNotificationInjector;
import com.avast.android.mobilesecurity.service.BootCompletedNotificationService;
import com.avast.android.mobilesecurity.service.KeepAliveInjector;
import com.avast.android.mobilesecurity.service.KeepAliveService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryInjector;
import com.avast.android.mobilesecurity.service.feature.FeatureServiceInjector;
import com.avast.android.mobilesecurity.settings.SettingsStoreFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.subscription.VariantResolverFactory;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService_MembersInjector;
import com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.wakelock.WakeLockManager;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckFactory;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckInjector;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState;
import com.avast.android.notification.NotificationCenter;
import dagger.internal.DoubleCheck;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one field per dependency source. No inject method creates a
 * provider; they only read these fields, so all injections through one component instance draw on
 * the same sources.
 */
public final class MobileSecurityComponent implements AppComponent {
    private ApplicationProvider applicationProvider;
    private Provider<ActivityStateHolder> activityStateHolderProvider;
    private FeedAdapterProvider feedAdapter;
    /**
     * Passed to DoubleCheck.lazy by the campaign router and task killer injections, so for them
     * settings are produced only when the target first asks. Other targets get settings through
     * getSettings() instead.
     */
    private SettingsStoreFactory settingsManagerProvider;

    /**
     * Gets only settings, again through getSettings().
     */

    /**
     * Sets only the kill switch. Every service method below that extends BaseService repeats the
     * BaseServiceInjector call itself, so a new service method must do the same or its kill switch
     * stays unset.
     */

    /**
     * Counterpart of injectBaseService for intent services, again with an eagerly resolved kill
     * switch.
     */


}
