/*
 * Dagger members injector for MultiPaneActivity. It fills the inherited BaseActivity fields
 * through BaseActivityMembersInjector's static methods and then adds the event bus. As in the base
 * injector, the kill switch and popup manager get DoubleCheck lazies, and the rest are resolved at
 * once.
 */
package com.avast.android.mobilesecurity.base;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MultiPaneActivityMembersInjector implements MembersInjector {
  private Provider<Tracker> trackerProvider;

  private Provider<BurgerEventSink> burgerTrackerProvider;

  private Provider<EulaHelper> eulaHelperProvider;

  private Provider<KillSwitch> killswitchOperatorProvider;

  private Provider<DashboardPopupManager> popupControllerProvider;

  private Provider<ToggleableState> adConsentCheckerProvider;

  private Provider<EventBus> busProvider;

  public MultiPaneActivityMembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<BurgerEventSink> burgerTrackerProvider,
      Provider<EulaHelper> eulaHelperProvider,
      Provider<KillSwitch> killswitchOperatorProvider,
      Provider<DashboardPopupManager> popupControllerProvider,
      Provider<ToggleableState> adConsentCheckerProvider,
      Provider<EventBus> busProvider) {
    this.trackerProvider = trackerProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
    this.eulaHelperProvider = eulaHelperProvider;
    this.killswitchOperatorProvider = killswitchOperatorProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.adConsentCheckerProvider = adConsentCheckerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((MultiPaneActivity) instance);
  }
  /**
   * Mirrors BaseActivityMembersInjector.injectFields, so a new field in BaseActivity must be added
   * to both.
   */
  public void injectFields(MultiPaneActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentCheckerProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupControllerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    // The bus is resolved immediately, once per activity injection.
    MultiPaneActivityMembersInjector.injectBus(instance, busProvider.get());
  }

  public static void injectBus(MultiPaneActivity instance, EventBus bus) {
    instance.mBus = bus;
  }
}
