/*
 * Answers two device-state questions on demand: whether a power source is plugged in, and whether
 * the active network is a connected Wi-Fi or Ethernet link. Neither method keeps state; each logs
 * its result at debug level.
 */
package com.obvivik.netstate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import com.ixvozo.toolkit.log2.Logger;

public class ConnectivityStatus
{
	public boolean isCharging(Context context)
	{
		Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Any nonzero EXTRA_PLUGGED value counts as charging; a missing battery intent yields
		// false.
		boolean res = intent != null && intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;

		Logger.debug(" isCharging: " + res);
		return res;
	}

	public boolean isWifiConnected(Context c)
	{
		boolean res = false;
		ConnectivityManager connManager;
		try
		{
			connManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		catch (Exception e)
		{
			return false;
		}

		if (connManager != null)
		{
			NetworkInfo active_ni = connManager.getActiveNetworkInfo();
			// Ethernet counts the same as Wi-Fi here; any other network type, or no active
			// network, leaves the result false.
			if (active_ni != null && (active_ni.getType() == ConnectivityManager.TYPE_WIFI || active_ni.getType() == ConnectivityManager.TYPE_ETHERNET))
			{
				res = active_ni.isConnected();
			}
		}
		Logger.debug(" isWifiConnected: " + res);
		return res;
	}
}
