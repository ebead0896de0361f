package com.avast.android.networksecurity.internal;

import android.content.Context;

import com.avast.android.networksecurity.NetworkSecurityConfig;
import com.avast.android.networksecurity.logging.AndroidLogger;
import com.avast.android.networksecurity.logging.Logger;

/**
 * The engine's state: its context and config once initialized, and its logger.
 */
public final class NetworkSecurityInstance {

    private static final NetworkSecurityInstance INSTANCE = new NetworkSecurityInstance();
    private static final Logger LOGGER = new AndroidLogger();

    private volatile Context context;
    private volatile NetworkSecurityConfig config;

    private NetworkSecurityInstance() {
    }

    public static NetworkSecurityInstance getInstance() {
        return INSTANCE;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public synchronized void init(Context context, NetworkSecurityConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public boolean isInitialized() {
        return config != null;
    }

    public Context getContext() {
        return context;
    }

    public NetworkSecurityConfig getConfig() {
        return config;
    }
}
