/*
 * Reads billing flags from an app-private SharedPreferences file. isOemBillingActive reports true
 * when its key was never written, so only an explicitly stored false turns it off.
 */
package com.ixvozo.billing.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class BillingPrefs {
	private static final String PREF_OEM_BILLING_INTERNAL = "billing_oem_prefs";

	private static final String KEY_OEM_BILLING = "oem_billing_active";

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_OEM_BILLING_INTERNAL, Context.MODE_PRIVATE);
	}

	public static boolean isOemBillingActive(Context context) {
		return BillingPrefs.getPreferences(context).getBoolean(KEY_OEM_BILLING, true);
	}

}
