/*
 * Injects the dependencies of RatingBoosterDialogActivity. injectMembers casts the instance and
 * fills the base activity's fields through BaseActivityMembersInjector, then sets this activity's
 * own mTracker. Each value comes from a Provider field.
 */
package com.avast.android.mobilesecurity.rate;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RatingBoosterDialogActivity_MembersInjector implements MembersInjector {
  private Provider<ToggleableState> adConsentCheckerProvider;

  private Provider<BurgerEventSink> burgerProvider;

  private Provider<EulaHelper> eulaProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> analyticsProvider;

  private Provider<Tracker> trackerProvider;

  public RatingBoosterDialogActivity_MembersInjector(
      Provider<ToggleableState> adConsentCheckerProvider,
      Provider<BurgerEventSink> burgerProvider,
      Provider<EulaHelper> eulaProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> analyticsProvider,
      Provider<Tracker> trackerProvider) {
    this.adConsentCheckerProvider = adConsentCheckerProvider;
    this.burgerProvider = burgerProvider;
    this.eulaProvider = eulaProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((RatingBoosterDialogActivity) instance);
  }

  public void injectFields(RatingBoosterDialogActivity instance) {
    // Values injected directly are fetched from their providers at injection time.
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentCheckerProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaProvider.get());
    // DoubleCheck.lazy postpones creating the kill switch and popup manager until first use, and
    // then caches the result.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(analyticsProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    // trackerProvider.get() is called a second time for the activity's own mTracker, separately
    // from the base class tracker.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(RatingBoosterDialogActivity instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }
}
