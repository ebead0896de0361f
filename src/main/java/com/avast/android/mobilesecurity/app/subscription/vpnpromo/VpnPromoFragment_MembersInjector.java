/*
 * Injects a VpnPromoFragment: base fields go through BaseFragmentMembersInjector, then the helper
 * factory and the license status go through the static setters. Firebase analytics is wrapped
 * lazily. The factory and the license status are fetched from their providers right away with get,
 * so both are set by the time injectFields returns, and onCreate relies on that when it builds the
 * helper.
 */
package com.avast.android.mobilesecurity.app.subscription.vpnpromo;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VpnPromoFragment_MembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<InterstitialRemoveAdsHelperFactory> interstitialRemoveAdsHelperFactoryProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  public VpnPromoFragment_MembersInjector(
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
    // The raw MembersInjector signature takes any Object, so anything other than a
    // VpnPromoFragment fails this cast with ClassCastException.
    VpnPromoFragment instance = (VpnPromoFragment) object;
    injectFields(instance);
  }

  public void injectFields(VpnPromoFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    setInterstitialRemoveAdsHelperFactory(instance, interstitialRemoveAdsHelperFactoryProvider.get());
    setLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
  }

  /**
   * Static, so the field can be set on an instance without going through injectFields.
   */
  public static void setInterstitialRemoveAdsHelperFactory(VpnPromoFragment instance,
      InterstitialRemoveAdsHelperFactory mInterstitialRemoveAdsHelperFactory) {
    instance.mInterstitialRemoveAdsHelperFactory = mInterstitialRemoveAdsHelperFactory;
  }

  public static void setLicenseCheckHelper(VpnPromoFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }
}
