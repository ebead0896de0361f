/*
 * Injects AppLockingFragment's dependencies from fourteen providers held since construction.
 * injectMembers first fills the base-fragment fields through BaseFragmentMembersInjector: the
 * context, the tracker, and a lazily obtained FirebaseAnalytics. It then assigns each of the
 * fragment's own fields from its provider. The static inject methods each set one field, so a
 * single dependency can be assigned without building this injector.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.content.Context;

import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.StateChangeListener;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppLockingFragment_MembersInjector implements MembersInjector<AppLockingFragment> {
  /**
   * Providers are only asked for values inside injectMembers, never when the injector is built.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<Tracker> mTrackerProvider;

  /**
   * Wrapped with DoubleCheck.lazy in injectMembers, so FirebaseAnalytics is obtained on first use
   * instead of at injection, and at most once per Lazy.
   */
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<ActivityRouter> mActivityRouterProvider;

  private final Provider<AppLockController> mAppLockingProvider;

  private final Provider<AppLockingDao> mDaoProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<LicenseStatus> mLicenseCheckHelperProvider;

  private final Provider<AccountRecoveryHelper> mPinResetAccountHandlerProvider;

  private final Provider<AppSettings> mSettingsProvider;

  private final Provider<NotificationCenter> mNotificationManagerProvider;

  private final Provider<KillSwitch> mKillswitchOperatorProvider;

  private final Provider<PurchaseLauncher> mIabHandlerProvider;

  private final Provider<StateChangeListener> mAppLockingActivationHelperProvider;

  /**
   * Stores the providers without calling them, so constructing the injector creates no
   * dependencies.
   */
  public AppLockingFragment_MembersInjector(
      Provider<Context> mContextProvider, 
      Provider<Tracker> mTrackerProvider, 
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, 
      Provider<ActivityRouter> mActivityRouterProvider, 
      Provider<AppLockController> mAppLockingProvider, 
      Provider<AppLockingDao> mDaoProvider, 
      Provider<EventBus> mBusProvider, 
      Provider<LicenseStatus> mLicenseCheckHelperProvider, 
      Provider<AccountRecoveryHelper> mPinResetAccountHandlerProvider, 
      Provider<AppSettings> mSettingsProvider, 
      Provider<NotificationCenter> mNotificationManagerProvider, 
      Provider<KillSwitch> mKillswitchOperatorProvider, 
      Provider<PurchaseLauncher> mIabHandlerProvider, 
      Provider<StateChangeListener> mAppLockingActivationHelperProvider) {  
    this.mContextProvider = mContextProvider;  
    this.mTrackerProvider = mTrackerProvider;  
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;  
    this.mActivityRouterProvider = mActivityRouterProvider;  
    this.mAppLockingProvider = mAppLockingProvider;  
    this.mDaoProvider = mDaoProvider;  
    this.mBusProvider = mBusProvider;  
    this.mLicenseCheckHelperProvider = mLicenseCheckHelperProvider;  
    this.mPinResetAccountHandlerProvider = mPinResetAccountHandlerProvider;  
    this.mSettingsProvider = mSettingsProvider;  
    this.mNotificationManagerProvider = mNotificationManagerProvider;  
    this.mKillswitchOperatorProvider = mKillswitchOperatorProvider;  
    this.mIabHandlerProvider = mIabHandlerProvider;  
    this.mAppLockingActivationHelperProvider = mAppLockingActivationHelperProvider;
  }

  @Override
  public void injectMembers(AppLockingFragment instance) {
    // Base-fragment fields are filled before this fragment's own fields.
    BaseFragmentMembersInjector.injectContext(instance, mContextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, mTrackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(mFirebaseAnalyticsProvider));
    // These direct assignments require the fragment's fields to be accessible from this package.
    instance.mActivityRouter = mActivityRouterProvider.get();
    instance.mAppLocking = mAppLockingProvider.get();
    instance.mDao = mDaoProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mLicenseCheckHelper = mLicenseCheckHelperProvider.get();
    instance.mPinResetAccountHandler = mPinResetAccountHandlerProvider.get();
    instance.mSettings = mSettingsProvider.get();
    // mTrackerProvider is read a second time for the fragment's own mTracker; whether this is the
    // same instance given to the base depends on the provider's scope.
    instance.mTracker = mTrackerProvider.get();
    instance.mNotificationManager = mNotificationManagerProvider.get();
    instance.mKillswitchOperator = mKillswitchOperatorProvider.get();
    instance.mIabHandler = mIabHandlerProvider.get();
    instance.mAppLockingActivationHelper = mAppLockingActivationHelperProvider.get();
  }

  /**
   * Sets only mActivityRouter; the static methods below follow the same one-field pattern.
   */
  public static void injectActivityRouter(AppLockingFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectAppLocking(AppLockingFragment instance, AppLockController mAppLocking) {
    instance.mAppLocking = mAppLocking;
  }

  public static void injectDao(AppLockingFragment instance, AppLockingDao mDao) {
    instance.mDao = mDao;
  }

  public static void injectBus(AppLockingFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectLicenseCheckHelper(AppLockingFragment instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void injectPinResetAccountHandler(AppLockingFragment instance,
      AccountRecoveryHelper mPinResetAccountHandler) {
    instance.mPinResetAccountHandler = mPinResetAccountHandler;
  }

  public static void injectSettings(AppLockingFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * Sets only this fragment's mTracker, not the tracker that BaseFragmentMembersInjector injects
   * into the base.
   */
  public static void injectTracker(AppLockingFragment instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }

  public static void injectNotificationManager(AppLockingFragment instance,
      NotificationCenter mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectKillswitchOperator(AppLockingFragment instance,
      KillSwitch mKillswitchOperator) {
    instance.mKillswitchOperator = mKillswitchOperator;
  }

  public static void injectIabHandler(AppLockingFragment instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }

  public static void injectAppLockingActivationHelper(AppLockingFragment instance,
      StateChangeListener mAppLockingActivationHelper) {
    instance.mAppLockingActivationHelper = mAppLockingActivationHelper;
  }
}
