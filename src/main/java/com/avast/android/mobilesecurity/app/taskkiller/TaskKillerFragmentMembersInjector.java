/*
 * Dagger members injector that fills TaskKillerFragment's @Inject fields from providers.
 * injectMembers delegates to injectFragment. That method first sets the base fragment fields
 * (context, tracker, analytics) through BaseFragmentMembersInjector, then sets each field of this
 * class through the static setters below. Fields declared as Lazy get DoubleCheck.lazy wrappers:
 * the provider is called at the first get() and the same instance is returned afterwards. The
 * other fields get a value resolved at injection time. The tracker provider supplies both the base
 * fragment's eager tracker and the fragment's own Lazy tracker.
 */
package com.avast.android.mobilesecurity.app.taskkiller;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TaskKillerFragmentMembersInjector implements MembersInjector<TaskKillerFragment> {
  private Provider<Context> contextProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private Provider<ActivityRouter> activityRouterProvider;
  private Provider<Burger> burgerProvider;
  private Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider;
  private Provider<Feed> feedProvider;
  private Provider<FeedIdResolver> feedIdResolverProvider;
  private Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider;
  private Provider<LicenseStatus> licenseCheckHelperProvider;
  private Provider<PermissionsMonitor> systemPermissionListenerManagerProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<PurchaseLauncher> iabHandlerProvider;
  private Provider<AppInfoController> appInfoControllerProvider;

  public TaskKillerFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<Burger> burgerProvider,
      Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider,
      Provider<Feed> feedProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<PermissionsMonitor> systemPermissionListenerManagerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<PurchaseLauncher> iabHandlerProvider,
      Provider<AppInfoController> appInfoControllerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.burgerProvider = burgerProvider;
    this.feedProgressAdHelperFactoryProvider = feedProgressAdHelperFactoryProvider;
    this.feedProvider = feedProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.feedResultsFlowFactoryProvider = feedResultsFlowFactoryProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.systemPermissionListenerManagerProvider = systemPermissionListenerManagerProvider;
    this.settingsProvider = settingsProvider;
    this.iabHandlerProvider = iabHandlerProvider;
    this.appInfoControllerProvider = appInfoControllerProvider;
  }

  @Override
  public void injectMembers(TaskKillerFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(TaskKillerFragment instance) {
    // Base fragment fields are set before this class's own fields.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // FirebaseAnalytics is resolved only on first use, then kept by the DoubleCheck wrapper.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    injectActivityRouter(instance, activityRouterProvider.get());
    injectBurger(instance, burgerProvider.get());
    injectFeedProgressAdHelperFactory(instance, feedProgressAdHelperFactoryProvider.get());
    // Feed, FeedIdResolver and FeedResultsFlowFactory are wrapped lazily to match the Lazy fields;
    // the fragment resolves them in onViewCreated, and only on a fresh creation.
    injectFeed(instance, DoubleCheck.lazy(feedProvider));
    injectFeedIdResolver(instance, DoubleCheck.lazy(feedIdResolverProvider));
    injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
    injectLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    // The permissions monitor is resolved only when the fragment first calls get() on it, in the
    // usage-access and destroy paths.
    injectSystemPermissionListenerManager(instance, DoubleCheck.lazy(systemPermissionListenerManagerProvider));
    // trackerProvider was already used eagerly for the base field; this makes a separate lazy
    // wrapper, so whether both share one Tracker depends on the provider's scope.
    injectTracker(instance, DoubleCheck.lazy(trackerProvider));
    injectSettings(instance, settingsProvider.get());
    injectIabHandler(instance, iabHandlerProvider.get());
    injectAppInfoController(instance, appInfoControllerProvider.get());
  }

  /**
   * The static setters write the fragment's package-visible fields directly, which works because
   * this injector lives in the same package.
   */
  public static void injectActivityRouter(
      TaskKillerFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectBurger(TaskKillerFragment instance, Burger mBurger) {
    instance.mBurger = mBurger;
  }

  public static void injectFeedProgressAdHelperFactory(
      TaskKillerFragment instance, FeedProgressAdHelperFactory mFeedProgressAdHelperFactory) {
    instance.mFeedProgressAdHelperFactory = mFeedProgressAdHelperFactory;
  }

  public static void injectFeed(TaskKillerFragment instance, Lazy<Feed> mFeed) {
    instance.mFeed = mFeed;
  }

  public static void injectFeedIdResolver(
      TaskKillerFragment instance, Lazy<FeedIdResolver> mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  public static void injectFeedResultsFlowFactory(
      TaskKillerFragment instance, Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory) {
    instance.mFeedResultsFlowFactory = mFeedResultsFlowFactory;
  }

  public static void injectLicenseCheckHelper(
      TaskKillerFragment instance, LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void injectSystemPermissionListenerManager(
      TaskKillerFragment instance, Lazy<PermissionsMonitor> mLazySystemPermissionListenerManager) {
    instance.mLazySystemPermissionListenerManager = mLazySystemPermissionListenerManager;
  }

  /**
   * This sets the fragment's own Lazy<Tracker> field, distinct from the base injectTracker called
   * above with an eager Tracker.
   */
  public static void injectTracker(TaskKillerFragment instance, Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }

  public static void injectSettings(TaskKillerFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectIabHandler(TaskKillerFragment instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }

  public static void injectAppInfoController(
      TaskKillerFragment instance, AppInfoController mAppInfoController) {
    instance.mAppInfoController = mAppInfoController;
  }
}
