/*
 * Gets the device location through the Google Play services fused API, falling back to
 * PlatformLocationProvider when a client fails to connect. start() connects a one-shot client
 * whose callback reads the last known location, disconnects it and reports success or failure to
 * the base class listener. startUpdates() connects a second client that requests high-accuracy
 * updates, and stop() tears that down. Each fix is written to shared coordinate fields under
 * fusedLock, while the update lifecycle fields change under legacyLock. stop() sets a flag, so a
 * connection callback that arrives after it only closes the connection.
 */
package com.zenrilio;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.obvivik.permissions.AppPermission;
import com.ixvozo.toolkit.log2.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Fail safe location finder. Uses fused location providers where available, otherwise falls
 * back to legacy location finders.
 */

public class FusedLocationTracker extends BaseLocationProvider
{
    /**
     * Static, so every instance, including FusedLocationReporter, shares this lock; it keeps the
     * four coordinate fields consistent between the callbacks that write them and readers such as
     * buildBundle.
     */
    public static final Object fusedLock = new Object();
    /**
     * Also static; serializes startUpdates, stop and the update-client callbacks so interval,
     * updatesClient, listener2, legacyActive and stopped change together.
     */
    public static final Object legacyLock = new Object();
    /**
     * Only handed to the fallback provider's startUpdates; the fused request uses FIVE_SECONDS
     * instead.
     */
    private long interval;
    private GoogleApiClient updatesClient;
    private GoogleApiClient lastLocationClient;
    private LocationProvider fallbackTracker;
    private boolean legacyActive = false;
    private boolean stopped = false;
    private FusedLocationListener listener2;
    private double longitude;
    private double latitude;
    /**
     * Holds -1 when the last fix carried no accuracy value.
     */
    private double accuracy;
    private long time;


    /**
     * @param context the context initializing these things.
     */
    public FusedLocationTracker(Context context)
    {
        super(context);
        initialized = false;
        // Created up front so that either connection failure listener can hand its work to it.
        fallbackTracker = new PlatformLocationProvider(context);
    }

    /**
     * The raw value is stored as received; clamping happens only when it is read.
     */
    protected double getLatitude() {return clampLatitude(latitude);}

    protected double getLongitude() {return clampLongitude(longitude);}

    protected double getAccuracy(){return accuracy;}

    protected long getTime(){return time;}

    @Override
    public Bundle buildBundle()
    {
        // Returns an empty bundle; FusedLocationReporter overrides this to add the stored fix.
        return new Bundle();
    }

    @Override
    public void start()
    {
        Logger.methodStart();
        // connect() inside buildClient is asynchronous, so this returns at once and the answer
        // comes later from FusedConnectionCallbacks or FusedConnectionFailedListener.
        lastLocationClient = buildClient(new FusedConnectionCallbacks(), new FusedConnectionFailedListener());
        // NOTE:  disconnection is done in the onConnected callback
        Logger.methodEnd();
    }

    /**
     * Start updating locations with fail safe - in case no best way is found, fall back to legacy location API
     */
    @Override
    public void startUpdates(long interval)
    {
        Logger.methodStart();
        synchronized (legacyLock)
        {
            this.interval = interval;
            // Each call builds and connects a new client and replaces the updatesClient reference;
            // stopped is reset so its callbacks will proceed.
            updatesClient = buildClient(new LegacyConnectionCallbacks(), new LegacyConnectionFailedListener());
            // NOTE:  disconnection is done in stop()
            stopped = false;
        }
        Logger.methodEnd();
    }

    @Override
    public void stop()
    {
        Logger.methodStart();
        synchronized (legacyLock)
        {
            if (legacyActive)
            {
                Logger.debug("Use fallback - stop location updates");
                fallbackTracker.stop();
                legacyActive = false;
            }

            clearListener();

            // Runs after clearListener because removeUpdates only removes the fused request while
            // updatesClient is still connected.
            disconnectClient(updatesClient);

            // A connection callback arriving after this point only closes the connection.
            stopped = true;
        }
        Logger.methodEnd();
    }

    private class FusedConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks
    {
        @Override
        public void onConnected(Bundle bundle)
        {
            Logger.methodStart();

            boolean success = false;
            try
            {
                // May return null when no fix is cached; success then stays false and the fields
                // keep their previous values.
                Location location = LocationServices.FusedLocationApi.getLastLocation(lastLocationClient);
                if (location != null)
                {
                    success = true;
                    synchronized (fusedLock)
                    {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();

                        if(location.hasAccuracy()) {
                            accuracy = location.getAccuracy();
                        } else {
                            accuracy = -1;
                        }
                        time = location.getTime();
                    }

                    Logger.debug("fused " + location.getLatitude() + "," + location.getLongitude());
                }
            }
            catch (Exception ex)
            {
                Logger.error(ex);
            }

            // Runs whether the read succeeded, found nothing or threw, so the one-shot client is
            // always released before the caller is answered.
            disconnectClient(lastLocationClient);

            // returns an answer to the caller
            if (listener != null)
            {
                // success is true only when a location was stored above.
                listener.onResult(success);
            }

            Logger.methodEnd();
        }

