/*
 * Reports whether the device is on external power, read from the sticky battery broadcast, and
 * whether the active network is a connected Wi-Fi or Ethernet link. Each check logs its result at
 * debug level and returns false when the system data it needs is unavailable.
 */
package com.obvivik.devicestate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import com.ixvozo.toolkit.logging.Logger;

public class ConnectionStatus {
	public boolean isCharging(Context context)
	{
		// Registering a null receiver only returns the last sticky battery intent without
		// subscribing, so nothing has to be unregistered later.
		final Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// EXTRA_PLUGGED is zero when running on battery; a null intent is treated the same way, so
		// the result is false.
		int chargePlug = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) : 0;
		boolean ret = true;

		if (chargePlug == 0)
			ret = false;
		Logger.debug(" isCharging: " + ret);
		return ret;
	}

	/**
	 * Check if wifi or ethernet is connected
	 * @return true if connected, false otherwise
	 */
	public boolean isWifiConnected(Context context)
	{
		boolean ret = false;
		ConnectivityManager cm;

		try
		{
			cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		catch (Exception e)
		{
			return ret;
		}

		// A missing manager or no active network leaves ret false.
		NetworkInfo netInfo = (cm == null) ? null : cm.getActiveNetworkInfo();

		if (netInfo != null)
			ret = ((netInfo.getType() == ConnectivityManager.TYPE_WIFI ||
					netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) &&
					netInfo.isConnected());
		Logger.debug(" isWifiConnected: " + ret);
		return ret;
	}
}
