/*
 * Dagger members injector for CallerCheckDialogActivity. injectMembers first fills the
 * BaseActivity members through BaseActivityMembersInjector, then assigns the activity's own
 * package-private fields from the providers. The static setters each assign a single field and
 * leave all other members untouched.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CallerCheckDialogActivityMembersInjector implements MembersInjector<CallerCheckDialogActivity> {
  private Provider<ToggleableState> toggleableStateProvider;
  private Provider<BurgerEventSink> burgerDataProvider;
  private Provider<EulaHelper> eulaProvider;
  private Provider<KillSwitch> killswitchProvider;
  private Provider<DashboardPopupManager> popupManagerProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<Burger> burgerProvider;
  private Provider<BlackListDao> blackListDaoProvider;
  private Provider<EventBus> busProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<ActivityRouter> activityRouterProvider;

  public CallerCheckDialogActivityMembersInjector(
      Provider<ToggleableState> toggleableStateProvider,
      Provider<BurgerEventSink> burgerDataProvider,
      Provider<EulaHelper> eulaProvider,
      Provider<KillSwitch> killswitchProvider,
      Provider<DashboardPopupManager> popupManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<Burger> burgerProvider,
      Provider<BlackListDao> blackListDaoProvider,
      Provider<EventBus> busProvider,
      Provider<AppSettings> settingsProvider,
      Provider<ActivityRouter> activityRouterProvider) {
    this.toggleableStateProvider = toggleableStateProvider;
    this.burgerDataProvider = burgerDataProvider;
    this.eulaProvider = eulaProvider;
    this.killswitchProvider = killswitchProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.trackerProvider = trackerProvider;
    this.burgerProvider = burgerProvider;
    this.blackListDaoProvider = blackListDaoProvider;
    this.busProvider = busProvider;
    this.settingsProvider = settingsProvider;
    this.activityRouterProvider = activityRouterProvider;
  }

  @Override
  public void injectMembers(CallerCheckDialogActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(CallerCheckDialogActivity instance) {
    // Base-class members are filled first; the activity's own fields follow.
    BaseActivityMembersInjector.injectAdConsentChecker(instance, toggleableStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerDataProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaProvider.get());
    // The kill switch and popup manager are wrapped with DoubleCheck.lazy. Neither is requested
    // from its provider until first used, and the first value is then kept.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    // trackerProvider feeds two members. The base tracker receives a value now, while mTracker
    // gets a Lazy over the same provider that asks for a value only when trackEvent first calls
    // get().
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    // Direct assignment works because this injector is in the activity's package and the fields
    // have package access.
    instance.mBurger = burgerProvider.get();
    instance.mBlackListDao = blackListDaoProvider.get();
    instance.mBus = busProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mActivityRouter = activityRouterProvider.get();
    instance.mTracker = DoubleCheck.lazy(trackerProvider);
  }

  /**
   * Each static setter replaces one injected member of an existing activity without running the
   * base-class injection.
   */
  public static void setBurger(CallerCheckDialogActivity instance, Burger mBurger) {
    instance.mBurger = mBurger;
  }

  public static void setBlackListDao(CallerCheckDialogActivity instance, BlackListDao mBlackListDao) {
    instance.mBlackListDao = mBlackListDao;
  }

  public static void setBus(CallerCheckDialogActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setSettings(CallerCheckDialogActivity instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setActivityRouter(CallerCheckDialogActivity instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setTracker(CallerCheckDialogActivity instance, Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }
}
