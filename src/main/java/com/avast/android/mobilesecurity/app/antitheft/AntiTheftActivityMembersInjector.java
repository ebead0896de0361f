/*
 * Injects an AntiTheftActivity. injectFields sets the six base activity dependencies through
 * BaseActivityMembersInjector, then the activity's own router through setActivityRouter. Each call
 * to injectFields asks every provider again, so calling it twice reassigns every field.
 */
package com.avast.android.mobilesecurity.app.antitheft;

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

public final class AntiTheftActivityMembersInjector implements MembersInjector {
  private Provider<ToggleableState> adConsentChecker;

  private Provider<BurgerEventSink> burgerTracker;

  private Provider<EulaHelper> eulaHelper;

  private Provider<KillSwitch> killswitchOperator;

  private Provider<DashboardPopupManager> popupController;

  private Provider<Tracker> tracker;

  private Provider<ActivityRouter> activityRouter;

  public AntiTheftActivityMembersInjector(
      Provider<ToggleableState> adConsentChecker,
      Provider<BurgerEventSink> burgerTracker,
      Provider<EulaHelper> eulaHelper,
      Provider<KillSwitch> killswitchOperator,
      Provider<DashboardPopupManager> popupController,
      Provider<Tracker> tracker,
      Provider<ActivityRouter> activityRouter) {
    this.adConsentChecker = adConsentChecker;
    this.burgerTracker = burgerTracker;
    this.eulaHelper = eulaHelper;
    this.killswitchOperator = killswitchOperator;
    this.popupController = popupController;
    this.tracker = tracker;
    this.activityRouter = activityRouter;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw MembersInjector signature takes Object, so an argument that is not an
    // AntiTheftActivity fails with ClassCastException.
    injectFields((AntiTheftActivity) instance);
  }

  public void injectFields(AntiTheftActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentChecker.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTracker.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelper.get());
    // Killswitch and popup controller are wrapped with DoubleCheck.lazy. Neither is obtained until
    // the activity first asks for it, and each is reused after that. The other dependencies are
    // resolved eagerly in this method.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperator));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupController));
    BaseActivityMembersInjector.injectTracker(instance, tracker.get());
    setActivityRouter(instance, activityRouter.get());
  }

  public static void setActivityRouter(AntiTheftActivity instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }
}
