/*
 * Dagger members injector for CleanupFinishedDialogActivity. It fills the same base and
 * abstract-activity fields as AbstractFinishedDialogActivityInjector, calling that class's static
 * setters, then sets the activity's own tracker field. Providers marked lazy are wrapped with
 * DoubleCheck.lazy so their objects are created on first get().
 */
package com.avast.android.mobilesecurity.app.results;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CleanupFinishedDialogActivityInjector implements MembersInjector {
  private Provider<ToggleableState> mAppStateProvider;

  private Provider<BurgerEventSink> mBurgerManagerProvider;

  private Provider<EulaHelper> mEulaHelperProvider;

  private Provider<KillSwitch> mKillSwitchHelperProvider;

  private Provider<DashboardPopupManager> mPopupControllerProvider;

  private Provider<Tracker> mTrackerProvider;

  private Provider<FeedIdResolver> mFeedIdResolverProvider;

  private Provider<LicenseStatus> mLicenseCheckHelperProvider;

  public CleanupFinishedDialogActivityInjector(
      Provider<ToggleableState> mAppStateProvider,
      Provider<BurgerEventSink> mBurgerManagerProvider,
      Provider<EulaHelper> mEulaHelperProvider,
      Provider<KillSwitch> mKillSwitchHelperProvider,
      Provider<DashboardPopupManager> mPopupControllerProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<FeedIdResolver> mFeedIdResolverProvider,
      Provider<LicenseStatus> mLicenseCheckHelperProvider) {
    this.mAppStateProvider = mAppStateProvider;
    this.mBurgerManagerProvider = mBurgerManagerProvider;
    this.mEulaHelperProvider = mEulaHelperProvider;
    this.mKillSwitchHelperProvider = mKillSwitchHelperProvider;
    this.mPopupControllerProvider = mPopupControllerProvider;
    this.mTrackerProvider = mTrackerProvider;
    this.mFeedIdResolverProvider = mFeedIdResolverProvider;
    this.mLicenseCheckHelperProvider = mLicenseCheckHelperProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type.
    CleanupFinishedDialogActivity obj = (CleanupFinishedDialogActivity) instance;
    injectFields(obj);
  }

  public void injectFields(CleanupFinishedDialogActivity cleanupFinishedDialogActivity) {
    BaseActivityMembersInjector.injectAdConsentChecker(cleanupFinishedDialogActivity, mAppStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(cleanupFinishedDialogActivity, mBurgerManagerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(cleanupFinishedDialogActivity, mEulaHelperProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(cleanupFinishedDialogActivity, DoubleCheck.lazy(mKillSwitchHelperProvider));
    BaseActivityMembersInjector.injectPopupController(cleanupFinishedDialogActivity, DoubleCheck.lazy(mPopupControllerProvider));
    BaseActivityMembersInjector.injectTracker(cleanupFinishedDialogActivity, mTrackerProvider.get());
    // Reuses the abstract injector's setters so the shared fields are set exactly as for every
    // other finished-dialog activity.
    AbstractFinishedDialogActivityInjector.setFeedIdResolver(cleanupFinishedDialogActivity, DoubleCheck.lazy(mFeedIdResolverProvider));
    AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(cleanupFinishedDialogActivity, mLicenseCheckHelperProvider.get());
    // The subclass tracker is taken from the same provider as the base tracker, through a separate
    // get() call.
    setTracker(cleanupFinishedDialogActivity, mTrackerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void setTracker(CleanupFinishedDialogActivity instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }
}
