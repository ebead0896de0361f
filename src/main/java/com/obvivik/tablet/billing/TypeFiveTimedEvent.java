/*
 * Timed finish event that passes prefix 5, with the given time and finish code, to
 * TimedFinishEvent.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

/**
 * Timed finish event of type 5.
 */
public class TypeFiveTimedEvent extends TimedFinishEvent {
    public TypeFiveTimedEvent(Context context, long time, int finishCode) {
        super(context, 5, time, finishCode);
    }
}
