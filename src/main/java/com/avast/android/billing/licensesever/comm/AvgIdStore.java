/*
 * Keeps one avgId string in the private SharedPreferences file "ls_prefs" under the key "avg_id".
 * getAvgId and setAvgId share this store, and any read before the first write returns the "0-0"
 * placeholder.
 */
package com.avast.android.billing.licensesever.comm;

import android.content.Context;
import android.content.SharedPreferences;

public class AvgIdStore {

	/**
	 * @param ctx Context
	 * @return the original prefs object (to edit store)
	 */
	private static SharedPreferences getPrefs(Context ctx) {
		return ctx.getSharedPreferences("ls_prefs", Context.MODE_PRIVATE);
	}

	/**
	 * @see AvgIdStore#setAvgId
	 * @return real avgId, or "0-0" value
	 */
	public static String getAvgId(Context ctx) {

		return getPrefs(ctx).getString("avg_id", "0-0");
	}

	/**
	 * Stores the given avgId, replacing any previous value.
	 * @param ctx Context
	 * @param reportedAvgId the avgId to store
	 */
	public static void setAvgId(Context ctx, String reportedAvgId) {

		// apply() writes to disk in the background, but the new value is already visible to a
		// following getAvgId call.
		getPrefs(ctx).edit().putString("avg_id", reportedAvgId).apply();
	}
}
