/*
 * Supplies one SecureLineDatabase per component, built from the Context and SecureLineStore that
 * the included SecureLineModule provides; the gateway wiring passes it on to GatewayStore.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.SecureLineStore;
import com.avast.android.sdk.secureline.internal.db.SecureLineDatabase;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Database dagger module
 */
@dagger.Module(
        includes = {
                SecureLineModule.class
        }
)
public class DbModule {

    @Provides
    @Singleton
    protected SecureLineDatabase provideDatabase(Context context, SecureLineStore store) {
        return new SecureLineDatabase(context, store);
    }
}
