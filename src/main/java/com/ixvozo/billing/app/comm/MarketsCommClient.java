package com.ixvozo.billing.app.comm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;

import com.ixvozo.billing.fortumo.FortumoPrefs;
import com.ixvozo.toolkit.ServiceMessenger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * A class for handling the "markets" request
 */
public class MarketsCommClient extends BaseCommClient {

	public MarketsCommClient() {
		super();
	}

	@Override
	public void addRequestParams(Context ctx, JSONObject reqJson, Bundle requestBundle) throws JSONException {
		JSONArray markets = new JSONArray();
		// The "markets" array must be set. A null array throws NullPointerException, which the
		// JSONException handler in buildRequest does not catch.
		for (String market : requestBundle.getStringArray("markets")) {
			markets.put(market);
		}
		reqJson.put("markets", markets);
		reqJson.put("pver", "3");
		
	}

	@Override
	public void addExtraParams(Context ctx, JSONObject reqJson) {
		// There are no extra params for MARKETS
	}

	@Override
	public boolean handleResponse(Context ctx, int httpCode, JSONObject responseJson,
			Bundle requestBundle) {

		// clear the stored fortumo subscription and its time
		FortumoPrefs fortumoPrefs = new FortumoPrefs(ctx);
		// This runs only on an HTTP 200 reply. It clears the stored Fortumo subscription and sets
		// its time to -1.
		fortumoPrefs.saveActiveSubscription(null);
		fortumoPrefs.saveLastSubscriptionTime(-1);
		return true;
	}

	@Override
	public int getConfKey() {
		return 23;
	}

	@Override
	public int getRequestCode() {
		return 26006;
	}
	
	/**
	 * Launching the markets request API call
	 * 
	 * @param ctx context
	 * @param markets string array of markets
	 * @param handler destination handler for the response
	 */
	public static void requestMarkets(Context ctx, String [] markets, Handler handler) {
		final Bundle extras = new Bundle();
		extras.putBoolean("isUI", true);
		extras.putParcelable("extra_messanger_callback", new Messenger(handler));
		extras.putStringArray("markets", markets);
		// 23 and 26006 match getConfKey and getRequestCode. The handler receives the reply code
		// and JSON.
		extras.putInt("confKey", 23);
		ServiceMessenger.send(ctx, 4000, 26006, extras);
	}
}
