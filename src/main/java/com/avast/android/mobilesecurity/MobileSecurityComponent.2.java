/*
 * Builds and wires the app's object graph as a Dagger component. Its fields hold Providers,
 * factory objects and module instances. The private create methods build a new, unscoped object on
 * every call. Each method takes what it needs in one of three ways: it resolves a value at once
 * through get(), defers it with DoubleCheck.lazy or ProviderOfLazy, or passes the Provider itself
 * so the receiver decides when to resolve it. Those fields are filled by the constructor's four
 * setup steps from a Builder, so every create method depends on that setup having finished.
 * builder() is the public entry point.
 */
package com.avast.android.mobilesecurity;

import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.view.WindowManager;

import com.obvivik.tablet.billing.MobileDataControl;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.BillingUiProvider;
import com.obvivik.tablet.billing.NetworkUsageReader;
import com.obvivik.tablet.billing.SettingsRowsBinderFactory;
import com.obvivik.tablet.billing.DrawerItemClickListener;
import com.obvivik.tablet.billing.VaultManager;
import com.obvivik.tablet.billing.SettingsBridge;
import com.obvivik.tablet.billing.ImagesLoader;
import com.obvivik.tablet.billing.VaultSettingsHelper;
import com.obvivik.tablet.billing.AppInfoConfigConverter;
import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppLockingDatabaseHelper;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.PurchaseFlowHelper;
import com.obvivik.tablet.billing.ReadyChecker;
import com.obvivik.tablet.billing.NetworkThreatHandler;
import com.obvivik.tablet.billing.StreamSource;
import com.obvivik.tablet.billing.ViewActionListener;
import com.obvivik.tablet.billing.DashboardStatusProvider;
import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.DefaultLockResetHandler;
import com.obvivik.tablet.billing.PushInitializer;
import com.obvivik.tablet.billing.PushMessageListener;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.AccountMigration;
import com.obvivik.tablet.billing.AntiTheftMigration;
import com.obvivik.tablet.billing.AppLockMigration;
import com.obvivik.tablet.billing.CallBlockMigration;
import com.obvivik.tablet.billing.PrivacyNotificationMigration;
import com.obvivik.tablet.billing.PinRecoveryMigration;
import com.obvivik.tablet.billing.PowerSaveMigration;
import com.obvivik.tablet.billing.ScanSettingsMigration;
import com.obvivik.tablet.billing.PinCloudMigration;
import com.obvivik.tablet.billing.SettingsBackend;
import com.obvivik.tablet.billing.SettingsBackendFactory;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.SettingsStore;
import com.obvivik.tablet.billing.ConfigBundleConverter;
import com.obvivik.tablet.billing.ConfigBundleStore;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.TrackingConfig;
import com.obvivik.tablet.billing.TrackingSettings;
import com.obvivik.tablet.billing.CollectionUtils;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.ExitOverlayScreenTheme;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.DrawerModule;
import com.avast.android.mobilesecurity.bus.BusModule;
import com.avast.android.mobilesecurity.callblock.CallBlockingModule;
import com.avast.android.mobilesecurity.eula.EulaModule;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper_Factory;
import com.avast.android.mobilesecurity.powersave.BatterySaverModule;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.settings.SettingsModule;
import com.avast.android.mobilesecurity.stetho.StethoModule;
import com.avast.android.mobilesecurity.vpn.VpnModule;
import com.avast.android.mobilesecurity.widget.WidgetHelperModule;
import dagger.internal.DoubleCheck;
import dagger.internal.ProviderOfLazy;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * Dagger component that creates and wires the app's objects.
 */
