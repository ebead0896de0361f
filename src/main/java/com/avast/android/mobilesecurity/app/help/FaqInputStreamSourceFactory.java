/*
 * Dagger factory for FaqInputStreamSource. Each get() builds a new instance from the current
 * context and a Lazy OkHttp client, so the client is requested only when that instance first calls
 * get() on the Lazy.
 */
package com.avast.android.mobilesecurity.app.help;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FaqInputStreamSourceFactory implements Factory<FaqInputStreamSource> {

    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public FaqInputStreamSourceFactory(Provider<Context> contextProvider,
                              Provider<OkHttpClient> okHttpClientProvider) {
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public FaqInputStreamSource get() {
        // Nothing is cached: two get() calls return two separate sources, each with its own Lazy.
        return new FaqInputStreamSource(contextProvider.get(), DoubleCheck.lazy(okHttpClientProvider));
    }

    public static FaqInputStreamSourceFactory create(Provider<Context> contextProvider,
                                            Provider<OkHttpClient> okHttpClientProvider) {

        return new FaqInputStreamSourceFactory(contextProvider, okHttpClientProvider);
    }
}
