/*
 * Fetches the pending remote actions for one application and passes the raw JSON to
 * RemoteManagerFeature. The work runs in shouldRetry: it reads the application id from bundleArgs,
 * takes account, device and token from ZenClient, and calls RemoteActionApi.fetchRemoteActions. On
 * success it sends the body to feature 36000 as sub-action 36001, which onMessage hands to
 * onActionResponse.
 */
package com.ixvozo.libzenclient.remoteaction;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.libzenclient.BaseCommClient;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.auth.AuthResult.AuthStatus;
import com.ixvozo.libzenclient.auth.AuthResult.Result;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Worker aim to call the Zen cloud and retrieve RemoteActions in json format.
 */
public class RemoteGetActionsClient extends BaseCommClient {

	@Override
	public boolean execute(Context context) {
		return false;
	}

	@Override
	public int getRetryCount() {
		// Equals the sub-action number RemoteManagerFeature sends to 4000 to start this client.
		return 36001;
	}

	@Override
	public boolean shouldRetry(Context context) {

		Context lContext = context.getApplicationContext();

		// Set by RemoteManagerFeature.onMessage from reportBuilder.getApplicationID() before it
		// sends the request.
		String application = bundleArgs
				.getString("remote_feature_action");
		String appId = ZenClient.getAccountId(lContext);
		String deviceId = ZenClient.getDeviceId(lContext);
		String authToken = ZenClient.getAuthToken(lContext);

		// deliver the response to RemoteManagerFeature (id 36000) as sub-action 36001
		requestRemoteActions(lContext, authToken, appId, deviceId, application,
				36000,
				36001);

		// Returned whether or not the fetch succeeded.
		return true;

	}

	private void requestRemoteActions(Context context, String authToken,
			String accountId, String deviceId, String application,
			int responseReceiver, int responseAction) {
		Result result = RemoteActionApi.fetchRemoteActions(context, authToken,
				accountId, deviceId, application);

		// On failure nothing is sent, so the feature gets no callback for this push.
		if (result.status != AuthStatus.SUCCESS) {
			Logger.error("RMGetActionsCommClient failed. cannot retrieve remote actions");
			return;
		}

		// Prepare data in Bundle, will be sent to Feature
		Bundle data = new Bundle();
		// The key must match the one RemoteManagerFeature.onMessage reads for sub-action 36001.
		data.putString("response_body", result.body);
		ServiceMessenger.send(context, responseReceiver, responseAction, data);
	}
}