public final class MobileSecurityComponent implements AppComponent {
  /**
   * Every Provider field yields its value on each get(). A field read before the constructor's
   * setup steps assign it is still null, so calling get() on it would throw NullPointerException.
   */
  private Provider<OkHttpClient> settingsStore2Provider;
  private Provider<com.avast.android.notification.internal.push.PushNotificationHandler> pushNotificationHandlerProvider;
  private Provider<ConfigBundleConverter> configBundleConverterProvider;
  private Provider<com.avast.android.mobilesecurity.abtest.AbTestManager> abTestManagerProvider;
  private Provider<Set<com.avast.android.mobilesecurity.abtest.AbTest>> abTestsProvider;
  private Provider<com.avast.android.mobilesecurity.shepherd2.ShepherdConfig> shepherdConfigProvider;
  private Provider<ConfigBundleStore> configBundleStoreProvider;
  private Provider<com.avast.android.mobilesecurity.burger.BurgerConfig> burgerConfigProvider;
  private Provider<com.avast.android.mobilesecurity.burger.BurgerInitializer> burgerInitializerProvider;
  private Provider<com.avast.android.mobilesecurity.ffl2.Ffl2Config> ffl2ConfigProvider;
  private Provider<Ffl2Manager> ffl2ManagerProvider;
  private Provider<com.avast.android.mobilesecurity.notification.NotificationHelper> notificationHelperProvider;
  private Provider<com.avast.android.notification.TrackingNotificationManager> notificationManagerProvider;
  private Provider<com.avast.android.mobilesecurity.vpn.VpnSessionManager> vpnSessionManagerProvider;
  private Provider<com.avast.android.mobilesecurity.vpn.VpnStateManager> vpnStateManagerProvider;
  /**
   * Held as a plain object rather than a Provider. It is passed unchanged to
   * DashboardStatusProvider, which decides when to use it.
   */
  private com.avast.android.mobilesecurity.vpn.VpnProviderFactory vpnHelper;
  private Provider<com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabase> activityLogDatabaseProvider;
  private Provider<com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogDao> activityLogDaoProvider;
  private com.avast.android.mobilesecurity.activitylog.ActivityLogProviderFactory activityLogProviderFactory;
  private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.AppShieldController> appShieldControllerProvider;
  private Provider<com.avast.android.mobilesecurity.urlhistory.db.UrlHistoryDatabase> urlHistoryDatabaseProvider;
  /**
   * Passed as the first argument to the static provide methods in createSettings and
   * createSettingsHelper, so both calls need it assigned.
   */
  private SettingsModule settingsModule;
  private Provider<AppLockingDatabaseHelper> appLockingDatabaseHelperProvider;
  private Provider<com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao> applockingDaoProvider;
  private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.ShieldsInitializer> shieldsInitializerProvider;
  private com.avast.android.mobilesecurity.receiver.ReceiverProviderFactory receiverProviderFactory;
  private com.avast.android.dagger.android.modules.ContextProviderFactory contextProviderFactory;
  private Provider<Client> clientProvider;
  private Provider<com.avast.android.mobilesecurity.applocking.AppLocking> appLockingProvider;
  private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao> networkSecurityDaoProvider;
  private Provider<com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponent> engineProvider;
  private Provider<com.avast.android.mobilesecurity.billing.BillingHelper> billingProvider;
  private Provider<com.avast.android.mobilesecurity.subscription.SubscriptionHelper> subscriptionProvider;
  private Provider<com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateManager> shieldStateManagerProvider;
  private Provider<Charging> chargingProvider;
  /**
   * Used only by createStethoHelper, as the module argument to provideInitializer.
   */
  private StethoModule stethoModule;
  private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityPromoDao> networkDaoProvider;
  private Provider<Observable<com.avast.android.mobilesecurity.cleanup.rx.CleanupState>> cleanupRxProvider;
  private Provider<Observable<com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState>> networkSecurityRxProvider;
  /**
   * Passed as it stands to every ScanResultsObservable built by createScannerRx, so all of them
   * share this one instance.
   */
  private com.avast.android.mobilesecurity.scanner.rx.ScanStateObservableFactory scannerRxHelper;
  private Provider<Observable<com.avast.android.mobilesecurity.scanner.rx.ScanState>> scanRxProvider;
  private Provider<Observable<com.avast.android.mobilesecurity.scanner.rx.ScanEvent>> scanEventRxProvider;
  private Provider<com.avast.android.mobilesecurity.app.main.routing.Router> routingProvider;
  private Provider<com.avast.android.mobilesecurity.powersave.PowerSaveManager> powerSaveProvider;
  private Provider<com.avast.android.mobilesecurity.vpn.VpnConnectionHelper> vpnConnectionHelperProvider;
  private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityScanInfoDao> networkDaoProvider2;
  private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityIgnoredResultDao> ignoredResultDaoProvider;
  private Provider<Observable<com.avast.android.mobilesecurity.wifi.rx.WifiState>> wifiRxProvider;
  private Provider<Set<com.avast.android.push.PushMessageHandler>> pushClientsProvider;
  private Provider<ExitOverlayScreenTheme> exitOverlayProvider;
  private Provider<IMenuExtensionConfig> menuConfigProvider;
  private Provider<BillingUiProvider> abTestServiceProvider;
  private Provider<com.avast.android.mobilesecurity.settings.SecureSettings> secureSettingsProvider;
  private Provider<NetworkThreatHandler> networkThreatHandlerProvider;
  private Provider<com.avast.android.mobilesecurity.gdpr.GdprConsentManager> gdprConsentManagerProvider;
  /**
   * Module argument for MobileDataControlFactory.provideMobileDataControl in createBatterySaver.
   */
  private BatterySaverModule batterySaverModule;
  private com.avast.android.mobilesecurity.app.help.HelpProviderFactory helpProviderFactory;
  private com.avast.android.mobilesecurity.app.settings.SettingsScreenProviderFactory settingsScreenProviderFactory;
  private SettingsRowsBinderFactory chargingScreenPresenterFactory;
  private Provider<NetworkUsageReader> networkUsageReaderProvider;
  private Provider<com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationScheduler> dataUsageNotificationSchedulerProvider;
  /**
   * Declared as a raw Provider, so get() on it returns Object and any caller has to cast the
   * result.
   */
  private Provider dataUsageHelperProvider;
  private Provider<com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao> scannerResultDaoProvider;
  private Provider<com.avast.android.mobilesecurity.battery.BatteryStateHelper> batteryStateHelperProvider;
  private com.avast.android.mobilesecurity.app.privacy.PrivacyProviderFactory privacyProviderFactory;
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;
  private Provider<com.avast.android.mobilesecurity.viewmodel.ViewModelFactory> viewModelFactoryProvider;
  private CallBlockingModule callBlockingModule;
  private EulaModule eulaModule;
  private VpnModule vpnModule;
  private WidgetHelperModule widgetHelperModule;
  private SettingsBackendFactory settingsBackendFactory;
  /**
   * Both DoubleCheck.lazy and SettingsBridge accept this object, so it serves as a Provider of
   * settings. Some receivers get it raw, which lets them re-resolve on every get(). Others get it
   * wrapped in a Lazy, which resolves once.
   */
  private com.avast.android.mobilesecurity.settings.SettingsProviderFactory settingsManagerProvider;
  /**
   * Also used as a Provider. It is wrapped by DoubleCheck.lazy in several places and by
   * ProviderOfLazy.create in createCleanupScheduler, and DashboardStatusProvider receives it
   * unwrapped.
   */
  private com.avast.android.mobilesecurity.bus.BusProviderFactory busHelper;
  private Provider<com.avast.android.mobilesecurity.eula.EulaAcceptanceHelper> eulaAcceptanceHelperProvider;
  private com.avast.android.mobilesecurity.eula.EulaHelperFactory eulaHelperFactory;
  private Provider<com.avast.android.mobilesecurity.scanner.engine.update.VirusDefinitionsUpdater> definitionsUpdaterProvider;
  private Provider<Handler> handlerProvider;
  private Provider<AppInfoConfigConverter> appInfoConfigProvider;
  private Provider<com.avast.android.mobilesecurity.gdpr.GdprConsentHelper> gdprConsentHelperProvider;
  private Provider<TrackingSettings> trackingSettingsProvider;
  private Provider<TrackingConfig> trackingConfigProvider;
  private com.avast.android.mobilesecurity.stetho.StethoHelperFactory stethoHelperFactory;

