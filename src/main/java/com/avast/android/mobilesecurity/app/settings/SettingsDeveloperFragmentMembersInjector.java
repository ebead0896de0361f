/*
 * Fills a SettingsDeveloperFragment's dependency fields from a set of javax.inject providers.
 * injectMembers narrows the untyped instance and passes it to injectFields. injectFields first
 * sets the context, tracker and analytics fields through BaseFragmentMembersInjector, then calls
 * this class's own static setters, one per field. Every value except analytics is taken from its
 * provider during injection; analytics arrives wrapped so it is fetched on first use.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.abtest.ABTestVariant;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.subscription.LicenseHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Set;

import io.reactivex.Single;

import javax.inject.Provider;

public final class SettingsDeveloperFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<ActivityRouter> activityRouter;

  /**
   * The provider yields a Single of the engine, not an AntiVirusEngine, so the fragment
   * receives the wrapper and never a ready engine from this injector.
   */
  private Provider<Single<AntiVirusEngine>> antiVirusEngine;

  private Provider<AppSettings> settings;

  private Provider<Burger> burger;

  private Provider<EventBus> bus;

  private Provider<Ffl2Manager> ffl2;

  private Provider<LicenseHelper> licenseCheckHelper;

  /**
   * One get() call supplies the whole Set of ABTestVariant values, which is handed to the fragment
   * as a single object.
   */
  private Provider<Set<ABTestVariant>> localTests;

  public SettingsDeveloperFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<ActivityRouter> activityRouter,
      Provider<Single<AntiVirusEngine>> antiVirusEngine,
      Provider<AppSettings> settings,
      Provider<Burger> burger,
      Provider<EventBus> bus,
      Provider<Ffl2Manager> ffl2,
      Provider<LicenseHelper> licenseCheckHelper,
      Provider<Set<ABTestVariant>> localTests) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.activityRouter = activityRouter;
    this.antiVirusEngine = antiVirusEngine;
    this.settings = settings;
    this.burger = burger;
    this.bus = bus;
    this.ffl2 = ffl2;
    this.licenseCheckHelper = licenseCheckHelper;
    this.localTests = localTests;
  }

  @Override
  public void injectMembers(Object instance) {
    // Anything other than a SettingsDeveloperFragment fails here with ClassCastException, before
    // any provider is called.
    injectFields((SettingsDeveloperFragment) instance);
  }

  public void injectFields(SettingsDeveloperFragment instance) {
    // The base fields go first. If a provider throws partway through, the fields set before it
    // stay set and every later field is left untouched.
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only when the fragment first
    // asks for the value, then returns that same cached object on every later call.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setActivityRouter(instance, activityRouter.get());
    setAntiVirusEngine(instance, antiVirusEngine.get());
    setSettings(instance, settings.get());
    setBurger(instance, burger.get());
    setBus(instance, bus.get());
    setFfl2(instance, ffl2.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setLocalTests(instance, localTests.get());
  }

  /**
   * Each setter only assigns its field, with no null check, so a null from a provider is stored
   * unchanged.
   */
  public static void setActivityRouter(SettingsDeveloperFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setAntiVirusEngine(SettingsDeveloperFragment instance,
      Single<AntiVirusEngine> mAntiVirusEngine) {
    instance.mAntiVirusEngine = mAntiVirusEngine;
  }

  public static void setSettings(SettingsDeveloperFragment instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setBurger(SettingsDeveloperFragment instance, Burger mBurger) {
    instance.mBurger = mBurger;
  }

  public static void setBus(SettingsDeveloperFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setFfl2(SettingsDeveloperFragment instance, Ffl2Manager ffl2) {
    instance.mFfl2 = ffl2;
  }

  public static void setLicenseCheckHelper(SettingsDeveloperFragment instance,
      LicenseHelper mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setLocalTests(SettingsDeveloperFragment instance,
      Set<ABTestVariant> mLocalTests) {
    instance.mLocalTests = mLocalTests;
  }
}
