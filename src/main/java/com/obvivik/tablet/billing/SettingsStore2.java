/*
 * The app's shared HTTP client (the "okhttp_client_default" and "okhttp_client_with_vaar"
 * bindings): an OkHttpClient, under the name its callers use. StethoEvent is what the Stetho
 * callbacks receive.
 */
package com.obvivik.tablet.billing;

import okhttp3.OkHttpClient;

public class SettingsStore2 extends OkHttpClient {

    public SettingsStore2() {
        super();
    }

    /**
     * An event of the Stetho debug bridge.
     */
    public static class StethoEvent {
    }
}
