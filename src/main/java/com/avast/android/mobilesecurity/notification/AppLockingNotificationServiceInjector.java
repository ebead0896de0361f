/*
 * Fills the dependencies of an AppLockingNotificationService by pulling one value from each
 * Provider field and writing it straight into the service's fields. injectMembers hands off to
 * injectFields, which calls the static setters one by one, so a caller can also set a single field
 * without the whole injector. Every dependency but one is fetched right away; the app-locking
 * controller is handed over as a Lazy, so it is not created until the service first asks for it.
 */
package com.avast.android.mobilesecurity.notification;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.applocking.db.dao.LockableAppDao;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Members injector for AppLockingNotificationService; each Provider below supplies one field and
 * is read once per injectFields call.
 */
public final class AppLockingNotificationServiceInjector implements MembersInjector<AppLockingNotificationService> {
  private Provider<PurchaseLauncher> iabHandler;
  private Provider<AppLockingDao> appLockingDao;
  private Provider<LockableAppDao> lockableAppDao;
  private Provider<NotificationCenter> notificationManager;
  private Provider<AppSettings> settings;
  private Provider<KillSwitch> killSwitch;
  private Provider<AppLockController> appLocking;
  private Provider<LicenseStatus> licenseCheckHelper;

  public AppLockingNotificationServiceInjector(
      Provider<PurchaseLauncher> iabHandler,
      Provider<AppLockingDao> appLockingDao,
      Provider<LockableAppDao> lockableAppDao,
      Provider<NotificationCenter> notificationManager,
      Provider<AppSettings> settings,
      Provider<KillSwitch> killSwitch,
      Provider<AppLockController> appLocking,
      Provider<LicenseStatus> licenseCheckHelper) {
    this.iabHandler = iabHandler;
    this.appLockingDao = appLockingDao;
    this.lockableAppDao = lockableAppDao;
    this.notificationManager = notificationManager;
    this.settings = settings;
    this.killSwitch = killSwitch;
    this.appLocking = appLocking;
    this.licenseCheckHelper = licenseCheckHelper;
  }

  @Override
  public void injectMembers(AppLockingNotificationService instance) {
    injectFields(instance);
  }

  public void injectFields(AppLockingNotificationService instance) {
    // The kill switch is a field the service inherits, so it is set through the base intent
    // service's own static setter rather than a local one.
    BaseIntentServiceInjector.injectKillSwitch(instance, killSwitch.get());
    // DoubleCheck.lazy creates the controller on the first get() call and then keeps returning
    // that same instance for this service.
    injectAppLocking(instance, DoubleCheck.lazy(appLocking));
    injectAppLockingDao(instance, appLockingDao.get());
    injectLicenseCheckHelper(instance, licenseCheckHelper.get());
    injectLockableAppDao(instance, lockableAppDao.get());
    injectNotificationManager(instance, notificationManager.get());
    injectSettings(instance, settings.get());
    injectIabHandler(instance, iabHandler.get());
  }

  /**
   * The static setters only assign fields and do no null checks; injectFields calls them in a
   * fixed order, though none depends on another.
   */
  public static void injectAppLocking(AppLockingNotificationService instance,
      Lazy<AppLockController> appLocking) {
    instance.mAppLocking = appLocking;
  }

  public static void injectAppLockingDao(AppLockingNotificationService instance,
      AppLockingDao appLockingDao) {
    instance.mAppLockingDao = appLockingDao;
  }

  public static void injectLicenseCheckHelper(AppLockingNotificationService instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void injectLockableAppDao(AppLockingNotificationService instance,
      LockableAppDao lockableAppDao) {
    instance.mLockableAppDao = lockableAppDao;
  }

  public static void injectNotificationManager(AppLockingNotificationService instance,
      NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }

  public static void injectSettings(AppLockingNotificationService instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void injectIabHandler(AppLockingNotificationService instance,
      PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
