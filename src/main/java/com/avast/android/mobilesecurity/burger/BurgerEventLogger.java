/*
 * Forwards template events to the Burger client through a dagger Lazy. The client is only created,
 * and ensureInitialized only runs, when the first event arrives. Dagger's Lazy caches that
 * instance for later calls.
 */
package com.avast.android.mobilesecurity.burger;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.burger.Burger;
import com.avast.android.burger.BurgerClient;
import com.avast.android.burger.event.TemplateBurgerEvent;

import dagger.Lazy;

import javax.inject.Inject;

public class BurgerEventLogger implements BurgerClient, BurgerEventSink {

    private final Lazy<Burger> burgerLazy;

    @Inject
    public BurgerEventLogger(Lazy<Burger> burgerLazy) {
        this.burgerLazy = burgerLazy;
    }

    @Override
    public void addEvent(TemplateBurgerEvent pinkEvent) {
        burgerLazy.get().addEvent(pinkEvent);
        // A log line is written only after the event is handed over; if the client call throws,
        // nothing is logged.
        FeatureTags.tracking.logFormatted("Burger event added: %s", pinkEvent.toString());
    }
}
