/*
 * Fills the fields of a SettingsWifiNetworkingNotificationFragment from providers. injectMembers
 * casts its argument and calls injectFields, which sets base fields through
 * BaseFragmentMembersInjector. It then sets the bus, license status, settings, Wi-Fi speed-check
 * notifier, auto-scan controller and purchase launcher through static setters. Each provider is
 * asked once per injection in that order; only FirebaseAnalytics is deferred through a lazy
 * wrapper.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.networksecurity.AutoScanController;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsWifiNetworkingNotificationFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;
  
  private Provider<Tracker> tracker;
  
  private Provider<FirebaseAnalytics> firebaseAnalytics;
  
  private Provider<EventBus> bus;
  
  private Provider<LicenseStatus> licenseCheckHelper;
  
  private Provider<AppSettings> settings;
  
  private Provider<WifiSpeedCheckNotifier> wifiSpeedCheckNotificationController;
  
  private Provider<AutoScanController> wifiAutoscanController;
  
  private Provider<PurchaseLauncher> iabHandler;

  public SettingsWifiNetworkingNotificationFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<EventBus> bus,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<AppSettings> settings,
      Provider<WifiSpeedCheckNotifier> wifiSpeedCheckNotificationController,
      Provider<AutoScanController> wifiAutoscanController,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.bus = bus;
    this.licenseCheckHelper = licenseCheckHelper;
    this.settings = settings;
    this.wifiSpeedCheckNotificationController = wifiSpeedCheckNotificationController;
    this.wifiAutoscanController = wifiAutoscanController;
    this.iabHandler = iabHandler;
  }
  
  @Override
  public void injectMembers(Object instance) {
    // Any other type throws ClassCastException before a field is set.
    injectFields((SettingsWifiNetworkingNotificationFragment) instance);
  }
  
  /**
   * If a get() throws, the fields assigned before it keep their values and later fields are left
   * unchanged.
   */
  public void injectFields(SettingsWifiNetworkingNotificationFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // The lazy wrapper calls the FirebaseAnalytics provider on its first get() and caches the
    // result.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setBus(instance, bus.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setSettings(instance, settings.get());
    setWifiSpeedCheckNotificationController(instance, wifiSpeedCheckNotificationController.get());
    setWifiAutoscanController(instance, wifiAutoscanController.get());
    setIabHandler(instance, iabHandler.get());
  }
  
  /**
   * Each setter is static and only assigns one field, so it works without an injector instance but
   * needs the fragment field to be visible from this package.
   */
  public static void setBus(SettingsWifiNetworkingNotificationFragment instance, EventBus bus) {
    instance.mBus = bus;
  }
  
  public static void setLicenseCheckHelper(SettingsWifiNetworkingNotificationFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }
  
  public static void setSettings(SettingsWifiNetworkingNotificationFragment instance,
      AppSettings settings) {
    instance.mSettings = settings;
  }
  
  /**
   * The setter is named for a controller while the type is WifiSpeedCheckNotifier; the value is
   * stored unchanged.
   */
  public static void setWifiSpeedCheckNotificationController(
      SettingsWifiNetworkingNotificationFragment instance,
      WifiSpeedCheckNotifier wifiSpeedCheckNotificationController) {
    instance.mWifiSpeedCheckNotificationController = wifiSpeedCheckNotificationController;
  }
  
  public static void setWifiAutoscanController(
      SettingsWifiNetworkingNotificationFragment instance,
      AutoScanController wifiAutoscanController) {
    instance.mWifiAutoscanController = wifiAutoscanController;
  }
  
  public static void setIabHandler(SettingsWifiNetworkingNotificationFragment instance,
      PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
