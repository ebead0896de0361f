/*
 * Builds the location result bundle from the GPS and network fixes held by the parent provider,
 * reading each group under its own lock so a group's latitude, longitude, accuracy and time come
 * from one fix. No fused keys are written, so sendLocationSms sees zero fused coordinates and
 * falls back to GPS, then network.
 */
package com.zenrilio;

import android.content.Context;
import android.os.Bundle;

/**
 * Location tracker used when Google Play services are not available
 */
public class LegacyLocationTracker extends PlatformLocationProvider {
    public LegacyLocationTracker(Context ctx) {
        super(ctx);
    }

    @Override
    public Bundle buildBundle() {
        Bundle bundle = new Bundle();

        synchronized (gpsLock) {
            bundle.putDouble("gpslng", gpsLongitude());
            bundle.putDouble("gpslat", gpsLatitude());
            bundle.putDouble("gpsacc", gpsAccuracy());
            bundle.putLong("gpstim", gpsTime());
        }

        synchronized (networkLock) {
            bundle.putDouble("netlng", networkLongitude());
            bundle.putDouble("netlat", networkLatitude());
            bundle.putDouble("netacc", networkAccuracy());
            bundle.putLong("nettim", networkTime());
        }

        return bundle;
    }
}
