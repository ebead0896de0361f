package com.ixvozo.libzenclient.remoteaction;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.gcm.GcmRegistrar;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;

import java.io.Serializable;
import java.util.List;

/**
 * Subclasses parse fetched actions in onActionResponse. They report back with sendActionList when
 * actions start and sendAction when one finishes.
 */
public abstract class RemoteManagerFeature implements ToolkitFeature {

	private Context appContext;
	protected ReportBuilder reportBuilder;

	/**
	 * Create an instance of the remote manager feature.
	 * 
	 * @param appContext
	 *            the context we're running in
	 * @param gcmRegistrarOrNull
	 *            set this to register remote manager feature in GCM. set null
	 *            to manually call {@link #onMessage(Bundle)} as a toolkit
	 *            feature
	 * @param reportBuilder
	 *            report builder, set with the current state of the feature
	 */
	public RemoteManagerFeature(Context appContext,
			GcmRegistrar gcmRegistrarOrNull, ReportBuilder reportBuilder) {
		// Only the application context is kept, so a shorter-lived context passed in is not
		// retained.
		this.appContext = appContext.getApplicationContext();
		this.reportBuilder = reportBuilder;

		if (gcmRegistrarOrNull != null) {
			gcmRegistrarOrNull.register(this);
		}
	}

	@Override
	public int getID() {
		// RemoteGetActionsClient also sends its response to this id, so both must stay equal.
		return 36000;
	}

	@Override
	public void onStart(boolean isNewInstance) {
		// nop
	}

	@Override
	public void onNewLicense(License license, boolean isChanged) {
		// nop
	}

	@Override
	public void onDailyTask(License license) {
		// nop
	}

	@Override
	public void onDestroy() {
		// nop
	}

	@Override
	public void onAlarm(Bundle data) {
		// nop
	}

	@Override
	public void setComm(List<Class<? extends BaseTask>> commClients) {

		// These are the three clients dispatched below by sub-action ids 36001, 36002 and 36003.
		commClients.add(RemoteGetActionsClient.class);
		commClients.add(RemoteInProgressClient.class);
		commClients.add(RemoteFinishActionClient.class);
	}

	@Override
	public void onMessage(Bundle data) {
		// Missing key yields -1, which falls to the default branch.
		int subActionId = data.getInt(
				"__SAC2", -1);

		switch (subActionId) {
		// The incoming bundle is reused. Its "remote_feature_action" is overwritten before it is
		// forwarded.
		case 24002:
			// we've been push'd, time to fetch fresh remote actions.
			data.putString("remote_feature_action",
					reportBuilder.getApplicationID());
			// 36001: RemoteGetActionsClient
			ServiceMessenger.send(appContext, 4000,
					36001, data);
			break;
		// Reply from RemoteGetActionsClient. The body is the raw response string.
		case 36001:
			/* handle actions */
			onActionResponse(data.getString("response_body"));
			break;
		default:
			Logger.warn("Not supported sub-action for RemoteManagerFeature: "
					+ subActionId);
			break;
		}
	}

	protected abstract void onActionResponse(String notifyStr);

	/**
	 * action must serialize with Gson, since RemoteActionApi posts it as the JSON result body.
	 */
	protected void sendAction(Serializable action) {
		Bundle data = new Bundle();
		data.putString("remote_feature_action",
				reportBuilder.getApplicationID());
		data.putSerializable("remote_action", action);
		// 36003: RemoteFinishActionClient
		ServiceMessenger.send(appContext, 4000,
				36003, data);
	}

	protected void sendActionList(String... actions) {
		Bundle data = new Bundle();
		data.putString("remote_feature_action",
				reportBuilder.getApplicationID());
		data.putStringArray("actions_list", actions);
		// The builder itself is passed so RemoteInProgressClient can prepare reports when it runs.
		data.putSerializable("report_builder",
				reportBuilder);
		// 36002: RemoteInProgressClient
		ServiceMessenger.send(appContext, 4000,
				36002, data);
	}
}
