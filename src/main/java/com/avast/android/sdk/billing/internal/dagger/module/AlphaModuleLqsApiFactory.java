/*
 * Dagger factory that exposes AlphaModule.provideLqsApi as a Provider. Each get() pulls current
 * values from the four dependency providers and calls the module method, with no caching here, so
 * any singleton scoping must be applied by whatever wraps this factory. A null from the module is
 * turned into an exception rather than returned.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.SdkConfigHolder;
import com.obvivik.tablet.billing.UserAgentHeaders;
import com.avast.android.sdk.billing.internal.api.LqsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlphaModuleLqsApiFactory implements Factory {
  private final AlphaModule module;
  private final Provider<Context> contextProvider;
  /**
   * Must be the provider for the alpha backend address; any String provider fits this type, so the
   * wiring has to pass the matching one.
   */
  private final Provider<String> addressProvider;
  private final Provider<SdkConfigHolder> configProvider;
  private final Provider<UserAgentHeaders> headersProvider;

  public AlphaModuleLqsApiFactory(AlphaModule module,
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
    // Factory is used as a raw type, so callers get Object and must cast to LqsApi.
    return provideLqsApi();
  }

  public LqsApi provideLqsApi() {
    // The dependencies are fetched in parameter order on every call, and the module method builds
    // a new adapter each time.
    return Preconditions.checkNotNull(
        module.provideLqsApi(contextProvider.get(), addressProvider.get(), configProvider.get(), headersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlphaModuleLqsApiFactory create(AlphaModule module,
      Provider<Context> contextProvider,
      Provider<String> addressProvider,
      Provider<SdkConfigHolder> configProvider,
      Provider<UserAgentHeaders> headersProvider) {
    // Same as calling the constructor.
    return new AlphaModuleLqsApiFactory(module, contextProvider, addressProvider, configProvider, headersProvider);
  }
}
