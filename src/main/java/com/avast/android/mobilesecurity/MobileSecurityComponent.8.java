/*
 * Hand-written dependency wiring for the app's screens and background work. Each private inject
 * method takes an already created fragment, activity, service, receiver or job and fills its
 * members through static setter helpers, then returns the same object. The values come from three
 * sources. Provider fields are read at once with get(). Other providers are wrapped in
 * DoubleCheck.lazy so the target builds them on first use. A few come from helper calls such as
 * getBus(), getSettings() or isVpnEnabled(). Fields hold the only shared state, and each method
 * only reads them.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.AdConsentChecker;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.ValueStream;
import com.obvivik.tablet.billing.VpnSessionManager;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.antitheft.permissions.SystemPermissionListenerManagerProvider;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityFragment;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsFragment;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJobMembersInjector;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao;
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveActivationProgressFragment;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveActivationProgressFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveFactory;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveFragment;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveSettingsFragment;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveSettingsFragmentMembersInjector;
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
import com.avast.android.mobilesecurity.burger.BurgerTracker;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckDialogActivity;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckDialogActivityMembersInjector;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckIntentService;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckIntentServiceMembersInjector;
import com.avast.android.mobilesecurity.eula.EulaHelperProvider;
import com.avast.android.mobilesecurity.feed.FeedFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedPopupLoaderProvider;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityServiceInjector;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngine;
import com.avast.android.mobilesecurity.notification.NotificationCenterHolder;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.scanner.notification.ScheduledStorageScanNotificationReceiver;
import com.avast.android.mobilesecurity.scanner.notification.ScheduledStorageScanNotificationReceiverInjector;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.mobilesecurity.subscription.LicenseCheckHelper;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.avast.android.notification.NotificationCenter;
import dagger.internal.DoubleCheck;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per shared dependency. Each target type has its
 * own inject method. Each method returns its argument so the caller can use the filled object
 * directly.
 */
