/*
 * Fills the fields of a SettingsScheduledScanFragment from providers. Base fields are set through
 * BaseFragmentMembersInjector, then settings, tracker, license status and purchase launcher
 * through static setters that each assign one field.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsScheduledScanFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;
  
  private Provider<Tracker> tracker;
  
  private Provider<FirebaseAnalytics> firebaseAnalytics;
  
  private Provider<AppSettings> settings;
  
  private Provider<LicenseStatus> licenseCheckHelper;
  
  private Provider<PurchaseLauncher> iabHandler;

  public SettingsScheduledScanFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<AppSettings> settings,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.settings = settings;
    this.licenseCheckHelper = licenseCheckHelper;
    this.iabHandler = iabHandler;
  }
  
  @Override
  public void injectMembers(Object instance) {
    // A wrong argument type throws ClassCastException before any field is set.
    injectFields((SettingsScheduledScanFragment) instance);
  }
  
  public void injectFields(SettingsScheduledScanFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // FirebaseAnalytics is wrapped lazily, so it is built on first use, not during injection.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setSettings(instance, settings.get());
    // tracker.get() is called both here and for injectTracker above. The base field and mTracker
    // hold one object only if the provider returns the same instance on both calls.
    setTracker(instance, tracker.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setIabHandler(instance, iabHandler.get());
  }
  
  public static void setSettings(SettingsScheduledScanFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }
  
  /**
   * Writes only the fragment's own mTracker; the base tracker is set separately by injectTracker.
   */
  public static void setTracker(SettingsScheduledScanFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }
  
  public static void setLicenseCheckHelper(SettingsScheduledScanFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }
  
  public static void setIabHandler(SettingsScheduledScanFragment instance,
      PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
