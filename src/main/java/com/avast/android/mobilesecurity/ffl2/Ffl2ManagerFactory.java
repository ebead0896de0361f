/*
 * Dagger factory that builds Ffl2Manager straight from its injected constructor rather than
 * through a module method. Each get() resolves the Context, AppSettings and EventBus providers and
 * constructs a new manager. The @Singleton on Ffl2Manager is not enforced by this class.
 */
package com.avast.android.mobilesecurity.ffl2;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Ffl2ManagerFactory implements Factory<Ffl2Manager> {
    private final Provider<Context> contextProvider;
    private final Provider<AppSettings> settingsProvider;
    private final Provider<EventBus> busProvider;

    public Ffl2ManagerFactory(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider, Provider<EventBus> busProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.busProvider = busProvider;
    }

    @Override // javax.inject.Provider
    public Ffl2Manager get() {
        return newManager();
    }

    public Ffl2Manager newManager() {
        // Arguments follow the constructor's order: context, settings, bus. The manager's
        // constructor fetches Ffl2Client.getInstance() but does not initialize it.
        return new Ffl2Manager(this.contextProvider.get(), this.settingsProvider.get(), this.busProvider.get());
    }

    public static Ffl2ManagerFactory create(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider, Provider<EventBus> busProvider) {
        return new Ffl2ManagerFactory(contextProvider, settingsProvider, busProvider);
    }
}
