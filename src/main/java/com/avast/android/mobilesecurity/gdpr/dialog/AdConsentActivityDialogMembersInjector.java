/*
 * Fills the consent activity's injected fields from providers. injectMembers hands off to
 * injectDialog, which first sets the fields the base activity needs through
 * BaseActivityMembersInjector and then sets the activity's own fields with the static setters
 * below. Some dependencies are fetched eagerly with get(), while others are wrapped with
 * DoubleCheck.lazy, so each is created on first use and then cached. The burger tracker provider
 * serves both ways: the base class receives an instance right away, and the activity receives a
 * Lazy.
 */
package com.avast.android.mobilesecurity.gdpr.dialog;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each provider field supplies one dependency. busProvider feeds mBus.
 */
public final class AdConsentActivityDialogMembersInjector implements MembersInjector<AdConsentActivityDialog> {
  private Provider<AppSettings> settingsProvider;
  private Provider<BillingScreenApi> billingHelperProvider;
  private Provider<ToggleableState> adConsentCheckerProvider;
  private Provider<BurgerEventSink> burgerTrackerProvider;
  private Provider<EulaHelper> eulaProvider;
  private Provider<KillSwitch> killSwitchProvider;
  private Provider<DashboardPopupManager> popupControllerProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<PurchaseLauncher> iabHandlerProvider;
  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private Provider<ConsentUpdater> gdprConsentHelperProvider;
  private Provider<LicenseStatus> licenseCheckHelperProvider;
  private Provider<LinkSpanFormatter> consentDialogHelperProvider;
  private Provider<AdConsentNotificationController> consentNotificationProvider;
  private Provider<EventBus> busProvider;

  public AdConsentActivityDialogMembersInjector(
      Provider<AppSettings> settingsProvider,
      Provider<BillingScreenApi> billingHelperProvider,
      Provider<ToggleableState> adConsentCheckerProvider,
      Provider<BurgerEventSink> burgerTrackerProvider,
      Provider<EulaHelper> eulaProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> popupControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<PurchaseLauncher> iabHandlerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ConsentUpdater> gdprConsentHelperProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<LinkSpanFormatter> consentDialogHelperProvider,
      Provider<AdConsentNotificationController> consentNotificationProvider,
      Provider<EventBus> busProvider) {
    this.settingsProvider = settingsProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.adConsentCheckerProvider = adConsentCheckerProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
    this.eulaProvider = eulaProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.trackerProvider = trackerProvider;
    this.iabHandlerProvider = iabHandlerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.gdprConsentHelperProvider = gdprConsentHelperProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.consentDialogHelperProvider = consentDialogHelperProvider;
    this.consentNotificationProvider = consentNotificationProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(AdConsentActivityDialog instance) {  
    injectDialog(instance);
  }

  public void injectDialog(AdConsentActivityDialog instance) {
    // Base class fields are set before the subclass fields, in the same order a parent-first
    // injection would use.
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentCheckerProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaProvider.get());
    // The kill switch and popup controller are handed over lazily, so their providers run only
    // when the base class first calls get().
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupControllerProvider));
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
    // The activity's own fields are assigned directly because they are package-private, so the
    // class works without reflection.
    setBillingProviderHelper(instance, billingHelperProvider.get());
    setSettings(instance, settingsProvider.get());
    setIabHandler(instance, iabHandlerProvider.get());
    // These two are lazy, matching the Lazy field types in the activity. The other dependencies
    // are resolved at injection time.
    setBurgerTracker(instance, DoubleCheck.lazy(burgerTrackerProvider));
    setFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    setGdprConsentHelper(instance, gdprConsentHelperProvider.get());
    setLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    setAdConsentNotificationController(instance, consentNotificationProvider.get());
    setAdConsentDialogHelper(instance, consentDialogHelperProvider.get());
    setBus(instance, busProvider.get());
  }

  /**
   * The static setters let another injector assign a single field without running the full
   * injection.
   */
  public static void setBillingProviderHelper(AdConsentActivityDialog instance, BillingScreenApi billingHelper) {
    instance.mBillingProviderHelper = billingHelper;
  }

  public static void setSettings(AdConsentActivityDialog instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setIabHandler(AdConsentActivityDialog instance, PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }

  public static void setBurgerTracker(AdConsentActivityDialog instance, Lazy<BurgerEventSink> burgerTracker) {
    instance.mBurgerTracker = burgerTracker;
  }

  public static void setFirebaseAnalytics(AdConsentActivityDialog instance, Lazy<FirebaseAnalytics> firebaseAnalytics) {
    instance.mFirebaseAnalytics = firebaseAnalytics;
  }

  public static void setGdprConsentHelper(AdConsentActivityDialog instance, ConsentUpdater gdprConsentHelper) {
    instance.mGdprConsentHelper = gdprConsentHelper;
  }

  public static void setLicenseCheckHelper(AdConsentActivityDialog instance, LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void setAdConsentNotificationController(AdConsentActivityDialog instance, AdConsentNotificationController adConsentNotificationController) {
    instance.mAdConsentNotificationController = adConsentNotificationController;
  }

  public static void setAdConsentDialogHelper(AdConsentActivityDialog instance, LinkSpanFormatter adConsentDialogHelper) {
    instance.mAdConsentDialogHelper = adConsentDialogHelper;
  }

  public static void setBus(AdConsentActivityDialog instance, EventBus bus) {
    instance.mBus = bus;
  }
}
