/*
 * What the app asks of the FFL library: the FFL client and the store its values are kept in. It is
 * the retrofit client other libraries (push, heartbeat) send their requests through: they go over
 * the FFL client's connection.
 */
package com.avast.android.ffl2.api;

import com.avast.android.ffl.v2.FflClient;
import com.avast.android.ffl2.data.Ffl2Store;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

public class Ffl2Api implements Client {

    private final FflClient client;

    private final Ffl2Store store;

    public Ffl2Api(FflClient client, Ffl2Store store) {
        this.client = client;
        this.store = store;
    }

    @Override
    public Response execute(Request request) throws IOException {
        return client.execute(request);
    }
}
