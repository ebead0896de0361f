/*
 * Forwards template events to the Burger client through a dagger Lazy. The client is only created,
 * and ensureInitialized only runs, when the first event arrives. Dagger's Lazy caches that
 * instance for later calls.
 */
package com.avast.android.mobilesecurity.burger;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.burger.Burger;
import com.avast.android.burger.event.TemplateBurgerEvent;

import dagger.Lazy;

import javax.inject.Inject;

public class BurgerEventLogger implements com.avast.android.burger.c, BurgerEventSink {

    private final Lazy<Burger> burgerLazy;

    @Inject
    public BurgerEventLogger(Lazy<Burger> burgerLazy) {
        this.burgerLazy = burgerLazy;
    }

    @Override
    public void addEvent(TemplateBurgerEvent pinkEvent) {
        // The cast picks the Burger overload that takes com.avast.android.burger.event.j for that
        // subtype; all other events use the general overload.
        if (pinkEvent instanceof com.avast.android.burger.event.j) {
            burgerLazy.get().a((com.avast.android.burger.event.j) pinkEvent);
        } else {
            burgerLazy.get().a(pinkEvent);
        }
        // A log line is written only after the event is handed over; if the client call throws,
        // nothing is logged.
        FeatureTags.tracking.logFormatted("Burger event added: %s", pinkEvent.toString());
    }

    /**
     * Always uses the general overload, even for j events, and logs nothing.
     */
    @Override
    public void a(TemplateBurgerEvent pinkEvent) throws IllegalArgumentException {
        burgerLazy.get().a(pinkEvent);
    }
}
