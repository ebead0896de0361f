/*
 * Contract for location sources: request a last fix or interval updates, get a success flag by
 * callback, read the fix as a Bundle.
 */
package com.zenrilio;

import android.os.Bundle;

public interface LocationTracker {
	public interface ResultCallback {
		public void onResult(boolean res);
	}
	
	public void setCallback(ResultCallback listener);
	public Bundle getLocationBundle();
	public void requestLastLocation();
	public void startUpdates(long updateInterval);
	public void stopUpdates();
}
