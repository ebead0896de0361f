/*
 * Stores offers and license data as JSON strings in a private SharedPreferences file, using
 * BillingJsonParser for the conversion. License status and license info also keep an in-memory
 * copy, set by their save methods, which the load methods return before touching storage. Stored
 * data that fails to load is removed, so the next load starts clean. Writes use apply, which makes
 * them visible to later reads at once while writing to disk in the background.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.avast.android.billing.LicenseInfo2;
import com.avast.android.billing.LicenseStatus;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;

public class BillingPreferences {
	private SharedPreferences preferences;
	private final BillingJsonParser parser;
	/**
	 * Set only by saveLicenseStatus; while it is null, loads fall through to preferences.
	 */
	private LicenseStatus cachedLicenseStatus;
	private LicenseInfo2 cachedLicenseInfo;

	public BillingPreferences(Context context, BillingJsonParser parser) {
		preferences = context.getSharedPreferences("ABIAvastAvg.prefs", Context.MODE_PRIVATE);
		this.parser = parser;
	}

	private String readOffersJson() {
		return preferences.getString("offersList", "");
	}

	private String readLicenseStatusJson() {
		return preferences.getString("licenseStatus", "");
	}

	private String readLicenseInfoJson() {
		return preferences.getString("licenseInfo", "");
	}

	public void saveOffers(SubscriptionOffer[] offers) {
		String json = parser.serializeOffers(offers);
		AvastAvgBillingLog.log.debug("Storing offers: " + json);
		preferences.edit().putString("offersList", json).apply();
	}

	/**
	 * Always returns a list. A null result from the parser becomes an empty list, and an exception
	 * clears the stored key and also gives an empty list.
	 */
	public ArrayList<SubscriptionOffer> loadOffers() {
		try {
			String json = readOffersJson();
			ArrayList<SubscriptionOffer> offers = parser.parseOffers(json);
			return (offers != null) ? offers : new ArrayList<SubscriptionOffer>();
		} catch (Exception e) {
			AvastAvgBillingLog.log.error("Error: Parsing offers failed! " + e.getMessage());
			preferences.edit().remove("offersList").apply();
			return new ArrayList<>();
		}
	}

	/**
	 * Updates the cache before storage, even when status is null. Saving null deletes the stored
	 * key, so a later load finds nothing.
	 */
	public void saveLicenseStatus(LicenseStatus status) {
		cachedLicenseStatus = status;

		if(status == null) {
			preferences.edit().remove("licenseStatus").apply();
			return;
		}

		String json = parser.serializeLicenseStatus(status);
		AvastAvgBillingLog.log.debug("Storing license status: " + json);
		preferences.edit().putString("licenseStatus", json).apply();
	}

	/**
	 * Once a value is cached, storage is never read again. A missing or empty entry returns null
	 * without parsing. A value parsed from storage is returned but not cached, so each call parses
	 * again until a save sets the cache.
	 */
	public LicenseStatus loadLicenseStatus() {
		if(cachedLicenseStatus != null) {
			return cachedLicenseStatus;
		}

		try {
			String json = readLicenseStatusJson();
			if(!TextUtils.isEmpty(json)) {
				LicenseStatus status = parser.parseLicenseStatus(json);
				AvastAvgBillingLog.log.debug("Retrieved license status: " + status);
				return status;
			}
		} catch(Exception e) {
			AvastAvgBillingLog.log.error("Error: Parsing license status failed! " + e.getMessage());
			preferences.edit().remove("licenseStatus").apply();
		}

		return null;
	}

	/**
	 * Follows the same order as loadLicenseStatus: the cache, then the stored JSON, then null.
	 */
	public LicenseInfo2 loadLicenseInfo() {
		if(cachedLicenseInfo != null) {
			return cachedLicenseInfo;
		}

		try {
			String json = readLicenseInfoJson();
			if(!TextUtils.isEmpty(json)) {
				return parser.parseLicenseInfo(json);
			}
		} catch(Exception e) {
			AvastAvgBillingLog.log.error("Error: Parsing license info failed! " + e.getMessage());
			preferences.edit().remove("licenseInfo").apply();
		}

		return null;
	}

	/**
	 * Works like saveLicenseStatus, applied to the license info key and cache.
	 */
	public void saveLicenseInfo(LicenseInfo2 info) {
		cachedLicenseInfo = info;

		if(info == null) {
			preferences.edit().remove("licenseInfo").apply();
			return;
		}

		String json = parser.serializeLicenseInfo(info);
		AvastAvgBillingLog.log.debug("Storing license info: " + json);
		preferences.edit().putString("licenseInfo", json).apply();
	}
}
