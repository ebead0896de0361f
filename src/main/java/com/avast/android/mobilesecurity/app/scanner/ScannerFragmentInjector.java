/*
 * Fills a ScannerFragment's dependencies. injectMembers casts its argument and calls injectFields.
 * injectFields sets the common fragment fields through BaseFragmentMembersInjector, then the
 * fragment's own fields through the public static setters below. Most values are taken from their
 * providers immediately. Analytics, the Feed and the second tracker reference are wrapped with
 * DoubleCheck.lazy, so they are created only when first used.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.scanner.rx.ScannerObservables;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ScannerFragmentInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  /**
   * Read twice: once eagerly for the base fragment and once wrapped as the Lazy stored in
   * mTracker.
   */
  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<FeedIdResolver> feedIdResolverProvider;

  private Provider<Feed> feedProvider;

  private Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  /**
   * Provides an Observable parameterized with ScannerResultsSummary, passed to the fragment exactly as the
   * provider returns it.
   */
  private Provider<Observable<ScannerResultsSummary>> scannerResultsSummaryObservableProvider;

  private Provider<ScannerObservables> scannerObservablesProvider;

  private Provider<AppSettings> settingsProvider;

  public ScannerFragmentInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<Feed> feedProvider,
      Provider<FeedProgressAdHelperFactory> feedProgressAdHelperFactoryProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<Observable<ScannerResultsSummary>> scannerResultsSummaryObservableProvider,
      Provider<ScannerObservables> scannerObservablesProvider,
      Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.feedProvider = feedProvider;
    this.feedProgressAdHelperFactoryProvider = feedProgressAdHelperFactoryProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.scannerResultsSummaryObservableProvider = scannerResultsSummaryObservableProvider;
    this.scannerObservablesProvider = scannerObservablesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked, so any non-ScannerFragment argument throws ClassCastException.
    injectFields((ScannerFragment) instance);
  }

  /**
   * Each provider is queried once per call, in this order. An exception from one leaves the later
   * fields unset.
   */
  public void injectFields(ScannerFragment member) {
    BaseFragmentMembersInjector.injectContext(member, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(member, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(member, DoubleCheck.lazy(analyticsProvider));
    setActivityRouter(member, activityRouterProvider.get());
    setFeedIdResolver(member, feedIdResolverProvider.get());
    // Each injection wraps feedProvider in a new Lazy. The caching applies per fragment instance,
    // and the Feed is requested only when the fragment first calls get.
    setFeed(member, DoubleCheck.lazy(feedProvider));
    setFeedProgressAdHelperFactory(member, feedProgressAdHelperFactoryProvider.get());
    setLicenseCheckHelper(member, licenseCheckHelperProvider.get());
    setScannerResultsSummaryObservable(member, scannerResultsSummaryObservableProvider.get());
    setScannerObservables(member, scannerObservablesProvider.get());
    setSettings(member, settingsProvider.get());
    // Separate from the direct tracker injected above. Whether both references end up as the same
    // object depends on the provider's scope.
    setTracker(member, DoubleCheck.lazy(trackerProvider));
  }

  /**
   * Static so the field can be assigned without an injector instance, for example by code that
   * assembles the fragment's dependencies by hand.
   */
  public static void setActivityRouter(ScannerFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setFeedIdResolver(ScannerFragment instance, FeedIdResolver mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  /**
   * Takes a Lazy rather than a Feed, so callers must supply the wrapper, not the instance.
   */
  public static void setFeed(ScannerFragment instance, Lazy<Feed> mFeed) {
    instance.mFeed = mFeed;
  }

  public static void setFeedProgressAdHelperFactory(ScannerFragment instance,
      FeedProgressAdHelperFactory mFeedProgressAdHelperFactory) {
    instance.mFeedProgressAdHelperFactory = mFeedProgressAdHelperFactory;
  }

  public static void setLicenseCheckHelper(ScannerFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setScannerResultsSummaryObservable(ScannerFragment instance,
      Observable<ScannerResultsSummary> mScannerResultsSummaryObservable) {
    instance.mScannerResultsSummaryObservable = mScannerResultsSummaryObservable;
  }

  public static void setScannerObservables(ScannerFragment instance,
      ScannerObservables mScannerObservables) {
    instance.mScannerObservables = mScannerObservables;
  }

  public static void setSettings(ScannerFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * Stores a Lazy<Tracker>; the fragment must call get to obtain the tracker.
   */
  public static void setTracker(ScannerFragment instance, Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }
}
