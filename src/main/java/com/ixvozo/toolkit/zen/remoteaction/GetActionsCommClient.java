/*
 * Task that fetches pending remote actions for one report builder and routes the server's reply
 * back. execute gathers the account, device and token, and sendActionsResponse calls
 * RemoteActionHttp.fetchRemoteActions. On success the body is dispatched to feature 36000, message
 * 36001, where RemoteActionCommClient.handleStart reads it as "response_body".
 */
package com.ixvozo.toolkit.zen.remoteaction;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.AccountUtils;
import com.ixvozo.toolkit.zen.BundleMessageTask;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction.ActionResponse;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction.LoginError;

public class GetActionsCommClient extends BundleMessageTask {

	@SuppressWarnings("hiding")
	private void sendActionsResponse(Context ctx, String authToken, String accountId, String deviceId,
			String reportBuilderID, int sourceFeatureId, int sourceMessageId) {
		ActionResponse resp = RemoteActionHttp.fetchRemoteActions(ctx, authToken, accountId, deviceId, reportBuilderID);
		// On failure nothing is dispatched, so onActionResponse is not called for that fetch.
		if (resp.status != LoginError.SUCCESS) {
			Logger.error("RMGetActionsCommClient failed. cannot retrieve remote actions");
		} else {
			Bundle bundleRes = new Bundle();
			bundleRes.putString("response_body", resp.body);
			AnalyticsBridge.dispatch(ctx, sourceFeatureId, sourceMessageId, bundleRes);
		}
	}

	/***
	 * bundle parameters: 
	 * remote_feature_action: String - application ID of the report builder
	 * 
	 */
	@Override
	public boolean execute(Context ctx) {
		ctx = ctx.getApplicationContext();

		String featureActionName = extras.getString("remote_feature_action");
		
		
		String accountId = AccountUtils.getAccountId(ctx);
		String deviceId = AccountUtils.getDeviceId(ctx);
		String authToken = AccountUtils.getAuthToken(ctx);

		// 36000 is RemoteActionCommClient's feature ID, and 36001 is the case its handleStart
		// treats as a fetched response.
		sendActionsResponse(ctx, authToken, accountId, deviceId, featureActionName, 36000,
				36001);
		return true;
	}

	@Override
	public int getCommandId() {
		return 36001;
	}

	@Override
	public boolean isEnabled(Context ctx) {
		return false;
	}
}
