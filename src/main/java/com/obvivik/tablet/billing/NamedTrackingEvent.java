package com.obvivik.tablet.billing;

/**
 * An event that has only a name: the name is its action.
 */
public class NamedTrackingEvent extends TrackingEvent {

    public NamedTrackingEvent(String name) {
        super("event", name);
    }
}
