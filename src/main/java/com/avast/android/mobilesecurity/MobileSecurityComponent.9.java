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
import com.avast.android.mobilesecurity.migration.CallBlockingMigrationReceiver;
import com.avast.android.mobilesecurity.migration.CallBlockingMigrationService;
import com.avast.android.mobilesecurity.migration.CallBlockingMigrationServiceMembersInjector;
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
    /**
     * Tracker source used by most activities, fragments and services below, sometimes resolved at
     * once with get() and sometimes wrapped with DoubleCheck.lazy.
     */
    private Provider<Tracker> trackerProvider;
    private Provider<NotificationCenter> notificationManagerProvider;
    private Provider<SensitiveContentNotifier> sensitiveContentNotifierProvider;
    private ActivityLogManager activityLogHelper;
    private Provider<WebShieldController> shieldProvider;
    private Provider<AppLockController> appLockingProvider;
    private Provider<BrowserHistoryCleaner> browserCleanerProvider;
    private Provider<IgnoredResultDao> scanResultDaoProvider;
    private Provider<VirusScannerResultDao> scanDefinitionDaoProvider;
    private Provider<VulnerabilityScannerResultDao> scanIssueDao;
    private Provider<UrlEntryDao> urlHistoryDaoProvider2;
    private Provider<WebShieldServiceHelper> shieldConfigProvider2;
    private ApplicationProvider applicationProvider;
    private Provider<BillingScreenApi> billingScreenApiProvider;
    /**
     * LicenseStatus source handed to the purchase, promo, help and sensitive-content screens under
     * the name license check helper. Some injectors take the instance and others a Lazy, and the
     * injector's parameter type decides which form a target gets.
     */
    private Provider<LicenseStatus> subscriptionProvider;
    private Provider<DashboardPopupManager> dashboardPopupManagerProvider;
    private Provider<BurgerEventSink> burgerEventSinkProvider;
    private Provider<KillSwitch> killSwitchProvider;
    private Provider<ActivityStateHolder> activityStateHolderProvider;
    /**
     * ToggleableState source that injectTaskKillerService passes on as the microfeatures state
     * holder.
     */
    private Provider<ToggleableState> adProvider;
    private Provider<ItemCache> itemCacheProvider;
    /**
     * This field and the other Observable providers are read only by injectKeepAliveService, which
     * takes one Observable from each at injection time.
     */
    private Provider<Observable<TaskKillerState>> taskKillerRxProvider;
    private Provider<Observable<CleanupCheckResult>> cleanupRxProvider;
    private Provider<Observable<NetworkSecurityResults>> networkSecurityRxProvider;
    private Provider<Observable<ScannerState>> scanRxProvider;
    private Provider<Observable<ScannerResultsSummary>> scanEventRxProvider;
    /**
     * ActivityRouter source, resolved at once for the help and about fragments and lazily for the
     * campaign router.
     */
    private Provider<ActivityRouter> routingProvider;
    private Provider<PowerSaveController> powerSaveProvider;
    private Provider<VpnHelper> vpnProvider2;
    private Provider<CallBlockingController> callBlockProvider;
    private Provider<ClipboardCleaner> clipboardCleanerProvider;
    private Provider<VaultManager> vaultManagerProvider;
    private Provider<IMenuExtensionConfig> menuExtensionConfigProvider;
    private Provider<BillingUiProvider> billingUiProvider;
    private Provider<BlackListDao> callBlockDaoProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<BlockHistoryDao> blockedCallsDaoProvider;
    private FeedAdapterProvider feedAdapter;
    /**
     * One ThreadPoolExecutor source shared by the browser history, clipboard, task killer, wifi
     * speed check and call blocking services. All but the call blocking service resolve it at
     * injection time.
     */
    private Provider<ThreadPoolExecutor> executor;
    private Provider<PurchaseScreenTheme> purchaseScreenThemeProvider;
    private InterstitialRemoveAdsHelperFactory_Factory removeAdsHelperFactory;
    /**
     * Supplies the CallBlockingMigrationReceiver that injectCallBlockingMigrationService passes to
     * the migration service.
     */
    private Provider<CallBlockingMigrationReceiver> ams4MigrationHelper;
    private CallBlockingModuleCallHelperFactory callBlockHelper;
    private CallBlockingModuleContactsHelperFactory callBlockHandler;
    private Provider<com.evernote.android.job.i> jobManagerProvider;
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
    private WifiSpeedCheckFactory wifiSpeedHelper;
    private Provider<StreamSource> streamSourceProvider;
    /**
     * Passed to DoubleCheck.lazy by the campaign router and task killer injections, so for them
     * settings are produced only when the target first asks. Other targets get settings through
     * getSettings() instead.
     */
    private SettingsStoreFactory settingsManagerProvider;
    private Provider<AntiVirusEngineInitializer> engineInitializerProvider;

    /**
     * Fills a DirectPurchaseActivity and returns the same instance. Every value is resolved during
     * this call, and the activity gets no base activity members such as the kill switch or
     * tracker.
     */
    private DirectPurchaseActivity injectDirectPurchaseActivity(DirectPurchaseActivity directPurchaseActivity) {
        DirectPurchaseActivityInjector.injectBillingScreenApi(directPurchaseActivity, this.billingScreenApiProvider.get());
        // A new PurchaseLauncher is created on every call, so each activity gets its own launcher
        // and none is shared through a field.
        DirectPurchaseActivityInjector.injectPurchaseLauncher(directPurchaseActivity, new PurchaseLauncher());
        DirectPurchaseActivityInjector.injectMenuExtensionConfig(directPurchaseActivity, this.menuExtensionConfigProvider.get());
        DirectPurchaseActivityInjector.injectLicenseCheckHelper(directPurchaseActivity, this.subscriptionProvider.get());
        DirectPurchaseActivityInjector.injectPurchaseScreenTheme(directPurchaseActivity, this.purchaseScreenThemeProvider.get());
        // isVpnEnabled() is evaluated once here and boxed. The activity keeps that snapshot: if it
        // returns false now, a later change is not seen by this instance, because a Boolean cannot
        // change after creation.
        DirectPurchaseActivityInjector.injectVpnEnabled(directPurchaseActivity, Boolean.valueOf(isVpnEnabled()));
        return directPurchaseActivity;
    }

    /**
     * Fills the base activity members first, then the two members specific to this activity, and
     * returns the same instance.
     */
    private InterstitialRemoveAdsActivity injectInterstitialRemoveAdsActivity(InterstitialRemoveAdsActivity interstitialRemoveAdsActivity) {
        BaseActivityMembersInjector.injectDashboardPopupManager(interstitialRemoveAdsActivity, this.dashboardPopupManagerProvider.get());
        BaseActivityMembersInjector.injectBurgerEventSink(interstitialRemoveAdsActivity, this.burgerEventSinkProvider.get());
        BaseActivityMembersInjector.injectActivityHelper(interstitialRemoveAdsActivity, getActivityHelper());
        // The kill switch and activity state holder are wrapped with DoubleCheck.lazy. The
        // provider's get() runs only when the activity first calls get() on the Lazy, and the
        // result is cached in that Lazy, so the cost or failure of creating them moves to first
        // use.
        BaseActivityMembersInjector.injectKillSwitch(interstitialRemoveAdsActivity, DoubleCheck.lazy(this.killSwitchProvider));
        BaseActivityMembersInjector.injectActivityStateHolder(interstitialRemoveAdsActivity, DoubleCheck.lazy(this.activityStateHolderProvider));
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
        PurchaseActivity_MembersInjector.injectBillingScreenApi(purchaseActivity, this.billingScreenApiProvider.get());
        PurchaseActivity_MembersInjector.injectPurchaseLauncher(purchaseActivity, new PurchaseLauncher());
        PurchaseActivity_MembersInjector.injectMenuExtensionConfig(purchaseActivity, this.menuExtensionConfigProvider.get());
        PurchaseActivity_MembersInjector.injectLicenseCheckHelper(purchaseActivity, this.subscriptionProvider.get());
        PurchaseActivity_MembersInjector.injectPurchaseScreenTheme(purchaseActivity, this.purchaseScreenThemeProvider.get());
        PurchaseActivity_MembersInjector.injectTracker(purchaseActivity, this.trackerProvider.get());
        // Same VPN snapshot rule as in injectDirectPurchaseActivity: the boxed value is fixed once
        // injection returns.
        PurchaseActivity_MembersInjector.injectVpnEnabled(purchaseActivity, Boolean.valueOf(isVpnEnabled()));
        PurchaseActivity_MembersInjector.injectBillingUiProvider(purchaseActivity, this.billingUiProvider.get());
        return purchaseActivity;
    }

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
        BaseFragmentMembersInjector.injectFirebaseAnalytics(emotionalPromoFragment, DoubleCheck.lazy(this.applicationProvider));
        EmotionalPromoFragment_MembersInjector.injectPurchaseHelper(emotionalPromoFragment, getPurchaseHelper());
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
        BaseFragmentMembersInjector.injectFirebaseAnalytics(interstitialRemoveAdsFragment, DoubleCheck.lazy(this.applicationProvider));
        InterstitialRemoveAdsFragment_MembersInjector.injectPurchaseHelper(interstitialRemoveAdsFragment, getPurchaseHelper());
        // VariantResolverFactory.create() is called on every injection instead of being kept in a
        // field, and the result is wrapped in a new Lazy for this fragment alone.
        InterstitialRemoveAdsFragment_MembersInjector.injectVariantResolver(interstitialRemoveAdsFragment,
                DoubleCheck.lazy(VariantResolverFactory.create()));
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
        BaseFragmentMembersInjector.injectFirebaseAnalytics(paginatedPromoMainFragment, DoubleCheck.lazy(this.applicationProvider));
        // The InterstitialRemoveAdsHelperFactory_Factory field is passed to DoubleCheck.lazy
        // itself, so the fragment holds a Lazy whose first get() asks that factory once and caches
        // the result.
        PaginatedPromoMainFragment_MembersInjector.injectRemoveAdsHelperFactory(paginatedPromoMainFragment, DoubleCheck.lazy(this.removeAdsHelperFactory));
        PaginatedPromoMainFragment_MembersInjector.injectLicenseCheckHelper(paginatedPromoMainFragment, DoubleCheck.lazy(this.subscriptionProvider));
        return paginatedPromoMainFragment;
    }

    /**
     * Like the emotional promo fragment, except that the license check helper is resolved at
     * injection time rather than wrapped.
     */
    private VpnPromoFragment injectVpnPromoFragment(VpnPromoFragment vpnPromoFragment) {
        BaseFragmentMembersInjector.injectContext(vpnPromoFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(vpnPromoFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(vpnPromoFragment, DoubleCheck.lazy(this.applicationProvider));
        VpnPromoFragment_MembersInjector.injectPurchaseHelper(vpnPromoFragment, getPurchaseHelper());
        VpnPromoFragment_MembersInjector.injectLicenseCheckHelper(vpnPromoFragment, this.subscriptionProvider.get());
        return vpnPromoFragment;
    }

    /**
     * No base activity members. Settings and router are both lazy, so this activity resolves
     * neither unless it uses them, and it gets its own new PurchaseLauncher.
     */
    private CampaignRouterActivity injectCampaignRouterActivity(CampaignRouterActivity campaignRouterActivity) {
        CampaignRouterMembersInjector.injectSettings(campaignRouterActivity, DoubleCheck.lazy(this.settingsManagerProvider));
        CampaignRouterMembersInjector.injectActivityRouter(campaignRouterActivity, DoubleCheck.lazy(this.routingProvider));
        CampaignRouterMembersInjector.injectPurchaseLauncher(campaignRouterActivity, new PurchaseLauncher());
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
        NotificationDisablerInjector.injectWifiSpeedCheck(notificationDisablerBroadcastReceiver, this.networkSecurityManager.get());
        NotificationDisablerInjector.injectTracker(notificationDisablerBroadcastReceiver, this.trackerProvider.get());
        return notificationDisablerBroadcastReceiver;
    }

    /**
     * Gets only settings, again through getSettings().
     */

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
        BaseFragmentMembersInjector.injectFirebaseAnalytics(sensitiveWebContentInterstitialFragment, DoubleCheck.lazy(this.applicationProvider));
        SensitiveWebContentInterstitialFragmentInjector.setTracker(sensitiveWebContentInterstitialFragment, DoubleCheck.lazy(this.trackerProvider));
        SensitiveWebContentInterstitialFragmentInjector.setLicenseCheckHelper(sensitiveWebContentInterstitialFragment, this.subscriptionProvider.get());
        // The VPN helper is lazy, so vpnProvider2 is not asked unless the fragment reaches for it.
        SensitiveWebContentInterstitialFragmentInjector.setVpnHelper(sensitiveWebContentInterstitialFragment, DoubleCheck.lazy(this.vpnProvider2));
        return sensitiveWebContentInterstitialFragment;
    }

    /**
     * Sets only the kill switch. Every service method below that extends BaseService repeats the
     * BaseServiceInjector call itself, so a new service method must do the same or its kill switch
     * stays unset.
     */

    /**
     * Counterpart of injectBaseService for intent services, again with an eagerly resolved kill
     * switch.
     */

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
     * Every member is resolved at injection time, so all of these providers are asked as soon as
     * the service is filled.
     */
    private CallBlockingMigrationService injectCallBlockingMigrationService(CallBlockingMigrationService callBlockingMigrationService) {
        BaseServiceInjector.injectKillSwitch(callBlockingMigrationService, this.killSwitchProvider.get());
        CallBlockingMigrationServiceMembersInjector.injectBlackListDao(callBlockingMigrationService, this.callBlockDaoProvider.get());
        CallBlockingMigrationServiceMembersInjector.injectCallBlockingController(callBlockingMigrationService, this.callBlockProvider.get());
        CallBlockingMigrationServiceMembersInjector.injectMigrationReceiver(callBlockingMigrationService, this.ams4MigrationHelper.get());
        CallBlockingMigrationServiceMembersInjector.injectNotificationManager(callBlockingMigrationService, this.notificationManagerProvider.get());
        // The contacts helper slot gets whatever getCallBlockDao() returns, evaluated on each
        // call.
        CallBlockingMigrationServiceMembersInjector.injectContactsHelper(callBlockingMigrationService, getCallBlockDao());
        return callBlockingMigrationService;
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
        KeepAliveInjector.injectSubscriptions(keepAliveService, getSubscriptions());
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
        FeatureServiceInjector.injectFeedAdapter(browserHistoryCleanerService, DoubleCheck.lazy(this.feedAdapter));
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
        FeatureServiceInjector.injectFeedAdapter(clipboardCleanerService, DoubleCheck.lazy(this.feedAdapter));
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
        FeatureServiceInjector.injectFeedAdapter(taskKillerService, DoubleCheck.lazy(this.feedAdapter));
        TaskKillerService_MembersInjector.injectAppConfig(taskKillerService, this.appConfigProvider.get());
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
        AppLockingServiceInjector.injectAppLockController(temporaryDisableApplockingService, this.appLockingProvider.get());
        return temporaryDisableApplockingService;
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
     * The executor is taken from its provider, while the wifi speed helper is the shared field
     * object passed by reference.
     */
    private WifiSpeedCheckService injectWifiSpeedCheckService(WifiSpeedCheckService wifiSpeedCheckService) {
        BaseServiceInjector.injectKillSwitch(wifiSpeedCheckService, this.killSwitchProvider.get());
        FeatureServiceInjector.injectFeedAdapter(wifiSpeedCheckService, DoubleCheck.lazy(this.feedAdapter));
        WifiSpeedCheckInjector.injectExecutor(wifiSpeedCheckService, this.executor.get());
        WifiSpeedCheckInjector.injectWifiSpeedHelper(wifiSpeedCheckService, this.wifiSpeedHelper);
        return wifiSpeedCheckService;
    }

    /**
     * Fills the base fragment members, then the router, bus and license status at once. The stream
     * source is lazy, so feed fetching objects are created only if the fragment uses them.
     */
    private HelpFragment injectHelpFragment(HelpFragment helpFragment) {
        BaseFragmentMembersInjector.injectContext(helpFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(helpFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(helpFragment, DoubleCheck.lazy(this.applicationProvider));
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
        BaseFragmentMembersInjector.injectFirebaseAnalytics(settingsAboutFragment, DoubleCheck.lazy(this.applicationProvider));
        SettingsAboutFragmentMembersInjector.injectActivityRouter(settingsAboutFragment, this.routingProvider.get());
        // The flag is boxed at injection. The about screen keeps this value until the fragment is
        // injected again.
        SettingsAboutFragmentMembersInjector.injectVpnEnabled(settingsAboutFragment, Boolean.valueOf(isVpnEnabled()));
        return settingsAboutFragment;
    }
}
