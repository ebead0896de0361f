/*
 * Creates RequestBuilder instances for dependency injection. Each get resolves all eight providers
 * and passes their values, including the BackendExceptionMapper, to the RequestBuilder
 * constructor, so every call makes a new builder. The static create method only stores the
 * providers; nothing is resolved until get is called.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestBuilderFactory implements Factory<RequestBuilder> {
  private final Provider<String> packageNameProvider;

  private final Provider<String> sdkBuildVersionProvider;

  /**
   * Its value is passed as the constructor's clientProvider argument.
   */
  private final Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistryProvider;

  private final Provider<PurchaseMapper> purchaseMapperProvider;

  private final Provider<StoreResolver> storeResolverProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<SdkConfigHolder> sdkConfigHolderProvider;

  private final Provider<BackendExceptionMapper> errorMapperProvider;

  public RequestBuilderFactory(Provider<String> packageNameProvider, Provider<String> sdkBuildVersionProvider, Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistryProvider, Provider<PurchaseMapper> purchaseMapperProvider, Provider<StoreResolver> storeResolverProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<SdkConfigHolder> sdkConfigHolderProvider, Provider<BackendExceptionMapper> errorMapperProvider) {
    this.packageNameProvider = packageNameProvider;
    this.sdkBuildVersionProvider = sdkBuildVersionProvider;
    this.providerRegistryProvider = providerRegistryProvider;
    this.purchaseMapperProvider = purchaseMapperProvider;
    this.storeResolverProvider = storeResolverProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sdkConfigHolderProvider = sdkConfigHolderProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public RequestBuilder get() {
    return newInstance();
  }

  public RequestBuilder newInstance() {
    // packageNameProvider and sdkBuildVersionProvider are both Provider<String>, so swapping them
    // would still compile. Their order here must match the constructor's package_name and then
    // sdk_build_version parameters.
    return new RequestBuilder(packageNameProvider.get(), sdkBuildVersionProvider.get(), providerRegistryProvider.get(), purchaseMapperProvider.get(), storeResolverProvider.get(), deviceInfoProvider.get(), sdkConfigHolderProvider.get(), errorMapperProvider.get());
  }

  public static RequestBuilderFactory create(Provider<String> packageNameProvider, Provider<String> sdkBuildVersionProvider, Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistryProvider, Provider<PurchaseMapper> purchaseMapperProvider, Provider<StoreResolver> storeResolverProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<SdkConfigHolder> sdkConfigHolderProvider, Provider<BackendExceptionMapper> errorMapperProvider) {
    return new RequestBuilderFactory(packageNameProvider, sdkBuildVersionProvider, providerRegistryProvider, purchaseMapperProvider, storeResolverProvider, deviceInfoProvider, sdkConfigHolderProvider, errorMapperProvider);
  }
}
