/*
 * Gives dependency injection one shared factory whose get and create calls each build a new
 * ServerManager, so no instance is reused.
 */
package com.avast.android.sdk.engine.internal;

import dagger.internal.Factory;

/**
 * Dependency injection factory.
 */
public final class ServerManagerFactory implements Factory<ServerManager> {
    private static final ServerManagerFactory INSTANCE = new ServerManagerFactory();

    @Override
    public ServerManager get() {
        return create();
    }

    public ServerManager create() {
        return new ServerManager();
    }

    public static Factory<ServerManager> getFactory() {
        return INSTANCE;
    }
}
