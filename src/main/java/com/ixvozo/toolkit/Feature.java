/*
 * Contract a toolkit module implements so the service can find it by id and push to it
 * configuration, license changes, service start, alarms, start commands and teardown.
 */
package com.ixvozo.toolkit;

import android.os.Bundle;

import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.tasks.Module;

import java.util.List;

public interface Feature {
	
	int getFeatureId();
	void setServiceCallback(ConfigSnapshot configSnapshot);
	void onLicenseUpdate(License license);
	void onLicenseUpdate(License license, boolean isSecondaryLicense);
	void setTaskTypes(List<Class<? extends Module>> taskTypes);
	void onServiceStarted(boolean licenseChanged);
	void handleAlarm(Bundle extras);
	void onDestroy();
	void handleStart(Bundle extras);
}
