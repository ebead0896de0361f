/*
 * A timed event whose type is typeDetail.0.6, keeping the caller's timestamp so that
 * EventUtils.isExpired can check it.
 */
package com.avast.android.burger.event;

/**
 * Scheduled event
 *
 */
public class ScheduledEvent extends TimedBaseEvent {

    private static final int[] template = {0, 0, 6};

    public ScheduledEvent(int typeDetail, long timestamp) {
        super(newBuilder().setTypes(EventUtils.withValueAt(typeDetail, template, 0)), timestamp);
    }
}
