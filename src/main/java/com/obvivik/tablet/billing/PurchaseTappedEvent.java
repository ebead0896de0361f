/*
 * Purchase-start event for a tap, with the given category string as detail.
 */
package com.obvivik.tablet.billing;

public final class PurchaseTappedEvent extends TrackingEvent {

    public PurchaseTappedEvent(String category) {
        super("purchase_start", "tapped", category);
    }
}