public final class MobileSecurityComponent implements AppComponent {
    /**
     * Used in two ways. Base injectors call get() at once, while several subclass setters receive
     * DoubleCheck.lazy(trackerProvider). A target can therefore hold two tracker handles, and
     * whether they point to the same object depends on how this provider scopes its instances.
     */
    private Provider<Tracker> trackerProvider;
    private Provider<NotificationCenterHolder> notificationManager;
    /**
     * Injected into the results fragment, the network security service and the scheduled scan
     * receiver. In every case it is resolved eagerly with get().
     */
    private Provider<NotificationCenter> notificationManagerProvider;
    private Provider<IgnoredResultDao> ignoredResultDaoProvider;
    /**
     * Resolved eagerly for both network security fragments and the service, so creating any of
     * them builds or fetches the engine right away.
     */
    private Provider<NetworkSecurityEngine> engineProvider;
    /**
     * Only ever passed to DoubleCheck.lazy. This means it is a Provider whose value the base
     * fragment injector receives as a Lazy, resolved on first access.
     */
    private FirebaseAnalyticsProvider applicationProvider;
    /**
     * Services and intent services receive it eagerly through their base injectors. Activities
     * receive a lazy handle.
     */
    private Provider<KillSwitch> killSwitchProvider;
    private Provider<PowerSaveController> powerSaveProvider;
    private Provider<AppConfig> appConfigProvider;
    /**
     * Wrapped lazily for the network security service, so the popup loader is created only when
     * the service first asks for it.
     */
    private FeedPopupLoaderProvider feedAdapter;
    /**
     * Resolved with get() during service injection. The service therefore owns a reference to the
     * executor from the moment it is filled.
     */
    private Provider<ThreadPoolExecutor> executor;
    /**
     * Only used through DoubleCheck.lazy by the power save fragments.
     */
    private SystemPermissionListenerManagerProvider antiTheftPermissions;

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
        BaseFragmentMembersInjector.injectFirebaseAnalytics(powerSaveFragment, DoubleCheck.lazy(this.applicationProvider));
        PowerSaveFragmentMembersInjector.setActivityRouter(powerSaveFragment, this.routingProvider.get());
        PowerSaveFragmentMembersInjector.setBus(powerSaveFragment, getBus());
        // The feed is deferred until the fragment first needs it. Resolving the feed object is
        // therefore not part of fragment injection.
        PowerSaveFragmentMembersInjector.setFeed(powerSaveFragment, DoubleCheck.lazy(this.feed));
        PowerSaveFragmentMembersInjector.setFeedIdResolver(powerSaveFragment, this.feedProvider.get());
        PowerSaveFragmentMembersInjector.setLicenseCheckHelper(powerSaveFragment, DoubleCheck.lazy(this.subscriptionProvider));
        PowerSaveFragmentMembersInjector.setPowerSaveController(powerSaveFragment, this.powerSaveProvider.get());
        // Built eagerly here. The activation progress fragment receives the same helper lazily
        // through PowerSaveFactory.create().
        PowerSaveFragmentMembersInjector.setPowerSavePermissionHelper(powerSaveFragment, PowerSaveFactory.newInstance());
        PowerSaveFragmentMembersInjector.setSystemPermissionListenerManager(powerSaveFragment, DoubleCheck.lazy(this.antiTheftPermissions));
        PowerSaveFragmentMembersInjector.setTracker(powerSaveFragment, DoubleCheck.lazy(this.trackerProvider));
        // Each injection constructs its own PurchaseLauncher rather than taking it from a
        // provider.
        PowerSaveFragmentMembersInjector.setIabHandler(powerSaveFragment, new PurchaseLauncher());
        return powerSaveFragment;
    }

    /**
     * The settings screen needs only the base members plus two of its own. The mobile data member
     * is built by createBatterySaver() on every injection.
     */
    private PowerSaveSettingsFragment injectPowerSaveSettingsFragment(PowerSaveSettingsFragment powerSaveSettingsFragment) {
        BaseFragmentMembersInjector.injectContext(powerSaveSettingsFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(powerSaveSettingsFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(powerSaveSettingsFragment, DoubleCheck.lazy(this.applicationProvider));
        PowerSaveSettingsFragmentMembersInjector.setMobileData(powerSaveSettingsFragment, createBatterySaver());
        PowerSaveSettingsFragmentMembersInjector.setPowerSaveController(powerSaveSettingsFragment, this.powerSaveProvider.get());
        return powerSaveSettingsFragment;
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
        BaseFragmentMembersInjector.injectFirebaseAnalytics(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.applicationProvider));
        PowerSaveActivationProgressFragmentMembersInjector.setActivityRouter(powerSaveActivationProgressFragment, this.routingProvider.get());
        PowerSaveActivationProgressFragmentMembersInjector.setFeed(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.feed));
        PowerSaveActivationProgressFragmentMembersInjector.setFeedIdResolver(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.feedProvider));
        // FeedFactory.create() is passed to DoubleCheck.lazy, so it supplies a provider. The
        // results flow factory is obtained only when the fragment first reads it.
        PowerSaveActivationProgressFragmentMembersInjector.setFeedResultsFlowFactory(powerSaveActivationProgressFragment, DoubleCheck.lazy(FeedFactory.create()));
        PowerSaveActivationProgressFragmentMembersInjector.setLicenseCheckHelper(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.subscriptionProvider));
        PowerSaveActivationProgressFragmentMembersInjector.setPowerSaveController(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.powerSaveProvider));
        // Lazy counterpart of the eager PowerSaveFactory.newInstance() used for the main power
        // save fragment.
        PowerSaveActivationProgressFragmentMembersInjector.setPowerSavePermissionHelper(powerSaveActivationProgressFragment, DoubleCheck.lazy(PowerSaveFactory.create()));
        PowerSaveActivationProgressFragmentMembersInjector.setSystemPermissionListenerManager(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.antiTheftPermissions));
        PowerSaveActivationProgressFragmentMembersInjector.setTracker(powerSaveActivationProgressFragment, DoubleCheck.lazy(this.trackerProvider));
        PowerSaveActivationProgressFragmentMembersInjector.setIabHandler(powerSaveActivationProgressFragment, new PurchaseLauncher());
        return powerSaveActivationProgressFragment;
    }

    /**
     * Fills the network security service. The kill switch comes first through the shared service
     * injector, followed by thirteen service-specific members. Everything except the feed popup
     * loader is resolved right away, so creating the service also obtains its DAOs, executor and
     * engine.
     */
    private NetworkSecurityService injectNetworkSecurityService(NetworkSecurityService networkSecurityService) {
        BaseServiceInjector.injectKillSwitch(networkSecurityService, this.killSwitchProvider.get());
        NetworkSecurityServiceInjector.setAppConfig(networkSecurityService, this.appConfigProvider.get());
        // A new activity logger is created per injection by createActivityLogger().
        NetworkSecurityServiceInjector.setActivityLogger(networkSecurityService, createActivityLogger());
        NetworkSecurityServiceInjector.setFeedPopupLoader(networkSecurityService, DoubleCheck.lazy(this.feedAdapter));
        NetworkSecurityServiceInjector.setNetworkSecurityEngine(networkSecurityService, this.engineProvider.get());
        NetworkSecurityServiceInjector.setBus(networkSecurityService, getBus());
        // The VPN flag is captured at injection time, as it is for the fragments.
        NetworkSecurityServiceInjector.setVpnEnabled(networkSecurityService, isVpnEnabled());
        NetworkSecurityServiceInjector.setExecutor(networkSecurityService, this.executor.get());
        NetworkSecurityServiceInjector.setNotificationManager(networkSecurityService, this.notificationManagerProvider.get());
        NetworkSecurityServiceInjector.setNetworkSecurityResultDao(networkSecurityService, this.networkSecurityResultDaoProvider2.get());
        // Result and ignored-result DAOs are both provided here. Any service code that reads
        // results alongside the ignore list has both available from the start.
        NetworkSecurityServiceInjector.setIgnoredResultDao(networkSecurityService, this.ignoredResultDaoProvider.get());
        NetworkSecurityServiceInjector.setBurger(networkSecurityService, this.burger.get());
        NetworkSecurityServiceInjector.setSettings(networkSecurityService, getSettings());
        NetworkSecurityServiceInjector.setActivityRouter(networkSecurityService, this.routingProvider.get());
        return networkSecurityService;
    }

}
