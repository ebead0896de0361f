/*
 * Supplies a SendJob by gathering four dependencies from their providers, the Context,
 * AuthKeyStorage, RecordStore and BackendApi, and passing them to
 * NetworkModule.provideBurgerService. Nothing is cached, so each get() builds a new SendJob.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import com.avast.android.network.auth.AuthKeyStorage;
import com.avast.android.burger.internal.backend.BackendApi;
import com.avast.android.burger.internal.backend.SendJob;
import com.avast.android.burger.internal.storage.RecordStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory factory} for the {@link SendJob} instances.
 */
public final class BurgerServiceFactory implements Factory<SendJob> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AuthKeyStorage> authKeyStorageProvider;
  private final Provider<RecordStore> recordStoreProvider;
  private final Provider<BackendApi> backendApiProvider;

  /**
   * All five references are stored as given. The asserts fire only when assertions are enabled.
   */
  public BurgerServiceFactory(NetworkModule module, Provider<Context> contextProvider, Provider<AuthKeyStorage> authKeyStorageProvider, Provider<RecordStore> recordStoreProvider, Provider<BackendApi> backendApiProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authKeyStorageProvider != null;
    this.authKeyStorageProvider = authKeyStorageProvider;
    assert recordStoreProvider != null;
    this.recordStoreProvider = recordStoreProvider;
    assert backendApiProvider != null;
    this.backendApiProvider = backendApiProvider;
  }

  @Override public SendJob get() {
    return provideBurgerService();
  }

  /**
   * Providers are called in argument order: context, auth key storage, record store, then API.
   * Each provider may build its own dependencies, so a failure in any of them propagates out of
   * this call before SendJob is built. A null SendJob is rejected with a NullPointerException.
   */
  public SendJob provideBurgerService() {
    return Preconditions.checkNotNull(module.provideBurgerService(contextProvider.get(), authKeyStorageProvider.get(), recordStoreProvider.get(), backendApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendJob> create(NetworkModule module, Provider<Context> contextProvider, Provider<AuthKeyStorage> authKeyStorageProvider, Provider<RecordStore> recordStoreProvider, Provider<BackendApi> backendApiProvider) {
    return new BurgerServiceFactory(module, contextProvider, authKeyStorageProvider, recordStoreProvider, backendApiProvider);
  }
}
