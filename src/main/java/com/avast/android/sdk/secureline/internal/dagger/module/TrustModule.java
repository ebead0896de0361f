/*
 * Hands out a new Trust, built with no inputs, each time one is requested, since the method has no
 * scope.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.Trust;

import dagger.Provides;

/**
 * Trust dagger module
 */
@dagger.Module(
        includes = {
                SecureLineModule.class
        }
)
public class TrustModule {

    @Provides
    protected Trust provideTrust() {
        return new Trust();
    }

}
