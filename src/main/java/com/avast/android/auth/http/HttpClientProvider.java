/*
 * The HTTP client that every auth client shares.
 */
package com.avast.android.auth.http;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    private HttpClientProvider() {
    }

    public static final class Holder {

        private static final OkHttpClient INSTANCE = new OkHttpClient();

        private Holder() {
        }

        public static OkHttpClient getInstance() {
            return INSTANCE;
        }
    }
}
