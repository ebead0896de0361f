/*
 * Adds synchronous commit-based accessors for a use flag and a stored payment code on top of the
 * inherited preferences store.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.billing.BillingPrefs;

public class FortumoPreferences extends BillingPrefs {	
	public FortumoPreferences(Context context) {
		super(context);
	}
	
	public void setUseFortumo(boolean isUseFortumo) {
		SharedPreferences preferences = getPrefs();
		preferences.edit().putBoolean("F_is_use_fortumo", isUseFortumo).commit();
	}
	
	public void setPaymentCode(String code) {
		getPrefs().edit().putString("F_payment_code", code).commit();
	}
	
	/**
	 * An absent code reads as "", so matchesPaymentCode(null) is false, and matchesPaymentCode("")
	 * is true when nothing is stored.
	 */
	public boolean matchesPaymentCode(String code) {
		return getPrefs().getString("F_payment_code", "").equals(code);
	}
	
	public void clearPaymentCode() {
		getPrefs().edit().remove("F_payment_code").commit();
	}
	
	public boolean isUseFortumo() {
		SharedPreferences preferences = getPrefs();
		// Defaults to true, so the flag is on until it is explicitly set to false.
		boolean isSubscriptionOnFortumo = preferences.getBoolean("F_is_use_fortumo", true);
		return isSubscriptionOnFortumo;
	}
}
