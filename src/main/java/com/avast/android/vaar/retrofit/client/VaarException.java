/*
 * A response whose Vaar-Status header reports an error: getResponse() and getStatus() give both.
 * It is an IOException, so Retrofit hands it on as the cause of its error.
 */
package com.avast.android.vaar.retrofit.client;

import java.io.IOException;

import retrofit.client.Response;

public class VaarException extends IOException {

    private final Response response;
    private final int status;

    public VaarException(Response response, int status) {
        super("Vaar status " + status + " from " + response.getUrl());
        this.response = response;
        this.status = status;
    }

    public Response getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }
}
