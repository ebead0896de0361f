/*
 * Dagger factory that exposes BackendModule.provideAldApi as a Provider. Every get() asks the
 * context, address, config and header providers for values and passes them to the module, so each
 * call builds a new AldApi unless the factory is wrapped in a scoping provider. A null from the
 * module is rejected with an exception.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.SdkConfigHolder;
import com.obvivik.tablet.billing.UserAgentHeaders;
import com.avast.android.sdk.billing.internal.api.AldApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendModuleAldApiFactory implements Factory {
  private final BackendModule module;
  private final Provider<Context> contextProvider;
  /**
   * Any String provider fits this type; it must be the one bound to the ALD backend address, or
   * the API is aimed at the wrong host.
   */
  private final Provider<String> addressProvider;
  private final Provider<SdkConfigHolder> configProvider;
  private final Provider<UserAgentHeaders> headersProvider;

  public BackendModuleAldApiFactory(BackendModule module,
      Provider<Context> contextProvider,
      Provider<String> addressProvider,
      Provider<SdkConfigHolder> configProvider,
      Provider<UserAgentHeaders> headersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.addressProvider = addressProvider;
    this.configProvider = configProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public Object get() {
    // Returns Object because Factory is used raw; callers cast to AldApi.
    return provideAldApi();
  }

  public AldApi provideAldApi() {
    // checkNotNull throws with the given message instead of letting a null AldApi into the graph.
    return Preconditions.checkNotNull(
        module.provideAldApi(contextProvider.get(), addressProvider.get(), configProvider.get(), headersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackendModuleAldApiFactory create(BackendModule module,
      Provider<Context> contextProvider,
      Provider<String> addressProvider,
      Provider<SdkConfigHolder> configProvider,
      Provider<UserAgentHeaders> headersProvider) {
    // Same as calling the constructor.
    return new BackendModuleAldApiFactory(module, contextProvider, addressProvider, configProvider, headersProvider);
  }
}
