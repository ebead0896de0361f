/*
 * Populates an AntiTheftFragment, the fragment here with the most dependencies. First the shared
 * base fields (context, tracker, lazy analytics) are set through BaseFragmentMembersInjector. Then
 * injectFields assigns the router, account helper, notification factory, license status, settings,
 * a second tracker field, notification center and purchase launcher through static setters that
 * write the fragment's fields directly. Every provider except analytics is resolved during this
 * call, so a failure in building a dependency surfaces at injection time rather than on first use.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AntiTheftFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<ActivityRouter> activityRouter;

  private Provider<AntiTheftAccountStatus> antiTheftAccountHelper;

  private Provider<AntiTheftNotifications> notificationFactory;

  private Provider<LicenseStatus> licenseCheckHelper;

  private Provider<AppSettings> settings;

  private Provider<NotificationCenter> notificationManager;

  private Provider<PurchaseLauncher> iabHandler;

  public AntiTheftFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<ActivityRouter> activityRouter,
      Provider<AntiTheftAccountStatus> antiTheftAccountHelper,
      Provider<AntiTheftNotifications> notificationFactory,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<AppSettings> settings,
      Provider<NotificationCenter> notificationManager,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.activityRouter = activityRouter;
    this.antiTheftAccountHelper = antiTheftAccountHelper;
    this.notificationFactory = notificationFactory;
    this.licenseCheckHelper = licenseCheckHelper;
    this.settings = settings;
    this.notificationManager = notificationManager;
    this.iabHandler = iabHandler;
  }

  @Override
  public void injectMembers(Object instance) {
    // Rejects any other type with ClassCastException, since the raw interface accepts Object.
    injectFields((AntiTheftFragment) instance);
  }

  public void injectFields(AntiTheftFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Analytics is the one deferred dependency: DoubleCheck.lazy fetches it on first access and
    // caches it.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setActivityRouter(instance, activityRouter.get());
    setAntiTheftAccountHelper(instance, antiTheftAccountHelper.get());
    setNotificationFactory(instance, notificationFactory.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setSettings(instance, settings.get());
    // The tracker provider is queried a second time to fill the fragment's own mTracker field
    // alongside the base one. Whether the two fields share an instance depends on how the provider
    // is scoped.
    setTracker(instance, tracker.get());
    setNotificationManager(instance, notificationManager.get());
    setIabHandler(instance, iabHandler.get());
  }

  public static void setActivityRouter(AntiTheftFragment instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setAntiTheftAccountHelper(AntiTheftFragment instance,
      AntiTheftAccountStatus antiTheftAccountHelper) {
    instance.mAntiTheftAccountHelper = antiTheftAccountHelper;
  }

  public static void setNotificationFactory(AntiTheftFragment instance,
      AntiTheftNotifications notificationFactory) {
    // Setter names differ from the field names they fill. For example, notificationFactory lands
    // in mAntiTheftNotificationFactory and licenseCheckHelper lands in mLicenseCheckHelper.
    instance.mAntiTheftNotificationFactory = notificationFactory;
  }

  public static void setLicenseCheckHelper(AntiTheftFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void setSettings(AntiTheftFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setTracker(AntiTheftFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }

  public static void setNotificationManager(AntiTheftFragment instance,
      NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }

  public static void setIabHandler(AntiTheftFragment instance, PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
