/*
 * Request task that asks the server for configuration. toJson builds the body with payload version
 * 4 and, when the last stored response matches, the installed per-feature versions. handleResult
 * forwards a usable response to ConfigService as a message. execute reports the load_on_service_up
 * flag in app_config_ft, and prepare asks ConfigService to clear that flag.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.ToolkitLogger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClientType;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequestClient extends BaseTask {

	private JSONObject requestPayload;
	private String requestHash;
	
	@Override
	public int getPriority() {
		return ConfigManager.COMM_CLIENTS_PRIORITIES;
	}

	@Override
	protected void parseResponse(Context context, JSONObject json) {
		// Keeps the parsed response so toJson can hash it. toJson reads this field and uses an
		// empty hash until parseResponse has run.
		requestPayload = json;
		super.parseResponse(context, json);
	}
	
	@Override
	public JSONObject toJson(Context context) {
		ConfigManager manager = ModuleManager.INSTANCE.getModule(ConfigManager.class);
		HashMap<String, Integer> versionsMap = manager.getVersionCodes();
		
		SharedPreferences prefs = context.getSharedPreferences(ConfigManager.CONFIGURATION_TAG, 0); 
		String lastRequestHash = prefs.getString(ConfigManager.LAST_REQUEST_HASH, "");
		// Defaults to 1 when no response was ever stored, so the first request never sends cver.
		int lastResponseVersion = prefs.getInt(ConfigManager.LAST_PAYLOD_VERSION, 1 /* first version*/);
		
		JSONObject object =null;
		try{
			object = new JSONObject();
			// digest of the stored payload, encoded as text; empty before any payload is stored
			requestHash = requestPayload == null ? "" : new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(requestPayload.toString().getBytes())));

			// Send the installed config versions only when the payload version and the request hash match.
			if(lastResponseVersion== 4 && requestHash.equals(lastRequestHash)) {
				// Example: a stored version 4 and a stored hash equal to the hex MD5 of
				// requestPayload add cver, e.g. {"12":3}; with no payload the hash is empty and
				// matches only an empty stored hash.
				object.put("cver", new JSONObject(versionsMap));
			}
			object.put("pver", 4);
		}catch (JSONException e) {
			ToolkitLogger.logError(e);
			// On a JSON error the whole body is null.
			object = null;
		}
		
		return object;
	}

	@Override
	public boolean handleResult(Context context, Object json) {
		boolean success = false;
		
		if (json instanceof JSONObject) {
			JSONObject result = (JSONObject) json;
			// Any response whose status is not ERROR, including one with no status field, counts
			// as a config payload; a result that is not a JSONObject returns false.
			if("ERROR".equals(result.optString("status"))) {
				// Server error: done unless a retry is requested.
				success=!result.optBoolean("retry");
			}else{
				Bundle data = new Bundle();
				// ConfigService drops the message when this hash or the config text is empty; the
				// hash is the one computed in the last toJson call.
				data.putString("lreq", requestHash);
				data.putString("conf", result.toString());
				ServiceMessenger.send(context, ConfigService.ID, ConfigManager.HANDLE_CONFIG_RESPONSE_FROM_CLIENT, data);
				success = true;
			}
		}
		
		return success;
	}
	@Override
	public void prepare(Context context) {
		// Clears load_on_service_up through ConfigService, so later execute calls return false
		// until another update is requested.
		ServiceMessenger.send(context, ConfigService.ID, ConfigManager.SET_LOAD_ON_SERVICE_FLAG_FALSE, null);
	}

	@Override
	public boolean canRun(Context context) {
		return true;
	}

	@Override
	public boolean execute(Context context) {
		return shouldLoadOnServiceUp(context);
	}


	@Override
	public CommClientType.CommPriority getType() {
		return CommClientType.CommPriority.ASAP;
	}

	@Override
	public int getRetryCount() {
		return ConfigManager.CONFIGRATION_SERVICE_ID;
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
	public boolean shouldRetry(Context context) {
		return false;
	}

    private boolean shouldLoadOnServiceUp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ConfigManager.CONFIGURATION_TAG, 0);
        return prefs.getBoolean(ConfigManager.LOAD_ON_SERVICE_UP, false);
    }
}
