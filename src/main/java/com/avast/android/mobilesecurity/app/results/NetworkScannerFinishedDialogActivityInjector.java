/*
 * Dagger members injector for NetworkScannerFinishedDialogActivity. It sets the base activity
 * fields, then the abstract activity's feed resolver and license helper through
 * AbstractFinishedDialogActivityInjector, and finally the fields declared on the activity itself.
 * The router and VPN helper go in as DoubleCheck.lazy wrappers, created on first get(); the
 * tracker, license helper and VPN flag are resolved at injection time.
 */
package com.avast.android.mobilesecurity.app.results;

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
import com.avast.android.mobilesecurity.vpn.VpnHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NetworkScannerFinishedDialogActivityInjector implements MembersInjector {
  private Provider<ToggleableState> mAppStateProvider;

  private Provider<BurgerEventSink> mBurgerManagerProvider;

  private Provider<EulaHelper> mEulaHelperProvider;

  private Provider<KillSwitch> mKillSwitchHelperProvider;

  private Provider<DashboardPopupManager> mPopupControllerProvider;

  private Provider<Tracker> mTrackerProvider;

  private Provider<FeedIdResolver> mFeedIdResolverProvider;

  private Provider<LicenseStatus> mLicenseCheckHelperProvider;

  /**
   * Only this injector, among those shown, supplies a router as a Lazy, a VPN helper and a
   * VPN-enabled flag.
   */
  private Provider<ActivityRouter> mActivityRouterProvider;

  private Provider<VpnHelper> mVpnHelperProvider;

  /**
   * A boxed Boolean provider whose value is unboxed into the activity's boolean field.
   */
  private Provider<Boolean> mIsVpnEnabledProvider;

  public NetworkScannerFinishedDialogActivityInjector(
      Provider<ToggleableState> mAppStateProvider,
      Provider<BurgerEventSink> mBurgerManagerProvider,
      Provider<EulaHelper> mEulaHelperProvider,
      Provider<KillSwitch> mKillSwitchHelperProvider,
      Provider<DashboardPopupManager> mPopupControllerProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<FeedIdResolver> mFeedIdResolverProvider,
      Provider<LicenseStatus> mLicenseCheckHelperProvider,
      Provider<ActivityRouter> mActivityRouterProvider,
      Provider<VpnHelper> mVpnHelperProvider,
      Provider<Boolean> mIsVpnEnabledProvider) {
    this.mAppStateProvider = mAppStateProvider;
    this.mBurgerManagerProvider = mBurgerManagerProvider;
    this.mEulaHelperProvider = mEulaHelperProvider;
    this.mKillSwitchHelperProvider = mKillSwitchHelperProvider;
    this.mPopupControllerProvider = mPopupControllerProvider;
    this.mTrackerProvider = mTrackerProvider;
    this.mFeedIdResolverProvider = mFeedIdResolverProvider;
    this.mLicenseCheckHelperProvider = mLicenseCheckHelperProvider;
    this.mActivityRouterProvider = mActivityRouterProvider;
    this.mVpnHelperProvider = mVpnHelperProvider;
    this.mIsVpnEnabledProvider = mIsVpnEnabledProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type.
    NetworkScannerFinishedDialogActivity obj = (NetworkScannerFinishedDialogActivity) instance;
    injectFields(obj);
  }

  public void injectFields(NetworkScannerFinishedDialogActivity networkScannerFinishedDialogActivity) {
    BaseActivityMembersInjector.injectAdConsentChecker(networkScannerFinishedDialogActivity, mAppStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(networkScannerFinishedDialogActivity, mBurgerManagerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(networkScannerFinishedDialogActivity, mEulaHelperProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(networkScannerFinishedDialogActivity, DoubleCheck.lazy(mKillSwitchHelperProvider));
    BaseActivityMembersInjector.injectPopupController(networkScannerFinishedDialogActivity, DoubleCheck.lazy(mPopupControllerProvider));
    BaseActivityMembersInjector.injectTracker(networkScannerFinishedDialogActivity, mTrackerProvider.get());
    AbstractFinishedDialogActivityInjector.setFeedIdResolver(networkScannerFinishedDialogActivity, DoubleCheck.lazy(mFeedIdResolverProvider));
    AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(networkScannerFinishedDialogActivity, mLicenseCheckHelperProvider.get());
    // The router is wrapped lazily, so it is not created unless the activity calls get() on it.
    setActivityRouter(networkScannerFinishedDialogActivity, DoubleCheck.lazy(mActivityRouterProvider));
    // mLicenseCheckHelper is written again through this class's own setter, using a second get()
    // from the same provider.
    setLicenseCheckHelper(networkScannerFinishedDialogActivity, mLicenseCheckHelperProvider.get());
    setTracker(networkScannerFinishedDialogActivity, mTrackerProvider.get());
    // The VPN helper is likewise created only on its first get().
    setVpnHelper(networkScannerFinishedDialogActivity, DoubleCheck.lazy(mVpnHelperProvider));
    // The flag is read once, here, so the activity sees the value the provider had at injection
    // time; a null from the provider would throw NullPointerException on unboxing.
    setVpnEnabled(networkScannerFinishedDialogActivity, mIsVpnEnabledProvider.get());
  }

  public static void setActivityRouter(NetworkScannerFinishedDialogActivity instance,
      Lazy<ActivityRouter> mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setLicenseCheckHelper(NetworkScannerFinishedDialogActivity instance,
      LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  /**
   * The subclass tracker comes from the same provider as the base tracker.
   */
  public static void setTracker(NetworkScannerFinishedDialogActivity instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }

  public static void setVpnHelper(NetworkScannerFinishedDialogActivity instance,
      Lazy<VpnHelper> mVpnHelper) {
    instance.mVpnHelper = mVpnHelper;
  }

  public static void setVpnEnabled(NetworkScannerFinishedDialogActivity instance,
      boolean mIsVpnEnabled) {
    instance.mIsVpnEnabled = mIsVpnEnabled;
  }
}
