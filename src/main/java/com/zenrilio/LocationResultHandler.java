/*
 * Takes the tracker's first result, replies to the requester, then schedules the repeat task built
 * by AntiTheftManager.createLocateTask on the handler thread and starts tracker updates. All
 * fields are copied once from an AntiTheftState in the constructor.
 */
package com.zenrilio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.obvivik.resources.ResourceIds;
import com.zenrilio.sms.SmsCommandHandler;
import com.ixvozo.toolkit.log2.Logger;

public class LocationResultHandler implements LocationProvider.LocationResultCallback {

	private SmsCommandHandler smsSender;
	private boolean locateBySms;
	private Handler handler;
	private LocationProvider tracker;
	private long timeoutMs;
	private long repeatIntervalMs;
	private long repeatCount;
	private Bundle bundle;
	private String uaid;
	private Context context;
	private Runnable retryTask;

	public LocationResultHandler(final AntiTheftState state) {
		context = state.getContext();
		bundle = state.getExtras();
		tracker = state.getConfig();
		uaid = state.getPhoneNumber();
		locateBySms = state.isEnabled();
		// The getters cross over: start time holds the total tracking time, interval holds the
		// repeat count (total divided by args2), and last check holds the spacing between runs.
		timeoutMs = state.getStartTime();
		repeatCount = state.getInterval();
		repeatIntervalMs = state.getLastCheck();
		retryTask = state.getTask();
		smsSender = state.getSmsHandler();
		handler = state.getHandler();
	}

	@Override
	public void onResult(final boolean gotResult) {
		// SMS requests get this notice even without a fix; the coordinates are sent by the task's
		// final run.
		if (locateBySms) {
			smsSender.sendSms(context, bundle.getString("from"), context.getString(ResourceIds.StringRes.anti_theft_sms_locate));
		} else if (gotResult) {
			Logger.debug("Send last known location");
			AntiTheftRequests.sendLocation(context, tracker, uaid);
		}

		// With args1 "300000" and args2 "60000", repeatCount is 5 and runs are posted at 60000
		// through 300000; the task stops the tracker on its fifth run.
		for (int i = 0; i < repeatCount; i++) {
			handler.postDelayed(retryTask, (i + 1) * repeatIntervalMs);
		}
		tracker.startUpdates(timeoutMs);
	}
}
