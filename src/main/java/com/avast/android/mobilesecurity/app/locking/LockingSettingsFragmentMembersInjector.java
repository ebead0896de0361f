/*
 * Fills a LockingSettingsFragment's dependencies from Dagger providers. injectFields sets the base
 * fragment's context, tracker and FirebaseAnalytics through BaseFragmentMembersInjector. It then
 * sets the fragment's own fields through the static setters. All of the fragment's own
 * dependencies are fetched eagerly, so each of those providers runs once per injection.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LockingSettingsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<PurchaseLauncher> iabHandlerProvider;

  public LockingSettingsFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.fingerprintProviderProvider = fingerprintProviderProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.settingsProvider = settingsProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object other than a LockingSettingsFragment causes a ClassCastException here.
    injectFields((LockingSettingsFragment) instance);
  }

  public void injectFields(LockingSettingsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy defers the provider call until the first get and returns that same result
    // on later calls.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    setActivityRouter(instance, activityRouterProvider.get());
    setFingerprintProvider(instance, fingerprintProviderProvider.get());
    setLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    setSettings(instance, settingsProvider.get());
    setIabHandler(instance, iabHandlerProvider.get());
  }

  /**
   * These setters assign fields directly and can also be called on their own, which replaces just
   * one dependency of an existing fragment.
   */
  public static void setActivityRouter(LockingSettingsFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setFingerprintProvider(LockingSettingsFragment instance,
      FingerprintAvailabilityChecker mFingerprintProvider) {
    instance.mFingerprintProvider = mFingerprintProvider;
  }

  public static void setLicenseCheckHelper(LockingSettingsFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setSettings(LockingSettingsFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setIabHandler(LockingSettingsFragment instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }
}
