/*
 * Fills a NetworkSecurityFragment's dependencies from a set of Dagger providers. injectMembers
 * passes the fragment to injectFields. That method first fills the fields owned by the base
 * fragment through BaseFragmentMembersInjector, then this fragment's own fields through the static
 * setters below. Some values are taken from their provider at once. Others are wrapped with
 * DoubleCheck.lazy, so the provider is called only on the fragment's first get() and the result is
 * reused after that.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one provider per dependency; injectFields reads every one of them, so each must be set
 * before a fragment is injected.
 */
public final class NetworkSecurityFragment_MembersInjector implements MembersInjector<NetworkSecurityFragment> {
  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<Feed> feedProvider;

  private Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider;

  private Provider<FeedIdResolver> feedIdResolverProvider;

  private Provider<NetworkSecurityEngineComponentHolder> networkSecurityEngineComponentHolderProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<NetworkSecurityObservables> networkSecurityObservablesProvider;

  private Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider;

  private Provider<Context> contextProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<EventBus> busProvider;

  private Provider<Boolean> isVpnEnabledProvider;

  private Provider<PurchaseLauncher> iabHandlerProvider;

  public NetworkSecurityFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<Feed> feedProvider,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<NetworkSecurityEngineComponentHolder> networkSecurityEngineComponentHolderProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<NetworkSecurityObservables> networkSecurityObservablesProvider,
      Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider,
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<EventBus> busProvider,
      Provider<Boolean> isVpnEnabledProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.feedProvider = feedProvider;
    this.feedResultsFlowFactoryProvider = feedResultsFlowFactoryProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.networkSecurityEngineComponentHolderProvider = networkSecurityEngineComponentHolderProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.networkSecurityObservablesProvider = networkSecurityObservablesProvider;
    this.feedProgressAdHelperFactoryProvider = feedProgressAdHelperFactoryProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.busProvider = busProvider;
    this.isVpnEnabledProvider = isVpnEnabledProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(NetworkSecurityFragment instance) {
    // Only field injection is done; the fragment is never constructed here.
    injectFields(instance);
  }

  public void injectFields(NetworkSecurityFragment instance) {
    // The base fragment's context, tracker and analytics are set before the fragment's own fields.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // FirebaseAnalytics goes in as a Lazy, so it is created only when the fragment first asks for
    // it.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));

    setActivityRouter(instance, activityRouterProvider.get());
    // Feed, FeedIdResolver and FeedResultsFlowFactory arrive as Lazy wrappers, while the router,
    // ad helper factory, engine holder and license status are fetched eagerly.
    setFeed(instance, DoubleCheck.lazy(feedProvider));
    setFeedProgressAdHelperFactory(instance, feedProgressAdHelperFactoryProvider.get());
    setFeedIdResolver(instance, DoubleCheck.lazy(feedIdResolverProvider));
    setFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
    setNetworkSecurityEngineComponentHolder(instance, networkSecurityEngineComponentHolderProvider.get());
    setLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    // The same tracker provider feeds two fields: an eager Tracker in the base fragment and a
    // Lazy<Tracker> in mTracker, which resolves on its first get().
    setTracker(instance, DoubleCheck.lazy(trackerProvider));
    setNetworkSecurityObservables(instance, networkSecurityObservablesProvider.get());
    setSettings(instance, settingsProvider.get());
    setBus(instance, busProvider.get());
    // The Boolean from the provider is unboxed into a primitive field, so a null from that
    // provider throws NullPointerException here.
    setVpnEnabled(instance, isVpnEnabledProvider.get());
    setIabHandler(instance, iabHandlerProvider.get());
  }

  /**
   * Each static setter writes one field straight onto the fragment, so the fields must be visible
   * from this package.
   */
  public static void setActivityRouter(
      NetworkSecurityFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setFeed(NetworkSecurityFragment instance, Lazy<Feed> mFeed) {
    instance.mFeed = mFeed;
  }

  public static void setFeedProgressAdHelperFactory(
      NetworkSecurityFragment instance, FeedProgressAdHelperFactory mFeedProgressAdHelperFactory) {
    instance.mFeedProgressAdHelperFactory = mFeedProgressAdHelperFactory;
  }

  public static void setFeedIdResolver(
      NetworkSecurityFragment instance, Lazy<FeedIdResolver> mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  public static void setFeedResultsFlowFactory(
      NetworkSecurityFragment instance, Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory) {
    instance.mFeedResultsFlowFactory = mFeedResultsFlowFactory;
  }

  public static void setNetworkSecurityEngineComponentHolder(
      NetworkSecurityFragment instance, NetworkSecurityEngineComponentHolder mNetworkSecurityEngineComponentHolder) {
    instance.mNetworkSecurityEngineComponentHolder = mNetworkSecurityEngineComponentHolder;
  }

  public static void setLicenseCheckHelper(
      NetworkSecurityFragment instance, LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setTracker(NetworkSecurityFragment instance, Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }

  public static void setNetworkSecurityObservables(
      NetworkSecurityFragment instance, NetworkSecurityObservables mNetworkSecurityObservables) {
    instance.mNetworkSecurityObservables = mNetworkSecurityObservables;
  }

  public static void setSettings(NetworkSecurityFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setBus(NetworkSecurityFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setVpnEnabled(NetworkSecurityFragment instance, boolean mIsVpnEnabled) {
    instance.mIsVpnEnabled = mIsVpnEnabled;
  }

  public static void setIabHandler(NetworkSecurityFragment instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }
}
