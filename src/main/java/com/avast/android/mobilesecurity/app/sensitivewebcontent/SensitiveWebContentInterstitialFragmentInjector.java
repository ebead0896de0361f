/*
 * Fills a SensitiveWebContentInterstitialFragment's injected fields from a set of providers.
 * injectMembers casts the untyped instance and delegates to injectFields, which first sets the
 * base-fragment members (context, tracker and lazy analytics) and then this fragment's own:
 * tracker and VPN helper as Lazy wrappers, license status directly. The static setters write the
 * package-visible fields, so they can be used on any instance without the providers.
 */
package com.avast.android.mobilesecurity.app.sensitivewebcontent;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SensitiveWebContentInterstitialFragmentInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<LicenseStatus> licenseCheckHelper;

  private Provider<VpnHelper> vpnHelper;

  public SensitiveWebContentInterstitialFragmentInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<VpnHelper> vpnHelper) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.licenseCheckHelper = licenseCheckHelper;
    this.vpnHelper = vpnHelper;
  }

  @Override
  public void injectMembers(Object instance) {
    // An instance of any other type makes this cast throw ClassCastException.
    injectFields((SensitiveWebContentInterstitialFragment) instance);
  }

  public void injectFields(SensitiveWebContentInterstitialFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    // The tracker provider is used twice: eagerly here for the base class, and wrapped in
    // DoubleCheck.lazy below for mTracker.
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result,
    // so repeated get() calls in the fragment return the same instance.
    setTracker(instance, DoubleCheck.lazy(tracker));
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setVpnHelper(instance, DoubleCheck.lazy(vpnHelper));
  }

  public static void setTracker(SensitiveWebContentInterstitialFragment instance, Lazy<Tracker> tracker) {
    instance.mTracker = tracker;
  }

  public static void setLicenseCheckHelper(SensitiveWebContentInterstitialFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void setVpnHelper(SensitiveWebContentInterstitialFragment instance,
      Lazy<VpnHelper> vpnHelper) {
    instance.mVpnHelper = vpnHelper;
  }
}
