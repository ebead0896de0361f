/*
 * Supplies the BackendApi by taking a Client and BackendEndpoints from their providers and handing
 * them to NetworkModule.provideRetrofitApi. That method points a RestAdapter at the analytics URL
 * and creates the API proxy.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.internal.backend.BackendApi;
import com.avast.android.burger.internal.backend.BackendEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit.client.Client;

/**
 * A {@link Factory factory} for the {@link BackendApi retrofit} instances.
 */
public final class RetrofitApiFactory implements Factory<BackendApi> {
  private final NetworkModule module;
  private final Provider<Client> clientProvider;
  private final Provider<BackendEndpoints> endpointsProvider;

  public RetrofitApiFactory(NetworkModule module, Provider<Client> clientProvider, Provider<BackendEndpoints> endpointsProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
  }

  @Override public BackendApi get() {
    return provideRetrofitApi();
  }

  /**
   * The Client provider is called first, so any work it does to build the authenticated client
   * happens before the endpoints provider runs. A new adapter and API object come back each time.
   */
  public BackendApi provideRetrofitApi() {
    return Preconditions.checkNotNull(module.provideRetrofitApi(clientProvider.get(), endpointsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackendApi> create(NetworkModule module, Provider<Client> clientProvider, Provider<BackendEndpoints> endpointsProvider) {
    return new RetrofitApiFactory(module, clientProvider, endpointsProvider);
  }
}
