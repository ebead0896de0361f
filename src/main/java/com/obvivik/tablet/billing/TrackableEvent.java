/*
 * A tracking event that also describes a sale (e-commerce hit): its name, the sale (payload) and
 * the one item sold.
 */
package com.obvivik.tablet.billing;

public interface TrackableEvent {

    String getName();

    EventPayload getEvent();

    EventItem getItem();
}
