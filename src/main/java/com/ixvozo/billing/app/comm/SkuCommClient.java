/*
 * Client for request 26005 with confKey 5. launchPurchase puts the SKU in the bundle under
 * "extra_sku", with a LicenseResultHandler as the reply Messenger, and addRequestParams copies it
 * into the "sku" field. handleResponse does no work, so the result reaches the handler only
 * through BaseCommClient's callback.
 */
package com.ixvozo.billing.app.comm;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.ixvozo.billing.app.LicenseResultHandler;
import com.ixvozo.toolkit.ServiceMessenger;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuCommClient extends BaseCommClient {

	public SkuCommClient() {
		super();
	}

	@Override
	public void addRequestParams(Context ctx, JSONObject reqJson, Bundle requestBundle) throws JSONException {
		// A missing "extra_sku" gives null. JSONObject.put with a null value removes the key, so
		// the request then has no "sku".
		reqJson.put("sku", requestBundle.getString("extra_sku"));
		reqJson.put("pver", "3");
	}

	@Override
	public void addExtraParams(Context ctx, JSONObject reqJson) {
		// There are no extra params for SKU
	}

	@Override
	public boolean handleResponse(Context ctx, int httpCode, JSONObject responseJson,
			Bundle requestBundle) {
		return true;
	}

	@Override
	public int getConfKey() {
		return 5;
	}

	@Override
	public int getRequestCode() {
		return 26005;
	}

	/**
	 * Sends the request for the given SKU
	 * 
	 * @param ctx
	 * @param sku
	 */
	public static void launchPurchase(Context ctx, String sku) {
		final Bundle extras = new Bundle();
		LicenseResultHandler callback = new LicenseResultHandler(ctx);
		extras.putBoolean("isUI", true);
		extras.putParcelable("extra_messanger_callback", new Messenger(callback));
		extras.putString("extra_sku", sku);
		extras.putInt("confKey", 5);
		ServiceMessenger.send(ctx, 4000, 26005, extras);
	}
}
