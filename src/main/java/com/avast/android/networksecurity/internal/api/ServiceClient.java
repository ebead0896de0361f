/*
 * Sends scan lookups and scan stores to the backend that the EnvironmentProvider selects. Each
 * send builds its request with RequestBuilder, taking client details from ConfigStore and the
 * product name from the Context. It then calls createService, which wraps a fresh OkHttp client in
 * an AuthenticatedClient and exposes it as a Retrofit ScanApi that uses ProtoConverter. Nothing is
 * cached between calls, so every request sets up its own HTTP and auth stack and reads the
 * environment again.
 */
package com.avast.android.networksecurity.internal.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.avast.android.common.util.ProductUtils;
import com.avast.android.network.Logger;
import com.avast.android.network.auth.AuthenticatedClient;
import com.avast.android.networksecurity.internal.ConfigStore;
import com.avast.android.networksecurity.internal.api.rest.ClientStorage;
import com.avast.android.networksecurity.internal.scan2.ProtoConverter;
import com.avast.android.networksecurity.internal.scan2.ScanApi;
import com.avast.android.networksecurity.internal.environment.EnvironmentProvider;
import com.avast.android.networksecurity.lansec.Payload;
import com.avast.auth.proto.identity.IdentityProtos;
import com.facebook.stetho.okhttp.StethoInterceptor;
import com.squareup.okhttp.OkHttpClient;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;

public class ServiceClient {
    private ConfigStore config;
    private Context context;
    private EnvironmentProvider environmentProvider;

    public ServiceClient(Context context,
                         ConfigStore config,
                         EnvironmentProvider environmentProvider) {
        this.context = context;
        this.config = config;
        this.environmentProvider = environmentProvider;
    }

    /**
     * This is a synchronous lookup, and any failure reaches the caller as a RetrofitError.
     */
    public com.avast.proto.scan.ScanProtos.ScanResponse send(com.avast.proto.scan.ScanProtos.MacRequest mac) throws RetrofitError {
        return createService().getScan(
                RequestBuilder.buildRequest(mac, RequestBuilder.buildClientInfoFromConfig(config, ProductUtils.getProduct(context)))
        );
    }

    /**
     * This overload stores a payload for the MAC instead of looking it up, and its request also
     * carries a timestamp in seconds.
     */
    public com.avast.proto.scan.ScanProtos.StoreResponse send(com.avast.proto.scan.ScanProtos.MacRequest mac, Payload payload) throws RetrofitError {
        return createService().storeScan(
                RequestBuilder.buildPayloadRequest(mac, payload, RequestBuilder.buildClientInfoFromConfig(config, ProductUtils.getProduct(context)))
        );
    }

    /**
     * The environment is read here twice and once more in createClient, so the endpoint, the auth
     * environment and the HTTP client all follow whatever getEnvironment returns at each read. The
     * identity is a plain copy of the default Identity instance.
     */
    protected ScanApi createService() {

        // create authenticated client based on the OkHttp client
        AuthenticatedClient authClient = new AuthenticatedClient(
                createClient(),
                ClientStorage.create(context),
                IdentityProtos.Identity.newBuilder(IdentityProtos.Identity.getDefaultInstance()).build(),
                environmentProvider.getEnvironment().getAuthEnvironment(),
                Logger.NoOpLogger.create()
        );

        // use the auth client with a Retrofit API service
        return new RestAdapter.Builder()
                .setEndpoint(environmentProvider.getEnvironment().getEndpoint())
                .setClient(authClient)
                .setConverter(new ProtoConverter())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build().create(ScanApi.class);
    }

    protected OkClient createClient() {
        OkHttpClient httpClient = null;

        // The environment picks the client: TEST uses createTrustAllHttpClient and PRODUCTION uses
        // a plain OkHttpClient. Both add a StethoInterceptor as a network interceptor.
        switch(environmentProvider.getEnvironment()) {
            case TEST:
                httpClient = createTrustAllHttpClient();
                break;
            case PRODUCTION:
                httpClient = new OkHttpClient();
                httpClient.networkInterceptors().add(new StethoInterceptor());
                break;
        }

        return new OkClient(httpClient);
    }

    @SuppressLint("TrulyRandom")
    protected static OkHttpClient createTrustAllHttpClient() {
        try {
            // Install the platform default trust managers
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Passing null key and trust managers makes SSLContext fall back to the platform
            // defaults. Together with the hostname verifier below, which delegates to
            // HttpsURLConnection's default, certificates and host names are checked the standard
            // way.
            sslContext.init(null, null, new SecureRandom());
            // Create an ssl socket factory with the default trust managers
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient httpClient = new OkHttpClient();
            httpClient.setSslSocketFactory(sslSocketFactory);
            httpClient.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
            httpClient.networkInterceptors().add(new StethoInterceptor());

            return httpClient;
        }
        catch (Exception e) {
            // Any setup failure, such as the protocol not being available, is rethrown unchecked,
            // so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
