/*
 * Keeps the Context and NetworkSecurityInstance passed to the constructor and builds objects from
 * them; the provide methods return a new instance on every call.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;

import com.avast.android.networksecurity.NetworkHelpers;
import com.avast.android.networksecurity.internal.ConfigStore;
import com.avast.android.networksecurity.internal.NetworkSecurityInstance;

public class AppModule {
    private final Context context;
    private final NetworkSecurityInstance config;

    public AppModule(Context context, NetworkSecurityInstance config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Gives NetworkHelpers the same context and config this module was built with.
     */
    NetworkHelpers provideNetworkHelpers() {
        return new NetworkHelpers(context, config);
    }

    ConfigStore provideApi() {
        return new ConfigStore();
    }
}
