/*
 * The HTTP client the Retrofit 1 REST adapters run on: OkHttp with its default settings.
 */
package com.obvivik.tablet.billing;

import retrofit.client.OkClient;

public class HttpClient extends OkClient {

    public HttpClient() {
        super();
    }
}
