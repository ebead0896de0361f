/*
 * Sellable built from one Google Play SKU details entry in GooglePlayStore.fetchSellables. It
 * holds the product id, price text, title and description as given. It reports no period and no
 * trial days, is never a subscription, and names the Google store.
 */
package com.ixvozo.billing.store;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.Sellable;

public class FortumoSellable implements Sellable {
	private String productId;
	private String price;
	private String title;
	private String description;

	public FortumoSellable(String productId, String price, String title,
			String description) {
		super();
		this.productId = productId;
		this.price = price;
		this.title = title;
		this.description = description;
	}
	
	/**
	 * A null period is not ONE_TIME, so GooglePlayStore.getItemType requests a buy intent of type
	 * "subs" for these.
	 */
	@Override
	public BillingPeriod getPeriod() {
		return null;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getPriceText() {
		return price;
	}

	@Override
	public String getProductId() {
		return productId;
	}

	@Override
	public String toString() {
		return "FortumoSellable[productId=" + productId + ",price=" + price + ",title="
				+ title + ",description=" + description + ",]";
	}
	@Override
	public boolean isSubscription() {
		return false;
	}

	@Override
  public Integer getTrialDays() {
        return null;
    }

  @Override
	public BillingStore.StoreType getStore() {
		return BillingStore.StoreType.GOOGLE;
	}

}
