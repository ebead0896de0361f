/*
 * Handles a reply message. On status 200 it reads the license from "lic" and the store from the
 * first letter of "market", records both through PurchaseRecorder, then sends 26002 so
 * BillingModule reschedules its daily task. Other statuses are ignored, and a missing key is only
 * logged.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This handler records the license received in a result message
 */
public class LicenseResultHandler extends Handler {

	private Context context;


	public LicenseResultHandler(Context context) {
		this.context = context;
	}


	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 200) {
			try {
				JSONObject obj = (JSONObject) msg.obj;
				String licenseKey = obj.getString("lic");
				PurchaseRecorder recorder = new PurchaseRecorder(context);
				String marketLetterStr = obj.getString("market");
				// An empty market string gives a null store, so only the license and the purchase
				// flag are recorded.
				BillingStore.StoreType st = (marketLetterStr != null && marketLetterStr.length() > 0 ?
						BillingStore.StoreType.fromLetter(marketLetterStr.charAt(0)) : null);
				recorder.recordPurchase(licenseKey, st);
				ServiceMessenger.send(context, 26000, 26002,
						null);
			} catch (JSONException e) {
				Logger.log("Failed getting license key from JSON object");
			}
		}

	}

}
