/*
 * Dagger factory that builds an AdcInitializer from three providers for the context, the app
 * settings and the license status.
 */
package com.avast.android.mobilesecurity.adc;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdcInitializerFactory implements Factory<AdcInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> licenseProvider;

  private final Provider<LicenseStatus> subscriptionProvider;

  public AdcInitializerFactory(
      Provider<Context> contextProvider,
      Provider<AppSettings> licenseProvider,
      Provider<LicenseStatus> subscriptionProvider) {
    this.contextProvider = contextProvider;
    this.licenseProvider = licenseProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public AdcInitializer get() {
    // Every get builds a new instance and pulls each dependency from its provider at that moment.
    // Nothing is cached here, so any single-instance scoping has to be added outside this factory.
    return new AdcInitializer(
        contextProvider.get(), licenseProvider.get(), subscriptionProvider.get());
  }

  public static AdcInitializerFactory create(
      Provider<Context> contextProvider,
      Provider<AppSettings> licenseProvider,
      Provider<LicenseStatus> subscriptionProvider) {
    return new AdcInitializerFactory(contextProvider, licenseProvider, subscriptionProvider);
  }
}
