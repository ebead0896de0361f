/*
 * Dagger module that supplies the LQS backend address and a singleton Retrofit LqsApi aimed at it.
 * The address is read from BackendUrls whenever it is requested. The API object is built once,
 * with its log level and user agent header taken from SdkConfigHolder.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.BackendUrls;
import com.obvivik.tablet.billing.HeaderAddingClient;
import com.obvivik.tablet.billing.ResponseConverter;
import com.obvivik.tablet.billing.SdkConfigHolder;
import com.obvivik.tablet.billing.UserAgentHeaders;
import com.avast.android.sdk.billing.internal.api.LqsApi;
import com.avast.android.vaar.retrofit.client.VaarClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;

@Module
public class AlphaModule {

    @Provides
    @Named("alpha_backend_address")
    public String provideAlphaBackendAddress() {
        return BackendUrls.getInstance().getLqsUrl();
    }

    @Provides
    @Singleton
    protected LqsApi provideLqsApi(final Context context, @Named("alpha_backend_address") final String address,
                                   final SdkConfigHolder sdkConfig, final UserAgentHeaders headers) {
        // BaseHttpClient is wrapped by VaarClient, then by HeaderAddingClient, which is given
        // headers built from the config's user agent value.
        final ResponseConverter converter = new ResponseConverter();
        final HeaderAddingClient client =
                new HeaderAddingClient(new VaarClient(new UrlConnectionClient()),
                                headers.createHeaders(sdkConfig.getConfig().getUserAgentHttpHeader()));

        // getConfig() must return a non-null config when this runs, or the chained calls throw and
        // no LqsApi is created.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(address)
                .setLogLevel(sdkConfig.getConfig().getRetrofitLogLevel())
                .setClient(client)
                .setConverter(converter)
                .build();

        // Retrofit generates the LqsApi implementation from the interface's annotations, with the
        // endpoint fixed at build time.
        return adapter.create(LqsApi.class);
    }
}
