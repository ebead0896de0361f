/*
 * The settings of an auth client as AuthConfig gathers them: the server address, the shared HTTP
 * client and the store the client keeps its configuration in.
 */
package com.avast.android.client;

import com.avast.android.auth.config.ConfigStore;

import okhttp3.OkHttpClient;

public class ClientBuilder {

    private OkHttpClient httpClient;

    private String url;

    private ConfigStore configStore;

    public ClientBuilder setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public ClientBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ClientBuilder setConfigStore(ConfigStore configStore) {
        this.configStore = configStore;
        return this;
    }
}
