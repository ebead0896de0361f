package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills a SettingsCommunityFragment's injected fields. First come the base-fragment context,
 * tracker and lazy analytics, then a lazy Burger, the consent updater, consent state provider,
 * licence status, settings and the fragment's own tracker. injectFields runs the setters in a
 * fixed order, and each setter only assigns one field, so a single field can also be set directly.
 */
public final class SettingsCommunityFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<Burger> burgerProvider;

  private Provider<ConsentUpdater> gdprConsentHelperProvider;

  private Provider<ConsentStateProvider> consentStateProviderProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<AppSettings> settingsProvider;

  public SettingsCommunityFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Burger> burgerProvider,
      Provider<ConsentUpdater> gdprConsentHelperProvider,
      Provider<ConsentStateProvider> consentStateProviderProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.burgerProvider = burgerProvider;
    this.gdprConsentHelperProvider = gdprConsentHelperProvider;
    this.consentStateProviderProvider = consentStateProviderProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an instance of any other type.
    injectFields((SettingsCommunityFragment) instance);
  }

  public void injectFields(SettingsCommunityFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // Analytics is deferred until first use and then cached.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    // Burger is passed as a Lazy: nothing is requested from burgerProvider until the fragment
    // calls get, and later calls return that first result.
    injectBurger(instance, DoubleCheck.lazy(burgerProvider));
    // The consent updater, consent state provider, licence status and settings are resolved
    // eagerly, in this order, at injection time.
    injectGdprConsentHelper(instance, gdprConsentHelperProvider.get());
    injectConsentStateProvider(instance, consentStateProviderProvider.get());
    injectLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    injectSettings(instance, settingsProvider.get());
    // Queries the tracker provider again for the fragment's own mTracker. Whether that is the same
    // object as the base-class tracker depends on the provider's scope.
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Stores the Lazy wrapper itself; the Burger it yields is only created when the fragment first
   * asks for it.
   */
  public static void injectBurger(SettingsCommunityFragment instance, Lazy<Burger> burger) {
    instance.mBurger = burger;
  }

  public static void injectGdprConsentHelper(SettingsCommunityFragment instance,
      ConsentUpdater gdprConsentHelper) {
    instance.mGdprConsentHelper = gdprConsentHelper;
  }

  public static void injectConsentStateProvider(SettingsCommunityFragment instance,
      ConsentStateProvider consentStateProvider) {
    instance.mConsentStateProvider = consentStateProvider;
  }

  public static void injectLicenseCheckHelper(SettingsCommunityFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void injectSettings(SettingsCommunityFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void injectTracker(SettingsCommunityFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }
}
