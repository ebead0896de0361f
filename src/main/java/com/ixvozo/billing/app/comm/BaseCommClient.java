/*
 * Shared request and response flow for the comm clients. storeRequest keeps the caller's Bundle
 * from the Message, buildRequest turns it into a JSON request, and processResponse passes the
 * reply to the subclass and reports a status to the caller's Messenger. Subclasses supply
 * addRequestParams, addExtraParams and handleResponse. requestBundle is the state these calls
 * share, so storeRequest must run before buildRequest, processResponse or sendCallback.
 */
package com.ixvozo.billing.app.comm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.CommClientType.CommPriority;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCommClient implements CommClient {

	/**
	 * Caller's request parameters, set by storeRequest and read by buildRequest, processResponse
	 * and sendCallback.
	 */
	private Bundle requestBundle;

	@Override
	public String getName() {
		return null;
	}

	@Override
	public boolean isRetryable(Context ctx) {
		return false;
	}

	@Override
	public boolean isAllowed(Context ctx) {
		return false;
	}
	
	@Override
	public CommPriority getPriority() {
		return CommPriority.ASAP;
	}

	@Override
	public boolean storeRequest(Context ctx, Message msg) {
		// The Message payload is expected to be a Bundle; a null obj gives false.
		requestBundle = ((Bundle) msg.obj);
		return requestBundle != null;
	}

	@Override
	public void addDeviceInfo(Context ctx, JSONObject reqJson) {
		Configuration config = ctx.getResources().getConfiguration();
		try {
			reqJson.put("dpi", ctx.getResources().getDisplayMetrics().density);
			reqJson.put("tablet", isTablet(config));
			// smallestScreenWidthDp exists only from API 13, so "sw" is left out on older devices.
			if (Build.VERSION.SDK_INT >= 13) {
				reqJson.put("sw", config.smallestScreenWidthDp);
			}
			// The subclass hook runs after the device keys, so it can overwrite them by using the
			// same names.
			addExtraParams(ctx, reqJson);
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}

	@Override
	public JSONObject buildRequest(Context ctx) {
		JSONObject req = new JSONObject();
		try {
			TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			// The SIM check has its own catch, so a failure there only drops "simAvailable" and
			// the request is still built.
			boolean simAvailable = telMgr.getSimState() == TelephonyManager.SIM_STATE_READY;
			req.put("simAvailable", simAvailable);
		} catch (Exception e) {
			Logger.logException(e);
		}

		try {
			// Subclass params go in first, then content extras are copied key by key, so an extra
			// with the same key replaces a subclass value.
			this.addRequestParams(ctx, req, requestBundle);
			Bundle contentExtra = requestBundle.getBundle("contentExtraParams");
			if (contentExtra != null && contentExtra != Bundle.EMPTY) {

				Set<String> keys = contentExtra.keySet();
				for (String key : keys) {
					req.put(key, contentExtra.get(key));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSON failure while adding parameters returns null instead of a partial request.
			req = null;
		}

		return req;
	}

	@Override
	public boolean processResponse(Context ctx, Object obj) {
		boolean processed = false;
		if (!(obj instanceof JSONObject)) {
			Logger.debug("bad response");
			// A non-JSON response is reported to the caller as code 400 with no body.
			sendCallback(400, null);
		} else {
			JSONObject response = (JSONObject) obj;
			// A reply without "httpCode" counts as 200. For example, {"httpCode":404} skips
			// handleResponse, sends what=404 with the body, and returns false.
			int httpCode = response.optInt("httpCode", 200);
			if (httpCode != 200) {
				sendCallback(httpCode, response);
			} else {
				processed = this.handleResponse(ctx, httpCode, response, requestBundle);

				// The caller is notified only after handleResponse has run, so anything it stores
				// is already written.
				sendCallback(httpCode, response);
			}
		}

		return processed;
	}

	/**
	 * The code goes in Message.what and the JSON in Message.obj; without a stored Messenger
	 * nothing is sent.
	 */
	public void sendCallback(int code, JSONObject errBundle) {
		Messenger messenger = requestBundle.getParcelable("extra_messanger_callback");
		if (messenger != null) {
			Message msg = Message.obtain(null, code, 0, 0, errBundle);
			try {
				messenger.send(msg);
			} catch (RemoteException e) {
				Logger.logException(e);
			}
		}
	}

	@SuppressLint("NewApi")
	private static boolean isTablet(Configuration config) {
		boolean tablet = false;
		if (Build.VERSION.SDK_INT >= 11) {
			if (Build.VERSION.SDK_INT < 13) {
				tablet = true;
			} else {
				try {
					tablet = config.smallestScreenWidthDp >= 600;
				} catch (Throwable e) {
					Logger.info("Device not supporting context.getResources().getConfiguration(). Due to that we know that it is not a Tablet.");
				}

			}
		}
		return tablet;
	}
}
