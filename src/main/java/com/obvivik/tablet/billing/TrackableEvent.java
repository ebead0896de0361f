/*
 * A tracking event that also carries an e-commerce payload and one item (a purchase): the name,
 * the payload with its value and transaction id, and the bought item.
 */
package com.obvivik.tablet.billing;

public interface TrackableEvent {

    String getName();

    EventPayload getEvent();

    EventItem getItem();
}
