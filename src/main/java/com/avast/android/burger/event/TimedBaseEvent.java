package com.avast.android.burger.event;

/**
 * Base event with utilization of timestamps. Do not use directly, use concrete timed event implementations instead.
 *
 */
public class TimedBaseEvent extends BaseEvent {

    protected final long timestamp;

    protected TimedBaseEvent(final EventBuilder eventBuilder, final long timestamp) {
        super(eventBuilder);

        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
