/*
 * Sends purchase success events to Firebase Analytics as an "ecommerce_purchase" event. Other
 * event types, a null event or null analytics are ignored.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseEventLogger {
	private final FirebaseAnalytics analytics;

	public FirebaseEventLogger(FirebaseAnalytics analytics) {
		this.analytics = analytics;
	}

	public void log(BaseEvent event) {
		if((event == null) || (analytics == null)) {
			return;
		}

		if(event instanceof PurchaseSuccessEvent) {
			logPurchase((PurchaseSuccessEvent) event);
		}
	}

	/**
	 * Origin and transaction id are added only when non-empty, so missing values are left out
	 * rather than sent as empty strings. The item id is always put, even when it is null.
	 */
	private void logPurchase(PurchaseSuccessEvent event) {
		Bundle bundle = new Bundle();

		String origin = event.getBillingResult().getOrigin();
		if(!TextUtils.isEmpty(origin)) {
			bundle.putString("origin", origin);
		}

		String sku = event.getSku();
		if(!TextUtils.isEmpty(sku)) {
			bundle.putString("transaction_id", sku);
		}

		bundle.putString("item_id", event.getCampaignResult().getSku());
		
		assert analytics != null;
		analytics.logEvent("ecommerce_purchase", bundle);
	}
}
