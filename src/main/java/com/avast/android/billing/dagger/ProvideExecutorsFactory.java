/*
 * Supplies the ExecutorProvider from LibModule.provideExecutors on each get(). The component
 * caches it and hands it to the offer repository, the BillingController and the LicenseRestorer. A
 * null result fails with a NullPointerException.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.ExecutorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideExecutorsFactory implements Factory<ExecutorProvider> {
  private final LibModule module;

  public ProvideExecutorsFactory(LibModule module) {  
    this.module = module;
  }

  @Override
  public ExecutorProvider get() {  
    return provideExecutors();
  }

  public ExecutorProvider provideExecutors() {
    return Preconditions.checkNotNull(
        module.provideExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideExecutorsFactory create(LibModule module) {  
    return new ProvideExecutorsFactory(module);
  }
}
