/*
 * Dagger factory that produces AppSettings by handing a SettingsBackend from its provider to the
 * module's provideSettings.
 */
package com.avast.android.mobilesecurity.settings;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.SettingsBackend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsFactory implements Factory<AppSettings> {
  private final SettingsModule module;
  private final Provider<SettingsBackend> backendProvider;

  public SettingsModule_ProvideSettingsFactory(SettingsModule module, Provider<SettingsBackend> backendProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
  }

  @Override
  public AppSettings get() {
    // The backend is fetched from the provider on every call, and a null result from the module
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSettings(backendProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static SettingsModule_ProvideSettingsFactory create(SettingsModule module, Provider<SettingsBackend> backendProvider) {
    return new SettingsModule_ProvideSettingsFactory(module, backendProvider);
  }

  /**
   * Builds AppSettings from an already resolved backend, with the same null check as get.
   */
  public static AppSettings proxyProvideSettings(SettingsModule instance, SettingsBackend backend) {
    return Preconditions.checkNotNull(instance.provideSettings(backend),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
