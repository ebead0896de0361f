/*
 * Background job that registers the app id and push token with the server. It clears the
 * update-required flag on success and hands off to the connectivity scheduler on failure.
 */
package com.ixvozo.libzenclient.auth;

import android.content.Context;

import com.ixvozo.libzenclient.BaseCommClient;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.connectivity.ConnectivityJobScheduler;
import com.ixvozo.toolkit.log2.Logger;

public class ConfUpdateTask extends BaseCommClient {

	@Override
	public int getRetryCount() {
		return 23002;
	}

	@Override
	public boolean shouldRetry(Context context) {
		String appId = null;
		String gcmToken = null;
		if (bundleArgs != null) {
			appId = bundleArgs.getString("extra_app_id");
			gcmToken = bundleArgs.getString("extra_gcm_token");
		}
		// Only the token is required; appId may still be null when passed to register.
		if (gcmToken != null) {
			if (AuthResult.register(context, appId, gcmToken) == AuthResult.AuthStatus.SUCCESS) {
				ZenClient.setUpdateRequired(context, false);
			} else {
				// A failed registration leaves the update-required flag as it was and schedules a
				// connectivity job instead.
				ConnectivityJobScheduler.schedule(context);
			}
		} else {
			Logger.warn("Missing data for sending conf update. cancelling update.");
		}
		return true;
	}
}
