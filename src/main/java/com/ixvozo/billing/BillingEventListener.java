package com.ixvozo.billing;

import com.ixvozo.billing.integration.BillingResult.PurchaseResult;

/**
 * Callbacks for one purchase flow: before it starts, on success, while the payment is pending, on
 * failure, and a final result.
 */
public interface BillingEventListener {

	public void onPrePurchase(Sellable sellable);
	public void onPurchaseSucceeded(Subscription subscription);
	public void onPurchasePending(Subscription subscription);
	public void onPurchaseFailed(Subscription subscription);
	public void onPurchaseResult(PurchaseResult result);
}
