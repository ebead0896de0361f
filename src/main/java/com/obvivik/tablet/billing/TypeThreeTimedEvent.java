/*
 * Timed finish event that passes prefix 3, with the given time and finish code, to
 * TimedFinishEvent.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

/**
 * Timed finish event of type 3.
 */
public class TypeThreeTimedEvent extends TimedFinishEvent {
    public TypeThreeTimedEvent(Context context, long time, int finishCode) {
        super(context, 3, time, finishCode);
    }
}
