/*
 * Dagger module that holds the Context and NetworkSecurityCore given at construction and exposes
 * them to the object graph. Each component keeps one of each provided value. NetworkHelpers is
 * built from both stored values, while InternalCore is created with no arguments and does not use
 * the constructor's core. PreferencesModule includes this module to get its Context.
 */
package com.avast.android.networksecurity.internal.module;

import android.content.Context;

import com.avast.android.networksecurity.NetworkHelpers;
import com.avast.android.networksecurity.internal.InternalCore;
import com.avast.android.networksecurity.internal.NetworkSecurityCore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkSecurityModule {

    /**
     * Returned as is by provideContext, so every consumer in the graph gets this same instance.
     */
    private final Context context;

    private final NetworkSecurityCore core;

    public NetworkSecurityModule(Context context, NetworkSecurityCore core) {
        this.context = context;
        this.core = core;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    NetworkHelpers provideNetworkHelpers() {
        return new NetworkHelpers(context, this.core);
    }

    @Provides
    @Singleton
    InternalCore provideCore() {
        return new InternalCore();
    }

}
