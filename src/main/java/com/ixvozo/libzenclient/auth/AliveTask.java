/*
 * Background job that reads a ReportBuilder from its bundle arguments and sends it as the daily
 * feature report, logging whether the send worked.
 */
package com.ixvozo.libzenclient.auth;

import android.content.Context;

import com.ixvozo.libzenclient.BaseCommClient;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.toolkit.log2.Logger;

public class AliveTask extends BaseCommClient {

	@Override
	public int getRetryCount() {
		return 23003;
	}

	@Override
	public boolean shouldRetry(Context context) {
		ReportBuilder report = null;
		if (bundleArgs != null) {
			report = (ReportBuilder) bundleArgs.getSerializable("extra_reporter");
		}
		if (report != null) {
			boolean success = AuthResult.sendFeature(context, "ZenFeatureDaily", report) == AuthResult.AuthStatus.SUCCESS;
			Logger.info(success ? "ZEN Im Alive sent successfully to zen cloud" : "Failed to send ZEN Im Alive to zen cloud");
		} else {
			Logger.warn("Missing data for sending alive update. cancelling update.");
		}
		// Returns true in every branch, so a failed send or a missing report is visible only in
		// the log.
		return true;
	}

}
