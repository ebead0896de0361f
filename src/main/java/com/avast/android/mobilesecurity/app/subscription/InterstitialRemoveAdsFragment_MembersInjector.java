/*
 * Injects an InterstitialRemoveAdsFragment. Context, tracker and Firebase analytics go through
 * BaseFragmentMembersInjector, then the helper factory, variant resolver and license status are
 * written to the fragment's fields. The factory is fetched at once, while analytics, resolver and
 * license status are handed over as DoubleCheck lazies. Those three providers therefore run only
 * when the fragment first calls get(), and at most once per injection. The static setters assign
 * single fields and take Lazy values where the fragment holds Lazy.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolver;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InterstitialRemoveAdsFragment_MembersInjector implements MembersInjector<InterstitialRemoveAdsFragment> {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<InterstitialRemoveAdsHelperFactory> interstitialRemoveAdsHelperFactoryProvider;

  private Provider<InterstitialScreenVariantResolver> interstitialVariantResolverProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  public InterstitialRemoveAdsFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<InterstitialRemoveAdsHelperFactory> interstitialRemoveAdsHelperFactoryProvider,
      Provider<InterstitialScreenVariantResolver> interstitialVariantResolverProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.interstitialRemoveAdsHelperFactoryProvider = interstitialRemoveAdsHelperFactoryProvider;
    this.interstitialVariantResolverProvider = interstitialVariantResolverProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
  }

  @Override
  public void injectMembers(InterstitialRemoveAdsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    instance.mInterstitialRemoveAdsHelperFactory = interstitialRemoveAdsHelperFactoryProvider.get();
    // A new DoubleCheck wrapper is made on every injection, so caching is per fragment instance:
    // two fragments injected here each trigger their own provider call.
    instance.mInterstitialVariantResolver = DoubleCheck.lazy(interstitialVariantResolverProvider);
    instance.mLicenseCheckHelper = DoubleCheck.lazy(licenseCheckHelperProvider);
  }

  public static void injectInterstitialRemoveAdsHelperFactory(
      InterstitialRemoveAdsFragment instance,
      InterstitialRemoveAdsHelperFactory interstitialRemoveAdsHelperFactory) {
    instance.mInterstitialRemoveAdsHelperFactory = interstitialRemoveAdsHelperFactory;
  }

  public static void injectInterstitialVariantResolver(
      InterstitialRemoveAdsFragment instance,
      Lazy<InterstitialScreenVariantResolver> interstitialVariantResolver) {
    instance.mInterstitialVariantResolver = interstitialVariantResolver;
  }

  public static void injectLicenseCheckHelper(
      InterstitialRemoveAdsFragment instance,
      Lazy<LicenseStatus> licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }
}
