/*
 * Injects an EmotionalPromoFragment. Context, tracker and lazy Firebase analytics go through
 * BaseFragmentMembersInjector, then the helper factory is fetched at once and the license status
 * is set as a DoubleCheck lazy. The fields match InterstitialRemoveAdsFragment's minus the variant
 * resolver; this fragment passes a fixed variant of 2 instead.
 */
package com.avast.android.mobilesecurity.app.subscription.emotionalpromo;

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

public final class EmotionalPromoFragment_MembersInjector implements MembersInjector<EmotionalPromoFragment> {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<InterstitialRemoveAdsHelperFactory> interstitialRemoveAdsHelperFactoryProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  public EmotionalPromoFragment_MembersInjector(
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
  public void injectMembers(EmotionalPromoFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    // Fetched immediately, since onCreate uses the factory at once to build the helper.
    instance.mInterstitialRemoveAdsHelperFactory = interstitialRemoveAdsHelperFactoryProvider.get();
    // The license status provider is called on the fragment's first isLicensed() check, in onStart
    // or trackScreen, and the result is cached after that.
    instance.mLicenseCheckHelper = DoubleCheck.lazy(licenseCheckHelperProvider);
  }

  public static void injectInterstitialRemoveAdsHelperFactory(
      EmotionalPromoFragment instance,
      InterstitialRemoveAdsHelperFactory interstitialRemoveAdsHelperFactory) {
    instance.mInterstitialRemoveAdsHelperFactory = interstitialRemoveAdsHelperFactory;
  }

  public static void injectLicenseCheckHelper(
      EmotionalPromoFragment instance, Lazy<LicenseStatus> licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }
}
