/*
 * Feature registration for pin recovery. Apart from reporting its feature id, its only effect is
 * adding PinLauncher to the task types passed to setTaskTypes. Its lifecycle, license, alarm and
 * service callbacks do nothing.
 */
package com.obvivik.pincode.recovery;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.tasks.Module;

import java.util.List;

public class RecoveryModule implements Feature {

	private Context appContext;

	public RecoveryModule(Context context) {
		appContext = context.getApplicationContext();
	}

	@Override
	public int getFeatureId() {
		return 73000;
	}

	@Override
	public void setServiceCallback(ConfigSnapshot callback) {
		// no op
	}

	@Override
	public void onLicenseUpdate(License license, boolean licenseExpired) {
		// no op
	}

    @Override
    public void onLicenseUpdate(License license) {
        // no op
    }

    @Override
	public void handleStart(Bundle bundle) {
		// no op
	}

	@Override
	public void handleAlarm(Bundle bundle) {
		// no op
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> out) {
		// Appends to the caller's list instead of replacing it, so task types added by other
		// features stay.
		out.add(PinLauncher.class);
	}


	@Override
	public void onDestroy() {
	}

	@Override
	public void onServiceStarted(boolean firstStartUp) {
		// no op
	}
}
