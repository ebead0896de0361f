/*
 * A Dagger members injector that fills WelcomeToAV6Fragment's fields from providers. injectMembers
 * casts the raw object and hands it to injectFields. injectFields first sets the base fragment's
 * context and tracker and a lazy analytics handle, then the fragment's own license, settings,
 * notification and purchase fields through static setters. Each provider's get() is called once
 * per injection, so the scoping of each provider decides whether instances are shared.
 */
package com.avast.android.mobilesecurity.app.migration;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WelcomeToAV6FragmentInjector implements MembersInjector {
  private Provider<Context> contextProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private Provider<LicenseStatus> licenseCheckHelperProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<NotificationCenter> notificationManagerProvider;
  private Provider<PurchaseLauncher> iabHandlerProvider;

  public WelcomeToAV6FragmentInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NotificationCenter> notificationManagerProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.settingsProvider = settingsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a WelcomeToAV6Fragment makes this cast throw ClassCastException.
    injectFields((WelcomeToAV6Fragment) instance);
  }

  public void injectFields(WelcomeToAV6Fragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy defers creating FirebaseAnalytics until its first get, and then caches that
    // one instance.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    injectLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectIabHandler(instance, iabHandlerProvider.get());
  }

  /**
   * These static setters assign the fragment's fields directly, which is why those fields are
   * package-private rather than private.
   */
  public static void injectLicenseCheckHelper(WelcomeToAV6Fragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void injectSettings(WelcomeToAV6Fragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void injectNotificationManager(WelcomeToAV6Fragment instance,
      NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }

  public static void injectIabHandler(WelcomeToAV6Fragment instance, PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
