/*
 * Handles the result of a purchase flow that comes back to an activity. handleActivityResult
 * filters by request code and routes the returned Intent to success, pending or error handling. On
 * success it resets the Fortumo preferences and parses the purchase. It then notifies the
 * BillingEventListener, runs the subclass hook handlePurchase, marks the item bought in the
 * configuration cache and clears the stored sellable. Subclasses supply parsePurchase,
 * handlePurchase and the success and pending tests.
 */
package com.ixvozo.billing.integration;

import android.content.Context;
import android.content.Intent;

import com.ixvozo.billing.BillingEventListener;
import com.ixvozo.billing.BillingPrefs;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.fortumo.FortumoPrefs;
import com.ixvozo.billing.integration.BillingResult.PurchaseResult;
import com.ixvozo.toolkit.log2.Logger;

public abstract class BaseBillingIntentHandler implements BillingResultHandler {
	protected Context context;
	protected BillingEventListener controller;

	public BaseBillingIntentHandler(Context context, BillingEventListener controller) {
		super();
		this.controller = controller;
		this.context = context;
	}

	protected void handleSuccess(Intent intent, Sellable sellable) {
		Logger.traceEnter();
		// All steps share one try block, so if parsePurchase throws, the listener is not notified,
		// the item is not marked bought and the stored sellable stays; the Fortumo reset before it
		// has already been saved.
		try {
			FortumoPrefs fPrefs = new FortumoPrefs(context);
			fPrefs.saveLastSubscriptionTime(-1L);
			fPrefs.saveActiveSubscription(null);
			Subscription subscription = parsePurchase(intent,sellable);
			/** notify the listener of the new purchase */
			controller.onPurchaseSucceeded(subscription);
			handlePurchase(sellable, subscription);
			BillingConfigurationCache billingConfigurationCache = new BillingConfigurationCache(
					context.getApplicationContext());
			// The bought flag is keyed by the product id of the parsed subscription, not of the
			// sellable passed in.
			billingConfigurationCache.setItemBought(subscription.getProductId(), true);
			BillingPrefs billingPrefs = new BillingPrefs(context);
			billingPrefs.clearSellable();
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public abstract void handlePurchase(Sellable sellable, Subscription subscription);

	public void handleActivityResult(int requestCode, int resultCode, Intent data, Sellable selectedSellable) {

		// Only results whose request code equals getApiVersion() are handled; a null data Intent
		// does nothing beyond trace logging.
		if (requestCode == getApiVersion()) {
			Logger.traceEnter();

			if (data != null) {
				if (isSuccessful(resultCode, data)) {
					Logger.info("isResponseSuccess = true");
					Logger.report(context, 26000, "k - APRH: 1: suc");
					handleSuccess(data, selectedSellable);
				} else if (isPending(resultCode, data)) {
					Logger.info("isResponsePending = true");
					Logger.report(context, 26000, "k - APRH: 2: pen");
					Subscription subscription = null;
					// A parse failure still reaches the listener, which then receives a null
					// subscription.
					try {
						subscription = parsePurchase(data, selectedSellable);
					} catch (Exception e) {
						Logger.error(e);
					}
					controller.onPurchasePending(subscription);
				} else { // all the cases of error
					Logger.info("isResponseError = true");
					Logger.report(context, 26000, "k - APRH: 3: err");
					handleError(resultCode, data);
				}
			}
		} else {
			Logger.error("code " + requestCode + " is not our lunch code.");
		}
		Logger.traceExit();
	}

	/**
	 * Clears the stored sellable and returns UNKNOWN_FAILURE for every result code;
	 * handleActivityResult ignores the returned value.
	 */
	public PurchaseResult handleError(int resultCode, Intent data) {

		Logger.traceEnter();
		BillingPrefs billingPrefs = new BillingPrefs(context);
		billingPrefs.clearSellable();
		return PurchaseResult.UNKNOWN_FAILURE;
	}

}
