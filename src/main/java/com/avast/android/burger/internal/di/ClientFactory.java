/*
 * Supplies the authenticated HTTP Client used for backend calls. It pulls AuthKeyStorage,
 * BackendEndpoints, Context and BurgerConfig from their providers and passes them to
 * NetworkModule.provideClient. That method reads the auth URL from the endpoints and identity data
 * from the config and context.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import com.avast.android.network.auth.AuthKeyStorage;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.backend.BackendEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit.client.Client;

/**
 * A {@link Factory factory} for the {@link Client} instances.
 */
public final class ClientFactory implements Factory<Client> {
  private final NetworkModule module;
  private final Provider<AuthKeyStorage> authKeyStorageProvider;
  private final Provider<BackendEndpoints> endpointsProvider;
  private final Provider<Context> contextProvider;
  private final Provider<BurgerConfig> configProvider;

  /**
   * Null arguments are caught here only when assertions are enabled.
   */
  public ClientFactory(NetworkModule module, Provider<AuthKeyStorage> authKeyStorageProvider, Provider<BackendEndpoints> endpointsProvider, Provider<Context> contextProvider, Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert authKeyStorageProvider != null;
    this.authKeyStorageProvider = authKeyStorageProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override public Client get() {
    return provideClient();
  }

  /**
   * Every call fetches fresh values from all four providers and builds a new Client. The argument
   * order matches NetworkModule.provideClient: storage, endpoints, context, then config. A null
   * result becomes a NullPointerException.
   */
  public Client provideClient() {
    return Preconditions.checkNotNull(module.provideClient(authKeyStorageProvider.get(), endpointsProvider.get(), contextProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Client> create(NetworkModule module, Provider<AuthKeyStorage> authKeyStorageProvider, Provider<BackendEndpoints> endpointsProvider, Provider<Context> contextProvider, Provider<BurgerConfig> configProvider) {
    return new ClientFactory(module, authKeyStorageProvider, endpointsProvider, contextProvider, configProvider);
  }
}
