package com.ixvozo.salesforce;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.common.Module;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.logging.Logger;

import java.util.List;

/**
 * A task which is responsible for receiving the server settings and setting the feature parameters 
 */
public class SalesForceModule extends ContextWrapper implements Feature {

	public SalesForceModule(Context base) {
		super(base);
	}

	@Override
	public void handleStart(Bundle intentExtras) {
		// do nothing
	}

	@Override
	public void setServiceCallback(ConfigSnapshot snap) {
		Logger.trace();
		// Feature id 92000 selects this module's config section and must match getFeatureId.
		boolean enabled = snap.getBoolean(92000, "salesForceSdkEnabled", false);
		String appId = snap.getString(92000, "appId", (String) null);
		String tokenId = snap.getString(92000, "tokenId", (String) null);

		// Params are saved for the next start's SalesForceManager.init; setEnabled starts the SDK
		// with the credentials set here.
		SalesForceParams.save(getBaseContext(), appId, tokenId, enabled);
		SalesForceManager.INSTANCE.setCredentials(appId, tokenId);
		SalesForceManager.INSTANCE.setEnabled(enabled);
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> taskTypes) {
		// do nothing
	}

	@Override
	public void onServiceStarted(boolean MonoInstance) {
		SalesForceInfo.onStateChanged(getBaseContext());
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void handleAlarm(Bundle bundle) {
		// do nothing
	}

	@Override
	public int getFeatureId() {
		return 92000;
	}

	@Override
	public void onLicenseUpdate(License newLicense) {
		// License type and var code are among the pushed attributes, so a license change resyncs
		// them, only while enabled.
		SalesForceManager.INSTANCE.refreshAttributes();
	}
	
	@Override
	public void onLicenseUpdate(License currentLicense, boolean isJustRestored) {
		SalesForceManager.INSTANCE.resumeAttributes();
	}
}
