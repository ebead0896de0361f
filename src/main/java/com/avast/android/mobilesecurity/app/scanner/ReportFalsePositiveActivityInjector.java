/*
 * Fills a ReportFalsePositiveActivity's dependencies. injectFields passes the common activity
 * values to BaseActivityMembersInjector, then sets the activity's own mBus through setBus.
 * injectMembers is the entry point and casts its argument to the activity type.
 */
package com.avast.android.mobilesecurity.app.scanner;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReportFalsePositiveActivityInjector implements MembersInjector {
  private Provider<ToggleableState> settingsProvider;

  private Provider<BurgerEventSink> burgerProvider;

  private Provider<EulaHelper> eulaProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> popupManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<EventBus> busProvider;

  public ReportFalsePositiveActivityInjector(
      Provider<ToggleableState> settingsProvider,
      Provider<BurgerEventSink> burgerProvider,
      Provider<EulaHelper> eulaProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> popupManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider) {
    this.settingsProvider = settingsProvider;
    this.burgerProvider = burgerProvider;
    this.eulaProvider = eulaProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.trackerProvider = trackerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((ReportFalsePositiveActivity) instance);
  }

  public void injectFields(ReportFalsePositiveActivity member) {
    // The ToggleableState from settingsProvider is what the base activity receives as its ad
    // consent checker.
    BaseActivityMembersInjector.injectAdConsentChecker(member, settingsProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(member, burgerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(member, eulaProvider.get());
    // KillSwitch and DashboardPopupManager are passed as Lazy wrappers, so each is created on its
    // first get and then cached for this activity.
    BaseActivityMembersInjector.injectKillswitchOperator(member, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(member, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(member, trackerProvider.get());
    setBus(member, busProvider.get());
  }

  /**
   * Receives the EventBus instance taken eagerly from busProvider.
   */
  public static void setBus(ReportFalsePositiveActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