  /**
   * Receives the four network-security DAO Providers themselves, not their values, so each DAO is
   * resolved only when the results provider calls get(). Each call returns a new
   * NetworkSecurityResultsProvider.
   */
  private com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResultsProvider createNetworkSecurityRxStore() {
    return new com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResultsProvider(networkDaoProvider, networkDaoProvider2, networkSecurityDaoProvider, ignoredResultDaoProvider);
  }

  /**
   * Builds its own results store through createNetworkSecurityRxStore, so that store is never
   * shared with another caller. The scan controller, bus and engine are deferred: each is resolved
   * on its first use and then cached inside its own Lazy.
   */
  private com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables createNetworkSecurityRxHandler() {
    return new com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables(getContext(), createNetworkSecurityRxStore(), DoubleCheck.lazy(secureLineConnectorProvider), DoubleCheck.lazy(busHelper), DoubleCheck.lazy(engineProvider));
  }

  /**
   * Built only from getSettings(). Each call makes a new LockManager, so every caller, including
   * createAccountRecoveryHelper, gets its own.
   */
  private com.avast.android.mobilesecurity.lock.LockManager createLockHelper() {
    return new com.avast.android.mobilesecurity.lock.LockManager(getSettings());
  }

  /**
   * Arguments are evaluated left to right: a new LockManager, then settings, then a new
   * PinResetNotification. No part of this helper is shared with any other object built here.
   */
  private AccountRecoveryHelper createAccountRecoveryHelper() {
    return new AccountRecoveryHelper(createLockHelper(), getSettings(), createPinNotification());
  }

