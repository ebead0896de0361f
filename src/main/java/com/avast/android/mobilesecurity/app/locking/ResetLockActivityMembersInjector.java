/*
 * Fills a ResetLockActivity's dependencies from Dagger providers. injectFields first sets the
 * fields shared by base activities through BaseActivityMembersInjector, then the activity's own
 * router, event bus and settings. The kill switch and popup manager are passed as DoubleCheck.lazy
 * wrappers, which create them on first use.
 */
package com.avast.android.mobilesecurity.app.locking;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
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

public final class ResetLockActivityMembersInjector implements MembersInjector {
  private Provider<ToggleableState> toggleableStateProvider;

  private Provider<BurgerEventSink> burgerHandlerProvider;

  private Provider<EulaHelper> eulaProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> popupManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<EventBus> busProvider;

  private Provider<AppSettings> settingsProvider;

  public ResetLockActivityMembersInjector(
      Provider<ToggleableState> toggleableStateProvider,
      Provider<BurgerEventSink> burgerHandlerProvider,
      Provider<EulaHelper> eulaProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> popupManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<EventBus> busProvider,
      Provider<AppSettings> settingsProvider) {
    this.toggleableStateProvider = toggleableStateProvider;
    this.burgerHandlerProvider = burgerHandlerProvider;
    this.eulaProvider = eulaProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.trackerProvider = trackerProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.busProvider = busProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException when given any other type.
    injectFields((ResetLockActivity) instance);
  }

  public void injectFields(ResetLockActivity instance) {
    // Base fields are set first, so the class-specific setters run on an instance whose base
    // dependencies are already in place.
    BaseActivityMembersInjector.injectAdConsentChecker(instance, toggleableStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHandlerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    setActivityRouter(instance, activityRouterProvider.get());
    // The bus and settings are fetched eagerly during injection, unlike the two lazy base
    // dependencies.
    setBus(instance, busProvider.get());
    setSettings(instance, settingsProvider.get());
  }

  public static void setActivityRouter(ResetLockActivity instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  /**
   * Each setter writes one field directly, so those fields must not be private.
   */
  public static void setBus(ResetLockActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setSettings(ResetLockActivity instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }
}
