/*
 * Fills a SettingsFragment with its event bus, license status, settings, router, view-action
 * listener and purchase launcher, taken from javax.inject providers. injectMembers casts the
 * untyped instance and calls injectFields. injectFields sets the base-fragment fields first, then
 * the fragment's own fields through public static setters. Every value except analytics is fetched
 * from its provider during injection.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.ViewActionListener;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<EventBus> bus;

  /**
   * Supplies a LicenseStatus, which the fragment stores under the mLicenseCheckHelper name.
   */
  private Provider<LicenseStatus> licenseCheckHelper;

  private Provider<AppSettings> settings;

  private Provider<ActivityRouter> activityRouter;

  /**
   * The fragment's mSettingsHelper is a ViewActionListener, and this provider supplies it.
   */
  private Provider<ViewActionListener> settingsHelper;

  private Provider<PurchaseLauncher> iabHandler;

  public SettingsFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<EventBus> bus,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<AppSettings> settings,
      Provider<ActivityRouter> activityRouter,
      Provider<ViewActionListener> settingsHelper,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.bus = bus;
    this.licenseCheckHelper = licenseCheckHelper;
    this.settings = settings;
    this.activityRouter = activityRouter;
    this.settingsHelper = settingsHelper;
    this.iabHandler = iabHandler;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any instance that is not a SettingsFragment.
    injectFields((SettingsFragment) instance);
  }

  public void injectFields(SettingsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Analytics is wrapped by DoubleCheck.lazy, so its provider runs only on first use and the
    // result is reused afterwards.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setBus(instance, bus.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setSettings(instance, settings.get());
    setActivityRouter(instance, activityRouter.get());
    setSettingsHelper(instance, settingsHelper.get());
    // The purchase launcher is fetched last. An exception from any earlier provider leaves
    // mIabHandler unset.
    setIabHandler(instance, iabHandler.get());
  }

  public static void setBus(SettingsFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setLicenseCheckHelper(SettingsFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setSettings(SettingsFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setActivityRouter(SettingsFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setSettingsHelper(SettingsFragment instance,
      ViewActionListener mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  /**
   * Only assigns the field, so a null from the provider ends up in mIabHandler unchanged.
   */
  public static void setIabHandler(SettingsFragment instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }
}
