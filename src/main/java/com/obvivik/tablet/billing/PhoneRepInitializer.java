/*
 * Connects the PhoneRep SDK to this app's config and blacklist producers. initIfNeeded acts only
 * while PhoneRep reports that it is not initialized. It passes the config provider, the blacklist
 * and Burger to PhoneRep.init, then publishes the current Shepherd config and hands the blacklist
 * to the event bus. A change to call blocking triggers refresh, which republishes both the config
 * and the blacklist. Accepting the phone permissions triggers initialization.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.Application;
import com.avast.android.phonerep.PhoneRep;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhoneRepInitializer {
    private final Context context;
    private final Lazy<CallFilterBlacklist> callBlocker;
    private final Lazy<Burger> burger;
    private final Lazy<EventBus> eventBus;
    private final Lazy<CallFilterConfigProvider> configProvider;

    @Inject
    public PhoneRepInitializer(@Application Context context, Lazy<CallFilterBlacklist> callBlocker, Lazy<Burger> burger,
                               Lazy<EventBus> eventBus, Lazy<CallFilterConfigProvider> configProvider) {
        this.context = context;
        this.callBlocker = callBlocker;
        this.burger = burger;
        this.eventBus = eventBus;
        this.configProvider = configProvider;
    }

    /**
     * Synchronized, so two threads cannot both see PhoneRep as uninitialized and call init twice.
     */
    synchronized public void initIfNeeded() {
        if (!PhoneRep.isInitialized()) {
            CallFilterBlacklist callBlockerProvider = callBlocker.get();
            CallFilterConfigProvider config = configProvider.get();
            PhoneRep.init(context, config, callBlockerProvider, burger.get());
            // Runs after init, so PhoneRep already holds the providers when the first config is
            // published through them.
            config.fetchConfig();
            eventBus.get().register(callBlockerProvider);
        }
    }

    /**
     * Does not check whether PhoneRep is initialized; both producers publish regardless.
     */
    public void refresh() {
        configProvider.get().fetchConfig();
        callBlocker.get().refreshBlacklist();
    }

    @Subscribe
    public void onCallBlockingEnabled(CallBlockingEnabledChangedEvent event) {
        refresh();
    }

    @Subscribe
    public void onPhonePermissionsAccepted(final PhonePermissionsAcceptedEvent event) {
        initIfNeeded();
    }
}
