/*
 * Fills an InterstitialRemoveAdsActivity's dependencies when injectMembers is called. The six
 * base-activity dependencies go through BaseActivityMembersInjector, then the event bus and
 * license status are written straight to the activity's own fields. Each provider is read once per
 * call, so every injection gets whatever instance its provider returns at that moment. The static
 * injectBus and injectLicenseCheckHelper set one field each, for callers that inject those fields
 * alone.
 */
package com.avast.android.mobilesecurity.app.subscription;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InterstitialRemoveAdsActivity_MembersInjector implements MembersInjector<InterstitialRemoveAdsActivity> {
  private Provider<ToggleableState> adConsentCheckerProvider;

  private Provider<BurgerEventSink> burgerTrackerProvider;

  private Provider<EulaHelper> eulaHelperProvider;

  private Provider<KillSwitch> killswitchOperatorProvider;

  private Provider<DashboardPopupManager> popupControllerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<EventBus> busProvider;

  public InterstitialRemoveAdsActivity_MembersInjector(
      Provider<ToggleableState> adConsentCheckerProvider,
      Provider<BurgerEventSink> burgerTrackerProvider,
      Provider<EulaHelper> eulaHelperProvider,
      Provider<KillSwitch> killswitchOperatorProvider,
      Provider<DashboardPopupManager> popupControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<EventBus> busProvider) {
    this.adConsentCheckerProvider = adConsentCheckerProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
    this.eulaHelperProvider = eulaHelperProvider;
    this.killswitchOperatorProvider = killswitchOperatorProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.trackerProvider = trackerProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(InterstitialRemoveAdsActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentCheckerProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider.get());
    // Wrapping with DoubleCheck.lazy means the kill switch and popup providers are not called
    // here. The first get() on each Lazy calls its provider, and later calls return that cached
    // instance.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupControllerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    // The activity's own fields are assigned after all base fields, using the same assignments as
    // the two static setters below.
    instance.mBus = busProvider.get();
    instance.mLicenseCheckHelper = licenseCheckHelperProvider.get();
  }

  public static void injectBus(InterstitialRemoveAdsActivity instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void injectLicenseCheckHelper(
      InterstitialRemoveAdsActivity instance, LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }
}
