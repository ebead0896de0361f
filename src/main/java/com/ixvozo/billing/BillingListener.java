package com.ixvozo.billing;

/**
 * Callbacks around a purchase flow: before it starts, on completion, on close and when an upgrade
 * starts.
 */
public interface BillingListener {

	/**
	 * Called when a purchase has been completed.
	 */
	void onPurchaseCompleted(Sellable sellable);
	void onPurchaseClosed(Sellable sellable);
	void onPrePurchase(Sellable2 selectedSellable);

	void onUpgradeStarted(com.ixvozo.billing.integration.PurchaseResultHandler2.Result result);
	
	
}
