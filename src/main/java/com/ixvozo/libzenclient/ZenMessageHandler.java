/*
 * Passes replies from UaCommClient to a StatusListener as ZEN status: code from what and text from
 * obj when obj is a String, otherwise -1 and an empty message.
 */
package com.ixvozo.libzenclient;

import android.os.Handler;
import android.os.Message;

import com.ixvozo.libzenclient.auth.StatusListener;

public class ZenMessageHandler extends Handler {

	private StatusListener Listener;
	
	public ZenMessageHandler(StatusListener listener)
	{
		Listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int code = -1;
		String message = "";
		if (msg.obj instanceof String) {
			message = (String)msg.obj;
			code = msg.what;
		}
		Listener.reportStatus(StatusListener.AccountKind.ZEN, code, message);
	}

}
