/*
 * Handler that turns each incoming Message into a UA account status for a StatusListener.
 */
package com.ixvozo.libzenclient.c;

import android.os.Handler;
import android.os.Message;

import com.ixvozo.libzenclient.auth.StatusListener;

public class ResultHandler extends Handler {
	private StatusListener listener;

	public ResultHandler(StatusListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		String report = "";
		int status = -1;
		// The status comes from msg.what only when obj is a String; otherwise the listener gets -1
		// and an empty report.
		if (msg.obj instanceof String) {
			report = (String)msg.obj;
			status = msg.what;
		}
		// The listener is called for every message, with no null check on it.
		listener.reportStatus(StatusListener.AccountKind.UA, status, report);
	}
}
