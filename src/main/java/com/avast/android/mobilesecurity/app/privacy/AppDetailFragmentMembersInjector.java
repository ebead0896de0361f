/*
 * Fills an AppDetailFragment's dependencies. injectMembers casts and delegates to injectFragment.
 * injectFragment sets the base-fragment context, tracker and lazily wrapped analytics through
 * BaseFragmentMembersInjector, then the fragment's own fields through static setters. The loader
 * factory, event bus and view model factory are resolved eagerly. The permissions monitor and
 * tracker are wrapped with DoubleCheck.lazy, so each is fetched on first use and then reused by
 * that fragment.
 */
package com.avast.android.mobilesecurity.app.privacy;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppDetailFragmentMembersInjector implements MembersInjector {
    private Provider<PermissionsMonitor> systemPermissionListenerManager;
    private Provider<PrivacyReportLoaderFactory> appDetailLoaderFactory;
    /**
     * Supplies the fragment's ViewModelProvider.Factory, which is stored in its mViewModeFactory
     * field.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<EventBus> bus;

    private Provider<Tracker> tracker;
    private Provider<FirebaseAnalytics> firebaseAnalytics;
    private Provider<Context> context;

    public AppDetailFragmentMembersInjector(
            Provider<PermissionsMonitor> systemPermissionListenerManager,
            Provider<PrivacyReportLoaderFactory> appDetailLoaderFactory,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<EventBus> bus,
            Provider<Tracker> tracker,
            Provider<FirebaseAnalytics> firebaseAnalytics,
            Provider<Context> context) {
        this.systemPermissionListenerManager = systemPermissionListenerManager;
        this.appDetailLoaderFactory = appDetailLoaderFactory;
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
        this.tracker = tracker;
        this.firebaseAnalytics = firebaseAnalytics;
        this.context = context;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any other type.
        injectFragment((AppDetailFragment) instance);
    }


    public void injectFragment(AppDetailFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, context.get());
        BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
        setAppDetailLoaderFactory(instance, appDetailLoaderFactory.get());
        setBus(instance, bus.get());
        setSystemPermissionListenerManager(instance, DoubleCheck.lazy(systemPermissionListenerManager));
        // The tracker provider feeds both the eager base field above and this Lazy field.
        setTracker(instance, DoubleCheck.lazy(tracker));
        setViewModelFactory(instance, viewModelFactory.get());
    }

    public static void setAppDetailLoaderFactory(AppDetailFragment instance, PrivacyReportLoaderFactory appDetailLoaderFactory) {
        instance.mAppDetailLoaderFactory = appDetailLoaderFactory;
    }

    public static void setBus(AppDetailFragment instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void setSystemPermissionListenerManager(AppDetailFragment instance, Lazy<PermissionsMonitor> systemPermissionListenerManager) {
        instance.mSystemPermissionListenerManager = systemPermissionListenerManager;
    }

    public static void setTracker(AppDetailFragment instance, Lazy<Tracker> tracker) {
        instance.mTracker = tracker;
    }

    public static void setViewModelFactory(AppDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // The target field is mViewModeFactory; renaming it on the fragment requires the same
        // change here.
        instance.mViewModeFactory = viewModelFactory;
    }
}
