/*
 * Fills a FeedbackFragment's dependencies from Dagger providers. injectMembers first sets the base
 * fragment's context, tracker and analytics through the shared base injector. It then sets the
 * fragment's own engine, license and settings fields. The static inject methods set one field
 * each, for callers that have the value on hand.
 */
package com.avast.android.mobilesecurity.app.feedback;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.reactivex.Single;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector
    implements MembersInjector<FeedbackFragment> {
  private Provider<Single<AntiVirusEngine>> antiVirusEngineProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<Context> contextProvider;

  private Provider<Tracker> configProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FeedbackFragment_MembersInjector(
      Provider<Single<AntiVirusEngine>> antiVirusEngineProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<Context> contextProvider,
      Provider<Tracker> configProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.antiVirusEngineProvider = antiVirusEngineProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Base-class members are filled first, so the fragment's own fields are set on an instance
    // whose base part is already complete.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, configProvider.get());
    // DoubleCheck.lazy hands over a Lazy rather than the instance, so the provider is only asked
    // on the first get(), and that first value is cached for later calls.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    instance.mAntiVirusEngine = antiVirusEngineProvider.get();
    instance.mLicenseCheckHelper = licenseCheckHelperProvider.get();
    instance.mSettings = settingsProvider.get();
  }

  /**
   * Sets only this one field and skips every provider.
   */
  public static void injectAntiVirusEngine(FeedbackFragment instance,
      Single<AntiVirusEngine> antiVirusEngine) {
    instance.mAntiVirusEngine = antiVirusEngine;
  }

  public static void injectLicenseCheckHelper(FeedbackFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void injectSettings(FeedbackFragment instance,
      AppSettings settings) {
    instance.mSettings = settings;
  }
}
