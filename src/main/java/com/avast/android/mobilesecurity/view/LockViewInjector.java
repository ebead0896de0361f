/*
 * Fills the dependency fields of a LockView from a set of providers, in the form of a Dagger
 * members injector. injectMembers casts its argument and hands it to injectLockView, which takes
 * one value from each provider and passes it to a static setter that writes a single field. The
 * app-locking DAO and FirebaseAnalytics are passed as Lazy wrappers rather than instances, so they
 * are only created when the view first asks for them. Each static setter can also be called on its
 * own to set just one field.
 */
package com.avast.android.mobilesecurity.view;

import com.obvivik.tablet.billing.AdFeedLoader;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.LockResetHandler;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LockViewInjector implements MembersInjector {
  private Provider<ActivityLogHelper> activityLogHelperProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<AppLockingDao> appLockDaoProvider;

  private Provider<AdFeedLoader> adProviderProvider;

  private Provider<EventBus> busProvider;

  private Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider;

  private Provider<LockResetHandler> pinResetHandlerProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<Tracker> trackerProvider;

  public LockViewInjector(
      Provider<ActivityLogHelper> activityLogHelperProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<AppLockingDao> appLockDaoProvider,
      Provider<AdFeedLoader> adProviderProvider,
      Provider<EventBus> busProvider,
      Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider,
      Provider<LockResetHandler> pinResetHandlerProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Tracker> trackerProvider) {
    this.activityLogHelperProvider = activityLogHelperProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.appLockDaoProvider = appLockDaoProvider;
    this.adProviderProvider = adProviderProvider;
    this.busProvider = busProvider;
    this.fingerprintProviderProvider = fingerprintProviderProvider;
    this.pinResetHandlerProvider = pinResetHandlerProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.settingsProvider = settingsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a LockView makes this cast throw ClassCastException.
    injectLockView((LockView) instance);
  }

  /**
   * Each provider's get runs once per call, in the order listed. A provider that does not cache
   * therefore gives every injected view its own instances.
   */
  public void injectLockView(LockView instance) {
    injectActivityLogHelper(instance, activityLogHelperProvider.get());
    injectActivityRouter(instance, activityRouterProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get calls it and later calls
    // return the same instance.
    injectDao(instance, DoubleCheck.lazy(appLockDaoProvider));
    injectAppLockingAdProvider(instance, adProviderProvider.get());
    injectBus(instance, busProvider.get());
    injectFingerprintProvider(instance, fingerprintProviderProvider.get());
    injectPinResetHandler(instance, pinResetHandlerProvider.get());
    injectLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    injectSettings(instance, settingsProvider.get());
    // Same lazy wrapping as the DAO, so analytics are created on first use.
    injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectActivityLogHelper(LockView instance,
      ActivityLogHelper mActivityLogHelper) {
    // The setters assign LockView fields directly, so those fields must be visible within this
    // package.
    instance.mActivityLogHelper = mActivityLogHelper;
  }

  public static void injectActivityRouter(LockView instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectDao(LockView instance, Lazy<AppLockingDao> mDao) {
    instance.mDao = mDao;
  }

  public static void injectAppLockingAdProvider(LockView instance,
      AdFeedLoader mAppLockingAdProvider) {
    instance.mAppLockingAdProvider = mAppLockingAdProvider;
  }

  public static void injectBus(LockView instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectFingerprintProvider(LockView instance,
      FingerprintAvailabilityChecker mFingerprintProvider) {
    instance.mFingerprintProvider = mFingerprintProvider;
  }

  public static void injectPinResetHandler(LockView instance,
      LockResetHandler mPinResetHandler) {
    instance.mPinResetHandler = mPinResetHandler;
  }

  public static void injectLicenseCheckHelper(LockView instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void injectSettings(LockView instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectFirebaseAnalytics(LockView instance,
      Lazy<FirebaseAnalytics> mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectTracker(LockView instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }
}
