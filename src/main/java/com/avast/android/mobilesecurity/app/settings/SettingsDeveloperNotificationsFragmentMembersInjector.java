/*
 * Equips a SettingsDeveloperNotificationsFragment with the notification factories, caches and
 * controllers it uses, taken from javax.inject providers. injectMembers casts the untyped instance
 * and passes it to injectFields. injectFields sets the base-fragment context, tracker and
 * analytics fields first, then each of this fragment's own fields through a matching public static
 * setter. Most values are fetched from their provider while injection runs. The analytics value
 * and the AppLockController are instead wrapped in a Lazy and created only when the fragment first
 * reads them.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ItemCache;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationBuilder;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsDeveloperNotificationsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<AntiTheftNotifications> antiTheftNotificationFactory;

  /**
   * This is the one provider in this class besides analytics that is never called during
   * injection; it is handed on inside a Lazy.
   */
  private Provider<AppLockController> appLocking;

  private Provider<AppLockingDao> appLockingDao;

  private Provider<DataUsageNotificationFactory> dataUsageNotificationFactory;

  /**
   * The value supplied here is a LicenseStatus, which is the type the fragment's
   * mLicenseCheckHelper field and its setter take.
   */
  private Provider<LicenseStatus> licenseCheckHelper;

  private Provider<NoPinResetAccountNotificationFactory> pinResetAccountNotificationFactory;

  private Provider<AppInsightsNotification> appInsightsNotificationFactory;

  /**
   * The ItemCache from this provider is stored on the fragment as mRunningAppsCache.
   */
  private Provider<ItemCache> runningAppsCache;

  private Provider<SensitiveContentNotifier> sensitiveContentTrigger;

  /**
   * The fragment gets a LastKnownLocationNotificationBuilder here, stored under the
   * mLastKnownLocationNotificationFactory name.
   */
  private Provider<LastKnownLocationNotificationBuilder> lastKnownLocationNotificationFactory;

  private Provider<AppSettings> settings;

  private Provider<NotificationCenter> notificationManager;

  private Provider<PurchaseLauncher> iabHandler;

  public SettingsDeveloperNotificationsFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<AntiTheftNotifications> antiTheftNotificationFactory,
      Provider<AppLockController> appLocking,
      Provider<AppLockingDao> appLockingDao,
      Provider<DataUsageNotificationFactory> dataUsageNotificationFactory,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<NoPinResetAccountNotificationFactory> pinResetAccountNotificationFactory,
      Provider<AppInsightsNotification> appInsightsNotificationFactory,
      Provider<ItemCache> runningAppsCache,
      Provider<SensitiveContentNotifier> sensitiveContentTrigger,
      Provider<LastKnownLocationNotificationBuilder> lastKnownLocationNotificationFactory,
      Provider<AppSettings> settings,
      Provider<NotificationCenter> notificationManager,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.antiTheftNotificationFactory = antiTheftNotificationFactory;
    this.appLocking = appLocking;
    this.appLockingDao = appLockingDao;
    this.dataUsageNotificationFactory = dataUsageNotificationFactory;
    this.licenseCheckHelper = licenseCheckHelper;
    this.pinResetAccountNotificationFactory = pinResetAccountNotificationFactory;
    this.appInsightsNotificationFactory = appInsightsNotificationFactory;
    this.runningAppsCache = runningAppsCache;
    this.sensitiveContentTrigger = sensitiveContentTrigger;
    this.lastKnownLocationNotificationFactory = lastKnownLocationNotificationFactory;
    this.settings = settings;
    this.notificationManager = notificationManager;
    this.iabHandler = iabHandler;
  }

  @Override
  public void injectMembers(Object instance) {
    // A wrong instance type fails here with ClassCastException, before any provider is touched.
    injectFields((SettingsDeveloperNotificationsFragment) instance);
  }

  public void injectFields(SettingsDeveloperNotificationsFragment instance) {
    // The base-fragment fields are set before the fragment's own. A provider that throws stops
    // injection at that point, so only the fields set earlier are filled.
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setAntiTheftNotificationFactory(instance, antiTheftNotificationFactory.get());
    // AppLockController is not created here. The fragment receives a Lazy, and the provider runs
    // only on the first get() the fragment makes on it; later calls return that same object.
    setAppLocking(instance, DoubleCheck.lazy(appLocking));
    // The DAO is fetched eagerly, unlike the controller on the previous line, so the two are
    // obtained at different times.
    setAppLockingDao(instance, appLockingDao.get());
    setDataUsageNotificationFactory(instance, dataUsageNotificationFactory.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setPinResetAccountNotificationFactory(instance, pinResetAccountNotificationFactory.get());
    setAppInsightsNotificationFactory(instance, appInsightsNotificationFactory.get());
    setRunningAppsCache(instance, runningAppsCache.get());
    setSensitiveContentTrigger(instance, sensitiveContentTrigger.get());
    setLastKnownLocationNotificationFactory(instance, lastKnownLocationNotificationFactory.get());
    setSettings(instance, settings.get());
    setNotificationManager(instance, notificationManager.get());
    // The PurchaseLauncher is fetched last and stored as mIabHandler. Any failure in an earlier
    // provider leaves this field unset.
    setIabHandler(instance, iabHandler.get());
  }

  /**
   * Like every setter here, this only assigns the field, with no null check, so a null from the
   * provider is stored unchanged.
   */
  public static void setAntiTheftNotificationFactory(
      SettingsDeveloperNotificationsFragment instance,
      AntiTheftNotifications mAntiTheftNotificationFactory) {
    instance.mAntiTheftNotificationFactory = mAntiTheftNotificationFactory;
  }

  /**
   * This stores the Lazy itself. The fragment must call get() on mAppLocking to reach the
   * controller, and the first such call runs the provider.
   */
  public static void setAppLocking(SettingsDeveloperNotificationsFragment instance,
      Lazy<AppLockController> mAppLocking) {
    instance.mAppLocking = mAppLocking;
  }

  public static void setAppLockingDao(SettingsDeveloperNotificationsFragment instance,
      AppLockingDao mAppLockingDao) {
    instance.mAppLockingDao = mAppLockingDao;
  }

  public static void setDataUsageNotificationFactory(
      SettingsDeveloperNotificationsFragment instance,
      DataUsageNotificationFactory mDataUsageNotificationFactory) {
    instance.mDataUsageNotificationFactory = mDataUsageNotificationFactory;
  }

  /**
   * Typed to LicenseStatus, matching the provider field above, so the value goes straight into the
   * fragment without conversion.
   */
  public static void setLicenseCheckHelper(SettingsDeveloperNotificationsFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setPinResetAccountNotificationFactory(
      SettingsDeveloperNotificationsFragment instance,
      NoPinResetAccountNotificationFactory mPinResetAccountNotificationFactory) {
    instance.mPinResetAccountNotificationFactory = mPinResetAccountNotificationFactory;
  }

  public static void setAppInsightsNotificationFactory(
      SettingsDeveloperNotificationsFragment instance,
      AppInsightsNotification mAppInsightsNotificationFactory) {
    instance.mAppInsightsNotificationFactory = mAppInsightsNotificationFactory;
  }

  public static void setRunningAppsCache(SettingsDeveloperNotificationsFragment instance,
      ItemCache mRunningAppsCache) {
    instance.mRunningAppsCache = mRunningAppsCache;
  }

  public static void setSensitiveContentTrigger(SettingsDeveloperNotificationsFragment instance,
      SensitiveContentNotifier mSensitiveContentTrigger) {
    instance.mSensitiveContentTrigger = mSensitiveContentTrigger;
  }

  public static void setLastKnownLocationNotificationFactory(
      SettingsDeveloperNotificationsFragment instance,
      LastKnownLocationNotificationBuilder mLastKnownLocationNotificationFactory) {
    instance.mLastKnownLocationNotificationFactory = mLastKnownLocationNotificationFactory;
  }

  public static void setSettings(SettingsDeveloperNotificationsFragment instance,
      AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setNotificationManager(SettingsDeveloperNotificationsFragment instance,
      NotificationCenter mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  /**
   * Being public and static, each setter can be called with just a fragment and a value, without
   * an injector instance or its providers.
   */
  public static void setIabHandler(SettingsDeveloperNotificationsFragment instance,
      PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }
}
