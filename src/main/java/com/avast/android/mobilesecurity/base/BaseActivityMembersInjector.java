/*
 * Dagger members injector that fills BaseActivity's injected fields from providers. Four fields
 * receive instances at injection time. The kill switch and the popup manager receive DoubleCheck
 * lazies, so each is fetched on first get and then reused. The static inject methods are shared
 * with subclass injectors such as MultiPaneActivityMembersInjector, which call them for the
 * inherited fields.
 */
package com.avast.android.mobilesecurity.base;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector {
  private Provider<Tracker> trackerProvider;

  private Provider<BurgerEventSink> burgerTrackerProvider;

  private Provider<EulaHelper> eulaHelperProvider;

  private Provider<KillSwitch> killswitchOperatorProvider;

  private Provider<DashboardPopupManager> popupControllerProvider;

  private Provider<ToggleableState> adConsentCheckerProvider;

  public BaseActivityMembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<BurgerEventSink> burgerTrackerProvider,
      Provider<EulaHelper> eulaHelperProvider,
      Provider<KillSwitch> killswitchOperatorProvider,
      Provider<DashboardPopupManager> popupControllerProvider,
      Provider<ToggleableState> adConsentCheckerProvider) {
    this.trackerProvider = trackerProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
    this.eulaHelperProvider = eulaHelperProvider;
    this.killswitchOperatorProvider = killswitchOperatorProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.adConsentCheckerProvider = adConsentCheckerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not a BaseActivity.
    injectFields((BaseActivity) instance);
  }
  /**
   * Each provider is read once per activity. The order of the calls has no effect, because every
   * setter writes a separate field.
   */
  public void injectFields(BaseActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentCheckerProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider.get());
    // DoubleCheck.lazy wraps the provider, so the KillSwitch is created only when BaseActivity
    // first calls get, and the same instance is returned afterwards.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupControllerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static void injectKillswitchOperator(BaseActivity instance,
      Lazy<KillSwitch> killswitchOperator) {
    instance.mKillswitchOperator = killswitchOperator;
  }

  public static void injectAdConsentChecker(BaseActivity instance,
      ToggleableState adConsentChecker) {
    instance.mAdConsentChecker = adConsentChecker;
  }

  public static void injectBurgerTracker(BaseActivity instance, BurgerEventSink burgerTracker) {
    instance.mBurgerTracker = burgerTracker;
  }

  public static void injectEulaHelper(BaseActivity instance, EulaHelper eulaHelper) {
    instance.mEulaHelper = eulaHelper;
  }

  public static void injectPopupController(BaseActivity instance,
      Lazy<DashboardPopupManager> popupController) {
    instance.mPopupController = popupController;
  }

  public static void injectTracker(BaseActivity instance, Tracker tracker) {
    instance.mTracker = tracker;
  }
}
