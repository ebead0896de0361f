/*
 * Dagger module for the Vanheim and ALD backends: it supplies their addresses and singleton
 * Retrofit clients for VanheimApi and AldApi, plus singleton StoreResolver, DeviceInfoProvider and
 * BackendExceptionMapper instances. Both API clients are built the same way: a BaseHttpClient
 * wrapped in VaarClient and HeaderAddingClient, a ResponseConverter, and the endpoint and log
 * level from configuration. Creating the StoreResolver needs the ProviderRegistry, so the first
 * request for it also loads the billing providers from the manifest.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.BackendExceptionMapper;
import com.obvivik.tablet.billing.BackendUrls;
import com.obvivik.tablet.billing.DeviceInfoProvider;
import com.obvivik.tablet.billing.HeaderAddingClient;
import com.obvivik.tablet.billing.ResponseConverter;
import com.obvivik.tablet.billing.SdkConfigHolder;
import com.obvivik.tablet.billing.StoreResolver;
import com.obvivik.tablet.billing.UserAgentHeaders;
import com.avast.android.sdk.billing.internal.api.AldApi;
import com.avast.android.sdk.billing.internal.api.VanheimApi;
import com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry;
import com.avast.android.vaar.retrofit.client.VaarClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;

@Module
public class BackendModule {

    /**
     * Not scoped, so BackendUrls is read each time the address is requested; the singleton API
     * below asks for it only once.
     */
    @Provides
    @Named("vanheim_backend_address")
    public String provideVanheimBackendAddress() {
        return BackendUrls.getInstance().getVanheimUrl();
    }

    @Provides
    @Named("ald_backend_address")
    public String provideAldBackendAddress() {
        return BackendUrls.getInstance().getLicenseDealerUrl();
    }

    @Provides
    @Singleton
    protected VanheimApi provideVanheimApi(final Context context, @Named("vanheim_backend_address") final String address,
                                           final SdkConfigHolder sdkConfig, final UserAgentHeaders headers) {
        // Each API builds its own converter and client chain, so VanheimApi and AldApi share no
        // HTTP client instance.
        final ResponseConverter converter = new ResponseConverter();
        final HeaderAddingClient client =
                new HeaderAddingClient(new VaarClient(new UrlConnectionClient()),
                                headers.createHeaders(sdkConfig.getConfig().getUserAgentHttpHeader()));

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(address)
                .setLogLevel(sdkConfig.getConfig().getRetrofitLogLevel())
                .setClient(client)
                .setConverter(converter)
                .build();

        return adapter.create(VanheimApi.class);
    }

    @Provides
    @Singleton
    protected AldApi provideAldApi(final Context context, @Named("ald_backend_address") final String address,
                                   final SdkConfigHolder sdkConfig, final UserAgentHeaders headers) {
        // Same construction as provideVanheimApi but aimed at the ALD address. SdkConfigHolder
        // must already hold a config here as well.
        final ResponseConverter converter = new ResponseConverter();
        final HeaderAddingClient client =
                new HeaderAddingClient(new VaarClient(new UrlConnectionClient()),
                                headers.createHeaders(sdkConfig.getConfig().getUserAgentHttpHeader()));

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(address)
                .setLogLevel(sdkConfig.getConfig().getRetrofitLogLevel())
                .setClient(client)
                .setConverter(converter)
                .build();

        return adapter.create(AldApi.class);
    }

    /**
     * The method name does not match the type it returns; BackendModuleProviderRegistryFactory
     * calls it by this name, so a rename has to change both. The ProviderRegistry passed in has
     * already loaded its providers in its constructor.
     */
    @Provides
    @Singleton
    protected StoreResolver provideProviderRegistryHolder(final ProviderRegistry registry) {
        return new StoreResolver(registry);
    }

    /**
     * Receives the application Context that BillingModule provides.
     */
    @Provides
    @Singleton
    protected DeviceInfoProvider provideContextHolder(final Context context) {
        return new DeviceInfoProvider(context);
    }

    @Provides
    @Singleton
    protected BackendExceptionMapper provideSimpleHolder() {
        return new BackendExceptionMapper();
    }

}
