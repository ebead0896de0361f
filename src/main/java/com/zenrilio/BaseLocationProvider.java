package com.zenrilio;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Base of the anti-theft location providers (fused and legacy): the context, the callback that
 * gets the answer of a single request, the shared "updates running" flag and the coordinate checks.
 */
public abstract class BaseLocationProvider implements LocationProvider {

    public static final long FIVE_MINUTES = TimeUnit.MINUTES.toMillis(5);
    public static final long ONE_MINUTE = TimeUnit.MINUTES.toMillis(1);
    protected static final long FIVE_SECONDS = TimeUnit.SECONDS.toMillis(5);

    protected static boolean initialized;
    protected final Context context;
    protected LocationResultCallback listener;

    public BaseLocationProvider(Context context) {
        this.context = context;
    }

    /**
     * Values outside [-90, 90] become 0.
     */
    protected double clampLatitude(double latitude) {
        if (latitude < -90 || latitude > 90)
            return 0;
        return latitude;
    }

    /**
     * Values outside [-180, 180] become 0.
     */
    protected double clampLongitude(double longitude) {
        if (longitude < -180 || longitude > 180)
            return 0;
        return longitude;
    }

    @Override
    public void setCallback(LocationResultCallback listener) {
        this.listener = listener;
    }
}
