/*
 * Factory for SecurePreferences that asks its PreferencesStorage provider for a storage and passes
 * it to PreferencesModule.provideSecurePreferences. It does not cache, so every get() runs the
 * module method again. It sits between PreferencesFactory and StoreFactory in the chain.
 */
package com.avast.android.networksecurity.internal.module;

import com.obvivik.tablet.billing.PreferencesStorage;
import com.obvivik.tablet.billing.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurePreferencesFactory implements Factory<SecurePreferences> {
  private final PreferencesModule module;
  private final Provider<PreferencesStorage> preferencesProvider;

  public SecurePreferencesFactory(
      PreferencesModule module, Provider<PreferencesStorage> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SecurePreferences get() {
    return provideSecurePreferences();
  }

  public SecurePreferences provideSecurePreferences() {
    // The storage provider is called on each invocation, and a null SecurePreferences from the
    // module stops here with the message.
    return Preconditions.checkNotNull(
        module.provideSecurePreferences(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecurePreferencesFactory create(
      PreferencesModule module, Provider<PreferencesStorage> preferencesProvider) {
    return new SecurePreferencesFactory(module, preferencesProvider);
  }
}
