/*
 * Keeps the enabled flag, app id and token in a private SharedPreferences file named "sfParams",
 * and carries them in a holder that has no setters. SalesForceModule saves the values it receives,
 * and SalesForceManager.init loads them.
 */
package com.ixvozo.salesforce;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.toolkit.logging.Logger;

/**
 * Holds salesforce parameters 
 */
public class SalesForceParams {

	private boolean enabled;
	private String appId;
	private String token;

	public SalesForceParams(String appId, String token, boolean enabled) {
		this.appId = appId;
		this.token = token;
		this.enabled = enabled;
	}

	public static SalesForceParams load(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("sfParams",
				Context.MODE_PRIVATE);
		// With no file or no keys, load gives disabled with null credentials, which setEnabled
		// also treats as disabled.
		boolean enabled = prefs.getBoolean("ena", false);
		String appId = prefs.getString("appId", null);
		String token = prefs.getString("token", null);

		Logger.log("Loading params appId: " + appId + ", tokenId set: " + (token != null)
				+ ", enabled: " + enabled);

		return new SalesForceParams(appId, token, enabled);
	}

	public static void save(Context context, String appId, String token,
			boolean enabled) {

		// Only whether a token is set is logged, never its value.
		Logger.log("Saving params appId: " + appId + ", tokenId set: " + (token != null)
				+ ", enabled: " + enabled);

		// apply() updates the in-memory preferences at once and writes to disk asynchronously, so
		// a load right after save already sees the new values.
		context.getSharedPreferences("sfParams", Context.MODE_PRIVATE).edit()
				.putString("appId", appId).putString("token", token)
				.putBoolean("ena", enabled).apply();
	}

	public String getAppId() {
		return appId;
	}

	public String getToken() {
		return token;
	}

	public boolean getEnabled() {
		return enabled;
	}

}
