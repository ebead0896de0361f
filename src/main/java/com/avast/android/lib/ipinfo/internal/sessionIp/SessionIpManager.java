/*
 * Holds one process-wide communicator built on a Retrofit RestAdapter aimed at the
 * session-director endpoint, with a custom body converter and a wrapped HTTP client. init must be
 * called before get, and calling init again replaces the communicator with a new one.
 */
package com.avast.android.lib.ipinfo.internal.sessionIp;

import com.avast.android.utils.proto.ProtobufConverter;
import retrofit.client.OkClient;
import com.obvivik.tablet.billing.IpInfoUrls;
import com.avast.android.vaar.retrofit.client.VaarClient;

import retrofit.RestAdapter;

public class SessionIpManager {

    private static SessionIpCommunicator communicator;

    public static void init(RestAdapter.LogLevel logLevel) {
        communicator = new SessionIpCommunicator(createApi(logLevel));
    }

    /**
     * Throws instead of returning null, so a missing init shows up at the first use.
     */
    public static SessionIpCommunicator get() throws IllegalStateException {
        if (communicator == null) {
            throw new IllegalStateException("You have to call init first");
        }

        return communicator;
    }

    private static SessionDirectorApi createApi(RestAdapter.LogLevel logLevel) {

        VaarClient client = new VaarClient(new OkClient());

        return new RestAdapter.Builder()
                .setEndpoint(IpInfoUrls.getVpnSdUrl())
                .setLogLevel(logLevel)
                .setConverter(new ProtobufConverter())
                .setClient(client)
                .build().create(SessionDirectorApi.class);
    }
}
