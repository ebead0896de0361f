/*
 * Dagger factory that builds SharedPrefsChargingHistory from a preferences provider and an
 * event-bus provider.
 */
package com.obvivik.tablet.billing;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingHistoryFactory implements Factory<SharedPrefsChargingHistory> {

    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

    public ChargingHistoryFactory(Provider<SharedPreferences> prefsProvider, Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        this.prefsProvider = prefsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public SharedPrefsChargingHistory get() {
        return provideInstance();
    }

    /**
     * Takes a fresh value from each provider on every call and constructs a new instance. The
     * factory keeps no instance itself, so any single-instance behaviour has to come from whatever
     * calls it.
     */
    public SharedPrefsChargingHistory provideInstance() {
        return new SharedPrefsChargingHistory(prefsProvider.get(), eventBusProvider.get());
    }

    /**
     * Static entry point that is equivalent to calling the constructor.
     */
    public static ChargingHistoryFactory create(Provider<SharedPreferences> prefsProvider, Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        return new ChargingHistoryFactory(prefsProvider, eventBusProvider);
    }

}
