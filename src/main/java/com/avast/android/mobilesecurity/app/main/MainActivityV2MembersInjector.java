/*
 * Fills a MainActivityV2's dependency fields from Dagger providers. injectMainActivityV2 works
 * from the most general class down: first the base activity fields via
 * BaseActivityMembersInjector, then the multi-pane bus via MultiPaneActivityMembersInjector, then
 * the activity's own fields through the static setters. Several dependencies are therefore read
 * more than once, and each read goes to the provider again. Feed, interstitial, kill switch,
 * license and popup dependencies are handed over as Lazy wrappers and resolved on the first get().
 * The router, consent checker, bus, EULA helper and settings are fetched immediately.
 */
package com.avast.android.mobilesecurity.app.main;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.base.MultiPaneActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.feed.PopupPreloader;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolver;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivityV2MembersInjector implements MembersInjector {
  private Provider<BurgerEventSink> burgerHelper;

  private Provider<Tracker> tracker;

  private Provider<EulaHelper> eulaHelper;

  private Provider<FeedInitializer> feedInitializer;

  private Provider<KillSwitch> killswitchOperator;

  private Provider<LicenseStatus> licenseCheckHelper;

  private Provider<ToggleableState> adConsentChecker;

  private Provider<ActivityRouter> activityRouter;

  private Provider<PopupPreloader> feedPopupLoader;

  private Provider<AppSettings> settings;

  private Provider<InterstitialScreenVariantResolver> interstitialScreenVariantResolver;

  private Provider<DashboardPopupManager> popupController;

  private Provider<EventBus> bus;

  public MainActivityV2MembersInjector(
      Provider<BurgerEventSink> burgerHelper,
      Provider<Tracker> tracker,
      Provider<EulaHelper> eulaHelper,
      Provider<FeedInitializer> feedInitializer,
      Provider<KillSwitch> killswitchOperator,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<ToggleableState> adConsentChecker,
      Provider<ActivityRouter> activityRouter,
      Provider<PopupPreloader> feedPopupLoader,
      Provider<AppSettings> settings,
      Provider<InterstitialScreenVariantResolver> interstitialScreenVariantResolver,
      Provider<DashboardPopupManager> popupController,
      Provider<EventBus> bus) {
    this.burgerHelper = burgerHelper;
    this.tracker = tracker;
    this.eulaHelper = eulaHelper;
    this.feedInitializer = feedInitializer;
    this.killswitchOperator = killswitchOperator;
    this.licenseCheckHelper = licenseCheckHelper;
    this.adConsentChecker = adConsentChecker;
    this.activityRouter = activityRouter;
    this.feedPopupLoader = feedPopupLoader;
    this.settings = settings;
    this.interstitialScreenVariantResolver = interstitialScreenVariantResolver;
    this.popupController = popupController;
    this.bus = bus;
  }

  @Override
  public void injectMembers(Object instance) {
    // A wrong instance type throws ClassCastException here, before any field is written.
    injectMainActivityV2((MainActivityV2) instance);
  }

  public void injectMainActivityV2(MainActivityV2 instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentChecker.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelper.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelper.get());
    // The kill switch and popup controller get a DoubleCheck.lazy call here for the base fields
    // and another call below for the activity's own fields. Each field therefore holds the Lazy
    // returned by its own call.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperator));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupController));
    BaseActivityMembersInjector.injectTracker(instance, tracker.get());
    // The bus provider is read here for the multi-pane field and again by setBus for the
    // activity's own field; each field receives whatever the provider returns on that read.
    MultiPaneActivityMembersInjector.injectBus(instance, bus.get());
    setActivityRouter(instance, activityRouter.get());
    // The consent checker and EULA helper were already set on the base fields above. These calls
    // fill the activity's own fields of the same role from a second provider read.
    setAdConsentChecker(instance, adConsentChecker.get());
    setBus(instance, bus.get());
    setEulaHelper(instance, eulaHelper.get());
    setFeedInitializer(instance, DoubleCheck.lazy(feedInitializer));
    setFeedPopupLoader(instance, DoubleCheck.lazy(feedPopupLoader));
    setInterstitialScreenVariantResolver(instance, DoubleCheck.lazy(interstitialScreenVariantResolver));
    setKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperator));
    // The license check helper is lazy here, so injecting the activity does not resolve it until
    // its first get().
    setLicenseCheckHelper(instance, DoubleCheck.lazy(licenseCheckHelper));
    setPopupController(instance, DoubleCheck.lazy(popupController));
    setSettings(instance, settings.get());
  }

  /**
   * Each setter assigns one field directly, with no null check.
   */
  public static void setActivityRouter(MainActivityV2 instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setAdConsentChecker(MainActivityV2 instance,
      ToggleableState adConsentChecker) {
    instance.mAdConsentChecker = adConsentChecker;
  }

  public static void setBus(MainActivityV2 instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void setEulaHelper(MainActivityV2 instance, EulaHelper eulaHelper) {
    instance.mEulaHelper = eulaHelper;
  }

  public static void setFeedInitializer(MainActivityV2 instance,
      Lazy<FeedInitializer> feedInitializer) {
    instance.mFeedInitializer = feedInitializer;
  }

  public static void setFeedPopupLoader(MainActivityV2 instance,
      Lazy<PopupPreloader> feedPopupLoader) {
    instance.mFeedPopupLoader = feedPopupLoader;
  }

  public static void setInterstitialScreenVariantResolver(MainActivityV2 instance,
      Lazy<InterstitialScreenVariantResolver> interstitialScreenVariantResolver) {
    instance.mInterstitialScreenVariantResolver = interstitialScreenVariantResolver;
  }

  public static void setKillswitchOperator(MainActivityV2 instance, Lazy<KillSwitch> killswitchOperator) {
    instance.mKillswitchOperator = killswitchOperator;
  }

  public static void setLicenseCheckHelper(MainActivityV2 instance,
      Lazy<LicenseStatus> licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void setPopupController(MainActivityV2 instance,
      Lazy<DashboardPopupManager> popupController) {
    instance.mPopupController = popupController;
  }

  public static void setSettings(MainActivityV2 instance, AppSettings settings) {
    instance.mSettings = settings;
  }
}
