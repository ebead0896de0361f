/*
 * Makes a new AuthorizationResult around the BackendService on every request; SecureLine receives
 * these through a Provider, so it gets a fresh one each time it calls get().
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.AuthorizationResult;
import com.obvivik.tablet.billing.BackendService;

import dagger.Provides;

/**
 * getAuthorizationResult dagger module
 */
@dagger.Module
public class GetAuthorizationResultModule {

    @Provides
    protected AuthorizationResult provideAuthorizationResult(BackendService backendService) {
        return new AuthorizationResult(backendService);
    }

}
