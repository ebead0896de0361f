/*
 * Request task that captures a Bundle of purchase data from its message and turns it into a JSON
 * body with the keys uMail, plId, pkg, sid, tkn and ts. handleMessage must run first, because
 * toJson reads the Bundle it stores, and a message without a Bundle is rejected. The reply counts
 * as success only when it reads "OK" after trimming. The task has ASAP priority and never retries.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClientType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that sends the purchase data given in its message to the server
 * 
 */
public class ReceiptRequest extends BaseTask {

	private Bundle arguments;


	@Override
	public boolean execute(Context context) {
		return false;
	}


	@Override
	public CommClientType.CommPriority getType() {
		return CommClientType.CommPriority.ASAP;
	}


	@Override
	public boolean handleMessage(Context context, Message msg) {
		arguments = (Bundle) msg.obj;
		return arguments != null;
	}


	@Override
	public boolean shouldRetry(Context context) {
		return false;
	}


	@Override
	public boolean handleResult(Context context, Object result) {
		Logger.log("result: " + result);
		return String.valueOf(result).trim().equals("OK");
	}


	@Override
	public int getPriority() {
		return 27;
	}


	@Override
	public JSONObject toJson(Context context) {
		String userEmail = arguments.getString("uMail");
		String plusId = arguments.getString("plId");
		String pkg = arguments.getString("pkg");
		String signature = arguments.getString("sid");
		String receipt = arguments.getString("tkn");
		// getLong gives 0 when "ts" is absent, so the body then carries 0.
		Long timestamp = arguments.getLong("ts");
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("uMail", userEmail);
			json.put("plId", plusId);
			json.put("pkg", pkg);
			json.put("sid", signature);
			json.put("tkn", receipt);
			json.put("ts", timestamp);
		} catch (JSONException e) {
			Logger.logError(e);
			// A JSON error yields null rather than a partly filled body.
			json = null;
		}
		return json;
	}


	@Override
	public int getRetryCount() {
		return 26003;
	}


	@Override
	public String getLegacyKey() {
		return null;
	}

}
