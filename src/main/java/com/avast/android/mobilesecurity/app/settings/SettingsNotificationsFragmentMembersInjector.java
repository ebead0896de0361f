/*
 * Fills a SettingsNotificationsFragment with the routing, consent, licensing, notification-center,
 * settings, feed and Shepherd2Manager dependencies it uses, taken from javax.inject providers.
 * injectMembers casts the untyped instance and hands it to injectFields. injectFields sets the
 * base-fragment fields, then each own field through a public static setter. Four values are
 * deferred: analytics, AppInfoController, Burger and FeedInitializer reach the fragment as Lazy
 * wrappers, and their providers run only when the fragment first reads them. All other values are
 * fetched during injection.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.ViewActionListener;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.gdpr.ProductLicenseManager;
import com.avast.android.mobilesecurity.notification.NotificationCenterHolder;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsNotificationsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<ActivityRouter> activityRouter;

  /**
   * The AppInfoController, Burger and FeedInitializer providers are never called during injection;
   * their values reach the fragment inside Lazy wrappers.
   */
  private Provider<AppInfoController> appInfoController;

  private Provider<Burger> burger;

  /**
   * A ProductLicenseManager is supplied here and stored as mGdprLibraryHelper.
   */
  private Provider<ProductLicenseManager> gdprLibraryHelper;

  private Provider<ConsentStateProvider> consentStateProvider;

  private Provider<LicenseStatus> licenseCheckHelper;

  /**
   * Supplies a NotificationCenterHolder, stored under the mNotificationCenterInitializer name.
   */
  private Provider<NotificationCenterHolder> notificationCenterInitializer;

  private Provider<AppSettings> settings;

  private Provider<ViewActionListener> settingsHelper;

  private Provider<FeedInitializer> feedInitializer;

  private Provider<Shepherd2Manager> shepherd2Initializer;

  public SettingsNotificationsFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<ActivityRouter> activityRouter,
      Provider<AppInfoController> appInfoController,
      Provider<Burger> burger,
      Provider<ProductLicenseManager> gdprLibraryHelper,
      Provider<ConsentStateProvider> consentStateProvider,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<NotificationCenterHolder> notificationCenterInitializer,
      Provider<AppSettings> settings,
      Provider<ViewActionListener> settingsHelper,
      Provider<FeedInitializer> feedInitializer,
      Provider<Shepherd2Manager> shepherd2Initializer) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.activityRouter = activityRouter;
    this.appInfoController = appInfoController;
    this.burger = burger;
    this.gdprLibraryHelper = gdprLibraryHelper;
    this.consentStateProvider = consentStateProvider;
    this.licenseCheckHelper = licenseCheckHelper;
    this.notificationCenterInitializer = notificationCenterInitializer;
    this.settings = settings;
    this.settingsHelper = settingsHelper;
    this.feedInitializer = feedInitializer;
    this.shepherd2Initializer = shepherd2Initializer;
  }

  @Override
  public void injectMembers(Object instance) {
    // Anything other than a SettingsNotificationsFragment fails here with ClassCastException.
    injectFields((SettingsNotificationsFragment) instance);
  }

  public void injectFields(SettingsNotificationsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setActivityRouter(instance, activityRouter.get());
    // Each DoubleCheck.lazy call builds a separate Lazy, so every deferred field caches its own
    // value. Resolving one does not trigger the others.
    setAppInfoController(instance, DoubleCheck.lazy(appInfoController));
    setBurger(instance, DoubleCheck.lazy(burger));
    setGdprLibraryHelper(instance, gdprLibraryHelper.get());
    setConsentStateProvider(instance, consentStateProvider.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setNotificationCenterInitializer(instance, notificationCenterInitializer.get());
    setSettings(instance, settings.get());
    setSettingsHelper(instance, settingsHelper.get());
    // FeedInitializer is deferred until the fragment first calls get() on mFeedInitializer.
    setFeedInitializer(instance, DoubleCheck.lazy(feedInitializer));
    // By contrast, Shepherd2Manager is fetched eagerly, so its provider has already run when
    // injection returns.
    setShepherd2Initializer(instance, shepherd2Initializer.get());
  }

  public static void setActivityRouter(SettingsNotificationsFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  /**
   * Stores the Lazy rather than the controller; the provider runs on the fragment's first get().
   */
  public static void setAppInfoController(SettingsNotificationsFragment instance,
      Lazy<AppInfoController> mAppInfoController) {
    instance.mAppInfoController = mAppInfoController;
  }

  public static void setBurger(SettingsNotificationsFragment instance, Lazy<Burger> mBurger) {
    instance.mBurger = mBurger;
  }

  public static void setGdprLibraryHelper(SettingsNotificationsFragment instance,
      ProductLicenseManager mGdprLibraryHelper) {
    instance.mGdprLibraryHelper = mGdprLibraryHelper;
  }

  public static void setConsentStateProvider(SettingsNotificationsFragment instance,
      ConsentStateProvider mConsentStateProvider) {
    instance.mConsentStateProvider = mConsentStateProvider;
  }

  public static void setLicenseCheckHelper(SettingsNotificationsFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setNotificationCenterInitializer(SettingsNotificationsFragment instance,
      NotificationCenterHolder mNotificationCenterInitializer) {
    instance.mNotificationCenterInitializer = mNotificationCenterInitializer;
  }

  public static void setSettings(SettingsNotificationsFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setSettingsHelper(SettingsNotificationsFragment instance,
      ViewActionListener mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  public static void setFeedInitializer(SettingsNotificationsFragment instance,
      Lazy<FeedInitializer> mFeedInitializer) {
    instance.mFeedInitializer = mFeedInitializer;
  }

  public static void setShepherd2Initializer(SettingsNotificationsFragment instance,
      Shepherd2Manager mShepherd2Initializer) {
    // Only assigns the field, with no null check.
    instance.mShepherd2Initializer = mShepherd2Initializer;
  }
}
