package com.avast.android.sdk.billing.provider.gplay.internal.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Tells whether Google Play services are missing or outdated in a way the user can fix, and
 * starts the fix.
 */
public class PlayServicesHelper {

    private final Context context;

    public PlayServicesHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isUserRecoverableError() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context);
        return status != ConnectionResult.SUCCESS && availability.isUserResolvableError(status);
    }

    /**
     * Starts the screen that installs or updates Google Play services, when there is one.
     */
    public void updatePlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context);
        PendingIntent resolution = availability.getErrorResolutionPendingIntent(context, status, 0);
        if (resolution != null) {
            try {
                resolution.send(context, 0, new Intent());
            } catch (PendingIntent.CanceledException ignored) {
                // the user can retry from the screen that asked
            }
        }
    }
}
