/*
 * Background job that sends an application update report to the server. The report and the trigger
 * string both come from the bundle arguments, and the outcome is logged.
 */
package com.ixvozo.libzenclient.auth;

import android.content.Context;

import com.ixvozo.libzenclient.BaseCommClient;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.toolkit.log2.Logger;

public class AppUpdateTask extends BaseCommClient {  

	@Override
	public int getRetryCount() {
		return 23001;
	}

	@Override
	public boolean shouldRetry(Context context) {
		ReportBuilder report = null;
		String trigger = null;
		if (bundleArgs != null) {
			report = (ReportBuilder) bundleArgs.getSerializable("extra_reporter");
			trigger = bundleArgs.getString("extra_trigger");
		}
		// Both values are required because sendReport takes them together; if either is absent,
		// nothing is sent.
		if (report != null && trigger != null) {
			boolean success = AuthResult.sendReport(context, report, trigger) == AuthResult.AuthStatus.SUCCESS;
			Logger.info(success ? "ZEN application update sent successfully to zen cloud" : "Failed to send ZEN application update to zen cloud");
		} else {
			Logger.warn("Missing data for sending report update. cancelling update.");
		}
		// The result is the same on success, failure or skip, so the log line is the only record
		// of what happened.
		return true;
	}

}
