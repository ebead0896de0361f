/*
 * Wires credentials in the same shape as configuration: one Credentials over the Context,
 * SecureLineStore and VpnStore, one CredentialsProvider holding it, and sessions that pair
 * BackendService with that Credentials.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.BackendService;
import com.obvivik.tablet.billing.Credentials;
import com.obvivik.tablet.billing.CredentialsProvider;
import com.obvivik.tablet.billing.CredentialsSession;
import com.obvivik.tablet.billing.SecureLineStore;
import com.obvivik.tablet.billing.VpnStore;

import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Credentials dagger module
 */
@dagger.Module(
        includes = {
                SecureLineModule.class
        }
)
public class CredentialsModule {

    @Provides
    @Singleton
    protected CredentialsProvider provideCredentialsProvider(Credentials credentials, Provider<CredentialsSession> session) {
        return new CredentialsProvider(credentials, session);
    }

    // Unscoped, so each get() on the Provider handed to CredentialsProvider makes a new session,
    // and all of them share the one Credentials.
    @Provides
    protected CredentialsSession provideCredentialsSession(BackendService backendService, Credentials credentials) {
        return new CredentialsSession(backendService, credentials);
    }

    @Provides
    @Singleton
    protected Credentials provideCredentials(Context context, SecureLineStore secureLineStore, VpnStore vpnStore) {
        return new Credentials(context, secureLineStore, vpnStore);
    }

}
