/*
 * Dagger factory that exposes BackendModule.provideVanheimApi as a Provider. On each get() it
 * reads all four dependency providers in order and passes the values to the module method, which
 * builds a fresh Retrofit adapter and API object. It keeps no instance of its own, so reuse
 * depends on a scoping wrapper. A null from the module triggers an exception.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.SdkConfigHolder;
import com.obvivik.tablet.billing.UserAgentHeaders;
import com.avast.android.sdk.billing.internal.api.VanheimApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendModuleVanheimApiFactory implements Factory {
  private final BackendModule module;
  private final Provider<Context> contextProvider;
  /**
   * Must supply the Vanheim backend address; the type alone cannot stop the ALD or LQS address
   * provider from being passed.
   */
  private final Provider<String> addressProvider;
  private final Provider<SdkConfigHolder> configProvider;
  private final Provider<UserAgentHeaders> headersProvider;

  public BackendModuleVanheimApiFactory(BackendModule module,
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
    // Raw Factory type: the result is an Object that callers cast to VanheimApi.
    return provideVanheimApi();
  }

  public VanheimApi provideVanheimApi() {
    // Throws with the fixed message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideVanheimApi(contextProvider.get(), addressProvider.get(), configProvider.get(), headersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackendModuleVanheimApiFactory create(BackendModule module,
      Provider<Context> contextProvider,
      Provider<String> addressProvider,
      Provider<SdkConfigHolder> configProvider,
      Provider<UserAgentHeaders> headersProvider) {
    // Same as calling the constructor.
    return new BackendModuleVanheimApiFactory(module, contextProvider, addressProvider, configProvider, headersProvider);
  }
}
