/*
 * Tells the cloud which remote actions have begun. shouldRetry reads the feature id, the action
 * names and a ReportBuilder from bundleArgs, which RemoteManagerFeature.sendActionList puts there.
 * It also takes the ids and token from ZenClient. It builds a RemoteInProgressAction holding the
 * names and, when one exists, the first prepared report, and posts it through
 * RemoteActionApi.reportRemoteActionInProgress. A failed post is only logged.
 */
package com.ixvozo.libzenclient.remoteaction;

import android.content.Context;

import com.ixvozo.libzenclient.BaseCommClient;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.auth.AuthResult.AuthStatus;
import com.ixvozo.libzenclient.pojo.RemoteInProgressAction;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Worker aim to notify cloud remote action is being executed.
 */
public class RemoteInProgressClient extends BaseCommClient {

	@Override
	public boolean execute(Context context) {
		return false;
	}

	@Override
	public int getRetryCount() {
		// Equals the sub-action number sendActionList uses to reach this client.
		return 36002;
	}

	@Override
	public boolean shouldRetry(Context context) {

		Context lContext = context.getApplicationContext();

		String feature = bundleArgs
				.getString("remote_feature_action");
		// getStringArray gives null when the key is absent, and that null is passed through into
		// data.actions.
		String[] actions = bundleArgs
				.getStringArray("actions_list");
		ReportBuilder reportBuilder = (ReportBuilder) bundleArgs
				.getSerializable("report_builder");
		String appId = ZenClient.getAccountId(lContext);
		String deviceId = ZenClient.getDeviceId(lContext);
		String authToken = ZenClient.getAuthToken(lContext);

		reportActionsInProgress(lContext, authToken, appId, deviceId, feature,
				actions, reportBuilder);
		// Returned even when the report fails.
		return true;

	}

	private void reportActionsInProgress(Context context, String authToken,
			String accountId, String deviceId, String application,
			String[] actions, ReportBuilder reportBuilder) {

		RemoteInProgressAction data = new RemoteInProgressAction();
		data.actions = actions;

		// only the first prepared report is sent along
		Object[] appData = reportBuilder.prepareReports(context);
		// When prepareReports gives null or an empty array, data.app keeps its default; when it
		// gives several reports, the rest are dropped.
		if (appData != null && appData.length > 0) {
			data.app = appData[0];
		}

		AuthStatus status = RemoteActionApi.reportRemoteActionInProgress(
				context, authToken, accountId, deviceId, application, data);

		// Failure is only logged; nothing is sent back to the feature.
		if (status != AuthStatus.SUCCESS) {
			Logger.error("RMInProgressCommClient failed. cannot update action started");
			return;
		}
	}

}
