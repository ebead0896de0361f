package com.ixvozo.libzenclient.remoteaction;

import android.content.Context;

import com.ixvozo.libzenclient.BaseCommClient;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.auth.AuthResult.AuthStatus;
import com.ixvozo.toolkit.log2.Logger;

import java.io.Serializable;

/**
 * Worker aim to notify cloud on remote action so the cloud can remove the
 * remote action.
 */
public class RemoteFinishActionClient extends BaseCommClient {

	/**
	 * All work for this client happens in shouldRetry. execute does nothing.
	 */
	@Override
	public boolean execute(Context context) {
		return false;
	}

	@Override
	public int getRetryCount() {
		// Equals the sub-action id that RemoteManagerFeature.sendAction uses to dispatch this
		// client.
		return 36003;
	}

	@Override
	public boolean shouldRetry(Context context) {
		Context lContext = context.getApplicationContext();

		// Both values come from the bundle built in RemoteManagerFeature.sendAction.
		String feature = bundleArgs
				.getString("remote_feature_action");
		Serializable action = bundleArgs
				.getSerializable("remote_action");
		String appId = ZenClient.getAccountId(lContext);
		String deviceId = ZenClient.getDeviceId(lContext);
		String authToken = ZenClient.getAuthToken(lContext);

		reportFinishedAction(lContext, authToken, appId, deviceId, feature,
				action);
		// Returns true whether or not the report reached the cloud. A failure is only logged.
		return true;

	}

	/**
	 * Call API which update the Zen cloud that we have finish the remote
	 * action.
	 */
	private void reportFinishedAction(Context context, String authToken,
			String accountId, String deviceId, String application,
			Serializable action) {
		AuthStatus status = RemoteActionApi.sendRemoteActionResult(context,
				authToken, accountId, deviceId, application, action);

		if (status != AuthStatus.SUCCESS) {
			Logger.error("RMFinishActionCommClient failed. cannot send action finished to cloud");
			return;
		}
	}
}
