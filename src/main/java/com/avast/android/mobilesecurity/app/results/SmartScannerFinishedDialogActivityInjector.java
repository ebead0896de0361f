/*
 * Dagger members injector for SmartScannerFinishedDialogActivity. It sets the base activity
 * fields, then the feed resolver and license helper through
 * AbstractFinishedDialogActivityInjector, and last the activity's router, tracker and settings.
 * The router and settings are resolved at injection time; the tracker goes in as a
 * DoubleCheck.lazy wrapper matching the activity's Lazy<Tracker> field.
 */
package com.avast.android.mobilesecurity.app.results;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SmartScannerFinishedDialogActivityInjector implements MembersInjector {
  private Provider<ToggleableState> mAppStateProvider;

  private Provider<BurgerEventSink> mBurgerManagerProvider;

  private Provider<EulaHelper> mEulaHelperProvider;

  private Provider<KillSwitch> mKillSwitchHelperProvider;

  private Provider<DashboardPopupManager> mPopupControllerProvider;

  private Provider<Tracker> mTrackerProvider;

  private Provider<FeedIdResolver> mFeedIdResolverProvider;

  private Provider<LicenseStatus> mLicenseCheckHelperProvider;

  /**
   * These two are needed by the activity's route click and by its title text, which reads scan
   * statistics from the settings.
   */
  private Provider<ActivityRouter> mActivityRouterProvider;

  private Provider<AppSettings> mSettingsProvider;

  public SmartScannerFinishedDialogActivityInjector(
      Provider<ToggleableState> mAppStateProvider,
      Provider<BurgerEventSink> mBurgerManagerProvider,
      Provider<EulaHelper> mEulaHelperProvider,
      Provider<KillSwitch> mKillSwitchHelperProvider,
      Provider<DashboardPopupManager> mPopupControllerProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<FeedIdResolver> mFeedIdResolverProvider,
      Provider<LicenseStatus> mLicenseCheckHelperProvider,
      Provider<ActivityRouter> mActivityRouterProvider,
      Provider<AppSettings> mSettingsProvider) {
    this.mAppStateProvider = mAppStateProvider;
    this.mBurgerManagerProvider = mBurgerManagerProvider;
    this.mEulaHelperProvider = mEulaHelperProvider;
    this.mKillSwitchHelperProvider = mKillSwitchHelperProvider;
    this.mPopupControllerProvider = mPopupControllerProvider;
    this.mTrackerProvider = mTrackerProvider;
    this.mFeedIdResolverProvider = mFeedIdResolverProvider;
    this.mLicenseCheckHelperProvider = mLicenseCheckHelperProvider;
    this.mActivityRouterProvider = mActivityRouterProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type.
    SmartScannerFinishedDialogActivity obj = (SmartScannerFinishedDialogActivity) instance;
    injectFields(obj);
  }

  public void injectFields(SmartScannerFinishedDialogActivity smartScannerFinishedDialogActivity) {
    BaseActivityMembersInjector.injectAdConsentChecker(smartScannerFinishedDialogActivity, mAppStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(smartScannerFinishedDialogActivity, mBurgerManagerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(smartScannerFinishedDialogActivity, mEulaHelperProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(smartScannerFinishedDialogActivity, DoubleCheck.lazy(mKillSwitchHelperProvider));
    BaseActivityMembersInjector.injectPopupController(smartScannerFinishedDialogActivity, DoubleCheck.lazy(mPopupControllerProvider));
    BaseActivityMembersInjector.injectTracker(smartScannerFinishedDialogActivity, mTrackerProvider.get());
    AbstractFinishedDialogActivityInjector.setFeedIdResolver(smartScannerFinishedDialogActivity, DoubleCheck.lazy(mFeedIdResolverProvider));
    AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(smartScannerFinishedDialogActivity, mLicenseCheckHelperProvider.get());
    // Resolved now rather than lazily, unlike the router given to the network-scanner activity.
    setActivityRouter(smartScannerFinishedDialogActivity, mActivityRouterProvider.get());
    // The lazy wrapper means the tracker object is not created until the activity's first tracked
    // event, and each later get() returns that same instance.
    setTracker(smartScannerFinishedDialogActivity, DoubleCheck.lazy(mTrackerProvider));
    // Must be set before setupDialog runs, since the activity's title code reads statistics from
    // it.
    setSettings(smartScannerFinishedDialogActivity, mSettingsProvider.get());
  }

  public static void setActivityRouter(SmartScannerFinishedDialogActivity instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setTracker(SmartScannerFinishedDialogActivity instance,
      Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void setSettings(SmartScannerFinishedDialogActivity instance,
      AppSettings mSettings) {
    instance.mSettings = mSettings;
  }
}
