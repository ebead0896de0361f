/*
 * Contract for one request type. It identifies the type by request code and conf key, builds a
 * JSON request from a stored Bundle plus device info, and turns the response into a result.
 * BaseCommClient implements the shared steps; subclasses supply the codes, parameters and response
 * handling.
 */
package com.ixvozo.billing.app.comm;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.request.CommClientType.CommPriority;

import org.json.JSONException;
import org.json.JSONObject;

public interface CommClient {

	String getName();

	int getRequestCode();

	int getConfKey();
	
	boolean isRetryable(Context ctx);
	
	CommPriority getPriority();

	boolean isAllowed(Context ctx);

	void addDeviceInfo(Context ctx, JSONObject reqJson);

	JSONObject buildRequest(Context ctx);
	
	boolean storeRequest(Context ctx, Message msg);
	
	boolean processResponse(Context ctx, Object obj);

	void addExtraParams(Context ctx, JSONObject reqJson) throws JSONException;

	void addRequestParams(Context ctx, JSONObject reqJson, Bundle requestBundle) throws JSONException;

	boolean handleResponse(Context ctx, int httpCode, JSONObject responseJson, Bundle requestBundle);
}
