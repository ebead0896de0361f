package com.zenrilio;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Factory to build location trackers
 */
public class LocationTrackerFactory {

    public static LocationProvider getTracker(Context context) {
        return createTracker(context, GooglePlayServicesUtil.isGooglePlayServicesAvailable(context));
    }

    /**
     * Creates a location tracker
     *
     * @param context
     * @param playServicesStatus status code returned by {@link GooglePlayServicesUtil#isGooglePlayServicesAvailable(Context)}
     */
    protected static LocationProvider createTracker(Context context, int playServicesStatus) {
        final BaseLocationProvider base;
        // Any status other than SUCCESS selects the legacy tracker, including when Play services
        // are installed but unusable.
        if (playServicesStatus == ConnectionResult.SUCCESS) {
            Logger.info("Using FusedLocationTrackerAntiTheft");
            base = new FusedLocationReporter(context); //Uses GMS
        } else {
            Logger.info("Using LegacyLocationTrackerAntiTheft");
            base = new LegacyLocationTracker(context); //Using provided Location provider
        }
        return base;
    }
}
