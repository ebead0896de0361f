/*
 * Roots the graph: it keeps the Context given at construction and hands out that Context, one
 * SecureLineStore built from it, and one SecureLine that gets AuthorizationResult objects through
 * a Provider.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.AuthorizationResult;
import com.obvivik.tablet.billing.SecureLine;
import com.obvivik.tablet.billing.SecureLineStore;

import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

@dagger.Module
public class SecureLineModule {

    protected final Context context;

    /**
     * The constructor takes an argument, so Dagger cannot create this module itself; an instance
     * must be passed in when the component is built.
     */
    public SecureLineModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    protected Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    protected SecureLineStore provideSecureLineStore(Context context) {
        return new SecureLineStore(context);
    }

    @Provides
    @Singleton
    protected SecureLine provideSecureLine(SecureLineStore secureLineStore, Provider<AuthorizationResult> authorizationResultProvider) {
        return new SecureLine(secureLineStore, authorizationResultProvider);
    }

}
