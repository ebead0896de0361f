/*
 * Carries out DbModule's SecureLineDatabase binding: get() fetches the Context and
 * SecureLineStore, has the module build the database and throws NullPointerException if the result
 * is null. No instance is kept, so each call builds a new database object unless the caller caches
 * it.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.SecureLineStore;
import com.avast.android.sdk.secureline.internal.db.SecureLineDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<SecureLineDatabase> {
  private final DbModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SecureLineStore> storeProvider;

  public DatabaseFactory(
      DbModule module,
      Provider<Context> contextProvider,
      Provider<SecureLineStore> storeProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SecureLineDatabase get() {
    // Both providers must yield usable values, because the module passes them straight to the
    // SecureLineDatabase constructor.
    return Preconditions.checkNotNull(
        module.provideDatabase(contextProvider.get(), storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecureLineDatabase> create(
      DbModule module,
      Provider<Context> contextProvider,
      Provider<SecureLineStore> storeProvider) {
    return new DatabaseFactory(module, contextProvider, storeProvider);
  }
}
