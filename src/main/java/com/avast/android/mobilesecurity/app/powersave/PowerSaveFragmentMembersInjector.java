/*
 * Fills the dependency fields of a PowerSaveFragment from Dagger providers. injectMembers casts
 * and delegates to injectFragment, which sets the base-fragment fields through
 * BaseFragmentMembersInjector and then this fragment's own fields through the static setters. The
 * event bus, feed id resolver, power save controller and permission helper are resolved at once
 * with get. Feed, license status, permissions monitor and tracker are wrapped with
 * DoubleCheck.lazy, so each is created on first use and then cached for that fragment.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PowerSaveFragmentMembersInjector implements MembersInjector {
    private Provider<ActivityRouter> activityRouter;
    /**
     * Of the power save injectors here, only this one supplies an event bus, and the fragment
     * receives it as a plain instance.
     */
    private Provider<EventBus> bus;
    private Provider<Tracker> tracker;
    private Provider<FirebaseAnalytics> firebaseAnalytics;
    private Provider<Context> context;
    private Provider<Feed> feed;
    private Provider<FeedIdResolver> feedIdResolver;
    private Provider<LicenseStatus> licenseCheckHelper;
    private Provider<PowerSaveController> powerSaveController;
    private Provider<PowerSavePermissionHelper> powerSavePermissionHelper;
    private Provider<PermissionsMonitor> systemPermissionListenerManager;
    private Provider<PurchaseLauncher> iabHandler;

    public PowerSaveFragmentMembersInjector(
            Provider<ActivityRouter> activityRouter,
            Provider<EventBus> bus,
            Provider<Tracker> tracker,
            Provider<FirebaseAnalytics> firebaseAnalytics,
            Provider<Context> context,
            Provider<Feed> feed,
            Provider<FeedIdResolver> feedIdResolver,
            Provider<LicenseStatus> licenseCheckHelper,
            Provider<PowerSaveController> powerSaveController,
            Provider<PowerSavePermissionHelper> powerSavePermissionHelper,
            Provider<PermissionsMonitor> systemPermissionListenerManager,
            Provider<PurchaseLauncher> iabHandler) {
        this.activityRouter = activityRouter;
        this.bus = bus;
        this.tracker = tracker;
        this.firebaseAnalytics = firebaseAnalytics;
        this.context = context;
        this.feed = feed;
        this.feedIdResolver = feedIdResolver;
        this.licenseCheckHelper = licenseCheckHelper;
        this.powerSaveController = powerSaveController;
        this.powerSavePermissionHelper = powerSavePermissionHelper;
        this.systemPermissionListenerManager = systemPermissionListenerManager;
        this.iabHandler = iabHandler;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if given anything other than a PowerSaveFragment.
        injectFragment((PowerSaveFragment) instance);
    }


    public void injectFragment(PowerSaveFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, context.get());
        // The tracker provider is used twice: eagerly for the base class field and lazily for
        // mTracker further down.
        BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
        setActivityRouter(instance, activityRouter.get());
        setBus(instance, bus.get());
        setFeed(instance, DoubleCheck.lazy(feed));
        // Switching one of these from get to DoubleCheck.lazy also requires changing the matching
        // setter parameter and fragment field from the plain type to Lazy, since the two must
        // agree.
        setFeedIdResolver(instance, feedIdResolver.get());
        setLicenseCheckHelper(instance, DoubleCheck.lazy(licenseCheckHelper));
        setPowerSaveController(instance, powerSaveController.get());
        setPowerSavePermissionHelper(instance, powerSavePermissionHelper.get());
        setSystemPermissionListenerManager(instance, DoubleCheck.lazy(systemPermissionListenerManager));
        setTracker(instance, DoubleCheck.lazy(tracker));
        // The purchase launcher is resolved eagerly, so its provider runs during injection.
        setIabHandler(instance, iabHandler.get());
    }

    public static void setActivityRouter(PowerSaveFragment instance, ActivityRouter activityRouter) {
        instance.mActivityRouter = activityRouter;
    }

    /**
     * The setters assign without a null check, so a null provided value is stored as is.
     */
    public static void setBus(PowerSaveFragment instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void setFeed(PowerSaveFragment instance, Lazy<Feed> feed) {
        instance.mFeed = feed;
    }

    public static void setFeedIdResolver(PowerSaveFragment instance, FeedIdResolver feedIdResolver) {
        instance.mFeedIdResolver = feedIdResolver;
    }

    public static void setLicenseCheckHelper(PowerSaveFragment instance, Lazy<LicenseStatus> licenseCheckHelper) {
        instance.mLicenseCheckHelper = licenseCheckHelper;
    }

    public static void setPowerSaveController(PowerSaveFragment instance, PowerSaveController powerSaveController) {
        instance.mPowerSaveController = powerSaveController;
    }

    public static void setPowerSavePermissionHelper(PowerSaveFragment instance, PowerSavePermissionHelper powerSavePermissionHelper) {
        instance.mPowerSavePermissionHelper = powerSavePermissionHelper;
    }

    public static void setSystemPermissionListenerManager(PowerSaveFragment instance, Lazy<PermissionsMonitor> systemPermissionListenerManager) {
        instance.mSystemPermissionListenerManager = systemPermissionListenerManager;
    }

    public static void setTracker(PowerSaveFragment instance, Lazy<Tracker> tracker) {
        instance.mTracker = tracker;
    }

    public static void setIabHandler(PowerSaveFragment instance, PurchaseLauncher iabHandler) {
        instance.mIabHandler = iabHandler;
    }
}
