/*
 * Fills HelpFragment's injected fields from Dagger providers: first the fields of its base
 * fragment, through the base injector, then its own router, bus, license status, feed source and
 * purchase launcher. Each provider is queried once per injection. The exceptions are the analytics
 * and feed-source providers, which DoubleCheck.lazy wraps: they are asked only on the first get()
 * of the Lazy, and that value is reused after that.
 */
package com.avast.android.mobilesecurity.app.help;

import android.content.Context;

import com.obvivik.tablet.billing.StreamSource;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private Provider<Context> contextProvider;

  private Provider<Tracker> settingsProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<EventBus> busProvider;

  private Provider<LicenseStatus> licenseCheckerProvider;

  private Provider<StreamSource> rssFetcherProvider;

  private Provider<PurchaseLauncher> iabHandlerProvider;

  public HelpFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> settingsProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<EventBus> busProvider,
      Provider<LicenseStatus> licenseCheckerProvider,
      Provider<StreamSource> rssFetcherProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.busProvider = busProvider;
    this.licenseCheckerProvider = licenseCheckerProvider;
    this.rssFetcherProvider = rssFetcherProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectFields(instance);
  }

  public void injectFields(HelpFragment instance) {
    // Base fields go first, the same order Dagger uses of supertype members before subtype
    // members.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, settingsProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    injectActivityRouter(instance, activityRouterProvider.get());
    injectBus(instance, busProvider.get());
    injectLicenseCheckHelper(instance, licenseCheckerProvider.get());
    // The Lazy holds off creating the feed source until the load task's background thread calls
    // get().
    injectRssFetcher(instance, DoubleCheck.lazy(rssFetcherProvider));
    injectIabHandler(instance, iabHandlerProvider.get());
  }

  /**
   * The static setters write the package-visible fields directly, so those fields can't become
   * private without breaking injection.
   */
  public static void injectActivityRouter(
      HelpFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectBus(
      HelpFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectLicenseCheckHelper(
      HelpFragment instance, LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void injectRssFetcher(
      HelpFragment instance, Lazy<StreamSource> mRssFeedFetcher) {
    instance.mRssFeedFetcher = mRssFeedFetcher;
  }

  public static void injectIabHandler(
      HelpFragment instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }
}
