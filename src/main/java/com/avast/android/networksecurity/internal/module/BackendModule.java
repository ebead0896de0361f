/*
 * Dagger module that binds Backend to one DefaultBackend, created on first request and then reused
 * within the component.
 */
package com.avast.android.networksecurity.internal.module;

import com.obvivik.tablet.billing.Backend;
import com.obvivik.tablet.billing.DefaultBackend;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BackendModule {

    @Provides
    @Singleton
    public Backend provideBackend() {
        return new DefaultBackend();
    }
}
