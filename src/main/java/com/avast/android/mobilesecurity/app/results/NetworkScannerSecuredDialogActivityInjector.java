/*
 * Dagger members injector for NetworkScannerSecuredDialogActivity. It sets the base activity
 * fields, then the feed resolver and license helper through
 * AbstractFinishedDialogActivityInjector's static setters, and last the activity's own tracker,
 * which that activity uses when its popup is shown or dismissed.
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

public final class NetworkScannerSecuredDialogActivityInjector implements MembersInjector {
  private Provider<ToggleableState> mAppStateProvider;

  private Provider<BurgerEventSink> mBurgerManagerProvider;

  private Provider<EulaHelper> mEulaHelperProvider;

  private Provider<KillSwitch> mKillSwitchHelperProvider;

  private Provider<DashboardPopupManager> mPopupControllerProvider;

  private Provider<Tracker> mTrackerProvider;

  private Provider<FeedIdResolver> mFeedIdResolverProvider;

  private Provider<LicenseStatus> mLicenseCheckHelperProvider;

  public NetworkScannerSecuredDialogActivityInjector(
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
    NetworkScannerSecuredDialogActivity obj = (NetworkScannerSecuredDialogActivity) instance;
    injectFields(obj);
  }

  public void injectFields(
      NetworkScannerSecuredDialogActivity networkScannerSecuredDialogActivity) {
    BaseActivityMembersInjector.injectAdConsentChecker(networkScannerSecuredDialogActivity, mAppStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(networkScannerSecuredDialogActivity, mBurgerManagerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(networkScannerSecuredDialogActivity, mEulaHelperProvider.get());
    // Kill switch and popup controller go in as DoubleCheck.lazy wrappers, created only when first
    // fetched.
    BaseActivityMembersInjector.injectKillswitchOperator(networkScannerSecuredDialogActivity, DoubleCheck.lazy(mKillSwitchHelperProvider));
    BaseActivityMembersInjector.injectPopupController(networkScannerSecuredDialogActivity, DoubleCheck.lazy(mPopupControllerProvider));
    BaseActivityMembersInjector.injectTracker(networkScannerSecuredDialogActivity, mTrackerProvider.get());
    // The feed resolver is lazy too, while the license helper is resolved now.
    AbstractFinishedDialogActivityInjector.setFeedIdResolver(networkScannerSecuredDialogActivity, DoubleCheck.lazy(mFeedIdResolverProvider));
    AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(networkScannerSecuredDialogActivity, mLicenseCheckHelperProvider.get());
    // The activity's own tracker must be set here because its onDialogShown and onNegativeClick
    // call it directly.
    setTracker(networkScannerSecuredDialogActivity, mTrackerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void setTracker(NetworkScannerSecuredDialogActivity instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }
}
