/*
 * Keeps a payment code and an optional subscription type in the "billing" shared preferences,
 * sends them in a request, and clears them once a non-error response comes back. Both onMessage
 * and hasPendingData fill the two fields: onMessage from an incoming Bundle, and hasPendingData
 * from preferences, so a code saved earlier can be sent again. buildRequest reads those fields, so
 * one of those two methods must run first on the same instance.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ixvozo.toolkit.gae.ClientInfo;
import com.ixvozo.toolkit.gae.Module;
import com.ixvozo.toolkit.gae.requests.RequestPriority;
import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FortumoPaymentModule extends Module {
	/**
	 * Shared between the loaders and buildRequest; null or empty means there is nothing to send.
	 */
	String paymentCode;
	String subscriptionType;

	@Override
	public boolean hasPendingData(Context context) {
		boolean result = false;
		SharedPreferences prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
		// Reading back from preferences here lets a code saved before a restart, and never
		// acknowledged, be sent again.
		paymentCode = prefs.getString("fortumo_payment_code", null);
		subscriptionType = prefs.getString("fortumo_subscription_type", null);
		// TextUtils.isEmpty treats null and "" alike, so a key that has been cleared reports no
		// pending data.
		if (!TextUtils.isEmpty(paymentCode)) {
			Logger.log("fortumoPaymentCode is saved in Prefs, it probably wasn't sent to the GAE, will try sending them now");
			result = true;
		} else {
			Logger.log("fortumoPaymentCode is not saved in the sharedPrefs, no need to send anything to GAE");
		}
		return result;
	}

	@Override
	public boolean isPeriodic(Context context) {
		return false;
	}

	@Override
	public int getModuleId() {
		return 25;
	}

	@Override
	public boolean onMessage(Context context, Message msg) {
		if (msg == null || msg.obj == null) {
			Logger.log("msg or msg.obj is null!!!");
			return false;
		} else {
			paymentCode = ((Bundle) msg.obj).getString("fortumo_payment_code");
			if (paymentCode == null || paymentCode.isEmpty()) {
				Logger.log("fortumoPaymentCode is null or empty!!!");
				return false;
			} else {

				subscriptionType = ((Bundle) msg.obj).getString("fortumo_subscription_type");
				Logger.log("got msg with paymentCode, saving it the sharedPrefs and sending it to GAE");
				SharedPreferences prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
				// The code is saved before any request is built, so if sending never succeeds a
				// later hasPendingData still finds it.
				prefs.edit().putString("fortumo_payment_code", paymentCode).apply();
				// A null type leaves any type stored earlier in place rather than erasing it.
				if (subscriptionType != null) {
					prefs.edit().putString("fortumo_subscription_type", subscriptionType).apply();

				}
				return true;
			}

		}

	}

	@Override
	public boolean onResponse(Context context, Object response) {
		Logger.trace();
		boolean result = false;
		if (response instanceof JSONObject) {

			// Only a "status" string equal to "false" counts as an error; a missing status makes
			// optString return "", which falls through to success.
			if ("false".equals(((JSONObject) response).optString("status"))) {
				// error
				Logger.log("got error response");
				result = false;
			} else { // success
				Logger.log("Success: will clear the EXTRA_FORTUMO_PAYMENT_CODE from the sharedPrefs");
				SharedPreferences prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
				// Putting null for a key removes it, so the next hasPendingData returns false,
				// although the in-memory fields keep their values.
				prefs.edit().putString("fortumo_payment_code", null)
						.putString("fortumo_subscription_type", null).apply();
				result = true;

			}
		} else {
			Logger.log("bad response");
		}
		return result;

	}

	@Override
	public int getOperationId() {
		return 26002;
	}

	@Override
	public String getServerUrl() {
		return null;
	}

	@Override
	public boolean buildRequest(Context context, JSONArray postable) {
		Logger.trace();
		boolean result = false;
		JSONObject basicInfo = new JSONObject();

		// When ClientInfo.fill returns false, neither inherited field is assigned and the method
		// reports failure.
		if (ClientInfo.fill(context, basicInfo)) {
			requestInfo = basicInfo;

			JSONObject envelope = new JSONObject();
			try {
				envelope.put("pc", paymentCode);
				// With an empty type only "pc" is sent, for example {"pc":"ABC"}.
				if (!TextUtils.isEmpty(subscriptionType)) {
					envelope.put("type", subscriptionType);
				}
			} catch (JSONException e) {
				Logger.logException(e);
				return result;
			}
			request = envelope;

			result = true;
		}

		return result;

	}

	@Override
	public RequestPriority getPriority() {
		return RequestPriority.ASAP;
	}
}
