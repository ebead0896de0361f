/*
 * Fills an ExportedRouterActivity's dependency fields from Dagger providers. injectMembers casts
 * the untyped instance, and injectExportedRouterActivity first sets the base activity's fields
 * through BaseActivityMembersInjector, then the activity's own router and charging screen
 * controller. The kill switch, popup controller and charging screen controller are passed as Lazy
 * wrappers and only resolved on the first get(). The rest are fetched at injection time.
 */
package com.avast.android.mobilesecurity.app.main;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ExportedRouterActivityMembersInjector implements MembersInjector {
  private Provider<EulaHelper> eulaHelper;

  private Provider<Tracker> tracker;

  private Provider<KillSwitch> killswitchOperator;

  private Provider<BurgerEventSink> burgerHelper;

  private Provider<ChargingScreenController> chargingScreenController;

  private Provider<ToggleableState> adConsentChecker;

  private Provider<ActivityRouter> activityRouter;

  private Provider<DashboardPopupManager> popupController;

  public ExportedRouterActivityMembersInjector(Provider<EulaHelper> eulaHelper,
      Provider<Tracker> tracker, Provider<KillSwitch> killswitchOperator,
      Provider<BurgerEventSink> burgerHelper,
      Provider<ChargingScreenController> chargingScreenController,
      Provider<ToggleableState> adConsentChecker, Provider<ActivityRouter> activityRouter,
      Provider<DashboardPopupManager> popupController) {
    this.eulaHelper = eulaHelper;
    this.tracker = tracker;
    this.killswitchOperator = killswitchOperator;
    this.burgerHelper = burgerHelper;
    this.chargingScreenController = chargingScreenController;
    this.adConsentChecker = adConsentChecker;
    this.activityRouter = activityRouter;
    this.popupController = popupController;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not an ExportedRouterActivity throws ClassCastException here, before
    // any field is written.
    injectExportedRouterActivity((ExportedRouterActivity) instance);
  }

  public void injectExportedRouterActivity(ExportedRouterActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentChecker.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelper.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelper.get());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperator));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupController));
    BaseActivityMembersInjector.injectTracker(instance, tracker.get());
    // The router is resolved now rather than lazily, so it is already set when injection returns.
    setActivityRouter(instance, activityRouter.get());
    setChargingScreenController(instance, DoubleCheck.lazy(chargingScreenController));
  }

  /**
   * The static setters write the field directly with no null check, so they can be used without a
   * provider.
   */
  public static void setActivityRouter(ExportedRouterActivity instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setChargingScreenController(ExportedRouterActivity instance,
      Lazy<ChargingScreenController> chargingScreenController) {
    instance.mChargingScreenController = chargingScreenController;
  }
}
