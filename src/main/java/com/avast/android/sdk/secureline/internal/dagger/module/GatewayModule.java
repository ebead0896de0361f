/*
 * Wires gateways: one GatewayStore over SecureLineDatabase and SecureLineStore, one
 * GatewayProvider holding that store, and unscoped GatewaySession objects that join BackendService
 * with the same store. The provider gets a Provider of sessions, so each get() on it makes a fresh
 * session.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.BackendService;
import com.obvivik.tablet.billing.GatewayProvider;
import com.obvivik.tablet.billing.GatewaySession;
import com.obvivik.tablet.billing.GatewayStore;
import com.obvivik.tablet.billing.SecureLineStore;
import com.avast.android.sdk.secureline.internal.db.SecureLineDatabase;

import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Gateway dagger module
 */
@dagger.Module(
        includes = {
                SecureLineModule.class
        }
)
public class GatewayModule {

    @Provides
    @Singleton
    protected GatewayProvider provideGatewayProvider(GatewayStore store, Provider<GatewaySession> session) {
        return new GatewayProvider(store, session);
    }

    @Provides
    protected GatewaySession provideGatewaySession(BackendService service, GatewayStore store) {
        return new GatewaySession(service, store);
    }

    @Provides
    @Singleton
    protected GatewayStore provideGatewayStore(SecureLineDatabase db, SecureLineStore store) {
        return new GatewayStore(db, store);
    }
}
