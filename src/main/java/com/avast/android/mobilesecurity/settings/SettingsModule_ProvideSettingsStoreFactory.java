/*
 * Dagger factory that builds a SettingsStore by passing the provided AppSettings to the module's
 * provideSettingsStore.
 */
package com.avast.android.mobilesecurity.settings;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsStoreFactory implements Factory<SettingsStore> {
  private SettingsModule module;
  private Provider<AppSettings> appSettingsProvider;

  public SettingsModule_ProvideSettingsStoreFactory(SettingsModule module, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public SettingsStore get() {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideSettingsStore(appSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as get but takes the AppSettings directly rather than from a provider.
   */
  public static SettingsStore proxyProvideSettingsStore(SettingsModule module, AppSettings appSettings) {
    return Preconditions.checkNotNull(module.provideSettingsStore(appSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
