/*
 * Dagger members injector for the missing-permission dialog activity: it holds one Provider per
 * dependency and, when injectMembers runs, pulls a value from each and writes it into the
 * activity. Base-class fields are set first through BaseActivityMembersInjector, then the
 * activity's own three fields through the static setters. The kill switch and popup manager are
 * passed as lazy handles rather than resolved at injection time.
 */
package com.avast.android.mobilesecurity.app.locking.dialog;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppLockingMissingDialogEmptyActivity_MembersInjector implements
    MembersInjector<AppLockingMissingDialogEmptyActivity> {
  private Provider<ToggleableState> toggleableStateProvider;

  private Provider<BurgerEventSink> burgerEventSinkProvider;

  private Provider<EulaHelper> eulaHelperProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> popupManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<AppLockController> appLockControllerProvider;

  private Provider<AppSettings> appSettingsProvider;

  public AppLockingMissingDialogEmptyActivity_MembersInjector(
      Provider<ToggleableState> toggleableStateProvider,
      Provider<BurgerEventSink> burgerEventSinkProvider,
      Provider<EulaHelper> eulaHelperProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> popupManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.toggleableStateProvider = toggleableStateProvider;
    this.burgerEventSinkProvider = burgerEventSinkProvider;
    this.eulaHelperProvider = eulaHelperProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.trackerProvider = trackerProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Entry point used by the component; it only delegates, so all assignment order lives in one
   * method.
   */
  @Override
  public void injectMembers(AppLockingMissingDialogEmptyActivity instance) {
    injectAppLockingMissingDialogEmptyActivity(instance);
  }

  public void injectAppLockingMissingDialogEmptyActivity(
      AppLockingMissingDialogEmptyActivity instance) {
    // Base-class dependencies go in before the subclass fields, the same order as the class
    // hierarchy.
    BaseActivityMembersInjector.injectAdConsentChecker(instance, toggleableStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerEventSinkProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once, on first get(),
    // and caches the result.
    BaseActivityMembersInjector.injectKillswitchOperator(
        instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(
        instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    setActivityRouter(instance, activityRouterProvider.get());
    setAppLockController(instance, appLockControllerProvider.get());
    setSettings(instance, appSettingsProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, which is why those fields in the
   * activity are not private.
   */
  public static void setActivityRouter(
      AppLockingMissingDialogEmptyActivity instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setAppLockController(
      AppLockingMissingDialogEmptyActivity instance, AppLockController appLockController) {
    instance.mAppLocking = appLockController;
  }

  public static void setSettings(
      AppLockingMissingDialogEmptyActivity instance, AppSettings settings) {
    instance.mSettings = settings;
  }
}
