/*
 * Holds one Google Play purchase record, built from purchase JSON by GooglePlayStore and
 * PlaystoreBillingHandler. The raw purchaseState code is mapped to SubscriptionStatus when read,
 * and isActive depends only on that mapping. expiredPeriod keeps the day count from the developer
 * payload, or -1 when there is none.
 */
package com.ixvozo.billing.store;

import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Subscription;

public class PlaystorePurchase implements Subscription {

	private String orderId;
	private String productId;
	private String purchaseToken;
	private long purchaseTime;
	private int purchaseState;
	private Sellable.BillingPeriod billingCycle;
	private int expiredPeriod;

	public PlaystorePurchase(String orderId, String productId, String purchaseToken,
			long purchaseTime, int purchaseState, int expiredPeriod) {
		super();
		this.orderId = orderId;
		this.productId = productId;
		this.purchaseTime = purchaseTime;
		this.purchaseState = purchaseState;
		this.purchaseToken = purchaseToken;
		this.expiredPeriod = expiredPeriod;
	}

	/**
	 * Used where no payload expiry applies. The -1 matches the value buildDeveloperPayload writes
	 * when the sellable has no trial days.
	 */
	public PlaystorePurchase(String orderId, String productId, String purchaseToken,
			long purchaseTime, int purchaseState) {
		this(orderId, productId, purchaseToken, purchaseTime, purchaseState, -1);
	}

	/**
	 * Maps Play codes 0, 1 and 2 to ACTIVE, CANCELLED and REFUNDED. Any other code yields null, so
	 * isActive returns false for it.
	 */
	public SubscriptionStatus getPurchaseState() {
		SubscriptionStatus state = null;

		if (purchaseState == 0) {
			state = SubscriptionStatus.ACTIVE;
		} else if (purchaseState == 1) {
			state = SubscriptionStatus.CANCELLED;
		} else if (purchaseState == 2) {
			state = SubscriptionStatus.REFUNDED;
		}

		return state;
	}

	@Override
	public String getOrderId() {
		return orderId;
	}

	@Override
	public String getProductId() {
		return productId;
	}

	@Override
	public long getPurchaseTime() {
		return purchaseTime;
	}

	@Override
	public String toString() {
		return "PlaystorePurchase[orderId=" + orderId + ",productId=" + productId
				+ ",purchaseTime=" + purchaseTime + ",purchaseState=" + purchaseState + ",orderId="
				+ this.orderId
				+",expiredPeriod=" + this.expiredPeriod
				+ "]";
	}


	@Override
	public String getPurchaseToken() {
		return purchaseToken;
	}

	/**
	 * Filled by GooglePlayStore.applySkuDetails when a matching ProductInfo exists, and left null
	 * otherwise.
	 */
	@Override
	public void setBillingCycle(Sellable.BillingPeriod billingCycle) {
		this.billingCycle = billingCycle;
	}

	@Override
	public boolean isActive() {
		return getPurchaseState() == SubscriptionStatus.ACTIVE;
	}

}
