/*
 * Fills the dependency fields of a NetworkSecurityService, taking one value from each provider.
 * injectMembers casts its argument and delegates to injectFields. That method pulls a value from
 * every provider in a fixed order and writes it through a matching static setter, while the kill
 * switch goes through BaseServiceInjector. The static setters assign the service fields directly,
 * so one field can also be set on its own without the providers.
 */
package com.avast.android.mobilesecurity.networksecurity;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.ForegroundTracker;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.feed.PopupPreloader;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

public final class NetworkSecurityServiceInjector implements MembersInjector {

    private Provider<KillSwitch> killSwitchProvider;

    private Provider<ForegroundTracker> appLifecycleProvider;

    private Provider<ActivityLogHelper> activityLogHelperProvider;

    private Provider<PopupPreloader> feedPopupLoaderProvider;

    private Provider<NetworkSecurityEngineComponentHolder> engineComponentHolderProvider;

    private Provider<EventBus> busProvider;

    private Provider<Boolean> vpnEnabledProvider;

    private Provider<ThreadPoolExecutor> executorProvider;

    private Provider<NotificationCenter> notificationManagerProvider;

    private Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider;

    private Provider<IgnoredResultDao> ignoredResultDaoProvider;

    private Provider<Burger> burgerProvider;

    private Provider<AppSettings> settingsProvider;

    private Provider<ActivityRouter> activityRouterProvider;

    public NetworkSecurityServiceInjector(
            Provider<KillSwitch> killSwitchProvider,
            Provider<ForegroundTracker> appLifecycleProvider,
            Provider<ActivityLogHelper> activityLogHelperProvider,
            Provider<PopupPreloader> feedPopupLoaderProvider,
            Provider<NetworkSecurityEngineComponentHolder> engineComponentHolderProvider,
            Provider<EventBus> busProvider,
            Provider<Boolean> vpnEnabledProvider,
            Provider<ThreadPoolExecutor> executorProvider,
            Provider<NotificationCenter> notificationManagerProvider,
            Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider,
            Provider<IgnoredResultDao> ignoredResultDaoProvider,
            Provider<Burger> burgerProvider,
            Provider<AppSettings> settingsProvider,
            Provider<ActivityRouter> activityRouterProvider) {
        this.killSwitchProvider = killSwitchProvider;
        this.appLifecycleProvider = appLifecycleProvider;
        this.activityLogHelperProvider = activityLogHelperProvider;
        this.feedPopupLoaderProvider = feedPopupLoaderProvider;
        this.engineComponentHolderProvider = engineComponentHolderProvider;
        this.busProvider = busProvider;
        this.vpnEnabledProvider = vpnEnabledProvider;
        this.executorProvider = executorProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.networkSecurityResultDaoProvider = networkSecurityResultDaoProvider;
        this.ignoredResultDaoProvider = ignoredResultDaoProvider;
        this.burgerProvider = burgerProvider;
        this.settingsProvider = settingsProvider;
        this.activityRouterProvider = activityRouterProvider;
    }

    /**
     * Any object other than a NetworkSecurityService fails at the cast with a ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((NetworkSecurityService) instance);
    }

    /**
     * Every provider is queried on each call, so injecting the same service twice may swap in new
     * instances, depending on how each provider is scoped. A null from a provider is stored as is,
     * except for the boolean flag.
     */
    public void injectFields(NetworkSecurityService instance) {
        // The kill switch is set through the shared base-service helper; the other setters each
        // write one independent field, so their order has no effect on the result.
        BaseServiceInjector.injectKillSwitch(instance, this.killSwitchProvider.get());
        setAppLifecycle(instance, this.appLifecycleProvider.get());
        setActivityLogHelper(instance, this.activityLogHelperProvider.get());
        // Wrapped with DoubleCheck.lazy, so the PopupPreloader is fetched on the first get() call
        // of the Lazy and that same instance is returned after that.
        setFeedPopupLoader(instance, DoubleCheck.lazy(this.feedPopupLoaderProvider));
        setEngineComponentHolder(instance, this.engineComponentHolderProvider.get());
        setBus(instance, this.busProvider.get());
        // The Boolean is unboxed for the primitive setter parameter, so a null from this provider
        // throws a NullPointerException.
        setVpnEnabled(instance, this.vpnEnabledProvider.get());
        setExecutor(instance, this.executorProvider.get());
        setNotificationManager(instance, this.notificationManagerProvider.get());
        setNetworkSecurityResultDao(instance, this.networkSecurityResultDaoProvider.get());
        setIgnoredResultDao(instance, this.ignoredResultDaoProvider.get());
        setBurger(instance, this.burgerProvider.get());
        setSettings(instance, this.settingsProvider.get());
        setActivityRouter(instance, this.activityRouterProvider.get());
    }

    /**
     * Each setter writes one field without a null check and overwrites any earlier value.
     */
    public static void setAppLifecycle(NetworkSecurityService instance, ForegroundTracker mAppLifecycle) {
        instance.mAppLifecycle = mAppLifecycle;
    }

    public static void setActivityLogHelper(NetworkSecurityService instance, ActivityLogHelper mActivityLogHelper) {
        instance.mActivityLogHelper = mActivityLogHelper;
    }

    public static void setFeedPopupLoader(NetworkSecurityService instance, Lazy<PopupPreloader> mFeedPopupLoader) {
        instance.mFeedPopupLoader = mFeedPopupLoader;
    }

    public static void setEngineComponentHolder(NetworkSecurityService instance, NetworkSecurityEngineComponentHolder mEngineComponentHolder) {
        instance.mEngineComponentHolder = mEngineComponentHolder;
    }

    public static void setBus(NetworkSecurityService instance, EventBus mBus) {
        instance.mBus = mBus;
    }

    public static void setVpnEnabled(NetworkSecurityService instance, boolean mIsVpnEnabled) {
        instance.mIsVpnEnabled = mIsVpnEnabled;
    }

    public static void setExecutor(NetworkSecurityService instance, ThreadPoolExecutor mExecutor) {
        instance.mExecutor = mExecutor;
    }

    public static void setNotificationManager(NetworkSecurityService instance, NotificationCenter mNotificationManager) {
        instance.mNotificationManager = mNotificationManager;
    }

    public static void setNetworkSecurityResultDao(NetworkSecurityService instance, NetworkSecurityResultDao mNetworkSecurityResultDao) {
        instance.mNetworkSecurityResultDao = mNetworkSecurityResultDao;
    }

    public static void setIgnoredResultDao(NetworkSecurityService instance, IgnoredResultDao mIgnoredResultDao) {
        instance.mIgnoredResultDao = mIgnoredResultDao;
    }

    public static void setBurger(NetworkSecurityService instance, Burger mBurger) {
        instance.mBurger = mBurger;
    }

    public static void setSettings(NetworkSecurityService instance, AppSettings mSettings) {
        instance.mSettings = mSettings;
    }

    public static void setActivityRouter(NetworkSecurityService instance, ActivityRouter mActivityRouter) {
        instance.mActivityRouter = mActivityRouter;
    }
}
