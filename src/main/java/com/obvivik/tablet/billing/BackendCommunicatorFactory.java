/*
 * Builds BackendCommunicator instances for dependency injection from seven providers. The two API
 * providers are wrapped in DoubleCheck.lazy, so their clients are created only when a communicator
 * method first needs them. The other five dependencies are resolved immediately each time an
 * instance is made. The factory caches nothing: create returns a new factory, and every get builds
 * a new communicator.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.api.AldApi;
import com.avast.android.sdk.billing.internal.api.VanheimApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendCommunicatorFactory implements Factory<BackendCommunicator> {
  private final Provider<VanheimApi> vanheimApiProvider;

  private final Provider<AldApi> aldApiProvider;

  private final Provider<RequestBuilder> requestBuilderProvider;

  private final Provider<StoreResolver> storeResolverProvider;

  private final Provider<PurchaseMapper> purchaseMapperProvider;

  private final Provider<BackendExceptionMapper> errorMapperProvider;

  private final Provider<AldTracker> trackerProvider;

  public BackendCommunicatorFactory(Provider<VanheimApi> vanheimApiProvider, Provider<AldApi> aldApiProvider, Provider<RequestBuilder> requestBuilderProvider, Provider<StoreResolver> storeResolverProvider, Provider<PurchaseMapper> purchaseMapperProvider, Provider<BackendExceptionMapper> errorMapperProvider, Provider<AldTracker> trackerProvider) {
    this.vanheimApiProvider = vanheimApiProvider;
    this.aldApiProvider = aldApiProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.storeResolverProvider = storeResolverProvider;
    this.purchaseMapperProvider = purchaseMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BackendCommunicator get() {
    return newInstance();
  }

  public BackendCommunicator newInstance() {
    // The argument order must match the BackendCommunicator constructor exactly. Each call creates
    // fresh Lazy wrappers, and each wrapper remembers only its own first get().
    return new BackendCommunicator(DoubleCheck.lazy(vanheimApiProvider), DoubleCheck.lazy(aldApiProvider), requestBuilderProvider.get(), storeResolverProvider.get(), purchaseMapperProvider.get(), errorMapperProvider.get(), trackerProvider.get());
  }

  public static BackendCommunicatorFactory create(Provider<VanheimApi> vanheimApiProvider, Provider<AldApi> aldApiProvider, Provider<RequestBuilder> requestBuilderProvider, Provider<StoreResolver> storeResolverProvider, Provider<PurchaseMapper> purchaseMapperProvider, Provider<BackendExceptionMapper> errorMapperProvider, Provider<AldTracker> trackerProvider) {
    return new BackendCommunicatorFactory(vanheimApiProvider, aldApiProvider, requestBuilderProvider, storeResolverProvider, purchaseMapperProvider, errorMapperProvider, trackerProvider);
  }
}
