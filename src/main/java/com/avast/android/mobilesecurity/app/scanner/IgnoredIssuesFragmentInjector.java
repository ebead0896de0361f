/*
 * Fills an IgnoredIssuesFragment's dependencies. injectFields sets the common fragment fields
 * through BaseFragmentMembersInjector, then the fragment's own LicenseStatus field through
 * setLicenseCheckHelper.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IgnoredIssuesFragmentInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  public IgnoredIssuesFragmentInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked, so any other argument type throws ClassCastException.
    injectFields((IgnoredIssuesFragment) instance);
  }

  public void injectFields(IgnoredIssuesFragment member) {
    BaseFragmentMembersInjector.injectContext(member, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(member, trackerProvider.get());
    // Wrapped in DoubleCheck.lazy, so FirebaseAnalytics is fetched on the first get and the same
    // instance is reused after that.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(member, DoubleCheck.lazy(analyticsProvider));
    setLicenseCheckHelper(member, licenseCheckHelperProvider.get());
  }

  public static void setLicenseCheckHelper(IgnoredIssuesFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }
}