        @Override
        public void onConnectionSuspended(int i)
        {
            Logger.methodStart();
            Logger.methodEnd();
        }
    }

    private class FusedConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener
    {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult)
        {
            Logger.methodStart();
            // if fused location won't work, we use the other location provider to get the last location
            if (fallbackTracker != null)
            {
                // The fallback reports to the same callback, so the caller still gets a single
                // answer for its start() request.
                fallbackTracker.setCallback(listener);
                fallbackTracker.start();
                Logger.debug("Fused location - failed to connect to google api services, fallback to legacyLocationTracker.getLastKnownLocation()");
            }
            Logger.methodEnd();
        }
    }

    private class LegacyConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks
    {
        @Override
        public void onConnected(Bundle bundle)
        {
            Logger.methodStart();
            synchronized (legacyLock)
            {
                // canceled
                if (stopped) {
                    // A connection that completes after stop() is closed here instead of starting
                    // updates.
                    disconnectClient(updatesClient);
                    Logger.methodEnd();
                    return;
                }

                LocationRequest req = new LocationRequest();
                // The rate is fixed at five seconds regardless of the interval passed to
                // startUpdates.
                req.setInterval(FIVE_SECONDS);
                req.setFastestInterval(FIVE_SECONDS);
                req.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                listener2 = new FusedLocationListener();
                // Without fine location permission no updates are requested, yet initialized still
                // becomes true below.
                if (AppPermission.ACCESS_FINE_LOCATION.isGranted(context)) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(
                            updatesClient, req, listener2);
                }
                initialized = true;
            }
            Logger.methodEnd();
        }

        @Override
        public void onConnectionSuspended(int i)
        {
            Logger.methodStart();
            synchronized (legacyLock)
            {
                clearListener();
            }
            Logger.methodEnd();
        }
    }

    private class LegacyConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener
    {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult)
        {
            Logger.methodStart();
            synchronized (legacyLock)
            {
                // After stop() a failure is ignored, so the fallback is never started for a
                // cancelled request.
                if (stopped) {
                    Logger.methodEnd();
                    return;
                }

                // if fused location won't work, we use the other location provider to get updates
                fallbackTracker.startUpdates(interval);
                // Tells stop() that the fallback provider, not the fused client, is running and
                // must be stopped.
                legacyActive = true;
                initialized = true;
                Logger.debug("Fused location updates - failed to connect to google api services, fallback to legacyLocationTracker.requestLocationUpdates(total)");
            }
            Logger.methodEnd();
        }
    }

    private class FusedLocationListener implements LocationListener
    {
        @Override
        public void onLocationChanged(Location location)
        {
            Logger.methodStart();
            if (location == null)
            {
                Logger.warn("Null location");
            }
            else
            {
                // Same lock as FusedLocationReporter.buildBundle, so a bundle never mixes values
                // from two fixes.
                synchronized (fusedLock)
                {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    if(location.hasAccuracy()) {
                        accuracy = location.getAccuracy();
                    } else {
                        accuracy = -1;
                    }
                    time = location.getTime();
                    Logger.debug("fused  " + location.getLatitude() + "," + location.getLongitude());
                }
                Logger.methodEnd();
            }
        }

        private void removeUpdates()
        {
            // cleans up the old
            if (updatesClient != null && updatesClient.isConnected() && listener2 != null)
            {
                LocationServices.FusedLocationApi.removeLocationUpdates(updatesClient, listener2);
            }

            initialized = false;


        }
    }

    private void clearListener()
    {
        // cleans up the old
        if (listener2 != null)
        {
            // listener2 is kept after removal, so a later clearListener tries removal again;
            // initialized is reset even when no listener was ever created.
            listener2.removeUpdates();
        }

        initialized = false;
    }

    private GoogleApiClient buildClient(GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener)
    {
        GoogleApiClient client = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(callbacks)
                .addOnConnectionFailedListener(failedListener)
                .build();
        // Callbacks are attached before connecting, so even a fast connection or failure reaches
        // them.
        client.connect();
        return client;
    }

    private void disconnectClient(GoogleApiClient client)
    {
        // The guard lets stop and the callbacks pass a null client, one never connected, or one
        // already disconnected.
        if (client != null && client.isConnected())
        {
            client.disconnect();
        }
    }

}
