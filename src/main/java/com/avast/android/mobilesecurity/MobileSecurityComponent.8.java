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
    /**
     * Read eagerly wherever it is used. Each injection asks this provider for an instance when the
     * target is filled.
     */
    private Provider<Burger> burger;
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
    private Provider<OpenWifiDao> openWifiProvider2;
    /**
     * Only ever passed to DoubleCheck.lazy. This means it is a Provider whose value the base
     * fragment injector receives as a Lazy, resolved on first access.
     */
    private FirebaseAnalyticsProvider applicationProvider;
    /**
     * Mixed use. Fragments and the finished dialogs get an eager instance, while the power save
     * fragments and NewWifiJob get a lazy handle. The network scanner dialog receives two separate
     * get() results.
     */
    private Provider<LicenseCheckHelper> subscriptionProvider;
    private Provider<AdConsentChecker> analytics;
    private Provider<BurgerTracker> burgerHelperProvider;
    /**
     * Services and intent services receive it eagerly through their base injectors. Activities
     * receive a lazy handle.
     */
    private Provider<KillSwitch> killSwitchProvider;
    private Provider<DashboardPopupManager> popupManagerProvider;
    private Provider<FeedIdResolver> feedProvider;
    private Provider<WifiSpeedCheckInfoDao> newWifiDbProvider;
    private Provider<ActivityRouter> routingProvider;
    private Provider<PowerSaveController> powerSaveProvider;
    private Provider<VpnSessionManager> vpnSessionManagerProvider;
    private Provider<VpnHelper> vpnProvider2;
    private Provider<Feed> feed;
    private Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider2;
    /**
     * Its get() yields a ValueStream of WifiCheckState. This stream is handed straight to the
     * results fragment.
     */
    private Provider<ValueStream<WifiCheckState>> provideWifiCheckObservableProvider;
    /**
     * Also set as the black list DAO on the caller check activity and intent service. The intent
     * service receives a second DAO through getCallBlockDao().
     */
    private Provider<BlackListDao> callBlockDaoProvider;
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
    private Provider<KnownWifiDao> knownWifiDaoProvider;
    /**
     * Only used through DoubleCheck.lazy by the power save fragments.
     */
    private SystemPermissionListenerManagerProvider antiTheftPermissions;
    /**
     * NewWifiJob uses this provider lazily. The activities instead receive an eager helper from
     * getEulaHelper().
     */
    private EulaHelperProvider eulaHelper;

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
     * Wires the network scan screen. The engine and the license helper are resolved immediately;
     * the feed, feed id resolver, results flow factory and tracker are deferred. The router,
     * settings, bus and VPN flag are taken at injection time.
     */
    private NetworkSecurityFragment injectNetworkSecurityFragment(NetworkSecurityFragment networkSecurityFragment) {
        BaseFragmentMembersInjector.injectContext(networkSecurityFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(networkSecurityFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(networkSecurityFragment, DoubleCheck.lazy(this.applicationProvider));
        NetworkSecurityFragment_MembersInjector.setActivityRouter(networkSecurityFragment, this.routingProvider.get());
        NetworkSecurityFragment_MembersInjector.setFeed(networkSecurityFragment, DoubleCheck.lazy(this.feed));
        // createFeedWrapper() is called once per injection and its result is stored as the
        // progress ad helper factory.
        NetworkSecurityFragment_MembersInjector.setFeedProgressAdHelperFactory(networkSecurityFragment, createFeedWrapper());
        NetworkSecurityFragment_MembersInjector.setFeedIdResolver(networkSecurityFragment, DoubleCheck.lazy(this.feedProvider));
        NetworkSecurityFragment_MembersInjector.setFeedResultsFlowFactory(networkSecurityFragment, DoubleCheck.lazy(FeedFactory.create()));
        NetworkSecurityFragment_MembersInjector.setNetworkSecurityEngine(networkSecurityFragment, this.engineProvider.get());
        NetworkSecurityFragment_MembersInjector.setLicenseCheckHelper(networkSecurityFragment, this.subscriptionProvider.get());
        NetworkSecurityFragment_MembersInjector.setTracker(networkSecurityFragment, DoubleCheck.lazy(this.trackerProvider));
        // A new Rx handler is built for each fragment by createNetworkSecurityRxHandler().
        NetworkSecurityFragment_MembersInjector.setNetworkSecurityRxHandler(networkSecurityFragment, createNetworkSecurityRxHandler());
        NetworkSecurityFragment_MembersInjector.setSettings(networkSecurityFragment, getSettings());
        NetworkSecurityFragment_MembersInjector.setBus(networkSecurityFragment, getBus());
        // isVpnEnabled() is evaluated once here. The fragment keeps that boolean, so a later
        // change is not seen unless the fragment is injected again.
        NetworkSecurityFragment_MembersInjector.setVpnEnabled(networkSecurityFragment, isVpnEnabled());
        NetworkSecurityFragment_MembersInjector.setIabHandler(networkSecurityFragment, new PurchaseLauncher());
        return networkSecurityFragment;
    }

    /**
     * Wires the scan results screen with the most members of any target. After the three base
     * members, it receives a loader factory, engine, presenter, loader, app object, VPN helpers
     * and a wifi check stream. Each create* call builds a new object for this fragment alone.
     */
    private NetworkSecurityResultsFragment injectNetworkSecurityResultsFragment(NetworkSecurityResultsFragment networkSecurityResultsFragment) {
        BaseFragmentMembersInjector.injectContext(networkSecurityResultsFragment, getContext());
        BaseFragmentMembersInjector.injectTracker(networkSecurityResultsFragment, this.trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(networkSecurityResultsFragment, DoubleCheck.lazy(this.applicationProvider));
        NetworkSecurityResultsFragment_MembersInjector.setBus(networkSecurityResultsFragment, getBus());
        // The loader factory comes from createNetworkSecurityHelper(), a separate object from the
        // loader set a few lines below.
        NetworkSecurityResultsFragment_MembersInjector.injectLoaderFactory(networkSecurityResultsFragment, createNetworkSecurityHelper());
        NetworkSecurityResultsFragment_MembersInjector.injectNetworkSecurityEngine(networkSecurityResultsFragment, this.engineProvider.get());
        NetworkSecurityResultsFragment_MembersInjector.injectTracker(networkSecurityResultsFragment, DoubleCheck.lazy(this.trackerProvider));
        NetworkSecurityResultsFragment_MembersInjector.injectNotificationManager(networkSecurityResultsFragment, this.notificationManagerProvider.get());
        NetworkSecurityResultsFragment_MembersInjector.injectNetworkSecurityApp(networkSecurityResultsFragment, createNetworkSecurityApp());
        NetworkSecurityResultsFragment_MembersInjector.injectNetworkSecurityPresenter(networkSecurityResultsFragment, createNetworkSecurityPresenter());
        NetworkSecurityResultsFragment_MembersInjector.injectNetworkSecurityLoader(networkSecurityResultsFragment, createNetworkSecurityLoader());
        NetworkSecurityResultsFragment_MembersInjector.injectActivityRouter(networkSecurityResultsFragment, this.routingProvider.get());
        NetworkSecurityResultsFragment_MembersInjector.injectLicenseCheckHelper(networkSecurityResultsFragment, this.subscriptionProvider.get());
        // The VPN helper and session manager are lazy, so VPN objects are obtained only if the
        // results screen actually uses them.
        NetworkSecurityResultsFragment_MembersInjector.injectVpnHelper(networkSecurityResultsFragment, DoubleCheck.lazy(this.vpnProvider2));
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
     * The intent service gets the kill switch through the intent-service base injector, then two
     * DAOs and settings. One DAO comes from callBlockDaoProvider and the other from
     * getCallBlockDao().
     */
    private CallerCheckIntentService injectCallerCheckIntentService(CallerCheckIntentService callerCheckIntentService) {
        BaseIntentServiceInjector.injectKillSwitch(callerCheckIntentService, this.killSwitchProvider.get());
        CallerCheckIntentServiceMembersInjector.setBlackListDao(callerCheckIntentService, this.callBlockDaoProvider.get());
        CallerCheckIntentServiceMembersInjector.setSettings(callerCheckIntentService, getSettings());
        CallerCheckIntentServiceMembersInjector.setCallBlockDao(callerCheckIntentService, getCallBlockDao());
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
        NetworkScannerFinishedDialogActivityInjector.setVpnHelper(networkScannerFinishedDialogActivity, DoubleCheck.lazy(this.vpnProvider2));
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
}
