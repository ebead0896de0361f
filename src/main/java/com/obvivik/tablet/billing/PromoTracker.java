/*
 * Tracks what happens on the app's promo screens (shown, tapped) through the app's Tracker,
 * under the "promo" category.
 */
package com.obvivik.tablet.billing;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PromoTracker {

    private final Tracker tracker;

    @Inject
    public PromoTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public void track(String action) {
        tracker.trackEvent(new PromoEvent(action));
    }

    private static class PromoEvent extends TrackingEvent {

        PromoEvent(String action) {
            super("promo", action);
        }
    }
}
