/*
 * Fills every @Inject field of WifiSpeedCheckFragment from Dagger providers passed to the
 * constructor. injectMembers first sets the base fragment's context, tracker and Firebase
 * analytics through BaseFragmentMembersInjector, then sets each of the fragment's own fields
 * through a static setter. Fields declared as Lazy receive DoubleCheck.lazy wrappers, which ask
 * their provider only on the first get and then cache the value; all other fields are resolved
 * immediately. Other code can also call the static setters to fill a single field.
 */
package com.avast.android.mobilesecurity.app.wifispeedcheck;

import android.content.Context;

import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WifiSpeedCheckFragmentMembersInjector implements
    MembersInjector<WifiSpeedCheckFragment> {
  /**
   * Providers are stored unchanged and read only in injectMembers, so each injection asks them
   * again for the non-lazy values.
   */
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<Burger> burgerProvider;

  private Provider<Feed> feedProvider;

  private Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider;

  private Provider<FeedIdResolver> feedIdResolverProvider;

  private Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<WifiSpeedCheckNotifier> notificationControllerProvider;

  private Provider<BrowserCleaner> microfeaturesStateHolderProvider;

  private Provider<EventBus> busProvider;

  private Provider<PurchaseLauncher> iabHandlerProvider;

  /**
   * Each provider is kept for later use; nothing is resolved until injectMembers runs.
   */
  public WifiSpeedCheckFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<Burger> burgerProvider,
      Provider<Feed> feedProvider,
      Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<WifiSpeedCheckNotifier> notificationControllerProvider,
      Provider<BrowserCleaner> microfeaturesStateHolderProvider,
      Provider<EventBus> busProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.burgerProvider = burgerProvider;
    this.feedProvider = feedProvider;
    this.feedProgressAdHelperFactoryProvider = feedProgressAdHelperFactoryProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.feedResultsFlowFactoryProvider = feedResultsFlowFactoryProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.microfeaturesStateHolderProvider = microfeaturesStateHolderProvider;
    this.busProvider = busProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(WifiSpeedCheckFragment instance) {
    // The base fragment's members are set through BaseFragmentMembersInjector; of these, only
    // Firebase analytics is deferred behind a lazy wrapper.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(
        instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    injectMActivityRouter(instance, activityRouterProvider.get());
    injectMBurger(instance, burgerProvider.get());
    // mFeed, mFeedIdResolver and mFeedResultsFlowFactory get DoubleCheck wrappers to match their
    // Lazy field types. The fragment calls get on them only when it first loads the feed in
    // onViewCreated.
    injectMFeed(instance, DoubleCheck.lazy(feedProvider));
    injectMFeedProgressAdHelperFactory(instance, feedProgressAdHelperFactoryProvider.get());
    injectMFeedIdResolver(instance, DoubleCheck.lazy(feedIdResolverProvider));
    injectMFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
    injectMLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    // The notifier provider fills mWifiSpeedCheckNotificationController, even though the setter
    // uses a different name.
    injectMNotificationController(instance, notificationControllerProvider.get());
    // The BrowserCleaner value is stored in mMicrofeaturesStateHolder, the field the fragment
    // reads the last speeds from.
    injectMMicrofeaturesStateHolder(instance, microfeaturesStateHolderProvider.get());
    injectMBus(instance, busProvider.get());
    injectMIabHandler(instance, iabHandlerProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks, so passing null leaves that field null
   * until the fragment uses it.
   */
  public static void injectMActivityRouter(
      WifiSpeedCheckFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectMBurger(WifiSpeedCheckFragment instance, Burger mBurger) {
    instance.mBurger = mBurger;
  }

  /**
   * Receives the Lazy itself rather than a Feed, so the deferral chosen by the caller is kept.
   */
  public static void injectMFeed(WifiSpeedCheckFragment instance, Lazy<Feed> mFeed) {
    instance.mFeed = mFeed;
  }

  public static void injectMFeedProgressAdHelperFactory(
      WifiSpeedCheckFragment instance, FeedProgressAdHelperFactory mFeedProgressAdHelperFactory) {
    instance.mFeedProgressAdHelperFactory = mFeedProgressAdHelperFactory;
  }

  public static void injectMFeedIdResolver(
      WifiSpeedCheckFragment instance, Lazy<FeedIdResolver> mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  public static void injectMFeedResultsFlowFactory(
      WifiSpeedCheckFragment instance, Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory) {
    instance.mFeedResultsFlowFactory = mFeedResultsFlowFactory;
  }

  public static void injectMLicenseCheckHelper(
      WifiSpeedCheckFragment instance, LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void injectMNotificationController(
      WifiSpeedCheckFragment instance, WifiSpeedCheckNotifier mWifiSpeedCheckNotificationController) {
    instance.mWifiSpeedCheckNotificationController = mWifiSpeedCheckNotificationController;
  }

  public static void injectMMicrofeaturesStateHolder(
      WifiSpeedCheckFragment instance, BrowserCleaner mMicrofeaturesStateHolder) {
    instance.mMicrofeaturesStateHolder = mMicrofeaturesStateHolder;
  }

  public static void injectMBus(WifiSpeedCheckFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMIabHandler(WifiSpeedCheckFragment instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }
}
