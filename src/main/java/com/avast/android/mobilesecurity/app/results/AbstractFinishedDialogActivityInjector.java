/*
 * Dagger members injector for AbstractFinishedDialogActivity. It first fills the base activity
 * fields through BaseActivityMembersInjector's static methods, then the feed resolver and license
 * helper declared on the abstract activity. Its two static setters are reused by each subclass
 * injector, so every finished-dialog activity gets these fields the same way.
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

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The providers feed the fields below. Kill switch, popup controller and feed resolver are wrapped
 * by DoubleCheck.lazy, which defers creating each object until its first get() and then returns
 * that same instance; the rest are fetched at injection time.
 */
public final class AbstractFinishedDialogActivityInjector implements MembersInjector {
  private Provider<ToggleableState> mAppStateProvider;

  private Provider<BurgerEventSink> mBurgerManagerProvider;

  private Provider<EulaHelper> mEulaHelperProvider;

  private Provider<KillSwitch> mKillSwitchHelperProvider;

  private Provider<DashboardPopupManager> mPopupControllerProvider;

  private Provider<Tracker> mTrackerProvider;

  private Provider<FeedIdResolver> mFeedIdResolverProvider;

  private Provider<LicenseStatus> mLicenseCheckHelperProvider;

  public AbstractFinishedDialogActivityInjector(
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
    // The cast throws ClassCastException for any object that is not an
    // AbstractFinishedDialogActivity.
    AbstractFinishedDialogActivity obj = (AbstractFinishedDialogActivity) instance;
    injectFields(obj);
  }

  public void injectFields(AbstractFinishedDialogActivity abstractFinishedDialogActivity) {
    // Base activity fields go in first, then the fields of the abstract activity; the subclass
    // injectors keep that order and add their own fields last.
    BaseActivityMembersInjector.injectAdConsentChecker(abstractFinishedDialogActivity, mAppStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(abstractFinishedDialogActivity, mBurgerManagerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(abstractFinishedDialogActivity, mEulaHelperProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(abstractFinishedDialogActivity, DoubleCheck.lazy(mKillSwitchHelperProvider));
    BaseActivityMembersInjector.injectPopupController(abstractFinishedDialogActivity, DoubleCheck.lazy(mPopupControllerProvider));
    BaseActivityMembersInjector.injectTracker(abstractFinishedDialogActivity, mTrackerProvider.get());
    setFeedIdResolver(abstractFinishedDialogActivity, DoubleCheck.lazy(mFeedIdResolverProvider));
    setLicenseCheckHelper(abstractFinishedDialogActivity, mLicenseCheckHelperProvider.get());
  }

  /**
   * Static, so the subclass injectors can set this field without an instance of this injector.
   */
  public static void setFeedIdResolver(AbstractFinishedDialogActivity instance,
      Lazy<FeedIdResolver> mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  /**
   * Takes the license helper already resolved, not a Lazy.
   */
  public static void setLicenseCheckHelper(AbstractFinishedDialogActivity instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }
}
