/*
 * Device admin receiver that forwards admin lifecycle and password events to the connection
 * controller obtained from AntiTheft. Enabling maps to connect and disabling to disconnect, a
 * correct password to reset and a failed one to retry.
 */
package com.ixvozo.antitheft;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.ConnectionController;

public class AntitheftDeviceAdminReceiver extends DeviceAdminReceiver {
	@Override
	public void onEnabled(Context context, Intent intent) {
		// The controller is looked up again on every callback instead of being held by the
		// receiver.
		ConnectionController connectionController = AntiTheft.getInstance(context).getConnectionController();
		// When AntiTheft has no controller, the event is dropped silently.
		if(connectionController != null) {
			connectionController.connect();
		}
	}
	
	@Override
	public void onDisabled(Context context, Intent intent) {
		ConnectionController connectionController = AntiTheft.getInstance(context).getConnectionController();
		if(connectionController != null) {
			connectionController.disconnect();
		}
	}
	
	@Override
	public void onPasswordSucceeded(Context context, Intent intent) {
		ConnectionController connectionController = AntiTheft.getInstance(context).getConnectionController();
		if(connectionController != null) {
			connectionController.reset();
		}
	}

	@Override
	public void onPasswordFailed(Context context, Intent intent) {
		ConnectionController connectionController = AntiTheft.getInstance(context).getConnectionController();
		if(connectionController != null) {
			connectionController.retry();
		}
	}
}
