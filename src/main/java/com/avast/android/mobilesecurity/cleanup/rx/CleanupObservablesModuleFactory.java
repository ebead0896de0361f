/*
 * Dagger factory for the module's CleanupCheckResult stream. Each get() goes through
 * provideInstance, which takes a CleanupObservables from its provider, passes it to
 * provideCleanupCheckResults, and throws if the module returns null. This class caches nothing, so
 * each call builds a new stream.
 */
package com.avast.android.mobilesecurity.cleanup.rx;


import dagger.internal.Factory;
import io.reactivex.Observable;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CleanupObservablesModuleFactory implements Factory<Observable<CleanupCheckResult>> {
  private final CleanupObservablesModule module;
  private final Provider<CleanupObservables> observablesProvider;

  public CleanupObservablesModuleFactory(CleanupObservablesModule module,
      Provider<CleanupObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public Observable<CleanupCheckResult> get() {
    return provideInstance();
  }

  public Observable<CleanupCheckResult> provideInstance() {
    return Preconditions.checkNotNull(module.provideCleanupCheckResults(observablesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CleanupObservablesModuleFactory create(CleanupObservablesModule module,
      Provider<CleanupObservables> observablesProvider) {
    return new CleanupObservablesModuleFactory(module, observablesProvider);
  }
}
