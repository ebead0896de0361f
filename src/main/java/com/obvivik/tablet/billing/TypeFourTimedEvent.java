/*
 * Timed finish event that passes prefix 4, with the given time and finish code, to
 * TimedFinishEvent.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

/**
 * Timed finish event of type 4.
 */
public class TypeFourTimedEvent extends TimedFinishEvent {
    public TypeFourTimedEvent(Context context, long time, int finishCode) {
        super(context, 4, time, finishCode);
    }
}
