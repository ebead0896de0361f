/*
 * Dagger factory that builds a StoreResolver around the ProviderRegistry obtained from its
 * provider. The first registry it obtains loads all billing providers in its constructor, so the
 * first get() may be slow and may log load failures.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import com.obvivik.tablet.billing.StoreResolver;
import com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendModuleProviderRegistryFactory implements Factory {
  private final BackendModule module;
  private final Provider<ProviderRegistry> registryProvider;

  public BackendModuleProviderRegistryFactory(BackendModule module,
      Provider<ProviderRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public Object get() {
    // Returns a new StoreResolver on each call unless wrapped in a scoping provider; callers cast
    // the Object result.
    return provideProviderRegistryHolder();
  }

  public StoreResolver provideProviderRegistryHolder() {
    // Throws if the module returns null.
    return Preconditions.checkNotNull(
        module.provideProviderRegistryHolder(registryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackendModuleProviderRegistryFactory create(BackendModule module,
      Provider<ProviderRegistry> registryProvider) {
    return new BackendModuleProviderRegistryFactory(module, registryProvider);
  }
}
