/*
 * A Dagger members injector that first fills the BaseActivity fields through
 * BaseActivityMembersInjector, then the activity's own fields through the static setters below.
 * Plain dependencies are fetched once with get(). Lazy ones are wrapped with DoubleCheck.lazy,
 * which creates the instance on the first get and returns that same instance afterwards.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NewWifiDialogActivity_MembersInjector implements MembersInjector<NewWifiDialogActivity> {
  /**
   * Used twice: once eagerly for the base activity's tracker and once wrapped as the activity's
   * Lazy tracker.
   */
  private Provider<Tracker> trackerProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<Boolean> vpnEnabledFlagProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<VpnHelper> vpnHelperProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<NetworkSecurityObservables> networkSecurityObservablesProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<ToggleableState> adConsentCheckerProvider;

  private Provider<BurgerEventSink> burgerTrackerProvider;

  private Provider<EulaHelper> eulaHelperProvider;

  private Provider<KillSwitch> killswitchOperatorProvider;

  private Provider<DashboardPopupManager> popupControllerProvider;

  public NewWifiDialogActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<Boolean> vpnEnabledFlagProvider,
      Provider<EventBus> eventBusProvider,
      Provider<VpnHelper> vpnHelperProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<NetworkSecurityObservables> networkSecurityObservablesProvider,
      Provider<AppSettings> settingsProvider,
      Provider<ToggleableState> adConsentCheckerProvider,
      Provider<BurgerEventSink> burgerTrackerProvider,
      Provider<EulaHelper> eulaHelperProvider,
      Provider<KillSwitch> killswitchOperatorProvider,
      Provider<DashboardPopupManager> popupControllerProvider) {
    this.trackerProvider = trackerProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.vpnEnabledFlagProvider = vpnEnabledFlagProvider;
    this.eventBusProvider = eventBusProvider;
    this.vpnHelperProvider = vpnHelperProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.networkSecurityObservablesProvider = networkSecurityObservablesProvider;
    this.settingsProvider = settingsProvider;
    this.adConsentCheckerProvider = adConsentCheckerProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
    this.eulaHelperProvider = eulaHelperProvider;
    this.killswitchOperatorProvider = killswitchOperatorProvider;
    this.popupControllerProvider = popupControllerProvider;
  }

  /**
   * Base-class fields are set before subclass fields; all are in place once injectDependencies
   * returns, before onCreate reads them.
   */
  @Override
  public void injectMembers(NewWifiDialogActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentCheckerProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupControllerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    setActivityRouter(instance, activityRouterProvider.get());
    setEventBus(instance, eventBusProvider.get());
    // The flag is stored as a boxed Boolean; a null value would throw NullPointerException when
    // onCreate unboxes it.
    setVpnEnabledFlag(instance, vpnEnabledFlagProvider.get());
    setLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    setNetworkSecurityObservables(instance, networkSecurityObservablesProvider.get());
    setSettings(instance, settingsProvider.get());
    // Each DoubleCheck.lazy call makes its own Lazy, so the tracker held here is separate from the
    // one given to the base activity.
    setTrackerLazy(instance, DoubleCheck.lazy(trackerProvider));
    setVpnHelper(instance, DoubleCheck.lazy(vpnHelperProvider));
  }

  /**
   * The static setters write the activity's package-private fields directly, so they need no
   * reflection.
   */
  public static void setActivityRouter(NewWifiDialogActivity instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setVpnEnabledFlag(NewWifiDialogActivity instance, Boolean vpnEnabledFlag) {
    instance.mIsVpnEnabled = vpnEnabledFlag;
  }

  public static void setEventBus(NewWifiDialogActivity instance, EventBus eventBus) {
    instance.mBus = eventBus;
  }

  public static void setVpnHelper(NewWifiDialogActivity instance, Lazy<VpnHelper> vpnHelper) {
    instance.mVpnHelper = vpnHelper;
  }

  public static void setLicenseCheckHelper(NewWifiDialogActivity instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void setNetworkSecurityObservables(NewWifiDialogActivity instance,
      NetworkSecurityObservables networkSecurityObservables) {
    instance.mNetworkSecurityObservables = networkSecurityObservables;
  }

  public static void setSettings(NewWifiDialogActivity instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setTrackerLazy(NewWifiDialogActivity instance, Lazy<Tracker> trackerLazy) {
    instance.mTrackerLazy = trackerLazy;
  }
}
