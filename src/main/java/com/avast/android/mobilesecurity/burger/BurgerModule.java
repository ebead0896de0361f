/*
 * Supplies the analytics client and event sinks for injection. The Burger instance comes from
 * BurgerManager, which creates it on first request. One BurgerEventLogger is exposed as both
 * BurgerEventSink and BurgerClient.
 */
package com.avast.android.mobilesecurity.burger;

import com.avast.android.burger.Burger;
import com.avast.android.burger.BurgerClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BurgerModule {

    @Provides
    @Singleton
    public Burger provideBurger(BurgerManager burgerManager) {
        // getBurger runs ensureInitialized first, so the first time Burger is provided, Burger.a
        // is called with the full client config.
        return burgerManager.getBurger();
    }

    @Provides
    @Singleton
    public BurgerEventSink provideEventSink(BurgerEventLogger eventLogger) {
        return eventLogger;
    }

    @Provides
    @Singleton
    public BurgerClient provideLogger(BurgerEventLogger logger) {
        return logger;
    }
}
