/*
 * Carries out ConfigurationModule's ConfigurationSession binding: get() fetches a BackendService
 * and a Configuration, builds a session from them through the module and rejects null. The binding
 * is unscoped and nothing is cached here, so every call yields a new session.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.BackendService;
import com.obvivik.tablet.billing.Configuration;
import com.obvivik.tablet.billing.ConfigurationSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationSessionFactory implements Factory<ConfigurationSession> {
  private final ConfigurationModule module;

  private final Provider<BackendService> backendServiceProvider;

  private final Provider<Configuration> configurationProvider;

  public ConfigurationSessionFactory(
      ConfigurationModule module,
      Provider<BackendService> backendServiceProvider,
      Provider<Configuration> configurationProvider) {
    assert module != null;
    this.module = module;
    assert backendServiceProvider != null;
    this.backendServiceProvider = backendServiceProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ConfigurationSession get() {
    // Calling get() on both providers here means a session cannot exist before the BackendService
    // and the shared Configuration do.
    return Preconditions.checkNotNull(
        module.provideConfigurationSession(backendServiceProvider.get(), configurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationSession> create(
      ConfigurationModule module,
      Provider<BackendService> backendServiceProvider,
      Provider<Configuration> configurationProvider) {
    return new ConfigurationSessionFactory(module, backendServiceProvider, configurationProvider);
  }
}
