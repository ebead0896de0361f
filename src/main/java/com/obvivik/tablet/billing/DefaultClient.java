/*
 * The retrofit client the FFL library uses when the app gives none. The FFL server is outside this
 * app, so every request is refused with an IOException.
 */
package com.obvivik.tablet.billing;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

public class DefaultClient implements Client {

    @Override
    public Response execute(Request request) throws IOException {
        throw new IOException("FFL server not reachable: " + request.getUrl());
    }
}
