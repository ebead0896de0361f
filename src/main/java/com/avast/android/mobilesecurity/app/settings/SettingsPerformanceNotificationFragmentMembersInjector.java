/*
 * Fills a SettingsPerformanceNotificationFragment with its bus, charging-screen and power-save
 * controllers, license status, settings, a tracker and a purchase launcher, taken from
 * javax.inject providers. injectMembers casts the untyped instance and calls injectFields.
 * injectFields sets the base-fragment fields, then each own field through a public static setter.
 * The tracker provider serves twice: once eagerly for the base field, once wrapped in a Lazy for
 * the fragment's own mTracker.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsPerformanceNotificationFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  /**
   * The base injection and setTracker both read from this one provider, the first through an
   * immediate get() and the second through a Lazy.
   */
  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<EventBus> bus;

  private Provider<ChargingScreenController> chargingScreenController;

  private Provider<LicenseStatus> licenseCheckHelper;

  private Provider<PowerSaveController> powerSaveController;

  private Provider<AppSettings> settings;

  private Provider<PurchaseLauncher> iabHandler;

  public SettingsPerformanceNotificationFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<EventBus> bus,
      Provider<ChargingScreenController> chargingScreenController,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<PowerSaveController> powerSaveController,
      Provider<AppSettings> settings,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.bus = bus;
    this.chargingScreenController = chargingScreenController;
    this.licenseCheckHelper = licenseCheckHelper;
    this.powerSaveController = powerSaveController;
    this.settings = settings;
    this.iabHandler = iabHandler;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException when given any other fragment type.
    injectFields((SettingsPerformanceNotificationFragment) instance);
  }

  public void injectFields(SettingsPerformanceNotificationFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Analytics is wrapped by DoubleCheck.lazy, which calls its provider only on first use and
    // then reuses that value.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setBus(instance, bus.get());
    setChargingScreenController(instance, chargingScreenController.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setPowerSaveController(instance, powerSaveController.get());
    setSettings(instance, settings.get());
    // This Lazy calls tracker.get() again on its own first use. Whether mTracker and the base
    // tracker field end up as the same object depends on what the provider returns on that second
    // call.
    setTracker(instance, DoubleCheck.lazy(tracker));
    setIabHandler(instance, iabHandler.get());
  }

  public static void setBus(SettingsPerformanceNotificationFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setChargingScreenController(
      SettingsPerformanceNotificationFragment instance,
      ChargingScreenController mChargingScreenController) {
    instance.mChargingScreenController = mChargingScreenController;
  }

  public static void setLicenseCheckHelper(SettingsPerformanceNotificationFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setPowerSaveController(SettingsPerformanceNotificationFragment instance,
      PowerSaveController mPowerSaveController) {
    instance.mPowerSaveController = mPowerSaveController;
  }

  public static void setSettings(SettingsPerformanceNotificationFragment instance,
      AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * The field holds a Lazy<Tracker>, so the fragment reaches the tracker through get() and the
   * first call runs the provider.
   */
  public static void setTracker(SettingsPerformanceNotificationFragment instance,
      Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }

  public static void setIabHandler(SettingsPerformanceNotificationFragment instance,
      PurchaseLauncher mIabHandler) {
    // Only assigns the field, so a null PurchaseLauncher is stored unchanged.
    instance.mIabHandler = mIabHandler;
  }
}
