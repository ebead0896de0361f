/*
 * Carries out ConfigurationModule's ConfigurationProvider binding: get() resolves the
 * Configuration now but passes the session Provider on unresolved, then checks the module's result
 * for null.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.Configuration;
import com.obvivik.tablet.billing.ConfigurationProvider;
import com.obvivik.tablet.billing.ConfigurationSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationProviderFactory implements Factory<ConfigurationProvider> {
  private final ConfigurationModule module;

  private final Provider<Configuration> configurationProvider;

  /**
   * Source of sessions that is handed on as is; the factory itself never calls get() on it.
   */
  private final Provider<ConfigurationSession> sessionProvider;

  public ConfigurationProviderFactory(
      ConfigurationModule module,
      Provider<Configuration> configurationProvider,
      Provider<ConfigurationSession> sessionProvider) {
    assert module != null;
    this.module = module;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ConfigurationProvider get() {
    // Passing sessionProvider itself rather than its get() means no ConfigurationSession, and so
    // no BackendService, is made while the provider is built; each later get() on it goes back
    // through the session binding.
    return Preconditions.checkNotNull(
        module.provideConfigurationProvider(configurationProvider.get(), sessionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationProvider> create(
      ConfigurationModule module,
      Provider<Configuration> configurationProvider,
      Provider<ConfigurationSession> sessionProvider) {
    return new ConfigurationProviderFactory(module, configurationProvider, sessionProvider);
  }
}
