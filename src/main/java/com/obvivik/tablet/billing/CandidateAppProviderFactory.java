/*
 * Dagger factory for CandidateAppProvider that holds one provider per constructor argument and
 * resolves all four whenever an instance is requested.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CandidateAppProviderFactory implements Factory<CandidateAppProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageExclusions> exclusionsProvider;

  private final Provider<IgnoredPackageList> ignoreListProvider;

  private final Provider<AppSettings> prefsProvider;

  public CandidateAppProviderFactory(Provider<Context> contextProvider,
      Provider<PackageExclusions> exclusionsProvider,
      Provider<IgnoredPackageList> ignoreListProvider, Provider<AppSettings> prefsProvider) {
    this.contextProvider = contextProvider;
    this.exclusionsProvider = exclusionsProvider;
    this.ignoreListProvider = ignoreListProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Builds a new CandidateAppProvider on each call, passing arguments in the constructor's order
   * of context, exclusions, ignore list and settings; a change to that constructor must be
   * mirrored here and in create.
   */
  @Override public CandidateAppProvider get() {
    return new CandidateAppProvider(contextProvider.get(), exclusionsProvider.get(), ignoreListProvider.get(), prefsProvider.get());  }

  /**
   * Convenience wrapper around the constructor that takes the same four providers.
   */
  public static CandidateAppProviderFactory create(
      Provider<Context> contextProvider, Provider<PackageExclusions> exclusionsProvider,
      Provider<IgnoredPackageList> ignoreListProvider, Provider<AppSettings> prefsProvider) {
    return new CandidateAppProviderFactory(contextProvider, exclusionsProvider, ignoreListProvider, prefsProvider);
  }
}
