/*
 * Dagger factory that builds a new LicenseChooser on each get() or create(), taking the
 * SdkConfigHolder and the LicenseDetailsUpdater from its providers at call time. The static create
 * wraps the two providers in a new factory.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseChooserFactory implements Factory<LicenseChooser> {
  private final Provider<SdkConfigHolder> billingProviderSource;

  private final Provider<LicenseDetailsUpdater> licenseDetailsSource;

  @Override
  public LicenseChooser get() {
    return create();
  }

  public LicenseChooserFactory(Provider<SdkConfigHolder> billingProviderSource, Provider<LicenseDetailsUpdater> licenseDetailsSource) {
    this.billingProviderSource = billingProviderSource;
    this.licenseDetailsSource = licenseDetailsSource;
  }


  /**
   * Nothing is cached here, so any sharing of one chooser depends on scoping outside this factory.
   */
  public LicenseChooser create() {
    return new LicenseChooser(billingProviderSource.get(), licenseDetailsSource.get());
  }

  public static LicenseChooserFactory create(Provider<SdkConfigHolder> billingProviderSource, Provider<LicenseDetailsUpdater> licenseDetailsSource) {
    return new LicenseChooserFactory(billingProviderSource, licenseDetailsSource);
  }
}
