/*
 * Hands every message it receives to the listener as a ZEN response error, whatever its status
 * code.
 */
package com.ixvozo.toolkit.zen;

import android.os.Handler;
import android.os.Message;

import com.ixvozo.toolkit.zen.session.RemoteActionListener;

public class ReportHandler extends Handler {
	
	private RemoteActionListener listener;

	public ReportHandler(RemoteActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		String resJson = "";
		// If the payload is not a String, the listener gets code -1 and an empty body.
		int responseCode = -1;
		if (msg.obj instanceof String) {
			resJson = (String) msg.obj;
			responseCode = msg.what;
		}
		listener.onResponseError(RemoteActionListener.ServiceType.ZEN, responseCode, resJson);
	}
}
