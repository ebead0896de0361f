/*
 * Dagger members injector for AccountConnectedFragment. injectFields sets the base fragment's
 * context, tracker and lazily created analytics through BaseFragmentMembersInjector, then the
 * fragment's own lazy license-status field. The cast in injectMembers accepts only that fragment
 * type.
 */
package com.avast.android.mobilesecurity.app.account;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AccountConnectedFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  public AccountConnectedFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((AccountConnectedFragment) instance);
  }

  public void injectFields(AccountConnectedFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // The Lazy creates FirebaseAnalytics on its first get() and returns the same instance
    // afterwards.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    // Also lazy, so LicenseStatus is only created when the fragment first needs it.
    setLicenseCheckHelper(instance, DoubleCheck.lazy(licenseCheckHelperProvider));
  }

  public static void setLicenseCheckHelper(AccountConnectedFragment instance,
      Lazy<LicenseStatus> mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }
}
