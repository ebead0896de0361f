/*
 * Carries out ConfigurationModule's Configuration binding: each get() pulls a Context, a
 * SecureLineStore and a ConfigurationStorage from their Providers, calls the module and checks the
 * result for null. Building a Configuration first resolves all three inputs in that order, and no
 * instance is kept here.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.ConfigurationStorage;
import com.obvivik.tablet.billing.Configuration;
import com.obvivik.tablet.billing.SecureLineStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationFactory implements Factory<Configuration> {
  private final ConfigurationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SecureLineStore> storeProvider;

  /**
   * Named dataProvider, but it supplies the ConfigurationStorage input.
   */
  private final Provider<ConfigurationStorage> dataProvider;

  public ConfigurationFactory(
      ConfigurationModule module,
      Provider<Context> contextProvider,
      Provider<SecureLineStore> storeProvider,
      Provider<ConfigurationStorage> dataProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public Configuration get() {
    // A null from the module throws NullPointerException with the message below, so a binding not
    // marked @Nullable can never yield null.
    return Preconditions.checkNotNull(
        module.provideConfiguration(contextProvider.get(), storeProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Configuration> create(
      ConfigurationModule module,
      Provider<Context> contextProvider,
      Provider<SecureLineStore> storeProvider,
      Provider<ConfigurationStorage> dataProvider) {
    return new ConfigurationFactory(module, contextProvider, storeProvider, dataProvider);
  }
}
