/*
 * Carries out CredentialsModule's Credentials binding: each get() fetches the Context, the
 * SecureLineStore and the VpnStore from their Providers, has the module build a Credentials from
 * them and throws NullPointerException if that is null. Nothing is cached, so whether there is one
 * instance per component depends on how this factory is wrapped.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.Credentials;
import com.obvivik.tablet.billing.SecureLineStore;
import com.obvivik.tablet.billing.VpnStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialsFactory implements Factory<Credentials> {
  private final CredentialsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SecureLineStore> storeProvider;

  /**
   * Supplies the VpnStore, which Credentials takes as its third argument.
   */
  private final Provider<VpnStore> storageProvider;

  public CredentialsFactory(
      CredentialsModule module,
      Provider<Context> contextProvider,
      Provider<SecureLineStore> storeProvider,
      Provider<VpnStore> storageProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public Credentials get() {
    // The inputs are fetched left to right, so the Context is resolved before either store.
    return Preconditions.checkNotNull(
        module.provideCredentials(contextProvider.get(), storeProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Credentials> create(
      CredentialsModule module,
      Provider<Context> contextProvider,
      Provider<SecureLineStore> storeProvider,
      Provider<VpnStore> storageProvider) {
    return new CredentialsFactory(module, contextProvider, storeProvider, storageProvider);
  }
}
