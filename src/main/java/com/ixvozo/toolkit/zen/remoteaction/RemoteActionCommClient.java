/*
 * Base class for a feature that drives the remote-action exchange, registering itself with the
 * GcmFeature when one is given. handleStart turns command 24002 into a fetch task dispatched to
 * 4000/36001, and passes the body that comes back under command 36001 to the subclass's
 * onActionResponse. Subclasses call sendInProgressActions and sendFinishedAction, which dispatch
 * to the tasks listed in setTaskTypes.
 */
package com.ixvozo.toolkit.zen.remoteaction;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.gcm.GcmFeature;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.zen.ReportBuilder;

import java.io.Serializable;
import java.util.List;

public abstract class RemoteActionCommClient implements Feature {

	/**
	 * Application context, used as the source of every dispatch from this class.
	 */
	private Context appContext;
	protected ReportBuilder reportBuilder;

	public RemoteActionCommClient(Context ctx, GcmFeature gcmFeature, ReportBuilder reportBuilder) {
		appContext = ctx.getApplicationContext();
		this.reportBuilder = reportBuilder;
		if (gcmFeature != null) {
			gcmFeature.registerFeature(this);
		}
	}

	/**
	 * Forwards a fetch request for remote actions, or hands a fetched response
	 * to {@link #onActionResponse(String)}.
	 */
	@Override
	public void handleStart(Bundle extras) {
		// A missing command key yields -1, which falls through to default and does nothing.
		int cmd = extras.getInt("__SAC2", -1);

		switch (cmd) {
		case 24002:
			// This writes into the incoming extras and forwards that same Bundle, so the fetch
			// task receives every key it carried plus the application ID.
			extras.putString("remote_feature_action", reportBuilder.getApplicationID());
			AnalyticsBridge.dispatch(appContext, 4000, 36001, extras);
			break;

		case 36001:
			String resBody = extras.getString("response_body");
			onActionResponse(resBody);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Because the parameter is varargs, a call with no names still sends an empty array.
	 */
	protected void sendInProgressActions(String... actions) {
		Bundle params = new Bundle();
		params.putString("remote_feature_action", reportBuilder.getApplicationID());
		params.putStringArray("actions_list", actions);
		params.putSerializable("report_builder", reportBuilder);
		AnalyticsBridge.dispatch(appContext, 4000, 36002, params);
	}

	protected void sendFinishedAction(Serializable finishedAction) {
		Bundle params = new Bundle();
		params.putString("remote_feature_action", reportBuilder.getApplicationID());
		params.putSerializable("remote_action", finishedAction);
		AnalyticsBridge.dispatch(appContext, 4000, 36003, params);
	}

	@Override
	public void handleAlarm(Bundle extras) {
		// nothing to do with the alarm
	}

	@Override
	public void onLicenseUpdate(License license) {
		// nothing to do

	}

	@Override
	public void onLicenseUpdate(License license, boolean isLicenseOk) {
		// nothing to do
		
	}
	
	@Override
	public void onServiceStarted(boolean init) {
		//nothing to do
		
	}
	
	@Override
	public void onDestroy() {
		//nothing to do
		
	}

	@Override
	public int getFeatureId() {
		return 36000;
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> tasks) {
		// These are the three tasks whose command IDs 36001, 36002 and 36003 the dispatches above
		// target.
		tasks.add(GetActionsCommClient.class);
		tasks.add(InProgressCommClient.class);
		tasks.add(FinishActionCommClient.class);
	}

	/**
	 * Called with the response body once the remote actions have been fetched.
	 * 
	 * @param resBody the response body
	 */
	protected abstract void onActionResponse(String resBody);

}
