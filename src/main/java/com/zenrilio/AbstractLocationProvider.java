/*
 * Base for location providers that keeps the Android context and the result callback set through
 * setCallback, and offers range checks that replace out-of-range coordinates with zero.
 */
package com.zenrilio;

import android.content.Context;

import java.util.concurrent.TimeUnit;

abstract public class AbstractLocationProvider implements LocationTracker {

    public static final long FIVE_MINUTES_MS = TimeUnit.MINUTES.toMillis(5);
    public static final long ONE_MINUTE_MS = TimeUnit.MINUTES.toMillis(1);
    protected static final long FIVE_SECONDS_MS = TimeUnit.SECONDS.toMillis(5);
    protected ResultCallback listener;
    protected Context context;
    protected static boolean initialized;

    public AbstractLocationProvider(Context ctx) {
        context = ctx;
    }

    /**
     * A value outside -90..90 becomes 0 rather than the nearest bound, so 95 returns 0, not 90;
     * clampLongitude does the same for -180..180.
     */
    protected double clampLatitude(double latitude) {
        if (latitude < -90 || latitude > 90)
            return 0;
        return latitude;
    }

    protected double clampLongitude(double longitude) {
        if (longitude < -180 || longitude > 180)
            return 0;
        return longitude;
    }

    @Override
    public void setCallback(ResultCallback listener) {
        this.listener = listener;
    }
}
