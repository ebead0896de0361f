/*
 * Passes each message on the given looper to a ToolkitService held only weakly, so this handler
 * does not keep the service alive; once it is collected, messages are dropped.
 */
package com.ixvozo.toolkit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ServiceHandler extends Handler {

	WeakReference<ToolkitService> serviceRef;

	public ServiceHandler(ToolkitService service, Looper looper) {
		super(looper);
		serviceRef = new WeakReference<ToolkitService>(service);
	}

	@Override
	public void handleMessage(Message msg) {
		ToolkitService service = serviceRef.get();
		if (service != null) {
			service.dispatchMessage(msg);
		}
	}
}
