/*
 * Builds the network side of the SDK: a named string with the backend address, a Retrofit
 * ControllerApi aimed at that address, a BackendService that holds the API lazily, and a
 * BackendInfo tied to the Context. The address goes into the RestAdapter, and the API goes into
 * BackendService.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.BackendConfig;
import com.obvivik.tablet.billing.BackendKeys;
import com.obvivik.tablet.billing.BackendInfo;
import com.obvivik.tablet.billing.BackendService;
import com.obvivik.tablet.billing.BackendStore;
import retrofit.client.OkClient;
import com.obvivik.tablet.billing.JsonConverter;
import com.obvivik.tablet.billing.Session;
import com.obvivik.tablet.billing.Settings;
import com.avast.android.sdk.secureline.internal.api.ControllerApi;
import com.avast.android.vaar.retrofit.client.VaarClient;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;

@dagger.Module(
        includes = {
                SecureLineModule.class
        }
)
public class BackendModule {

    // Not scoped, so BackendConfig is asked again each time the name is requested; because
    // ControllerApi is a singleton, the address is in practice read once, when that API is first
    // built.
    @Provides
    @Named("secureline_backend_address")
    protected String provideBackendAddress() {
        return BackendConfig.getInstance().getBackendAddress();
    }

    @Provides
    @Singleton
    protected ControllerApi provideControllerApi(Context context, @Named("secureline_backend_address") String address, Settings settings) {
        JsonConverter converter = new JsonConverter();
        VaarClient client = new VaarClient(new OkClient());
        // Retrofit turns the ControllerApi interface into a proxy. Its calls go to the address
        // through VaarClient over OkClient and are encoded and decoded by JsonConverter, with
        // the log level taken from the settings config.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(address)
                .setLogLevel(settings.getConfig().getRetrofitLogLevel())
                .setClient(client)
                .setConverter(converter)
                .build();
        return restAdapter.create(ControllerApi.class);
    }

    @Provides
    @Singleton
    protected BackendService provideBackendService(Session session, Lazy<ControllerApi> controllerApi, BackendStore store, BackendInfo backendInfo, BackendKeys keys) {
        // ControllerApi arrives as a Lazy, so building BackendService does not build the
        // RestAdapter; that happens on the first get().
        return new BackendService(session, controllerApi, store, backendInfo, keys);
    }

    @Provides
    @Singleton
    protected BackendInfo provideBackendInfo(Context context) {
        return new BackendInfo(context);
    }

}