  private com.avast.android.mobilesecurity.antitheft.AntiTheftManager createAntiTheftHelper() {
    return new com.avast.android.mobilesecurity.antitheft.AntiTheftManager(getContext());
  }

  private com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotification createAntiTheftNotification() {
    return new com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotification(getContext(), notificationManagerProvider.get());
  }

  private com.avast.android.mobilesecurity.antitheft.permissions.AntiTheftPermissions createAntiTheftPermissions() {
    return new com.avast.android.mobilesecurity.antitheft.permissions.AntiTheftPermissions(getContext());
  }

  /**
   * secureSettingsProvider.get() is resolved immediately and handed, together with settingsModule, to
   * the static provideLegacySettings.
   */
  private com.avast.android.mobilesecurity.settings.LegacySettings createSettings() {
    return com.avast.android.mobilesecurity.settings.LegacySettingsFactory.provideLegacySettings(settingsModule, secureSettingsProvider.get());
  }

  /**
   * Hands the value of getSettings() to provideFromStore. Which store is returned is decided by
   * that static method.
   */
  private SettingsStore createSettingsHelper() {
    return com.avast.android.mobilesecurity.settings.SettingsModule_ProvideSettingsStoreFactory.provideFromStore(settingsModule, getSettings());
  }

  private PushMessageListener createPushMessageListener() {
    return new PushMessageListener(getContext());
  }

  /**
   * The push-client set is deferred with DoubleCheck.lazy, so the set is built only when the
   * initializer first uses it. A new PushMessageListener is created for every initializer.
   */
  private PushInitializer createPushInitializer() {
    return new PushInitializer(getContext(), getSettings(), createPushMessageListener(), DoubleCheck.lazy(pushClientsProvider));
  }

  /**
   * All eight collaborators arrive as DoubleCheck.lazy wrappers, so constructing the receiver
   * resolves none of them. Each is resolved at most once per receiver, on first use.
   */
  private com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver createBillingHelper() {
    return new com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver(getContext(), DoubleCheck.lazy(settingsManagerProvider), DoubleCheck.lazy(billingProvider), DoubleCheck.lazy(exitOverlayProvider), DoubleCheck.lazy(menuConfigProvider), DoubleCheck.lazy(subscriptionProvider), DoubleCheck.lazy(abTestServiceProvider), DoubleCheck.lazy(dashboardPopupManagerProvider));
  }

  /**
   * Always hands provideInitializer a newly built ReleaseStethoInitializer along with
   * stethoModule. The initializer actually returned is chosen by that static method.
   */
  private com.avast.android.mobilesecurity.stetho.StethoInitializer createStethoHelper() {
    return com.avast.android.mobilesecurity.stetho.StethoModuleFactory.provideInitializer(stethoModule, new com.avast.android.mobilesecurity.stetho.ReleaseStethoInitializer());
  }

  /**
   * notificationManagerProvider.get() and getSettings() are both resolved when the notification
   * object is built.
   */
  private com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification createAppInsights() {
    return new com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification(getContext(), notificationManagerProvider.get(), getSettings());
  }

  /**
   * routingProvider.get() is resolved at construction, so the handler keeps whatever Router the
   * provider gives at that moment.
   */
  private DefaultLockResetHandler createDefaultLockResetHandler() {
    return new DefaultLockResetHandler(getSettings(), routingProvider.get());
  }

  private com.avast.android.mobilesecurity.gdpr.notification.GdprReminderNotification createGdprReminderNotification() {
    return new com.avast.android.mobilesecurity.gdpr.notification.GdprReminderNotification(getContext());
  }

  /**
   * Takes Providers rather than values for scan, wifi, network, task-killer, cleanup,
   * subscription, routing, tracker and threat state, so it can call get() whenever it needs a
   * current value. The VPN controller comes through ProviderOfLazy, and vpnHelper and busHelper
   * are passed as held objects.
   */
  private DashboardStatusProvider createDashboardStatusProvider() {
    return new DashboardStatusProvider(appModule, scanRxProvider, scanEventRxProvider, wifiRxProvider, networkSecurityRxProvider, taskKillerRxProvider, cleanupRxProvider, subscriptionProvider, routingProvider, trackerProvider, ProviderOfLazy.create(vpnControllerProvider), vpnHelper, busHelper, networkThreatHandlerProvider);
  }

