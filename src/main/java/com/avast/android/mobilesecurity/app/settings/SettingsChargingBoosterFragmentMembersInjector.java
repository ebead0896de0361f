package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.ReadyChecker;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills a SettingsChargingBoosterFragment's injected fields, base-fragment ones first through
 * BaseFragmentMembersInjector. Then come the charging-screen controller, a ReadyChecker stored as
 * mChargingScreenActivator, the licence status, a lazy tracker and the purchase launcher. The
 * tracker provider feeds two fields in different forms: an eager instance for the base class and a
 * Lazy for the fragment's own mTracker.
 */
public final class SettingsChargingBoosterFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ChargingScreenController> chargingScreenControllerProvider;

  /**
   * Supplies the ReadyChecker that injectChargingScreenActivator stores in
   * mChargingScreenActivator.
   */
  private Provider<ReadyChecker> chargingScreenActivatorProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<PurchaseLauncher> iabHandlerProvider;

  public SettingsChargingBoosterFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ChargingScreenController> chargingScreenControllerProvider,
      Provider<ReadyChecker> chargingScreenActivatorProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.chargingScreenControllerProvider = chargingScreenControllerProvider;
    this.chargingScreenActivatorProvider = chargingScreenActivatorProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an instance of any other type.
    injectFields((SettingsChargingBoosterFragment) instance);
  }

  public void injectFields(SettingsChargingBoosterFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // Analytics stays unresolved until its first get, then the same instance is returned.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    injectChargingScreenController(instance, chargingScreenControllerProvider.get());
    injectChargingScreenActivator(instance, chargingScreenActivatorProvider.get());
    injectLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    // DoubleCheck.lazy defers the fragment's own tracker until mTracker.get is first called and
    // keeps that result, whereas the base-class tracker above was resolved immediately.
    injectTracker(instance, DoubleCheck.lazy(trackerProvider));
    injectIabHandler(instance, iabHandlerProvider.get());
  }

  public static void injectChargingScreenController(SettingsChargingBoosterFragment instance,
      ChargingScreenController chargingScreenController) {
    instance.mChargingScreenController = chargingScreenController;
  }

  public static void injectChargingScreenActivator(SettingsChargingBoosterFragment instance,
      ReadyChecker chargingScreenActivator) {
    instance.mChargingScreenActivator = chargingScreenActivator;
  }

  public static void injectLicenseCheckHelper(SettingsChargingBoosterFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  /**
   * Takes a Lazy rather than a Tracker because mTracker in this fragment holds a Lazy<Tracker>; it
   * stores the wrapper, not a resolved tracker.
   */
  public static void injectTracker(SettingsChargingBoosterFragment instance,
      Lazy<Tracker> tracker) {
    instance.mTracker = tracker;
  }

  public static void injectIabHandler(SettingsChargingBoosterFragment instance,
      PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
