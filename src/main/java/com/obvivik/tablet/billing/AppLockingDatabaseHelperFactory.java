/*
 * Dagger factory that builds a new AppLockingDatabaseHelper from the provided Context on every
 * get() or createHelper() call, with create() wrapping the provider. Sharing one helper depends on
 * the component's scope, not on this factory.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockingDatabaseHelperFactory implements Factory<AppLockingDatabaseHelper> {
    private final Provider<Context> contextProvider;

    @Override
    public AppLockingDatabaseHelper get() {
        return createHelper();
    }

    public AppLockingDatabaseHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public AppLockingDatabaseHelper createHelper() {
        return new AppLockingDatabaseHelper(contextProvider.get());
    }

    public static AppLockingDatabaseHelperFactory create(Provider<Context> contextProvider) {
        return new AppLockingDatabaseHelperFactory(contextProvider);
    }
}
