package com.ixvozo.toolkit.comm;

import android.content.Context;

import com.ixvozo.toolkit.request.ServerConfig;

/**
 * The toolkit server's address for links built from it (ServerConfig).
 */
public class UrlBuilder {

    private final Context context;

    public UrlBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getBaseUrl() {
        return new ServerConfig(context).getServerUrl();
    }
}
