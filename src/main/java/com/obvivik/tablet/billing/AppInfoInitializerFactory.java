/*
 * Builds AppInfoInitializer instances for Dagger from five providers. Each call to get() or
 * createManager() creates a new initializer. The Context is taken from its provider right away.
 * The other four dependencies are wrapped with DoubleCheck.lazy, so each is fetched only when the
 * initializer first asks for it and is then reused by that Lazy. create() is the static entry
 * point that wires the providers in.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.burger.Burger;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoInitializerFactory implements Factory<AppInfoInitializer> {
    private final Provider<AppInfoConfigConverter> appLockingProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AppInfoController> appInfoControllerProvider;
    private final Provider<Burger> burgerProvider;
    private final Provider<Ffl2Manager> ffl2ManagerProvider;

    @Override
    public AppInfoInitializer get() {
        return createManager();
    }

    public AppInfoInitializerFactory(Provider<Context> contextProvider,
                            Provider<AppInfoConfigConverter> appLockingProvider,
                            Provider<AppInfoController> appInfoControllerProvider,
                            Provider<Burger> burgerProvider,
                            Provider<Ffl2Manager> ffl2ManagerProvider) {
        this.contextProvider = contextProvider;
        this.appLockingProvider = appLockingProvider;
        this.appInfoControllerProvider = appInfoControllerProvider;
        this.burgerProvider = burgerProvider;
        this.ffl2ManagerProvider = ffl2ManagerProvider;
    }

    public AppInfoInitializer createManager() {
        // Each DoubleCheck.lazy wrapper is made per call, so two initializers built here never
        // share cached dependencies; any sharing comes from the providers themselves.
        return new AppInfoInitializer(contextProvider.get(),
                DoubleCheck.lazy(appLockingProvider),
                DoubleCheck.lazy(appInfoControllerProvider),
                DoubleCheck.lazy(burgerProvider),
                DoubleCheck.lazy(ffl2ManagerProvider));
    }

    public static AppInfoInitializerFactory create(
            Provider<Context> contextProvider,
            Provider<AppInfoConfigConverter> appLockingProvider,
            Provider<AppInfoController> appInfoControllerProvider,
            Provider<Burger> burgerProvider,
            Provider<Ffl2Manager> ffl2ManagerProvider) {
        return new AppInfoInitializerFactory(contextProvider, appLockingProvider, appInfoControllerProvider, burgerProvider, ffl2ManagerProvider);
    }
}
