package com.zenrilio;

import android.content.Context;
import android.os.Bundle;

/**
 * Same as Fused Location Tracker, but also stores the actual information into the command params
 */
public class FusedLocationReporter extends FusedLocationTracker
{

    /**
     * @param context the context initializing these things.
     */
    public FusedLocationReporter(Context context) {
        super(context);
    }

    @Override
    public Bundle buildBundle() {
        Bundle param = new Bundle();
        // collect the last location that we know
        synchronized (fusedLock)
        {
            param.putDouble("fusedlng", getLongitude());
            param.putDouble("fusedlat", getLatitude());
            param.putDouble("fusedacc", getAccuracy());
            param.putLong("fusedtim", getTime());

            return param;
        }
    }
}
