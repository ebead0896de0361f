/*
 * Dagger factory for LicenseFetcher. Each get() or create() builds a new LicenseFetcher from a
 * LicenseLoader and a LicenseDetailsUpdater taken from the providers at that moment. The static
 * create wraps the two providers in a new factory.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseFetcherFactory implements Factory<LicenseFetcher> {
  private final Provider<LicenseLoader> licenseLoaderProvider;

  private final Provider<LicenseDetailsUpdater> licenseDetailsProvider;

  @Override
  public LicenseFetcher get() {
    return create();
  }

  public LicenseFetcherFactory(Provider<LicenseLoader> licenseLoaderProvider, Provider<LicenseDetailsUpdater> licenseDetailsProvider) {
    this.licenseLoaderProvider = licenseLoaderProvider;
    this.licenseDetailsProvider = licenseDetailsProvider;
  }


  /**
   * The providers are queried on every call, so whether instances are shared depends on how the
   * providers themselves are scoped.
   */
  public LicenseFetcher create() {
    return new LicenseFetcher(licenseLoaderProvider.get(), licenseDetailsProvider.get());
  }

  public static LicenseFetcherFactory create(Provider<LicenseLoader> licenseLoaderProvider, Provider<LicenseDetailsUpdater> licenseDetailsProvider) {
    return new LicenseFetcherFactory(licenseLoaderProvider, licenseDetailsProvider);
  }
}
