/*
 * Fills the dependency fields of a SettingsRealtimeProtectionNotificationFragment from
 * javax.inject providers. injectMembers casts its argument and calls injectFields, which sets the
 * base fragment fields through BaseFragmentMembersInjector. It then calls one static setter per
 * own field, asking each provider once in call order. FirebaseAnalytics alone is passed as a lazy
 * wrapper, so it is built only when the fragment first reads it.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner;
import com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsRealtimeProtectionNotificationFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;
  
  private Provider<Tracker> tracker;
  
  private Provider<FirebaseAnalytics> firebaseAnalytics;
  
  private Provider<ActivityRouter> activityRouter;
  
  private Provider<EventBus> bus;
  
  private Provider<ClipboardCleaner> clipboardCleaner;
  
  private Provider<LastKnownLocationController> lastKnownLocationController;
  
  private Provider<LicenseStatus> licenseCheckHelper;
  
  private Provider<AppSettings> settings;
  
  private Provider<Boolean> vpnEnabled;
  
  private Provider<PurchaseLauncher> iabHandler;

  public SettingsRealtimeProtectionNotificationFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<ActivityRouter> activityRouter,
      Provider<EventBus> bus,
      Provider<ClipboardCleaner> clipboardCleaner,
      Provider<LastKnownLocationController> lastKnownLocationController,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<AppSettings> settings,
      Provider<Boolean> vpnEnabled,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.activityRouter = activityRouter;
    this.bus = bus;
    this.clipboardCleaner = clipboardCleaner;
    this.lastKnownLocationController = lastKnownLocationController;
    this.licenseCheckHelper = licenseCheckHelper;
    this.settings = settings;
    this.vpnEnabled = vpnEnabled;
    this.iabHandler = iabHandler;
  }
  
  @Override
  public void injectMembers(Object instance) {
    // Passing any other type throws ClassCastException before any field is set.
    injectFields((SettingsRealtimeProtectionNotificationFragment) instance);
  }
  
  /**
   * The order of get() calls is the order in which the providers run; a throw midway leaves
   * earlier fields assigned and later ones unchanged.
   */
  public void injectFields(SettingsRealtimeProtectionNotificationFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Unlike context and tracker, which are fetched now, FirebaseAnalytics is deferred by
    // DoubleCheck.lazy and fetched at most once.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setActivityRouter(instance, activityRouter.get());
    setBus(instance, bus.get());
    setClipboardCleaner(instance, clipboardCleaner.get());
    setLastKnownLocationController(instance, lastKnownLocationController.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setSettings(instance, settings.get());
    setVpnEnabled(instance, vpnEnabled.get());
    setIabHandler(instance, iabHandler.get());
  }
  
  /**
   * Each static setter only assigns its field, so it can be called without an injector instance to
   * set a single field.
   */
  public static void setActivityRouter(SettingsRealtimeProtectionNotificationFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }
  
  public static void setBus(SettingsRealtimeProtectionNotificationFragment instance, EventBus bus) {
    instance.mBus = bus;
  }
  
  public static void setClipboardCleaner(SettingsRealtimeProtectionNotificationFragment instance,
      ClipboardCleaner clipboardCleaner) {
    instance.mClipboardCleaner = clipboardCleaner;
  }
  
  public static void setLastKnownLocationController(
      SettingsRealtimeProtectionNotificationFragment instance,
      LastKnownLocationController lastKnownLocationController) {
    instance.mLastKnownLocationController = lastKnownLocationController;
  }
  
  public static void setLicenseCheckHelper(SettingsRealtimeProtectionNotificationFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }
  
  public static void setSettings(SettingsRealtimeProtectionNotificationFragment instance,
      AppSettings settings) {
    instance.mSettings = settings;
  }
  
  /**
   * The setter stores into mIsVpnEnabled, and a boxed Boolean, null included, is passed through
   * unchanged. The flag is fixed at injection time and is not read again from the provider, so
   * later changes are not seen unless the fragment is injected again.
   */
  public static void setVpnEnabled(SettingsRealtimeProtectionNotificationFragment instance,
      Boolean vpnEnabled) {
    instance.mIsVpnEnabled = vpnEnabled;
  }
  
  public static void setIabHandler(SettingsRealtimeProtectionNotificationFragment instance,
      PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
