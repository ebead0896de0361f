/*
 * Supplies BackendEndpoints by pulling the current BurgerConfig from its provider and handing it
 * to NetworkModule.provideEndpointConfig. get() and provideApiConfig() do the same work, and
 * create() is a static shortcut for the constructor.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.backend.BackendEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory factory} for the {@link BackendEndpoints} instances.
 */
public final class ApiConfigFactory implements Factory<BackendEndpoints> {
  private final NetworkModule module;
  private final Provider<BurgerConfig> configProvider;

  /**
   * The null asserts run only when JVM assertions are enabled; otherwise a null module or provider
   * shows up later as a NullPointerException inside get().
   */
  public ApiConfigFactory(NetworkModule module, Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override public BackendEndpoints get() {
    return provideApiConfig();
  }

  /**
   * Calls configProvider.get() on every invocation, so no endpoints object is cached here. A null
   * result from the module becomes a NullPointerException with the given message.
   */
  public BackendEndpoints provideApiConfig() {
    return Preconditions.checkNotNull(module.provideEndpointConfig(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackendEndpoints> create(NetworkModule module, Provider<BurgerConfig> configProvider) {
    return new ApiConfigFactory(module, configProvider);
  }
}
