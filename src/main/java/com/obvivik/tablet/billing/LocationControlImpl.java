/*
 * Decides whether location is on by looking only at the GPS provider. It returns false when the
 * device has no GPS provider. Otherwise it returns true if LocationManager reports GPS enabled, or
 * if the secure settings list of allowed providers names it.
 */
package com.obvivik.tablet.billing;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import java.util.List;

import javax.inject.Inject;

public class LocationControlImpl implements LocationControl {

	private final Context context;
	private final ContentResolver resolver;
	private final PackageManager packageManager;
	private final LocationManager locationManager;

	@Inject
	public LocationControlImpl(Context context) {
		this.context = context;
		this.resolver = context.getContentResolver();
		this.packageManager = context.getPackageManager();
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean hasGpsProvider() {
		// getSystemService can return null, and that is treated as having no GPS provider.
		if (locationManager == null) {
			return false;
		}
		List<String> providerList = locationManager.getAllProviders();
		for (String provider : providerList) {
			if (provider.equals(LocationManager.GPS_PROVIDER)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isLocationEnabled() {
		if(!hasGpsProvider())
			return false;
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return true;
		}
		// Fallback read of LOCATION_PROVIDERS_ALLOWED, a comma-separated list such as
		// "network,gps". A plain substring test finds "gps" in it.
		String allowedProviders = Settings.Secure.getString(resolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		return allowedProviders != null && allowedProviders.contains(LocationManager.GPS_PROVIDER);
	}
}
