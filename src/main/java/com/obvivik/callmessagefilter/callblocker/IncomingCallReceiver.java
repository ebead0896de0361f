package com.obvivik.callmessagefilter.callblocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivik.AVService;

/**
 * The receiver for intercepting incoming calls
 */
public class IncomingCallReceiver extends BroadcastReceiver
{
	/**
	 * The receiver only forwards the extras, which may be null; all handling happens in AVService.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Hand the call's extras over to the service with message code 12000
		AVService.send(context, 12000, 1, intent.getExtras());
	}
}
