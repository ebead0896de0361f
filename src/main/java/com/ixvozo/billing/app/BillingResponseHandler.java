/*
 * Receives result messages from the billing service and starts one BillingResponseTask per
 * message, which reads the request, store and callback fields directly. msg.obj must be a
 * JSONObject or null, and the callback must be set before the task finishes or the result is
 * discarded.
 */
package com.ixvozo.billing.app;

import android.os.Handler;
import android.os.Message;

import com.ixvozo.billing.integration.ConfigurationLoader;
import com.ixvozo.billing.integration.PurchaseSyncer;

import org.json.JSONObject;

public class BillingResponseHandler extends Handler {

	PurchaseSyncer store;
	ConfigurationLoader request;
	BillingConfigurationCallback callback;
	
	public BillingResponseHandler(ConfigurationLoader request, PurchaseSyncer store) {
		this.request = request;
		this.store = store;
	}
	
	private void dispatchResponse(int code, JSONObject payload) {
		new BillingResponseTask(this, code, payload).execute();
	}

	public void setCallback(BillingConfigurationCallback callback) {
		this.callback = callback;
	}

    @Override
	public void handleMessage(Message msg) {
		if (msg != null) {
			dispatchResponse(msg.what, (JSONObject) msg.obj);
		}
	}

}
