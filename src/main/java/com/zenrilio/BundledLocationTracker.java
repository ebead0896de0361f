/*
 * Exposes the fused tracker's current fix as a Bundle under the keys fusedlng, fusedlat, fusedacc
 * and fusedtim.
 */
package com.zenrilio;

import android.content.Context;
import android.os.Bundle;

public class BundledLocationTracker extends FusedLocationTracker {

	public BundledLocationTracker(Context context) {
		super(context);
	}

	@Override
	public Bundle getLocationBundle() {
		Bundle bundle = new Bundle();
		
		// All four getters run inside one locationLock block, so they are read together.
		synchronized (locationLock) {
			bundle.putDouble("fusedlng", getLongitude());
			bundle.putDouble("fusedlat", getLatitude());
			bundle.putDouble("fusedacc", getAccuracy());
			bundle.putLong("fusedtim", getTime());
		}
		
		return bundle;
	}

}
