package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills a SettingsAppLockingFragment's injected fields. The base-fragment context, tracker and
 * lazy analytics come first, then router, licence status, settings, a fragment-level tracker and
 * the purchase launcher. Each static setter only assigns one field, so injectFields fixes the
 * order and the providers decide which instances arrive.
 */
public final class SettingsAppLockingFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<PurchaseLauncher> iabHandlerProvider;

  public SettingsAppLockingFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.settingsProvider = settingsProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an instance of any other type.
    injectFields((SettingsAppLockingFragment) instance);
  }

  public void injectFields(SettingsAppLockingFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // Analytics is wrapped lazily; it is resolved on the fragment's first get and then reused.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    injectActivityRouter(instance, activityRouterProvider.get());
    injectLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    injectSettings(instance, settingsProvider.get());
    // The tracker provider is queried a second time, for the fragment's own mTracker field,
    // separately from the base-class tracker above. Whether both calls return one object depends
    // on the provider's scope.
    injectTracker(instance, trackerProvider.get());
    injectIabHandler(instance, iabHandlerProvider.get());
  }

  public static void injectActivityRouter(SettingsAppLockingFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void injectLicenseCheckHelper(SettingsAppLockingFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void injectSettings(SettingsAppLockingFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  /**
   * Assigns only the subclass field; the base-class tracker is set through
   * BaseFragmentMembersInjector.injectTracker.
   */
  public static void injectTracker(SettingsAppLockingFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }

  public static void injectIabHandler(SettingsAppLockingFragment instance,
      PurchaseLauncher iabHandler) {
    // The purchase launcher is resolved eagerly in injectFields, so it exists before the fragment
    // first uses it.
    instance.mIabHandler = iabHandler;
  }
}
