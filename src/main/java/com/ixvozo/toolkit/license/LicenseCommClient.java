package com.ixvozo.toolkit.license;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClientType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The licence part of the toolkit's server requests (command 5004 of the comm module): sends the
 * stored licence key; a licence key in the answer goes to the licence feature (5000/5001) to be
 * checked and applied.
 */
public class LicenseCommClient extends BaseTask {

	static final int COMMAND = 5004;

	@Override
	public CommClientType.CommPriority getType() {
		return CommClientType.CommPriority.REGULAR;
	}

	@Override
	public boolean execute(Context context) {
		return true;
	}

	@Override
	public boolean shouldRetry(Context context) {
		return false;
	}

	@Override
	public int getRetryCount() {
		return COMMAND;
	}

	@Override
	public String getLegacyKey() {
		return null;
	}

	@Override
	public boolean handleMessage(Context context, Message msg) {
		return true;
	}

	@Override
	public JSONObject toJson(Context context) {
		JSONObject request = new JSONObject();
		try {
			request.put("lic", new DeviceIdProvider(context).getLicenseKey());
		} catch (JSONException e) {
			Logger.logException(e);
		}
		return request;
	}

	@Override
	public boolean handleResult(Context context, Object json) {
		if (!(json instanceof JSONObject)) {
			return false;
		}
		String key = ((JSONObject) json).optString("license", null);
		if (key != null) {
			Bundle data = new Bundle();
			data.putString("__SAD", key);
			ServiceMessenger.send(context, 5000, 5001, data);
		}
		return true;
	}
}
