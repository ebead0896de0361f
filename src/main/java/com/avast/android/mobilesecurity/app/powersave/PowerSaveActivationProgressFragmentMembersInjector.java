/*
 * Fills the dependency fields of a PowerSaveActivationProgressFragment from Dagger providers.
 * injectMembers casts the incoming object and hands it to injectFragment. injectFragment first
 * sets the shared base-fragment fields (context, tracker, analytics) through
 * BaseFragmentMembersInjector, then calls this class's static setters for the fragment's own
 * fields. Most dependencies are passed as Lazy wrappers made with DoubleCheck.lazy, so each
 * provider is asked only when the fragment first calls get, and that value is reused afterwards.
 * The router and purchase launcher are resolved at once.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PowerSaveActivationProgressFragmentMembersInjector implements MembersInjector {
    /**
     * Each field supplies one dependency. Whether it is resolved eagerly with get or wrapped as
     * Lazy is decided per call in injectFragment, not here.
     */
    private Provider<ActivityRouter> activityRouter;
    private Provider<Tracker> tracker;

    private Provider<FirebaseAnalytics> firebaseAnalytics;
    private Provider<Context> context;

    private Provider<Feed> feed;
    private Provider<FeedIdResolver> feedIdResolver;
    private Provider<FeedResultsFlowFactory> feedResultsFlowFactory;

    private Provider<LicenseStatus> licenseCheckHelper;
    private Provider<PowerSaveController> powerSaveController;
    private Provider<PowerSavePermissionHelper> powerSavePermissionHelper;
    private Provider<PermissionsMonitor> systemPermissionListenerManager;
    private Provider<PurchaseLauncher> iabHandler;

    public PowerSaveActivationProgressFragmentMembersInjector(
            Provider<ActivityRouter> activityRouter,
            Provider<Tracker> tracker,
            Provider<FirebaseAnalytics> firebaseAnalytics,
            Provider<Context> context,
            Provider<Feed> feed,
            Provider<FeedIdResolver> feedIdResolver,
            Provider<FeedResultsFlowFactory> feedResultsFlowFactory,
            Provider<LicenseStatus> licenseCheckHelper,
            Provider<PowerSaveController> powerSaveController,
            Provider<PowerSavePermissionHelper> powerSavePermissionHelper,
            Provider<PermissionsMonitor> systemPermissionListenerManager,
            Provider<PurchaseLauncher> iabHandler) {
        this.activityRouter = activityRouter;
        this.tracker = tracker;
        this.firebaseAnalytics = firebaseAnalytics;
        this.context = context;
        this.feed = feed;
        this.feedIdResolver = feedIdResolver;
        this.feedResultsFlowFactory = feedResultsFlowFactory;
        this.licenseCheckHelper = licenseCheckHelper;
        this.powerSaveController = powerSaveController;
        this.powerSavePermissionHelper = powerSavePermissionHelper;
        this.systemPermissionListenerManager = systemPermissionListenerManager;
        this.iabHandler = iabHandler;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast is unchecked, so passing any other type throws ClassCastException.
        injectFragment((PowerSaveActivationProgressFragment) instance);
    }


    public void injectFragment(PowerSaveActivationProgressFragment instance) {
        // The tracker provider is used twice. It is resolved eagerly here for the base class field
        // and again below as a Lazy for this fragment's own mTracker, so the fragment holds it in
        // both forms.
        BaseFragmentMembersInjector.injectContext(instance, context.get());
        BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
        setActivityRouter(instance, activityRouter.get());
        // Each DoubleCheck.lazy call builds a new Lazy per injection. One fragment sees one cached
        // value, but two fragments each trigger their own get on the provider.
        setFeed(instance, DoubleCheck.lazy(feed));
        setFeedIdResolver(instance, DoubleCheck.lazy(feedIdResolver));
        setFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactory));
        setLicenseCheckHelper(instance, DoubleCheck.lazy(licenseCheckHelper));
        setPowerSaveController(instance, DoubleCheck.lazy(powerSaveController));
        setPowerSavePermissionHelper(instance, DoubleCheck.lazy(powerSavePermissionHelper));
        setSystemPermissionListenerManager(instance, DoubleCheck.lazy(systemPermissionListenerManager));
        setTracker(instance, DoubleCheck.lazy(tracker));
        // Unlike the Lazy fields above, the purchase launcher is fetched immediately, so any cost
        // of creating it is paid during injection.
        setIabHandler(instance, iabHandler.get());
    }

    /**
     * The static setters hold no logic and write straight into the fragment's fields. They can be
     * called on their own to set a single field without running the whole injector.
     */
    public static void setActivityRouter(PowerSaveActivationProgressFragment instance, ActivityRouter activityRouter) {
        instance.mActivityRouter = activityRouter;
    }

    public static void setFeed(PowerSaveActivationProgressFragment instance, Lazy<Feed> feed) {
        instance.mFeed = feed;
    }

    public static void setFeedIdResolver(PowerSaveActivationProgressFragment instance, Lazy<FeedIdResolver> feedIdResolver) {
        instance.mFeedIdResolver = feedIdResolver;
    }

    public static void setFeedResultsFlowFactory(PowerSaveActivationProgressFragment instance, Lazy<FeedResultsFlowFactory> feedResultsFlowFactory) {
        instance.mFeedResultsFlowFactory = feedResultsFlowFactory;
    }

    public static void setLicenseCheckHelper(PowerSaveActivationProgressFragment instance, Lazy<LicenseStatus> licenseCheckHelper) {
        instance.mLicenseCheckHelper = licenseCheckHelper;
    }

    public static void setPowerSaveController(PowerSaveActivationProgressFragment instance, Lazy<PowerSaveController> powerSaveController) {
        instance.mPowerSaveController = powerSaveController;
    }

    public static void setPowerSavePermissionHelper(PowerSaveActivationProgressFragment instance, Lazy<PowerSavePermissionHelper> powerSavePermissionHelper) {
        instance.mPowerSavePermissionHelper = powerSavePermissionHelper;
    }

    public static void setSystemPermissionListenerManager(PowerSaveActivationProgressFragment instance, Lazy<PermissionsMonitor> systemPermissionListenerManager) {
        instance.mSystemPermissionListenerManager = systemPermissionListenerManager;
    }

    public static void setTracker(PowerSaveActivationProgressFragment instance, Lazy<Tracker> tracker) {
        instance.mTracker = tracker;
    }

    public static void setIabHandler(PowerSaveActivationProgressFragment instance, PurchaseLauncher iabHandler) {
        instance.mIabHandler = iabHandler;
    }
}
