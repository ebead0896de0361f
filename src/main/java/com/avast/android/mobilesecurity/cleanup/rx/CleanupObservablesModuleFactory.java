/*
 * Dagger factory for the module's CleanupCheckResult stream. Each get() goes through
 * provideInstance, which takes a CleanupObservables from its provider, passes it to
 * provideCleanupCheckResults, and throws if the module returns null. This class caches nothing, so
 * each call builds a new stream.
 */
package com.avast.android.mobilesecurity.cleanup.rx;

import com.obvivik.tablet.billing.dsb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CleanupObservablesModuleFactory implements Factory<dsb<CleanupCheckResult>> {
  private final CleanupObservablesModule module;
  private final Provider<CleanupObservables> observablesProvider;

  public CleanupObservablesModuleFactory(CleanupObservablesModule module,
      Provider<CleanupObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public dsb<CleanupCheckResult> get() {
    return provideInstance();
  }

  public dsb<CleanupCheckResult> provideInstance() {
    return Preconditions.checkNotNull(module.provideCleanupCheckResults(observablesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CleanupObservablesModuleFactory create(CleanupObservablesModule module,
      Provider<CleanupObservables> observablesProvider) {
    return new CleanupObservablesModuleFactory(module, observablesProvider);
  }
}
