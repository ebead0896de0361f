/*
 * Lazily builds and caches the Retrofit PushApi that ServerRegistrar uses. It is pointed at the
 * config's push server URL, with the config's client and a JSON converter.
 */
package com.avast.android.push.api;

import com.obvivik.tablet.billing.JsonConverter;
import com.obvivik.tablet.billing.RetrofitLogger;
import com.avast.android.push.PushConfig;

import retrofit.RestAdapter;

/**
 * Maintains a singleton instance of {@link PushApi}.
 */
public class PushApiProvider {

    private PushApi pushApi;

    public PushApi getPushApi(PushConfig config) {
        // The first call decides the URL, client and log level; later calls return the cached
        // interface whatever config they pass.
        if (pushApi == null) {
            RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(config.getPushServerUrl())
                .setLog(new RetrofitLogger())
                .setClient(config.getFfl2Client())
                .setConverter(new JsonConverter());
            if (config.getLogLevel() != null) {
                builder.setLogLevel(config.getLogLevel());
            }
            pushApi = builder.build().create(PushApi.class);
        }
        return pushApi;
    }
}
