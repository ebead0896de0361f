/*
 * Injects a PurchaseOverlayActivity. The six base-activity dependencies go through
 * BaseActivityMembersInjector, then the activity's own mPopupController field gets the popup
 * manager as a Lazy. The static injectPopupController sets that one field separately.
 */
package com.avast.android.mobilesecurity.app.subscription;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PurchaseOverlayActivity_MembersInjector implements MembersInjector<PurchaseOverlayActivity> {
  private Provider<ToggleableState> adConsentCheckerProvider;

  private Provider<BurgerEventSink> burgerTrackerProvider;

  private Provider<EulaHelper> eulaHelperProvider;

  private Provider<KillSwitch> killswitchOperatorProvider;

  private Provider<DashboardPopupManager> popupControllerProvider;

  private Provider<Tracker> trackerProvider;

  public PurchaseOverlayActivity_MembersInjector(
      Provider<ToggleableState> adConsentCheckerProvider,
      Provider<BurgerEventSink> burgerTrackerProvider,
      Provider<EulaHelper> eulaHelperProvider,
      Provider<KillSwitch> killswitchOperatorProvider,
      Provider<DashboardPopupManager> popupControllerProvider,
      Provider<Tracker> trackerProvider) {
    this.adConsentCheckerProvider = adConsentCheckerProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
    this.eulaHelperProvider = eulaHelperProvider;
    this.killswitchOperatorProvider = killswitchOperatorProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(PurchaseOverlayActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentCheckerProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupControllerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    // This is a second DoubleCheck.lazy over the same provider, distinct from the one passed to
    // the base injector. Each wrapper caches on its own, so each can call the provider once. If
    // the provider returns a new object per call, the two fields end up with different
    // DashboardPopupManager instances.
    instance.mPopupController = DoubleCheck.lazy(popupControllerProvider);
  }

  public static void injectPopupController(
      PurchaseOverlayActivity instance,
      Lazy<DashboardPopupManager> popupController) {
    instance.mPopupController = popupController;
  }
}
