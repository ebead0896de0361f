/*
 * Fills the injectable fields of a PaginatedPromoMainFragment from its providers. Base fragment
 * fields go through BaseFragmentMembersInjector, and the two fragment-specific fields go through
 * the static setters. Context and tracker are resolved at once with get. Firebase analytics, the
 * helper factory and the license status are wrapped with DoubleCheck.lazy, so each is fetched from
 * its provider only on first use and then reused.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PaginatedPromoMainFragment_MembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<InterstitialRemoveAdsHelperFactory> interstitialRemoveAdsHelperFactoryProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  public PaginatedPromoMainFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<InterstitialRemoveAdsHelperFactory> interstitialRemoveAdsHelperFactoryProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.interstitialRemoveAdsHelperFactoryProvider = interstitialRemoveAdsHelperFactoryProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
  }

  @Override
  public void injectMembers(Object object) {
    // injectMembers takes any Object, so anything other than a PaginatedPromoMainFragment fails
    // this cast with ClassCastException.
    PaginatedPromoMainFragment instance = (PaginatedPromoMainFragment) object;
    injectFields(instance);
  }

  public void injectFields(PaginatedPromoMainFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    // Each injection builds a fresh Lazy wrapper, so separately injected fragments do not share a
    // cached value through the wrapper itself.
    setInterstitialRemoveAdsHelperFactory(instance, DoubleCheck.lazy(interstitialRemoveAdsHelperFactoryProvider));
    setLicenseCheckHelper(instance, DoubleCheck.lazy(licenseCheckHelperProvider));
  }

  public static void setInterstitialRemoveAdsHelperFactory(PaginatedPromoMainFragment instance,
      Lazy<InterstitialRemoveAdsHelperFactory> mInterstitialRemoveAdsHelperFactory) {
    instance.mInterstitialRemoveAdsHelperFactory = mInterstitialRemoveAdsHelperFactory;
  }

  public static void setLicenseCheckHelper(PaginatedPromoMainFragment instance,
      Lazy<LicenseStatus> mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }
}
