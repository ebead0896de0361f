/*
 * Time spans in milliseconds that the feed parameters measure back from now.
 */
package com.obvivik.tablet.billing;

import java.util.concurrent.TimeUnit;

public final class TimeIntervals {

    public static final long ONE_MONTH = TimeUnit.DAYS.toMillis(30);

    private TimeIntervals() {
    }
}
