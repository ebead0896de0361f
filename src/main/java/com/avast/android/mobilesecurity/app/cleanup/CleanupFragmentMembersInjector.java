/*
 * Fills a CleanupFragment's dependencies from a set of providers. injectMembers delegates to
 * injectFragment, which first sets the base fragment fields through BaseFragmentMembersInjector
 * and then the cleanup-specific fields through the static setters. Some dependencies are fetched
 * immediately with get(). Others are wrapped by DoubleCheck.lazy, so their object is obtained only
 * on first use and then reused. The static setters only assign a field, so they can also be called
 * on their own.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CleanupFragmentMembersInjector implements MembersInjector<CleanupFragment> {
  /**
   * Each provider field is read on every injection by injectFragment, so all of them must be
   * non-null before injectMembers runs, or a NullPointerException results.
   */
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<AppInfoController> appInfoControllerProvider;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<Feed> feedProvider;

  private Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider;

  private Provider<FeedIdResolver> feedIdResolverProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<PermissionsMonitor> systemPermissionListenerManagerProvider;

  public CleanupFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<AppInfoController> appInfoControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Feed> feedProvider,
      Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<PermissionsMonitor> systemPermissionListenerManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalytics = firebaseAnalytics;
    this.activityRouterProvider = activityRouterProvider;
    this.appInfoControllerProvider = appInfoControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.feedProvider = feedProvider;
    this.feedProgressAdHelperFactoryProvider = feedProgressAdHelperFactoryProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.systemPermissionListenerManagerProvider = systemPermissionListenerManagerProvider;
  }

  @Override
  public void injectMembers(CleanupFragment instance) {
    injectFragment(instance);
  }

  /**
   * Eager get() calls create their objects during injection, in the order written. The
   * DoubleCheck.lazy wrappers defer creation until the fragment first calls get on them.
   */
  public void injectFragment(CleanupFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy makes the first get on the returned Lazy call the provider; later gets
    // return that cached value.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setActivityRouter(instance, activityRouterProvider.get());
    setAppInfoController(instance, appInfoControllerProvider.get());
    setAppSettings(instance, appSettingsProvider.get());
    setFeed(instance, DoubleCheck.lazy(feedProvider));
    setFeedProgressAdHelperFactory(instance, feedProgressAdHelperFactoryProvider.get());
    setFeedIdResolver(instance, DoubleCheck.lazy(feedIdResolverProvider));
    setLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    setSystemPermissionListenerManager(instance, DoubleCheck.lazy(systemPermissionListenerManagerProvider));
    // trackerProvider is used twice: eagerly for the base tracker field above and lazily for
    // mTracker here. Whether both fields end up with the same object therefore depends on how the
    // provider is scoped.
    setTracker(instance, DoubleCheck.lazy(trackerProvider));
  }

  /**
   * Each static setter assigns its argument directly with no checks, so a null argument leaves the
   * field null.
   */
  public static void setActivityRouter(CleanupFragment instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setAppInfoController(CleanupFragment instance,
      AppInfoController appInfoController) {
    instance.mAppInfoController = appInfoController;
  }

  public static void setAppSettings(CleanupFragment instance, AppSettings appSettings) {
    instance.mAppSettings = appSettings;
  }

  public static void setFeed(CleanupFragment instance, Lazy<Feed> feed) {
    instance.mFeed = feed;
  }

  public static void setFeedProgressAdHelperFactory(CleanupFragment instance,
      FeedProgressAdHelperFactory feedProgressAdHelperFactory) {
    instance.mFeedProgressAdHelperFactory = feedProgressAdHelperFactory;
  }

  public static void setFeedIdResolver(CleanupFragment instance, Lazy<FeedIdResolver> feedIdResolver) {
    instance.mFeedIdResolver = feedIdResolver;
  }

  public static void setLicenseCheckHelper(CleanupFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void setSystemPermissionListenerManager(CleanupFragment instance,
      Lazy<PermissionsMonitor> systemPermissionListenerManager) {
    instance.mSystemPermissionListenerManager = systemPermissionListenerManager;
  }

  public static void setTracker(CleanupFragment instance, Lazy<Tracker> tracker) {
    instance.mTracker = tracker;
  }
}
