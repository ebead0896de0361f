/*
 * Builds a ClientBuilder wired with the shared HTTP client, the context's ConfigStore and a base
 * URL. The URL comes from the static override when that is set and non-empty; otherwise it comes
 * from the default for the given environment. createDefaultConfig passes PRODUCTION. The override
 * is process-wide and read only at build time, so it must be set before createConfig is called;
 * builders created earlier keep their URL.
 */
package com.avast.android.auth;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.auth.config.ConfigStore;
import com.avast.android.auth.http.HttpClientProvider;
import com.avast.android.client.ClientBuilder;

/***
 * Auth client configurator
 */
public class AuthConfig {

    private static String overrideUrl;
    private static String apiKey;

    public static ClientBuilder createConfig(Context context, Environment environment) {
        // TextUtils.isEmpty treats null and "" alike, so setting the override to either brings
        // back the environment default.
        String url = TextUtils.isEmpty(overrideUrl) ? getDefaultUrl(environment) : overrideUrl;
        ClientBuilder builder = new ClientBuilder();
        ConfigStore configStore = ConfigStore.getInstance(context);

        builder.setHttpClient(HttpClientProvider.Holder.getInstance());
        builder.setUrl(url);
        builder.setConfigStore(configStore);

        return builder;
    }

    public static ClientBuilder createDefaultConfig(Context context) {
        return createConfig(context, Environment.PRODUCTION);
    }

    /***
     * Overrides the default URL used for the created configuration.
     * Alternatively the URL can be set with builder method
     * {@link com.avast.android.client.ClientBuilder#setUrl(String)}.
     *
     * @param overrideUrl custom URL
     */
    public static void setOverrideUrl(String overrideUrl) {
        AuthConfig.overrideUrl = overrideUrl;
    }

    public static void setApiKey(String apiKey) {
        AuthConfig.apiKey = apiKey;
    }

    private static String getDefaultUrl(Environment environment) {
        String baseUrl;
        // A null environment throws NullPointerException here. PRODUCTION, and any constant
        // without its own case, takes the default branch.
        switch (environment) {
            case TEST:
                baseUrl = "https://auth-test.ff.example:443";
                break;
            case STAGE:
                baseUrl = "https://auth.ff.example:443";
                break;
            case SANDBOX:
                baseUrl = "https://auth.ff.example:443";
                break;
            default:
                baseUrl = "https://auth.ff.example:443";
                break;
        }

        return baseUrl;
    }
}
