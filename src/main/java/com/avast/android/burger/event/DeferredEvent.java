/*
 * A timed event whose type path is the template with its first element set to eventType, e.g. 5
 * gives 5.0.11.
 */
package com.avast.android.burger.event;

/**
 * Deferred event
 *
 */
public class DeferredEvent extends TimedBaseEvent {

    private static final int[] template = {0, 0, 11};

    public DeferredEvent(int eventType, long timestamp) {
        super(newBuilder().setTypes(EventUtils.withValueAt(eventType, template, 0)), timestamp);
    }

}
