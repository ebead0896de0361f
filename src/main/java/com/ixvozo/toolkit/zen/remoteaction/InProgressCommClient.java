/*
 * Task that tells the server which remote actions have started. execute reads the application ID,
 * the action names and a ReportBuilder from its extras. sendInProgress wraps the names and the
 * builder's first prepared report into a RemoteInProgressAction, and
 * RemoteActionHttp.reportActionInProgress posts it to the start endpoint, with a non-success
 * status only logged.
 */
package com.ixvozo.toolkit.zen.remoteaction;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.AccountUtils;
import com.ixvozo.toolkit.zen.BundleMessageTask;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.pojo.RemoteInProgressAction;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction.LoginError;

public class InProgressCommClient extends BundleMessageTask {

	@SuppressWarnings("hiding")
	private void sendInProgress(Context ctx, String authToken, String accountId, String deviceId,
			String reportBuilderID, String[] actionList, ReportBuilder reportBuilder) {
		RemoteInProgressAction req = new RemoteInProgressAction();
		req.actions = actionList;
		// prepareReports runs on the task's thread. When it returns null or an empty array, app
		// stays unset and only the action names are sent; reports after index 0 are dropped.
		Object[] preparedReport = reportBuilder.prepareReports(ctx);
		if (preparedReport != null && preparedReport.length > 0) {
			req.app = preparedReport[0];
		}
		
		LoginError status = RemoteActionHttp.reportActionInProgress(ctx, authToken, accountId, deviceId, reportBuilderID, req);
		if (status != LoginError.SUCCESS) {
			Logger.error("RMInProgressCommClient failed. cannot update action started");
		}
	}

	/***
	 * bundle parameters: 
	 * remote_feature_action: String - application ID of the report builder
	 * actions_list: String[] - names of the actions
	 * report_builder: Serializable - builder for the data
	 * 
	 */
	@Override
	public boolean execute(Context ctx) {
		ctx = ctx.getApplicationContext();

		String featureActionName = extras.getString("remote_feature_action");	
		String[] actions = extras.getStringArray("actions_list");
		// The cast relies on sendInProgressActions having stored the builder under this key.
		ReportBuilder reportBuilder = (ReportBuilder) extras.getSerializable("report_builder");
		
		String accountId =  AccountUtils.getAccountId(ctx);
		String deviceId =  AccountUtils.getDeviceId(ctx);
		String authToken = AccountUtils.getAuthToken(ctx);
		
		sendInProgress(ctx, authToken, accountId, deviceId, featureActionName, actions, reportBuilder);
		return true;
	}

	@Override
	public int getCommandId() {
		return 36002;
	}

	@Override
	public boolean isEnabled(Context ctx) {
		return false;
	}

}
