/*
 * Holds a product id and a market letter that selects the item's billing period.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.Sellable2;

public class PurchaseItem {
	private String productId;
	private String market;

	public PurchaseItem(String productId, String market) {
		this.productId = productId;
		this.market = market;
	}

	/**
	 * @return the product id
	 */
	public String getProductId() {
		return productId;
	}

	public Sellable2.BillingPeriod getPeriod(){
		// Letters are matched case-insensitively, so "q" gives QUARTERLY; an unknown or null
		// letter gives null.
		return Sellable2.BillingPeriod.fromLetter(market);
	}
}
