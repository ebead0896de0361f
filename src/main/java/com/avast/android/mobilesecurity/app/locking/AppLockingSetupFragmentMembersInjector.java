/*
 * Fills an AppLockingSetupFragment's dependencies from Dagger providers. injectFields sets the
 * base fragment's context, tracker and lazily created FirebaseAnalytics through
 * BaseFragmentMembersInjector. It then sets the fragment's own router, settings and fingerprint
 * checker. trackerProvider is read twice: once eagerly for the base tracker, and once wrapped in
 * DoubleCheck.lazy for mTracker, which gets its Tracker only on first use.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppLockingSetupFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider;

  public AppLockingSetupFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<AppSettings> settingsProvider,
      Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.settingsProvider = settingsProvider;
    this.fingerprintProviderProvider = fingerprintProviderProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((AppLockingSetupFragment) instance);
  }

  public void injectFields(AppLockingSetupFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    setActivityRouter(instance, activityRouterProvider.get());
    setSettings(instance, settingsProvider.get());
    setFingerprintProvider(instance, fingerprintProviderProvider.get());
    // Set after the base tracker; whether both fields end up with the same Tracker depends on how
    // that provider is scoped.
    setTracker(instance, DoubleCheck.lazy(trackerProvider));
  }

  /**
   * Each setter assigns one field directly, so those fields must not be private.
   */
  public static void setActivityRouter(AppLockingSetupFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setSettings(AppLockingSetupFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setFingerprintProvider(AppLockingSetupFragment instance,
      FingerprintAvailabilityChecker mFingerprintProvider) {
    instance.mFingerprintProvider = mFingerprintProvider;
  }

  public static void setTracker(AppLockingSetupFragment instance,
      Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }
}
