package com.ixvozo.toolkit;

import android.os.Bundle;

import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;

import java.util.List;

/**
 * Interface that must be implemented by all added features
 */
public interface ToolkitFeature
{

	/**
	 * this value should be unique for each feature.
	 * @return the unique feature identifier
	 */
	int getID();
	
	/**
	 * called when the service started.
	 * @param firstStart true when first time.
	 */
	void onStart(boolean firstStart);

	/**
	 * called when the service is destroyed. for proper cleanup this function should be
	 * used
	 */
	void onDestroy();

	/**
	 * provides the feature with the current list of tasks.
	 * @param taskList current list of active tasks
	 */
	void setComm(List<Class<? extends BaseTask>> taskList);
	/**
	 * New application prefs were updated
	 * @param config The application prefs
	 */
	@Deprecated
	void onNewApplicationPrefs(ConfigSource config);
	/**
	 * called when a new license arrived - the new license may be the same as the old one.
	 * @param newLic the new license
	 * @param isNewLicense true when new license arrived, false otherwise
	 */
	@Deprecated
	void onNewLicense(License newLic, boolean isNewLicense);
	/**
	 * called when an alarm associated with this feature is fired.
	 * @param args the arguments passed with this alarm
	 */
	void onAlarm(Bundle args);
	
	/**
	 * called for a message delivered from another feature
	 * @param message the message contents
	 */
	void onMessage(Bundle message);

	/**
	 * called on the daily task
	 * @param lic current license for convenience
	 */
	void onDailyTask(License lic);
}