  /**
   * The result is typed as Object, so any caller has to cast whatever MainViewModelFactory.create
   * returns.
   */
  private Object createMainViewModel() {
    return com.avast.android.mobilesecurity.app.main.MainViewModelFactory.create(appModule, settingsManagerProvider, ProviderOfLazy.create(trackerProvider));
  }

  private com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory createDataUsageNotification() {
    // Notification manager and settings are resolved at construction, with the current context.
    return new com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory(getContext(), notificationManagerProvider.get(), getSettings());
  }

  private com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationDataFactory createLastKnownLocationNotificationData() {
    return new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationDataFactory(getContext());
  }

  /**
   * Builds its data factory first through createLastKnownLocationNotificationData, so each builder
   * owns a separate data factory.
   */
  private com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationBuilder createLastKnownLocationNotification() {
    return new com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationBuilder(getContext(), createLastKnownLocationNotificationData());
  }

  /**
   * scannerRxHelper is shared, while the bus and settings are deferred and resolved once per
   * observable, on first use.
   */
  private com.avast.android.mobilesecurity.scanner.rx.ScanResultsObservable createScannerRx() {
    return new com.avast.android.mobilesecurity.scanner.rx.ScanResultsObservable(scannerRxHelper, DoubleCheck.lazy(busHelper), DoubleCheck.lazy(settingsManagerProvider));
  }

  /**
   * The app-locking DAO is resolved immediately, like in createApplockingHelper.
   */
  private com.avast.android.mobilesecurity.applocking.AppLockDataMigrator createApplocking() {
    return new com.avast.android.mobilesecurity.applocking.AppLockDataMigrator(getContext(), applockingDaoProvider.get());
  }

  /**
   * Gets the DAO from callBlockDaoProvider and getCallBlockDao() side by side, as
   * CallBlockMigration does, plus settings.
   */
  private com.avast.android.mobilesecurity.callblock.LegacyBlackListMigrator createCallBlocking() {
    return new com.avast.android.mobilesecurity.callblock.LegacyBlackListMigrator(getContext(), getSettings(), callBlockDaoProvider.get(), getCallBlockDao());
  }

  private ImagesLoader createDeviceHelper() {
    return new ImagesLoader(getContext(), getBus());
  }

  /**
   * The vault manager is resolved when the helper is built, with the current settings.
   */
  private VaultSettingsHelper createVaultSettingsHelper() {
    return new VaultSettingsHelper(getSettings(), vaultManagerProvider.get());
  }

  private com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander createVaultCore() {
    return new com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander(getContext());
  }

  /**
   * Holds the settings Provider itself, so every read through the bridge can call get() anew.
   */
  private SettingsBridge createSettingsBridge() {
    return new SettingsBridge(settingsManagerProvider);
  }

  /**
   * Both arguments are Providers of Lazy values. Each get() on them returns a new Lazy that
   * resolves feed or feedProvider independently of earlier ones.
   */
  private com.avast.android.mobilesecurity.feed.FeedLoader createFeedLoader() {
    return new com.avast.android.mobilesecurity.feed.FeedLoader(ProviderOfLazy.create(feed), ProviderOfLazy.create(feedProvider));
  }

  private SettingsBackend createSettingsBackend() {
    return new SettingsBackend(getContext());
  }

  /**
   * Billing and bus are resolved at construction, while settings wait in a DoubleCheck.lazy until
   * first used.
   */
  private com.avast.android.mobilesecurity.subscription.LicenseHelper createLicenseHelper() {
    return new com.avast.android.mobilesecurity.subscription.LicenseHelper(billingProvider.get(), getBus(), DoubleCheck.lazy(settingsManagerProvider));
  }

  /**
   * Private, so a component can only be made through Builder. The create methods read provider and
   * module fields that have no value until assigned. The four setup steps therefore run to
   * completion, in this fixed order and with the same builder, before the instance is returned.
   */
  private MobileSecurityComponent(Builder builder) {
    initialize(builder);
    initializeBindings(builder);
    initVpnAndAntitheftBindings(builder);
    initScannerAndFeedBindings(builder);
  }

  /**
   * Each call returns a new Builder, which is the only way to reach the private constructor.
   */
  public static Builder builder() {
    return new Builder();
  }
}
