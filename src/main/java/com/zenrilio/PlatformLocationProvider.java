package com.zenrilio;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.obvivik.permissions.AppPermission;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Location through the platform's LocationManager (GPS and network providers), used where Google
 * Play services are missing and as the fused tracker's fallback. gpsLock and networkLock guard the
 * last fix of each provider.
 */
public class PlatformLocationProvider extends BaseLocationProvider {

    protected final Object gpsLock = new Object();
    protected final Object networkLock = new Object();

    private double gpsLongitude, gpsLatitude, gpsAccuracy;
    private long gpsTime;
    private double networkLongitude, networkLatitude, networkAccuracy;
    private long networkTime;

    private final LocationListener gpsListener = new ProviderListener(LocationManager.GPS_PROVIDER);
    private final LocationListener networkListener = new ProviderListener(LocationManager.NETWORK_PROVIDER);

    public PlatformLocationProvider(Context context) {
        super(context);
    }

    private LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    protected double gpsLongitude() { return clampLongitude(gpsLongitude); }
    protected double gpsLatitude() { return clampLatitude(gpsLatitude); }
    protected double gpsAccuracy() { return gpsAccuracy; }
    protected long gpsTime() { return gpsTime; }
    protected double networkLongitude() { return clampLongitude(networkLongitude); }
    protected double networkLatitude() { return clampLatitude(networkLatitude); }
    protected double networkAccuracy() { return networkAccuracy; }
    protected long networkTime() { return networkTime; }

    private void store(String provider, Location location) {
        if (location == null) {
            return;
        }
        double accuracy = location.hasAccuracy() ? location.getAccuracy() : -1;
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            synchronized (gpsLock) {
                gpsLongitude = location.getLongitude();
                gpsLatitude = location.getLatitude();
                gpsAccuracy = accuracy;
                gpsTime = location.getTime();
            }
        } else {
            synchronized (networkLock) {
                networkLongitude = location.getLongitude();
                networkLatitude = location.getLatitude();
                networkAccuracy = accuracy;
                networkTime = location.getTime();
            }
        }
    }

    /**
     * Answers at once with the last known fix of the GPS and network providers.
     */
    @Override
    public void start() {
        boolean found = false;
        LocationManager manager = getLocationManager();
        if (manager != null && AppPermission.ACCESS_FINE_LOCATION.isGranted(context)) {
            try {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        store(provider, location);
                        found = true;
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (listener != null) {
            listener.onResult(found);
        }
    }

    @Override
    public void startUpdates(long interval) {
        LocationManager manager = getLocationManager();
        if (manager == null || !AppPermission.ACCESS_FINE_LOCATION.isGranted(context)) {
            return;
        }
        try {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, gpsListener, Looper.getMainLooper());
            }
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0, networkListener, Looper.getMainLooper());
            }
            initialized = true;
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void stop() {
        LocationManager manager = getLocationManager();
        if (manager != null) {
            manager.removeUpdates(gpsListener);
            manager.removeUpdates(networkListener);
        }
        initialized = false;
    }

    /**
     * Reports no coordinates here; LegacyLocationTracker adds them.
     */
    @Override
    public Bundle buildBundle() {
        return new Bundle();
    }

    private class ProviderListener implements LocationListener {
        private final String provider;

        ProviderListener(String provider) {
            this.provider = provider;
        }

        @Override
        public void onLocationChanged(Location location) {
            store(provider, location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
