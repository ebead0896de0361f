/*
 * Supplies BurgerStorage by taking a Context from its provider and passing it to
 * AppModule.provideStorage, which creates a PreferencesStorage over that Context.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory factory} for the {@link com.avast.android.burger.storage.BurgerStorage} instances.
 */
public final class StorageFactory implements Factory<com.avast.android.burger.storage.BurgerStorage> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public StorageFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public com.avast.android.burger.storage.BurgerStorage get() {
    return provideStorage();
  }

  /**
   * Each call asks the provider for a Context and builds a new storage object, so nothing is
   * shared between calls at this level. A null result becomes a NullPointerException.
   */
  public com.avast.android.burger.storage.BurgerStorage provideStorage() {
    return Preconditions.checkNotNull(module.provideStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.avast.android.burger.storage.BurgerStorage> create(AppModule module, Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }
}
