/*
 * Fills DataUsageFragment's injected fields from Dagger providers. injectFields first sets the
 * base fragment's context, tracker and a lazy Firebase Analytics handle through
 * BaseFragmentMembersInjector. It then assigns the fragment's own fields through static setters
 * that write the package-visible fields directly. PermissionsMonitor is wrapped so it is created
 * on first use, while FirebaseAnalytics goes to the base lazily and to the fragment eagerly.
 */
package com.avast.android.mobilesecurity.app.datausage;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.avast.android.mobilesecurity.feed.FeedLoaderFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DataUsageFragment_MembersInjector implements MembersInjector<DataUsageFragment> {
    private Provider<Context> mContextProvider;

    private Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

    private Provider<Tracker> mSettingsProvider;

    private Provider<ActivityRouter> mActivityRouterProvider;

    private Provider<LicenseStatus> mLicenseCheckHelperProvider;

    private Provider<FeedLoaderFactory> mFeedLoaderFactoryProvider;

    private Provider<EventBus> mBusProvider;

    private Provider<DataUsageNotificationFactory> mDataUsageNotificationFactoryProvider;

    private Provider<AppSettings> mSettingsHolderProvider;

    private Provider<PermissionsMonitor> mPermissionManagerProvider;

    public DataUsageFragment_MembersInjector(
            Provider<Context> mContextProvider,
            Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
            Provider<Tracker> mSettingsProvider,
            Provider<ActivityRouter> mActivityRouterProvider,
            Provider<LicenseStatus> mLicenseCheckHelperProvider,
            Provider<FeedLoaderFactory> mFeedLoaderFactoryProvider,
            Provider<EventBus> mBusProvider,
            Provider<DataUsageNotificationFactory> mDataUsageNotificationFactoryProvider,
            Provider<AppSettings> mSettingsHolderProvider,
            Provider<PermissionsMonitor> mPermissionManagerProvider) {
        this.mContextProvider = mContextProvider;
        this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
        this.mSettingsProvider = mSettingsProvider;
        this.mActivityRouterProvider = mActivityRouterProvider;
        this.mLicenseCheckHelperProvider = mLicenseCheckHelperProvider;
        this.mFeedLoaderFactoryProvider = mFeedLoaderFactoryProvider;
        this.mBusProvider = mBusProvider;
        this.mDataUsageNotificationFactoryProvider = mDataUsageNotificationFactoryProvider;
        this.mSettingsHolderProvider = mSettingsHolderProvider;
        this.mPermissionManagerProvider = mPermissionManagerProvider;
    }

    @Override
    public void injectMembers(DataUsageFragment instance) {
        injectFields(instance);
    }

    public void injectFields(DataUsageFragment instance) {
        // Base fragment fields are set first, through the base injector.
        BaseFragmentMembersInjector.injectContext(instance, mContextProvider.get());
        BaseFragmentMembersInjector.injectTracker(instance, mSettingsProvider.get());
        // DoubleCheck.lazy gives a Lazy that calls the provider once, on first get, and caches the
        // result.
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(mFirebaseAnalyticsProvider));
        setActivityRouter(instance, mActivityRouterProvider.get());
        setLicenseCheckHelper(instance, mLicenseCheckHelperProvider.get());
        setFeedLoaderFactory(instance, mFeedLoaderFactoryProvider.get());
        setBus(instance, mBusProvider.get());
        setDataUsageNotificationFactory(instance, mDataUsageNotificationFactoryProvider.get());
        setSettings(instance, mSettingsHolderProvider.get());
        // The fragment receives a Lazy, so the PermissionsMonitor is only built if the fragment
        // calls get.
        setSystemPermissionListenerManager(instance, DoubleCheck.lazy(mPermissionManagerProvider));
        // This is a second, eager get from the same provider and does not go through the Lazy made
        // for the base; the two are separate instances unless the provider is scoped.
        setFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    }

    /**
     * The static setters let the component assign each field without an instance of this injector.
     */
    public static void setActivityRouter(DataUsageFragment instance, ActivityRouter activityRouter) {
        instance.mActivityRouter = activityRouter;
    }

    public static void setLicenseCheckHelper(DataUsageFragment instance, LicenseStatus licenseCheckHelper) {
        instance.mLicenseCheckHelper = licenseCheckHelper;
    }

    public static void setFeedLoaderFactory(DataUsageFragment instance, FeedLoaderFactory feedLoaderFactory) {
        instance.mFeedLoaderFactory = feedLoaderFactory;
    }

    public static void setBus(DataUsageFragment instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void setDataUsageNotificationFactory(DataUsageFragment instance, DataUsageNotificationFactory dataUsageNotificationFactory) {
        instance.mDataUsageNotificationFactory = dataUsageNotificationFactory;
    }

    public static void setSettings(DataUsageFragment instance, AppSettings settings) {
        instance.mSettings = settings;
    }

    public static void setSystemPermissionListenerManager(DataUsageFragment instance,
            Lazy<PermissionsMonitor> systemPermissionListenerManager) {
        instance.mSystemPermissionListenerManager = systemPermissionListenerManager;
    }

    public static void setFirebaseAnalytics(DataUsageFragment instance, FirebaseAnalytics firebaseAnalytics) {
        instance.mFirebaseAnalytics = firebaseAnalytics;
    }
}
