/*
 * Fills a SetLockActivity's dependencies from Dagger providers. injectFields first sets the base
 * activity's fields through BaseActivityMembersInjector, with the kill switch and popup manager
 * wrapped in DoubleCheck.lazy. It then sets the activity's own fields through the static setters,
 * and every one of those is fetched eagerly. The tracker provider feeds two fields, one in the
 * base activity and one in this class.
 */
package com.avast.android.mobilesecurity.app.locking;

import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VaultManager;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SetLockActivityMembersInjector implements MembersInjector {
  private Provider<ToggleableState> toggleableStateProvider;

  private Provider<BurgerEventSink> burgerHandlerProvider;

  private Provider<EulaHelper> eulaProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> popupManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<EventBus> busProvider;

  private Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider;

  private Provider<AccountRecoveryHelper> pinResetAccountHandlerProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<VaultManager> vaultInitializerProvider;

  public SetLockActivityMembersInjector(
      Provider<ToggleableState> toggleableStateProvider,
      Provider<BurgerEventSink> burgerHandlerProvider,
      Provider<EulaHelper> eulaProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> popupManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<EventBus> busProvider,
      Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider,
      Provider<AccountRecoveryHelper> pinResetAccountHandlerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<VaultManager> vaultInitializerProvider) {
    this.toggleableStateProvider = toggleableStateProvider;
    this.burgerHandlerProvider = burgerHandlerProvider;
    this.eulaProvider = eulaProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.trackerProvider = trackerProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.busProvider = busProvider;
    this.fingerprintProviderProvider = fingerprintProviderProvider;
    this.pinResetAccountHandlerProvider = pinResetAccountHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.vaultInitializerProvider = vaultInitializerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that is not a SetLockActivity.
    injectFields((SetLockActivity) instance);
  }

  public void injectFields(SetLockActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, toggleableStateProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHandlerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaProvider.get());
    // Lazy wrappers: neither provider is queried until the activity first calls get, and that
    // result is then cached.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    setActivityRouter(instance, activityRouterProvider.get());
    setBus(instance, busProvider.get());
    setFingerprintProvider(instance, fingerprintProviderProvider.get());
    setPinResetAccountHandler(instance, pinResetAccountHandlerProvider.get());
    setSettings(instance, settingsProvider.get());
    // trackerProvider is asked a second time here; whether mTracker and the base tracker hold the
    // same Tracker depends on how that provider is scoped.
    setTracker(instance, trackerProvider.get());
    setVaultInitializer(instance, vaultInitializerProvider.get());
  }

  /**
   * Each setter assigns one field directly, so those fields must not be private; calling a setter
   * alone replaces just that dependency.
   */
  public static void setActivityRouter(SetLockActivity instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setBus(SetLockActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setFingerprintProvider(SetLockActivity instance,
      FingerprintAvailabilityChecker mFingerprintProvider) {
    instance.mFingerprintProvider = mFingerprintProvider;
  }

  public static void setPinResetAccountHandler(SetLockActivity instance,
      AccountRecoveryHelper mPinResetAccountHandler) {
    instance.mPinResetAccountHandler = mPinResetAccountHandler;
  }

  public static void setSettings(SetLockActivity instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setTracker(SetLockActivity instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }

  public static void setVaultInitializer(SetLockActivity instance, VaultManager mVaultInitializer) {
    instance.mVaultInitializer = mVaultInitializer;
  }
}
