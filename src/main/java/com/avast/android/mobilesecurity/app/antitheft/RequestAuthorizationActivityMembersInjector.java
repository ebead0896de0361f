/*
 * Injects a RequestAuthorizationActivity. injectFields sets the six dependencies shared by base
 * activities through BaseActivityMembersInjector, then the activity's router and an
 * AccountRecoveryHelper stored as mPinResetAccountHandler. It mirrors the AntiTheftActivity
 * injector with one extra dependency. The static setters assign fields directly, so they can be
 * invoked independently of the providers.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RequestAuthorizationActivityMembersInjector implements MembersInjector {
  private Provider<ToggleableState> adConsentChecker;

  private Provider<BurgerEventSink> burgerTracker;

  private Provider<EulaHelper> eulaHelper;

  private Provider<KillSwitch> killswitchOperator;

  private Provider<DashboardPopupManager> popupController;

  private Provider<Tracker> tracker;

  private Provider<ActivityRouter> activityRouter;

  private Provider<AccountRecoveryHelper> pinResetAccountHandler;

  public RequestAuthorizationActivityMembersInjector(
      Provider<ToggleableState> adConsentChecker,
      Provider<BurgerEventSink> burgerTracker,
      Provider<EulaHelper> eulaHelper,
      Provider<KillSwitch> killswitchOperator,
      Provider<DashboardPopupManager> popupController,
      Provider<Tracker> tracker,
      Provider<ActivityRouter> activityRouter,
      Provider<AccountRecoveryHelper> pinResetAccountHandler) {
    this.adConsentChecker = adConsentChecker;
    this.burgerTracker = burgerTracker;
    this.eulaHelper = eulaHelper;
    this.killswitchOperator = killswitchOperator;
    this.popupController = popupController;
    this.tracker = tracker;
    this.activityRouter = activityRouter;
    this.pinResetAccountHandler = pinResetAccountHandler;
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument of the wrong type fails with ClassCastException at this cast, because the raw
    // interface takes Object.
    injectFields((RequestAuthorizationActivity) instance);
  }

  public void injectFields(RequestAuthorizationActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentChecker.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTracker.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelper.get());
    // Killswitch and popup controller are handed over as DoubleCheck.lazy wrappers. Each provider
    // is called only on first use and its result is reused afterwards. The remaining dependencies
    // are resolved during this call.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperator));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupController));
    BaseActivityMembersInjector.injectTracker(instance, tracker.get());
    setActivityRouter(instance, activityRouter.get());
    setPinResetAccountHandler(instance, pinResetAccountHandler.get());
  }

  public static void setActivityRouter(RequestAuthorizationActivity instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setPinResetAccountHandler(RequestAuthorizationActivity instance,
      AccountRecoveryHelper pinResetAccountHandler) {
    instance.mPinResetAccountHandler = pinResetAccountHandler;
  }
}
