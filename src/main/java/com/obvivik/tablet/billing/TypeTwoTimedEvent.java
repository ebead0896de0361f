/*
 * Timed finish event that passes prefix 2, with the given time and finish code, to
 * TimedFinishEvent.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

/**
 * Timed finish event of type 2.
 */
public class TypeTwoTimedEvent extends TimedFinishEvent {
    public TypeTwoTimedEvent(Context context, long time, int finishCode) {
        super(context, 2, time, finishCode);
    }
}
