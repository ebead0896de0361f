/*
 * The interceptor an HTTP client must carry to be used for the MyAvast API (HttpClientConfig checks
 * for it). It marks the client as set up for that API; requests and responses pass through it
 * unchanged.
 */
package com.obvivik.tablet.billing;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RequiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
