/*
 * Converts offers and license data to and from JSON, using one Gson instance with two registered
 * adapter factories. Every parse method catches any failure, logs it and returns null, so callers
 * must handle null. The serialize methods let exceptions pass to the caller.
 */
package com.obvivik.tablet.billing;

import com.google.gson.reflect.TypeToken;
import com.avast.android.billing.ApiInterfaceTypeAdapterFactory;
import com.avast.android.billing.q;
import com.avast.android.billing.t;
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
				.registerTypeAdapterFactory(CampaignsAdapterFactory.a())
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
			BillingLog2.log.error(e, "Failed offers parsing.");
			return null;
		}
	}

	public String serializeOffers(SubscriptionOffer[] offers) {
		return gson.toJson(offers, SubscriptionOffer[].class);
	}

	/**
	 * Uses the same catch-log-null pattern as parseOffers, parsing into t.
	 */
	public t parseLicenseStatus(String statusJson) {
		try {
			return gson.fromJson(statusJson, t.class);
		} catch (Exception e) {
			BillingLog2.log.error(e, "Failed license status parsing.");
			return null;
		}
	}

	public String serializeLicenseStatus(t status) {
		return gson.toJson(status, t.class);
	}

	public q parseLicenseInfo(String statusJson) {
		try {
			return gson.fromJson(statusJson, q.class);
		} catch (Exception e) {
			BillingLog2.log.error(e, "Failed license info parsing.");
			return null;
		}
	}

	public String serializeLicenseInfo(q info) {
		return gson.toJson(info, q.class);
	}
}
