/*
 * Factory that makes a PreferenceStore by pulling a SecurePreferences from its provider and
 * passing it to PreferencesModule.provideStore. It keeps no cache of its own.
 */
package com.avast.android.networksecurity.internal.module;

import com.obvivik.tablet.billing.SecurePreferences;
import com.avast.android.networksecurity.internal.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFactory implements Factory<PreferenceStore> {
  private final PreferencesModule module;
  /**
   * Queried on every provideStore call, so whether successive stores share one SecurePreferences
   * depends only on how this provider is scoped.
   */
  private final Provider<SecurePreferences> securePreferencesProvider;

  public StoreFactory(
      PreferencesModule module, Provider<SecurePreferences> securePreferencesProvider) {
    this.module = module;
    this.securePreferencesProvider = securePreferencesProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideStore();
  }

  public PreferenceStore provideStore() {
    // A null from the module fails here with the message, instead of reaching the code that
    // injected the store.
    return Preconditions.checkNotNull(
        module.provideStore(securePreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreFactory create(
      PreferencesModule module, Provider<SecurePreferences> securePreferencesProvider) {
    return new StoreFactory(module, securePreferencesProvider);
  }
}
