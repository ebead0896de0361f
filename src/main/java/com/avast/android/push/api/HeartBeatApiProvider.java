/*
 * Lazily builds and caches one Retrofit interface for HearBeatApi, using the config's client, log
 * level and a JSON converter.
 */
package com.avast.android.push.api;

import com.obvivik.tablet.billing.JsonConverter;
import com.obvivik.tablet.billing.RetrofitLogger;
import com.avast.android.push.PushConfig;

import retrofit.RestAdapter;

/**
 * Maintains a singleton instance of {@link HearBeatApi}.
 */
public class HeartBeatApiProvider {

    private HearBeatApi heartBeatApi;

    public HearBeatApi getHeartBeatApi(PushConfig config, String endPoint) {
        // Built on the first call only; the endpoint and config given then are fixed into the
        // instance, and later arguments are not used.
        if (heartBeatApi == null) {
            RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(endPoint)
                .setLog(new RetrofitLogger())
                .setClient(config.getFfl2Client())
                .setConverter(new JsonConverter());
            if (config.getLogLevel() != null) {
                builder.setLogLevel(config.getLogLevel());
            }
            heartBeatApi = builder.build().create(HearBeatApi.class);
        }
        return heartBeatApi;
    }
}
