/*
 * Converts offers and license data to and from JSON, using one Gson instance with two registered
 * adapter factories. Every parse method catches any failure, logs it and returns null, so callers
 * must handle null. The serialize methods let exceptions pass to the caller.
 */
package com.obvivik.tablet.billing;

import com.google.gson.reflect.TypeToken;
import com.avast.android.billing.ApiInterfaceTypeAdapterFactory;
import com.avast.android.billing.LicenseInfo2;
import com.avast.android.billing.LicenseStatus;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.campaigns.data.parser.CampaignsAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class BillingJsonParser {
	private Gson gson;

	@Inject
	public BillingJsonParser() {
		// The adapter factories have to be registered before create(), because the Gson instance
		// it builds cannot be changed afterwards.
		gson = new GsonBuilder()
				.registerTypeAdapterFactory(ApiInterfaceTypeAdapterFactory.create())
				.registerTypeAdapterFactory(CampaignsAdapterFactory.create())
				.create();
	}

	/**
	 * A malformed string or any other exception while building the type or parsing is logged and
	 * becomes null.
	 */
	public ArrayList<SubscriptionOffer> parseOffers(String offerJson) {
		try {
			Type type = new TypeToken<ArrayList<SubscriptionOffer>>() {}.getType();
			return gson.fromJson(offerJson, type);
		} catch (Exception e) {
			AvastAvgBillingLog.log.error(e, "Failed offers parsing.");
			return null;
		}
	}

	public String serializeOffers(SubscriptionOffer[] offers) {
		return gson.toJson(offers, SubscriptionOffer[].class);
	}

	/**
	 * Uses the same catch-log-null pattern as parseOffers, parsing into LicenseStatus.
	 */
	public LicenseStatus parseLicenseStatus(String statusJson) {
		try {
			return gson.fromJson(statusJson, LicenseStatus.class);
		} catch (Exception e) {
			AvastAvgBillingLog.log.error(e, "Failed license status parsing.");
			return null;
		}
	}

	public String serializeLicenseStatus(LicenseStatus status) {
		return gson.toJson(status, LicenseStatus.class);
	}

	public LicenseInfo2 parseLicenseInfo(String statusJson) {
		try {
			return gson.fromJson(statusJson, LicenseInfo2.class);
		} catch (Exception e) {
			AvastAvgBillingLog.log.error(e, "Failed license info parsing.");
			return null;
		}
	}

	public String serializeLicenseInfo(LicenseInfo2 info) {
		return gson.toJson(info, LicenseInfo2.class);
	}
}
