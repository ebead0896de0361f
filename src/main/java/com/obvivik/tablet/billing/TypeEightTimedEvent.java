/*
 * Timed finish event that passes prefix 8, with the given time and finish code, to
 * TimedFinishEvent.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

/**
 * Timed finish event of type 8.
 */
public class TypeEightTimedEvent extends TimedFinishEvent {
    public TypeEightTimedEvent(Context context, long time, int finishCode) {
        super(context, 8, time, finishCode);
    }
}
