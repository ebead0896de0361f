/*
 * Adapts the application lifecycle and the ISfImplementor calls onto one SalesForceManager, which
 * does all the work; each method here only forwards. The manager is built in the constructor but
 * is given the Context only in onApplicationCreated.
 */
package com.ixvozo.salesforcecloud;

import android.content.Context;
import android.content.Intent;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.Lifecycle;

import java.util.Map;

public class SalesForceProvider implements ISfImplementor, Lifecycle {
	private Context context;
	private SalesForceManager manager;

	/**
	 * Only stores the Context and builds the manager; the manager's create step waits for
	 * onApplicationCreated.
	 */
	public SalesForceProvider(Context context) {
		Logger.trace();
		this.context = context;
		this.manager = new SalesForceManager();
	}

	@Override
	public void onApplicationCreated() {
		// Hands the stored Context to the manager; before this runs, the manager has been
		// constructed but has no Context.
		this.manager.create(this.context);
	}

	/**
	 * Service start, destroy and task-removal callbacks do nothing. The provider reacts only to
	 * application creation, the daily task and the forwarded ISfImplementor calls.
	 */
	@Override
	public void onServiceStarted(boolean firstStart) {
	}

	public void onServiceDestroyed() {
	}

	public void onTaskRemoved() {
	}

	@Override
	public void onDailyTask() {
		manager.onDaily();
	}

	@Override
	public void setSfAppParams(String appId, String appSecret) {
		manager.setSfAppParams(appId, appSecret);
	}

	@Override
	public void setSdkEnabled(boolean enabled) {
		manager.setSdkEnabled(enabled);

	}

	@Override
	public void onNewLicense() {
		manager.onNewLicense();
	}

	@Override
	public void parseNotificationIntent(Intent intent, ISalesForceActionHandler sfActionHandler){
		manager.parseNotificationIntent(intent, sfActionHandler);
	}

	/**
	 * add/update a salesforce app attribute
	 * @param attribName
	 * @param attribValue
	 * @throws Exception
	 */
	@Override
	public void addOrUpdateAppAttribute(String attribName, String attribValue) throws Exception{
		manager.addOrUpdateAppAttribute(attribName, attribValue);
	}

	/**
	 * Get map of all app attributes
	 * @return map attributes
	 */
	@Override
	public Map<String, String> getAppAttributes() {
		return manager.getAppAttributes();
	}
	/**
	 * Will immediately try to report the attributes
	 */
	@Override
	public void tryToReportAttributesImmediately() {
		manager.tryToReportAttributesImmediately();
	}

	/**
	 * Stops reporting the given attribute
	 */
	@Override
	public void stopReportingAppAttribute(String attribName) {
		manager.stopReportingAppAttribute(attribName);
	}
}
