/*
 * Fills a ChangeLockActivity's dependencies from Dagger providers. injectFields first sets the
 * base activity's fields through BaseActivityMembersInjector, then the activity's own router. The
 * kill switch and popup manager are wrapped by DoubleCheck.lazy, so each is created on first use
 * and then reused.
 */
package com.avast.android.mobilesecurity.app.locking;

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

public final class ChangeLockActivityMembersInjector implements MembersInjector {
  private Provider<ToggleableState> toggleableStateProvider;

  private Provider<BurgerEventSink> burgerHandlerProvider;

  private Provider<EulaHelper> eulaProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> popupManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  public ChangeLockActivityMembersInjector(
      Provider<ToggleableState> toggleableStateProvider,
      Provider<BurgerEventSink> burgerHandlerProvider,
      Provider<EulaHelper> eulaProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> popupManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<ActivityRouter> activityRouterProvider) {
    this.toggleableStateProvider = toggleableStateProvider;
    this.burgerHandlerProvider = burgerHandlerProvider;
    this.eulaProvider = eulaProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.trackerProvider = trackerProvider;
    this.activityRouterProvider = activityRouterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that is not a ChangeLockActivity.
    injectFields((ChangeLockActivity) instance);
  }

  public void injectFields(ChangeLockActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, toggleableStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHandlerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaProvider.get());
    // Lazy here, so the provider is not queried during injection.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    setActivityRouter(instance, activityRouterProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private.
   */
  public static void setActivityRouter(ChangeLockActivity instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }
}
