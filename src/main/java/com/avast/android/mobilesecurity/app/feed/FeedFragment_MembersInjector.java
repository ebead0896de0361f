/*
 * Fills a FeedFragment's dependencies from Dagger providers. injectMembers hands off to
 * injectFeedFragment. That method first sets the fields owned by the base fragment through
 * BaseFragmentMembersInjector, then sets each feed field through a static setter of its own. Most
 * values are taken from their provider at injection time. Several are wrapped with
 * DoubleCheck.lazy instead, so the fragment receives a Lazy that asks the provider only on its
 * first get and then keeps that instance.
 */
package com.avast.android.mobilesecurity.app.feed;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.cleanup.DeepCleanCustomCardFactory;
import com.avast.android.mobilesecurity.app.cleanup.SafeCleanCustomCardFactory;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.scanner.engine.results.IgnoredIssuesCounter;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  /**
   * Each injection calls get or wraps the provider again. Whether repeated calls return the same
   * object depends on how the provider is bound.
   */
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<EventBus> busProvider;

  private Provider<Feed> feedProvider;

  private Provider<FeedIdResolver> feedIdResolverProvider;

  private Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider;

  private Provider<ConsentStateProvider> consentStateProvider;

  private Provider<IgnoredIssuesCounter> ignoredIssuesObservablesProvider;

  private Provider<InterstitialAdController> adPopupProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<BrowserCleaner> microfeaturesStateHolderProvider;

  private Provider<NetworkEventDao> networkSecurityScanInfoDaoProvider;

  private Provider<DashboardPopupManager> popupControllerProvider;

  private Provider<PowerSaveController> powerSaveControllerProvider;

  private Provider<SafeCleanCustomCardFactory> safeCleanCustomCardFactoryProvider;

  private Provider<DeepCleanCustomCardFactory> deepCleanCustomCardFactoryProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<NotificationCenter> notificationManagerProvider;

  private Provider<VpnItemHelper> vpnPromoHelperProvider;

  private Provider<Boolean> isVpnEnabledProvider;

  public FeedFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<EventBus> busProvider,
      Provider<Feed> feedProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider,
      Provider<ConsentStateProvider> consentStateProvider,
      Provider<IgnoredIssuesCounter> ignoredIssuesObservablesProvider,
      Provider<InterstitialAdController> adPopupProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<BrowserCleaner> microfeaturesStateHolderProvider,
      Provider<NetworkEventDao> networkSecurityScanInfoDaoProvider,
      Provider<DashboardPopupManager> popupControllerProvider,
      Provider<PowerSaveController> powerSaveControllerProvider,
      Provider<SafeCleanCustomCardFactory> safeCleanCustomCardFactoryProvider,
      Provider<DeepCleanCustomCardFactory> deepCleanCustomCardFactoryProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NotificationCenter> notificationManagerProvider,
      Provider<VpnItemHelper> vpnPromoHelperProvider,
      Provider<Boolean> isVpnEnabledProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.busProvider = busProvider;
    this.feedProvider = feedProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.feedResultsFlowFactoryProvider = feedResultsFlowFactoryProvider;
    this.consentStateProvider = consentStateProvider;
    this.ignoredIssuesObservablesProvider = ignoredIssuesObservablesProvider;
    this.adPopupProvider = adPopupProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.microfeaturesStateHolderProvider = microfeaturesStateHolderProvider;
    this.networkSecurityScanInfoDaoProvider = networkSecurityScanInfoDaoProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.powerSaveControllerProvider = powerSaveControllerProvider;
    this.safeCleanCustomCardFactoryProvider = safeCleanCustomCardFactoryProvider;
    this.deepCleanCustomCardFactoryProvider = deepCleanCustomCardFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.vpnPromoHelperProvider = vpnPromoHelperProvider;
    this.isVpnEnabledProvider = isVpnEnabledProvider;
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // All the work is in injectFeedFragment, which is public and can be called directly with the
    // same effect.
    injectFeedFragment(instance);
  }

  public void injectFeedFragment(FeedFragment instance) {
    // Base-class fields go first, then the feed fields. Each setter only assigns, so none of them
    // reads a value set earlier.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy defers FirebaseAnalytics until the fragment first calls get on the Lazy.
    // Later calls return that same instance.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    // Eager dependency: get runs now, so the object exists at injection time and any failure to
    // build it surfaces here.
    injectActivityRouter(instance, activityRouterProvider.get());
    injectBus(instance, busProvider.get());
    injectFeed(instance, feedProvider.get());
    injectFeedIdResolver(instance, feedIdResolverProvider.get());
    // The Lazy wrappers here and for the ad popup, popup controller, power save controller and VPN
    // helper postpone building those objects until first use.
    injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
    injectConsentStateProvider(instance, consentStateProvider.get());
    injectIgnoredIssuesObservables(instance, ignoredIssuesObservablesProvider.get());
    injectAdPopupProvider(instance, DoubleCheck.lazy(adPopupProvider));
    injectLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    injectMicrofeaturesStateHolder(instance, microfeaturesStateHolderProvider.get());
    injectNetworkSecurityScanInfoDao(instance, networkSecurityScanInfoDaoProvider.get());
    injectPopupController(instance, DoubleCheck.lazy(popupControllerProvider));
    injectPowerSaveController(instance, DoubleCheck.lazy(powerSaveControllerProvider));
    injectSafeCleanCustomCardFactory(instance, safeCleanCustomCardFactoryProvider.get());
    injectDeepCleanCustomCardFactory(instance, deepCleanCustomCardFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectVpnPromoHelper(instance, DoubleCheck.lazy(vpnPromoHelperProvider));
    // The Boolean is read once at injection, so the field keeps that value however the provider's
    // answer changes later.
    injectIsVpnEnabled(instance, isVpnEnabledProvider.get());
  }

  /**
   * Like every setter below, this writes straight to the fragment field, which must be visible in
   * this package. It stores whatever it is given, null included.
   */
  public static void injectActivityRouter(FeedFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectBus(FeedFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectFeed(FeedFragment instance, Feed mFeed) {
    instance.mFeed = mFeed;
  }

  public static void injectFeedIdResolver(FeedFragment instance, FeedIdResolver mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  /**
   * Stores the Lazy itself. The factory is built only when the fragment first calls get on it.
   */
  public static void injectFeedResultsFlowFactory(FeedFragment instance,
      Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory) {
    instance.mFeedResultsFlowFactory = mFeedResultsFlowFactory;
  }

  public static void injectConsentStateProvider(FeedFragment instance,
      ConsentStateProvider mConsentStateProvider) {
    instance.mConsentStateProvider = mConsentStateProvider;
  }

  public static void injectIgnoredIssuesObservables(FeedFragment instance,
      IgnoredIssuesCounter mIgnoredIssuesObservables) {
    instance.mIgnoredIssuesObservables = mIgnoredIssuesObservables;
  }

  /**
   * The interstitial controller also arrives as a Lazy and is created on first request.
   */
  public static void injectAdPopupProvider(FeedFragment instance,
      Lazy<InterstitialAdController> mAdPopupProvider) {
    instance.mAdPopupProvider = mAdPopupProvider;
  }

  public static void injectLicenseCheckHelper(FeedFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void injectMicrofeaturesStateHolder(FeedFragment instance,
      BrowserCleaner mMicrofeaturesStateHolder) {
    instance.mMicrofeaturesStateHolder = mMicrofeaturesStateHolder;
  }

  public static void injectNetworkSecurityScanInfoDao(FeedFragment instance,
      NetworkEventDao mNetworkSecurityScanInfoDao) {
    instance.mNetworkSecurityScanInfoDao = mNetworkSecurityScanInfoDao;
  }

  /**
   * The DashboardPopupManager is built once, on the fragment's first get.
   */
  public static void injectPopupController(FeedFragment instance,
      Lazy<DashboardPopupManager> mPopupController) {
    instance.mPopupController = mPopupController;
  }

  public static void injectPowerSaveController(FeedFragment instance,
      Lazy<PowerSaveController> mPowerSaveController) {
    instance.mPowerSaveController = mPowerSaveController;
  }

  public static void injectSafeCleanCustomCardFactory(FeedFragment instance,
      SafeCleanCustomCardFactory mSafeCleanCustomCardFactory) {
    instance.mSafeCleanCustomCardFactory = mSafeCleanCustomCardFactory;
  }

  public static void injectDeepCleanCustomCardFactory(FeedFragment instance,
      DeepCleanCustomCardFactory mDeepCleanCustomCardFactory) {
    instance.mDeepCleanCustomCardFactory = mDeepCleanCustomCardFactory;
  }

  public static void injectSettings(FeedFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * Sets the Tracker field through this class, separate from
   * BaseFragmentMembersInjector.injectTracker. injectFeedFragment calls both.
   */
  public static void injectTracker(FeedFragment instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }

  public static void injectNotificationManager(FeedFragment instance,
      NotificationCenter mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectVpnPromoHelper(FeedFragment instance,
      Lazy<VpnItemHelper> mVpnPromoHelper) {
    instance.mVpnPromoHelper = mVpnPromoHelper;
  }

  public static void injectIsVpnEnabled(FeedFragment instance, Boolean mIsVpnEnabled) {
    instance.mIsVpnEnabled = mIsVpnEnabled;
  }
}
