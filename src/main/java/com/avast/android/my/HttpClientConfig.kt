/*
 * AutoValue configuration that bundles the HTTP client, base URL and application context. It is
 * built through a builder whose client setter first checks that the client carries at least one
 * RequiredInterceptor. As its own comment states, build() throws IllegalStateException with the
 * reason when required information is missing.
 */
package com.avast.android.my

import android.content.Context
import okhttp3.OkHttpClient
import com.obvivik.tablet.billing.RequiredInterceptor
import com.google.auto.value.AutoValue

/**
 * Configuration specifying [OkHttpClient], base URL and application context.
 */
@AutoValue
abstract class HttpClientConfig internal constructor() {
    /**
     * [OkHttpClient] to be used for HTTP requests.
     */
    abstract fun httpClient(): OkHttpClient

    /**
     * Base URL for all HTTP requests to MyAvast API.
     */
    abstract fun baseUrl(): String

    /**
     * Application context.
     */
    abstract fun context(): Context

    @AutoValue.Builder
    abstract class Builder internal constructor() {

        /**
         * If the client's interceptors include no RequiredInterceptor, this throws and lists every
         * interceptor class present, so the message shows what was configured instead.
         */
        fun withHttpClient(okHttpClient: OkHttpClient): Builder = okHttpClient
                .interceptors()
                .filterIsInstance(RequiredInterceptor::class.java)
                .takeIf { it.isNotEmpty() }
                ?.let { setHttpClient(okHttpClient) }
                ?: throw IllegalStateException("Provided client didn't contain ${RequiredInterceptor::class.java.name} interceptor, " +
                        "contained interceptors: ${okHttpClient.interceptors().joinToString { it::class.java.name }}")

        /**
         * Protected so that outside callers set the client through withHttpClient and its
         * interceptor check.
         */
        protected abstract fun setHttpClient(httpClient: OkHttpClient): Builder

        abstract fun setBaseUrl(baseUrl: String): Builder

        abstract fun setContext(context: Context): Builder

        /**
         * @return [HttpClientConfig]
         * @throws IllegalStateException includes reason about missing information
         */
        abstract fun build(): HttpClientConfig
    }

    companion object {
        @JvmStatic
        fun builder(): HttpClientConfig.Builder {
            return AutoValue_HttpClientConfig.Builder()
        }
    }
}
