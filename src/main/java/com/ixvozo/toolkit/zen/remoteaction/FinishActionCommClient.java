/*
 * Runs as a queued task that reports a finished remote action to the server. It reads the report
 * builder's application ID and the serialized action from its extras, looks up the account, device
 * and auth token, and posts them through RemoteActionHttp.reportActionResult, logging any status
 * other than success.
 */
package com.ixvozo.toolkit.zen.remoteaction;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.AccountUtils;
import com.ixvozo.toolkit.zen.BundleMessageTask;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction.LoginError;

import java.io.Serializable;

public class FinishActionCommClient extends BundleMessageTask {
	
	@SuppressWarnings("hiding")
	private void sendFinishedAction(Context ctx, String authToken, String accountId, String deviceId,
		String reportBuilderID, Serializable report) {
		// Any status other than SUCCESS is only logged; execute still returns true, so the failure
		// never reaches the caller.
		LoginError status = RemoteActionHttp.reportActionResult(ctx, authToken, accountId, deviceId, reportBuilderID, report);
		if (status != LoginError.SUCCESS) {
			Logger.error("RMFinishActionCommClient failed. cannot send action finished to cloud");
		}
	}

	/***
	 * bundle parameters: 
	 * remote_feature_action: String - application ID of the report builder
	 * remote_action: Serializable - the finished action
	 * 
	 */
	@Override
	public boolean execute(Context ctx) {
		ctx = ctx.getApplicationContext();

		String featureActionName = extras.getString("remote_feature_action");
		Serializable finishedAction = extras.getSerializable("remote_action");
		
		String accountId = AccountUtils.getAccountId(ctx);
		String deviceId = AccountUtils.getDeviceId(ctx);
		String authToken = AccountUtils.getAuthToken(ctx);

		sendFinishedAction(ctx, authToken, accountId, deviceId, featureActionName, finishedAction);
		return true;
	}

	@Override
	public int getCommandId() {
		// This is the same command ID that RemoteActionCommClient.sendFinishedAction dispatches
		// to.
		return 36003;
	}

	@Override
	public boolean isEnabled(Context ctx) {
		return false;
	}
}
